/*
 * Covers the My tab of the main screen: the profile it shows, the share dialog, changing the
 * display name and uploading a new avatar. myTab builds the main screen through a controller and
 * waits until both the name and a loaded avatar show. Tests can then pause, stop, restart and
 * resume the screen to check that it shows changes on return. The avatar test writes a real PNG to
 * external storage, offers it as the device's only picture and picks it through the image grid. It
 * then downloads the uploaded avatar and compares its bytes with the file.
 */
package com.example.dingdongoa.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.activity.personal.ModeHeadActivity;
import com.example.dingdongoa.activity.personal.ModeUserNameActivity;
import com.example.dingdongoa.view.imagepicker.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: the My tab and the name and avatar changes it opens. */
public class MyFragmentTest extends OaTestSupport {

    /** Starts the main screen of a logged-in user and opens the My tab until it shows the profile. */
    private static ActivityController<MainActivity> myTab(String account) throws Exception {
        login(account);
        // The controller, not the activity, is returned so tests can drive the main screen's
        // lifecycle around the screens it opens.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.ll_am_my);
        // picture returns null for the placeholder, so this waits for a downloaded avatar, not
        // just any drawable.
        waitFor(() -> text(main.get(), R.id.tv_fm_name).length() > 0 && picture(main.get(), R.id.iv_fm_head) != null);
        return main;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The loaded picture the view shows, or null while it shows none or the placeholder. */
    private static Bitmap picture(Activity screen, int id) {
        Drawable d = ((ImageView) screen.findViewById(id)).getDrawable();
        // A BitmapDrawable made from a resource reports a positive resource id and counts as the
        // placeholder; one reporting zero or less was built from a loaded bitmap.
        return d instanceof BitmapDrawable && shadowOf(d).getCreatedFromResId() <= 0 ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private static int centre(Bitmap b) {
        // Reads the middle pixel's colour, or 0 when there is no picture; 0 never equals the
        // opaque colour the test waits for.
        return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void myTabShowsTheProfileAvatarAndVersion() throws Exception {
        MainActivity main = myTab("13800000001").get();
        assertEquals("张三", text(main, R.id.tv_fm_name));
        assertEquals("13800000001", text(main, R.id.tv_fm_userName));
        assertEquals("叮咚科技有限公司 研发部", text(main, R.id.tv_fm_dp));
        assertEquals("版本：1.0.0", text(main, R.id.tv_fm_version));
    }

    @Test
    public void shareListsTheFivePlatformsAndReportsThePick() throws Exception {
        MainActivity main = myTab("13800000001").get();
        click(main, R.id.ll_fm_share_ontent);
        ShadowAlertDialog share = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(5, share.getItems().length);
        // The fourth of the five items is picked, and the pick is expected to end in the success
        // toast.
        share.clickOnItem(3);
        // Idling the main looper runs the posted work that shows the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewNameIsKeptAndShownOnReturn() throws Exception {
        ActivityController<MainActivity> main = myTab("13800000002");
        ModeUserNameActivity screen = clickToStart(main.get(), R.id.ll_fm_userInfo, ModeUserNameActivity.class);
        // The main screen is paused and stopped, as it would be when covered, so restart and
        // resume later reproduce coming back to it.
        main.pause().stop();
        click(screen, R.id.bt_amun_mode);
        // With the field empty, submitting only shows a toast.
        assertEquals("请输入新名称", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etv_amun_newName)).setText(" 李思 ");
        // The name is typed with spaces around it, yet the tab is expected to show 李思, so the
        // spaces do not survive.
        click(screen, R.id.bt_amun_mode);
        waitFor(screen::isFinishing);
        assertEquals("姓名修改成功", ShadowToast.getTextOfLatestToast());
        main.restart().resume();
        waitFor(() -> text(main.get(), R.id.tv_fm_name).equals("李思"));
    }

    @Test
    public void aPickedAvatarIsUploadedAndShownOnReturn() throws Exception {
        // The PNG is 40 by 30 and all black, since a new TYPE_INT_RGB image starts with every
        // pixel zero.
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/head.png");
        picture.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The file is the only device picture, so it becomes position 0 in the image grid later.
        devicePictures(Collections.singletonList(picture.getAbsolutePath()));

        ActivityController<MainActivity> main = myTab("13800000003");
        Bitmap before = picture(main.get(), R.id.iv_fm_head);
        ModeHeadActivity head = clickToStart(main.get(), R.id.iv_fm_head, ModeHeadActivity.class);
        main.pause().stop();
        // Waits until the edit screen shows the current avatar, whose centre pixel is 0xFF50B83C.
        waitFor(() -> centre(picture(head, R.id.iv_amh_head)) == 0xFF50B83C);
        click(head, R.id.bt_amh_submit);
        // Submitting without a new pick only shows a toast.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());

        click(head, R.id.iv_amh_head);
        // Tapping the avatar starts the image grid for a result; the test starts the grid itself
        // from that intent and feeds its result back to the edit screen.
        ShadowActivity.IntentForResult pick = shadowOf(head).getNextStartedActivityForResult();
        ImageGridActivity grid = start(ImageGridActivity.class, pick.intent);
        GridView images = grid.findViewById(R.id.gv_aig);
        images.performItemClick(images.getAdapter().getView(0, null, images), 0, 0);
        // A single item click finishes the grid at once.
        assertTrue(grid.isFinishing());
        shadowOf(head).receiveResult(pick.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // The preview now holds the picked image; its black centre reads 0xFF000000, which differs
        // from the old avatar's colour.
        waitFor(() -> picture(head, R.id.iv_amh_head) != null && centre(picture(head, R.id.iv_amh_head)) != 0xFF50B83C);

        click(head, R.id.bt_amh_submit);
        waitFor(head::isFinishing);
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        main.restart().resume();
        // The bitmap is compared by reference with the one shown before, so a different bitmap
        // must be shown after returning.
        waitFor(() -> picture(main.get(), R.id.iv_fm_head) != null && picture(main.get(), R.id.iv_fm_head) != before);
        click(main.get(), R.id.iv_fm_head);
        // Tapping the avatar on the tab starts a screen whose HeadUrl extra is the avatar's
        // address.
        String url = nextStarted().getStringExtra("HeadUrl");
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        // The server returns the exact bytes of the PNG written earlier, so the upload sent the
        // file unchanged.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), served);
    }
}
