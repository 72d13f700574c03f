/*
 * Inflates a settings screen, then wires its rows to open the about, account cancellation and
 * feedback screens and the user protocol and privacy policy pages. Wiring happens in handleClick,
 * called from onViewCreated because every lookup goes through getView(). Taps on the title are
 * counted in clickCount to open a debug screen, and in debug builds a debug-info row is shown.
 */
package com.ixverex.wifi_fast.module.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixverex.base.utils.AppConfig;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.account.UnRegisterActivity;
import com.ixverex.wifi_fast.module.debug.TestDebugActivity;
import com.ixverex.wifi_fast.module.mine.sub.aboutus.activity.AboutUsActivity;
import com.ixverex.wifi_fast.module.mine.sub.feedback.FeedBackActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MineFragment extends Fragment {
    /**
     * Kept for the life of this fragment instance and set back to zero each time the debug screen
     * opens.
     */
    private int clickCount;

    /**
     * Call only once the view exists: with no view, each lookup yields null and the
     * setOnClickListener call on it throws NullPointerException.
     */
    private final void handleClick() {
        ((RelativeLayout) (getView() == null ? null : getView().findViewById(R.id.rl_about_us))).setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(new Intent(getActivity(), AboutUsActivity.class));
        });
        ((RelativeLayout) (getView() == null ? null : getView().findViewById(R.id.rly_user_protocol))).setOnClickListener(v -> RouteNavigator.INSTANCE.openUserProtocol());
        ((RelativeLayout) (getView() == null ? null : getView().findViewById(R.id.rly_privacy_policy))).setOnClickListener(v -> RouteNavigator.INSTANCE.openPrivacyPolicy());
        ((RelativeLayout) (getView() == null ? null : getView().findViewById(R.id.rl_cancel))).setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(new Intent(getActivity(), UnRegisterActivity.class));
        });
        ((RelativeLayout) (getView() == null ? null : getView().findViewById(R.id.rly_user_feedback))).setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(new Intent(getActivity(), FeedBackActivity.class));
        });
        // Tapping the title more than ten times opens the debug screen
        ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_title))).setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The increment comes before the test, so the 11th tap opens the debug screen; after
            // the reset, another 11 taps are needed.
            if (++clickCount > 10) {
                clickCount = 0;
                startActivity(new Intent(getActivity(), TestDebugActivity.class));
            }
        });
        // The debug-info row is made visible only when AppConfig reports a debug build; otherwise
        // its visibility is left as inflated.
        if (AppConfig.isDebug()) {
            View view = getView();
            RelativeLayout relativeLayout = (RelativeLayout) (view == null ? null : view.findViewById(R.id.activity_setting_debug_info));
            relativeLayout.setVisibility(View.VISIBLE);
            relativeLayout.setOnClickListener(v -> {
            });
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(2131492940, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onViewCreated(view, bundle);
        // getView() returns the new view by now, which the lookups in handleClick depend on.
        handleClick();
    }

    public void _$_clearFindViewByIdCache() {
    }
}
