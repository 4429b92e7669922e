/*
 * Handles a tap on a pattern card. It stores the position as pattern_index in the default shared
 * preferences, shows an ad through AdDisplay, and then closes the hosting activity.
 */
package gradient.wallpaper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.lib.ads.common.util.display.AdDisplay;

public class PatternSelectListener implements View.OnClickListener
{
	public final PatternAdapter adapter;
	
	public final int position;

	public PatternSelectListener(PatternAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}


	@Override
	public void onClick(View view)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(adapter.context);
		
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("pattern_index", position);
		editor.apply();
		
		// adapter.context must be an Activity, because both calls cast it.
		AdDisplay.show((Activity)adapter.context);

		((Activity)adapter.context).finish();
	}
}
