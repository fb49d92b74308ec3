/*
 * Runs Robolectric UI tests of the attendance clock page. Each test logs in an account, sets the
 * server clock, grants the location permissions and pushes a GPS fix through the shadow
 * LocationManager. It then opens the page and drives its clock rows, dialogs and field-clock
 * screens. Every controller it builds goes into screens, so the @After method tears them all down.
 * page keeps the clock page so that tests can pause it while a field screen is in front and resume
 * it to see it reload. Row lookups advance the scheduler first, so the RecyclerView has laid its
 * children out before they are read.
 */
package com.example.dingdongoa.activity.sign;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.location.AMapLocation;
import com.example.dingdongoa.OaTestSupport;
import com.example.dingdongoa.R;
import com.example.dingdongoa.activity.MainActivity;
import com.example.dingdongoa.fragment.WorkFragment;
import com.example.dingdongoa.view.dialog.IsLeaveEarlySignDialog;
import com.example.dingdongoa.view.dialog.LoadingDialog;
import com.example.dingdongoa.view.dialog.NoUpdateSignDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: the attendance clock page, clocks in range, on WiFi and in the field, early clock-outs, updates, other dates and the statistics tab. */
@Config(qualifiers = "h1200dp")
public class AttendanceTest extends OaTestSupport {

    /**
     * The tests open the page at the office point to get an ordinary in-range clock row, and at
     * the away point to get a field clock row that shows the outside marker.
     */
    private static final double OFFICE_LAT = 39.908823, OFFICE_LNG = 116.39747, AWAY_LAT = 39.95, AWAY_LNG = 116.45;

    /**
     * Holds every controller made by screen or beforeAFix, in creation order, so that closeScreens
     * can end each one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * The clock page from the latest open(Intent); the field tests pause it while their own screen
     * runs and resume it afterwards.
     */
    private ActivityController<AttendanceActivity> page;

    @After
    public void closeScreens() {
        // Each activity was resumed when it was built, so it must go through pause and stop before
        // destroy.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    private <T extends Activity> ActivityController<T> screen(Class<T> cls, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible in one call.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen;
    }

    /** Starts a field clock screen that has had no fix yet, whose clock button then refuses, and shows it. */
    private <T extends Activity> ActivityController<T> beforeAFix(Class<T> cls, Intent intent, int sign) {
        // The screen is built without visible(), so the button can be tapped before any fix has
        // arrived; visible() is applied only after the refusal toast is checked.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).create().start().resume();
        screens.add(screen);
        screen.get().findViewById(sign).performClick();
        assertEquals("正在定位，请稍后", ShadowToast.getTextOfLatestToast());
        return screen.visible();
    }

