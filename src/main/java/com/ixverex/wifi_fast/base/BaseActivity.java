/*
 * Gives every screen that extends it ARouter field injection during onCreate, with no other
 * behaviour.
 */
package com.ixverex.wifi_fast.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/** Screen base: an AppCompat activity whose @Autowired fields are filled from its intent by ARouter. */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so a subclass that calls super first can read its @Autowired
        // fields on its very next line.
        ARouter.getInstance().inject(this);
    }

    public void _$_clearFindViewByIdCache() {
    }
}
