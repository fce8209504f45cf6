package com.bradedex.housekeeper.saas.report;

import android.app.Activity;
import android.content.Context;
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
import com.bradedex.housekeeper.saas.report.ui.activity.RoomActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ReportTypeActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.virtual.CommitVirtualActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.virtual.ReportHistoryActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.virtual.VirtualReportActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
 * A virtual report against the server stand-in: a customer report needs its type, a
 * room and a push choice; the room comes from the room search with the owner's phone, the photo
 * from the photo editor, and the report submitted shows its result and then in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualReportJobsTest extends AppTestSupport {

    private Context context;
    private String userId;

    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        userId = user.get("userId").getAsString();
        SessionInfo session = new SessionInfo();
        session.setUserId(userId);
        session.setSessionId(server.store().openSession(user));
        CommonlyUtils.saveSession(context, session);
        UserInfo info = new UserInfo();
        info.setUserId(userId);
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static View rowWith(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(textId);
            if (name != null && text.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void aCustomerReportNeedsItsRoomAndIsSubmittedWithAPhoto() throws Exception {
        ActivityController<VirtualReportActivity> controller = Robolectric.buildActivity(VirtualReportActivity.class).setup();
        VirtualReportActivity report = controller.get();
        assertEquals("金桂园", ((TextView) report.findViewById(R.id.self_checking_project)).getText().toString());
        click(report, R.id.report_text_title_submit);
        assertEquals("请选择报事分类!", ShadowToast.getTextOfLatestToast());

        // the type: a customer report
        click(report, R.id.rl_reportType);
        ShadowActivity.IntentForResult typeOpen = shadowOf(report).getNextStartedActivityForResult();
        ReportTypeActivity types = Robolectric.buildActivity(ReportTypeActivity.class, typeOpen.intent).setup().get();
        waitFor(() -> laidOut(types, R.id.rv_reportType).getChildCount() == 4);
        rowWith(laidOut(types, R.id.rv_reportType), R.id.room_list_name, "客户报事").performClick();
        shadowOf(report).receiveResult(typeOpen.intent, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals(View.VISIBLE, report.findViewById(R.id.rl_self_checking_room).getVisibility());

        ((EditText) report.findViewById(R.id.editText)).setText("楼道灯不亮");
        click(report, R.id.tx_send);
        File photo = new File(context.getCacheDir(), "report.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // the grid's add tile, 拍照, the camera's picture
        GridView grid = report.findViewById(R.id.myGridView);
        assertEquals(1, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(report).getNextStartedActivityForResult();
        try (OutputStream out = context.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(Files.readAllBytes(photo.toPath()));
        }
        shadowOf(report).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult edit = shadowOf(report).getNextStartedActivityForResult();
        shadowOf(report).receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("lastPath", photo.getAbsolutePath()));
        assertEquals(2, grid.getAdapter().getCount());
        click(report, R.id.report_text_title_submit);
        assertEquals("请选择所属房间!", ShadowToast.getTextOfLatestToast());

        // the room, found by its number; its owner's phone comes with it
        click(report, R.id.rl_self_checking_room);
        Intent roomOpen = shadowOf(report).getNextStartedActivity();
        assertEquals("P001", roomOpen.getStringExtra("projectId"));
        RoomActivity rooms = Robolectric.buildActivity(RoomActivity.class, roomOpen).setup().get();
        ((EditText) rooms.findViewById(R.id.ed_search_input)).setText("1栋102");
        click(rooms, R.id.tx_search_btn);
        waitFor(() -> laidOut(rooms, R.id.show_list_info).getChildCount() == 1);
        rowWith(laidOut(rooms, R.id.show_list_info), R.id.tv_taskName, "1栋102").performClick();
        assertTrue(rooms.isFinishing());
        controller.pause().resume();
        assertEquals("1栋102", ((TextView) report.findViewById(R.id.tvg_room_project_value)).getText().toString());
        assertEquals("13800000003", ((TextView) report.findViewById(R.id.tvg_room_project_phone)).getText().toString());
        ((EditText) report.findViewById(R.id.tvg_room_project_name)).setText("王芳");
        click(report, R.id.tv_pushSelect);

        while (shadowOf(report).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        click(report, R.id.report_text_title_submit);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sureDelete).performClick();
        waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
        Intent done = shadowOf(report).getNextStartedActivity();
        assertEquals(CommitVirtualActivity.class.getName(), done.getComponent().getClassName());
        List<JsonObject> saved = server.store().find("saasSelfChecks", r -> userId.equals(r.get("userId").getAsString()));
        assertEquals(1, saved.size());
        assertEquals("P001-B1-102", saved.get(0).get("roomId").getAsString());
        assertEquals("楼道灯不亮", saved.get(0).get("describe").getAsString());
        assertEquals(1, saved.get(0).getAsJsonArray("images").size());
        CommitVirtualActivity result = Robolectric.buildActivity(CommitVirtualActivity.class, done).setup().get();
        assertTrue(((TextView) result.findViewById(R.id.tvExplain)).getText().toString().startsWith("报事已提交"));

        ReportHistoryActivity history = Robolectric.buildActivity(ReportHistoryActivity.class).setup().get();
        waitFor(() -> laidOut(history, R.id.fillListView).getChildCount() == 1);
        rowWith(laidOut(history, R.id.fillListView), R.id.tv_taskName, "楼道灯不亮");
    }

    /** A new description replaces the one shown, so only its own length counts against the 200 limit. */
    @Test
    public void aShorterDescriptionReplacesALongOne() {
        VirtualReportActivity report = Robolectric.buildActivity(VirtualReportActivity.class).setup().get();
        String longText = new String(new char[150]).replace('\0', '长');
        ((EditText) report.findViewById(R.id.editText)).setText(longText);
        click(report, R.id.tx_send);
        assertEquals(longText, ((TextView) report.findViewById(R.id.textDescribe)).getText().toString());
        String shortText = new String(new char[60]).replace('\0', '短');
        ((EditText) report.findViewById(R.id.editText)).setText(shortText);
        click(report, R.id.tx_send);
        assertEquals(shortText, ((TextView) report.findViewById(R.id.textDescribe)).getText().toString());
    }
}
