/*
 * Walks the settings screen opened from ActivitySet. The first three rows start the colour,
 * smoothness and pattern editors in that order, row 3 turns scrollable_wallpaper from false to
 * true, and the banner row has issued an ad request.
 */
package style_7.gradientlivewallpaper_7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.ListView;

import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	@Test
	public void rowsOpenEditorsSaveScrollableAndShowBanner()
	{
		ActivitySet set = Robolectric.buildActivity(ActivitySet.class).setup().get();
		set.findViewById(R.id.settings).performClick();
		PreferenceActivityMy settings = Robolectric.buildActivity(PreferenceActivityMy.class, shadowOf(set).getNextStartedActivity()).setup().get();
		ListView rows = settings.getListView();

		Class<?>[] editors = {SetColors.class, SetSmoothness.class, SetPattern.class};
		for (int i = 0; i < editors.length; i++)
		{
			// Row i must start editors[i], so the order of the rows matters.
			shadowOf(rows).performItemClick(i);
			assertEquals(editors[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		}

		// The read uses a default of true yet returns false, which shows a stored false is already
		// in place before the click.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("scrollable_wallpaper", true));
		shadowOf(rows).performItemClick(3);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("scrollable_wallpaper", false));

		assertNotNull(((BannerAdView) rows.findViewById(R.id.yandex_view)).getAdRequest());
	}
}
