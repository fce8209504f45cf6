/*
 * Shows a paged list of in/out records for one stock item, loaded from the server and filtered by
 * a status chosen in a popup. The caller passes the stock id through startActivity, and initView
 * reads it, wires the listeners and fires the first request. Every reload goes through
 * request_Data, which posts currentpage, size, stockId and the chosen status. When the response
 * arrives, page 1 replaces the adapter's rows and later pages are appended. Picking a status,
 * retrying or pulling to refresh restarts at page 1, while loading more advances the page. Tapping
 * a row opens MessageEquipmentActivity for that record.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.ListViewAdapter;
import com.bradedex.housekeeper.environment.adapter.OutPutAdapter;
import com.bradedex.housekeeper.environment.bean.OperatorBean;
import com.bradedex.housekeeper.environment.bean.OutPutBean;
import com.bradedex.housekeeper.environment.ui.supplier.messageactivity.MessageEquipmentActivity;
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

public class DisposeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.output_listivew)
    ListView outputListivew;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;
    @BindView(R.id.status)
    TextView status;
    private OutPutAdapter adapter;
    /**
     * Scratch buffer for one response: request_Data clears it before every call and fills it with
     * that page's rows before handing it to the adapter.
     */
    private List<OutPutBean.DataBean.InoutBean> list = new ArrayList<>();
    /**
     * Row index highlighted in the popup's ListViewAdapter, loaded from the stored position for
     * the popup's kind.
     */
    private int check_position1 = 0;
    private ArrayList<OperatorBean> classifyList = new ArrayList<>();
    private ArrayList<OperatorBean> operationList = new ArrayList<>();
    private ArrayList<OperatorBean> statusList = new ArrayList<>();
    private PopupWindow pop_micro;
    @BindView(R.id.tv_button)
    TextView tv_button;
    private String classifys = "";
    private String operations = "";
    /**
     * idname of the chosen status option, sent as the operator parameter. Pull-to-refresh clears
     * it back to an empty string.
     */
    private String statuss = "";
    private int position = -1;
    /**
     * currentpage is 1-based. Any new query resets it to 1, and only load-more increments it. size
     * fixes 10 rows per page.
     */
    private int currentpage = 1, size = 10;
    /**
     * Request code passed when the detail screen is opened for a result.
     */
    private int requestcode = 1002;
    /**
     * Stored selection index for each popup kind (0, 1, 2), so that reopening a popup highlights
     * the previous choice.
     */
    private int classifyposition = 0;
    private int operationposition = 0;
    private int statusposition = 0;
    /**
     * Filled from the "id" extra in initData and sent as the stockId parameter.
     */
    private String stockId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Entry point that stores the stock id under the key "id". initData later reads the id back
     * under that same key.
     */
    public static void startActivity(Activity context, String stockId) {
        Intent intent = new Intent(context, DisposeActivity.class);
        intent.putExtra("id", stockId);
        context.startActivity(intent);
    }

    private void initListener() {
        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry button: starts the query again from page 1 and keeps the current status
                // filter.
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
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends the load-more spinner after 1000 ms, whether or not the request has
                // finished.
                smart_layout.finishLoadMore(1000);
                // Incremented before the request so that it asks for the next page; after pages 1
                // and 2 are shown, it becomes 3.
                currentpage++;
                request_Data();
            }
        });

        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smart_layout.finishRefresh(1000);
                // Pull-to-refresh drops all three filter strings, so the reload from page 1 is
                // unfiltered.
                classifys = "";
                operations = "";
                statuss = "";
                statusposition = 0;
                currentpage = 1;
                request_Data();//请求数据
            }
        });
        outputListivew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The row is cast to Serializable for the bundle, so InoutBean must implement
                // Serializable or this click throws ClassCastException.
                bundle.putSerializable("bean", (Serializable) adapter.getItem(position));
                bundle.putInt("type", 1);
                CommonUtil.gotoActivityWithDataForResult(DisposeActivity.this, MessageEquipmentActivity.class, bundle, requestcode, false);
            }
        });
    }

    /**
     * Base-class setup hook. The listeners and loading layouts are set up before initData, because
     * initData starts the first request, which shows the loading layout.
     */
    @Override
    protected void initView() {
        setTitle("处理记录");
        showBackwardViewIco(R.drawable.back_image);
        initListener();
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        initData();
    }

    private void initData() {
        // The id is read before the first request_Data call, which sends it as stockId.
        stockId = getIntent().getStringExtra("id");
        adapter = new OutPutAdapter(this);
        outputListivew.setAdapter(adapter);
        // Each OperatorBean pairs a display label with an idname. A row's index here is the value
        // kept in the matching position field.
        classifyList.add(new OperatorBean("不限", ""));
        classifyList.add(new OperatorBean("耗材", "no"));
        classifyList.add(new OperatorBean("设备", "yes"));
        operationList.add(new OperatorBean("不限", ""));
        operationList.add(new OperatorBean("出库", "ck"));
        operationList.add(new OperatorBean("入库", "rk"));
        statusList.add(new OperatorBean("全部", ""));
        statusList.add(new OperatorBean("入库", "rk"));
        statusList.add(new OperatorBean("出库", "ck"));
        statusList.add(new OperatorBean("归还", "sbgh"));
        statusList.add(new OperatorBean("退库", "4"));
        statusList.add(new OperatorBean("报修", "6"));
        statusList.add(new OperatorBean("报废", "5"));
        statusList.add(new OperatorBean("续租", "8"));
        // First load: page 1 with an empty status filter.
        request_Data();
    }

    /**
     * Builds and sends one page request. The result is handled asynchronously in the callback,
     * while currentpage and statuss are read at call time.
     */
    private void request_Data() {
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        String leftOrgId = userInfo.getLeftOrgId();
        showCommonLoadingLayout(3);
        final int requestPage = currentpage;
        // Clearing happens at once, before the response arrives, so the buffer never carries rows
        // over from the previous page.
        if (list != null) {
            list.clear();
        }
        // ctype and isrevert are fixed values. Paging comes from currentpage and size, the
        // organisation from the user's leftOrgId, and the filter from statuss.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(Constant.environment + "appController/supplier/inoutList")
                .params("ctype", "yes")
                .params("userid", userInfo.getUserId())
                .params("currentpage", currentpage)//当前页面 int
                .params("size", size)//页面大小
                .params("pid", leftOrgId))
                .params("stockId", stockId))//货物id
                .params("isrevert", "no"))
                .params("operator", statuss);//操作方式
        ((PostRequest) request.cacheMode(CacheMode.NO_CACHE)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A load-more answer that arrives after a refresh or a new filter is dropped.
                if (requestPage > currentpage) {
                    return;
                }
                try {
                    Log.e("wjx", s);
                    OutPutBean outPutBean = GsonUtils.parseFromJson(s, OutPutBean.class);
                    // Only the first DataBean's inout list is used. A missing or empty payload
                    // leaves the buffer empty without throwing.
                    if (outPutBean.getData() != null && outPutBean.getData().size() > 0
                            && outPutBean.getData().get(0) != null && outPutBean.getData().get(0).getInout() != null) {
                        list.addAll(outPutBean.getData().get(0).getInout());
                    }
                    // This toast fires for any empty page, including a later page when earlier
                    // rows are still shown.
                    if (list.size() < 1) {
//                        提示暂无数据
                        ToastUtil.toast(DisposeActivity.this, "暂无更多数据");
                    }
                    // Page 1 replaces the adapter contents. Later pages are appended, and the list
                    // scrolls to the first new row: with 10 rows shown, page 2 is appended and
                    // index 10 is selected.
                    if (requestPage <= 1) {
//                        直接给适配器设置数据
                        adapter.setData(list);
                    } else {
                        int position = adapter.getCount();
                        adapter.addDataBottom(list);
//                        置lv下拉到 新add的item位置
                        outputListivew.setSelection(position);
                    }
                    // The layout state depends on the adapter's total rows, not on this page. An
                    // empty page 3 after 20 rows still passes 0, while an empty first page passes
                    // 1.
                    showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                    showCommonLoadingLayout(2, Common.errorStr);
                    ToastUtils.show(DisposeActivity.this, "数据获取失败");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network failure: shows the error layout, closes any dialog and shows a toast.
                // The rows already in the adapter are kept.
                super.onError(call, response, e);
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                showCommonLoadingLayout(2);
                dimissDialog();
                showCommonLoadingLayout(2, Common.errorStr);
                ToastUtils.show(DisposeActivity.this, "网络错误");
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dispose;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
    }

    @Override
    protected void onBackward(View v) {
        // The base-class handling runs first, and then the screen is closed.
        super.onBackward(v);
        finish();
    }

    /**
     * Clicks on the status view, routed here by the view binding, open the popup of status options
     * as kind 2.
     */
    @OnClick({R.id.status})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.status:
                showPopuwindow(statusList, 2);
                break;
        }
    }

    /**
     * Builds a new PopupWindow on every call. kind selects which stored index is highlighted and
     * which filter field a pick updates.
     */
    private void showPopuwindow(final ArrayList<OperatorBean> list, final int kind) {
        switch (kind) {
            case 0:
                check_position1 = classifyposition;
                break;
            case 1:
                check_position1 = operationposition;
                break;
            case 2:
                check_position1 = statusposition;
                break;
        }
        View popWindowContent = getLayoutInflater().inflate(R.layout.popupwindow_is_micro, null);
        pop_micro = new PopupWindow(popWindowContent,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        // A fully transparent background, so only the inflated content is visible.
        final ColorDrawable dw = new ColorDrawable(0x0000);
        pop_micro.setBackgroundDrawable(dw);
        pop_micro.setFocusable(true);
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        // Shown directly below the status view.
        pop_micro.showAsDropDown(status);
        ListView lv_pop = (ListView) popWindowContent.findViewById(R.id.lv_pop);
        // The adapter receives the option list and the index to highlight.
        ListViewAdapter listViewAdapter = new ListViewAdapter(this, list, check_position1);
        lv_pop.setAdapter(listViewAdapter);
        listViewAdapter.notifyDataSetChanged();
        lv_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick stores both the index and the idname for the popup's kind, restarts the
                // query at page 1, then dismisses the popup.
                check_position1 = position;
                switch (kind) {
                    case 0:
                        classifyposition = position;
                        classifys = list.get(position).getIdname();
                        break;
                    case 1:
                        operationposition = position;
                        operations = list.get(position).getIdname();
                        break;
                    case 2:
                        statusposition = position;
                        statuss = list.get(position).getIdname();
                        break;
                }
                currentpage = 1;
                request_Data();
                pop_micro.dismiss();
            }
        });
    }
}
