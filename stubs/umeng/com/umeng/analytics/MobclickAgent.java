// Plain stand-in for Umeng's MobclickAgent (the served SDK's bytecode has no stack-map frames, so it cannot load on the JVM).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Analytics events: logged, not sent. */
public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.d("MobclickAgent", eventId + " " + attributes);
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
