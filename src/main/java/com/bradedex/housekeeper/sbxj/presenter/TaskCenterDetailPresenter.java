/*
 * Provides task details, start-task handling, and inspected/uninspected point counts for a task.
 * At each call it chooses between the local database when offline and TaskCenterDetailModel when
 * online. Offline work runs synchronously on the calling thread with a fresh DaoHelper and answers
 * the view directly. Online work hands this presenter to the model, whose onTaskDetail,
 * onStartTaskHandle, onInspectionsNumber or onNetFail callbacks reach the view. Every local query
 * is scoped to the current user id, the requested taskId, and the user's leftOrgId as projectId.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.StartTaskBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDetailBean;
import com.bradedex.housekeeper.sbxj.bean.TaskNumberBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBPointBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBTaskBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBStartCheckBean;
import com.bradedex.housekeeper.sbxj.contract.TaskCenterDetailContract;
import com.bradedex.housekeeper.sbxj.model.TaskCenterDetailModel;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.NetWorksUtils;

/**
 * @Description: 任务中心 详情接口
 */
public class TaskCenterDetailPresenter extends BaseMvpPresenter<TaskCenterDetailContract.IIView> implements TaskCenterDetailContract.IPresenter {

    private final TaskCenterDetailModel detailModel;

    public TaskCenterDetailPresenter(Context context) {
        super(context);
        detailModel = new TaskCenterDetailModel(context);
    }

    @Override
    public void getTaskDetail(Map<String, String> paramsMap) {
        getView().showLoading();
        // Offline, the first DBTaskBean matching user, task and project is turned into a
        // TaskCenterDetailBean. If no row matches, the view gets no data, only the hidden
        // indicator.
        if (!NetWorksUtils.isConnected(context)) {
            DaoHelper daoHelper = new DaoHelper(context);
            try {
                String taskId = paramsMap.get("taskId");
                DBTaskBean queryBean = daoHelper.getQueryBuilder(DBTaskBean.class)
                        .where()
                        .eq("userId", MyApplication.getUserId_2())
                        .and()
                        .eq("taskId", taskId)//与(and或 or)
                        .and()
                        .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())//与(and或 or)
                        .queryForFirst();
                if (queryBean != null) {
                    TaskCenterDetailBean detailBean = new TaskCenterDetailBean(queryBean);
                    getView().onTaskData(detailBean);
                    getView().hideLoading();
                }

            } catch (SQLException e) {
                e.printStackTrace();
                getView().onFail("402", "请求数据失败");
            }
            getView().hideLoading();
        } else {
            detailModel.getTaskDetail(paramsMap, this);
        }
    }

    @Override
    public void getStartTaskHandle(Map<String, String> paramsMap) {
        if (!NetWorksUtils.isConnected(context)) {
            DaoHelper daoHelper = new DaoHelper(context);
            // The start request is stored as a DBStartCheckBean built from the same parameter map
            // before the task row is looked up. It is therefore recorded even if the lookup below
            // throws.
            daoHelper.insert(DBStartCheckBean.class, new DBStartCheckBean(paramsMap));
            try {
                String taskId = paramsMap.get("taskId");
                DBTaskBean queryBean = daoHelper.queryForFirst(DBTaskBean.class
                        , daoHelper.getQueryBuilder(DBTaskBean.class)
                        .where()
                        .eq("userId", MyApplication.getUserId_2())
                        .and()
                        .eq("taskId", taskId)//与(and或 or)
                        .and()
                        .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())//与(and或 or)
                        .prepare());
                if (queryBean != null) {
                    // 标记为执行中
                    queryBean.setExecState(2);
                    daoHelper.update(DBTaskBean.class, queryBean);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (getView() == null) {
                return;
            }
            // Offline there is no server response, so a StartTaskBean carrying only the requested
            // taskId is built and passed to the same view callback as an online result.
            StartTaskBean bean = new StartTaskBean();
            bean.setTaskId(paramsMap.get("taskId"));

            getView().onStartTaskHandle(bean);

        } else {
            detailModel.getStartTaskHandle(paramsMap, this);
        }
    }


    @Override
    public void getInspectionsNumber(Map<String, String> paramsMap) {
        getView().showLoading();
        if (!NetWorksUtils.isConnected(context)) {
            String taskId = paramsMap.get("taskId");
            TaskNumberBean taskNumberBean = new TaskNumberBean();

            // The counts are the row counts for state "1" and state "0"; for example, 3 and 5
            // matching rows give inspectionNum 3 and unInspectionNum 5.
            List<DBPointBean> inspectionList = getPointByStatus(taskId, "1");
            List<DBPointBean> unInspectionList = getPointByStatus(taskId, "0");

            // A null list, which getPointByStatus returns when its query throws, is reported as a failure.
            if (inspectionList == null || unInspectionList == null) {
                getView().onFail("402", "请求数据失败");
                getView().hideLoading();
                return;
            }
            taskNumberBean.setInspectionNum(inspectionList.size());
            taskNumberBean.setUnInspectionNum(unInspectionList.size());

            getView().onInspectionsNumber(taskNumberBean);
            getView().hideLoading();
        } else {
            detailModel.getInspectionsNumber(paramsMap, this);
        }
    }

    @Override
    public void onStartTaskHandle(StartTaskBean result) {
        if (getView() == null) {
            return;
        }
        // A null result is silently ignored here, whereas onTaskDetail and onInspectionsNumber
        // report a null result as failure code 402.
        if (result != null) {
            getView().onStartTaskHandle(result);
        }
    }

    @Override
    public void onTaskDetail(TaskCenterDetailBean result) {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        if (result != null) {
            getView().onTaskData(result);
        } else {
            // A null body from a completed call is reported to the view as code 402 with the
            // failed-data-request message.
            getView().onFail("402", "请求数据失败");
        }
    }

    @Override
    public void onInspectionsNumber(TaskNumberBean result) {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        if (result != null) {
            getView().onInspectionsNumber(result);
        } else {
            getView().onFail("402", "请求数据失败");
        }
    }

    @Override
    public void onNetFail(String code, String error) {
        if (getView() == null) {
            return;
        }
        getView().onFail(code, error);
        getView().hideLoading();
    }


    /**
     * Returns the cached points of one task for the current user and project whose state equals
     * isOverCheck, or null if the query throws; an empty list means no rows matched.
     */
    private List<DBPointBean> getPointByStatus(String taskId, String isOverCheck) {
        DaoHelper daoHelper = new DaoHelper(context);
        List<DBPointBean> queryBean = null;
        try {
            queryBean = daoHelper.getQueryBuilder(DBPointBean.class)
                    .where()
                    .eq("userId", MyApplication.getUserId_2())
                    .and()
                    .eq("taskId", taskId)//与(and或 or)
                    .and()
                    .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())//与(and或 or)
                    .and()
                    .eq("state", isOverCheck)
                    .query();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return queryBean;
    }
}
