package com.vivo.didils.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.vivo.didils.databinding.ActivityDidilsBinding;
import com.vivo.didils.view.LockScreenLayout;

import org.json.JSONObject;

/** Lock screen, style 1 (clock, date, ad), shown over the keyguard; swiping it away closes it. */
public final class DiDiLSActivity extends AppCompatActivity implements LockScreenLayout.LockerScreenViewHandler {
    private ActivityDidilsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        binding = ActivityDidilsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.container2.setHanlder(this);
    }

    @Override
    protected void onDestroy() {
        binding.didiViewStyle.release();
        super.onDestroy();
    }

    @Override
    public void lockerScreenExit() {
        finish();
    }

    @Override
    public void uploadEvent(String key, JSONObject jsonObject) {
    }

    @Override
    public void gotoLockScreenSetting() {
    }

    @Override
    public void slideLockScreenOutFromLeft() {
    }

    @Override
    public void slideLockScreenOutFromRight() {
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }
}
