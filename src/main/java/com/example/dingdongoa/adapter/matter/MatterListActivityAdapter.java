/*
 * Shows approval process instances as rows of a RecyclerView and opens the matching detail screen
 * when a row is tapped. Callers append pages with addDate or empty the list with cleanDate, and
 * both refresh every row. onBindViewHolder fills each reused row: avatar, title, status text and
 * color, submit time, and one extra line that depends on the approval type. A tap stores the row's
 * position in selectPosition, which removeSelect later uses to drop that row. Neither the click
 * nor the removal can happen until addDate or cleanDate has created the backing list.
 */
package com.example.dingdongoa.adapter.matter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.work.details.AccountDetailsActivity;
import com.example.dingdongoa.activity.work.details.ContractDetailsActivity;
import com.example.dingdongoa.activity.work.details.ProjectDetailsActivity;
import com.example.dingdongoa.mvp.model.work.MobileProcessInstanceModel;
import com.example.dingdongoa.utils.LogUtil;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class MatterListActivityAdapter extends RecyclerView.Adapter<MatterListActivityAdapter.ViewHolder> implements AdapterView.OnItemClickListener{
    private Context mContext;

    private List<MobileProcessInstanceModel> mList;

    /**
     * Index of the last tapped row. It starts at 0, so calling removeSelect before any tap removes
     * the first row if there is one.
     */
    private int selectPosition;
    private RequestOptions options;
    //构造方法传参
    public MatterListActivityAdapter(Context context) {
        this.mContext=context;
        // Built once and reused for every avatar load. It passes 2 and the white color to
        // GlideCircleTransform and turns off the disk cache, so images are not kept on disk
        // between loads.
        options = new RequestOptions()
                .placeholder(R.drawable.icon_yuan_head)
                .transform(new GlideCircleTransform(2, mContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Appends rather than replaces, so successive pages stack in order. The list is created even
     * when data is null, so a null page still leaves a usable empty list behind without triggering
     * a refresh.
     */
    public void addDate(List<MobileProcessInstanceModel> data) {
        if (mList==null){
            mList=new ArrayList<>();
        }
        if (data==null){
            return;
        }
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Creates the list when needed before clearing it, so this also serves as the first setup
     * before any data arrives.
     */
    public void cleanDate() {
        if (mList==null){
            mList=new ArrayList<>();
        }
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list when it exists, so a caller's edits change what is shown
     * without calling notify. A list that was never created yields a new empty list that the
     * adapter does not keep.
     */
    public List<MobileProcessInstanceModel> getDate() {
        return mList==null?new ArrayList<>():mList;
    }

    /**
     * Example: with 5 rows and row 3 tapped, index 3 is removed and the old row 4 moves to index
     * 3. Because every row is then rebound, each click listener captures its new position. The
     * size check only ignores indexes that are too high.
     */
    public void removeSelect(){
        if (mList.size()>selectPosition){
            mList.remove(selectPosition);
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public MatterListActivityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent so the row gets its layout parameters, but with false so RecyclerView,
        // not the inflater, attaches the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        MatterListActivityAdapter.ViewHolder holder = new MatterListActivityAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MatterListActivityAdapter.ViewHolder holder, final int position) {
        final MobileProcessInstanceModel imMessageModel = mList.get(position);
        //隐藏都有的模块
        holder.cb_im_item.setVisibility(View.GONE);
        holder.tv_im_title1.setVisibility(View.GONE);
        holder.v_im_read.setVisibility(View.GONE);

        //图片
        Glide.with(mContext).load(imMessageModel.getHead()).apply(options).into(holder.iv_im_icon);
        //标题
        holder.tv_im_title.setText(imMessageModel.getTitle());
        //审批状态
        holder.tv_im_approval.setText(imMessageModel.getApproveStatusStr());
        holder.tv_im_time.setText("提交时间：" + imMessageModel.getCreateTime());

        // Both optional lines start hidden because holders are recycled. Otherwise a row reused
        // from a contract could keep showing its amount on a project row. A type other than 1, 2
        // or 3 leaves both lines hidden.
        holder.tv_im_money.setVisibility(View.GONE);
        holder.tv_im_head.setVisibility(View.GONE);
        switch (imMessageModel.getType()) {
            //审批类型 1.项目  2.合同  3.付款
            case 1:
                holder.tv_im_head.setVisibility(View.VISIBLE);
                holder.tv_im_head.setText("负责人：" + imMessageModel.getHeader());
                break;
            case 2:
                holder.tv_im_money.setVisibility(View.VISIBLE);
                holder.tv_im_money.setText("合同总额：" + StringUtil.doubleToString(imMessageModel.getAmount()));
                break;
            case 3:
                holder.tv_im_money.setVisibility(View.VISIBLE);
                holder.tv_im_money.setText("报销金额：" + StringUtil.doubleToString(imMessageModel.getAmount()));
                break;
        }
        //按审批状态设置文字颜色
        switch (imMessageModel.getApproveStatus()) {
            case 0:
                holder.tv_im_approval.setTextColor(mContext.getResources().getColor(R.color.blue));
                break;
            case 1:
                holder.tv_im_approval.setTextColor(mContext.getResources().getColor(R.color.green));
                break;
            case 2:
                holder.tv_im_approval.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 3:
                holder.tv_im_approval.setTextColor(mContext.getResources().getColor(R.color.yello));
                break;
        }


        // The listener keeps the model and position from this bind. A rebind replaces it, so the
        // values stay current after the list changes.
        holder.ll_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the screen opens, so a later removeSelect targets this row.
                selectPosition = position;
                LogUtil.i("InformAdapter", "跳转页面");
                //审批类型 1.项目  2.合同  3.付款
                switch (imMessageModel.getType()) {
                    case 1:
                        // Each detail screen gets the business code under its own key
                        // ("projectCode", "contractCode" or "paymentCode"), plus processId and
                        // taskId under shared keys.
                        Intent intent = new Intent(mContext, ProjectDetailsActivity.class);
                        intent.putExtra("projectCode", imMessageModel.getBusinessCode());
                        intent.putExtra("processId", imMessageModel.getProcessId());
                        intent.putExtra("taskId", imMessageModel.getTaskId());
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        Intent intent2 = new Intent(mContext, ContractDetailsActivity.class);
                        intent2.putExtra("contractCode", imMessageModel.getBusinessCode());
                        intent2.putExtra("processId", imMessageModel.getProcessId());
                        intent2.putExtra("taskId", imMessageModel.getTaskId());
                        mContext.startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(mContext, AccountDetailsActivity.class);
                        intent3.putExtra("paymentCode", imMessageModel.getBusinessCode());
                        intent3.putExtra("processId", imMessageModel.getProcessId());
                        intent3.putExtra("taskId", imMessageModel.getTaskId());
                        mContext.startActivity(intent3);
                        break;
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Reports 0 while no list exists, so the adapter can be attached before any data is
        // loaded.
        return mList==null?0:mList.size();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Looks up each child view once per inflated row, so binding does no view searches.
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

        public ViewHolder(View itemView) {
            super(itemView);
            ll_im = itemView.findViewById(R.id.ll_im);
            cb_im_item = itemView.findViewById(R.id.cb_im_item);
            iv_im_icon = itemView.findViewById(R.id.iv_im_icon);
            tv_im_title = itemView.findViewById(R.id.tv_im_title);
            v_im_read = itemView.findViewById(R.id.v_im_read);
            tv_im_title1 = itemView.findViewById(R.id.tv_im_title1);
            tv_im_money = itemView.findViewById(R.id.tv_im_money);
            tv_im_head = itemView.findViewById(R.id.tv_im_head);
            tv_im_approval = itemView.findViewById(R.id.tv_im_approval);
            tv_im_time = itemView.findViewById(R.id.tv_im_time);
        }
    }

}
