/*
 * Edits a growing list of expense detail entries in a form, one PaymentDetailModel per row. Each
 * row has a type picker, a free-text detail field, a money field, a photo grid and an attachment
 * list. The host adds rows with addItem and gets AddClickListener callbacks when a row wants an
 * image, a file or a type. After its own picker returns, the host writes the result back through
 * the position-based add and change methods. Text edits write straight into the shared model list,
 * and money edits call moneyChange so the host can recompute totals.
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
import com.example.dingdongoa.base.BaseConstants;
import com.example.dingdongoa.mvp.model.AttachmentModel;
import com.example.dingdongoa.mvp.model.work.details.PaymentDetailModel;
import com.example.dingdongoa.mvp.model.work.submit.MobileDictModel;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.EditTextView;
import com.example.dingdongoa.view.MoneyEditTextView;
import com.example.dingdongoa.view.MyGridView;
import com.example.dingdongoa.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 报销明细
 */
public class ExpenseInfoAdapter extends RecyclerView.Adapter<ExpenseInfoAdapter.ViewHolder>{
    private Context mContext;
    private List<PaymentDetailModel> paymentDetailModels;
    private AddClickListener mListener;
    /**
     * Parallel to paymentDetailModels. addItem appends one null slot per entry, and the first bind
     * of each position fills that slot with the holder's money view.
     */
    private List<MoneyEditTextView> moneys;

    public ExpenseInfoAdapter(Context context,AddClickListener listener){
        mContext = context;
        mListener = listener;


    }
    /**
     * Both lists are created on the first call, and until then getItemCount is 0, so no bind runs.
     * A null model is replaced by new PaymentDetailModel(null). Every call appends a moneys slot
     * so the two lists keep the same length.
     */
    public void addItem(PaymentDetailModel model){
        if(null == paymentDetailModels){
            paymentDetailModels = new ArrayList<>();
            moneys = new ArrayList<>();
        }

        if(null != model){
            paymentDetailModels.add(model);
        }else{
            paymentDetailModels.add(new PaymentDetailModel(null));
        }
        moneys.add(null);
        notifyDataSetChanged();
    }

    /**
     * Calls made before the first addItem, or with a position at or past the end, are ignored.
     * getImageUrl must return a list, because the path is appended to it in place. Only this row
     * is redrawn.
     */
    public void addImage(int position, String imagePath){
        if(null == paymentDetailModels || position >= paymentDetailModels.size()){
            return;
        }
        PaymentDetailModel model = paymentDetailModels.get(position);
        List<String> list = model.getImageUrl();
        list.add(imagePath);
        model.setImageUrl(list);
        paymentDetailModels.set(position,model);
        notifyItemChanged(position);
    }

    /**
     * Same guard and in-place append as addImage, but for one attachment on the model's attachment
     * list.
     */
    public void addFile(int position, AttachmentModel fileInfoBean){
        if(null == paymentDetailModels || position >= paymentDetailModels.size()){
            return;
        }
        PaymentDetailModel model = paymentDetailModels.get(position);
        List<AttachmentModel> list = model.getAttachment();
        list.add(fileInfoBean);
        model.setAttachment(list);
        paymentDetailModels.set(position,model);
        notifyItemChanged(position);
    }
    /**
     * Appends every given attachment at once, so fileInfoBeans must not be null.
     */
    public void addFiles(int position, List<AttachmentModel> fileInfoBeans){
        if(null == paymentDetailModels || position >= paymentDetailModels.size()){
            return;
        }
        PaymentDetailModel model = paymentDetailModels.get(position);
        List<AttachmentModel> list = model.getAttachment();
        list.addAll(fileInfoBeans);
        model.setAttachment(list);
        paymentDetailModels.set(position,model);
        notifyItemChanged(position);
    }

    /**
     * The dictionary code is parsed as an int, so code "3" sets type 3 and stores the name as the
     * label. A non-numeric code throws NumberFormatException. A null model is ignored.
     */
    public void changeType(int position, MobileDictModel model){
        if(null == paymentDetailModels || position >= paymentDetailModels.size() || null == model){
            return;
        }

        PaymentDetailModel tempModel = paymentDetailModels.get(position);
        tempModel.setType(Integer.parseInt(model.getCode()));
        tempModel.setTypeStr(model.getName());
        paymentDetailModels.set(position,tempModel);
        notifyItemChanged(position);
    }

