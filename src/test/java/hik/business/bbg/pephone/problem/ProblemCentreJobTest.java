package hik.business.bbg.pephone.problem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.problem.checking.detail.CheckingDetailActivity;
import hik.business.bbg.pephone.problem.checking.imgsdetail.ImgsCheckingDetailActivity;
import hik.business.bbg.pephone.problem.checking.offlinesubmit.ImgsCheckingSubmitActivity;
import hik.business.bbg.pephone.problem.finish.detail.FinishDetailActivity;
import hik.business.bbg.pephone.problem.problemlist.ProblemListFragment;
import hik.business.bbg.pephone.problem.reforming.detail.ReformingDetailActivity;
import hik.business.ebg.video.EBGVideoTest;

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
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patrol module's problem centre: the list by state (ProblemListFragment, the
 * "pephone_problem" menu screen), a reforming problem's detail and its reform (capture, comment,
 * submit), the check that passes it or sends it back, against the PES server stand-in after the
 * platform login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProblemCentreJobTest extends AppTestSupport {

    private View root;
    private RecyclerView rows;

    @Before
    public void logIn() throws Exception {
        HiServiceManager.getInstance().clear();
        EBGVideoTest.logIn();
        // the server lives for the whole run: put the seed's problem centre back
        try (Reader seed = new InputStreamReader(getClass().getClassLoader()
                .getResourceAsStream("pes-problem-seed.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : new JsonParser().parse(seed).getAsJsonObject().getAsJsonArray("centreProblems")) {
                JsonObject problem = e.getAsJsonObject();
                server.store().update("pesProblems", problem.get("problemUuid").getAsString(), problem);
            }
        }
    }

    private void openList(AppCompatActivity host) {
        ProblemListFragment list = new ProblemListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        root = list.getView();
        rows = root.findViewById(R.id.recyclerView);
    }

    private void showTab(int index, int count) {
        SwipeRefreshLayout refresh = root.findViewById(R.id.swipeRefreshLayout);
        ((QMUITabSegment) root.findViewById(R.id.tabLayout)).selectTab(index);
        waitFor(() -> !refresh.isRefreshing() && rows.getAdapter().getItemCount() == count);
        rows.measure(720, 1280);
        rows.layout(0, 0, 720, 1280);
    }

    private Intent openRow(int position) {
        rows.getChildAt(position).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private String state(String uuid) {
        return server.store().findById("pesProblems", uuid).get("problemStatus").getAsString();
    }

    @Test
    public void aReformedProblemIsCheckedAndFinished() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        openList(host);
        // the centre's own problem and the video patrol's (source "1") one
        showTab(0, 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        host.getWindow().getDecorView().draw(new Canvas(bmp));
        File png = new File("target/screenshots/pephone_problem_centre.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent detail = openRow(0);
        assertEquals(ReformingDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity reform = Robolectric.buildActivity(ReformingDetailActivity.class, detail).setup().get();
        TextView camera = reform.findViewById(R.id.tvName);
        waitFor(() -> camera.getText().length() > 0);
        // a reform needs the picture after first
        reform.findViewById(R.id.tvBottomRight).performClick();
        assertEquals("请先抓取整改后的图片", ShadowToast.getTextOfLatestToast());
        reform.findViewById(R.id.tvBottomLeft).performClick();
        waitFor(() -> "抓图成功".equals(ShadowToast.getTextOfLatestToast()));
        // the server refuses a reform with no words, with its own message (its code is a string)
        reform.findViewById(R.id.tvBottomRight).performClick();
        waitFor(() -> "请填写整改说明".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reform.findViewById(R.id.edtComment)).setText("杂物已清走");
        reform.findViewById(R.id.tvBottomRight).performClick();
        waitFor(reform::isFinishing);
        assertEquals("2", state("pc-1"));

        // it now waits for its check, beside the seed's checking problem
        showTab(1, 2);
        Intent check = null;
        for (int i = 0; i < 2 && check == null; i++) {
            Intent opened = openRow(i);
            if ("pc-1".equals(opened.getStringExtra(CheckingDetailActivity.KEY_PROBLEM_UUID))) {
                check = opened;
            }
        }
        assertEquals(CheckingDetailActivity.class.getName(), check.getComponent().getClassName());
        Activity checking = Robolectric.buildActivity(CheckingDetailActivity.class, check).setup().get();
        TextView reformComment = checking.findViewById(R.id.tvReformComment);
        waitFor(() -> checking.findViewById(R.id.rlBottom).getVisibility() == View.VISIBLE
                && ((TextView) checking.findViewById(R.id.tvName)).getText().length() > 0);
        // the patrol's comment and the reform's in their places
        assertEquals("通道堆放杂物", reformComment.getText().toString());
        assertEquals("杂物已清走", ((TextView) checking.findViewById(R.id.tvReformerComment)).getText().toString());
        checking.findViewById(R.id.tvBottomRight).performClick();
        waitFor(checking::isFinishing);
        assertEquals("3", state("pc-1"));
        JsonObject held = server.store().findById("pesProblems", "pc-1");
        assertEquals("杂物已清走", held.get("reformComment").getAsString());
        assertEquals(3, held.getAsJsonArray("recordList").size());

        // beside the video and spot patrols' (sources "1" and "2") finished ones
        showTab(2, 4);
        Intent finished = null;
        for (int i = 0; i < rows.getAdapter().getItemCount() && finished == null; i++) {
            Intent opened = openRow(i);
            if ("pc-1".equals(opened.getStringExtra("KEY_PROBLEM_UUID"))) {
                finished = opened;
            }
        }
        assertEquals(FinishDetailActivity.class.getName(), finished.getComponent().getClassName());
    }

    @Test
    public void aCheckTappedBeforeItsDetailHasComeWaitsForIt() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImgsCheckingDetailActivity.class)
                .putExtra(ImgsCheckingDetailActivity.KEY_PROBLEM_UUID, "pc-2")
                .putExtra(ImgsCheckingDetailActivity.KEY_SOURCE_TYPE, "spotPatrol");
        ActivityController<ImgsCheckingDetailActivity> controller =
                Robolectric.buildActivity(ImgsCheckingDetailActivity.class, open).create();
        Activity check = controller.get();
        // 去审核 shows at once, before the detail has come: a tap then opens nothing
        check.findViewById(R.id.tvBottomRight).performClick();
        assertNull(shadowOf(check).getNextStartedActivity());
        controller.start().resume().visible();
        TextView title = check.findViewById(R.id.tvTitle);
        waitFor(() -> "丽华苑地下车库".equals(title.getText().toString()));
        check.findViewById(R.id.tvBottomRight).performClick();
        assertEquals(ImgsCheckingSubmitActivity.class.getName(),
                shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSpotPatrolProblemsCheckShowsItsCameraAndTime() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImgsCheckingDetailActivity.class)
                .putExtra(ImgsCheckingDetailActivity.KEY_PROBLEM_UUID, "pc-2")
                .putExtra(ImgsCheckingDetailActivity.KEY_SOURCE_TYPE, "spotPatrol");
        Activity check = Robolectric.buildActivity(ImgsCheckingDetailActivity.class, open).setup().get();
        TextView title = check.findViewById(R.id.tvTitle);
        waitFor(() -> "丽华苑地下车库".equals(title.getText().toString()));
        assertEquals("车库入口", ((TextView) check.findViewById(R.id.tvName)).getText().toString());
        assertEquals("2026-12-16 20:10:00", ((TextView) check.findViewById(R.id.tvTime)).getText().toString());
    }

    @Test
    public void aTurnedListOffersEachPatrolTypeOnce() throws Exception {
        // the patrol types the home portal loads from the PES configuration
        Thread config = new Thread(PephoneGlobalConfig.getInstance()::SyncLoadData);
        config.start();
        config.join();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        openList(host.get());
        host.recreate();
        root = host.get().getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        root.findViewById(R.id.tvPatorlType).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewGroup layout = root.findViewById(R.id.patrolTypeLayout);
        RecyclerView types = layout.getChildAt(layout.getChildCount() - 1).findViewById(R.id.recyclerView);
        types.measure(720, 1280);
        types.layout(0, 0, 720, 1280);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < types.getChildCount(); i++) {
            names.add(((TextView) types.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        assertEquals(Arrays.asList("全部", "视频巡查", "现场巡查", "图片任务巡查", "视频任务巡查"), names);
    }
}
