/*
 * Holds one process-wide set of scan entries: a flat pending list, and a map from each entry's
 * getType value to the entries of that type. Both live in static fields, so every caller shares
 * them. scanJunkList starts StartScanJunkListContinuation, which clears both collections, fills
 * the pending list, calls regroupPending to build the map, and then hands the pending list to the
 * callback. The per-type queries and selection setters read only the map, so they see entries only
 * after that grouping step has run.
 */
package com.ixverex.wifi_fast.module.junkclean;

import com.activity.tracker.ConfigEntry;
import com.ixverex.wifi_fast.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class JunkItemCache {
    public static final JunkItemCache instance = new JunkItemCache();
    /**
     * Thread-safe list, so the scan coroutine can add entries while other code iterates; each
     * iterator works on a snapshot.
     */
    private static final CopyOnWriteArrayList<ConfigEntry> pendingItems = new CopyOnWriteArrayList<>();
    private static final ConcurrentHashMap<Integer, ArrayList<ConfigEntry>> itemsByType = new ConcurrentHashMap<>();

    private JunkItemCache() {
    }

    /**
     * Appends every pending entry to the list for its type, creating that list on first use. The
     * map is never cleared here, so a second call without clearing would add each entry twice. For
     * entries a, b and c with types 1, 1 and 2, the map ends as {1=[a,b], 2=[c]}.
     */
    private final void groupPendingByType() {
        Iterator<ConfigEntry> it = pendingItems.iterator();
        while (it.hasNext()) {
            ConfigEntry next = it.next();
            ConcurrentHashMap<Integer, ArrayList<ConfigEntry>> concurrentHashMap = itemsByType;
            ArrayList<ConfigEntry> arrayList = concurrentHashMap.get(Integer.valueOf(next.getType()));
            if (arrayList == null) {
                ArrayList<ConfigEntry> arrayList2 = new ArrayList<>();
                arrayList2.add(next);
                concurrentHashMap.put(Integer.valueOf(next.getType()), arrayList2);
            } else {
                arrayList.add(next);
            }
        }
    }

    /** Lets the scan coroutine run the private grouping step. */
    public static final void regroupPending(JunkItemCache cache) {
        cache.groupPendingByType();
    }

    public static final CopyOnWriteArrayList getPendingItems() {
        return pendingItems;
    }

    public static final ConcurrentHashMap getTypeMap() {
        return itemsByType;
    }

    /**
     * Sets the enabled flag on every entry grouped under the given type; a type with no list
     * changes nothing.
     */
    public final void setSelectedByType(int selectType, boolean selected) {
        ArrayList<ConfigEntry> arrayList = itemsByType.get(Integer.valueOf(selectType));
        if (arrayList != null) {
            Iterator<ConfigEntry> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().setEnabled(selected);
            }
        }
    }

    /**
     * Sums getTimestamp over the entries of the type and returns 0 for a type with no list; values
     * 30 and 10 give 40.
     */
    public final long getTotalSizeByType(int selectType) {
        ArrayList<ConfigEntry> arrayList = itemsByType.get(Integer.valueOf(selectType));
        long j = 0;
        if (arrayList != null) {
            Iterator<ConfigEntry> it = arrayList.iterator();
            while (it.hasNext()) {
                j += it.next().getTimestamp();
            }
        }
        return j;
    }

    /**
     * Same sum as getTotalSizeByType, but it counts only entries whose isEnabled is false.
     */
    public final long getUnselectedSizeByType(int selectType) {
        ArrayList<ConfigEntry> arrayList = itemsByType.get(Integer.valueOf(selectType));
        long j = 0;
        if (arrayList != null) {
            Iterator<ConfigEntry> it = arrayList.iterator();
            while (it.hasNext()) {
                ConfigEntry next = it.next();
                if (!next.isEnabled()) {
                    j += next.getTimestamp();
                }
            }
        }
        return j;
    }

    public final List<ConfigEntry> getItemsOfType(int selectType) {
        List<ConfigEntry> list = itemsByType.get(Integer.valueOf(selectType));
        // Returns the stored list itself, so a caller's changes reach the map; an unknown type
        // gets a fresh empty list that is not stored.
        return list == null ? new ArrayList() : list;
    }

    /**
     * Works on the pending list rather than the map, and matches entries on getId instead of
     * getType.
     */
    public final void setPendingSelectedByType(int selectType, boolean selected) {
        Iterator<ConfigEntry> it = pendingItems.iterator();
        while (it.hasNext()) {
            ConfigEntry next = it.next();
            if (next.getId() == selectType) {
                next.setEnabled(selected);
            }
        }
    }

    /** Starts a background scan that adds randomly sized junk entries and passes them to the callback. */
    public final void scanJunkList(Function1<? super List<ConfigEntry>, Unit> callback) {
        // Throws before anything is launched if the callback is null.
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // GlobalScope ties the coroutine to no screen or lifecycle, so it keeps running after its
        // caller goes away. The main dispatcher runs the callback on the main thread.
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineContext context = Dispatchers.getMain();
        BuildersKt.launch(scope, context, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartScanJunkListContinuation(callback, null));
    }
}
