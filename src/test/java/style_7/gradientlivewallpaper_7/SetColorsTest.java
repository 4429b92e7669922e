/*
 * Tests the colour editor. It covers the two buttons tinted with the current colours and the
 * picker dialog they open, with its presets, swatches and overlays. It also covers cancel, swap,
 * ok and back, and what reaches preferences. Helpers read a button's tint and a view's plain
 * background colour, and each click is followed by enough looper time for the sliders to settle.
 */
package style_7.gradientlivewallpaper_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SetColorsTest
{
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	private static int tint(SetColors colors, int buttonId)
	{
		// The tint is the colour of the PorterDuff filter on the button's first (left) compound
		// drawable.
		return ((PorterDuffColorFilter) ((Button) colors.findViewById(buttonId)).getCompoundDrawables()[0].getColorFilter()).getColor();
	}

	private static int color(View view)
	{
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	/** Clicks a view, then lets the sliders' 500 ms animation run. */
	private static void clickAndAnimate(View view)
	{
		view.performClick();
		// 600 ms leaves a margin over the 500 ms slider animation.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	private static AlertDialog openPicker(SetColors colors, int buttonId)
	{
		clickAndAnimate(colors.findViewById(buttonId));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void pickerSetsFirstColorThroughPresetAndSwatch()
	{
		SetColors colors = Robolectric.buildActivity(SetColors.class).setup().get();
		assertEquals("Color 1", ((Button) colors.findViewById(R.id.color0)).getText().toString());
		assertEquals("Color 2", ((Button) colors.findViewById(R.id.color1)).getText().toString());
		// The defaults match loadSettings: the color0 button is opaque white and the color1 button
		// is 0xFF0080FF.
		assertEquals(0xFFFFFFFF, tint(colors, R.id.color0));
		assertEquals(0xFF0080FF, tint(colors, R.id.color1));

		AlertDialog dialog = openPicker(colors, R.id.color0);
		// The dialog title matches the label of the button that opened it.
		assertEquals("Color 1", shadowOf(dialog).getTitle().toString());
		View picker = shadowOf(dialog).getView();
		TextView preview = picker.findViewById(R.id.textView);
		assertEquals(0xFFFFFFFF, color(preview));

		// The grey preset moves the sliders and reshades the swatches, pure black to pure white.
		clickAndAnimate(picker.findViewById(987));
		// Preset 987 is colors[12] under the 999 - i rule, and it moves the preview to 0xFF808080.
		assertEquals(0xFF808080, color(preview));
		// The swatch texts are signed decimal ints: -16777216 is 0xFF000000 and -1 is 0xFFFFFFFF.
		assertEquals("-16777216", ((TextView) picker.findViewById(1000)).getText().toString());
		assertEquals("-1", ((TextView) picker.findViewById(1012)).getText().toString());

		// A swatch moves the sliders only: the overlays keep the colours of the last reshading.
		int overlay = color(picker.findViewById(2000));
		// After the grey reshading, swatch 1000 holds black, so the preview turns black while
		// overlay 2000 keeps its colour.
		clickAndAnimate(picker.findViewById(1000));
		assertEquals(0xFF000000, color(preview));
		assertEquals(overlay, color(picker.findViewById(2000)));

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// One looper task is run after OK, before the activity's colour and tint are checked.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(0xFF000000, colors.wallpaperView.settings.firstColor);
		assertEquals(0xFF000000, tint(colors, R.id.color0));
		// Confirming a colour also starts a transition, with a bitmap background and an animation
		// on animView.
		assertTrue(colors.animView.getBackground() instanceof BitmapDrawable);
		assertNotNull(colors.animView.getAnimation());
	}

	@Test
	public void cancelSwapOkAndBack()
	{
		SetColors colors = Robolectric.buildActivity(SetColors.class).setup().get();
		AlertDialog dialog = openPicker(colors, R.id.color1);
		clickAndAnimate(shadowOf(dialog).getView().findViewById(999));
		// Choosing preset 999 (colors[0]) and then cancelling leaves the second colour at its
		// default.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0xFF0080FF, colors.wallpaperView.settings.secondColor);
		assertEquals(0xFF0080FF, tint(colors, R.id.color1));

		// Swapping and then pressing back saves nothing, so color0 never reaches preferences.
		colors.findViewById(R.id.swap).performClick();
		colors.findViewById(R.id.back).performClick();
		assertTrue(colors.isFinishing());
		assertFalse(preferences.contains("color0"));

		colors = Robolectric.buildActivity(SetColors.class).setup().get();
		colors.findViewById(R.id.swap).performClick();
		assertEquals(0xFF0080FF, tint(colors, R.id.color0));
		assertEquals(0xFFFFFFFF, tint(colors, R.id.color1));
		// OK writes both swapped colours and nothing else, so exactly two keys are stored.
		colors.findViewById(R.id.ok).performClick();
		assertTrue(colors.isFinishing());
		assertEquals(0xFF0080FF, preferences.getInt("color0", 0));
		assertEquals(0xFFFFFFFF, preferences.getInt("color1", 0));
		assertEquals(2, preferences.getAll().size());
	}
}
