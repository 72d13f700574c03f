/*
 * Holds three settings values with plain getters and setters: a boolean flag that starts false, a
 * package-name string that starts empty, and an int that starts at 100; @Keep keeps the class and
 * its members through code shrinking.
 */
package com.ixverex.wifi_fast.module.launch.bean;

import androidx.annotation.Keep;

import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class SwitchBean {
    private boolean switch_wa;
    private String sv_pkg = "";
    private int sv_wa = 100;

    public final String getSv_pkg() {
        return this.sv_pkg;
    }

    public final int getSv_wa() {
        return this.sv_wa;
    }

    public final boolean getSwitch_wa() {
        return this.switch_wa;
    }

    public final void setSv_pkg(String value) {
        // Kotlin's null check throws on a null argument before the assignment, so this setter
        // never leaves sv_pkg null.
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.sv_pkg = value;
    }

    public final void setSv_wa(int value) {
        this.sv_wa = value;
    }

    public final void setSwitch_wa(boolean value) {
        this.switch_wa = value;
    }
}
