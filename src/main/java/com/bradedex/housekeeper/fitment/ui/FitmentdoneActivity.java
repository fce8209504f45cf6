/*
 * Shows the user's audit records whose status is unqualified or approved in a paged, searchable
 * list, and opens the matching detail screen when a row is tapped. initView prepares the loading
 * layouts and the list, and initData sends the first request. getData builds each request from the
 * shared searchKey and page fields and passes it to FitmentPersenter, which answers through
 * getDataResultNext or getDataResultError. Search, pull-to-refresh, the retry button and a tap on
 * the refresh layout all reset page to 1, while load-more increments it. getDataResultNext reads
 * page to decide whether to replace the list or append to it.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.decoration.bean.FitmentListBean;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.fitment.adapter.FitmentListAdapter;
import com.bradedex.housekeeper.fitment.bean.FitmentListBeans;
import com.bradedex.housekeeper.fitment.bean.HttpFitmentListBean;
import com.bradedex.housekeeper.fitment.constract.FitmentListConstract;
import com.bradedex.housekeeper.fitment.persenter.FitmentPersenter;
import com.bradedex.housekeeper.fitment.util.LogUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.KeyBoardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.widget.ProgressWheel;

public class FitmentdoneActivity extends BaseActivity<FitmentListConstract.View, FitmentPersenter> implements FitmentListConstract.View {

    @BindView(R.id.ed_searchInput)
    EditText edSearchInput;
    @BindView(R.id.tx_search)
    TextView txSearch;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.fitment_listView)
    ListView fitmentListView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.progressBarTwo)
    ProgressWheel progressBarTwo;
    @BindView(R.id.rl_loadingProgress)
    RelativeLayout rlLoadingProgress;
    @BindView(R.id.iv_emptyIcon)
    ImageView ivEmptyIcon;
    @BindView(R.id.tv_LoadingFail)
    TextView tvLoadingFail;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rlLoadingFail;
    @BindView(R.id.tv_xun_jian_line)
    TextView tvXunJianLine;
    /**
     * Trimmed search text; while it is empty no keyword is sent, and refresh and retry reset it to
     * empty.
     */
    private String searchKey = "";
    /**
     * One-based page number sent with each request; pages hold 10 records.
     */
    private int page = 1;
    private FitmentListAdapter adapter;
    private List<FitmentListBean> listBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public FitmentPersenter initPresenter() {
        return new FitmentPersenter(this);
    }

    @OnClick({R.id.tx_search})
    @Override
    public void onClick(View view) {
        // Only the search text is wired to this handler, so no other id reaches the switch.
        switch (view.getId()) {
            case R.id.tx_search:
                // The keyboard is closed first. page is set back to 1 so getDataResultNext
                // replaces the list with the search results instead of appending them.
                KeyBoardUtils.closeKeybord(edSearchInput, this);
                searchKey = edSearchInput.getText().toString().trim();
                page = 1;
                getData();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        // Reuses the activity_fitment_todo layout, so every BindView id above must exist in it or
        // binding fails.
        return R.layout.activity_fitment_todo;
    }

    @Override
    protected void initView() {
        setTitle("已办记录");
        showBackwardViewIco(R.drawable.back_image);
        showBackwardView("", true);
        // The common failure and progress layouts are prepared before one of them is shown and
        // before initData sends the first request.
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        showCommonLoadingLayout(4);
        initData();
        initLitener();
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        // Closes this screen after the base class has handled the back tap.
        finish();
    }

    private void initData() {
        adapter = new FitmentListAdapter(this);
        listBeans = new ArrayList<>();
        adapter = new FitmentListAdapter(this);
        // The adapter is attached before getData runs, so the first response always has a list to
        // fill.
        fitmentListView.setAdapter(adapter);
        getData();
    }

    private void initLitener() {
        fitmentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Every detail screen gets the audit task id and isfinish set to true.
                Bundle bundle = new Bundle();
                bundle.putInt("id", ((FitmentListBeans.ResultBean) adapter.getItem(i)).getAuditTaskId());
                bundle.putBoolean("isfinish", true);
                // Open the detail screen that matches the record's apply type and task type
                switch (((FitmentListBeans.ResultBean) adapter.getItem(i)).getAuditApplyType()) {
                    case "apply":
                        switch (((FitmentListBeans.ResultBean) adapter.getItem(i)).getAuditTaskType()) {
                            case "cs":
                                // ispass is set to false only for unqualified and to true only for
                                // approved; any other status leaves it out of the bundle. Task
                                // types other than cs and en, and apply types other than the three
                                // listed, open nothing.
                                if (((FitmentListBeans.ResultBean) adapter.getItem(i)).getStatus().equals("unqualified")) {
                                    bundle.putBoolean("ispass", false);
                                }else if (((FitmentListBeans.ResultBean) adapter.getItem(i)).getStatus().equals("approved")){
                                    bundle.putBoolean("ispass", true);
                                }
                                CommonUtil.gotoActivityWithData(FitmentdoneActivity.this, FitmentCustomerActivity.class, bundle, false);
                                break;
                            case "en":
                                CommonUtil.gotoActivityWithData(FitmentdoneActivity.this, FitmentApplyResultActivity.class, bundle, false);
                                break;
                        }
                        break;
                    case "first_accept":
                        CommonUtil.gotoActivityWithData(FitmentdoneActivity.this, FirstAcceptActivity.class, bundle, false);
                        break;
                    case "second_accept":
                        CommonUtil.gotoActivityWithData(FitmentdoneActivity.this, AcceptAginActivity.class, bundle, false);
                        break;
                }
            }
        });
        smartLayout.autoLoadMore();
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Ends the load-more animation after one second, whenever the response arrives,
                // and the next page is requested at once.
                smartLayout.finishLoadMore(1000);
                // Example: after page 2 has loaded, this asks for page 3. If page 3 comes back
                // empty, page stays 3, so the next load-more asks for page 4.
                page++;
                getData();
            }
        });
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Drops the keyword and clears the input, so the search box matches the unfiltered
                // first page being reloaded.
                page = 1;
                searchKey = "";
                getData();
                edSearchInput.setText("");
                smartLayout.finishRefresh(1000);
            }
        });
        smartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the first page without a keyword, but leaves any text in the search box
                // unchanged.
                page = 1;
                searchKey = "";
                getData();
            }
        });
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button does the same reload as a tap on the refresh layout.
                page = 1;
                searchKey = "";
                getData();
            }
        });
    }

    /**
     * 请求当前页的已办记录
     */
    private void getData() {
        // leftOrgId becomes the request's pid, and the comma-separated role code becomes the role
        // list. For example, a role code of "a,b" is sent as ["a", "b"].
        UserInfo info = CommonlyUtils.getUserInfo(this);
        String leftOrgId = info.getLeftOrgId();
        final HttpFitmentListBean.PageRequestBean pageRequestBean = new HttpFitmentListBean.PageRequestBean();
        pageRequestBean.setPageNo(page);
        pageRequestBean.setPageSize(10);
        // Asks the server to count the total along with the 10 records of this page.
        pageRequestBean.setCountTotal(true);
        final HttpFitmentListBean httpFitmentListBean = new HttpFitmentListBean();
        // The keyword is set only when the search text is non-empty; otherwise the field is left
        // unset in the request.
        if (!TextUtils.isEmpty(searchKey)) {
            httpFitmentListBean.setKeyword(searchKey);
        }
        httpFitmentListBean.setPageRequest(pageRequestBean);
        httpFitmentListBean.setPid(leftOrgId);
        List<String> statusList = new ArrayList<>();
        statusList.add("unqualified");
        statusList.add("approved");
        // Only records with these two statuses are requested, and the row-click logic checks the
        // same two values for ispass.
        httpFitmentListBean.setStatusList(statusList);
        httpFitmentListBean.setRoleIds(Arrays.asList(info.getRoleCode().split(",")));
        // The request is logged as JSON just before it is handed to the presenter.
        LogUtil.showLog(new Gson().toJson(httpFitmentListBean));
        presenter.getData(httpFitmentListBean);
    }


    @Override
    public void getDataResultNext(FitmentListBeans bean) {
        // A null or empty result shows a "no more data" toast; on page 1 it also empties the
        // adapter, on later pages the adapter is left as it was.
        if ((bean.getResult() != null && bean.getResult().size() > 0)) {
            if (page == 1) {
                adapter.setData(bean.getResult());
            } else {
                adapter.addDataBottom(bean.getResult());
            }
        } else {
            if (page == 1) {
                adapter.setData(new ArrayList<FitmentListBeans.ResultBean>());
            }
            ToastUtil.toast(this, "没有更多数据");
        }
        // Passes 0 when the adapter holds at least one row and 1 when it is empty, choosing which
        // common layout is shown.
        showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);

    }

    @Override
    public void getDataResultError(String code, String message) {
        // Shows the server message in a toast and steps page back after a failed later page, so
        // the next load-more asks for it again; searchKey and the list keep their current values.
        if (page > 1) {
            page--;
        }
        ToastUtil.toast(this, "数据异常:" + message);
    }

}
