package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad mediation SDK (see README). */
public class GMMediationAdSdk {
    static final String TAG = "GMMediationAdSdk";
    private static boolean configLoaded;
    private static List<GMSettingConfigCallback> callbacks = new ArrayList<>();

    /** Logs the config; loading it finishes on the main thread after this returns. */
    public static void initialize(Context context, GMAdConfig config) {
        Log.d(TAG, "initialize appId=" + config.appId + " appName=" + config.appName
                + " did=" + config.publisherDid + " localConfig=" + config.localConfig);
        // Here the config always loads on the next main-loop turn, with no network fetch as in the
        // SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            List<GMSettingConfigCallback> waiting = new ArrayList<>(callbacks);
            callbacks.clear();
            for (GMSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() { return configLoaded; }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * This only logs here, whereas the SDK loads and caches these ads.
     */
    public static void preload(Activity activity, List<GMPreloadRequestInfo> infos, int parallel, int total) {
        StringBuilder line = new StringBuilder("preload");
        for (GMPreloadRequestInfo info : infos) {
            line.append(' ').append(info.slot.getClass().getSimpleName()).append(info.codeIds);
        }
        Log.d(TAG, line.toString());
    }
}
