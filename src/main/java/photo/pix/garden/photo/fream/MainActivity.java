/*
 * Start screen with three routes: pick an image through a gallery app, take a photo with the
 * camera app into temp.jpg, or open the saved-pictures gallery. Both picker results come back to
 * onActivityResult. It records the chosen URI in Utils.selectedImageUri, or null for a camera
 * shot, and then opens FreamEditor with isFromMain set.
 */
package photo.pix.garden.photo.fream;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import java.io.File;

public class MainActivity extends Activity {

	Button gallery, camera, creations;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		gallery = (Button) findViewById(R.id.gallery);
		gallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType("image/*");
				startActivityForResult(intent, FreamEditor.RESULT_FROM_GALLERY);
			}
		});

		camera = (Button) findViewById(R.id.camera);
		camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The editor reads the photo back from this same temp.jpg.
				File file;
				if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
					file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
				} else {
					file = new File(getFilesDir(), "temp.jpg");
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera app writes the full-size photo to this file URI instead of returning
				// it in the result.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
				startActivityForResult(intent, FreamEditor.FROM_CAMERA);
			}
		});

		creations = (Button) findViewById(R.id.creations);
		creations.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(MainActivity.this, FreamGallaryActivity.class));
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick or shot returns here, and the editor is not opened.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == FreamEditor.RESULT_FROM_GALLERY) {
			// A gallery pick's result intent carries the chosen image's URI.
			Utils.selectedImageUri = data.getData();
		} else if (requestCode == FreamEditor.FROM_CAMERA) {
			// Null tells the camera case apart from a gallery URI.
			Utils.selectedImageUri = null;
		} else {
			return;
		}
		Intent intent = new Intent(MainActivity.this, FreamEditor.class);
		intent.putExtra("isFromMain", true);
		startActivity(intent);
	}
}
