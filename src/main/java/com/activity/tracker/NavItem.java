/*
 * Holds one navigation entry. id, type, title, pinned and url are fixed, while enabled, subtitle
 * and visible change through setters. The primary constructor rejects null strings, and the second
 * constructor fills omitted trailing arguments from a bitmask before delegating to it. equals and
 * hashCode both cover all ten fields.
 */
package com.activity.tracker;

import android.graphics.drawable.Drawable;

import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NavItem {
    private final int id;
    private final int type;
    private final String title;
    private boolean enabled;
    private String subtitle;
    private final boolean pinned;
    private boolean visible;
    private final String url;
    private String description;
    private Drawable icon;

    /**
     * A null title, subtitle, url or description throws before any field is assigned. icon may be
     * null.
     */
    public NavItem(int id, int type, String title, boolean enabled, String subtitle,
                   boolean pinned, boolean visible, String url, String description,
                   Drawable icon) {
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(subtitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(description, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.id = id;
        this.type = type;
        this.title = title;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.pinned = pinned;
        this.visible = visible;
        this.url = url;
        this.description = description;
        this.icon = icon;
    }

    public final int getId() {
        return this.id;
    }

    public final int getType() {
        return this.type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String str) {
        // Applies the same null check as the constructor, which keeps subtitle non-null for the
        // subtitle.hashCode() call in hashCode.
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.subtitle = str;
    }

    public final boolean isPinned() {
        return this.pinned;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setVisible(boolean z) {
        this.visible = z;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Each set bit of i2 swaps one argument for its default: 32 gives pinned false, 64 gives
     * visible true, 128 gives url "", 256 gives description "", and 512 gives icon null. Lower
     * bits are ignored, so the first five arguments always pass through unchanged. For example, i2
     * = 160 (128|32) yields pinned false and url "", while visible, description and icon come from
     * the call. o is never read.
     */
    public NavItem(int i, int i6, String str, boolean z6, String str6, boolean b7, boolean b, String str7, String str8, Drawable drawable, int i2, DefaultConstructorMarker o) {
        this(i, i6, str, z6, str6, (i2 & 32) != 0 ? false : b7, (i2 & 64) != 0 ? true : b, (i2 & 128) != 0 ? "" : str7, (i2 & 256) != 0 ? "" : str8, (i2 & 512) != 0 ? null : drawable);
    }

    @Override
    public boolean equals(Object obj) {
        // After the identity check, any non-NavItem, including null, is unequal. Fields are then
        // compared in declaration order, and the strings and icon go through Intrinsics.areEqual,
        // which treats two nulls as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavItem)) {
            return false;
        }
        if (this.id != ((NavItem)obj).id) {
            return false;
        }
        if (this.type != ((NavItem)obj).type) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.title, (Object)((NavItem)obj).title)) {
            return false;
        }
        if (this.enabled != ((NavItem)obj).enabled) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.subtitle, (Object)((NavItem)obj).subtitle)) {
            return false;
        }
        if (this.pinned != ((NavItem)obj).pinned) {
            return false;
        }
        if (this.visible != ((NavItem)obj).visible) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.url, (Object)((NavItem)obj).url)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.description, (Object)((NavItem)obj).description)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.icon, (Object)((NavItem)obj).icon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int n = this.id;
        final int n2 = this.type;
        final int hashCode = this.title.hashCode();
        final boolean enabled = this.enabled;
        // n3 is visible's hash term. It starts at 1 and becomes 0 only when visible is false,
        // matching the 1/0 terms used for enabled and pinned.
        int n3 = 1;
        int n4 = enabled ? 1 : 0;
        final int hashCode2 = this.subtitle.hashCode();
        int n5 = this.pinned ? 1 : 0;
        final boolean visible = this.visible;
        if (!visible) {
            n3 = (visible ? 1 : 0);
        }
        final int hashCode3 = this.url.hashCode();
        final int hashCode4 = this.description.hashCode();
        final Drawable icon = this.icon;
        int hashCode5;
        // A null icon contributes 0, which keeps the hash consistent with equals when both icons
        // are null.
        if (icon == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = icon.hashCode();
        }
        // Folds the fields in declaration order with multiplier 31, and int overflow wraps
        // silently. The result changes after setEnabled, setSubtitle or setVisible runs.
        return ((((((((n * 31 + n2) * 31 + hashCode) * 31 + n4) * 31 + hashCode2) * 31 + n5) * 31 + n3) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5;
    }

    @Override
    public String toString() {
        // Interleaves decoded label pieces with every field value and ends with ')'. A null icon
        // prints as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +id+ StringDecoder.decode(new byte[]{}, new byte[]{}) +type+ StringDecoder.decode(new byte[]{}, new byte[]{}) +title+ StringDecoder.decode(new byte[]{}, new byte[]{}) +enabled+ StringDecoder.decode(new byte[]{}, new byte[]{}) +subtitle+ StringDecoder.decode(new byte[]{}, new byte[]{}) +pinned+ StringDecoder.decode(new byte[]{}, new byte[]{}) +visible+ StringDecoder.decode(new byte[]{}, new byte[]{}) +url+ StringDecoder.decode(new byte[]{}, new byte[]{}) +description+ StringDecoder.decode(new byte[]{}, new byte[]{}) +icon+ ')';
    }
}
