/*
 * Checks what the editor, its text popup and emoji panel, and the pager actually draw. It renders
 * the window's decor view into a bitmap and compares view rectangles in window coordinates. For
 * each view, assertWholeAndApart checks that it lies inside its root view, that its text or
 * drawable fits between its paddings, and that it overlaps no earlier view in the list. Helpers
 * from the other test classes add text and stickers and open the creations screens.
 */
package photo.pix.garden.photo.fream;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.other.Util;

import org.junit.Test;

import java.io.File;

import photo.pix.fream.dragtext.view.DragTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screens show on Robolectric's default 320 x 470 screen.
 */
public class ScreensTest extends AppTestCase {

	static Bitmap screen(Activity activity) {
		// Drawing the decor view captures the whole window, bars included.
		return FramesAndStickersTest.render(activity.getWindow().getDecorView());
	}

	static Rect rectOf(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// getLocationInWindow gives the top-left corner, and the view's size gives the rest.
		return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
	}

	/** Each view shows all of its picture or word, inside its window, and none covers another. */
	static void assertWholeAndApart(View... views) {
		for (int i = 0; i < views.length; i++) {
			View view = views[i];
			Rect rect = rectOf(view);
			// The window is taken as the root view's size, placed at (0, 0).
			assertTrue(rect + " off the window", new Rect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight()).contains(rect));
			// The room for content is the width less the left and right padding.
			int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
			if (view instanceof TextView) {
				TextView text = (TextView) view;
				// measureText gives the single-line width of the text in the view's own paint.
				assertTrue(text.getText() + " cut", text.getPaint().measureText(text.getText().toString()) <= width);
			} else {
				// Any view that is not text is cast to ImageView, and its drawable's intrinsic
				// width must fit without scaling.
				assertTrue(rect + " squeezed", ((ImageView) view).getDrawable().getIntrinsicWidth() <= width);
			}
			// Comparing each view only with earlier ones checks every pair once.
			for (int j = 0; j < i; j++) {
				assertFalse(rect + " covers " + rectOf(views[j]), Rect.intersects(rect, rectOf(views[j])));
			}
		}
	}

	@Test
	public void theEditorShowsTheFramedPhotoWithItsTextAndStickerBetweenItsBars() throws Exception {
		FreamEditor editor = openEditor();
		Rect flEditor = rectOf(editor.findViewById(R.id.flEditor));
		// On the 320 wide screen, the 300 wide editor at x 10 leaves 10 pixels on each side.
		// Vertically it spans 113 to 413.
		assertEquals(new Rect(10, 113, 310, 413), flEditor);
		assertTrue(rectOf(editor.findViewById(R.id.saveimageView2)).bottom <= flEditor.top);
		assertTrue(flEditor.bottom <= rectOf(editor.findViewById(R.id.main_layout)).top);
		Bitmap frame = BitmapFactory.decodeResource(editor.getResources(), R.drawable.fream1);
		Bitmap shown = screen(editor);
		// This is the same frame pixel as in the save test, now read from the screen offset by the
		// editor's top-left corner.
		SaveAndCreationsTest.assertColour(frame.getPixel(10, 150), shown.getPixel(flEditor.left + 10, flEditor.top + 150));
		SaveAndCreationsTest.assertColour(Color.GREEN, shown.getPixel(flEditor.centerX(), flEditor.centerY()));

		TextTest.addText(editor, "Hello");
		Rect text = rectOf(DragTextView.ftvView);
		Bitmap withText = screen(editor);
		// The screen is cropped to the text view's rectangle, and the crop must contain black
		// pixels.
		assertFalse(FramesAndStickersTest.boundsOf(Bitmap.createBitmap(withText, text.left, text.top, text.width(), text.height()), Color.BLACK).isEmpty());

		FramesAndStickersTest.addSticker(editor, 0);
		// After the sticker is added, the editor's centre shows the circle's colour, so the
		// sticker draws above the photo and the text.
		assertEquals(FramesAndStickersTest.CIRCLE, screen(editor).getPixel(flEditor.centerX(), flEditor.centerY()));
	}

	@Test
	public void theEditorsBarsAndTextControlsShowEveryWordWhole() throws Exception {
		FreamEditor editor = openEditor();
		assertWholeAndApart(editor.findViewById(R.id.backpressedd), editor.findViewById(R.id.tvTopp), editor.findViewById(R.id.saveimageView2),
				editor.findViewById(R.id.selectfream), editor.findViewById(R.id.selecteffect),
				editor.findViewById(R.id.selctsticker), editor.findViewById(R.id.addtextinphoto));
		editor.findViewById(R.id.selecteffect).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The effect row's close control must fit in the window.
		assertWholeAndApart(editor.findViewById(R.id.close_effect));

		TextTest.addText(editor, "Hello");
		editor.findViewById(R.id.addtextinphoto).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The popup's content view holds its emoji, field, colour and submit controls.
		View popup = FreamEditor.popupEditText.getContentView();
		assertWholeAndApart(popup.findViewById(R.id.emoji_btn), popup.findViewById(R.id.emojicon_edit_text),
				popup.findViewById(R.id.color_btn), popup.findViewById(R.id.submit_btn));
	}

	@Test
	public void thePanelShowsEachEmojiWholeAndFontNamesReadably() throws Exception {
		openEditor().findViewById(R.id.addtextinphoto).performClick();
		// The panel takes the soft keyboard's place and size.
		View panel = Util.gridview.getRootView();
		// Given an exact 320 by 250 size, the panel lays out its emoji grid before the cells are
		// checked.
		panel.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
		panel.layout(0, 0, 320, 250);
		ViewGroup emojis = (ViewGroup) panel.findViewById(R.id.emoji_grid);
		assertTrue(emojis.getChildCount() > 0);
		for (int i = 0; i < emojis.getChildCount(); i++) {
			// Each emoji cell is checked on its own for fitting; cells are not compared with each
			// other for overlap.
			assertWholeAndApart(emojis.getChildAt(i));
		}
		TextView font = (TextView) ((ViewGroup) panel.findViewById(R.id.font_list)).getChildAt(0);
		// The lighter relative luminance plus 0.05, divided by the darker plus 0.05, must be at
		// least 4.5.
		double text = Color.luminance(font.getCurrentTextColor()) + 0.05;
		// The panel's background must be a ColorDrawable for its colour to be read.
		double back = Color.luminance(((ColorDrawable) Util.gridview.getBackground()).getColor()) + 0.05;
		assertTrue(Math.max(text, back) / Math.min(text, back) >= 4.5);
	}

	@Test
	public void thePagerShowsTheSavedPictureUnderItsWholeBar() throws Exception {
		SaveAndCreationsTest.savedFolder().mkdirs();
		writeJpeg(new File(SaveAndCreationsTest.savedFolder(), "one.jpg"), 40, 40, Color.RED);
		FreamGallaryActivity gallery = SaveAndCreationsTest.openCreations();
		((GridView) gallery.findViewById(R.id.gallaryGrid)).performItemClick(null, 0, 0);
		FreamPagerActivity pager = startNext(gallery, FreamPagerActivity.class);
		assertWholeAndApart(pager.findViewById(R.id.backpress), pager.findViewById(R.id.textView1),
				pager.findViewById(R.id.shareimg), pager.findViewById(R.id.deleteImageview));
		// The pager's first child is the page holding the only saved picture.
		Rect page = rectOf(((ViewPager) pager.findViewById(R.id.pagerview)).getChildAt(0));
		assertTrue(page.height() > 0);
		// The centre of that page shows the red picture.
		SaveAndCreationsTest.assertColour(Color.RED, screen(pager).getPixel(page.centerX(), page.centerY()));
	}
}
