/*
 * Shows a single-choice list of MobileDictModel rows, each with a check box, with the first row
 * selected at the start. selectPosition is the only selection state: binding derives each box's
 * checked state from it, the box listener changes it, and a deferred notifyDataSetChanged rebinds
 * the rows so the old row is unchecked. Tapping anywhere on a row checks its box and goes through
 * the same listener, and getSelectBean reads the result.
 */
package com.example.dingdongoa.view.dialog.adapter;

import android.content.Context;
import android.os.Handler;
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
import com.example.dingdongoa.mvp.model.work.submit.MobileDictModel;

import java.util.List;

public class SelectItemDialogAdapter extends RecyclerView.Adapter<SelectItemDialogAdapter.ViewHolder> {
    private Context mContext;
    private List<MobileDictModel> mList;
    private int selectPosition;

    public SelectItemDialogAdapter(Context mContext, List<MobileDictModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
        selectPosition = 0;
    }

    /**
     * Needs a non-empty list, since selectPosition starts at 0 and get(0) on an empty list throws.
     */
    public MobileDictModel getSelectBean() {
        return mList.get(selectPosition);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_select_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //复用的视图上还挂着旧位置的监听，先移除
        holder.cb_idsi.setOnCheckedChangeListener(null);
        // The checked state is set while no listener is attached, so rebinding a row does not run
        // the pick logic.
        if (position == selectPosition) {
            holder.cb_idsi.setChecked(true);
        } else {
            holder.cb_idsi.setChecked(false);
        }
        holder.cb_idsi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Other rows lose their check only through the refresh after a new pick; the picked
                // row's own box is checked again, since the pick stays.
                if (!isChecked && position == selectPosition) {
                    compoundButton.setChecked(true);
                } else if (isChecked) {
                    //将选中的保存
                    selectPosition = position;
                    //推迟到下一次消息循环再刷新，避免在更新界面时刷新数据而抛出异常
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        holder.tv_idsi.setText(mList.get(position).getName());
        holder.ll_disi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the box is already checked, setChecked(true) changes nothing and the listener
                // does not fire.
                holder.cb_idsi.setChecked(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_disi;
        public CheckBox cb_idsi;
        private TextView tv_idsi;

        public ViewHolder(View view) {
            super(view);
            ll_disi = view.findViewById(R.id.ll_disi);
            cb_idsi = view.findViewById(R.id.cb_idsi);
            tv_idsi = view.findViewById(R.id.tv_idsi);
        }
    }
}
