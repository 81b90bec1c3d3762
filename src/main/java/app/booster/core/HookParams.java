package app.booster.core;

/** Parameters a BaseActivityHook is given when it scans or reports a scan result. */
public class HookParams {
}
