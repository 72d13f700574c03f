/*
 * Shows a debug screen locked by a password. The confirm button compares the typed text with a
 * decoded string, and on a match testDebug turns on the AppPrefs, Logger and EventReporter
 * switches and shows two hidden views. After 1.5 seconds it fills tv_test with four labelled
 * values: the channel from ApkChannelReader, the scan flag from ThrottleTimer, the Android ID and
 * the app version name.
 */
package com.ixverex.wifi_fast.module.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.activity.tracker.EventReporter;
import com.activity.tracker.ApkChannelReader;
import com.activity.tracker.ThrottleTimer;
import com.activity.tracker.HandlerUtils;
import com.activity.tracker.Logger;
import com.blankj.utilcode.util.AppUtils;
import com.ixverex.base.utils.DeviceInfo;
import com.ixverex.base.utils.AppPrefs;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class TestDebugActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set by its raw resource id, and every view looked up below must be in it.
        setContentView(2131492905);
        ((TextView) findViewById(R.id.tv_test)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((Button) findViewById(R.id.btn_confirm)).setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The text is read on each press, so every click checks the current input.
            String password = ((EditText) findViewById(R.id.edt_password)).getEditableText().toString();
            // areEqual compares without failing on null, and only an exact match calls testDebug.
            if (Intrinsics.areEqual(password, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                testDebug();
            }
        });
    }


    private final void testDebug() {
        AppPrefs.setEnabled(true);
        Logger.setEnabled(true);
        EventReporter.setReportingEnabled(true);
        findViewById(R.id.btn_jump_demo).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_test).setVisibility(View.VISIBLE);
        // The info text is built 1500 ms later through HandlerUtils rather than right away.
        HandlerUtils.postDelayed(() -> {
            TextView tvTest = findViewById(R.id.tv_test);
            Intrinsics.checkNotNullParameter(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String testData = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), ApkChannelReader.getChannel(this));
            String scanInfo = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), ThrottleTimer.isScanActive());
            String androidIdInfo = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getAndroidId(this));
            String extraInfo = Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionName());
            // stringPlus appends each value's string form to its label, so the scan flag shows as
            // true or false and a null value shows as "null".
            tvTest.setText(testData + scanInfo + androidIdInfo + extraInfo);
        }, 1500L);
        ((Button) findViewById(R.id.btn_jump_demo)).setOnClickListener(v -> {

        });
    }

    public void _$_clearFindViewByIdCache() {
    }
}
