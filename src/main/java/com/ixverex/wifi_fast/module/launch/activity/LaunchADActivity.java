/*
 * Shows a full-screen launch ad page, reached through the router path
 * "/launch/activity/LaunchADActivity". onCreate sets the system bars to translucent or
 * transparent, inflates the layout and records a tracking event. It then gives the ad view an
 * action that finishes this activity and calls finishAd on it. Back presses are ignored, so the ad
 * view's action is the way this code closes the page.
 */
package com.ixverex.wifi_fast.module.launch.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixverex.toolstatics.AdTracker;
import com.ixverex.wifi_fast.R;
import com.ixverex.wifi_fast.base.BaseActivity;
import com.ixverex.wifi_fast.StringDecoder;
import com.ixverex.wifi_fast.module.launch.view.LaunchAdView;

@Route(
   path = "/launch/activity/LaunchADActivity"
)
public final class LaunchADActivity extends BaseActivity {
   @Override
   public void _$_clearFindViewByIdCache() {
   }

   // Back is ignored while the launch ad is shown
   @Override
   public void onBackPressed() {
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      StringDecoder.decode(new byte[]{}, new byte[]{});
      StringDecoder.decode(new byte[]{}, new byte[]{});
      // Draw behind translucent system bars
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
         // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and bar
         // backgrounds are drawn, which is why both flags change before the colour is set.
         this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
         this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
         this.getWindow().setStatusBarColor(Color.TRANSPARENT);
      } else {
         // Older releases have no status bar colour call, so the translucent flag is the only
         // option.
         this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      }

      this.setContentView(2131492897);
      AdTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, null, null);
      LaunchAdView launchAdView = (LaunchAdView)this.findViewById(R.id.launch_ad_view);
      // If the layout lacks this view, no finish action is installed, and nothing in this method
      // closes the activity.
      if (launchAdView != null) {
         StringDecoder.decode(new byte[]{}, new byte[]{});
         StringDecoder.decode(new byte[]{}, new byte[]{});
         // Closes this activity when the ad view is done
         final class FinishAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               this.finishActivity();
               return Unit.INSTANCE;
            }

            public final void finishActivity() {
               LaunchADActivity.this.finish();
            }

            FinishAction() {
               // Arity 0 marks it as a Function0; invoke returns Unit.INSTANCE, as Kotlin callers
               // expect.
               super(0);
            }
         }
         // The action is set before finishAd is called, so it is already registered when finishAd
         // runs.
         launchAdView.setPendingAction(new FinishAction());
         launchAdView.finishAd();
      }

   }
}
