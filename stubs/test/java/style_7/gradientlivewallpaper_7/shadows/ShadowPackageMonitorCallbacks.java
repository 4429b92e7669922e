// Stand-in for a hole of Robolectric 4.18.1 at SDK 35: it rejects
// PackageManager.registerPackageMonitorCallback, which ShareActionProvider calls, with
// UnsupportedOperationException. Here registering and unregistering do nothing.
package style_7.gradientlivewallpaper_7.shadows;

import android.app.ApplicationPackageManager;
import android.os.IRemoteCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowPackageMonitorCallbacks extends ShadowApplicationPackageManager
{
	@Implementation
	protected void registerPackageMonitorCallback(IRemoteCallback callback, int userId)
	{
	}

	@Implementation
	protected void unregisterPackageMonitorCallback(IRemoteCallback callback)
	{
	}
}
