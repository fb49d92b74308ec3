/*
 * Feeds a grid of photo URLs that ends in an "add" tile, capped at maxCount entries. photoUrls
 * holds the URLs plus, while isAddPhoto is true, the trailing sentinel string "添加图片" that marks
 * the add tile. addUrl and updateUrl keep that sentinel in step with the flag. getPhotoUrls
 * returns the list without it. Taps on the add tile and delete icon go to AddClickListener. Taps
 * on a photo open PictureViewUtil with the sentinel-free list.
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

import java.util.ArrayList;
import java.util.List;

public class AddPhotoAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * 图片加载配置
     */
    private RequestOptions options;
    /**
     * 最大找几张图片
     */
    private int maxCount;
    /**
     * 路径集合
     */
    private List<String> photoUrls;
    /**
     * 是否添加图片
     */
    private boolean isAddPhoto;
    /**
     * remove is called after photoUrls has already changed; no null check is made, so a listener
     * is required.
     */
    private AddClickListener mListener;

    public interface AddClickListener {

        void add();

        void remove(int position);
    }

    /**
     * Images get a loading placeholder, are center-cropped and are not stored in Glide's disk
     * cache. The list starts with only the sentinel.
     */
    public AddPhotoAdapter(Context mContext, int maxCount, AddClickListener mListener) {
        this.mContext = mContext;
        this.maxCount = maxCount;
        this.mListener = mListener;
        options = new RequestOptions()
                .placeholder(R.drawable.iv_loading_image) // 占位图片
                .centerCrop() // 图片裁剪
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        isAddPhoto = true;
        photoUrls = new ArrayList<>();
        photoUrls.add("添加图片");
    }

    public void addUrl(String img) {
        if (photoUrls == null) {
            // 路径集合
            photoUrls = new ArrayList<>();
            photoUrls.add("添加图片");
        }
        // maxCount counts entries including the sentinel: with maxCount 9, eight photos plus the
        // sentinel make 9, so the ninth photo fills the sentinel's slot and the add tile goes
        // away.
        if (photoUrls.size() == maxCount) {
            photoUrls.set(photoUrls.size() - 1, img);
            isAddPhoto = false;
        } else {
            photoUrls.set(photoUrls.size() - 1, img);
            photoUrls.add("添加图片");
            isAddPhoto = true;
        }
        notifyDataSetChanged();
    }

    /**
     * 更新路径
     */
    public void updateUrl(List<String> urls) {
        if (urls == null) {
            // 路径集合
            urls = new ArrayList<>();
        }
        photoUrls = new ArrayList<>();
        for (String url : urls) {
            photoUrls.add(url);
        }
        // 图片添加最大值==已填图片数量 除去加图
        if (urls.size() == maxCount) {
            // Only an exact match drops the tile; e.g. maxCount 9 with 9 URLs gives 9 entries,
            // while 5 URLs give 6 entries with the tile.
            isAddPhoto = false;
        } else {
            photoUrls.add("添加图片");
            isAddPhoto = true;
        }
        notifyDataSetChanged();
    }

    /**
     * 一个新的Urls路径集合
     */
    public List<String> getPhotoUrls() {
        // The sentinel is always last, so indexes in this copy match the grid positions of the
        // photos.
        List<String> imgUrls = new ArrayList<>();
        for (String mImgUrl : photoUrls) {
            imgUrls.add(mImgUrl);
        }
        if (isAddPhoto) {
            imgUrls.remove(imgUrls.size() - 1);
        }
        return imgUrls;
    }

    @Override
    public int getCount() {
        return photoUrls == null ? 0 : photoUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return photoUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses convertView when given; the holder is stored as its tag to skip view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_photo, null);
            convertView.setTag(holder = new ViewHolder(convertView));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both panels are hidden first so a recycled view does not keep the previous row's state.
        holder.rl_iap_iv.setVisibility(View.GONE);
        holder.iv_iap_add.setVisibility(View.GONE);
        if (photoUrls.size() - 1 == position && isAddPhoto) {
            holder.iv_iap_add.setVisibility(View.VISIBLE);
        } else {
            holder.rl_iap_iv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(photoUrls.get(position)).apply(options).into(holder.iv_iap);
        }
        // Deleting from a full grid (maxCount photos, no tile) leaves maxCount - 1 entries, so the
        // sentinel is added back: 9 photos minus one gives 8 plus the add tile.
        // notifyDataSetChanged rebinds so captured positions stay current.
        holder.iv_iap_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoUrls.remove(position);
                if (photoUrls.size() == (maxCount - 1)) {
                    if (!isAddPhoto) {
                        photoUrls.add("添加图片");
                        isAddPhoto = true;
                    }
                }
                mListener.remove(position);
                notifyDataSetChanged();
            }
        });
        // A tap on the last entry while isAddPhoto asks for a new photo; any other tap opens the
        // viewer at this position.
        holder.rl_iap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoUrls.size() - 1 == position && isAddPhoto) {
                    mListener.add();
                } else {
                    PictureViewUtil.pictureView(mContext, getPhotoUrls(), position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        public RelativeLayout rl_iap;
        public RelativeLayout rl_iap_iv;
        public ImageView iv_iap;
        public ImageView iv_iap_delect;
        public ImageView iv_iap_add;

        public ViewHolder(View view) {
            rl_iap = view.findViewById(R.id.rl_iap);
            rl_iap_iv = view.findViewById(R.id.rl_iap_iv);
            iv_iap = view.findViewById(R.id.iv_iap);
            iv_iap_delect = view.findViewById(R.id.iv_iap_delect);
            iv_iap_add = view.findViewById(R.id.iv_iap_add);
        }
    }
}
