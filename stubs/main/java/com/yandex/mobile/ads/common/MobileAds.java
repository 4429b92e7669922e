// Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt): only what the app calls; no network.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds
{
	/** Starts at once, then reports completion. */
	public static void initialize(Context context, InitializationListener listener)
	{
		listener.onInitializationCompleted();
	}
}
