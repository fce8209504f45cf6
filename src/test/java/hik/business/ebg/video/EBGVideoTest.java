package hik.business.ebg.video;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.support.v4.app.Fragment;
import android.view.TextureView;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.google.gson.JsonObject;

import hik.business.bbg.pephone.R;
import hik.business.ebg.video.bean.CameraInfo;
import hik.business.ebg.video.playback.PlaybackSettings;
import hik.business.ebg.video.playback.TimeRulerView;
import hik.business.ebg.video.realplay.RealplaySettings;
import hik.business.ebg.video.widget.PTZView;
import hik.business.ebg.video.widget.PresetView;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.function.media.manager.HiMediaManager;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.bussiness.isms.filemanager.data.bean.LocalPicture;
import hik.bussiness.isms.filemanager.video.VideoPlayActivity;
import hik.common.isms.upmservice.UPMDataSource;
import hik.common.isms.upmservice.UPMDataSourceInjection;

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
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live view with PTZ and playback of the video screens (AbstractEBGVideoActivity as the patrol
 * module hosts it), against the Hik platform stand-in, with the stream stand-in playing a file.
 */
@RunWith(RobolectricTestRunner.class)
public class EBGVideoTest extends AppTestSupport {

    /** The host as the patrol module's play screen is: live view first. */
    public static class VideoActivity extends AbstractEBGVideoActivity {
        @Override
        protected RealplaySettings realplaySetting() {
            return new RealplaySettings();
        }

        @Override
        protected PlaybackSettings playbackSetting() {
            return new PlaybackSettings();
        }

        @Override
        protected int defaultIndex() {
            return 0;
        }

        @Override
        protected Fragment createRealplayContentFragment() {
            return null;
        }

        @Override
        protected Fragment createPlaybackContentFragment() {
            return null;
        }
    }

