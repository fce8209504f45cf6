/*
 * Shows the logged-in user's pending drill tasks in a paged, searchable list. A tapped task either
 * opens the drill process screen or asks the server for its pending step, then opens the screen
 * for that step's type. Every load goes through getData, which builds a request from the shared
 * page and title fields and passes it to the presenter; results come back through
 * getManoeuvreDataonNext or the error callback. Search, pull-to-refresh, retry and onResume all
 * reset page to 1, while load-more increments it. Step screens are started for result, so a
 * successful return reloads the first page.
 */
package com.bradedex.housekeeper.manoeuvre.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.Config.Config;
import com.bradedex.housekeeper.manoeuvre.adapter.DoneRecordAdapter;
import com.bradedex.housekeeper.manoeuvre.bean.HttpTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.ListPendingStepBean;
import com.bradedex.housekeeper.manoeuvre.bean.ManoeuvreTaskBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;
import com.bradedex.housekeeper.manoeuvre.presenter.ManoeuvrePresenter;
import com.bradedex.housekeeper.manoeuvre.view.ManoeuvreDoneView;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.KeyBoardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;

/**
 * 任务待办
 */
public class ManoeuvreTodoActivity extends BaseActivity<ManoeuvreDoneView, ManoeuvrePresenter> implements ManoeuvreDoneView {

    @BindView(R.id.ed_searchInput)
    EditText edSearchInput;
    @BindView(R.id.manoeuvre_listview)
    ListView manoeuvreListview;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;
    private DoneRecordAdapter adapter;
    /**
     * Scratch buffer that holds only the latest response; it is cleared on every successful load
     * and then handed to the adapter.
     */
    private List<ManoeuvreTaskBean> list;
    /**
     * 1-based page index shared by every loading path, so it must be set before getData is called.
     */
    private int page = 1;
    /**
     * Keyword sent as the request title, where an empty string means no filter; search sets it,
     * while refresh and retry reset it to empty.
     */
    private String title = "";

    /**
     * Every step screen uses this same code, so onActivityResult reloads the list whichever step
     * was finished.
     */
    private int REQUESTCODE = 1103;//去执行结果跳转标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ManoeuvrePresenter initPresenter() {
        return new ManoeuvrePresenter(this);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    @OnClick({R.id.tx_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_search:
                //                搜索
                KeyBoardUtils.closeKeybord(edSearchInput, this);
                // Blank or whitespace-only input gets a toast and sends no request; otherwise the
                // trimmed text becomes the filter and paging restarts at page 1.
                if (TextUtils.isEmpty(edSearchInput.getText().toString().trim())) {
                    ToastUtil.toast(this, "请输入关键字进行搜索");
                    return;
                }
                title = edSearchInput.getText().toString().trim();
                page = 1;
                getData(page);
                break;
        }
    }

    @Override
    protected void initView() {
        setTitle("任务待办");
        showForwardView("已办记录", true);
        showBackwardViewIco(R.drawable.back_image);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        showBackwardView("", true);


        // The loading layouts are initialised before showCommonLoadingLayout is used. initData
        // creates the list and adapter that the listeners and response callbacks rely on.
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        showCommonLoadingLayout(4);
        initData();
        initLitener();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen becomes visible, including on return from the
        // done-records screen, so the list follows the current server state.
        page = 1;
        getData(1);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_done_record;
    }

