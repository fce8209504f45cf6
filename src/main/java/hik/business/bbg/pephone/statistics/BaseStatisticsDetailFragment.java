/*
 * Base for the paged list pages of the statistics screens, where each subclass supplies
 * requestList and reads pageNum, pageSize, startTime, endTime, orgUuid and taskId from here. A
 * pull-to-refresh resets pageNum to 1, scrolling to the list end advances it, and both call
 * requestList; requestError ends both spinners. Filters arrive from fragment arguments in
 * initIntent, from a parent calling onActivityResult with code 150 (task) or 120 (time range and
 * org), or from the entity tree picker. Each change reloads at once when the page is visible, or
 * sets mFirstLayout so setUserVisibleHint reloads on the next show. initView must run before the
 * init methods, which use its views.
 */
package hik.business.bbg.pephone.statistics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;
import hik.business.bbg.pephone.mvp.BaseView;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.statistics.entity.DistrictEntityTreeFragment;
import hik.business.bbg.pephone.widget.EmptySwipeRecyclerView;

/**
 * @Description: 统计详情页基类
 */
public abstract class BaseStatisticsDetailFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends MVPBaseFragment<V, T>
        implements SwipeRecyclerView.LoadMoreListener, OnRefreshListener, View.OnClickListener {

    /**
     * Argument key for a boolean; when true, initIntent shows the entity select button.
     */
    public static final String INTENT_SHOW_ENTITY_SELECT = "intent_show_entity_select";
    protected TextView btnEntitySelect;
    private TextView emptyTip;
    private View emptyView;
    protected SmartRefreshLayout refreshLayout;
    /**
     * One-based page index: onRefresh sets it to 1 and onLoadMore adds one before each request.
     */
    protected int pageNum =1;
    protected int pageSize = 20;
    protected EmptySwipeRecyclerView mRecyclerView;
    protected String startTime, endTime, orgUuid, taskId;
    /**
     * When true, the next time the page becomes visible it reloads; onActivityResult sets it back
     * to true when a filter changes while hidden.
     */
    protected boolean mFirstLayout = true;
    /**
     * Tree handed to the entity picker; while null, showEntityList returns without showing
     * anything.
     */
    protected RootNode mRootNode;
    protected boolean showSelect = false;
    private DistrictEntityTreeFragment mDistrictTreeFragment;
    /**
     * When set, a tap on the select button goes to this listener and the built-in tree is never
     * opened.
     */
    private OnSelectClickListenr selectCliciListenr;
    /**
     * Tree picker callback: stores the chosen uuid as the org filter, shows its name on the button
     * and reloads from page 1.
     */
    private DistrictEntityTreeFragment.OnEntityNodeSelectListener selectListener = new DistrictEntityTreeFragment.OnEntityNodeSelectListener() {
        @Override
        public void onEntitySelect(String uuid, String orgName) {
            orgUuid = uuid;
            btnEntitySelect.setText(orgName);
            refresh();
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_common_detail_fragment;
    }

    @Override
    protected void initView(View v) {
        btnEntitySelect = (TextView) v.findViewById(R.id.btn_entity_select);
        refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refresh_layout);
        mRecyclerView = (EmptySwipeRecyclerView) v.findViewById(R.id.listView);
        btnEntitySelect.setOnClickListener(this);
        emptyView = v.findViewById(R.id.empty_view);
        emptyTip = (TextView) emptyView.findViewById(R.id.empty_tip);
        // Label shown before any entity is picked, while orgUuid is still null.
        btnEntitySelect.setText("全部" + PephoneGlobalConfig.REPLACEABLE_ENTITY);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //处理已经显示了一次，切换到其他页面后再切换回来需要刷新的情况
        if (isVisibleToUser && mFirstLayout) {
            if (null != refreshLayout) {
                refresh();
                mFirstLayout = false;
            }
        }
    }

    /**
     * Returns true when the back press was used to close an open entity tree, false when the host
     * should handle it.
     */
    public boolean interceptKeyBack() {
        //处理实体树列表
        if (null != mDistrictTreeFragment && mDistrictTreeFragment.isVisible()) {
            mDistrictTreeFragment.hideMine();
            return true;
        }
        return false;
    }

    protected void initIntent() {
        // getArguments must be non-null here; orgUuid is not read from the arguments.
        startTime = getArguments().getString("intent_start_time");
        endTime = getArguments().getString("intent_end_time");
        taskId = getArguments().getString("intent_task_id");
        showSelect = getArguments().getBoolean(INTENT_SHOW_ENTITY_SELECT, false);
        // Before initView the button does not exist, so showSelect is stored but its visibility is
        // not applied.
        if (null == btnEntitySelect){
            return;
        }
        btnEntitySelect.setVisibility(showSelect ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新
     */
    protected void refresh() {
        // Scrolls to the top so page 1 is what the user sees; autoRefresh starts the spinner and
        // fires onRefresh, which resets pageNum and calls requestList.
        mRecyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    protected void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        // Paging is driven by the recycler's load-more listener, so the refresh layout's own
        // load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 设置点击事件监听
     *
     * @param listenr 监听
     */
    public void setSelectCliciListenr(OnSelectClickListenr listenr) {
        selectCliciListenr = listenr;
    }

    protected void initRecyclerView(RecyclerAdapter adapter, boolean hasItemTopMargin, String emptyTip) {
        // With a null adapter nothing is set up: no layout manager, empty view or load-more
        // listener.
        if (null == adapter) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        if (hasItemTopMargin) {
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the first item gets a 10dp top offset, giving space above the list
                    // without spacing between items.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = DensityUtil.dp2px(10);
                    }
                }
            });
        }
        this.emptyTip.setText(emptyTip);
        //暂时关闭滑动删除功能
        mRecyclerView.setSwipeItemMenuEnabled(false);
        mRecyclerView.setEmptyView(emptyView, 1);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadMoreListener(this);
        // The default load-more footer, with auto load on, calls onLoadMore when the list is
        // scrolled to its end.
        mRecyclerView.useDefaultLoadMore();
        //是否自动加载下一页
        mRecyclerView.setAutoLoadMore(true);
    }

    /**
     * requestError calls this after ending the spinners on a failed load.
     */
    protected void startCheck(){
        mRecyclerView.setStartCheck(true);
    }

    @Override
    public void onLoadMore() {
        // pageNum advances before the request, and requestError steps it back on failure.
        pageNum++;
        requestList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNum =1;
        requestList();
    }

    /**
     * Shows the error as a toast, ends the pull-to-refresh as failed and puts the message in the
     * load-more footer.
     */
    protected void requestError(String error){
        toastError(error);
        if (pageNum > 1) {
            pageNum--;
        }
        refreshLayout.finishRefresh(false);
        mRecyclerView.loadMoreError(-1, error);
        startCheck();
    }

    /**
     * 加载网络数据，实现各自的接口
     */
    public abstract void requestList();

    /**
     * 展示实体切换选择列表
     */
    private void showEntityList() {
        // The tree is created and added to the host activity's frameLayout only once, then each
        // tap toggles it; mActivity must be a FragmentActivity for the cast.
        if (null == mRootNode) {
            return;
        }
        if (null == mDistrictTreeFragment) {
            mDistrictTreeFragment = new DistrictEntityTreeFragment();
            mDistrictTreeFragment.setRootNode(mRootNode);
            mDistrictTreeFragment.setActivityLaunch(true);
            mDistrictTreeFragment.setSelectListener(selectListener);
            ((FragmentActivity)mActivity).getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, mDistrictTreeFragment).commit();
        }
        // Right after the first add, commit has not run yet, so isVisible is false and the show
        // branch is taken.
        if (mDistrictTreeFragment.isVisible()) {
            ((FragmentActivity)mActivity).getSupportFragmentManager().beginTransaction().hide(mDistrictTreeFragment).commit();
        } else {
            ((FragmentActivity)mActivity).getSupportFragmentManager().beginTransaction().show(mDistrictTreeFragment).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, or that carry no data, change nothing.
        if (resultCode != Activity.RESULT_OK || null == data) {
            return;
        } else {
            // Code 150 carries a new task id; a visible page reloads now, a hidden one is marked
            // to reload when shown.
            if (requestCode == 150) {
                if (null == data) {
                    return;
                }
                taskId = data.getStringExtra("intent_task_id");
                if (getUserVisibleHint()) {
                    refresh();
                } else {
                    mFirstLayout = true;
                }
            } else if (requestCode == 120) {
                // Code 120 is sent by BaseStatisticsFragment.refreshChildrenFragment with the
                // host's current time range and org.
                orgUuid = data.getStringExtra("intent_org_uuid");
                startTime = StringUtils.isEmpty(data.getStringExtra("intent_start_time")) ? startTime : data.getStringExtra("intent_start_time");
                endTime = StringUtils.isEmpty(data.getStringExtra("intent_end_time")) ? endTime : data.getStringExtra("intent_end_time");
                if (getUserVisibleHint()) {
                    refreshList(startTime, endTime, orgUuid);
                } else {
                    mFirstLayout = true;
                }
            }
        }
    }

    /**
     * 刷列表和初始信息
     */
    private void refreshList(String startTime, String endTime, String orgUuid) {
        // An empty start or end leaves the stored value as it is, while orgUuid is always
        // replaced, even by null.
        if (!StringUtils.isEmpty(startTime)){
            this.startTime = startTime;
        }
        if (!StringUtils.isEmpty(endTime)){
            this.endTime = endTime;
        }
        this.orgUuid = orgUuid;
        refresh();
    }

    @Override
    public void onClick(View v) {
        if (v == btnEntitySelect) {
            // An external listener takes precedence, and the return skips the built-in tree.
            if (selectCliciListenr != null) {
                selectCliciListenr.onSelectClick();
                return;
            }
            showEntityList();
        }
    }

    /**
     * 选择实体监听
     */
    public interface OnSelectClickListenr {
        /**
         * 点击事件
         */
        void onSelectClick();
    }


}
