/*
 * Lets the user search inspection points by text, list the matches and open one for editing.
 * Tapping search stores the typed text, resets the page counter and calls doSearchData.
 * doSearchData builds a request map and hands it to the presenter. The presenter answers through
 * onPointManage, which fills the adapter and the result count, or through onFail and onNoNetwork,
 * which show the failure layout. The "from_activity" extra, read in initView, picks the row
 * layout, the request key and the presenter method. A "REFRESH" string posted on the default
 * EventBus repeats the last search.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.PointManageBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.PointManageContract;
import com.bradedex.housekeeper.sbxj.presenter.PointManagePresenter;
import com.bradedex.housekeeper.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and also as the refresh, load-more and row child-click listener,
 * all registered in regEvent.
 */
public class SearchPointActivity extends BaseActivity<PointManageContract.IIView, PointManagePresenter> implements PointManageContract.IIView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private BaseQuickAdapter<PointManageBean, BaseViewHolder> baseQuickAdapter;
    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.common_loading_fail_layout)
    RelativeLayout rl_loadingFail;
    @BindView(R.id.tv_LoadingFail)
    TextView tv_LoadingFail;

    @BindView(R.id.rl_search_null)
    RelativeLayout rlSearchNull;
    @BindView(R.id.tv_search_amount)
    TextView tvSearchAmount;
    @BindView(R.id.rl_head_num)
    RelativeLayout rlHeadNum;

    /**
     * pageNumber goes back to 1 in onSearch and onRefresh and goes up by one in onLoadMore.
     */
    private int pageSize = 10;
    private int pageNumber = 1;

    /**
     * Stays null until the first tap on search, so a refresh or a REFRESH event before that sends
     * a null search value.
     */
    private String searchContent;//搜索内容

    /**
     * When it equals "NewPatrolActivity" the other row layout, the "pointName" key and
     * getPointManager are used; any other value, including null, takes the else branches. It is
     * also passed on to the edit screen.
     */
    private String mFromActivity;

    /**
     * Has a single %d, filled with the size of the returned list; for example, 7 results puts 7
     * into the text.
     */
    private String tipAmount = "共找到%d条相关数据";

    @Override
    protected int getlayoutId() {
        return R.layout.activity_point_search;
    }

    @Override
    protected void handleNet() {
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With load-more turned off, only the pull-down refresh gesture reaches this class,
        // through onRefresh.
        smartRefreshLayout.setEnableLoadMore(false);

        // getExtras() is null when the activity starts without extras; mFromActivity then stays
        // null.
        if (getIntent().getExtras() != null) {
            mFromActivity = getIntent().getExtras().getString("from_activity");
        }

        // Registers onNeedRefresh; onDestroy unregisters it.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {

        // initData reads mFromActivity, so it depends on initView having run first.
        int layoutId;

        if ("NewPatrolActivity".equals(mFromActivity)) {
            layoutId = R.layout.item_patrol_update;
        } else {
            layoutId = R.layout.item_rush_order_hall;
        }

        // Both possible layouts must contain the four view ids looked up in convert, or getView
        // returns null and the setText calls fail.
        baseQuickAdapter = new BaseQuickAdapter<PointManageBean, BaseViewHolder>(layoutId) {
            @Override
            protected void convert(BaseViewHolder helper, PointManageBean item) {

                TextView tv_task_name = helper.getView(R.id.tv_task_name); //巡检点名称
                TextView tv_coding = helper.getView(R.id.tv_coding); //巡检点编码
                TextView tv_start_time = helper.getView(R.id.tv_start_time); //巡检点位置
                TextView tv_grab_order = helper.getView(R.id.tv_grab_order);  //编辑按钮

                // Sends taps on the edit button to the adapter's child-click listener, which
                // regEvent sets to this activity.
                helper.addOnClickListener(R.id.tv_grab_order);

                // Made visible on every bind, whatever the chosen layout sets by default.
                tv_coding.setVisibility(View.VISIBLE);
                tv_grab_order.setText("编辑");

                tv_task_name.setText(item.getPointName());
                tv_coding.setText("编码" + item.getPointCode());
                tv_start_time.setText(item.getPosition());
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    private void doSearchData() {
        // A fresh map on each call keeps keys from an earlier request out. The user info is copied
        // first, then the search key is added on top.
        Map<String, String> map = new HashMap<>();
        map.putAll(SBXJConfig.getUserInfoMap());

        // The loading view appears only when no refresh gesture is running, so a pull-to-refresh
        // does not show a second indicator.
        if (smartRefreshLayout.getState() == RefreshState.None) {
            showLoading();
        }

        if ("NewPatrolActivity".equals(mFromActivity)) {
            map.put("pointName", searchContent);
            presenter.getPointManager(map);
        } else {
            map.put("sarchName", searchContent);
            presenter.getPointManage(map);
        }
    }

    @Override
    protected PointManagePresenter createPresenter() {
        return new PointManagePresenter(this);
    }

    @Override
    protected void regEvent() {
        super.regEvent();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // baseQuickAdapter is created in initData, so regEvent must run after it or this line
        // throws a NullPointerException.
        baseQuickAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onPointManage(List<PointManageBean> data) {

        hideLoading();
        // The result is applied only while a refresh is running or the layout is idle; in any
        // other state the data is ignored.
        RefreshState state = smartRefreshLayout.getState();
        if (state == RefreshState.Refreshing || state == RefreshState.None) {
            rl_loadingFail.setVisibility(View.GONE);
            // Clears the previous rows and hides the count header before returning.
            if (null == data || data.size() == 0) {
                rlHeadNum.setVisibility(View.GONE);
                baseQuickAdapter.setNewData(data);
                rlSearchNull.setVisibility(View.VISIBLE);
                smartRefreshLayout.finishRefresh();
                return;
            } else {
                rlHeadNum.setVisibility(View.VISIBLE);
                tvSearchAmount.setText(String.format(tipAmount, data.size()));
            }
            // Hides the empty-result layout that an earlier empty search may have shown.
            rlSearchNull.setVisibility(View.GONE);
            baseQuickAdapter.setNewData(data);
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        hideLoading();
        smartRefreshLayout.finishRefresh();
        rl_loadingFail.setVisibility(View.VISIBLE);
        tv_LoadingFail.setText("当前无网络，请检查网络");
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        rl_loadingFail.setVisibility(View.VISIBLE);
        tv_LoadingFail.setText("当前无网络，请检查网络");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data flag and the page counter, then repeats the search with the
        // stored searchContent.
        smartRefreshLayout.setNoMoreData(false);
        pageNumber = 1;
        //发起网络请求
        doSearchData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber += 1;
        handleNet();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tv_grab_order) {
            // The row is looked up by adapter position and sent whole as a Serializable.
            // String.valueOf turns whatever getNfcCode returns into text.
            PointManageBean patrolPoint = baseQuickAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_bean", patrolPoint);
            bundle.putString("nfcCode", String.valueOf(patrolPoint.getNfcCode()));
            bundle.putString("nfcMode", "0XA101");

            //来源界面不为空时传递from_activity字符串
            if (!StringUtils.isBlank(mFromActivity)) {
                // The source screen is forwarded only when it is not blank, so the edit screen
                // gets the same branch choice.
                bundle.putString("from_activity", mFromActivity);
            }
            openActivity(UpdatePointActivity.class, bundle, null);
        }
    }

    @OnClick(R.id.tv_search)
    protected void onSearch(View view) {
        // An empty field gives an empty string, which is sent as the search value.
        searchContent = editMessage.getText().toString();
        pageNumber = 1;
        doSearchData();
    }

    /**
     * 调起更新接口，刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefresh(String result) {
        // Any String posted on the bus reaches this method; only the exact text "REFRESH" repeats
        // the search, and other strings are ignored.
        if (result.equals("REFRESH")) {
            doSearchData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initView, so the bus no longer calls
        // this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
