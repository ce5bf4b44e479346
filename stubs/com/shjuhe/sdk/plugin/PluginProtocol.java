// Stand-in for the channel aggregator SDK (the host that loads the plugin): the calls it makes on a plugin.
package com.shjuhe.sdk.plugin;

import android.content.Context;

import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.callback.RealNameCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public interface PluginProtocol {

    void initApplication(Context context);

    void splashAction(Context context);

    void initActivity(Context context);

    void login(Context context);

    boolean isLogined();

    void accountSwitch(Context context);

    void pay(JSONObject info);

    void uploadRole(Map info);

    void onDestory(Context context);

    void onExit(ExitListener exitListener);

    HashMap<String, Object> getLoginExt();

    HashMap<String, Object> getPayExt();

    void loginDataCallback(JSONObject jsonObject);

    JSONObject getLoginData();

    JSONObject getPayData();

    HashMap<String, Object> getLoginResult();

    HashMap<String, Object> geyPayResult();

    void passPayInfo(Map map);

    void ownLogined(JSONObject jsonObject);

    void logout();

    void verifyRealName(RealNameCallBack realNameCallBack);
}
