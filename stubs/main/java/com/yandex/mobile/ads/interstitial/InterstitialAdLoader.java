// Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt): only what the app calls; no network.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;

public class InterstitialAdLoader
{
	private InterstitialAdLoadListener listener;

	public InterstitialAdLoader(Context context)
	{
	}

	public void setAdLoadListener(InterstitialAdLoadListener listener)
	{
		this.listener = listener;
	}

	/** Every request succeeds at once with a new ad. */
	public void loadAd(AdRequest adRequest)
	{
		if (listener != null)
			listener.onAdLoaded(new InterstitialAd());
	}
}