    private static long at(String time) {
        // The space is turned into ISO's T so that LocalDateTime can parse the text. The local
        // time is then read in the JVM's default zone, which gives the epoch milliseconds that the
        // test server is set to.
        return LocalDateTime.parse(time.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The device's next GPS fix; with no Geocoder the address is the coordinates. */
    private static String fix(double lat, double lng) {
        // This GPS fix is handed to the shadow LocationManager, so the app's location listeners
        // receive it as the device's next position.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // An accuracy of 10 m keeps the fix precise.
        location.setAccuracy(10);
        // The fix is stamped with the current time.
        location.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // The returned text is the address a row is expected to show: each coordinate is given to
        // six decimals, so 39.95 becomes 39.950000, and the two are joined by a comma.
        return String.format(Locale.US, "%.6f,%.6f", lat, lng);
    }

    /** The access point the device is connected to, as the WiFi service reports it. */
    private static void wifi(String bssid) {
        // Only the BSSID is set on the WifiInfo. The shadow WifiManager then reports it as the
        // current connection, so the page can match it against an access point.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /**
     * This must run before any screen starts, so the page sees the logged-in account, the chosen
     * server time and the location permissions already granted.
     */
    private void prepare(String account, String time) throws Exception {
        login(account);
        server.setNow(at(time));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Opens the clock page as the work tab does, at that server time with the device at that place. */
    private AttendanceActivity open(String account, String time, double lat, double lng) throws Exception {
        prepare(account, time);
        // The fix is sent before the page is built, so its first location request gets this point.
        fix(lat, lng);
        // The isSign extra is true here. The statistics test shows that a page opened with false
        // finishes at once.
        return open(new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class).putExtra("isSign", true));
    }

    private AttendanceActivity open(Intent intent) throws Exception {
        page = screen(AttendanceActivity.class, intent);
        AttendanceActivity activity = page.get();
        // A non-empty user name shows that the page's first load has finished; only then does
        // located() wait for the location.
        waitFor(() -> text(activity, R.id.tv_asm_userName).length() > 0);
        located();
        return activity;
    }

    /** Lets the next location report arrive and the loading close. */
    private static void located() throws Exception {
        // Two seconds let the next location report arrive. Dismissed dialogs stay in
        // getShownDialogs(), so the wait also checks isShowing and holds only while a
        // LoadingDialog is still on screen.
        advance(2000);
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static boolean visible(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static View row(AttendanceActivity activity, int position) {
        // Advancing 20 ms lets a pending reload lay the list out first. getChildAt returns null
        // when no child exists at that position.
        advance(20);
        return ((RecyclerView) activity.findViewById(R.id.rv_asm_sign)).getChildAt(position);
    }

    /** The row once it shows what the check expects (after the page's reload). */
    private static View rowWhen(AttendanceActivity activity, int position, Predicate<View> check) throws Exception {
        // The null check comes before the predicate, so a row that has not been laid out yet just
        // keeps the wait going. Each call to row also advances the clock.
        waitFor(() -> row(activity, position) != null && check.test(row(activity, position)));
        return row(activity, position);
    }

    private static void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void clickAndWait(View row, int id, String message) throws Exception {
        // The wait stops only when the latest toast equals the message, so an earlier toast cannot
        // satisfy it.
        row.findViewById(id).performClick();
        toast(message);
    }

    @Test
    public void workTabOpensTheDayAndClocksInInsideAPlace() throws Exception {
        prepare("13800000001", "2025-06-02 08:30");
        MainActivity main = start(MainActivity.class);
        // The work tab shows the clock entry only after its own data has loaded, so the test waits
        // for it before tapping it.
        waitFor(() -> main.findViewById(R.id.tv_fw_sign).getVisibility() == View.VISIBLE);
        click(main, R.id.tv_fw_sign);
        // The fix is sent after the tap but before the started page is built from nextStarted(),
        // so the page sees the office point.
        String here = fix(OFFICE_LAT, OFFICE_LNG);
        AttendanceActivity activity = open(nextStarted());
        assertEquals("张三", text(activity, R.id.tv_asm_userName));
        assertEquals("13800000001", text(activity, R.id.tv_asm_userAccount));
        assertEquals("2025-06-02", text(activity, R.id.tv_bt_right));
        Intent shift = null;
        // The loop keeps the last broadcast whose action is the WorkFragment class name. If no
        // such broadcast was sent, shift stays null and the assertions below throw.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            shift = WorkFragment.class.getName().equals(sent.getAction()) ? sent : shift;
        }
        assertEquals("WorkFragment_UpdateSign", shift.getStringExtra("Token"));
        assertEquals("09:00", shift.getStringExtra("onWorkTime"));
        assertEquals("18:00", shift.getStringExtra("offWorkTime"));

        // The supplement list is read without a wait, because open() has already waited for the
        // page to load.
        View overtime = ((RecyclerView) activity.findViewById(R.id.rv_asm_sign_supplement)).getChildAt(0);
        assertEquals("加班(3小时)", text(overtime, R.id.tv_iss_title));
        assertEquals("2025-06-02 18:30~2025-06-02 21:30", text(overtime, R.id.tv_iss_value));
        // The entry's click toast gives its kind, which is checked against the overtime entry.
        overtime.findViewById(R.id.ll_iss_main).performClick();
        assertEquals("加班", ShadowToast.getTextOfLatestToast());

        View in = row(activity, 0);
        assertEquals("上班时间：09:00", text(in, R.id.tv_isms_workTime));
        assertEquals("上班打卡", text(in, R.id.tv_isms_signName));
        assertEquals(here, text(in, R.id.tv_isms_address));
        assertFalse(visible(in, R.id.tv_isms_noOutside));
        assertEquals("下班时间：18:00", text(row(activity, 1), R.id.tv_isms_workTime));

        // The clock-in tap must give the success toast before the row is checked for its clock
        // time.
        clickAndWait(in, R.id.ll_isms_sign, "上班打卡成功");
        in = rowWhen(activity, 0, v -> visible(v, R.id.tv_isms_signTime));
        // Only the minute's first digit is checked, because the recorded time comes from the
        // scheduler after the wait.
        assertTrue(text(in, R.id.tv_isms_signTime).startsWith("打卡时间：08:3"));
        assertEquals(here, text(in, R.id.tv_isms_address));
        assertFalse(visible(in, R.id.tv_isms_signType1));
        // Once the clock-in is recorded, the clock-out row shows its clock control.
        assertTrue(visible(row(activity, 1), R.id.ll_isms_signMain));
    }

    @Test
    public void repositionOnTheWifiRedrawsAndClocksOnIt() throws Exception {
        // Starting away from the office gives a field clock row with the outside marker.
        AttendanceActivity activity = open("13800000002", "2025-06-02 08:40", AWAY_LAT, AWAY_LNG);
        View in = row(activity, 0);
        assertEquals("外勤打卡", text(in, R.id.tv_isms_signName));
        assertTrue(visible(in, R.id.tv_isms_noOutside));

        // The WiFi is set before the reposition tap, so the new location round sees the access
        // point and the row turns into an in-range clock.
        wifi("aa:bb:cc:dd:ee:01");
        in.findViewById(R.id.tv_isms_reposition).performClick();
        // Each reposition brings up the loading again, so the test waits for it to close.
        located();
        in = row(activity, 0);
        assertEquals("上班打卡", text(in, R.id.tv_isms_signName));
        assertEquals("已进入WIFI考勤范围：DingDong-Office", text(in, R.id.tv_isms_wifiAddress));
        // A WiFi clock row hides the address line and shows the access point's name instead.
        assertFalse(visible(in, R.id.ll_isms_address));

        clickAndWait(in, R.id.ll_isms_sign, "上班打卡成功");
        in = rowWhen(activity, 0, v -> visible(v, R.id.tv_isms_signTime));
        assertEquals("您使用WIFI打卡：DingDong-Office", text(in, R.id.tv_isms_address));
        assertFalse(visible(in, R.id.tv_isms_field));
    }

    @Test
    public void earlyClockOutAsksForAReasonAndCloseSendsNothing() throws Exception {
        AttendanceActivity activity = open("13800000003", "2025-06-02 15:00", OFFICE_LAT, OFFICE_LNG);
        // At 15:00 the clock-in row shows the missed-clock marker and the clock-out row offers an
        // early clock-out.
        assertTrue(visible(row(activity, 0), R.id.tv_isms_noSign));
        View out = row(activity, 1);
        assertEquals("早退打卡", text(out, R.id.tv_isms_signName));

        // An early clock-out first opens the reason dialog, which shows the current server time.
        out.findViewById(R.id.ll_isms_sign).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof IsLeaveEarlySignDialog);
        assertEquals("15:00", text(dialog.getWindow().getDecorView(), R.id.tv_diles_time));
        dialog.findViewById(R.id.tv_diles_close).performClick();
        assertFalse(dialog.isShowing());
        // After a second with no toast at all, closing the dialog has sent no clock.
        advance(1000);
        assertEquals(0, ShadowToast.shownToastCount());

        // A second tap opens a new dialog, which ShadowDialog.getLatestDialog() now returns.
        out.findViewById(R.id.ll_isms_sign).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etv_diles_why)).setText("去医院");
        // Confirming with a reason gives the early-leave success toast and closes the dialog.
        clickAndWait(dialog.getWindow().getDecorView(), R.id.tv_diles_toSign, "下班打卡成功，您已早退");
        assertFalse(dialog.isShowing());
        out = rowWhen(activity, 1, v -> visible(v, R.id.tv_isms_signTime));
        assertEquals("早退", text(out, R.id.tv_isms_signType1));
        assertTrue(text(out, R.id.tv_isms_signTime).startsWith("打卡时间：15:0"));
        // A recorded clock-out offers an update in place of a clock.
        assertEquals("更新打卡", text(out, R.id.tv_isms_card));
    }

    @Test
    public void fieldClockByPositionRecordsAnOutsideClock() throws Exception {
        AttendanceActivity activity = open("13800000004", "2025-06-02 08:40", AWAY_LAT, AWAY_LNG);
        // An away clock opens the field positioning screen, with type 1 for a clock-in.
        row(activity, 0).findViewById(R.id.ll_isms_sign).performClick();
        Intent intent = nextStarted();
        assertEquals(FieldClockPositioningActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        // Pausing the page copies the app going behind the new screen, so its later resume can
        // reload.
        page.pause();

        ActivityController<FieldClockPositioningActivity> screen = beforeAFix(FieldClockPositioningActivity.class, intent, R.id.tv_afcp_sign);
        FieldClockPositioningActivity field = screen.get();
        // back on the screen, a first fix without an address keeps the loading until one at the spot brings it
        screen.pause().resume();
        // Two fixes at the same point are fed straight to the screen's listener. The first has no
        // address and the second carries the coordinate text.
        Location spot = new Location(LocationManager.GPS_PROVIDER);
        spot.setLatitude(AWAY_LAT);
        spot.setLongitude(AWAY_LNG);
        field.onLocationChanged(new AMapLocation(spot));
        AMapLocation named = new AMapLocation(spot);
        named.setAddress(String.format(Locale.US, "%.6f,%.6f", AWAY_LAT, AWAY_LNG));
        field.onLocationChanged(named);
        // Once the named fix has arrived, no loading dialog may still be showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof LoadingDialog && dialog.isShowing());
        }
        located();
        assertEquals("外勤", text(field, R.id.tv_afcp_type));
        assertEquals(String.format(Locale.US, "%.6f,%.6f", AWAY_LAT, AWAY_LNG), text(field, R.id.tv_afcp_address));
        assertTrue(text(field, R.id.tv_afcp_sign).endsWith(" 外勤打卡"));
        MapView map = field.findViewById(R.id.mv_afcp);
        // The map must show a single marker for the fix.
        waitFor(() -> map.getMap().getMapScreenMarkers().size() == 1);

        ((EditText) field.findViewById(R.id.etv_afcp_reason)).setText("拜访客户");
        // The clock goes through only with a reason filled in, and the screen finishes after the
        // success toast.
        click(field, R.id.tv_afcp_sign);
        toast("上班外勤打卡成功");
        assertTrue(field.isFinishing());

        // The resume makes the clock page reload, so its first row shows the field clock with its
        // coordinate address.
        page.resume();
        View in = rowWhen(activity, 0, v -> visible(v, R.id.tv_isms_signTime));
        assertTrue(visible(in, R.id.tv_isms_field));
        assertEquals(String.format(Locale.US, "%.6f,%.6f", AWAY_LAT, AWAY_LNG), text(in, R.id.tv_isms_address));
    }

    @Test
    public void fieldClockByWifiOpensTheSettingsAndClocksOnTheWifi() throws Exception {
        AttendanceActivity activity = open("13800000006", "2025-06-02 08:40", AWAY_LAT, AWAY_LNG);
        // With a WiFi range set up for this account, an away clock opens the WiFi field screen
        // instead of the positioning one.
        row(activity, 0).findViewById(R.id.ll_isms_sign).performClick();
        Intent intent = nextStarted();
        assertEquals(FieldClockWifiActivity.class.getName(), intent.getComponent().getClassName());
        page.pause();

        ActivityController<FieldClockWifiActivity> screen = beforeAFix(FieldClockWifiActivity.class, intent, R.id.tv_afcw_sign);
        FieldClockWifiActivity field = screen.get();
        located();
        assertEquals("DingDong-Market", text(field, R.id.tv_afcw_wifiName));
        assertEquals("外勤", text(field, R.id.tv_afcw_type));
        // When no matching WiFi is connected, tapping that entry starts the system WiFi settings.
        click(field, R.id.ll_afcw_nolinkwifi);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, nextStarted().getAction());

        // Joining another access point and resuming the screen makes it check again. The type then
        // changes from field to normal and the entry is hidden.
        wifi("aa:bb:cc:dd:ee:03");
        screen.pause().resume();
        located();
        assertEquals("正常", text(field, R.id.tv_afcw_type));
        assertEquals("您已进入WIFI考勤范围：DingDong-Market-5G", text(field, R.id.tv_afcw_address));
        assertFalse(field.findViewById(R.id.ll_afcw_nolinkwifi).isShown());
        click(field, R.id.tv_afcw_sign);
        toast("上班打卡成功");
        assertTrue(field.isFinishing());

        page.resume();
        View in = rowWhen(activity, 0, v -> visible(v, R.id.tv_isms_signTime));
        assertEquals("您使用WIFI打卡：DingDong-Market-5G", text(in, R.id.tv_isms_address));
        assertFalse(visible(in, R.id.tv_isms_field));
    }

