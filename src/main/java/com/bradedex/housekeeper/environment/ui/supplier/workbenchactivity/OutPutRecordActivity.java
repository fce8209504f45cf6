/*
 * Shows a paged list of stock in/out records from the supplier inoutList endpoint, filtered by
 * category, operation and review status. initView wires the listeners, prepares the loading
 * layouts and calls initData, which builds the fixed filter choices and makes the first
 * request_Data call. Every filter choice, retry, refresh or scroll to the end first updates the
 * shared fields currentpage, classifys, operations and statuss, then calls request_Data, which
 * reads those fields as request parameters. The category filter is different: request_classify
 * fetches its choices, and its popup opens only after that response arrives.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.bradedex.housekeeper.environment.bean.ClassifyBean;
import com.bradedex.housekeeper.environment.bean.OperatorBean;
import com.bradedex.housekeeper.environment.bean.OutPutBean;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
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
 * 出入库记录单
 */
public class OutPutRecordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.operation)
    TextView operation;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.output_listivew)
    ListView outputListivew;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;
    private PopupWindow pop_micro;
    private OutPutAdapter adapter;
    /**
     * Holds the rows of a single response: request_Data empties it before each request, and the
     * success callback fills it and hands it to the adapter.
     */
    private List<OutPutBean.DataBean.InoutBean> list = new ArrayList<>();
    /**
     * Selected index handed to ListViewAdapter when a filter popup opens; showPopuwindow loads it
     * from the remembered position of the filter being shown.
     */
    private int check_position1 = 0;
    /**
     * Fixed filter choices. Each OperatorBean pairs a label with the value sent to the server, and
     * the first entry carries an empty value so that choosing it sends no filter.
     */
    private ArrayList<OperatorBean> classifyList = new ArrayList<>();
    private ArrayList<OperatorBean> operationList = new ArrayList<>();
    private ArrayList<OperatorBean> statusList = new ArrayList<>();
    private List<ClassifyBean.DataBean> options = new ArrayList<>();
    /**
     * Children of each top-level catalog entry, one list per entry of options, filled by
     * request_classify.
     */
    private List<List<ClassifyBean.DataBean.ChildrenBean>> options1 = new ArrayList<>();
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;
    /**
     * Choices of the category popup: a leading entry with an empty id, followed by the children of
     * the first catalog entry.
     */
    ArrayList<OperatorBean> lists = new ArrayList<>();

    /**
     * Current filter values, sent as cid, operator and status. Empty strings mean no filter, which
     * is also what pull-to-refresh restores.
     */
    private String classifys = "", operations = "", statuss = "";
    private int position = -1;

    /**
     * Pages start at 1. Every new filter, retry or refresh resets this to 1, so the success
     * callback replaces the adapter rows instead of appending to them.
     */
    private int currentpage = 1;//当前页
    private int size = 10;//每页条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Request code used when opening the record detail screen.
     */
    private int requestcode = 1002;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_out_put_record;
    }

    private void initListener() {
        // Both retry targets reload the first page and keep the current filters.
        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentpage=1;
                request_Data();
            }
        });
        rl_loadingFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentpage=1;
                request_Data();
            }
        });
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more indicator closes after a fixed 1000 ms delay, not when the
                // response arrives.
                smart_layout.finishLoadMore(1000);
                // Moving past page 1 makes the success callback append. For example, going from
                // page 1 to 2 asks for page 2 with size 10 and adds those rows below the existing
                // ones.
                currentpage++;
                request_Data();

            }
        });
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears all three filter values before reloading page 1, so the list goes
                // back to unfiltered records.
                smart_layout.finishRefresh(1000);
                classifys = "";
                statuss = "";
                operations = "";
                classifyposition = operationposition = statusposition = 0;
                currentpage=1;
                request_Data();

            }
        });
        outputListivew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The tapped row is passed whole as a Serializable extra under "bean"; the cast
                // requires the adapter's items to be Serializable.
                bundle.putSerializable("bean", (Serializable) adapter.getItem(position));
                CommonUtil.gotoActivityWithDataForResult(OutPutRecordActivity.this, Consumable_Record_DetailActivity.class, bundle, requestcode, false);
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        // Listeners and loading layouts are set up before initData, because initData sends the
        // first request and its callbacks switch those layouts.
        setTitle("出入库记录表");
        showBackwardViewIco(R.drawable.back_image);

        initListener();
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();

        initData();
    }

    private void initData() {
        // The adapter must exist before request_Data runs, since its callback calls setData or
        // addDataBottom on it.
        adapter = new OutPutAdapter(this);
        outputListivew.setAdapter(adapter);

        // Order in each list matters: the index tapped in a popup picks the entry and is
        // remembered in the matching position field.
        classifyList.add(new OperatorBean("不限", ""));
        classifyList.add(new OperatorBean("耗材", "no"));
        classifyList.add(new OperatorBean("设备", "yes"));

        operationList.add(new OperatorBean("不限", ""));
        operationList.add(new OperatorBean("出库", "ck"));
        operationList.add(new OperatorBean("入库", "rk"));

        statusList.add(new OperatorBean("不限", ""));
        statusList.add(new OperatorBean("待审核", "dsh"));
        statusList.add(new OperatorBean("审核通过", "shtg"));
        statusList.add(new OperatorBean("审核不通过", "shbtg"));


        //加载数据
        request_Data();
    }

    /**
     * Builds the inoutList request from the current page, the page size, the user's left
     * organization id and the three filter fields. It then renders the answer according to
     * currentpage.
     */
    private void request_Data() {
        UserInfo db = CommonlyUtils.getUserInfo(this);
        String organization = db.getLeftOrgId();
        // State 3 of the shared loading layout is shown while the request runs; the callbacks
        // later switch to 0, 1 or 2.
        showCommonLoadingLayout(3);
        // The buffer is emptied so that it holds only this response's rows.
        if (list != null) {
            list.clear();
        }

        // cid, operator and status carry the current filters, and an unset filter is sent as an
        // empty string.
        OkGo.<String>post(Constant.environment + "appController/supplier/inoutList")
                .params("ctype", "no")
                .params("userid", db.getUserId())
                .params("currentpage", currentpage)//改变,当前页
                .params("size", size)//改变，每页显示条数
                .params("pid", organization)//部门id
                .params("cid", classifys)//分类
                .params("isrevert", "no")//默认值
                .params("ctype", "no")//默认值
                .params("operator", operations)//操作状态
                .params("status", statuss)//审核状态
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("wjx", s);
                            OutPutBean bean = GsonUtils.parseFromJson(s, OutPutBean.class);
                            // Only the inout rows of the first data element are used. A missing
                            // data array, an empty one or a null first element leaves the buffer
                            // empty without raising an error.
                            if (bean.getData() != null && bean.getData().size() > 0 && bean.getData().get(0) != null && bean.getData().get(0).getInout() != null) {
                                list.addAll(bean.getData().get(0).getInout());
                            }
                            // An empty page shows a toast but still reaches the rendering below.
                            if ( list.size()<1) {
                                ToastUtil.toast(OutPutRecordActivity.this, "暂无更多数据");
                            }
                            // Page 1 replaces the adapter contents and later pages append.
                            // Example: with 10 rows shown, loading page 2 records bottomIndex 10,
                            // appends the new rows and selects row 10, the first new one.
                            if (currentpage <= 1) {
                                adapter.setData(list);
                            } else {
                                int bottomIndex = adapter.getCount();
                                adapter.addDataBottom(list);
                                outputListivew.setSelection(bottomIndex);
                            }
                            // The state depends on the adapter's total rows, not on this page, so
                            // an empty later page still shows the earlier rows with state 0.
                            showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);


                        } catch (Exception e) {
                            // Any parse or rendering failure, including a null parsed bean, ends
                            // here and shows state 2 with Common.errorStr.
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(OutPutRecordActivity.this, "数据获取失败");
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network failures show the error layout and a toast; the retry views
                        // wired in initListener then reload page 1.
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        showCommonLoadingLayout(2);
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(OutPutRecordActivity.this, "网络错误");

                    }
                });
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    @OnClick({R.id.operation, R.id.status, R.id.classify})
    public void onClick(View v) {
        // Operation and status open their popups straight from the fixed lists, passing 1 and 2 as
        // the filter index. Category first loads its choices from the server.
        switch (v.getId()) {
            case R.id.operation:
                showPopuwindow(operationList, 1);
                break;
            case R.id.status:
                showPopuwindow(statusList, 2);
                break;
            case R.id.classify:
                request_classify();
                break;
        }
    }

    /**
     * Fetches the catalog with isEquipment false behind a progress dialog. On success it stores
     * the first data element as options, appends a copy of each entry's children to options1 and
     * opens the category popup. A parse failure is only logged, and the popup stays closed.
     */
    public void request_classify() {
        UIUtils.showLoadingProgressDialog(this, "加载中");
        UserInfo db = CommonlyUtils.getUserInfo(this);
        OkGo.<String>post(Constant.environment + "appController/supplier/catalogList")
                .params("userid", db.getUserId())
                .params("isEquipment", false)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The dialog is closed before parsing, so it goes away on both the success
                        // path and the exception path.
                        UIUtils.cancelProgressDialog();
                        try {
                            Log.e("wjx", s);
                            ClassifyBean bean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                            // When the response has no data the popup is not shown, so tapping
                            // category then changes nothing visible.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                options = bean.getData().get(0);
                                for (int i = 0; i < options.size(); i++) {
                                    List<ClassifyBean.DataBean.ChildrenBean> list = new ArrayList<>();
                                    if (options.get(i).getChildren() != null) {
                                        list.addAll(options.get(i).getChildren());
                                    }
                                    options1.add(list);
                                }
                                showPopuwindowclassify();
                            }

                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        UIUtils.cancelProgressDialog();
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(OutPutRecordActivity.this, "网络错误");

                    }
                });
    }

    /**
     * Builds the category popup under the classify view from the first catalog entry's children. A
     * tap stores that choice's id in classifys and reloads page 1.
     */
    private void showPopuwindowclassify( ) {
        View layoutClassifyView = getLayoutInflater().inflate(R.layout.popupwindow_is_micro, null);
        pop_micro = new PopupWindow(layoutClassifyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, transparent here, is set so that the focusable popup closes when
        // the user taps outside it.
        ColorDrawable dw = new ColorDrawable(0);
        pop_micro.setBackgroundDrawable(dw);
        pop_micro.setFocusable(true);
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        pop_micro.showAsDropDown(classify);
        ListView listView = (ListView) layoutClassifyView.findViewById(R.id.lv_pop);
        lists.clear();
        OperatorBean operators=new OperatorBean("全部","");
        lists.add(operators);
        // Only the children of options.get(0) are listed. For example, two children give three
        // entries in lists, and position 0 clears the category filter.
        for (int i = 0; i < options.get(0).getChildren().size(); i++) {
            OperatorBean operator = new OperatorBean(options.get(0).getChildren().get(i).getText(), options.get(0).getChildren().get(i).getId());
            lists.add(operator);
        }
        listView.setAdapter(new ListViewAdapter(this, lists, 0));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //id 获取的cid 参数
                Log.i("wjx",lists.get(position).getIdname());
                // Position 0 is the leading entry, whose empty id removes the category filter from
                // the next request.
                classifys = lists.get(position).getIdname();
                pop_micro.dismiss();
                currentpage=1;
                request_Data();
            }
        });


    }

    private int classifyposition = 0;
    private int operationposition = 0;
    private int statusposition = 0;


    /**
     * Shows one of the fixed filter lists as a drop-down. positions selects the filter it drives:
     * 0 for category, 1 for operation and 2 for status.
     */
    private void showPopuwindow(ArrayList<OperatorBean> list, int positions) {
        // The index last chosen for this filter is handed to the adapter together with the list.
        switch (positions) {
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
        View layoutClassifyView = getLayoutInflater().inflate(R.layout.popupwindow_is_micro, null);
        pop_micro = new PopupWindow(layoutClassifyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0);
        pop_micro.setBackgroundDrawable(dw);
        pop_micro.setFocusable(true);
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        // The popup is anchored under the operation view for every filter.
        pop_micro.showAsDropDown(operation);
        ListView listView = (ListView) layoutClassifyView.findViewById(R.id.lv_pop);
        ListViewAdapter adapter = new ListViewAdapter(this, list, check_position1);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped index is remembered for its filter and its value becomes the request
                // parameter. For example, tapping index 1 of statusList sets statusposition to 1
                // and statuss to "dsh" before page 1 is reloaded.
                check_position1 = position;
                switch (positions) {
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
                currentpage=1;
                request_Data();
                pop_micro.dismiss();
            }
        });


    }
}
