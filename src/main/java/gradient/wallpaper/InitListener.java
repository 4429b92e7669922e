/*
 * Once the ad SDK reports that initialization is complete, requests the first interstitial ad
 * through InterstitialAds.load with the stored context.
 */
package gradient.wallpaper;

import android.content.Context;

import com.yandex.mobile.ads.common.InitializationListener;

import app.lib.ads.common.util.interstitial.InterstitialAds;

public final class InitListener implements InitializationListener
{
	public final Context context;

	public InitListener(Context context)
	{
		this.context = context;
	}
	
	@Override
	public void onInitializationCompleted()
	{
		InterstitialAds.load(context);
	}
}
