// Stand-in for the channel aggregator SDK's receiver of login and pay results: it logs each result
// and keeps the last one for the host to read.
package com.shjuhe.sdk.manager;

import android.util.Log;

public class ChannelSdkManager {

    private static final ChannelSdkManager INSTANCE = new ChannelSdkManager();

    public int lastCode;
    public String lastMessage;

    public static ChannelSdkManager getInstance() {
        return INSTANCE;
    }

    public void onChannelLogined(int code, String message, Object data) {
        keep("login", code, message);
    }

    public void onChannelPay(int code, String message, Object data) {
        keep("pay", code, message);
    }

    private void keep(String what, int code, String message) {
        Log.i("ChannelSdkManager", what + " code=" + code + " msg=" + message);
        lastCode = code;
        lastMessage = message;
    }
}
