/*
 * Shows a consent dialog with a description text that holds two tappable links, one to the user
 * protocol and one to the privacy policy. Its agree and disagree buttons each report an analytics
 * event, pass true or false to the stored callback, and dismiss the dialog. The constructor sets
 * the layout before wiring the views, so the views exist when initViews looks them up. Set the
 * callback before the user can tap a button; if it is null, the call is skipped and the dialog
 * still closes.
 */
package com.activity.tracker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseDialog;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyDialog2 extends BaseDialog {
    // Invoked with true when the user agrees, false when the user declines
    private Function1<? super Boolean, Unit> callback;

    /**
     * Tracks the agree event, then hands Boolean.TRUE to the callback before dismissing, so the
     * callback runs while the dialog is still showing.
     */
    private static final void onAgreeClicked(PrivacyDialog2 dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
        Function1<Boolean, Unit> callback = dialog.getCallback();
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
        dialog.dismiss();
    }

    /**
     * Mirrors onAgreeClicked with its own tracked event and Boolean.FALSE; with no callback set,
     * the decline is tracked and the dialog closes, but nothing else is told.
     */
    private static final void onDisagreeClicked(PrivacyDialog2 dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
        Function1<Boolean, Unit> callback = dialog.getCallback();
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
        dialog.dismiss();
    }

    public PrivacyDialog2(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The content view must be set before initViews, because findViewById only finds views
        // from this layout after it has been inflated.
        setContentView(2131492927);
        initViews();
    }

    /**
     * The cast narrows the stored wildcard type for callers; it is unchecked, but passing a
     * Boolean suits any function that accepts a supertype of Boolean.
     */
    public final Function1<Boolean, Unit> getCallback() {
        return (Function1<Boolean, Unit>) this.callback;
    }

    public final void setCallback(Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
    }

    private final void initViews() {
        // Back presses and outside touches cannot close the dialog, which leaves the two buttons
        // as the way out.
        setCancelable(false);
        // Records a display event once for each dialog constructed.
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null);
        // Description text with two clickable links
        SpanUtils utils = SpanUtils.with((TextView) findViewById(R.id.tv_desc));
        // SpanUtils styles the piece appended most recently, so each setForegroundColor and
        // setClickSpan must follow its own append; plain pieces share one color and link pieces
        // another.
        utils.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        utils.setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(2131034148));
        utils.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        utils.setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(2131034141));
        // The second piece opens the user protocol when tapped.
        utils.setClickSpan(new UserClickSpan());
        utils.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        utils.setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(2131034148));
        utils.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        utils.setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(2131034141));
        // The fourth piece opens the privacy policy when tapped.
        utils.setClickSpan(new UserDetailClickSpan());
        utils.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        utils.setForegroundColor(com.blankj.utilcode.util.ColorUtils.getColor(2131034148));
        // create builds the styled text and applies it to the text view; until it runs, tv_desc
        // keeps its previous text.
        utils.create();
        ((TextView) findViewById(R.id.agree)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyDialog2.onAgreeClicked(PrivacyDialog2.this, view);
            }
        });
        ((TextView) findViewById(R.id.disagree)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyDialog2.onDisagreeClicked(PrivacyDialog2.this, view);
            }
        });
    }
}
