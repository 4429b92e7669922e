/*
 * Keeps the pattern list shared across the app, which WallpaperSettings.loadSettings fills once,
 * and builds an https store link for this package.
 */
package gradient.wallpaper;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;

public class StoreLinks
{
    public static ArrayList<GradientRenderer> patterns = new ArrayList<>();

    public static Uri storeUri(Context context)
    {
        // Huawei and Samsung devices, matched ignoring case, get their own store page; any other
        // manufacturer gets Google Play.
        return Uri.parse(
                "https://" +
                        (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") ?
                                "appgallery.cloud.huawei.com/appDetail?pkgName=" :
                                (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG") ? "galaxystore.samsung.com/detail/" :
                                        "play.google.com/store/apps/details?id=")) + context.getPackageName()
        );
    }
}
