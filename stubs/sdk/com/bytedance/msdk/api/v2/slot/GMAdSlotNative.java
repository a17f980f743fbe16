package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the ad mediation SDK (see README). */
public class GMAdSlotNative extends GMAdSlotBase {
    public static class Builder extends GMAdSlotBase.Builder<Builder, GMAdSlotNative> {
        public Builder() {
            super(new GMAdSlotNative());
        }

        /**
         * Ignored here, while the SDK keeps the style.
         */
        public Builder setAdStyleType(int type) { return this; }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }
    }
}