    /**
     * Returns the live list. Before any addItem it returns a fresh empty list, and changes to that
     * list are not kept.
     */
    public List<PaymentDetailModel> getPaymentDetailModel(){
        return null == paymentDetailModels?new ArrayList<PaymentDetailModel>():paymentDetailModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expense_info,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Only the money view of the first holder bound at each position is stored. Later binds
        // leave the slot as it is.
        if(null == moneys.get(position)){
            moneys.set(position,holder.etv_iei_money);
        }
        // Visibility is reset for recycled holders. Delete is hidden when exactly one entry
        // exists, and the click handler also checks that size is above 1, so at least one entry
        // always remains.
        holder.tv_iei_delect.setVisibility(View.VISIBLE);
        if(1 == paymentDetailModels.size() && position == 0){
            holder.tv_iei_delect.setVisibility(View.GONE);
        }
        // The position must be set before setEditValue and before the constructor's text watchers
        // fire, because all of them read the model at holder.position.
        holder.setPosition(position);
        final PaymentDetailModel model = paymentDetailModels.get(position);
        holder.tv_iei_titleName.setText("报销明细（"+(1+position)+"）");
        // An empty type label shows a grey placeholder. A chosen type shows its name in dark text.
        if(StringUtil.isEmpty(model.getTypeStr())){
            holder.tv_iei_expenseType.setTextColor(mContext.getResources().getColor(R.color._C1C1CB));
            holder.tv_iei_expenseType.setText("请选择报销类别");
        }else{
            holder.tv_iei_expenseType.setTextColor(mContext.getResources().getColor(R.color._333333));
            holder.tv_iei_expenseType.setText(model.getTypeStr());
        }
        holder.setEditValue();
        // Photos are capped at SELECT_IMAGE_MAX_COUNT. Add asks the host to pick an image for this
        // row. Remove deletes from the model's own image list without redrawing this adapter.
        AddPhotoAdapter photoAdapter = new AddPhotoAdapter(mContext, BaseConstants.SELECT_IMAGE_MAX_COUNT, new AddPhotoAdapter.AddClickListener() {
            @Override
            public void add() {
                mListener.addImage(position);
            }

            @Override
            public void remove(int removePosition) {
                model.getImageUrl().remove(removePosition);
            }
        });
        holder.mgv_iei_photpView.setAdapter(photoAdapter);
        photoAdapter.updateUrl(model.getImageUrl());

        // Works the same way for attachments. Removal edits the model's attachment list directly.
        AddFileAdapter addFileAdapter = new AddFileAdapter(mContext, new AddFileAdapter.AddClickListener() {
            @Override
            public void add() {
                mListener.addFile(position);
            }

            @Override
            public void remove(int removeposition) {
                model.getAttachment().remove(removeposition);
            }
        });
        holder.mrv_iei_file.setAdapter(addFileAdapter);
        addFileAdapter.updateFile(model.getAttachment());

        //删除
        holder.tv_iei_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry, tells the host that a sum may have changed, and redraws
                // everything so titles renumber. Removing entry 2 of 3, for example, makes the old
                // third entry show "（2）".
                if(1 < paymentDetailModels.size()){
                    paymentDetailModels.remove(position);
                    mListener.moneyChange();
                    notifyDataSetChanged();
                }
            }
        });
        //选择报销类别
        holder.ll_iei_expenseType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host opens its type picker and is expected to call changeType with this
                // position.
                mListener.changeType(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return null == paymentDetailModels?0:paymentDetailModels.size();
    }

    /**
     * Host callbacks. The three row methods ask the host to open a picker for that row, and
     * moneyChange signals that an amount changed or an entry was removed.
     */
    public interface AddClickListener{
        void addImage(int position);
        void addFile(int position);
        void changeType(int position);
        void moneyChange();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_iei_titleName,tv_iei_delect,tv_iei_expenseType;
        public LinearLayout  ll_iei_expenseType;
        public MoneyEditTextView etv_iei_money;
        public EditTextView etv_iei_expenseValue;
        public MyGridView mgv_iei_photpView;
        public MyRecyclerView mrv_iei_file;
        /**
         * The watchers are created once in the constructor and read this field. That is how they
         * write to whichever entry the recycled holder currently shows.
         */
        private int position;
        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Loads the stored detail text (shown as empty when null) and the amount, formatted by
         * StringUtil.doubleToString, into the two fields.
         */
        public void setEditValue(){
            PaymentDetailModel model = paymentDetailModels.get(position);
            etv_iei_expenseValue.setText(null != model.getPaymentDetail()?model.getPaymentDetail():"");
            etv_iei_money.setText(StringUtil.doubleToString(model.getAmount()));

            if(null != model.getPaymentDetail()){
                etv_iei_expenseValue.setText(model.getPaymentDetail());
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);

            tv_iei_titleName = itemView.findViewById(R.id.tv_iei_titleName);
            tv_iei_delect = itemView.findViewById(R.id.tv_iei_delect);

            etv_iei_money = itemView.findViewById(R.id.etv_iei_money);
            etv_iei_money.addTextChange(new MoneyEditTextView.TextChange() {
                @Override
                public void textChange(String text) {
                    // Empty text counts as 0, and "12.50" parses to 12.5. Text that is not a
                    // number makes Double.valueOf throw. moneyChange fires only when the value
                    // differs from the stored amount, so rebinding an unchanged value does not
                    // trigger recomputation.
                    double money = StringUtil.isEmpty(text)?0:Double.valueOf(text);
                    PaymentDetailModel model = paymentDetailModels.get(position);
                    if(money != model.getAmount()){
                        model.setAmount(money);
                        paymentDetailModels.set(position,model);
                        mListener.moneyChange();
                    }
                }
            });

            ll_iei_expenseType = itemView.findViewById(R.id.ll_iei_expenseType);
            tv_iei_expenseType = itemView.findViewById(R.id.tv_iei_expenseType);
            etv_iei_expenseValue = itemView.findViewById(R.id.etv_iei_expenseValue);
            etv_iei_expenseValue.addTextChange(new EditTextView.TextChange() {
                @Override
                public void textChange(String text) {
                    // Every change is stored as the entry's detail text with no further checks.
                    PaymentDetailModel model = paymentDetailModels.get(position);
                    model.setPaymentDetail(text);
                    paymentDetailModels.set(position,model);
                }
            });
            // Detail input is limited to 300 characters through the view's setMaxLenth.
            etv_iei_expenseValue.setMaxLenth(300);

            mgv_iei_photpView = itemView.findViewById(R.id.mgv_iei_photpView);
            mrv_iei_file = itemView.findViewById(R.id.mrv_iei_file);
        }
    }
}
