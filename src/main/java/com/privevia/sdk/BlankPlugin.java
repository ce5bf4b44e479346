/*
 * Bridges the host's channel plugin protocol to BFSDKManager: the host calls these methods, each
 * forwards to the SDK, and the SDK's callbacks are turned into result codes for ChannelSdkManager
 * or ChannelListenerContainer. The static activity is set by initActivity and passed to every
 * later SDK call, so initActivity must run first. Login stores uid and token for getLoginData.
 * uploadRole stores the role level that pay later sends with each order. onDestory releases the
 * SDK and the receiver that initActivity registered.
 */
package com.privevia.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bfwl.sdk_juhe.BFSDKManager;
import com.bfwl.sdk_juhe.bean.LoginResultParam;
import com.bfwl.sdk_juhe.bean.PayParam;
import com.bfwl.sdk_juhe.bean.RoleInfo;
import com.bfwl.sdk_juhe.callback.OnLoginCallback;
import com.bfwl.sdk_juhe.callback.OnPayCallback;
import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.callback.RealNameCallBack;
import com.shjuhe.sdk.config.Configurationer;
import com.shjuhe.sdk.manager.ChannelSdkManager;
import com.shjuhe.sdk.plugin.PluginProtocol;
import com.shjuhe.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BlankPlugin implements PluginProtocol {

    /**
     * Shared across all instances because it is static; stays null until initActivity runs.
     */
    public static Activity activity;
    /**
     * Gates login: while false, login reports code 2 to the host without calling the SDK.
     */
    public static boolean isInit = false;
    /**
     * uid and token are filled by a successful login and read by getLoginData; both stay null
     * before that.
     */
    public static String uid;
    public static String token;

    private static String TAG = "87zanquSdkEnginePlugin";
    /**
     * Role level from the most recent uploadRole; pay copies it into roleLevel, so it is "0" until
     * a role report carries a level.
     */
    private String level = "0";

    /**
     * Created and registered in initActivity, unregistered and cleared in onDestory.
     */
    private BFSDKBroadcastReceiver bfSdkBroadcastReceiver;

    @Override
    public void initApplication(Context context) {
        //do nothing
    }

    @Override
    public void splashAction(Context context) {
        //do nothing
    }

    @Override
    public void initActivity(Context context) {
        // The context must be an Activity, or the cast throws ClassCastException.
        activity = (Activity) context;

        bfSdkBroadcastReceiver = new BFSDKBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("permission.dialog");
        filter.addAction("com.bfwl.sdk_channel.BFSDKChangeAccount");
        // This registration is paired with unregisterReceiver in onDestory.
        activity.registerReceiver(bfSdkBroadcastReceiver, filter);

        BFSDKManager.getInstance(activity).onCreate(activity);
    }

    @Override
    public void login(Context context) {
        // Result codes sent to the host are 1 for success and 2 for failure, here and in pay.
        if (isInit) {
            BFSDKManager.getInstance(activity).login(activity, true, new OnLoginCallback() {

                @Override
                public void onLoginSuccess(LoginResultParam resultParam) {
                    //login success
                    uid = resultParam.username;
                    token = resultParam.token;

                    ChannelSdkManager.getInstance().onChannelLogined(1,
                            "login success", null);
                }

                @Override
                public void onLoginFailure(int errorCode, String errorMsg) {
                    //login failed
                    Log.e(TAG, "login error =" + errorCode + ".msg =" + errorMsg);
                    ChannelSdkManager.getInstance().onChannelLogined(2,
                            "login Failure", null);
                }
            });
        } else {
            ChannelSdkManager.getInstance().onChannelLogined(2,
                    "virtual channel login failure", null);
        }

    }

    @Override
    public boolean isLogined() {
        return true;
    }

    @Override
    public void accountSwitch(Context context) {
        // Reports code 10 after the SDK logout, which sets a switch apart from a plain logout
        // (code 7).
        BFSDKManager.getInstance(activity).logout(activity);
        ChannelListenerContainer.getInstance().onResult(10, "logout switch", null);
    }

    @Override
    public void pay(JSONObject info) {
        // A missing key makes get throw JSONException, which is caught below: no payment starts
        // and the host gets "pay failed".
        try {
            String role_id = info.get("role_id").toString();
            String role_name = info.get("role_name").toString();
            String product_name = info.get("product_name").toString();
            String amount = info.get("amount").toString();
            String server_id = info.get("server_id").toString();
            String server_name = info.get("server_name").toString();
            String extend = info.get("extend").toString();
            // Unlike the toString calls above, this cast requires "order" to hold a String; any
            // other type throws ClassCastException, which the catch below also turns into "pay
            // failed". Numeric fields such as an amount of 6 become "6".
            String orderIdStr = (String)info.get("order");
            PayParam payParam = new PayParam();
            payParam.roleId = role_id;
            payParam.money = amount;
            payParam.serverid = server_id;
            payParam.servername = server_name;
            payParam.productName = product_name;
            // The product name doubles as the description.
            payParam.productDesc = product_name;
            payParam.roleName = role_name;
            payParam.roleLevel = level;
            payParam.attach = extend;
            payParam.cp_order = orderIdStr;

            BFSDKManager.getInstance(activity).pay(activity, payParam, new OnPayCallback() {

                @Override
                public void paySuccess(int formatorType) {
                    ChannelSdkManager.getInstance().onChannelPay(1,
                            "pay success", null);
                }

                @Override
                public void payError(int errorcode, String msg) {
                    //pay failed
                    ChannelSdkManager.getInstance().onChannelPay(2,
                            "pay failed", null);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            ChannelSdkManager.getInstance().onChannelPay(2, "pay failed", null);
        }
    }

    @Override
    public void uploadRole(Map info) {
        try {
            // Any exception in this method is swallowed after the stack trace, and the host gets
            // no result either way.
            PackageManager pm = activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
            int labelRes = pi.applicationInfo.labelRes;
            // labelRes is 0 when the app label is not a string resource, and getString then
            // throws, so no role data is sent.
            String gameName = activity.getResources().getString(labelRes);
            String versionName = pi.versionName;
            ApplicationInfo appInfo = activity.getPackageManager().
                    getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            // getInt returns 0 when BF_GAMEID is absent, giving gameid "0".
            String appID = "" + appInfo.metaData.getInt("BF_GAMEID");

            String type = safelyGet(info, "type", "unknown");
            // Level is stored before the type check, so a report with an unknown type still
            // changes the level that later payments send.
            level = safelyGet(info, "level", "0");

            RoleInfo roleInfo = new RoleInfo();
            roleInfo.gameid = appID;
            roleInfo.gamename = gameName;
            roleInfo.ip = "0.0.0.0";
            roleInfo.serverId = safelyGet(info, "server_id", "0");
            roleInfo.serverName = safelyGet(info, "server_name", "0");
            roleInfo.roleId = safelyGet(info, "role_id", "0");
            roleInfo.roleBalance = safelyGet(info, "balancenum", "0");
            roleInfo.roleLevel = level;
            roleInfo.roleName = safelyGet(info, "role_name", "0");
            // Set to the current time in milliseconds on every report, not only on creation.
            roleInfo.roleCreateTime = "" + System.currentTimeMillis();

            // Maps create to "0", start to "1" and upgrade to "2"; any other type returns without
            // calling the SDK.
            if ("create".equals(type)) {
                roleInfo.roletype = "0";
            } else if ("upgrade".equals(type)) {
                roleInfo.roletype = "2";
            } else if ("start".equals(type)) {
                roleInfo.roletype = "1";
            } else {
                return;
            }
            // For example, package "com.example.game" with version "1.2" gives
            // "com.example.game*1.2".
            roleInfo.packageinfo = activity.getPackageName() + "*" + versionName;
            roleInfo.machineid = "1";
            BFSDKManager.getInstance(activity).updateGameRoleData(activity, roleInfo);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns the map value as a String, or defaultValue when it is empty or prints as "null".
     * String.valueOf turns a missing key or null value into "null", so {"level": null} gives "0"
     * and {"level": 12} gives "12". An exception from the map also yields the default.
     */
    private String safelyGet(Map info, String keyname, String defaultValue) {
        String value = defaultValue;
        try {
            String keyValue = String.valueOf(info.get(keyname));
            if (!keyValue.equals("") && !keyValue.equals("null")) {
                value = keyValue;
            }
        } catch (Exception e) {
            // fall back to the default value
        }
        return value;
    }

    public void onDestory(Context context) {
        BFSDKManager.getInstance(activity).onDestroy(activity);
        activity.unregisterReceiver(bfSdkBroadcastReceiver);
        bfSdkBroadcastReceiver = null;
    }

    @Override
    public void onExit(ExitListener exitListener) {
        BFSDKManager.getInstance(activity).exit(activity, null);
    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        HashMap<String, Object> ext = new HashMap<>();
        try {
            // Reads channel_sdk_version from the channel config; on JSONException the returned map
            // is empty.
            String version = Configurationer.getChannelConf().getValue("channel_sdk_version").toString();
            ext.put("channel_sdk_version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ext;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String, Object> ext = new HashMap<>();
        try {
            String version = Configurationer.getChannelConf().getValue("channel_sdk_version").toString();
            ext.put("channel_sdk_version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ext;
    }

    @Override
    public void loginDataCallback(JSONObject jsonObject) {
        //do nothing
    }

    @Override
    public JSONObject getLoginData() {
        // org.json's put with a null value removes the key, so before login the object is empty
        // rather than holding nulls.
        JSONObject loginData = new JSONObject();

        try {
            loginData.put("uid", uid);
            loginData.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
            // The host receives null instead of a partial object.
            loginData = null;
        }

        return loginData;
    }

    @Override
    public JSONObject getPayData() {
        return null;
    }

    @Override
    public HashMap<String, Object> getLoginResult() {
        return null;
    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;
    }

    @Override
    public void passPayInfo(Map map) {
        //do nothing
    }

    @Override
    public void ownLogined(JSONObject jsonObject) {
        //do nothing
    }

    @Override
    public void logout() {
        BFSDKManager.getInstance(activity).logout(activity);
        // Code 7 marks a plain logout.
        ChannelListenerContainer.getInstance().onResult(7, "LOGOUT SUCCESS", null);
    }

    @Override
    public void verifyRealName(RealNameCallBack realNameCallBack) {

    }
}
