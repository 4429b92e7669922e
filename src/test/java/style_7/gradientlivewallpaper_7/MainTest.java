package style_7.gradientlivewallpaper_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import com.android.internal.view.menu.MenuBuilder;

import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	/** The start: ApplicationMy from the manifest, then Main with its banner, button and menu. */
	@Test
	public void startsWithBannerButtonAndMenu()
	{
		assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationMy);
		Main main = Robolectric.buildActivity(Main.class).setup().get();

		assertNotNull(((BannerAdView) main.findViewById(R.id.yandex_view)).getAdRequest());
		assertTrue(main.findViewById(R.id.set_as_wallpaper).performClick());
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ActivitySet.class.getName(), next.getComponent().getClassName());

		Menu menu = new MenuBuilder(main);
		assertTrue(main.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.share));
		assertNotNull(menu.findItem(R.id.rate_us));
		assertNotNull(menu.findItem(R.id.reset));
	}
}
