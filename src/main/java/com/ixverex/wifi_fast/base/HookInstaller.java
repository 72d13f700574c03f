/*
 * Holds one instance method with an empty body and keeps no state.
 */
package com.ixverex.wifi_fast.base;

/**
 * Start-up hook called first in {@link BaseApplication#onCreate()}. The first commit holds nothing
 * for it to hook, so installing it changes nothing.
 */
final class HookInstaller {
    public final void installHook() {
    }
}
