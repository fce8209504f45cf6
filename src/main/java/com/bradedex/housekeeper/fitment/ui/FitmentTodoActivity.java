/*
 * Lists unaudited decoration audit tasks for the signed-in user's organisation and roles, with
 * keyword search, paging, pull-to-refresh and navigation to the matching audit screen. Every load
 * goes through getData, which builds the request from the shared fields page and searchKey, so
 * callers set those two fields first. getDataResultNext replaces the adapter contents when page is
 * 1 and appends for later pages. initView sets up the header and loading layouts and then starts
 * the first load through initData and initLitener.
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

public class FitmentTodoActivity extends BaseActivity<FitmentListConstract.View, FitmentPersenter> implements FitmentListConstract.View {

    @BindView(R.id.fitment_listView)
    ListView fitmentListView;
    @BindView(R.id.ed_searchInput)
    EditText edSearchInput;
    @BindView(R.id.tx_search)
    TextView txSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_emptyIcon)
    ImageView ivEmptyIcon;
    @BindView(R.id.tv_xun_jian_line)
    TextView tvXunJianLine;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_LoadingFail)
    TextView tvLoadingFail;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rlLoadingFail;
    @BindView(R.id.progressBarTwo)
    ProgressWheel progressBarTwo;
    @BindView(R.id.rl_loadingProgress)
    RelativeLayout rlLoadingProgress;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    /**
     * An empty value means no keyword filter; getData adds the keyword only when this is
     * non-empty.
     */
    private String searchKey = "";
    /**
     * One-based page number. 1 means the response replaces the list, and anything higher means it
     * is appended.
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


    @Override
    protected void onBackward(View paramView) {
        super.onBackward(paramView);
        finish();
    }


    @Override
    @OnClick({R.id.tx_search})
    public void onClick(View view) {
        // A search always restarts from page 1, so the matches replace the current list instead of
        // being appended to it.
        switch (view.getId()) {
            case R.id.tx_search:
                KeyBoardUtils.closeKeybord(edSearchInput, FitmentTodoActivity.this);
                searchKey = edSearchInput.getText().toString().trim();
                page = 1;
                getData();
                break;
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_todo;
    }

    @Override
    protected void initView() {
        setTitle("装修管理待办");
        showForwardView("已办记录", true);
        showBackwardViewIco(R.drawable.back_image);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        showBackwardView("", true);
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        // The loading state is shown with 4 before the first request. Later, getDataResultNext
        // passes 0 or 1 depending on whether the list has items.
        showCommonLoadingLayout(4);
        initData();
        initLitener();
    }


    private void initData() {

        listBeans = new ArrayList<>();
        adapter = new FitmentListAdapter(this);
        fitmentListView.setAdapter(adapter);
        page = 1;
        searchKey = "";
        getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        searchKey = "";
        adapter.CleaerData();
        getData();
    }

    private void initLitener() {
        fitmentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Each detail screen receives the task id as an int under "id" and "isfinish" set
                // to false.
                Bundle bundle = new Bundle();
                bundle.putInt("id", ((FitmentListBeans.ResultBean) adapter.getItem(position)).getAuditTaskId());
                bundle.putBoolean("isfinish", false);
                // The target screen depends on the apply type and, for "apply", also on the task
                // type ("cs" or "en"). Any other combination is ignored and the tap does nothing.
                switch (((FitmentListBeans.ResultBean) adapter.getItem(position)).getAuditApplyType()) {
                    case "apply":
                        switch (((FitmentListBeans.ResultBean) adapter.getItem(position)).getAuditTaskType()) {
                            case "cs":
                                CommonUtil.gotoActivityWithData(FitmentTodoActivity.this, FitmentCustomerActivity.class, bundle, false);
                                break;
                            case "en":
                                CommonUtil.gotoActivityWithData(FitmentTodoActivity.this, FitmentApplyResultActivity.class, bundle, false);
                                break;
                        }
                        break;

                    case "first_accept":// 初次验收
                        CommonUtil.gotoActivityWithData(FitmentTodoActivity.this, FirstAcceptActivity.class, bundle, false);
                        break;
                    case "second_accept":// 再次验收
                        CommonUtil.gotoActivityWithData(FitmentTodoActivity.this, AcceptAginActivity.class, bundle, false);
                        break;
                }
            }
        });

        smartLayout.autoLoadMore();
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer is closed after a delay, and page is incremented before the request,
                // so the response is appended. For example, page 2 asks for items 11 to 20.
                smartLayout.finishLoadMore(1000);
                page++;
                getData();

            }
        });


        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the keyword, clears both the adapter and the search box,
                // and reloads page 1.
                page = 1;
                searchKey = "";
                adapter.CleaerData();
                getData();
                edSearchInput.setText("");
                smartLayout.finishRefresh(1000);
            }
        });
        smartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This and the retry button below reload page 1 without a keyword. The adapter is
                // not cleared, but a non-empty page-1 response replaces its contents through
                // setData.
                page = 1;
                searchKey = "";
                getData();
            }
        });

        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                searchKey = "";
                getData();
            }
        });
    }

    /**
     * 拉取数据
     */
    private void getData() {
        // User info is read on every request, so the organisation id and roles always come from
        // the current login.
        UserInfo userInfo = CommonlyUtils.getUserInfo(FitmentTodoActivity.this);
        String leftOrgId = userInfo.getLeftOrgId();
        //分页请求实体类
        HttpFitmentListBean.PageRequestBean pageRequest = new HttpFitmentListBean.PageRequestBean();
        //设置页数
        pageRequest.setPageNo(page);
        //设置一页显示条数
        pageRequest.setPageSize(10);
        //是否统计总条数
        pageRequest.setCountTotal(true);
        //装修列表请求参数
        HttpFitmentListBean httpFitmentListBean = new HttpFitmentListBean();
        //设置关键字搜索
        if (!TextUtils.isEmpty(searchKey)) {
            httpFitmentListBean.setKeyword(searchKey);
        }
        //设置分页参数
        httpFitmentListBean.setPageRequest(pageRequest);
        //设置组织id
        httpFitmentListBean.setPid(leftOrgId);
        //设置状态
        List<String> statusList = new ArrayList<>();
        // Only tasks in the "unaudited" state are requested.
        statusList.add("unaudited");
        httpFitmentListBean.setStatusList(statusList);

        //获取当前用户角色，
        String roleCode = userInfo.getRoleCode();
        // roleCode holds comma-separated role codes; for example, "r1,r2" becomes ["r1", "r2"],
        // and a single code becomes a one-element list.
        List<String> codes = Arrays.asList(roleCode.split(","));

        httpFitmentListBean.setRoleIds(codes);
        LogUtil.showLog(new Gson().toJson(httpFitmentListBean));
        //请求
        presenter.getData(httpFitmentListBean);
    }

    @Override
    public void getDataResultNext(FitmentListBeans bean) {

        // A null or empty result shows a "no more data" toast; on page 1 it also empties the list,
        // on later pages the list is left as it was. The page counter is not rolled back, so the
        // next load-more asks for the following page.
        if (bean.getResult() != null && bean.getResult().size() > 0) {
            if (page == 1) {
                adapter.setData(bean.getResult());
            } else {
                adapter.addDataBottom(bean.getResult());
            }
        } else {
            if (page == 1) {
                adapter.setData(new ArrayList<FitmentListBeans.ResultBean>());
            }
            ToastUtil.toast(FitmentTodoActivity.this, "没有更多数据");
        }
        // Passes 0 when the adapter holds any item and 1 when it is empty, so an empty first page
        // switches the screen to its empty-state layout.
        showCommonLoadingLayout((adapter.getData().size() > 0) ? 0 : 1);

    }

    @Override
    public void getDataResultError(String code, String msg) {
        // Errors show a toast and do not change the loading layout; a failed later page steps page
        // back, so the next load-more asks for it again.
        if (page > 1) {
            page--;
        }
        ToastUtil.toast(FitmentTodoActivity.this, "数据异常:" + msg);

    }

    @Override
    protected void onForward(View paramView) {
        super.onForward(paramView);
        // The header's forward button, labelled with the completed-records title, opens the
        // completed task list.
        CommonUtil.gotoActivity(FitmentTodoActivity.this, FitmentdoneActivity.class, false);

    }
}
