/*
 * Shows the children of one parent node as a pull-to-refresh list with optional load-more, inside
 * a parent fragment that implements Callback and supplies the DataLoader. Its configuration comes
 * from the arguments set by newInstance and is restored from saved state. The presenter fetches
 * pages off the main thread and calls back getNodeListSuccess or getNodeListFail, which either
 * replace the adapter's data (when the refresh indicator is showing) or append to it. Item clicks
 * are passed up to the parent together with this list's level.
 */
package hik.business.bbg.orgtree.main.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.orgtree.main.DataLoader;
import hik.business.bbg.orgtree.main.bean.ListConfig;
import hik.business.bbg.orgtree.main.bean.Node;
import hik.business.bbg.pephone.R;

import java.util.List;

public class NodeListFragment extends Fragment implements NodeListContract.View {
    private static final String TAG = "NodeListFragment";
    private static final String D_LIST_LEVEL = "listLevel";
    private static final String D_NODE = "node";
    private static final String D_PAGE_NO = "pageNo";
    private static final String D_SHOW_SELECTED_ICON = "showSelectedIcon";
    private static final String D_LOAD_BY_PAGE = "isLoadByPage";
    private static final String D_CREATE_ALL_NODE_FOR_EACH_PARENT_NODE = "createAllNodeForEachParentNode";
    private View mContentView;
    private SwipeRefreshLayout mRefreshLayout;
    private SwipeRecyclerView mRecyclerOrganization;
    private NodeAdapter mAdapter;
    private TextView mTvEmptyView;

    // 列表级别
    private int mListLevel;
    // 节点
    private Node mNode;
    // 节点列表的第一的item在添加包括当前父节点的下的所有子节点，用于选中当前节点的时候返回
    private boolean mCreateAllNodeForEachParentNode;

