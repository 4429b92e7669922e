// Stand-in for the device's wallpaper service, in place of Robolectric 4.18.1's own WallpaperManager
// shadow, which names an API 36 class (android.app.wallpaper.WallpaperDescription) that SDK 35 lacks.
package style_7.gradientlivewallpaper_7.shadows;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.HashMap;
import java.util.Map;

@Implements(WallpaperManager.class)
public class ShadowWallpaperService
{
	private static final Map<Integer, Bitmap> wallpapers = new HashMap<>();

	/** Keeps a copy of the bitmap for the one flag given, as the caller may recycle its own. */
	@Implementation
	protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which)
	{
		wallpapers.put(which, bitmap.copy(Bitmap.Config.ARGB_8888, false));
		return wallpapers.size();
	}

	@Implementation
	protected void clear(int which)
	{
		wallpapers.remove(which);
	}

	/** A launcher with scrolling home pages: twice the display's width. */
	@Implementation
	protected int getDesiredMinimumWidth()
	{
		return 2 * displaySize().x;
	}

	@Implementation
	protected int getDesiredMinimumHeight()
	{
		return displaySize().y;
	}

	private static Point displaySize()
	{
		Point size = new Point();
		((WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getRealSize(size);
		return size;
	}

	/** The wallpaper set for WallpaperManager.FLAG_SYSTEM or FLAG_LOCK, or null. */
	public static Bitmap wallpaper(int which)
	{
		return wallpapers.get(which);
	}

	@Resetter
	public static void reset()
	{
		wallpapers.clear();
	}
}
