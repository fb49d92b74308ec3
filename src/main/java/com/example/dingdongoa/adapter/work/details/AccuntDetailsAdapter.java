/*
 * Lists the payment detail lines (PaymentDetailModel) of a record. Each row is numbered, shows the
 * amount formatted by StringUtil.doubleToString, the type and the detail text, and nests its own
 * photo grid and file list adapters fed from that line's images and attachments.
 */
package com.example.dingdongoa.adapter.work.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.adapter.FileAdapter;
import com.example.dingdongoa.adapter.PhotoAdapter;
import com.example.dingdongoa.mvp.model.work.details.PaymentDetailModel;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.MyGridView;
import com.example.dingdongoa.view.MyRecyclerView;

import java.util.List;

public class AccuntDetailsAdapter extends RecyclerView.Adapter<AccuntDetailsAdapter.ViewHolder> {
    private Context mContext;
    private List<PaymentDetailModel> mList;

    public AccuntDetailsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list object itself, not a copy. A null list gives zero rows.
     */
    public void updateDate(List<PaymentDetailModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AccuntDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accunt_details, parent, false);
        return new AccuntDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccuntDetailsAdapter.ViewHolder holder, int position) {
        PaymentDetailModel model = mList.get(position);
        // Numbers are 1-based, so position 0 shows "(1)".
        holder.tv_iad_count.setText("(" + (position + 1) + ")");
        // The separator is made visible first because holders are reused, then hidden on the last
        // row only. With 3 items, only position 2 hides it.
        holder.v_iad_endLine.setVisibility(View.VISIBLE);
        if ((mList.size() - 1) == position) {
            holder.v_iad_endLine.setVisibility(View.GONE);
        }
        holder.tv_iad_amount.setText(StringUtil.doubleToString(model.getAmount()));
        holder.tv_iad_typeStr.setText(model.getTypeStr());
        holder.tv_iad_paymentDetail.setText(model.getPaymentDetail());

        // A new PhotoAdapter and FileAdapter are made on every bind, so a recycled row never shows
        // the previous line's images or files.
        PhotoAdapter photoAdapter = new PhotoAdapter(mContext);
        holder.gv_iad.setAdapter(photoAdapter);
        photoAdapter.updateUrl(model.getImageUrl());

        FileAdapter fileAdapter = new FileAdapter(mContext);
        holder.rv_iad.setAdapter(fileAdapter);
        fileAdapter.updateFile(model.getAttachment());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_iad_count;
        public TextView tv_iad_amount;
        public TextView tv_iad_typeStr;
        public TextView tv_iad_paymentDetail;
        public View v_iad_endLine;
        public MyGridView gv_iad;
        public MyRecyclerView rv_iad;

        public ViewHolder(View view) {
            super(view);
            tv_iad_count = view.findViewById(R.id.tv_iad_count);
            tv_iad_amount = view.findViewById(R.id.tv_iad_amount);
            tv_iad_typeStr = view.findViewById(R.id.tv_iad_typeStr);
            tv_iad_paymentDetail = view.findViewById(R.id.tv_iad_paymentDetail);
            v_iad_endLine = view.findViewById(R.id.v_iad_endLine);
            gv_iad = view.findViewById(R.id.gv_iad);
            rv_iad = view.findViewById(R.id.rv_iad);
        }
    }
}
