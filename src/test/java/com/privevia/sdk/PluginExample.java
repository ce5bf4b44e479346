package com.privevia.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bfwl.sdk_juhe.BFSDKManager;
import com.shjuhe.sdk.manager.ChannelSdkManager;
import com.shjuhe.sdk.plugin.PluginProtocol;
import com.shjuhe.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The aggregator's part: it loads the plugin into a game Activity and calls each plugin method in turn. */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {

    private static void show(String step, Object result) {
        System.out.println(step + " -> " + result);
    }

    @Test
    public void run() throws Exception {
        ChannelSdkManager results = ChannelSdkManager.getInstance();
        ChannelListenerContainer accounts = ChannelListenerContainer.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PluginProtocol plugin = new BlankPlugin();

        plugin.initActivity(activity);
        // Delivers the readiness broadcast; without it login would report failure.
        shadowOf(Looper.getMainLooper()).idle();
        show("initActivity, channel ready", BlankPlugin.isInit);
        plugin.login(activity);
        show("login", results.lastCode + " " + results.lastMessage);
        show("getLoginData", plugin.getLoginData());

        Map<String, Object> role = new HashMap<>();
        role.put("type", "create");
        // Level is given as a string here, where BlankPluginTest passes an Integer.
        role.put("level", "5");
        role.put("role_id", "r1");
        role.put("role_name", "hero");
        plugin.uploadRole(role);
        show("uploadRole create, roletype", BFSDKManager.getInstance(activity).lastRole.roletype);

        // org.json accepts unquoted keys and values, so this compact text still parses into a full
        // order.
        JSONObject order = new JSONObject("{role_id:r1,role_name:hero,product_name:gems,amount:'6',"
                + "server_id:s1,server_name:first,extend:x,order:'o-1'}");
        plugin.pay(order);
        show("pay", results.lastCode + " " + results.lastMessage);
        show("getLoginExt", plugin.getLoginExt());

        plugin.accountSwitch(activity);
        show("accountSwitch", accounts.lastCode + " " + accounts.lastMessage);
        plugin.logout();
        show("logout", accounts.lastCode + " " + accounts.lastMessage);
        plugin.onExit(null);
        show("onExit, activity finishing", activity.isFinishing());
        // The login after onDestory shows what the host sees once the plugin is torn down.
        plugin.onDestory(activity);
        plugin.login(activity);
        show("login after onDestory", results.lastCode + " " + results.lastMessage);
    }
}
