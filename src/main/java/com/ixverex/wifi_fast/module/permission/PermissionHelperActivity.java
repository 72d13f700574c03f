/*
 * Shows a narrow window pinned to the top of the screen with a title and a message passed in as
 * intent extras, and closes it either three seconds after creation or on the first touch outside
 * it. Callers launch it through startPermissionHelperActivity or Companion.start, which put both
 * strings into the intent under the same two keys that onCreate reads back. config sizes the
 * window and sets the touch flags that dispatchTouchEvent depends on. Every close goes through the
 * overridden finish, so the fade transition is applied whichever way the window closes.
 */
package com.ixverex.wifi_fast.module.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.activity.tracker.HandlerUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelperActivity extends AppCompatActivity {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final Companion Companion = new Companion(null);
    /**
     * Extra keys written by Companion.start and read by onCreate; the writer and the reader must
     * use the same constants or the text never appears.
     */
    private static final String EXTRA_MESSAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each argument is checked with Intrinsics, which throws on null before any intent is
         * built.
         */
        public final void start(Context context, String title, String messageBody) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(messageBody, StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.startActivity(new Intent(context, PermissionHelperActivity.class).putExtra(PermissionHelperActivity.EXTRA_TITLE, title).putExtra(PermissionHelperActivity.EXTRA_MESSAGE, messageBody));
        }

        /**
         * Used only by the static Companion field initializer, which passes null; it simply
         * delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * The window hugs the top edge; setLayout makes it the screen width minus the dp_16 dimension,
     * so a 1080 px screen with a 48 px dimension gives a 1032 px-wide window whose height wraps
     * its content.
     */
    private final void config() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.TOP;
        attributes.width = ScreenUtils.getScreenWidth();
        getWindow().setLayout((int) (ScreenUtils.getScreenWidth() - getResources().getDimension(R.dimen.dp_16)), WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setAttributes(attributes);
        // FLAG_NOT_TOUCH_MODAL: touches outside the window reach the windows behind it
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // FLAG_WATCH_OUTSIDE_TOUCH: such a touch also reaches this window as ACTION_OUTSIDE
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    @Override // android.app.Activity
    public boolean dispatchTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE arrives here only because config added FLAG_WATCH_OUTSIDE_TOUCH; the
        // event is still passed to super after finish.
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // MotionEvent.ACTION_OUTSIDE: a touch outside the window closes it
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            finish();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override // android.app.Activity
    public void finish() {
        // Both the outside-touch path and the delayed dismissActivity end up here, so the fade
        // pair is applied on every close.
        super.finish();
        overridePendingTransition(R.anim.helper_fade_in, R.anim.helper_fade_out);
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPrefs.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The content view must be set before config and before the findViewById calls below,
        // which would otherwise return null and throw.
        setContentView(2131493114);
        config();
        // The title is applied only when a message extra exists; without a title extra the title
        // view is set to null text.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_MESSAGE)) {
            View findViewById = findViewById(com.kwad.sdk.R.id.text2);
            if (findViewById == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ((TextView) findViewById).setText(getIntent().getStringExtra(EXTRA_MESSAGE));
            View findViewById2 = findViewById(R.id.title);
            if (findViewById2 == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ((TextView) findViewById2).setText(getIntent().getStringExtra(EXTRA_TITLE));
        }
        // The helper closes itself after three seconds
        HandlerUtils.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Runs on the handler three seconds after onCreate, even if the window was already
                // closed by a touch.
                PermissionHelperActivity.dismissActivity(PermissionHelperActivity.this);
            }
        }, 3000L);
    }

    private static final void dismissActivity(PermissionHelperActivity permissionHelperActivity) {
        Intrinsics.checkNotNullParameter(permissionHelperActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        permissionHelperActivity.finish();
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        AppPrefs.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry point for Java callers; it forwards unchanged to Companion.start.
     */
    public static final void startPermissionHelperActivity(Context context, String title, String messageBody) {
        Companion.start(context, title, messageBody);
    }

    public void _$_clearFindViewByIdCache() {
    }
}
