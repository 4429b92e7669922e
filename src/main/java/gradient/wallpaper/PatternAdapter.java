/*
 * Backs a RecyclerView of pattern previews. Each bound card renders its pattern from
 * StoreLinks.patterns into a new bitmap the size of screenSize, marks the selected pattern, and
 * attaches a PatternSelectListener for its position. Settings are read once, so the previews and
 * the selection mark reflect the values at construction.
 */
package gradient.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import style_7.gradientlivewallpaper_7.R;

/**
 * One item per entry in StoreLinks.patterns. Each item is drawn at full screen size with the settings
 * loaded in the constructor.
 */
public class PatternAdapter extends RecyclerView.Adapter
{
    public Context context;

    public WallpaperSettings settings = new WallpaperSettings();
    /**
     * One canvas is reused for every bind by pointing it at each new bitmap.
     */
    public Canvas canvas = new Canvas();
    public Point screenSize;

    public PatternAdapter(Context context, Point screenSize)
    {
        this.context = context;
        this.screenSize = screenSize;
        this.settings.loadSettings(context);
    }

    @Override
    public int getItemCount()
    {
        return StoreLinks.patterns.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        PatternViewHolder viewHolder = (PatternViewHolder) holder;

        FrameLayout cardView = viewHolder.cardView;

        ImageView imageView = cardView.findViewById(R.id.iv);

        View checkBox = cardView.findViewById(com.yandex.mobile.ads.R.id.checkbox);

        // Only the card whose position equals the saved patternIndex shows its check mark. The
        // view id comes from the ad library's resources.
        checkBox.setVisibility((position == settings.patternIndex) ? View.VISIBLE : View.INVISIBLE);

        Bitmap bitmap = Bitmap.createBitmap(screenSize.x, screenSize.y, Bitmap.Config.ARGB_8888);

        if(bitmap != null)
        {
            canvas.setBitmap(bitmap);

            StoreLinks.patterns.get(position).drawPattern(canvas, settings);

            imageView.setImageBitmap(bitmap);
        }

        // A new listener per bind captures the current position, so a recycled card selects the
        // pattern it now shows.
        cardView.setOnClickListener(new PatternSelectListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
        CardView cv = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.card, parent, false);
        return new PatternViewHolder(cv);
    }

    public static class PatternViewHolder extends RecyclerView.ViewHolder
    {
        public CardView cardView;

        public PatternViewHolder(CardView itemView) {
            super(itemView);
            this.cardView = itemView;
        }
    }
}
