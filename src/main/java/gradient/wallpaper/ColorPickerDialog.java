/*
 * Builds an RGB colour picker dialog. Three seek bars drive a preview cell, and below them sit a
 * row of fixed preset hues and a row of shades made from the last chosen preset. Each cell stores
 * its colour as decimal text, which onClick parses back. The cell's view id separates presets
 * (below 1000) from shades (1000 and up). Choosing a preset rebuilds the shade row through
 * applyColorToSwatches, where overlay views fade the old shades out over the new ones.
 */
package gradient.wallpaper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import style_7.gradientlivewallpaper_7.R;

public class ColorPickerDialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener
{
    /**
     * currentColor reads each bar's progress directly as a 0–255 channel value.
     */
    public SeekBar redSeek, greenSeek, blueSeek;
    public TextView preview;
    public AlertDialog.Builder dialogBuilder;
    public View view;
    /**
     * Preset hues have zero alpha, and the presets' cells add full alpha for their background. The
     * array length also sets the number of shade cells and the width of the shade bitmap. The last
     * entry is grey.
     */
    public static final int[] colors = new int[]
            {
            0x00ff0000, 0x00ff8000, 0x00ffff00, 0x0080ff00, 0x0000ff00, 0x0000ff80,
            0x0000ffff,  0x000080ff, 0x000000ff, 0x008000ff,
            0x00ff00ff, 0x00ff0080,
            0x00808080
            }
            ;

