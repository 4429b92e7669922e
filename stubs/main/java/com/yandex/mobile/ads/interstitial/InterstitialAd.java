// Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt): only what the app calls; no network.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

public class InterstitialAd
{
	private InterstitialAdEventListener listener;

	public void setAdEventListener(InterstitialAdEventListener listener)
	{
		this.listener = listener;
	}

	/** Nothing is drawn: the listener hears that the ad was shown, then dismissed. */
	public void show(Activity activity)
	{
		if (listener != null)
		{
			listener.onAdShown();
			listener.onAdDismissed();
		}
	}
}
