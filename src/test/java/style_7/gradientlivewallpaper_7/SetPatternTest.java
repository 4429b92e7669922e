/*
 * Checks the pattern chooser against stored settings. It covers the grid size, the check mark in
 * each cell, and the drawn thumbnail. It also checks that a tap saves the index and finishes, so a
 * paused ActivitySet picks up the new index when it resumes.
 */
package style_7.gradientlivewallpaper_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmap;

import gradient.wallpaper.PatternAdapter;

@RunWith(RobolectricTestRunner.class)
public class SetPatternTest
{
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Test
	public void chooserListsAllPatternsAndSavesTheTappedOne()
	{
		preferences.edit().putInt("pattern_index", 1).putInt("color0", 0xFF112233).putInt("steps", 20).commit();
		ActivityController<ActivitySet> set = Robolectric.buildActivity(ActivitySet.class).setup();
		// ActivitySet is paused before the chooser opens, as when the chooser sits on top of it.
		set.pause();

		SetPattern chooser = Robolectric.buildActivity(SetPattern.class).setup().get();
		RecyclerView grid = (RecyclerView) shadowOf(chooser).getContentView();
		assertEquals(160, grid.getAdapter().getItemCount());
		// The adapter carries the stored 20 steps, not the default 90.
		assertEquals(20, ((PatternAdapter) grid.getAdapter()).settings.steps);

		View first = grid.getChildAt(0);
		// Only the cell for stored index 1 shows its check box. Cell 0 has it invisible.
		assertEquals(View.INVISIBLE, first.findViewById(R.id.checkbox).getVisibility());
		assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.checkbox).getVisibility());
		Bitmap drawn = ((BitmapDrawable) ((ImageView) first.findViewById(R.id.iv)).getDrawable()).getBitmap();
		// The thumbnail is drawn at the full display width, not the cell width, and it uses the
		// stored colour 0xFF112233.
		assertEquals(ActivitySetTest.displaySize(chooser).x, drawn.getWidth());
		assertTrue(ShadowBitmap.visualize(drawn).contains("draw color " + 0xFF112233));

		// Tapping cell 4 stores index 4 and finishes the chooser. Resuming the paused ActivitySet
		// then reloads that index.
		grid.getChildAt(4).performClick();
		assertEquals(4, preferences.getInt("pattern_index", 0));
		assertTrue(chooser.isFinishing());
		set.resume();
		assertEquals(4, set.get().wallpaperView.settings.patternIndex);
	}
}
