/*
 * Smoothness screen that maps a seek bar to the step count in wallpaperView.settings and redraws
 * the preview on each change. It saves the value under the steps preference only when OK is
 * pressed.
 */
package style_7.gradientlivewallpaper_7;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import f.b.a.c.e.n.b;

import gradient.wallpaper.WallpaperActivity;

public class SetSmoothness extends WallpaperActivity
{
	/**
	 * Back and OK both reach finish after the switch; any other id returns early and leaves the
	 * screen open.
	 */
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case (R.id.back):
			{
				break;
			}
			case (R.id.ok):
			{
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
				editor.putInt("steps", wallpaperView.settings.steps);
				editor.apply();
				b.a(this);
				break;
			}
			default:
				return;
		}
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.set_smoothness);

		super.onCreate(savedInstanceState);

		SeekBar seekBar = findViewById(R.id.smoothness);
		// The bar shows steps minus 15, so the default 90 sets progress 75 and progress 0 means 15
		// steps. The listener is attached after this call, so this first setProgress triggers no
		// redraw.
		seekBar.setProgress(wallpaperView.settings.steps - 15);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				wallpaperView.settings.steps = seekBar.getProgress() + 15;
				redrawAndFade();
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
		});
	}
}
