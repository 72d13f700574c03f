/*
 * Wraps a loaded native ad so views can read its text, icon, images and call-to-action label, and
 * keeps the slot id it was requested for. Text getters read from the inherited data field, and the
 * image list is built on first request and cached in the inherited items field.
 */
package com.activity.tracker;

import android.text.TextUtils;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.ixverex.wifi_fast.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class NativeAdWrapper extends LoadedAd<GMNativeAd> {

    private GMNativeAd nativeAd;

    private String slotId;

    public NativeAdWrapper(String slotId, GMNativeAd ad, AdListener listener) {
        super(ad, listener);
        this.nativeAd = ad;
        this.slotId = slotId;
    }

    public String getDescription() {
        return data.getDescription();
    }

    public String getTitle() {
        return data.getTitle();
    }

    public String getIconUrl() {
        return data.getIconUrl();
    }

    public String getSlotId() {
        return slotId;
    }

    public String getSource() {
        return data.getSource();
    }

    /**
     * Only interaction types 2, 3, 4 and 5 can produce a label: an empty ad text is replaced by a
     * type-specific fallback, while any other type yields an empty string even when the ad
     * supplied text.
     */
    public String getActionText() {
        String originText = data.getActionText();
        int interactionType = data.getInteractionType();
        String actionText = originText;
        // Supply a default label for known interaction types when the ad has none
        switch (interactionType) {
            case 4:
                if (TextUtils.isEmpty(originText)) {
                    actionText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 5:
                if (TextUtils.isEmpty(originText)) {
                    actionText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            case 2:
            case 3:
                if (TextUtils.isEmpty(originText)) {
                    actionText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                break;
            default:
                actionText = "";
        }
        return actionText;
    }


    public GMNativeAd getNativeAd() {
        return nativeAd;
    }


    /**
     * Once items is non-null, later calls return it unchanged, so changes to the ad after the
     * first call are not seen.
     */
    public List<String> getImageUrls() {
        if (items == null) {
            items = new ArrayList<>();
            List<String> images = data.getImageList();
            if (images != null) {
                items.addAll(images);
            }
            String imageUrl = data.getImageUrl();
            // The single image URL is used only when the list gave nothing; a null list and URL
            // "u" give a new list [u], while an empty returned list gets "u" appended and then
            // becomes items itself.
            if (items.size() == 0
                    && !com.blankj.utilcode.util.StringUtils.isEmpty(imageUrl)) {
                if (images == null) {
                    items.add(imageUrl);
                } else {
                    images.add(imageUrl);
                    items = images;
                }
            }
        }

        return items;

    }
}
