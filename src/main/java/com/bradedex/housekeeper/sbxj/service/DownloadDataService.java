/*
 * Every two minutes, on a background timer, resends inspection-task start records that were stored
 * locally, then asks SBXJTaskHelper to fetch tasks. Each pass first replays the pending
 * DBStartCheckBean rows for the current user and project. It deletes each row once the server
 * reply parses as JSON, then broadcasts "refresh" before triggering the fetch. saveOfflineData
 * mirrors a downloaded task tree (task, points, devices, check items) into the local ORMLite
 * tables. It first removes local rows the download no longer contains, using the three
 * id-difference filters and the delete helpers, then updates or inserts the rest while keeping
 * values the user saved. Queries are scoped by MyApplication.getUserId_2() and, almost everywhere,
 * by the user's left org id stored as projectId.
 */
package com.bradedex.housekeeper.sbxj.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.j256.ormlite.stmt.QueryBuilder;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.sbxj.bean.StartTaskBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBCheckItemBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBPointBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBTaskBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBStartCheckBean;
import com.bradedex.housekeeper.sbxj.bean.offline.OfflineCheckItemBean;
import com.bradedex.housekeeper.sbxj.bean.offline.OfflineDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.offline.OfflinePointBean;
import com.bradedex.housekeeper.sbxj.bean.offline.OfflineTaskBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.sbxj.utils.SBXJTaskHelper;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Response;

import www.bradedex.com.library.Config.UrlConfig;

/**
 * Started-only service whose whole job runs inside the repeating timer task created in
 * onStartCommand.
 */
public class DownloadDataService extends Service {

