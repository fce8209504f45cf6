/*
 * Shows a paged list of problems in status 1, with pull-to-refresh, scroll-to-load-more and a tap
 * that opens the detail screen. Requests go through ReformingPresenter.getProblemList, and results
 * come back through onGetProblemSuccess or onGetProblemFail. mPage is the shared state: each
 * trigger sets it before it sends a request, and the callbacks read it to decide whether to
 * replace or append rows, and to roll it back on failure. A detail screen that finishes with
 * RESULT_OK causes a reload from page 1.
 */
package hik.business.bbg.pephone.problem.reforming;

import android.app.Activity;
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
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.widget.loading.SwipeMenuRecyclerLoadMoreView;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.problem.reforming.detail.ReformingDetailActivity;

import java.util.List;

public class ReformingFragment extends MVPBaseFragment<ReformingContract.View, ReformingPresenter> implements ReformingContract.View {
    private ImageView ivEmpty;
    private TextView tvEmpty;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRecyclerView recyclerView;
    /**
     * Request code for the detail screen. onActivityResult checks it to decide whether to reload.
     */
    public static final int REQ_DETAIL = 101;

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_reforming_checking_fragment;
    }

    /**
     * mPage is 1-based and is also read by the result callbacks. mPageSize of 20 is sent with
     * every request, and the presenter uses it to decide hasMore.
     */
    private int mPage = 1, mPageSize = 20;

    /**
     * mLoadingMore is true while a load-more request is pending. A refresh asked for in that time
     * is queued in mRefreshQueued and sent once the load-more result has come back.
     */
    private boolean mLoadingMore, mRefreshQueued;

    private boolean queueRefreshIfLoadingMore() {
        if (mLoadingMore) mRefreshQueued = true;
        return mLoadingMore;
    }

    private boolean restartQueuedRefresh() {
        mLoadingMore = false;
        if (!mRefreshQueued) return false;
        mRefreshQueued = false;
        mPage = 1;
        mPresenter.getProblemList(mPage, mPageSize, 1);
        return true;
    }

    @Override
    protected void initView(View rootView) {
        ivEmpty = rootView.findViewById(R.id.ivEmpty);
        // The empty image stays hidden until the first page result decides whether the list is
        // empty.
        ivEmpty.setVisibility(View.GONE);
        tvEmpty = rootView.findViewById(R.id.tvEmpty);

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadMoreView(new SwipeMenuRecyclerLoadMoreView(getActivity()));
        recyclerView.setLoadMoreListener(loadMoreListener);
        recyclerView.setOnItemClickListener(swipeItemClickListener);
        // The adapter is attached before the first request, so the success callback always has a
        // target to fill.
        mAdapter = new ReformingAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        // load the first page
        swipeRefreshLayout.setRefreshing(true);
        // Setting the refreshing state from code does not fire the OnRefreshListener, so the first
        // page is requested directly, with status 1.
        mPresenter.getProblemList(mPage, mPageSize, 1);

    }

    private ReformingAdapter mAdapter;

    private OnItemClickListener swipeItemClickListener = (view, position) -> {
        // The position comes from the SwipeRecyclerView click callback and is used to look up the
        // row in the adapter.
        Problem reforming = mAdapter.getItem(position);
        Intent intent = new Intent(mActivity, ReformingDetailActivity.class);
        intent.putExtra("KEY_PROBLEM_UUID", reforming.getProblemUuid());
        // The detail screen is opened with REQ_DETAIL, so its result comes back to
        // onActivityResult.
        goForResult(intent, REQ_DETAIL);
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the detail screen, leaves the
        // list as it is.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQ_DETAIL) {
            swipeRefreshLayout.setRefreshing(true);
            if (queueRefreshIfLoadingMore()) return;
            // mPage is reset before the request, so the success callback treats the result as a
            // first page and replaces the rows.
            mPage = 1;
            mPresenter.getProblemList(mPage, mPageSize, 1);
        }
    }


    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        // A pull-to-refresh restarts at page 1, so the old rows are replaced and not appended to.
        if (queueRefreshIfLoadingMore()) return;
        mPage = 1;
        mPresenter.getProblemList(mPage, mPageSize, 1);
    };

    /**
     * The page number is incremented before the request. For example, mPage 2 requests page 3, and
     * if that fails onGetProblemFail sets it back to 2.
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = () -> {
        mLoadingMore = true;
        mPresenter.getProblemList(++mPage, mPageSize, 1);
    };


    @Override
    public void onGetProblemSuccess(List<Problem> reformingCheckingLists, boolean hasMore) {
        if (restartQueuedRefresh()) return;
        swipeRefreshLayout.setRefreshing(false);
        // Only page 1 toggles the empty indicators and clears old rows. Later pages are appended
        // and the indicators are hidden.
        if (mPage == 1) {//第一页,清除旧数据
            tvEmpty.setVisibility(reformingCheckingLists.isEmpty() ? View.VISIBLE : View.GONE);
            ivEmpty.setVisibility(reformingCheckingLists.isEmpty() ? View.VISIBLE : View.GONE);
            mAdapter.clear();
            mAdapter.addAll(reformingCheckingLists);
            // An empty first page is reported to loadMoreFinish as empty data, together with the
            // presenter's hasMore flag.
            recyclerView.loadMoreFinish(reformingCheckingLists.isEmpty(), hasMore);
        } else {
            ivEmpty.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            mAdapter.addAll(reformingCheckingLists);
            recyclerView.loadMoreFinish(false, hasMore);
        }
        // The whole list is redrawn after both replacing and appending.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetProblemFail(String msg) {
        if (restartQueuedRefresh()) return;
        swipeRefreshLayout.setRefreshing(false);
        // On a failed load-more the page counter goes back one step, so the next scroll asks for
        // the same page again. For example, a failure while loading page 3 returns mPage to 2.
        if (mPage > 1) {
            mPage--;
            recyclerView.loadMoreFinish(false, true);
        } else {  //clean cache
            // A failed first-page load clears the rows that are shown, so no stale list stays
            // after a failed refresh.
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
        toastError(msg);
    }

    static class ReformingAdapter extends BaseRecyclerViewAdapter<Problem, ReformingVH> {
        /**
         * The value is computed once at class load from 15 dp to pixels, and is used as the first
         * row's top margin.
         */
        private static final int DP_20_TO_PX = SizeUtils.dp2px(15);

        ReformingAdapter(Context context) {
            super(context);
        }

        @Override
        public ReformingVH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bbg_pephone_problem_item, parent, false);
            return new ReformingVH(view);
        }

        @Override
        public void onBindViewHolder(ReformingVH holder, int position) {
            Problem problem = getItem(position);
            holder.tvItemName.setText(problem.getEvaluateItem());
            holder.tvCheckerName.setText(mContext.getString(R.string.bbg_pephone_problem_checker, problem.getAuditorName()));
            holder.tvReformerName.setText(mContext.getString(R.string.bbg_pephone_problem_reformer, problem.getReformerName()));
            holder.tvTime.setText(mContext.getString(R.string.bbg_pephone_problem_time, problem.getEvaluateTime()));
            holder.tvScore.setText(mContext.getString(R.string.bbg_pephone_problem_score, problem.getScore()));
            // Holders are recycled, so every bind sets the margin. Without the else branch, a
            // holder first bound at position 0 would keep its top margin at other positions.
            if (position == 0) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.root.getLayoutParams();
                params.setMargins(0, DP_20_TO_PX, 0, 0);
            } else {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.root.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
            }
        }
    }

    static class ReformingVH extends RecyclerView.ViewHolder {
        TextView tvItemName, tvCheckerName, tvReformerName, tvTime, tvScore;
        View root;

        public ReformingVH(View itemView) {
            super(itemView);
            tvItemName = itemView.findViewById(R.id.tvItemName);
            tvCheckerName = itemView.findViewById(R.id.tvCheckerName);
            tvReformerName = itemView.findViewById(R.id.tvReformerName);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvScore = itemView.findViewById(R.id.tvScore);
            root = itemView.findViewById(R.id.root);
        }
    }
}
