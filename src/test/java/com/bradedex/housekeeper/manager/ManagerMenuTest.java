package com.bradedex.housekeeper.manager;

import com.bradedex.housekeeper.ui.activity.vip.VipMyClientActivity;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.ui.BirthdayReminderActivity;
import com.bradedex.housekeeper.manager.ui.facedoor.FaceDoorProjectListActivity;
import com.bradedex.housekeeper.ui.activity.manager.ManagerFunctionActivity;
import com.bradedex.housekeeper.ui.activity.vip.VipManagerActivity;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The manager menu (2-13) from the workbench: its sections, the birthday list and the face-door check. */
@RunWith(RobolectricTestRunner.class)
public class ManagerMenuTest extends AppTestSupport {

    @Before
    public void signIn() {
        signInAt("P001", "金桂园");
    }

    static void signInAt(String projectId, String projectName) {
        UserInfo user = new UserInfo();
        user.setUserId("10001");
        user.setUserName("admin");
        user.setName("王管家");
        user.setLeftOrgId(projectId);
        user.setLeftOrgName(projectName);
        user.setRoleCode("1434607453879");   // a project principal, as the login stores the role codes
        CommonlyUtils.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        www.jinke.com.library.db.SessionInfo session = new www.jinke.com.library.db.SessionInfo();
        session.setUserId("10001");   // the login keeps the user's id in the session too
        CommonlyUtils.saveSession(RuntimeEnvironment.getApplication(), session);
    }

    @Test
    public void menuShowsSectionsAndBirthdayEntryListsTheProjectsOwners() {
        ManagerFunctionActivity menu = openManagerMenu();
        RecyclerView sections = menu.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) sections.getAdapter();
        assertEquals(6, adapter.getData().size());   // VIP, 催费, 业主粘度, 聆听, 管理, 报表

        Intent birthday = entry(menu, "2-13-2-1");
        assertEquals(BirthdayReminderActivity.class.getName(), birthday.getComponent().getClassName());
        BirthdayReminderActivity list = Robolectric.buildActivity(BirthdayReminderActivity.class, birthday).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        // the three owners of 金桂园 with a birthday on record, nearest first, not 银杏苑's
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 3);
    }

    @Test
    public void faceDoorOpensOnlyWhereTheProjectHasDevices() {
        ManagerFunctionActivity menu = openManagerMenu();
        assertEquals(FaceDoorProjectListActivity.class.getName(), entryAfterReply(menu, "2-13-2-2").getComponent().getClassName());

        signInAt("P002", "银杏苑");   // no face-door devices there
        ManagerFunctionActivity other = openManagerMenu();
        clickEntry(other, "2-13-2-2");
        waitFor(() -> "该功能项目暂未开放".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void vipManagerHasItsOwnMenuCode() {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        LoginInfo.AppListBean.ChildListBeanX vip = new LoginInfo.AppListBean.ChildListBeanX();
        vip.setPlateCode("2-24");
        assertTrue(IndexFragment.openModule(workbench, vip));
        Intent intent = shadowOf(workbench).getNextStartedActivity();
        assertEquals(VipManagerActivity.class.getName(), intent.getComponent().getClassName());
        VipManagerActivity vipManager = Robolectric.buildActivity(VipManagerActivity.class, intent).setup().get();
        vipManager.findViewById(R.id.tv_client).performClick();
        assertEquals(VipMyClientActivity.class.getName(), shadowOf(vipManager).getNextStartedActivity().getComponent().getClassName());
        // the audit entry is for the area manager's role only
        assertEquals(View.GONE, vipManager.findViewById(R.id.tv_audit).getVisibility());
    }

    static ManagerFunctionActivity openManagerMenu() {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, managerGroup()));
        Intent intent = shadowOf(workbench).getNextStartedActivity();
        return Robolectric.buildActivity(ManagerFunctionActivity.class, intent).setup().get();
    }

    /** Taps the grid entry with the code (ManagerFunctionActivity is the grids' click listener). */
    private static void clickEntry(ManagerFunctionActivity menu, String code) {
        RecyclerView sections = menu.findViewById(R.id.recycler_view);
        layout(sections);
        for (int i = 0; i < sections.getChildCount(); i++) {
            RecyclerView grid = sections.getChildAt(i).findViewById(R.id.recycler_view);
            BaseQuickAdapter<?, ?> entries = (BaseQuickAdapter<?, ?>) grid.getAdapter();
            for (int j = 0; j < entries.getData().size(); j++) {
                LoginInfo.AppListBean.ChildListBeanX.ChildListBean e =
                        (LoginInfo.AppListBean.ChildListBeanX.ChildListBean) entries.getData().get(j);
                if (code.equals(e.getPlateCode())) {
                    menu.onItemClick(entries, null, j);
                    return;
                }
            }
        }
        throw new AssertionError("no entry " + code);
    }

    static Intent entry(ManagerFunctionActivity menu, String code) {
        clickEntry(menu, code);
        return shadowOf(menu).getNextStartedActivity();
    }

    private static Intent entryAfterReply(ManagerFunctionActivity menu, String code) {
        clickEntry(menu, code);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(menu).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The admin's first-level menu entry 2-13 as the login hands it to the workbench. */
    static LoginInfo.AppListBean.ChildListBeanX managerGroup() {
        JsonObject admin = server.store().userByName("admin");
        for (JsonElement group : admin.getAsJsonArray("appList")) {
            for (JsonElement entry : group.getAsJsonObject().getAsJsonArray("childList")) {
                if ("2-13".equals(entry.getAsJsonObject().get("plateCode").getAsString())) {
                    return new Gson().fromJson(entry, LoginInfo.AppListBean.ChildListBeanX.class);
                }
            }
        }
        throw new AssertionError("the seed user has no manager menu");
    }
}
