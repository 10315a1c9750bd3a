/*
 * Tests the frame grid and the sticker layer of the editor. A frame picked from the grid activity
 * opens a new editor with that frame over the same photo. A sticker picked from the sticker
 * activity is delivered back to the editor as a result and becomes the last child of the editor
 * frame. Each view is rendered into a bitmap and the bounding box of one colour is found, which
 * locates the circle sticker, the red pixels that mark a sticker in edit, and the blue pixels of
 * its scale corner.
 */
package photo.pix.garden.photo.fream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;

import photo.pix.fream.sticker.view.StickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FramesAndStickersTest extends AppTestCase {

	/**
	 * The circle sticker's colour, used to find its pixels in a render.
	 */
	static final int CIRCLE = Color.rgb(0xe9, 0x1e, 0x63);

	@Test
	public void anotherFrameOpensANewEditorOverTheSamePhoto() throws Exception {
		FreamEditor editor = openEditor();
		Bitmap photo = bitmapOf((ImageView) editor.findViewById(R.id.photo));
		editor.findViewById(R.id.selectfream).performClick();
		// The intent is peeked, not taken, so startNext still finds it. The same intent later
		// carries the cancelled result back to the first editor.
		Intent gridIntent = shadowOf(editor).peekNextStartedActivity();
		FreamGridActivity grid = startNext(editor, FreamGridActivity.class);
		GridView cells = (GridView) grid.findViewById(R.id.PipGrid);
		assertEquals(30, cells.getAdapter().getCount());

		// Position 4 picks the fifth frame, fream5, and is kept in Utils.pos.
		cells.performItemClick(null, 4, 4);
		FreamEditor next = startNext(grid, FreamEditor.class);
		assertEquals(4, Utils.pos);
		assertTrue(bitmapOf((ImageView) next.findViewById(R.id.ivPhotoImage))
				.sameAs(BitmapFactory.decodeResource(next.getResources(), R.drawable.fream5)));
		assertTrue(bitmapOf((ImageView) next.findViewById(R.id.photo)).sameAs(photo));
		assertTrue(grid.isFinishing());
		// When the grid's request comes back cancelled, the first editor finishes, leaving only
		// the new one.
		shadowOf(editor).receiveResult(gridIntent, Activity.RESULT_CANCELED, null);
		assertTrue(editor.isFinishing());
	}

	@Test
	public void backFromTheFrameGridStartsTheEditor() throws Exception {
		// Both the back control and the back key must start an editor.
		FreamGridActivity grid = startNext(openEditorAnd(R.id.selectfream), FreamGridActivity.class);
		grid.findViewById(R.id.backfream).performClick();
		startNext(grid, FreamEditor.class);
		grid.onBackPressed();
		startNext(grid, FreamEditor.class);
	}

	static FreamEditor openEditorAnd(int control) throws Exception {
		FreamEditor editor = openEditor();
		editor.findViewById(control).performClick();
		return editor;
	}

	/**
	 * Picks the sticker at index from the grid and checks that the sticker activity set RESULT_OK.
	 * It hands that result to the editor through its shadow and idles the looper so the sticker is
	 * added. It then returns the editor frame's last child, where the new sticker goes.
	 */
	static StickerView addSticker(FreamEditor editor, int index) {
		editor.findViewById(R.id.selctsticker).performClick();
		Intent intent = shadowOf(editor).peekNextStartedActivity();
		FreamStickerActivity stickers = startNext(editor, FreamStickerActivity.class);
		((GridView) stickers.findViewById(R.id.tattooGrid)).performItemClick(null, index, index);
		assertEquals(Activity.RESULT_OK, shadowOf(stickers).getResultCode());
		shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup flEditor = (ViewGroup) editor.findViewById(R.id.flEditor);
		return (StickerView) flEditor.getChildAt(flEditor.getChildCount() - 1);
	}

	static Bitmap render(View view) {
		// ARGB_8888 keeps exact colours, so pixels can be compared with ==.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The bounds of the pixels of that colour, or an empty rectangle. */
	static Rect boundsOf(Bitmap bitmap, int color) {
		Rect bounds = new Rect();
		for (int y = 0; y < bitmap.getHeight(); y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				if (bitmap.getPixel(x, y) == color) {
					// When the Rect is empty, union sets it to this one-pixel box, so the first
					// match starts the bounds and later ones widen them.
					bounds.union(x, y, x + 1, y + 1);
				}
			}
		}
		return bounds;
	}

	static Point centreOf(Rect rect) {
		return new Point(rect.centerX(), rect.centerY());
	}

	static boolean inEdit(StickerView sticker) {
		// A sticker counts as in edit when its render has any pure red pixel.
		return !boundsOf(render(sticker), Color.RED).isEmpty();
	}

	@Test
	public void stickersAreListedAndTheLatestIsInEdit() throws Exception {
		FreamEditor editor = openEditor();
		StickerView first = addSticker(editor, 0);
		assertTrue(inEdit(first));
		// At its own size, centred on the 300 pixel editor.
		Rect circle = boundsOf(FreamEditor.getBitmapFromAsset(editor, "sticker/circle.png"), CIRCLE);
		// Bounds found in the asset file are moved into editor coordinates before they are
		// compared with the render.
		circle.offset(100, 100);
		assertEquals(circle, boundsOf(render(first), CIRCLE));
		StickerView second = addSticker(editor, 1);
		// Adding a second sticker takes the first out of edit.
		assertFalse(inEdit(first));
		assertTrue(inEdit(second));

		editor.findViewById(R.id.selctsticker).performClick();
		FreamStickerActivity stickers = startNext(editor, FreamStickerActivity.class);
		// The grid has one cell for each file in the sticker asset folder.
		assertEquals(editor.getAssets().list("sticker").length,
				((GridView) stickers.findViewById(R.id.tattooGrid)).getAdapter().getCount());
		stickers.onBackPressed();
		startNext(stickers, FreamEditor.class);
	}

	@Test
	public void aStickerIsDraggedScaledTurnedAndDeleted() throws Exception {
		FreamEditor editor = openEditor();
		ViewGroup flEditor = (ViewGroup) editor.findViewById(R.id.flEditor);
		StickerView sticker = addSticker(editor, 0);
		Rect start = boundsOf(render(sticker), CIRCLE);

		// The drag starts at (150, 150), inside the centred sticker, and moves it by the same (20,
		// 10).
		drag(flEditor, 150, 150, 170, 160);
		Rect moved = boundsOf(render(sticker), CIRCLE);
		assertEquals(start.left + 20, moved.left);
		assertEquals(start.top + 10, moved.top);

		// The scale corner, at the sticker's bottom right, dragged to twice its distance from the
		// centre and then a quarter turn round it: the corner follows the finger.
		drag(flEditor, 220, 210, 270, 260);
		Rect scaled = boundsOf(render(sticker), CIRCLE);
		// A delta of 2 pixels allows for rounding in the scaled drawing.
		assertEquals(2 * moved.width(), scaled.width(), 2);
		assertEquals(moved.centerX(), scaled.centerX(), 1);
		// The blue pixels mark the scale corner, and their centre must be under the finger.
		assertEquals(new Point(270, 260), centreOf(boundsOf(render(sticker), Color.BLUE)));
		// The sticker's centre is now near (170, 160). Both (270, 260) and (70, 260) lie at (±100,
		// 100) from it, the same distance, so the size holds and only the angle changes.
		drag(flEditor, 270, 260, 70, 260);
		assertEquals(scaled.width(), boundsOf(render(sticker), CIRCLE).width(), 2);
		assertEquals(new Point(70, 260), centreOf(boundsOf(render(sticker), Color.BLUE)));

		// A touch off the sticker reaches the photo under it.
		drag(flEditor, 5, 5, 15, 5);
		float[] values = new float[9];
		((ImageView) editor.findViewById(R.id.photo)).getImageMatrix().getValues(values);
		// The photo's matrix moved by the drag's 10 pixels, so the sticker did not take this
		// touch.
		assertEquals(10, values[Matrix.MTRANS_X], 0.01);

		// The delete corner, first at the top left, is now at the top right.
		tap(flEditor, 270, 60);
		// (270, 60) is the centre (170, 160) plus (100, -100). An index of -1 means the sticker
		// was removed from the editor frame.
		assertEquals(-1, flEditor.indexOfChild(sticker));
	}
}
