// Stand-in for the channel SDK's payment callback.
package com.bfwl.sdk_juhe.callback;

public interface OnPayCallback {

    void paySuccess(int formatorType);

    void payError(int errorcode, String msg);
}
