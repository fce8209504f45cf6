package com.bradedex.housekeeper.saas.report;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.activity.PhoneInActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.PhoneOutActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg.ReportDealActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.CheckDetailsActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.KeyPointsActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ReportRegistActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.virtual.CommitVirtualActivity;
import com.bradedex.housekeeper.saas.report.util.wxb.Commons;
import com.bradedex.housekeeper.saas.report.util.wxb.TimerService;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A call on the phone device (on the wangxiaobao stand-in's broadcasts): the ringing
 * opens the incoming-call screen, answering shows the talk time, hanging up opens the report
 * register, whose report is filed with the report server and then waits for rectification in
 * report handling (ReportDealActivity, opened from the message hub), with its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCallJobsTest extends AppTestSupport {

    private Application app;
    private String userId;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        userId = user.get("userId").getAsString();
        SessionInfo session = new SessionInfo();
        session.setUserId(userId);
        session.setSessionId(server.store().openSession(user));
        CommonlyUtils.saveSession(app, session);
        UserInfo info = new UserInfo();
        info.setUserId(userId);
        info.setName(user.get("name").getAsString());
        info.setMobile("13900000001");
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(app, info);
    }

    private void callState(String telAction) {
        app.sendBroadcast(new Intent(Commons.ACTION_CALL_SHARED).putExtra("telAction", telAction).putExtra("phoneNumber", "13800000003"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAnsweredCallEndsInTheReportRegister() throws Exception {
        callState(Commons.ACTION_INCOMING_RINGING);
        // the receiver starts the talk-time counter with the call
        Intent timing = shadowOf(app).getNextStartedService();
        assertEquals(TimerService.class.getName(), timing.getComponent().getClassName());
        ServiceController<TimerService> timer = Robolectric.buildService(TimerService.class, timing).create().startCommand(0, 1);
        Intent ringing = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneInActivity.class.getName(), ringing.getComponent().getClassName());
        PhoneInActivity call = Robolectric.buildActivity(PhoneInActivity.class, ringing).setup().get();
        assertEquals("13800000003", ((TextView) call.findViewById(R.id.tv_phoneNumber)).getText().toString());
        assertEquals("有来电，请接听...", ((TextView) call.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(View.VISIBLE, call.findViewById(R.id.tv_lazyPhone).getVisibility());
        callState(Commons.ACTION_INCOMING_OFFHOOK);
        waitFor(() -> "00:00:01".equals(((TextView) call.findViewById(R.id.tv_time)).getText().toString()));
        assertEquals(View.GONE, call.findViewById(R.id.tv_lazyPhone).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.iv_vioce).getVisibility());

        callState(Commons.ACTION_INCOMING_IDLE);
        assertTrue(call.isFinishing());
        Intent register = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportRegistActivity.class.getName(), register.getComponent().getClassName());
        ActivityController<ReportRegistActivity> reportController = Robolectric.buildActivity(ReportRegistActivity.class, register).setup();
        ReportRegistActivity report = reportController.get();
        assertEquals("报事登记", ((TextView) report.findViewById(R.id.report_register_title)).getText().toString());
        click(report, R.id.report_text_title_submit);
        assertEquals("请选择报事分类!", ShadowToast.getTextOfLatestToast());

        // a public-area report: the contact is the user's own
        click(report, R.id.rl_reportType);
        ShadowActivity.IntentForResult typeOpen = shadowOf(report).getNextStartedActivityForResult();
        shadowOf(report).receiveResult(typeOpen.intent, Activity.RESULT_OK, new Intent().putExtra("id", "121").putExtra("name", "公共区域"));
        assertEquals(View.GONE, report.findViewById(R.id.rl_self_checking_room).getVisibility());
        assertEquals("13900000001", ((TextView) report.findViewById(R.id.tvg_room_project_phone)).getText().toString());
        // the key point: a tapped row is taken and the picker closes
        click(report, R.id.rl_self_checking_point_key);
        KeyPointsActivity points = Robolectric.buildActivity(KeyPointsActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        RecyclerView pointList = points.findViewById(R.id.expandableView);
        waitFor(() -> pointList.getAdapter().getItemCount() >= 3);     // the seed's, and any another job added
        pointList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        pointList.layout(0, 0, 1080, 5000);
        pointList.getChildAt(0).performClick();
        assertTrue(points.isFinishing());
        reportController.pause().resume();
        assertEquals("1栋大堂", ((TextView) report.findViewById(R.id.pointKey)).getText().toString());
        ((EditText) report.findViewById(R.id.editText)).setText("业主来电：电梯异响");
        click(report, R.id.tx_send);
        click(report, R.id.report_text_title_submit);
        assertEquals(app.getString(R.string.please_select_pic), ShadowToast.getTextOfLatestToast());
        File photo = new File(app.getCacheDir(), "call.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // the grid's add tile, 拍照, the camera's picture
        GridView grid = report.findViewById(R.id.myGridView);
        assertEquals(1, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(report).getNextStartedActivityForResult();
        try (OutputStream out = app.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(Files.readAllBytes(photo.toPath()));
        }
        shadowOf(report).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult edit = shadowOf(report).getNextStartedActivityForResult();
        shadowOf(report).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("lastPath", photo.getAbsolutePath()));
        assertEquals(2, grid.getAdapter().getCount());

        while (shadowOf(report).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        click(report, R.id.report_text_title_submit);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.sureDelete).performClick();
        waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
        assertEquals(CommitVirtualActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        List<JsonObject> saved = server.store().find("saasSelfChecks", r -> userId.equals(r.get("userId").getAsString())
                && "业主来电：电梯异响".equals(r.get("describe").getAsString()));
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).getAsJsonArray("images").size());
        assertEquals("04A1B2C3", saved.get(0).get("areaId").getAsString());
        timer.destroy();

        // report handling: the report waits for rectification among the user's work orders
        ReportDealActivity deal = Robolectric.buildActivity(ReportDealActivity.class).setup().get();
        click(deal, R.id.rb_wait_rectified);
        RecyclerView orders = deal.findViewById(R.id.fillListView);
        waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0);
        orders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        orders.layout(0, 0, 1080, 5000);
        assertEquals("业主来电：电梯异响", ((TextView) orders.getChildAt(0).findViewById(R.id.textDescribe)).getText().toString());
        orders.getChildAt(0).performClick();
        Intent open = shadowOf(deal).getNextStartedActivity();
        CheckDetailsActivity detail = Robolectric.buildActivity(CheckDetailsActivity.class, open).setup().get();
        assertEquals("业主来电：电梯异响", ((TextView) detail.findViewById(R.id.tv_checkdetails_problem)).getText().toString());
        waitFor(() -> !((TextView) detail.findViewById(R.id.sponsor)).getText().toString().isEmpty());
        // the colleagues' page holds none of the user's own
        click(deal, R.id.rb_colleagues);
        RecyclerView colleagues = deal.findViewById(R.id.fillListView);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0, colleagues.getAdapter().getItemCount());
    }

    /** The outgoing call's screen: its number, the hang-up it asks the device for, closed when the call ends. */
    @Test
    public void anOutgoingCallIsHungUpFromItsScreen() {
        callState(Commons.ACTION_OUTGOING_RINGING);
        Intent dialing = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneOutActivity.class.getName(), dialing.getComponent().getClassName());
        PhoneOutActivity call = Robolectric.buildActivity(PhoneOutActivity.class, dialing).setup().get();
        assertEquals("13800000003", ((TextView) call.findViewById(R.id.tv_phoneNumber)).getText().toString());
        click(call, R.id.tv_idlePhone);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Commons.ACTION_HANG_UP.equals(i.getAction())));
        assertEquals(View.GONE, call.findViewById(R.id.tv_idlePhone).getVisibility());
        callState(Commons.ACTION_OUTGOING_IDLE);
        assertTrue(call.isFinishing());
    }
}