    @Test
    public void updateClockOutReplacesItInRangeAndOutOfRangeShowsTheAddress() throws Exception {
        // At 20:00, after a clock-out at 18:06 that was marked as a field clock, updating in range
        // replaces it with a current, non-field clock.
        AttendanceActivity activity = open("13800000001", "2025-05-30 20:00", OFFICE_LAT, OFFICE_LNG);
        View out = row(activity, 1);
        assertTrue(text(out, R.id.tv_isms_signTime).startsWith("打卡时间：18:06"));
        assertTrue(visible(out, R.id.tv_isms_field));

        clickAndWait(out, R.id.ll_isms_card, "更新打卡成功");
        out = rowWhen(activity, 1, v -> text(v, R.id.tv_isms_signTime).startsWith("打卡时间：20:0"));
        assertFalse(visible(out, R.id.tv_isms_field));

        // A fix away from the office followed by a located() wait makes the next update fall out
        // of range.
        String away = fix(AWAY_LAT, AWAY_LNG);
        located();
        row(activity, 1).findViewById(R.id.ll_isms_card).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Out of range, the update opens a dialog that shows the current address, and its close
        // button dismisses it.
        assertTrue(dialog instanceof NoUpdateSignDialog);
        assertEquals(away, text(dialog.getWindow().getDecorView(), R.id.tv_dcus_address));
        dialog.findViewById(R.id.tv_dcus_close).performClick();
        assertFalse(dialog.isShowing());
    }

