package com.bradedex.housekeeper.manoeuvre;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manoeuvre.Config.Config;
import com.bradedex.housekeeper.manoeuvre.bean.ManoeuvreTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.ui.FeedbackActivity;
import com.bradedex.housekeeper.manoeuvre.ui.JudgeActivity;
import com.bradedex.housekeeper.manoeuvre.ui.ManoeuvreDoneRecordActivity;
import com.bradedex.housekeeper.manoeuvre.ui.ManoeuvreNfcActivity;
import com.bradedex.housekeeper.manoeuvre.ui.ManoeuvreResourceActivity;
import com.bradedex.housekeeper.manoeuvre.ui.ManoeuvreTodoActivity;
import com.bradedex.housekeeper.manoeuvre.ui.Summary_ElevatorActivity;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.jinke.com.library.db.SessionInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

import java.util.List;

import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.menuEntry;
import static com.bradedex.housekeeper.ui.activity.people.PeopleJobsTest.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drill screens against the drill server (DrillEndpoints, drill.json): the pending tasks
 * opened from the workbench menu (1-12) with a tapped step opening its screen; an NFC step done with
 * its card, and the timed step after it counting its time down; a judgement step's choice.
 */
@RunWith(RobolectricTestRunner.class)
public class DrillScreensTest extends AppTestSupport {

    /** Signs the seed user zhangsan (10002), who leads the elevator drill's step, in. */
    @Before
    public void signIn() {
        signIn("zhangsan");
    }

    static void signIn(String name) {
        Context context = RuntimeEnvironment.getApplication();
        JsonObject user = server.store().userByName(name);
        UserInfo info = new UserInfo();
        info.setUserId(user.get("userId").getAsString());
        info.setName(user.get("name").getAsString());
        info.setLeftOrgId("P001");
        CommonlyUtils.saveUserInfo(context, info);
        SessionInfo session = new SessionInfo();
        session.setUserId(user.get("userId").getAsString());
        session.setUserName(name);
        CommonlyUtils.saveSession(context, session);
    }

    /** The row of the to-do task of this title, or -1. */
    private static int task(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((ManoeuvreTaskBean) list.getAdapter().getItem(i)).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    /** The to-do screen opened from the workbench menu (1-12), once it lists the user's tasks. */
    static ManoeuvreTodoActivity todo() {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("1-12")));
        ManoeuvreTodoActivity todo = startNext(workbench, ManoeuvreTodoActivity.class);
        ListView list = todo.findViewById(R.id.manoeuvre_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return todo;
    }

