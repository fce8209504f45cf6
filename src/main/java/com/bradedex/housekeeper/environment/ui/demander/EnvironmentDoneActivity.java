/*
 * Shows a paged list of completed approval messages in the environment module, filterable by
 * category and audit status. initView looks up the views, attaches listeners through initListener,
 * installs the adapter and then calls initData, which fills both filter option lists and sends the
 * first request. A pull-to-refresh, a load-more, a retry tap or a pick in a filter popup each sets
 * currentpage and the classifys/statuss filters, then calls request_Data. request_Data posts those
 * values to the messageList endpoint, along with the stored roles and user ids. Tapping a row
 * opens a detail screen, chosen by the row's message type and stock catalog.
 */
package com.bradedex.housekeeper.environment.ui.demander;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.EnvironmentBacklogAdapter;
import com.bradedex.housekeeper.environment.adapter.ListViewAdapter;
import com.bradedex.housekeeper.environment.bean.EnvironmentBean;
import com.bradedex.housekeeper.environment.bean.OperatorBean;
import com.bradedex.housekeeper.environment.ui.assessment.AssessmentAuditDetailActivity;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.PreferencesUtils;
import www.jinke.com.library.utils.ToastUtils;

/**
 * 环境管理 我的已办 环境管理--已办列表
 */

public class EnvironmentDoneActivity extends BaseActivity {

    /**
     * This field has no binding annotation, so it stays null until initView looks it up with
     * findViewById.
     */
    ListView environment_listivew;
    /**
     * Holds only the page just fetched. request_Data clears it before each request, and the
     * success callback refills it before passing it to the adapter.
     */
    private List<EnvironmentBean.DataBean> list = new ArrayList<EnvironmentBean.DataBean>();
    private EnvironmentBacklogAdapter adapter;
    /**
     * A 1-based page index sent to the server. Every filter change, refresh and retry resets it to
     * 1; only load-more increments it.
     */
    private int currentpage = 1;
    /**
     * Incremented for each request; only the response of the latest request is applied.
     */
    private int requestSeq = 0;
    /**
     * Sent as the size parameter, so each request asks for at most 10 rows.
     */
    private int size = 10;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;
    /**
     * The row to mark as checked when a popup opens, copied from positionl or positionr just
     * before the popup's adapter is built.
     */
    private int check_position1 = 0;
    private PopupWindow pop_micro;

    /**
     * Options for the category popup. The first entry has an empty id, so choosing it sends an
     * empty operator value.
     */
    private ArrayList<OperatorBean> classifyList = new ArrayList<>();
    /**
     * Options for the status popup. Its first entry also carries an empty id, so choosing it sends
     * an empty status value.
     */
    private ArrayList<OperatorBean> nameList = new ArrayList<>();

    /**
     * The chosen filters. request_Data calls getIdname on both, so both must be non-null before
     * the first request; initData assigns them before it calls request_Data.
     */
    private OperatorBean classifys;
    private OperatorBean statuss;

    /**
     * The index last picked in the category (l) and status (r) popups. -1 means nothing has been
     * picked, so the popup opens with no row checked.
     */
    private int positionl = -1;
    private int positionr = -1;

