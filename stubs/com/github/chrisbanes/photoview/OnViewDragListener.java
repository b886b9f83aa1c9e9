// Stand-in for the drag listener of the PhotoView library, which is not served here.
package com.github.chrisbanes.photoview;

/** Told each time the user drags the photo view, with the drag's change in x and y. */
public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
