package hik.common.isms.vmslogic.data;

import hik.common.isms.vmslogic.data.bean.DeviceInfoList;
import hik.common.isms.vmslogic.data.bean.EzvizConfig;
import hik.common.isms.vmslogic.data.bean.PreviewParam;
import hik.common.isms.vmslogic.data.bean.PtzPresets;
import hik.common.isms.vmslogic.data.bean.RecordParam;
import hik.common.isms.vmslogic.data.bean.ResourcePrivilege;
import hik.common.isms.vmslogic.data.bean.TalkParam;

import io.reactivex.Single;

/**
 * 视频平台数据：预览/回放取流地址、设备详情、萤石配置、云台控制与预置点、资源权限、对讲参数
 */
public interface RemoteDataSource {

    Single<PreviewParam> getPreviewParam(String cameraIndexCode, int streamType, int transType, String expand, String traceId, String spanId);

    /** 同上，并带回当前用户对该监控点的权限 */
    Single<PreviewParam> getFullPreviewParam(String cameraIndexCode, int streamType, int transType, String expand, String traceId, String spanId);

    /** 萤石解码的平台取流：地址和设备验证码 */
    Single<PreviewParam> getPreviewParamAndVerifyCode(String cameraIndexCode, int streamType, int transType, String expand, String traceId, String spanId, boolean checkPrivilege);

    Single<RecordParam> getPlaybackParam(String cameraIndexCode, String recordLocation, String beginTime, String endTime, int transType, String expand, boolean checkPrivilege);

    Single<DeviceInfoList> getDeviceDetails(String deviceIndexCode);

    Single<DeviceInfoList> getFullDeviceDetails(String cameraIndexCode, String deviceIndexCode);

    Single<DeviceInfoList> getEzvizDeviceDetails(String deviceIndexCode, String cameraIndexCode, boolean checkPrivilege);

    Single<EzvizConfig> getEzvizConfig();

    void sendPtzControl(String cameraIndexCode, int action, int command, int speed, int isCascade, String cameraName);

    void sendPtzSelZoom(String cameraIndexCode, int startX, int startY, int endX, int endY, int isCascade);

    void sendPtzPreset(String cameraIndexCode, int presetOperate, int presetIndex, int isCascade);

    Single<PtzPresets> getPresetPoints(String cameraIndexCode);

    Single<Boolean> updatePresetPoint(String cameraIndexCode, String presetName, int presetIndex);

    Single<Boolean> deletePresetPoint(String cameraIndexCode, int presetIndex);

    Single<ResourcePrivilege> getDevicePrivilege(String deviceIndexCode);

    Single<TalkParam> getTalkParams(String cameraIndexCode, String talkIndexCode, int transType);
}
