package hik.common.isms.vmslogic.data;

import com.gxlog.GLog;

import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;
import hik.common.isms.corewrapper.HikApiException;
import hik.common.isms.corewrapper.core.HikApiResponse;
import hik.common.isms.corewrapper.network.NetworkClient;
import hik.common.isms.vmslogic.data.bean.DeviceInfoList;
import hik.common.isms.vmslogic.data.bean.EzvizConfig;
import hik.common.isms.vmslogic.data.bean.PreviewParam;
import hik.common.isms.vmslogic.data.bean.PtzPresets;
import hik.common.isms.vmslogic.data.bean.RecordParam;
import hik.common.isms.vmslogic.data.bean.ResourcePrivilege;
import hik.common.isms.vmslogic.data.bean.TalkParam;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频平台数据源：请求发往登录账号的平台地址（vnsc 服务），带平台会话 CTGT；
 * 平台答非 0 时以 HikApiException（平台错误码）结束
 */
public class RemoteVideoDataResource implements RemoteDataSource {
    private static final String TAG = "RemoteVideoDataResource";

    private VideoApiService api() {
        HiAccount account = HiCoreServerClient.getInstance().getAccountInfo();
        if (account == null || account.getPlatformAddress() == null) {
            throw new HikApiException(HikApiException.NETWORK_ERROR, "未登录平台");
        }
        // 视频服务在平台根地址下（平台地址带登录服务的路径）
        URI address = URI.create(account.getPlatformAddress());
        return NetworkClient.getInstance().getApiService(VideoApiService.class,
                address.getScheme() + "://" + address.getRawAuthority() + "/");
    }

    private static String ctgt() {
        HiAccount account = HiCoreServerClient.getInstance().getAccountInfo();
        return account == null || account.getCTGT() == null ? "" : account.getCTGT();
    }

    private static <T> Function<HikApiResponse<T>, T> data() {
        return response -> {
            if (!response.isSuccess()) {
                throw new HikApiException(response.errorCode(), response.getMsg());
            }
            if (response.getData() == null) {
                throw new HikApiException(HikApiException.UNKNOWN, "平台未返回数据");
            }
            return response.getData();
        };
    }

    private static <T> Function<HikApiResponse<T>, Boolean> success() {
        return response -> {
            if (!response.isSuccess()) {
                throw new HikApiException(response.errorCode(), response.getMsg());
            }
            return true;
        };
    }

    private static <T> Single<T> io(Single<T> single) {
        return Single.defer(() -> single).subscribeOn(Schedulers.io());
    }

    private Single<PreviewParam> preview(String cameraIndexCode, int streamType, int transType, String expand,
                                         String traceId, String spanId, boolean full, boolean verifyCode) {
        Map<String, Object> body = new HashMap<>();
        body.put("cameraIndexCode", cameraIndexCode);
        body.put("streamType", streamType);
        body.put("transmode", transType);
        body.put("expand", expand);
        body.put("traceId", traceId);
        body.put("spanId", spanId);
        body.put("withPrivilege", full);
        body.put("withValidateCode", verifyCode);
        return io(Single.defer(() -> api().previewURLs(ctgt(), NetworkClient.getRequestBody(body)).map(RemoteVideoDataResource.<PreviewParam>data())));
    }

    @Override
    public Single<PreviewParam> getPreviewParam(String cameraIndexCode, int streamType, int transType, String expand, String traceId, String spanId) {
        return preview(cameraIndexCode, streamType, transType, expand, traceId, spanId, false, false);
    }

    @Override
    public Single<PreviewParam> getFullPreviewParam(String cameraIndexCode, int streamType, int transType, String expand, String traceId, String spanId) {
        return preview(cameraIndexCode, streamType, transType, expand, traceId, spanId, true, false);
    }

    @Override
    public Single<PreviewParam> getPreviewParamAndVerifyCode(String cameraIndexCode, int streamType, int transType, String expand,
                                                             String traceId, String spanId, boolean checkPrivilege) {
        return preview(cameraIndexCode, streamType, transType, expand, traceId, spanId, checkPrivilege, true);
    }

    @Override
    public Single<RecordParam> getPlaybackParam(String cameraIndexCode, String recordLocation, String beginTime, String endTime,
                                                int transType, String expand, boolean checkPrivilege) {
        Map<String, Object> body = new HashMap<>();
        body.put("cameraIndexCode", cameraIndexCode);
        body.put("recordLocation", recordLocation);
        body.put("beginTime", beginTime);
        body.put("endTime", endTime);
        body.put("transmode", transType);
        body.put("expand", expand);
        body.put("withPrivilege", checkPrivilege);
        return io(Single.defer(() -> api().playbackURLs(ctgt(), NetworkClient.getRequestBody(body)).map(RemoteVideoDataResource.<RecordParam>data())));
    }

