// Stand-in for the channel SDK's sign-in callback.
package com.bfwl.sdk_juhe.callback;

import com.bfwl.sdk_juhe.bean.LoginResultParam;

public interface OnLoginCallback {

    void onLoginSuccess(LoginResultParam resultParam);

    void onLoginFailure(int errorCode, String errorMsg);
}
