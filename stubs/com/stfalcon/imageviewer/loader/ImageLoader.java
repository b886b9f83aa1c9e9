// Stand-in for the image loader interface of the StfalconImageViewer library, which is not served here.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/** Puts the image of item into view. */
public interface ImageLoader<T> {
    void loadImage(ImageView view, T item);
}
