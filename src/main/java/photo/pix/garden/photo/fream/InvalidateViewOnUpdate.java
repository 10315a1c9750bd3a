/*
 * Animator update listener that redraws a view on every animation frame. It holds the view only
 * weakly, so the running animator does not keep the view alive. Once the view has been collected,
 * updates do nothing.
 */
package photo.pix.garden.photo.fream;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import java.lang.ref.WeakReference;

@SuppressLint("NewApi")
public class InvalidateViewOnUpdate implements ValueAnimator.AnimatorUpdateListener {

    private final WeakReference<View> viewRef;


    public InvalidateViewOnUpdate(View view) {
        viewRef = new WeakReference<View>(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    	  View view = viewRef.get();
          if (view != null) {
              view.invalidate();
          }
    }
}