    private static void pick(AttendanceActivity activity, int year, int month, int day) throws Exception {
        // The tap on the header date opens a DatePickerDialog.
        click(activity, R.id.tv_bt_right);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker counts months from zero, so month 5 is set as 4.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The header shows the date zero-padded, so pick(…, 5, 29) waits for "2025-05-29".
        String date = String.format(Locale.US, "%d-%02d-%02d", year, month, day);
        waitFor(() -> date.equals(text(activity, R.id.tv_bt_right)));
    }

    @Test
    public void otherDatesShowTheirClocksAndFutureAndRestDaysShowHints() throws Exception {
        AttendanceActivity activity = open("13800000001", "2025-06-02 10:00", OFFICE_LAT, OFFICE_LNG);
        pick(activity, 2025, 5, 29);
        // Waiting for the clock-out row's time ensures that the reload for the picked day has
        // finished.
        rowWhen(activity, 1, v -> visible(v, R.id.tv_isms_signTime));
        assertEquals("打卡时间：09:12", text(row(activity, 0), R.id.tv_isms_signTime));
        assertEquals("迟到", text(row(activity, 0), R.id.tv_isms_signType1));
        assertEquals("打卡时间：17:40", text(row(activity, 1), R.id.tv_isms_signTime));
        assertEquals("早退", text(row(activity, 1), R.id.tv_isms_signType1));
        // A past day's clock-out row offers no update.
        assertFalse(visible(row(activity, 1), R.id.ll_isms_card));

        pick(activity, 2025, 6, 4);
        // A future day shows its hint and hides the clock rows.
        waitFor(() -> "时间还没到，现在不能打未来的卡哦！".equals(text(activity, R.id.tv_asm_noMassage)));
        assertFalse(activity.findViewById(R.id.ll_asm_sign_view).isShown());

        pick(activity, 2025, 6, 7);
        // A day with no shift shows the rest hint together with its own view.
        waitFor(() -> "今天没有安排班次，休息一下吧！".equals(text(activity, R.id.tv_asm_noMassage)));
        assertTrue(activity.findViewById(R.id.ll_asm_noClickTimeIn).isShown());
    }

