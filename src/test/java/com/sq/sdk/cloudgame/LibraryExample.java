/*
 * Shows a cloud client calling listeners with request outcomes, whose messages reach the app
 * listener and the log, then builds a LazyProvider and reads it twice.
 */
package com.sq.sdk.cloudgame;

import com.cloudapp.client.api.IRequestListener;

import lazy.LazyProvider;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The cloud client's part: it hands request outcomes to the listeners, then uses a LazyProvider. */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    @Test
    public void run() {
        // Sends Robolectric's captured Android log lines to standard output so the listeners'
        // logging is visible.
        ShadowLog.stream = System.out;
        CloudSdk cloudSdk = new CloudSdk();
        ICloudSdkListener app = (code, message) -> System.out.println("onMessage " + code + " " + message);

        IRequestListener devices = new DeviceListListener(cloudSdk, app);
        devices.onSuccess("[{\"id\":1}]");
        devices.onError("network down");
        IRequestListener screenshot = new ScreenshotPollingListener(cloudSdk, app);
        screenshot.onError("no frame");
        new RecentClickCallback(cloudSdk).SUnionSdkQQ();

        AtomicInteger built = new AtomicInteger();
        LazyProvider lazy = new LazyProvider(() -> "value #" + built.incrementAndGet());
        // Prints both reads and how many times the supplier ran.
        System.out.println("get " + lazy.get() + ", get " + lazy.get() + ", built " + built.get() + " time(s)");
    }
}
