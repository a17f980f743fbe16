package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the ad mediation SDK (see README). */
public class GMAdSlotRewardVideo extends GMAdSlotBase {
    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotRewardVideo> {
        public Builder() {
            super(new GMAdSlotRewardVideo());
        }

        /**
         * These setters ignore their arguments, unlike the SDK's builder.
         */
        public Builder setMuted(boolean muted) { return this; }

        public Builder setRewardName(String name) { return this; }

        public Builder setRewardAmount(int amount) { return this; }

        public Builder setUseSurfaceView(boolean use) { return this; }
    }
}
