/*
 * Lists every approver in the given list, each with a circular avatar and a name of at most four
 * characters plus "...". The list is held by reference, not copied. Every row shows the person
 * panel and keeps the "all" panel hidden.
 */
package com.example.dingdongoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.dingdongoa.R;
import com.example.dingdongoa.mvp.model.work.details.ApproveUserModel;
import com.example.dingdongoa.view.GlideCircleTransform;

import java.util.List;

/**
 * 显示审批人头像信息
 */
public class AllApprovalPeopleAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * 头像数据
     */
    private List<ApproveUserModel> mList;
    /**
     * 头像加载配置
     */
    private RequestOptions options;

    /**
     * Avatars show icon_yuan_head while loading, pass through GlideCircleTransform with 2 and
     * white, and are not kept in Glide's disk cache.
     */
    public AllApprovalPeopleAdapter(Context mContext, List<ApproveUserModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
        options = new RequestOptions()
                .placeholder(R.drawable.icon_yuan_head)
                .transform(new GlideCircleTransform(2, this.mContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses convertView when given, with its holder stored as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_approval_people, null);
            convertView.setTag(holder = new ViewHolder(convertView));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both panels are cleared before the person panel is shown, so ll_iap_all stays hidden in
        // this adapter.
        holder.ll_iap_people.setVisibility(View.GONE);
        holder.ll_iap_all.setVisibility(View.GONE);
        // 不需要判断文件头像为空 空则显示默认头像
        ApproveUserModel mModel = mList.get(position);
        holder.ll_iap_people.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(mModel.getHead()).apply(options).into(holder.iv_iap_image);
        String name = mModel.getUserName();
        // 名字超过4个字时截断
        if (name != null && 4 < name.length()) {
            // E.g. a six-character name keeps its first four characters and gains "..."; names of
            // four or fewer and null names pass through unchanged.
            name = name.substring(0, 4) + "...";
        }
        holder.tv_iap_peopleName.setText(name);
        return convertView;
    }

    class ViewHolder {
        public LinearLayout ll_iap_people;
        public LinearLayout ll_iap_all;
        public ImageView iv_iap_image;
        public TextView tv_iap_peopleName;

        public ViewHolder(View view) {
            ll_iap_people = view.findViewById(R.id.ll_iap_people);
            ll_iap_all = view.findViewById(R.id.ll_iap_all);
            iv_iap_image = view.findViewById(R.id.iv_iap_image);
            tv_iap_peopleName = view.findViewById(R.id.tv_iap_peopleName);
        }
    }
}
