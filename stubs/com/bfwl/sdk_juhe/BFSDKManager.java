// Stand-in for the channel's sign-in and billing SDK. It signs in guest accounts of its own making
// while created, answers every payment unpaid unless a test's own call allows it, keeps the last
// role data and payment it got, and finishes the Activity on exit.
package com.bfwl.sdk_juhe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bfwl.sdk_juhe.bean.LoginResultParam;
import com.bfwl.sdk_juhe.bean.PayParam;
import com.bfwl.sdk_juhe.bean.RoleInfo;
import com.bfwl.sdk_juhe.callback.OnLoginCallback;
import com.bfwl.sdk_juhe.callback.OnPayCallback;

import java.util.UUID;

public class BFSDKManager {

    private static final BFSDKManager INSTANCE = new BFSDKManager();

    private boolean created;
    private boolean payAllowed;
    public LoginResultParam account;
    public PayParam lastPay;
    public RoleInfo lastRole;

    public static BFSDKManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Only a test's own call makes payments succeed. */
    public void allowPayment(boolean allowed) {
        payAllowed = allowed;
    }

    public void onCreate(Activity activity) {
        created = true;
        activity.sendBroadcast(new Intent("permission.dialog"));
    }

    public void login(Activity activity, boolean autoLogin, OnLoginCallback callback) {
        if (!created) {
            callback.onLoginFailure(-1, "SDK not created");
            return;
        }
        account = new LoginResultParam();
        account.username = "guest_" + UUID.randomUUID().toString().substring(0, 8);
        account.token = UUID.randomUUID().toString();
        callback.onLoginSuccess(account);
    }

    public void logout(Activity activity) {
        account = null;
    }

    public void pay(Activity activity, PayParam payParam, OnPayCallback callback) {
        lastPay = payParam;
        if (created && payAllowed) {
            callback.paySuccess(0);
        } else {
            callback.payError(-1, "unpaid");
        }
    }

    public void updateGameRoleData(Activity activity, RoleInfo roleInfo) {
        lastRole = roleInfo;
    }

    public void onDestroy(Activity activity) {
        created = false;
        account = null;
    }

    public void exit(Activity activity, Object exitCallback) {
        activity.finish();
    }
}
