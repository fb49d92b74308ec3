/*
 * Shows the given image URLs in a full-screen black dialog built in code. A ViewPager's pages are
 * ImageViews loaded by Glide, with a "current/total" label pinned bottom centre. Tapping any image
 * dismisses the dialog, and the pager listener keeps the label in step as pages change.
 */
package com.example.pictureview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 图片查看：全屏黑底，左右滑动切换，显示“当前/总数”，点图片关闭
 */
public class PictureViewUtil {

    /**
     * position is zero-based and should lie within urls; the label shows it one-based, so position
     * 2 of 5 reads "3/5".
     */
    public static void pictureView(Context context, final List<String> urls, int position) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        final TextView index = new TextView(context);
        index.setTextColor(Color.WHITE);
        index.setTextSize(16);

        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its ImageView itself, which is why destroyItem can
                // cast it back to a View.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                Glide.with(container.getContext()).load(urls.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Registered before setCurrentItem, so the initial jump to another page is reported as
        // well.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + urls.size());
            }
        });
        pager.setCurrentItem(position);
        // setCurrentItem reports no page change when the item is already current, as with position
        // 0, so the label is set here directly.
        index.setText((position + 1) + "/" + urls.size());

        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Plain pixels, not dp.
        indexParams.bottomMargin = 48;
        root.addView(index, indexParams);
        dialog.setContentView(root);
        dialog.show();
    }
}
