/*
 * Uploads inspection data that was saved locally while offline, and reports progress to a
 * presenter. queryPoint builds a list of cached points that still hold device check records not
 * marked uploaded ("1"), filtered by the current user and project. pushDevice walks those points
 * in order: it resends the task start records, uploads each device's images and results, and marks
 * a record "1" when the server accepts it. Once every device of a point is marked uploaded, it
 * submits the point. All network calls are blocking OkGo executes, so both entry points post their
 * work to SBXJConfig.workHandler, and the presenter is called back from that thread.
 */
package com.bradedex.housekeeper.sbxj.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.sbxj.bean.FilePushResultBean;
import com.bradedex.housekeeper.sbxj.bean.SBXJHttpResult;
import com.bradedex.housekeeper.sbxj.bean.StartTaskBean;
import com.bradedex.housekeeper.sbxj.bean.UploadFileBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBPointBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBCheckSubmitBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBPointSubmitBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBStartCheckBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.SubmitPointCacheBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.OfflineContract;
import com.bradedex.housekeeper.sbxj.http.OkGoClient;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import www.bradedex.com.library.Config.UrlConfig;

public class OfflineModel implements OfflineContract.Model {
    private static final String TAG = "OfflineModel";

    @Override
    public void queryPoint(final Context context, final OfflineContract.Presenter presenter) {
        // The database scan runs on the work handler. The presenter always gets a non-null list,
        // which may be empty.
        SBXJConfig.workHandler.post(() -> {
            List<SubmitPointCacheBean> pointCacheList = queryWaitUploadPoint(context);
            presenter.onQueryPointResult(pointCacheList);
        });
    }

    /**
     * @param context
     * @return 含有未上传设备的点集合
     */
    private List<SubmitPointCacheBean> queryWaitUploadPoint(Context context) {
        // Only points with at least one device not yet uploaded end up here, so an empty result
        // means nothing is waiting.
        List<SubmitPointCacheBean> pointCacheList = new ArrayList<SubmitPointCacheBean>();
        // queryPoint returns null when the query fails; the null check below treats that the same
        // as having no points.
        List<DBPointBean> pointBeanList = queryPoint(context);
        if (pointBeanList != null && pointBeanList.size() > 0) {
            for (DBPointBean point : pointBeanList) {
                if (point != null) {
                    SubmitPointCacheBean cacheBean = new SubmitPointCacheBean(point);
                    // Device check records are matched on this point's taskId, and on its pointId
                    // converted to text.
                    List<DBCheckSubmitBean> deviceList = queryCacheDevice(context, point.getTaskId(), String.valueOf(point.getPointId()));
                    if (deviceList != null && deviceList.size() > 0) {
                        for (DBCheckSubmitBean device : deviceList) {
                            // Any upload status other than "1", including null, counts as not
                            // uploaded.
                            if (device != null && !"1".equals(device.getUploadStatus())) {
                                // 未上传
                                cacheBean.addDeviceBean(device);
                            }
                        }
                    }
                    // A point with no devices, or with all of its devices already uploaded, is
                    // left out.
                    if (cacheBean.getDeviceBeanList().size() > 0) {
                        // 如果有未上传的设备则加入缓存点集合中
                        pointCacheList.add(cacheBean);
                    }
                }
            }
        }
        return pointCacheList;
    }

