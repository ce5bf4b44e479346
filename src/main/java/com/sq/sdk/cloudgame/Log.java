package com.sq.sdk.cloudgame;

/**
 * Writes the cloud-game listeners' messages to Android's log.
 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
