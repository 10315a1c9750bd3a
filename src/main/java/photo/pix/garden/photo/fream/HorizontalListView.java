/*
 * A minimal AdapterView that asks the adapter once, in setAdapter, for every item's view, with no
 * recycling, and in onLayout places those views side by side at the view's full height. Scrolling
 * moves the whole view with scrollTo, and a tap is matched against the children's bounds shifted
 * by the scroll offset. All touch handling goes through one GestureDetector.
 */
package photo.pix.garden.photo.fream;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays the adapter's views out in one row, left to right; a sideways drag scrolls the row and a
 * tap clicks the item under it.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	ListAdapter adapter;
	GestureDetector gestureDetector;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onDown(MotionEvent e) {
				// Claiming the down event makes onTouchEvent return true, so the view keeps
				// receiving the gesture and onScroll and onSingleTapUp can fire.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				int rowWidth = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight();
				// Example: a 1200 px row in a 720 px view can scroll from 0 to 480 px; a row
				// narrower than the view cannot scroll at all.
				int maxScroll = Math.max(0, rowWidth - getWidth());
				scrollTo(Math.max(0, Math.min(maxScroll, getScrollX() + (int) distanceX)), 0);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// The touch point is in view coordinates, while the children are laid out in
				// content coordinates, so the scroll offset is added.
				float x = e.getX() + getScrollX();
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					if (x >= child.getLeft() && x < child.getRight()) {
						performItemClick(child, i, adapter.getItemId(i));
						return true;
					}
				}
				return false;
			}
		});
		// Quick taps on two items are two clicks, not a double tap.
		gestureDetector.setOnDoubleTapListener(null);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		this.adapter = adapter;
		removeAllViewsInLayout();
		for (int i = 0; i < adapter.getCount(); i++) {
			View child = adapter.getView(i, null, this);
			addViewInLayout(child, i, child.getLayoutParams(), true);
		}
		scrollTo(0, 0);
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int height = bottom - top;
		int x = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			child.layout(x, 0, x + child.getMeasuredWidth(), height);
			x += child.getMeasuredWidth();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
