/*
 * Fills one category's grid with check cells and keeps a single selected item for it. The
 * selection starts as the given item or, if there is none, the first item. It is passed to
 * IcChangeListener from the constructor and again each time the checked cell is drawn, so the
 * listener may hear the same item many times. A click stores the tapped item and calls
 * notifyDataSetChanged, and the redraw checks that cell, unchecks the rest and reports it.
 */
package com.example.dingdongoa.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.dingdongoa.R;
import com.example.dingdongoa.view.MyCheckView;
import com.example.dingdongoa.view.dialog.bean.MenuDialogItemBean;

import java.util.List;

public class MenuDialogItemAdapter extends BaseAdapter {

    private Context mContext;
    private List<MenuDialogItemBean> mList;
    private MenuDialogItemBean mSrlect;//已选中的项目
    private IcChangeListener myListener;

    public MenuDialogItemAdapter(Context mContext, List<MenuDialogItemBean> mList, MenuDialogItemBean mSrlect, IcChangeListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.myListener = listener;
        this.mSrlect = mSrlect;
        // Needs a non-null listener. The stored selection, or else the first item, is reported at
        // once, before any cell is drawn; an empty category reports nothing.
        if (mSrlect != null || !mList.isEmpty()) {
            listener.idChange(mSrlect == null ? mList.get(0) : mSrlect);
        }
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_menu_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mcv_idmi.setText(mList.get(position).getName());
        // Cells are matched to the selection by getId, so a preset whose id fits no item leaves
        // every cell unchecked, though the constructor still reported it.
        if (mSrlect == null && position == 0) {
            mSrlect = mList.get(position);
            holder.mcv_idmi.setCheck(true);
            myListener.idChange(mList.get(position));
        } else if (mSrlect != null && mSrlect.getId() == mList.get(position).getId()) {
            holder.mcv_idmi.setCheck(true);
            myListener.idChange(mList.get(position));
        } else {
            holder.mcv_idmi.setCheck(false);
        }
        holder.mcv_idmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one bound when this cell was drawn; the full redraw rebinds
                // every visible cell, and that is what moves the check mark.
                mSrlect = mList.get(position);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    class ViewHolder {
        public MyCheckView mcv_idmi;

        public ViewHolder(View view) {
            this.mcv_idmi = view.findViewById(R.id.mcv_idmi);
        }
    }

    public interface IcChangeListener {
        void idChange(MenuDialogItemBean ids);
    }

}
