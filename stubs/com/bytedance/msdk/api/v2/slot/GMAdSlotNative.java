/* Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): members the app calls, no network. */
package com.bytedance.msdk.api.v2.slot;

import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdmobNativeAdOptions;

public class GMAdSlotNative {
    /** Ad style drawn by the SDK itself; any other style is drawn by the app. */
    public static final int TYPE_EXPRESS_AD = 1;

    private final int adStyleType;

    GMAdSlotNative(int adStyleType) {
        this.adStyleType = adStyleType;
    }

    public int getAdStyleType() { return adStyleType; }

    /**
     * Only the ad style is kept; the other setters drop their arguments, where the SDK's builder
     * keeps them on the slot.
     */
    public static class Builder {
        private int adStyleType;

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption option) { return this; }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption option) { return this; }

        public Builder setAdmobNativeAdOptions(GMAdmobNativeAdOptions options) { return this; }

        public Builder setAdStyleType(int adStyleType) {
            this.adStyleType = adStyleType;
            return this;
        }

        public Builder setImageAdSize(int width, int height) { return this; }

        /** Each request is filled with one ad whatever the count. */
        public Builder setAdCount(int adCount) { return this; }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(adStyleType);
        }
    }
}
