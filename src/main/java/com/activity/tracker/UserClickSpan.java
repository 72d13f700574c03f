/*
 * Clickable span that opens the user protocol screen through RouteNavigator when tapped;
 * PrivacyDialog2 attaches it to the first link in its description.
 */
package com.activity.tracker;

import android.text.style.ClickableSpan;
import android.view.View;

import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class UserClickSpan extends ClickableSpan {
    UserClickSpan() {
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        RouteNavigator.INSTANCE.openUserProtocol();
    }
}
