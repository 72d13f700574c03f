package com.ixverex.wifi_fast.module.speed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.base.BaseActivity;
import com.ixverex.wifi_fast.base.BaseNavicationBar;
import com.ixverex.wifi_fast.module.battery.BatteryFragment;
import com.ixverex.wifi_fast.module.charge.ChargeSavingFragment;
import com.ixverex.wifi_fast.module.cleanhome.CleanHomeFragment;
import com.ixverex.wifi_fast.module.cpucool.CpuCoolFragment;
import com.ixverex.wifi_fast.module.junkclean.JunkCleanFragment;
import com.ixverex.wifi_fast.module.memory.MemoryFragment;
import com.ixverex.wifi_fast.module.safecheck.fragment.SafetyCheckFragment;
import com.ixverex.wifi_fast.module.speed.fragment.SpeedTestFragment;
import com.ixverex.wifi_fast.module.speedup.fragment.SpeedUpFragment;

/** Hosts one tool page, chosen by its route type, under a title bar. */
public final class SecondPageActivity extends BaseActivity {
    public static final String KEY_TYPE = "page_type";
    public static final String KEY_TITLE = "page_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_page);
        ((BaseNavicationBar) findViewById(R.id.nav_bar)).setTitle(getIntent().getStringExtra(KEY_TITLE));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, createFragment(getIntent().getIntExtra(KEY_TYPE, 0)))
                    .commit();
        }
    }

    private static Fragment createFragment(int type) {
        switch (type) {
            case 1:
                return SafetyCheckFragment.Companion.newInstance();
            case 2:
                return SpeedUpFragment.Companion.newInstance(false);
            case 3:
                return MemoryFragment.Companion.newInstance();
            case 4:
                return JunkCleanFragment.Companion.newInstance();
            case 5:
                return BatteryFragment.Companion.newInstance();
            case 6:
                return CpuCoolFragment.Companion.newInstance();
            case 7:
                return new CleanHomeFragment();
            case 8:
                return ChargeSavingFragment.Companion.newInstance(false);
            default:
                return SpeedTestFragment.Companion.newInstance();
        }
    }

    /** Colours the title bar (the safety check turns it with its result). */
    public void changeActionBar(int color) {
        findViewById(R.id.nav_bar).setBackgroundColor(color);
    }
}
