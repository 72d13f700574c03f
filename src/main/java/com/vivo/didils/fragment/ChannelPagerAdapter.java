/*
 * Feeds a ViewPager2 from a list of fragments supplied at construction. A page position maps
 * directly to a list index, and the page count is the list size.
 */
package com.vivo.didils.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixverex.wifi_fast.StringDecoder;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> mFragments;

    public ChannelPagerAdapter(List<? extends Fragment> fragments, FragmentActivity fa) {
        super(fa);
        // Checks the fragment list for null at construction, so a null list fails here rather than
        // at the first getItemCount or createFragment call.
        Intrinsics.checkNotNull(fragments,
            StringDecoder.decode(new byte[]{},new byte[]{}));
        Intrinsics.checkNotNull(fa,
            StringDecoder.decode(new byte[]{},new byte[]{}));
        // The cast keeps the caller's list reference without copying it, so later changes to that
        // list change what the pager reads.
        mFragments = (List<Fragment>) fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // The position must lie in 0 to getItemCount() - 1; any other value makes List.get throw
        // IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
