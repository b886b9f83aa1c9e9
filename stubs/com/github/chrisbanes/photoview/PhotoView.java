// Stand-in for the zoomable photo view of the PhotoView library, which is not served here.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms with a pinch (1x to 3x) and pans while zoomed. Drags are reported to the
 * drag listener; at a horizontal edge the parent may take the drag when allowed.
 */
public class PhotoView extends ImageView {
    private final ScaleGestureDetector scaleDetector;
    private boolean allowParentInterceptOnEdge = true;
    private OnViewDragListener dragListener;
    private float lastX;
    private float lastY;

    public PhotoView(Context context) {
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

    public void setOnViewDragListener(OnViewDragListener listener) {
        dragListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
            if (dragListener != null) {
                dragListener.onDrag(event.getRawX() - lastX, event.getRawY() - lastY);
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