    /**
     * Number of the next page to request; each request passes pageNo++, so after the first load it
     * is 2.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    private NodeListContract.Presenter mPresenter;

    private DataLoader mDataLoader;
    private Activity mActivity;
    private boolean mShowSelectedIcon;
    private boolean mLoadByPage;
    private Callback mCallback;

    public NodeListFragment() {}

    /**
     * 获得实例
     *
     * @param listLevel
     * @param node
     * @param listConfig
     * @return
     */
    public static NodeListFragment newInstance(int listLevel, Node node, ListConfig listConfig) {
        Bundle args = new Bundle();
        args.putInt(D_LIST_LEVEL, listLevel);
        args.putParcelable(D_NODE, node);
        // With a null config, all three flags are stored as true.
        args.putBoolean(D_SHOW_SELECTED_ICON, listConfig == null || listConfig.isShowSelectedIcon());
        args.putBoolean(D_LOAD_BY_PAGE, listConfig == null || listConfig.isLoadByPage());
        args.putBoolean(D_CREATE_ALL_NODE_FOR_EACH_PARENT_NODE, listConfig == null || listConfig.isCreateAllNodeForEachParentNode());
        NodeListFragment fragment = new NodeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, and a parent fragment, when there is one, must implement
        // Callback or the cast throws.
        mActivity = ((Activity) context);
        if (getParentFragment() != null) {
            mCallback = (Callback) getParentFragment();
            mDataLoader = mCallback.getDataLoader();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new NodeListPresenter(mActivity);
        mPresenter.attachView(this);
        // The loader is taken from the callback, so onAttach must already have found a parent
        // fragment.
        mPresenter.setDataLoader(mCallback.getDataLoader());

        // Saved state takes precedence over the arguments, and both are read with the same keys;
        // pageNo defaults to 1 because newInstance never stores it.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            mListLevel = savedInstanceState.getInt(D_LIST_LEVEL, mListLevel);
            mNode = savedInstanceState.getParcelable(D_NODE);
            pageNo = savedInstanceState.getInt(D_PAGE_NO, 1);
            mShowSelectedIcon = savedInstanceState.getBoolean(D_SHOW_SELECTED_ICON, true);
            mLoadByPage = savedInstanceState.getBoolean(D_LOAD_BY_PAGE, true);
            mCreateAllNodeForEachParentNode = savedInstanceState.getBoolean(D_CREATE_ALL_NODE_FOR_EACH_PARENT_NODE, false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(D_LIST_LEVEL, mListLevel);
        outState.putParcelable(D_NODE, mNode);
        outState.putInt(D_PAGE_NO, pageNo);
        outState.putBoolean(D_SHOW_SELECTED_ICON, mShowSelectedIcon);
        outState.putBoolean(D_LOAD_BY_PAGE, mLoadByPage);
        outState.putBoolean(D_CREATE_ALL_NODE_FOR_EACH_PARENT_NODE, mCreateAllNodeForEachParentNode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean loadData = false;
        // The inflated view and the adapter are kept on the instance, so when the view is
        // recreated the same view and data are reused and no new load starts.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.bbg_orgtree_fragment_node_list, container, false);
            mRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
            mRefreshLayout.setColorSchemeResources(R.color.hui_brand);
            mRefreshLayout.setOnRefreshListener(() -> {
                // A swipe restarts from page 1; the post-increment sends 1 and leaves pageNo at 2
                // for the next load-more.
                pageNo = 1;
                mPresenter.getNodeList(mNode, pageNo++, pageSize);
            });

            // 列表为空的时候，显示的空白页的配置
            mTvEmptyView = (TextView) mContentView.findViewById(R.id.tv_empty_view);
            // 列表
            mRecyclerOrganization = (SwipeRecyclerView) mContentView.findViewById(R.id.recycler_organization);
            mRecyclerOrganization.setHasFixedSize(true);
            mRecyclerOrganization.setLayoutManager(new LinearLayoutManager(mActivity));
            // RecyclerView加载更多
            if (mLoadByPage) {
                mRecyclerOrganization.useDefaultLoadMore();
                mRecyclerOrganization.setAutoLoadMore(true);
                // Load-more sends the current pageNo and then advances it, for example page 2 and
                // then 3.
                mRecyclerOrganization.setLoadMoreListener(() -> mPresenter.getNodeList(mNode, pageNo++, pageSize));
            }
        }

        if (mAdapter == null) {
            loadData = true;
            // 列表
            mAdapter = new NodeAdapter();
            mAdapter.setShowSelectedIcon(mShowSelectedIcon);
            mAdapter.setEmptyView(mTvEmptyView);
            mAdapter.setOnItemClickListener((position, viewId, holder, node) -> {
                // 记录节点的父节点列表等级及父节点
                if (mCreateAllNodeForEachParentNode && position == 0) {
                    // 如果父节点需要以全部的方式选中，则传递父节点信息
                    mCallback.onAllNodeClick(node, mListLevel);
                } else {
                    mCallback.onItemSelect(node, mListLevel);
                }
            });
        }
        mRecyclerOrganization.setAdapter(mAdapter);
        if (loadData) {
            // The first load runs only if onAttach found a loader. The refresh indicator is turned
            // on first because getNodeListSuccess uses it to choose replacing over appending.
            if (mDataLoader != null) {
                // 第一次加载数据
                mRefreshLayout.setRefreshing(true);
                pageNo = 1;
                mPresenter.getNodeList(mNode, pageNo++, pageSize);
            }
        }
        return mContentView;
    }

    /**
     * 筛选列表
     *
     * @param searchKey
     */
    public void filterNodeList(String searchKey) {
        // Filters only what has been loaded so far; later pages appended with addData are filtered
        // against the same key.
        mAdapter.setSearchKey(searchKey);
    }

    /**
     * Callback
     */
    public interface Callback {

        /**
         * 获取数据加载器
         *
         * @return
         */
        DataLoader getDataLoader();

        /**
         * 获取列表失败
         *
         * @param errorMsg
         */
        void onGetNodeListFail(String errorMsg);

        /**
         * 选择节点回调
         *
         * @param node
         * @param listLevel
         */
        void onItemSelect(Node node, int listLevel);

        /**
         * 全部节点被选择回调
         *
         * @param node
         * @param listLevel
         */
        void onAllNodeClick(Node node, int listLevel);
    }

    @Override
    public void onDestroy() {
        // Disposes the request the presenter started last and drops its view reference, so results
        // that arrive later are discarded.
        mPresenter.detachView();
        mCallback = null;
        super.onDestroy();
    }

    @Override
    public void getNodeListSuccess(List<Node> nodeList, boolean hasMore) {
        // A showing refresh indicator marks this result as page 1. The list is then replaced, the
        // "全部" copy of the parent goes first, and swipe refresh is turned off once any node
        // exists; otherwise the page is appended. The list is changed in place, so it must be
        // mutable.
        if (mRefreshLayout.isRefreshing()) {
            // 列表的第一个节点添加包括当前父节点下的所有子节点的“全部”节点，用于选中当前节点
            if (mCreateAllNodeForEachParentNode) {
                Node allNode = mNode.copy();
                allNode.setDisplayText("全部");
                nodeList.add(0, allNode);
            }
            // 下拉刷新
            mRefreshLayout.setRefreshing(false);
            if (!nodeList.isEmpty()) {
                mRefreshLayout.setEnabled(false);
            }
            mAdapter.setData(nodeList);
        } else {
            // 上拉加载请求结果
            mAdapter.addData(nodeList);
        }

        // 加载完成后，列表为空时隐藏列表
        boolean isEmpty = mAdapter.getItemCount() == 0;
        // The load-more footer is told whether the list is empty and whether more pages exist; an
        // empty list hides the RecyclerView.
        mRecyclerOrganization.loadMoreFinish(isEmpty, hasMore);
        mRecyclerOrganization.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void getNodeListFail(String errorMsg) {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
            // A failed refresh clears the list instead of keeping the old rows.
            mAdapter.setData(null);
        }
        // Steps pageNo back after a failed page so the next load-more asks for the same page
        // again. For example, a failed page 3 leaves pageNo at 3, not 4. It never goes below 1.
        pageNo = pageNo > 1 ? --pageNo : pageNo;

        // 加载列表失败时，如果列表为空则隐藏列表
        boolean isEmpty = mAdapter.getItemCount() == 0;
        mRecyclerOrganization.loadMoreFinish(isEmpty, true);
        mRecyclerOrganization.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        if (mCallback != null) {
            mCallback.onGetNodeListFail(errorMsg);
        }
    }

    public Node getNode() {
        return mNode;
    }
}
