/*
 * Paints a wallpaper pattern by stacking steps layers, each a rectangle or an oval. Each layer is
 * tinted one step along a ramp from firstColor to secondColor and rotated about a chosen corner by
 * an angle that grows with the step. The ramp is rendered once into a one-row bitmap, and each
 * step then draws one layer per segment, so later steps cover earlier ones. segmentCount must not
 * exceed the four entries of sideTypes and rotations.
 */
package gradient.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class GradientRenderer
{
    public static RectF tempRect = new RectF();
    public int shape;
    
    public int segmentCount;
    public int[] sideTypes = new int[4];
    public int[] rotations = new int[4];
    
    public void drawPattern(Canvas canvas, WallpaperSettings settings)
    {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Bitmap bitmap = Bitmap.createBitmap(settings.steps, 1, Bitmap.Config.ARGB_8888);
        // The gradient ends at pixel steps - 1, so the last pixel is clamped to secondColor and
        // pixel 0 lies close to firstColor. steps must be at least 1 to create the bitmap.
        Shader shader = new LinearGradient(0, 0, settings.steps - 1, 0,
                new int[]{settings.firstColor, settings.secondColor},
                null, Shader.TileMode.CLAMP);
        Canvas c = new Canvas(bitmap);

        paint.setShader(shader);
        c.drawPaint(paint);
        // The shader is cleared so that the per-step setColor below takes effect.
        paint.setShader(null);

        tempRect.set(0, 0, width, height);

        canvas.drawColor(settings.firstColor);

        for(int i = 0; i < settings.steps; i++)
        {
            for(int j = 0; j < segmentCount; ++j)
            {
                int type = sideTypes[j];

                int x = 0;
                int y = 0;

                // sideTypes picks the pivot corner: 0 is top-left, 1 top-right, 2 bottom-left, and
                // any other value bottom-right.
                switch(type)
                {
                    case 0:
                        x = 0;
                        y = 0;
                        break;
                    case 1:
                        x = width;
                        y = 0;
                        break;
                    case 2:
                        x = 0;
                        y = height;
                        break;
                    default:
                        x = width;
                        y = height;
                        break;
                }

                paint.setColor(bitmap.getPixel(i, 0));

                canvas.save();

                // For example, rotations[j] = 1, i = 5 and steps = 10 give 45°. Step 0 is never
                // rotated.
                float angle = rotations[j] * i * 90.0f / settings.steps;

                canvas.rotate(angle, x, y);

                if (shape == 0)
                    canvas.drawRect(0, 0, width, height, paint);
                else
                    canvas.drawOval(tempRect, paint);

                canvas.restore();
            }
        }

        bitmap.recycle();
    }
}
