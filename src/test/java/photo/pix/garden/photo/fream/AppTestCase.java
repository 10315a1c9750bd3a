package photo.pix.garden.photo.fream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does and drives it by clicks, picker results and touches.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/**
	 * Grows by 100 ms per event and is never reset, so event times always increase, across tests
	 * too.
	 */
	static long eventTime;

	@Before
	public void resetSharedState() {
		// The screens share static fields, which outlive a test.
		Utils.pos = 0;
		Utils.b1 = Utils.b2 = Utils.textMode = Utils.fontPicked = false;
		Utils.selectedImageUri = null;
		Utils.SelectedStickerName = null;
		Utils.text = null;
		Utils.tf11 = null;
		// The editor's loading task runs at once, and its result on the main looper.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
	}

	static MainActivity startMain() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Starts whatever the launcher intent names and casts it to MainActivity, so the test
		// fails if the launcher activity changes.
		Class<?> type = Class.forName(launch.getComponent().getClassName());
		return (MainActivity) Robolectric.buildActivity(type.asSubclass(Activity.class), launch).setup().get();
	}

	/** Picks the photo in the gallery from the start screen, and returns the editor it opens. */
	static FreamEditor openEditor(File photo) throws Exception {
		MainActivity main = startMain();
		main.findViewById(R.id.gallery).performClick();
		Intent pick = shadowOf(main).getNextStartedActivity();
		// Returns the photo as a file uri, as a gallery picker would.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		return startNext(main, FreamEditor.class);
	}

	static FreamEditor openEditor() throws Exception {
		// A plain green 400 by 300 photo.
		return openEditor(writeJpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg"), 400, 300, Color.GREEN));
	}

	/** Starts the activity that the given one started last, which must be of the given type. */
	static <T extends Activity> T startNext(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails the test if the last started activity is of another type.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static File writeJpeg(File file, int width, int height, int color) throws IOException {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		return file;
	}

	static Bitmap bitmapOf(ImageView view) {
		// Throws if the view's drawable is not a BitmapDrawable.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	static void touch(View view, int action, float x, float y) {
		eventTime += 100;
		// Coordinates are in the view's own space, since the event goes straight to the view.
		MotionEvent event = MotionEvent.obtain(eventTime, eventTime, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void drag(View view, float fromX, float fromY, float toX, float toY) {
		touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
		// Moves through the midpoint, so handlers see two steps rather than one jump.
		touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
		touch(view, MotionEvent.ACTION_MOVE, toX, toY);
		touch(view, MotionEvent.ACTION_UP, toX, toY);
		// Runs the work the gesture posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
		// A click runs once the main looper takes it.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