    private void initLitener() {
        manoeuvreListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item's eventType picks the route. A value of 1 opens the drill process
                // screen with the plan id as a string, the plan type and the type name. A value of
                // 4 asks the server for the pending step. Any other value does nothing.
                ManoeuvreTaskBean item = (ManoeuvreTaskBean) adapter.getItem(i);
                switch (item.getEventType()) {
                    //演练执行   列表进入
                    case 1:
                        FirefightingProcessActivity.start(ManoeuvreTodoActivity.this, item.getEventInfo().getPlanId() + "", item.getEventInfo().getPlanType(), item.getEventInfo().getPlanTypeName());
                        break;
                    //执行具体步骤
                    case 4:
                        getNextdo(item);
                        break;
                }
            }
        });

        smart_layout.autoLoadMore();
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer is closed after 1000 ms whether or not the request has returned. The
                // page number advances before the fetch, for example from 1 to 2.
                smart_layout.finishLoadMore(1000);
                page++;
                getData(page);
            }
        });

        //刷新数据
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh clears both the keyword and the search box, so the next load is an
                // unfiltered page 1.
                page = 1;
                title="";
                getData(page);
                edSearchInput.setText("");
                smart_layout.finishRefresh(1000);
            }
        });

        //重新加载数据
        rl_loadingFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry view and tv_button both reload an unfiltered page 1, but unlike
                // refresh they leave the search box text in place.
                page = 1;
                title="";
                getData(page);
            }
        });
        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                title="";
                getData(page);
            }
        });
    }

    /**
     * 根据xID获取下一步数据
     */
    private void getNextdo(ManoeuvreTaskBean item) {
        // Copies the plan, step, step leader and functional department ids from the tapped task
        // into the request; the answer arrives in getlistPendingStepListonNext.
        ListPendingStepBean stepBean = new ListPendingStepBean();
        ListPendingStepBean.DataBean dataBean = new ListPendingStepBean.DataBean();
        dataBean.setPlanId(item.getEventInfo().getPlanId());
        dataBean.setStepId(item.getEventInfo().getStepId());
        dataBean.setStepLeaderId(item.getEventInfo().getStepLeaderId());
        dataBean.setFunctionalDepartmentId(item.getEventInfo().getFunctionalDepartmentId());
        stepBean.setData(dataBean);
        presenter.getListPendingStep(stepBean);

    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // The forward button opens the done-records screen.
        CommonUtil.gotoActivity(this, ManoeuvreDoneRecordActivity.class, false);

    }

    private void initData() {
        list = new ArrayList<>();
        adapter = new DoneRecordAdapter(this);
        manoeuvreListview.setAdapter(adapter);
    }

    /**
     * 获取人相关联的任务数据列表
     */
    private void getData(int page) {
        // Each load shows the loading state and hides the keyboard before the request is built.
        showCommonLoadingLayout(3);
        KeyBoardUtils.closeKeybord(edSearchInput, this);
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        HttpTaskBean taskBean = new HttpTaskBean();
        HttpTaskBean.DataBean dataBean = new HttpTaskBean.DataBean();
        // Every request asks for status 0 for the logged-in user's id, 20 items per page, with the
        // current title filter. The page number comes from the argument, not from the field.
        dataBean.setStatus(0);
        dataBean.setTitle(title);
        dataBean.setHandleUserId(userInfo.getUserId());
        Log.i("wjx", dataBean.getHandleUserId() + "useid");
        taskBean.setLimit(20);
        taskBean.setPage(page);
        taskBean.setData(dataBean);
        Log.i("wjx", "获取数据" + new Gson().toJson(taskBean));
        presenter.getData(taskBean);
    }

    @Override
    public void getManoeuvreDataOnError(String code, String msg) {
        // A failed later page steps the page number back and keeps the loaded rows; a failed
        // first page shows the error layout with Common.errorStr. The server message appears as
        // a toast.
        if (page > 1) {
            page--;
            showCommonLoadingLayout(0);
        } else {
            showCommonLoadingLayout(2, Common.errorStr);
        }
        ToastUtil.toast(this, msg);
    }

    @Override
    public void getManoeuvreDataonNext(List<ManoeuvreTaskBean> info) {
        if (info != null) {
            Log.i("wjx", info.size() + "info.size" + page);
            // list is replaced by the new page. Page 1 replaces the adapter's contents, later
            // pages are appended, and an empty later page only shows a toast. For example, a page
            // 2 of 20 items is appended after page 1's 20.
            list.clear();
            list.addAll(info);
            if (page == 1) {
                adapter.setData(list);
            } else {
                if (list.size() <= 0) {
                    ToastUtil.toast(this, "没有更多数据");
                } else {
                    adapter.addDataBottom(list);
                }
            }
            // The layout state depends on the adapter's total, not on this page: 0 when anything
            // is shown, 1 when the list is empty.
            showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);
        } else {
            // A null result only shows a toast; the loading state that getData set stays as it is.
            ToastUtil.toast(this, "没有更多数据");
        }
    }

    @Override
    public void getlistPendingStepListonError(String code, String msg) {
        ToastUtil.toast(this, msg);
    }

    @Override
    public void getlistPendingStepListonNext(StepBean info) {
        if (info != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(Config.BUNDLESTEP, info);
            // The step type picks the screen. Each screen receives the whole StepBean under
            // Config.BUNDLESTEP and is started for result with REQUESTCODE. Types not listed, such
            // as 3, open nothing.
            switch (info.getStepType()) {
                //NFC步骤
                case 1:

                    CommonUtil.gotoActivityWithDataForResult(this, ManoeuvreNfcActivity.class, bundle, REQUESTCODE, false);
                    break;
                //反馈记录步骤 语音录入步骤
                case 2:

                    CommonUtil.gotoActivityWithDataForResult(this, ManoeuvreResourceActivity.class, bundle, REQUESTCODE, false);
                    break;
                case 4:
                    // For type 4, an isComplete of 2 sends the step to the resource screen, and
                    // any other value sends it to the NFC screen.
                    if (info.getIsComplete() == 2) {
                        CommonUtil.gotoActivityWithDataForResult(this, ManoeuvreResourceActivity.class, bundle, REQUESTCODE, false);
                        break;
                    }
                    CommonUtil.gotoActivityWithDataForResult(this, ManoeuvreNfcActivity.class, bundle, REQUESTCODE, false);
                    break;
                //合理性评价
                case 5:

                    CommonUtil.gotoActivityWithDataForResult(this, JudgeActivity.class, bundle, REQUESTCODE, false);
                    break;
                //升降梯准备
                case 6:

                    CommonUtil.gotoActivityWithDataForResult(this, Summary_ElevatorActivity.class, bundle, REQUESTCODE, false);
                    break;
                case 7:
                    //总结分配
                    CommonUtil.gotoActivityWithDataForResult(this, ManoeuvreTotalAllocationsActivity.class, bundle, REQUESTCODE, false);
                    break;
                case 8:
                    //消防建议分配
                    CommonUtil.gotoActivityWithDataForResult(this, ManoeuvreAllocationActivity.class, bundle, REQUESTCODE, false);
                    break;
                case 9:
                    CommonUtil.gotoActivityWithDataForResult(this, FeedbackActivity.class, bundle, REQUESTCODE, false);
                    break;
            }
        } else {
            ToastUtil.toast(this, "暂无待执行步骤信息");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a step screen reloads page 1;
        // a cancelled screen leaves the list as it is.
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            page = 1;
            getData(1);
        }
    }
}
