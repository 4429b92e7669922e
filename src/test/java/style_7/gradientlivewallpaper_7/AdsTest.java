/*
 * Checks the interstitial cycle. App startup loads the first ad into the shared slot. Each
 * editor's confirming tap finishes the activity and leaves a different ad loaded. With the slot
 * empty, the tap still finishes and the slot stays empty.
 */
package style_7.gradientlivewallpaper_7;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.lib.ads.common.util.interstitial.InterstitialAds;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
	@Test
	public void startLoadsFirstInterstitial()
	{
		// The slot is emptied first, so only the startup run can fill it.
		InterstitialAds.interstitialAd = null;
		// Calling onCreate again starts the ad SDK, and the first interstitial is loaded from that
		// start.
		RuntimeEnvironment.getApplication().onCreate();
		assertNotNull(InterstitialAds.interstitialAd);
	}

	/** Clicks the view, then checks that the activity closed after its interstitial was shown and dismissed. */
	private static void assertShownThenNextLoaded(Activity activity, View view)
	{
		// The ad in the slot before the click is kept, so the test can check that a different one
		// replaced it.
		InterstitialAd shown = InterstitialAds.interstitialAd;
		view.performClick();
		assertTrue(activity.isFinishing());
		assertNotNull(InterstitialAds.interstitialAd);
		assertNotSame(shown, InterstitialAds.interstitialAd);
	}

	@Test
	public void okAndPatternChoiceShowInterstitialAndTheNextIsLoaded()
	{
		SetColors colors = Robolectric.buildActivity(SetColors.class).setup().get();
		assertShownThenNextLoaded(colors, colors.findViewById(R.id.ok));
		SetSmoothness smoothness = Robolectric.buildActivity(SetSmoothness.class).setup().get();
		assertShownThenNextLoaded(smoothness, smoothness.findViewById(R.id.ok));
		SetPattern chooser = Robolectric.buildActivity(SetPattern.class).setup().get();
		// For SetPattern the target is the first grid cell, because picking a pattern is that
		// screen's confirming action.
		assertShownThenNextLoaded(chooser, ((RecyclerView) shadowOf(chooser).getContentView()).getChildAt(0));
	}

	@Test
	public void noInterstitialLoadedStillCloses()
	{
		InterstitialAds.interstitialAd = null;
		SetSmoothness smoothness = Robolectric.buildActivity(SetSmoothness.class).setup().get();
		smoothness.findViewById(R.id.ok).performClick();
		assertTrue(smoothness.isFinishing());
		// An empty slot stays empty: when nothing was shown, no new ad appears.
		assertNull(InterstitialAds.interstitialAd);
	}
}
