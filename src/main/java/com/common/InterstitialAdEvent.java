package com.common;

import com.ixverex.base.Event;

/** Posted when a result page closes: carries the interstitial ad slot for the tab screen. */
public class InterstitialAdEvent extends Event<String> {
}
