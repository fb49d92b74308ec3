/*
 * A menu dialog in the DialogRight style that lists MenuDialogBean groups in a recycler view
 * through MenuDialogAdapter, with checkBeans as the starting selection. Tapping the backdrop view
 * or the refuse button closes it. Tapping agree hands the adapter's checked items to the
 * DialogListener.
 */
package com.example.dingdongoa.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.example.dingdongoa.R;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.dialog.adapter.MenuDialogAdapter;
import com.example.dingdongoa.view.dialog.bean.MenuDialogBean;
import com.example.dingdongoa.view.dialog.bean.MenuDialogItemBean;

import java.util.List;

/**
 * 菜单dialog
 */
public class MenuDialog extends AlertDialog implements View.OnClickListener {
    private Activity mActivity;
    private MenuDialogAdapter adapter;
    private DialogListener mListener;
    private MyRecyclerView rv_dm;

    public interface DialogListener {
        void confirm(List<MenuDialogItemBean> list);
    }

    public MenuDialog(Activity context, List<MenuDialogBean> mListData, List<MenuDialogItemBean> checkBeans, DialogListener mListener) {
        super(context, R.style.DialogRight);
        this.mActivity = context;
        // The adapter is built in the constructor so it exists when onCreate binds it to the
        // recycler.
        this.adapter = new MenuDialogAdapter(mActivity, mListData, checkBeans);
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_menu);
        rv_dm = findViewById(R.id.rv_dm);
        // Tapping the backdrop view closes the dialog, just like refuse.
        findViewById(R.id.v_dm_main).setOnClickListener(this);
        findViewById(R.id.tv_dm_refuse).setOnClickListener(this);
        findViewById(R.id.tv_dm_agree).setOnClickListener(this);
        rv_dm.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
        // Full display width and full height with no padding, over a dialog_title_white20
        // background.
        getWindow().setGravity(Gravity.CENTER);
        Display d = mActivity.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().getDecorView().setBackgroundColor(mActivity.getResources().getColor(R.color.dialog_title_white20));
        getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_dm_main:
                dismiss();
                break;
            case R.id.tv_dm_refuse:
                dismiss();
                break;
            case R.id.tv_dm_agree:
                // The dialog stays open after confirm; closing it is left to the listener.
                mListener.confirm(adapter.getCheckIds());
                break;
            default:
                break;
        }
    }
}