    /**
     * Returns all points of the current user and of the project given by getLeftOrgId. Returns
     * null when the query throws SQLException.
     */
    private List<DBPointBean> queryPoint(Context context) {
        DaoHelper daoHelper = new DaoHelper(context);
        try {
            return daoHelper.getQueryBuilder(DBPointBean.class).where()
                    .eq("userId", MyApplication.getUserId_2()).and()
                    .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId()).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the check records for the current user, project, point and task. Returns null when
     * pointId is empty or the query fails, and the caller treats null as no devices.
     */
    private List<DBCheckSubmitBean> queryCacheDevice(Context context, String taskId, String pointId) {
        if (TextUtils.isEmpty(pointId)) {
            return null;
        }
        DaoHelper daoHelper = null;
        try {
            daoHelper = new DaoHelper(context);
            QueryBuilder queryBuilder = daoHelper.getQueryBuilder(DBCheckSubmitBean.class);
            PreparedQuery preparedQuery = queryBuilder.where()
                    .eq("userId", MyApplication.getUserId_2()).and()
                    .eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId()).and()
                    .eq("pointId", pointId).and()
                    .eq("taskId", taskId).prepare();
            return daoHelper.query(DBCheckSubmitBean.class, preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取文件资源路径并上传
     *
     * @param params
     * @param images
     */
    private void pushFileResource(Map<String, String> params, List<File> images) {
        // With an empty list nothing is uploaded, and deviceImage keeps whatever value the caller
        // put in params.
        if (images.size() > 0) {
            for (File file : images) {
                Log.d(TAG, "pushFileResource: " + file.getAbsolutePath());
            }
            // The upload blocks until it finishes. When it returns null, deviceImage still holds
            // the local path, and pushDevice keeps the record for a later upload.
            UploadFileBean.DataBean dataBean = OkGoClient.Instance().syncUploadFile(images);
            if (dataBean != null) {
                params.put("deviceImage", dataBean.getImageUrl());
            }
        }
    }

    /**
     * 获取文件资源路径并上传
     *
     * @param bean
     * @param resultsList
     * @param images
     */
    private void pushFileResource(FilePushResultBean bean, List<FilePushResultBean> resultsList, List<File> images) {
        // Unlike the map overload, this one has no empty check; the caller skips it when there are
        // no images.
        for (File file : images) {
            Log.d(TAG, "pushFileResource: " + file.getAbsolutePath());
        }
        // The result entry is added to resultsList only when the upload returned data; an entry
        // whose upload fails is left out, and pushDevice then keeps the record for a later upload.
        UploadFileBean.DataBean dataBean = OkGoClient.Instance().syncUploadFile(images);
        if (dataBean != null) {
            bean.setFiles(dataBean.getImageUrl());
            resultsList.add(bean);
        }
    }

    @Override
    public void pushDevice(final Context context, List<SubmitPointCacheBean> list, OfflineContract.Presenter presenter) {

        // onPushDeviceComplete is called after the loop in every case, including a null or empty
        // list.
        SBXJConfig.workHandler.post(() -> {
            if (list != null && list.size() > 0) {
                for (SubmitPointCacheBean cache : list) {
                    if (cache != null && cache.getDeviceBeanList() != null && cache.getDeviceBeanList().size() > 0) {
                        // 点上传流程
                        // 1.开始任务
                        startTask(context, cache.getTaskId());
                        // 2.上传离线设备
                        List<SubmitPointCacheBean.DeviceBean> deviceList = cache.getDeviceBeanList();
                        // The presenter gets the index before each upload. For example, the third
                        // of five devices reports total 5 and index 2.
                        int listSize = deviceList.size();
                        for (int i = 0; i < listSize; i++) {
                            SubmitPointCacheBean.DeviceBean device = deviceList.get(i);
                            DBDeviceBean deviceBean = null;
                            if (device != null) {
                                // The device definition is looked up only to get a display name;
                                // the project comes from the current user info.
                                deviceBean = getDBDeviceByID(context, CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId(), cache.getTaskId(), String.valueOf(cache.getPointId()), device.getDeviceId());
                            }
                            // The name falls back to the module name when the device name is
                            // empty, and to "" when no device row is found.
                            String deviceName = deviceBean == null ? "" : (TextUtils.isEmpty(deviceBean.getDeviceName()) ? deviceBean.getModuleName() : deviceBean.getDeviceName());
                            presenter.onPushDeviceProgressChange(cache.getPointName(), deviceName, listSize, i);
                            if (device != null) {
                                // On server success this marks the check record "1"; on failure
                                // the record stays pending and will appear again in queryPoint.
                                pushDevice(device.toDBCheckSubmitBean(), context);
                                // 判断该点所有设备是否已经上传如果已经上传完毕则提交该点
                                if (checkDeviceHasAllPush(context, device.getProjectId(), device.getTaskId(), device.getPointId())) {
                                    pushPoint(context, device.getProjectId(), device.getTaskId(), device.getPointId(), cache.getPointName(), device.getLongitude(), device.getLatitude(), device.getLocation());
                                }
                            }
                        }
                    } else {
                        // A point without devices still produces one progress event, with zero
                        // counts.
                        presenter.onPushDeviceProgressChange(cache == null ? "" : cache.getPointName(), "", 0, 0);
                    }
                }
            }
            presenter.onPushDeviceComplete();
        });
    }

    /**
     * 通过Id获取数据
     *
     * @param context
     * @param projectId
     * @param taskId
     * @param pointId
     * @param deviceId
     * @return
     */
    private DBDeviceBean getDBDeviceByID(Context context, String projectId, String taskId, String pointId, String deviceId) {
        // Returns the first device row that matches user, project, task, device and point. Returns
        // null on any exception or when nothing matches.
        DaoHelper helper = new DaoHelper(context);
        QueryBuilder queryBuilder = helper.getQueryBuilder(DBDeviceBean.class);
        try {
            PreparedQuery preparedQuery = queryBuilder.where()
                    .eq("userId", MyApplication.getUserId_2()).and()
                    .eq("projectId", projectId).and()
                    .eq("taskId", taskId).and()
                    .eq("deviceId", deviceId).and()
                    .eq("pointId", pointId).prepare();
            return (DBDeviceBean) helper.queryForFirst(DBDeviceBean.class, preparedQuery);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Posts each start record of the task for the current user and project to api/task/start. Each
     * record is tried on its own; an IOException is logged and the loop moves on.
     */
    private void startTask(final Context context, String taskId) {
        DaoHelper daoHelper = new DaoHelper(context);
        try {
            // 获取该任务的开启记录
            QueryBuilder queryBuilder = daoHelper.getQueryBuilder(DBStartCheckBean.class);
            PreparedQuery preparedQuery = queryBuilder.where()
                    .eq("userId", MyApplication.getUserId_2()).and()
                    .eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId()).and()
                    .eq("taskId", taskId).prepare();
            List<DBStartCheckBean> list = daoHelper.query(DBStartCheckBean.class, preparedQuery);
            if (list != null && list.size() > 0) {
                for (DBStartCheckBean bean : list) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.putAll(SBXJConfig.getUserInfoMap());
                    params.put("taskId", bean.getTaskId());
                    params.put("inspectionStartTime", bean.getInspectionStartTime());
                    params.put("longitude", bean.getLongitude());
                    params.put("latitude", bean.getLatitude());
                    params.put("location", bean.getLocation());
                    try {
                        Response response = OkGo.post(UrlConfig.getSbxjUrl() + "api/task/start")
                                .params(params).execute();
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            // A non-null parse only shows that the body was valid JSON. The
                            // server's result code is not checked before the record is marked "1".
                            StartTaskBean startTaskBean = gson.fromJson(response.body().string(), StartTaskBean.class);
                            if (startTaskBean != null) {
                                bean.setUploadStatus("1");
                                daoHelper.update(DBStartCheckBean.class, bean);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The "refresh" broadcast is sent once whenever at least one start record exists,
                // whatever the uploads returned.
                context.sendBroadcast(new Intent("refresh"));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * 同步方式直接上传 等待返回结果
     */
    private void pushDevice(DBCheckSubmitBean bean, Context context) {
        // Uploads one device check record synchronously. Null location, deviceImage and results
        // become "" so that the startsWith checks below never see null.
        DaoHelper helper = new DaoHelper(context);
        List<FilePushResultBean> resultsList = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.putAll(SBXJConfig.getUserInfoMap());
        params.put("taskId", bean.getTaskId());
        params.put("pointId", bean.getPointId());
        params.put("subjectId", bean.getSubjectId());
        params.put("deviceId", bean.getDeviceId());
        params.put("moduleId", bean.getModuleId());
        params.put("devicemoduleId", bean.getDevicemoduleId());
        params.put("longitude", bean.getLongitude());
        params.put("latitude", bean.getLatitude());
        params.put("location", bean.getLocation() == null ? "" : bean.getLocation());
        params.put("remark", bean.getRemark());
        params.put("deviceImage", bean.getDeviceImage() == null ? "" : bean.getDeviceImage());
        params.put("results", bean.getResults() == null ? "" : bean.getResults());
        // Any value that does not start with "http", including "", is treated as a local file path
        // and uploaded before the record is submitted.
        if (!params.get("deviceImage").startsWith("http")) {
            List<File> imageFiles = new ArrayList<>();
            imageFiles.add(new File(params.get("deviceImage")));
            // 图片文件上传
            pushFileResource(params, imageFiles);
            // A device photo whose upload failed keeps the record pending for a later upload.
            if (!TextUtils.isEmpty(params.get("deviceImage")) && !params.get("deviceImage").startsWith("http")) {
                return;
            }
        }
        // 结果,如果是拍照则得到的是文件资源路径上传的时候也需要上传
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // FilePushResultBean objects instead of maps.
        Type resultListType = new TypeToken<List<FilePushResultBean>>() {
        }.getType();
        // Gson returns null for null input, which the next check turns into an empty list.
        List<FilePushResultBean> fileResultList = gson.fromJson(bean.getResults(), resultListType);
        if (fileResultList == null) {
            fileResultList = new ArrayList<>();
        }
        resultsList.clear();
        // 1.不上传文件的得到resultList 上传文件的得到的fileResultList在之后添加进resultList
        //  拍照结果为文件类型数据如果没有上传文件则需要上传文件,没有相片则直接设置文件路径字段为空
        for (int j = 0; j < fileResultList.size(); j++) {
            List<File> images = new ArrayList<>();
            FilePushResultBean filePushResultBean = fileResultList.get(j);
            // A local value is a comma-separated list of paths; for example "a.jpg,b.jpg" becomes
            // two files that are uploaded in one call. Entries that already hold an http URL, or
            // have no files, are kept unchanged.
            if (!TextUtils.isEmpty(filePushResultBean.getFiles()) && !filePushResultBean.getFiles().startsWith("http")) {
                List<String> strings = Arrays.asList(filePushResultBean.getFiles().split(","));
                for (String string : strings) {
                    images.add(new File(string));
                }
            } else if (!TextUtils.isEmpty(filePushResultBean.getFiles()) && filePushResultBean.getFiles().startsWith("http")) {
                filePushResultBean.setFiles(filePushResultBean.getFiles());
                resultsList.add(filePushResultBean);
            } else {
                // 如果没有文件则直接添加到需要上传的数据中
                resultsList.add(filePushResultBean);
            }
            // Only entries with local files reach the upload. Entries keep their original order.
            if (images.size() == 0) {
                continue;
            }
            // 如果有拍照则上传文件,并把路径放到相应的字段中
            pushFileResource(filePushResultBean, resultsList, images);
        }
        // A record with an entry left out (its upload failed) stays pending for a later upload.
        if (resultsList.size() < fileResultList.size()) {
            return;
        }
        // The rebuilt list replaces the original results JSON, so uploaded entries now carry the
        // returned URLs instead of local paths.
        params.put("results", gson.toJson(resultsList));
        // The record is marked "1" only when pushDeviceCheckData confirms the submit.
        if (pushDeviceCheckData(context, params)) {
            bean.setUploadStatus("1");
            helper.update(DBCheckSubmitBean.class, bean);
        }
    }


    /**
     * 提交设备检查参数
     *
     * @param context
     * @param params
     * @return
     */
    private boolean pushDeviceCheckData(Context context, Map<String, String> params) {
        // Posts the device params to api/point/submit. Returns true only for an HTTP success whose
        // parsed result reports isServiceSuccess and code 200.
        try {
            Response response = OkGo.post(UrlConfig.getSbxjUrl() + "api/point/submit")
                    .params(params).execute();
            if (response.isSuccessful()) {
                Gson gson = new Gson();
                SBXJHttpResult<Object> httpResult = gson.fromJson(response.body().string(), new TypeToken<SBXJHttpResult<Object>>() {
                }.getType());
                // The non-short-circuit & still requires both conditions to be true.
                if (httpResult != null && (httpResult.isServiceSuccess() & httpResult.getCode() == 200)) {
                    DaoHelper daoHelper = new DaoHelper(context);
                    QueryBuilder queryBuilder = daoHelper.getQueryBuilder(DBDeviceBean.class);
                    try {
                        PreparedQuery preparedQuery = queryBuilder.where().eq("userId", MyApplication.getUserId_2()).and()
                                .eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId()).and()
                                .eq("taskId", params.get("taskId")).and()
                                .eq("deviceId", params.get("deviceId")).and()
                                .eq("moduleId", params.get("moduleId")).and()
                                .eq("devicemoduleId", params.get("devicemoduleId")).and()
                                .eq("pointId", params.get("pointId")).prepare();
                        // On success the matching device row is flagged userSave. If that local
                        // update fails, the error is only logged and true is still returned.
                        DBDeviceBean dbDeviceBean = (DBDeviceBean) daoHelper.queryForFirst(DBDeviceBean.class, preparedQuery);
                        if (dbDeviceBean != null) {
                            dbDeviceBean.setUserSave(true);// 由用户提交设备状态
                            daoHelper.update(DBDeviceBean.class, dbDeviceBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Returns false on a non-success HTTP status, a rejected or unparsable result, or an
        // IOException.
        return false;
    }

    /**
     * Returns true only when the point has at least one device row and each non-null row has a
     * check record marked "1". A point with no device rows returns false, so it is never submitted
     * from here.
     */
    private boolean checkDeviceHasAllPush(Context context, String projectId, String taskId, String pointId) {
        List<DBDeviceBean> deviceList = queryDBDeviceBeanList(context, projectId, taskId, pointId);
        if (deviceList != null && deviceList.size() > 0) {
            for (DBDeviceBean device : deviceList) {
                if (device != null) {
                    DBCheckSubmitBean deviceDB = queryDBCheckSubmitBeanByID(context, projectId, taskId, pointId, String.valueOf(device.getDeviceId()));
                    if (deviceDB == null || !"1".equals(deviceDB.getUploadStatus())) {
                        // 如果上传状态是null也意味着没有上传
                        return false;
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the first matching check record, or null when nothing matches or the query fails;
     * checkDeviceHasAllPush treats both cases as not uploaded.
     */
    private DBCheckSubmitBean queryDBCheckSubmitBeanByID(Context context, String projectId, String taskId, String pointId, String deviceId) {
        DaoHelper helper = null;
        try {
            helper = new DaoHelper(context);
            return (DBCheckSubmitBean) helper.queryForFirst(DBCheckSubmitBean.class, helper.getQueryBuilder(DBCheckSubmitBean.class)
                    .where()
                    .eq("userId", MyApplication.getUserId_2()).and()
                    .eq("projectId", projectId).and()
                    .eq("taskId", taskId).and()
                    .eq("pointId", pointId).and()
                    .eq("deviceId", deviceId).prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns all device rows of the point, or null when the query fails.
     */
    private List<DBDeviceBean> queryDBDeviceBeanList(Context context, String projectId, String taskId, String pointId) {
        DaoHelper helper = null;
        try {
            helper = new DaoHelper(context);
            return helper.query(DBDeviceBean.class, helper.getQueryBuilder(DBDeviceBean.class)
                    .where()
                    .eq("userId", MyApplication.getUserId_2()).and()
                    .eq("projectId", projectId).and()
                    .eq("taskId", taskId).and()
                    .eq("pointId", pointId).prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * First records the point submission locally, then posts it to api/point/submitPoint. On code
     * 200 it sets the point's state to 1 and marks the submit row "1".
     */
    private void pushPoint(Context context, String projectId, String taskId, String pointId, String
            pointName, String longitude, String latitude, String location) {
        // submitTime uses the device's local time in year-month-day hour:minute:second form.
        SimpleDateFormat pattern = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DaoHelper helper = new DaoHelper(context);
        String name = CommonlyUtils.getUserInfo(MyApplication.getInstance()).getName();
        String roleCode = CommonlyUtils.getUserInfo(MyApplication.getInstance()).getRoleCode();
        String submitTime = pattern.format(new Date());
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(SBXJConfig.getUserInfoMap());
        params.put("taskId", taskId);
        params.put("pointId", pointId);
        params.put("submitTime", submitTime);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("location", TextUtils.isEmpty(location) ? "" : location);
        params.put("isOffline", "0");
        params.put("pointName", pointName);
        try {
            // 插入submit表
            DBPointSubmitBean submitBean = (DBPointSubmitBean) helper.queryForFirst(DBPointSubmitBean.class, helper.getQueryBuilder(DBPointSubmitBean.class)
                    .where()
                    .eq("userId", MyApplication.getUserId_2()).and()
                    .eq("roleIds", roleCode).and()
                    .eq("taskId", taskId).and()
                    .eq("pointId", pointId).and()
                    .eq("projectId", projectId).prepare());
            if (submitBean != null) {
                // 更新条目 如果有则更新
                submitBean.setTaskId(taskId);
                submitBean.setPointId(pointId);
                submitBean.setSubmitTime(submitTime);
                submitBean.setPointName(pointName);
                helper.update(DBPointSubmitBean.class, submitBean);
            } else {
                // 插入条目
                submitBean = new DBPointSubmitBean(params);
                helper.insert(DBPointSubmitBean.class, submitBean);
            }
            // If the network call fails, the local submit row stays without the "1" mark, and the
            // exception is only logged.
            try {
                Response response = OkGo.post(UrlConfig.getSbxjUrl() + "api/point/submitPoint")
                        .params(params).execute();
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    SBXJHttpResult<Object> httpResult = gson.fromJson(response.body().string(), new TypeToken<SBXJHttpResult<Object>>() {
                    }.getType());
                    // Unlike the device submit, only the code is checked here; isServiceSuccess is
                    // ignored.
                    if (httpResult != null && httpResult.getCode() == 200) {
                        // This lookup takes the project from the current user info rather than
                        // from the projectId argument.
                        DBPointBean queryPointBean = (DBPointBean) helper.getQueryBuilder(DBPointBean.class)
                                .where()
                                .eq("userId", MyApplication.getUserId_2()).and()
                                .eq("taskId", taskId).and()
                                .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId()).and()
                                .eq("pointId", pointId).queryForFirst();
                        if (queryPointBean != null) {
                            queryPointBean.setState(1);
                            helper.update(DBPointBean.class, queryPointBean);
                        }
                        submitBean.setUploadStatus("1");
                        helper.update(DBPointSubmitBean.class, submitBean);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
