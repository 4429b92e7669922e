/*
 * Holds one shared interstitial ad for the app and starts its load. The listener is attached to
 * the loader before the request is sent.
 */
package app.lib.ads.common.util.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/**
 * The one interstitial slot of the app, filled by gradient.wallpaper.InterstitialAdLoader.
 */
public class InterstitialAds
{
	/**
	 * AdDisplay.show skips showing while this is null, and the tests set it to null to start from
	 * an empty slot.
	 */
	public static InterstitialAd interstitialAd;

	public static void load(Context context)
	{
		InterstitialAdLoader loader = new InterstitialAdLoader(context);
		// Setting the listener before loadAd means the loader already has somewhere to send the
		// result.
		loader.setAdLoadListener(new gradient.wallpaper.InterstitialAdLoader(context));
		loader.loadAd(new AdRequest());
	}
}
