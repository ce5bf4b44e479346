/*
 * Checks eight cloud request listeners, each built from a CloudSdk and an app ICloudSdkListener.
 * Every listener should relay success as 200 and errors as 400, and accept a null app listener.
 * The screenshot and share listeners must also log the error through CloudSdk before the app
 * listener hears it. Logs are read back through Robolectric's ShadowLog under the "CloudSdk" tag.
 */
package com.sq.sdk.cloudgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cloudapp.client.api.IRequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CloudListenersTest {

    private static final List<BiFunction<CloudSdk, ICloudSdkListener, IRequestListener>> LISTENERS = List.of(
            DeviceDistributeListener::new, DeviceListListener::new, DeviceRenewalListener::new,
            ForwardRequestListener::new, PassThroughRequestListener::new, RelayRequestListener::new,
            ScreenshotPollingListener::new, ShareDeviceListener::new);

    /**
     * Matches the exact text CloudSdk.SUnionSdkQQ writes, so lines other code logs under the same
     * tag do not count.
     */
    private static boolean cloudSdkLogged(String error) {
        return ShadowLog.getLogsForTag("CloudSdk").stream().anyMatch(l -> l.msg.equals(" request error " + error));
    }

    @Test
    public void everyListenerRelays200And400AndNullListenerDropsBoth() {
        for (BiFunction<CloudSdk, ICloudSdkListener, IRequestListener> make : LISTENERS) {
            List<String> got = new ArrayList<>();
            IRequestListener listener = make.apply(new CloudSdk(), (code, msg) -> got.add(code + " " + msg));
            listener.onSuccess("ok");
            listener.onError("bad");
            assertEquals(List.of("200 ok", "400 bad"), got);
            // A null app listener gets both calls too; the test passes only if neither throws.
            IRequestListener dropping = make.apply(new CloudSdk(), null);
            dropping.onSuccess("ok");
            dropping.onError("bad");
        }
    }

    @Test
    public void screenshotAndShareErrorsReachCloudSdkBeforeListener() {
        for (BiFunction<CloudSdk, ICloudSdkListener, IRequestListener> make
                : List.<BiFunction<CloudSdk, ICloudSdkListener, IRequestListener>>of(
                        ScreenshotPollingListener::new, ShareDeviceListener::new)) {
            // Appending the factory's text gives each pass its own error string, since ShadowLog
            // keeps earlier passes' lines.
            String error = "timeout " + make;
            List<Boolean> loggedFirst = new ArrayList<>();
            // The app listener records, at the moment it is called, whether CloudSdk had already
            // logged the error; a single true proves the order.
            make.apply(new CloudSdk(), (code, msg) -> loggedFirst.add(cloudSdkLogged(error))).onError(error);
            assertEquals(List.of(true), loggedFirst);
        }
        // DeviceListListener logs its own error line under the same tag but should not go through
        // CloudSdk's logger.
        new DeviceListListener(new CloudSdk(), null).onError("plain");
        assertTrue(ShadowLog.getLogsForTag("CloudSdk").stream().anyMatch(l -> l.msg.endsWith("requestDeviceList onError ====== plain")));
        assertFalse(cloudSdkLogged("plain"));
    }

    @Test
    public void recentClickIsLogged() {
        new RecentClickCallback(new CloudSdk()).SUnionSdkQQ();
        assertTrue(ShadowLog.getLogsForTag("CloudSdk").stream().anyMatch(l -> l.msg.contains("onRecentClick")));
    }
}
