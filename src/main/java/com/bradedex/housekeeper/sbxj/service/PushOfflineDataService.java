/*
 * Uploads locally stored offline inspection records to the inspection server in one background
 * pass, one table at a time: start-of-task records first, then device check records with their
 * photos, then inspection point records. Each pass uses DaoHelper to query the rows of the current
 * user and project. It posts every row not yet uploaded synchronously with OkGo on the
 * IntentService worker thread, then writes the answer into the row's uploadStatus so later runs
 * skip it. Device check uploads first push local image files to get remote URLs. The rewritten
 * check items are gathered in the shared resultBeanList before the record itself is submitted.
 */
package com.bradedex.housekeeper.sbxj.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.http.OkGoClient;
import com.bradedex.housekeeper.sbxj.model.PushOfflineDataModel;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import www.bradedex.com.library.Config.UrlConfig;

/**
 * 描述：推送开始巡检、巡检点、设备检查项离线数据的服务
 */
public class PushOfflineDataService extends IntentService {
    private final PushOfflineDataModel deviceCheckModel;
    /**
     * Scratch list shared by startPushDeviceData and pushFileResource(FilePushResultBean, ...). It
     * is cleared before each check record, filled with that record's check items (remote URLs in
     * place of local paths), then serialized into the results parameter. Reusing it across records
     * relies on IntentService handling intents one at a time on its single worker thread.
     */
    private final List<FilePushResultBean> resultBeanList = new ArrayList<>();

