/*
 * Drives the notices tab of the main screen through its paging, its edit mode for marking notices
 * read, and tapping a notice to open its web page. Each test logs in its own account, opens the
 * tab through noticesTab and waits for the first page of 10 rows. It then acts on the rows and
 * checks each row's unread dot and the tab's notice badge. The tests reopen the tab to check that
 * read marks persist on the server, and they fetch a notice page with OkHttp to check what the web
 * view is given.
 */
package com.example.dingdongoa.fragment;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.activity.WebViewActivity;
import com.example.dingdongoa.base.BaseParams;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: the notices tab, its paging, marking read and opening a notice's page. */
public class InformFragmentTest extends OaTestSupport {

    /**
     * Set by each noticesTab call; text reads its views, so text must not be called before the tab
     * is opened.
     */
    private MainActivity main;

    /** The notices tab of the account, with the unread count a push has left (all 12 unread). */
    private RecyclerView noticesTab() throws Exception {
        // Seeds the badge count before the main screen starts, so the badge reads 12 and each read
        // mark lowers it from there.
        BaseParams.noticeCount = 12;
        main = startMain();
        click(main, R.id.rl_am_inform);
        RecyclerView list = main.findViewById(R.id.rv_fi);
        // Waits both for the adapter to hold the first page of 10 and for more than two rows to be
        // laid out, since the tests read children 0 to 2 directly.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 2);
        return list;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Returns the visibility of the row's unread dot: VISIBLE while unread, GONE once read. The
     * row index is a laid-out child, not an adapter position, so it only works for rows on screen.
     */
    private static int dot(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.v_ii_isread).getVisibility();
    }

    @Test
    public void noticesPageAndPickedOnesAreMarkedReadLoweringTheBadge() throws Exception {
        login("13800000004");
        RecyclerView list = noticesTab();
        View refresh = main.findViewById(R.id.srl_fi);
        assertEquals("关于系统维护的公告", ((TextView) list.getChildAt(0).findViewById(R.id.tv_ii_title)).getText().toString());
        assertEquals("人力资源部", ((TextView) list.getChildAt(0).findViewById(R.id.tv_ii_name)).getText().toString());
        assertEquals(View.VISIBLE, dot(list, 0));
        assertEquals("12", text(R.id.tv_am_noticeCount));

        // Scrolling to the last loaded row and pulling with false loads the next page: the adapter
        // grows from 10 to 12, so the account has 12 notices.
        list.scrollToPosition(9);
        advance(1000);
        pull(refresh, false);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        advance(1000);
        // A second load-more at 12 rows finds no further page and only shows a toast.
        pull(refresh, false);
        assertEquals("已是最后一页", ShadowToast.getTextOfLatestToast());
        list.scrollToPosition(0);
        advance(1000);
        // Pulling with true refreshes from the top, and the list falls back to a single page of
        // 10.
        pull(refresh, true);
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        click(main, R.id.tv_fi_edit);
        assertEquals("取消", text(R.id.tv_fi_edit));
        // With no row selected, the read button only shows a toast and marks nothing.
        click(main, R.id.tv_fi_read);
        assertEquals("请选择通知", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        click(main, R.id.tv_fi_read);
        // Two rows marked read take the badge from 12 to 10; after that the edit button's text
        // switches back and the operation bar hides.
        waitFor(() -> "10".equals(text(R.id.tv_am_noticeCount)));
        assertEquals("编辑", text(R.id.tv_fi_edit));
        assertEquals(View.GONE, main.findViewById(R.id.ll_fi_operation).getVisibility());
        assertEquals(View.GONE, dot(list, 0));
        assertEquals(View.GONE, dot(list, 1));
        assertEquals(View.VISIBLE, dot(list, 2));

        // select all marks the 8 other loaded notices; the two older ones stay unread
        click(main, R.id.tv_fi_edit);
        click(main, R.id.cb_fi_all);
        click(main, R.id.tv_fi_read);
        // Select-all covers only the 10 loaded rows, 2 of them already read, so 8 more are marked
        // and the badge goes from 10 minus 8 to 2.
        waitFor(() -> "2".equals(text(R.id.tv_am_noticeCount)));
        assertEquals(View.GONE, dot(list, 2));

        // the server keeps it
        RecyclerView again = noticesTab();
        assertEquals(View.GONE, dot(again, 0));
        assertEquals(View.GONE, dot(again, 2));
    }

    @Test
    public void tappedNoticeOpensItsPageAndIsReadOnceLoaded() throws Exception {
        // login returns the access token, which the notice page URL carries.
        String token = login("13800000005");
        RecyclerView list = noticesTab();
        list.getChildAt(0).performClick();
        Intent open = nextStarted();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Inform", open.getStringExtra("webSource"));
        String url = open.getStringExtra("WebViewUrl");
        assertEquals("http://oa.admin.example/mobile/notice/h5?accessToken=" + token + "&id=12", url);
        // Starting the page alone does not mark the notice read; the dot is still shown.
        assertEquals(View.VISIBLE, dot(list, 0));

        WebViewActivity page = start(WebViewActivity.class, open);
        WebView web = page.findViewById(R.id.wv_awv);
        // The shadow's last loaded URL shows that the page screen loaded exactly the URL from the
        // intent.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // what the web view gets: the notice's page
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html.contains("关于系统维护的公告"));
        // The web view in the test runs no page, so the client's start and finish callbacks are
        // fired by hand; the read mark follows onPageFinished.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        waitFor(() -> dot(list, 0) == View.GONE);
        // Only the opened notice is marked, so the badge drops from 12 to 11 and the next row
        // stays unread.
        assertEquals("11", text(R.id.tv_am_noticeCount));
        assertEquals(View.VISIBLE, dot(list, 1));
    }
}
