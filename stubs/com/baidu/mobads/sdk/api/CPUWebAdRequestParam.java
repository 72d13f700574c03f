package com.baidu.mobads.sdk.api;

/* Stand-in for the Baidu news/ads SDK (not served): only the members the app calls; no network. */
public final class CPUWebAdRequestParam {
    final CpuLpFontSize lpFontSize;
    final String city;
    final String customUserId;

    private CPUWebAdRequestParam(Builder builder) {
        this.lpFontSize = builder.lpFontSize;
        this.city = builder.city;
        this.customUserId = builder.customUserId;
    }

    public static final class Builder {
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private String city;
        private String customUserId;

        public Builder setLpFontSize(CpuLpFontSize size) {
            this.lpFontSize = size;
            return this;
        }

        public Builder setCityIfLocalChannel(String cityName) {
            this.city = cityName;
            return this;
        }

        public Builder setCustomUserId(String userId) {
            this.customUserId = userId;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
