package hik.business.bbg.pephone.statistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.fragment.BaseFragmentAdapter;
import hik.business.bbg.pephone.statistics.image.container.ImageStatisticsFragment;
import hik.business.bbg.pephone.statistics.image.modal.TaskScreenConditonModal;
import hik.business.bbg.pephone.statistics.statistics.StatisticsFragment;
import hik.business.bbg.pephone.utils.DateFormatUtils;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.isms.upmservice.UPMDataSource;
import hik.common.isms.upmservice.UPMDataSourceInjection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patrol module's statistics: the image statistics screen (ImageStatisticsFragment,
 * the "pephone_image_stats" menu screen) with its all-task and single-task pages, and the video,
 * timing and scene statistics (StatisticsFragment's summary and detail pages), against the PES
 * server stand-in after the platform login that PatrolSDKManager.sdkInit makes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImageStatisticsJobTest extends AppTestSupport {

    @Before
    public void logIn() {
        HiServiceManager.getInstance().clear();
        HiFrameworkApplication app = new HiFrameworkApplication();
        try {
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, new ContextWrapper(RuntimeEnvironment.getApplication()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        app.onCreate();
        JsonObject admin = server.store().userByName("admin");
        AtomicReference<String> result = new AtomicReference<>();
        UPMDataSourceInjection.provideDataSourceFactory().login(admin.get("userId").getAsString(), "admin",
                server.store().openIdFor(admin, "hik"), "127.0.0.1", String.valueOf(server.port()),
                new UPMDataSource.UPMLoginCallback() {
                    @Override
                    public void onSuccess(String ticket, int threshold) {
                        result.set("");
                    }

                    @Override
                    public void onError(int code, String msg, boolean verify, int threshold, long times) {
                        result.set(msg);
                    }

                    @Override
                    public void onModifyPassword(int code, String msg, String id) {
                        result.set(msg);
                    }
                });
        waitFor(() -> result.get() != null);
        assertEquals("", result.get());
    }

    /** A picture of the first task reviewed and failed, as a review leaves it (undone after the test). */
    private static void failLobbyPicture() {
        JsonObject review = new JsonObject();
        review.addProperty("handlerStatus", 3);
        review.addProperty("isPass", 0);
        review.addProperty("score", 10);
        review.addProperty("comment", "大堂地面有积水");
        review.addProperty("reviewer", "admin");
        server.store().update("pesTaskPictures", "ppic-1", review);
    }

    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** A page of the pager, once its view is made. */
    private static View page(ViewPager pager, int position) {
        Fragment fragment = ((BaseFragmentAdapter) pager.getAdapter()).getItem(position);
        waitFor(() -> fragment.getView() != null);
        return fragment.getView();
    }

    /** The texts of the views with this id under a root, in layout order. */
    private static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<String> found) {
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    private static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    private static void shoot(Activity activity, String name) {
        layOut(activity);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target/screenshots", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theImageStatisticsShowAllTasksAndOneTasksSummary() {
        failLobbyPicture();
        try {
            imageStatistics();
        } finally {
            JsonObject undo = new JsonObject();
            undo.addProperty("handlerStatus", 4);
            server.store().update("pesTaskPictures", "ppic-1", undo);
        }
    }

    private void imageStatistics() {
        ImageStatisticsFragment statistics = ImageStatisticsFragment.newInstance();
        AppCompatActivity host = host(statistics);
        View root = statistics.getView();
        TextView taskName = root.findViewById(R.id.task_name);
        // the first task of the period is chosen
        waitFor(() -> taskName.getText().length() > 0);
        ViewPager pager = root.findViewById(R.id.viewPager);
        View allTasks = page(pager, 0);
        // two entities below the root; the lobby's reviewed picture covers at least one of them
        waitFor(() -> texts(allTasks, R.id.total_entity_num).contains("2"));
        assertTrue(Integer.parseInt(texts(allTasks, R.id.entity_num).get(0)) >= 1);
        assertTrue(texts(allTasks, R.id.cover_rate).get(0).endsWith("%"));
        // the task distribution chart: its page ships, and its setData call gets the server's tasks a day
        WebView chart = allTasks.findViewById(R.id.webView);
        waitFor(() -> String.valueOf(shadowOf(chart).getLastLoadedUrl()).startsWith("javascript:setData('"));
        String call = shadowOf(chart).getLastLoadedUrl();
        JsonObject data = new JsonParser().parse(call.substring(20, call.length() - 2)).getAsJsonObject();
        JsonArray days = data.getAsJsonArray("times");
        assertTrue(days.size() > 0);
        for (int i = 0; i < days.size(); i++) {
            String day = days.get(i).getAsString();
            assertEquals(server.store().find("pesPictureTasks", t -> t.get("createTime").getAsString().startsWith(day)).size(),
                    data.getAsJsonArray("values").get(i).getAsFloat(), 0f);
        }
        try (InputStream page = host.getAssets().open("index.html")) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("function setData("));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        shoot(host, "pephone-image-statistics");

        // the measure modal: cancel (the last row) closes it and asks for no other chart
        TaskScreenConditonModal modal = TaskScreenConditonModal.newInstance();
        modal.show(host.getSupportFragmentManager());
        host.getSupportFragmentManager().executePendingTransactions();
        RecyclerView conditions = modal.getDialog().findViewById(R.id.condition_list);
        conditions.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        conditions.layout(0, 0, 720, 2000);
        assertEquals(6, conditions.getAdapter().getItemCount());
        String[] chosen = new String[1];
        modal.setSelectListener((name, value) -> chosen[0] = value);
        conditions.getChildAt(5).performClick();
        assertNull(chosen[0]);

        // the single task page: the chosen task's progress, patroller and pictures checked
        pager.setCurrentItem(1);
        View single = page(pager, 1);
        waitFor(() -> texts(single, R.id.patroller).stream().anyMatch(p -> p.contains("admin")));
        layOut(host);
        assertTrue(single.findViewById(R.id.viewPager).getHeight() > 0);
    }

    @Test
    public void aTaskChosenBeforeTheSingleTaskPageIsMadeReachesItWhenShown() {
        ImageStatisticsFragment statistics = ImageStatisticsFragment.newInstance();
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).create().start();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, statistics).commitNow();
        TextView taskName = statistics.getView().findViewById(R.id.task_name);
        // the task list and the root node answer while the pager, not yet laid out, has made no page
        waitFor(() -> taskName.getText().length() > 0 && statistics.mRootNode != null);
        screen.resume().visible();
        ViewPager pager = statistics.getView().findViewById(R.id.viewPager);
        View allTasks = page(pager, 0);
        waitFor(() -> texts(allTasks, R.id.total_entity_num).contains("2"));
        assertEquals(statistics.orgUuid, ((BaseStatisticsPandectFragment<?, ?>) ((BaseFragmentAdapter) pager.getAdapter()).getItem(0)).orgUuid);
        pager.setCurrentItem(1);
        View single = page(pager, 1);
        waitFor(() -> texts(single, R.id.patrol_progress).stream().anyMatch(p -> p.endsWith("%")));
    }

    @Test
    public void aSingleTaskDetailRowOpensThePatrolRecordsOfTheScreensPeriod() {
        ImageStatisticsFragment statistics = ImageStatisticsFragment.newInstance();
        AppCompatActivity host = host(statistics);
        TextView taskName = statistics.getView().findViewById(R.id.task_name);
        waitFor(() -> taskName.getText().length() > 0);
        ViewPager pager = statistics.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        ViewPager pages = page(pager, 1).findViewById(R.id.viewPager);
        pages.setCurrentItem(1);
        RecyclerView rows = page(pages, 1).findViewById(R.id.listView);
        layOut(host);
        waitFor(() -> { layOut(host); return texts(rows, R.id.item_location_name).size() > 0; });
        rows.getChildAt(0).findViewById(R.id.item_detail_btn).performClick();
        Intent records = shadowOf(host).getNextStartedActivity();
        assertEquals(DateFormatUtils.formatDateStr2Long(statistics.mStartTime), records.getLongExtra("startTime", -1));
        assertEquals(DateFormatUtils.formatDateStr2Long(statistics.mEndTime), records.getLongExtra("endTime", -1));
    }

    @Test
    public void aSingleTaskDetailAnsweredWithoutDataShowsNoRecords() {
        // the server's first page of the task's detail comes with no data
        String path = "/pes/api/v1/statistics/picture/detail";
        Object route = ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(server, "exact")).get("GET " + path);
        stubserver.Handler detail = org.robolectric.util.ReflectionHelpers.getField(route, "handler");
        server.get(path, r -> stubserver.Answer.json(200, "{\"code\":\"0\",\"msg\":\"success\"}"));
        try {
            ImageStatisticsFragment statistics = ImageStatisticsFragment.newInstance();
            AppCompatActivity host = host(statistics);
            TextView taskName = statistics.getView().findViewById(R.id.task_name);
            waitFor(() -> taskName.getText().length() > 0);
            ViewPager pager = statistics.getView().findViewById(R.id.viewPager);
            pager.setCurrentItem(1);
            ViewPager pages = page(pager, 1).findViewById(R.id.viewPager);
            pages.setCurrentItem(1);
            View records = page(pages, 1);
            layOut(host);
            waitFor(() -> records.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
            assertEquals("暂无巡查记录", ((TextView) records.findViewById(R.id.empty_tip)).getText().toString());
        } finally {
            server.get(path, detail);
        }
    }

    @Test
    public void thePatrolStatisticsSummariseVideoTimingAndScenePatrols() {
        String[] keys = {"pephone_video_stats", "pephone_timing_stats", "pephone_scene_stats"};
        // covered entities of the seed's visits in the period: video both, timing both, scene one
        String[] covered = {"2", "2", "1"};
        for (int i = 0; i < keys.length; i++) {
            StatisticsFragment statistics = StatisticsFragment.newInstance(keys[i]);
            AppCompatActivity host = host(statistics);
            ViewPager pager = statistics.getView().findViewById(R.id.viewPager);
            View pandect = page(pager, 0);
            String want = covered[i];
            waitFor(() -> texts(pandect, R.id.entity_num).contains(want));
            assertEquals("2", texts(pandect, R.id.total_entity_num).get(0));
            if (i == 0) {
                shoot(host, "pephone-video-statistics");
                // the detail page: a row an entity, the garden's problems under 星河湾小区
                pager.setCurrentItem(1);
                View detail = page(pager, 1);
                waitFor(() -> texts(detail, R.id.item_location_name).contains("星河湾小区"));
                assertEquals("2个", texts(detail, R.id.item_issue_num).get(0));
            }
        }
    }

    @Test
    public void aPeriodWithoutPictureTasksIsToldAndNoTaskIsChosen() {
        // no picture task at all: the screen says so and chooses none
        List<JsonObject> tasks = server.store().find("pesPictureTasks", null);
        server.store().remove("pesPictureTasks", t -> true);
        try {
            ImageStatisticsFragment statistics = ImageStatisticsFragment.newInstance();
            host(statistics);
            waitFor(() -> "任务不存在".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("", ((TextView) statistics.getView().findViewById(R.id.task_name)).getText().toString());
        } finally {
            tasks.forEach(t -> server.store().insert("pesPictureTasks", t));
        }
    }
}
