/* Stand-in for the ad SDK's image entry (com.bytedance.sdk.openadsdk, not served). */
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() { return imageUrl; }
}