    /**
     * Returns no presenter; this screen makes its network calls directly with OkGo.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Must run after the view lookups, because it dereferences tv_button, rl_loadingFail,
     * smart_layout and environment_listivew.
     */
    private  void initListener(){
        tv_button.setOnClickListener(view -> {
            currentpage=1;
            request_Data();
        });
        rl_loadingFail.setOnClickListener(view -> {
            currentpage=1;
            request_Data();
        });
        smart_layout.setOnLoadMoreListener(refreshLayout -> {
            // Closes the load-more indicator after 1000 ms, whether or not the request has
            // finished by then.
            smart_layout.finishLoadMore(1000);
            currentpage++;
            request_Data();
        });
        smart_layout.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator likewise closes after 1000 ms, independent of the response.
            smart_layout.finishRefresh(1000);
            // reset filters without altering the entries of the filter lists
            classifys = new OperatorBean("", "");
            statuss = new OperatorBean("", "");
            positionl = -1;
            positionr = -1;
            currentpage = 1;
            request_Data();
        });
        environment_listivew.setOnItemClickListener((parent, view, position, id) -> {
            EnvironmentBean.DataBean dataBean = adapter.getItem(position);
            if (dataBean!=null){
                Bundle bundle = new Bundle();
                // Rows with message type '评估' open the assessment detail and pass only the id.
                // Other rows pass the whole bean and route on the stock catalog; a catalog other
                // than '耗材' or '设备' opens nothing.
                if (dataBean.getMessageType().equals("评估")) {
                    bundle.putString("messageId", dataBean.getId());
                    CommonUtil.gotoActivityWithData(this, AssessmentAuditDetailActivity.class, bundle, false);
                } else {
                    bundle.putSerializable("bean", dataBean);
                    switch (dataBean.getStockCatalog()) {
                        case "耗材":
                            CommonUtil.gotoActivityWithData(this, DemanderConsumableDoneDetailActivity.class, bundle, false);
                            break;
                        case "设备":
                            CommonUtil.gotoActivityWithData(this, DemanderEquipmentDoneDetailActivity.class, bundle, false);
                            break;
                    }
                }

            }

        });

    }
    @Override
    protected void initView() {
        environment_listivew = (ListView) findViewById(R.id.environment_listivew);
        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);

        title = (LinearLayout) findViewById(R.id.title);
        // The shared failure and progress layouts are prepared before initData sends the first
        // request, because request_Data switches between them with showCommonLoadingLayout.
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();

        setTitle("已办记录");
        setTextTitleBold();
        showBackwardViewIco(R.drawable.back_image);
        // Listeners are attached before the adapter exists. The item-click handler reads adapter
        // only when a row is tapped, and by then it has been assigned.
        initListener();

        adapter = new EnvironmentBacklogAdapter(this,true);
        environment_listivew.setAdapter(adapter);
        // initData must come last: the request it sends uses the adapter, the list view and the
        // filter beans set up above.
        initData();
    }

    private void initData() {
        // Empty ids mean no operator or status constraint on the first load.
        classifys = new OperatorBean("", "");
        statuss = new OperatorBean("", "");
        classifyList.add(new OperatorBean("全部", ""));
        classifyList.add(new OperatorBean("设备入库", "sbrk"));
        classifyList.add(new OperatorBean("设备出库", "sbck"));
        classifyList.add(new OperatorBean("设备归还", "sbgh"));
        classifyList.add(new OperatorBean("设备退库", "sbtk"));
        classifyList.add(new OperatorBean("报废", "bf"));
        classifyList.add(new OperatorBean("续租", "xz"));
        classifyList.add(new OperatorBean("耗材入库", "hcrk"));
        classifyList.add(new OperatorBean("耗材出库", "hcck"));
        classifyList.add(new OperatorBean("评估", "pg"));
        nameList.add(new OperatorBean("不限", ""));
        nameList.add(new OperatorBean("审核通过", "shtg"));
        nameList.add(new OperatorBean("审核不通过", "shbtg"));
        request_Data();
    }


    @Override
    @OnClick({R.id.classify, R.id.status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.classify:
                showPopuwindow(classifyList, 0);
                break;
            case R.id.status:
                showPopuwindow(nameList, 1);
                break;
        }
    }

    // Filter popup: positions 0 selects the category, 1 the audit status
    private void showPopuwindow(final ArrayList<OperatorBean> list, final int positions) {
        // Restores this popup's last pick so the adapter can highlight it; -1 highlights no row.
        if (positions == 0) {
            check_position1 = positionl;
        } else {
            check_position1 = positionr;
        }
        View view = getLayoutInflater().inflate(R.layout.popupwindow_is_micro, null);
        // A focusable, full-width popup. It is rebuilt on every open, so pop_micro always refers
        // to the popup currently shown.
        pop_micro = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // ColorDrawable(0) gives the popup a fully transparent background.
        ColorDrawable dw = new ColorDrawable(0);
        pop_micro.setBackgroundDrawable(dw);
        pop_micro.setFocusable(true);
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        // Drops down beneath the title layout.
        pop_micro.showAsDropDown(title);
        ListView listView = (ListView) view.findViewById(R.id.lv_pop);
        ListViewAdapter adapter11 = new ListViewAdapter(this, list, check_position1);
        listView.setAdapter(adapter11);
        adapter11.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick records its index for next time, swaps in the chosen filter bean, closes
                // the popup and reloads from page 1. For example, row 2 in the category popup sets
                // positionl to 2 and classifys to ('设备出库', 'sbck'), so the next request sends
                // operator=sbck with currentpage=1.
                check_position1 = position;
                if (positions == 0) {
                    positionl = position;
                } else {
                    positionr = position;
                }
                switch (positions) {
                    case 0:
                        classifys = list.get(position);
                        break;
                    case 1:
                        statuss = list.get(position);
                        break;

                }
                pop_micro.dismiss();
                currentpage = 1;
                request_Data();

            }
        });
    }

    private void request_Data() {
        // Reads the login info stored under the 'workBench' preference; Gson then serializes its
        // roles into a JSON string for the roles parameter.
        LoginInfo loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        String roles = new Gson().toJson(loginInfo.getRoles());
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        showCommonLoadingLayout(3);
        // The buffer is cleared before the call, so when the callback runs it holds only the newly
        // returned page.
        list.clear();
        final int seq = ++requestSeq;
        // Caching is off, so every call reaches the server. When no filter is chosen, operator and
        // status are sent as empty strings.
        OkGo.post(Constant.environment+"appController/project/messageList")
                .params("type","yes")
                .params("userid", userInfo.getUserId())
                .params("pid", userInfo.getLeftOrgId())
                .params("currentpage",currentpage)
                .params("size",size)
                .params("roles",roles)
                .params("operator",classifys.getIdname())
                .params("status",statuss.getIdname())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        try {

                            Log.e("wjx", s);
                            EnvironmentBean beans = GsonUtils.parseFromJson(s, EnvironmentBean.class);
                            // A null or empty data array adds nothing, which leaves list empty and
                            // triggers the toast below.
                            if (beans.getData() != null && beans.getData().size() > 0) {
                                list.addAll(beans.getData());
                            }
                            if (list.size()<1){
                                ToastUtil.toast(EnvironmentDoneActivity.this, "暂无更多数据");
                            }
                            // Page 1 replaces the adapter's contents; later pages are appended and
                            // the list scrolls to the first new row. For example, with 10 rows
                            // shown and page 2 returning 10 more, index is 10 and setSelection(10)
                            // lands on the first appended row.
                            if (currentpage <= 1) {
                                adapter.setData(list);
                            } else {
                                int index = adapter.getCount();
                                adapter.addDataBottom(list);
                                environment_listivew.setSelection(index);
                            }
                            // The state depends on the adapter's whole data set, not just this
                            // page: 0 when it holds rows, 1 when it is empty.
                            showCommonLoadingLayout((adapter.getData().size() > 0) ? 0 : 1);
                        } catch (Exception e) {
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(EnvironmentDoneActivity.this, "数据获取失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(EnvironmentDoneActivity.this, "网络错误");
                    }

                });
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_environment_done;
    }

}
