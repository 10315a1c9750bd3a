/*
 * Gesture callbacks: onDown returns true so the detector keeps tracking the touch sequence, which
 * lets double taps reach onDoubleTap, where a short toast is shown using Utils.main as its
 * context.
 */
package photo.pix.garden.photo.fream;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

class GestureListener extends GestureDetector.SimpleOnGestureListener{
	FreamEditor act =new FreamEditor(); 

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onDoubleTap(MotionEvent e) {
			  Toast.makeText(Utils.main, "sedse", Toast.LENGTH_SHORT).show();
			return true;
		}
	
	}
