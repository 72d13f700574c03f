package com.activity.tracker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseDialog;

public final class PrivacyDialog2 extends BaseDialog {
    // Invoked with true when the user agrees, false when the user declines
    private BooleanCallback<? super Boolean, UnitValue> callback;

    private static final void onAgreeClicked(PrivacyDialog2 dialog, View view) {
        NullCheckUtils.checkNotNullParameter(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdTracker.showAd$default(StringDecoder.decode(new byte[]{}, new byte[]{}), null, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, 26, null);
        BooleanCallback<Boolean, UnitValue> callback = dialog.getCallback();
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
        dialog.dismiss();
    }

    private static final void onDisagreeClicked(PrivacyDialog2 dialog, View view) {
        NullCheckUtils.checkNotNullParameter(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdTracker.showAd$default(StringDecoder.decode(new byte[]{}, new byte[]{}), null, StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, 26, null);
        BooleanCallback<Boolean, UnitValue> callback = dialog.getCallback();
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
        dialog.dismiss();
    }

    public PrivacyDialog2(Context context) {
        super(context);
        NullCheckUtils.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        setContentView(2131492927);
        initViews();
    }

    public final BooleanCallback<Boolean, UnitValue> getCallback() {
        return (BooleanCallback<Boolean, UnitValue>) this.callback;
    }

    public final void setCallback(BooleanCallback<? super Boolean, UnitValue> callback) {
        this.callback = callback;
    }

    private final void initViews() {
        setCancelable(false);
        AdTracker.showAd$default(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null, 30, null);
        // Description text with two clickable links
        SpanUtils utils = SpanUtils.with((TextView) findViewById(R.id.tv_desc));
        utils.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        utils.IlIIIIiLILLlIILLIllILilLlILIliiILLLiIILL(com.blankj.utilcode.util.LlllIlLLLiilLlIIiILLLIillIiiIlLLlIiLL.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(2131034148));
        utils.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        utils.IlIIIIiLILLlIILLIllILilLlILIliiILLLiIILL(com.blankj.utilcode.util.LlllIlLLLiilLlIIiILLLIillIiiIlLLlIiLL.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(2131034141));
        utils.setClickSpan(new UserClickSpan());
        utils.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        utils.IlIIIIiLILLlIILLIllILilLlILIliiILLLiIILL(com.blankj.utilcode.util.LlllIlLLLiilLlIIiILLLIillIiiIlLLlIiLL.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(2131034148));
        utils.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        utils.IlIIIIiLILLlIILLIllILilLlILIliiILLLiIILL(com.blankj.utilcode.util.LlllIlLLLiilLlIIiILLLIillIiiIlLLlIiLL.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(2131034141));
        utils.setClickSpan(new UserDetailClickSpan());
        utils.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(StringDecoder.decode(new byte[]{}, new byte[]{}));
        utils.IlIIIIiLILLlIILLIllILilLlILIliiILLLiIILL(com.blankj.utilcode.util.LlllIlLLLiilLlIIiILLLIillIiiIlLLlIiLL.iIILlllLlLiIillLLllILLlilLILiiLLliiiLLL(2131034148));
        utils.IIIilLLlIiIiilliliLIiililIiLliiILlLIiIl();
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
