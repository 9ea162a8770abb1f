// Plain stand-in for Umeng's UMConfigure (the served SDK's bytecode has no stack-map frames, so it cannot load on the JVM).
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/** Analytics set-up: remembers that it ran; nothing is sent anywhere. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean isInit = false;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        isInit = true;
        Log.d("UMConfigure", "init, channel " + channel);
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
