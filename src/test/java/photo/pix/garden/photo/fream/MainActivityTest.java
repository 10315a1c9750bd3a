/*
 * Tests the launcher screen and the two ways a photo reaches the editor: a gallery pick and a
 * camera capture. Activity results are delivered by hand through the activity's shadow, and
 * startNext turns the next started intent into the activity to check. For the camera, a minimal
 * provider is registered under the media store authority so that the framework's call is answered.
 */
package photo.pix.garden.photo.fream;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

	@Test
	public void launcherShowsItsThreeControls() throws Exception {
		MainActivity main = startMain();
		assertEquals(View.VISIBLE, main.findViewById(R.id.gallery).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.camera).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.creations).getVisibility());
	}

	@Test
	public void galleryPhotoOpensInTheEditorUnderTheFirstFrame() throws Exception {
		FreamEditor editor = openEditor();
		ImageView photo = (ImageView) editor.findViewById(R.id.photo);
		// openEditor's photo is shown as a 750 by 562 bitmap.
		assertEquals(750, bitmapOf(photo).getWidth());
		assertEquals(562, bitmapOf(photo).getHeight());
		ImageView frame = (ImageView) editor.findViewById(R.id.ivPhotoImage);
		// The first frame is fream1.
		assertTrue(bitmapOf(frame).sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.fream1)));
		// The editor frame's layout params are 300 by 300.
		assertEquals(300, editor.findViewById(R.id.flEditor).getLayoutParams().width);
		assertEquals(300, editor.findViewById(R.id.flEditor).getLayoutParams().height);
	}

	@Test
	public void cancelledPickStartsNothing() throws Exception {
		MainActivity main = startMain();
		main.findViewById(R.id.gallery).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
		// Null means no further activity was started.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	/** The device's media store, which the framework asks to scan the camera's file; it hands its file Uri back. */
	public static class MediaStoreProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			// Returning true reports that the provider loaded.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}

	@Test
	public void cameraPhotoOpensTurnedByItsExifOrientation() throws Exception {
		// The provider is registered before the activity starts, so the media store authority
		// resolves to it.
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
		MainActivity main = startMain();
		main.findViewById(R.id.camera).performClick();
		Intent capture = shadowOf(main).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// EXTRA_OUTPUT names the file the camera would write. The test writes a 400 by 200 JPEG
		// there itself.
		File temp = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		writeJpeg(temp, 400, 200, Color.BLUE);
		ExifInterface exif = new ExifInterface(temp.getPath());
		// The rotate-90 orientation tag is saved into the file before the result is delivered.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);

		FreamEditor editor = startNext(main, FreamEditor.class);
		ImageView photo = (ImageView) editor.findViewById(R.id.photo);
		// Turned a quarter, 400 by 200 becomes 200 by 400. The editor shows it at 375 by 750, the
		// same 1:2 ratio.
		assertEquals(375, bitmapOf(photo).getWidth());
		assertEquals(750, bitmapOf(photo).getHeight());
	}
}
