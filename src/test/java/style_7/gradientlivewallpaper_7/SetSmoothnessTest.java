/*
 * Covers the smoothness editor: how the bar maps to steps, ok saving the steps, back saving
 * nothing, and clicks from other views being ignored. It also checks that unsaved edits in
 * SetSmoothness and in SetColors survive recreation without touching preferences.
 */
package style_7.gradientlivewallpaper_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SetSmoothnessTest
{
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	@Test
	public void barSetsStepsAndOkSavesThem()
	{
		SetSmoothness smoothness = Robolectric.buildActivity(SetSmoothness.class).setup().get();
		SeekBar bar = smoothness.findViewById(R.id.smoothness);
		// The bar starts at 75 for the default 90 steps, and progress 20 gives 35 steps. Both
		// samples fit steps = progress + 15.
		assertEquals(75, bar.getProgress());

		bar.setProgress(20);
		assertEquals(35, smoothness.wallpaperView.settings.steps);
		// Moving the bar also starts the preview's animation.
		assertNotNull(smoothness.animView.getAnimation());

		smoothness.findViewById(R.id.ok).performClick();
		assertTrue(smoothness.isFinishing());
		assertEquals(35, preferences.getInt("steps", 0));
	}

	@Test
	public void backSavesNothingAndOtherIdsAreIgnored()
	{
		SetSmoothness smoothness = Robolectric.buildActivity(SetSmoothness.class).setup().get();
		SeekBar bar = smoothness.findViewById(R.id.smoothness);
		bar.setProgress(20);

		// onClick with a view that is neither ok nor back leaves the activity open.
		smoothness.onClick(bar);
		assertFalse(smoothness.isFinishing());
		smoothness.findViewById(R.id.back).performClick();
		assertTrue(smoothness.isFinishing());
		assertFalse(preferences.contains("steps"));
	}

	@Test
	public void unsavedEditsSurviveRecreation()
	{
		ActivityController<SetSmoothness> smoothness = Robolectric.buildActivity(SetSmoothness.class).setup();
		((SeekBar) smoothness.get().findViewById(R.id.smoothness)).setProgress(20);
		// After recreation the unsaved 35 steps and bar position 20 come back, while preferences
		// still have no steps key.
		smoothness.recreate();
		assertEquals(35, smoothness.get().wallpaperView.settings.steps);
		assertEquals(20, ((SeekBar) smoothness.get().findViewById(R.id.smoothness)).getProgress());

		ActivityController<SetColors> colors = Robolectric.buildActivity(SetColors.class).setup();
		colors.get().findViewById(R.id.swap).performClick();
		// The swap made before recreation is still in effect afterwards: white and blue stay
		// traded, and nothing is saved.
		colors.recreate();
		assertEquals(0xFF0080FF, colors.get().wallpaperView.settings.firstColor);
		assertEquals(0xFFFFFFFF, colors.get().wallpaperView.settings.secondColor);
		assertFalse(preferences.contains("color0"));
	}
}
