package com.bradedex.housekeeper.saas.report;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.db.SelfCheckingBean;
import com.bradedex.housekeeper.saas.report.ui.activity.WorkBenchActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.WorkScenesActivity;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.FileUploadingActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SaaS workbench's file uploading and work scenes (menu 2-15-8 and 2-15-9, opened
 * from the workbench's strip) against the server stand-in: a self-check held on the phone is
 * uploaded again from the queue, which it then leaves, and the server holds it as a report of the
 * user; the work scenes list the report system's scenes.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchUploadScenesJobsTest extends AppTestSupport {

    private String userId;

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        userId = user.get("userId").getAsString();
        SessionInfo session = new SessionInfo();
        session.setUserId(userId);
        session.setSessionId(server.store().openSession(user));
        CommonlyUtils.saveSession(context, session);
        UserInfo info = new UserInfo();
        info.setUserId(userId);
        info.setLeftOrgId("P001");
        CommonlyUtils.saveUserInfo(context, info);
    }

    @After
    public void dropReports() {
        server.store().remove("saasSelfChecks", r -> r.get("describe").getAsString().equals("单元门禁损坏"));
    }

    /** What a tap on the SaaS workbench's (2-15) strip entry of this name starts. */
    private static Intent fromWorkbench(String name) {
        WorkBenchActivity workbench = Robolectric.buildActivity(WorkBenchActivity.class, menuIntent("2-15")).setup().get();
        RecyclerView top = workbench.findViewById(R.id.rv_workbench_top);
        top.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        top.layout(0, 0, 1080, 3000);
        for (int i = 0; i < top.getChildCount(); i++) {
            if (name.equals(((TextView) top.getChildAt(i).findViewById(R.id.item_workbench_text)).getText().toString())) {
                top.getChildAt(i).performClick();
                return shadowOf(workbench).getNextStartedActivity();
            }
        }
        throw new AssertionError("no workbench entry " + name);
    }

    @Test
    public void theWorkScenesListTheReportSystemsScenes() {
        WorkScenesActivity scenes = Robolectric.buildActivity(WorkScenesActivity.class, fromWorkbench("工作场景")).setup().get();
        RecyclerView list = scenes.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        assertEquals("客户报事", ((TextView) list.getChildAt(0).findViewById(R.id.room_list_name)).getText().toString());
        assertEquals("咨询", ((TextView) list.getChildAt(3).findViewById(R.id.room_list_name)).getText().toString());
    }

    @Test
    public void aHeldSelfCheckIsUploadedAndLeavesTheQueue() throws Exception {
        File photo = File.createTempFile("door", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        SelfCheckingBean held = new SelfCheckingBean();
        held.setUserId(userId);
        held.setProjectId("P001");
        held.setRoomId("R101");
        held.setTypeId("122");
        held.setContent("单元门禁损坏");
        held.setCapturePath(photo.getPath());
        held.setCreateTime(System.currentTimeMillis());
        MyApplication.db.save(held);

        FileUploadingActivity queue = Robolectric.buildActivity(FileUploadingActivity.class, fromWorkbench("离线上传")).setup().get();
        ListView list = queue.findViewById(R.id.fillListView);
        assertEquals(1, list.getAdapter().getCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        assertEquals("单元门禁损坏", ((TextView) list.getChildAt(0).findViewById(R.id.textDescribe)).getText().toString());

        // edit mode: uploading with nothing checked is refused
        queue.findViewById(R.id.customtitle_save).performClick();
        queue.findViewById(R.id.reLoadFile).performClick();
        assertEquals("请选择要上传的文件", ShadowToast.getTextOfLatestToast());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.checkBox)).performClick();
        assertEquals("重新上传(1)", ((TextView) queue.findViewById(R.id.reLoadFile)).getText().toString());
        queue.findViewById(R.id.reLoadFile).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertTrue(MyApplication.db.selector(SelfCheckingBean.class).where("userId", "=", userId).findAll() == null
                || MyApplication.db.selector(SelfCheckingBean.class).where("userId", "=", userId).findAll().isEmpty());
        List<JsonObject> stored = server.store().find("saasSelfChecks", r -> "单元门禁损坏".equals(r.get("describe").getAsString()));
        assertEquals(1, stored.size());
        assertEquals(userId, stored.get(0).get("userId").getAsString());
        assertEquals("R101", stored.get(0).get("roomId").getAsString());
        assertEquals(1, stored.get(0).getAsJsonArray("images").size());
    }
}
