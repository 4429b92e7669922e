/*
 * Receives interstitial load results. A loaded ad is published in the static
 * InterstitialAds.interstitialAd slot and given an event listener that requests the next ad when
 * the shown one is dismissed, so a fresh ad is loaded after each display.
 */
package gradient.wallpaper;

import android.content.Context;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import app.lib.ads.common.util.interstitial.InterstitialAds;

public final class InterstitialAdLoader implements InterstitialAdLoadListener
{
	public final Context context;

	public InterstitialAdLoader(Context context)
	{
		this.context = context;
	}

	@Override
	public void onAdLoaded(InterstitialAd interstitialAd)
	{
		InterstitialAds.interstitialAd = interstitialAd;

		interstitialAd.setAdEventListener(new InterstitialAdEventListener()
		{
			@Override
			public void onAdClicked()
			{
			}

			@Override
			public void onAdShown()
			{
			}

			@Override
			public void onAdImpression(ImpressionData impressionData)
			{
				
			}

			@Override
			public void onAdDismissed()
			{
				InterstitialAds.load(context);
			}

			@Override
			public void onAdFailedToShow(AdError adError)
			{
				
			}
		});
	}

	/**
	 * A failed load stores nothing and starts no retry from here.
	 */
	@Override
	public void onAdFailedToLoad(AdRequestError adRequestError)
	{
	}
}
