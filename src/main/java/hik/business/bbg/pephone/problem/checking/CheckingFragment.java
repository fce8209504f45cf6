/*
 * Shows a paged, pull-to-refresh list of problems waiting for review and opens the review screen
 * for a tapped item. Every load goes through the presenter's getProblemList with source type 2,
 * and the result comes back through onGetProblemSuccess or onGetProblemFail. The field mPage is
 * shared by the request side and the response side. It is set or advanced before each request, and
 * the callbacks read it to choose between replacing and appending rows, or to roll it back on
 * failure. When the review screen returns RESULT_OK, the list restarts at page 1.
 */
package hik.business.bbg.pephone.problem.checking;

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
import hik.business.bbg.pephone.problem.checking.detail.CheckingDetailActivity;

import java.util.List;

/**
 * Description : 待复核
 */
public class CheckingFragment extends MVPBaseFragment<CheckingContract.View, CheckingPresenter> implements CheckingContract.View {

    /**
     * Request code for the review screen; onActivityResult reloads the list only for this code.
     */
    public static final int REQ_DETAIL = 101;
    private ImageView ivEmpty;
    private TextView tvEmpty;
    private SwipeRecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CheckingAdapter mAdapter;
    /**
     * 1-based page last requested; the callbacks compare it with 1 to choose between replacing and
     * appending rows.
     */
    private int mPage = 1;
    private int mPageSize = 20;

    /**
     * Passes only the tapped problem's UUID and waits for a result, so a completed review can
     * trigger a reload.
     */
    private OnItemClickListener swipeItemClickListener = (view, position) -> {
        Problem problem = mAdapter.getItem(position);
        Intent intent = new Intent(mActivity ,CheckingDetailActivity.class);
        intent.putExtra(CheckingDetailActivity.KEY_PROBLEM_UUID, problem.getProblemUuid());
        goForResult(intent,REQ_DETAIL);
    };

    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        // Resetting to 1 makes onGetProblemSuccess replace the list instead of appending to it.
        mPage = 1;
        mPresenter.getProblemList(mPage, mPageSize, 2);
    };

    /**
     * Advances mPage before the request; if that request fails, onGetProblemFail steps it back so
     * the next scroll retries the same page. Example: after page 2 has loaded, scrolling requests
     * page 3, and a failure restores mPage to 2.
     */
    private SwipeRecyclerView.LoadMoreListener loadMoreListener = () -> mPresenter.getProblemList(++mPage, mPageSize, 2);


    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_reforming_checking_fragment;
    }

    @Override
    protected void initView(View mContentView) {
        ivEmpty = (ImageView) mContentView.findViewById(R.id.ivEmpty);
        ivEmpty.setVisibility(View.GONE);
        tvEmpty = (TextView) mContentView.findViewById(R.id.tvEmpty);
        swipeRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        recyclerView = (SwipeRecyclerView) mContentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadMoreView(new SwipeMenuRecyclerLoadMoreView(getActivity()));
        recyclerView.setLoadMoreListener(loadMoreListener);
        recyclerView.setOnItemClickListener(swipeItemClickListener);
        mAdapter = new CheckingAdapter(getActivity());
        recyclerView.setAdapter(mAdapter);
        // Shows the refresh spinner for the first load; both result callbacks turn it off.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getProblemList(mPage, mPageSize, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // A cancelled or failed return leaves the list untouched.
        if(resultCode!= Activity.RESULT_OK )return;
        switch (requestCode){
            case REQ_DETAIL:
                swipeRefreshLayout.setRefreshing(true);
                mPage = 1;
                mPresenter.getProblemList(mPage, mPageSize, 2);
                break;
        }
    }

    @Override
    public void onGetProblemSuccess(List<Problem> problems, boolean hasMore) {
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 means a fresh load or refresh, so old rows are cleared, and the empty-state image
        // and text show only when the server returned nothing.
        if (mPage == 1) {
            tvEmpty.setVisibility(problems.isEmpty() ? View.VISIBLE : View.GONE);
            ivEmpty.setVisibility(problems.isEmpty() ? View.VISIBLE : View.GONE);
            mAdapter.clear();
            mAdapter.addAll(problems);
            // The first argument tells the load-more footer whether the data set is empty; hasMore
            // decides whether further scrolling triggers loadMoreListener.
            recyclerView.loadMoreFinish(problems.isEmpty(), hasMore);
            mAdapter.notifyDataSetChanged();
        } else {
            // A later page always follows rows already shown, so the empty state is hidden even
            // when this page has no items.
            ivEmpty.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.GONE);
            mAdapter.addAll(problems);
            recyclerView.loadMoreFinish(false, hasMore);
            mAdapter.notifyItemRangeInserted(mAdapter.getItemCount() - problems.size(), problems.size());
        }
    }

    @Override
    public void onGetProblemFail(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // A failed later page undoes the increment from loadMoreListener and keeps the existing
        // rows; a failed first page empties the list.
        if (mPage > 1) {
            mPage--;
            recyclerView.loadMoreFinish(false, true);
        } else {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
        toastError(msg);
    }

    /**
     * Binds Problem rows into ReformingVH holders from the adapter's stored items.
     */
    static class CheckingAdapter extends BaseRecyclerViewAdapter<Problem, ReformingVH> {

        /**
         * Top margin of 15dp, converted to pixels once when the class loads and applied to the
         * first row only.
         */
        private static final int DP_20_TO_PX = SizeUtils.dp2px(15);

        CheckingAdapter(Context context) {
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
            // Holders are recycled, so the else branch must reset the margin; otherwise a holder
            // that once showed row 0 would keep the gap at another position.
            if(position == 0){
                ((RecyclerView.LayoutParams)holder.root.getLayoutParams()).setMargins(0,DP_20_TO_PX,0,0);
            }else{
                ((RecyclerView.LayoutParams)holder.root.getLayoutParams()).setMargins(0,0,0,0);
            }

        }
    }

    /**
     * Holds the row views, looked up once per inflated item, so binding avoids repeated
     * findViewById calls.
     */
    static class ReformingVH extends RecyclerView.ViewHolder {

        View root;
        TextView tvItemName , tvCheckerName , tvReformerName , tvTime , tvScore ;

        ReformingVH(View itemView) {
            super(itemView);
            tvItemName = (TextView) itemView.findViewById(R.id.tvItemName);
            tvCheckerName = (TextView) itemView.findViewById(R.id.tvCheckerName);
            tvReformerName = (TextView) itemView.findViewById(R.id.tvReformerName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvScore = (TextView) itemView.findViewById(R.id.tvScore);
            root = (View) itemView.findViewById(R.id.root);
        }
    }

}
