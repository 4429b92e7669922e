package app.lib.ads.common.util.display;

import android.app.Activity;

import app.lib.ads.common.util.interstitial.InterstitialAds;

public class AdDisplay
{
	/** Shows the loaded interstitial in the activity; with none loaded, nothing is shown. */
	public static void show(Activity activity)
	{
		if (InterstitialAds.interstitialAd != null)
			InterstitialAds.interstitialAd.show(activity);
	}
}
