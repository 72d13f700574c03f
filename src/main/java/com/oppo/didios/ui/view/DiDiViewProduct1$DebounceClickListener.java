/*
 * Handles a tap on the countdown button. It disables the tapped view, stops the owning view's
 * countdown and records an event. It then flags that a video ad should follow, logs through
 * track(), starts the activity's inner action and puts back the plain button label. Last, it posts
 * a runnable on the same view after delayMillis.
 */
package com.oppo.didios.ui.view;

import android.view.View;

import com.activity.tracker.StatusResolver;
import com.oppo.didios.databinding.ViewDidiNewP1Binding;
import com.oppo.didios.ui.base.DiDiBaseActivity;
import com.ixverex.base.utils.TimePulse;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.StringDecoder;

public final class DiDiViewProduct1$DebounceClickListener implements View.OnClickListener {
    final View view;
    final long delayMillis;
    final DiDiViewProduct1 product;
    final String label;

    @Override
    public final void onClick(View view) {
        View v = this.view;
        // Disabling the view first makes further taps do nothing until the view is clickable
        // again, so one burst of taps reaches gotoInnerAction once.
        v.setClickable(false);
        TimePulse pulse = this.product.timePulse;
        if (pulse != null) {
            // timePulse is the countdown created in showNormalLayout, and its finish callback runs
            // the same steps as this click. It is null only before that layout has been shown.
            pulse.stop();
        }
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StatusResolver.getStatusLabel(this.product.mAdType),
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        this.product.toShowVideoAd = true;
        this.product.track();
        DiDiBaseActivity activity = this.product.mDiActivity;
        if (activity != null) {
            activity.gotoInnerAction();
        }
        ViewDidiNewP1Binding b = this.product.binding;
        // The tick callback writes the label plus a counter suffix onto this button, so the stored
        // label is written back here without it.
        b.didiTvBtn.setText(this.label);
        View v2 = this.view;
        // The delay is the debounce window; the owning view passes 1000 ms. The runnable is given
        // the same view that was disabled above.
        v2.postDelayed(new DiDiViewProduct1$DebounceClickListener$ReEnableRunnable(v2), this.delayMillis);
    }

    public DiDiViewProduct1$DebounceClickListener(View view, long delayMillis, DiDiViewProduct1 product, String label) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.product = product;
        this.label = label;
    }
}
