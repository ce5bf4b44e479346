package com.privevia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bfwl.sdk_juhe.BFSDKManager;
import com.bfwl.sdk_juhe.bean.RoleInfo;
import com.shjuhe.sdk.manager.ChannelSdkManager;
import com.shjuhe.sdk.plugin.PluginProtocol;
import com.shjuhe.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlankPluginTest {

    private final PluginProtocol plugin = new BlankPlugin();
    /**
     * The same singleton instances the plugin reaches, so the tests can read what the plugin
     * handed to them.
     */
    private final BFSDKManager sdk = BFSDKManager.getInstance(null);
    private final ChannelSdkManager host = ChannelSdkManager.getInstance();
    private final ChannelListenerContainer account = ChannelListenerContainer.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        BlankPlugin.isInit = false;
        BlankPlugin.uid = BlankPlugin.token = null;
        // Payments stay unpaid unless a test opts in, so the unpaid path is the default in every
        // test.
        sdk.allowPayment(false);
        sdk.account = null;
        sdk.lastPay = null;
        sdk.lastRole = null;
        // Zero stands for no result reported since the reset; several tests reset it mid-test so a
        // later assertion proves a fresh call.
        host.lastCode = account.lastCode = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Idling delivers the queued "permission.dialog" broadcast, which sets BlankPlugin.isInit;
     * login and pay tests need that state.
     */
    private void start() {
        plugin.initActivity(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each value is its key plus "_v", so "amount" gives "amount_v", and a test can see which
     * order key landed in which PayParam field.
     */
    private static JSONObject order() throws Exception {
        JSONObject o = new JSONObject();
        for (String key : new String[]{"role_id", "role_name", "product_name", "amount",
                "server_id", "server_name", "extend", "order"}) {
            o.put(key, key + "_v");
        }
        return o;
    }

    /**
     * lastRole is cleared first, so a null result means the plugin made no role call for that
     * type; level goes in as the Integer 12 and is expected back as "12".
     */
    private RoleInfo upload(String type) {
        sdk.lastRole = null;
        Map<String, Object> role = new HashMap<>();
        role.put("type", type);
        role.put("level", 12);
        role.put("role_name", "hero");
        plugin.uploadRole(role);
        return sdk.lastRole;
    }

    @Test
    public void initActivityKeepsActivityRegistersReceiverAndSdkReadyMarksInit() {
        plugin.initActivity(activity);
        assertSame(activity, BlankPlugin.activity);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof BFSDKBroadcastReceiver));
        // Still false before idling, because the readiness broadcast has not yet been delivered.
        assertFalse(BlankPlugin.isInit);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BlankPlugin.isInit);
    }

    @Test
    public void loginKeepsChannelAccountAndGetLoginDataReturnsIt() throws Exception {
        start();
        plugin.login(activity);
        // A code of 1 means login success, and uid is expected to be the channel account's
        // username.
        assertEquals(1, host.lastCode);
        assertEquals(sdk.account.username, BlankPlugin.uid);
        JSONObject data = plugin.getLoginData();
        assertEquals(sdk.account.username, data.getString("uid"));
        assertEquals(sdk.account.token, data.getString("token"));
    }

    @Test
    public void loginFailsBeforeReadyWithoutChannelCallAndAfterDestroy() {
        plugin.initActivity(activity);
        plugin.login(activity);
        // Code 2 before readiness, and sdk.account stays null, showing the channel's sign-in was
        // never reached.
        assertEquals(2, host.lastCode);
        assertNull(sdk.account);

        shadowOf(Looper.getMainLooper()).idle();
        plugin.onDestory(activity);
        // Reset so the next 2 can only come from the login made after onDestory.
        host.lastCode = 0;
        plugin.login(activity);
        assertEquals(2, host.lastCode);
        assertNull(BlankPlugin.uid);
    }

    @Test
    public void accountSwitchAndLogoutSignOutAndTellHost() {
        start();
        plugin.login(activity);
        plugin.accountSwitch(activity);
        assertNull(sdk.account);
        // An account switch is reported as 10 and a logout as 7, and both sign the channel account
        // out.
        assertEquals(10, account.lastCode);
        plugin.login(activity);
        plugin.logout();
        assertNull(sdk.account);
        assertEquals(7, account.lastCode);
    }

    @Test
    public void accountChangeBroadcastTellsHostOfSwitchUntilDestroyed() {
        start();
        // The broadcast reaches BFSDKBroadcastReceiver, which reports 10 to
        // ChannelListenerContainer.
        activity.sendBroadcast(new Intent("com.bfwl.sdk_channel.BFSDKChangeAccount"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, account.lastCode);

        plugin.onDestory(activity);
        account.lastCode = 0;
        activity.sendBroadcast(new Intent("com.bfwl.sdk_channel.BFSDKChangeAccount"));
        shadowOf(Looper.getMainLooper()).idle();
        // Still 0 after onDestory, so the receiver is expected to be unregistered by then.
        assertEquals(0, account.lastCode);
    }

    @Test
    public void payIsUnpaidUntilAllowedAndSendsLastRoleLevel() throws Exception {
        start();
        plugin.pay(order());
        assertEquals(2, host.lastCode);
        // With no role uploaded yet the plugin sends level "0"; after upload("start") with level
        // 12 it sends "12".
        assertEquals("0", sdk.lastPay.roleLevel);

        upload("start");
        sdk.allowPayment(true);
        plugin.pay(order());
        assertEquals(1, host.lastCode);
        assertEquals("12", sdk.lastPay.roleLevel);
        assertEquals("amount_v", sdk.lastPay.money);
        assertEquals("order_v", sdk.lastPay.cp_order);
    }

    @Test
    public void payWithMissingKeyOrNonStringOrderFailsWithoutPayment() throws Exception {
        start();
        JSONObject o = order();
        // A missing "amount" key, or an "order" that is the number 42 rather than a string, is
        // expected to report 2 without any payment reaching the channel.
        o.remove("amount");
        plugin.pay(o);
        assertNull(sdk.lastPay);
        assertEquals(2, host.lastCode);

        host.lastCode = 0;
        plugin.pay(order().put("order", 42));
        assertNull(sdk.lastPay);
        assertEquals(2, host.lastCode);
    }

    @Test
    public void uploadRoleSendsTypeCodeWithAppDataAndSkipsUnknownType() {
        start();
        RoleInfo role = upload("create");
        // Role types map to codes "create" to "0", "start" to "1", "upgrade" to "2"; roleId is "0"
        // because the uploaded map has no role_id.
        assertEquals("0", role.roletype);
        assertEquals("Privevia Game", role.gamename);
        assertEquals("1001", role.gameid);
        assertEquals("com.privevia.sdk*1.0", role.packageinfo);
        assertEquals("12", role.roleLevel);
        assertEquals("hero", role.roleName);
        assertEquals("0", role.roleId);
        assertEquals("1", upload("start").roletype);
        assertEquals("2", upload("upgrade").roletype);
        // "delete" has no code, so no role call is made.
        assertNull(upload("delete"));
    }

    @Test
    public void onExitFinishesActivity() {
        start();
        plugin.onExit(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginAndPayExtCarryChannelSdkVersion() {
        // Both ext maps are read without start(), so they do not depend on readiness.
        assertEquals("1.0.0", plugin.getLoginExt().get("channel_sdk_version"));
        assertEquals("1.0.0", plugin.getPayExt().get("channel_sdk_version"));
    }
}
