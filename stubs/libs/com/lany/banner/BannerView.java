// Stand-in for the lany banner library's BannerView: a pager with one page (image and title) per adapter item; a tap on a page goes to the adapter.
package com.lany.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * There is one page per adapter item, or none when the list is null. Each page is a full-size,
 * centre-cropped image with a title along the bottom, both bound by the adapter. A tap gives the
 * adapter the page's position and item, and a page that leaves the pager is removed from it.
 */
public class BannerView extends ViewPager {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(final BannerAdapter adapter) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.data == null ? 0 : adapter.data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final Object item = adapter.data.get(position);
                FrameLayout page = new FrameLayout(getContext());
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.addView(image, new FrameLayout.LayoutParams(-1, -1));
                TextView title = new TextView(getContext());
                page.addView(title, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
                adapter.bindImage(image, item);
                adapter.bindTitle(title, item);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.onItemClicked(position, item);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
