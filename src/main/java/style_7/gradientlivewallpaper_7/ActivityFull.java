/*
 * Shows the saved wallpaper on its own screen, without a title, full screen, with a ViewWallpaper
 * as its only content.
 */
package style_7.gradientlivewallpaper_7;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * The wallpaper full screen, drawn with the saved settings.
 */
public class ActivityFull extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(new ViewWallpaper(this, null));
	}
}
