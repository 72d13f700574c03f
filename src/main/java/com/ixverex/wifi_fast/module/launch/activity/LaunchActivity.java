package com.ixverex.wifi_fast.module.launch.activity;

import android.content.Intent;
import android.os.Bundle;

import com.activity.tracker.LaunchController;
import com.activity.tracker.PrivacyAgreementDialog;
import com.activity.tracker.ShortcutHelper;
import com.activity.tracker.ThrottleTimer;
import kotlin.Unit;
import com.ixverex.wifi_fast.base.BaseActivity;
import com.ixverex.wifi_fast.base.BaseTabActivity;
import com.ixverex.wifi_fast.databinding.ActivityLaunchBinding;
import com.ixverex.wifi_fast.module.app.ConsentStartup;

/** Launcher screen: privacy consent on first run, remote switch, splash ad, then the tab screen. */
public final class LaunchActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    private ActivityLaunchBinding binding;

    public static final class Companion {
        private Companion() {
        }

        /** True when the launch came from an outside entry (the launcher shortcut). */
        public final boolean isFromOutPage2(Intent intent) {
            return intent.getBooleanExtra(ShortcutHelper.shortcutExtraKey, false);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = ActivityLaunchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.launchAdView.setPendingAction(() -> {
            startActivity(new Intent(this, BaseTabActivity.class));
            finish();
            return Unit.INSTANCE;
        });
        // the consent is recorded through ThrottleTimer (the flag BaseApplication reads)
        if (ThrottleTimer.isDebugMode()) {
            proceed();
            return;
        }
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(this);
        dialog.setConsentListener(agreed -> {
            if (agreed) {
                ThrottleTimer.setMuted(true);
                ConsentStartup.INSTANCE.initAppComponents();
                proceed();
            } else {
                finish();
            }
            return Unit.INSTANCE;
        });
        dialog.show();
    }

    private void proceed() {
        LaunchController.instance.initUser(getApplication(), WifiSwitchCallback.instance);
        if (ThrottleTimer.isScanActive()) {
            binding.launchAdView.showAdIfReady();
        } else {
            binding.launchAdView.finishAd();
        }
    }
}
