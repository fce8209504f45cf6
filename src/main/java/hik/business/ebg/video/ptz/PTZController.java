/*
 * Sends camera pan/tilt/zoom and preset commands through a preview-window presenter, but only while
 * that presenter reports it is playing; otherwise it shows a not-playing toast. The camera's presets
 * are fetched through the presenter and kept per camera. The presenter is
 * attached with setPresenter after construction and read again on every command. The context is
 * kept only to build those toasts.
 */
package hik.business.ebg.video.ptz;

import android.content.Context;
import android.support.v4.util.LruCache;
import android.util.SparseArray;

import hik.business.bbg.hipublic.widget.toast.SingleToast;
import hik.business.bbg.pephone.R;
import hik.business.ebg.video.ModuleSharedPreference;
import hik.business.ebg.video.bean.CameraInfo;
import hik.business.ebg.video.widget.PresetView;
import hik.common.isms.vmslogic.data.InfoCallback;
import hik.common.isms.vmslogic.data.bean.PtzPreset;
import hik.common.isms.vmslogic.data.bean.PtzPresets;
import hik.common.isms.vmslogic.player.PreviewWindowPresenter;

import com.hikvision.netsdk.HCNetSDK;

import java.util.ArrayList;
import java.util.List;

public class PTZController {
    private static final String TAG = "PTZController";

    private Context context;
    private LruCache<String, List<PresetView.PresetPoint>> cameraPresetPoints;
    private final ModuleSharedPreference msp;

    private PreviewWindowPresenter player;

    public PTZController(Context context) {
        this.context = context;
        // Cache keyed by string and capped at 30 entries; once a 31st entry is put, LruCache drops
        // the least recently used one.
        this.cameraPresetPoints = new LruCache<String, List<PresetView.PresetPoint>>(30);
        msp = ModuleSharedPreference.getInstance();
    }

    public PreviewWindowPresenter getPlayer() {
        return player;
    }

    /**
     * Can be called again to swap presenters, because controlPTZ reads this field on every call.
     * Until it is called, every controlPTZ call ends in the not-playing toast.
     */
    public void setPresenter(PreviewWindowPresenter player) {
        this.player = player;
    }

    /**
     * 控制摄像机的云台，仅在播放中(状态 3)时生效.
     *
     * @param command 云台命令
     * @param action  0:开始 ; 1:停止
     */
    public void controlPTZ(CameraInfo cameraInfo, int command, int action) {
        // Per the method doc, status 3 is the playing state; any other status, or no presenter,
        // drops the command. ptzControl takes the action first and the command second, which is
        // the reverse of this method's parameter order.
        if (player != null && player.getPlayerStatus() == 3) {
            player.ptzControl(action, command, 3);
        } else {
            SingleToast.make(context).setText(R.string.ebg_video_not_playing).show();
        }
    }

    /**
     * 获取预置点: those of the camera fetched before (getPresetPointInBackground), or null while
     * they are still being fetched.
     */
    public List<PresetView.PresetPoint> getPresetPoint(CameraInfo cameraInfo) {
        List<PresetView.PresetPoint> points = cameraPresetPoints.get(cameraInfo.getIndexCode());
        if (points == null) {
            getPresetPointInBackground(cameraInfo);
        }
        return points;
    }

    public void getPresetPointInBackground(CameraInfo cameraInfo) {
        if (player == null) {
            return;
        }
        player.getPresets(new InfoCallback<PtzPresets>() {
            @Override
            public void onSuccess(PtzPresets data) {
                List<PresetView.PresetPoint> points = new ArrayList<>();
                if (data != null && data.getPresets() != null) {
                    for (PtzPreset preset : data.getPresets()) {
                        points.add(new PresetView.PresetPoint(preset.getPresetPointIndex(), preset.getPresetPointName()));
                    }
                }
                cameraPresetPoints.put(cameraInfo.getIndexCode(), points);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    /**
     * 添加预置点: the PTZ's position saved under the point's index (the view picks the next free one).
     */
    public void addPresetPoint(CameraInfo cameraInfo, PresetView.PresetPoint presetPoint, PresetPointCallback
            callback) {
        savePresetPoint(cameraInfo, presetPoint, callback, true);
    }

    /**
     * 编辑预置点.
     */
    public void editPresetPoint(CameraInfo cameraInfo, PresetView.PresetPoint presetPoint, PresetPointCallback
            callback) {
        savePresetPoint(cameraInfo, presetPoint, callback, false);
    }

    private void savePresetPoint(CameraInfo cameraInfo, PresetView.PresetPoint presetPoint, PresetPointCallback
            callback, boolean added) {
        if (!playing()) {
            return;
        }
        player.updatePreset(presetPoint.getPresetName(), presetPoint.getPresetIndex(), new InfoCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                List<PresetView.PresetPoint> points = cameraPresetPoints.get(cameraInfo.getIndexCode());
                if (added && points != null) {
                    points.add(presetPoint);
                }
                callback.onSuccess(presetPoint.getPresetIndex());
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                callback.onFail(errorMessage);
            }
        });
    }

    /**
     * 删除预置点.
     */
    public void deletePresetPoint(CameraInfo cameraInfo, PresetView.PresetPoint presetPoint,
                                  PresetPointCallback callback) {
        if (!playing()) {
            return;
        }
        player.deletePreset(presetPoint.getPresetIndex(), new InfoCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                List<PresetView.PresetPoint> points = cameraPresetPoints.get(cameraInfo.getIndexCode());
                if (points != null) {
                    points.remove(presetPoint);
                }
                callback.onSuccess(presetPoint.getPresetIndex());
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                callback.onFail(errorMessage);
            }
        });
    }

    /**
     * 调用预置点: the PTZ turns to the preset.
     */
    public void invokePresetPoint(CameraInfo cameraInfo, PresetView.PresetPoint presetPoint,
                                  PresetPointCallback callback) {
        if (playing()) {
            player.ptzPreset(HCNetSDK.GOTO_PRESET, presetPoint.getPresetIndex());
            callback.onSuccess(presetPoint.getPresetIndex());
        }
    }

    /** Like controlPTZ, preset commands need the camera playing; otherwise the not-playing toast. */
    private boolean playing() {
        if (player != null && player.getPlayerStatus() == 3) {
            return true;
        }
        SingleToast.make(context).setText(R.string.ebg_video_not_playing).show();
        return false;
    }

    /**
     * Results come as a SparseArray, so each String is looked up by an int key rather than by list
     * position.
     */
    public interface GetPresetPointCallback {
        void onGetPresetPointResult(SparseArray<String> list);
    }
}
