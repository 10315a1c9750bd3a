/*
 * Tests touch handling on the editor frame. One finger moves the photo and two fingers scale it,
 * and the result is read from the photo view's image matrix. Two further tests check that an
 * unreadable photo finishes the editor and that the back control starts MainActivity. Two-finger
 * events are built by hand on the same advancing event time as the single-finger helpers.
 */
package photo.pix.garden.photo.fream;

import android.content.Intent;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FreamEditorTest extends AppTestCase {

	static void twoFingers(View view, int action, float x0, float y0, float x1, float y1) {
		// Advancing the shared event time keeps each event later than the one before.
		eventTime += 100;
		MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		properties[0].id = 0;
		properties[1].id = 1;
		MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		coords[0].x = x0;
		coords[0].y = y0;
		coords[1].x = x1;
		coords[1].y = y1;
		// The pointers have ids 0 and 1. The trailing arguments are meta and button state 0, x and
		// y precision 1, then device, edge flags, source and flags all 0.
		MotionEvent event = MotionEvent.obtain(eventTime, eventTime, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static float[] matrixValues(ImageView view) {
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		return values;
	}

	@Test
	public void draggingThePhotoTranslatesIt() throws Exception {
		FreamEditor editor = openEditor();
		View flEditor = editor.findViewById(R.id.flEditor);
		drag(flEditor, 100, 100, 130, 80);
		float[] values = matrixValues((ImageView) editor.findViewById(R.id.photo));
		// The drag of (30, -20) goes straight into the matrix translation.
		assertEquals(30, values[Matrix.MTRANS_X], 0.01);
		assertEquals(-20, values[Matrix.MTRANS_Y], 0.01);
	}

	@Test
	public void spreadingTwoFingersScalesThePhotoByTheirDistance() throws Exception {
		FreamEditor editor = openEditor();
		View flEditor = editor.findViewById(R.id.flEditor);
		touch(flEditor, MotionEvent.ACTION_DOWN, 100, 150);
		// The second finger goes down, with its pointer index 1 shifted into the action's index
		// bits.
		twoFingers(flEditor, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 150, 200, 150);
		// The distance grows from 100 (100 to 200) to 200 (50 to 250), so the scale is 2.
		twoFingers(flEditor, MotionEvent.ACTION_MOVE, 50, 150, 250, 150);
		float[] values = matrixValues((ImageView) editor.findViewById(R.id.photo));
		assertEquals(2, values[Matrix.MSCALE_X], 0.01);
		assertEquals(2, values[Matrix.MSCALE_Y], 0.01);
	}

	@Test
	public void aPhotoThatCannotBeReadOrDecodedClosesTheEditor() throws Exception {
		File notAPhoto = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.jpg");
		// A file of plain text bytes that no image decoder can read. The next line uses a path
		// that does not exist.
		Files.write(notAPhoto.toPath(), "notes".getBytes());
		assertTrue(openEditor(notAPhoto).isFinishing());
		assertTrue(openEditor(new File(notAPhoto.getParent(), "missing.jpg")).isFinishing());
	}

	@Test
	public void backReturnsToTheStart() throws Exception {
		FreamEditor editor = openEditor();
		editor.findViewById(R.id.backpressedd).performClick();
		Intent intent = shadowOf(editor).getNextStartedActivity();
		// The started intent's component must name MainActivity.
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
	}
}
