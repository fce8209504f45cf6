/*
 * Loads and saves the check items of one device within an inspection task, using either the server
 * model or the local ORMLite database depending on connectivity. getInspectionDetailItems asks
 * DeviceCheckModel, whose reply reaches onInspectionDetailItems and is merged with results the
 * user saved locally, or it reads the stored device and items straight from the database.
 * pushDeviceItems first writes the submission and per-item results to the database on
 * SBXJConfig.workHandler, then uploads when online, and onPushSuccess flags the stored submission.
 * Request maps are kept in fields, so each callback relies on its request having come first.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.stmt.QueryBuilder;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.DeviceCheckBean;
import com.bradedex.housekeeper.sbxj.bean.DevicePushBean;
import com.bradedex.housekeeper.sbxj.bean.FilePushResultBean;
import com.bradedex.housekeeper.sbxj.bean.NewDeviceCheckBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBCheckItemBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBCheckSubmitBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.DeviceCheckContract;
import com.bradedex.housekeeper.sbxj.model.DeviceCheckModel;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.NetWorksUtils;

/**
 * 巡检任务内单个设备的检测项（详情）
 *
 */
public class DeviceCheckPresenter extends BaseMvpPresenter<DeviceCheckContract.IIView>
        implements DeviceCheckContract.IPresenter {

    /**
     * Talks to the server, and every request passes this presenter as the callback target.
     */
    private final DeviceCheckModel deviceCheckModel;
    /**
     * Params of the latest pushDeviceItems call, read again by onPushSuccess to find the stored
     * submission to flag.
     */
    private Map<String, String> paramsPushMap;
    /**
     * Params of the latest getInspectionDetailItems call. onInspectionDetailItems takes its lookup
     * keys from here, so a detail request must be made before that callback runs.
     */
    private Map<String, String> queryMap;
    private String taskId;
    private boolean isUpload;
    /**
     * Bound to the main looper, so view calls made from database code are posted to the main
     * thread whichever thread that code runs on.
     */
    private Handler handler;

    public DeviceCheckPresenter(Context context) {
        super(context);
        deviceCheckModel = new DeviceCheckModel(context);
        handler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void getInspectionDetailItems(final Map<String, String> params) {
        // Kept for onInspectionDetailItems, which needs the same keys to look up locally saved
        // results once the server answers.
        queryMap = params;
        taskId = params.get("taskId");
        getView().showLoading();
        // Online, the server is asked and answers through this presenter's callbacks. Offline, the
        // copy stored in the database is used instead.
        if (NetWorksUtils.isConnected(context)) {
            deviceCheckModel.getInspectionDetailItems(params, DeviceCheckPresenter.this);
        } else {
            // Returns false when no stored device matches or a query throws, and in that case the
            // failure is reported here.
            if (!obtainLocalData(params)) {
                getView().hideLoading();
                getView().onFail("402", "请求数据失败");
            }
        }
    }

    /**
     * 获取本地数据
     *
     * @param params
     */
    private boolean obtainLocalData(Map<String, String> params) {
        DaoHelper daoHelper = new DaoHelper(context);
        QueryBuilder<DBDeviceBean, Long> queryBuilder = daoHelper.getQueryBuilder(DBDeviceBean.class);
        DBDeviceBean dbDeviceBean = null;
        try {
            String subjectId = params.get("subjectId");
            String pointId = params.get("pointId");
            String deviceId = params.get("deviceId");
            String moduleId = params.get("moduleId");
            String taskId = params.get("taskId");
            String devicemoduleId = params.get("devicemoduleId");
            // The device row must match the current user, task, device, module, subject, the
            // user's project (getLeftOrgId), point and devicemoduleId. queryForFirst gives null
            // when none does and only the first of any duplicates otherwise.
            dbDeviceBean = queryBuilder.where().eq("userId", MyApplication.getUserId_2()).and()
                    .eq("taskId", taskId).and().eq("deviceId", deviceId).and().eq("moduleId", moduleId).and().eq("subjectId", subjectId)
                    .and().eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId()).and().eq("pointId", pointId).and()
                    .eq("devicemoduleId", devicemoduleId).queryForFirst();
            if (dbDeviceBean != null) {
                // The stored device becomes the same response type the server path delivers, so
                // the view handles both sources alike.
                final NewDeviceCheckBean newDeviceCheckBean  = new NewDeviceCheckBean<>(dbDeviceBean);
                QueryBuilder<DBCheckItemBean, Long> builder = daoHelper.getQueryBuilder(DBCheckItemBean.class);
                // Items are matched on the found device's devicemoduleId rather than moduleId, and
                // every matching item row is returned, not only the first.
                List<DBCheckItemBean> checkItemBeans = builder.where().eq("userId",MyApplication.getUserId_2()).and().eq("taskId",taskId).and()
                        .eq("subjectId",subjectId).and().eq("pointId",pointId).and().eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                        .and().eq("devicemoduleId",dbDeviceBean.getDevicemoduleId()).and().eq("deviceId",deviceId).query();
                List<DeviceCheckBean> checkBeanList = new ArrayList<>();
                for (DBCheckItemBean checkItemBean : checkItemBeans) {
                    Log.d("oooo", "obtainLocalData: " + checkItemBean.getStandardDate());
                    checkBeanList.add(new DeviceCheckBean(checkItemBean));
                }
                newDeviceCheckBean.setItems(checkBeanList);
                // The view is updated through the main-looper handler, so this method can run off
                // the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        getView().onInspectionDetailItems(newDeviceCheckBean);
                        getView().hideLoading();
                    }
                });
                // True means a device was found and a callback posted, even if it has no items.
                return true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Merges the server response with any results the user saved locally for the same device, then
     * delivers the merged bean to the view.
     */
    @Override
    public void onInspectionDetailItems(NewDeviceCheckBean<DeviceCheckBean> bean) {
        if (getView() == null) {
            return;
        }
        // Loading is hidden before the null check, so a failed response still clears the
        // indicator.
        getView().hideLoading();

        List<DeviceCheckBean> list = new ArrayList<>();
        // A null response is reported as code 402 and nothing else is delivered.
        if (bean == null) {
            getView().onFail("402", "请求数据失败");
            return;
        }
        DaoHelper daoHelper = new DaoHelper(context);
        // The keys come from the saved request, not from the response.
        String subjectId = queryMap.get("subjectId");
        String pointId = queryMap.get("pointId");
        String deviceId = queryMap.get("deviceId");
        String moduleId = queryMap.get("moduleId");
        String taskId = queryMap.get("taskId");

        // Defaults to the server's bean and is replaced only when the user has saved this device
        // locally.
        NewDeviceCheckBean<DeviceCheckBean> newBean = bean;
        QueryBuilder<DBDeviceBean, Long> deviceBeanLongQueryBuilder = daoHelper.getQueryBuilder(DBDeviceBean.class);
        try {
            // isUserSave limits this to device rows that pushDeviceItems flagged with
            // setUserSave(true). Any other stored row leaves the server data untouched.
            DBDeviceBean dbDeviceBean = daoHelper.queryForFirst(DBDeviceBean.class, deviceBeanLongQueryBuilder.where().eq("userId", MyApplication.getUserId_2())
                    .and().eq("taskId", taskId).and().eq("deviceId", deviceId).and().eq("moduleId", moduleId)
                    .and().eq("subjectId", subjectId).and().eq("isUserSave", Boolean.valueOf(true)).and().eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                    .and().eq("pointId", pointId).prepare());
            if (dbDeviceBean != null) {
                // The stored device header, for example its remark and image, replaces the
                // server's, while the server's items stay the base list.
                newBean = new NewDeviceCheckBean<>(dbDeviceBean);
                newBean.setItems(bean.getItems());
                List<DeviceCheckBean> list1 = newBean.getItems();
                if (list1 != null) {
                    QueryBuilder<DBCheckItemBean, Long> builder = daoHelper.getQueryBuilder(DBCheckItemBean.class);
                    for (DeviceCheckBean deviceCheckBean : list1) {
                        try {
                            // reset clears the previous pass's where clause. Without it, each pass
                            // would add its conditions onto the last query.
                            builder.reset();
                            // Each item is matched by itemId within the device's point, device and
                            // devicemoduleId, but by the item's own subjectId.
                            DBCheckItemBean checkItemBean = daoHelper.queryForFirst(DBCheckItemBean.class, builder.where().eq("userId", MyApplication.getUserId_2())
                                    .and().eq("taskId", taskId).and().eq("pointId", newBean.getPointId()).and().eq("subjectId", deviceCheckBean.getSubjectId()).and()
                                    .eq("deviceId", newBean.getDeviceId()).and().eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId()).and()
                                    .eq("devicemoduleId", newBean.getDevicemoduleId()).and().eq("itemId", deviceCheckBean.getItemId()).prepare());
                            if (checkItemBean != null) {
                                Log.d("oooo", "onInspectionDetailItems: ");
                                // Only duration, files and result come from the saved copy. Every
                                // other item field stays as the server sent it.
                                deviceCheckBean.setDuration(checkItemBean.getDuration());
                                deviceCheckBean.setFiles(checkItemBean.getFiles());
                                deviceCheckBean.setResult(checkItemBean.getResult());
                                list.add(deviceCheckBean);
                            } else {
                                // Items never saved locally are kept unchanged, so the merged list
                                // keeps the server's order.
                                list.add(deviceCheckBean);
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Replaces the items with the merged list. When the server sent no items, this
                // sets an empty list.
                newBean.setItems(list);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ((DeviceCheckContract.IIView) getView()).onInspectionDetailItems(newBean);
    }


    /***
     * 提交单个设备的检测项(模块)
     * @param params
     */
    @Override
    public void pushDeviceItems(final Map<String, String> params) {
        if (getView() == null) {
            return;
        }
        getView().showLoading();
        // Saved so that onPushSuccess can find the same submission row after the server replies.
        paramsPushMap = params;
        isUpload = true;
        // All database work runs on SBXJConfig.workHandler, and view calls from there go through
        // the main-looper handler.
        SBXJConfig.workHandler.post(new Runnable() {
            @Override
            public void run() {
                // Converting the map through JSON fills DBCheckSubmitBean by matching map keys to
                // its field names. Gson ignores keys that have no field.
                String json = new Gson().toJson(params);
                if (json != null) {
                    DaoHelper daoHelper = new DaoHelper(context);
                    DBCheckSubmitBean checkSubmitBean = new Gson().fromJson(json, DBCheckSubmitBean.class);
                    QueryBuilder<DBCheckSubmitBean, Long> queryBuilder = daoHelper.getQueryBuilder(DBCheckSubmitBean.class);
                    try {
                        // Looks for an existing submission with the same user, task, device,
                        // module, devicemoduleId, point and subject, so a resubmission updates
                        // that row instead of adding a second one.
                        DBCheckSubmitBean dbCheckSubmitBean = daoHelper.queryForFirst(DBCheckSubmitBean.class, queryBuilder.where().eq("userId", MyApplication.getUserId_2()).and()
                                .eq("taskId", checkSubmitBean.getTaskId()).and().eq("deviceId", checkSubmitBean.getDeviceId()).and().eq("moduleId", checkSubmitBean.getModuleId()).and()
                                .eq("devicemoduleId", checkSubmitBean.getDevicemoduleId()).and().eq("pointId", checkSubmitBean.getPointId()).and().eq("subjectId", checkSubmitBean.getSubjectId()).prepare());
                        if (dbCheckSubmitBean != null) {
                            // Copying the stored id makes update overwrite that row.
                            checkSubmitBean.setId(dbCheckSubmitBean.getId());
                            // isOffline is set to "1" on both branches, whatever the later upload
                            // does.
                            checkSubmitBean.setIsOffline("1");
                            daoHelper.update(DBCheckSubmitBean.class, checkSubmitBean);
                        } else {
                            checkSubmitBean.setIsOffline("1");
                            daoHelper.insert(DBCheckSubmitBean.class, checkSubmitBean);
                        }
                        Log.d("SpotCheck", "提交单个设备-->更新本地数据(提交模块消息)DBCheckSubmitBean：" + json);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    // The device and item updates sit in a second try, so they still run when
                    // saving the submission threw.
                    QueryBuilder<DBDeviceBean, Long> deviceBeanLongQueryBuilder = daoHelper.getQueryBuilder(DBDeviceBean.class);
                    try {
                        DBDeviceBean dbDeviceBean = daoHelper.queryForFirst(DBDeviceBean.class, deviceBeanLongQueryBuilder.where().eq("userId", MyApplication.getUserId_2())
                                .and().eq("taskId", checkSubmitBean.getTaskId()).and().eq("deviceId", checkSubmitBean.getDeviceId())
                                .and().eq("moduleId", checkSubmitBean.getModuleId()).and().eq("projectId", checkSubmitBean.getProjectId()).and()
                                .eq("devicemoduleId", checkSubmitBean.getDevicemoduleId()).and().eq("pointId", checkSubmitBean.getPointId())
                                .and().eq("subjectId", checkSubmitBean.getSubjectId()).prepare());
                        if (dbDeviceBean != null) {
                            // This flag lets onInspectionDetailItems later prefer this row over
                            // the server's header.
                            dbDeviceBean.setUserSave(true);
                            dbDeviceBean.setRemark(checkSubmitBean.getRemark());
                            dbDeviceBean.setDeviceImage(checkSubmitBean.getDeviceImage());
                            daoHelper.update(DBDeviceBean.class, dbDeviceBean);
                            Log.d("SpotCheck", "提交单个设备-->更新本地数据(从线上拉下来的数据)DBDeviceBean：" + new Gson().toJson(dbDeviceBean));
                        }
                        QueryBuilder<DBCheckItemBean, Long> builder = daoHelper.getQueryBuilder(DBCheckItemBean.class);
                        // The results param is parsed as a JSON array of FilePushResultBean, and
                        // each entry updates the stored item with the same itemId.
                        List<FilePushResultBean> filePushtResultBeanList = new Gson().fromJson(checkSubmitBean.getResults(), new TypeToken<List<FilePushResultBean>>() {
                        }.getType());
                        for (FilePushResultBean filePushResultBean : filePushtResultBeanList) {
                            try {
                                DBCheckItemBean itemBean = daoHelper.queryForFirst(DBCheckItemBean.class, builder.where().eq("userId", MyApplication.getUserId_2()).and()
                                        .eq("taskId", checkSubmitBean.getTaskId()).and().eq("pointId", checkSubmitBean.getPointId()).and().eq("deviceId", checkSubmitBean.getDeviceId()).and()
                                        .eq("moduleId", checkSubmitBean.getModuleId()).and().eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId()).and().eq("itemId", filePushResultBean.getItemId()).prepare());
                                if (itemBean != null) {
                                    // A Map result is stored as its JSON text and any other value
                                    // through String.valueOf, because the column holds a string.
                                    itemBean.setResult(filePushResultBean.getResult() instanceof Map ? new Gson().toJson(filePushResultBean.getResult()) : String.valueOf(filePushResultBean.getResult()));
                                    itemBean.setUserSave(true);
                                    itemBean.setFiles(filePushResultBean.getFiles());
                                    itemBean.setDuration(filePushResultBean.getDuration());
                                    daoHelper.update(DBCheckItemBean.class, itemBean);
                                    Log.d("SpotCheck", "提交单个设备-->更新本地数据(单个检测项)DBCheckItemBean：" + new Gson().toJson(itemBean));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The upload is tried only after local saving, so the local rows stay
                        // either way.
                        if (NetWorksUtils.isConnected(context)) {
                            deviceCheckModel.pushDeviceItems(params, DeviceCheckPresenter.this);
                        } else {
                            // Offline, a reply with error code 0 is built here and the view gets
                            // false. Server replies reach the view with true through
                            // onPushSuccess.
                            final DevicePushBean devicePushBean = new DevicePushBean();
                            devicePushBean.setError_code(0);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getView() == null) {
                                        return;
                                    }
                                    getView().hideLoading();
                                    getView().onPushSuccess(false, devicePushBean);
                                }
                            });
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onNetFail("402", "请求数据失败");
                            }
                        });
                    }

                }
            }
        });
    }

    /**
     * 将数据库副本标记为已上传
     *
     * @param params
     */
    private void deleteCopyData(Map<String, String> params) {
        // Converts the params the same way pushDeviceItems does, so the same keys locate the row.
        String json = new Gson().toJson(params);
        if (json != null) {
            DaoHelper daoHelper = new DaoHelper(context);
            DBCheckSubmitBean checkSubmitBean = new Gson().fromJson(json, DBCheckSubmitBean.class);
            QueryBuilder<DBCheckSubmitBean, Long> queryBuilder = daoHelper.getQueryBuilder(DBCheckSubmitBean.class);
            try {
                // Matches on user, task, device, module, devicemoduleId, point and subject, and
                // only the first match is changed.
                DBCheckSubmitBean dbCheckSubmitBean = daoHelper.queryForFirst(DBCheckSubmitBean.class,
                        queryBuilder.where().eq("userId", MyApplication.getUserId_2()).and().eq("taskId", checkSubmitBean.getTaskId()).and()
                                .eq("deviceId", checkSubmitBean.getDeviceId()).and().eq("moduleId", checkSubmitBean.getModuleId()).and()
                                .eq("devicemoduleId", checkSubmitBean.getDevicemoduleId()).and().eq("pointId", checkSubmitBean.getPointId()).and()
                                .eq("subjectId", checkSubmitBean.getSubjectId()).prepare());
                if (dbCheckSubmitBean != null) {
                    // The row is kept and only flagged with uploadStatus "1". Nothing is deleted.
                    dbCheckSubmitBean.setUploadStatus("1");
                    daoHelper.update(DBCheckSubmitBean.class, dbCheckSubmitBean);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the server's reply to an online pushDeviceItems upload.
     */
    @Override
    public void onPushSuccess(final Object bean) {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        if (bean != null) {
            // Uses the params saved by the latest pushDeviceItems call.
            deleteCopyData(paramsPushMap);
            // true marks a server reply, unlike the locally built reply on the offline path.
            getView().onPushSuccess(true, bean);
        } else {
            getView().onFail("402", "请求数据失败");
        }
    }

    /**
     * 上传维修单结果
     *
     * @param params
     */

    @Override
    public void getPushReportForRepairResult(Map<String, String> params) {
        // No loading indicator is shown, and the reply is delivered to this presenter's callbacks.
        deviceCheckModel.getPushReportForRepairResult(params, DeviceCheckPresenter.this);
    }

    /**
     * 一键报修
     * @param params
     */
    @Override
    public void getOneKeyReportForRepair(Map<String, String> params) {
        // Like the repair-result upload, this only forwards the params with this presenter as
        // callback.
        deviceCheckModel.getOneKeyReportForRepair(params, DeviceCheckPresenter.this);
    }

    @Override
    public void onPushReportForRepairResult(Object o) {
        if (getView() == null) {
            return;
        }
        // The response object is ignored, and the view is only notified.
        getView().onPushReportForRepairResult();
    }
    @Override
    public void onOneKeyReportForRepair(Object o) {
        if (getView() == null) {
            return;
        }
        getView().onOneKeyReportForRepair();
    }

    /**
     * The shared failure path for every server request here. It reports the code and message, then
     * hides loading.
     */
    @Override
    public void onNetFail(String code, String msg) {
        if (getView() == null) {
            return;
        }
        getView().onFail(code, msg);
        getView().hideLoading();
    }


}
