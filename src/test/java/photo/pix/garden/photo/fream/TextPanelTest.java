/*
 * Tests the text popup's panel: emoji insertion and backspace, font picking, the colour map, and
 * the switch between the emoji grid and the colour map. Panel views are reached through static
 * fields on Util and FreamEditor, read after the popup has been opened. Styling must reach both
 * the popup's field and the text being edited, DragTextView.ftvView.
 */
package photo.pix.garden.photo.fream;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.other.EmojiconEditText;
import com.example.other.Util;

import org.junit.Test;

import photo.pix.fream.dragtext.view.DragTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

public class TextPanelTest extends AppTestCase {

	/** Opens the text popup by a double tap on the text, so that the text is being edited. */
	static void doubleTap(FreamEditor editor, DragTextView text) {
		View flEditor = editor.findViewById(R.id.flEditor);
		// Both taps land on the text's centre in editor coordinates.
		tap(flEditor, TextTest.centreX(text), TextTest.centreY(text));
		tap(flEditor, TextTest.centreX(text), TextTest.centreY(text));
	}

	static View panel(int id) {
		// Panel views are found from the emoji grid's root view.
		return Util.gridview.getRootView().findViewById(id);
	}

	@Test
	public void emojisGoAtTheCursorAndBackspaceDeletesOne() throws Exception {
		openEditor().findViewById(R.id.addtextinphoto).performClick();
		EmojiconEditText field = TextTest.field();
		AdapterView<?> emojis = (AdapterView<?>) panel(R.id.emoji_grid);
		// The adapter's first item is the emoji string itself.
		String emoji = (String) emojis.getAdapter().getItem(0);
		field.setText("ab");
		// With the cursor between a and b, the emoji goes in the middle.
		field.setSelection(1);
		emojis.performItemClick(null, 0, 0);
		assertEquals("a" + emoji + "b", field.getText().toString());
		// A backwards selection from the end covers the last character, b, which the emoji
		// replaces.
		field.setSelection(field.length(), field.length() - 1);
		emojis.performItemClick(null, 0, 0);
		assertEquals("a" + emoji + emoji, field.getText().toString());

		field.setText("abc");
		field.setSelection(3);
		// Backspace at the end removes one character, c.
		panel(R.id.emojis_backspace).performClick();
		assertEquals("ab", field.getText().toString());
	}

	@Test
	public void aPickedFontStylesTheFieldTheNextTextAndTheSelectedText() throws Exception {
		FreamEditor editor = openEditor();
		editor.findViewById(R.id.addtextinphoto).performClick();
		ListView fonts = (ListView) panel(R.id.font_list);
		// Picking font 2 sets editor.tf1 and the field's typeface to the same object.
		fonts.performItemClick(null, 2, 2);
		assertNotNull(editor.tf1);
		assertSame(editor.tf1, TextTest.field().getTypeface());
		TextTest.field().setText("Hello");
		TextTest.submit();
		// Submitting carries that typeface to the new text.
		assertSame(editor.tf1, DragTextView.ftvView.getTypeface());

		doubleTap(editor, editor.selectview);
		fonts = (ListView) panel(R.id.font_list);
		// With the text in edit, a newly picked font restyles it at once, and tf1 follows.
		fonts.performItemClick(null, 3, 3);
		assertSame(editor.tf1, DragTextView.ftvView.getTypeface());
	}

	@Test
	public void theColourMapColoursTheFieldAndTheText() throws Exception {
		FreamEditor editor = openEditor();
		doubleTap(editor, TextTest.addText(editor, "Hi"));
		touch(Util.color_img, MotionEvent.ACTION_DOWN, 10, 20);
		touch(Util.color_img, MotionEvent.ACTION_MOVE, 12, 22);
		// colorbits is the map's bitmap, read at the touch point.
		int pixel = editor.colorbits.getPixel(12, 22);
		// The map's colour at (12, 22).
		assertEquals(Color.rgb(0xff, 0x6f, 0x00), pixel);
		assertEquals(pixel, TextTest.field().getCurrentTextColor());
		assertEquals(pixel, DragTextView.ftvView.getCurrentTextColor());
		// Dragged off the map, the colour is the nearest edge's.
		touch(Util.color_img, MotionEvent.ACTION_MOVE, -5, 22);
		// An x of -5 is clamped to column 0.
		assertEquals(editor.colorbits.getPixel(0, 22), TextTest.field().getCurrentTextColor());
	}

	@Test
	public void emojiButtonShowsTheGridAndColourButtonTheColourMap() throws Exception {
		openEditor().findViewById(R.id.addtextinphoto).performClick();
		View popup = FreamEditor.popupEditText.getContentView();
		popup.findViewById(R.id.emoji_btn).performClick();
		// The emoji button shows the grid. The colour button then hides it and shows the map.
		assertEquals(View.VISIBLE, Util.gridview.getVisibility());
		popup.findViewById(R.id.color_btn).performClick();
		assertEquals(View.GONE, Util.gridview.getVisibility());
		assertEquals(View.VISIBLE, Util.color_img.getVisibility());
	}
}
