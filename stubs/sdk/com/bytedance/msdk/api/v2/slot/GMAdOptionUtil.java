package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the ad mediation SDK (see README). */
public class GMAdOptionUtil {
    public static GDTOption getGMAdSlotGDTOption() { return new GDTOption(); }

    public static BaiduOption getGMAdSlotBaiduOption() { return new BaiduOption(); }

    /**
     * These options are empty here, while the SDK's options hold network settings.
     */
    public static class GDTOption {
        public GDTOption build() { return this; }
    }

    public static class BaiduOption {
        public BaiduOption build() { return this; }
    }
}
