/*
 * A wallpaper record made Parcelable by hand, so it can travel as an intent extra or a fragment
 * argument.
 */
package app.data.model

import android.os.Parcel
import android.os.Parcelable

/** A wallpaper: url is the list image, imageUrl the full image, album the album it belongs to. */
data class Photo(
    val id: String,
    val url: String,
    val imageUrl: String,
    val album: String,
    var favorite: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the reads in createFromParcel, or values land in the wrong
        // properties.
        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(imageUrl)
        dest.writeString(album)
        // Written as 1 or 0; createFromParcel reads 1 back as true.
        dest.writeInt(if (favorite) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Photo> {
        /**
         * A null string in the parcel throws here.
         */
        override fun createFromParcel(source: Parcel) = Photo(
            source.readString()!!, source.readString()!!, source.readString()!!,
            source.readString()!!, source.readInt() == 1
        )

        override fun newArray(size: Int) = arrayOfNulls<Photo>(size)
    }
}
