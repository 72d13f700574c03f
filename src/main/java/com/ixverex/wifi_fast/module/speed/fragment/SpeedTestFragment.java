/*
 * Runs a network speed test screen. A start/stop button builds a BackoffPoller that reports a
 * latency string, live download and upload speeds, and a final result. The fragment writes these
 * into text views and a SpeedMeterViewNew. Unless ThrottleTimer.classResolver() returns true, a
 * video ad is loaded when the view is created, and the flags detectFinished and loadFailed tie the
 * ad callbacks to the end of the test, so the result page opens after the ad closes, once loading
 * has failed, or at once. The result page gets download, upload and delay strings in a Bundle,
 * then the host activity is finished.
 */
package com.ixverex.wifi_fast.module.speed.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.activity.tracker.AdListener2;
import com.activity.tracker.AdRequestConfig;
import com.activity.tracker.BackoffPoller;
import com.activity.tracker.DecimalRounder;
import com.activity.tracker.AdUnitIds;
import com.activity.tracker.SpeedFormatter;
import com.activity.tracker.ThrottleTimer;
import kotlin.Triple;
import com.ixverex.base.utils.RouteNavigator;
import com.ixverex.base.view.textview.MediumTextView;
import com.ixverex.gromore.bean.ErrorInfo;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.speed.view.SpeedMeterViewNew;

import java.util.Arrays;
import java.util.Locale;

