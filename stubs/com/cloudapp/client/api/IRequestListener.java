// Stand-in for the cloud-phone client SDK: the callback it calls with each request's outcome.
package com.cloudapp.client.api;

public interface IRequestListener {

    void onSuccess(String result);

    void onError(String error);
}
