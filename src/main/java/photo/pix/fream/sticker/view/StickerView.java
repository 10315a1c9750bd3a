/*
 * Draws a bitmap through a Matrix and edits that matrix by touch: a drag translates it, and a
 * press on the bottom-right handle scales and rotates it about the sticker's centre. The corner
 * positions are recomputed from the matrix, both for drawing and for hit-testing the handles, and
 * a point is tested against the sticker by mapping it through the inverse matrix. setBitmap must
 * be called before the view is sized or drawn, and the operation listener must be set before the
 * first press on the sticker or a handle.
 */
package photo.pix.fream.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker drawn through a matrix on a view laid over the whole editor. In edit it shows a
 * border, a delete corner (top left) and a scale-and-turn corner (bottom right).
 */
public class StickerView extends View {

	public interface OperationListener {
		void onDeleteClick();

		void onEdit(StickerView stickerView);

		void onTop(StickerView stickerView);
	}

	/**
	 * The mode is chosen on the down event and cleared on up or cancel; move events act only in
	 * DRAG and ZOOM_ROTATE.
	 */
	private static final int NONE = 0, DRAG = 1, ZOOM_ROTATE = 2;

	private Bitmap mBitmap;
	private final Matrix matrix = new Matrix();
	/**
	 * The matrix as it was when a scale-and-turn began; each move rebuilds from it, so scale and
	 * angle are measured from the press and do not compound.
	 */
	private final Matrix savedMatrix = new Matrix();
	private boolean isInEdit;
	private OperationListener operationListener;
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint zoomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float handleRadius;
	private int mode = NONE;
	private float lastX, lastY, centerX, centerY, startDistance, startAngle;

	public StickerView(Context context) {
		super(context);
		// A 12 dp radius converted to pixels, for example 36 px at density 3.
		handleRadius = 12 * getResources().getDisplayMetrics().density;
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStrokeWidth(2);
		deletePaint.setColor(Color.RED);
		zoomPaint.setColor(Color.BLUE);
	}

	public void setBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	public void setInEdit(boolean isInEdit) {
		this.isInEdit = isInEdit;
		invalidate();
	}

	public void setOperationListener(OperationListener operationListener) {
		this.operationListener = operationListener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Only the first sizing centres the sticker; later size changes keep the transform the
		// user has made.
		if (oldw == 0 && oldh == 0) {
			matrix.setTranslate((w - mBitmap.getWidth()) / 2f, (h - mBitmap.getHeight()) / 2f);
		}
	}

	// The sticker's corners on the view: top left, top right, bottom right, bottom left.
	private float[] corners() {
		float[] points = {0, 0, mBitmap.getWidth(), 0, mBitmap.getWidth(), mBitmap.getHeight(), 0, mBitmap.getHeight()};
		matrix.mapPoints(points);
		return points;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(mBitmap, matrix, null);
		if (isInEdit) {
			float[] p = corners();
			for (int i = 0; i < 8; i += 2) {
				// The modulo wraps from the last corner back to the first, closing the four-sided
				// border.
				canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], borderPaint);
			}
			canvas.drawCircle(p[0], p[1], handleRadius, deletePaint);
			canvas.drawCircle(p[4], p[5], handleRadius, zoomPaint);
		}
	}

	private boolean onHandle(float x, float y, float handleX, float handleY) {
		return Math.hypot(x - handleX, y - handleY) <= handleRadius;
	}

	private boolean onSticker(float x, float y) {
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		float[] point = {x, y};
		inverse.mapPoints(point);
		// The test runs in bitmap coordinates, so it still holds for a rotated or scaled sticker.
		return point[0] >= 0 && point[1] >= 0 && point[0] <= mBitmap.getWidth() && point[1] <= mBitmap.getHeight();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				float[] p = corners();
				if (isInEdit && onHandle(x, y, p[0], p[1])) {
					operationListener.onDeleteClick();
				} else if (isInEdit && onHandle(x, y, p[4], p[5])) {
					// Scale and turn about the centre so that this corner follows the finger.
					mode = ZOOM_ROTATE;
					savedMatrix.set(matrix);
					// The midpoint of two opposite corners is the centre of the transformed
					// sticker.
					centerX = (p[0] + p[4]) / 2;
					centerY = (p[1] + p[5]) / 2;
					startDistance = (float) Math.hypot(x - centerX, y - centerY);
					startAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
				} else if (onSticker(x, y)) {
					mode = DRAG;
					lastX = x;
					lastY = y;
					operationListener.onEdit(this);
					operationListener.onTop(this);
				} else {
					return false;
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				if (mode == DRAG) {
					matrix.postTranslate(x - lastX, y - lastY);
					lastX = x;
					lastY = y;
				} else if (mode == ZOOM_ROTATE) {
					// Example: pressed 100 px from the centre and now 150 px away gives scale 1.5;
					// moving from 45° to 90° around the centre adds a 45° turn.
					float scale = (float) Math.hypot(x - centerX, y - centerY) / startDistance;
					float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
					matrix.set(savedMatrix);
					matrix.postScale(scale, scale, centerX, centerY);
					matrix.postRotate(angle - startAngle, centerX, centerY);
				}
				invalidate();
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mode = NONE;
				return true;
		}
		return true;
	}
}