    @Test
    public void signButtonFollowsTheWindowAndTheLateLine() throws Exception {
        // At 05:00 the time is before the shown window, so the row cannot clock.
        AttendanceActivity activity = open("13800000005", "2025-06-02 05:00", OFFICE_LAT, OFFICE_LNG);
        View in = row(activity, 0);
        assertEquals("无法打卡", text(in, R.id.tv_isms_signName));
        assertEquals("打卡时间为:06:00~12:00", text(in, R.id.tv_isms_workTimes));
        assertTrue(activity.findViewById(R.id.ll_asm_sign_view).isShown());
        in.findViewById(R.id.ll_isms_sign).performClick();
        // The real sleep and the one-second advance give a stray request time to answer. Zero
        // toasts then show that the tap did nothing.
        Thread.sleep(300);
        advance(1000);
        assertEquals(0, ShadowToast.shownToastCount());

        // Moving the server past the late line and pausing then resuming the page makes it reload.
        // The row then offers a late clock.
        server.setNow(at("2025-06-02 09:30"));
        page.pause().resume();
        in = rowWhen(activity, 0, v -> "迟到打卡".equals(text(v, R.id.tv_isms_signName)));
        clickAndWait(in, R.id.ll_isms_sign, "上班打卡成功，您已迟到");
        assertEquals("迟到", text(rowWhen(activity, 0, v -> visible(v, R.id.tv_isms_signTime)), R.id.tv_isms_signType1));
    }

