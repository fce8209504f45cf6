/*
 * Retrofit declarations for the meter endpoints, each a form-encoded POST whose relative path
 * resolves against the base URL of the Retrofit instance that creates the service. Methods
 * returning rx.Observable send nothing until subscribed, and every payload is wrapped in
 * HttpResult. submitOfflineResult hits the same endpoint as submitMeterResult but returns a Call,
 * so a background caller can run execute() synchronously.
 */
package com.bradedex.housekeeper.energy.http;

import com.bradedex.housekeeper.energy.bean.AddMeterBean;
import com.bradedex.housekeeper.energy.bean.ExecutionRateBean;
import com.bradedex.housekeeper.energy.bean.MeterInfo;
import com.bradedex.housekeeper.energy.bean.MeterListBean;
import com.bradedex.housekeeper.energy.bean.MeterParentBean;
import com.bradedex.housekeeper.energy.bean.MeterReadingWrongBean;
import com.bradedex.housekeeper.energy.bean.MeterTaskBean;
import com.bradedex.housekeeper.energy.bean.UseNatureBean;
import com.bradedex.housekeeper.patrol.http.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {
    /**
     * 表计新增合法性检查
     */
    @FormUrlEncoded
    @POST("api/meter/checkAdd")
    Observable<HttpResult<Boolean>> checkAddMeter(@FieldMap Map<String, Object> param);

    /**
     * 新增表计-获取父表列表
     */
    @FormUrlEncoded
    @POST("api/meter/parentDeviceList")
    Observable<HttpResult<MeterParentBean>> getMeterParent(@FieldMap Map<String, Object> param);

    /**
     * 新增表计-获取CT信息
     */
    @FormUrlEncoded
    @POST("api/meter/getCtList")
    Observable<HttpResult<List<String>>> getMeterCT(@Field("testParam") String param);

    /**
     * 新增表计-调用表计编号检查接口，判断表计编号是否有效
     */
    @FormUrlEncoded
    @POST("api/meter/checkDevice")
    Observable<HttpResult<MeterInfo>> checkDeviceCode(@Field("projectId") String projectId,@Field("deviceCode") String deviceCode,
                                                      @Field("type") long type);

    /**
     * Fetches the cost-rate list for the given category, parsed into ExecutionRateBean items.
     */
    @FormUrlEncoded
    @POST("api/meter/getCostRateList")
    Observable<HttpResult<List<ExecutionRateBean>>> getCostRateList(@Field("category") int category);

    /**
     * 获取使用性质列表
     */
    @FormUrlEncoded
    @POST("api/meter/getNatureList")
    Observable<HttpResult<List<UseNatureBean>>> getNatureList(@Field("category") int category);

    /**
     * 抄表任务列表
     */
    @FormUrlEncoded
    @POST("api/meter/getTaskListByProject")
    Observable<HttpResult<MeterListBean>> getEnergyTaskList(@FieldMap Map<String, Object> param);

    /**
     * 新增表计接口
     */
    @FormUrlEncoded
    @POST("api/meter/addDevice")
    Observable<HttpResult<AddMeterBean>> submitMeter(@FieldMap Map<String, Object> param);

    /**
     * 提交抄表任务
     */
    @FormUrlEncoded
    @POST("api/meter/meterReading")
    Observable<HttpResult<Integer>> submitMeterResult(@FieldMap Map<String, Object> param);

    /**
     * 核对表计度数
     */
    @FormUrlEncoded
    @POST("api/meter/numberCheck")
    Observable<HttpResult<MeterReadingWrongBean>> checkMeterNumber(@FieldMap Map<String, Object> param);

    /**
     * 扫码获取表计信息
     */
    @FormUrlEncoded
    @POST("api/meter/scan")
    Observable<HttpResult<MeterTaskBean>> scanCodeGotInfo(@FieldMap Map<String, Object> param);


    /**
     * 提交抄表任务（同步调用）
     */
    @FormUrlEncoded
    @POST("api/meter/meterReading")
    Call<HttpResult<Integer>> submitOfflineResult(@FieldMap Map<String, Object> param);
}
