/*
 * Shows the approvers of an approval flow as a list of round avatars with names, optionally with a
 * read or unread badge, and can fold the list down to five rows. The constructor sets the first
 * visible count from the list size. toMore switches that count between five and the full size and
 * refreshes the list. getCount reports only that count, so getView is asked only for positions
 * below it.
 */
package com.example.dingdongoa.adapter.work.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.dingdongoa.R;
import com.example.dingdongoa.mvp.model.work.details.ApproveUserModel;
import com.example.dingdongoa.view.GlideCircleTransform;

import java.util.List;

//审批流人员列表的适配器
public class BaseProcessUserListAdapter extends BaseAdapter {
    /**
     * Glide request settings are built once in the constructor and applied to every avatar load;
     * DiskCacheStrategy.NONE keeps avatars out of the disk cache.
     */
    private RequestOptions options;
    private Context mContext;
    private List<ApproveUserModel> mList;

    //是否显示已读/未读状态
    private boolean isShowStyle = false;

    //当前展示的条目数量（收起时最多5条）
    private int maxCount = 0;

    public BaseProcessUserListAdapter(Context mContext, List<ApproveUserModel> mList, boolean isShowStyle) {
        this.mContext = mContext;
        this.mList = mList;
        this.isShowStyle = isShowStyle;

        // A null list gives zero rows, and more than five items start folded at five: eight
        // approvers show five rows. Otherwise every row shows.
        if (mList == null) {
            maxCount = 0;
        } else if (5 < mList.size()) {
            maxCount = 5;
        } else {
            maxCount = mList.size();
        }

        //圆形头像
        options = new RequestOptions()
                .placeholder(R.drawable.icon_yuan_head)
                .transform(new GlideCircleTransform(2, mContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Switches between folded and unfolded and returns true only when it unfolds. With eight
     * items, the first call goes from 5 to 8 and returns true; the next goes from 8 back to 5 and
     * returns false. With five or fewer items, or a null list (count 0), it returns false without
     * refreshing.
     */
    public boolean toMore() {
        boolean flag = false;

        if (5 > maxCount) {
            return flag;
        } else if (5 == maxCount) {
            if (mList.size() > 5) {
                maxCount = mList.size();
                flag = true;
            } else {
                return flag;
            }
        } else {
            maxCount = 5;
        }
        //刷新列表
        notifyDataSetChanged();

        return flag;
    }

    @Override
    public int getCount() {
        return maxCount;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are reused through the view tag, so findViewById runs only once for each inflated
        // row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_base_process_user, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ApproveUserModel model = mList.get(position);

        // A reused row may still show the previous item's badge, so the badge is hidden first and
        // turned on only when badges are wanted.
        holder.iv_ibpu_style.setVisibility(View.GONE);
        if (isShowStyle) {
            holder.iv_ibpu_style.setVisibility(View.VISIBLE);

            // Only an isRead of 0 counts as unread; any other value shows the read icon.
            if (model.getIsRead() == 0) {
                //未读
                holder.iv_ibpu_style.setImageResource(R.drawable.icon_noread);
            } else {
                //已读
                holder.iv_ibpu_style.setImageResource(R.drawable.icon_read);
            }
        }

        //头像
        Glide.with(mContext).load(model.getHead()).apply(options).into(holder.iv_ibpu_head);

        //审批人名称
        holder.tv_ibpu_userName.setText(model.getUserName());

        return convertView;
    }

    //holder的内部类
    class ViewHolder {
        public ImageView iv_ibpu_head;
        public ImageView iv_ibpu_style;
        public TextView tv_ibpu_userName;

        public ViewHolder(View view) {
            iv_ibpu_head = view.findViewById(R.id.iv_ibpu_head);
            iv_ibpu_style = view.findViewById(R.id.iv_ibpu_style);
            tv_ibpu_userName = view.findViewById(R.id.tv_ibpu_userName);
        }
    }
}
