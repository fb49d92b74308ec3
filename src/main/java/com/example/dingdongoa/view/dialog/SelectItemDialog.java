/*
 * Shows a full-screen picker that lists MobileDictModel entries through SelectItemDialogAdapter
 * under a title built from titleName. The adapter is built from the list in the constructor and
 * attached to the recycler in onCreate. Confirm passes whatever the adapter's getSelectBean
 * returns to DialogListener and closes; cancel only closes.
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
import android.widget.TextView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.mvp.model.work.submit.MobileDictModel;
import com.example.dingdongoa.view.MyRecyclerView;
import com.example.dingdongoa.view.dialog.adapter.SelectItemDialogAdapter;

import java.util.List;

public class SelectItemDialog extends AlertDialog implements View.OnClickListener {
    private Activity mActivity;
    private String titleName;
    private List<MobileDictModel>mList;
    private TextView tv_dsi_title;
    private MyRecyclerView mrv_dsi;
    private SelectItemDialogAdapter adapter;
    private DialogListener mListener;

    public SelectItemDialog(Activity context, String titleName, List<MobileDictModel> list, DialogListener listener) {
        super(context);
        this.mActivity = context;
        this.titleName = titleName;
        mList = list;
        // The adapter is built here, before onCreate, so it is ready when onCreate attaches it and
        // when onClick asks it for the selection.
        adapter = new SelectItemDialogAdapter(context,list);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_item);
        tv_dsi_title = findViewById(R.id.tv_dsi_title);
        mrv_dsi = findViewById(R.id.mrv_dsi);
        // The title is a fixed prefix plus the caller's name; for example, titleName "部门" gives
        // "请选择部门".
        tv_dsi_title.setText("请选择"+titleName);
        // A null or empty list hides the confirm button, leaving only cancel, so determine cannot
        // be triggered with nothing to choose from.
        if(mList==null||mList.size() == 0){
            findViewById(R.id.bt_dsi_determine).setVisibility(View.GONE);
        }
        findViewById(R.id.bt_dsi_cancel).setOnClickListener(this);
        findViewById(R.id.bt_dsi_determine).setOnClickListener(this);
        mrv_dsi.setAdapter(adapter);

    }

    @Override
    public void show() {
        super.show();

        getWindow().setGravity(Gravity.CENTER);

        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // As in the other full-screen dialogs, the layout is applied after super.show(): display
        // width, full parent height, and no decor padding.
        lp.width = display.getWidth();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().getDecorView().setBackgroundColor(mActivity.getResources().getColor(R.color.dialog_title_white20));
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_dsi_cancel:
                this.dismiss();
                break;
            case R.id.bt_dsi_determine:
                // The listener is called with no null check, so a non-null DialogListener is a
                // precondition; it runs before dismiss.
                mListener.determine(adapter.getSelectBean());
                this.dismiss();
                break;
        }
    }

    public interface DialogListener {
        void determine(MobileDictModel bean);
    }
}
