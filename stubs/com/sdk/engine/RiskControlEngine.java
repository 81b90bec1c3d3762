package com.sdk.engine;

import java.util.UUID;

/**
 * Stand-in for the risk-control engine (com.sdk.engine, not served by any registry): contacts no server;
 * answers each request at once with result 0 and one random UUID kept for the process. Set failNext to
 * make it answer a failure (result -1, no UUID).
 */
public class RiskControlEngine {
    public static boolean failNext;
    private static String uuid;

    public static void getRiskInfo(RiskRequestParams params, RiskCallBack callBack) {
        RiskInfo info;
        synchronized (RiskControlEngine.class) {
            if (failNext) {
                failNext = false;
                info = new RiskInfo(-1, null);
            } else {
                if (uuid == null) {
                    uuid = UUID.randomUUID().toString();
                }
                info = new RiskInfo(0, uuid);
            }
        }
        callBack.onFinish(info);
    }
}
