// Stand-in for the recycling pager adapter base of an image viewer library, which is not served here.
package a8;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * A PagerAdapter whose pages are view holders: h() is the count, j(parent) makes a holder and
 * i(holder, position) binds it. Holders of destroyed pages are reused.
 */
public abstract class a_2 extends PagerAdapter {
    private final ArrayList<b_2> recycled = new ArrayList<>();

    public static class b_2 {
        /** The position bound last. */
        public int a;
        final View view;

        public b_2(View view) {
            this.view = view;
        }
    }

    public abstract int h();

    public abstract void i(b_2 holder, int position);

    public abstract b_2 j(ViewGroup parent);

    @Override
    public int getCount() {
        return h();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        b_2 holder = recycled.isEmpty() ? j(container) : recycled.remove(recycled.size() - 1);
        i(holder, position);
        container.addView(holder.view);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        b_2 holder = (b_2) object;
        container.removeView(holder.view);
        recycled.add(holder);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((b_2) object).view == view;
    }
}
