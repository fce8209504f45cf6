/*
 * Loads one page of the task-center list and the task reminder for a view. When offline, the page
 * is built on SBXJConfig.workHandler from cached DBTaskBean rows. Each task's inspected and
 * uninspected counts are recomputed from its stored DBPointSubmitBean rows, and the result is
 * posted back through a main-looper Handler. When online, TaskCenterModel fetches the page and
 * calls onTaskCenterList or onNetFail. Reminders are only requested when a connection exists.
 */
package com.bradedex.housekeeper.sbxj.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.sbxj.base.BaseMvpPresenter;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterBean;
import com.bradedex.housekeeper.sbxj.bean.TaskCenterDataBean;
import com.bradedex.housekeeper.sbxj.bean.TaskReminderBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBTaskBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBPointSubmitBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.TaskCenterContract;
import com.bradedex.housekeeper.sbxj.model.TaskCenterModel;
import com.bradedex.housekeeper.sbxj.utils.DaoHelper;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.NetWorksUtils;

/**
 * @Description: 任务中心 - 条目
 */
public class TaskCenterPresenter extends BaseMvpPresenter<TaskCenterContract.IIView> implements TaskCenterContract.IPresenter {

    private final TaskCenterModel taskCenterModel;
    /**
     * Main-looper handler used to hand the offline page back to the UI thread.
     */
    private final Handler handler;

    public TaskCenterPresenter(Context context) {
        super(context);
        taskCenterModel = new TaskCenterModel(context);
        handler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void getTaskCenterList(Map<String, String> paramsMap) {
        if (!NetWorksUtils.isConnected(context)) {
            SBXJConfig.workHandler.post(new Runnable() {
                @Override
                public void run() {
                    DaoHelper daoHelper = new DaoHelper(context);
                    try {

                        // pageSize and pageNumber must be present as decimal strings, since
                        // Long.valueOf rejects null or non-numeric text with a
                        // NumberFormatException.
                        Long pageSize = Long.valueOf(paramsMap.get("pageSize"));
                        Long pageNumber = Long.valueOf(paramsMap.get("pageNumber"));

                        // Pages are 1-based, with offset (pageNumber - 1) * pageSize. For example,
                        // pageNumber 3 with pageSize 10 skips 20 rows and returns up to the next
                        // 10 of the user's tasks in this project.
                        List<DBTaskBean> queryBeanList = daoHelper.getQueryBuilder(DBTaskBean.class)
                                .offset((pageNumber - 1) * pageSize).limit(pageSize)
                                .where()
                                .eq("userId", MyApplication.getUserId_2())
                                .and()
                                .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())//与(and或 or)
                                .query();

                        List<TaskCenterBean> data = new ArrayList<>();

                        TaskCenterDataBean taskCenterDataBean = new TaskCenterDataBean();


                        for (DBTaskBean dbTaskBean : queryBeanList) {
                            if (dbTaskBean != null) {
                                // Every stored submission row for this task, user and project
                                // counts as one inspected point, so the counts follow how many
                                // DBPointSubmitBean rows exist locally.
                                List<DBPointSubmitBean> queryBeanList1 = daoHelper.query(DBPointSubmitBean.class,
                                        daoHelper.getQueryBuilder(DBPointSubmitBean.class).where()
                                                .eq("userId", MyApplication.getUserId_2())
                                                .and()
                                                .eq("taskId", dbTaskBean.getTaskId())//与(and或 or)
                                                .and()
                                                .eq("projectId", CommonlyUtils.getUserInfo(context).getLeftOrgId())//与(and或 or)
                                                .prepare());
                                // Counts are replaced only when submissions do not exceed
                                // pointNum. For example, pointNum 8 with 3 submissions gives 3
                                // inspected and 5 uninspected, while 9 submissions leave the row's
                                // stored counts unchanged.
                                if (queryBeanList1 != null)
                                    if (queryBeanList1.size() <= dbTaskBean.getPointNum()) {
                                        dbTaskBean.setInspectionNum(queryBeanList1.size());
                                        dbTaskBean.setUnInspectionNum(dbTaskBean.getPointNum() - queryBeanList1.size());
                                    }
                            }
                            // Each row, adjusted or not, is converted into a TaskCenterBean in
                            // query order.
                            data.add(new TaskCenterBean(dbTaskBean));
                        }

                        taskCenterDataBean.setList(data);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Offline results go through the same view calls that
                                // onTaskCenterList uses for a non-null online result.
                                if (getView() == null) {
                                    return;
                                }
                                getView().onTaskCenterData(taskCenterDataBean);
                                getView().onDisplayView();
                                getView().hideLoading();
                            }
                        });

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
            });
        } else {
            taskCenterModel.getGrabOrderList(paramsMap, this);
        }
    }


    @Override
    public void getTaskReminder(Map<String, String> paramsMap) {
        // With no connection, the call returns at once and the view receives neither a reminder
        // nor an error.
        if (!NetWorksUtils.isConnected(context)) {
            return;
        }
        taskCenterModel.getTaskReminder(paramsMap, this);
    }


    @Override
    public void onTaskCenterList(TaskCenterDataBean result) {
        if (getView() == null) {
            return;
        }
        getView().hideLoading();
        if (result != null) {
            getView().onTaskCenterData(result);
            getView().onDisplayView();
        } else {
            // A null result is reported as code 402 after the loading indicator has already been
            // hidden.
            getView().onFail("402", "请求数据失败");
        }
    }

    @Override
    public void onTaskReminder(TaskReminderBean result) {
        if (getView() == null) {
            return;
        }
        if (result != null) {
            getView().onTaskReminder(result);
        } else {
            getView().onFail("402", "请求数据失败");
        }
    }

    @Override
    public void onNetFail(String errorCode, String msg) {
        if (getView() == null) {
            return;
        }
        getView().onFail(errorCode, msg);
        getView().hideLoading();
    }
}
