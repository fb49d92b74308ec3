/*
 * Shows a read-only grid of the people attached to an approval step and takes both the list and
 * its role from the launching Intent. The role code chooses the screen title, and the parcelable
 * list goes straight into an AllApprovalPeopleAdapter on the grid.
 */
package com.example.dingdongoa.activity.work.submit;

import butterknife.BindView;

import com.example.dingdongoa.R;
import com.example.dingdongoa.adapter.AllApprovalPeopleAdapter;
import com.example.dingdongoa.base.BaseActivity;
import com.example.dingdongoa.mvp.model.work.details.ApproveUserModel;
import com.example.dingdongoa.view.MyGridView;

import java.util.List;

public class AllApprovalPeopleActivity extends BaseActivity {
    @BindView(R.id.mgv_aaap)
    MyGridView mgv_aaap;

    private List<ApproveUserModel> approvalPeopleBeanList;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_approval_people;
    }

    @Override
    protected void initialize() {
        showReturn();
        // A missing extra defaults to 1, the initiator title. Codes 2 and 3 share the approver
        // title, 4 gives the copied-to title, and any other value sets no title here.
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1:
                setTitle("发起人员");
                break;
            case 2:
            case 3:
                setTitle("审批人员");
                break;
            case 4:
                setTitle("抄送人员");
                break;
        }
        // The list must have been put under this exact key as a parcelable ArrayList. If it is
        // absent, the adapter receives null.
        approvalPeopleBeanList = getIntent().getParcelableArrayListExtra("ApproveUserModelList");
        AllApprovalPeopleAdapter adapter = new AllApprovalPeopleAdapter(mContext, approvalPeopleBeanList);
        mgv_aaap.setAdapter(adapter);
    }
}
