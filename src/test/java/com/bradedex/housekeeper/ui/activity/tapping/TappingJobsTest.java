package com.bradedex.housekeeper.ui.activity.tapping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.click;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.clickText;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.column;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.count;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.laidOut;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Slag-removal booking: the request with house and time slot, my bookings with cancel, the pending
 * bookings by day and half with completion, against the server stand-in (PeopleEndpoints). The
 * request screen's opener is the decoration menu 2-8-7; the tests start it.
 */
@RunWith(RobolectricTestRunner.class)
public class TappingJobsTest extends AppTestSupport {

    private Context context;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        UserInfo info = new UserInfo();
        info.setUserId("10001");
        info.setName("王管家");
        info.setMobile("13900000001");
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
    }

    private static String day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /** Books a slot as the request screen does (form post to the building server). */
    private static void book(String houseId, String houseNo, String visitDate, String amPm, String remark) throws Exception {
        String form = "projectId=P001&projectName=" + URLEncoder.encode("金桂园", "UTF-8") + "&houseId=" + houseId
                + "&houseNo=" + URLEncoder.encode(houseNo, "UTF-8") + "&userName=" + URLEncoder.encode("王芳", "UTF-8")
                + "&phone=13800000003&createUserName=" + URLEncoder.encode("王管家", "UTF-8") + "&remark=" + URLEncoder.encode(remark, "UTF-8")
                + "&visitDate=" + visitDate + "&amPm=" + amPm + "&start=" + ("am".equals(amPm) ? "08:00" : "14:00")
                + "&end=" + ("am".equals(amPm) ? "12:00" : "18:00");
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(SERVER) + "building/app/tapping/save").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"errcode\":1"));
    }

    private static List<JsonObject> bookings(String remark) {
        return server.store().find("people_tapping", b -> remark.equals(b.get("remark").getAsString()));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aRequestWithHouseOwnerAndAfternoonSlotIsBooked() {
        TappingRequestActivity request = Robolectric.buildActivity(TappingRequestActivity.class).setup().get();
        assertEquals("金桂园", text(request, R.id.tv_projectName));
        click(request.findViewById(R.id.tv_submit));
        assertEquals("请选择房屋", ShadowToast.getTextOfLatestToast());

        click(request.findViewById(R.id.layout_house));
        SelectHouseActivity houses = startNext(request, SelectHouseActivity.class);
        waitFor(() -> count(houses, R.id.recycler_view) == 12);
        assertTrue(clickText(laidOut(houses.findViewById(R.id.recycler_view)), "1栋101"));
        org.robolectric.Shadows.shadowOf(request).receiveResult(new Intent(request, SelectHouseActivity.class),
                Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(houses).getResultIntent());
        waitFor(() -> text(request, R.id.edit_name).length() > 0);
        assertEquals("李娜", text(request, R.id.edit_name));
        assertEquals("13800000002", text(request, R.id.edit_phone));

        click(request.findViewById(R.id.layout_date));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pm) != null);
        Dialog slots = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) slots.findViewById(R.id.tv_pm)).getText().toString().contains("14:00～18:00"));
        click(slots.findViewById(R.id.tv_pm));
        click(slots.findViewById(R.id.tv_confirm));
        assertEquals(day(0) + " 14:00～18:00", text(request, R.id.tv_date));
        ((EditText) request.findViewById(R.id.edit_message)).setText("装修垃圾两袋");
        click(request.findViewById(R.id.tv_submit));
        waitFor(() -> bookings("装修垃圾两袋").size() == 1);

        JsonObject booked = bookings("装修垃圾两袋").get(0);
        assertEquals("P001-B1-101", booked.get("houseId").getAsString());
        assertEquals("pm", booked.get("amPm").getAsString());
        assertEquals(day(0), booked.get("visitDay").getAsString());
        assertEquals("待处理", booked.get("status").getAsString());
        waitFor(() -> ShadowDialog.getLatestDialog() != slots && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(request.isFinishing());
    }

    @Test
    public void myBookingIsCancelledOnlyWithAReason() throws Exception {
        book("P001-B2-101", "2栋101", day(1), "am", "旧家具");
        TappingRequestActivity request = Robolectric.buildActivity(TappingRequestActivity.class).setup().get();
        click(request.findViewById(R.id.button_forward));
        TappingHistoryActivity history = startNext(request, TappingHistoryActivity.class);
        waitFor(() -> column(history.findViewById(R.id.recyclerView), R.id.tv_note).contains("旧家具"));
        RecyclerView rows = laidOut(history.findViewById(R.id.recyclerView));
        assertEquals("旧家具", column(rows, R.id.tv_note).get(0));
        click(rows.getChildAt(0));
        TappingDetailActivity detail = startNext(history, TappingDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_status).length() > 0);
        assertEquals("待处理", text(detail, R.id.tv_status));
        assertEquals("金桂园 2栋101", text(detail, R.id.tv_houseName));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_cancel).getVisibility());

        // no reason picked: the dialog closes and nothing is sent
        click(detail.findViewById(R.id.tv_cancel));
        Dialog reasons = ShadowDialog.getLatestDialog();
        click(reasons.findViewById(R.id.tv_submit));
        shadowIdle();
        assertEquals("待处理", bookings("旧家具").get(0).get("status").getAsString());

        click(detail.findViewById(R.id.tv_cancel));
        Dialog again = ShadowDialog.getLatestDialog();
        ((RadioButton) again.findViewById(R.id.radio_2)).setChecked(true);
        click(again.findViewById(R.id.tv_submit));
        waitFor(detail::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", bookings("旧家具").get(0).get("status").getAsString());

        Intent reopen = new Intent(context, TappingDetailActivity.class).putExtra("id", bookings("旧家具").get(0).get("id").getAsString());
        TappingDetailActivity cancelled = Robolectric.buildActivity(TappingDetailActivity.class, reopen).setup().get();
        waitFor(() -> count(cancelled, R.id.recyclerView) == 2);
        assertEquals("已取消\n取消原因：已自行处理", column(cancelled.findViewById(R.id.recyclerView), R.id.tv_message).get(1));
        assertEquals(View.GONE, cancelled.findViewById(R.id.ll_cancel).getVisibility());
    }

    @Test
    public void pendingBookingsFilteredByDayAndHalfAreCompletedWithRemarkAndFee() throws Exception {
        book("P001-B1-201", "1栋201", day(0), "am", "上午的渣");
        book("P001-B1-202", "1栋202", day(1), "pm", "明天下午的渣");
        TappingWaitActivity wait = Robolectric.buildActivity(TappingWaitActivity.class).setup().get();
        waitFor(() -> column(wait.findViewById(R.id.recycler_view), R.id.tv_note).contains("明天下午的渣"));

        // the picker opens on today, morning
        click(wait.findViewById(R.id.tv_select));
        waitFor(() -> clickText(wait.getWindow().getDecorView(), "确定"));
        waitFor(() -> !column(wait.findViewById(R.id.recycler_view), R.id.tv_note).contains("明天下午的渣"));
        List<String> dates = column(wait.findViewById(R.id.recycler_view), R.id.tv_date);
        for (String date : dates) {
            assertEquals(day(0) + " 08:00～12:00", date);
        }
        List<String> notes = column(wait.findViewById(R.id.recycler_view), R.id.tv_note);
        int row = notes.indexOf("上午的渣");
        click(laidOut(wait.findViewById(R.id.recycler_view)).getChildAt(row).findViewById(R.id.tv_submit));
        TappingCompleteActivity complete = startNext(wait, TappingCompleteActivity.class);
        click(complete.findViewById(R.id.tv_confirm));
        assertEquals("请填写备注信息", ShadowToast.getTextOfLatestToast());
        ((EditText) complete.findViewById(R.id.edit_message)).setText("已清运");
        ((EditText) complete.findViewById(R.id.edit_price)).setText("50");
        click(complete.findViewById(R.id.tv_confirm));
        waitFor(complete::isFinishing);
        JsonObject done = bookings("上午的渣").get(0);
        assertEquals("待评价", done.get("status").getAsString());
        assertEquals("50", done.get("charge").getAsString());

        Intent open = new Intent(context, TappingDetailActivity.class).putExtra("id", done.get("id").getAsString());
        TappingDetailActivity detail = Robolectric.buildActivity(TappingDetailActivity.class, open).setup().get();
        waitFor(() -> count(detail, R.id.recyclerView) == 3);
        assertEquals("收费\n收费金额:50", column(detail.findViewById(R.id.recyclerView), R.id.tv_message).get(2));
    }

    @Test
    public void pendingBookingsPastTheFirstPageLoadWhenPulledUpWithoutAFilter() {
        try {
            for (int i = 1; i <= 21; i++) {
                JsonObject booking = new JsonObject();
                booking.addProperty("projectName", "金桂园");
                booking.addProperty("houseNo", "3栋" + (100 + i));
                booking.addProperty("visitDay", day(1));
                booking.addProperty("amPm", "am");
                booking.addProperty("start", "08:00");
                booking.addProperty("end", "12:00");
                booking.addProperty("remark", "第" + i + "单");
                booking.addProperty("status", "待处理");
                server.store().insert("people_tapping", booking);
            }
            TappingWaitActivity wait = Robolectric.buildActivity(TappingWaitActivity.class).setup().get();
            waitFor(() -> count(wait, R.id.recycler_view) == 20);
            SmartRefreshLayout more = wait.findViewById(R.id.smart_refresh_layout);
            assertTrue(more.autoLoadMore());
            waitFor(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                return count(wait, R.id.recycler_view) > 20 && more.getState() == RefreshState.None;
            });
            assertTrue(column(wait.findViewById(R.id.recycler_view), R.id.tv_note).contains("第1单"));
        } finally {
            server.store().remove("people_tapping", b -> b.get("remark").getAsString().matches("第\\d+单"));
        }
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
