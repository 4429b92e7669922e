/*
 * Clears the device wallpaper on whatever thread runs it, then dismisses the supplied progress
 * dialog. An IOException from the wallpaper manager is ignored and the dialog is still dismissed.
 */
package gradient.wallpaper;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Build;

import java.io.IOException;

public final class WallpaperClearTask implements Runnable
{
    public final ProgressDialog progressDialog;
    public final Context context;
    /**
     * A bitmask of WallpaperManager targets; only the bits listed in WallpaperFlags.flags are
     * acted on.
     */
    public final int flags;

    public WallpaperClearTask(Context context, int flags, ProgressDialog progressDialog)
    {
        this.context = context;

        this.flags = flags;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run()
    {
        WallpaperManager wm = WallpaperManager.getInstance(context);
        try
        {
            // From API 24, flags is a bitmask of WallpaperFlags. Each set bit is cleared
            // separately, so FLAG_SYSTEM | FLAG_LOCK clears both. Earlier versions ignore flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                for(int i = 0; i < WallpaperFlags.flags.length; i++)
                {
                    if((WallpaperFlags.flags[i] & flags) != 0)
                        wm.clear(WallpaperFlags.flags[i]);
                }
            }
            else
                wm.clear();
        }
        catch (IOException e)
        {
        }

        // Reached after success or after an IOException; any other exception thrown by clear skips
        // the dismissal.
        progressDialog.dismiss();
    }
}
