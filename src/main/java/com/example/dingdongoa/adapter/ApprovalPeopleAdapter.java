/*
 * Shows a row of three approver slots built from a copied list of approvers. More than three
 * approvers keeps the first three, and the last slot becomes an "all" panel. Tapping that panel
 * opens AllApprovalPeopleActivity with the full list and type. One or two approvers are padded on
 * the left with ApproveUserModel(null) entries so the real people fill the later slots. Slots
 * whose avatar and name are both empty are made invisible.
 */
package com.example.dingdongoa.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.example.dingdongoa.activity.work.submit.AllApprovalPeopleActivity;
import com.example.dingdongoa.mvp.model.work.details.ApproveUserModel;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class ApprovalPeopleAdapter extends BaseAdapter {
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
     * 是否超过显示数量
     */
    private boolean isMore;
    /**
     * 固定显示的头像数据
     */
    private List<ApproveUserModel> mMaxList;
    /**
     * Only forwarded to AllApprovalPeopleActivity as the "type" extra.
     */
    private int type;

    /**
     * Copies the given list into a new ArrayList; null is treated as empty.
     */
    public ApprovalPeopleAdapter(Context mContext, int type, List<ApproveUserModel> mList) {
        this.mContext = mContext;
        this.type = type;
        // 判断集合是否为null
        if (mList == null) {
            mList = new ArrayList<>();
        }
        this.mList = new ArrayList<>();
        for (ApproveUserModel mUserInfo : mList) {
            this.mList.add(mUserInfo);
        }
        // 计算最大数据
        int maxSize = 3;
        isMore = false;
        mMaxList = new ArrayList<>();
        // E.g. five approvers A to E keep A, B and C, and isMore makes C's slot the "all" panel,
        // so two avatars show.
        if (maxSize < this.mList.size()) {
            isMore = true;
            mMaxList.add(this.mList.get(0));
            mMaxList.add(this.mList.get(1));
            mMaxList.add(this.mList.get(2));
        } else {
            // 只有一个人空头像
            if (this.mList.size() == 1) {
                // One approver gives [empty, empty, A].
                mMaxList.add(new ApproveUserModel(null));
                mMaxList.add(new ApproveUserModel(null));
                mMaxList.add(this.mList.get(0));
                // 两个人 一个空头像
            } else if (this.mList.size() == 2) {
                // Two approvers give [empty, A, B].
                mMaxList.add(new ApproveUserModel(null));
                mMaxList.add(this.mList.get(0));
                mMaxList.add(this.mList.get(1));
            } else {
                // Zero or three approvers: mMaxList is the same list object as mList.
                mMaxList = this.mList;
            }
        }
        options = new RequestOptions()
                .placeholder(R.drawable.icon_yuan_head)
                .transform(new GlideCircleTransform(2, this.mContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    @Override
    public int getCount() {
        return mMaxList == null ? 0 : mMaxList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMaxList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_approval_people, null);
            convertView.setTag(holder = new ViewHolder(convertView));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.ll_iap_people.setVisibility(View.GONE);
        holder.ll_iap_all.setVisibility(View.GONE);
        // 不需要判断文件头像为空 空则显示默认头像
        ApproveUserModel mModel = mMaxList.get(position);
        // With isMore only the third slot shows the "all" panel in place of the third person.
        if (mMaxList.size() - 1 == position && isMore) {
            holder.ll_iap_all.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the empty slot's space in the row, unlike GONE.
            if (StringUtil.isEmpty(mModel.getHead()) && StringUtil.isEmpty(mModel.getUserName())) {
                holder.ll_iap_people.setVisibility(View.INVISIBLE);
            } else {
                holder.ll_iap_people.setVisibility(View.VISIBLE);
            }
        }
        // The avatar and name are set even when the person panel is hidden.
        Glide.with(mContext).load(mModel.getHead()).apply(options).into(holder.iv_iap_image);
        holder.tv_iap_peopleName.setText(mModel.getUserName());
        // Attached on every row but reachable only where the "all" panel is visible; mList is
        // always built as an ArrayList in the constructor, so the cast to ArrayList succeeds.
        holder.ll_iap_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AllApprovalPeopleActivity.class);
                intent.putExtra("type", type);
                intent.putParcelableArrayListExtra("ApproveUserModelList", (ArrayList) mList);
                mContext.startActivity(intent);
            }
        });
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
