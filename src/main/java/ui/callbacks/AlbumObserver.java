package ui.callbacks;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.data.model.Photo;
import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

import robux.roblox.avatars.skins.R;

/**
 * Pages through the loaded album, starting at the tapped photo. From then on the activity's photo
 * is the page shown, and its favorite state is fetched on each page change.
 */
public final class AlbumObserver implements Observer {
    public final PhotoViewActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ArrayList<Photo> photos = activity.getPhotos();
        photos.clear();
        photos.addAll((List<Photo>) obj);
        ViewPager2 viewPager = activity.findViewById(R.id.viewPager);
        viewPager.setAdapter(activity.new PhotoPagerAdapter(activity));
        // The tapped photo is found by id; without it the album starts at its first photo.
        Photo tapped = activity.getPhoto();
        for (int index = 0; index < photos.size(); index++) {
            if (tapped != null && photos.get(index).getId().equals(tapped.getId())) {
                viewPager.setCurrentItem(index, false);
            }
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Photo shown = activity.getPhotos().get(position);
                activity.setPhoto(shown);
                activity.fetchPhoto(shown.getId());
            }
        });
    }

    public AlbumObserver(PhotoViewActivity photoViewActivity) {
        this.activity = photoViewActivity;
    }
}
