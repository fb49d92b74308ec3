/*
 * Shows an approval flow as a vertical list of steps, one row per ApproveProcessModel. Each row
 * shows the step name, a value line that depends on the step type, and a grid of people filled by
 * its own ApprovalPeopleAdapter. The caller supplies data through updateDate, which redraws every
 * row, and getValue hands back that same list. The connector lines above the first step and below
 * the last step are hidden so the chain has open ends.
 */
package com.example.dingdongoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.mvp.model.work.details.ApproveProcessModel;
import com.example.dingdongoa.utils.DateUtil;
import com.example.dingdongoa.view.MyGridView;

import java.util.List;

public class ApprovalProcessAdapter extends RecyclerView.Adapter<ApprovalProcessAdapter.ViewHolder>{
    private Context mContext;
    private List<ApproveProcessModel> mList;
    /**
     * The context is kept only to build each row's people adapter. mList stays null until
     * updateDate runs, and getItemCount reports 0 in that state.
     */
    public ApprovalProcessAdapter(Context context){
        this.mContext = context;
    }
    /**
     * Stores the given list as it is and redraws all rows. Passing null empties the view because
     * getItemCount treats null as zero.
     */
    public void updateDate(List<ApproveProcessModel> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<ApproveProcessModel> getValue(){
        return mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_process,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Holders are recycled, so both connectors are reset to visible first. Otherwise a holder
        // that last showed the first or last row would keep its hidden line. With a single item,
        // position 0 is both first and last, so both connectors are hidden.
        holder.v_iap_start.setVisibility(View.VISIBLE);
        holder.v_iap_end.setVisibility(View.VISIBLE);

        if(0 == position) {
            //第一条
            holder.v_iap_start.setVisibility(View.INVISIBLE);
        }
        if(mList.size()-1 == position){
            holder.v_iap_end.setVisibility(View.INVISIBLE);
        }

        ApproveProcessModel model = mList.get(position);
        holder.tv_iap_name.setText(model.getProcessName());

        // Type 1 shows the step time. Types 2 and 3 show the signers and their mode. Type 4 shows
        // the copy count. Any other type shows no value text.
        holder.tv_iap_value.setText("");
        switch (model.getType()){
            case 1 :
                holder.tv_iap_value.setText(DateUtil.dateToAllTime(model.getProcessTimeL()));
                break;
            case 2 :
            case 3 :
                // A null or empty user list shows a zero count. Otherwise the text is the first
                // user's name plus the total count, so three users give the first name followed by
                // "等3人" and the mode label. The label comes from getProcessType, not from getType.
                if(null == model.getUsers() || model.getUsers().size() <= 0){
                    holder.tv_iap_value.setText("需签0人"+getProcessName(model.getProcessType()));
                }else{
                    holder.tv_iap_value.setText(model.getUsers().get(0).getUserName()+"等"+model.getUsers().size()+"人"+getProcessName(model.getProcessType()));
                }
                break;
            case 4 : // 抄送人
                holder.tv_iap_value.setText("抄送("+(null == model.getUsers()?0:model.getUsers().size())+"人)");
                break;
        }
        // A new people adapter is built on every bind from the row's type and user list, which may
        // be null.
        final ApprovalPeopleAdapter adapter = new ApprovalPeopleAdapter(mContext,model.getType(),model.getUsers());
        holder.mgv_iap.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return null == mList?0:mList.size();
    }

    /**
     * Maps processType 1, 2 and 3 to their own labels. Any other value, including 0, falls through
     * to the plain default label.
     */
    public String getProcessName(int type){
        return 1==type?"会签":2==type?"或签":3==type?"依次审批":"审批";
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView tv_iap_name,tv_iap_value;

        public View v_iap_start,v_iap_end;
        public MyGridView mgv_iap;
        public ViewHolder(View itemView) {
            super(itemView);

            v_iap_start = itemView.findViewById(R.id.v_iap_start);
            v_iap_end = itemView.findViewById(R.id.v_iap_end);

            tv_iap_name = itemView.findViewById(R.id.tv_iap_name);
            tv_iap_value = itemView.findViewById(R.id.tv_iap_value);

            mgv_iap = itemView.findViewById(R.id.mgv_iap);
        }
    }
}
