/*
 * Runs keyword searches over patrol records inside the search overlay, reusing the record list
 * layout with its header and search bar hidden. Org uuid and type are set from outside, before or
 * between searches. onSearch stores the keyword and searches at once only when the view exists;
 * otherwise initView runs the stored search. The fragment owns its own presenter, attached in
 * initView and detached in onDestroy, and pages results like the main list, advancing mPageNo on
 * load-more and stepping it back on failure.
 */
package hik.business.bbg.pephone.detail.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.DetailRecordListBean;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonui.EmptyContainer;
import hik.business.bbg.pephone.search.SearchDisplayFragment;

import java.util.List;

/**
 * Description:搜索列表页面
 */
public class DetailSearchResultFragment extends SearchDisplayFragment.SearchResultFragment implements
        DetailListContract.View {

    private String mOrgUuid;
    private String mPatrolType;
    private String mSearchKey;
    private DetailListPresenter mPresenter;

    private int mPageNo = 1;
    private int mPageSize = 20;
    private EmptyContainer emptyContainer;
    private DetailRecordAdapter mAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRecyclerView swipeMenuRecyclerView;

    public void setOrgUuid(String orgUuid) {
        this.mOrgUuid = orgUuid;
    }

    public void setType(String type) {
        this.mPatrolType = type;
    }

    @Override
    public void onSearch(String keyword) {
        // The keyword is kept even before the view is built. swipeRefreshLayout being non-null
        // shows that initView has run, and each new keyword restarts at page 1.
        mSearchKey = keyword;
        if (null != mAdapter) {
            mAdapter.setHighLightKey(mSearchKey);
        }
        if (null != swipeRefreshLayout) {
            mPageNo = 1;
            doSearch(mPageNo, mPageSize);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_detail_record_list_frg;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    protected void initView(View view) {
        mPresenter = new DetailListPresenter();
        mPresenter.attachView(this);
        view.findViewById(R.id.rlHead).setVisibility(View.GONE);
        view.findViewById(R.id.rlSearch).setVisibility(View.GONE);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPageNo = 1;
            doSearch(mPageNo, mPageSize);
        });
        swipeMenuRecyclerView = view.findViewById(R.id.swipeMenuRecyclerView);
        swipeMenuRecyclerView.setLoadMoreListener(() -> {
            mPageNo = mPageNo + 1;
            doSearch(mPageNo, mPageSize);
        });

        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL,
                false));
        swipeMenuRecyclerView.setOnItemClickListener((itemView, position) -> {
            DetailRecordListBean detailRecordListBean = mAdapter.getItem(position);
            mPresenter.gotoDetail(detailRecordListBean);
        });
        mAdapter = new DetailRecordAdapter(getActivity());
        // Applies a keyword received before the view existed, so matches are highlighted in the
        // first results.
        mAdapter.setHighLightKey(mSearchKey);
        swipeMenuRecyclerView.setAdapter(mAdapter);
        emptyContainer = new EmptyContainer(view.findViewById(R.id.emptyContainer));
        emptyContainer.hide();
        // Searches on creation only when a keyword has already arrived; with an empty keyword the
        // list stays empty and the empty view hidden.
        if (!TextUtils.isEmpty(mSearchKey)) {
            doSearch(mPageNo, mPageSize);
        }
    }

    /**
     * This fragment never requests the root node, so both root callbacks have nothing to do.
     */
    @Override
    public void onGetRootNodeSuccess(RootNode rootNode) {

    }

    @Override
    public void onGetRootNodeFail(String error) {

    }

    @Override
    public void onGetDetailRecordListSuccess(List<DetailRecordListBean> list, boolean nextPage) {
        swipeRefreshLayout.setRefreshing(false);
        // As in the main list, page 1 replaces the results and drives the empty view, while later
        // pages append.
        if (mPageNo == 1) {
            emptyContainer.show(list.isEmpty());
            mAdapter.reset(list);
            swipeMenuRecyclerView.loadMoreFinish(list.isEmpty(), nextPage);
        }
        else {
            emptyContainer.hide();
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
            swipeMenuRecyclerView.loadMoreFinish(false, nextPage);
        }
    }

    @Override
    public void onGetDetailRecordListFail(String error) {
        swipeRefreshLayout.setRefreshing(false);
        if (mPageNo > 1) {
            mPageNo--;
            swipeMenuRecyclerView.loadMoreFinish(false, true);
        }
        showToast(error);
    }

    @Override
    public void showWait(String msg) {
        super.showWait(msg);
    }

    @Override
    public void hideWait() {
        super.hideWait();
    }

    /**
     * The main list passes an empty string, but here the keyword goes in as the last argument so
     * the presenter filters by it.
     */
    private void doSearch(int pageNo, int pageSize) {
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.getDetailRecordList(pageNo, pageSize, mOrgUuid, mPatrolType, mSearchKey);
    }
}
