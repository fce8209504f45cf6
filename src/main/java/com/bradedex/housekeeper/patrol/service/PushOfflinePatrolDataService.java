/*
 * Uploads the check results that are stored locally for the current user and project, then deletes
 * each row that was sent. Each start request runs on the IntentService worker thread. For every
 * stored submit row, the results JSON is parsed into a request body. Local photo paths are
 * uploaded first and replaced by the returned URLs, and report images are handled the same way
 * before the body is posted. Rows whose task ended more than two hours ago are deleted without
 * sending, and rows that fail to upload stay for the next run. resultBeanList collects each row's
 * items and is shared with pushFileResource.
 */
package com.bradedex.housekeeper.patrol.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.manager.utils.DateUtils;
import com.bradedex.housekeeper.patrol.bean.UploadResultBean;
import com.bradedex.housekeeper.patrol.db.DBPatrolPointBean;
import com.bradedex.housekeeper.patrol.db.DBSubmitResultBean;
import com.bradedex.housekeeper.patrol.http.HttpResult;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;
import com.bradedex.housekeeper.sbxj.bean.UploadFileBean;
import com.bradedex.housekeeper.sbxj.http.OkGoClient;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

public class PushOfflinePatrolDataService extends IntentService {

    public PushOfflinePatrolDataService() {
        super("PushOfflinePatrolDataService");
    }

    /**
     * The list is cleared at the start of each stored row, filled by the loop and by
     * pushFileResource, then passed to setDetailsVOS as that row's detail list.
     */
    private final List<UploadResultBean.DetailsVOSBean> resultBeanList = new ArrayList<>();

