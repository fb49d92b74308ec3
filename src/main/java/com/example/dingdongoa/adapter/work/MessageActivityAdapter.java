/*
 * Displays message items (MobileNewsModel) in a RecyclerView, with an optional checkbox mode for
 * picking several rows. The chosen items are kept in listSelectId as their ids written as strings.
 * Binding a row sets its checkbox, and that fires the checkbox listener, so binding itself adds or
 * removes the row's id. setRead and removeSelect act on the chosen ids, lower BaseParams.newsCount
 * by the unread items they touch, send the work-fragment broadcast and clear the selection. In
 * normal mode a row click opens a details activity picked by the item's source code.
 */
package com.example.dingdongoa.adapter.work;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.work.details.AccountDetailsActivity;
import com.example.dingdongoa.activity.work.details.ContractDetailsActivity;
import com.example.dingdongoa.activity.work.details.ProjectDetailsActivity;
import com.example.dingdongoa.activity.work.message.MessageDetailsActivity;
import com.example.dingdongoa.base.BaseParams;
import com.example.dingdongoa.mvp.model.work.MobileNewsModel;
import com.example.dingdongoa.utils.LogUtil;
import com.example.dingdongoa.utils.SendBroadcastUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageActivityAdapter extends RecyclerView.Adapter<MessageActivityAdapter.ViewHolder> implements AdapterView.OnItemClickListener {
    private Context mContext;
    private List<MobileNewsModel> mList;
    /**
     * Ids are stored as m.getId() + "" and compared with equals. Every lookup builds the same
     * string form, e.g. id 42 becomes "42".
     */
    private List<String> listSelectId;

    /**
     * mSelect controls whether checkboxes are shown and whether a row click toggles the box or
     * opens details. mSelectAll makes binding check every shown box.
     */
    private boolean mSelect = false;
    private boolean mSelectAll = false;

    public MessageActivityAdapter(Context context) {
        this.mContext = context;
        listSelectId = new ArrayList<>();
    }

    /**
     * Appends to the existing items rather than replacing them; a null list is ignored. The
     * backing list is created on first use.
     */
    public void addDate(List<MobileNewsModel> list) {
        if (list == null)
            return;
        if (mList == null)
            mList = new ArrayList<>();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Leaves mList as an empty, non-null list, so later loops over it and getItemCount see zero
     * items.
     */
    public void cleanDate() {
        if (mList == null)
            mList = new ArrayList<>();
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * The rebind hides or shows every checkbox. When the mode is turned off, binding unchecks
     * boxes, and the listener then drops those rows' ids.
     */
    public void showSelect(boolean select) {
        this.mSelect = select;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag and rebinds. listSelectId is filled from all items when getListSelectId is
     * called; turning select-all off empties it, since binding had added every shown id.
     */
    public void selectAll(boolean select) {
        this.mSelectAll = select;
        if (!select) {
            listSelectId.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Each item is tested against every selected id. Only unread matches lower the count, so a
     * read item in the selection changes nothing. Example: selection {"5","7"}, item 5 unread and
     * item 7 already read gives newsCount minus 1. In select-all mode this uses whatever
     * listSelectId holds at the time, which is every item only if getListSelectId has rebuilt it.
     */
    public void setRead() {
        for (MobileNewsModel m : mList) {
            for (String id : listSelectId) {
                if (id.equals("" + m.getId()) && m.getIsRead() == 0) {
                    BaseParams.newsCount--;
                    m.setIsRead(1);
                }
            }
        }
        SendBroadcastUtil.sendWorkFragment(mContext);
        listSelectId.clear();
        notifyDataSetChanged();
    }

    /**
     * Matches go into delList first and are removed after the loop, because removing from mList
     * while iterating it with for-each would throw ConcurrentModificationException. no counts only
     * the unread matches. Example: deleting 3 items of which 2 are unread lowers newsCount by 2.
     */
    public void removeSelect() {
        List<MobileNewsModel> delList = new ArrayList<>();
        int no = 0;
        for (MobileNewsModel m : mList) {
            for (String id : listSelectId) {
                if (id.equals("" + m.getId())) {
                    delList.add(m);
                    if (m.getIsRead() == 0) {
                        no++;
                    }
                }
            }
        }
        BaseParams.newsCount = BaseParams.newsCount - no;
        SendBroadcastUtil.sendWorkFragment(mContext);
        listSelectId.clear();
        mList.removeAll(delList);
        notifyDataSetChanged();
    }

    /**
     * In select-all mode this replaces the field with a new list holding every item's id.
     * Otherwise it returns the live field, so changes the caller makes to it also change the
     * adapter's selection.
     */
    public List<String> getListSelectId() {
        if (mSelectAll) {
            listSelectId = new ArrayList<>();
            for (MobileNewsModel m : mList) {
                listSelectId.add(m.getId() + "");
            }
        }
        return listSelectId;
    }

    public List<MobileNewsModel> getDate() {
        // When mList is null the empty list returned is not stored, so adding to it does not reach
        // the adapter.
        return mList == null ? new ArrayList<>() : mList;
    }

    /**
     * Row clicks are handled by the listener on ll_im set in onBindViewHolder, not by this method.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @NonNull
    @Override
    public MessageActivityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the row take layout params from the parent while leaving RecyclerView
        // to attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageActivityAdapter.ViewHolder holder, int position) {
        final MobileNewsModel messageModel = mList.get(position);
        // The listener is replaced before setChecked below. On a recycled holder, the state change
        // caused by rebinding is then credited to the new item, so the previous item's id is not
        // removed by mistake.
        holder.cb_im_item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    LogUtil.i("InformAdapter", "选中");
                    // Removing before adding keeps each id in the list at most once, even if the
                    // box reports checked more than once.
                    listSelectId.remove(messageModel.getId() + "");
                    listSelectId.add(messageModel.getId() + "");
                } else {
                    LogUtil.i("InformAdapter", "取消");
                    listSelectId.remove(messageModel.getId() + "");
                }
            }
        });
        if (mSelect) {
            holder.cb_im_item.setVisibility(View.VISIBLE);
            // Checking the box here fires the listener above, which is how select-all fills
            // listSelectId with the ids of shown rows.
            if (mSelectAll) {
                holder.cb_im_item.setChecked(true);
            } else {
                // Restores the box from the stored selection, so a row that scrolls back into view
                // shows its earlier choice.
                boolean isSelect = false;
                for (String id : listSelectId) {
                    if (id.equals(messageModel.getId() + "")) {
                        isSelect = true;
                    }
                }
                holder.cb_im_item.setChecked(isSelect);
            }
        } else {
            holder.cb_im_item.setVisibility(View.GONE);
            holder.cb_im_item.setChecked(false);
        }
        // These views are hidden first because holders are reused; the source branches below show
        // only the ones they fill.
        holder.tv_im_title1.setVisibility(View.GONE);
        holder.tv_im_money.setVisibility(View.GONE);
        holder.tv_im_head.setVisibility(View.GONE);
        holder.tv_im_approval.setVisibility(View.GONE);
        if (messageModel.getIsRead() == 0) {
            holder.v_im_read.setVisibility(View.VISIBLE);
        } else {
            holder.v_im_read.setVisibility(View.GONE);
        }
        holder.tv_im_title.setText(messageModel.getTitle());
        // Sources 1 and 2 are plain notices with the message icon and a push-time label. Every
        // other source is an approval item with a submit-time label and a coloured status text.
        if (1 == messageModel.getSource() || 2 == messageModel.getSource()) {
            holder.iv_im_icon.setImageResource(R.drawable.icon_message1);
            holder.tv_im_time.setText("推送时间：" + messageModel.getRemindTime());
        } else {
            holder.tv_im_time.setText("提交时间：" + messageModel.getRemindTime());
            holder.tv_im_approval.setVisibility(View.VISIBLE);
            holder.tv_im_approval.setText(messageModel.getApproveStatusStr());
            // Status 1 is green, status 2 is red, and statuses 3 and 4 share blue.
            switch (messageModel.getApproveStatus()) {
                case 1:
                    holder.tv_im_approval.setTextColor(mContext.getResources().getColor(R.color.green));
                    break;
                case 2:
                    holder.tv_im_approval.setTextColor(mContext.getResources().getColor(R.color.red));
                    break;
                case 3:
                case 4:
                    holder.tv_im_approval.setTextColor(mContext.getResources().getColor(R.color.blue));
                    break;
            }
            // Source 3 shows the apply name and amount, 4 shows only the amount, and 5 shows the
            // apply name and the header person.
            switch (messageModel.getSource()) {
                case 3:
                    holder.iv_im_icon.setImageResource(R.drawable.icon_contract);
                    holder.tv_im_money.setVisibility(View.VISIBLE);
                    holder.tv_im_title1.setVisibility(View.VISIBLE);
                    holder.tv_im_title1.setText(messageModel.getApplyName());
                    holder.tv_im_money.setText("合同金额：" + messageModel.getApplyAmount());
                    break;
                case 4:
                    holder.iv_im_icon.setImageResource(R.drawable.icon_account);
                    holder.tv_im_money.setVisibility(View.VISIBLE);
                    holder.tv_im_money.setText("报销金额：" + messageModel.getApplyAmount());
                    break;
                case 5:
                    holder.iv_im_icon.setImageResource(R.drawable.icon_project);
                    holder.tv_im_title1.setVisibility(View.VISIBLE);
                    holder.tv_im_head.setVisibility(View.VISIBLE);
                    holder.tv_im_title1.setText(messageModel.getApplyName());
                    holder.tv_im_head.setText("负责人：" + messageModel.getHeader());
                    break;
            }
        }
        holder.ll_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In select mode, flipping the box goes through the checkbox listener, which
                // updates listSelectId.
                if (mSelect) {
                    LogUtil.i("InformAdapter", "--选中或取消--");
                    holder.cb_im_item.setChecked(!holder.cb_im_item.isChecked());
                } else {
                    // Before navigating, the selection is reset so this item's id is the only one
                    // left in it.
                    listSelectId.clear();
                    listSelectId.add(messageModel.getId() + "");
                    LogUtil.i("InformAdapter", "跳转页面");
                    // Notices pass only their id. Sources 3, 4 and 5 pass the apply code under a
                    // screen-specific key, plus processId, newsId and taskId. Any other source
                    // starts nothing.
                    if (1 == messageModel.getSource() || 2 == messageModel.getSource()) {
                        Intent intent = new Intent(mContext, MessageDetailsActivity.class);
                        intent.putExtra("id", messageModel.getId());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent;
                        switch (messageModel.getSource()) {
                            case 3:
                                intent = new Intent(mContext, ContractDetailsActivity.class);
                                intent.putExtra("contractCode", messageModel.getApplyCode());
                                intent.putExtra("processId", messageModel.getProcessId());
                                intent.putExtra("newsId", messageModel.getNewsId());
                                intent.putExtra("taskId", messageModel.getTaskId());
                                mContext.startActivity(intent);
                                break;
                            case 4:
                                intent = new Intent(mContext, AccountDetailsActivity.class);
                                intent.putExtra("paymentCode", messageModel.getApplyCode());
                                intent.putExtra("processId", messageModel.getProcessId());
                                intent.putExtra("newsId", messageModel.getNewsId());
                                intent.putExtra("taskId", messageModel.getTaskId());
                                mContext.startActivity(intent);
                                break;
                            case 5:
                                intent = new Intent(mContext, ProjectDetailsActivity.class);
                                intent.putExtra("projectCode", messageModel.getApplyCode());
                                intent.putExtra("processId", messageModel.getProcessId());
                                intent.putExtra("newsId", messageModel.getNewsId());
                                intent.putExtra("taskId", messageModel.getTaskId());
                                mContext.startActivity(intent);
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up each child view once when a row is inflated, so binding does not call findViewById
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_im;
        public CheckBox cb_im_item;
        public ImageView iv_im_icon;
        public TextView tv_im_title;
        public View v_im_read;
        public TextView tv_im_title1;
        public TextView tv_im_money;
        public TextView tv_im_head;
        public TextView tv_im_approval;
        public TextView tv_im_time;

        public ViewHolder(View view) {
            super(view);
            ll_im = view.findViewById(R.id.ll_im);
            cb_im_item = view.findViewById(R.id.cb_im_item);
            iv_im_icon = view.findViewById(R.id.iv_im_icon);
            tv_im_title = view.findViewById(R.id.tv_im_title);
            v_im_read = view.findViewById(R.id.v_im_read);
            tv_im_title1 = view.findViewById(R.id.tv_im_title1);
            tv_im_money = view.findViewById(R.id.tv_im_money);
            tv_im_head = view.findViewById(R.id.tv_im_head);
            tv_im_approval = view.findViewById(R.id.tv_im_approval);
            tv_im_time = view.findViewById(R.id.tv_im_time);
        }
    }
}