    @Override
    public Single<DeviceInfoList> getDeviceDetails(String deviceIndexCode) {
        return io(Single.defer(() -> api().devices(ctgt(), deviceIndexCode, null).map(RemoteVideoDataResource.<DeviceInfoList>data())));
    }

    @Override
    public Single<DeviceInfoList> getFullDeviceDetails(String cameraIndexCode, String deviceIndexCode) {
        return io(Single.defer(() -> api().devices(ctgt(), deviceIndexCode, cameraIndexCode).map(RemoteVideoDataResource.<DeviceInfoList>data())));
    }

    @Override
    public Single<DeviceInfoList> getEzvizDeviceDetails(String deviceIndexCode, String cameraIndexCode, boolean checkPrivilege) {
        return checkPrivilege ? getFullDeviceDetails(cameraIndexCode, deviceIndexCode) : getDeviceDetails(deviceIndexCode);
    }

    @Override
    public Single<EzvizConfig> getEzvizConfig() {
        return io(Single.defer(() -> api().ezvizConfig(ctgt()).map(RemoteVideoDataResource.<EzvizConfig>data())));
    }

    private void send(Single<Boolean> request, final String what) {
        io(request).subscribe(ok -> GLog.i(TAG, what + " sent"),
                throwable -> GLog.e(TAG, what + " failed: " + throwable.getMessage()));
    }

    @Override
    public void sendPtzControl(String cameraIndexCode, int action, int command, int speed, int isCascade, String cameraName) {
        Map<String, Object> body = new HashMap<>();
        body.put("cameraIndexCode", cameraIndexCode);
        body.put("action", action);
        body.put("command", command);
        body.put("speed", speed);
        body.put("isCascade", isCascade);
        send(Single.defer(() -> api().ptzControl(ctgt(), NetworkClient.getRequestBody(body)).map(RemoteVideoDataResource.success())), "ptz " + command);
    }

    @Override
    public void sendPtzSelZoom(String cameraIndexCode, int startX, int startY, int endX, int endY, int isCascade) {
        Map<String, Object> body = new HashMap<>();
        body.put("cameraIndexCode", cameraIndexCode);
        body.put("command", "SEL_ZOOM");
        body.put("startX", startX);
        body.put("startY", startY);
        body.put("endX", endX);
        body.put("endY", endY);
        body.put("isCascade", isCascade);
        send(Single.defer(() -> api().ptzControl(ctgt(), NetworkClient.getRequestBody(body)).map(RemoteVideoDataResource.success())), "ptz zoom");
    }

    @Override
    public void sendPtzPreset(String cameraIndexCode, int presetOperate, int presetIndex, int isCascade) {
        Map<String, Object> body = new HashMap<>();
        body.put("cameraIndexCode", cameraIndexCode);
        body.put("command", "PRESET");
        body.put("action", presetOperate);
        body.put("presetIndex", presetIndex);
        body.put("isCascade", isCascade);
        send(Single.defer(() -> api().ptzControl(ctgt(), NetworkClient.getRequestBody(body)).map(RemoteVideoDataResource.success())), "ptz preset");
    }

    @Override
    public Single<PtzPresets> getPresetPoints(String cameraIndexCode) {
        return io(Single.defer(() -> api().presets(ctgt(), cameraIndexCode).map(RemoteVideoDataResource.<PtzPresets>data())));
    }

    @Override
    public Single<Boolean> updatePresetPoint(String cameraIndexCode, String presetName, int presetIndex) {
        Map<String, Object> body = new HashMap<>();
        body.put("cameraIndexCode", cameraIndexCode);
        body.put("presetPointName", presetName);
        body.put("presetPointIndex", presetIndex);
        return io(Single.defer(() -> api().addPreset(ctgt(), NetworkClient.getRequestBody(body)).map(RemoteVideoDataResource.success())));
    }

    @Override
    public Single<Boolean> deletePresetPoint(String cameraIndexCode, int presetIndex) {
        Map<String, Object> body = new HashMap<>();
        body.put("cameraIndexCode", cameraIndexCode);
        body.put("presetPointIndex", presetIndex);
        return io(Single.defer(() -> api().deletePreset(ctgt(), NetworkClient.getRequestBody(body)).map(RemoteVideoDataResource.success())));
    }

    @Override
    public Single<ResourcePrivilege> getDevicePrivilege(String deviceIndexCode) {
        return io(Single.defer(() -> api().privileges(ctgt(), deviceIndexCode).map(RemoteVideoDataResource.<ResourcePrivilege>data())));
    }

    @Override
    public Single<TalkParam> getTalkParams(String cameraIndexCode, String talkIndexCode, int transType) {
        Map<String, Object> body = new HashMap<>();
        body.put("cameraIndexCode", cameraIndexCode);
        body.put("talkIndexCode", talkIndexCode);
        body.put("transmode", transType);
        return io(Single.defer(() -> api().talkURLs(ctgt(), NetworkClient.getRequestBody(body)).map(RemoteVideoDataResource.<TalkParam>data())));
    }
}
