/*
 * Preview screen that draws the current pattern in a ViewWallpaper and reloads its settings on
 * each resume. On a button press it renders that pattern into a full-size bitmap and sets it as
 * the home wallpaper, the lock wallpaper or both. applyWallpaper does the rendering on a new
 * thread, sets RESULT_OK only on success, then finishes; Main's onActivityResult checks that
 * result before showing its confirmation.
 */
package style_7.gradientlivewallpaper_7;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;

import gradient.wallpaper.WallpaperFlags;
import gradient.wallpaper.StoreLinks;

public class ActivitySet extends Activity
{
	/**
	 * Its settings drive both the on-screen preview and the bitmap that applyWallpaper renders, so
	 * the wallpaper that gets set matches the preview.
	 */
	public ViewWallpaper wallpaperView;

	/**
	 * flags is a mask of WallpaperManager.FLAG_SYSTEM (home) and FLAG_LOCK (lock), as passed from
	 * onClick.
	 * Rendering and setting run on a worker thread behind a non-cancelable dialog.
	 */
	public void applyWallpaper(final int flags)
	{
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(getString(R.string.installing));
		dialog.setCancelable(false);
		dialog.show();
		final Runnable setWallpaperTask = new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					WallpaperManager wallpaperManager = WallpaperManager.getInstance(ActivitySet.this);

					SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ActivitySet.this);
					Point size;
					// A scrollable wallpaper uses the size the wallpaper manager asks for;
					// otherwise the display's real size, including system bars, is used.
					if (preferences.getBoolean("scrollable_wallpaper", false))
						size = new Point(wallpaperManager.getDesiredMinimumWidth(), wallpaperManager.getDesiredMinimumHeight());
					else
					{
						Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
						size = new Point();
						display.getRealSize(size);
					}


					Bitmap bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(bitmap);
					// patternIndex indexes StoreLinks.patterns, which the view's XML constructor
					// has filled by calling loadSettings.
					StoreLinks.patterns.get(wallpaperView.settings.patternIndex).drawPattern(canvas, wallpaperView.settings);

					// Per-screen setBitmap with a flag exists only from API 24. Older versions
					// take the single-argument call, which ignores the mask, and onCreate hides
					// the home and lock buttons on those versions.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					{
						for (int i = 0; i < WallpaperFlags.flags.length; ++i)
						{
							// Each flag entry matching the mask gets its own setBitmap call, so a
							// mask of both flags can set the same bitmap twice.
							if ((WallpaperFlags.flags[i] & flags) != 0)
								wallpaperManager.setBitmap(
										bitmap, null, true, WallpaperFlags.flags[i]);
						}
					}
					else
						wallpaperManager.setBitmap(bitmap);
					// The bitmap is released only after every setBitmap call has used it.
					bitmap.recycle();
					setResult(Activity.RESULT_OK);
				}
				catch (OutOfMemoryError | IOException ignored) {}

				// Also reached after a caught OutOfMemoryError or IOException, which leaves the
				// result RESULT_CANCELED, so the caller shows no confirmation.
				dialog.dismiss();
				finish();
			}
		};
		new Thread(setWallpaperTask).start();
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
			case (R.id.settings):
			{
				startActivity(new Intent(this, PreferenceActivityMy.class));
				break;
			}
			case (R.id.screen_home):
			{
				applyWallpaper(WallpaperManager.FLAG_SYSTEM);
				break;
			}
			case (R.id.screen_lock):
			{
				applyWallpaper(WallpaperManager.FLAG_LOCK);
				break;
			}
			case (R.id.screens):
			{
				applyWallpaper(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.set);
		// Below API 24 the per-screen buttons are hidden, leaving only the combined screens
		// button.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
		{
			findViewById(R.id.screen_home).setVisibility(View.GONE);
			findViewById(R.id.screen_lock).setVisibility(View.GONE);
		}
		wallpaperView = findViewById(R.id.vw);
		wallpaperView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(ActivitySet.this, ActivityFull.class));
			}
		});
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Reloading here picks up changes saved by PreferenceActivityMy or the color and
		// smoothness screens before the preview redraws.
		wallpaperView.settings.loadSettings(this);
		wallpaperView.invalidate();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Applied again each time the window regains focus, so the navigation bar is hidden again
		// in sticky immersive mode.
		if (hasFocus)
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
	}
}
