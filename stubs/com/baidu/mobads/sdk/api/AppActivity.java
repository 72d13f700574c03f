package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/* Stand-in for the Baidu news/ads SDK (not served): only the members the app calls; no network.
   The SDK's landing page: a clicked news item opens here and shows its title. */
public class AppActivity extends Activity {
    static final String EXTRA_TITLE = "title";
    private static ActionBarColorTheme theme;

    public static void setActionBarColorTheme(ActionBarColorTheme colorTheme) {
        theme = colorTheme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows only the title as plain text; the theme set through setActionBarColorTheme is
        // never applied.
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        setContentView(title);
    }
}
