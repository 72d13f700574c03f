package com.activity.tracker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R$id;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseDialog;

public final class PrivacyDialog extends BaseDialog {
    private BooleanCallback<? super Boolean, UnitValue> callback;

    public PrivacyDialog(Context context) {
        NullCheckUtils.checkParameterIsNotNull(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super(context);
        setContentView(2131492899);
        setupViews();
    }

    public final void setCallback(BooleanCallback<? super Boolean, UnitValue> booleanCallback) {
        this.callback = booleanCallback;
    }

    private static final void onAgreeClicked(PrivacyDialog dialog, View view) {
        NullCheckUtils.checkParameterIsNotNull(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BooleanCallback<Boolean, UnitValue> callback = dialog.getCallback();
        if (callback != null) {
            callback.invoke(true);
        }
        ThrottleTimer.setPausedState(false);
        dialog.dismiss();
    }

    private static final void onDisagreeClicked(PrivacyDialog dialog, View view) {
        NullCheckUtils.checkParameterIsNotNull(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BooleanCallback<Boolean, UnitValue> callback = dialog.getCallback();
        if (callback != null) {
            callback.invoke(false);
        }
        com.blankj.utilcode.util.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL();
    }

    private final void setupViews() {
        // 20 is the default-argument mask for the omitted parameters
        AdTracker.track$default(StringDecoder.decode(new byte[]{}, new byte[]{}), "", null,
                StringDecoder.decode(new byte[]{}, new byte[]{}), null, 20, null);
        setCancelable(false);
        PrivacyDialog dialog = this;
        ((TextView) findViewById(R$id.agree)).setOnClickListener(view -> onAgreeClicked(dialog, view));
        ((TextView) findViewById(R$id.disagree)).setOnClickListener(view -> onDisagreeClicked(dialog, view));
    }

    @SuppressWarnings("unchecked")
    public final BooleanCallback<Boolean, UnitValue> getCallback() {
        return (BooleanCallback<Boolean, UnitValue>) this.callback;
    }
}
