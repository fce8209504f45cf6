/*
 * Loads one page of patrol tasks for TaskFragment through the "pes" Retrofit service. getTaskList
 * widens the fragment's date-only range to whole days, fetches the Retrofit instance through a
 * callback and enqueues the list call. In onResponse it checks the page, replaces null sub-task
 * object names with empty strings and works out whether another page exists before calling
 * onGetTaskListSuccess. Failure responses and transport errors go to onGetTaskListFail with
 * whatever message is available.
 */
package hik.business.bbg.pephone.task;

import java.util.List;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.HikCallback;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.PatrolTaskList;
import hik.business.bbg.pephone.bean.PesBaseResponse;
import hik.business.bbg.pephone.bean.TaskListBean;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

public class TaskPresenter extends BasePresenterImpl<TaskContract.View> implements TaskContract.Presenter {

    @Override
    public TaskContract.View setView() {
        return new DefaultTaskContractView();
    }

    @Override
    public void getTaskList(int pageIndex, int pageSize, String startTime, String endTime, int status, String taskName) {

        // Widens each date to a whole day. A start of yyyy-MM-dd becomes "yyyy-MM-dd 00:00:00" and
        // the end gets " 23:59:59", so a one-day range spans that entire day.
        startTime = startTime + " 00:00:00";
        endTime = endTime + " 23:59:59";
        // These copies exist because the reassigned parameters are no longer effectively final, so
        // the lambda below cannot capture them.
        String finalEndTime = endTime;
        String finalStartTime = startTime;
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApi pesApi = retrofit.create(PesApi.class);
                pesApi.getPatrolTaskList(finalStartTime, finalEndTime, pageIndex, pageSize, taskName, status, 0)
                        .enqueue(new HikCallback<PesBaseResponse<PatrolTaskList>>() {
                            @Override
                            protected void onResponse(PesBaseResponse<PatrolTaskList> response) {
                                PesBaseResponse.UnifiedParams unifiedParams = response.getUnifiedParams();
                                if (!unifiedParams.isSuccess()) {
                                    getView().onGetTaskListFail(unifiedParams.getMessage());
                                } else {
                                    PatrolTaskList resultSet = response.getResultSet();
                                    // A missing result set or task list is reported as success
                                    // with null, which the fragment shows as empty on page 1.
                                    if (resultSet == null) {
                                        getView().onGetTaskListSuccess(null, false);
                                        return;
                                    }
                                    List<TaskListBean> datas = resultSet.getTasks();
                                    boolean hasMore = false;

                                    if (datas == null) {
                                        getView().onGetTaskListSuccess(null, hasMore);
                                        return;
                                    }


                                    for (TaskListBean data : datas) {
                                        List<TaskListBean.SubTaskListBean> subTaskList = data.getSubTaskList();
                                        for (TaskListBean.SubTaskListBean subTaskListBean : subTaskList) {
                                            // Null object names become empty strings before the
                                            // list reaches the UI.
                                            if (subTaskListBean.getPatrolObjectName() == null) {
                                                subTaskListBean.setPatrolObjectName("");
                                            }
                                        }
                                    }
                                    // Ceiling division gives the page count. For example,
                                    // totalCount 45 with pageSize 20 gives (45 + 19) / 20 = 3, so
                                    // pages 1 and 2 report hasMore and page 3 does not. A
                                    // totalCount of 0 gives 0 pages.
                                    int pageCount = (resultSet.getTotalCount() + pageSize - 1) / pageSize;
                                    if (pageIndex < pageCount) {
                                        hasMore = true;
                                    }
                                    getView().onGetTaskListSuccess(datas, hasMore);
                                }
                            }

                            @Override
                            protected void onError(PesBaseResponse<PatrolTaskList> response) {
                                String tipMsg = "";
                                // The message falls back to empty when the error response or its
                                // unifiedParams is null.
                                if (null != response && null != response.getUnifiedParams()) {
                                    tipMsg = response.getUnifiedParams().getMessage();
                                }
                                getView().onGetTaskListFail(tipMsg);
                            }

                            @Override
                            protected void onFailure(Throwable t) {
                                getView().onGetTaskListFail(t.getMessage());
                            }
                        });
            } else {
                getView().onGetTaskListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    public void test() {}
}
