package com.ixverex.wifi_fast.module.junkclean;

import com.common.ItemJunk;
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
import kotlinx.coroutines.IlLLLiLIlillLLLIIiiLiilLIIliILiiIiIllil;
import kotlinx.coroutines.LiLLLiLLLLlLIllIliiiLLiIiliiIIiILIlI;

public final class JunkItemCache {
    public static final JunkItemCache instance = new JunkItemCache();
    private static final CopyOnWriteArrayList<ItemJunk> pendingItems = new CopyOnWriteArrayList<>();
    private static final ConcurrentHashMap<Integer, ArrayList<ItemJunk>> itemsByType = new ConcurrentHashMap<>();

    private JunkItemCache() {
    }

    private final void groupPendingByType() {
        Iterator<ItemJunk> it = pendingItems.iterator();
        while (it.hasNext()) {
            ItemJunk next = it.next();
            ConcurrentHashMap<Integer, ArrayList<ItemJunk>> concurrentHashMap = itemsByType;
            ArrayList<ItemJunk> arrayList = concurrentHashMap.get(Integer.valueOf(next.getType()));
            if (arrayList == null) {
                ArrayList<ItemJunk> arrayList2 = new ArrayList<>();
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

    public final void setSelectedByType(int selectType, boolean selected) {
        ArrayList<ItemJunk> arrayList = itemsByType.get(Integer.valueOf(selectType));
        if (arrayList != null) {
            Iterator<ItemJunk> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().setSelected(selected);
            }
        }
    }

    public final long getTotalSizeByType(int selectType) {
        ArrayList<ItemJunk> arrayList = itemsByType.get(Integer.valueOf(selectType));
        long j = 0;
        if (arrayList != null) {
            Iterator<ItemJunk> it = arrayList.iterator();
            while (it.hasNext()) {
                j += it.next().getSize();
            }
        }
        return j;
    }

    public final long getUnselectedSizeByType(int selectType) {
        ArrayList<ItemJunk> arrayList = itemsByType.get(Integer.valueOf(selectType));
        long j = 0;
        if (arrayList != null) {
            Iterator<ItemJunk> it = arrayList.iterator();
            while (it.hasNext()) {
                ItemJunk next = it.next();
                if (!next.getIsSelected()) {
                    j += next.getSize();
                }
            }
        }
        return j;
    }

    public final List<ItemJunk> getItemsOfType(int selectType) {
        List<ItemJunk> list = itemsByType.get(Integer.valueOf(selectType));
        return list == null ? new ArrayList() : list;
    }

    public final void setPendingSelectedByType(int selectType, boolean selected) {
        Iterator<ItemJunk> it = pendingItems.iterator();
        while (it.hasNext()) {
            ItemJunk next = it.next();
            if (next.getId() == selectType) {
                next.setSelected(selected);
            }
        }
    }

    /** Starts a background scan that adds randomly sized junk entries and passes them to the callback. */
    public final void scanJunkList(Function1<? super List<ItemJunk>, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        GlobalScope scope = GlobalScope.INSTANCE;
        CoroutineContext context = LiLLLiLLLLlLIllIliiiLLiIiliiIIiILIlI.iiILLiIiLLLiILiiLlLiiLLLlIILIIIliILl();
        IlLLLiLIlillLLLIIiiLiilLIIliILiiIiIllil.iILLIlLLiLLlLiiLlliIilillillILLilLiiLLl(scope, context, null, new StartScanJunkListContinuation(callback, null), 2, null);
    }
}
