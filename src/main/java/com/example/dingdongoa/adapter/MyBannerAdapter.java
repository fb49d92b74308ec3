/*
 * Binds BannerModel items to a com.lany.banner slider. Each page loads its image with Glide over a
 * placeholder, titles are left as they are, and a tap opens the item's target in WebViewActivity.
 */
package com.example.dingdongoa.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.WebViewActivity;
import com.example.dingdongoa.mvp.model.work.BannerModel;
import com.example.dingdongoa.utils.StringUtil;
import com.lany.banner.BannerAdapter;

import java.util.List;

public class MyBannerAdapter extends BannerAdapter {
    private Context mContext;
    private RequestOptions options;

    public MyBannerAdapter(Context mContext, List<BannerModel> list) {
        super(list);
        this.mContext = mContext;
        options = new RequestOptions().placeholder(R.drawable.iv_banner);
    }

    @Override
    public void bindImage(ImageView imageView, Object data) {
        // The cast expects the list given to the super constructor to hold only BannerModel
        // objects.
        BannerModel bean = (BannerModel) data;
        Glide.with(mContext).load(bean.getImage()).apply(options).into(imageView);
    }

    /**
     * Left empty, so the title view is never filled.
     */
    @Override
    public void bindTitle(TextView titleTextView, Object data) {

    }

    //单击事件
    @Override
    public void onItemClicked(int i, Object data) {
        BannerModel bean = (BannerModel) data;
        // A target that StringUtil.isEmpty treats as empty makes the tap do nothing.
        if (!StringUtil.isEmpty(bean.getTarget())) {
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("WebViewUrl", bean.getTarget());
            mContext.startActivity(intent);
        }
    }
}
