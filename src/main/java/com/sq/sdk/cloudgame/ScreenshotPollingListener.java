/*
 * Reports results of screenshot polling to ICloudSdkListener, logging each result under CloudSdk.
 * Success goes to onMessage(200, result). Errors also go to CloudSdk.SUnionSdkQQ with the stored
 * CloudSdk instance, which is why that instance is kept.
 */
package com.sq.sdk.cloudgame;

import com.cloudapp.client.api.IRequestListener;

public class ScreenshotPollingListener implements IRequestListener {

    private final ICloudSdkListener listener;
    private final CloudSdk cloudSdk;

    public ScreenshotPollingListener(CloudSdk cloudSdk, ICloudSdkListener listener) {
        this.cloudSdk = cloudSdk;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        Log.d("CloudSdk", " ====== pollingGetScreenshot onSuccess ====== " + result);
        if (listener != null) {
            listener.onMessage(200, result);
        }
    }

    @Override
    public void onError(String error) {
        Log.d("CloudSdk", " ====== pollingGetScreenshot onError ====== " + error);
        // This call runs before the listener is notified, and it runs even when the listener is
        // null.
        CloudSdk.SUnionSdkQQ(cloudSdk, error);
        if (listener != null) {
            listener.onMessage(400, error);
        }
    }
}
