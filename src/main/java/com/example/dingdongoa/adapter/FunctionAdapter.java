/*
 * Fills a list of function tiles from integer ids and turns a tap on a tile into a new screen or a
 * toast. updateData sets the ids and the isShift flag together and redraws. getView looks each id
 * up in the shared MyApplication.functionInfo map for its icon and name, and onItemClick switches
 * on the same id. The adapter is its own OnItemClickListener, so the hosting view must also be
 * given this object as its item click listener for taps to do anything.
 */
package com.example.dingdongoa.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.dingdongoa.MyApplication;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.sign.AttendanceActivity;
import com.example.dingdongoa.activity.work.submit.AddContractActivity;
import com.example.dingdongoa.activity.work.submit.AddExpenseActivity;
import com.example.dingdongoa.activity.work.submit.AddProjectActivity;
import com.example.dingdongoa.base.BaseConstants;
import com.example.dingdongoa.mvp.model.work.CommonlyUsedBean;

import java.util.List;

public class FunctionAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private Context mContext;
    private List<Integer> functionIds; //这是我的功能权限
    /**
     * Whether the user has an attendance shift. It is set only through updateData and decides the
     * attendance-related branches of onItemClick.
     */
    private boolean isShift;

    public FunctionAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Sets the ids and the flag before redrawing, so the drawn tiles and the click routing stay in
     * step. Passing null empties the list, because getCount then returns 0.
     */
    public void updateData(List<Integer> functionIds, boolean isShift) {
        this.functionIds = functionIds;
        this.isShift = isShift;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before the first updateData.
        return functionIds == null ? 0 : functionIds.size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, this assumes updateData has already supplied a list.
        return functionIds.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so onItemClick ignores the id argument and works from the
        // position instead.
        return 0;
    }

    @Override
    public View getView(final int i, View v, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Reuses a recycled row when one is given, taking its ViewHolder from the tag so
        // findViewById is not repeated.
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.item_function, null);
            viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        // Every id must have an entry in MyApplication.functionInfo; a missing entry gives null,
        // and the next call fails on it.
        CommonlyUsedBean bean = MyApplication.functionInfo.get(functionIds.get(i));
        //改变图片
        viewHolder.iv_if.setImageResource(bean.getIconId());
        //改变名
        viewHolder.tv_if.setText(bean.getName());
        return v;
    }

    class ViewHolder {
        public ImageView iv_if; //图片
        public TextView tv_if; //选项名
        public ViewHolder(View v) {
            iv_if = v.findViewById(R.id.iv_if);
            tv_if = v.findViewById(R.id.tv_if);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the current functionIds by position, so the position must match the list that
        // getView drew.
        int functionId = functionIds.get(i);
        switch (functionId) {
            case BaseConstants.FUNCTIONID1:
                //报销
                Intent intent = new Intent(mContext, AddExpenseActivity.class);
                mContext.startActivity(intent);
                break;
            case BaseConstants.FUNCTIONID2:
                //合同
                Intent intent2 = new Intent(mContext, AddContractActivity.class);
                mContext.startActivity(intent2);
                break;
            case BaseConstants.FUNCTIONID3:
                //项目
                Intent intent3 = new Intent(mContext, AddProjectActivity.class);
                mContext.startActivity(intent3);
                break;
            // These three ids share one path. Without a shift the first toast shows and the inner
            // break ends the case early; with a shift the second toast shows instead.
            case BaseConstants.FUNCTIONID4:
            case BaseConstants.FUNCTIONID7:
            case BaseConstants.FUNCTIONID11:
                if (!isShift) {
                    Toast.makeText(mContext, "\u60a8\u6682\u65e0\u8003\u52e4\u73ed\u6b21\u65e0\u6cd5\u64cd\u4f5c\u8be5\u529f\u80fd", Toast.LENGTH_LONG).show();
                    break;
                }
                Toast.makeText(mContext, "\u8be5\u529f\u80fd\u6682\u672a\u5f00\u901a", Toast.LENGTH_LONG).show();
                break;
            case BaseConstants.FUNCTIONID5:
            case BaseConstants.FUNCTIONID6:
            case BaseConstants.FUNCTIONID8:
            case BaseConstants.FUNCTIONID9:
                Toast.makeText(mContext, "\u8be5\u529f\u80fd\u6682\u672a\u5f00\u901a", Toast.LENGTH_LONG).show();
                break;
            case BaseConstants.FUNCTIONID10:
            case BaseConstants.FUNCTIONID12:
                // Both ids open AttendanceActivity, and the isSign extra tells it which was
                // tapped: true only for FUNCTIONID12, false for FUNCTIONID10. Without a shift the
                // same toast as above shows instead.
                if (isShift) {
                    boolean isSign = (functionId == BaseConstants.FUNCTIONID12);
                    Intent intent4 = new Intent(mContext, AttendanceActivity.class);
                    intent4.putExtra("isSign", isSign);
                    mContext.startActivity(intent4);
                } else {
                    Toast.makeText(mContext, "\u60a8\u6682\u65e0\u8003\u52e4\u73ed\u6b21\u65e0\u6cd5\u64cd\u4f5c\u8be5\u529f\u80fd", Toast.LENGTH_LONG).show();
                }
                break;
            // Ids without a case are ignored.
            default:
                break;
        }
    }

}
