// Stand-in for the image loader interface of an image viewer library, which is not served here.
package b8;

import android.widget.ImageView;

/** Puts the image of item into view. */
public interface a_2<T> {
    void a(ImageView view, T item);
}
