/*
 * Loads the point detail and the device-module list for one NFC inspection task, and records a
 * point submission. It uses the server when the network is up and the local ORMLite database when
 * it is not. Offline reads run on SBXJConfig.workHandler and post their results back to the main
 * thread through handler. getNfcTaskDetail stores paramsMap, which onDeviceList later reads, so
 * the detail request must come before a server device-list reply is merged. pushPointDevice keeps
 * taskId, pointId and submitTime in fields, and deleteCopyData reuses them when the server answers
 * the push.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.j256.ormlite.stmt.QueryBuilder;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.DeviceItemBean;
import com.bradedex.housekeeper.sbxj.bean.DeviceModuleBean;
import com.bradedex.housekeeper.sbxj.bean.NfcTaskDetailBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBCheckItemBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBPointBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBCheckSubmitBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBPointSubmitBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.NfcTaskDetailContract;
import com.bradedex.housekeeper.sbxj.model.NfcTaskDetailModel;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.NetWorksUtils;

/**
 * NFC 任务点位信息详情
 */
public class NfcTaskDetailPresenter extends BaseMvpPresenter<NfcTaskDetailContract.IIView> implements NfcTaskDetailContract.IPresenter {

    private final NfcTaskDetailModel nfcTaskDetailModel;
    /**
     * Set by pushPointDevice and read by deleteCopyData to find the submission just sent; only the
     * latest push is remembered.
     */
    private String taskId;
    private String pointId;
    private String submitTime;
    /**
     * Request parameters from the last getNfcTaskDetail call. onDeviceList takes taskId, pointId,
     * projectId and userId from here, not from the map passed to getDeviceList.
     */
    private Map<String, String> paramsMap;
    private boolean isUpload;
    /**
     * Bound to the main looper, so work finished on the worker thread reaches the view on the UI
     * thread.
     */
    private final Handler handler;


