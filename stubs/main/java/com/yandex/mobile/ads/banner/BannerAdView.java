// Stand-in for the Yandex Mobile Ads SDK (an ad service, not rebuilt): only what the app calls; no network.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;

/** A plain view that keeps the last request it was asked to load. */
public class BannerAdView extends View
{
	private AdRequest adRequest;

	public BannerAdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest)
	{
		this.adRequest = adRequest;
	}

	public AdRequest getAdRequest()
	{
		return adRequest;
	}
}
