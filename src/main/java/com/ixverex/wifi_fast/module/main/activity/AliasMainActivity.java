/*
 * Forwards straight to LaunchActivity and closes itself.
 */
package com.ixverex.wifi_fast.module.main.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixverex.wifi_fast.module.launch.activity.LaunchActivity;

/**
 * 别名的占位 activity
 */
public final class AliasMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        overridePendingTransition(-1, -1);
        super.onCreate(bundle);
        startActivity(new Intent(this, LaunchActivity.class));
        // Calling finish() right after the launch removes this screen from the back stack, so Back
        // from the launch screen does not return to it.
        finish();
    }

    public void _$_clearFindViewByIdCache() {
    }
}
