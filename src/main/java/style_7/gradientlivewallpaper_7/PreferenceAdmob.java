/*
 * Preference row whose view holds a BannerAdView. After the base class builds the view, the banner
 * found by R.id.yandex_view is passed to b.a with false, so the preference layout must contain
 * that id.
 */
package style_7.gradientlivewallpaper_7;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.mobile.ads.banner.BannerAdView;

import f.b.a.c.e.n.b;

public class PreferenceAdmob extends Preference {


    public PreferenceAdmob(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public View onCreateView(ViewGroup parent) {
        View v = super.onCreateView(parent);
        BannerAdView adView = v.findViewById(R.id.yandex_view);
        b.a(adView, false);
        return v;
    }

}
