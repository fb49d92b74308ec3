/*
 * Lists projects for the user to pick one, and hands the tapped MobileProjectDictModel itself to
 * the ClickListener. Each row shows the name, an optional code, and start and end dates run
 * through DateUtil. An item whose id is 0 hides its date block.
 */
package com.example.dingdongoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.mvp.model.work.submit.MobileProjectDictModel;
import com.example.dingdongoa.utils.DateUtil;
import com.example.dingdongoa.utils.StringUtil;

import java.util.List;

public class SelectProjectAdapter extends RecyclerView.Adapter<SelectProjectAdapter.ViewHolder> {

    private Context mContext;
    private List<MobileProjectDictModel> mList;
    private ClickListener mListener;

    /**
     * The listener must not be null, because a row tap calls it without a check.
     */
    public SelectProjectAdapter(Context mContext, ClickListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    /**
     * Replaces the list and redraws every row. A null list shows nothing.
     */
    public void updateDate(List<MobileProjectDictModel> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_project, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

        final MobileProjectDictModel bean = mList.get(position);

        viewHolder.tv_isp_project_name.setText(bean.getName());

        // The code view is made visible first and hidden only when the code is empty, so a
        // recycled row does not stay hidden.
        viewHolder.tv_isp_project_number.setVisibility(View.VISIBLE);
        if (StringUtil.isEmpty(bean.getCode())) {
            viewHolder.tv_isp_project_number.setVisibility(View.GONE);
        }
        viewHolder.tv_isp_project_number.setText(bean.getCode());
        // Each date string is parsed into a Date by one DateUtil helper and formatted back by
        // another before it is shown.
        viewHolder.tv_isp_project_startTime.setText(DateUtil.dateToyyyyMMDD(DateUtil.yyyyMMDDHHmmssToDate(bean.getStartTime())));
        viewHolder.tv_isp_project_endTime.setText(DateUtil.dateToyyyyMMDD(DateUtil.yyyyMMDDHHmmssToDate(bean.getEndTime())));
        // Same reset-then-hide pattern for the date block, keyed on id 0.
        viewHolder.ll_isp_time.setVisibility(View.VISIBLE);
        if (bean.getId() == 0) {
            viewHolder.ll_isp_time.setVisibility(View.GONE);
        }

        viewHolder.ll_isp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bean captured at bind time rather than a position, so the callback
                // receives the item itself.
                mListener.listener(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout ll_isp;
        public LinearLayout ll_isp_time;
        public TextView tv_isp_project_name; //项目名
        public TextView tv_isp_project_number; //项目编号
        public TextView tv_isp_project_startTime; //项目开始时间
        public TextView tv_isp_project_endTime; //项目结束时间

        public ViewHolder(View v) {
            super(v);
            ll_isp = v.findViewById(R.id.ll_isp);
            ll_isp_time = v.findViewById(R.id.ll_isp_time);
            tv_isp_project_name = v.findViewById(R.id.tv_isp_project_name);
            tv_isp_project_number = v.findViewById(R.id.tv_isp_project_number);
            tv_isp_project_startTime = v.findViewById(R.id.tv_isp_project_startTime);
            tv_isp_project_endTime = v.findViewById(R.id.tv_isp_project_endTime);
        }

    }

    /**
     * Receives the chosen project object.
     */
    public interface ClickListener {
        void listener(MobileProjectDictModel bean);
    }
}