    @Test
    public void leaveRowsShowLeaveAndMarkTheDaysRows() throws Exception {
        // On this account's day a leave entry sits in the supplement list, and only the clock-in
        // row is marked as leave.
        AttendanceActivity activity = open("13800000001", "2025-06-03 13:00", OFFICE_LAT, OFFICE_LNG);
        View leave = ((RecyclerView) activity.findViewById(R.id.rv_asm_sign_supplement)).getChildAt(0);
        assertEquals("事假(3小时)", text(leave, R.id.tv_iss_title));
        leave.findViewById(R.id.ll_iss_main).performClick();
        assertEquals("请假", ShadowToast.getTextOfLatestToast());
        View in = row(activity, 0);
        assertTrue(visible(in, R.id.tv_isms_leave));
        assertTrue(visible(in, R.id.tv_isms_noSign));
        assertFalse(visible(row(activity, 1), R.id.tv_isms_leave));
    }

    @Test
    public void statisticsTabIsNotOpenAndItsFunctionCloses() throws Exception {
        AttendanceActivity activity = open("13800000007", "2025-06-02 10:00", OFFICE_LAT, OFFICE_LNG);
        // The statistics tab only toasts and switches the title bar, hiding the date.
        click(activity, R.id.ll_aa_statistical);
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
        assertEquals("考勤统计", text(activity, R.id.tv_bt_title));
        assertFalse(activity.findViewById(R.id.tv_bt_right).isShown());
        click(activity, R.id.ll_aa_sign);
        assertEquals("考勤打卡", text(activity, R.id.tv_bt_title));
        assertTrue(activity.findViewById(R.id.tv_bt_right).isShown());

        // Resetting the toasts means the check below can only see a toast from the new page.
        ShadowToast.reset();
        // An isSign value of false makes the page finish during setup and show the same toast.
        AttendanceActivity statistics = screen(AttendanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class).putExtra("isSign", false)).get();
        assertTrue(statistics.isFinishing());
        assertEquals("该功能暂未开放", ShadowToast.getTextOfLatestToast());
    }
}
