/*
 * Checks the debug screen's password gate. A wrong password leaves btn_jump_demo not visible. The
 * right one makes it visible, together with info text that contains the app's version name.
 */
package com.ixverex.wifi_fast.module.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TestDebugActivityTest {

    /**
     * Builds a fresh activity for each call, types the password and clicks confirm. It then
     * advances two seconds so any delayed reaction to the click has run before the caller looks at
     * the views.
     */
    private static TestDebugActivity confirm(String password) {
        TestDebugActivity activity = Robolectric.buildActivity(TestDebugActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        activity.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void rightPasswordShowsInfoWrongOneDoesNot() {
        TestDebugActivity wrong = confirm("not-the-password");
        // Either INVISIBLE or GONE passes; only VISIBLE counts as the gate being open.
        assertNotEquals(View.VISIBLE, wrong.findViewById(R.id.btn_jump_demo).getVisibility());

        // the password is one of the hidden strings: the same decode call the screen checks against
        TestDebugActivity right = confirm(StringDecoder.decode(new byte[]{}, new byte[]{}));
        assertEquals(View.VISIBLE, right.findViewById(R.id.btn_jump_demo).getVisibility());
        String info = ((TextView) right.findViewById(R.id.tv_test)).getText().toString();
        assertTrue(info.contains(AppUtils.getAppVersionName()));
    }
}
