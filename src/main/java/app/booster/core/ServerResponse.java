package app.booster.core;

import com.google.gson.annotations.SerializedName;

public class ServerResponse {

    @SerializedName("serverTime")
    private long serverTime;

    @SerializedName("messageInfo")
    private String messageInfo;

    @SerializedName("code")
    private int code;

    public int getCode() {
        return code;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessageInfo(String messageInfo) {
        this.messageInfo = messageInfo;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
