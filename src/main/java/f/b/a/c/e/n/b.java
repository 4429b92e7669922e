package f.b.a.c.e.n;

import android.app.Activity;
import android.app.Application;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.MobileAds;

import app.lib.ads.common.util.display.AdDisplay;
import gradient.wallpaper.InitListener;

/**
 * The app's entry points into the ad SDK.
 */
public class b
{
	/** Starts the ad SDK; InitListener loads the first interstitial once it has started. */
	public static void a(Application application)
	{
		MobileAds.initialize(application, new InitListener(application));
	}

	/** Shows the loaded interstitial, if any, in the activity. */
	public static void a(Activity activity)
	{
		AdDisplay.show(activity);
	}

	public static void a(BannerAdView adView, boolean b)
	{
		adView.loadAd(new AdRequest());
	}
}
