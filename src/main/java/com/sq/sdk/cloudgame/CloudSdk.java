package com.sq.sdk.cloudgame;

/**
 * The cloud-game SDK the request listeners belong to; it logs the request errors handed to it.
 */
public class CloudSdk {

    public static void SUnionSdkQQ(CloudSdk cloudSdk, String error) {
        Log.i("CloudSdk", " request error " + error);
    }
}
