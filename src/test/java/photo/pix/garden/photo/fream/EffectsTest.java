/*
 * Robolectric tests for the editor's effect row. They open the row from the main bar, tap its
 * items at their on-screen centres, and drag it sideways. After each tap, every pixel of the
 * photo's bitmap is compared with the top-left pixel of an effect table drawable. Tapping the
 * first item must give back the original bitmap. The main looper is idled after the row opens, so
 * its items are laid out before they are counted or tapped.
 */
package photo.pix.garden.photo.fream;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EffectsTest extends AppTestCase {

	/**
	 * Reads all pixels into one array of width times height, using the bitmap's width as the row
	 * stride, and fails at the first pixel of another colour. Comparing hex strings makes a
	 * failure show both colours as ARGB hex.
	 */
	static void assertAllPixels(int color, Bitmap bitmap) {
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		for (int pixel : pixels) {
			assertEquals(Integer.toHexString(color), Integer.toHexString(pixel));
		}
	}

	static void tapItem(HorizontalListView list, int position) {
		View item = list.getChildAt(position);
		// The child's left edge is in content coordinates, so the current scroll is subtracted to
		// get a point on screen. For example, left 400, scroll 100 and width 80 give a tap at x
		// 340.
		tap(list, item.getLeft() - list.getScrollX() + item.getWidth() / 2, item.getHeight() / 2);
	}

	@Test
	public void anEffectColoursThePhotoThroughItsTableAndNoneRestoresIt() throws Exception {
		FreamEditor editor = openEditor();
		ImageView photo = (ImageView) editor.findViewById(R.id.photo);
		Bitmap original = bitmapOf(photo);
		editor.findViewById(R.id.selecteffect).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, editor.findViewById(R.id.main_layout).getVisibility());
		assertEquals(View.VISIBLE, editor.findViewById(R.id.effect_list).getVisibility());
		HorizontalListView list = (HorizontalListView) editor.findViewById(R.id.effect_scrool_list);
		// Item 3 pairs with effect_2, item 5 with effect_4 and item 10 with effect_9, one index
		// below the item. Item 0 undoes the effect.
		assertEquals(11, list.getChildCount());

		tapItem(list, 3);
		Bitmap table = BitmapFactory.decodeResource(editor.getResources(), R.drawable.effect_2);
		// Every pixel of the shown photo must equal the table's pixel at (0, 0).
		assertAllPixels(table.getPixel(0, 0), bitmapOf(photo));
		tapItem(list, 5);
		table = BitmapFactory.decodeResource(editor.getResources(), R.drawable.effect_4);
		assertAllPixels(table.getPixel(0, 0), bitmapOf(photo));
		tapItem(list, 0);
		// sameAs compares size, config and every pixel, so the original must come back exactly.
		assertTrue(bitmapOf(photo).sameAs(original));

		editor.findViewById(R.id.close_effect).performClick();
		assertEquals(View.VISIBLE, editor.findViewById(R.id.main_layout).getVisibility());
		assertEquals(View.GONE, editor.findViewById(R.id.effect_list).getVisibility());
	}

	@Test
	public void aSidewaysDragScrollsTheEffectRow() throws Exception {
		FreamEditor editor = openEditor();
		editor.findViewById(R.id.selecteffect).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		HorizontalListView list = (HorizontalListView) editor.findViewById(R.id.effect_scrool_list);
		View last = list.getChildAt(10);
		// The last item starts partly past the right edge; otherwise the row would have nothing to
		// scroll.
		assertTrue(last.getRight() > list.getWidth());

		drag(list, 200, 20, 100, 20);
		// A finger moving 100 pixels to the left scrolls the content 100 pixels to the right.
		assertEquals(100, list.getScrollX());
		// The row stops at its last item.
		drag(list, 200, 20, 0, 20);
		// Two 200 pixel drags would pass the end, so the scroll is clamped to the last item's
		// right edge minus the row's width.
		drag(list, 200, 20, 0, 20);
		assertEquals(last.getRight() - list.getWidth(), list.getScrollX());

		tapItem(list, 10);
		Bitmap table = BitmapFactory.decodeResource(editor.getResources(), R.drawable.effect_9);
		assertAllPixels(table.getPixel(0, 0), bitmapOf((ImageView) editor.findViewById(R.id.photo)));
	}
}
