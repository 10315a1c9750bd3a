/*
 * Robolectric tests that drive the editor's text feature through its views, as a user would: the
 * text button opens a popup field, and its submit button commits the text as a DragTextView that
 * sits alone in a new layer at the end of flEditor. The helpers find the popup's field and button,
 * run posted work, and turn points inside a text view into editor coordinates for taps and drags.
 * The tests cover font and colour, the empty-text placeholder, editing in place, dragging,
 * zooming, deleting and the selection border.
 */
package photo.pix.garden.photo.fream;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.other.EmojiconEditText;

import org.junit.Test;

import photo.pix.fream.dragtext.view.DragTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TextTest extends AppTestCase {

	static EmojiconEditText field() {
		return (EmojiconEditText) FreamEditor.popupEditText.getContentView().findViewById(R.id.emojicon_edit_text);
	}

	static void submit() {
		FreamEditor.popupEditText.getContentView().findViewById(R.id.submit_btn).performClick();
		// Idling the main looper runs work that the click posted, so the test sees the result
		// right after submit returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Adds a text through the text button, and returns it. */
	static DragTextView addText(FreamEditor editor, String text) {
		editor.findViewById(R.id.addtextinphoto).performClick();
		field().setText(text);
		submit();
		// The new text is taken from editor.selectview, which the submit leaves pointing at it.
		return editor.selectview;
	}

	// Where a point of the text lies on the editor; its layer is centred on the editor.
	static float x(View text, float x) {
		// Adds the layer's offset and the text's offset within it; for example, a layer left of
		// 100, a text left of 40 and x of 5 give 145 on the editor.
		return ((View) text.getParent()).getLeft() + text.getLeft() + x;
	}

	static float y(View text, float y) {
		return ((View) text.getParent()).getTop() + text.getTop() + y;
	}

	static float centreX(View text) {
		return x(text, text.getWidth() / 2f);
	}

	static float centreY(View text) {
		return y(text, text.getHeight() / 2f);
	}

	@Test
	public void submittedTextTakesTheTemplateFontAndTheLastColour() throws Exception {
		FreamEditor editor = openEditor();
		ViewGroup flEditor = (ViewGroup) editor.findViewById(R.id.flEditor);
		int layers = flEditor.getChildCount();
		DragTextView text = addText(editor, "Hello");

		assertEquals(layers + 1, flEditor.getChildCount());
		ViewGroup layer = (ViewGroup) flEditor.getChildAt(layers);
		assertEquals(1, layer.getChildCount());
		assertSame(layer.getChildAt(0), text);
		assertEquals("Hello", text.getTextString());
		assertEquals(Color.BLACK, DragTextView.ftvView.getCurrentTextColor());
		Paint template = new Paint(DragTextView.ftvView.getPaint());
		template.setTypeface(Typeface.createFromAsset(editor.getAssets(), TextDimensions.models.get(0).font1));
		Paint standard = new Paint(template);
		standard.setTypeface(Typeface.DEFAULT);
		// Checks that the template font and the default typeface differ in width by more than half
		// a pixel, so the check below could not pass with the default typeface.
		assertNotEquals(standard.measureText("Hello"), template.measureText("Hello"), 0.5);
		assertEquals(template.measureText("Hello"), DragTextView.ftvView.getPaint().measureText("Hello"), 0.01);
	}

	@Test
	public void emptyTextShowsAddText() throws Exception {
		assertEquals("Add Text", addText(openEditor(), "").getTextString());
	}

	@Test
	public void aDoubleTapEditsTheTextInPlace() throws Exception {
		FreamEditor editor = openEditor();
		ViewGroup flEditor = (ViewGroup) editor.findViewById(R.id.flEditor);
		DragTextView text = addText(editor, "Hello");
		// Layers are counted after the text is added, so the equality below shows that editing
		// adds no new layer.
		int layers = flEditor.getChildCount();

		tap(flEditor, centreX(text), centreY(text));
		tap(flEditor, centreX(text), centreY(text));
		assertEquals("Hello", field().getText().toString());
		field().setText("Hello there");
		// The text follows the field as it changes, before submit is pressed.
		assertEquals("Hello there", text.getTextString());
		submit();
		assertEquals(layers, flEditor.getChildCount());
		assertSame(text, editor.selectview);
	}

	@Test
	public void aTextIsDraggedZoomedAndDeleted() throws Exception {
		FreamEditor editor = openEditor();
		ViewGroup flEditor = (ViewGroup) editor.findViewById(R.id.flEditor);
		DragTextView text = addText(editor, "Hello");

		drag(flEditor, centreX(text), centreY(text), centreX(text) + 20, centreY(text) + 10);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) text.getLayoutParams();
		// A drag of 20 right and 10 down is expected to show up as these layout margins.
		assertEquals(20, params.leftMargin);
		assertEquals(10, params.topMargin);

		// The handles show with the border, after a single tap.
		tap(flEditor, centreX(text), centreY(text));
		float size = DragTextView.ftvView.getTextSize();
		// Five pixels in from the bottom-right corner is taken as the zoom handle; a drag of 30
		// each way is expected to grow the text size by exactly 30.
		float zoomX = x(text, text.getWidth() - 5);
		float zoomY = y(text, text.getHeight() - 5);
		drag(flEditor, zoomX, zoomY, zoomX + 30, zoomY + 30);
		assertEquals(size + 30, DragTextView.ftvView.getTextSize(), 0.01);
		// Dragged far inwards, the text stops at the smallest size.
		zoomX = x(text, text.getWidth() - 5);
		zoomY = y(text, text.getHeight() - 5);
		drag(flEditor, zoomX, zoomY, zoomX - 200, zoomY - 200);
		assertEquals(8, DragTextView.ftvView.getTextSize(), 0.01);

		// A tap five pixels in from the top-left corner is taken as the delete handle; afterwards
		// the next added text must be a new view.
		tap(flEditor, x(text, 5), y(text, 5));
		assertNull(text.getParent());
		assertNull(editor.selectview);
		assertNotEquals(text, addText(editor, "Again"));
	}

	@Test
	public void aSingleTapShowsTheBorderAndTheContainerHidesIt() throws Exception {
		FreamEditor editor = openEditor();
		ViewGroup flEditor = (ViewGroup) editor.findViewById(R.id.flEditor);
		DragTextView text = addText(editor, "Hello");
		// The selection border is a GradientDrawable background, and a newly submitted text has
		// none.
		assertFalse(DragTextView.ftvView.getBackground() instanceof GradientDrawable);

		tap(flEditor, centreX(text), centreY(text));
		assertTrue(DragTextView.ftvView.getBackground() instanceof GradientDrawable);
		// A click on ll_container takes the border off again.
		editor.findViewById(R.id.ll_container).performClick();
		assertFalse(DragTextView.ftvView.getBackground() instanceof GradientDrawable);
	}
}
