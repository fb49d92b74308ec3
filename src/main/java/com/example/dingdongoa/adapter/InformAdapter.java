/*
 * Shows notices in a RecyclerView, with an optional multi-select mode for marking notices as read.
 * The selection is a list of id strings, listSelectId, which the checkbox listeners fill; mSelect
 * shows the checkboxes and mSelectAll checks all of them. getListSelectId returns the chosen ids.
 * toRead marks the chosen unread notices as read, lowers the shared BaseParams.noticeCount and
 * notifies the main screen by broadcast. Outside select mode, tapping a row opens the notice page
 * in WebViewActivity.
 */
package com.example.dingdongoa.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.WebViewActivity;
import com.example.dingdongoa.base.BaseParams;
import com.example.dingdongoa.mvp.model.inform.MobileNoticeModel;
import com.example.dingdongoa.utils.LogUtil;
import com.example.dingdongoa.utils.SendBroadcastUtil;
import com.example.dingdongoa.utils.sp.Manager;

import java.util.ArrayList;
import java.util.List;

public class InformAdapter extends RecyclerView.Adapter<InformAdapter.ViewHolder> {
    private Context mContext;
    private List<MobileNoticeModel> mList;
    private boolean mSelect = false;
    private boolean mSelectAll = false;
    private List<String> listSelectId;

    public InformAdapter(Context mContext) {
        this.mContext = mContext;
        listSelectId = new ArrayList<>();
    }

    /**
     * Replaces only the list. listSelectId and both mode flags keep their values.
     */
    public void updateDate(List<MobileNoticeModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    /**
     * 显示复选框
     */
    public void showSelect(boolean mSelect) {
        // Entering or leaving select mode always starts with an empty selection.
        this.mSelect = mSelect;
        listSelectId.clear();
        notifyDataSetChanged();
    }

    /**
     * 全选或全部取消选择
     */
    public void selectAll(boolean mSelectAll) {
        // Also clears the selection, so turning select-all off leaves every checkbox unchecked on
        // the next redraw.
        this.mSelectAll = mSelectAll;
        listSelectId.clear();
        notifyDataSetChanged();
    }

    /**
     * 选中标为已读
     */
    public void toRead() {
        // Uses listSelectId as it stands. With select-all on, the list holds every id only after
        // getListSelectId has rebuilt it.
        for (MobileNoticeModel item : mList) {
            for (String ids : listSelectId) {
                // Ids are compared as strings built with "" + id, which is the same form the
                // listeners store.
                if (ids.equals("" + item.getId())) {
                    // Only unread items lower the count, so a duplicate or already-read id cannot
                    // lower it twice.
                    if (item.getReadFlag() == 0) {
                        BaseParams.noticeCount--;
                        item.setReadFlag(1);
                    }
                }
            }
        }
        SendBroadcastUtil.sendMainActivity(mContext);
        listSelectId.clear();
        notifyDataSetChanged();
    }

    public List<String> getListSelectId() {
        // With select-all on, this builds a fresh list of every notice id. Individual checkboxes
        // unchecked while select-all was on are not taken into account.
        if (mSelectAll) {
            listSelectId = new ArrayList<>();
            for (MobileNoticeModel item : mList) {
                listSelectId.add("" + item.getId());
            }
        }
        return listSelectId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_inform, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        final MobileNoticeModel bean = mList.get(i);

        //选择按钮设置点击
        viewHolder.cb_ii_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    LogUtil.i("InformAdapter", "\u9009\u4e2d");
                    // Removing before adding keeps the id from being stored twice when a box is
                    // checked again.
                    listSelectId.remove("" + bean.getId());
                    listSelectId.add("" + bean.getId());
                } else {
                    LogUtil.i("InformAdapter", "\u53d6\u6d88");
                    listSelectId.remove("" + bean.getId());
                }
            }
        });

        //设置复选框的绑定状态
        if (mSelect) {
            viewHolder.cb_ii_item.setVisibility(View.VISIBLE);
            if (mSelectAll) {
                viewHolder.cb_ii_item.setChecked(true);
            } else {
                boolean isc = false;
                // Without select-all, the box is checked only if this id is already in
                // listSelectId.
                for (String ids : listSelectId) {
                    if (ids.equals("" + bean.getId())) {
                        isc = true;
                    }
                }
                viewHolder.cb_ii_item.setChecked(isc);
            }
        } else {
            // Unchecking a box that was checked fires the listener, which drops this id from the
            // selection.
            viewHolder.cb_ii_item.setVisibility(View.GONE);
            viewHolder.cb_ii_item.setChecked(false);
        }

        // A readFlag of 0 shows the unread marker; toRead sets the flag to 1, which hides the
        // marker on redraw.
        if (bean.getReadFlag() == 0) {
            viewHolder.v_ii_isread.setVisibility(View.VISIBLE);
        } else {
            viewHolder.v_ii_isread.setVisibility(View.GONE);
        }

        viewHolder.tv_ii_title.setText(bean.getTitle());
        viewHolder.tv_ii_time.setText(bean.getCreateTime());
        viewHolder.tv_ii_name.setText(bean.getName());
        viewHolder.ll_ii.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelect) {
                    //全选模式,选中按钮,或取消选中按钮.
                    LogUtil.i("InformAdapter", "--\u9009\u4e2d\u6216\u53d6\u6d88--");
                    // Toggling the box fires its listener, which adds or removes this id.
                    viewHolder.cb_ii_item.setChecked(!viewHolder.cb_ii_item.isChecked());
                } else {
                    //跳转
                    LogUtil.i("InformAdapter", "\u8df3\u8f6c\u9875\u9762");
                    // Leaves only this notice's id selected while the page opens.
                    listSelectId.clear();
                    listSelectId.add("" + bean.getId());
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("webSource", "Inform");
                    // Appends the query straight onto the H5 URL. Example: "page" with id 42
                    // becomes "page?accessToken=<token>&id=42".
                    String url = bean.getH5Url()+
                            "?accessToken=" + Manager.getUserToken(mContext) + "&id=" + bean.getId();
                    intent.putExtra("WebViewUrl", url);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_ii;
        public CheckBox cb_ii_item;
        public TextView tv_ii_title; //标题
        public View v_ii_isread; //是否已读
        public TextView tv_ii_time; //时间
        public TextView tv_ii_name; //名称

        public ViewHolder(View v) {
            super(v);
            ll_ii = v.findViewById(R.id.ll_ii);
            cb_ii_item = v.findViewById(R.id.cb_ii_item);
            tv_ii_title = v.findViewById(R.id.tv_ii_title);
            v_ii_isread = v.findViewById(R.id.v_ii_isread);
            tv_ii_time = v.findViewById(R.id.tv_ii_time);
            tv_ii_name = v.findViewById(R.id.tv_ii_name);
        }
    }

}
