/*
 * Builds a short list of installed apps' icons and names for display. getMemoryData takes package
 * names from the project's AppUtils, looks up each one with the utilcode AppUtils, and publishes
 * the icon and name pairs through memoryLiveData, which observers read via getMemoryLiveData. The
 * application context is held behind a lazy delegate and is resolved on first use.
 */
package com.ixverex.wifi_fast.module.memory;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Lazy;
import com.ixverex.base.utils.AppUtils;
import com.ixverex.wifi_fast.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MemoryViewModel extends AndroidViewModel {
    private final Lazy contextDelegate;
    private MutableLiveData<List<Pair<Drawable, String>>> memoryLiveData;

    public MemoryViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.contextDelegate = LazyKt.lazy(() -> application);
        this.memoryLiveData = new MutableLiveData();
    }

    private final Application getContext() {
        return (Application) this.contextDelegate.getValue();
    }

    public final void getMemoryData() {
        List<String> packageNames = AppUtils.getPackageNames(getContext());
        Intrinsics.checkNotNullExpressionValue(packageNames, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ArrayList arrayList = new ArrayList();
        // i is the index of the package being examined and is checked before any lookup, so
        // indices 0 to 5 are processed: at most six packages, as the seventh (i = 6) breaks the
        // loop.
        int i = 0;
        for (String str : packageNames) {
            int next = i + 1;
            // Only the first few packages are collected
            if (i > 5) {
                break;
            }
            com.blankj.utilcode.util.AppUtils.AppInfo appInfo = com.blankj.utilcode.util.AppUtils.getAppInfo(str);
            // A package with no app info is skipped but still counts toward the six, so the list
            // can hold fewer than six entries.
            if (appInfo != null) {
                arrayList.add(new Pair(appInfo.getIcon(), appInfo.getName()));
            }
            i = next;
        }
        // LiveData's setValue must be called on the main thread, so getMemoryData must run there
        // too.
        this.memoryLiveData.setValue(arrayList);
    }

    public final MutableLiveData<List<Pair<Drawable, String>>> getMemoryLiveData() {
        return this.memoryLiveData;
    }

    /**
     * Observers attached to the previous LiveData are not moved to the new one.
     */
    public final void setMemoryLiveData(MutableLiveData<List<Pair<Drawable, String>>> value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.memoryLiveData = value;
    }
}
