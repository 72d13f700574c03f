package com.ixverex.wifi_fast.module.mine.sub.aboutus.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.ixverex.wifi_fast.R;

/** About screen of the Mine tab: the app version under the title bar. */
public final class AboutUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((TextView) findViewById(R.id.tv_version)).setText(AppUtils.getAppVersionName());
    }
}
