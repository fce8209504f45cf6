/*
 * Shows the signed-in staff member's exam notifications as a paged list. The list is fetched on
 * every resume and again whenever the adapter asks for more rows at the end of the scroll. Tapping
 * a row first reports the notification as read, then routes it by notice type: a mock, theory or
 * hands-on exam screen, the appraisal list, or, for type 1, a second request that finds the
 * matching course exam. currentPage and pageSize feed both the notification fetch and the course
 * lookup, so both send the same page parameters. Each fetch opens the progress dialog, and its
 * callbacks close it on success or error.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.adapter.ExamNotificationAdapter;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.Course;
import com.bradedex.housekeeper.exam.bean.ExamNotification;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class ExamWaitDoListActivity extends BaseMvcActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView recyclerView;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);


    /**
     * Created when the field is initialised, so it exists before initView attaches it and before
     * any response can arrive.
     */
    private ExamNotificationAdapter theoryExamListAdapter = new ExamNotificationAdapter();

    /**
     * One-based page number sent as page_num; only onLoadMoreRequested advances it, and it does so
     * before fetching.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_theory_list;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("消息提醒");
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(theoryExamListAdapter);

        theoryExamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's whole data list, which holds every page
                // appended so far.
                ExamNotification notification = theoryExamListAdapter.getData().get(position);
                // The read report is sent without waiting and its result is ignored, so navigation
                // goes ahead even if the report fails.
                read(notification);
                // Types 2, 3 and 4 pass data_no as the "exam_no" extra, type 5 opens its list with
                // no extras, and any other type does nothing beyond the read report.
                switch (notification.getNotice_type()){
                    case 1:
                        getCourseExam(notification.getData_no());
                        break;
                    case 2:
                        startActivity(new Intent(mContext , MockExamContentActivity.class).putExtra("exam_no",notification.getData_no()));
                        break;
                    case 3:
                        startActivity(new Intent(mContext , TheoryExamContentActivity.class).putExtra("exam_no",notification.getData_no()));
                        break;
                    case 4:
                        startActivity(new Intent(mContext , HandExamContentActivity.class).putExtra("exam_no",notification.getData_no()));
                        break;
                    case 5:
                        startActivity(new Intent(mContext , HandAppreciateListActivity.class));
                        break;
                    default:;
                }
            }
        });
        // Inflated with no parent; the adapter shows it in place of rows whenever its data list is
        // empty.
        View view = mContext.getLayoutInflater().inflate(R.layout.layout_empty_recycler_view, null);

        theoryExamListAdapter.setEmptyView(view);
        theoryExamListAdapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the load-more
        // footer scrolls into view.
        theoryExamListAdapter.setOnLoadMoreListener(this, recyclerView);

    }

    /**
     * Fetches the course exam list with the current page parameters and looks for a Course whose
     * exam_no equals the given one. If none is found, nothing opens; on error, only the dialog is
     * closed.
     */
    private void getCourseExam(final String exam_no) {
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("token", mUserInfo.getStaff_no());
        paramsMap.put("staff_no", mUserInfo.getStaff_no());
        paramsMap.put("page_num", String.valueOf(currentPage));
        paramsMap.put("page_size", String.valueOf(pageSize));

        showProgressDialog();
        HttpManager.get().getCourseExamList(paramsMap, new ApiCallback<BaseResult<List<Course>>>() {
            @Override
            public void onSuccess(BaseResult<List<Course>> model) {
                removeProgressDialog();

                for (Course course : model.getData()) {
                    // Every match starts its own screen with the Course under "key_course", so
                    // duplicate exam numbers open more than one.
                    if (course.getExam_no().equals(exam_no)) {
                        Intent intent = new Intent(mContext, CourseExamContentActivity.class);
                        intent.putExtra("key_course", course);
                        startActivity(intent);
                    }
                }

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                removeProgressDialog();

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first show after initView, and replaces the rows
        // with the first page.
        currentPage = 1;
        getData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after page 1 has loaded, the first load-more request asks for page_num 2.
        currentPage += 1;
        getData(false);
    }

    private void read(ExamNotification model) {
        Map<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("token", mUserInfo.getStaff_no());
        paramsMap.put("staff_no", mUserInfo.getStaff_no());
        paramsMap.put("notice_no", model.getNotice_no());

        HttpManager.get().readExamNotification(paramsMap, new ApiCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult model) {
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
            }
        });
    }


    /**
     * When isRefresh is true, the response replaces the adapter's rows; when false, the rows are
     * appended. Either way the footer state depends on the response size.
     */
    private void getData(final boolean isRefresh) {
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("token", mUserInfo.getStaff_no());
        paramsMap.put("staff_no", mUserInfo.getStaff_no());
        paramsMap.put("page_num", String.valueOf(currentPage));
        paramsMap.put("page_size", String.valueOf(pageSize));

        showProgressDialog();
        HttpManager.get().getExamNotifications(paramsMap, new ApiCallback<BaseResult<List<ExamNotification>>>() {
            @Override
            public void onSuccess(BaseResult<List<ExamNotification>> model) {
                removeProgressDialog();

                List<ExamNotification> data = model.getData();
                if (isRefresh) {
                    theoryExamListAdapter.setNewData(data);
                    if (data == null || data.size() < pageSize) {
                        theoryExamListAdapter.loadMoreEnd();
                    }
                } else {
                    theoryExamListAdapter.addData(data);
                    // With pageSize 10, a response of 10 or more items marks this load complete
                    // so another can be requested, while fewer than 10 ends load-more.
                    if (data.size() >= pageSize) {
                        theoryExamListAdapter.loadMoreComplete();
                    } else {
                        theoryExamListAdapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                removeProgressDialog();
                // A failed refresh ends load-more, while a failed load-more shows the fail footer
                // and steps currentPage back so a retry asks for the same page.
                if (isRefresh) {
                    theoryExamListAdapter.loadMoreEnd();
                } else {
                    currentPage -= 1;
                    theoryExamListAdapter.loadMoreFail();
                }
            }
        });

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Closes the screen after the base class has handled the back control.
        finish();
    }

}
