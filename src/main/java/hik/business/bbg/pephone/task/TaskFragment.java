/*
 * Lists patrol tasks for a chosen date range, with pull-to-refresh and paging, and opens a task's
 * sub-task list when a row is tapped. initView sets up the toolbar, the list and the date label,
 * defaults the range to today and requests the first page. The presenter answers through
 * onGetTaskListSuccess or onGetTaskListFail. mPage is the shared page cursor: refresh and date
 * changes reset it to 1, load-more pre-increments it, and a failed load-more steps it back. A
 * first page replaces the adapter contents and decides whether load-more stays on; later pages are
 * appended.
 */
package hik.business.bbg.pephone.task;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.TaskListBean;
import hik.business.bbg.pephone.commonlib.dialog.TimeRangeDialog;
import hik.business.bbg.pephone.commonlib.utils.DateUtils;
import hik.business.bbg.pephone.commonlib.widget.loading.SwipeMenuRecyclerLoadMoreView;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.task.subtask.SubTaskListActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TaskFragment extends MVPBaseFragment<TaskContract.View, TaskPresenter> implements TaskContract.View {
    /**
     * This page size goes with every request, and the presenter also uses it to compute the page
     * count.
     */
    public static final int PER_PAGE_NUMBER = 20;
    /**
     * Dates are kept as yyyy-MM-dd only; the presenter appends the time of day to each end.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    private String mStartTime, mEndTime;
    private TextView tvTime;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRecyclerView swipeMenuRecyclerView;
    private SwipeMenuRecyclerLoadMoreView loadMoreView;
    private TaskListAdapter mAdapter;
    private TimeRangeDialog timeRangePickDialog;
    private int mPage = 1;
    /**
     * mStatus and mTaskName are never reassigned in this class, so every request sends status 0
     * and an empty name.
     */
    private int mStatus = 0;
    private String mTaskName = "";
    /**
     * calStart and calEnd hold the chosen range. They seed the dialog, and its OK callback writes
     * back into them.
     */
    private Calendar calStart;
    private Calendar calEnd;
    private TextView tvEmpty;
    private ImageView ivEmpty;

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_task_fragment;
    }

    @Override
    protected void initView(View view) {
        setTransparentStatusbar(view.findViewById(R.id.toolBar),
                getColor(PatrolConstants.COLOR_TITLE_BAR));
        view.findViewById(R.id.ivLeft).setOnClickListener(v -> {
            getActivity().finish();
        });
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.pephone_imagetask);
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        ivEmpty = view.findViewById(R.id.ivEmpty);
        ivEmpty.setVisibility(View.GONE);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPage = 1;
            // Pull-to-refresh passes the literals 0 and "" where other calls pass mStatus and
            // mTaskName. Since those fields keep their initial values, the request is the same.
            mPresenter.getTaskList(mPage, PER_PAGE_NUMBER, mStartTime, mEndTime, 0, "");
        });
        swipeMenuRecyclerView = view.findViewById(R.id.swipeMenuRecyclerView);
        loadMoreView = new SwipeMenuRecyclerLoadMoreView(getActivity());
        swipeMenuRecyclerView.setLoadMoreView(loadMoreView);
        swipeMenuRecyclerView.addFooterView(loadMoreView);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        swipeMenuRecyclerView.setOnItemClickListener((itemView, position) -> {
            TaskListBean bean = mAdapter.getItem(position);
            Intent intent = new Intent(mActivity, SubTaskListActivity.class);
            intent.putExtra("key_title", bean.getName());
            // The creation time is formatted with the server pattern from TaskListAdapter.
            // Sub-tasks travel as a parcelable list, so TaskListBean.SubTaskListBean has to remain
            // Parcelable for this extra to compile.
            intent.putExtra("key_sub_title", DateUtils.formatTime(bean.getCreateTime(), TaskListAdapter.SERVER_DATE_FORMAT));
            intent.putParcelableArrayListExtra("key_sub_list", bean.getSubTaskList());
            startActivity(intent);
        });

        // ++mPage advances the cursor before the call, so onGetTaskListSuccess sees mPage greater
        // than 1 and appends. onGetTaskListFail undoes the increment.
        swipeMenuRecyclerView.setLoadMoreListener(() -> mPresenter.getTaskList(++mPage, PER_PAGE_NUMBER, mStartTime, mEndTime, mStatus, mTaskName));
        mAdapter = new TaskListAdapter(getActivity());
        swipeMenuRecyclerView.setAdapter(mAdapter);
        calStart = Calendar.getInstance();
        calEnd = Calendar.getInstance();
        // Both ends start at the current day, so the first request covers that single day from
        // 00:00:00 to 23:59:59.
        mStartTime = dateFormat.format(calStart.getTime());
        mEndTime = dateFormat.format(calEnd.getTime());
        tvTime = view.findViewById(R.id.tvTime);
        tvTime.setText(getString(R.string.bbg_pephone_time_start_end, mStartTime, mEndTime));
        tvTime.setOnClickListener(onClickListener);
        // The spinner is switched on by hand because this first load does not come from a swipe.
        // Both result callbacks switch it off.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getTaskList(mPage, PER_PAGE_NUMBER, mStartTime, mEndTime, mStatus, mTaskName);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tvTime) {
                // The dialog is created and wired only once. setData seeds it only on that first
                // creation, and later opens show whatever state the dialog itself kept.
                if (timeRangePickDialog == null) {
                    timeRangePickDialog = new TimeRangeDialog(mActivity);
                    timeRangePickDialog.show();
                    timeRangePickDialog.setData(calStart.get(Calendar.YEAR), calStart.get(Calendar.MONTH) + 1, calStart.get(Calendar.DAY_OF_MONTH),
                            calEnd.get(Calendar.YEAR), calEnd.get(Calendar.MONTH) + 1, calEnd.get(Calendar.DAY_OF_MONTH));
                    timeRangePickDialog.setOnOkClickListener((startYear, startMonth, startDayOfMonth, endYear, endMonth, endDayOfMonth) -> {
                        // The dialog uses 1-based months while Calendar uses 0-based months, hence
                        // the -1 here and the +1 when seeding. For example, picking month 3 stores
                        // Calendar.MARCH, which is 2.
                        calStart.set(startYear, startMonth - 1, startDayOfMonth);
                        calEnd.set(endYear, endMonth - 1, endDayOfMonth);
                        mStartTime = dateFormat.format(calStart.getTime());
                        mEndTime = dateFormat.format(calEnd.getTime());
                        tvTime.setText(getString(R.string.bbg_pephone_time_start_end, mStartTime, mEndTime));
                        timeRangePickDialog.dismiss();
                        swipeRefreshLayout.setRefreshing(true);
                        // A new range always restarts at page 1, so its result replaces the list
                        // instead of being appended.
                        mPage = 1;
                        mPresenter.getTaskList(mPage, PER_PAGE_NUMBER, mStartTime, mEndTime, mStatus, mTaskName);
                    });
                }
                timeRangePickDialog.show();
            }
        }
    };

    @Override
    public void onGetTaskListSuccess(List<TaskListBean> list, boolean hasMore) {
        swipeRefreshLayout.setRefreshing(false);
        // The presenter sends a null list when there is no result set or no tasks. On page 1 this
        // clears the list and shows the empty image and text; on a later page the current list is
        // left as it is.
        if (list == null) {
            if (mPage == 1) {
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                tvEmpty.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.VISIBLE);
            } else {
                swipeMenuRecyclerView.loadMoreFinish(false, hasMore);
            }

            return;
        }

        if (mPage == 1) {
            mAdapter.reset(list);
            tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            ivEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);

            // Removing the load-more view hides the footer when no next page exists. A fresh first
            // page that has more restores it.
            if (!hasMore) {
                swipeMenuRecyclerView.setLoadMoreView(null);
            } else {
                swipeMenuRecyclerView.setLoadMoreView(loadMoreView);
            }

            // The dataEmpty argument is list.isEmpty(), so an empty first page is reported to the
            // recycler view as empty data.
            swipeMenuRecyclerView.loadMoreFinish(list.isEmpty(), hasMore);
        } else {
            ivEmpty.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            mAdapter.addAll(list);
            swipeMenuRecyclerView.loadMoreFinish(false, hasMore);
            // The start index is computed after addAll. For example, 20 existing items plus 20 new
            // ones give getItemCount 40 and a start of 40 - 20 - 1 = 19.
            mAdapter.notifyItemRangeChanged(mAdapter.getItemCount() - list.size() - 1, list.size());//防止添加数据时重新闪动新加载的item
        }
    }

    @Override
    public void onGetTaskListFail(String message) {
        swipeRefreshLayout.setRefreshing(false);
        // A failed later page rolls mPage back so the next load-more asks for the same page again.
        // A failed first page is finished as empty data with nothing more to load.
        if (mPage > 1) {
            mPage--;
            swipeMenuRecyclerView.loadMoreFinish(false, true);
        } else {
            swipeMenuRecyclerView.loadMoreFinish(true, false);
        }
        toastShort(message);
    }
}
