/*
 * A layout that shows a date line, a clock and a native ad, and fills itself once XML inflation
 * finishes. onFinishInflate inflates a second layout into this view at full size, then initView
 * writes today's date and weekday, starts the ad request and sets the clock's format. The ad
 * callbacks read mAdHolder: when the ad loads they clear and reveal the carousel container and
 * show the ad, and on show and click they send the loader's ad info to AdTracker. setWallpaperBg
 * only works after inflation has set mView, and release destroys the loader that loadAdView
 * created.
 */
package com.vivo.didils.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.activity.tracker.AdListener2;
import com.activity.tracker.AdRequestConfig;
import com.activity.tracker.CustomStyleAdView;
import com.activity.tracker.KeyConstants;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.StringDecoder;
import com.vivo.didils.R;
import com.vivo.didils.utils.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiDiLSViewStyle extends ConstraintLayout implements View.OnTouchListener {


    /**
     * Created in loadAdView and read by every ad callback and by release; it stays null until
     * onFinishInflate runs, so an earlier release does nothing.
     */
    private AdLoader mAdHolder;
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(DateTimeUtils.DATE_PATTERN);
    /**
     * Root of the layout added in onFinishInflate; while null, the date text and wallpaper lookups
     * are skipped.
     */
    private View mView;

    /**
     * Returning false never consumes a touch, so the event goes on to normal handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    public DiDiLSViewStyle(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Bit 2 of i2 replaces attributeSet with null and bit 4 replaces i with 0. For example, mask 6
     * from the one-argument constructor gives (context, null, 0), and mask 4 keeps the given
     * attributes with style 0.
     */
    public DiDiLSViewStyle(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker constructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public DiDiLSViewStyle(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public DiDiLSViewStyle(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

    }


    @SuppressLint("")
    private final void initView() {
        AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null);
        Date date = new Date();
        TextView textView = null;
        View view = this.mView;
        if (view != null) {
            textView = view.findViewById(R.id.tv_date);
        }
        if (textView != null) {
            // The date and weekday are joined with four spaces in one TextView.
            textView.setText(mSimpleDateFormat.format(date) + "    " + DateTimeUtils.getWeekDay());
        }
        loadAdView();

        // tv_time is found through this ViewGroup, so it must exist in the layout added by
        // onFinishInflate or the cast call fails; the clock's current mode decides which format
        // setter is called.
        if (((AlexTextClock) findViewById(R.id.tv_time)).is24HourModeEnabled()) {
            ((AlexTextClock) findViewById(R.id.tv_time)).setFormat24Hour(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            ((AlexTextClock) findViewById(R.id.tv_time)).setFormat12Hour(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private final void loadAdView() {
        this.mAdHolder = new AdLoader();
        final AdRequestConfig adConfig = new AdRequestConfig();
        adConfig.setWidth(329);
        adConfig.setAdStyleType(2);
        adConfig.setAdType(2);
        adConfig.setContainer((FrameLayout) findViewById(R.id.carouse_view));
        // The factory passes the context only when it is an Activity and null otherwise, and the
        // same rule picks the activity given to load and show.
        adConfig.setViewFactory((context, group, nativeAdWrapper) -> {
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            return new CustomStyleAdView(activity, group);
        });
        AdLoader adLoader = this.mAdHolder;
        if (adLoader != null) {
            Context context = getContext();
            Activity activity = context instanceof Activity ? (Activity) context : null;
            adLoader.load(activity, KeyConstants.NATIVE_AD_PLACEMENT, adConfig, new AdListener2() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdInfo adInfo = null;
                    AdLoader adLoader2 = DiDiLSViewStyle.this.mAdHolder;
                    if (adLoader2 != null) {
                        adInfo = adLoader2.getAdInfo();
                    }
                    // A click is reported only when the loader and its ad info both exist.
                    if (adInfo == null) {
                        return;
                    }
                    AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    ((FrameLayout) findViewById(R.id.carouse_view)).removeAllViews();
                    ((FrameLayout) findViewById(R.id.carouse_view)).setVisibility(View.VISIBLE);
                    AdLoader adLoader2 = mAdHolder;
                    if (adLoader2 != null) {
                        Context context3 = getContext();
                        adLoader2.show(context3 instanceof Activity ? (Activity) context3 : null);
                    }
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    AdInfo adInfo = null;
                    ((FrameLayout) findViewById(R.id.carouse_view)).setVisibility(View.VISIBLE);
                    AdLoader adLoader2 = mAdHolder;
                    if (adLoader2 != null) {
                        adInfo = adLoader2.getAdInfo();
                    }
                    if (adInfo == null) {
                        return;
                    }
                    // This report passes false as its first argument, while onAdClicked passes
                    // true for the same ad fields.
                    AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
                }
            });
        }
    }

    @Override // android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with a null parent ignores the XML root's layout params, so match-parent
        // params are supplied on the next line.
        this.mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_didils_style1, null);
        addView(this.mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // initView runs after addView so that its findViewById calls can reach views inside mView.
        initView();
    }

    /**
     * mAdHolder is not cleared, so a later call would call destroy on the same loader again.
     */
    public final void release() {
        AdLoader adLoader = this.mAdHolder;
        if (adLoader != null) {
            adLoader.destroy();
        }
    }

    /**
     * The call has no effect before onFinishInflate, or if the layout has no bg_wallpaper view.
     */
    public final void setWallpaperBg(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, StringDecoder.decode(new byte[]{}, new byte[]{}));
        View view = this.mView;
        if (view != null) {
            ImageView imageView = view.findViewById(R.id.bg_wallpaper);
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
    }
}
