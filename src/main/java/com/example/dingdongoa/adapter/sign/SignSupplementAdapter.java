/*
 * Lists leave and overtime records, one row per record showing its name, duration and time span.
 * updateDate swaps in a new list and rebinds everything. Tapping a row shows a toast chosen by the
 * record's type.
 */
package com.example.dingdongoa.adapter.sign;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.mvp.model.sign.MobileLeaveOvertimeInfo;

import java.util.List;

public class SignSupplementAdapter extends RecyclerView.Adapter<SignSupplementAdapter.ViewHolder> {
    private Context mContext;
    /**
     * mList is null until updateDate, and getItemCount reports 0 until then.
     */
    private List<MobileLeaveOvertimeInfo> mList;
    public SignSupplementAdapter(Context context) {
        this.mContext = context;
    }

    public void updateDate(List<MobileLeaveOvertimeInfo> mobileLeaveOvertimeInfos) {
        this.mList = mobileLeaveOvertimeInfos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_supplement, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MobileLeaveOvertimeInfo mobileLeaveOvertimeInfo = mList.get(position);
        // The title is name(duration) and the value is start~end, both taken as returned by the
        // model getters.
        holder.tv_iss_title.setText(mobileLeaveOvertimeInfo.getName() + "(" + mobileLeaveOvertimeInfo.getDuration() + ")");
        holder.tv_iss_value.setText(mobileLeaveOvertimeInfo.getStartTime() + "~" + mobileLeaveOvertimeInfo.getEndTime());
        holder.ll_iss_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("processId", mobileLeaveOvertimeInfo.getProcessId());
                // The type is compared as a string: "1" shows the overtime toast, "2" the leave
                // toast, and any other type does nothing.
                if ("1".equals(mobileLeaveOvertimeInfo.getType())) {
                    Toast.makeText(mContext, "加班", Toast.LENGTH_LONG).show();
                } else if ("2".equals(mobileLeaveOvertimeInfo.getType())) {
                    Toast.makeText(mContext, "请假", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_iss_title;
        public TextView tv_iss_value;
        public LinearLayout ll_iss_main;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_iss_main = itemView.findViewById(R.id.ll_iss_main);
            tv_iss_title = itemView.findViewById(R.id.tv_iss_title);
            tv_iss_value = itemView.findViewById(R.id.tv_iss_value);
        }
    }
}
