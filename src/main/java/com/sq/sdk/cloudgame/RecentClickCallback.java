/*
 * Implements SUnionSdkWW by logging an info line under the CloudSdk tag from SUnionSdkQQ;
 * SUnionSdkWW does nothing.
 */
package com.sq.sdk.cloudgame;

public class RecentClickCallback implements com.sq.sdk.cloudgame.callback.SUnionSdkQQ.SUnionSdkWW {
    public RecentClickCallback(CloudSdk cloudSdk) {
    }

    @Override
    public void SUnionSdkQQ() {
        Log.i("CloudSdk", " onRecentClick notify ");
    }
    @Override
    public void SUnionSdkWW() {
    }
}
