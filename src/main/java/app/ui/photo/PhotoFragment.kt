package app.ui.photo

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.data.model.Photo
import extensions.loadUrl
import robux.roblox.avatars.skins.R

/** One page of the photo view: the full image of the photo in its "photo" argument. */
class PhotoFragment : Fragment(R.layout.fragment_photo) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val photo = requireArguments().getParcelable<Photo>("photo")!!
        view.findViewById<AppCompatImageView>(R.id.photo).loadUrl(photo.imageUrl)
    }
}
