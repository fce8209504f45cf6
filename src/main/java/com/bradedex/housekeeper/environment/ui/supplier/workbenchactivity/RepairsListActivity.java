/*
 * Shows a paged list of repair records fetched from the server for the current user and project.
 * initView wires the adapter and the loading layouts, reads the project id and fires the first
 * request. After that, the refresh, load-more, retry and button handlers all call request_Data and
 * differ only in the page number they set first. The request callback either replaces the
 * adapter's rows (page 1) or appends them (later pages). It then picks the shared loading layout
 * state by whether the adapter holds any rows.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.RepairsAdapter;
import com.bradedex.housekeeper.environment.bean.RepairsListBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

public class RepairsListActivity extends BaseActivity {

    @BindView(R.id.list_view_repairs)
    ListView listViewRepairs;

    private RepairsAdapter adapter;

    /**
     * Holds only the rows of the latest response, because request_Data clears it before every
     * request, so it never builds up across pages.
     */
    private List<RepairsListBean.DataBean.RepairsBean> dataList = new ArrayList<>();

    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;

    private String projectId;

    @BindView(R.id.tv_button)
    TextView tv_button;

    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;

    /**
     * One-based page number sent with each request. Refresh, retry and the button reset it to 1,
     * and load-more adds 1.
     */
    private int currentpage = 1;
    /**
     * Page size sent as the size parameter; nothing in the class changes it.
     */
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_repairs_list;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("报修记录表");
        showBackwardViewIco(R.drawable.back_image);
        // The adapter has to exist before initData runs, because the first request's callback
        // writes into it.
        adapter = new RepairsAdapter(this);
        listViewRepairs.setAdapter(adapter);
        // Both common layouts are set up before initData, since the request it starts calls
        // showCommonLoadingLayout right away.
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        initData();
        initListener();
    }

    private void initListener() {
        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentpage = 1;
                request_Data();
            }
        });
        //点击重新加载
        rl_loadingFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentpage = 1;
                request_Data();
            }
        });

        //加载更多
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // finishLoadMore(1000) closes the footer after a fixed one-second delay, not when
                // the response arrives.
                smart_layout.finishLoadMore(1000);
                // Moves to the next page. If that page comes back empty, the adapter keeps the
                // rows it already shows.
                currentpage = currentpage + 1;
                request_Data();
            }
        });

        //刷新
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh header is likewise closed after one second, whatever the request's
                // outcome.
                smart_layout.finishRefresh(1000);
                currentpage = 1;
                request_Data();
            }
        });
    }

    private void initData() {
        UserInfo userInfo = CommonlyUtils.getUserInfo(RepairsListActivity.this);
        String leftOrgId = userInfo.getLeftOrgId();
        // projectId ends up as the stored user's left org id, and only this method sets it, so it
        // stays fixed for the life of the activity.
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
        request_Data();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private void request_Data() {
        // Called with 3 before every request; the callbacks later switch it to 0, 1 or 2.
        showCommonLoadingLayout(3);
        if (dataList != null) {
            dataList.clear();
        }
        UserInfo userInfo = CommonlyUtils.getUserInfo(RepairsListActivity.this);
        Log.i("wjx", String.valueOf(projectId));
        final int requestPage = currentpage;
        // Posts user id, page, page size and pid. NO_CACHE sends every call to the network, so a
        // refresh always reflects the server.
        OkGo.post(Constant.environment + "appController/supplier/repairList")
                .params("userid", userInfo.getUserId())
                .params("currentpage", currentpage)
                .params("size", size)
                .params("pid", projectId)
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                // A load-more answer that arrives after a refresh is dropped.
                if (requestPage > currentpage) {
                    return;
                }
                try {
                    Log.e("wjx", s);
                    RepairsListBean repairsListBean = GsonUtils.parseFromJson(s, RepairsListBean.class);
                    // Rows are taken only from the first element of data. A null or empty data
                    // array, or null repairs, adds nothing and falls into the empty branch below.
                    if (repairsListBean.getData() != null && repairsListBean.getData().size() > 0 && repairsListBean.getData().get(0).getRepairs() != null) {
                        dataList.addAll(repairsListBean.getData().get(0).getRepairs());
                    }
                    // Empty result on page 1: the adapter gets the empty list, so old rows vanish.
                    // On a later page its rows stay. Either way a toast appears, and the layout
                    // gets 0 if rows remain or 1 if none do.
                    if (dataList.size() < 1 || dataList.get(0) == null) {
                        Log.e("wjx", "空");
                        if (requestPage <= 1) {
                            adapter.setData(dataList);
                        }
                        ToastUtil.toast(RepairsListActivity.this, "暂无更多数据");
                        showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);
                        return;
                    }
                    if (requestPage <= 1) {
                        adapter.setData(dataList);
                    } else {
                        // The count is taken before appending so the list can jump to the first
                        // new row. With 10 rows shown and page 2 returning 10, the selection moves
                        // to index 10.
                        int position = adapter.getCount();
                        adapter.addDataBottom(dataList);
                        listViewRepairs.setSelection(position);
                    }
                    showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);
                    Log.e("wjx", "\u7a7a1");
                } catch (Exception e) {
                    showCommonLoadingLayout(2, Common.errorStr);
                    ToastUtils.show(RepairsListActivity.this, "数据获取失败");
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                showCommonLoadingLayout(2, Common.errorStr);
                ToastUtils.show(RepairsListActivity.this, "网络错误");
            }
        });
    }


}
