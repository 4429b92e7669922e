// Stand-in for the device's wallpaper service, in place of Robolectric 4.18.1's own WallpaperManager
// shadow, which names an API 36 class (android.app.wallpaper.WallpaperDescription) that SDK 35 lacks.
package style_7.gradientlivewallpaper_7.shadows;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Implements(WallpaperManager.class)
public class ShadowWallpaperService
{
	private static final Map<Integer, Bitmap> wallpapers = new ConcurrentHashMap<>();

	/** Keeps a copy of the bitmap for the one flag given, as the caller may recycle its own. */
	@Implementation
	protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which)
	{
		Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
		// Robolectric's default graphics keeps what was drawn as the bitmap's description.
		shadowOf(copy).setDescription(shadowOf(bitmap).getDescription());
		wallpapers.put(which, copy);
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

	/** Robolectric calls no resetter of a shadow that a config adds: tests call this one. */
	public static void reset()
	{
		wallpapers.clear();
	}
}
