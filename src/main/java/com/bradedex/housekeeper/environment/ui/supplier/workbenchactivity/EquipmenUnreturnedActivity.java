/*
 * Shows equipment in/out records that have not yet been returned, fetched page by page (ten rows a
 * page) from the supplier inoutList endpoint. initView builds the adapter, the shared row buffer
 * and the listeners, and then initData sets projectId and fires the first request. Each request
 * clears the buffer, posts the page number with fixed filter values, keeps only rows whose revert
 * is empty, and then either replaces the adapter's data on page 1 or appends it on later pages.
 * Pull-to-refresh, both retry controls and an OK result from the detail screen reload from page 1,
 * while load-more moves to the next page.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.EquipmenAdapter;
import com.bradedex.housekeeper.environment.bean.OutPutBean;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

/**
 * 待归还
 */
public class EquipmenUnreturnedActivity extends BaseActivity {
    @BindView(R.id.environment_listivew)
    ListView environment_listivew;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;
    @BindView(R.id.tv_button)
    TextView tv_button;
    /**
     * Shown in the failure state; tapping it, like tv_button, reloads from page 1.
     */
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;
    /**
     * The 1-based page sent to the server. Refresh, retry and an OK result set it back to 1, and
     * load-more increments it; nothing ever decrements it, not even when a page comes back empty.
     */
    private int currentpage = 1;
    /**
     * Page size sent with every request.
     */
    private int size = 10;
    private EquipmenAdapter adapter;
    /**
     * Scratch buffer holding only the filtered rows of the latest response; request_Data clears it
     * before every call.
     */
    private List<OutPutBean.DataBean.InoutBean> list;
    /**
     * Passed when opening the detail screen and checked in onActivityResult, so only results from
     * that screen trigger a reload.
     */
    private int requestcode=1001;
    /**
     * Sent as pid on every request, filled in by initData before the first one.
     */
    private String projectId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only sets up the title bar here; building the views and loading the first page happen in
        // initView.
        super.onCreate(savedInstanceState);
        setTitle("待归还");
        showBackwardViewIco(R.drawable.back_image);
        showForwardView("已还记录", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
    }

    private void initListener() {
        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentpage = 1;
                request_Data();
            }
        });
        rl_loadingFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentpage = 1;
                request_Data();
            }
        });
        // Opens the detail screen for the tapped row; the cast throws if the adapter's item is not
        // Serializable.
        environment_listivew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) adapter.getItem(i));
                bundle.putBoolean("isunreturn", true);
                // Started for a result with requestcode, so returning from the detail screen with
                // RESULT_OK refreshes this list.
                CommonUtil.gotoActivityWithDataForResult(EquipmenUnreturnedActivity.this, EquipmentUnreturnDetailActivity.class, bundle, requestcode, false);
            }
        });
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Ends the load-more spinner after a fixed 1000 ms, whatever the request below
                // returns.
                smart_layout.finishLoadMore(1000);
                // Moves to the next page before requesting it. With 10 rows already shown, page 2
                // is fetched and its rows are appended.
                currentpage++;
                request_Data();
            }
        });
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Ends the refresh spinner after 1000 ms, independent of the reload's outcome.
                smart_layout.finishRefresh(1000);
                currentpage = 1;
                request_Data();
            }
        });
    }

    /**
     * 在其他页面返回到本页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or different result keeps the current list as it is.
        if (requestCode == requestcode && resultCode == Activity.RESULT_OK) {
            currentpage = 1;
            request_Data();
        }
    }

    @Override
    protected void initView() {
        // The loading layouts and listeners are set up before the adapter and list exist; the list
        // must be created before initData, because the request callback adds to it.
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        initListener();
        adapter = new EquipmenAdapter(this, true);
        environment_listivew.setAdapter(adapter);
        list = new ArrayList<>();
        initData();
    }

    private void initData() {
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        // projectId comes from the stored user's left org id.
        String stringExtra = userInfo.getLeftOrgId();
        if (StringUtils.isEmpty(stringExtra)){
            projectId=userInfo.getLeftOrgId();
        }else {
            projectId=stringExtra;
        }
        request_Data();
    }

    /**
     * Loads page currentpage and feeds the filtered rows into the adapter. The view state ends at
     * 0 when the adapter has rows, 1 when it has none, and 2 on any failure.
     */
    private void request_Data() {
        // Clears the buffer so that it holds only this response's rows, not rows from the page
        // before.
        if (list !=null){
            list.clear();
        }
        UserInfo userInfo = CommonlyUtils.getUserInfo(EquipmenUnreturnedActivity.this);
        // Switches the base layout to state 3 while the request runs; the callbacks below always
        // replace it.
        showCommonLoadingLayout(3);
        // Posts user id, page, size and pid with fixed filter values. NO_CACHE makes every page a
        // fresh network fetch.
        OkGo.post(Constant.environment + "appController/supplier/inoutList")
                .params("userid", userInfo.getUserId())
                .params("currentpage", currentpage)
                .params("size", size)
                .params("pid",projectId)
                .params("ctype","yes")
                .params("operator", "ck")
                .params("status", "shtg")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response response1) {
                        try {
                            Log.e("wjx", response);
                            // A malformed body or a null model throws here, and the catch then
                            // shows the error state.
                            OutPutBean model = GsonUtils.parseFromJson(response, OutPutBean.class);
                            if (model.getData() != null&&model.getData().size()>0) {
                                Log.i("wjx", model.getData().size()+"model.getData().size()");
                                if (list == null) {
                                    Log.i("wjx", "list null");
                                }
                                // Only the first element of data is read; its inout list holds the
                                // page's rows.
                                if (model.getData().get(0)!=null&&model.getData().get(0).getInout()!=null){
                                    for (int i = 0; i < model.getData().get(0).getInout().size(); i++) {
                                        Log.i("wjx", model.getData().get(0).getInout().get(i).getRevert() + "revert");
                                        // Keeps a row only when its revert is null or empty, so
                                        // any value there drops it. If 3 of 10 rows have revert
                                        // set, 7 rows are kept.
                                        if (null == model.getData().get(0).getInout().get(i).getRevert() || TextUtils.isEmpty(model.getData().get(0).getInout().get(i).getRevert())) {
                                            list.add(model.getData().get(0).getInout().get(i));
                                        }
                                    }
                                }
                            }
                            Log.i("wjx", adapter.getData().size() + "size1");
                            // An empty filtered page leaves the adapter untouched and shows state
                            // 0 if earlier rows are still listed, otherwise state 1.
                            if (list.size()<1){
                                ToastUtil.toast(EquipmenUnreturnedActivity.this,"暂无更多数据");
                                showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);
                            }else {
                                // For later pages, the count taken before appending is the index
                                // of the first new row. With 10 rows shown and 7 added, the list
                                // scrolls to row 10.
                                if (currentpage > 1) {
                                    int count = adapter.getCount();
                                    adapter.addDataBottom(list);
                                    environment_listivew.setSelection(count);
                                } else {
                                    // Page 1 replaces whatever the adapter showed before.
                                    adapter.setData(list);
                                }
                                Log.i("wjx", adapter.getData().size() + "size");
                                showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);
                            }
                        } catch (Exception e) {
                            // Any exception during parsing or filtering lands here and shows state
                            // 2 with the common error text.
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(EquipmenUnreturnedActivity.this, "数据获取失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx",String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(EquipmenUnreturnedActivity.this, "网络错误");
                    }
                });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_equipmen_unreturned;
    }

    /**
     * 已还记录
     */
    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        CommonUtil.gotoActivity(this, EquipmentReturnedActivity.class, false);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
}
