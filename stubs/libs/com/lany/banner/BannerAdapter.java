// Stand-in for the lany banner library's BannerAdapter: the banner's items, how each page is bound, and what a tap on a page does.
package com.lany.banner;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public abstract class BannerAdapter {
    final List<?> data;

    public BannerAdapter(List<?> data) {
        this.data = data;
    }

    public abstract void bindImage(ImageView imageView, Object data);

    public abstract void bindTitle(TextView titleTextView, Object data);

    public abstract void onItemClicked(int position, Object data);
}