    /** What a test opened, closed after it so that no stream plays on into the next test. */
    private static final List<TextureView> SURFACES = new java.util.ArrayList<>();
    private static final List<VideoActivity> SCREENS = new java.util.ArrayList<>();
    private static final List<org.robolectric.android.controller.ActivityController<?>> PLAYERS = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        logIn();
    }

    @After
    public void closeScreens() {
        for (TextureView view : SURFACES) {
            view.getSurfaceTextureListener().onSurfaceTextureDestroyed(view.getSurfaceTexture());
        }
        for (VideoActivity screen : SCREENS) {
            screen.release();
        }
        for (org.robolectric.android.controller.ActivityController<?> player : PLAYERS) {
            player.pause().stop().destroy();
        }
        SURFACES.clear();
        SCREENS.clear();
        PLAYERS.clear();
    }

    /**
     * The Hik host as the patrol module's SDK set-up makes it, on this test's application (a host
     * of an earlier test would start screens where this test can't see them), a stream to play,
     * the UPM login.
     */
    public static void logIn() throws Exception {
        HiFrameworkApplication app = new HiFrameworkApplication();
        Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, new ContextWrapper(RuntimeEnvironment.getApplication()));
        app.onCreate();
        HiMediaManager.getInstance().init(HiFrameworkApplication.getInstance());
        File stream = File.createTempFile("hik", ".stream");
        try (FileOutputStream out = new FileOutputStream(stream)) {
            out.write(new byte[40 + 64 * 1024]);
        }
        System.setProperty("housekeeper.hik.stream", stream.getAbsolutePath());
        JsonObject admin = server.store().userByName("admin");
        AtomicReference<String> result = new AtomicReference<>();
        UPMDataSourceInjection.provideDataSourceFactory().login("10001", "admin", server.store().openIdFor(admin, "hik"),
                "127.0.0.1", String.valueOf(server.port()), new UPMDataSource.UPMLoginCallback() {
                    @Override
                    public void onSuccess(String autoLoginTicket, int verifyCodeThreshold) {
                        result.set("");
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage, boolean requireVerifyCode, int threshold, long failTimes) {
                        result.set(errorMessage);
                    }

                    @Override
                    public void onModifyPassword(int errorCode, String errorMessage, String modifyPasswordId) {
                        result.set(errorMessage);
                    }
                });
        waitFor(() -> result.get() != null);
        assertEquals("", result.get());
    }

    private static VideoActivity open(String indexCode, String name) {
        CameraInfo camera = new CameraInfo();
        camera.setIndexCode(indexCode);
        camera.setCameraName(name);
        camera.setDeviceUuid("dev-nvr-01");
        camera.setDecodeTag("hikvision");
        camera.setTransType(1);
        camera.setChannelNo(1);
        camera.setOnlineStatus(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra(AbstractEBGVideoActivity.KEY_CAMERAINFO, camera);
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        SCREENS.add(screen);
        return screen;
    }

    /** The surface the window draws on appears, as it does once the screen is shown. */
    private static void showSurface(TextureView view) {
        SurfaceTexture texture = new SurfaceTexture(0);
        view.setSurfaceTexture(texture);
        SURFACES.add(view);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 640, 360);
    }

    /** The words of the last toast (SingleToast shows them in its own view). */
    private static String toastText() {
        View view = ShadowToast.getLatestToast().getView();
        while (view instanceof android.view.ViewGroup && !(view instanceof TextView)) {
            view = ((android.view.ViewGroup) view).getChildAt(0);
        }
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static Calendar today(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    @Test
    public void liveViewPlaysTheCameraAndThePTZPanelTurnsIt() {
        VideoActivity activity = open("cam-door-01", "东门入口");
        View page = activity.realplayFragment.getView();
        // the sound button before anything plays only says so
        page.findViewById(R.id.iv_sound).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前未在播放", toastText());

        showSurface(page.findViewById(R.id.sv_realplay));
        View bottomPtz = page.findViewById(R.id.tv_ptz_realplay);
        waitFor(bottomPtz::isEnabled);
        assertEquals(View.GONE, page.findViewById(R.id.qev_realplay).getVisibility());

        bottomPtz.performClick();
        waitFor(() -> activity.findViewById(R.id.ptz_controller) != null);
        PTZView ptz = activity.findViewById(R.id.ptz_controller);
        ptz.getOnDirectionChangeListener().onDirectionChanged(PTZView.Direction.TOP, PTZView.Direction.CENTER);
        // (a preset invoked by another test is a command of its own)
        waitFor(() -> !server.store().find("hik_ptz_commands", c -> !"PRESET".equals(c.get("command").getAsString())).isEmpty());
        JsonObject command = server.store().find("hik_ptz_commands", c -> !"PRESET".equals(c.get("command").getAsString())).get(0);
        assertEquals("cam-door-01", command.get("cameraIndexCode").getAsString());
        assertEquals(21, command.get("command").getAsInt());
        assertEquals(42, command.get("speed").getAsInt());
    }

    @Test
    public void playbackShowsTheDaysRecordingsByStorageAndACameraWithoutAnyShowsNoRecording() {
        VideoActivity activity = open("cam-door-01", "东门入口");
        View live = activity.realplayFragment.getView();
        showSurface(live.findViewById(R.id.sv_realplay));
        View toPlayback = live.findViewById(R.id.tv_playback_realplay);
        waitFor(toPlayback::isEnabled);
        toPlayback.performClick();
        assertEquals(1, activity.getCurrentPage());
        View page = activity.playbackFragment.getView();
        showSurface(page.findViewById(R.id.sv_playback));
        TimeRulerView ruler = page.findViewById(R.id.time_ruler_view);
        waitFor(() -> ruler.getMinTime() > 0);
        assertEquals(today(8, 0).getTimeInMillis(), ruler.getMinTime());
        assertEquals(today(18, 30).getTimeInMillis(), ruler.getMaxTime());

        activity.playback(playbackOf("cam-garage-02", "地库出口"));
        waitFor(() -> "无录像文件".contentEquals(((android.widget.TextView) page.findViewById(R.id.qev_playback)
                .findViewById(R.id.empty_view_title)).getText()));
    }

    @Test
    public void aRecordingOfTheLiveViewPlaysInTheFileManagerAndAMissingFileClosesIt() throws Exception {
        VideoActivity activity = open("cam-door-01", "东门入口");
        View page = activity.realplayFragment.getView();
        showSurface(page.findViewById(R.id.sv_realplay));
        View record = page.findViewById(R.id.tv_record_realplay);
        waitFor(record::isEnabled);
        record.performClick();
        Thread.sleep(500);
        record.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("录像已保存", toastText());
        File thumbnail = new File((String) page.findViewById(R.id.iv_video_capture).getTag());
        File video = new File(thumbnail.getParentFile().getParentFile(), thumbnail.getName().replace(".jpg", ".mp4"));
        assertTrue(video.length() > 40);

        VideoPlayActivity player = playFile(new LocalPicture(thumbnail.getPath(), video.getPath(), System.currentTimeMillis()));
        View seekBar = player.findViewById(hik.business.bbg.pephone.R.id.hui_seek_bar);
        waitFor(() -> seekBar.getVisibility() == View.VISIBLE);
        assertTrue(!player.isFinishing());

        VideoPlayActivity missing = playFile(new LocalPicture(thumbnail.getPath(), video.getPath() + ".gone", 0));
        waitFor(missing::isFinishing);
    }

    @Test
    public void theFilePlayerShowsItsPageInPortraitAndItsSeekBarAgainAfterTurningBack() throws Exception {
        File video = File.createTempFile("hik", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[40 + 200 * 8192]);
        }
        VideoPlayActivity player = playFile(new LocalPicture(null, video.getPath(), 0));
        View seekBar = player.findViewById(hik.business.bbg.pephone.R.id.hui_seek_bar);
        waitFor(() -> seekBar.getVisibility() == View.VISIBLE);
        TextView page = player.findViewById(hik.business.bbg.pephone.R.id.image_page_text);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("1/1", page.getText().toString());

        View seekLayout = player.findViewById(hik.business.bbg.pephone.R.id.seek_layout);
        // the screen utilities read the orientation from this test's application
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.setQualifiers("+land");
        PLAYERS.get(PLAYERS.size() - 1).configurationChange();
        // in landscape a tap on the picture hides the seek bar
        ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0)
                .dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertEquals(View.INVISIBLE, seekLayout.getVisibility());
        RuntimeEnvironment.setQualifiers("+port");
        PLAYERS.get(PLAYERS.size() - 1).configurationChange();
        assertEquals(View.VISIBLE, seekLayout.getVisibility());
    }

    @Test
    public void clearingTheShownFirstPresetShowsTheNextOne() {
        PresetView presets = new PresetView(RuntimeEnvironment.getApplication());
        presets.setPresetPoints(java.util.Arrays.asList(new PresetView.PresetPoint(1, "大门"),
                new PresetView.PresetPoint(2, "岗亭"), new PresetView.PresetPoint(3, "车道")));
        presets.setClearAction(presets::removePresetPoint);
        presets.findViewById(R.id.tv_preset_clear).performClick();
        assertEquals("岗亭", ((TextView) presets.findViewById(R.id.tv_preset_name)).getText().toString());
    }

    private static VideoPlayActivity playFile(LocalPicture file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("isms_file_argument_local_image", file)
                .putExtra("isms_file_local_video_index_title", 1)
                .putExtra("isms_file_local_file_total_size", 1);
        org.robolectric.android.controller.ActivityController<VideoPlayActivity> screen =
                Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        PLAYERS.add(screen);
        VideoPlayActivity player = screen.get();
        showSurface(player.findViewById(hik.business.bbg.pephone.R.id.player_play_view));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        return player;
    }

    private static hik.business.ebg.video.bean.PlaybackCameraInfo playbackOf(String indexCode, String name) {
        CameraInfo camera = new CameraInfo();
        camera.setIndexCode(indexCode);
        camera.setCameraName(name);
        camera.setDeviceUuid("dev-nvr-01");
        camera.setDecodeTag("hikvision");
        camera.setTransType(1);
        camera.setChannelNo(2);
        hik.business.ebg.video.bean.PlaybackCameraInfo info = new hik.business.ebg.video.bean.PlaybackCameraInfo();
        info.setCameraInfo(camera);
        info.setRecordStyle("1");
        info.setSeekTime(today(9, 0).getTimeInMillis());
        return info;
    }
}
