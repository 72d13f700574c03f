/* Stand-in for the Umeng common SDK (com.umeng.commonsdk, not served): the OAID query the app makes. */
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    /** This host has no OAID provider: the answer, on the main thread, is an empty OAID. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(""));
    }
}
