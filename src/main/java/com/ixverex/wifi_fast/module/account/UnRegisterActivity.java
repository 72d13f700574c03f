/*
 * A single-button screen. A tap on viewConfirm first writes false through ThrottleTimer.setMuted
 * and then finishes every open activity of the app. It extends AppCompatActivity directly, so it
 * gets no ARouter injection.
 */
package com.ixverex.wifi_fast.module.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.activity.tracker.ThrottleTimer;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixverex.wifi_fast.databinding.ActivityUnregisterBinding;

/**
 * Cancel-account screen of the Mine tab. Confirming withdraws the privacy agreement (the flag the launch
 * screen records) and closes the app's screens, so the next start asks for consent again.
 */
public final class UnRegisterActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUnregisterBinding binding = ActivityUnregisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.viewConfirm.setOnClickListener(v -> {
            // Written before the activities are closed, so the value is stored even though this
            // screen is finished by the next call.
            ThrottleTimer.setMuted(false);
            // Finishes this screen as well as every other one, so no code should follow it.
            ActivityUtils.finishAllActivities();
        });
    }
}
