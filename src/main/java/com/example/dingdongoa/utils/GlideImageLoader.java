/*
 * Adapts Glide to the image picker's loader interface so picked photos are shown from local file
 * paths.
 */
package com.example.dingdongoa.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.dingdongoa.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.iv_loading_image)
                .error(R.drawable.iv_loading_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        //noinspection ResultOfMethodCallIgnored
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.iv_loading_image)
                .error(R.drawable.iv_loading_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        //noinspection ResultOfMethodCallIgnored
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {

    }

}
