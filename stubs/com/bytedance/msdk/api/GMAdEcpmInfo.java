/* Stand-in for the GroMore ad SDK (com.bytedance.msdk, not served): members the app calls, no network. */
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    private final int platformId;
    private final String ritId;
    private final String preEcpm;

    public GMAdEcpmInfo(int platformId, String ritId, String preEcpm) {
        this.platformId = platformId;
        this.ritId = ritId;
        this.preEcpm = preEcpm;
    }

    public int getAdNetworkPlatformId() { return platformId; }

    public String getAdNetworkRitId() { return ritId; }

    public String getPreEcpm() { return preEcpm; }
}
