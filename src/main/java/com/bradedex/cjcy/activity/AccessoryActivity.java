/*
 * Shows a paged, searchable list of attachments fetched from the server, ten per page. The
 * activity may be opened with a keyword in its intent. initializationData wires pull-to-refresh,
 * load-more, the search box and the list adapter, then requests page 1. Every request goes through
 * getAccessoryData, which reads the shared mPage counter: page 1 replaces the adapter's list and
 * later pages are appended. The current filter lives in the intent extra "keyword", so searching,
 * refreshing and loading more all use the same one. Tapping a row's progress view opens the file
 * viewer for download, and tapping elsewhere opens the details screen.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.cjcy.adapter.AccessoryAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.AccessoryBean;
import com.bradedex.cjcy.utils.InputCheckUtil;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.utils.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

public class AccessoryActivity
        extends BaseActivity
        implements NavigationView.OnNacigationTitleCallback, AFinalRecyclerViewAdapter.OnItemClickListener<AccessoryBean.DataBean.PageBeanBean.ListBean> {

    @BindView(R.id.status_bar_view)
    View       statusBarView;
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.edt_search)
    EditText   edtSearch;
    @BindView(R.id.rlyt_search)
    RelativeLayout rlytSearch;
    @BindView(R.id.rlv_accessory)
    RecyclerView   rlvAccessory;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    /**
     * Page number sent as pageNumber. It starts at 1 and is reset to 1 by refresh and search.
     * Load-more increments it before the request is made, so it advances even if that request
     * fails.
     */
    private int                 mPage = 1;
    private AccessoryAdapter mAccessoryAdapter;

    @Override
    public int getContentViewResId() {
        //设置布局
        return R.layout.activity_accessory;
    }

    /**
     * Returns no presenter; this screen makes its requests directly from the activity.
     */
    @Override
    protected BasePresenter loadPresenter() {
        //绑定P模式
        return null;
    }

    /**
     * 传递数据
     */
    public static void toActivity(Activity mActivity, String id) {
        Intent mIntent = new Intent(mActivity, AccessoryActivity.class);
        // The caller's string is stored as the "keyword" extra. It becomes the appendixName filter
        // of the first request and causes the search bar to be hidden. The opener's "id" extra (the
        // search screen's project id) is passed on as this screen's project filter.
        mIntent.putExtra(SearchActivity.ACTIVITY_TYPE, SearchActivity.ACCESSORY_TYPE);
        mIntent.putExtra("keyword", id);
        mIntent.putExtra("id", mActivity.getIntent().getStringExtra("id"));
        mActivity.startActivity(mIntent);

    }

    private int getIntentType() {
        return getIntent().getIntExtra(SearchActivity.ACTIVITY_TYPE, 0);
    }

    private String getKeyword() {
        return getIntent().getStringExtra("keyword");
    }

    private String getId() {
        return getIntent().getStringExtra("id");
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        //初始化标题栏
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        statusBarView.getLayoutParams().height = statusBarHeight;
        InputCheckUtil.filterEmoji(edtSearch, this);

        titleBar.setTitle("附件列表");
        titleBar.setOnNavigationCallback(this);

        // A keyword passed in by the caller already filters the list, so the search bar is hidden.
        // With a null or empty keyword the bar stays visible for typing.
        if(!StringUtil.isEmpty(getKeyword())){
            rlytSearch.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initializationData() {

        initRefreshLayout();

        initRecyclerView();

        initSearchEditText();

        getAccessoryData(getKeyword());
    }

    private void initSearchEditText() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String keyword = v.getText().toString().trim();
                    mPage = 1;
                    // Writing the trimmed text back into the intent makes later refresh and
                    // load-more calls, which read getKeyword(), keep this filter. An empty search
                    // sends an empty filter.
                    getIntent().putExtra("keyword", keyword);
                    getAccessoryData(keyword);
                    return true;
                }
                return false;
            }
        });
    }

    private void initRefreshLayout() {
        stfLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            // The refresh and load-more spinners are closed at once, before the request is made.
            // Progress is shown instead by the dialog in getAccessoryData.
            stfLayout.finishRefresh();
            getAccessoryData(getKeyword());
        });

        stfLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            stfLayout.finishLoadMore();
            getAccessoryData(getKeyword());
        });
    }

    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rlvAccessory.setLayoutManager(manager);

        // The activity is the item listener, so onItemClick below receives both row taps and taps
        // on a row's progress view.
        mAccessoryAdapter = new AccessoryAdapter(this);
        rlvAccessory.setAdapter(mAccessoryAdapter);

        mAccessoryAdapter.setOnItemClickListener(this);
    }

    /**
     * 获取附件列表信息接口
     */
    private void getAccessoryData(String keyword) {
        // The dialog opened here is closed on every exit: at the start of onSuccess, in its catch
        // block, and in onError.
        CommonUtil.showDialog(mActivity);
        // Posts pageNumber (mPage), a fixed pageSize of 10, the keyword as appendixName and the
        // "id" extra as projectNo, with the user ticket as the userId header. NO_CACHE makes every
        // call go to the network.
        OkGo.post(NetUrlUtils.HOME_EXCEL_LIST)
                .headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("pageNumber", "" + mPage)
                .params("pageSize", "10")
                .params("appendixName", keyword)
                .params("projectNo", "" + getId())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            CommonUtil.dimissDialog();
                            LogUtils.e("TAG", "HOME_EXCEL_LIST=" + s);

                            AccessoryBean mAccessoryBean = GsonUtils.parseFromJson(s, AccessoryBean.class);

                            // A response missing data, pageBean or list at any level leaves the
                            // list unchanged. The dialog has already been dismissed above.
                            if (mAccessoryBean == null || mAccessoryBean.getData() == null
                                    || mAccessoryBean.getData().getPageBean() == null
                                    || mAccessoryBean.getData().getPageBean().getList() == null) {
                                return;
                            }

                            if (mAccessoryBean.getData().getPageBean().getList().size() > 0) {
                                // With mPage 1 the page replaces the list, as after a new search
                                // or a refresh. For example, mPage 3 appends items 21 to 30 after
                                // the 20 already shown.
                                if (mPage == 1) {
                                    mAccessoryAdapter.refreshList(mAccessoryBean.getData().getPageBean().getList());
                                } else {
                                    mAccessoryAdapter.appendToList(mAccessoryBean.getData().getPageBean().getList());
                                }

                            } else {
                                //若数据为空,则清空列表
                                if (mPage == 1) {
                                    mAccessoryAdapter.clear();
                                }
                            }

                        } catch (Exception e) {

                            // Any exception while parsing or updating the adapter is swallowed
                            // after the dialog is closed, so the list keeps its previous contents.
                            CommonUtil.dimissDialog();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        CommonUtil.dimissDialog();
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through AccessoryActivity_ViewBinding, using this activity's
        // window as the root.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onItemClick(View itemView, int position, AccessoryBean.DataBean.PageBeanBean.ListBean mListBean) {
        // Checks which view was tapped. The progress view asks TbsTengXunActivity to download the
        // file (down true); any other part of the row opens the details screen with that row's
        // bean.
        if (itemView.getId() == R.id.circleProgressBar) {
            Intent mIntent = new Intent(mActivity, TbsTengXunActivity.class);
            mIntent.putExtra("fileUrl", "" + mListBean.getAppendixUrl());
            mIntent.putExtra("down", true);
            startActivity(mIntent);
        } else {
            AccessoryDetailsActivity.toActivity(this, mListBean);
        }
    }

    @Override
    public void onItemLongClick(View itemView, int position, AccessoryBean.DataBean.PageBeanBean.ListBean mListBean) {

    }
}
