/*
 * Application class that passes itself to b.a right after the base onCreate.
 */
package style_7.gradientlivewallpaper_7;

import android.app.Application;

import f.b.a.c.e.n.b;

public class ApplicationMy extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        b.a(this);
    }

}
