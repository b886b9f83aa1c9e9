// Stand-in for the drag listener of a zoomable photo view library, which is not served here.
package o3;

/** Told each time the user drags the photo view. */
public interface h_2 {
    void a();
}