import es.dmoral.toasty.Toasty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedTestFragment extends Fragment {
    /**
     * Set once the poller delivers a final result while ads are enabled, so that onAdLoaded and
     * onAdFailed know the test has already ended and can show the ad or the result page instead of
     * waiting.
     */
    private boolean detectFinished;
    /**
     * True after a final result in which at least one speed is not -1; showResultPage checks it.
     */
    private boolean isFinishTest;
    /**
     * Whether a test is running. The button toggles it, and it is cleared when the poller reports
     * a null delay or a final result. It also picks the button label.
     */
    private boolean isSpeeding;
    /**
     * Set by onAdFailed, so a test that finishes afterwards opens the result page without trying
     * to show the ad.
     */
    private boolean loadFailed;
    /**
     * Latest formatted delay text. It is returned as the third value of formatSpeed and so reaches
     * the result page. It stays empty until onData receives a non-null value.
     */
    private String mDelayDesc = "";
    /**
     * -1 means no final speed has been recorded, matching the -1 the poller passes for a missing
     * speed.
     */
    private long mFinalDownSpeed = -1L;
    private long mFinalUpSpeed = -1L;
    /**
     * Created in onCreate; startSpeed clears its pending callbacks and messages before each new
     * run.
     */
    private Handler mHandler;
    private AdLoader mMAdHolder;
    /**
     * Current poller, replaced by each startSpeed call after the previous one is cancelled, so an
     * earlier run stops before a new one starts.
     */
    private BackoffPoller mSpeedManager;

    public static final Companion Companion = new Companion(null);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(2131492942, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        View view2 = this.getView();
        (view2 == null ? null : view2.findViewById(R.id.tv_start_speed)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                SpeedTestFragment.this.onSpeedBtnClick();
            }
        });
        // Loading starts here, before any test, so the ad can be ready when a final result
        // arrives; onAdLoaded covers the case where it finishes later.
        this.loadVideoAd();
    }

    /**
     * Stopping cancels the poller, restores the idle button label and resets the meter. Starting
     * clears the previous results and builds a new poller, then switches the label.
     */
    private void onSpeedBtnClick() {
        if (this.isSpeeding) {
            this.isSpeeding = false;
            BackoffPoller speedTestManager = this.mSpeedManager;
            if (speedTestManager != null) {
                speedTestManager.cancel();
            }
            this.setSpeedBtn(this.isSpeeding);
            View view = this.getView();
            View speedView = view == null ? null : view.findViewById(R.id.view_speed_meter);
            ((SpeedMeterViewNew) speedView).reset();
        } else {
            this.isSpeeding = true;
            this.resetDescShow();
            this.startSpeed();
            this.setSpeedBtn(this.isSpeeding);
        }
    }

    /**
     * Blanks the delay, download and upload views, puts a single space into the current speed view
     * and resets the meter. It is used before a new run and when formatSpeed receives -1 for both
     * speeds.
     */
    private void resetDescShow() {
        View view = this.getView();
        TextView msgView = view == null ? null : view.findViewById(R.id.tv_delay_desc);
        msgView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        View view2 = this.getView();
        msgView = view2 == null ? null : view2.findViewById(R.id.tv_download_desc);
        msgView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        View view3 = this.getView();
        msgView = view3 == null ? null : view3.findViewById(R.id.tv_upload_desc);
        msgView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        View view4 = this.getView();
        msgView = view4 == null ? null : view4.findViewById(R.id.tv_cur_speed);
        msgView.setText(" ");

        View view5 = this.getView();
        SpeedMeterViewNew meterView = view5 == null ? null : view5.findViewById(R.id.view_speed_meter);
        meterView.reset();
    }

    /**
     * Picks one of two decoded labels by the flag; the view lookup is null checked, so a call
     * after the view is gone does nothing.
     */
    private void setSpeedBtn(boolean isSpeeding) {
        View view = this.getView();
        TextView speedBnt = (TextView) (view == null ? null : view.findViewById(R.id.tv_start_speed));
        if (speedBnt != null) {
            String text = isSpeeding
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            speedBnt.setText(text);
        }
    }

    /**
     * Pending Handler work and any running poller are stopped first. Then a poller is configured
     * with the two listeners, at most 30 attempts and a 10000 ms retry delay, and stored in
     * mSpeedManager. reset() is the only call made on the new poller here.
     */
    private void startSpeed() {
        BackoffPoller.PollerBuilder poller;
        BackoffPoller.ResponseListener pollingListener;
        BackoffPoller.ProgressListener progressListener;
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
        }

        BackoffPoller speedManager = this.mSpeedManager;
        if (speedManager != null) {
            speedManager.cancel();
        }
        poller = new BackoffPoller.PollerBuilder();

        pollingListener = new BackoffPoller.ResponseListener() {
            @Override
            public void onData(@Nullable String delayDesc) {
                // A null delay is treated as a failure: an error toast appears, the delay view
                // gets a decoded text, and the test is marked stopped so the button returns to its
                // idle label. checkNotNull throws if the fragment has no context at this point.
                if (delayDesc == null) {
                    Context context = SpeedTestFragment.this.getContext();
                    Intrinsics.checkNotNull(context);
                    Toasty.error(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT, true).show();
                    View view = SpeedTestFragment.this.getView();
                    TextView delayView = view == null ? null : view.findViewById(R.id.tv_delay_desc);
                    if (delayView != null) {
                        delayView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    SpeedTestFragment speedTestFragment = SpeedTestFragment.this;
                    speedTestFragment.isSpeeding = false;
                    speedTestFragment.setSpeedBtn(speedTestFragment.isSpeeding);
                } else {
                    // The delay text is rounded by formatScale with scale 0 before display, and
                    // the same string is kept in mDelayDesc for the result page.
                    DecimalRounder numberUtils = DecimalRounder.INSTANCE;
                    String text = delayDesc.toString();
                    String decodedText = numberUtils.formatScale(text, 0);
                    View view2 = SpeedTestFragment.this.getView();
                    TextView delayView = view2 == null ? null : view2.findViewById(R.id.tv_delay_desc);
                    if (delayView != null) {
                        delayView.setText(decodedText);
                    }
                    SpeedTestFragment speedTestFragment = SpeedTestFragment.this;
                    speedTestFragment.mDelayDesc = decodedText;
                }
            }
        };
        poller.setResponseListener(pollingListener);

        progressListener = new BackoffPoller.ProgressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onDelayRecorded(long downSpeed, long upSpeed) {
                // Each intermediate reading updates the texts and the meter through formatSpeed;
                // the returned Triple is discarded here.
                SpeedTestFragment speedTestFragment = SpeedTestFragment.this;
                speedTestFragment.formatSpeed(downSpeed, upSpeed);
            }

            @Override
            public void onBackoffScheduled(long downSpeed, long upSpeed) {
                // A final result is available unless both speeds are missing
                if (!(downSpeed == -1L && upSpeed == -1L)) {
                    // Both final speeds go into fields because showResultPage reads them from
                    // there, possibly later from an ad callback.
                    SpeedTestFragment speedTestFragment = SpeedTestFragment.this;
                    speedTestFragment.mFinalDownSpeed = downSpeed;
                    speedTestFragment.mFinalUpSpeed = upSpeed;
                    speedTestFragment.isFinishTest = true;
                    // When this returns true no ad was loaded, so the results open at once.
                    // Otherwise the ad is shown unless loading failed; if it is still loading,
                    // onAdLoaded shows it later because detectFinished is now set.
                    if (ThrottleTimer.classResolver()) {
                        speedTestFragment.showResultPage();
                    } else {
                        speedTestFragment.detectFinished = true;
                        boolean loadFailed = speedTestFragment.loadFailed;
                        if (!loadFailed) {
                            speedTestFragment.showVideoAd();
                        } else {
                            speedTestFragment.showResultPage();
                        }
                    }
                }
                // Whatever the outcome, the run is over, so the button goes back to its idle
                // label.
                SpeedTestFragment speedTestFragment = SpeedTestFragment.this;
                speedTestFragment.isSpeeding = false;
                speedTestFragment.setSpeedBtn(speedTestFragment.isSpeeding);
            }
        };
        poller.setProgressListener(progressListener);
        poller.setMaxAttempts(30);
        poller.setRetryDelay(10000L);
        BackoffPoller backoffPoller = poller.build();
        this.mSpeedManager = backoffPoller;
        Object object = backoffPoller;
        Intrinsics.checkNotNull(object);

        ((BackoffPoller) object).reset();
    }

    /**
     * Writes the formatted download and upload sizes, the meter progress and the current speed
     * text, then returns the download text, the upload text and mDelayDesc. Both speeds at -1
     * means no data: the views are reset if the view exists, and three decoded placeholder strings
     * are returned instead. Only the first element of each formatSize array is used.
     */
    private Triple<String, String, String> formatSpeed(long downSpeed, long upSpeed) {
        if (downSpeed == -1L && upSpeed == -1L) {
            if (this.getView() != null) {
                this.resetDescShow();
            }
            return new Triple<>(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            SpeedFormatter speedFormatter = SpeedFormatter.INSTANCE;
            String[] resultArray = speedFormatter.formatSize(downSpeed);
            View view = this.getView();
            TextView downloadView = (MediumTextView) (view == null ? null : view.findViewById(R.id.tv_download_desc));
            if (downloadView != null) {
                downloadView.setText(resultArray[0]);
            }
            // Scaled download speed, drives both the meter and the current speed text
            double speedValue = downSpeed * 8 / 1024.0 / 128;
            View view2 = this.getView();
            SpeedMeterViewNew meterView = (SpeedMeterViewNew) (view2 == null ? null : view2.findViewById(R.id.view_speed_meter));
            if (meterView != null) {
                // The progress is the scaled value divided by 270, and it is not clamped here.
                meterView.setProgress((float) speedValue / 270.0F);
            }
            String[] uploadArray = speedFormatter.formatSize(upSpeed);
            View view3 = this.getView();
            TextView uploadView = (MediumTextView) (view3 == null ? null : view3.findViewById(R.id.tv_upload_desc));
            if (uploadView != null) {
                uploadView.setText(uploadArray[0]);
            }
            View view4 = this.getView();
            TextView speedView = view4 == null ? null : view4.findViewById(R.id.tv_cur_speed);
            if (speedView != null) {
                // Locale.CHINA fixes the number formatting of the current speed text whatever the
                // device locale is; Arrays.copyOf passes the single value as the varargs array.
                Locale locale = Locale.CHINA;
                Object[] obj = new Object[1];
                Double doubleValue = speedValue;
                obj[0] = doubleValue;
                String cs = String.format(locale, StringDecoder.decode(new byte[]{}, new byte[]{}), Arrays.copyOf(obj, 1));
                speedView.setText(cs);
            }
            return new Triple<>(resultArray[0], uploadArray[0], this.mDelayDesc);
        }
    }

    private void showResultPage() {
        // Because && binds tighter than ||, this holds when isFinishTest is set with a download
        // speed other than -1, or whenever the upload speed is not -1. formatSpeed runs again with
        // the final values so the views and the Bundle carry the same strings. Navigation is then
        // requested and the host activity is finished.
        if (this.isFinishTest && this.mFinalDownSpeed != -1L || this.mFinalUpSpeed != -1L) {
            Triple<String, String, String> result = this.formatSpeed(this.mFinalDownSpeed, this.mFinalUpSpeed);
            Bundle bundle = new Bundle();
            bundle.putString(RouteNavigator.KEY_DOWNLOAD, result.getFirst());

            bundle.putString(RouteNavigator.KEY_UPLOAD, result.getSecond());

            bundle.putString(RouteNavigator.KEY_DELAY, result.getThird());

            RouteNavigator.INSTANCE.navigateWithBundle(0, StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    private void loadVideoAd() {
        // Loads only when ThrottleTimer.classResolver() is false and the fragment is attached to
        // an activity. Ad type 6 and the video unit id are passed to AdLoader.load. The listener
        // reports shows (false) and clicks (true) to AdTracker and hooks load, close and failure
        // into the result flow.
        if (!ThrottleTimer.classResolver()) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                this.mMAdHolder = new AdLoader();
                AdRequestConfig adRequestConfig = new AdRequestConfig();
                adRequestConfig.setAdType(6);
                AdLoader adHolder = this.mMAdHolder;
                if (adHolder != null) {
                    adHolder.load(activity, AdUnitIds.videoAdId(0), adRequestConfig, new AdListener2() {
                        @Override
                        public void onAdShowFailed(@Nullable ErrorInfo errorInfo) {
                            super.onAdShowFailed(errorInfo);
                        }

                        @Override
                        public void onAdShowed() {
                            super.onAdShowed();
                            AdLoader adHolder = SpeedTestFragment.this.mMAdHolder;
                            AdInfo adInfo = adHolder == null? null: adHolder.getAdInfo();

                            // Tracking is skipped when the holder has no ad information.
                            if (adInfo == null) {
                                return;
                            }
                            AdTracker.trackAdEvent(false,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                adInfo.getAdUnitId(),
                                adInfo.getAdNetworkPlatformId(),
                                adInfo.getAdNetworkRitId(),
                                adInfo.getPreEcpm(),
                                null);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            AdLoader adHolder = SpeedTestFragment.this.mMAdHolder;
                            AdInfo adInfo = adHolder == null? null : adHolder.getAdInfo();
                            if (adInfo == null) {
                                return;
                            }
                            AdTracker.trackAdEvent(true,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                adInfo.getAdUnitId(),
                                adInfo.getAdNetworkPlatformId(),
                                adInfo.getAdNetworkRitId(),
                                adInfo.getPreEcpm(),
                                null);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // If the test finished before the ad loaded, the ad is shown now;
                            // otherwise it waits until onBackoffScheduled calls showVideoAd.
                            if (SpeedTestFragment.this.detectFinished) {
                                SpeedTestFragment.this.showVideoAd();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // With ads enabled and loaded, closing the ad is the path to the
                            // result page.
                            SpeedTestFragment.this.showResultPage();
                        }

                        @Override
                        public void onAdFailed(String msg) {
                            super.onAdFailed(msg);
                            // The flag is set first, so a test that ends later goes straight to
                            // the result page.
                            SpeedTestFragment.this.loadFailed = true;
                            if (SpeedTestFragment.this.detectFinished) {
                                SpeedTestFragment.this.showResultPage();
                            }
                        }
                    });
                }
            }
        }
    }

    private void showVideoAd() {
        // Does nothing when loadVideoAd created no holder, as when classResolver() was true or no
        // activity was attached.
        AdLoader adHolder = this.mMAdHolder;
        if (adHolder != null) {
            adHolder.show(this.getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad holder is destroyed with the view; onDestroy calls destroy again and also cancels
        // the poller, so the poller stops with the fragment.
        AdLoader adHolder = this.mMAdHolder;
        if (adHolder != null) {
            adHolder.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdLoader adHolder = this.mMAdHolder;
        if (adHolder != null) {
            adHolder.destroy();
        }
        BackoffPoller speedManager = this.mSpeedManager;
        if (speedManager != null) {
            speedManager.cancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The Handler is created here, before any view exists, so startSpeed finds it in place
        // when the first test starts.
        this.mHandler = new Handler();
    }

    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Factory holder; newInstance returns a fragment with an empty argument Bundle set.
     */
    public static final class Companion {
        private Companion() {
        }

        public final SpeedTestFragment newInstance() {
            Bundle bundle = new Bundle();
            SpeedTestFragment speedTestFragment = new SpeedTestFragment();
            speedTestFragment.setArguments(bundle);
            return speedTestFragment;
        }

        /**
         * Public constructor that ignores its marker argument and delegates to the private one;
         * the static Companion field is built through it with null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
