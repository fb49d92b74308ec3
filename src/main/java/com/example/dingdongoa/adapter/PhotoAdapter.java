/*
 * Shows photo URLs as center-cropped thumbnails in a grid. A tap opens the PictureViewUtil viewer
 * with the whole URL list and the tapped index, so the viewer can page through every photo.
 * updateUrl replaces the list and redraws.
 */
package com.example.dingdongoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.dingdongoa.R;
import com.example.pictureview.PictureViewUtil;

import java.util.List;

public class PhotoAdapter extends BaseAdapter {
    private Context mContext;
    private RequestOptions options;
    private List<String> photoUrls;

    public PhotoAdapter(Context mContext) {
        this.mContext = mContext;
        // Images are not written to the disk cache, so each thumbnail is fetched again instead of
        // being read from disk.
        options = new RequestOptions()
                .placeholder(R.drawable.iv_loading_image)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public void updateUrl(List<String> photoUrls) {
        this.photoUrls = photoUrls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty until updateUrl supplies one.
        return photoUrls == null ? 0 : photoUrls.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes updateUrl has already supplied a list.
        return photoUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Reuses a recycled cell when one is given, taking its ViewHolder from the tag.
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_photo, null);
            viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        Glide.with(mContext).load(photoUrls.get(position)).apply(options).into(viewHolder.iv_ip);

        // The listener is replaced on every getView, so a recycled cell opens its current
        // position.
        viewHolder.rl_ip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the photoUrls field as it is at click time, together with the position
                // captured in getView.
                PictureViewUtil.pictureView(mContext, photoUrls, position);
            }
        });
        return v;
    }

    class ViewHolder {
        public RelativeLayout rl_ip;
        public ImageView iv_ip;

        public ViewHolder(View v) {
            rl_ip = v.findViewById(R.id.rl_ip);
            iv_ip = v.findViewById(R.id.iv_ip);
        }
    }
}
