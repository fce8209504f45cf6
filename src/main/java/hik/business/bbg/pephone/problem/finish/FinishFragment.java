/*
 * Shows a paged list of problems, queried with tag 3 and filtered by a date range. initView sets
 * up the list and requests page 1 for today. Pull-to-refresh, load-more and confirming a range in
 * TimeRangeDialog all set or advance mPage and call the presenter again with the current range.
 * The presenter answers through onGetProblemSuccess or onGetProblemFail. Both read mPage to decide
 * whether to replace or append rows, or to roll back a failed page. Tapping a row opens
 * FinishDetailActivity with that problem's uuid.
 */
package hik.business.bbg.pephone.problem.finish;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.Problem;
import hik.business.bbg.pephone.commonlib.dialog.TimeRangeDialog;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.widget.loading.SwipeMenuRecyclerLoadMoreView;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.problem.finish.detail.FinishDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FinishFragment extends MVPBaseFragment<FinishContract.View, FinishPresenter> implements FinishContract.View {
    /**
     * Produces the yyyy-MM-dd strings that are both shown in tvTime and sent to the presenter as
     * the range ends.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private TextView tvTime, tvEmpty;
    private ImageView ivEmpty;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FinishAdapter mAdapter;
    private SwipeRecyclerView recyclerView;
    private TimeRangeDialog timeRangePickDialog;
    /**
     * A 1-based page index shared by every request path. The result callbacks read it to tell the
     * first page from later pages, so it must be set before each request is made.
     */
    private int mPage = 1;
    /**
     * Also the threshold the presenter uses for hasMore. A returned page with at least this many
     * rows counts as possibly having more.
     */
    private int mPageSize = 20;
    /**
     * Keep the selected range as Calendars so the dialog can be preset with it. The formatted
     * strings below are what actually go into requests.
     */
    private Calendar cStart, cEnd;
    private String mStartTime, mEndTime;

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_reforming_finish_fragment;
    }

    @Override
    protected void initView(View view) {
        ivEmpty = view.findViewById(R.id.ivEmpty);
        // Stays hidden until a first-page response reports an empty list.
        ivEmpty.setVisibility(View.GONE);
        tvEmpty = view.findViewById(R.id.tvEmpty);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadMoreView(new SwipeMenuRecyclerLoadMoreView(getActivity()));
        recyclerView.setLoadMoreListener(loadMoreListener);
        recyclerView.setOnItemClickListener(swipeItemClickListener);
        mAdapter = new FinishAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);

        cStart = Calendar.getInstance();
        cEnd = Calendar.getInstance();
        // Start and end both default to today's formatted date, so the first query covers a single
        // day.
        mStartTime = mFormat.format(cStart.getTime());
        mEndTime = mStartTime;
        tvTime = view.findViewById(R.id.tvTime);
        tvTime.setText(getString(R.string.bbg_pephone_problem_query_time_format, mStartTime, mEndTime));
        tvTime.setOnClickListener(onClickListener);
        // Calling setRefreshing(true) only shows the spinner and does not invoke
        // onRefreshListener. That is why the initial load is requested explicitly on the next
        // line.
        swipeRefreshLayout.setRefreshing(true);
        // The final argument 3 is passed through to the API as its tag. Every request in this
        // fragment uses the same value.
        mPresenter.getProblemList(mStartTime, mEndTime, mPage, mPageSize, 3);
    }

    @Override
    public void onGetProblemSuccess(List<Problem> problemList, boolean hasMore) {
        // Runs for both first and later pages, so the refresh spinner and the load-more footer are
        // always settled.
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 replaces the whole list, and the empty placeholders show only when it has no
        // rows. Later pages append and always hide the placeholders.
        if (mPage == 1) {
            tvEmpty.setVisibility(problemList.isEmpty() ? View.VISIBLE : View.GONE);
            ivEmpty.setVisibility(problemList.isEmpty() ? View.VISIBLE : View.GONE);

            mAdapter.clear();
            mAdapter.addAll(problemList);
            // The first argument tells the load-more view whether the result was empty. The second
            // tells it whether to allow another load.
            recyclerView.loadMoreFinish(problemList.isEmpty(), hasMore);
        } else {
            ivEmpty.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            mAdapter.addAll(problemList);
            recyclerView.loadMoreFinish(false, hasMore);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetProblemFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // A failed later page undoes the mPage++ from onLoadMore, so the next load-more retries
        // the same page. A failed first page clears the list instead.
        if (mPage > 1) {
            mPage--;
            recyclerView.loadMoreFinish(false, true);
        } else {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
        toastError(msg);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tvTime) {
                // The dialog is built once and reused. The preset from setData and the OK listener
                // are applied only when it is first built.
                if (timeRangePickDialog == null) {
                    timeRangePickDialog = new TimeRangeDialog(mActivity);
                    timeRangePickDialog.show();
                    // Calendar months are 0-based while the dialog uses 1-based months. That is
                    // why +1 is added here and 1 is subtracted in onOkClick; for example,
                    // Calendar.MONTH 0 is passed as 1.
                    timeRangePickDialog.setData(cStart.get(Calendar.YEAR),
                            cStart.get(Calendar.MONTH) + 1, cStart.get(Calendar.DAY_OF_MONTH),
                            cEnd.get(Calendar.YEAR), cEnd.get(Calendar.MONTH) + 1, cEnd.get(Calendar.DAY_OF_MONTH));
                    timeRangePickDialog.setOnOkClickListener(new TimeRangeDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
                            // Only year, month and day are changed. The Calendars keep their time
                            // of day, which the yyyy-MM-dd format ignores anyway.
                            cStart.set(startYear, startMonth - 1, startDay);
                            cEnd.set(endYear, endMonth - 1, endDay);
                            mStartTime = mFormat.format(cStart.getTime());
                            mEndTime = mFormat.format(cEnd.getTime());
                            tvTime.setText(getString(R.string.bbg_pephone_problem_query_time_format, mStartTime, mEndTime));
                            timeRangePickDialog.dismiss();
                            swipeRefreshLayout.setRefreshing(true);
                            // A new range restarts at page 1, so onGetProblemSuccess replaces the
                            // list instead of appending to it.
                            mPage = 1;
                            mPresenter.getProblemList(mStartTime, mEndTime, mPage, mPageSize, 3);
                        }
                    });
                }
                timeRangePickDialog.show();
            }
        }
    };

    static class FinishVH extends RecyclerView.ViewHolder {
        TextView tvItemName, tvCheckerName, tvReformerName, tvTime, tvScore;
        View root;

        public FinishVH(View itemView) {
            super(itemView);

            tvItemName = itemView.findViewById(R.id.tvItemName);
            tvCheckerName = itemView.findViewById(R.id.tvCheckerName);
            tvReformerName = itemView.findViewById(R.id.tvReformerName);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvScore = itemView.findViewById(R.id.tvScore);

            root = itemView.findViewById(R.id.root);
        }
    }

    static class FinishAdapter extends BaseRecyclerViewAdapter<Problem, FinishVH> {
        /**
         * 15 dp converted to pixels once, when the class loads. It is used only as the top margin
         * of the row at position 0.
         */
        private static final int DP_20_TO_PX = SizeUtils.dp2px(15);

        FinishAdapter(Context context) {
            super(context);
        }

        @Override
        public FinishVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.bbg_pephone_problem_item, parent, false);
            return new FinishVH(itemView);
        }

        @Override
        public void onBindViewHolder(FinishVH holder, int position) {
            Problem item = getItem(position);
            holder.tvItemName.setText(item.getEvaluateItem());
            holder.tvCheckerName.setText(mContext.getString(R.string.bbg_pephone_problem_checker, item.getAuditorName()));
            // The reformer line is hidden when getIsReform() returns 0 and shown for any other
            // value. Its text is still set either way.
            holder.tvReformerName.setVisibility(item.getIsReform() == 0 ? View.GONE : View.VISIBLE);
            holder.tvReformerName.setText(mContext.getString(R.string.bbg_pephone_problem_reformer, item.getReformerName()));
            holder.tvTime.setText(mContext.getString(R.string.bbg_pephone_problem_time, item.getEvaluateTime()));
            holder.tvScore.setText(mContext.getString(R.string.bbg_pephone_problem_score, item.getScore()));

            // Both branches set margins because holders are recycled. Without the else branch, a
            // holder first bound at position 0 would keep its top margin at other positions.
            if (position == 0) {
                ((RecyclerView.LayoutParams) holder.root.getLayoutParams()).setMargins(0, DP_20_TO_PX, 0, 0);
            } else {
                ((RecyclerView.LayoutParams) holder.root.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        }
    }

    private OnItemClickListener swipeItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View swipeView, int position) {
            // The position indexes the adapter's rows directly, as bound in onBindViewHolder.
            Problem item = mAdapter.getItem(position);
            Intent intent = new Intent(mActivity, FinishDetailActivity.class);
            intent.putExtra(FinishDetailActivity.KEY_PROBLEM_UUID, item.getProblemUuid());
            goTo(intent);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads page 1 for the current range, leaving the range unchanged.
            mPage = 1;
            mPresenter.getProblemList(mStartTime, mEndTime, mPage, mPageSize, 3);
        }
    };

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Incremented before the request is made. onGetProblemFail decrements it again if the
            // request fails.
            mPage++;
            mPresenter.getProblemList(mStartTime, mEndTime, mPage, mPageSize, 3);
        }
    };

}
