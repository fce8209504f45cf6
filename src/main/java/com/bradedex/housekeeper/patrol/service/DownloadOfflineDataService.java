/*
 * Keeps the local patrol database in step with the server's offline tasks for the current user and
 * project. Once the service starts, a timer runs a download cycle every five minutes on the
 * timer's own thread. Each cycle first caches the report-type list in shared preferences, then
 * fetches the task pack and passes its list to the save routine. Saving deletes local task points
 * that the server no longer returns, then upserts each task's header row, point-check detail and
 * check items, pruning rows of the same point that belong to other tasks. Destroying the service
 * cancels the timer.
 */
package com.bradedex.housekeeper.patrol.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.j256.ormlite.stmt.QueryBuilder;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.manoeuvre.util.SPUtils;
import com.bradedex.housekeeper.patrol.bean.OfflinePatrolBean;
import com.bradedex.housekeeper.patrol.bean.OfflinePatrolPackBean;
import com.bradedex.housekeeper.patrol.bean.PointDetailBean;
import com.bradedex.housekeeper.patrol.bean.PointPatrolResultBean;
import com.bradedex.housekeeper.patrol.bean.PointStatusBean;
import com.bradedex.housekeeper.patrol.db.DBPatrolCheckItemBean;
import com.bradedex.housekeeper.patrol.db.DBPatrolPointBean;
import com.bradedex.housekeeper.patrol.db.DBPointDetailBean;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Response;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.db.UserInfo;

public class DownloadOfflineDataService extends Service {


