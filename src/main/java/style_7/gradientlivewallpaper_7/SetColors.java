/*
 * Color editor for the gradient's two colors, built on WallpaperActivity and its wallpaperView
 * preview. Picker and swap changes go only into wallpaperView.settings, with captureBackground
 * called before each change and redrawAndFade after, and the two buttons' icons are retinted to
 * match. OK writes both colors to the color0 and color1 preferences that loadSettings reads, while
 * back leaves them unsaved.
 */
package style_7.gradientlivewallpaper_7;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import f.b.a.c.e.n.b;

import gradient.wallpaper.WallpaperActivity;
import gradient.wallpaper.ColorPickerDialog;

public class SetColors extends WallpaperActivity
{
	/**
	 * Tints every non-null compound drawable of the button. SRC_IN keeps each drawable's shape and
	 * replaces its pixels with the color, which OR-ing 0xFF000000 forces opaque.
	 */
	public void tintButton(int buttonId, int color)
	{
		Drawable[] drawables = ((Button)findViewById(buttonId)).getCompoundDrawables();

		for (Drawable drawable : drawables)
		{
			if (drawable != null)
				drawable.setColorFilter(new PorterDuffColorFilter(0xFF000000 | color, PorterDuff.Mode.SRC_IN));
		}
	}

	public void refreshColors()
	{
		tintButton(R.id.color0, wallpaperView.settings.firstColor);
		tintButton(R.id.color1, wallpaperView.settings.secondColor);
	}

	public void onClick(View view)
	{
		switch (view.getId())
		{
			case (R.id.back):
			{
				finish();
				break;
			}
			case (R.id.ok):
			{
				// apply saves asynchronously; ActivitySet reads the new colors through
				// loadSettings on its next resume.
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
				editor.putInt("color0", wallpaperView.settings.firstColor);
				editor.putInt("color1", wallpaperView.settings.secondColor);
				editor.apply();
				b.a(this);
				finish();
				break;
			}
			case (R.id.color0):
			{
				// The picker starts from the current in-memory color, and its value is read only
				// when OK is pressed, so cancelling changes nothing.
				final ColorPickerDialog pickerDialog = new ColorPickerDialog(this, wallpaperView.settings.firstColor, getString(R.string.color) + " 1");
				pickerDialog.dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						captureBackground();
						wallpaperView.settings.firstColor = pickerDialog.currentColor();
						refreshColors();
						redrawAndFade();
					}
				});
				pickerDialog.dialogBuilder.show();
				break;
			}
			case (R.id.color1):
			{
				final ColorPickerDialog pickerDialog = new ColorPickerDialog(this, wallpaperView.settings.secondColor, getString(R.string.color) + " 2");
				pickerDialog.dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						captureBackground();
						wallpaperView.settings.secondColor = pickerDialog.currentColor();
						refreshColors();
						redrawAndFade();
					}
				});
				pickerDialog.dialogBuilder.show();
				break;
			}
			case (R.id.swap):
			{
				// A single captureBackground call covers both assignments of the swap.
				captureBackground();
				int firstColor = wallpaperView.settings.firstColor;
				wallpaperView.settings.firstColor = wallpaperView.settings.secondColor;
				wallpaperView.settings.secondColor = firstColor;
				redrawAndFade();
				refreshColors();
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.set_colors);

		super.onCreate(savedInstanceState);

		((Button)findViewById(R.id.color0)).setText(getString(R.string.color) + " 1");
		((Button)findViewById(R.id.color1)).setText(getString(R.string.color) + " 2");
		// Gives the buttons' icons the loaded colors before any edit.
		refreshColors();
	}
}
