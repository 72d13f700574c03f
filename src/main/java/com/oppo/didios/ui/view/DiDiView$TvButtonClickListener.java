package com.oppo.didios.ui.view;

import android.view.View;

import com.activity.tracker.StatusResolver;
import com.oppo.didios.ui.base.DiDiBaseActivity;
import com.ixverex.base.utils.TimePulse;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.StringDecoder;

public final class DiDiView$TvButtonClickListener implements View.OnClickListener {
    final View view$inlined;
    final long delay$inlined;
    final DiDiView this$0;
    final String strResolveStatus$inlined;

    public DiDiView$TvButtonClickListener(View view, long j, DiDiView diDiView, String str) {
        this.view$inlined = view;
        this.delay$inlined = j;
        this.this$0 = diDiView;
        this.strResolveStatus$inlined = str;
    }

    @Override
    public final void onClick(View view) {
        this.view$inlined.setClickable(false);
        TimePulse timePulse = this.this$0.timePulse;
        if (timePulse != null) {
            timePulse.stop();
        }
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(this.this$0.mAdType), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        this.this$0.toShowVideoAd = true;
        this.this$0.track();
        DiDiBaseActivity diDiBaseActivity = this.this$0.mDiActivity;
        if (diDiBaseActivity != null) {
            diDiBaseActivity.gotoInnerAction();
        }
        this.this$0.binding.didiTvBtn.setText(this.strResolveStatus$inlined);
        // Re-enables the button after the delay
        View button = this.view$inlined;
        button.postDelayed(new DiDiView$TvButtonClickListener$ResetRunnable(button), this.delay$inlined);
    }
}
