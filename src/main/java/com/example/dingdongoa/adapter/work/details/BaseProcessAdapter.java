/*
 * Draws an approval timeline from ApproveProcessModel steps, choosing a row layout by type: 1 is
 * the applicant, 2 is one approver's decision, 3 is a group of pending approvers shown in a user
 * grid, and 4 is a copied-to group with a read count. Connector lines are cut at the first and
 * last rows. Avatars load through Glide with one shared RequestOptions. getProcessName and
 * getStyle turn numeric codes into the labels used in titles.
 */
package com.example.dingdongoa.adapter.work.details;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.dingdongoa.R;
import com.example.dingdongoa.mvp.model.work.details.ApproveProcessModel;
import com.example.dingdongoa.utils.StringUtil;
import com.example.dingdongoa.view.GlideCircleTransform;
import com.example.dingdongoa.view.MyGridView;

import java.util.List;

/*
 * 基本流程适配器
 */
public class BaseProcessAdapter extends RecyclerView.Adapter<BaseProcessAdapter.ViewHolder> {
    private Context mContext;
    private List<ApproveProcessModel> mList;

    /**
     * Built once in the constructor and shared by every avatar load. It uses a placeholder icon,
     * the app's GlideCircleTransform with 2 and the white colour, and no Glide disk caching.
     */
    private RequestOptions options;

