/*
 * Builds a movable text overlay: a FrameLayout holding the text and two corner handle images, with
 * the handles and a border visible only between ShowBorderView and HideBorderView. Touches on the
 * frame go to a GestureDetector for taps and also move the frame by adding the finger's raw
 * movement to its margins. Touches on the zoom handle change the text size instead, and both paths
 * use lastRawX/lastRawY as the previous point. The handles stay zero-sized until intializeview
 * gives them icons and a size, and the context passed in must implement TextManagerListener or the
 * constructor's cast fails.
 */
package photo.pix.fream.dragtext.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A text on the picture with a delete handle (top left) and a zoom handle (bottom right). It is
 * dragged by its margins and reports every gesture to its context, a TextManagerListener.
 */
public class DragTextView extends FrameLayout {

	/**
	 * The text view of the latest DragTextView made.
	 */
	public static TextView ftvView;

	/**
	 * Bounds in pixels, since the size is read with getTextSize and written back with
	 * COMPLEX_UNIT_PX.
	 */
	private static final float MIN_TEXT_SIZE = 8, MAX_TEXT_SIZE = 200;

	private final TextManagerListener listener;
	private final TextView textView;
	private final ImageView zoomView, deleteView;
	private final GestureDetector gestureDetector;
	/**
	 * Shared by the frame's and the zoom handle's touch handling; raw screen coordinates are used
	 * because the frame itself moves under the finger as its margins change.
	 */
	private float lastRawX, lastRawY;

	public DragTextView(Context context, String text) {
		super(context);
		listener = (TextManagerListener) context;
		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		textView = new TextView(context);
		textView.setText(text);
		ftvView = textView;
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		deleteView = new ImageView(context);
		addView(deleteView, new LayoutParams(0, 0, Gravity.TOP | Gravity.LEFT));
		zoomView = new ImageView(context);
		addView(zoomView, new LayoutParams(0, 0, Gravity.BOTTOM | Gravity.RIGHT));
		HideBorderView();

		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				listener.onSingleTapOnTextView();
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				listener.onDoubleTapOnTextView();
				return true;
			}
		});

		deleteView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onTextDeleteTapListener();
			}
		});

		zoomView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
					// Dragging away from the text, down or right, grows it.
					float size = textView.getTextSize() + (event.getRawX() - lastRawX + event.getRawY() - lastRawY) / 2;
					// Example: text at 40 px, finger moving 10 px right and 6 px down gives 40 +
					// (10 + 6) / 2 = 48 px. On reaching or passing a bound, the listener is told
					// which one (true for the minimum) and the size is clamped, so it stays within
					// 8 to 200 px.
					if (size <= MIN_TEXT_SIZE || size >= MAX_TEXT_SIZE) {
						listener.onSizeLessExceed(size <= MIN_TEXT_SIZE);
						size = Math.max(MIN_TEXT_SIZE, Math.min(MAX_TEXT_SIZE, size));
					}
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
				}
				// Updated for every action, including the down event, so the first move is
				// measured from where the finger went down.
				lastRawX = event.getRawX();
				lastRawY = event.getRawY();
				return true;
			}
		});
	}

	public void intializeview(int zoomIcon, int deleteIcon, int borderDrawable, int handleSize) {
		zoomView.setImageResource(zoomIcon);
		deleteView.setImageResource(deleteIcon);
		zoomView.getLayoutParams().width = zoomView.getLayoutParams().height = handleSize;
		deleteView.getLayoutParams().width = deleteView.getLayoutParams().height = handleSize;
		// The text keeps clear of the handles in the corners.
		((LayoutParams) textView.getLayoutParams()).setMargins(handleSize / 2, handleSize / 2, handleSize / 2, handleSize / 2);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		listener.onAddViewListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			LayoutParams params = (LayoutParams) getLayoutParams();
			params.leftMargin += Math.round(event.getRawX() - lastRawX);
			params.topMargin += Math.round(event.getRawY() - lastRawY);
			// The margins are changed in place on the current params object, which is handed to
			// the listener rather than reapplied here.
			listener.onLayoutParamsTvModified(params);
		}
		lastRawX = event.getRawX();
		lastRawY = event.getRawY();
		return true;
	}

	public void setLayoutParmasExistView(LayoutParams params) {
		setLayoutParams(params);
	}

	public void ShowBorderView(int borderDrawable) {
		textView.setBackgroundResource(borderDrawable);
		zoomView.setVisibility(VISIBLE);
		deleteView.setVisibility(VISIBLE);
	}

	public void HideBorderView() {
		textView.setBackgroundColor(Color.TRANSPARENT);
		zoomView.setVisibility(INVISIBLE);
		deleteView.setVisibility(INVISIBLE);
	}

	public void SetTextString(String text, String fallback) {
		textView.setText(text == null || text.isEmpty() ? fallback : text);
	}

	public String getTextString() {
		return textView.getText().toString();
	}

	public void SetTextColor(int color) {
		textView.setTextColor(color);
	}

	public void setTypeface(Typeface typeface) {
		textView.setTypeface(typeface);
	}
}
