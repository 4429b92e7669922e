/*
 * Keeps the activity's animView visible only while an animation runs on it. Hiding it at the end
 * stops the view from snapping back to full opacity once the alpha animation is over.
 */
package gradient.wallpaper;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

public class VisibilityAnimationListener implements Animation.AnimationListener{
    public final WallpaperActivity activity;

    public VisibilityAnimationListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(@NonNull Animation animation)
    {
        activity.animView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(@NonNull Animation animation)
    {
        activity.animView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }
}
