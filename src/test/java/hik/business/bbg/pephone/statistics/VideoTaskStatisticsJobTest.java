package hik.business.bbg.pephone.statistics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.JsonObject;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.statistics.videotask.container.VideoTaskContainerFragment;
import hik.business.bbg.pephone.statistics.videotask.detail.process.ProcessConditionFragment;
import hik.business.bbg.pephone.statistics.videotask.detail.process.patroller.PatrollerListActivity;
import hik.business.bbg.pephone.statistics.videotask.pandect.VideoTaskStatisticsPandectFragment;
import hik.business.ebg.video.EBGVideoTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patrol module's video task statistics (the "pephone_videotask_tj" menu screen):
 * the overview of the first task of the last three months, the detail's entities, and the
 * follow-up narrowed to one patroller, against the PES server stand-in after the platform login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoTaskStatisticsJobTest extends AppTestSupport {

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

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of a list's rows' views of this id (the load-more footer has none). */
    private static String rows(RecyclerView list, int id) {
        laidOut(list);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                texts.append(text(list.getChildAt(i), id)).append(';');
            }
        }
        return texts.toString();
    }

    private static void shoot(Activity activity, String name) {
        View decor = laidOut(activity.getWindow().getDecorView());
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target/screenshots", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void scored(String subTask, String scene, boolean pass, String problem) {
        JsonObject row = new JsonObject();
        row.addProperty("id", subTask + "|" + scene + "|it-clean");
        row.addProperty("subTaskUuid", subTask);
        row.addProperty("sceneUuid", scene);
        row.addProperty("itemUuid", "it-clean");
        row.addProperty("isPass", pass ? 1 : 0);
        row.addProperty("score", pass ? 0 : -5);
        row.addProperty("problemUuid", problem);
        row.addProperty("isReform", pass ? 0 : 1);
        server.store().insert("pesVideoTaskScored", row);
    }

    @Test
    public void aVideoTasksOverviewEntitiesAndOnePatrollersFollowUpAreShown() {
        // 星河湾小区 patrolled by 张三 in one scene of two, with litter found
        scored("vst-scene-xhw", "sc-door", false, "pb-litter,");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoTaskContainerFragment screen = VideoTaskContainerFragment.newInstance("pephone_videotask_tj");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        View root = screen.getView();
        // the newest task of the last three months is chosen, its overview counted on the server
        waitFor(() -> "12月门店视频巡查".equals(text(root, R.id.task_name)));
        waitFor(() -> "2".equals(text(root, R.id.patrol_entity_num)));
        assertEquals("2名", text(root, R.id.patroller));
        assertEquals("1家", text(root, R.id.process_num));
        assertEquals("1家", text(root, R.id.un_start_num));
        assertEquals("1", text(root, R.id.total_issue_num));
        RecyclerView issues = root.findViewById(R.id.issue_list);
        assertEquals("地面有垃圾;", rows(issues, R.id.issue_title));
        shoot(host, "videotask_statistics");

        // the detail tab: each entity's problems, its patroller and the score mode's title
        ((TabLayout) root.findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitFor(() -> {
            RecyclerView list = root.findViewById(R.id.listView);
            return list != null && "星河湾小区;绿景苑;".equals(rows(list, R.id.item_location_name));
        });
        RecyclerView entities = root.findViewById(R.id.listView);
        assertEquals("1个;0个;", rows(entities, R.id.item_issue_total_num));
        assertEquals("张三;王五;", rows(entities, R.id.item_patrol_person));
        assertEquals("平均得分：;平均得分：;", rows(entities, R.id.item_score_title));
    }

    @Test
    public void theFollowUpIsNarrowedToThePatrollerPickedFromTheTasksPatrollers() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProcessConditionFragment follow = ProcessConditionFragment.newInstance("vt-scene");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, follow).commitNow();
        follow.setUserVisibleHint(true);
        RecyclerView list = follow.getView().findViewById(R.id.listView);
        waitFor(() -> "张三;王五;".equals(rows(list, R.id.item_patrol_person)));

        follow.getView().findViewById(R.id.btn_entity_select).performClick();
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(PatrollerListActivity.class.getName(), pick.getComponent().getClassName());
        PatrollerListActivity patrollers = Robolectric.buildActivity(PatrollerListActivity.class, pick).setup().get();
        RecyclerView people = patrollers.findViewById(R.id.result_list);
        waitFor(() -> people.getAdapter().getItemCount() == 3);
        // "全部" heads the list, then the task's patrollers by pinyin
        assertEquals("全部;王五;张三;", rows(people, R.id.item_patroller));
        people.getChildAt(1).performClick();
        assertTrue(patrollers.isFinishing());
        follow.onActivityResult(520, Activity.RESULT_OK, shadowOf(patrollers).getResultIntent());
        waitFor(() -> "王五;".equals(rows(list, R.id.item_patrol_person)));
        assertEquals("王五", text(follow.getView(), R.id.btn_entity_select));
    }

    @Test
    public void thePatrollerListPadsItsStatusBarStripOnAnEmui31Phone() {
        // EMUI 3.1 takes the translucent status bar: the screen's strip gets the bar's height as its
        // top padding, as the other statistics screens' strips do
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_3.1");
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), PatrollerListActivity.class)
                .putExtra("intent_task_id", "vt-scene");
        PatrollerListActivity patrollers = Robolectric.buildActivity(PatrollerListActivity.class, pick).setup().get();
        RecyclerView people = patrollers.findViewById(R.id.result_list);
        waitFor(() -> people.getAdapter().getItemCount() == 3);
        assertTrue(patrollers.findViewById(R.id.topView).getPaddingTop() > 0);
    }

    @Test
    public void anOrganisationWithNoneOfTheTasksEntitiesShowsTheEmptyOverview() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoTaskStatisticsPandectFragment overview = VideoTaskStatisticsPandectFragment.newInstance("vt-item", "", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, overview).commitNow();
        Intent filters = new Intent().putExtra("intent_org_uuid", "org-ljy");
        overview.onActivityResult(120, Activity.RESULT_OK, filters);
        // the weekly safety check has no entity in 绿景苑: the empty tip, no cards
        waitFor(() -> overview.getView().findViewById(R.id.empty_tip).getVisibility() == View.VISIBLE);
        assertEquals("暂无巡查任务", text(overview.getView(), R.id.empty_tip));
        assertEquals(View.GONE, overview.getView().findViewById(R.id.root_view).getVisibility());
    }
}