    public PushOfflineDataService() {
        super("PushOfflineDataService");
        deviceCheckModel = new PushOfflineDataModel(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs the three uploads in a fixed sequence. Each pass catches its own SQLException, so a
        // database failure in one table does not stop the next.
        handleStartChecked();
        startPushDeviceData();
        startPushPointData();
    }

    //推送开始巡检数据
    private void handleStartChecked() {
        // Selects the start records of the current user and project. Rows marked "1" are skipped,
        // while any other status, including "-1", is retried on every run because this pass never
        // writes a failure mark.
        DaoHelper helper = new DaoHelper(this);
        try {
            List<DBStartCheckBean> list = helper.query(DBStartCheckBean.class,
                    helper.getQueryBuilder(DBStartCheckBean.class).where()
                            .eq("userId", MyApplication.getUserId_2()).and()
                            .eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId()).prepare());
            if (list != null && list.size() > 0) {
                for (DBStartCheckBean bean : list) {
                    if (bean != null && !"1".equals(bean.getUploadStatus())) {
                        Map<String, String> params = new HashMap<>();
                        params.putAll(SBXJConfig.getUserInfoMap());

                        params.put("taskId", bean.getTaskId());
                        params.put("inspectionStartTime", bean.getInspectionStartTime());
                        params.put("longitude", bean.getLongitude());
                        params.put("latitude", bean.getLatitude());
                        params.put("location", bean.getLocation());
                        Response response;
                        try {
                            // execute() blocks until the server answers, which works here because
                            // onHandleIntent runs off the main thread. An IOException only skips
                            // this row, and the row stays pending for the next run.
                            response = OkGo.<String>post(UrlConfig.getSbxjUrl() + "api/task/start")
                                    .params(params)
                                    .execute();

                            // The row is marked "1" only when the HTTP call succeeds and the body
                            // parses to a non-null StartTaskBean; the bean's contents are not
                            // checked further.
                            if (response.isSuccessful()) {
                                Gson gson = new Gson();
                                StartTaskBean taskBean = gson.fromJson(response.body().string(), StartTaskBean.class);
                                if (taskBean != null) {
                                    bean.setUploadStatus("1");
                                    helper.update(DBStartCheckBean.class,bean);
                                }
                            }
                            response.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The refresh broadcast is sent after the loop whenever matching rows existed,
                // even if every upload failed.
                Intent intent = new Intent("refresh");
                getApplicationContext().sendBroadcast(intent);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    // 上传巡检点数据
    private void startPushPointData() {
        DaoHelper helper = new DaoHelper(getApplicationContext());
        List<DBPointSubmitBean> list;
        Response response;
        try {
            list = helper.query(DBPointSubmitBean.class, helper.getQueryBuilder(DBPointSubmitBean.class).where()
                    .eq("userId", MyApplication.getUserId_2()).and()
                    .eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId()).prepare());
            if (list != null && list.size() > 0) {
                for (DBPointSubmitBean bean : list) {
                    // Point rows marked "1" (uploaded) or "-1" (rejected by the server) are both
                    // excluded, so a rejected point is never resent by this service.
                    if (bean != null && !"1".equals(bean.getUploadStatus()) && !"-1".equals(bean.getUploadStatus())) {
                        Map<String, String> params = new HashMap<>();
                        params.putAll(SBXJConfig.getUserInfoMap());
                        params.put("taskId", bean.getTaskId());
                        params.put("pointId", bean.getPointId());
                        params.put("submitTime", bean.getSubmitTime());
                        params.put("longitude", bean.getLongitude());
                        params.put("latitude", bean.getLatitude());
                        params.put("location", bean.getLocation());
                        try {
                            response = OkGo.<String>post(UrlConfig.getSbxjUrl() + "api/point/submitPoint").params(params).execute();
                            if (response.isSuccessful()) {
                                Gson gson = new Gson();
                                SBXJHttpResult httpResult = gson.fromJson(response.body().string(),
                                        new TypeToken<SBXJHttpResult<Object>>() {
                                        }.getType());
                                // A business code of 200 marks the local point as done (state 1)
                                // and the submit row as uploaded; any other code marks the row
                                // "-1". A non-2xx HTTP response changes nothing and leaves the row
                                // pending for a later run.
                                if (httpResult.getCode() == 200) {
                                    // Looks up the matching point by user, task, project and
                                    // pointId. If none exists, only the submit row is updated.
                                    DBPointBean pointBean = (DBPointBean) helper.getQueryBuilder(DBPointBean.class).where()
                                            .eq("userId", MyApplication.getUserId_2()).and()
                                            .eq("taskId", bean.getTaskId()).and()
                                            .eq("projectId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId()).and()
                                            .eq("pointId", bean.getPointId()).queryForFirst();
                                    if (pointBean != null) {
                                        pointBean.setState(1);
                                        helper.update(DBPointBean.class, pointBean);
                                    }
                                    bean.setUploadStatus("1");
                                    helper.update(DBPointSubmitBean.class, bean);
                                } else {
                                    bean.setUploadStatus("-1");
                                    helper.update(DBPointSubmitBean.class, bean);
                                }
                            }
                            response.close();
                        } catch (Exception e) {
                            // Exception is caught here rather than only IOException, so a parse or
                            // database failure on one row leaves that row pending and the loop
                            // moves on to the next.
                            e.printStackTrace();
                        }
                    }
                }
                Intent intent = new Intent("refresh");
                getApplicationContext().sendBroadcast(intent);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    //上传子项所有的设备数据
    private void startPushDeviceData() {
        DaoHelper helper = new DaoHelper(getApplicationContext());
        List<DBCheckSubmitBean> list;
        try {
            // Device check rows follow the same status rules as point rows: "1" and "-1" both end
            // further uploads.
            list = helper.query(DBCheckSubmitBean.class, helper.getQueryBuilder(DBCheckSubmitBean.class).where()
                    .eq("userId", MyApplication.getUserId_2()).and()
                    .eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId()).prepare());
            if (list != null && list.size() > 0) {
                for (DBCheckSubmitBean checkSubmitBean : list) {
                    if (checkSubmitBean != null && !"1".equals(checkSubmitBean.getUploadStatus())
                            && !"-1".equals(checkSubmitBean.getUploadStatus())) {
                        Map<String, String> params = new HashMap<>();
                        params.putAll(SBXJConfig.getUserInfoMap());
                        params.put("taskId", checkSubmitBean.getTaskId());
                        params.put("pointId", checkSubmitBean.getPointId());
                        params.put("subjectId", checkSubmitBean.getSubjectId());
                        params.put("deviceId", checkSubmitBean.getDeviceId());
                        params.put("moduleId", checkSubmitBean.getModuleId());
                        params.put("devicemoduleId", checkSubmitBean.getDevicemoduleId());
                        params.put("longitude", checkSubmitBean.getLongitude());
                        params.put("latitude", checkSubmitBean.getLatitude());
                        params.put("location", checkSubmitBean.getLocation() == null ? "" : checkSubmitBean.getLocation());
                        params.put("remark", checkSubmitBean.getRemark());
                        params.put("deviceImage", checkSubmitBean.getDeviceImage() == null ? "" : checkSubmitBean.getDeviceImage());
                        params.put("results", checkSubmitBean.getResults() == null ? "" : checkSubmitBean.getResults());
                        // A deviceImage that already starts with http is treated as uploaded.
                        // Otherwise the value is taken as one local file path, uploaded, and
                        // replaced in params by the returned URL; if that upload of a photo yields
                        // no data, the row stays pending for a later run.
                        String complex_images = params.get("deviceImage");
                        if (!complex_images.startsWith("http")) {
                            List<File> imgList = new ArrayList<>();
                            imgList.add(new File(params.get("deviceImage")));
                            pushFileResource(params, imgList);
                            if (!TextUtils.isEmpty(complex_images) && !params.get("deviceImage").startsWith("http")) {
                                continue;
                            }
                        }
                        //检查项
                        Gson gson = new Gson();
                        // results holds a JSON array of check items. Each item's files is either
                        // empty, a remote URL string, or a comma-separated list of local paths.
                        List<FilePushResultBean> filePushResultList = gson.fromJson(
                                checkSubmitBean.getResults(),
                                new TypeToken<List<FilePushResultBean>>() {
                                }.getType()
                        );
                        // Must be cleared here because pushFileResource appends to the same list;
                        // without it, items from the previous record would be sent with this one.
                        resultBeanList.clear();
                        // 没有检查项结果时按空列表处理
                        if (filePushResultList != null) {
                            for (int k = 0; k < filePushResultList.size(); k++) {
                                List<File> fileList = new ArrayList<>();
                                FilePushResultBean bean = filePushResultList.get(k);
                                // Example: files "a.jpg,b.jpg" becomes two File objects uploaded
                                // in one call, and the item is added with files replaced by the
                                // single imageUrl returned. An item whose upload returns null is
                                // not added. Items with an http value or no files are added
                                // unchanged.
                                if (!TextUtils.isEmpty(bean.getFiles()) && !bean.getFiles().startsWith("http")) {
                                    List<String> listItem = Arrays.asList(bean.getFiles().split(","));
                                    for (String strItem : listItem) {
                                        fileList.add(new File(strItem));
                                    }
                                } else if (!TextUtils.isEmpty(bean.getFiles()) && bean.getFiles().startsWith("http")) {
                                    bean.setFiles(bean.getFiles());
                                    resultBeanList.add(bean);
                                } else {
                                    resultBeanList.add(bean);
                                }
                                if (fileList.size() != 0) {
                                    pushFileResource(bean, fileList);
                                }
                            }
                        }
                        // A record with a check item left out stays pending for a later run.
                        if (filePushResultList != null && resultBeanList.size() < filePushResultList.size()) {
                            continue;
                        }
                        // The rebuilt list replaces the raw results value put earlier, so the
                        // server receives only the items in resultBeanList.
                        String bodyDbStr = new Gson().toJson(resultBeanList);
                        params.put("results", bodyDbStr);
                        // As in the point pass, a result the server refuses marks the row "-1",
                        // so it is not retried; a non-2xx response or a network error (null)
                        // leaves the row pending for a later run.
                        Boolean isSuccess = pushDeviceCheckData(params);
                        if (Boolean.TRUE.equals(isSuccess)) {
                            checkSubmitBean.setUploadStatus("1");
                            helper.update(DBCheckSubmitBean.class, checkSubmitBean);
                        } else if (isSuccess != null) {
                            checkSubmitBean.setUploadStatus("-1");
                            helper.update(DBCheckSubmitBean.class, checkSubmitBean);
                        }
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads all files of one check item in a single synchronous call. On success it stores the
     * returned imageUrl in the item and appends the item to resultBeanList; on null the item is
     * left out.
     */
    private void pushFileResource(FilePushResultBean result, List<File> fileList) {
        UploadFileBean.DataBean dataBean = OkGoClient.Instance().syncUploadFile(fileList);
        if (dataBean != null) {
            result.setFiles(dataBean.getImageUrl());
            resultBeanList.add(result);
        }
    }

    /**
     * Device-photo variant: writes the returned URL into params under deviceImage. The previous
     * value stays when the list is empty or the upload yields null.
     */
    private void pushFileResource(Map<String, String> params, List<File> fileList) {
        if (fileList.size() > 0) {
            UploadFileBean.DataBean dataBean = OkGoClient.Instance().syncUploadFile(fileList);
            if (dataBean != null) {
                params.put("deviceImage", dataBean.getImageUrl());
            }
        }
    }

    /**
     * Submits one device check record. It returns true only when the HTTP call succeeds and the
     * body parses with code 200 and isServiceSuccess, false for any other parsed answer, and null
     * for a non-2xx response or an IOException.
     */
    private Boolean pushDeviceCheckData(Map<String, String> params) {
        try {
            Response response = OkGo.<String>post(UrlConfig.getSbxjUrl() + "api/point/submit").params(params).execute();
            if (response.isSuccessful()) {
                Gson gson = new Gson();
                SBXJHttpResult httpResult = gson.fromJson(response.body().string(),
                        new TypeToken<SBXJHttpResult<Object>>() {
                        }.getType());

                // On success the matching device row gets userSave set to false; that row is keyed
                // by user, project, task, device, module, devicemodule and point. Failures in that
                // lookup are only printed and do not change the true result.
                if (httpResult != null && httpResult.getCode() == 200 && httpResult.isServiceSuccess()) {
                    DaoHelper helper = new DaoHelper(getApplicationContext());
                    QueryBuilder builder = helper.getQueryBuilder(DBDeviceBean.class);
                    try {
                        DBDeviceBean deviceBean = (DBDeviceBean) helper.queryForFirst(DBDeviceBean.class, builder.where()
                                .eq("userId", MyApplication.getUserId_2()).and()
                                .eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId()).and()
                                .eq("taskId", params.get("taskId")).and()
                                .eq("deviceId", params.get("deviceId")).and()
                                .eq("moduleId", params.get("moduleId")).and()
                                .eq("devicemoduleId", params.get("devicemoduleId")).and()
                                .eq("pointId", params.get("pointId")).prepare());
                        if (deviceBean != null) {
                            deviceBean.setUserSave(false);
                            helper.update(DBDeviceBean.class, deviceBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("====>", params.get("taskId") + "任务后台推送成功");
                    return true;
                }
                return false;
            }
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
