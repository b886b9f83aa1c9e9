/*
 * On click, builds a ViewPager over the activity's photo list using ImagePagerAdapter and
 * PhotoImageLoader. It moves the pager to the page the activity's ViewPager2 is showing, then
 * shows it as the whole content of a full-screen black dialog.
 */
package ui.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.gallery.ImagePagerAdapter;
import app.ui.gallery.PhotoImageLoader;
import id.roblox.mywallpaper.presentation.main.PhotoViewActivity;

import robux.roblox.avatars.skins.R;

/**
 * Opens the album in a full-screen viewer of zoomable pages, at the photo shown. Back closes it.
 */
public final class FullscreenClickListener implements View.OnClickListener {
    public final PhotoViewActivity activity;

    @Override
    public final void onClick(View view) {
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new ImagePagerAdapter<>(activity, activity.getPhotos(), new PhotoImageLoader(), true));
        // Both pagers index the same photo list, so the ViewPager2 position carries over directly;
        // false skips the scroll animation.
        pager.setCurrentItem(((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem(), false);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
        dialog.show();
    }

    public FullscreenClickListener(PhotoViewActivity photoViewActivity) {
        this.activity = photoViewActivity;
    }
}
