/*
 * Downloads the current user's offline inspection package from the server and mirrors it into the
 * local ORMLite database as four nested levels: tasks, points, devices and check items. fetchTask
 * posts the user and project identifiers, parses the JSON with Gson and passes the task list to
 * saveOfflineData. saveOfflineData first deletes local tasks the server no longer sends, cascading
 * through their children. It then upserts each server task, rebuilds its points, and for each
 * point prunes and upserts devices and check items. Every query is scoped by userId and projectId,
 * read fresh from MyApplication and CommonlyUtils each time, and every instance method is
 * synchronized, so one sync runs at a time on the shared instance.
 */
package com.bradedex.housekeeper.sbxj.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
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
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;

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

public class SBXJTaskHelper {
    /**
     * Created lazily by getInstance and kept for the life of the process; only read or written
     * under the class lock.
     */
    private static SBXJTaskHelper INSTANCE;

    public static SBXJTaskHelper getInstance() {
        // Doing both the null check and the creation under the class lock means two threads
        // calling at once still receive the same object.
        synchronized (SBXJTaskHelper.class) {
            if (INSTANCE == null) {
                INSTANCE = new SBXJTaskHelper();
            }
            return INSTANCE;
        }
    }

    /**
     * The request runs with execute(), which blocks the calling thread until the response arrives.
     * Any failure in the network call, parsing or database work is caught and only printed, so
     * callers get no signal that the sync did not happen.
     */
    public synchronized void fetchTask() {
        try {
            UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance());
            Response resp = OkGo.post(UrlConfig.getSbxjUrl() + "api/point/getTaskDataPackage").
                    params("userId", MyApplication.getUserId_2()).
                    params("userName", userInfo.getName()).
                    params("projectId", userInfo.getLeftOrgId()).
                    params("roleIds", userInfo.getRoleCode()).execute();
            // The body is read whatever the status; on a failed status it is discarded and the
            // local database is left unchanged.
            String result = resp.body().string();
            if (resp.isSuccessful()) {
                Gson gson = new Gson();
                OfflinePackBean offlinePackBean = gson.fromJson(result, OfflinePackBean.class);
                // A null pack, or a pack whose data is null, leaves the database untouched.
                if (offlinePackBean != null && offlinePackBean.getData() != null) {
                    List<OfflineTaskBean> offlineTaskBeans = offlinePackBean.getData();
                    saveOfflineData(offlineTaskBeans);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reconciles the stored rows with the server list in two phases: pruning tasks that
     * disappeared, then upserting each server task with its whole subtree. Each server task is
     * handled inside its own try, so an exception there is printed and the loop moves on to the
     * next task, leaving that one partly written.
     */
    private synchronized void saveOfflineData(List<OfflineTaskBean> offlineTaskBeans) {
        // With null treated as an empty list, the prune phase below sees no server tasks and
        // removes every stored task for this user and project.
        if (offlineTaskBeans == null) {
            offlineTaskBeans = new ArrayList<>();
        }
        // A new DaoHelper is built from the application context for this call; the delete helpers
        // below each build their own as well.
        DaoHelper daoHelper = new DaoHelper(MyApplication.getInstance().getApplicationContext());
        // 将本地离线包去重存储至List
        List<DBTaskBean> taskBeans = new ArrayList<>();
        try {
            // Loads every stored task for the current user and project; this is the set the server
            // list is compared against.
            Where<DBTaskBean, Integer> where = daoHelper.<DBTaskBean, Integer>getQueryBuilder(DBTaskBean.class).
                    where().eq("userId", MyApplication.getUserId_2()).and().eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext()).getLeftOrgId());
            List<DBTaskBean> taskBeanList = daoHelper.query(DBTaskBean.class, where.prepare());
            if (taskBeanList != null && taskBeanList.size() > 0) {
                for (DBTaskBean taskBean : taskBeanList) {
                    if (taskBean == null) {
                        continue;
                    }
                    // Each row is compared with the rows already collected. A row whose taskId,
                    // userId and projectId all match an earlier one is deleted from the database,
                    // and it is still appended to taskBeans afterwards.
                    if (taskBeans.size() > 0) {
                        for (DBTaskBean item : taskBeans) {
                            // 去重处理
                            if (item != null && item.getTaskId().equals(taskBean.getTaskId()) &&
                                    item.getUserId().equals(taskBean.getUserId()) &&
                                    item.getProjectId().equals(taskBean.getProjectId())) {
                                daoHelper.delete(DBTaskBean.class, taskBean);
                            }
                        }
                    }
                    taskBeans.add(taskBean);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Server tasks are wrapped as DBTaskBean here only so getDiffrent5 can compare taskIds
        // with the stored rows.
        List<DBTaskBean> daoTasks1 = new ArrayList<>();
        for (int i = 0; i < offlineTaskBeans.size(); i++) {
            DBTaskBean bean = new DBTaskBean(offlineTaskBeans.get(i));
            daoTasks1.add(bean);
        }
        try {
            // Example: the server sends tasks A and B and the database holds A and C; getDiffrent5
            // returns [C], and deleteTaskHelper removes C with its points, devices and check
            // items. A SQLException here is printed and the upsert phase still runs.
            deleteTaskHelper(getDiffrent5(daoTasks1, taskBeans));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < offlineTaskBeans.size(); i++) {
            try {
                OfflineTaskBean offlineTaskBean = offlineTaskBeans.get(i);
                // For one server task, fetches stored rows with the same user, task and project;
                // more than one result means duplicates exist.
                Where<DBTaskBean, Integer> where = daoHelper.<DBTaskBean, Integer>getQueryBuilder(DBTaskBean.class).
                        where().eq("userId", MyApplication.getUserId_2()).and().eq("taskId", offlineTaskBean.getTaskId()).and().eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext()).getLeftOrgId());
                List<DBTaskBean> taskBeanList = daoHelper.query(DBTaskBean.class, where.prepare());
                DBTaskBean myTaskBean = null;
                // 先处理重复数据
                if (taskBeanList != null && taskBeanList.size() > 0) {
                    for (DBTaskBean taskBean : taskBeanList) {
                       if (taskBean == null) {
                            continue;
                        }
                        // The first non-null row is kept as the one to update and every later
                        // match is deleted, leaving at most one row per task.
                        if (myTaskBean == null) {
                            myTaskBean = taskBean;
                        } else {
                            daoHelper.delete(DBTaskBean.class, taskBean);
                        }
                    }
                }
                // 更新或新增任务
                if (myTaskBean != null) {
                    // A fresh row is built from the server data but given the stored id, so update
                    // overwrites the existing row instead of adding one; every task column takes
                    // the server value.
                    DBTaskBean daoTaskBean = new DBTaskBean(offlineTaskBean);
                    daoTaskBean.setId(myTaskBean.getId());
                    daoHelper.update(DBTaskBean.class, daoTaskBean);
                } else {
                    daoHelper.insert(DBTaskBean.class, new DBTaskBean(offlineTaskBean));
                }


                // 删除并重建点位数据
                List<DBPointBean> pointBeans = daoHelper.query(DBPointBean.class, daoHelper.getQueryBuilder(DBPointBean.class).
                        where().eq("userId", MyApplication.getUserId_2()).and().eq("taskId", offlineTaskBean.getTaskId()).and().eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext()).getLeftOrgId()).prepare());
                // All stored points of this task are deleted first, so the lookup below ordinarily
                // finds no row and each server point is inserted again. Devices and check items,
                // by contrast, are pruned selectively.
                if (pointBeans != null) {
                    for (int m = 0; m < pointBeans.size(); m++) {
                        daoHelper.delete(DBPointBean.class, pointBeans.get(m));
                    }
                }
                // getPoints must not return null: iterating a null list throws, and the outer
                // catch then skips the rest of this task.
                for (OfflinePointBean offlinePointBean : offlineTaskBean.getPoints()) {
                    QueryBuilder<DBPointBean, Integer> queryBuilder = daoHelper.getQueryBuilder(DBPointBean.class);
                    try {
                        // This lookup has its own try, so a failed point write is printed and the
                        // point's devices are still processed.
                        DBPointBean dbPointBean = daoHelper.queryForFirst(DBPointBean.class, queryBuilder.where().eq("userId", MyApplication.getUserId_2()).and().eq("taskId", offlineTaskBean.getTaskId()).and().eq("pointId", offlinePointBean.getPointId()).and().eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext()).getLeftOrgId()).prepare());
                        if (dbPointBean != null) {
                            // The constructor receives only the task id and the point data, so
                            // taskName is copied from the parent task separately.
                            DBPointBean daoPointBean = new DBPointBean(offlineTaskBean.getTaskId(), offlinePointBean);
                            daoPointBean.setTaskName(offlineTaskBean.getTaskName());
                            daoPointBean.setId(dbPointBean.getId());
                            daoHelper.update(DBPointBean.class, daoPointBean);
                        } else {
                            DBPointBean dbPointBean_new = new DBPointBean(offlineTaskBean.getTaskId(), offlinePointBean);
                            dbPointBean_new.setTaskName(offlineTaskBean.getTaskName());
                            daoHelper.insert(DBPointBean.class, dbPointBean_new);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    // Server devices for this point, wrapped as DBDeviceBean so filterDevice can
                    // compare their ids with the stored ones.
                    List<OfflineDeviceBean> deviceBeans = offlinePointBean.getDevicemodules();
                    List<DBDeviceBean> dbDeviceBeans1 = new ArrayList<>();
                    for (int k = 0; k < deviceBeans.size(); k++) {
                        DBDeviceBean dbDeviceBean = new DBDeviceBean(offlineTaskBean.getTaskId(), deviceBeans.get(k));
                        dbDeviceBeans1.add(dbDeviceBean);
                    }
                    // Stored devices for this user, project, task and point.
                    List<DBDeviceBean> deviceBeans_coms = daoHelper.query(DBDeviceBean.class,
                            daoHelper.getQueryBuilder(DBDeviceBean.class).where().eq("userId",
                                    MyApplication.getUserId_2()).and().eq("projectId",
                                    CommonlyUtils.getUserInfo(MyApplication.getInstance().
                                            getApplicationContext()).getLeftOrgId()).and().
                                    eq("taskId", offlineTaskBean.getTaskId()).and().
                                    eq("pointId", offlinePointBean.getPointId()).prepare());
                    try {
                        // Stored devices whose deviceId, moduleId and devicemoduleId combination
                        // does not appear among this point's server devices are deleted.
                        List<DBDeviceBean> deviceBeans_diff = filterDevice(dbDeviceBeans1, deviceBeans_coms);
                        deleteDeviceHelper(deviceBeans_diff);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    for (OfflineDeviceBean offlineDeviceBean : offlinePointBean.getDevicemodules()) {
                        // The lookup also requires isUserSave to be false. A device the user has
                        // saved locally is therefore not found, and a server copy is inserted
                        // beside it rather than overwriting it.
                        DBDeviceBean myDeviceBean = daoHelper.queryForFirst(DBDeviceBean.class, daoHelper.getQueryBuilder(DBDeviceBean.class).
                                where().eq("userId", MyApplication.getUserId_2()).and().eq("taskId", offlineTaskBean.getTaskId()).and().eq("deviceId", offlineDeviceBean.getDeviceId()).and().eq("moduleId", offlineDeviceBean.getModuleId()).and().eq("devicemoduleId",
                                offlineDeviceBean.getDevicemoduleId()).and().eq("isUserSave", false).
                                and().eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext()).getLeftOrgId()).and().
                                eq("pointId", offlinePointBean.getPointId()).prepare());
                        if (myDeviceBean == null) {
                            daoHelper.insert(DBDeviceBean.class, new DBDeviceBean(offlineTaskBean.getTaskId(), offlineDeviceBean));
                        } else {

                            DBDeviceBean newDeviceBean = new DBDeviceBean(offlineTaskBean.getTaskId(), offlineDeviceBean);
                            // Reusing the stored id makes the update below overwrite that row with
                            // the server values.
                            newDeviceBean.setId(myDeviceBean.getId());
                            newDeviceBean.setName(newDeviceBean.getName());
                            if (!myDeviceBean.isUserSave()) {
                                daoHelper.update(DBDeviceBean.class, newDeviceBean);
                            }
                        }
                        List<OfflineCheckItemBean> offlineCheckItemBeans = offlineDeviceBean.getItems();
                        // Stored check items under this exact point, device, module and
                        // devicemodule; the pruning below compares them by itemId only.
                        List<DBCheckItemBean> ditemBeans_coms = daoHelper.query(DBCheckItemBean.class,
                                daoHelper.getQueryBuilder(DBCheckItemBean.class).where().eq("userId",
                                        MyApplication.getUserId_2()).and().eq("taskId", offlineTaskBean.getTaskId()).and().
                                        eq("deviceId", offlineDeviceBean.getDeviceId()).and().eq("moduleId",
                                        offlineDeviceBean.getModuleId()).and().eq("devicemoduleId",
                                        offlineDeviceBean.getDevicemoduleId()).and().eq("projectId",
                                        CommonlyUtils.getUserInfo(MyApplication.getInstance().
                                                getApplicationContext()).getLeftOrgId()).and().
                                        eq("pointId", offlinePointBean.getPointId()).prepare());
                        try {
                            List<DBCheckItemBean> ditemBeans_1 = new ArrayList<>();
                            for (OfflineCheckItemBean offlineCheckItemBean : offlineCheckItemBeans) {
                                DBCheckItemBean dbCheckItemBean = new DBCheckItemBean(offlineCheckItemBean);
                                ditemBeans_1.add(dbCheckItemBean);
                            }
                            // Check items whose itemId the server no longer lists under this
                            // device are deleted before the upsert loop runs.
                            List<DBCheckItemBean> deviceBeans_diff = filterDeviceCheckItem(ditemBeans_1, ditemBeans_coms);
                            deleteDeviceItemHelper(deviceBeans_diff);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        for (OfflineCheckItemBean offlineCheckItemBean : offlineDeviceBean.getItems()) {
                            // Matches one check item on every parent key plus itemId, so the same
                            // itemId under different devices stays separate.
                            DBCheckItemBean myCheckItem = daoHelper.queryForFirst(DBCheckItemBean.class, daoHelper.getQueryBuilder(DBCheckItemBean.class).where().
                                    eq("userId", MyApplication.getUserId_2()).and().eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext()).getLeftOrgId()).and().eq("taskId", offlineTaskBean.getTaskId()).and().eq("pointId",
                                    offlinePointBean.getPointId()).and().eq("deviceId", offlineDeviceBean.getDeviceId()).and().eq("moduleId", offlineDeviceBean.getModuleId()).and().eq("devicemoduleId", offlineDeviceBean.getDevicemoduleId()).and().
                                    eq("itemId", offlineCheckItemBean.getItemId()).prepare());
                            // An existing item keeps its stored id; its parent ids, type and name
                            // are always refreshed from the server.
                            if (myCheckItem != null) {
                                myCheckItem.setTaskId(String.valueOf(offlineTaskBean.getTaskId()));
                                myCheckItem.setPointId(String.valueOf(offlineDeviceBean.getPointId()));
                                myCheckItem.setDeviceId(String.valueOf(offlineDeviceBean.getDeviceId()));
                                myCheckItem.setModuleId(String.valueOf(offlineDeviceBean.getModuleId()));
                                myCheckItem.setDevicemoduleId(String.valueOf(offlineDeviceBean.getDevicemoduleId()));
                                myCheckItem.setItemType(offlineCheckItemBean.getItemType());
                                myCheckItem.setItemName(offlineCheckItemBean.getItemName());
                                // Files and result are taken from the server only while the user
                                // has not saved the item, so answers recorded locally survive a
                                // re-sync.
                                if (!myCheckItem.isUserSave()) {
                                    myCheckItem.setFiles(offlineCheckItemBean.getFiles());
                                    myCheckItem.setResult(offlineCheckItemBean.getResult());
                                }
                                daoHelper.update(DBCheckItemBean.class, myCheckItem);
                            } else {
                                // The constructor receives only the item data, so the parent ids
                                // are set explicitly as strings before inserting.
                                DBCheckItemBean dbCheckItemBean = new DBCheckItemBean(offlineCheckItemBean);
                                dbCheckItemBean.setTaskId(String.valueOf(offlineTaskBean.getTaskId()));
                                dbCheckItemBean.setPointId(String.valueOf(offlineDeviceBean.getPointId()));
                                dbCheckItemBean.setDeviceId(String.valueOf(offlineDeviceBean.getDeviceId()));
                                dbCheckItemBean.setModuleId(String.valueOf(offlineDeviceBean.getModuleId()));
                                dbCheckItemBean.setDevicemoduleId(String.valueOf(offlineDeviceBean.getDevicemoduleId()));
                                daoHelper.insert(DBCheckItemBean.class, dbCheckItemBean);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Logged after the loop whether or not any task failed along the way.
        Log.i("===>", "数据存储成");
    }

    /**
     * Cascades deletion from each given task down through its points, devices and check items,
     * always removing children before their parent. A SQLException propagates to saveOfflineData,
     * which prints it, so deletion stops partway and rows already deleted stay deleted.
     */
    private synchronized void deleteTaskHelper(List<DBTaskBean> taskBeans) throws SQLException {
        if (taskBeans == null || taskBeans.size() == 0) {
            return;
        }
        DaoHelper daoHelper = new DaoHelper(MyApplication.getInstance().getApplicationContext());
        for (DBTaskBean taskBean : taskBeans) {
            Where<DBTaskBean, Integer> where = daoHelper.<DBTaskBean, Integer>getQueryBuilder(DBTaskBean.class).
                    where().eq("userId", MyApplication.getUserId_2()).and().eq("taskId", taskBean.getTaskId()).and().eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext()).getLeftOrgId());
            // Re-queries by taskId so every stored duplicate of the task is removed, not only the
            // row that was passed in.
            List<DBTaskBean> taskBeanList = daoHelper.query(DBTaskBean.class, where.prepare());
            if (taskBeanList != null && taskBeanList.size() > 0) {
                QueryBuilder<DBPointBean, Integer> dbPointBeanQueryBuilder = daoHelper.getQueryBuilder(DBPointBean.class);
                for (DBTaskBean dbTaskBean : taskBeanList) {
                    // Points are matched on user, task and project, like the device and check item
                    // queries below.
                    List<DBPointBean> dbPointBeans = daoHelper.query(DBPointBean.class, dbPointBeanQueryBuilder.where().
                            eq("userId", MyApplication.getUserId_2()).and().eq("taskId", dbTaskBean.getTaskId()).and().eq("projectId",
                            CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext()).getLeftOrgId()).prepare());
                    if (dbPointBeans != null && dbPointBeans.size() > 0) {
                        QueryBuilder<DBDeviceBean, Integer> deviceBeanQueryBuilder = daoHelper.getQueryBuilder(DBDeviceBean.class);
                        for (DBPointBean pointBean : dbPointBeans) {
                            List<DBDeviceBean> deviceBeans_coms = daoHelper.query(DBDeviceBean.class,
                                    deviceBeanQueryBuilder.where().eq("userId",
                                            MyApplication.getUserId_2()).and().eq("taskId", pointBean.getTaskId()).and().eq("projectId",
                                            CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext()).getLeftOrgId()).and().eq("pointId", pointBean.getPointId()).prepare());
                            if (deviceBeans_coms != null && deviceBeans_coms.size() > 0) {
                                QueryBuilder<DBCheckItemBean, Integer> checkItemBeanQueryBuilder = daoHelper.getQueryBuilder(DBCheckItemBean.class);
                                for (DBDeviceBean deviceBean : deviceBeans_coms) {
                                    // Check items are matched using the taskId of the passed task
                                    // together with the device's own point, device, module and
                                    // devicemodule ids.
                                    List<DBCheckItemBean> dbCheckItemBeans = daoHelper.query(DBCheckItemBean.class,
                                            checkItemBeanQueryBuilder.where().eq("userId", MyApplication.getUserId_2()).
                                                    and().eq("taskId", taskBean.getTaskId()).
                                                    and().eq("pointId", deviceBean.getPointId()).
                                                    and().eq("deviceId", deviceBean.getDeviceId()).
                                                    and().eq("moduleId", deviceBean.getModuleId()).
                                                    and().eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext()).getLeftOrgId()).
                                                    and().eq("devicemoduleId", deviceBean.getDevicemoduleId()).prepare());
                                    if (dbCheckItemBeans != null && dbCheckItemBeans.size() > 0) {
                                        for (DBCheckItemBean dbCheckItemBean : dbCheckItemBeans) {
                                            daoHelper.delete(DBCheckItemBean.class, dbCheckItemBean);
                                        }
                                    }
                                    // The device row is removed only after its check items; the
                                    // point goes after its devices, and the task after its points.
                                    daoHelper.delete(DBDeviceBean.class, deviceBean);
                                }
                            }
                            daoHelper.delete(DBPointBean.class, pointBean);
                        }
                    }
                    daoHelper.delete(DBTaskBean.class, dbTaskBean);
                }
            }
        }
    }

    /**
     * Returns the rows of list2 whose deviceId, moduleId and devicemoduleId combination is missing
     * from list1, using a HashMap so each list is scanned once. Example: list1 keys {k1, k2} and
     * list2 {k1, k3} give the list2 row with k3. An empty list1 returns all of list2, and a null
     * id is a valid key part that matches another null.
     */
    private synchronized List<DBDeviceBean> filterDevice(List<DBDeviceBean> list1, List<DBDeviceBean> list2) {
        List<DBDeviceBean> results = new ArrayList<>();
        Map<Object, Integer> map = new HashMap<>(list1.size());
        for (DBDeviceBean str : list1) {
            map.put(Arrays.asList(str.getDeviceId(), str.getModuleId(), str.getDevicemoduleId()), 1);
        }
        for (DBDeviceBean str : list2) {
            if (map.get(Arrays.asList(str.getDeviceId(), str.getModuleId(), str.getDevicemoduleId())) == null) {
                results.add(str);
            }
        }
        return results;
    }

    /**
     * Same set difference as filterDevice, keyed by itemId: it returns the list2 items whose
     * itemId does not occur in list1, and an empty list1 returns all of list2.
     */
    private synchronized List<DBCheckItemBean> filterDeviceCheckItem(List<DBCheckItemBean> list1, List<DBCheckItemBean> list2) {
        List<DBCheckItemBean> results = new ArrayList<>();
        Map<Object, Integer> map = new HashMap<>(list1.size());
        for (DBCheckItemBean str : list1) {
            map.put(str.getItemId(), 1);
        }
        for (DBCheckItemBean str : list2) {
            if (map.get(str.getItemId()) == null) {
                results.add(str);
            }
        }
        return results;
    }

    /**
     * For each device, deletes every stored row matching its user, project, task, point, device,
     * subjectId and moduleId, so duplicates of that device go too. Its check items are not deleted
     * here.
     */
    private synchronized void deleteDeviceHelper(List<DBDeviceBean> deviceBeans) throws SQLException {
        if (deviceBeans == null || deviceBeans.size() == 0) {
            return;
        }
        DaoHelper daoHelper = new DaoHelper(MyApplication.getInstance().getApplicationContext());
        if (deviceBeans != null && deviceBeans.size() > 0) {
            QueryBuilder<DBDeviceBean, Integer> deviceBeanQueryBuilder = daoHelper.getQueryBuilder(DBDeviceBean.class);
            for (DBDeviceBean deviceBean : deviceBeans) {
                List<DBDeviceBean> dbDeviceBeans = daoHelper.query(DBDeviceBean.class, deviceBeanQueryBuilder.where().eq("userId", MyApplication.getUserId_2()).
                        and().eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext()).getLeftOrgId()).and().eq("taskId", deviceBean.getTaskId()).
                        and().eq("pointId", deviceBean.getPointId()).and().eq("deviceId", deviceBean.getDeviceId()).and().eq("subjectId", deviceBean.getSubjectId()).and().
                        eq("moduleId", deviceBean.getModuleId()).prepare());
                if (dbDeviceBeans != null) {
                    for (DBDeviceBean deviceBean1 : dbDeviceBeans) {
                        daoHelper.delete(DBDeviceBean.class, deviceBean1);
                    }
                }
            }
        }
    }

    /**
     * For each check item, deletes every stored row matching all of its parent keys plus itemId,
     * including any duplicates.
     */
    private synchronized void deleteDeviceItemHelper(List<DBCheckItemBean> deviceBeans) throws SQLException {
        if (deviceBeans == null || deviceBeans.size() == 0) {
            return;
        }
        DaoHelper daoHelper = new DaoHelper(MyApplication.getInstance().getApplicationContext());
        if (deviceBeans != null && deviceBeans.size() > 0) {
            QueryBuilder<DBCheckItemBean, Integer> deviceBeanQueryBuilder = daoHelper.getQueryBuilder(DBCheckItemBean.class);
            for (DBCheckItemBean deviceBean : deviceBeans) {
                List<DBCheckItemBean> dbDeviceBeans = daoHelper.query(DBCheckItemBean.class, deviceBeanQueryBuilder.where().eq("userId", MyApplication.getUserId_2()).
                        and().eq("taskId", deviceBean.getTaskId()).and().eq("deviceId", deviceBean.getDeviceId()).and().
                        eq("itemId", deviceBean.getItemId()).and().eq("moduleId", deviceBean.getModuleId()).and().eq("devicemoduleId", deviceBean.getDevicemoduleId()).
                        and().eq("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext()).getLeftOrgId()).and().eq("pointId", deviceBean.getPointId()).prepare());
                if (dbDeviceBeans != null) {
                    for (DBCheckItemBean deviceBean1 : dbDeviceBeans) {
                        daoHelper.delete(DBCheckItemBean.class, deviceBean1);
                    }
                }
            }
        }
    }

    /**
     * Set difference by taskId. saveOfflineData passes server tasks as list1 and stored tasks as
     * list2, so the result is the stored tasks to delete. An empty list1 returns every stored
     * task.
     */
    private synchronized List<DBTaskBean> getDiffrent5(List<DBTaskBean> list1, List<DBTaskBean> list2) {
        List<DBTaskBean> results = new ArrayList<>();
        Map<String, Integer> map = new HashMap<>(list1.size());
        for (DBTaskBean str : list1) {
            map.put(str.getTaskId(), 1);
        }
        for (DBTaskBean str : list2) {
            if (map.get(str.getTaskId()) == null) {
                results.add(str);
            }
        }
        return results;
    }
}
