package app.booster.core;

import com.sdk.engine.RiskCallBack;
import com.sdk.engine.RiskControlEngine;
import com.sdk.engine.RiskInfo;
import com.sdk.engine.RiskRequestParams;

public class RiskIdProvider {

    private static final String defaultValue = "";
    public static volatile String uuid;

    /**
     * Returns the cached id; while none is cached, starts an asynchronous
     * request and returns the current (possibly null) value.
     */
    public static String fetchUuid(String localIp) {
        if (uuid == null) {
            RiskControlEngine.getRiskInfo(new RiskRequestParams.Builder().setIp(localIp).setScene(1).setTimeout(15000L).build(), new RiskCallBack() {
                @Override
                public void onFinish(RiskInfo riskInfo) {
                    riskInfo.getResultCode();
                    RiskIdProvider.uuid = riskInfo.getUUID();
                }
            });
        }
        return uuid;
    }
}
