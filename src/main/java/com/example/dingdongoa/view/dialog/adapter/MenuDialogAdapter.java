/*
 * Shows a menu dialog as a vertical list of categories, each row a title above a grid of that
 * category's items, and keeps one chosen item per category. Each bind gives the grid a fresh
 * MenuDialogItemAdapter whose callback writes the choice into the checkIds slot for that row, so
 * getCheckIds reads the choices back in category order.
 */
package com.example.dingdongoa.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.view.MyGridView;
import com.example.dingdongoa.view.dialog.bean.MenuDialogBean;
import com.example.dingdongoa.view.dialog.bean.MenuDialogItemBean;

import java.util.ArrayList;
import java.util.List;

public class MenuDialogAdapter extends RecyclerView.Adapter<MenuDialogAdapter.ViewHolder> {

    private Context mContext;
    private List<MenuDialogBean> mList;
    /**
     * Same length and order as mList; a slot holds the last item reported or preset for that
     * category, or null if there was neither.
     */
    private MenuDialogItemBean[] checkIds;//每个分类中选中的项目

    public MenuDialogAdapter(Context mContext, List<MenuDialogBean> mList, List<MenuDialogItemBean> checkIds) {
        this.mContext = mContext;
        this.mList = mList;
        // A preset list shorter than mList makes get(i) throw for the missing indexes, and the
        // catch leaves those slots null: with 3 categories and one preset the slots are [preset,
        // null, null].
        this.checkIds = new MenuDialogItemBean[mList == null  ? 0 : mList.size()];
        for (int i = 0; i < this.checkIds.length; i++) {
            try {
                this.checkIds[i] = checkIds == null ? null : checkIds.get(i);
            } catch (Exception e) {
                //do nothing
            }
        }

    }

    /**
     * Copies every slot, nulls included, so the list has one entry per category; a category whose
     * row was never bound keeps its preset.
     */
    public List<MenuDialogItemBean> getCheckIds() {
        List<MenuDialogItemBean> ids = new ArrayList<>();
        for (MenuDialogItemBean item : checkIds) {
            ids.add(item);
        }
        return ids;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //在这里修改数据
        holder.tv_idm.setText(mList.get(position).getTypeName());
        // The item adapter reports its current choice from its own constructor, so this slot is
        // filled even before the grid draws; the callback captures this row's position.
        MenuDialogItemAdapter itemAdapter = new MenuDialogItemAdapter(mContext, mList.get(position).getList(), checkIds[position], new MenuDialogItemAdapter.IcChangeListener() {
            @Override
            public void idChange(MenuDialogItemBean ids) {
                checkIds[position] = ids;
            }
        });
        holder.gv_idm.setAdapter(itemAdapter);
    }

    @Override
    public int getItemCount() {
        //需要显示的数量
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_idm;
        private MyGridView gv_idm;
        public ViewHolder(View view) {
            super(view);
            tv_idm = view.findViewById(R.id.tv_idm);
            gv_idm = view.findViewById(R.id.gv_idm);
            gv_idm.setHorizontalSpacing(20);
        }
    }
}
