/*
 * Routes three kinds of screen. Tool pages open by an Intent to SecondPageActivity. The result
 * page opens through ARouter by path, with a title, a type and an optional bundle. Web pages open
 * by passing a URL to BaseWebViewActivity. Any start from the application context adds
 * FLAG_ACTIVITY_NEW_TASK, because a non-activity context cannot start an activity into an existing
 * task.
 */
package com.ixverex.base.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseWebViewActivity;
import com.ixverex.wifi_fast.module.speed.SecondPageActivity;

/** Opens the tools (in SecondPageActivity), the result page and the agreement pages. */
public final class RouteNavigator {
    public static final RouteNavigator INSTANCE = new RouteNavigator();
    /**
     * ARouter path of the result page, used by navigateWithBundle together with the KEY_PAGE_
     * extras below.
     */
    public static final String PATH_RESULT_PAGE = "/main/activity/ResultPageActivity";
    public static final String PATH_NET_DETAIL = "/main/activity/NetDetailActivity";
    /** Extras of ResultPageActivity (the names of its @Autowired fields). */
    public static final String KEY_PAGE_TITLE = "KEY_PAGE_TITLE";
    public static final String KEY_PAGE_TYPE = "KEY_PAGE_TYPE";
    public static final String KEY_PAGE_OBJECT = "KEY_PAGE_OBJECT";
    /** Entries of the speed test's result bundle. */
    public static final String KEY_DOWNLOAD = "download";
    public static final String KEY_UPLOAD = "upload";
    public static final String KEY_DELAY = "delay";

    private RouteNavigator() {
    }

    /** Opens the tool of this type in SecondPageActivity. */
    public void navigateWithContext(Context context, int type, String title) {
        // A null context falls back to the application, and that is the one case that needs the
        // new-task flag below.
        Context from = context != null ? context : Utils.getApp();
        Intent intent = new Intent(from, SecondPageActivity.class)
                .putExtra(SecondPageActivity.KEY_TYPE, type)
                .putExtra(SecondPageActivity.KEY_TITLE, title);
        if (context == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    /** Opens the result page of this type; bundle may be null. */
    public void navigateWithBundle(int type, String title, Bundle bundle) {
        ARouter.getInstance().build(PATH_RESULT_PAGE)
                .withString(KEY_PAGE_TITLE, title)
                .withInt(KEY_PAGE_TYPE, type)
                .withBundle(KEY_PAGE_OBJECT, bundle)
                .navigation();
    }

    public void openUserProtocol() {
        openWebPage(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void openPrivacyPolicy() {
        openWebPage(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Always starts from the application context, so the page always opens with the new-task flag.
     */
    private void openWebPage(String url) {
        Context app = Utils.getApp();
        app.startActivity(new Intent(app, BaseWebViewActivity.class)
                .putExtra(BaseWebViewActivity.KEY_URL, url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
