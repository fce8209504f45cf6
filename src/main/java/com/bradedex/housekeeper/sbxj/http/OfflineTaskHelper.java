/*
 * Downloads the offline data package for one inspection task and mirrors it into the local ORMLite
 * database as a four-level tree: task, points, device modules and check items. getOffLineData
 * posts a runnable to SBXJConfig.workHandler, so the blocking HTTP call and all database writes
 * run on that handler's thread rather than the caller's. The runnable skips the download when a
 * task row already exists for the same user, task and project. Otherwise saveOfflineData upserts
 * each level, deletes local devices and check items the server no longer returns, and keeps
 * results the user has already saved. Every query scopes rows by MyApplication.getUserId_2() and
 * the user's left org id, which is stored as projectId.
 */
package com.bradedex.housekeeper.sbxj.http;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.j256.ormlite.stmt.QueryBuilder;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.sbxj.bean.database.DBCheckItemBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBPointBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBTaskBean;
import com.bradedex.housekeeper.sbxj.bean.offline.OfflineCheckItemBean;
import com.bradedex.housekeeper.sbxj.bean.offline.OfflineDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.offline.OfflinePackBean;
import com.bradedex.housekeeper.sbxj.bean.offline.OfflinePointBean;
import com.bradedex.housekeeper.sbxj.bean.offline.OfflineTaskBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.db.UserInfo;

public class OfflineTaskHelper {
    /**
     * Source for every DaoHelper and for the user info whose left org id scopes each query. Each
     * method builds its own DaoHelper from it rather than sharing one.
     */
    private Context context;

    public OfflineTaskHelper(Context context) {
        this.context = context;
    }

    /**
     * 获取离线数据
     */
    public void getOffLineData(String taskId) {
        // Returns as soon as the runnable is queued. There is no callback, so the caller cannot
        // tell when the save has finished or whether it failed, because errors are only printed on
        // the worker thread.
        SBXJConfig.workHandler.post(new offlineSyncRunnable(taskId));
    }

    /**
     * Holds the task id. run performs its steps strictly in order: local existence check, form
     * POST, Gson parse, then saveOfflineData, all on the worker thread.
     */
    private class offlineSyncRunnable implements Runnable {
        private String taskId;

        public offlineSyncRunnable(String taskId) {
            this.taskId = taskId;
        }

