/*
 * Builds its WebView in code and places it in the layout's superLayout. The intent's address is
 * loaded once, the bar title follows the page, back steps through the page history first, and the
 * WebView is destroyed together with the screen.
 */
package com.ixverex.wifi_fast.base;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.databinding.ActivityWebViewBinding;

/** A web page screen: loads the address given in the intent and shows the page title in the bar. */
public class BaseWebViewActivity extends BaseActivity {
    // The extra name callers put the address under (hidden in the first commit, like the callers' own)
    public static final String KEY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created in onCreate, so it is null only if onCreate never finished; the null checks below
     * cover that case.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebViewBinding binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        webView = new WebView(this);
        // JavaScript is turned on for every page this screen loads.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called each time a page reports its title, so the bar shows the title of the
                // latest page.
                binding.navBar.setTitle(title);
            }
        });
        binding.superLayout.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        String url = getIntent().getStringExtra(KEY_URL);
        // With a missing or empty address nothing is loaded, and the screen stays blank.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history; the screen closes only from the first page.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Frees the WebView before the activity finishes tearing down.
            webView.destroy();
        }
        super.onDestroy();
    }
}
