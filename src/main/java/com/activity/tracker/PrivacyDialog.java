/*
 * Shows a consent dialog that cannot be cancelled and has agree and disagree buttons. Construction
 * inflates the layout, logs a tracking event and wires both buttons; the owner then registers a
 * Boolean callback through setCallback. Each button fires that callback before its own follow-up:
 * agreeing clears the paused state in ThrottleTimer and closes the dialog, while disagreeing exits
 * the whole app.
 */
package com.activity.tracker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseDialog;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyDialog extends BaseDialog {
    /**
     * Optional; when unset, both buttons skip the notification but still run their follow-up
     * action.
     */
    private Function1<? super Boolean, Unit> callback;

    public PrivacyDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        setContentView(2131492899);
        setupViews();
    }

    public final void setCallback(Function1<? super Boolean, Unit> booleanCallback) {
        this.callback = booleanCallback;
    }

    private static final void onAgreeClicked(PrivacyDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Function1<Boolean, Unit> callback = dialog.getCallback();
        if (callback != null) {
            callback.invoke(true);
        }
        // The pause is lifted only on agreement; disagreement leaves ThrottleTimer untouched and
        // ends the process instead.
        ThrottleTimer.setPausedState(false);
        dialog.dismiss();
    }

    private static final void onDisagreeClicked(PrivacyDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Function1<Boolean, Unit> callback = dialog.getCallback();
        if (callback != null) {
            callback.invoke(false);
        }
        // Exits rather than dismissing, so declining never leaves the app running past the dialog.
        com.blankj.utilcode.util.AppUtils.exitApp();
    }

    private final void setupViews() {
        // 20 is the default-argument mask for the omitted parameters
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), "", null,
                StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // With cancel disabled, the back key and outside taps cannot close the dialog; only the
        // two buttons can.
        setCancelable(false);
        PrivacyDialog dialog = this;
        ((TextView) findViewById(R.id.agree)).setOnClickListener(view -> onAgreeClicked(dialog, view));
        ((TextView) findViewById(R.id.disagree)).setOnClickListener(view -> onDisagreeClicked(dialog, view));
    }

    @SuppressWarnings("unchecked")
    public final Function1<Boolean, Unit> getCallback() {
        // The cast only changes the generic view so a Boolean can be passed; erasure means it adds
        // no runtime check.
        return (Function1<Boolean, Unit>) this.callback;
    }
}
