package hik.business.bbg.pephone.video.play;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.JsonObject;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.capture.PatrolCaptureActivity;
import hik.business.bbg.pephone.capture.patrolcopyto.PatrolCopyToActivity;
import hik.business.bbg.pephone.problem.problemlist.ProblemListFragment;
import hik.business.bbg.pephone.video.entityselect.EntitySelectFragment;
import hik.business.bbg.pephone.video.collection.CollectionFragment;
import hik.business.bbg.pephone.video.recent.RecentFragment;
import hik.business.bbg.pephone.video.related.RelatedFragment;
import hik.business.bbg.pephone.video.videopatrol.VideoPatrolFragment;
import hik.business.ebg.video.EBGVideoTest;
import hik.business.ebg.video.realplay.RealplayFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patrol module's video patrol: the live view (PlayActivity on the Hik video screen) plays
 * a camera of the related list of the user's first project, and capture: a frame of the
 * playing camera is reported (PatrolCaptureActivity), against the PES server stand-in, after the
 * platform login that PatrolSDKManager.sdkInit makes and with the stream stand-in playing a file.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPatrolJobTest extends AppTestSupport {

    private final List<TextureView> surfaces = new ArrayList<>();
    private final List<PlayActivity> screens = new ArrayList<>();

    @Before
    public void logIn() throws Exception {
        HiServiceManager.getInstance().clear();
        EBGVideoTest.logIn();
    }

    @After
    public void closeScreens() {
        // a live view is released once the camera last asked for plays, so that its start reaches
        // no released screen
        for (PlayActivity screen : screens) {
            if (screen.getCurrentPage() == 0) {
                RealplayFragment live = fragment(screen.getSupportFragmentManager().getFragments(), RealplayFragment.class);
                View report = withText(live.getView(), "报事");
                waitFor(report::isEnabled);
            }
        }
        for (TextureView view : surfaces) {
            view.getSurfaceTextureListener().onSurfaceTextureDestroyed(view.getSurfaceTexture());
        }
        // (release() turns back to the live view and would start it again: a screen left in
        // playback, whose surface never showed, stays as it is)
        for (PlayActivity screen : screens) {
            if (screen.getCurrentPage() == 0) {
                screen.release();
            }
        }
    }

    private static <F extends Fragment> F fragment(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The play screen as the random patrol opens it, its live view's surface shown. */
    private PlayActivity openPlay() {
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        screens.add(play);
        RealplayFragment live = fragment(play.getSupportFragmentManager().getFragments(), RealplayFragment.class);
        TextureView surface = live.getView().findViewById(R.id.sv_realplay);
        SurfaceTexture texture = new SurfaceTexture(0);
        surface.setSurfaceTexture(texture);
        surfaces.add(surface);
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 640, 360);
        return play;
    }

    private static VideoPatrolFragment patrol(PlayActivity play) {
        return fragment(play.getSupportFragmentManager().getFragments(), VideoPatrolFragment.class);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static String playing(PlayActivity play) {
        return play.getCurrentCameraInfo() == null ? null : play.getCurrentCameraInfo().getIndexCode();
    }

    private boolean played(String cameraUuid) {
        return server.store().findById("pesRecentCameras", cameraUuid) != null;
    }

    private static void search(View related, String key) {
        EditText box = related.findViewById(R.id.tvSearch);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void theLiveViewPlaysTheFirstProjectsCamerasAndASearchWithoutMatchShowsNone() {
        PlayActivity play = openPlay();
        VideoPatrolFragment patrol = patrol(play);
        RelatedFragment relatedTab = fragment(patrol.getChildFragmentManager().getFragments(), RelatedFragment.class);
        View related = relatedTab.getView();
        RecyclerView cameras = related.findViewById(R.id.recycler_camera);
        waitFor(() -> cameras.getAdapter().getItemCount() == 2);
        assertEquals("星河湾小区", ((TextView) patrol.getView().findViewById(R.id.tv_community)).getText().toString());
        // the first camera of the project is asked to play at once; a name that no camera has, searched
        // while it loads: the list says so and the live view stops, whenever the camera's answer comes
        assertEquals("cam-door-01", playing(play));
        search(related, "水泵房");
        waitFor(() -> related.findViewById(R.id.emptyContainer).getVisibility() == View.VISIBLE);
        assertEquals("暂无关联监控点", ((TextView) related.findViewById(R.id.emptyContainer)).getText().toString());
        RealplayFragment live = fragment(play.getSupportFragmentManager().getFragments(), RealplayFragment.class);
        waitFor(() -> live.getView().findViewById(R.id.iv_play_area_play).getVisibility() == View.VISIBLE);

        search(related, "");
        waitFor(() -> cameras.getAdapter().getItemCount() == 2
                && related.findViewById(R.id.emptyContainer).getVisibility() != View.VISIBLE);
        // the first camera plays again, and the server keeps it as played
        waitFor(() -> "cam-door-01".equals(playing(play)) && played("cam-door-01") && withText(live.getView(), "报事").isEnabled());
        laidOut(cameras).getChildAt(1).performClick();
        waitFor(() -> "cam-garage-02".equals(playing(play)) && played("cam-garage-02"));

        // the recent tab lists the cameras played, the last one first
        ((ViewPager) patrol.getView().findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecentFragment recentTab = fragment(patrol.getChildFragmentManager().getFragments(), RecentFragment.class);
        RecyclerView recent = recentTab.getView().findViewById(R.id.recycler_camera);
        waitFor(() -> recent.getAdapter().getItemCount() == 2);
        assertEquals("地库出口", ((TextView) laidOut(recent).getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // playback of the camera playing, with the day's calendar under it
        withText(live.getView(), "回放").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, play.getCurrentPage());
        assertEquals("cam-garage-02", playing(play));
        hik.business.ebg.video.playback.PlaybackCalendarFragment calendar = fragment(
                play.getSupportFragmentManager().getFragments(), hik.business.ebg.video.playback.PlaybackCalendarFragment.class);
        assertTrue(calendar.isAdded() && !calendar.isHidden());
    }

    @Test
    public void anotherProjectPickedInTheEntityListPlaysItsCameras() {
        PlayActivity play = openPlay();
        VideoPatrolFragment patrol = patrol(play);
        waitFor(() -> "cam-door-01".equals(playing(play)));
        TextView community = patrol.getView().findViewById(R.id.tv_community);
        community.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EntitySelectFragment entities = fragment(play.getSupportFragmentManager().getFragments(), EntitySelectFragment.class);
        RecyclerView rows = entities.getView().findViewById(R.id.swipeMenuRecyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        View second = laidOut(rows).getChildAt(1);
        assertEquals("绿景苑", ((TextView) second.findViewById(R.id.tvName)).getText().toString());
        assertEquals("星河湾物业-绿景苑", ((TextView) second.findViewById(R.id.tvPath)).getText().toString());
        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entities.isHidden());
        assertEquals("绿景苑", community.getText().toString());
        RelatedFragment relatedTab = fragment(patrol.getChildFragmentManager().getFragments(), RelatedFragment.class);
        RecyclerView cameras = relatedTab.getView().findViewById(R.id.recycler_camera);
        waitFor(() -> cameras.getAdapter().getItemCount() == 1 && "cam-lobby-03".equals(playing(play)));
    }

    @Test
    public void theCopyToPickerKeepsTheCallersChoiceAndTakesThreePeopleAtMost() {
        People chosen = new People();
        chosen.setUserUuid("user-zhangsan");
        chosen.setDisplayName("张三");
        ArrayList<People> before = new ArrayList<>();
        before.add(chosen);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PatrolCopyToActivity.class)
                .putParcelableArrayListExtra(PatrolCopyToActivity.KEY_PEOPLE_SELECTED, before);
        Activity picker = Robolectric.buildActivity(PatrolCopyToActivity.class, intent).setup().get();
        ListView people = picker.findViewById(R.id.listView);
        waitFor(() -> people.getAdapter().getCount() == 4);
        people.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        people.layout(0, 0, 720, 1280);
        assertTrue(((CheckBox) people.getChildAt(0).findViewById(R.id.checkBox)).isChecked());
        for (int i = 1; i < 4; i++) {
            people.getChildAt(i).findViewById(R.id.checkBox).performClick();
        }
        // the fourth person is refused and the picker says why
        assertTrue(!((CheckBox) people.getChildAt(3).findViewById(R.id.checkBox)).isChecked());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.viewInfo).getVisibility());
        assertEquals("确定(3/3)", ((TextView) picker.findViewById(R.id.tvRight)).getText().toString());

        picker.findViewById(R.id.tvRight).performClick();
        assertTrue(picker.isFinishing());
        ArrayList<People> chosenNow = shadowOf(picker).getResultIntent()
                .getParcelableArrayListExtra(PatrolCopyToActivity.KEY_PEOPLE_SELECTED);
        assertEquals(3, chosenNow.size());
        assertEquals("user-zhangsan", chosenNow.get(0).getUserUuid());
    }

    @Test
    public void theHandlingPersonPickerFindsPeopleByNameAndReturnsTheOneTapped() {
        Activity picker = Robolectric.buildActivity(
                hik.business.bbg.pephone.capture.handlepeople.ReformPeopleActivity.class).setup().get();
        ListView people = picker.findViewById(R.id.listView);
        waitFor(() -> people.getAdapter().getCount() == 4);
        ((EditText) picker.findViewById(R.id.edtSearch)).setText("王");
        waitFor(() -> people.getAdapter().getCount() == 1);
        people.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        people.layout(0, 0, 720, 1280);
        people.performItemClick(people.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        People chosen = shadowOf(picker).getResultIntent().getParcelableExtra(
                hik.business.bbg.pephone.capture.handlepeople.ReformPeopleActivity.KEY_PEOPLE);
        assertEquals("user-wangwu", chosen.getUserUuid());
    }

    @Test
    public void aTopLevelTypePickedAfterTheTypeTreeTurnsComesBackByItsName() {
        // the patrol screens have found the PES service before
        java.util.concurrent.atomic.AtomicBoolean found = new java.util.concurrent.atomic.AtomicBoolean();
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> found.set(retrofit != null));
        waitFor(found::get);
        Intent types = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                hik.business.bbg.pephone.capture.problems.PatrolItemsActivity.class);
        // the screen turns before the pick: the activity is made anew
        AppCompatActivity typeTree = Robolectric.buildActivity(hik.business.bbg.pephone.capture.problems.PatrolItemsActivity.class, types)
                .setup().recreate().get();
        assertEquals(1, typeTree.getSupportFragmentManager().getFragments().size());
        waitFor(() -> row(typeTree, "消防安全") != null);
        row(typeTree, "消防安全").performClick();
        assertTrue(typeTree.isFinishing());
        assertEquals("消防安全", shadowOf(typeTree).getResultIntent().getStringExtra("intent_type_path"));
    }

    @Test
    public void thePlayingCamerasPresetsShowInThePtzPanelAndOneIsInvoked() throws Exception {
        PlayActivity play = openPlay();
        waitFor(() -> "cam-door-01".equals(playing(play)));
        RealplayFragment live = fragment(play.getSupportFragmentManager().getFragments(), RealplayFragment.class);
        View report = withText(live.getView(), "报事");
        waitFor(report::isEnabled);
        // the presets the playing camera fetched meanwhile
        java.lang.reflect.Field field = RealplayFragment.class.getDeclaredField("ptzContoller");
        field.setAccessible(true);
        hik.business.ebg.video.ptz.PTZController controller = (hik.business.ebg.video.ptz.PTZController) field.get(live);
        waitFor(() -> controller.getPresetPoint(live.getCurrentCameraInfo()) != null);
        withText(live.getView(), "云台").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        live.getView().findViewById(R.id.iv_ptz_vert_preset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the camera's presets, the first shown
        assertEquals("大门", ((TextView) live.getView().findViewById(R.id.tv_preset_name)).getText().toString());
        live.getView().findViewById(R.id.iv_preset_next).performClick();
        assertEquals("岗亭", ((TextView) live.getView().findViewById(R.id.tv_preset_name)).getText().toString());
        live.getView().findViewById(R.id.tv_preset_invoke).performClick();
        waitFor(() -> server.store().find("hik_ptz_commands", c -> "PRESET".equals(c.get("command").getAsString())
                && c.get("presetIndex").getAsInt() == 2 && "cam-door-01".equals(c.get("cameraIndexCode").getAsString())).size() == 1);
    }

    @Test
    public void inLandscapeAPresetRenamedToAnotherPresetsNameIsRefusedAsARepeatedName() throws Exception {
        PlayActivity play = openPlay();
        waitFor(() -> "cam-door-01".equals(playing(play)));
        RealplayFragment live = fragment(play.getSupportFragmentManager().getFragments(), RealplayFragment.class);
        View report = withText(live.getView(), "报事");
        waitFor(report::isEnabled);
        java.lang.reflect.Field field = RealplayFragment.class.getDeclaredField("ptzContoller");
        field.setAccessible(true);
        hik.business.ebg.video.ptz.PTZController controller = (hik.business.ebg.video.ptz.PTZController) field.get(live);
        waitFor(() -> controller.getPresetPoint(live.getCurrentCameraInfo()) != null);
        android.content.res.Configuration land = new android.content.res.Configuration(play.getResources().getConfiguration());
        land.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        live.onConfigurationChanged(land);
        live.getView().findViewById(R.id.ivPtz).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View panel = fragment(live.getChildFragmentManager().getFragments(), hik.business.ebg.video.ptz.PTZHorizontal.class).getView();
        if (panel.findViewById(R.id.image) != null) {
            panel.findViewById(R.id.image).performClick();   // the guide shown the first time
        }
        panel.findViewById(R.id.iv_ptz_vert_preset).performClick();
        TextView shown = panel.findViewById(R.id.tv_preset_name);
        assertEquals("大门", shown.getText().toString());
        // 大门 renamed 岗亭, the second preset's name
        panel.findViewById(R.id.tv_preset_edit).performClick();
        ((EditText) panel.findViewById(R.id.et_preset_name)).setText("岗亭");
        panel.findViewById(R.id.tv_preset_save).performClick();
        assertEquals("预置点名称不能重复", toastText());
        assertEquals("大门", shown.getText().toString());
    }

    @Test
    public void turnedToLandscapeTheLiveViewRecordsFromItsSideMenuAndKeepsTheRecording() throws Exception {
        PlayActivity play = openPlay();
        waitFor(() -> "cam-door-01".equals(playing(play)));
        RealplayFragment live = fragment(play.getSupportFragmentManager().getFragments(), RealplayFragment.class);
        View report = withText(live.getView(), "报事");
        waitFor(report::isEnabled);
        android.content.res.Configuration land = new android.content.res.Configuration(play.getResources().getConfiguration());
        land.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        live.onConfigurationChanged(land);
        View record = live.getView().findViewById(R.id.ivRecord);
        assertTrue(record.isShown());
        record.performClick();
        Thread.sleep(500);
        record.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File thumbnail = new File((String) live.getView().findViewById(R.id.iv_video_capture).getTag());
        File video = new File(thumbnail.getParentFile().getParentFile(), thumbnail.getName().replace(".jpg", ".mp4"));
        assertTrue(video.length() > 40);
    }

    @Test
    public void aPlayingCameraWithoutCoverGetsTheFrameItsPlayCaptured() {
        try {
            PlayActivity play = openPlay();
            waitFor(() -> "cam-door-01".equals(playing(play)));
            RealplayFragment live = fragment(play.getSupportFragmentManager().getFragments(), RealplayFragment.class);
            View report = withText(live.getView(), "报事");
            waitFor(report::isEnabled);
            // the frame is uploaded and then set as the camera's cover picture
            waitFor(() -> server.store().findById("pesCameras", "cam-door-01").get("coverPicture")
                    .getAsString().startsWith("pes/pic/upload-"));
        } finally {
            JsonObject noCover = new JsonObject();
            noCover.addProperty("coverPicture", "");
            server.store().update("pesCameras", "cam-door-01", noCover);
        }
    }

    @Test
    public void anAccountWithoutARootOrganisationIsToldAndNotLeftWaiting() {
        // the user's organisation tree has no top level
        String path = "/pes/api/v1/resource/org/sub";
        Object route = ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(server, "exact")).get("GET " + path);
        stubserver.Handler levels = org.robolectric.util.ReflectionHelpers.getField(route, "handler");
        server.get(path, r -> "-1".equals(r.query("orgUuid")) ? stubserver.Answer.json(200, "{\"code\":\"0\",\"msg\":\"success\",\"data\":[]}") : levels.handle(r));
        try {
            Robolectric.buildActivity(PlayActivity.class).setup();
            waitFor(() -> ShadowToast.getLatestToast() != null && "根节点为空".equals(toastText()));
            for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                assertTrue(!(shown instanceof android.app.ProgressDialog) || !shown.isShowing());
            }
        } finally {
            server.get(path, levels);
        }
    }

    @Test
    public void aCollectedCameraShowsInTheCollectionAndLeavesItWhenUncollected() {
        PlayActivity play = openPlay();
        VideoPatrolFragment patrol = patrol(play);
        waitFor(() -> "cam-door-01".equals(playing(play)));
        RealplayFragment live = fragment(play.getSupportFragmentManager().getFragments(), RealplayFragment.class);
        View collect = live.getView().findViewById(R.id.iv_play_title_right);
        collect.performClick();
        waitFor(() -> server.store().findById("pesCollectedCameras", "cam-door-01") != null);
        CollectionFragment collectionTab = fragment(patrol.getChildFragmentManager().getFragments(), CollectionFragment.class);
        RecyclerView collected = collectionTab.getView().findViewById(R.id.recycler_camera);
        waitFor(() -> collected.getAdapter().getItemCount() == 1);

        collect.performClick();
        waitFor(() -> server.store().findById("pesCollectedCameras", "cam-door-01") == null);
        waitFor(() -> collected.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aCapturedFrameIsReportedOnlyWithAProblemAndReachesTheServerAsAWorkOrder() throws Exception {
        PlayActivity play = openPlay();
        waitFor(() -> "cam-door-01".equals(playing(play)));
        RealplayFragment live = fragment(play.getSupportFragmentManager().getFragments(), RealplayFragment.class);
        // the live view's "报事" menu, which PlayActivity adds in the place of its capture button
        View capture = withText(live.getView(), "报事");
        waitFor(capture::isEnabled);
        capture.performClick();
        Intent report = shadowOf(play).getNextStartedActivity();
        assertNotNull(report);
        assertEquals(PatrolCaptureActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("cam-door-01", report.getStringExtra(PatrolCaptureActivity.KEY_CAMERA_UUID));
        // the frame the stand-in player grabbed
        assertTrue(new File(report.getStringExtra(PatrolCaptureActivity.KEY_IMAGE_PATH)).length() > 0);

        Activity screen = Robolectric.buildActivity(PatrolCaptureActivity.class, report).setup().get();
        View picture = screen.findViewById(R.id.iv);
        waitFor(() -> ((android.widget.ImageView) picture).getDrawable() != null);
        // the default handling person of the camera's project
        TextView reformer = screen.findViewById(R.id.tvReformer);
        waitFor(() -> "张三".contentEquals(reformer.getText()));
        int problems = server.store().find("pesProblems", p -> true).size();

        // draw on the frame: the doodle screen's result replaces the picture
        android.graphics.drawable.Drawable frame = ((android.widget.ImageView) picture).getDrawable();
        picture.performClick();
        Intent doodle = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(hik.common.ebg.scrawl.DoodleActivity.class.getName(), doodle.getComponent().getClassName());
        Activity doodleScreen = Robolectric.buildActivity(hik.common.ebg.scrawl.DoodleActivity.class, doodle).setup().get();
        View canvas = doodleScreen.findViewById(R.id.scrawlView);
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 90, android.view.MotionEvent.ACTION_UP, 60, 40, 0));
        doodleScreen.findViewById(R.id.tvFinish).performClick();
        assertTrue(doodleScreen.isFinishing());
        shadowOf(screen).receiveResult(doodle, Activity.RESULT_OK, new Intent());
        assertTrue(frame != ((android.widget.ImageView) picture).getDrawable());

        // the report type chosen in the type tree: a type with types below it opens them
        screen.findViewById(R.id.rlProblems).performClick();
        Intent types = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity typeTree = Robolectric.buildActivity(hik.business.bbg.pephone.capture.problems.PatrolItemsActivity.class, types)
                .setup().get();
        waitFor(() -> row(typeTree, "环境卫生") != null);
        row(typeTree, "环境卫生").performClick();
        waitFor(() -> row(typeTree, "地面卫生") != null);
        row(typeTree, "地面卫生").performClick();
        assertTrue(typeTree.isFinishing());
        shadowOf(screen).receiveResult(types, Activity.RESULT_OK, shadowOf(typeTree).getResultIntent());
        assertEquals("地面卫生", ((TextView) screen.findViewById(R.id.tvItemTotalScore)).getText().toString());

        // no problem written: nothing is sent
        screen.findViewById(R.id.tvPostilApply).performClick();
        assertEquals("请输入整改问题", toastText());
        assertEquals(problems, server.store().find("pesProblems", p -> true).size());

        ((EditText) screen.findViewById(R.id.edt)).setText("东门垃圾桶满溢");
        screen.findViewById(R.id.tvPostilApply).performClick();
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<JsonObject> reported = server.store().find("pesProblems", p -> "cam-door-01".equals(p.get("cameraUuid").getAsString())
                && p.getAsJsonArray("recordList").get(0).getAsJsonObject().get("comment").getAsString().equals("东门垃圾桶满溢"));
        assertEquals(1, reported.size());
        assertEquals(1, reported.get(0).get("problemStatus").getAsInt());
        assertEquals("地面卫生", reported.get(0).get("evaluateItem").getAsString());
        assertTrue(reported.get(0).getAsJsonArray("patrolPicUrl").get(0).getAsJsonObject().get("pictureUrl")
                .getAsString().startsWith("pes/pic/upload-"));

        // a video patrol work order of the problem centre, newest in its 整改中 tab: the handler the
        // screen showed reforms it, the user patrolled
        android.support.v7.app.AppCompatActivity host = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        ProblemListFragment centre = new ProblemListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();
        RecyclerView rows = centre.getView().findViewById(R.id.recyclerView);
        ((com.qmuiteam.qmui.widget.QMUITabSegment) centre.getView().findViewById(R.id.tabLayout)).selectTab(0);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        View row = laidOut(rows).getChildAt(0);
        assertEquals("地面卫生", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("视频巡查", ((TextView) row.findViewById(R.id.tvType)).getText().toString());
        assertEquals("整改人：张三", ((TextView) row.findViewById(R.id.tvRightTop)).getText().toString());
        assertEquals("巡查人：王管家", ((TextView) row.findViewById(R.id.tvLeftBottom)).getText().toString());
        // its detail: the capture took no marks, so nothing is off its 100
        row.performClick();
        Intent open = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity order = Robolectric.buildActivity(hik.business.bbg.pephone.problem.reforming.detail.ReformingDetailActivity.class, open).setup().get();
        TextView item = order.findViewById(R.id.tvItemName);
        waitFor(() -> item.getText().length() > 0);
        assertEquals("地面卫生（100分）", item.getText().toString());
    }

    private static void lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                lists(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The row of the type tree showing this name, laid out, or null. */
    private static View row(Activity tree, String name) {
        List<RecyclerView> found = new ArrayList<>();
        lists(tree.getWindow().getDecorView(), found);
        for (RecyclerView list : found) {
            laidOut(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                View label = withText(row, name);
                if (label != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The words of the last toast (SingleToast shows them in its own view). */
    private static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        View view = ShadowToast.getLatestToast().getView();
        while (view instanceof android.view.ViewGroup && !(view instanceof TextView)) {
            view = ((android.view.ViewGroup) view).getChildAt(0);
        }
        return view == null ? ShadowToast.getTextOfLatestToast() : ((TextView) view).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screensAsPng() throws Exception {
        PlayActivity play = openPlay();
        RelatedFragment relatedTab = fragment(patrol(play).getChildFragmentManager().getFragments(), RelatedFragment.class);
        RecyclerView cameras = relatedTab.getView().findViewById(R.id.recycler_camera);
        waitFor(() -> cameras.getAdapter().getItemCount() == 2);
        shot("play", play);
        Intent report = new Intent(play, PatrolCaptureActivity.class)
                .putExtra(PatrolCaptureActivity.KEY_IMAGE_PATH, "/none.png")
                .putExtra(PatrolCaptureActivity.KEY_CAMERA_UUID, "cam-door-01")
                .putExtra(PatrolCaptureActivity.KEY_ORG_UUID, "org-xhw")
                .putExtra(PatrolCaptureActivity.KEY_TITLE, "星河湾小区")
                .putExtra(PatrolCaptureActivity.KEY_SUB_TITLE, "东门入口")
                .putExtra(PatrolCaptureActivity.KEY_CAPTURE_TIME, "2026-12-18 10:00:00");
        Activity screen = Robolectric.buildActivity(PatrolCaptureActivity.class, report).setup().get();
        TextView reformer = screen.findViewById(R.id.tvReformer);
        waitFor(() -> reformer.getText().length() > 0);
        shot("capture", screen);
    }

    private static void shot(String name, Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "pephone-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
