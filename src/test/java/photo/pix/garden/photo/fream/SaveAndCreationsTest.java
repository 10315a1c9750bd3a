/*
 * Tests saving from the editor and the creations screens that list saved pictures. The editor's
 * save control starts LastSaveActivity, and the saved files are then read back from a folder on
 * external storage named by the app's directory string. The gallery grid and the pager show the
 * files in that folder. The pager's share and delete controls act on the file on show.
 */
package photo.pix.garden.photo.fream;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SaveAndCreationsTest extends AppTestCase {

	static File savedFolder() {
		// The folder name comes from the directory string resource, so the tests and the app look
		// in the same place.
		return new File(Environment.getExternalStorageDirectory(),
				RuntimeEnvironment.getApplication().getString(R.string.directory));
	}

	static File[] save(FreamEditor editor) {
		editor.findViewById(R.id.saveimageView2).performClick();
		// Files are listed only after LastSaveActivity has been started.
		startNext(editor, LastSaveActivity.class);
		return savedFolder().listFiles();
	}

	/**
	 * Red, green and blue must each be within 8 and alpha is ignored, so small shifts such as
	 * those from lossy compression still pass.
	 */
	static void assertColour(int expected, int actual) {
		String message = Integer.toHexString(expected) + " ~ " + Integer.toHexString(actual);
		assertEquals(message, Color.red(expected), Color.red(actual), 8);
		assertEquals(message, Color.green(expected), Color.green(actual), 8);
		assertEquals(message, Color.blue(expected), Color.blue(actual), 8);
	}

	static FreamGallaryActivity openCreations() throws Exception {
		MainActivity main = startMain();
		main.findViewById(R.id.creations).performClick();
		return startNext(main, FreamGallaryActivity.class);
	}

	static int cells(FreamGallaryActivity gallery) {
		// Counts laid-out cell views, not adapter items.
		return ((GridView) gallery.findViewById(R.id.gallaryGrid)).getChildCount();
	}

	@Test
	public void saveWritesTheFramedPictureToANewFileEachTime() throws Exception {
		FreamEditor editor = openEditor();
		File[] files = save(editor);
		// The first save writes one file.
		assertEquals(1, files.length);
		Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
		assertEquals(300, saved.getWidth());
		assertEquals(300, saved.getHeight());
		Bitmap frame = BitmapFactory.decodeResource(editor.getResources(), R.drawable.fream1);
		// At (10, 150) the frame's own pixel shows. At the centre, the photo's green shows
		// through.
		assertColour(frame.getPixel(10, 150), saved.getPixel(10, 150));
		assertColour(Color.GREEN, saved.getPixel(150, 150));

		// A second save adds a file rather than overwriting the first, giving two.
		assertEquals(2, save(editor).length);
	}

	@Test
	public void aSavedPictureOpensInThePagerToBeSharedOrDeleted() throws Exception {
		savedFolder().mkdirs();
		writeJpeg(new File(savedFolder(), "one.jpg"), 40, 40, Color.RED);
		// One picture is small and the other is 1000 square, so the second must be sampled down in
		// the pager.
		writeJpeg(new File(savedFolder(), "two.jpg"), 1000, 1000, Color.BLUE);
		FreamGallaryActivity gallery = openCreations();
		assertEquals(2, cells(gallery));

		((GridView) gallery.findViewById(R.id.gallaryGrid)).performItemClick(null, 1, 1);
		FreamPagerActivity pager = startNext(gallery, FreamPagerActivity.class);
		ViewPager pages = (ViewPager) pager.findViewById(R.id.pagerview);
		assertEquals(2, pages.getAdapter().getCount());
		// Clicking cell 1 opens the pager on page 1.
		assertEquals(1, pages.getCurrentItem());
		// Sampled down to fit the 320 x 470 screen.
		assertEquals(250, bitmapOf(pager.images.get(1)).getWidth());
		// The gallery's static file array, where index 1 is the picture on show.
		File shown = FreamGallaryActivity.listFile[1];

		pager.findViewById(R.id.shareimg).performClick();
		Intent chooser = shadowOf(pager).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpg", send.getType());
		// The stream extra is a file Uri of that same file.
		assertEquals(Uri.fromFile(shown), send.getParcelableExtra(Intent.EXTRA_STREAM));

		pager.findViewById(R.id.deleteImageview).performClick();
		assertFalse(shown.exists());
		// After the delete, the pager starts the gallery again, which now lists one picture.
		assertEquals(1, cells(startNext(pager, FreamGallaryActivity.class)));
	}

	@Test
	public void backOnThePagerStartsTheGallery() throws Exception {
		savedFolder().mkdirs();
		writeJpeg(new File(savedFolder(), "one.jpg"), 40, 40, Color.RED);
		FreamGallaryActivity gallery = openCreations();
		((GridView) gallery.findViewById(R.id.gallaryGrid)).performItemClick(null, 0, 0);
		FreamPagerActivity pager = startNext(gallery, FreamPagerActivity.class);
		pager.findViewById(R.id.backpress).performClick();
		// The back control must start the gallery.
		startNext(pager, FreamGallaryActivity.class);
	}

	@Test
	public void creationsWithNothingSavedOpenOnAnEmptyGrid() throws Exception {
		FreamGallaryActivity gallery = openCreations();
		// Nothing has been saved in this test, so no cells are laid out.
		assertEquals(0, cells(gallery));
		// Another grid's adapter leaves this one's count alone.
		new imageAdapter(gallery, new ArrayList<String>(Collections.singleton("one.jpg")), 0);
		assertEquals(0, ((GridView) gallery.findViewById(R.id.gallaryGrid)).getAdapter().getCount());
	}
}