        @Override
        public void run() {
            try {
                DaoHelper daoHelper2 = new DaoHelper(context);
                // The project filter comes from the user info read through the helper's context.
                // An SQLException here jumps to the catch below, so neither the download nor the
                // save happens.
                List<DBTaskBean> oldTaskBeanList = daoHelper2.query(DBTaskBean.class, daoHelper2.getQueryBuilder(DBTaskBean.class).where()
                        .eq("userId", MyApplication.getUserId_2())
                        .and().eq("taskId", taskId)
                        .and().eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                        .prepare());
                //检测任务是否已存在,如果已经存在则不请求后台,直接读取本地数据就行了
                if(oldTaskBeanList != null && oldTaskBeanList.size() > 0) return;

                // Supplies the name, left org id and role code sent as form fields. It is read
                // through the application instance, while the database filters read user info
                // through the stored context.
                UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance());

                // Builds a form POST against the sbxj base URL from UrlConfig. The chained params
                // calls add fields to the same request object, which is why their return values
                // are discarded.
                PostRequest postRequest = OkGo.<String>post(UrlConfig.getSbxjUrl() + "api/point/getTaskDataPackage");
                postRequest
                        .params("userId", MyApplication.getUserId_2())
                        .params("userName", userInfo.getName())
                        .params("projectId", userInfo.getLeftOrgId())
                        .params("roleIds", userInfo.getRoleCode())
                        .params("taskId", taskId)
                ;

                // execute() is synchronous and blocks until the response arrives. That only works
                // because run is executing on workHandler and not on the caller's thread. Network
                // failures throw into the catch below.
                Response httpResponse = postRequest.execute();
                // A non-successful HTTP status is dropped with no log and no retry. The body is
                // read once as a string before parsing.
                if (httpResponse.isSuccessful()) {
                    String response = httpResponse.body().string();
                    // Gson maps the whole body onto OfflinePackBean. getData() may return null,
                    // and saveOfflineData turns that into an empty list.
                    final OfflinePackBean offlinePackBean = new Gson().fromJson(response, OfflinePackBean.class);
                    if (offlinePackBean != null) {
                        saveOfflineData(offlinePackBean.getData());
                    }
                } else {
                    httpResponse.close();
                }
            } catch (Exception e) {
                // Every failure in the runnable ends up here and is only printed. If the failure
                // happens before any task row is written, the existence check stays empty, so a
                // later call for the same task downloads again.
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存从网络加载的离线信息到数据库
     */
    private void saveOfflineData(List<OfflineTaskBean> oldDataList) {
        // A null task list is handled as an empty one: the loop body never runs and only the
        // closing log line executes.
        if (oldDataList == null) oldDataList = new ArrayList<>();

        // One DaoHelper serves the whole save. Each task sits in its own try, so an exception
        // stops the rest of that task's tree, including its later points and devices, but later
        // tasks in the list still run.
        DaoHelper daoHelper2 = new DaoHelper(context);
        for (int i = 0; i < oldDataList.size(); i++) {
            boolean taskInserted = false;
            try {
                OfflineTaskBean taskBean = oldDataList.get(i);

                // Upsert of the task row. A row matching user, task and project is replaced, and
                // otherwise a new row is inserted.
                DBTaskBean oldTaskBean = daoHelper2.queryForFirst(DBTaskBean.class,daoHelper2
                        .getQueryBuilder(DBTaskBean.class)
                        .where()
                        .eq("userId", MyApplication.getUserId_2())
                        .and()
                        .eq("taskId", taskBean.getTaskId())
                        .and()
                        .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                        .prepare());
                if(oldTaskBean != null){
                    DBTaskBean newTaskBean = new DBTaskBean(taskBean);
                    // Copying the primary key of the existing row makes update overwrite that row
                    // instead of addressing a row that does not exist.
                    newTaskBean.setId(oldTaskBean.getId());
                    daoHelper2.update(DBTaskBean.class,newTaskBean);
                }else{
                    daoHelper2.insert(DBTaskBean.class, new DBTaskBean(taskBean));
                    taskInserted = true;
                }

                // Every local point of this task is deleted before the server points are written.
                // As a result, the per-point lookup below normally finds nothing and takes the
                // insert branch. Only point rows are removed here; device and check item rows stay
                // and are reconciled point by point further down.
                List<DBPointBean> dbPointBeans = daoHelper2.query(DBPointBean.class,daoHelper2
                        .getQueryBuilder(DBPointBean.class)
                        .where()
                        .eq("userId", MyApplication.getUserId_2())
                        .and()
                        .eq("taskId", taskBean.getTaskId())
                        .and()
                        .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                        .prepare());
                if(dbPointBeans != null){
                    for (DBPointBean pointBean : dbPointBeans) {
                        daoHelper2.delete(DBPointBean.class,pointBean);
                    }
                }

                // The server's point list is iterated directly. If it is null, the loop throws and
                // the outer catch abandons the rest of this task.
                for (OfflinePointBean pointBean : taskBean.getPoints()) {
                    //以后端返回的点位为准
                    try{
                        // Same scoping as the deletion above plus pointId, so each server point
                        // matches at most the row for that point.
                        DBPointBean pointBeanDB = daoHelper2.queryForFirst(DBPointBean.class,daoHelper2
                                .getQueryBuilder(DBPointBean.class)
                                .where()
                                .eq("userId", MyApplication.getUserId_2())
                                .and()
                                .eq("taskId", taskBean.getTaskId())
                                .and()
                                .eq("pointId", pointBean.getPointId())
                                .and()
                                .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                                .prepare());
                        if(pointBeanDB != null){
                            DBPointBean newPointBean = new DBPointBean(taskBean.getTaskId(),pointBean);//注意,DBPointBean中的taskName因为按照的是string原则,这里必须自己赋值
                            newPointBean.setTaskName(taskBean.getTaskName());
                            // The existing primary key is reused so that update replaces the row
                            // in place.
                            newPointBean.setId(pointBeanDB.getId());
                            daoHelper2.update(DBPointBean.class,newPointBean);
                        }else{
                            DBPointBean newPointBean = new DBPointBean(taskBean.getTaskId(),pointBean);
                            newPointBean.setTaskName(taskBean.getTaskName());
                            daoHelper2.insert(DBPointBean.class,newPointBean);
                        }
                    }catch (SQLException e){
                        e.printStackTrace();
                    }

                    //判断删除
                    List<OfflineDeviceBean> offlineDeviceBeanList = pointBean.getDevicemodules();
                    List<DBDeviceBean> newDBDeviceBeanList = new ArrayList<>();
                    for (int j = 0; j < offlineDeviceBeanList.size(); j++) {
                        newDBDeviceBeanList.add(new DBDeviceBean(taskBean.getTaskId(),offlineDeviceBeanList.get(j)));
                    }
                    // This loads every local device for this user, project, task and point,
                    // whether or not the user has saved it, so that stale rows can be found.
                    List<DBDeviceBean> oldDBDeviceBeanList = daoHelper2.query(DBDeviceBean.class,daoHelper2
                            .getQueryBuilder(DBDeviceBean.class)
                            .where()
                            .eq("userId", MyApplication.getUserId_2())
                            .and()
                            .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                            .and()
                            .eq("taskId", taskBean.getTaskId())
                            .and()
                            .eq("pointId",pointBean.getPointId())
                            .prepare());
                    try {
                        // filterDevice returns local devices whose deviceId, moduleId and
                        // devicemoduleId combination the server no longer sends, and
                        // deleteDeviceHelper removes them. Example: the server sends A and B, and
                        // local rows hold A and C, so only C is deleted.
                        List<DBDeviceBean> deviceBeanList = filterDevice(newDBDeviceBeanList, oldDBDeviceBeanList);
                        deleteDeviceHelper(deviceBeanList);
                    } catch (SQLException throwables) {
                        throwables.printStackTrace();
                    }


                    // Upsert of each server device. The lookup matches on every identifier plus
                    // isUserSave false, so it only considers rows the user has not saved.
                    for (OfflineDeviceBean deviceBean : pointBean.getDevicemodules()) {
                        DBDeviceBean oldDeviceBean = daoHelper2.queryForFirst(DBDeviceBean.class,daoHelper2
                                .getQueryBuilder(DBDeviceBean.class)
                                .where()
                                .eq("userId", MyApplication.getUserId_2())
                                .and()
                                .eq("taskId", taskBean.getTaskId())
                                .and()
                                .eq("deviceId", deviceBean.getDeviceId())
                                .and()
                                .eq("moduleId", deviceBean.getModuleId())
                                .and()
                                .eq("devicemoduleId", deviceBean.getDevicemoduleId())
                                .and()
                                .eq("isUserSave", false)
                                .and()
                                .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                                .and()
                                .eq("pointId",pointBean.getPointId())
                                .prepare());

                        if (oldDeviceBean != null) {
                            // The replacement is built from the server bean and takes the old
                            // primary key, so update overwrites the matched row.
                            DBDeviceBean newDeviceBean = new DBDeviceBean(taskBean.getTaskId(),deviceBean);
                            newDeviceBean.setId(oldDeviceBean.getId());
                            newDeviceBean.setName(newDeviceBean.getName());
                            //已经存在判断本地用户是否编辑过
                            if (!oldDeviceBean.isUserSave()) {
                                daoHelper2.update(DBDeviceBean.class, newDeviceBean);
                            }
                        } else {
                            daoHelper2.insert(DBDeviceBean.class, new DBDeviceBean(taskBean.getTaskId(),deviceBean));
                        }

                        //判断删除
                        List<OfflineCheckItemBean> items =  deviceBean.getItems();
                        // This loads every local check item for this device module at this point,
                        // whatever its isUserSave value, so it can be compared with the server's
                        // items.
                        List<DBCheckItemBean> oldDBCheckItemBeanList = daoHelper2.query(DBCheckItemBean.class,daoHelper2
                                .getQueryBuilder(DBCheckItemBean.class)
                                .where()
                                .eq("userId", MyApplication.getUserId_2())
                                .and()
                                .eq("taskId", taskBean.getTaskId())
                                .and()
                                .eq("deviceId", deviceBean.getDeviceId())
                                .and()
                                .eq("moduleId", deviceBean.getModuleId())
                                .and()
                                .eq("devicemoduleId", deviceBean.getDevicemoduleId())
                                .and()
                                .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                                .and()
                                .eq("pointId",pointBean.getPointId())
                                .prepare());
                        try {
                            List<DBCheckItemBean> newDBDeviceBeanList2 = new ArrayList<>();
                            // A null item list throws here. That is not an SQLException, so it
                            // passes the inner catch and ends the task in the outer one.
                            for (OfflineCheckItemBean item : items) {
                                newDBDeviceBeanList2.add(new DBCheckItemBean(item));
                            }
                            // filterDeviceCheckItem keeps local items whose itemId is missing from
                            // the server list. deleteDeviceItemHelper then deletes the matching
                            // rows without looking at isUserSave, so a saved result is removed
                            // once the server drops its item.
                            List<DBCheckItemBean> deviceCheckItemBeanList = filterDeviceCheckItem(newDBDeviceBeanList2, oldDBCheckItemBeanList);
                            deleteDeviceItemHelper(deviceCheckItemBeanList);
                        } catch (SQLException throwables) {
                            throwables.printStackTrace();
                        }


                        // Upsert of each server check item. Unlike the device lookup, this one
                        // does not filter on isUserSave, so a saved item is still found and
                        // updated in place.
                        for (OfflineCheckItemBean checkItemBean : deviceBean.getItems()) {
                            DBCheckItemBean oldItemBean = daoHelper2.queryForFirst(DBCheckItemBean.class,daoHelper2
                                    .getQueryBuilder(DBCheckItemBean.class)
                                    .where()
                                    .eq("userId", MyApplication.getUserId_2())
                                    .and()
                                    .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                                    .and()
                                    .eq("taskId", taskBean.getTaskId())
                                    .and()
                                    .eq("pointId",pointBean.getPointId())
                                    .and()
                                    .eq("deviceId", deviceBean.getDeviceId())
                                    .and()
                                    .eq("moduleId", deviceBean.getModuleId())
                                    .and()
                                    .eq("devicemoduleId", deviceBean.getDevicemoduleId())
                                    .and()
                                    .eq("itemId", checkItemBean.getItemId())
                                    .prepare());
                            if (oldItemBean != null) {
                                //已经存在判断本地用户是否编辑过
                                oldItemBean.setTaskId(String.valueOf(taskBean.getTaskId()));
                                oldItemBean.setPointId(String.valueOf(deviceBean.getPointId()));
                                oldItemBean.setDeviceId(String.valueOf(deviceBean.getDeviceId()));
                                oldItemBean.setModuleId(String.valueOf(deviceBean.getModuleId()));
                                oldItemBean.setDevicemoduleId(String.valueOf(deviceBean.getDevicemoduleId()));
                                oldItemBean.setItemType(checkItemBean.getItemType());
                                oldItemBean.setItemName(checkItemBean.getItemName());

                                // Files and result are overwritten only when the user has not
                                // saved the item, so local inspection results survive a re-sync.
                                if (!oldItemBean.isUserSave()) {
                                    oldItemBean.setFiles(checkItemBean.getFiles());
                                    oldItemBean.setResult(checkItemBean.getResult());
                                }

                                daoHelper2.update(DBCheckItemBean.class, oldItemBean);
                            } else {
                                // The new item is built from the server item alone, so its task,
                                // point, device, module and device-module ids must be set
                                // explicitly before the insert.
                                DBCheckItemBean dbCheckItemBean = new DBCheckItemBean(checkItemBean);
                                dbCheckItemBean.setTaskId(String.valueOf(taskBean.getTaskId()));
                                dbCheckItemBean.setPointId(String.valueOf(deviceBean.getPointId()));
                                dbCheckItemBean.setDeviceId(String.valueOf(deviceBean.getDeviceId()));
                                dbCheckItemBean.setModuleId(String.valueOf(deviceBean.getModuleId()));
                                dbCheckItemBean.setDevicemoduleId(String.valueOf(deviceBean.getDevicemoduleId()));
                                daoHelper2.insert(DBCheckItemBean.class, dbCheckItemBean);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (taskInserted) {
                    List<DBTaskBean> partialTask = new ArrayList<>();
                    partialTask.add(new DBTaskBean(oldDataList.get(i)));
                    try {
                        deleteTaskHelper(partialTask);
                    } catch (SQLException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }

        // Logged after the loop, even when some tasks failed and were only printed.
        Log.i("===>", "数据存储成");
    }

    /**
     * Cascading delete for the given tasks. For each local task matching user, task and project,
     * it deletes check items, then their device, then the point, and finally the task row, always
     * children before their parent. A null or empty list returns at once. Errors propagate to the
     * caller as SQLException.
     */
    private void deleteTaskHelper(List<DBTaskBean> dbTaskBeans) throws SQLException {
        if(dbTaskBeans == null || dbTaskBeans.size() == 0) return;
        DaoHelper dbHelper2 = new DaoHelper(context);

        for (DBTaskBean dbTaskBean : dbTaskBeans) {
            List<DBTaskBean> taskBeans = dbHelper2.query(DBTaskBean.class,dbHelper2.getQueryBuilder(DBTaskBean.class)
                    .where()
                    .eq("userId", MyApplication.getUserId_2())
                    .and()
                    .eq("taskId",dbTaskBean.getTaskId())
                    .and()
                    .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                    .prepare());

            // Only tasks that exist locally for the current user and project are cascaded. Unknown
            // task ids are skipped.
            if(taskBeans != null && taskBeans.size()>0){
                //找出所有点
                QueryBuilder<DBPointBean, Integer> pointQueryBuilder = dbHelper2.getQueryBuilder(DBPointBean.class);
                for (DBTaskBean taskBean : taskBeans) {
                    // Points are matched by user and task only, with no project filter, so every
                    // point of that task id for the user is included.
                    List<DBPointBean> dbPointBeans = dbHelper2.query(DBPointBean.class, pointQueryBuilder
                            .where()
                            .eq("userId", MyApplication.getUserId_2())
                            .and()
                            .eq("taskId", taskBean.getTaskId())
                            .prepare());
                    //删除点
                    if(dbPointBeans!= null && dbPointBeans.size()> 0){
                        QueryBuilder<DBDeviceBean, Integer> deviceQueryBuilder = dbHelper2.getQueryBuilder(DBDeviceBean.class);
                        for (DBPointBean pointBean : dbPointBeans) {
                            List<DBDeviceBean> dbDeviceBeans = dbHelper2.query(DBDeviceBean.class,
                                    deviceQueryBuilder
                                            .where()
                                            .eq("userId", MyApplication.getUserId_2())
                                            .and()
                                            .eq("taskId", pointBean.getTaskId())
                                            .and()
                                            .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                                            .and()
                                            .eq("pointId", pointBean.getPointId())
                                            .prepare());
                            //删除设备
                            if(dbDeviceBeans != null && dbDeviceBeans.size()>0){
                                QueryBuilder<DBCheckItemBean, Integer> checkItemQueryBuilder = dbHelper2.getQueryBuilder(DBCheckItemBean.class);
                                for (DBDeviceBean deviceBean : dbDeviceBeans) {
                                    // The check items query takes the task id from the outer
                                    // argument and the point, device and module ids from the
                                    // device row, which ties each item to exactly one device
                                    // module.
                                    List<DBCheckItemBean> checkItemBeans2 = dbHelper2.query(DBCheckItemBean.class,
                                            checkItemQueryBuilder
                                                    .where()
                                                    .eq("userId", MyApplication.getUserId_2())
                                                    .and()
                                                    .eq("taskId", dbTaskBean.getTaskId())
                                                    .and()
                                                    .eq("pointId",deviceBean.getPointId())
                                                    .and()
                                                    .eq("deviceId",deviceBean.getDeviceId())
                                                    .and()
                                                    .eq("moduleId",deviceBean.getModuleId())
                                                    .and()
                                                    .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                                                    .and()
                                                    .eq("devicemoduleId",deviceBean.getDevicemoduleId())
                                                    .prepare());
                                    //删除点检项
                                    if(checkItemBeans2 != null && checkItemBeans2.size()>0){
                                        for (DBCheckItemBean dbCheckItemBean : checkItemBeans2) {
                                            dbHelper2.delete(DBCheckItemBean.class,dbCheckItemBean);
                                        }
                                    }
                                    dbHelper2.delete(DBDeviceBean.class,deviceBean);
                                }
                            }
                            dbHelper2.delete(DBPointBean.class,pointBean);
                        }
                    }
                    dbHelper2.delete(DBTaskBean.class,taskBean);
                }
            }
        }
    }

    /**
     * Deletes, for each device passed in, every local row matching user, project, task, point,
     * device, subjectId and moduleId. The check items of those devices are not touched here;
     * saveOfflineData handles them separately. A null or empty list returns at once.
     */
    private void deleteDeviceHelper(List<DBDeviceBean> oldDBDeviceBeanList) throws SQLException {
        if(oldDBDeviceBeanList == null || oldDBDeviceBeanList.size() == 0) return;
        DaoHelper dbHelper2 = new DaoHelper(context);

        if(oldDBDeviceBeanList != null && oldDBDeviceBeanList.size()>0){
            QueryBuilder<DBDeviceBean, Integer> deviceQueryBuilder = dbHelper2.getQueryBuilder(DBDeviceBean.class);
            for (DBDeviceBean deviceBean : oldDBDeviceBeanList) {
                List<DBDeviceBean> dbDeviceBeans = dbHelper2.query(DBDeviceBean.class,
                        deviceQueryBuilder
                                .where()
                                .eq("userId", MyApplication.getUserId_2())
                                .and()
                                .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                                .and()
                                .eq("taskId", deviceBean.getTaskId())
                                .and()
                                .eq("pointId", deviceBean.getPointId())
                                .and()
                                .eq("deviceId", deviceBean.getDeviceId())
                                .and()
                                .eq("subjectId", deviceBean.getSubjectId())
                                .and()
                                .eq("moduleId", deviceBean.getModuleId())
                                .prepare());
                // A null query result is skipped, so for that device nothing is deleted.
                if (dbDeviceBeans != null)
                for (DBDeviceBean dbDeviceBean : dbDeviceBeans) {
                    dbHelper2.delete(DBDeviceBean.class,dbDeviceBean);
                }
            }
        }
    }

    /**
     * Deletes, for each check item passed in, every local row matching user, project, task, point,
     * device, module, device module and itemId. A null or empty list returns at once, and SQL
     * errors propagate to the caller.
     */
    private void deleteDeviceItemHelper(List<DBCheckItemBean> oldDBCheckItemBeanList) throws SQLException {
        if(oldDBCheckItemBeanList == null || oldDBCheckItemBeanList.size() == 0) return;
        DaoHelper dbHelper2 = new DaoHelper(context);

        if(oldDBCheckItemBeanList != null && oldDBCheckItemBeanList.size()>0){
            QueryBuilder<DBCheckItemBean, Integer> checkItemQueryBuilder = dbHelper2.getQueryBuilder(DBCheckItemBean.class);
            for (DBCheckItemBean checkItemBean : oldDBCheckItemBeanList) {
                List<DBCheckItemBean> dbCheckItemBeans = dbHelper2.query(DBCheckItemBean.class,
                        checkItemQueryBuilder
                                .where()
                                .eq("userId", MyApplication.getUserId_2())
                                .and()
                                .eq("taskId", checkItemBean.getTaskId())
                                .and()
                                .eq("deviceId", checkItemBean.getDeviceId())
                                .and()
                                .eq("itemId", checkItemBean.getItemId())
                                .and()
                                .eq("moduleId", checkItemBean.getModuleId())
                                .and()
                                .eq("devicemoduleId", checkItemBean.getDevicemoduleId())
                                .and()
                                .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())
                                .and()
                                .eq("pointId", checkItemBean.getPointId())
                                .prepare());
                if (dbCheckItemBeans != null)
                for (DBCheckItemBean dbCheckItemBean : dbCheckItemBeans) {
                    dbHelper2.delete(DBCheckItemBean.class,dbCheckItemBean);
                }
            }
        }
    }

    //找出taskBeanList2中有而taskBeanList1中没有的任务
    private static List<DBTaskBean> getDiffrent5(List<DBTaskBean> taskBeanList1,List<DBTaskBean> taskBeanList2){
        List<DBTaskBean> diffrent = new ArrayList<DBTaskBean>();
        // The map only records presence. The stored value 1 is never read except as a non-null
        // marker.
        Map<String, Integer> map = new HashMap<String, Integer>(taskBeanList1.size());
        for (DBTaskBean dto : taskBeanList1) {
            map.put(dto.getTaskId(), 1);
        }
        for (DBTaskBean o : taskBeanList2) {
            /**
             * 判断条件是<code>map</code>中没有该<em>please find the dif between two set</em>键，也就是两个集合的差集
             */
            if (map.get(o.getTaskId()) != null) {
                continue;
            }
            diffrent.add(o);
        }
        return diffrent;
    }

    /**
     * Returns the old devices whose deviceId, moduleId and devicemoduleId combination does not
     * appear in the new list. Example: the new list has k1 and k2, and the old rows have k1, k3
     * and k3, so both k3 rows are returned.
     */
    private static List<DBDeviceBean> filterDevice(List<DBDeviceBean> newDBDeviceBeanList,List<DBDeviceBean> oldDBDeviceBeanList){
        List<DBDeviceBean> different = new ArrayList<DBDeviceBean>();
        Map<Object, Integer> map = new HashMap<Object, Integer>(newDBDeviceBeanList.size());
        for (DBDeviceBean dto : newDBDeviceBeanList) {
            map.put(Arrays.asList(dto.getDeviceId(), dto.getModuleId(), dto.getDevicemoduleId()), 1);
        }
        for (DBDeviceBean o : oldDBDeviceBeanList) {
            /**
             * 判断条件是<code>map</code>中没有该<em>please find the dif between two set</em>键，也就是两个集合的差集
             */
            if (map.get(Arrays.asList(o.getDeviceId(), o.getModuleId(), o.getDevicemoduleId())) != null) {
                continue;
            }
            different.add(o);
        }
        return different;
    }

    /**
     * Same difference as filterDevice, keyed by itemId. Old check items whose itemId is absent
     * from the new list are returned in their original order, and duplicates are kept. Null lists
     * throw.
     */
    private static List<DBCheckItemBean> filterDeviceCheckItem(List<DBCheckItemBean> newDBDeviceBeanList,List<DBCheckItemBean> oldDBDeviceBeanList){
        List<DBCheckItemBean> different = new ArrayList<DBCheckItemBean>();
        Map<Object, Integer> map = new HashMap<Object, Integer>(newDBDeviceBeanList.size());
        for (DBCheckItemBean dto : newDBDeviceBeanList) {
            map.put(dto.getItemId(), 1);
        }
        for (DBCheckItemBean o : oldDBDeviceBeanList) {
            /**
             * 判断条件是<code>map</code>中没有该<em>please find the dif between two set</em>键，也就是两个集合的差集
             */
            if (map.get(o.getItemId()) != null) {
                continue;
            }
            different.add(o);
        }
        return different;
    }
}
