// Stand-in for the recycling pager adapter base of the StfalconImageViewer library, which is not served here.
package com.stfalcon.imageviewer.common.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * A PagerAdapter whose pages are view holders: getItemCount() is the count, onCreateViewHolder(parent)
 * makes a holder and onBindViewHolder(holder, position) binds it. Holders of destroyed pages are reused.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final ArrayList<ViewHolder> recycled = new ArrayList<>();

    public static class ViewHolder {
        /** The position bound last. */
        public int position;
        final View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }

    public abstract int getItemCount();

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewHolder holder = recycled.isEmpty() ? onCreateViewHolder(container) : recycled.remove(recycled.size() - 1);
        onBindViewHolder(holder, position);
        container.addView(holder.view);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewHolder holder = (ViewHolder) object;
        container.removeView(holder.view);
        recycled.add(holder);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ViewHolder) object).view == view;
    }
}
