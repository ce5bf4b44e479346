/*
 * Passes a request result straight to ICloudSdkListener without logging: onMessage(200, result) on
 * success, onMessage(400, error) on failure.
 */
package com.sq.sdk.cloudgame;

import com.cloudapp.client.api.IRequestListener;

public class PassThroughRequestListener implements IRequestListener {

    private final ICloudSdkListener listener;

    public PassThroughRequestListener(CloudSdk cloudSdk, ICloudSdkListener listener) {
        // When the listener is null, both callbacks do nothing.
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
        if (listener != null) {
            listener.onMessage(400, error);
        }
    }
}
