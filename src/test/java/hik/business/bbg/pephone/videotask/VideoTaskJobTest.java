package hik.business.bbg.pephone.videotask;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hik.hui.stepper.HuiStepperTypeRoundedRectCanEdit;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.capture.handlepeople.ReformPeopleActivity;
import hik.business.bbg.pephone.problem.checking.imgsdetail.ImgsCheckingDetailActivity;
import hik.business.bbg.pephone.problem.problemlist.ProblemListFragment;
import hik.business.bbg.pephone.problem.reforming.imgsdetail.ImgsReformingDetailActivity;
import hik.business.bbg.pephone.problem.reforming.videotasksubmit.SubmitFragment;
import hik.business.bbg.pephone.statistics.videotask.container.VideoTaskContainerFragment;
import hik.business.bbg.pephone.videotask.detail.VideoTaskDetailActivity;
import hik.business.bbg.pephone.videotask.detail.VideoTaskSceneDetailActivity;
import hik.business.bbg.pephone.detail.list.DetailRecordListFragment;
import hik.business.bbg.pephone.videotask.entitylist.VideoTaskEntityListActivity;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemSelectAdapter;
import hik.business.bbg.pephone.videotask.play.VideoTaskPlayActivity;
import hik.business.bbg.pephone.videotask.play.VideoTaskScenePlayActivity;
import hik.business.bbg.pephone.videotask.realplay.videotasksubmit.VideoTaskSubmitFragment;
import hik.business.bbg.pephone.videotask.tasklist.VideoTaskFragment;
import hik.business.ebg.video.EBGVideoTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patrol module's video tasks: the task list (the "pephone_videotask" menu screen), a
 * task's entities, the scene play screen where each scene's patrol item is scored and saved, and
 * the subtask's submission, whose item marked 需整改 becomes a work order of the problem centre,
 * against the PES server stand-in after the platform login.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTaskJobTest extends AppTestSupport {

    @Before
    public void logIn() throws Exception {
        HiServiceManager.getInstance().clear();
        EBGVideoTest.logIn();
    }

    private static <V extends View> V laidOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        return view;
    }

    /** The row of a list whose text view of this id reads the text. */
    private static View row(RecyclerView list, int id, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(id);
            if (name != null && text.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                F child = fragment(f.getChildFragmentManager(), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    private static Dialog shownDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tvConfirm) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Passes the patrol item now shown and saves it. */
    private static void passAndSave(VideoTaskScenePlayActivity play) {
        VideoTaskSubmitFragment form = fragment(play.getSupportFragmentManager(), VideoTaskSubmitFragment.class);
        assertNotNull(form);
        form.getView().findViewById(R.id.viewResult).findViewById(R.id.tvPositive).performClick();
        play.findViewById(R.id.tvBottomLeft).performClick();
    }

    @Test
    public void aTasksSceneItemsAreScoredSceneBySceneAndTheSubtaskIsSubmitted() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoTaskFragment tasks = new VideoTaskFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
        RecyclerView list = tasks.getView().findViewById(R.id.recyclerView);
        // the tasks of the last three months, newest first
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        // an expired task opens nothing
        row(list, R.id.tvName, "11月夜间巡查").performClick();
        assertEquals("任务未开始", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
        row(list, R.id.tvName, "12月门店视频巡查").performClick();
        Intent entities = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoTaskEntityListActivity.class.getName(), entities.getComponent().getClassName());

        Activity entityList = Robolectric.buildActivity(VideoTaskEntityListActivity.class, entities).setup().get();
        RecyclerView subTasks = entityList.findViewById(R.id.recyclerView);
        row(subTasks, R.id.tvName, "星河湾小区").performClick();
        Intent playIntent = shadowOf(entityList).getNextStartedActivity();
        assertEquals(VideoTaskScenePlayActivity.class.getName(), playIntent.getComponent().getClassName());

        VideoTaskScenePlayActivity play = Robolectric.buildActivity(VideoTaskScenePlayActivity.class, playIntent).setup().get();
        TextView sceneName = play.findViewById(R.id.tvSceneName);
        waitFor(() -> "出入口".equals(sceneName.getText().toString()));

        // nothing scored yet: submitting lists the unsaved items of each scene instead
        play.findViewById(R.id.tvBottomRight).performClick();
        Dialog unsaved = shownDialog();
        assertNotNull(unsaved);
        unsaved.findViewById(R.id.tvConfirm).performClick();

        // 出入口's item fails with 地面有垃圾, 10 marks lost, to be reformed by 张三 (picked in the picker)
        View form = fragment(play.getSupportFragmentManager(), VideoTaskSubmitFragment.class).getView();
        form.findViewById(R.id.viewResult).findViewById(R.id.tvNegative).performClick();
        row(form.findViewById(R.id.problemRecyclerView), R.id.tvName, "地面有垃圾").findViewById(R.id.cb).performClick();
        ((HuiStepperTypeRoundedRectCanEdit) form.findViewById(R.id.stepper)).getContentView().setText("10");
        ((EditText) form.findViewById(R.id.editText)).setText("出入口有垃圾");
        form.findViewById(R.id.viewReformer).performClick();
        Intent pick = shadowOf(play).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(ReformPeopleActivity.class, pick).setup().get();
        ListView people = laidOut(picker.findViewById(R.id.listView));
        waitFor(() -> people.getAdapter().getCount() == 4);
        laidOut(people);
        for (int i = 0; i < people.getChildCount(); i++) {
            if ("张三".contentEquals(((TextView) people.getChildAt(i).findViewById(R.id.tvName)).getText())) {
                people.performItemClick(people.getChildAt(i), i, 0);
            }
        }
        shadowOf(play).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        play.findViewById(R.id.tvBottomLeft).performClick();
        waitFor(() -> server.store().findById("pesVideoTaskScored", "vst-scene-xhw|sc-door|it-clean") != null);
        // the saved scene's item done, the next scene with an unsaved item comes up
        waitFor(() -> "地库".equals(sceneName.getText().toString()));
        passAndSave(play);
        waitFor(() -> server.store().findById("pesVideoTaskScored", "vst-scene-xhw|sc-garage|it-clean") != null);
        JsonObject scored = server.store().findById("pesVideoTaskScored", "vst-scene-xhw|sc-garage|it-clean");
        assertEquals(1, scored.get("isPass").getAsInt());
        // saved by the logged-in user, the item's patroller
        assertEquals("王管家", scored.get("patrolUserName").getAsString());
        // the server holds it before the app has its answer: wait for the app to mark it scored
        RecyclerView strip = play.findViewById(R.id.itemRecyclerView);
        waitFor(() -> ((PatrolItemSelectAdapter) strip.getAdapter()).getItem(0).getIsEvaluate() == 1);

        play.findViewById(R.id.tvBottomRight).performClick();
        waitFor(() -> server.store().findById("pesVideoTaskSubmitted", "vst-scene-xhw") != null);
        assertEquals(90, server.store().findById("pesVideoTaskSubmitted", "vst-scene-xhw").get("totalScore").getAsInt());
        waitFor(play::isFinishing);

        // the submitted subtask is a video task record of the patrol records (its task still going)
        DetailRecordListFragment records = new DetailRecordListFragment();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, records).commitNow();
        RecyclerView recordList = records.getView().findViewById(R.id.swipeMenuRecyclerView);
        waitFor(() -> recordList.getAdapter().getItemCount() > 0);
        View record = row(recordList, R.id.tvSubName, "12月门店视频巡查");
        assertEquals("视频任务巡查", ((TextView) record.findViewById(R.id.tvType)).getText().toString());
        assertEquals("星河湾小区", ((TextView) record.findViewById(R.id.tvName)).getText().toString());
        assertEquals("问题总数：1", ((TextView) record.findViewById(R.id.tvLeftTop)).getText().toString());
        assertEquals("巡查人：王管家", ((TextView) record.findViewById(R.id.tvLeftBottom)).getText().toString());
        record.performClick();
        assertEquals("任务进行中", ShadowToast.getTextOfLatestToast());

        // the item to reform is a work order of the problem centre: its reforming list shows it for 张三
        ProblemListFragment centre = new ProblemListFragment();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, centre).commitNow();
        RecyclerView reforming = centre.getView().findViewById(R.id.recyclerView);
        waitFor(() -> reforming.getAdapter().getItemCount() > 0);
        View order = row(reforming, R.id.tvSubName, "12月门店视频巡查");
        assertEquals("地面清洁", ((TextView) order.findViewById(R.id.tvName)).getText().toString());
        assertEquals("整改人：张三", ((TextView) order.findViewById(R.id.tvRightTop)).getText().toString());
        assertEquals("项目：星河湾小区", ((TextView) order.findViewById(R.id.tvLeftTop)).getText().toString());
        // its reform is verified on the video reform screen
        order.performClick();
        Activity detail = Robolectric.buildActivity(ImgsReformingDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.findViewById(R.id.tvBottomRight).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tvBottomRight).performClick();
        AppCompatActivity reform = Robolectric.buildActivity(
                hik.business.bbg.pephone.problem.reforming.videotasksubmit.VideoTaskSubmitActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) fragment(reform.getSupportFragmentManager(), SubmitFragment.class).getView()
                .findViewById(R.id.editText)).setText("垃圾已清扫");
        reform.findViewById(R.id.viewBottom).performClick();
        waitFor(reform::isFinishing);
        String uuid = server.store().find("pesProblems", p -> "12月门店视频巡查".equals(p.has("taskName")
                ? p.get("taskName").getAsString() : "")).get(0).get("id").getAsString();
        assertEquals(2, server.store().findById("pesProblems", uuid).get("problemStatus").getAsInt());
        // its check shows the patrol's comment and the reform's in their places
        ((QMUITabSegment) centre.getView().findViewById(R.id.tabLayout)).selectTab(1);
        SwipeRefreshLayout refresh = centre.getView().findViewById(R.id.swipeRefreshLayout);
        waitFor(() -> !refresh.isRefreshing());
        row(reforming, R.id.tvSubName, "12月门店视频巡查").performClick();
        Activity check = Robolectric.buildActivity(ImgsCheckingDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView reformComment = check.findViewById(R.id.tvReformComment);
        waitFor(() -> "垃圾已清扫".equals(reformComment.getText().toString()));
        assertEquals("出入口有垃圾", ((TextView) check.findViewById(R.id.tvPatrolComment)).getText().toString());

        // the task's statistics count the item reformed
        VideoTaskContainerFragment statistics = VideoTaskContainerFragment.newInstance("pephone_videotask_tj");
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, statistics).commitNow();
        waitFor(() -> statistics.getView().findViewById(R.id.reform_num) != null
                && "1/1".equals(((TextView) statistics.getView().findViewById(R.id.reform_num)).getText().toString()));
        // the item saved with its problems as the app sends them ("pb-litter,") counts as 地面有垃圾
        row(statistics.getView().findViewById(R.id.issue_list), R.id.issue_title, "地面有垃圾");
    }

    @Test
    public void aSubmittedSubtaskOpensItsDetailWithTheItemsResult() {
        // the weekly check's subtask scored (a failed item to reform by 张三) and submitted
        JsonObject scored = new JsonObject();
        scored.addProperty("id", "vst-item-xhw||it-fire");
        scored.addProperty("subTaskUuid", "vst-item-xhw");
        scored.addProperty("sceneUuid", "");
        scored.addProperty("itemUuid", "it-fire");
        scored.addProperty("isPass", 0);
        scored.addProperty("score", -5);
        scored.addProperty("problemUuid", "pb-block,");
        scored.addProperty("comment", "消防通道堆放杂物");
        scored.addProperty("isReform", 1);
        scored.addProperty("reformUserUuid", "user-zhangsan");
        scored.addProperty("patrolUserName", "王管家");
        server.store().insert("pesVideoTaskScored", scored);
        JsonObject submitted = new JsonObject();
        submitted.addProperty("id", "vst-item-xhw");
        server.store().insert("pesVideoTaskSubmitted", submitted);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoTaskFragment tasks = new VideoTaskFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
        RecyclerView list = tasks.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        View task = row(list, R.id.tvName, "周安全检查");
        assertEquals("已完成", ((TextView) task.findViewById(R.id.tvState)).getText().toString());
        task.performClick();
        Activity entityList = Robolectric.buildActivity(VideoTaskEntityListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View subTask = row(entityList.findViewById(R.id.recyclerView), R.id.tvName, "星河湾小区");
        assertEquals("查看详情", ((TextView) subTask.findViewById(R.id.tvGo)).getText().toString());
        subTask.performClick();
        Intent detailIntent = shadowOf(entityList).getNextStartedActivity();
        assertEquals(VideoTaskDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(VideoTaskDetailActivity.class, detailIntent).setup().get();
        TextView result = detail.findViewById(R.id.tvPatrolResult);
        waitFor(() -> "不通过".equals(result.getText().toString()));
        TextView reformer = detail.findViewById(R.id.tvReformer);
        assertEquals("张三", reformer.getText().toString());
        TextView label = (TextView) ((ViewGroup) reformer.getParent()).getChildAt(0);
        assertTrue(label.isShown() && "整改人：".contentEquals(label.getText()));
        assertEquals("消防通道堆放杂物", ((TextView) detail.findViewById(R.id.tvComment)).getText().toString());
        assertEquals("王管家", ((TextView) detail.findViewById(R.id.tvPatroller)).getText().toString());
        RecyclerView problems = detail.findViewById(R.id.problemRecyclerView);
        assertEquals(1, problems.getAdapter().getItemCount());
        // the weekly check counts lost points
        TextView total = detail.findViewById(R.id.tvTotalScore);
        waitFor(() -> total.getText().toString().contains("-5"));

        // its record (the task done) opens the same detail from the patrol records
        DetailRecordListFragment records = new DetailRecordListFragment();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, records).commitNow();
        RecyclerView recordList = records.getView().findViewById(R.id.swipeMenuRecyclerView);
        waitFor(() -> recordList.getAdapter().getItemCount() > 0);
        View record = row(recordList, R.id.tvSubName, "周安全检查");
        assertEquals("已完成", ((TextView) record.findViewById(R.id.tvState)).getText().toString());
        record.performClick();
        Intent fromRecord = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoTaskDetailActivity.class.getName(), fromRecord.getComponent().getClassName());
        assertEquals("vst-item-xhw", fromRecord.getStringExtra("KEY_SUB_TASK_UUID"));
    }

    @Test
    public void aNextPageThatAnswersAfterTheStateFilterChangedDoesNotReplaceTheFilteredTasks() throws Exception {
        // 22 more running tasks: the list has a second page
        for (int i = 0; i < 22; i++) {
            JsonObject task = server.store().findById("pesVideoTasks", "vt-item").deepCopy();
            task.addProperty("id", "vt-more-" + i);
            task.addProperty("uuid", "vt-more-" + i);
            task.addProperty("taskName", "门店巡查" + i);
            server.store().insert("pesVideoTasks", task);
        }
        // the second page is slow to come
        String page = "/pes/api/v2/videoTaskPatrol/page";
        Object route = ((java.util.Map<?, ?>) ReflectionHelpers.getField(server, "exact")).get("GET " + page);
        stubserver.Handler pages = ReflectionHelpers.getField(route, "handler");
        java.util.concurrent.CountDownLatch slow = new java.util.concurrent.CountDownLatch(1);
        java.util.List<String> asked = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.get(page, r -> {
            asked.add(r.query("pageNo"));
            if ("2".equals(r.query("pageNo"))) {
                slow.await(10, java.util.concurrent.TimeUnit.SECONDS);
            }
            return pages.handle(r);
        });
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            VideoTaskFragment tasks = new VideoTaskFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tasks).commitNow();
            RecyclerView list = tasks.getView().findViewById(R.id.recyclerView);
            SwipeRefreshLayout refresh = tasks.getView().findViewById(R.id.swipeRefreshLayout);
            waitFor(() -> !refresh.isRefreshing() && list.getAdapter().getItemCount() == 20);
            // the list dragged up to its end asks for the second page
            laidOut(tasks.getView());
            long t = android.os.SystemClock.uptimeMillis();
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 300, 1000, 0));
            for (int i = 1; i <= 40; i++) {
                list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 300, 1000 - i * 100, 0));
            }
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_UP, 300, -3000, 0));
            waitFor(() -> asked.contains("2"));
            // meanwhile the expired tasks are chosen
            tasks.getView().findViewById(R.id.tvState).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Fragment states = fragment(tasks.getChildFragmentManager(), hik.business.bbg.pephone.commonui.PulldownSelectFragment.class);
            row(states.getView().findViewById(R.id.recyclerView), R.id.tvName, "已过期").performClick();
            waitFor(() -> !refresh.isRefreshing() && list.getAdapter().getItemCount() == 1);
            // the second page of all tasks comes after
            slow.countDown();
            waitFor(() -> server.quietFor(300));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(1, list.getAdapter().getItemCount());
            row(list, R.id.tvName, "11月夜间巡查");
        } finally {
            slow.countDown();
            server.get(page, pages);
            server.store().remove("pesVideoTasks", t -> t.get("id").getAsString().startsWith("vt-more-"));
        }
    }

    @Test
    public void aSubtaskWhoseGroupHasNoItemsYetOpensWithAnEmptyStrip() {
        insertTaskWithoutItems("");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTaskPlayActivity.class)
                    .putExtra("KEY_SUBTASK_NAME", "新建巡查-星河湾小区")
                    .putExtra("KEY_SUBTASK_UUID", "vst-new-xhw")
                    .putExtra("KEY_ORG_UUID", "org-xhw");
            VideoTaskPlayActivity play = Robolectric.buildActivity(VideoTaskPlayActivity.class, intent).setup().get();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, ((RecyclerView) play.findViewById(R.id.itemRecyclerView)).getAdapter().getItemCount());
            // the all-items arrow has nothing to list
            play.findViewById(R.id.ivDown).performClick();
            assertEquals("星河湾小区", ((TextView) play.findViewById(R.id.tvTitle)).getText().toString());
        } finally {
            server.store().remove("pesVideoTasks", t -> "vt-new".equals(t.get("id").getAsString()));
        }
    }

    /** A new task on 星河湾小区 whose only group has no items yet, scored by these scenes or, with none, by item. */
    private static void insertTaskWithoutItems(String scenes) {
        server.store().insert("pesVideoTasks", new JsonParser().parse("{\"id\": \"vt-new\", \"uuid\": \"vt-new\","
                + " \"taskName\": \"新建巡查\", \"startDate\": \"2026-12-01\", \"endDate\": \"2026-12-31\","
                + " \"execType\": " + (scenes.isEmpty() ? 2 : 1) + ", \"scoreModel\": 1, \"totalScore\": 100,"
                + " \"subTasks\": [{\"uuid\": \"vst-new-xhw\", \"subTaskName\": \"星河湾小区\", \"orgUuid\": \"org-xhw\"}]," + scenes
                + " \"groups\": [{\"itemName\": \"安全\", \"list\": []}]}").getAsJsonObject());
    }

    @Test
    public void theDetailOfASubtaskWithoutItemsOffersNoNextItem() {
        insertTaskWithoutItems("");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTaskDetailActivity.class)
                    .putExtra("KEY_SUB_TASK_UUID", "vst-new-xhw");
            Activity detail = Robolectric.buildActivity(VideoTaskDetailActivity.class, intent).setup().get();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(detail.findViewById(R.id.tvBottomLeft).isEnabled());
            assertFalse(detail.findViewById(R.id.tvBottomRight).isEnabled());
        } finally {
            server.store().remove("pesVideoTasks", t -> "vt-new".equals(t.get("id").getAsString()));
        }
    }

    @Test
    public void theSceneDetailOfASubtaskWithoutItemsStepsOnlyBetweenItsScenes() {
        insertTaskWithoutItems(" \"scenes\": [{\"scenseUuid\": \"sc-door\", \"scenseName\": \"出入口\"},"
                + " {\"scenseUuid\": \"sc-garage\", \"scenseName\": \"地库\"}],");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTaskSceneDetailActivity.class)
                    .putExtra("KEY_SUB_TASK_UUID", "vst-new-xhw");
            Activity detail = Robolectric.buildActivity(VideoTaskSceneDetailActivity.class, intent).setup().get();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            TextView sceneName = detail.findViewById(R.id.tvSceneName);
            View last = detail.findViewById(R.id.tvBottomLeft);
            View next = detail.findViewById(R.id.tvBottomRight);
            assertEquals("出入口", sceneName.getText().toString());
            assertFalse(last.isEnabled());
            // next goes on to the second scene, the last one
            next.performClick();
            assertEquals("地库", sceneName.getText().toString());
            assertTrue(last.isEnabled());
            assertFalse(next.isEnabled());
            last.performClick();
            assertEquals("出入口", sceneName.getText().toString());
        } finally {
            server.store().remove("pesVideoTasks", t -> "vt-new".equals(t.get("id").getAsString()));
        }
    }
}
