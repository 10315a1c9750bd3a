/*
 * Sticker picker that lists the files in the assets folder "sticker" and shows them in a grid. On
 * a tap it stores the chosen file name in Utils.SelectedStickerName and finishes with RESULT_OK
 * for the caller. The back arrow and the system back key instead start FreamEditor as a new screen
 * and finish with no result set.
 */
package photo.pix.garden.photo.fream;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class FreamStickerActivity extends Activity {

	GridView stickergrid;
	String[] stickernames;
	ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_fream_sticker);
		TextView txt=(TextView) findViewById(R.id.textView142);

		// Must run before the adapter is set, since it assigns stickergrid.
		FindViews();

		try {
			// If listing the assets fails, stickernames stays null and building the list just below
			// throws.
			stickernames= getImage("sticker");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The file names are copied into a new list for the adapter, while clicks read stickernames,
		// so both must keep the same order.
		FreamStickerAdpt adpt = new FreamStickerAdpt(getApplicationContext(), new ArrayList<String>(Arrays.asList(stickernames)));
		stickergrid.setAdapter(adpt);

		stickergrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int p,
					long id) {

				// The stored value is the bare file name inside the sticker folder, not a full
				// asset path.
				Utils.SelectedStickerName=stickernames[p];
				// The result reaches the caller only if it started this screen with
				// startActivityForResult.
				setResult(RESULT_OK);
				finish();
			}
		});

	}

	private void FindViews() {


		stickergrid = (GridView) findViewById(R.id.tattooGrid);
		back=(ImageView)findViewById(R.id.btnBack);

		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent newIntent3 = new Intent(FreamStickerActivity.this,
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

	/**
	 * AssetManager.list gives entry names relative to the given folder, not full paths.
	 */
	private String[] getImage(String folderName) throws IOException {
		AssetManager assetManager = getAssets();
		return assetManager.list(folderName);
	}
}
