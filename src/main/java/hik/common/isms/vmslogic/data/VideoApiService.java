package hik.common.isms.vmslogic.data;

import hik.common.isms.corewrapper.core.HikApiResponse;
import hik.common.isms.vmslogic.data.bean.DeviceInfoList;
import hik.common.isms.vmslogic.data.bean.EzvizConfig;
import hik.common.isms.vmslogic.data.bean.PreviewParam;
import hik.common.isms.vmslogic.data.bean.PtzPresets;
import hik.common.isms.vmslogic.data.bean.RecordParam;
import hik.common.isms.vmslogic.data.bean.ResourcePrivilege;
import hik.common.isms.vmslogic.data.bean.TalkParam;

import io.reactivex.Single;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 视频平台（vnsc）的接口，路径相对平台地址
 */
public interface VideoApiService {

    @POST("vnsc/api/v1/cameras/previewURLs")
    Single<HikApiResponse<PreviewParam>> previewURLs(@Header("CTGT") String ctgt, @Body RequestBody body);

    @POST("vnsc/api/v1/cameras/playbackURLs")
    Single<HikApiResponse<RecordParam>> playbackURLs(@Header("CTGT") String ctgt, @Body RequestBody body);

    @POST("vnsc/api/v1/cameras/talkURLs")
    Single<HikApiResponse<TalkParam>> talkURLs(@Header("CTGT") String ctgt, @Body RequestBody body);

    @GET("vnsc/api/v1/devices")
    Single<HikApiResponse<DeviceInfoList>> devices(@Header("CTGT") String ctgt, @Query("deviceIndexCode") String deviceIndexCode,
                                                   @Query("cameraIndexCode") String cameraIndexCode);

    @GET("vnsc/api/v1/ezviz/config")
    Single<HikApiResponse<EzvizConfig>> ezvizConfig(@Header("CTGT") String ctgt);

    @POST("vnsc/api/v1/ptzs/controlling")
    Single<HikApiResponse<Object>> ptzControl(@Header("CTGT") String ctgt, @Body RequestBody body);

    @GET("vnsc/api/v1/presets")
    Single<HikApiResponse<PtzPresets>> presets(@Header("CTGT") String ctgt, @Query("cameraIndexCode") String cameraIndexCode);

    @POST("vnsc/api/v1/presets/addition")
    Single<HikApiResponse<Object>> addPreset(@Header("CTGT") String ctgt, @Body RequestBody body);

    @POST("vnsc/api/v1/presets/deletion")
    Single<HikApiResponse<Object>> deletePreset(@Header("CTGT") String ctgt, @Body RequestBody body);

    @GET("vnsc/api/v1/privileges")
    Single<HikApiResponse<ResourcePrivilege>> privileges(@Header("CTGT") String ctgt, @Query("indexCode") String indexCode);
}
