/*
 * Three LiveData streams feed the two home screens. Each getMiddleItemData method builds a fixed
 * tool list and publishes it whole, replacing the previous value. getJunkData tells its callback
 * that scanning has begun and, when JunkItemCache finishes, publishes the header state to
 * cleanLiveData. Observers therefore need both the callback and getCleanLiveData.
 */
package com.ixverex.wifi_fast.module.cleanhome.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.activity.tracker.ConfigEntry;
import com.activity.tracker.FileSizeFormat;
import com.activity.tracker.MenuItem;
import kotlin.Triple;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.junkclean.JunkItemCache;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Data of the clean home and battery home screens: their tool grids (page types as RouteNavigator opens
 * them: 2 speed-up, 3 memory, 4 junk, 5 battery, 6 CPU, 7 this clean home) and the junk header state
 * (1 scanning, 2 nothing to clean, 3 junk found; then the size text and a detail text).
 */
public final class CleanHomeViewModel extends AndroidViewModel {
    /** Placeholder Lottie asset for the animations whose asset names are hidden. */
    public static final String LOTTIE_PLACEHOLDER = "device_placeholder.json";

    /**
     * Clean home menu; empty until getMiddleItemData runs.
     */
    private final MutableLiveData<List<MenuItem>> middleItemLiveData = new MutableLiveData<>();
    /**
     * Battery home grid as (icon, label, page type); empty until getMiddleItemData2 runs.
     */
    private final MutableLiveData<List<Triple<Integer, String, Integer>>> middleItemLiveData2 = new MutableLiveData<>();
    /**
     * Junk header as (state, size text, detail text); set only when a scan finishes.
     */
    private final MutableLiveData<Triple<Integer, String, String>> cleanLiveData = new MutableLiveData<>();

    public CleanHomeViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<MenuItem>> getMiddleItemLiveData() {
        return middleItemLiveData;
    }

    public MutableLiveData<List<Triple<Integer, String, Integer>>> getMiddleItemLiveData2() {
        return middleItemLiveData2;
    }

    public MutableLiveData<Triple<Integer, String, String>> getCleanLiveData() {
        return cleanLiveData;
    }

    /** The clean home menu: four tools; the battery one (type 5) shows the battery level as its summary. */
    public void getMiddleItemData() {
        List<MenuItem> list = new ArrayList<>();
        // The array order is the display order: memory, battery, CPU, speed-up.
        for (int type : new int[]{3, 5, 6, 2}) {
            list.add(new MenuItem(type, toolIcon(type), StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), true));
        }
        middleItemLiveData.setValue(list);
    }

    /** The battery home grid: (icon, label, page type). */
    public void getMiddleItemData2() {
        List<Triple<Integer, String, Integer>> list = new ArrayList<>();
        // Six tiles in this order: clean home, junk, memory, CPU, battery, speed-up.
        for (int type : new int[]{7, 4, 3, 6, 5, 2}) {
            list.add(new Triple<>(toolIcon(type), StringDecoder.decode(new byte[]{}, new byte[]{}), type));
        }
        middleItemLiveData2.setValue(list);
    }

    // each page type's own icon, the Wi-Fi home grid's for the tools it shares
    private static int toolIcon(int type) {
        // Example: type 7 has no case of its own, so it falls to default and shows ic_clean_tool,
        // as any unlisted type would.
        switch (type) {
            case 2: return R.mipmap.ic_home_tool_speedup;
            case 3: return R.mipmap.ic_home_tool_memory;
            case 4: return R.mipmap.ic_home_tool_junk;
            case 5: return R.mipmap.ic_home_tool_battery;
            case 6: return R.mipmap.ic_home_tool_cpu;
            default: return R.mipmap.ic_clean_tool;
        }
    }

    /** Scans junk through {@link JunkItemCache}: reports the scanning state now and the result when the scan ends. */
    public void getJunkData(Function1<? super Triple<Integer, String, String>, ?> callback) {
        // The callback receives only this scanning state, with a zero size formatted by
        // formatSize. The final result goes to cleanLiveData, never to the callback.
        callback.invoke(new Triple<>(1, FileSizeFormat.formatSize(0L), ""));
        JunkItemCache.instance.scanJunkList(list -> {
            long total = 0L;
            for (ConfigEntry entry : list) {
                // Each entry's getTimestamp() value is added into the byte total passed to
                // formatSize. Example: entries of 1024 and 2048 give 3072, which becomes state 3
                // with formatSize(3072).
                total += entry.getTimestamp();
            }
            // An empty list, or one whose values add up to 0, yields state 2 with empty texts.
            cleanLiveData.setValue(total > 0 ? new Triple<>(3, FileSizeFormat.formatSize(total), "")
                    : new Triple<>(2, "", ""));
            return Unit.INSTANCE;
        });
    }
}
