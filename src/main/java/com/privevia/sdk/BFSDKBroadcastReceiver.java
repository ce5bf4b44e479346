package com.privevia.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.shjuhe.sdk.wrapper.ChannelListenerContainer;

/**
 * Receives the channel SDK's broadcasts: "permission.dialog" marks the channel ready for login,
 * and an account change inside the channel SDK is passed to the host as an account switch.
 */
public class BFSDKBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("permission.dialog".equals(intent.getAction())) {
            BlankPlugin.isInit = true;
        } else if ("com.bfwl.sdk_channel.BFSDKChangeAccount".equals(intent.getAction())) {
            ChannelListenerContainer.getInstance().onResult(10, "logout switch", null);
        }
    }
}