    /**
     * One timer shared by all start requests; its single worker thread runs the cycles one after
     * another off the main thread, so the blocking execute() calls below are allowed there.
     */
    private final Timer timer = new Timer();

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A delay of 0 runs a cycle at once, then every 5 * 60 * 1000 = 300000 ms; each further
        // onStartCommand call adds another repeating task to the same timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                obtainOffLineData();
            }
        }, 0, 5 * 60 * 1000);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * getReportType catches its own failures, so a failed report-type call never stops the task
     * download. Any exception here (network, parsing, user info) is printed and nothing changes
     * until the next timer tick.
     */
    private void obtainOffLineData() {
        try {
            getReportType();
            UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance());
            // execute() blocks the timer thread until the server answers; the query scopes the
            // task list by user, project (left org id) and role codes.
            Response response = OkGo.<String>get(UrlConfig.getNewPatrolUrl() + "/Apis/NotOnline/data")
                    .params("userId", MyApplication.getUserId_2())
                    .params("userName", userInfo.getName())
                    .params("projectId", userInfo.getLeftOrgId())
                    .params("roleIds", userInfo.getRoleCode()).execute();
            if (response.isSuccessful()) {
                // If getData() returns null, saveOfflineData treats it as an empty list, and every
                // task point stored for this user and project is then deleted as stale.
                OfflinePatrolPackBean packBean = new Gson().fromJson(response.body().string(), OfflinePatrolPackBean.class);
                if (packBean != null) {
                    saveOfflineData(packBean.getData());
                }
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getReportType() {
        try {
            // The raw body is stored under "sp_report_type" without parsing; a failed call leaves
            // the previously cached value in place.
            Response response = OkGo.<String>get(UrlConfig.getReport() + "external/matter/order/get/report/type/123").execute();
            if (response.isSuccessful()) {
                SPUtils.putString("sp_report_type", response.body().string());
                Log.i("===>", "巡更离线报事分类数据存储完成");
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("===>", "巡更离线报事分类数据错误-" + e.getMessage());
        }
    }

    /**
     * Runs on the timer thread after a successful download; the stored points are snapshotted
     * first so the stale-task diff compares against the state before this sync writes anything.
     */
    private void saveOfflineData(List<OfflinePatrolBean> list) {
        if (list == null) list = new ArrayList<>();
        DaoHelper helper = new DaoHelper(getApplicationContext());
        //先查询一下数据库现有所有的任务点
        List<DBPatrolPointBean> tasks = null;
        try {
            // If this query throws, tasks stays null.
            tasks = helper.query(DBPatrolPointBean.class, helper.getQueryBuilder(DBPatrolPointBean.class).where()
                    .eq("userId", MyApplication.getUserId_2()).and()
                    .eq("proId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId()).prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Server items are wrapped as DB beans only so their taskIds can be compared with the
        // stored rows.
        List<DBPatrolPointBean> beans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DBPatrolPointBean patrolPointBean = new DBPatrolPointBean(list.get(i));
            beans.add(patrolPointBean);
        }

        //再将接口返回的任务点，和数据库比对，将接口未返回的过期任务点在本地数据库删除。
        try {
            // Example: the server returns task ids {A, B} and the database holds {A, C}; the
            // difference is [C], which is deleted, while A is updated and B inserted by the loop
            // below.
            List<DBPatrolPointBean> pointBeans = getDiffrent5(beans, tasks);//将接口返回的任务点，和数据库比对。获取差集。则只剩下过期任务
            deleteTaskHelper(pointBeans);//将差集任务点从数据库删除
        } catch (SQLException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < list.size(); i++) {
            try {
                // The header row is found by taskId, project and user; its primary key, if any,
                // decides between update and insert.
                OfflinePatrolBean bean = list.get(i);
                //存案头
                DBPatrolPointBean oldBean = helper.queryForFirst(DBPatrolPointBean.class, helper.getQueryBuilder(DBPatrolPointBean.class).where()
                        .eq("taskId", bean.getId()).and()
                        .eq("proId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId()).and()
                        .eq("userId", MyApplication.getUserId_2()).prepare());

                // The same filter is run again to find duplicate headers; every row after index 0
                // is deleted, so at most one header per task remains.
                List<DBPatrolPointBean> dbPatrolPointBeans=helper.query(DBPatrolPointBean.class, helper.getQueryBuilder(DBPatrolPointBean.class).where()
                        .eq("taskId", bean.getId()).and()
                        .eq("proId", CommonlyUtils.getUserInfo(getApplicationContext()).getLeftOrgId()).and()
                        .eq("userId", MyApplication.getUserId_2()).prepare());
                if(dbPatrolPointBeans!=null&&dbPatrolPointBeans.size()>1){//删除冗余数据
                    for (int j=1;j<dbPatrolPointBeans.size();j++){
                        helper.delete(DBPatrolPointBean.class,dbPatrolPointBeans.get(j));
                    }
                }

                // userId is set explicitly because all queries above filter on it; copying
                // oldBean's id makes update overwrite that row instead of adding one.
                DBPatrolPointBean dbPatrolPointBean = new DBPatrolPointBean(bean);
                dbPatrolPointBean.setUserId(MyApplication.getUserId_2());
                if (oldBean != null) {
                    dbPatrolPointBean.setId(oldBean.getId());
                    helper.update(DBPatrolPointBean.class, dbPatrolPointBean);
                } else {
                    helper.insert(DBPatrolPointBean.class, dbPatrolPointBean);
                }

                //存点检结果
                PointDetailBean detailBean = bean.getInfo().getDotStatus();
                // A null getInfo() or getDotStatus() throws, and the catch at the loop's end skips
                // only this task. Detail rows are matched by nfc and isAppoint, and any whose
                // taskId differs from the current task is deleted, so a tag keeps detail only for
                // the task just delivered.
                QueryBuilder<DBPointDetailBean, Integer> pointBuilder = helper.getQueryBuilder(DBPointDetailBean.class);
                List<DBPointDetailBean> pointDetail = helper.query(DBPointDetailBean.class, pointBuilder.where()
                        .eq("nfc", detailBean.getNfc()).and()
                        .eq("isAppoint", detailBean.getIsAppoint())
                        .prepare());

                if (pointDetail != null && pointDetail.size()>0){
                    for(DBPointDetailBean dbPointDetailBean:pointDetail){
                        if(!dbPointDetailBean.getTaskId().equals(detailBean.getId())){
                            helper.delete(DBPointDetailBean.class, dbPointDetailBean);
                        }
                    }
                }

                // The surviving row for this task, dot and tag supplies the id to reuse; dotId
                // comes from the outer bean, not from the detail.
                DBPointDetailBean pointDetailOld = helper.queryForFirst(DBPointDetailBean.class,
                        pointBuilder.where()
                                .eq("taskId", detailBean.getId()).and()
                        .eq("dotId", bean.getDotId()).and()
                                .eq("nfc", detailBean.getNfc())
                                .prepare());
                DBPointDetailBean newPontDetailBean = new DBPointDetailBean(detailBean);
                newPontDetailBean.setDotId(bean.getDotId());
                if (pointDetailOld != null) {
                    newPontDetailBean.setId(pointDetailOld.getId());
                    helper.update(DBPointDetailBean.class, newPontDetailBean);
                } else {
                    helper.insert(DBPointDetailBean.class, newPontDetailBean);
                }
                //存点检项目
                PointStatusBean statusBean = bean.getInfo().getSubject();
                // A null or empty item list writes no check items for this task.
                List<PointPatrolResultBean> resultBeanList = statusBean.getDetailsVOS();
                if (resultBeanList != null && resultBeanList.size() > 0) {
                    for (PointPatrolResultBean patrolResultBean : resultBeanList) {
                        QueryBuilder<DBPatrolCheckItemBean, Integer> checkItemBuilder = helper.getQueryBuilder(DBPatrolCheckItemBean.class);

                        // Rows for this dot and isAppoint that belong to another taskId are
                        // deleted. The filter does not depend on the current item, so only the
                        // first pass can find anything to remove.
                        List<DBPatrolCheckItemBean> checkItemBeans=helper.query(DBPatrolCheckItemBean.class, checkItemBuilder.where()
                                .eq("dotId", statusBean.getDotId()).and()
                                .eq("isAppoint", statusBean.getIsAppoint())
                                .prepare());
                        if(checkItemBeans!=null&&checkItemBeans.size()>0){
                            for(DBPatrolCheckItemBean checkItemBean:checkItemBeans){
                                if(!checkItemBean.getTaskId().equals(statusBean.getTaskId())){
                                    helper.delete(DBPatrolCheckItemBean.class, checkItemBean);
                                }
                            }
                        }

                        // The existing item is matched by itemId, dotId and taskId; reusing its id
                        // turns the save into an update.
                        DBPatrolCheckItemBean checkItemBean = helper.queryForFirst(DBPatrolCheckItemBean.class, checkItemBuilder.where()
                                .eq("itemId", patrolResultBean.getId()).and()
                                .eq("dotId", statusBean.getDotId()).and()
                                .eq("taskId", statusBean.getTaskId())
                                .prepare());
                        // Category, region and isAppoint are copied from the subject onto each
                        // item because the constructor takes only dot, task and the result item.
                        DBPatrolCheckItemBean checkItemBeanSave = new DBPatrolCheckItemBean(
                                statusBean.getDotId(),
                                statusBean.getDotName(),
                                statusBean.getTaskId(),
                                patrolResultBean);
                        checkItemBeanSave.setCategoryId(statusBean.getCategoryId());
                        checkItemBeanSave.setCategoryName(statusBean.getCategoryName());
                        checkItemBeanSave.setRegionId(statusBean.getRegionId());
                        checkItemBeanSave.setRegionName(statusBean.getRegionName());
                        checkItemBeanSave.setIsAppoint(statusBean.getIsAppoint());
                        if (checkItemBean != null) {
                            checkItemBeanSave.setId(checkItemBean.getId());
                            helper.update(DBPatrolCheckItemBean.class, checkItemBeanSave);
                        } else {
                            helper.insert(DBPatrolCheckItemBean.class, checkItemBeanSave);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure stops only this task; earlier tasks' writes remain because no
                // transaction wraps the loop, and later tasks are still processed.
                e.printStackTrace();
            }
        }
        Log.i("===>", "巡更离线数据存储完成");
    }

    /**
     * 从数据表中删除对应的任务点
     */
    private void deleteTaskHelper(List<DBPatrolPointBean> beanList) throws SQLException {
        // A null or empty list returns before a helper is created.
        if (beanList == null || beanList.size() == 0){
            return;
        }
        // The beans come from the earlier database query, so they carry the ids the delete needs.
        DaoHelper helper = new DaoHelper(getApplicationContext());
        for (DBPatrolPointBean bean:beanList){
            helper.delete(DBPatrolPointBean.class, bean);
        }
    }

    /**
     * 获取list2中taskId不在list1中的任务点
     */
    private static List<DBPatrolPointBean> getDiffrent5(List<DBPatrolPointBean> list1, List<DBPatrolPointBean> list2) {
        // Returns the elements of list2 (stored rows) whose taskId is absent from list1 (server
        // rows), in list2's order. The map is used only as a set; the value 1 just marks presence,
        // and duplicate ids in list1 collapse into one key.
        List<DBPatrolPointBean> diff = new ArrayList<>();
        Map<String, Integer> map = new HashMap<>(list1.size());
        for (DBPatrolPointBean patrolPointBean : list1) {
            map.put(patrolPointBean.getTaskId(), 1);
        }
        for (DBPatrolPointBean patrolPointBean : list2) {
            if (map.get(patrolPointBean.getTaskId()) != null) {
                continue;
            }
            diff.add(patrolPointBean);
        }
        return diff;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops future runs; a cycle already running on the timer thread still
        // finishes.
        timer.cancel();
    }

}
