package com.bradedex.housekeeper.saas.patrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.ui.activity.AddPatrolTypeActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolAddOrReplaceNFCPointActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolManageActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolNFCWritePointActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PointListActivity;
import com.bradedex.housekeeper.saas.patrol.bean.PointListBean;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Patrol point set-up by NFC from the patrol home (workbench entry 2-16), against the server stand-in:
 * the point management screen gets its own patrol token, lists the project's points and overdue
 * tasks, and a new point written with a tag read by the phone's NFC shows up on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolPointJobsTest extends AppTestSupport {

    private Context context;

    /** The seed user signed in on project P001, as the login leaves it. */
    @Before
    public void signIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        SessionInfo session = new SessionInfo();
        session.setUserId(user.get("userId").getAsString());
        session.setSessionId(server.store().openSession(user));
        session.setUserName("admin");
        CommonlyUtils.saveSession(context, session);
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        info.setLeftOrgName("金桂园");
        CommonlyUtils.saveUserInfo(context, info);
    }

    private static LoginInfo.AppListBean.ChildListBeanX menuEntry(String plateCode) throws Exception {
        JsonObject seed;
        try (InputStream in = PatrolPointJobsTest.class.getClassLoader().getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject workBench = new JsonObject();
        workBench.add("appList", seed.getAsJsonArray("users").get(0).getAsJsonObject().get("appList"));
        for (LoginInfo.AppListBean group : new Gson().fromJson(workBench, LoginInfo.class).getAppList()) {
            for (LoginInfo.AppListBean.ChildListBeanX entry : group.getChildList()) {
                if (plateCode.equals(entry.getPlateCode())) {
                    return entry;
                }
            }
        }
        throw new AssertionError("no menu entry " + plateCode);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static int rows(Activity activity, int id) {
        ListView list = activity.findViewById(id);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static Intent tag(String hex) {
        byte[] id = new byte[hex.length() / 2];
        for (int i = 0; i < id.length; i++) {
            id[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, id);
    }

    @Test
    public void addingAPointByNfcNeedsANameAndATagAndListsIt() throws Exception {
        // the phone has NFC (before any NFC screen asks for the adapter)
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(host, menuEntry("2-16")));
        Intent home = shadowOf(host).getNextStartedActivity();
        assertEquals(PatrolActivity.class.getName(), home.getComponent().getClassName());
        PatrolActivity patrol = Robolectric.buildActivity(PatrolActivity.class, home).setup().get();
        click(patrol, R.id.patrol_location);
        Intent open = shadowOf(patrol).getNextStartedActivity();
        assertEquals(PatrolManageActivity.class.getName(), open.getComponent().getClassName());
        PatrolManageActivity manage = Robolectric.buildActivity(PatrolManageActivity.class, open).setup().get();
        waitFor(() -> rows(manage, R.id.patrol_manage_list) == 3 && rows(manage, R.id.plan_record_list) == 1);

        click(manage, R.id.patrol_manage_add);
        Intent type = shadowOf(manage).getNextStartedActivity();
        assertEquals(AddPatrolTypeActivity.class.getName(), type.getComponent().getClassName());
        assertEquals(2, type.getIntExtra("label_activity", 0));

        Intent nfc = new Intent(context, PatrolAddOrReplaceNFCPointActivity.class).putExtra("label_activity", 2);
        PatrolAddOrReplaceNFCPointActivity form = Robolectric.buildActivity(PatrolAddOrReplaceNFCPointActivity.class, nfc).setup().get();
        click(form, R.id.tv_next);
        assertEquals("请填写或者选择点位名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_addPointName)).setText("2栋电梯厅");
        ((EditText) form.findViewById(R.id.et_patrolPointRemark)).setText("电梯口左侧");
        click(form, R.id.tv_next);
        Intent write = shadowOf(form).getNextStartedActivity();
        assertEquals(PatrolNFCWritePointActivity.class.getName(), write.getComponent().getClassName());

        PatrolNFCWritePointActivity writer = Robolectric.buildActivity(PatrolNFCWritePointActivity.class, write).setup().get();
        shadowOf(NfcAdapter.getDefaultAdapter(writer)).setEnabled(true);
        click(writer, R.id.tv_save);
        assertEquals("请先将点位靠近手机背面获取点位ID", ShadowToast.getTextOfLatestToast());
        writer.onNewIntent(tag("04A1B2C3"));
        click(writer, R.id.tv_save);
        waitFor(() -> "该巡更点已绑定点位".equals(ShadowToast.getTextOfLatestToast()));
        writer.onNewIntent(tag("04D5E6F7"));
        click(writer, R.id.tv_save);
        waitFor(() -> "点位添加成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject added = server.store().findById("saasPatrolPoints", "04D5E6F7");
        assertNotNull(added);
        assertEquals("2栋电梯厅", added.get("pointName").getAsString());
        assertEquals(PatrolManageActivity.class.getName(), shadowOf(writer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPointPickedForReplacingReachesTheWriteScreen() {
        Intent nfc = new Intent(context, PatrolAddOrReplaceNFCPointActivity.class).putExtra("label_activity", 3);
        ActivityController<PatrolAddOrReplaceNFCPointActivity> controller =
                Robolectric.buildActivity(PatrolAddOrReplaceNFCPointActivity.class, nfc).setup();
        PatrolAddOrReplaceNFCPointActivity form = controller.get();
        click(form, R.id.tv_selectPoint);
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(PointListActivity.class.getName(), picker.getComponent().getClassName());
        PointListBean point = new Gson().fromJson("{\"pointId\":\"04A1B2C4\",\"pointName\":\"地下车库入口\"}", PointListBean.class);
        // the picker answers while the form is paused, and the form resumes after it
        controller.pause();
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("date", point));
        controller.resume();
        click(form, R.id.tv_next);
        Intent write = shadowOf(form).getNextStartedActivity();
        assertEquals(PatrolNFCWritePointActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("地下车库入口", write.getStringExtra("pointName"));
        assertEquals("04A1B2C4", write.getStringExtra("pointId"));
        assertEquals(1, write.getIntExtra("pointType", 0));
    }
}
