package com.example.dingdongoa.activity.work.submit;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.adapter.AddPhotoAdapter;
import com.example.dingdongoa.view.imagepicker.ImageGridActivity;
import com.example.filepicker.FilePickerActivity;
import com.example.filepicker.PickerManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oaserver.OaServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: photos through the image grid and attachments through the file picker, uploaded one by one. */
public class PhotosAndFilesTest extends OaTestSupport {

    /** The device's images as MediaStore answers them: one row a path. */
    public static class Images extends ContentProvider {
        static final List<String> paths = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor rows = new MatrixCursor(projection);
            for (String path : paths) {
                rows.addRow(new Object[]{path, new File(path).getName(), 3, "image/png", 0});
            }
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void photosArePickedUpToNineUploadedOneByOneViewedAndRemoved() throws Exception {
        login("13800000001");
        AddProjectActivity form = start(AddProjectActivity.class);
        ViewGroup grid = form.findViewById(R.id.mgv_aap_photpView);
        ImageGridActivity picker = openImages(grid, 10);
        AdapterView<?> images = picker.findViewById(R.id.gv_aig);
        for (int i = 0; i < 10; i++) {
            images.performItemClick(null, i, i);
        }
        assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
        for (int i = 3; i < 9; i++) {
            images.performItemClick(null, i, i);
        }
        assertEquals("完成(3/9)", text(picker, R.id.tv_bt_right));
        confirm(form, picker);

        Dialog upload = ShadowDialog.getLatestDialog();
        waitFor(() -> !upload.isShowing());
        assertEquals("正在上传图片上传进度：3/3", text(upload, R.id.tv_duf_title) + text(upload, R.id.tv_duf_progress));
        List<String> urls = ((AddPhotoAdapter) ((AdapterView<?>) grid).getAdapter()).getPhotoUrls();
        assertEquals(3, urls.size());
        assertTrue(urls.get(2).startsWith("http://oa.admin.example/files/image/"));
        advance(100);
        assertEquals(4, grid.getChildCount());

        grid.getChildAt(1).performClick();
        assertEquals("2/3", onScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView()).trim());
        grid.getChildAt(0).findViewById(R.id.iv_iap_delect).performClick();
        advance(100);
        assertEquals(3, grid.getChildCount());
        assertEquals("完成(0/7)", text(openImages(grid, 1), R.id.tv_bt_right));
    }

    @Test
    public void failedUploadOffersCancelAndRetry() throws Exception {
        login("13800000001");
        AddContractActivity form = start(AddContractActivity.class);
        ViewGroup grid = form.findViewById(R.id.mgv_aac_photpView);
        server.stop();
        ImageGridActivity picker = openImages(grid, 2);
        ((AdapterView<?>) picker.findViewById(R.id.gv_aig)).performItemClick(null, 0, 0);
        confirm(form, picker);
        Dialog first = ShadowDialog.getLatestDialog();
        waitFor(() -> first.findViewById(R.id.bt_duf_continue).getVisibility() == View.VISIBLE);
        first.findViewById(R.id.bt_duf_cancel).performClick();
        assertFalse(first.isShowing());
        advance(100);
        assertEquals(1, grid.getChildCount());

        picker = openImages(grid, 2);
        ((AdapterView<?>) picker.findViewById(R.id.gv_aig)).performItemClick(null, 0, 0);
        ((AdapterView<?>) picker.findViewById(R.id.gv_aig)).performItemClick(null, 1, 1);
        confirm(form, picker);
        Dialog upload = ShadowDialog.getLatestDialog();
        View retry = upload.findViewById(R.id.bt_duf_continue);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("上传进度：0/2", text(upload, R.id.tv_duf_progress));
        server = OaServer.start();
        login("13800000001");
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        waitFor(() -> !upload.isShowing());
        assertEquals("上传进度：2/2", text(upload, R.id.tv_duf_progress));
        advance(100);
        assertEquals(3, grid.getChildCount());
    }

    @Test
    public void filesArePickedUploadedListedOpenedAndDeleted() throws Exception {
        login("13800000001");
        File storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        File quote = new File(file(storage, "报价单.pdf"));
        Files.write(quote.toPath(), new byte[2048]);
        file(storage, "说明.txt");
        AddContractActivity form = start(AddContractActivity.class);
        ViewGroup list = form.findViewById(R.id.mrv_aac_file);
        advance(100);
        list.getChildAt(0).findViewById(R.id.iv_iaf_addfile).performClick();
        Intent asked = nextStarted();
        assertEquals(10, asked.getIntExtra(FilePickerActivity.MAXCOUNT, 0));
        FilePickerActivity picker = start(FilePickerActivity.class, asked);
        AdapterView<?> files = picker.findViewById(R.id.lv_afp);
        files.performItemClick(null, 0, 0);
        files.performItemClick(null, 1, 1);
        assertEquals("确定(2/10)", text(picker, R.id.tv_bt_right));
        confirm(form, picker);
        assertTrue(PickerManager.getInstance().files.isEmpty());

        Dialog upload = ShadowDialog.getLatestDialog();
        waitFor(() -> !upload.isShowing());
        assertEquals("正在上传文件上传进度：2/2", text(upload, R.id.tv_duf_title) + text(upload, R.id.tv_duf_progress));
        advance(100);
        assertEquals("报价单.pdf\n2 KB\n查看\n删除\n说明.txt\n6 B\n查看\n删除\n", onScreen(list));
        list.getChildAt(0).findViewById(R.id.tv_iaf_look_file).performClick();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        Request get = new Request.Builder().url(view.getData().toString()).build();
        assertEquals(2048, new OkHttpClient().newCall(get).execute().body().bytes().length);

        list.getChildAt(0).findViewById(R.id.tv_iaf_delete_file).performClick();
        advance(100);
        assertEquals("说明.txt\n6 B\n查看\n删除\n", onScreen(list));
        list.getChildAt(1).findViewById(R.id.iv_iaf_addfile).performClick();
        assertEquals(9, nextStarted().getIntExtra(FilePickerActivity.MAXCOUNT, 0));
    }

    /** Puts this many images on the device, taps the grid's add cell and opens the picker it asks for. */
    private static ImageGridActivity openImages(ViewGroup grid, int count) throws Exception {
        Robolectric.setupContentProvider(Images.class, "media");
        Images.paths.clear();
        for (int i = 0; i < count; i++) {
            Images.paths.add(file(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".png"));
        }
        advance(100);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        return start(ImageGridActivity.class, nextStarted());
    }

    /** Confirms the picker's choice and hands its result to the form, as Android does. */
    private static void confirm(Activity form, Activity picker) {
        click(picker, R.id.tv_bt_right);
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String file(File dir, String name) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), "图片".getBytes("UTF-8"));
        return file.getPath();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
