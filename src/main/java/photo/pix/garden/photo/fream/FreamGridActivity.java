/*
 * Screen that lets the user pick one of a fixed set of frame drawables from a grid and then hands
 * over to FreamEditor. A tap stores the grid position in Utils.pos before starting the editor. The
 * back arrow and the system back key open the editor without touching Utils.pos. Each path
 * finishes this activity, so it is not left on the back stack.
 */
package photo.pix.garden.photo.fream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

public class FreamGridActivity extends Activity {

	GridView pipgridview;
	ImageView backfream;
	int counter;

	InterstitialAd mInterstitialAd;

	/**
	 * Grid positions index this array, so the value put in Utils.pos is an index into this order;
	 * reordering the entries changes the position each frame gets.
	 */
	int[] imgarray = {R.drawable.fream1, R.drawable.fream2, R.drawable.fream3,
			R.drawable.fream4, R.drawable.fream5, R.drawable.fream6,
			R.drawable.fream7, R.drawable.fream8, R.drawable.fream9,
            R.drawable.fream10, R.drawable.fream11, R.drawable.fream12,
            R.drawable.fream13, R.drawable.fream14, R.drawable.fream15,
            R.drawable.fream16, R.drawable.fream17, R.drawable.fream18,
            R.drawable.fream19, R.drawable.fream20, R.drawable.fream21,
            R.drawable.fream22, R.drawable.fream23, R.drawable.fream24,
            R.drawable.fream25, R.drawable.fream26, R.drawable.fream27,
            R.drawable.fream28, R.drawable.fream29, R.drawable.fream30
			};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fream_view);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		pipgridview = (GridView) findViewById(R.id.PipGrid);


		Utils.b2 = false;

		TextView txt = (TextView) findViewById(R.id.textView1);
		Typeface tfTop = Typeface.createFromAsset(getAssets(), "font/AvenirLTStd-Medium.otf");
		txt.setTypeface(tfTop);

		// Uses the application context; the adapter needs it only for its inflater and the display
		// metrics.
		FreamAdapter adpt = new FreamAdapter(
				getApplicationContext(), imgarray);
		pipgridview.setAdapter(adpt);

		pipgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
									long arg3) {
				Intent intent=new Intent(getApplicationContext(), FreamEditor.class);
				// Set before startActivity, so the value is already in place when the editor
				// starts.
				Utils.pos=position;
				startActivity(intent);
				finish();
			}
		});


		backfream = (ImageView) findViewById(R.id.backfream);
		backfream.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent newIntent3 = new Intent(FreamGridActivity.this,
						FreamEditor.class);
				startActivity(newIntent3);
				finish();
			}
		});


	}

	@Override
	public void onBackPressed() {
		Intent newIntent3 = new Intent(this,
				FreamEditor.class);
		startActivity(newIntent3);
		finish();
	}

}
