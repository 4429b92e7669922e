/*
 * Covers Main's screen and menu. It checks that the app starts as ApplicationMy, the banner with
 * its request, and the set button that opens ActivitySet for a result. It also checks the
 * confirmation dialog after RESULT_OK and its timed close, the share and rate links, and resetting
 * both wallpapers. Timed behaviour is driven by idling the main looper for exact durations.
 */
package style_7.gradientlivewallpaper_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.Menu;
import android.widget.ActivityChooserModel;
import android.widget.ImageView;
import android.widget.ShareActionProvider;

import com.android.internal.view.menu.MenuBuilder;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import style_7.gradientlivewallpaper_7.shadows.ShadowWallpaperService;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	/**
	 * The store address expected under the test environment's default manufacturer. The share and
	 * rate tests both compare against it.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=style_7.gradientlivewallpaper_7";

	/** The start: ApplicationMy from the manifest, then Main with its banner, button and menu. */
	@Test
	public void startsWithBannerButtonAndMenu()
	{
		assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationMy);
		Main main = Robolectric.buildActivity(Main.class).setup().get();

		// A non-null ad request shows that the banner was asked to load during setup.
		assertNotNull(((BannerAdView) main.findViewById(R.id.yandex_view)).getAdRequest());
		assertTrue(main.findViewById(R.id.set_as_wallpaper).performClick());
		Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(ActivitySet.class.getName(), next.getComponent().getClassName());

		// A new MenuBuilder lets the test build the menu itself and look up items by id.
		Menu menu = new MenuBuilder(main);
		assertTrue(main.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.share));
		assertNotNull(menu.findItem(R.id.rate_us));
		assertNotNull(menu.findItem(R.id.reset));
	}

	@Test
	public void confirmationShowsAnimatesAndClosesAfterThreeAndAHalfSeconds()
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.set_as_wallpaper).performClick();
		// Main receives RESULT_OK for the request it started, just as it does when ActivitySet
		// succeeds.
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(main.getString(R.string.wallpaper_ser), shadowOf(dialog).getTitle());
		ImageView iv = shadowOf(dialog).getView().findViewById(R.id.iv);
		// The image's frame animation is already running while the dialog is showing.
		assertTrue(((AnimationDrawable) iv.getDrawable()).isRunning());

		// The dialog closes at 3500 ms. It is still showing after 3400 ms, and 100 ms more reaches
		// that point.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
		assertTrue(dialog.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void shareSendsAppNameAndStoreLink()
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// The share intent is read back from the chooser model stored under the default history
		// file name.
		Intent share = ActivityChooserModel.get(main, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();

		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The text is the app name, one space, then the store address.
		assertEquals(main.getString(R.string.app_name) + " " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensStoreLink()
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertTrue(shadowOf(main).clickMenuItem(R.id.rate_us));

		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(STORE, rate.getDataString());
	}

	@Test
	public void resetClearsHomeAndLockWallpaper() throws Exception
	{
		WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// Both slots are filled first, so the test can tell that reset clears each of them.
		manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
		manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
		Main main = Robolectric.buildActivity(Main.class).setup().get();

		assertTrue(shadowOf(main).clickMenuItem(R.id.reset));
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// Reset runs in the background behind a progress dialog, and the test takes the dialog
		// closing as the end of that work.
		Worker.await(() -> !progress.isShowing());

		assertNull(ShadowWallpaperService.wallpaper(WallpaperManager.FLAG_SYSTEM));
		assertNull(ShadowWallpaperService.wallpaper(WallpaperManager.FLAG_LOCK));
	}
}
