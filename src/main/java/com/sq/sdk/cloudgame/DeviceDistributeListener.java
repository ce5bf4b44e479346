/*
 * Adapts a device-distribute request result to ICloudSdkListener. Success is logged and forwarded
 * as onMessage(200, result), and errors as onMessage(400, error).
 */
package com.sq.sdk.cloudgame;

import com.cloudapp.client.api.IRequestListener;

public class DeviceDistributeListener implements IRequestListener {

    private final ICloudSdkListener listener;

    public DeviceDistributeListener(CloudSdk cloudSdk, ICloudSdkListener listener) {
        // Only the listener is kept; when it is null, callbacks just log.
        this.listener = listener;
    }

    @Override
    public void onSuccess(String result) {
        Log.d("CloudSdk", " ====== requestDeviceDistribute onSuccess ====== " + result);
        if (listener != null) {
            listener.onMessage(200, result);
        }
    }

    @Override
    public void onError(String error) {
        Log.d("CloudSdk", " ====== requestDeviceDistribute onError ====== " + error);
        if (listener != null) {
            listener.onMessage(400, error);
        }
    }
}
