/*
 * Screen that lists audit results by date, with pull-to-refresh and automatic load-more. A refresh
 * resets pageNo to 1 and asks the presenter for a page. The presenter answers through
 * showAuditList or showAuditListError, which replace the data, merge it into the last date group,
 * or roll the page number back. The filter popup stores the chosen state and refreshes again, and
 * a RESULT_OK return from the detail screen also refreshes. pageNo and state are shared by all
 * requests, and showAuditList chooses between replacing and merging by the current pageNo.
 */
package hik.business.bbg.pephone.video.audit.list;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.Res.ResAuditResult;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.video.audit.detai.AuditDetailActivity;
import hik.business.bbg.pephone.video.audit.list.modal.AuditConditionPopupWindow;
import hik.business.bbg.pephone.widget.EmptySwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AuditListFragment extends MVPBaseFragment<AuditListContract.View, AuditListPresenter>
        implements AuditListContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        SwipeRecyclerView.LoadMoreListener {

    private static final int AUDIT_REQUEST_CODE = 291;

    private ImageView btnBack;
    private TextView btnSelect;

    private SwipeRefreshLayout refreshLayout;

    private EmptySwipeRecyclerView mListView;
    private View emptyView;
    private View anchorView;

    private AuditListAdapter mAdapter;
    /**
     * Page number of the most recent request. It starts at 1, rises on load-more and drops back
     * after a failed page.
     */
    private int pageNo = 1;
    private int pageSize = 14;
    /**
     * True while a request is outstanding. A refresh asked for meanwhile is queued and started
     * when the outstanding request answers, and that answer is then discarded.
     */
    private boolean loading;
    private boolean refreshQueued;
    /**
     * Filter state sent with every request. It is null until a condition is chosen in the popup.
     */
    private Integer state;

    public static AuditListFragment newInstance() {
        return new AuditListFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_audit_list_fragment;
    }

    @Override
    protected void initView(android.view.View view) {
        setTransparentStatusbar(view.findViewById(R.id.rlTitle), getColor(PatrolConstants.COLOR_TITLE_BAR));

        anchorView = view.findViewById(R.id.anchor_view);
        btnBack = (ImageView) view.findViewById(R.id.ivLeft);
        btnSelect = (TextView) view.findViewById(R.id.btn_select);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mListView = (EmptySwipeRecyclerView) view.findViewById(R.id.list_view);
        emptyView = view.findViewById(R.id.emptyContainer);

        btnBack.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);

        initList();

        autoRefresh();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setAutoMeasureEnabled(true);
        mListView.setLayoutManager(layoutManager);
        mListView.useDefaultLoadMore();
        mListView.setAutoLoadMore(true);
        mListView.setLoadMoreListener(this);

        mListView.setEmptyView(emptyView, 1);
        mAdapter = new AuditListAdapter(mActivity);
        mAdapter.setNotifyOnChange(true);
        // Status 1 cannot be opened. Every other status opens the detail screen with a request
        // code, so that its result can trigger a refresh.
        mAdapter.setItemClickListener((position,  data) -> {
            //状态：1-稽查中
            if (data.getProblemStatus() == 1) {
                toastShort("工单状态不支持稽查");
            } else {
                AuditDetailActivity.startActivity(AuditListFragment.this, data.getProblemUuid(), data.getSourceType(), AUDIT_REQUEST_CODE);
            }
        });
        mListView.setAdapter(mAdapter);
    }

    private void showConditionList() {
        AuditConditionPopupWindow popupWindow = new AuditConditionPopupWindow(mActivity, null,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOnItemClickListener(data -> {
            state = data.getState();
            btnSelect.setText(data.getName());

            autoRefresh();
        });
        popupWindow.showAsDropDown(anchorView);
    }

    /**
     * Scrolls to the top and shows the spinner at once, then fetches the first page after a 500 ms
     * delay.
     */
    private void autoRefresh() {
        mListView.scrollToPosition(0);

        refreshLayout.setRefreshing(true);
        refreshLayout.postDelayed(this::onRefresh, 500);
    }

    private void refreshFinish() {
        refreshLayout.post(() -> refreshLayout.setRefreshing(false));
    }

    @Override
    public void onClick(android.view.View view) {
        if (view == btnBack) {
            getActivity().finish();
        } else if (view == btnSelect) {
            showConditionList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AUDIT_REQUEST_CODE) {
                autoRefresh();
            }
        }
    }

    @Override
    public void showAuditList(List<ResAuditResult.AuditTimeList> result, boolean hasMore) {
        loading = false;
        if (refreshQueued) {
            refreshQueued = false;
            onRefresh();
            return;
        }
        // The first page replaces all groups, and an empty result tells the list there is nothing
        // to load.
        if (pageNo == 1) {
            mAdapter.setData(result);

            refreshFinish();
            mListView.setStartCheck(true);
            mListView.loadMoreFinish(result.isEmpty(), hasMore);
        } else {
            // 与当前最后一组日期相同的数据并入该组，其余作为新分组追加
            String time = mAdapter.lastTime();
            ItemListAdapter adapter = mAdapter.getLastAdapter();
            // temp starts as a copy so that matched groups can be removed from it while result
            // itself is iterated. For example, if the last group is dated D and the page holds D
            // and E, D's problems go into the last grid and only E is appended as a new group.
            List<ResAuditResult.AuditTimeList> temp = new ArrayList<>(result);
            if (adapter != null) {
                for (ResAuditResult.AuditTimeList it : result) {
                    if (StringUtils.equals(time, it.getCapDate())) {
                        adapter.add(it.getProblemList());
                        temp.remove(it);
                    }
                }
                // The last grid is laid out again because its content grew without a new outer
                // bind.
                mAdapter.getLastRecyclerView().requestLayout();
            }
            mAdapter.add(temp);

            mListView.loadMoreFinish(false, hasMore);
        }
    }

    @Override
    public void showAuditListError(String error) {
        loading = false;
        if (refreshQueued) {
            refreshQueued = false;
            onRefresh();
            return;
        }
        refreshFinish();
        toastError(error);
        // Load-more stays enabled, and the list is reported empty only when no groups are shown.
        mListView.loadMoreFinish(mAdapter.getItemCount() <= 0, true);
        mListView.setStartCheck(true);
        // Undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again.
        if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void onRefresh() {
        if (loading) {
            refreshQueued = true;
            return;
        }
        loading = true;
        pageNo = 1;
        mPresenter.requestAuditList(pageNo, pageSize, state);
    }

    @Override
    public void onLoadMore() {
        if (loading) {
            return;
        }
        loading = true;
        pageNo++;
        mPresenter.requestAuditList(pageNo, pageSize, state);
    }
}
