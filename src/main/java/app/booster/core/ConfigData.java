package app.booster.core;

/**
 * Body of the remote configuration answer (RiskReportApi.fetchConfig); no field of it is read yet.
 */
public class ConfigData {
}
