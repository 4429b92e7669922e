/*
 * View that draws the pattern its own WallpaperSettings selects from the shared StoreLinks list.
 * Only the XML constructor loads settings; the one-argument constructor leaves every value at 0
 * until loadSettings is called.
 */
package style_7.gradientlivewallpaper_7;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import gradient.wallpaper.WallpaperSettings;
import gradient.wallpaper.StoreLinks;

public class ViewWallpaper extends View
{
	public WallpaperSettings settings;

	public ViewWallpaper(Context context)
	{
		super(context);
		settings = new WallpaperSettings();
	}

	public ViewWallpaper(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		settings = new WallpaperSettings();
		settings.loadSettings(context);
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		StoreLinks.patterns.get(settings.patternIndex).drawPattern(canvas, settings);
	}
}
