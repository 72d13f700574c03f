package com.vivo.didils.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.vivo.didils.databinding.ActivityNewsFullOutsideBinding;

/** Lock screen, style 4 (news list, float ad, slide to unlock), shown over the keyguard. */
public final class DiDiLSNewsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        ActivityNewsFullOutsideBinding binding = ActivityNewsFullOutsideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.lockScreenViewStyle4.show(this);
        binding.lockScreenViewStyle4.addStatusBarHeight();
    }
}
