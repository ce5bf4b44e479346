/*
 * Forwards share-device request results to ICloudSdkListener as codes 200 or 400. Only errors are
 * logged. An error is also handed to CloudSdk.SUnionSdkQQ with the stored CloudSdk instance.
 */
package com.sq.sdk.cloudgame;

import com.cloudapp.client.api.IRequestListener;

public class ShareDeviceListener implements IRequestListener {

    private final ICloudSdkListener listener;
    private final CloudSdk cloudSdk;

    public ShareDeviceListener(CloudSdk cloudSdk, ICloudSdkListener listener) {
        this.cloudSdk = cloudSdk;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        if (listener != null) {
            listener.onMessage(200, result);
        }
    }

    @Override
    public void onError(String error) {
        Log.i("CloudSdk", "requestShareDeviceApi onError " + error);
        // This call runs before the listener is notified, and it runs even when the listener is
        // null.
        CloudSdk.SUnionSdkQQ(cloudSdk, error);
        if (listener != null) {
            listener.onMessage(400, error);
        }
    }
}
