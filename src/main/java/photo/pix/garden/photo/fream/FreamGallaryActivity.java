/*
 * Lists the files in the app's picture folder on external storage and shows them in a grid through
 * imageAdapter. A tap stores the index in Utils.position, starts FreamPagerActivity and finishes
 * this screen.
 */
package photo.pix.garden.photo.fream;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

public class FreamGallaryActivity extends Activity {

	/**
	 * The saved pictures, in the order the grid and the pager show them.
	 */
	public static File[] listFile;
	GridView gallarygrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fream_gallary);

		listFile = new File(Environment.getExternalStorageDirectory(),
				getResources().getString(R.string.directory)).listFiles();
		// listFiles returns null when the folder is missing, is not a directory or cannot be read;
		// the empty array lets the loop and the grid run with zero files.
		if (listFile == null) {
			listFile = new File[0];
		}
		ArrayList<String> paths = new ArrayList<String>();
		for (File file : listFile) {
			paths.add(file.getPath());
		}

		gallarygrid = (GridView) findViewById(R.id.gallaryGrid);
		gallarygrid.setAdapter(new imageAdapter(this, paths, 0));
		gallarygrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
									long arg3) {
				Utils.position = position;
				startActivity(new Intent(FreamGallaryActivity.this, FreamPagerActivity.class));
				// The pager starts a new gallery on back and after a delete.
				finish();
			}
		});
	}
}