    public NfcTaskDetailPresenter(Context context) {
        super(context);
        nfcTaskDetailModel = new NfcTaskDetailModel(context);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void getNfcTaskDetail(Map<String, String> paramsMap) {
        // Saved before branching, so the online reply handled later in onDeviceList still has the
        // identifiers.
        this.paramsMap = paramsMap;
        getView().showLoading();
        //没有网络连接时从本地数据库读取
        if (!NetWorksUtils.isConnected(context)) {
            SBXJConfig.workHandler.post(new Runnable() {
                @Override
                public void run() {
                    DaoHelper daoHelper = new DaoHelper(context);
                    try {
                        // These locals shadow the fields of the same name, so the values saved by
                        // pushPointDevice are not changed.
                        String taskId = paramsMap.get("taskId");
                        String pointId = paramsMap.get("pointId");
                        //获取点位数据
                        DBPointBean dbPointBean = (DBPointBean) daoHelper.getQueryBuilder(DBPointBean.class).where().eq("userId", MyApplication.getUserId_2())
                                .and().eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                                .and().eq("pointId", pointId)//根据点位查询
                                .and().eq("taskId", taskId)//根据任务查询
                                .queryForFirst();
                        NfcTaskDetailBean nfcTaskDetailBean = new NfcTaskDetailBean(dbPointBean);
                        // The view is touched only after switching back to the main thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() == null) {
                                    return;
                                }
                                getView().onNfcTaskDetailData(nfcTaskDetailBean);
                                getView().hideLoading();
                            }
                        });
                    } catch (SQLException throwables) {
                        // On a database error the stack trace is printed and the view is told of
                        // the failure on the main thread.
                        throwables.printStackTrace();
                        postFail();
                    }
                }
            });
            return;
        }

        // Online path: the model answers through onNfcTaskDetail or onNetFail.
        nfcTaskDetailModel.getNfcTaskDetail(paramsMap, this);
    }

    @Override
    public void onNfcTaskDetail(NfcTaskDetailBean nfcTaskDetailBean) {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        // A null result from the server is reported to the view as code 402.
        if (nfcTaskDetailBean != null) {
            getView().onNfcTaskDetailData(nfcTaskDetailBean);
        } else {
            getView().onFail("402", "请求数据失败");
        }
    }

    @Override
    public void getDeviceList(Map<String, String> paramsMap) {
        // Uses the same offline/online split as getNfcTaskDetail, but does not save paramsMap into
        // the field.
        getView().showLoading();
        //没有网络连接时从本地数据库读取
        if (!NetWorksUtils.isConnected(context)) {
            SBXJConfig.workHandler.post(new Runnable() {
                @Override
                public void run() {
                    DaoHelper daoHelper = new DaoHelper(context);
                    try {
                        String taskId = paramsMap.get("taskId");
                        String pointId = paramsMap.get("pointId");
                        // Here the project and user come from the request map, not from the
                        // logged-in user info used by getNfcTaskDetail.
                        String projectId = paramsMap.get("projectId");
                        String userId = paramsMap.get("userId");
                        //获取对应的点位的模块数据
                        List<DBDeviceBean> devicemoduleList = daoHelper.getQueryBuilder(DBDeviceBean.class)
                                .where().eq("userId", userId)
                                .and().eq("taskId", taskId)
                                .and().eq("projectId", projectId)
                                .and().eq("pointId", pointId)
                                .query();

                        List<DeviceModuleBean> list = new ArrayList<>();
                        // One QueryBuilder is shared by every pass of the loop below.
                        QueryBuilder<DBCheckItemBean, Integer> queryBuilder = daoHelper.getQueryBuilder(DBCheckItemBean.class);
                        for (DBDeviceBean bean : devicemoduleList) {
                            Log.d("SpotCheck","点位详情页面-->模块信息(从线上拉下来的数据)DBDeviceBean："+new Gson().toJson(bean));
                            //获取模块对应的点检内容数据
                            List<DBCheckItemBean> itemList = queryBuilder
                                    .where().eq("userId", bean.getUserId())
                                    .and().eq("taskId", bean.getTaskId())
                                    .and().eq("subjectId", bean.getSubjectId())
                                    .and().eq("pointId", bean.getPointId())
                                    .and().eq("projectId", bean.getProjectId())
                                    .and().eq("devicemoduleId", bean.getDevicemoduleId())
                                    .and().eq("deviceId", bean.getDeviceId())
                                    .query();
                            List<DeviceItemBean> items = new ArrayList<>();
                            for (DBCheckItemBean itemBean : itemList) {
                                items.add(new DeviceItemBean(itemBean));
                            }
                            // The module bean is built from the stored row, and its items list is
                            // replaced by the converted local items, which may be empty.
                            DeviceModuleBean deviceModuleBean = new DeviceModuleBean(bean);
                            deviceModuleBean.setItems(items);
                            // Ids go through String.valueOf to fit the helper's String parameters;
                            // the lookup uses the request's taskId and pointId.
                            DBCheckSubmitBean dbDeviceSubmitByID = queryCacheDeviceByID(context,taskId,pointId, String.valueOf(deviceModuleBean.getDeviceId()), String.valueOf(deviceModuleBean.getDevicemoduleId()));
                            // A status of "-1" marks a module with no saved check submission.
                            // Otherwise the saved upload status is copied as stored.
                            deviceModuleBean.setUpdateStatus(dbDeviceSubmitByID == null ? "-1" : dbDeviceSubmitByID.getUploadStatus());
                            Log.d("SpotCheck","点位详情页面-->模块信息(从线上拉下来的数据)DeviceModuleBean："+new Gson().toJson(deviceModuleBean));
                            list.add(deviceModuleBean);
                        }
                        // The list is posted even when empty, so the view always gets a result
                        // once the queries succeed.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() == null) {
                                    return;
                                }
                                getView().hideLoading();
                                getView().onDeviceList(list);
                            }
                        });
                    } catch (SQLException throwables) {
                        throwables.printStackTrace();
                        postFail();
                    }
                }
            });
            return;
        }
        // Online path: the model answers through onDeviceList or onNetFail.
        nfcTaskDetailModel.getDeviceList(paramsMap, this);
    }

    /**
     * Returns the first locally saved check submission for the current user and project that
     * matches task, point, device and module. It returns null when pointId is empty, when nothing
     * matches, or when the query throws. A new DaoHelper is made on every call, so the loops that
     * call this make one per module.
     */
    private DBCheckSubmitBean queryCacheDeviceByID(Context context, String taskId, String pointId, String deviceId, String devicemoduleId) {
        // An empty pointId short-circuits to null, which callers show as status "-1".
        if (TextUtils.isEmpty(pointId)) {
            return null;
        }
        DBCheckSubmitBean copyPage = null;
        try {
            DaoHelper daoHelper = new DaoHelper(context);
            // The project id is read from user info through the application instance, not through
            // the context argument.
            copyPage = (DBCheckSubmitBean) daoHelper.queryForFirst(DBCheckSubmitBean.class,
                    daoHelper.getQueryBuilder(DBCheckSubmitBean.class).where()
                            .eq("userId", MyApplication.getUserId_2())
                            .and().eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId())
                            .and().eq("pointId", pointId)//根据点位查询
                            .and().eq("taskId", taskId)
                            .and().eq("deviceId", deviceId)
                            .and().eq("devicemoduleId", devicemoduleId)
                            .prepare());

        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
        return copyPage;
    }

    @Override
    public void pushPointDevice(Map<String, String> paramsMap) {

        // Kept in fields so that deleteCopyData can find this same submission when the server
        // replies.
        taskId = paramsMap.get("taskId");
        pointId = paramsMap.get("pointId");
        submitTime = paramsMap.get("submitTime");
        isUpload = true;
        String userName = paramsMap.get("userName");
        String roleIds = paramsMap.get("roleIds");
        DaoHelper daoHelper = new DaoHelper(context);
        try {
            Log.d("oooo", "run: taskId=" + taskId + "  pointId=" + pointId + "  userId=" + MyApplication.getUserId_2());
            // Upsert keyed on user, task and point. An existing row gets the new task, point,
            // submit time and point name; otherwise a new row is built from the whole map.
            // userName and roleIds are read but not used in this method.
            DBPointSubmitBean submitBean = (DBPointSubmitBean) daoHelper.queryForFirst(DBPointSubmitBean.class,
                    daoHelper.getQueryBuilder(DBPointSubmitBean.class).where()
                            .eq("userId", MyApplication.getUserId_2())
                            .and().eq("taskId", taskId)
                            .and().eq("pointId", pointId)
                            .prepare());
            if (submitBean != null) {
                submitBean.setTaskId(taskId);
                submitBean.setPointId(pointId);
                submitBean.setSubmitTime(submitTime);
                submitBean.setPointName(paramsMap.get("pointName"));
                daoHelper.update(DBPointSubmitBean.class, submitBean);
            } else {
                daoHelper.insert(DBPointSubmitBean.class, new DBPointSubmitBean(paramsMap));
            }

            // Offline: the submission stays stored locally, and the point is set to state 1 at
            // once. The view receives false with 200 in place of a server result, and the model is
            // not called.
            if (!NetWorksUtils.isConnected(context)) {
                DBPointBean dbPointBean = (DBPointBean) daoHelper.getQueryBuilder(DBPointBean.class).where()
                        .eq("userId", MyApplication.getUserId_2())
                        .and().eq("taskId", taskId)
                        .and().eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                        .and().eq("pointId", pointId)
                        .queryForFirst();
                if (dbPointBean != null) {
                    dbPointBean.setState(1);
                    daoHelper.update(DBPointBean.class, dbPointBean);
                }
                getView().onPushPointDevice(false, 200);
                return;
            }
            // Online: the model reports back through onPushPointDevice or onNetFail.
            nfcTaskDetailModel.pushPointDevice(paramsMap, this);
        } catch (SQLException throwables) {
            // Any database error ends the push without calling the server, and the view is told it
            // failed.
            throwables.printStackTrace();
            onNetFail("402", "请求数据失败");
        }
    }

    @Override
    public void onPushPointDevice(Object object) {
        if (getView() == null) {
            return;
        }
        // Only a non-null reply marks the saved submission uploaded and the point done; a null
        // reply is reported to the view as failure 402.
        if (object != null) {
            deleteCopyData();
            getView().onPushPointDevice(true, object);
        } else {
            getView().onFail("402", "请求数据失败");
        }
    }

    @Override
    public void onDeviceList(List<DeviceModuleBean> deviceModuleBeans) {
        if (getView() == null) {
            return;
        }
        // Loading is hidden here, and again when the merged list is posted.
        getView().hideLoading();
        if (deviceModuleBeans != null) {
            SBXJConfig.workHandler.post(new Runnable() {
                @Override
                public void run() {
                    DaoHelper daoHelper = new DaoHelper(context);
                    try {
                        String taskId = paramsMap.get("taskId");
                        String pointId = paramsMap.get("pointId");
                        String projectId = paramsMap.get("projectId");
                        String userId = paramsMap.get("userId");

                        List<DBDeviceBean> devicemoduleList = new ArrayList<>();
                        for (DeviceModuleBean deviceModuleBean : deviceModuleBeans) {
                            if (deviceModuleBean == null) {
                                continue;
                            }
                            // Matched by the server bean's module id and point id, with user, task
                            // and project from the stored request.
                            DBDeviceBean deviceBean = (DBDeviceBean) daoHelper.getQueryBuilder(DBDeviceBean.class)
                                    .where().eq("userId", userId)
                                    .and().eq("taskId", taskId)
                                    .and().eq("projectId", projectId)
                                    .and().eq("devicemoduleId", deviceModuleBean.getDevicemoduleId())
                                    .and().eq("pointId", deviceModuleBean.getPointId())
                                    .queryForFirst();
                            if (deviceBean != null) {
                                devicemoduleList.add(deviceBean);
                                // Server values win, and a stored value is used only for an empty
                                // field. For example, a null or "" remark from the server takes
                                // the stored remark.
                                if (TextUtils.isEmpty(deviceModuleBean.getUpdateTime())) {
                                    deviceModuleBean.setUpdateTime(deviceBean.getUpdateTime());
                                }
                                if (TextUtils.isEmpty(deviceModuleBean.getRemark())) {
                                    deviceModuleBean.setRemark(deviceBean.getRemark());
                                }
                                if (TextUtils.isEmpty(deviceModuleBean.getDeviceImage())) {
                                    deviceModuleBean.setDeviceImage(deviceBean.getDeviceImage());
                                }
                            }
                        }

                        List<DeviceModuleBean> moduleBeanList = deviceModuleBeans == null ? new ArrayList<>() : deviceModuleBeans;
                        QueryBuilder<DBCheckItemBean, Integer> queryBuilder = daoHelper.getQueryBuilder(DBCheckItemBean.class);
                        for (DeviceModuleBean bean : moduleBeanList) {
                            Log.d("SpotCheck","点位详情页面-->模块信息(从线上拉下来的数据)DBDeviceBean："+new Gson().toJson(bean));
                            //获取模块对应的点检内容数据
                            List<DBCheckItemBean> itemList = queryBuilder
                                    .where().eq("userId", userId)
                                    .and().eq("taskId", taskId)
                                    .and().eq("subjectId", bean.getSubjectId())
                                    .and().eq("pointId", bean.getPointId())
                                    .and().eq("projectId", projectId)
                                    .and().eq("devicemoduleId", bean.getDevicemoduleId())
                                    .and().eq("deviceId", bean.getDeviceId())
                                    .query();
                            List<DeviceItemBean> items = new ArrayList<>();
                            for (DBCheckItemBean itemBean : itemList) {
                                items.add(new DeviceItemBean(itemBean));
                            }
                            // With zero local rows the items sent by the server are kept; any
                            // local rows replace them completely.
                            if (items.size() > 0) {
                                bean.setItems(items);
                            }

                            // The request's pointId is used here, while the item query above used
                            // the module's own pointId.
                            DBCheckSubmitBean dbDeviceSubmitByID = queryCacheDeviceByID(context, taskId,pointId, String.valueOf(bean.getDeviceId()), String.valueOf(bean.getDevicemoduleId()));
                            bean.setUpdateStatus(dbDeviceSubmitByID == null ? "-1" : dbDeviceSubmitByID.getUploadStatus());
                            Log.d("SpotCheck","点位详情页面-->模块信息(从线上拉下来的数据)DeviceModuleBean："+new Gson().toJson(bean));
                        }
                        // The same list instance that was merged in place is handed to the view on
                        // the main thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getView() == null) {
                                    return;
                                }
                                getView().hideLoading();
                                getView().onDeviceList(moduleBeanList);
                            }
                        });
                    } catch (SQLException throwables) {
                        throwables.printStackTrace();
                    }
                }
            });
        } else {
            getView().onFail("402", "请求数据失败");
        }
    }

    @Override
    public void onNetFail(String code, String message) {
        if (getView() == null) {
            return;
        }
        getView().onFail(code, message);
        getView().hideLoading();
    }

    private void postFail() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onNetFail("402", "请求数据失败");
            }
        });
    }


    /**
     * Nothing is deleted here. The submission matching the saved task, point and submit time gets
     * upload status "1", and the point row is set to state 1. Unlike the lookup in
     * pushPointDevice, the submission query does not filter by user.
     */
    private void deleteCopyData() {
        //更新数据状态为上传成功
        DaoHelper daoHelper = new DaoHelper(context);
        try {
            DBPointSubmitBean submitBean = (DBPointSubmitBean) daoHelper.queryForFirst(DBPointSubmitBean.class,
                    daoHelper.getQueryBuilder(DBPointSubmitBean.class).where()
                            .eq("taskId", taskId)
                            .and().eq("pointId", pointId)
                            .and().eq("submitTime", submitTime)
                            .prepare());

            // Matching also on submitTime means a later resubmission of the same point, with a new
            // time, is not marked by an earlier reply.
            if (submitBean != null) {
                submitBean.setUploadStatus("1");
                daoHelper.update(DBPointSubmitBean.class, submitBean);
            }

            //将点位标记为已完成
            DBPointBean dbPointBean = (DBPointBean) daoHelper.getQueryBuilder(DBPointBean.class).where()
                    .eq("userId", MyApplication.getUserId_2())
                    .and().eq("taskId", taskId)
                    .and().eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                    .and().eq("pointId", pointId)
                    .queryForFirst();
            // Same state value that the offline branch of pushPointDevice sets, so a point ends up
            // in the same state whether it was pushed online or saved offline.
            if (dbPointBean != null) {
                dbPointBean.setState(1);//上传完成
                daoHelper.update(DBPointBean.class, dbPointBean);
            }
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }
}
