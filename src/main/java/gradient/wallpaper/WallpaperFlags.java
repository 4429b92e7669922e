package gradient.wallpaper;

import android.app.WallpaperManager;

/**
 * Targets tested bit by bit against WallpaperClearTask's flags. Use only from API 24.
 */
public class WallpaperFlags
{
    public static final int[] flags = new int[]{
            WallpaperManager.FLAG_SYSTEM,
            WallpaperManager.FLAG_LOCK,
    };
}
