/*
 * Handles a tap on the countdown button. It disables the button, stops the view's countdown pulse
 * and records a tracking event. It then flags the view to show a video ad, logs through track()
 * and asks the host activity for its inner action. Finally it puts back the plain label and
 * schedules the button to be re-enabled after delayMillis.
 */
package com.oppo.didios.ui.view;

import android.view.View;

import com.activity.tracker.StatusResolver;
import com.oppo.didios.ui.base.DiDiBaseActivity;
import com.ixverex.base.utils.TimePulse;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.StringDecoder;

public final class DiDiView$TvButtonClickListener implements View.OnClickListener {
    final View view;
    final long delayMillis;
    final DiDiView didiView;
    final String label;

    public DiDiView$TvButtonClickListener(View view, long delayMillis, DiDiView didiView, String label) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.didiView = didiView;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        // Disabling the button first ignores repeat taps until the delayed reset runs.
        this.view.setClickable(false);
        TimePulse timePulse = this.didiView.timePulse;
        if (timePulse != null) {
            // Stops the pulse that showNormalLayout started before it attached this listener, so
            // countdown ticks no longer rewrite the label set below.
            timePulse.stop();
        }
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(this.didiView.mAdType), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        this.didiView.toShowVideoAd = true;
        this.didiView.track();
        DiDiBaseActivity diDiBaseActivity = this.didiView.mDiActivity;
        if (diDiBaseActivity != null) {
            diDiBaseActivity.gotoInnerAction();
        }
        // Puts back the label without the countdown suffix that the tick action appends.
        this.didiView.binding.didiTvBtn.setText(this.label);
        // Re-enables the button after the delay
        View button = this.view;
        // showNormalLayout passes 1000 for delayMillis, so the button stays disabled for one
        // second after a tap.
        button.postDelayed(new DiDiView$TvButtonClickListener$ResetRunnable(button), this.delayMillis);
    }
}
