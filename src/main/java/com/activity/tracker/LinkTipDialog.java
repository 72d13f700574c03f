package com.activity.tracker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixverex.base.utils.AnimatorScaleUtils;
import com.ixverex.gromore.bean.ErrorInfo;
import com.ixverex.gromore.model.AdInfo;
import com.ixverex.gromore.model.AdLoader;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.base.BaseDialog;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LinkTipDialog extends BaseDialog {
   private Activity activity;
   private String linkTitle;
   private View agreeStub;
   private View linkingStub;
   private View resultStub;
   private ObjectAnimator ringAnimator;

   private Function1<? super Boolean, Unit> resultCallback;

   public LinkTipDialog(Activity activity, String linkTitle) {
      super(activity);
      this.activity = activity;
      this.linkTitle = linkTitle;
      setContentView(2131492929);
      inflateStubs();
   }

   private void inflateStubs() {
      setCancelable(false);

      ViewStub agreeStub = findViewById(R.id.vs_tip_link);
      if (agreeStub != null) agreeStub.inflate();
      this.agreeStub = agreeStub;

      ViewStub linkingStub = findViewById(R.id.vs_tip_linking);
      if (linkingStub != null) linkingStub.inflate();
      this.linkingStub = linkingStub;

      ViewStub resultStub = findViewById(R.id.vs_tip_link_result);
      if (resultStub != null) resultStub.inflate();
      this.resultStub = resultStub;

      bindClickListeners();
   }

   private void bindClickListeners() {
      findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClicked(this, v));
      if (this.agreeStub != null) this.agreeStub.setVisibility(View.VISIBLE);
      if (this.linkingStub != null) this.linkingStub.setVisibility(View.GONE);
      if (this.resultStub != null) this.resultStub.setVisibility(View.GONE);
      findViewById(R.id.view_link_agree).setOnClickListener(v -> onAgreeClicked(this, v));
      findViewById(R.id.view_link_disagree).setOnClickListener(v -> onDisagreeClicked(this, v));
   }

   private static void onCloseClicked(LinkTipDialog dialog, View v) {
      if (dialog.getResultCallback() != null) {
         dialog.getResultCallback().invoke(false);
      }
      dialog.dismiss();
   }

   private static void onResultCloseClicked(LinkTipDialog dialog, View v) {
      if (dialog.getResultCallback() != null) {
         dialog.getResultCallback().invoke(false);
      }
      dialog.dismiss();
   }

   private static void onAgreeClicked(LinkTipDialog dialog, View v) {
      dialog.showLinkingState();
   }

   private static void onDisagreeClicked(LinkTipDialog dialog, View v) {
      if (dialog.getResultCallback() != null) {
         dialog.getResultCallback().invoke(true);
      }
      dialog.dismiss();

   }

   private static void onResultAgreeClicked(LinkTipDialog dialog, View v) {
      dialog.showLinkingState();
   }

   private ObjectAnimator progressAnimator;
   private void showLinkingState() {
      if (this.linkingStub != null) this.linkingStub.setVisibility(View.VISIBLE);
      if (this.agreeStub != null) this.agreeStub.setVisibility(View.GONE);
      if (this.resultStub != null) this.resultStub.setVisibility(View.GONE);
      animateRing();
      loadAd();
      startProgressAnimation();
      ((TextView) findViewById(R.id.tv_linking_title)).setText(Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), this.linkTitle));
   }

   private void showResultState() {
      if (this.resultStub != null) this.resultStub.setVisibility(View.VISIBLE);
      if (this.agreeStub != null) this.agreeStub.setVisibility(View.GONE);
      if (this.linkingStub != null) this.linkingStub.setVisibility(View.GONE);
      findViewById(R.id.view_link_result_agree).setOnClickListener(v -> onResultAgreeClicked(this, v));
      findViewById(R.id.iv_result_close).setOnClickListener(v -> onResultCloseClicked(this, v));
   }

   private AdLoader adModel;

   private void loadAd() {
      Activity activity = this.activity;
      if (activity == null) return;
      adModel = new AdLoader();
      AdRequestConfig config = new AdRequestConfig();
      config.setAdType(4);
      if (adModel == null) return;
      adModel.load(activity, KeyConstants.LINK_AD_ID, config, new AdListener2() {
         @Override
         public void onAdFailed(String errorInfo){
            super.onAdFailed(errorInfo);
            showResultState();
         }

         @Override
         public void onAdLoaded(){
            super.onAdLoaded();
         }
         @Override
         public void onAdShowed() {
            super.onAdShowed();
            if (adModel == null) return;
            AdInfo adInfo = adModel.getAdInfo();
            if (adInfo == null) return;
            AdTracker.trackAdEvent(false, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
         }

         @Override
         public void onAdClicked() {
            super.onAdClicked();
            if (adModel == null) return;
            AdInfo adInfo = adModel.getAdInfo();
            if (adInfo == null) return;
            AdTracker.trackAdEvent(true, StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAdUnitId(), adInfo.getAdNetworkPlatformId(), adInfo.getAdNetworkRitId(), adInfo.getPreEcpm(), null);
         }

         @Override
         public void onAdShowFailed(ErrorInfo info) {
            super.onAdShowFailed(info);
         }

         @Override
         public void onAdClosed(){
            super.onAdClosed();
            showResultState();
         }
      });
   }

   private void animateRing() {
      // only one ring chain runs: the one before it stops
      if (this.ringAnimator != null) {
         this.ringAnimator.removeAllListeners();
         this.ringAnimator.cancel();
      }
      ObjectAnimator ring = ObjectAnimator.ofFloat(findViewById(R.id.view_ring), View.ROTATION, 0f, 360f);
      ring.setDuration(1000);
      ring.setRepeatCount(2);
      ring.setInterpolator(new LinearInterpolator());
      ring.setRepeatMode(ValueAnimator.RESTART);
      ring.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Keep the ring spinning until the listeners are removed on detach
            animateRing();
         }
      });
      this.ringAnimator = ring;
      if (this.ringAnimator != null) {
         this.ringAnimator.start();
      }
   }

   private void startProgressAnimation() {
      ProgressBar progressBar = findViewById(R.id.progressBar);
      if (progressBar == null) return;
      progressAnimator = ObjectAnimator.ofInt(progressBar, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 100);
      progressAnimator.setDuration(5000);
      progressAnimator.setInterpolator(new DecelerateInterpolator());
      progressAnimator.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            showAd();
         }
      });
      AnimatorScaleUtils.resetAnimatorDurationScale();
      if (progressAnimator != null) progressAnimator.start();
   }

   private void showAd() {
      if (adModel != null) {
         adModel.show(activity);
      }
   }

   @Override
   public void onDetachedFromWindow() {
      super.onDetachedFromWindow();

      if (adModel != null) {
         adModel.destroy();
      }

      if (progressAnimator != null) {
         progressAnimator.removeAllListeners();
         progressAnimator.cancel();
         progressAnimator = null;
      }

      if (ringAnimator != null) {
         ringAnimator.removeAllListeners();
         ringAnimator.cancel();
         ringAnimator = null;
      }
   }

   public void setResultCallback(Function1<? super Boolean, Unit> callback) {
      resultCallback = callback;
   }

   @SuppressWarnings("unchecked")
   public Function1<Boolean, Unit> getResultCallback() {
      return (Function1<Boolean, Unit>) resultCallback;
   }
}
