/*
 * Checks the colour picker's view ids and its colour packing, using a picker built over a
 * throwaway activity with 0 and a title.
 */
package gradient.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest
{
	/**
	 * JUnit builds a new instance for each test method, so each test gets its own picker.
	 */
	private final ColorPickerDialog picker = new ColorPickerDialog(Robolectric.buildActivity(Activity.class).setup().get(), 0, "title");

	@Test
	public void presetsLieBelowThousandAndSwatchesFromIt()
	{
		for (int i = 0; i < ColorPickerDialog.colors.length; i++)
		{
			// Preset ids count down from 999, so preset i has id 999 - i and shows colors[i] as
			// decimal text. Swatch i has id 1000 + i and overlay i has id 2000 + i.
			TextView preset = picker.view.findViewById(999 - i);
			assertEquals(String.valueOf(ColorPickerDialog.colors[i]), preset.getText().toString());
			assertNotNull(picker.view.findViewById(1000 + i));
			assertNotNull(picker.view.findViewById(2000 + i));
		}
	}

	@Test
	public void currentColorIsFullyOpaque()
	{
		picker.redSeek.setProgress(1);
		picker.greenSeek.setProgress(2);
		picker.blueSeek.setProgress(3);
		// Channels 1, 2 and 3 pack into 0x010203, and the alpha byte is forced to FF.
		assertEquals(0xFF010203, picker.currentColor());
	}
}
