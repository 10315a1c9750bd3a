package photo.pix.fream.dragtext.view;

import android.widget.FrameLayout;

/**
 * What a DragTextView tells its context, the editor, about the gestures on it.
 */
public interface TextManagerListener {

	/**
	 * Called each time the view is attached to a window.
	 */
	void onAddViewListener(DragTextView view);

	void onSingleTapOnTextView();

	void onDoubleTapOnTextView();

	void onTextDeleteTapListener();

	/**
	 * Receives the dragged view's own params, with the margins already moved.
	 */
	void onLayoutParamsTvModified(FrameLayout.LayoutParams params);

	// Called when a zoom reaches the smallest size (true) or the largest (false).
	boolean onSizeLessExceed(boolean flag);
}
