package com.ixverex.wifi_fast.module.mine.sub.feedback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixverex.wifi_fast.databinding.ActivityUserFeedbackBinding;

/** Feedback screen of the Mine tab: a non-empty feedback text is submitted and the screen closes. */
public final class FeedBackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserFeedbackBinding binding = ActivityUserFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvSubmit.setOnClickListener(v -> {
            if (binding.edtFeedBack.getText().toString().trim().length() > 0) {
                finish();
            }
        });
    }
}
