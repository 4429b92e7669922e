/*
 * Home screen with an ad banner and a share and rate menu that both use the store link. It also
 * has a reset item that clears the wallpaper on a worker thread, and a button that opens
 * ActivitySet for a result. When ActivitySet finishes with RESULT_OK, onActivityResult shows a
 * confirmation dialog that closes itself.
 */
package style_7.gradientlivewallpaper_7;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ShareActionProvider;

import com.yandex.mobile.ads.banner.BannerAdView;

import f.b.a.c.e.n.b;

import gradient.wallpaper.WallpaperClearTask;
import gradient.wallpaper.StoreLinks;

public class Main extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		BannerAdView adView = findViewById(R.id.yandex_view);
		b.a(adView, false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		// Shares plain text made of the app name, a space and the manufacturer-specific store
		// link.
		MenuItem shareAction = menu.findItem(R.id.share);
		((ShareActionProvider)shareAction.getActionProvider()).setShareIntent(
			new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " " + StoreLinks.storeUri(this))
		);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case (R.id.rate_us):
			{
				startActivity(new Intent(Intent.ACTION_VIEW, StoreLinks.storeUri(this)));
				break;
			}
			case (R.id.reset):
			{
				final ProgressDialog dialog = new ProgressDialog(this);
				dialog.setMessage(getString(R.string.reset));
				dialog.setCancelable(false);
				dialog.show();
				// Both screens, the mask that ActivitySet's screens button uses. The clear runs on a
				// worker thread behind a non-cancelable dialog.
				new Thread(new WallpaperClearTask(this, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK, dialog)).start();
				break;
			}
		}
		// Returns true for every item, including ones the switch does not handle.
		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
		{
			View dialogContent = getLayoutInflater().inflate(R.layout.dialog_set, null);

			// The image is started as an animation only from API 21; the cast requires the
			// layout's image drawable to be Animatable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				((Animatable)((ImageView)dialogContent.findViewById(R.id.iv)).getDrawable()).start();

			final AlertDialog dialog = new AlertDialog.Builder(this)
					.setView(dialogContent)
					.setTitle(R.string.wallpaper_ser)
					.setPositiveButton(android.R.string.ok, null).create();
			dialog.show();
			// Closes the dialog by itself after 3500 ms, unless OK has closed it first.
			dialogContent.postDelayed(new Runnable()
			{
				public void run()
				{
					dialog.cancel();
				}
			}, 3500);
		}
	}


	public void onClick(View v)
	{
		switch (v.getId())
		{
			case (R.id.set_as_wallpaper):
			{
				// onActivityResult does not check request code 1; it looks only at the result
				// code.
				startActivityForResult(new Intent(this, ActivitySet.class), 1);
				break;
			}
		}
	}
}
