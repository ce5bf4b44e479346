// Stand-in for the channel aggregator SDK's receiver of account results (switch, logout): it logs
// each result and keeps the last one for the host to read.
package com.shjuhe.sdk.wrapper;

import android.util.Log;

public class ChannelListenerContainer {

    private static final ChannelListenerContainer INSTANCE = new ChannelListenerContainer();

    public int lastCode;
    public String lastMessage;

    public static ChannelListenerContainer getInstance() {
        return INSTANCE;
    }

    public void onResult(int code, String message, Object data) {
        Log.i("ChannelListenerContainer", "code=" + code + " msg=" + message);
        lastCode = code;
        lastMessage = message;
    }
}
