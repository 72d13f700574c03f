/*
 * Supplies the junk-clean screen with its default list of junk groups and passes the user's ignore
 * choices on to the shared JunkItemCache.instance. getDefaultJunkGroupList reads three labels from
 * string resources through the lazily held Application, wraps each in a NavItem and posts the list
 * to junkData for observers. The two ignore methods keep no state in the view model; they forward
 * straight to the cache.
 */
package com.ixverex.wifi_fast.module.junkclean.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;
import com.activity.tracker.NavItem;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.junkclean.JunkItemCache;

import java.util.ArrayList;
import java.util.List;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class JunkCleanViewModel extends AndroidViewModel {
    /**
     * Resolved on the first getContext call and reused after that; it always yields the
     * Application given to the constructor.
     */
    private final Lazy contextLazy;
    private MutableLiveData<List<NavItem>> junkData;

    public JunkCleanViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.contextLazy = LazyKt.lazy(new JunkCleanViewModel$contextLambda(application));
        this.junkData = new MutableLiveData<List<NavItem>>();
    }

    private final Application getContext() {
        return (Application)this.contextLazy.getValue();
    }

    /**
     * Safe to call off the main thread because the list is delivered with postValue; if it is
     * called several times before the main thread runs, observers get only the latest list.
     */
    public final void getDefaultJunkGroupList() {
        final List<NavItem> list = new ArrayList<NavItem>();
        // 896 marks the last three arguments as defaults
        final String resString = this.getContext().getResources().getString(R.string.junk_group_1);
        Intrinsics.checkNotNullExpressionValue(resString, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each group gets its own pair of leading numbers; only the third group passes false as
        // the fourth argument.
        list.add(new NavItem(1, 4, resString, true, "", true, true, null, null, null, 896, null));
        final String resString_1 = this.getContext().getResources().getString(R.string.junk_group_2);
        Intrinsics.checkNotNullExpressionValue(resString_1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(new NavItem(2, 1, resString_1, true, "", true, true, null, null, null, 896, null));
        final String resString_2 = this.getContext().getResources().getString(R.string.junk_group_3);
        Intrinsics.checkNotNullExpressionValue(resString_2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(new NavItem(3, 2, resString_2, false, "", true, true, null, null, null, 896, null));
        this.junkData.postValue(list);
    }

    public final MutableLiveData<List<NavItem>> getJunkData() {
        return this.junkData;
    }

    /**
     * The change is made on the shared cache instance, so every other reader of
     * JunkItemCache.instance sees it.
     */
    public final void ignoreJunkFile(final int id, final boolean ignore) {
        JunkItemCache.instance.setPendingSelectedByType(id, ignore);
    }

    public final void ignoreJunkType(final int type, final boolean ignore) {
        JunkItemCache.instance.setSelectedByType(type, ignore);
    }

    /**
     * Observers already attached to the old LiveData get no later posts, because
     * getDefaultJunkGroupList posts to whatever instance this field holds.
     */
    public final void setJunkData(final MutableLiveData<List<NavItem>> junkData) {
        Intrinsics.checkNotNullParameter(junkData, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.junkData = junkData;
    }
}