    private static final String TAG = "DownloadDataService";
    /**
     * One timer for the life of this service instance. Its single background thread runs every
     * pass, so the blocking network and database calls stay off the main thread. onDestroy cancels
     * it to stop further passes.
     */
    private final Timer timer = new Timer();
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each onStartCommand call adds another repeating task to this same timer, and tasks on
        // one Timer run one at a time on its thread. The first run is immediate (delay 0). After
        // that it runs with a fixed delay of 1000 * 60 * 2 = 120000 ms, i.e. two minutes after
        // each previous run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Pending start records are replayed before fetching, so any start that failed
                // earlier is sent before fresh task data is requested in the same tick.
                handleStartChecked();
                obtainOffLineData();
            }
        }, 0,1000 * 60 * 2);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * @functon：处理开始检查任务失败的task
     */
    private void handleStartChecked() {
        // Only rows matching the current user id and the left org id as projectId are replayed.
        // Pending starts stored under another user or project stay untouched. A SQLException from
        // this query skips the whole pass until the next tick.
        final DaoHelper daoHelper = new DaoHelper(this);
        try {
            List<DBStartCheckBean> beans = daoHelper.query(DBStartCheckBean.class,
                    daoHelper.getQueryBuilder(DBStartCheckBean.class).where()
                            .eq("userId", MyApplication.getUserId_2()).and()
                            .eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId())
                            .prepare());
            if (beans != null && beans.size() > 0) {
                for (DBStartCheckBean bean : beans) {
                    // The form is the shared user-info parameters plus the stored start data.
                    // putAll runs first, so the task fields overwrite any same-named key from that
                    // map.
                    Map<String,String> map = new HashMap<>();
                    map.putAll(SBXJConfig.getUserInfoMap());
                    map.put("taskId",bean.getTaskId());
                    map.put("inspectionStartTime",bean.getInspectionStartTime());
                    map.put("longitude",bean.getLongitude());
                    map.put("latitude",bean.getLatitude());
                    map.put("location",bean.getLocation());
                    try {
                        // execute() is OkGo's synchronous call, which blocks until the reply
                        // arrives; that is why this runs on the timer thread rather than the main
                        // thread. The body is read as a string and parsed to StartTaskBean.
                        Response response = OkGo.post(UrlConfig.getSbxjUrl() + "api/task/start")
                                .params(map)
                                .execute();
                        Gson gson = new Gson();
                        StartTaskBean startTaskBean = gson.fromJson(response.body().string(), StartTaskBean.class);
                        // Any reply that parses to a non-null bean counts as delivered, and the
                        // row is removed; the bean's fields are not inspected. On IOException the
                        // row stays and is retried on the next pass, and the loop moves on to the
                        // next record.
                        if (startTaskBean != null) {
                            daoHelper.delete(DBStartCheckBean.class, bean);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
                // Sent once per pass whenever at least one pending row was found, whether or not
                // any upload succeeded, so receivers of "refresh" can reload task state.
                Intent intent = new Intent("refresh");
                getApplicationContext().sendBroadcast(intent);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * @functon：获取离线数据
     */
    private void obtainOffLineData() {
        // Delegates fetching to the shared SBXJTaskHelper singleton; what is fetched and stored
        // happens there.
        SBXJTaskHelper.getInstance().fetchTask();
    }

    /**
     * @功能描述: 离线数据保存
     * 对于需要上传的操作数据不进行变更
     */
    private void saveOfflineData(List<OfflineTaskBean> trackEventList) {
        // A null download is treated as an empty one. With no incoming tasks, every local task of
        // this user and project lands in the stale set below and is deleted with all its children.
        if (trackEventList == null) {
            trackEventList = new ArrayList<>();
        }
        // Snapshot of this user's local tasks for the project, taken before any write. It is used
        // only to find tasks the download dropped.
        List<DBTaskBean> dbTaskBeans = null;
        DaoHelper thread = new DaoHelper(getApplicationContext());
        try {
            dbTaskBeans = thread
                    .query(DBTaskBean.class,
                            thread.getQueryBuilder(DBTaskBean.class).where()
                                    .eq("userId", MyApplication.getUserId_2()).and()
                                    .eq("projectId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId())
                                    .prepare()
                    );
        } catch (SQLException e) {
            e.printStackTrace();
        }
        List<DBTaskBean> allTasks = new ArrayList<>();
        for (int j = 0; j < trackEventList.size(); j++) {
            allTasks.add(new DBTaskBean(trackEventList.get(j)));
        }

        try {
            // Worked case: the download holds taskIds 1 and 2 and the local table holds 2 and 3.
            // getDiffrent5 returns the local row for 3, and deleteTaskHelper removes task 3 with
            // its points, devices and check items. Tasks 1 and 2 are handled by the upsert loop
            // below.
            final List<DBTaskBean> list = getDiffrent5(allTasks, dbTaskBeans);
            deleteTaskHelper(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        for (int j = 0; j < trackEventList.size(); j++) {
            DBTaskBean taskBean = null;
            try {
                // Upsert keyed by userId, taskId and projectId. An existing row is replaced by a
                // new bean built from the download but carrying the old primary key, so update
                // overwrites every task column; otherwise a fresh row is inserted.
                taskBean = thread.queryForFirst(DBTaskBean.class,
                        thread.getQueryBuilder(DBTaskBean.class).where()
                                .eq("userId", MyApplication.getUserId_2()).and()
                                .eq("taskId", trackEventList.get(j).getTaskId()).and()
                                .eq("projectId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId())
                                .prepare());
                if (taskBean != null) {
                    DBTaskBean taskBeans = new DBTaskBean(trackEventList.get(j));
                    taskBeans.setId(taskBean.getId());
                    thread.update(DBTaskBean.class, taskBeans);
                } else {
                    thread.insert(DBTaskBean.class, new DBTaskBean(trackEventList.get(j)));
                }

                // All point rows of this task are removed before the incoming points are written
                // again, so points that vanished from the download disappear locally.
                List<DBPointBean> list = thread.query(DBPointBean.class,
                        thread.getQueryBuilder(DBPointBean.class).where()
                                .eq("userId", MyApplication.getUserId_2()).and()
                                .eq("taskId", trackEventList.get(j).getTaskId()).and()
                                .eq("projectId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId())
                                .prepare());

                if (list != null) {
                    for (DBPointBean DBPointBean : list) {
                        thread.delete(DBPointBean.class, DBPointBean);
                    }
                }
                //重新写入
                for (final OfflinePointBean pointBean : trackEventList.get(j).getPoints()) {
                    Log.d(TAG, "saveOfflineData: pointBean projectID=" + pointBean.getProjectId());
                    QueryBuilder<DBPointBean, Integer> dbPointBeanInfo_queryBuilder = thread.getQueryBuilder(DBPointBean.class);
                    try {
                        // The task's point rows were just deleted, so this lookup finds a row only
                        // when the same pointId appeared earlier in this task's incoming list. In
                        // that case the later entry overwrites it, keeping its id. The task name
                        // is copied onto every point row.
                        DBPointBean pointBean1 = thread.queryForFirst(DBPointBean.class, dbPointBeanInfo_queryBuilder.where().eq("userId", MyApplication.getUserId_2())
                                .and().eq("taskId", trackEventList.get(j).getTaskId())
                                .and().eq("pointId", pointBean.getPointId())
                                .and().eq("projectId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId())
                                .prepare());
                        if (pointBean1 != null) {
                            DBPointBean dbPointBean = new DBPointBean(trackEventList.get(j).getTaskId(), pointBean);
                            dbPointBean.setTaskName(trackEventList.get(j).getTaskName());
                            dbPointBean.setId(pointBean1.getId());
                            thread.update(DBPointBean.class, dbPointBean);
                        } else {
                            DBPointBean dbPointBean = new DBPointBean(trackEventList.get(j).getTaskId(), pointBean);
                            dbPointBean.setTaskName(trackEventList.get(j).getTaskName());
                            thread.insert(DBPointBean.class, dbPointBean);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    // The incoming devices of this point become DB beans here only so their module
                    // ids can be compared with the local rows of the same task and point.
                    List<OfflineDeviceBean> deviceBeans = pointBean.getDevicemodules();
                    List<DBDeviceBean> deviceBeen = new ArrayList<>();
                    for (int i = 0; i < deviceBeans.size(); i++) {
                        deviceBeen.add(new DBDeviceBean(trackEventList.get(j).getTaskId(), deviceBeans.get(i)));
                    }
                    List<DBDeviceBean> dbDeviceBeanInfos = thread.query(DBDeviceBean.class,
                            thread.getQueryBuilder(DBDeviceBean.class).where().eq("userId", MyApplication.getUserId_2()).and()
                                    .eq("projectId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId()).and()
                                    .eq("taskId", trackEventList.get(j).getTaskId()).and()
                                    .eq("pointId", pointBean.getPointId()).prepare());

                    try {
                        // filterDevice keeps local device rows whose moduleId is absent from the
                        // download. deleteDeviceHelper then removes every row sharing each one's
                        // user, project, task, point, device, subject and module ids.
                        final List<DBDeviceBean> dbDeviceBeen = filterDevice(deviceBeen, dbDeviceBeanInfos);
                        deleteDeviceHelper(dbDeviceBeen);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    for (OfflineDeviceBean deviceBean : pointBean.getDevicemodules()) {
                        // The filter includes isUserSave false, so only rows the user has not
                        // saved can be matched and overwritten here. When no such row exists, the
                        // else branch inserts the server copy.
                        DBDeviceBean dbDeviceBean1 = thread.queryForFirst(DBDeviceBean.class,
                                thread.getQueryBuilder(DBDeviceBean.class).where()
                                        .eq("userId", MyApplication.getUserId_2()).and()
                                        .eq("taskId", trackEventList.get(j).getTaskId()).and()
                                        .eq("deviceId", deviceBean.getDeviceId()).and()
                                        .eq("moduleId", deviceBean.getModuleId()).and()
                                        .eq("devicemoduleId", deviceBean.getDevicemoduleId()).and()
                                        .eq("isUserSave", false).and()
                                        .eq("projectId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId()).and()
                                        .eq("pointId", pointBean.getPointId())
                                        .prepare());
                        // The new bean takes the old primary key, so update rewrites that row with
                        // the downloaded device values.
                        if (dbDeviceBean1 != null) {
                            DBDeviceBean dbDeviceBeans = new DBDeviceBean(trackEventList.get(j).getTaskId(), deviceBean);
                            dbDeviceBeans.setId(dbDeviceBean1.getId());
                            dbDeviceBeans.setName(dbDeviceBeans.getName());
                            if (!dbDeviceBean1.isUserSave()) {
                                thread.update(DBDeviceBean.class, dbDeviceBeans);
                            }
                        } else {
                            dbDeviceBean1 = new DBDeviceBean(trackEventList.get(j).getTaskId(), deviceBean);
                            thread.insert(DBDeviceBean.class, dbDeviceBean1);
                        }

                        List<OfflineCheckItemBean> deviceCheckItem = deviceBean.getItems();
                        // Local check items for this exact device module at this point, used only
                        // by the stale-item filter below.
                        List<DBCheckItemBean> dbWorkCheckItemBeans_LocalCheckItems = thread.query(DBCheckItemBean.class,
                                thread.getQueryBuilder(DBCheckItemBean.class).where()
                                        .eq("userId", MyApplication.getUserId_2()).and()
                                        .eq("taskId", trackEventList.get(j).getTaskId()).and()
                                        .eq("deviceId", deviceBean.getDeviceId()).and()
                                        .eq("moduleId", deviceBean.getModuleId()).and()
                                        .eq("devicemoduleId", deviceBean.getDevicemoduleId()).and()
                                        .eq("projectId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId()).and()
                                        .eq("pointId", pointBean.getPointId())
                                        .prepare());
                        try {
                            List<DBCheckItemBean> dbCheckItemBeans = new ArrayList<>();
                            for (OfflineCheckItemBean deviceCheckItemBean : deviceCheckItem) {
                                dbCheckItemBeans.add(new DBCheckItemBean(deviceCheckItemBean));
                            }
                            // Example: the download has itemIds 7 and 8, and local rows have 8 and
                            // 9. filterDeviceCheckItem returns the row for 9 and
                            // deleteDeviceItemHelper removes it; below, item 7 is then inserted
                            // and item 8 updated.
                            final List<DBCheckItemBean> dbDeviceBeen = filterDeviceCheckItem(dbCheckItemBeans, dbWorkCheckItemBeans_LocalCheckItems);
                            deleteDeviceItemHelper(dbDeviceBeen);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        for (OfflineCheckItemBean beans : deviceBean.getItems()) {
                            // Unlike the device lookup, this query does not filter on isUserSave,
                            // so user-saved items are matched too. The branch below decides which
                            // fields may change.
                            DBCheckItemBean dbCheckItemBean = thread.queryForFirst(DBCheckItemBean.class,
                                    thread.getQueryBuilder(DBCheckItemBean.class).where()
                                            .eq("userId", MyApplication.getUserId_2()).and()
                                            .eq("projectId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId()).and()
                                            .eq("taskId", trackEventList.get(j).getTaskId()).and()
                                            .eq("pointId", pointBean.getPointId()).and()
                                            .eq("deviceId", deviceBean.getDeviceId()).and()
                                            .eq("moduleId", deviceBean.getModuleId()).and()
                                            .eq("devicemoduleId", deviceBean.getDevicemoduleId()).and()
                                            .eq("itemId", beans.getItemId())
                                            .prepare());
                            if (dbCheckItemBean != null) {
                                // Identity, type and name always follow the server. The ids are
                                // stored as strings, and the point id comes from the device bean
                                // rather than from the point bean.
                                dbCheckItemBean.setTaskId(String.valueOf(trackEventList.get(j).getTaskId()));
                                dbCheckItemBean.setPointId(String.valueOf(deviceBean.getPointId()));
                                dbCheckItemBean.setDeviceId(String.valueOf(deviceBean.getDeviceId()));
                                dbCheckItemBean.setModuleId(String.valueOf(deviceBean.getModuleId()));
                                dbCheckItemBean.setDevicemoduleId(String.valueOf(deviceBean.getDevicemoduleId()));
                                dbCheckItemBean.setItemType(beans.getItemType());
                                dbCheckItemBean.setItemName(beans.getItemName());
                                // Files and result hold the inspection answers. They are refreshed
                                // from the server only while the item is not marked user-saved, so
                                // locally saved results survive every sync.
                                if (!dbCheckItemBean.isUserSave()) {
                                    dbCheckItemBean.setFiles(beans.getFiles());
                                    dbCheckItemBean.setResult(beans.getResult());
                                }
                                thread.update(DBCheckItemBean.class, dbCheckItemBean);
                            } else {
                                // The constructor receives only the incoming item, so the parent
                                // ids are filled in afterwards, again as strings.
                                dbCheckItemBean = new DBCheckItemBean(beans);
                                dbCheckItemBean.setTaskId(String.valueOf(trackEventList.get(j).getTaskId()));
                                dbCheckItemBean.setPointId(String.valueOf(deviceBean.getPointId()));
                                dbCheckItemBean.setDeviceId(String.valueOf(deviceBean.getDeviceId()));
                                dbCheckItemBean.setModuleId(String.valueOf(deviceBean.getModuleId()));
                                dbCheckItemBean.setDevicemoduleId(String.valueOf(deviceBean.getDevicemoduleId()));
                                thread.insert(DBCheckItemBean.class, dbCheckItemBean);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // An exception anywhere inside one task abandons the rest of that task's points,
                // devices and items. The outer loop still continues with the next task.
                e.printStackTrace();
            }
        }
        Log.i("===>", "数据存储成");
    }

    /**
     * Cascading delete for tasks the download no longer contains. For each stale task it reloads
     * the matching local task rows, then removes check items, devices, points and finally the task
     * row, children first. A null or empty list does nothing. A SQLException stops the cascade
     * midway and is thrown to the caller, which logs it.
     */
    private void deleteTaskHelper(List<DBTaskBean> list) throws SQLException {
        if (list == null || list.size() == 0) {
            return;
        }
        final DaoHelper thread = new DaoHelper(getApplicationContext());
        for (DBTaskBean bean : list) {
            final List<DBTaskBean> dbTaskBeans = thread.query(DBTaskBean.class,
                    thread.getQueryBuilder(DBTaskBean.class).where()
                            .eq("userId", MyApplication.getUserId_2()).and()
                            .eq("taskId", bean.getTaskId()).and()
                            .eq("projectId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId())
                            .prepare());  //本地数据表中的数据


            if (dbTaskBeans != null && dbTaskBeans.size() > 0) {
                QueryBuilder<DBPointBean, Integer> DBPointBeanQueryBuilder = thread.getQueryBuilder(DBPointBean.class);
                for (DBTaskBean dbTaskBean : dbTaskBeans) {
                    // This point query filters on user and task but not on projectId, so point
                    // rows carrying the same taskId under another project are removed as well.
                    final List<DBPointBean> dbPointBeans = thread.query(DBPointBean.class,
                            DBPointBeanQueryBuilder.where()
                                    .eq("userId", MyApplication.getUserId_2()).and()
                                    .eq("taskId", dbTaskBean.getTaskId())
                                    .prepare());
                    if (dbPointBeans != null && dbPointBeans.size() > 0) {
                        QueryBuilder<DBDeviceBean, Integer>
                                deviceBeanInfo_builder = thread.getQueryBuilder(DBDeviceBean.class);
                        for (DBPointBean pointBean : dbPointBeans) {
                            List<DBDeviceBean> deviceBeands = thread.query(DBDeviceBean.class,
                                    deviceBeanInfo_builder.where()
                                            .eq("userId", MyApplication.getUserId_2()).and()
                                            .eq("taskId", pointBean.getTaskId()).and()
                                            .eq("projectId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId()).and()
                                            .eq("pointId", pointBean.getPointId())
                                            .prepare());


                            if (deviceBeands != null && deviceBeands.size() > 0) {
                                QueryBuilder<DBCheckItemBean, Integer>
                                        checkItem_builder = thread.getQueryBuilder(DBCheckItemBean.class);
                                for (DBDeviceBean deviceBean : deviceBeands) {
                                    // Items are matched on the device's full identity (point,
                                    // device, module and devicemodule) under the stale task id.
                                    List<DBCheckItemBean> itemBeans = thread.query(DBCheckItemBean.class,
                                            checkItem_builder.where()
                                                    .eq("userId", MyApplication.getUserId_2()).and()
                                                    .eq("taskId", bean.getTaskId()).and()
                                                    .eq("pointId", deviceBean.getPointId()).and()
                                                    .eq("deviceId", deviceBean.getDeviceId()).and()
                                                    .eq("moduleId", deviceBean.getModuleId()).and()
                                                    .eq("projectId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId()).and()
                                                    .eq("devicemoduleId", deviceBean.getDevicemoduleId())
                                                    .prepare());
                                    if (itemBeans != null && itemBeans.size() > 0) {
                                        for (DBCheckItemBean dbCheckItemBean : itemBeans) {
                                            thread.delete(DBCheckItemBean.class, dbCheckItemBean);
                                        }
                                    }
                                    // Each device row is deleted only after its check items, and
                                    // each point after its devices, so the removal order never
                                    // leaves an orphaned child.
                                    thread.delete(DBDeviceBean.class, deviceBean);
                                }

                            }
                            thread.delete(DBPointBean.class, pointBean);
                        }

                    }
                    thread.delete(DBTaskBean.class, dbTaskBean);
                }
            }

        }
    }

    /**
     * Deletes, for each given device row, every local row sharing its user, project, task, point,
     * device, subject and module ids. devicemoduleId is not part of the match, so rows differing
     * only in that id go too. Null or empty input returns at once; a SQLException propagates to
     * the caller.
     */
    private void deleteDeviceHelper(List<DBDeviceBean> beanList) throws SQLException {
        if (beanList == null || beanList.size() == 0) {
            return;
        }
        final DaoHelper thread = new DaoHelper(getApplicationContext());
        if (beanList != null && beanList.size() > 0) {
            QueryBuilder<DBDeviceBean, Integer> devicedeleteQueryBuilder = thread.getQueryBuilder(DBDeviceBean.class);
            for (DBDeviceBean boutringBeanInfo : beanList) {
                List<DBDeviceBean> beanlist = thread.query(DBDeviceBean.class,
                        devicedeleteQueryBuilder.where()
                                .eq("userId", MyApplication.getUserId_2()).and()
                                .eq("projectId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId()).and()
                                .eq("taskId", boutringBeanInfo.getTaskId())
                                .and()
                                .eq("pointId", boutringBeanInfo.getPointId()).and()
                                .eq("deviceId", boutringBeanInfo.getDeviceId()).and()
                                .eq("subjectId", boutringBeanInfo.getSubjectId()).and()
                                .eq("moduleId", boutringBeanInfo.getModuleId())
                                .prepare());
                if (beanlist != null) {
                    for (DBDeviceBean boutringBean : beanlist) {
                        thread.delete(DBDeviceBean.class, boutringBean);
                    }
                }
            }

        }
    }

    /**
     * Deletes, for each given check item, all local rows matching its full key: user, project,
     * task, point, device, module, devicemodule and itemId. Null or empty input returns at once,
     * and a SQLException propagates to the caller.
     */
    private void deleteDeviceItemHelper(List<DBCheckItemBean> beanList) throws SQLException {
        if (beanList == null || beanList.size() == 0) {
            return;
        }
        final DaoHelper thread = new DaoHelper(getApplicationContext());
        if (beanList != null && beanList.size() > 0) {
            QueryBuilder<DBCheckItemBean, Integer> devicedeleteQueryBuilder = thread.getQueryBuilder(DBCheckItemBean.class);
            for (DBCheckItemBean boutringBeanInfo : beanList) {
                List<DBCheckItemBean> beanlist = thread.query(DBCheckItemBean.class,
                        devicedeleteQueryBuilder.where()
                                .eq("userId", MyApplication.getUserId_2()).and()
                                .eq("taskId", boutringBeanInfo.getTaskId()).and()
                                .eq("deviceId", boutringBeanInfo.getDeviceId()).and()
                                .eq("itemId", boutringBeanInfo.getItemId()).and()
                                .eq("moduleId", boutringBeanInfo.getModuleId()).and()
                                .eq("devicemoduleId", boutringBeanInfo.getDevicemoduleId()).and()
                                .eq("projectId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId()).and()
                                .eq("pointId", boutringBeanInfo.getPointId())
                                .prepare());
                if (beanlist != null) {
                    for (DBCheckItemBean boutringBean : beanlist) {
                        thread.delete(DBCheckItemBean.class, boutringBean);
                    }
                }
            }

        }
    }

    /**
     * Returns the rows of list2 whose taskId occurs nowhere in list1, keeping list2's order. The
     * caller passes the download as list1 and the local table as list2, so the result is the local
     * tasks to remove. The map acts only as a set of ids, since the stored value 1 is never read.
     * Example: list1 ids {1, 2} and list2 ids {2, 3} give [3]; an empty list1 returns all of
     * list2.
     */
    private static List<DBTaskBean> getDiffrent5(List<DBTaskBean> list1, List<DBTaskBean> list2) {
        List<DBTaskBean> diff = new ArrayList<>();
        Map<Object, Integer> map = new HashMap<>(list1.size());
        for (DBTaskBean temp : list1) {
            map.put(temp.getTaskId(), 1);
        }
        for (DBTaskBean temp : list2) {
            if (map.get(temp.getTaskId()) != null) {
                continue;
            }
            diff.add(temp);
        }
        return diff;
    }

    /**
     * Same difference keyed on moduleId alone: local device rows (list2) whose moduleId appears in
     * no downloaded device (list1) are returned. Example: downloaded modules {10, 11} and local
     * rows {11, 12} give the row with 12. Two local rows sharing module 11 both stay, even if
     * their device ids differ.
     */
    private static List<DBDeviceBean> filterDevice(List<DBDeviceBean> list1, List<DBDeviceBean> list2) {
        List<DBDeviceBean> diff = new ArrayList<>();
        Map<Object, Integer> map = new HashMap<>(list1.size());
        for (DBDeviceBean temp : list1) {
            map.put(temp.getModuleId(), 1);
        }
        for (DBDeviceBean temp : list2) {
            if (map.get(temp.getModuleId()) != null) {
                continue;
            }
            diff.add(temp);
        }
        return diff;
    }

    /**
     * Same difference keyed on itemId: local check items (list2) whose itemId is absent from the
     * downloaded items (list1). The caller passes items of one device module at a time, so ids are
     * compared only within that module.
     */
    private static List<DBCheckItemBean> filterDeviceCheckItem(List<DBCheckItemBean> list1, List<DBCheckItemBean> list2) {
        List<DBCheckItemBean> diff = new ArrayList<>();
        Map<Object, Integer> map = new HashMap<>(list1.size());
        for (DBCheckItemBean temp : list1) {
            map.put(temp.getItemId(), 1);
        }
        for (DBCheckItemBean temp : list2) {
            if (map.get(temp.getItemId()) != null) {
                continue;
            }
            diff.add(temp);
        }
        return diff;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops the repeating passes. A pass already running is allowed to
        // finish, no later pass starts, and this Timer cannot be scheduled again.
        timer.cancel();
    }
}