    /** Taps the to-do task of this title and returns the step screen (of this class) it opened for its result. */
    static Intent openTask(ManoeuvreTodoActivity todo, String title, Class<? extends Activity> screen) {
        ListView list = todo.findViewById(R.id.manoeuvre_listview);
        int row = task(list, title);
        assertTrue("no task " + title, row >= 0);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // the started screens are recorded for the whole app: skip the list's own start
        Intent[] step = new Intent[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(todo).getNextStartedActivityForResult();
            if (next != null && next.requestCode >= 0) {
                step[0] = next.intent;
            }
            return step[0] != null;
        });
        assertEquals(screen.getName(), step[0].getComponent().getClassName());
        return step[0];
    }

    @Test
    public void anNfcStepIsDoneWithItsCardAndTheTimedStepAfterItCountsItsTimeDown() throws Exception {
        signIn("admin");
        ManoeuvreTodoActivity todo = todo();
        ListView list = todo.findViewById(R.id.manoeuvre_listview);

        Intent signInStep = openTask(todo, "消控室签到", ManoeuvreNfcActivity.class);
        org.robolectric.android.controller.ActivityController<ManoeuvreNfcActivity> reader =
                Robolectric.buildActivity(ManoeuvreNfcActivity.class, signInStep).setup();
        ManoeuvreNfcActivity nfc = reader.get();
        assertEquals(android.view.View.GONE, nfc.findViewById(R.id.relativeLayout).getVisibility());   // no time limit
        nfc.findViewById(R.id.submit).performClick();   // no card read yet
        assertEquals("请先刷NFC卡", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();   // the button takes taps again
        android.nfc.Tag card = (android.nfc.Tag) android.nfc.Tag.class.getMethod("createMockTag", byte[].class, int[].class, android.os.Bundle[].class, long.class)
                .invoke(null, new byte[]{0x04, (byte) 0xA2, 0x3C}, new int[0], new android.os.Bundle[0], 0L);
        reader.newIntent(new Intent(android.nfc.NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(android.nfc.NfcAdapter.EXTRA_TAG, card));
        nfc.findViewById(R.id.submit).performClick();
        waitFor(nfc::isFinishing);
        assertEquals("04A23C", server.store().findById("drillSteps", "step-304-1").getAsJsonArray("resourceList")
                .get(0).getAsJsonObject().get("content").getAsString());

        // the list comes back with the next step, whose 600 s started when the card was read
        shadowOf(todo).receiveResult(signInStep, Activity.RESULT_OK, null);
        waitFor(() -> task(list, "消防泵房巡查") >= 0 && task(list, "消控室签到") < 0);
        ManoeuvreNfcActivity timed = Robolectric.buildActivity(ManoeuvreNfcActivity.class, openTask(todo, "消防泵房巡查", ManoeuvreNfcActivity.class)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, timed.findViewById(R.id.relativeLayout).getVisibility());
        int left = 0;
        for (int digit : new int[]{R.id.minutelarge, R.id.minutesmall, R.id.secondlarge, R.id.secondsmall}) {
            left = left * 10 + Integer.parseInt(((android.widget.TextView) timed.findViewById(digit)).getText().toString());
        }
        int seconds = left / 100 * 60 + left % 100;
        assertTrue("time left " + left, seconds > 540 && seconds <= 600);
    }

    @Test
    public void aJudgementChoiceCompletesTheStepAndOpensTheStepItLeadsTo() {
        signIn("admin");
        ManoeuvreTodoActivity todo = todo();
        JudgeActivity judge = Robolectric.buildActivity(JudgeActivity.class, openTask(todo, "疏散合理性评价", JudgeActivity.class)).setup().get();
        assertEquals("评价本次疏散是否合理", ((TextView) judge.findViewById(R.id.text_hint)).getText().toString());

        // 确定 lists the step's choices; 取消 closes them with none made
        judge.findViewById(R.id.text_true).performClick();
        Dialog choices = ShadowDialog.getLatestDialog();
        choices.findViewById(R.id.cancel).performClick();
        assertFalse(choices.isShowing());
        assertFalse(server.store().findById("drillSteps", "step-305-10").has("completeStatus"));

        shadowOf(android.os.Looper.getMainLooper()).idle();   // the button takes taps again
        judge.findViewById(R.id.text_true).performClick();
        LinearLayout actions = ShadowDialog.getLatestDialog().findViewById(R.id.actionLayout);
        assertEquals(2, actions.getChildCount());
        TextView unreasonable = (TextView) actions.getChildAt(1);
        assertEquals("疏散不合理", unreasonable.getText().toString());
        unreasonable.performClick();

        // the step it leads to (12, resources) opens at once and is the one left to do
        Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent started = shadowOf(judge).getNextStartedActivity();
            if (started != null && ManoeuvreResourceActivity.class.getName().equals(started.getComponent().getClassName())) {
                next[0] = started;
            }
            return next[0] != null;
        });
        assertTrue(judge.isFinishing());
        assertEquals("1", stubserver.Store.text(server.store().findById("drillSteps", "step-305-10"), "completeStatus"));
        List<JsonObject> open = server.store().find("drillEvents", e -> e.get("status").getAsInt() == 0
                && e.getAsJsonObject("eventInfo").get("planId").getAsInt() == 305
                && e.getAsJsonObject("eventInfo").get("stepId").getAsInt() <= 12);
        assertEquals(1, open.size());
        assertEquals(12, open.get(0).getAsJsonObject("eventInfo").get("stepId").getAsInt());
    }

    @Test
    public void aFeedbackTheServerRefusesIsToldAndItsScreenStaysOpen() {
        signIn("admin");
        StepBean step = new StepBean();
        step.setPlanId(305);
        step.setStepId(99);   // a step the server does not know
        step.setStepType(9);
        Bundle extras = new Bundle();
        extras.putSerializable(Config.BUNDLESTEP, step);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, new Intent().putExtras(extras)).setup().get();
        waitFor(() -> server.quietFor(100));
        feedback.findViewById(R.id.submit).performClick();
        waitFor(() -> feedback.isFinishing() || "没有该步骤".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有该步骤", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void doneRecordsShownAgainOnReturnAreNotRepeated() {
        signIn("admin");
        org.robolectric.android.controller.ActivityController<ManoeuvreDoneRecordActivity> records =
                Robolectric.buildActivity(ManoeuvreDoneRecordActivity.class).setup();
        ListView list = records.get().findViewById(R.id.manoeuvre_listview);
        waitFor(() -> server.quietFor(100) && list.getAdapter().getCount() > 0);
        int shown = list.getAdapter().getCount();
        // pulled up for more where there is none
        assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) records.get().findViewById(R.id.smart_layout)).autoLoadMore());
        waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            records.get().getWindow().getDecorView().draw(new android.graphics.Canvas());
            return "没有更多数据".equals(ShadowToast.getTextOfLatestToast()) && server.quietFor(100);
        });

        // back from a record's drill process: the first page is asked for again and replaces the list
        records.pause().stop().restart().start().resume();
        android.view.View loading = records.get().findViewById(R.id.rl_loadingProgress);
        assertEquals(android.view.View.VISIBLE, loading.getVisibility());
        waitFor(() -> loading.getVisibility() != android.view.View.VISIBLE && server.quietFor(100));
        assertEquals(shown, list.getAdapter().getCount());
    }

    @Test
    public void menuListsPendingTasksAndATappedStepOpensItsScreen() throws InterruptedException {
        Activity workbench = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(IndexFragment.openModule(workbench, menuEntry("1-12")));
        ManoeuvreTodoActivity todo = startNext(workbench, ManoeuvreTodoActivity.class);
        ListView list = todo.findViewById(R.id.manoeuvre_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals(android.view.View.GONE, todo.findViewById(R.id.rl_loadingFail).getVisibility());   // no retry over a loaded list

        // a search with no keyword is refused before any request
        ((EditText) todo.findViewById(R.id.ed_searchInput)).setText("  ");
        todo.findViewById(R.id.tx_search).performClick();
        assertEquals("请输入关键字进行搜索", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());

        ((EditText) todo.findViewById(R.id.ed_searchInput)).setText("消防");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        todo.findViewById(R.id.tx_search).performClick();
        waitFor(() -> list.getAdapter().getCount() == 0);

        ((EditText) todo.findViewById(R.id.ed_searchInput)).setText("电梯");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        todo.findViewById(R.id.tx_search).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // the started screens are recorded for the whole app: skip the list's own start
        Intent[] step = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(todo).getNextStartedActivity();
            if (next != null && Summary_ElevatorActivity.class.getName().equals(next.getComponent().getClassName())) {
                step[0] = next;
            }
            return step[0] != null;
        });
        Summary_ElevatorActivity summary = Robolectric.buildActivity(Summary_ElevatorActivity.class, step[0]).setup().get();

        // holding 按住说话 for over a second lists the clip on the step
        android.view.View speak = summary.findViewById(R.id.text_speak);
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        speak.performLongClick();
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1500, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(1, ((ListView) summary.findViewById(R.id.listview_resource)).getAdapter().getCount());
    }

    /** A phone that refuses the microphone (recording not allowed): the recorder can't take its source. */
    @org.robolectric.annotation.Implements(android.media.MediaRecorder.class)
    public static class RefusedMicrophone extends org.robolectric.shadows.ShadowMediaRecorder {
        @org.robolectric.annotation.Implementation
        protected void setAudioSource(int source) {
            throw new RuntimeException("setAudioSource failed.");
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = RefusedMicrophone.class)
    public void aClipHeldWhileThePhoneRefusesTheMicrophoneIsNotListedOnTheStep() throws Exception {
        Summary_ElevatorActivity summary = Robolectric.buildActivity(Summary_ElevatorActivity.class,
                openTask(todo(), "电梯准备", Summary_ElevatorActivity.class)).setup().get();
        android.view.View speak = summary.findViewById(R.id.text_speak);
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        speak.performLongClick();
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        speak.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1500, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ((ListView) summary.findViewById(R.id.listview_resource)).getAdapter().getCount());
    }
}
