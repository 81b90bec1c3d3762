package app.booster.core;

/**
 * Body of the risk query's answer (RiskReportApi.queryRisk); no field of it is read yet.
 */
public class RiskResult {
}