    /**
     * Set when a photo or report image upload of the current stored row fails, so the row is kept.
     */
    private boolean uploadFailed;

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService handles intents one at a time off the main thread, so the blocking uploads
        // below are allowed.
        Log.i("===>", "后台推送任务检查");
        startPushDeviceData();
    }

    /**
     * 推送本地数据库中的离线点检数据
     */
    private void startPushDeviceData() {
        DaoHelper helper = new DaoHelper(getApplicationContext());
        try {
            List<DBSubmitResultBean> resultBeans = helper.query(DBSubmitResultBean.class,
                    helper.getQueryBuilder(DBSubmitResultBean.class).where()
                            .eq("userId", MyApplication.getUserId_2()).and()
                            .eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId())
                            .prepare()
            );
            if (resultBeans != null && resultBeans.size() > 0) {
                for (DBSubmitResultBean resultBean : resultBeans) {
                    UploadResultBean resultBeanSource = new UploadResultBean(resultBean);//获取请求体
                    // getResults() holds a JSON array of detail items, which is parsed back into a
                    // typed list.
                    List<UploadResultBean.DetailsVOSBean> vosBeans = new Gson().fromJson(resultBean.getResults(), new TypeToken<List<UploadResultBean.DetailsVOSBean>>() {
                    }.getType());//获取请求体数据源
                    resultBeanList.clear();
                    uploadFailed = false;
                    for (int i = 0; i < vosBeans.size(); i++) {
                        List<File> files = new ArrayList<>();
                        UploadResultBean.DetailsVOSBean detailsVOSBean = vosBeans.get(i);
                        // anUrl chooses one of three cases. If it is non-empty and not starting
                        // with "http", it is split on commas into local files ("a.jpg,b.jpg" gives
                        // two files sent in one upload). If it starts with "http", it is already
                        // remote and the item is added as is. If it is empty, the item is also
                        // added as is. Items with local files join the list only after a
                        // successful upload.
                        if (!TextUtils.isEmpty(detailsVOSBean.getAnUrl()) && !detailsVOSBean.getAnUrl().startsWith("http")) {
                            for (String urlPath : Arrays.asList(detailsVOSBean.getAnUrl().split(","))) {
                                files.add(new File(urlPath));
                            }
                        } else if (!TextUtils.isEmpty(detailsVOSBean.getAnUrl()) && detailsVOSBean.getAnUrl().startsWith("http")) {
                            detailsVOSBean.setAnUrl(detailsVOSBean.getAnUrl());
                            resultBeanList.add(detailsVOSBean);
                        } else {
                            resultBeanList.add(detailsVOSBean);
                        }
                        if (files.size() != 0) {
                            pushFileResource(detailsVOSBean, files);
                        }
                    }

                    // Empty entries are skipped, remote entries kept and local paths uploaded
                    // together. Each URL is appended with a leading comma. Example: for "u1,p2",
                    // where u1 starts with "http" and p2 is local, the builder holds ",u1,U2" and
                    // is stored as "u1,U2".
                    if (resultBean.isHasReport() && !TextUtils.isEmpty(resultBeanSource.getSubReportDto().getDeviceImage())) {
                        List<String> reportImage = Arrays.asList(resultBeanSource.getSubReportDto().getDeviceImage().split(","));
                        List<File> reportFiles = new ArrayList<>();
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String imstr:reportImage){
                            if(TextUtils.isEmpty(imstr)){
                                continue;
                            }
                            if (!imstr.startsWith("http")){
                                reportFiles.add(new File(imstr));
                            }else {
                                stringBuilder.append(",");
                                stringBuilder.append(imstr);
                            }
                        }
                        pushReportFileResource(stringBuilder, reportFiles);
                        // 去掉开头的逗号
                        resultBeanSource.getSubReportDto().setDeviceImage(stringBuilder.length() > 0 ? stringBuilder.toString().substring(1) : "");
                    }

                    resultBeanSource.setDetailsVOS(resultBeanList);

                    boolean timeOut;//判断任务是否超时
                    // The task point matching this row's dotId, user and project supplies the end
                    // time for the timeout check.
                    DBPatrolPointBean patrolPointBean = helper.queryForFirst(DBPatrolPointBean.class, helper.getQueryBuilder(DBPatrolPointBean.class).where()
                            .eq("userId", MyApplication.getUserId_2()).and()
                            .eq("proId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId()).and()
                            .eq("dotId", resultBean.getDotId()).prepare());

                    if (patrolPointBean != null && patrolPointBean.getEndTime() != null) {
                        // The value is elapsed seconds since the task's end, despite the name; a
                        // task that ended 3 hours ago gives 10800, which exceeds 7200, so it
                        // counts as timed out. A missing point or end time never times out.
                        long day = (System.currentTimeMillis() - DateUtils.StringToLong(patrolPointBean.getEndTime())) / 1000;
                        timeOut = day > 7200; // 2小时超时
                    } else {
                        timeOut = false;
                    }

                    if (timeOut) {
                        // A timed-out row is deleted before any upload attempt, and continue skips
                        // sending it.
                        helper.delete(DBSubmitResultBean.class, resultBean);
                        Log.i("===>", resultBean.getTaskId() + "任务超时，已删除");
                        continue;
                    }

                    // The row is deleted only on success. A failed row stays, and because its
                    // stored results are not rewritten, its local photos are uploaded again on the
                    // next run.
                    if (uploadFailed) {
                        continue;
                    }
                    if (pushPointCheckData(resultBeanSource)) {
                        helper.delete(DBSubmitResultBean.class, resultBean);
                        Log.i("===>", resultBean.getTaskId() + "离线数据已删除");
                    }
                }
            }
        } catch (SQLException e) {
            // A database error ends the whole run, leaving the remaining rows unsent.
            Log.i("===>", "数据库出错:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 推送图片文件
     */
    private void pushFileResource(UploadResultBean.DetailsVOSBean detailsVOSBean, List<File> files) {
        // A blocking upload; a null result means the row is not sent in this run.
        UploadFileBean.DataBean dataBean = OkGoClient.Instance().syncUploadFile(files);
        if (dataBean != null) {
            detailsVOSBean.setAnUrl(dataBean.getImageUrl());
            resultBeanList.add(detailsVOSBean);
        } else {
            uploadFailed = true;
        }
    }

    /**
     * 推送故障图片文件
     */
    private void pushReportFileResource(StringBuilder stringBuilder, List<File> files) {
        // Adds the returned URL as one comma-led entry; on null with local files the row is not
        // sent in this run.
        UploadFileBean.DataBean dataBean = OkGoClient.Instance().syncUploadFile(files);
        if (dataBean != null) {
            stringBuilder.append(",");
            stringBuilder.append(dataBean.getImageUrl());
        } else if (!files.isEmpty()) {
            uploadFailed = true;
        }
    }

    /**
     * 推送点检结果
     */
    private boolean pushPointCheckData(UploadResultBean resultBean) {
        // Success requires a parsed body whose code equals 200. Retrofit gives a null body for
        // non-2xx responses, and any exception also returns false, so the caller keeps the row.
        try {
            Log.i("===>", resultBean.getTaskId() + "任务后台开始推送");
            Response<HttpResult<Boolean>> response = ServiceGenerator.getApiService().uploadOffLinePatrolResult(resultBean).execute();
            HttpResult<Boolean> resultHttp = response.body();
            if (resultHttp != null && resultHttp.getCode() == 200) {
                Log.i("===>", resultBean.getTaskId() + "任务后台推送成功");
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
