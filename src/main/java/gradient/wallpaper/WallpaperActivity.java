/*
 * Hosts the wallpaper preview view, keeps its settings across recreation, and crossfades between
 * renders. Settings are saved to and restored from the instance bundle by reflecting over the
 * non-static fields of WallpaperSettings, keyed by field name. For a crossfade, captureBackground
 * first snapshots the current view into animView's background. redrawAndFade then invalidates the
 * view and fades that snapshot out over 500 ms, so the snapshot must be taken before the change it
 * is meant to cover.
 */
package gradient.wallpaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import style_7.gradientlivewallpaper_7.R;
import style_7.gradientlivewallpaper_7.ViewWallpaper;

public class WallpaperActivity extends Activity
{
    public ViewWallpaper wallpaperView;
    public ImageView animView;
    public Bitmap capturedBitmap;

    public void redrawAndFade()
    {
        wallpaperView.invalidate();

        // Without animView the view is redrawn at once with no fade.
        if(animView != null)
        {
            Animation anim = new AlphaAnimation(1f, 0f);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(500);
            anim.setAnimationListener(new VisibilityAnimationListener(this));

            animView.startAnimation(anim);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        wallpaperView = findViewById(R.id.vw);
        WallpaperSettings settings = wallpaperView.settings;

        // Restore every non-static settings field from the bundle, keyed by field name
        if(savedInstanceState != null)
        {
            try
            {
                for(Field field : WallpaperSettings.class.getDeclaredFields())
                {
                    if(Modifier.isStatic(field.getModifiers()))
                        continue;

                    String name = field.getName();

                    // Only boolean, int, float and String fields are restored, and keys missing
                    // from the bundle give false, 0, 0f or null. A field that cannot be accessed
                    // raises IllegalAccessException, which ends the loop and leaves the later
                    // fields unrestored.
                    if(field.getType() == boolean.class)
                        field.setBoolean(settings, savedInstanceState.getBoolean(name));
                    else if(field.getType() == int.class)
                        field.setInt(settings, savedInstanceState.getInt(name));
                    else if(field.getType() == float.class)
                        field.setFloat(settings, savedInstanceState.getFloat(name));
                    else if(field.getType() == String.class)
                        field.set(settings, savedInstanceState.getString(name));
                }
            }
            catch(IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }

        animView = findViewById(R.id.anim);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        WallpaperSettings settings = wallpaperView.settings;

        // Store every non-static settings field in the bundle, keyed by field name
        try
        {
            for(Field field : WallpaperSettings.class.getDeclaredFields())
            {
                if(Modifier.isStatic(field.getModifiers()))
                    continue;

                String name = field.getName();

                // The boxed values from field.get are unboxed for the typed put calls. Fields of
                // any other type are neither saved nor restored.
                if(field.getType() == boolean.class)
                    outState.putBoolean(name, (Boolean) field.get(settings));
                else if(field.getType() == int.class)
                    outState.putInt(name, (Integer) field.get(settings));
                else if(field.getType() == float.class)
                    outState.putFloat(name, (Float) field.get(settings));
                else if(field.getType() == String.class)
                    outState.putString(name, (String) field.get(settings));
            }
        }
        catch(IllegalAccessException e)
        {
            e.printStackTrace();
        }
    }

    public void captureBackground()
    {
        // The previous snapshot is recycled first, so only one capture is held at a time.
        if(capturedBitmap != null)
        {
            capturedBitmap.recycle();
            capturedBitmap = null;
        }

        // A view that has not been laid out has zero size. In that case capturedBitmap stays null
        // and animView keeps its previous background.
        if(wallpaperView.getWidth() <= 0 || wallpaperView.getHeight() <= 0)
            return;

        capturedBitmap = Bitmap.createBitmap(wallpaperView.getWidth(), wallpaperView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(capturedBitmap);
        wallpaperView.draw(canvas);

        animView.setBackgroundDrawable (new BitmapDrawable(getResources(), capturedBitmap));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        // Immersive sticky mode with the navigation bar hidden is reapplied each time the window
        // regains focus.
        if (hasFocus)
        {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
