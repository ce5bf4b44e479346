package com.sq.sdk.cloudgame;

/**
 * Receives each request's outcome: 200 with the response, 400 with the error text.
 */
public interface ICloudSdkListener {

    void onMessage(int code, String message);
}
