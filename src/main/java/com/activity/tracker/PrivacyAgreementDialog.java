/*
 * Shows a non-cancelable consent dialog that fills its title, detail and description text, then
 * sends the user's answer to an optional Boolean listener. The agree button reports true and
 * dismisses at once. The disagree button instead launches a coroutine on the main dispatcher that
 * opens a PrivacyDialog2, and that dialog's callback reports true or false and then dismisses this
 * one. Both outcome paths read the shared consentListener field, so setConsentListener should be
 * called before the user can tap a button.
 */
package com.activity.tracker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.ixverex.base.utils.AppUtils;
import com.ixverex.base.view.textview.MediumTextView;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseDialog;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PrivacyAgreementDialog extends BaseDialog {
    /**
     * Null until setConsentListener runs; each reader checks for null, so a dialog without a
     * listener still closes but reports nothing.
     */
    private Function1<? super Boolean, Unit> consentListener;

    /**
     * Builds the whole view in the constructor, so the dialog is ready to show as soon as it is
     * constructed; the context must be non-null.
     */
    public PrivacyAgreementDialog(Context context) {
        super(context);

        Intrinsics.checkNotNull(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.setContentView(2131492930);
        this.initView();
    }

    private final void initView() {
        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdTracker.trackEvent(eventName, null, null, null, null);
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdTracker.trackEvent(text);
        // With cancel disabled, the back key cannot close the dialog, so the agree and disagree
        // buttons are how the user leaves it.
        this.setCancelable(false);
        String appName = AppUtils.getAppName(this.getContext(), this.getContext().getPackageName());
        MediumTextView titleView = (MediumTextView)this.findViewById(R.id.tv_title);
        // The title is a fixed prefix joined to the app name looked up for this package.
        text = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), appName);
        titleView.setText((CharSequence)text);
        // count may be null; because threshold is an int, count != threshold unboxes count and
        // compares values. Example: null, or any count other than BATTERY, selects the first
        // detail text; only a count equal to BATTERY selects the second.
        Integer count = AppVariant.getVariant();
        int threshold = AppVariant.BATTERY;
        // The detail text differs when the stored count equals the threshold
        if (count == null || count != threshold) {
            SpanUtils detailSpan = SpanUtils.with((TextView)this.findViewById(R.id.tv_detail));
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
            detailSpan.append((CharSequence)text).create();
        } else {
            SpanUtils detailSpan = SpanUtils.with((TextView)this.findViewById(R.id.tv_detail));
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
            detailSpan.append((CharSequence)text).create();
        }

        // The description is four appended segments that alternate between two colors; the second
        // and fourth also get click spans that call RouteNavigator.
        SpanUtils descSpan = SpanUtils.with((TextView)this.findViewById(R.id.tv_desc));
        text = StringDecoder.decode(new byte[]{}, new byte[]{});
        descSpan.append((CharSequence)text).setForegroundColor(ColorUtils.getColor(2131034148));
        text = StringDecoder.decode(new byte[]{}, new byte[]{});
        descSpan.append((CharSequence)text).setForegroundColor(ColorUtils.getColor(2131034141)).setClickSpan(new UserAgreementSpan());
        text = StringDecoder.decode(new byte[]{}, new byte[]{});
        descSpan.append((CharSequence)text).setForegroundColor(ColorUtils.getColor(2131034148));
        text = StringDecoder.decode(new byte[]{}, new byte[]{});
        descSpan.append((CharSequence)text).setForegroundColor(ColorUtils.getColor(2131034141)).setClickSpan(new PrivacyPolicySpan());
        // create() applies the accumulated segments to tv_desc; the appends above only build the
        // span.
        descSpan.create();

        // Captured by both click lambdas, which pass it on to the static handlers.
        PrivacyAgreementDialog dialog = this;
        ((TextView)this.findViewById(R.id.agree)).setOnClickListener(view -> onAgreeClick(dialog, view));
        ((TextView)this.findViewById(R.id.disagree)).setOnClickListener(view -> onDisagreeClick(dialog, view));
    }

    /**
     * Logs an agree event, reports true to the listener if one is set, then dismisses, so the
     * listener runs while the dialog is still showing.
     */
    private static final void onAgreeClick(PrivacyAgreementDialog dialog,View it) {
        Intrinsics.checkNotNull(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                String eventValue = StringDecoder.decode(new byte[]{}, new byte[]{});
                AdTracker.trackEvent(eventName, null, eventValue, null, null);
                Function1<Boolean, Unit> listener = dialog.getConsentListener();
                if (listener != null) {
                    listener.invoke(Boolean.TRUE);
                }
                dialog.dismiss();
    }

    /**
     * Static entry used by the coroutine; it only forwards to the instance method.
     */
    public static final void showConfirmDialog(final PrivacyAgreementDialog dialog) {
        dialog.showConfirmDialogInternal();
    }

    /**
     * Opens PrivacyDialog2 and lets its answer decide what the listener receives; this dialog
     * stays open until that answer arrives.
     */
    private final void showConfirmDialogInternal() {
        final class ResultCallback extends Lambda
                implements Function1 {
            /**
             * Either answer goes to the listener unchanged, and then this dialog is dismissed.
             * Example: agreeing in the second dialog sends true, and the other choice sends false.
             */
            public final void onResult(boolean consent) {
                if (consent) {
                    PrivacyAgreementDialog outer = PrivacyAgreementDialog.this;
                    Function1<Boolean, Unit> listener = outer.getConsentListener();
                    if (listener != null) {
                        listener.invoke(Boolean.TRUE);
                    }

                    outer = PrivacyAgreementDialog.this;
                    outer.dismiss();
                } else {
                    PrivacyAgreementDialog outer = PrivacyAgreementDialog.this;
                    Function1<Boolean, Unit> listener = outer.getConsentListener();
                    if (listener != null) {
                        listener.invoke(Boolean.FALSE);
                    }

                    outer = PrivacyAgreementDialog.this;
                    outer.dismiss();
                }

            }

            /**
             * Generic callers reach onResult through this invoke; the cast unboxes the value, so a
             * null argument throws NullPointerException.
             */
            @Override
            public Object invoke(Object value) {
                this.onResult((Boolean)value);
                return Unit.INSTANCE;
            }

            /**
             * Arity 1 matches the single Boolean argument of Function1.
             */
            ResultCallback() {
                super(1);
            }
        }

        final Context ctx = PrivacyAgreementDialog.this.getContext();
        Intrinsics.checkNotNullParameter(ctx, StringDecoder.decode(new byte[]{}, new byte[]{}));

        PrivacyDialog2 privacyDialog = new PrivacyDialog2(ctx);
        ResultCallback callback = new ResultCallback();
        // This callback is the only link from PrivacyDialog2's answer back to this dialog's
        // listener and its dismissal.
        privacyDialog.setCallback(callback);
        privacyDialog.show();
    }

    /**
     * Logs a disagree event but does not dismiss; the dismissal happens later, in the
     * ResultCallback of the second dialog.
     */
    private static final void onDisagreeClick(PrivacyAgreementDialog dialog,View it) {
        Intrinsics.checkNotNull(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                String eventValue = StringDecoder.decode(new byte[]{}, new byte[]{});
                AdTracker.trackEvent(eventName, null, eventValue, null, null);
        // A one-step coroutine body: it never suspends, so label stays 0 and invokeSuspend goes
        // straight to showConfirmDialog.
        @DebugMetadata(
                c = "com.ixverex.wifi_fast.module.privacy.PrivacyAgreementDialog$initView$4$1",
                f = "PrivacyAgreementDialog.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class ConfirmDialogCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            int label;

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // A resume with a label other than 0 is an invalid state and throws, because the
                // body has no suspension point to return to.
                if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Rethrows if the coroutine is resumed with a failure result instead of
                    // running the body.
                    ResultKt.throwOnFailure(result);
                    showConfirmDialog(dialog);
                    return Unit.INSTANCE;
                }
            }

            // The body reads dialog from the enclosing method, where it was captured when the
            // class was declared.
            ConfirmDialogCoroutine(PrivacyAgreementDialog dialog, Continuation<? super ConfirmDialogCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            // Each launch gets a fresh instance bound to its completion, so the label state is not
            // shared between runs.
            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Continuation continuation = new ConfirmDialogCoroutine(dialog, (Continuation) completion);
                return (Continuation<Unit>) continuation;
            }

            // Called by the launcher: it creates a bound instance, then runs its body with Unit as
            // the initial result.
            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((ConfirmDialogCoroutine) (Object) this.create(scope, completion))
                        .invokeSuspend(Unit.INSTANCE);
            }
        }

        // Created with a null completion; launch calls create to get the instance that actually
        // runs.
        ConfirmDialogCoroutine coroutine = new ConfirmDialogCoroutine(dialog,null);

        // Runs in GlobalScope on the main dispatcher, so the second dialog is shown on the UI
        // thread, dispatched instead of run inline in the click handler.
        BuildersKt.launch(GlobalScope.INSTANCE,
                Dispatchers.getMain(), CoroutineStart.DEFAULT, coroutine);
    }

    /**
     * Replaces any earlier listener; passing null stops both outcome paths from reporting.
     */
    public final void setConsentListener(Function1<? super Boolean, Unit> listener) {
        this.consentListener = listener;
    }

    /**
     * Returns the field cast to Function1<Boolean, Unit>, or null when no listener is set.
     */
    public final Function1<Boolean, Unit> getConsentListener() {
        return (Function1)this.consentListener;
    }
}
