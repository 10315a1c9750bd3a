/*
 * Shows the bitmap held in Utils.b, writes it at JPEG quality 100 to a new file in the app's
 * picture folder on external storage, and reports the path in a toast.
 */
package photo.pix.garden.photo.fream;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LastSaveActivity extends Activity {

	ImageView savedimage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_last_save);

		savedimage = (ImageView) findViewById(R.id.savedimage);
		savedimage.setImageBitmap(Utils.b);

		File dir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.directory));
		// mkdirs does nothing if the folder exists; if it cannot be made, createTempFile throws an
		// IOException, which is caught below and printed, and no toast appears.
		dir.mkdirs();
		try {
			// A new file each time, so earlier pictures are kept.
			File file = File.createTempFile("fream", ".jpg", dir);
			FileOutputStream out = new FileOutputStream(file);
			Utils.b.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			Toast.makeText(getApplicationContext(), "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
