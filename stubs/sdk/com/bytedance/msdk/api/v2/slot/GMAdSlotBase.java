package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the ad mediation SDK (see README). */
public abstract class GMAdSlotBase {
    public int adCount = 1;
    public int imageWidth;

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B, S>, S extends GMAdSlotBase> {
        final S slot;

        Builder(S slot) {
            this.slot = slot;
        }

        public B setGMAdSlotGDTOption(GMAdOptionUtil.GDTOption option) { return (B) this; }

        public B setGMAdSlotBaiduOption(GMAdOptionUtil.BaiduOption option) { return (B) this; }

        /**
         * Height and the other setters' arguments are dropped here, while the SDK's builder keeps
         * them.
         */
        public B setImageAdSize(int width, int height) {
            slot.imageWidth = width;
            return (B) this;
        }

        public B setVolume(float volume) { return (B) this; }

        public B setUserID(String userId) { return (B) this; }

        public B setOrientation(int orientation) { return (B) this; }

        public S build() { return slot; }
    }
}
