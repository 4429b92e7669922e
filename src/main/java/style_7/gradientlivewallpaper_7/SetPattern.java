package style_7.gradientlivewallpaper_7;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gradient.wallpaper.PatternAdapter;

/**
 * The pattern chooser: every pattern in a grid, each drawn at the display's real size.
 */
public class SetPattern extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Point size = new Point();
		getWindowManager().getDefaultDisplay().getRealSize(size);
		RecyclerView recyclerView = new RecyclerView(this);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		recyclerView.setAdapter(new PatternAdapter(this, size));
		setContentView(recyclerView);
	}
}
