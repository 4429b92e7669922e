/*
 * Checks wallpaper rules that need no screen flow. These are the store link chosen for each
 * manufacturer, clearing a single wallpaper slot, settings defaults and forced opacity, the fixed
 * pattern table, and how many shapes the renderer draws. Each test runs against the shared test
 * application and its default preferences.
 */
package gradient.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import style_7.gradientlivewallpaper_7.Main;
import style_7.gradientlivewallpaper_7.shadows.ShadowWallpaperService;

@RunWith(RobolectricTestRunner.class)
public class WallpaperRulesTest
{
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void storeLinkFollowsManufacturer()
	{
		String id = "style_7.gradientlivewallpaper_7";
		// The link is read again on each call, so changing the manufacturer between calls changes
		// the result. The package id is appended to every address.
		ShadowBuild.setManufacturer("HUAWEI");
		assertEquals("https://appgallery.cloud.huawei.com/appDetail?pkgName=" + id, StoreLinks.storeUri(context).toString());
		ShadowBuild.setManufacturer("samsung");
		assertEquals("https://galaxystore.samsung.com/detail/" + id, StoreLinks.storeUri(context).toString());
		ShadowBuild.setManufacturer("Google");
		assertEquals("https://play.google.com/store/apps/details?id=" + id, StoreLinks.storeUri(context).toString());
	}

	@Test
	public void clearTaskClearsOnlyTheFlagsInItsMask() throws Exception
	{
		// Starts from an empty wallpaper store, then puts a 4x4 bitmap in both the home (SYSTEM)
		// and lock slots, so clearing one slot can be told apart from clearing both.
		ShadowWallpaperService.reset();
		WallpaperManager manager = WallpaperManager.getInstance(context);
		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
		manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
		// The task gets a dialog that is already showing, so the test can check that the task
		// dismisses it.
		ProgressDialog dialog = new ProgressDialog(Robolectric.buildActivity(Main.class).setup().get());
		dialog.show();

		// run() is called on the test thread, so the results are checked straight after it
		// returns, with no waiting.
		new WallpaperClearTask(context, WallpaperManager.FLAG_SYSTEM, dialog).run();

		// Mask FLAG_SYSTEM clears only the home slot. The lock bitmap is still there afterwards.
		assertNull(ShadowWallpaperService.wallpaper(WallpaperManager.FLAG_SYSTEM));
		assertNotNull(ShadowWallpaperService.wallpaper(WallpaperManager.FLAG_LOCK));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void settingsDefaultToOpaqueColorsAndStoredColorsReadOpaque()
	{
		WallpaperSettings settings = new WallpaperSettings();
		// With nothing stored, loadSettings gives opaque white, 0xFF0080FF, 90 steps and pattern
		// 52.
		settings.loadSettings(context);
		assertEquals(0xFFFFFFFF, settings.firstColor);
		assertEquals(0xFF0080FF, settings.secondColor);
		assertEquals(90, settings.steps);
		assertEquals(52, settings.patternIndex);

		// A colour stored with alpha 0 is read back with alpha FF: 0x000080FF becomes 0xFF0080FF.
		// The key color1 feeds secondColor.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("color1", 0x000080FF).commit();
		settings.loadSettings(context);
		assertEquals(0xFF0080FF, settings.secondColor);
	}

	/**
	 * Looks up entry index in the shared pattern list and compares its shape, its segment count,
	 * and its arrays of side types and rotations, one value per segment.
	 */
	private static void assertPattern(int index, int shape, int segmentCount, int[] sides, int[] rotations)
	{
		GradientRenderer pattern = StoreLinks.patterns.get(index);
		assertEquals(shape, pattern.shape);
		assertEquals(segmentCount, pattern.segmentCount);
		assertArrayEquals(sides, pattern.sideTypes);
		assertArrayEquals(rotations, pattern.rotations);
	}

	@Test
	public void patternsComeInTheirFixedOrder()
	{
		// The pattern list is read only after loadSettings has run once.
		new WallpaperSettings().loadSettings(context);
		// The samples put shape 0 at indices 0 to 79 and shape 1 at 80 to 159. Within each half
		// the segment count runs from one to four.
		assertEquals(160, StoreLinks.patterns.size());
		assertPattern(0, 0, 1, new int[]{0, 0, 0, 0}, new int[]{1, 0, 0, 0});
		assertPattern(7, 0, 1, new int[]{3, 0, 0, 0}, new int[]{-1, 0, 0, 0});
		assertPattern(31, 0, 2, new int[]{2, 3, 0, 0}, new int[]{-1, -1, 0, 0});
		assertPattern(52, 0, 3, new int[]{0, 2, 3, 0}, new int[]{-1, 1, 1, 0});
		assertPattern(79, 0, 4, new int[]{0, 1, 2, 3}, new int[]{-1, -1, -1, -1});
		assertPattern(80, 1, 1, new int[]{0, 0, 0, 0}, new int[]{1, 0, 0, 0});
		assertPattern(159, 1, 4, new int[]{0, 1, 2, 3}, new int[]{-1, -1, -1, -1});
	}

	@Test
	public void rendererDrawsStepsTimesSegmentsRectanglesOrOvals()
	{
		WallpaperSettings settings = new WallpaperSettings();
		settings.loadSettings(context);
		// 5 steps times segmentCount 3 gives 15 draws. A new renderer draws them all as
		// rectangles, and after shape is set to 1 it draws them all as ovals.
		settings.steps = 5;
		GradientRenderer pattern = new GradientRenderer();
		pattern.segmentCount = 3;

		// Each shape gets a new canvas, so the two draw histories are counted separately.
		Canvas rectangles = new Canvas(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
		pattern.drawPattern(rectangles, settings);
		assertEquals(15, shadowOf(rectangles).getRectPaintHistoryCount());
		assertEquals(0, shadowOf(rectangles).getOvalPaintHistoryCount());

		pattern.shape = 1;
		Canvas ovals = new Canvas(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
		pattern.drawPattern(ovals, settings);
		assertEquals(15, shadowOf(ovals).getOvalPaintHistoryCount());
		assertEquals(0, shadowOf(ovals).getRectPaintHistoryCount());
	}
}
