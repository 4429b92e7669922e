package style_7.gradientlivewallpaper_7;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen: rows that open SetColors, SetSmoothness and SetPattern, the
 * scrollable_wallpaper check box that ActivitySet reads, and a PreferenceAdmob banner row.
 */
public class PreferenceActivityMy extends PreferenceActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
