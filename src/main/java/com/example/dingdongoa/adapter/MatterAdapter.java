/*
 * Shows pending process items. Each row has a round avatar, a title, two times and a summary line
 * that depends on the item's type, plus agree and refuse buttons. Row taps and both buttons are
 * passed as a position to the ClickListener given at construction, so the caller maps the position
 * back to its own list. updateData replaces the list and redraws every row.
 */
package com.example.dingdongoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.dingdongoa.R;
import com.example.dingdongoa.mvp.model.work.MobileProcessInstanceModel;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.GlideCircleTransform;

import java.util.List;

public class MatterAdapter extends RecyclerView.Adapter<MatterAdapter.ViewHolder> {

    private Context mContext;
    private List<MobileProcessInstanceModel> mList;
    // RequestOptions类实现了BaseRequestOptions的抽象类
    private RequestOptions options;

    /**
     * Must not be null, because every click calls it without a check.
     */
    private ClickListener mClickListener;

    public MatterAdapter(Context mContext, ClickListener mClickListener) {
        this.mContext = mContext;
        this.mClickListener = mClickListener;
        // Built once and shared by every row: a placeholder head, a GlideCircleTransform made from
        // 2 and the white color, and no disk cache, so avatars are fetched again instead of being
        // read from disk.
        options = new RequestOptions()
                .placeholder(R.drawable.icon_yuan_head)
                .transform(new GlideCircleTransform(2, this.mContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public void updateData(List<MobileProcessInstanceModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MatterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_matter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatterAdapter.ViewHolder viewHolder, final int position) {
        final MobileProcessInstanceModel bean = mList.get(position);

        // Loading into the same ImageView makes Glide drop any earlier request on that view, so a
        // recycled row shows only its own avatar.
        Glide.with(mContext).load(bean.getHead()).apply(options).into(viewHolder.iv_im_head);

        viewHolder.tv_im_titleName.setText(bean.getTitle());
        viewHolder.tv_im_submit_time.setText(bean.getCreateTime());
        viewHolder.tv_im_dateTime.setText(bean.getDateTime());
        // Visibility and text are set on every bind, so a recycled row never keeps an earlier
        // summary. Type 1 shows a label plus getHeader. Types 2 and 3 each show a label plus the
        // amount formatted by StringUtil.doubleToString. Any other type gets an empty but visible
        // line.
        viewHolder.tv_im_moneys.setVisibility(View.VISIBLE);
        String moneysText = "";
        if (1 == bean.getType()) {
            moneysText = "\u8d1f\u8d23\u4eba\uff1a" + bean.getHeader();
        } else if (2 == bean.getType()) {
            moneysText = "\u5408\u540c\u603b\u989d\uff1a" + StringUtil.doubleToString(bean.getAmount());
        } else if (3 == bean.getType()) {
            moneysText = "\u62a5\u9500\u603b\u989d\uff1a" + StringUtil.doubleToString(bean.getAmount());
        }
        viewHolder.tv_im_moneys.setText(moneysText);

        // position is the one at bind time. The listeners are replaced on each bind, so a reused
        // holder reports its new row.
        viewHolder.rl_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.clickItem(position);
            }
        });
        viewHolder.tv_im_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.agree(position);
            }
        });
        viewHolder.tv_im_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickListener.refuse(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rl_im;
        public TextView tv_im_agree; //同意
        public TextView tv_im_refuse; //拒绝
        public ImageView iv_im_head; //头像
        public TextView tv_im_titleName; //标题名称
        public TextView tv_im_moneys; //金额
        public TextView tv_im_submit_time; //时间
        public TextView tv_im_dateTime; //时间

        public ViewHolder(View v) {
            super(v);
            rl_im = v.findViewById(R.id.rl_im);
            tv_im_agree = v.findViewById(R.id.tv_im_agree);
            tv_im_refuse = v.findViewById(R.id.tv_im_refuse);
            iv_im_head = v.findViewById(R.id.iv_im_head);
            tv_im_titleName = v.findViewById(R.id.tv_im_titleName);
            tv_im_moneys = v.findViewById(R.id.tv_im_moneys);
            tv_im_submit_time = v.findViewById(R.id.tv_im_submit_time);
            tv_im_dateTime = v.findViewById(R.id.tv_im_dateTime);
        }
    }

    /**
     * Each callback receives the position captured at bind time; the adapter does not check it
     * against the current list.
     */
    public interface ClickListener {
        void clickItem(int position);
        void agree(int position);
        void refuse(int position);
    }
}
