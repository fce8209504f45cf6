package com.bradedex.housekeeper.led;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.led.ui.activity.LedHistoryActivity;
import com.bradedex.housekeeper.led.ui.activity.LedReleaseActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The LED jobs (led/): publish a text to a chosen LED screen of the user's project
 * (LedReleaseActivity) and read the project's release history (LedHistoryActivity), against the
 * server stand-in. Nothing in the app opens LedReleaseActivity, so the tests start it directly.
 */
@RunWith(RobolectricTestRunner.class)
public class LedReleaseTest extends AppTestSupport {

    @Before
    public void signIn() {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName("admin");
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        CommonlyUtils.saveUserInfo(context, info);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static List<String> texts(RecyclerView list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** A user's tap: what the last tap left on the main looper (ButterKnife's re-arming) runs first. */
    private static void tap(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps the chooser row of a screen name, laid out afresh as the screen would be. */
    private static void tapRow(RecyclerView rows, String name) {
        List<String> names = texts(rows, R.id.tv_name);
        tap(rows.getChildAt(names.indexOf(name)));
    }

    private static List<JsonObject> published(String content) {
        return server.store().find("led_message", m -> content.equals(m.get("message").getAsString()));
    }

    /** Starts the release screen and waits until the project's screens are loaded. */
    private LedReleaseActivity openRelease() {
        LedReleaseActivity activity = Robolectric.buildActivity(LedReleaseActivity.class, menuIntent("3-16")).setup().get();
        LoadingLayout loading = activity.findViewById(R.id.loading_layout);
        waitFor(() -> loading.getStatus() != LoadingLayout.Loading);
        assertEquals(LoadingLayout.Success, loading.getStatus());
        return activity;
    }

    /** Opens the screen chooser, taps the row of the given screen name and confirms. */
    private static void chooseScreen(LedReleaseActivity activity, String name) {
        tap(activity.findViewById(R.id.tv_device));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_community);
        tapRow(rows, name);
        tap(dialog.findViewById(R.id.tv_submit));
    }

    @Test
    public void publishingATextToAChosenScreenReachesTheServerAndOpensTheHistory() {
        LedReleaseActivity activity = openRelease();
        chooseScreen(activity, "南门大屏");
        assertEquals("南门大屏", ((TextView) activity.findViewById(R.id.tv_device)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_title)).setText("通知");
        ((EditText) activity.findViewById(R.id.et_content)).setText("今晚电梯保养");
        assertEquals("6/200", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());

        tap(activity.findViewById(R.id.tv_submit));
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        List<JsonObject> rows = published("今晚电梯保养");
        assertEquals(1, rows.size());
        assertEquals("9", rows.get(0).get("equipmentId").getAsString());
        assertEquals("通知", rows.get(0).get("title").getAsString());
        assertEquals("王管家", rows.get(0).get("userName").getAsString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LedHistoryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void historyListsTheProjectsMessagesNewestFirstWithTheirScreens() {
        LedHistoryActivity activity = Robolectric.buildActivity(LedHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);

        List<String> messages = texts(list, R.id.tv_content);
        List<String> screens = texts(list, R.id.tv_device);
        int welcome = messages.indexOf("欢迎回家");
        int water = messages.indexOf("本周六9:00-12:00停水检修");
        assertTrue(welcome >= 0 && welcome < water);
        assertEquals("南门大屏,会所大屏", screens.get(welcome));
        assertEquals("东门大屏", screens.get(water));
        assertEquals("金桂园", texts(list, R.id.tv_project_name).get(water));
        // P002's message stays out
        assertTrue(!messages.contains("周五下午消防演练"));
    }

    @Test
    public void submittingWithoutAScreenAsksForOneAndSendsNothing() {
        LedReleaseActivity activity = openRelease();
        ((EditText) activity.findViewById(R.id.et_content)).setText("没有选设备");

        tap(activity.findViewById(R.id.tv_submit));

        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        assertTrue(published("没有选设备").isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void submittingWithoutContentAsksForIt() {
        LedReleaseActivity activity = openRelease();
        chooseScreen(activity, "东门大屏");

        tap(activity.findViewById(R.id.tv_submit));

        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void confirmingTheChooserWithNothingPickedKeepsItOpen() {
        LedReleaseActivity activity = openRelease();
        tap(activity.findViewById(R.id.tv_device));
        Dialog dialog = ShadowDialog.getLatestDialog();

        tap(dialog.findViewById(R.id.tv_submit));

        assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_device)).getText().toString());
    }

    @Test
    public void theChooserKeepsOnlyTheLastTappedScreen() {
        LedReleaseActivity activity = openRelease();
        tap(activity.findViewById(R.id.tv_device));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_community);
        tapRow(rows, "东门大屏");
        tapRow(rows, "会所大屏");
        tap(dialog.findViewById(R.id.tv_submit));
        assertEquals("会所大屏", ((TextView) activity.findViewById(R.id.tv_device)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_content)).setText("只发会所");
        tap(activity.findViewById(R.id.tv_submit));
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12", published("只发会所").get(0).get("equipmentId").getAsString());
    }

    @Test
    public void aProjectWithoutMessagesShowsTheEmptyHistory() {
        UserInfo info = CommonlyUtils.getUserInfo(RuntimeEnvironment.getApplication());
        info.setLeftOrgId("P003");
        CommonlyUtils.saveUserInfo(RuntimeEnvironment.getApplication(), info);
        LedHistoryActivity activity = Robolectric.buildActivity(LedHistoryActivity.class).setup().get();
        LoadingLayout loading = activity.findViewById(R.id.loadLayout);

        waitFor(() -> loading.getStatus() != LoadingLayout.Loading);

        assertEquals(LoadingLayout.Empty, loading.getStatus());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