    public ColorPickerDialog(Activity context, int color, String title)
    {
        dialogBuilder = new AlertDialog.Builder(context);

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        view = li.inflate(R.layout.pref_color, null);

        // Get SeekBars and View
        redSeek = view.findViewById(R.id.seekBarR);
        greenSeek = view.findViewById(R.id.seekBarG);
        blueSeek = view.findViewById(R.id.seekBarB);

        preview = view.findViewById(R.id.textView);

        // Initialize SeekBars with color value
        
        animateToColor(color);

        // This class (ColorPickerDialog) is the listener
        redSeek.setOnSeekBarChangeListener(this);
        greenSeek.setOnSeekBarChangeListener(this);
        blueSeek.setOnSeekBarChangeListener(this);

        redSeek.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        redSeek.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        
        greenSeek.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        greenSeek.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        blueSeek.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        blueSeek.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        final DisplayMetrics dm = view.getResources().getDisplayMetrics();
        final int minSize = Math.min(dm.widthPixels, dm.heightPixels);

        // Cell height is a fifteenth of the shorter screen side, e.g. 72 px on a 1080×1920
        // display.
        final int cellSize = minSize / 15;

        LinearLayout llPreset = view.findViewById(R.id.preset);

        LinearLayout llgradient = view.findViewById(R.id.gradient);

        // Each cell's own width is 0 and its weight is 1.0, so every cell in a row gets an equal
        // share of the row width. The 1 px left margin leaves a thin gap between cells. Both rows
        // share this one params object.
        LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        lllp.setMargins(1, 0, 0, 0);

        for(int i = 0; i < colors.length; ++i)
        {
            TextView tvPreset = new TextView(view.getContext());
            tvPreset.setHeight(cellSize);
            tvPreset.setWidth(0);
            // The text colour keeps the preset's zero alpha, so the decimal string stays invisible
            // and serves only as data for onClick. For example, 0x00ff8000 is stored as
            // "16744448".
            tvPreset.setBackgroundColor(0xff000000 | colors[i]);
            tvPreset.setTextColor(colors[i]);
            tvPreset.setText(colors[i]+"");
            // Preset ids count down from 999 (999 … 987 for thirteen presets), which keeps them
            // below the shade ids that onClick tests against.
            tvPreset.setId(1000 - i - 1);
            tvPreset.setOnClickListener(this);
            llPreset.addView(tvPreset, lllp);

            FrameLayout fl = new FrameLayout(view.getContext());

            TextView swatch = new TextView(view.getContext());

            swatch.setHeight(cellSize);
            swatch.setWidth(0);

            // Shade i gets id 1000 + i and its overlay gets 2000 + i. applyColorToSwatches looks
            // both up by these ids.
            swatch.setId(1000 + i);
            swatch.setOnClickListener(this);

            TextView overlay = new TextView(view.getContext());

            overlay.setHeight(cellSize);
            overlay.setWidth(0);

            overlay.setId(2000 + i);
            // The overlay sits above its shade in the same frame and stays hidden except while a
            // fade runs.
            overlay.setVisibility(View.INVISIBLE);

            fl.addView(swatch, flp);
            fl.addView(overlay, flp);

            llgradient.addView(fl, lllp);
        }

        // Fills the shade row from the first preset. The shades have no text yet, so this first
        // fade starts from colour 0, which is transparent.
        applyColorToSwatches(view, colors[0]);

        // Set View and Buttons
        dialogBuilder.setView(view)
                .setTitle(title)
                .setCancelable(true)
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        }).create();
    }

    public int currentColor()
    {
        return Color.argb(255, redSeek.getProgress(), greenSeek.getProgress(), blueSeek.getProgress());
    }

    /**
     * Starts three 500 ms animators, one per channel, each running from the bar's current progress
     * to the target channel; the alpha of color is ignored. Each update calls setProgress, which
     * fires onProgressChanged and recolours the preview, so the preview sweeps toward the target.
     */
    public void animateToColor(int color)
    {
        ValueAnimator redAnimator = ValueAnimator.ofInt(redSeek.getProgress(), Color.red(color));
        redAnimator.setDuration(500);

        redAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                int red = (Integer) animation.getAnimatedValue();

                redSeek.setProgress(red);
            }
        });

        redAnimator.start();

        ValueAnimator greenAnimator = ValueAnimator.ofInt(greenSeek.getProgress(), Color.green(color));
        greenAnimator.setDuration(500);

        greenAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                int green = (Integer) animation.getAnimatedValue();

                greenSeek.setProgress(green);
            }
        });

        greenAnimator.start();

        ValueAnimator blueAnimator = ValueAnimator.ofInt(blueSeek.getProgress(), Color.blue(color));
        blueAnimator.setDuration(500);

        blueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                int blue = (Integer) animation.getAnimatedValue();

                blueSeek.setProgress(blue);
            }
        });

        blueAnimator.start();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        preview.setBackgroundColor(currentColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {

    }

    /**
     * Shows its target when a fade begins and hides it when the fade ends. After an alpha
     * animation the view returns to full opacity, so without the hide the old colour would cover
     * the new shade.
     */
    public static class ViewFadeListener implements Animation.AnimationListener
    {
        public View target;

        @Override
        public void onAnimationStart(@NonNull Animation animation)
        {
            target.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(@NonNull Animation animation)
        {
            target.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }
    }
    @Override
    public void onClick(View view)
    {
        TextView tv = (TextView)view;

        // Shade text includes full alpha and can therefore be negative; opaque white reads "-1",
        // which parseInt accepts.
        int clickedColor = Integer.parseInt(tv.getText().toString());

        animateToColor(clickedColor);

        // Only presets rebuild the shade row. Tapping a shade just moves the bars, so the shades
        // remain those of the last preset.
        if(tv.getId() < 1000)
        {
            applyColorToSwatches(this.view, clickedColor);
        }
    }

    public void applyColorToSwatches(final View view, int color)
    {
        final int baseColor = color | 0xff000000;

        Bitmap bitmap = Bitmap.createBitmap(colors.length, 1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Evenly spaced stops put the base colour at the midpoint. Pixel i is sampled at (i + 0.5)
        // / 13 along the gradient, so cell 6 shows roughly the base colour, cells to its left are
        // darker and cells to its right are lighter.
        paint.setShader(new LinearGradient(0, 0, bitmap.getWidth(), 0,
                new int[]{Color.BLACK, baseColor, Color.WHITE},
                null, Shader.TileMode.CLAMP));

        canvas.drawPaint(paint);

        for(int i = 0; i < colors.length; ++i)
        {
            int swatchColor = bitmap.getPixel(i, 0);

            // Grey base colour: force pure black and white at the ends
            if(Color.blue(baseColor) == Color.red(baseColor)
                    && Color.blue(baseColor) == Color.green(baseColor))
            {
                // For a grey base (equal red, green and blue, such as the last preset), the end
                // cells become exact black and white. Other bases keep the sampled end pixels,
                // which are only near black and near white.
                if(i == 0)
                    swatchColor = Color.BLACK;
                else if(i == colors.length - 1)
                    swatchColor = Color.WHITE;
            }

            TextView swatch = view.findViewById(1000 + i);

            // Reads the colour currently shown before overwriting it. Empty text, as on the first
            // fill, counts as 0.
            String val = swatch.getText().toString(); if(val.length() == 0) val = "0";

            int previousColor = Integer.parseInt(val);

            // The colour is written as background, as invisible text colour and as decimal text,
            // so both onClick and the next rebuild can read it back.
            swatch.setBackgroundColor(swatchColor); swatch.setTextColor(swatchColor); swatch.setText(swatchColor+"");

            TextView overlay = view.findViewById(2000 + i);

            overlay.setBackgroundColor(previousColor);

            // The overlay holds the old colour and fades from opaque to clear, so the old shade
            // dissolves into the new one beneath it.
            Animation anim = new AlphaAnimation(1, 0);
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration(500);

            ViewFadeListener viewFadeListener = new ViewFadeListener();
            viewFadeListener.target = overlay;
            anim.setAnimationListener(viewFadeListener);

            overlay.startAnimation(anim);
        }
    }
}
