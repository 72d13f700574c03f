/* Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): members the app calls, no network. */
package com.bytedance.msdk.api.v2.ad.nativeAd;

/** Ids of the app's own ad layout; the stand-in needs none of them to draw. */
public class GMViewBinder {
    public static class Builder {
        /**
         * All ids are dropped; build gives an empty binder.
         */
        public Builder(int layoutId) {
        }

        public Builder titleId(int id) { return this; }

        public Builder descriptionTextId(int id) { return this; }

        public Builder mainImageId(int id) { return this; }

        public Builder iconImageId(int id) { return this; }

        public Builder mediaViewIdId(int id) { return this; }

        public Builder callToActionId(int id) { return this; }

        public Builder sourceId(int id) { return this; }

        public Builder logoLayoutId(int id) { return this; }

        public GMViewBinder build() {
            return new GMViewBinder();
        }
    }
}
