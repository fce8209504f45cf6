package hik.common.isms.vmslogic;

import android.graphics.SurfaceTexture;

import com.bradedex.housekeeper.AppTestSupport;

import hik.business.ebg.video.EBGVideoTest;
import hik.common.isms.player.ISMSPlayerCallback;
import hik.common.isms.vmslogic.data.InfoCallback;
import hik.common.isms.vmslogic.data.bean.CameraPlayCondition;
import hik.common.isms.vmslogic.data.bean.ISMSState;
import hik.common.isms.vmslogic.data.bean.PtzPreset;
import hik.common.isms.vmslogic.data.bean.PtzPresets;
import hik.common.isms.vmslogic.player.PlaybackWindowContract;
import hik.common.isms.vmslogic.player.PlaybackWindowPresenter;
import hik.common.isms.vmslogic.player.PreviewWindowContract;
import hik.common.isms.vmslogic.player.PreviewWindowPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The VMS logic's rules against the platform stand-in: presets kept per camera, and what
 * playback refuses (a camera the user may not play back, a seek outside the queried day).
 */
@RunWith(RobolectricTestRunner.class)
public class VmsLogicRulesTest extends AppTestSupport {

    private final SurfaceTexture surface = new SurfaceTexture(0);

    private class Window implements PreviewWindowContract.View, PlaybackWindowContract.View {
        @Override
        public SurfaceTexture getSurfaceTexture() {
            return surface;
        }

        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public void setPresenter(PreviewWindowContract.Presenter presenter) {
        }

        @Override
        public void setPresenter(PlaybackWindowContract.Presenter presenter) {
        }
    }

    @Before
    public void setUp() throws Exception {
        EBGVideoTest.logIn();
    }

    private static <T> InfoCallback<T> into(AtomicReference<Object> result) {
        return new InfoCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                result.set(errorMessage);
            }
        };
    }

    private List<String> presetNames(PreviewWindowPresenter presenter) {
        AtomicReference<Object> result = new AtomicReference<>();
        presenter.getPresets(into(result));
        waitFor(() -> result.get() != null);
        List<String> names = new ArrayList<>();
        for (PtzPreset preset : ((PtzPresets) result.get()).getPresets()) {
            names.add(preset.getPresetPointIndex() + " " + preset.getPresetPointName());
        }
        return names;
    }

    @Test
    public void presetsAreSavedAndDeletedPerCameraAndAMissingOneAnswersThePlatformsWords() {
        PreviewWindowPresenter presenter = new PreviewWindowPresenter(new Window());
        presenter.setCameraPlayCondition(new CameraPlayCondition(true));
        presenter.startPlay("cam-door-01", "hikvision", 1, null);
        assertEquals("[1 大门, 2 岗亭]", presetNames(presenter).toString());

        AtomicReference<Object> result = new AtomicReference<>();
        presenter.updatePreset("车道", 3, into(result));
        waitFor(() -> result.get() != null);
        assertEquals(true, result.get());
        result.set(null);
        presenter.deletePreset(1, into(result));
        waitFor(() -> result.get() != null);
        assertEquals("[2 岗亭, 3 车道]", presetNames(presenter).toString());

        result.set(null);
        presenter.deletePreset(9, into(result));
        waitFor(() -> result.get() != null);
        assertEquals("预置点不存在：9", result.get());
        presenter.stopPlay();
    }

    @Test
    public void playbackRefusesACameraWithoutThePrivilegeAndASeekOutsideTheQueriedDay() {
        PlaybackWindowPresenter presenter = new PlaybackWindowPresenter(new Window());
        List<ISMSState> states = new ArrayList<>();
        presenter.getPlaybackState().observeForever(states::add);
        presenter.setCameraPlayCondition(new CameraPlayCondition(true));
        presenter.startPlay("cam-lobby-03", "dev-nvr-01", 3, "hikvision", 1, "1", null, null, null);
        waitFor(() -> !states.isEmpty());
        assertEquals(ISMSPlayerCallback.Status.FAILED, states.get(0).getStatus());
        assertEquals(PlaybackWindowPresenter.ERROR_NO_PRIVILEGE, states.get(0).getErrorCode());
        assertEquals(1, presenter.getRecordInfo().getValue().getSegmentList().size());
        assertNull(presenter.getStringDataType(4));

        states.clear();
        presenter.startPlay("cam-door-01", "dev-nvr-01", 1, "hikvision", 1, "1", null, null, null);
        waitFor(() -> !states.isEmpty());
        assertTrue(presenter.queryHaveControl("playback"));
        assertFalse(presenter.seekPlayback(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L));
        presenter.stopPlay();
    }
}
