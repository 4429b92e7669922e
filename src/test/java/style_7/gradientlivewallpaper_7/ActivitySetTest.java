/*
 * Drives ActivitySet the way a user does, from Main's set button to the home button and the
 * both-screens button, then checks what lands in the wallpaper store. It also checks that the
 * preview reloads on resume and that its buttons navigate. A helper walks the Main-to-ActivitySet
 * hand-off and waits for the set to finish in the background.
 */
package style_7.gradientlivewallpaper_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowDialog;

import style_7.gradientlivewallpaper_7.shadows.ShadowWallpaperService;

@RunWith(RobolectricTestRunner.class)
public class ActivitySetTest
{
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Before
	public void clearWallpapers()
	{
		// Each test starts with no stored wallpapers, so a null lock slot later means the home
		// button left that slot untouched.
		ShadowWallpaperService.reset();
	}

	/**
	 * Gives the real display size, which the bitmap sizes are compared against. SetPatternTest
	 * uses it too.
	 */
	static Point displaySize(Activity activity)
	{
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getRealSize(size);
		return size;
	}

	private static ActivitySet setAndWait(int buttonId) throws InterruptedException
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.set_as_wallpaper).performClick();
		// ActivitySet is built from the intent that Main actually started for a result.
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		ActivitySet set = Robolectric.buildActivity(ActivitySet.class, intent).setup().get();

		set.findViewById(buttonId).performClick();
		// The newest dialog right after the click is the set's progress dialog. Waiting until it
		// closes and the activity is finishing covers the background work.
		Dialog progress = ShadowDialog.getLatestDialog();
		Worker.await(() -> set.isFinishing() && !progress.isShowing());
		// RESULT_OK is the result that Main's confirmation dialog responds to in MainTest.
		assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
		return set;
	}

	@Test
	public void homeButtonSetsSavedPatternAsHomeWallpaperAtDisplaySize() throws Exception
	{
		// The colour 0xFF112233 stored as color0 must appear as a draw-colour call in the home
		// bitmap, which proves the saved settings were used.
		preferences.edit().putInt("color0", 0xFF112233).commit();
		ActivitySet set = setAndWait(R.id.screen_home);

		Bitmap home = ShadowWallpaperService.wallpaper(WallpaperManager.FLAG_SYSTEM);
		Point size = displaySize(set);
		// With scrolling off, the home bitmap is exactly the display size.
		assertEquals(size.x, home.getWidth());
		assertEquals(size.y, home.getHeight());
		assertTrue(ShadowBitmap.visualize(home).contains("draw color " + 0xFF112233));
		assertNull(ShadowWallpaperService.wallpaper(WallpaperManager.FLAG_LOCK));
	}

	@Test
	public void scrollableWallpaperOnBothScreensTakesDesiredMinimumSize() throws Exception
	{
		// With scrolling on, the width doubles and the height stays the same. A display 480 pixels
		// wide gives a bitmap 960 wide, and both slots get that size.
		preferences.edit().putBoolean("scrollable_wallpaper", true).commit();
		ActivitySet set = setAndWait(R.id.screens);

		Point size = displaySize(set);
		for (int flag : new int[]{WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK})
		{
			Bitmap wallpaper = ShadowWallpaperService.wallpaper(flag);
			assertEquals(2 * size.x, wallpaper.getWidth());
			assertEquals(size.y, wallpaper.getHeight());
		}
	}

	@Test
	public void previewReloadsOnResumeOpensFullScreenSettingsAndBack()
	{
		ActivityController<ActivitySet> controller = Robolectric.buildActivity(ActivitySet.class).setup();
		ActivitySet set = controller.get();
		// 52 is the pattern index used when nothing is stored.
		assertEquals(52, set.wallpaperView.settings.patternIndex);

		preferences.edit().putInt("pattern_index", 7).putInt("steps", 30).commit();
		// A pause and resume is enough to reload the settings from preferences. The activity is
		// not recreated.
		controller.pause().resume();
		assertEquals(7, set.wallpaperView.settings.patternIndex);
		assertEquals(30, set.wallpaperView.settings.steps);

		// Tapping the preview starts ActivityFull, and its own view reads the same stored values,
		// 7 and 30.
		set.wallpaperView.performClick();
		Intent full = shadowOf(set).getNextStartedActivity();
		assertEquals(ActivityFull.class.getName(), full.getComponent().getClassName());
		ActivityFull activityFull = Robolectric.buildActivity(ActivityFull.class, full).setup().get();
		ViewWallpaper fullView = (ViewWallpaper) shadowOf(activityFull).getContentView();
		assertEquals(7, fullView.settings.patternIndex);
		assertEquals(30, fullView.settings.steps);

		set.findViewById(R.id.settings).performClick();
		assertEquals(PreferenceActivityMy.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
		set.findViewById(R.id.back).performClick();
		assertTrue(set.isFinishing());
	}
}
