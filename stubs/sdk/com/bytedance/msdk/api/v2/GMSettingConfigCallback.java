package com.bytedance.msdk.api.v2;

/** Stand-in for the ad mediation SDK (see README). */
public interface GMSettingConfigCallback {
    void configLoad();
}
