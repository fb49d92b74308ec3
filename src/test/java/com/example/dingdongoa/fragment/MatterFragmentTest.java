package com.example.dingdongoa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.activity.work.details.AccountDetailsActivity;
import com.example.dingdongoa.activity.work.details.ContractDetailsActivity;
import com.example.dingdongoa.activity.work.details.ProjectDetailsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 6: the to-do tab shows, refreshes and reloads the open tasks; a row opens its detail screen. */
@Config(qualifiers = "h1600dp")
public class MatterFragmentTest extends OaTestSupport {

    static MainActivity todoTab(String account) throws Exception {
        login(account);
        MainActivity main = start(MainActivity.class);
        nextStarted(); // its permission request
        click(main, R.id.rl_am_matter);
        return main;
    }

    @Test
    public void tabShowsTheOpenTasksRefreshesAndReloads() throws Exception {
        MainActivity main = todoTab("13800000004");
        RecyclerView list = main.findViewById(R.id.rv_fm);
        View empty = main.findViewById(R.id.ll_fm_no_matter);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // 王五 agrees elsewhere, the contract waits for 赵六 now, and the push tells of it
        String processId = agreeElsewhere("13800000003", "监控平台运维服务合同");
        String body = new JSONObject().put("type", 1).put("content", processId).put("count", 1).toString();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION).putExtra("title", "")
                .putExtra("summary", "").putExtra("extraMap", new JSONObject().put("type", "4").put("body", body).toString()));
        waitFor(() -> main.findViewById(R.id.rl_fm_newMessage).getVisibility() == View.VISIBLE);
        click(main, R.id.tv_fm_refish);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_fm_newMessage).getVisibility());
        assertTrue(onScreen(list).contains("监控平台运维服务合同\n"));
        assertTrue(onScreen(list).contains("80000.00\n"));

        agreeElsewhere("13800000004", "监控平台运维服务合同");
        pull(main.findViewById(R.id.srl_fm), true);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void rowOpensTheDetailScreenOfItsKindWithTheTask() throws Exception {
        MainActivity main = todoTab("13800000001");
        RecyclerView list = main.findViewById(R.id.rv_fm);
        waitFor(() -> list.getChildCount() == 3);
        Object[][] rows = {{"智慧园区二期", ProjectDetailsActivity.class, "projectCode", "项目名称：智慧园区二期"},
                {"园区安防设备销售合同", ContractDetailsActivity.class, "contractCode", "合同名称：园区安防设备销售合同"},
                {"赵六的报销申请", AccountDetailsActivity.class, "paymentCode", "收款人：赵六"}};
        for (Object[] r : rows) {
            rowShowing(list, (String) r[0]).findViewById(R.id.rl_im).performClick();
            Intent intent = waitForStarted();
            assertEquals(((Class<?>) r[1]).getName(), intent.getComponent().getClassName());
            assertTrue(intent.hasExtra((String) r[2]) && intent.hasExtra("processId") && intent.hasExtra("taskId"));
            Activity details = start((Class<? extends Activity>) r[1], intent);
            waitFor(() -> onScreen(details.getWindow().getDecorView()).contains((String) r[3]));
            assertTrue(onScreen(details.getWindow().getDecorView()).endsWith("拒绝\n同意\n"));
        }
    }
}
