// Stand-in for the zoomable photo view of a photo view library, which is not served here.
package o3;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with a pinch (1x to 3x) and pans while zoomed. Drags are reported to the
 * drag listener; at a horizontal edge the parent may take the drag when allowed.
 */
public class j_2 extends ImageView {
    private final ScaleGestureDetector scaleDetector;
    private boolean allowParentInterceptOnEdge = true;
    private h_2 dragListener;
    private float lastX;
    private float lastY;

    public j_2(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(3f, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public float getScale() {
        return getScaleX();
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentInterceptOnEdge = allow;
    }

    public void setOnViewDragListener(h_2 listener) {
        dragListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            if (dragListener != null) {
                dragListener.a();
            }
            float maxX = getWidth() * (getScale() - 1f) / 2f;
            float maxY = getHeight() * (getScale() - 1f) / 2f;
            float x = Math.max(-maxX, Math.min(maxX, getTranslationX() + event.getRawX() - lastX));
            setTranslationX(x);
            setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + event.getRawY() - lastY)));
            getParent().requestDisallowInterceptTouchEvent(!(allowParentInterceptOnEdge && Math.abs(x) == maxX));
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