    public BaseProcessAdapter(Context context, List<ApproveProcessModel> list) {
        this.mContext = context;
        // The caller's list is held as given, not copied.
        this.mList = list;
        options = new RequestOptions().placeholder(R.drawable.icon_function1)
                .transform(new GlideCircleTransform(2, mContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public void updateDate(List<ApproveProcessModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseProcessAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_process, parent, false);
        return new BaseProcessAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseProcessAdapter.ViewHolder holder, final int position) {
        final ApproveProcessModel model = mList.get(position);
        // INVISIBLE, unlike GONE, keeps the top connector's space on the first row. The last row
        // drops both the bottom connector and the divider.
        if (position == 0) {
            holder.v_ibp_line.setVisibility(View.INVISIBLE);
        } else {
            holder.v_ibp_line.setVisibility(View.VISIBLE);
        }
        if (position == mList.size() - 1) {
            holder.v_ibp_line1.setVisibility(View.GONE);
            holder.v_ibp_divider.setVisibility(View.GONE);
        } else {
            holder.v_ibp_line1.setVisibility(View.VISIBLE);
            holder.v_ibp_divider.setVisibility(View.VISIBLE);
        }
        // The defaults are restored first because holders are reused and the type branches below
        // change these views.
        holder.iv_ibp_style.setImageResource(R.drawable.icon_green_right);

        holder.tv_ibp_title1.setVisibility(View.VISIBLE);
        holder.iv_ibp_style.setVisibility(View.VISIBLE);
        holder.gv_ibp.setVisibility(View.GONE);
        holder.iv_ibp_more.setVisibility(View.GONE);
        holder.tv_ibp_why.setVisibility(View.GONE);
        BaseProcessUserListAdapter userListAdapter = null;
        switch (model.getType()) {
            case 1:
                holder.tv_ibp_title.setText(model.getUserName() + "发起申请");
                holder.tv_ibp_title1.setText(model.getProcessTime());
                Glide.with(mContext).load(model.getHead()).apply(options).into(holder.iv_ibp_head);
                break;
            case 2:
                // The title is the user's name followed by getStyle's label in parentheses. The
                // time line is shown only for decisions 1 and 3.
                holder.tv_ibp_title.setText(model.getUserName() + "(" + getStyle(model.getIsAgree()) + ")");
                holder.tv_ibp_title1.setVisibility(View.INVISIBLE);
                String whyText = "";
                if (1 == model.getIsAgree()) {
                    holder.tv_ibp_title1.setVisibility(View.VISIBLE);
                    holder.tv_ibp_title1.setText(model.getProcessTime());
                    // An agreed step shows the reason row only if an opinion exists, while a
                    // refused step (2) always shows it. For other values whyText stays empty and
                    // the reason row stays hidden.
                    if (!StringUtil.isEmpty(model.getOpinion())) {
                        whyText = "同意理由：";
                        holder.tv_ibp_why.setVisibility(View.VISIBLE);
                    }
                } else if (2 == model.getIsAgree()) {
                    whyText = "拒绝理由：";
                    holder.tv_ibp_why.setVisibility(View.VISIBLE);
                    holder.iv_ibp_style.setImageResource(R.drawable.icon_refused);
                } else if (3 == model.getIsAgree()) {
                    holder.iv_ibp_style.setImageResource(R.drawable.icon_refused);
                    holder.tv_ibp_title1.setVisibility(View.VISIBLE);
                    holder.tv_ibp_title1.setText(model.getProcessTime());
                }
                // Builds a bold label followed by the opinion, both in #333333. A null opinion
                // becomes an empty string, so the text "null" never appears.
                Spanned whyTextSp = Html.fromHtml("<strong><font size=\"12\" color=\"#333333\">" + whyText + "</font></strong>"
                        + "<font size=\"12\" color=\"#333333\">" + (model.getOpinion() == null ? "" : model.getOpinion()) + "</font>");
                holder.tv_ibp_why.setText(whyTextSp);
                Glide.with(mContext).load(model.getHead()).apply(options).into(holder.iv_ibp_head);
                break;
            case 3:
                holder.tv_ibp_title.setText("审批人");
                holder.gv_ibp.setVisibility(View.VISIBLE);
                holder.iv_ibp_style.setVisibility(View.GONE);
                holder.tv_ibp_title1.setText(model.getProcessTime());
                if (model.getUsers() != null && model.getUsers().size() > 0) {
                    // The text starts with the first user's name, adds a marker only when there is
                    // more than one user, then the user count, a unit and the process label.
                    // Example: three users with processType 1 gives the first name, the marker, 3,
                    // the unit and getProcessName(1). Null or empty users take the zero-count text
                    // instead.
                    holder.tv_ibp_title1.setText(model.getUsers().get(0).getUserName() + (1 < model.getUsers().size() ? "等" : "") + model.getUsers().size() + "人" + getProcessName(model.getProcessType()));
                } else {
                    holder.tv_ibp_title1.setText("需等0人" + getProcessName(model.getProcessType()));
                }
                // Types 3 and 4 both fill the grid with BaseProcessUserListAdapter and differ only
                // in the boolean passed.
                userListAdapter = new BaseProcessUserListAdapter(mContext, model.getUsers(), false);
                holder.gv_ibp.setAdapter(userListAdapter);
                break;
            case 4:
                // A null user list counts as 0.
                holder.tv_ibp_title.setText("抄送" + "(" + (model.getUsers() == null ? 0 : model.getUsers().size()) + "人)");
                holder.gv_ibp.setVisibility(View.VISIBLE);
                holder.iv_ibp_style.setVisibility(View.GONE);
                holder.tv_ibp_title1.setText(model.getReadNum() + "人已读");
                userListAdapter = new BaseProcessUserListAdapter(mContext, model.getUsers(), true);
                holder.gv_ibp.setAdapter(userListAdapter);
                break;
        }
        // The "more" button is shown only when there are more than 5 users; the earlier default
        // left it hidden.
        if (model.getUsers() != null && model.getUsers().size() > 5) {
            holder.iv_ibp_more.setVisibility(View.VISIBLE);
        }
        // The anonymous listener can only capture a final variable, and userListAdapter is
        // reassigned in the switch, so it is copied here.
        final BaseProcessUserListAdapter finalUserListAdapter = userListAdapter;
        holder.iv_ibp_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 1 and 2 make no user adapter, so clicks on those rows do nothing.
                if (null != finalUserListAdapter) {
                    finalUserListAdapter.toMore();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Process types 1, 2 and 3 get their own labels; any other value falls back to a general
     * approval label.
     */
    public String getProcessName(int type) {
        if (1 == type) {
            return "会签";
        } else if (2 == type) {
            return "或签";
        } else if (3 == type) {
            return "依次审批";
        } else {
            return "审批";
        }
    }

    /**
     * Decision codes 1, 2 and 3 get labels; any other value returns an empty string, so a type 2
     * title then ends in empty parentheses.
     */
    public String getStyle(int type) {
        if (1 == type) {
            return "已同意";
        } else if (2 == type) {
            return "已拒绝";
        } else if (3 == type) {
            return "已撤回";
        } else {
            return "";
        }
    }
    
    /**
     * Looks up each child view once when a row is inflated, so binding does not call findViewById
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View v_ibp_line;
        public View v_ibp_line1;
        public View v_ibp_divider;
        public ImageView iv_ibp_head;
        public ImageView iv_ibp_style;
        public TextView tv_ibp_title;
        public ImageView iv_ibp_more;
        public TextView tv_ibp_title1;
        public TextView tv_ibp_why;
        public MyGridView gv_ibp;

        public ViewHolder(View view) {
            super(view);
            v_ibp_line = view.findViewById(R.id.v_ibp_line);
            v_ibp_line1 = view.findViewById(R.id.v_ibp_line1);
            v_ibp_divider = view.findViewById(R.id.v_ibp_divider);
            iv_ibp_head = view.findViewById(R.id.iv_ibp_head);
            iv_ibp_style = view.findViewById(R.id.iv_ibp_style);
            tv_ibp_title = view.findViewById(R.id.tv_ibp_title);
            iv_ibp_more = view.findViewById(R.id.iv_ibp_more);
            tv_ibp_title1 = view.findViewById(R.id.tv_ibp_title1);
            tv_ibp_why = view.findViewById(R.id.tv_ibp_why);
            gv_ibp = view.findViewById(R.id.gv_ibp);
        }
    }
}
