/*
 * Shows a paged list of inbound stock records for one stock item and lets the user filter it by
 * category and review status. The launcher puts the equipment flag and stock id into the Intent.
 * initView wires the listeners, and then initData reads those extras, builds the fixed status
 * options and makes the first request. Every reload goes through request_Data, which posts the
 * current page, the page size and the filter fields, then either replaces the adapter's data on
 * page 1 or appends below it. The filter strings classifys and statuss and the counter currentpage
 * are shared state that each request reads; popups and listeners change them and reset the page to
 * 1 before reloading.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.bradedex.housekeeper.environment.ui.supplier.messageactivity.MessageEquipmentActivity;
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
 * 入库记录
 */
public class InlistActivity extends BaseActivity {


    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.output_listivew)
    ListView outputListivew;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;
    /**
     * Backs the ListView; request_Data decides whether its content is replaced or extended.
     */
    private OutPutAdapter adapter;
    /**
     * Holds only the rows of the latest response: request_Data clears it before each post, and
     * onSuccess refills it and hands it to the adapter.
     */
    private List<OutPutBean.DataBean.InoutBean> list = new ArrayList<>();
    /**
     * Index marked as checked in the simple filter popup; copied from classifyposition or
     * statusposition each time that popup opens.
     */
    private int check_position1 = 0;
    private boolean isEquipment;
    private String stockId;
    private PopupWindow pop_micro;
    private ArrayList<OperatorBean> classifyList = new ArrayList<>(); //分类
    private ArrayList<OperatorBean> statusList = new ArrayList<>(); //审核状态
    private List<ClassifyBean.DataBean> options=new ArrayList<>(); //一级类别
    private List<List<ClassifyBean.DataBean.ChildrenBean>> options1=new ArrayList<>(); //二级类别

    /**
     * Entries of the category popup, rebuilt on every showPopuwindowclassify call with a leading
     * entry whose id is empty.
     */
    ArrayList<OperatorBean>  lists = new ArrayList<>();

    /**
     * Category id sent as "cid"; empty means no category filter. Pull-to-refresh resets it to
     * empty.
     */
    private String classifys="";
    /**
     * Status code sent as "status", taken from the ids in statusList; empty means no status
     * filter.
     */
    private String statuss="";
    private int position=-1;
    /**
     * 1-based page number sent with each request; load-more increments it, and every other reload
     * sets it back to 1.
     */
    private int  currentpage =1;
    private int size = 10;
    /**
     * Request code used when the consumable detail screen is opened for a result.
     */
    private int requestcode=1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts this screen; initData reads both extras back, so callers pass them through this
     * method.
     */
    public static void startActivity(Activity activity,boolean isEquipment,String stockId) {
        Intent intent = new Intent(activity, InlistActivity.class);
        intent.putExtra("isEquipment",isEquipment);
        intent.putExtra("stockId",stockId);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_out_list;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    /**
     * Registers all list and refresh callbacks. It runs from initView before initData, so the
     * ButterKnife-bound views must already be set by then.
     */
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
        // finishLoadMore(1000) closes the footer after a fixed delay, whether or not the response
        // has arrived. The page counter then advances: with size 10, the first load-more asks for
        // page 2, and its rows are appended.
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                smart_layout.finishLoadMore(1000);
                currentpage++;
                request_Data();
            }
        });
        // Pull to refresh drops both filter ids and starts again from page 1.
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smart_layout.finishRefresh(1000);
                classifys ="";
                statuss = "";
                statusposition = 0;
                currentpage = 1;
                request_Data();
            }
        });
        // The row travels in the Bundle as a Serializable under "bean", with type 1. The row's own
        // catalog equipment flag, not this screen's isEquipment, picks the detail screen, and only
        // the consumable screen is opened for a result.
        outputListivew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle  bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) adapter.getItem(position));
                bundle.putInt("type",1);
                if (((OutPutBean.DataBean.InoutBean) adapter.getItem(position)).getStock().getResource().getCatalog().isEquipment()){
                    CommonUtil.gotoActivityWithData(InlistActivity.this, MessageEquipmentActivity.class,bundle,false);
                }else {
                    CommonUtil.gotoActivityWithDataForResult(InlistActivity.this, Consumable_Record_DetailActivity.class,bundle,requestcode,false);
                }
            }
        });
    }

    /**
     * Listeners and the common loading and failure layouts are set up before initData issues the
     * first request that shows those layouts.
     */
    @Override
    protected void initView() {
        setTitle("入库记录");
        showBackwardViewIco(R.drawable.back_image);
        initListener();
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        initData();
    }
    /**
     * Checked rows remembered between popup openings; 0 is the first entry of each option list.
     */
    private int classifyposition=0;
    private int operationposition=0;
    private int statusposition=0;
    private void initData() {
        isEquipment = getIntent().getBooleanExtra("isEquipment",false);
        stockId = getIntent().getStringExtra("stockId");
        adapter = new OutPutAdapter(this);
        outputListivew.setAdapter(adapter);
        // In each OperatorBean, the first argument is the label and the second is the id that is
        // sent to the server.
        classifyList.add(new OperatorBean("不限", ""));
        classifyList.add(new OperatorBean("耗材", "no"));
        classifyList.add(new OperatorBean("设备", "yes"));

        // Status options; the chosen item's id becomes statuss, so the first entry, with id "",
        // clears the filter.
        statusList.add(new OperatorBean("不限", ""));
        statusList.add(new OperatorBean("待审核", "dsh"));
        statusList.add(new OperatorBean("审核通过", "shtg"));
        statusList.add(new OperatorBean("审核不通过", "shbtg"));
        request_Data();
    }

    /**
     * Builds one page request from the shared filter state. It shows loading state 3 and clears
     * the row buffer before posting. ctype is "yes" or "no" from the launch flag, and operator is
     * always "rk".
     */
    private void request_Data() {
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        String pid = userInfo.getLeftOrgId();
        showCommonLoadingLayout(3);
        list.clear();
        String ctype = "";
        if (isEquipment){
            ctype = "yes";
        }else{
            ctype = "no";
        }
        OkGo.post(Constant.environment + "appController/supplier/inoutList")
                .params("userid", userInfo.getUserId())
                .params("currentpage", currentpage)
                .params("size", size)
                .params("pid", pid)  //供应商标识
                .params("ctype", ctype)  //是不是设备
                .params("stockId", stockId)  //库存ID
                .params("cid", classifys)  //类别
                .params("operator", "rk")  //入库
                .params("status", statuss)  //审核状态
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        try {
                            Log.e("wjx", response);
                            OutPutBean  outPutBean = GsonUtils.parseFromJson(response, OutPutBean.class);
                            // Only the inout rows of the first data element are used; a missing or
                            // empty data array leaves the buffer empty instead of failing.
                            if (outPutBean.getData() != null && outPutBean.getData().size() > 0
                                    && outPutBean.getData().get(0) != null && outPutBean.getData().get(0).getInout() != null){
                                list.addAll(outPutBean.getData().get(0).getInout());
                            }
                            // An empty page still reaches the adapter: on page 1 it empties the
                            // list, and on later pages it appends nothing.
                            if (list.size() < 1){
                                ToastUtil.toast(InlistActivity.this,"暂无更多数据");
                            }
                            // Page 1 replaces the adapter content. Later pages append and move the
                            // selection to the first new row: with 10 rows already shown, the
                            // selection goes to index 10.
                            if (currentpage <= 1){
                                adapter.setData(list);
                            }else{
                                int start = adapter.getCount();
                                adapter.addDataBottom(list);
                                outputListivew.setSelection(start);
                            }
                            // Passes 0 when the adapter holds any row and 1 when it holds none,
                            // counting all loaded pages rather than just this response.
                            showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);
                        } catch (Exception e) {
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(InlistActivity.this, "数据获取失败");
                            Log.e("printStackTrace","Exception: "+Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response1, Exception e) {
                        super.onError(call, response1, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(InlistActivity.this, "网络错误");
                    }
                });
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * ButterKnife binds both filter labels to this method through the generated binding. Category
     * first fetches its options from the server, while status opens the fixed list at once.
     */
    @OnClick({R.id.classify, R.id.status})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.classify:
                request_classify();
                break;
            case R.id.status:
                showPopuwindow(statusList, 1);
                break;
        }
    }

    /**
     * positions selects which filter the popup edits: 0 for category, 1 for status. The stored
     * index seeds the checked row. A choice records both the index and the chosen id, then reloads
     * from page 1.
     */
    private void showPopuwindow(final ArrayList<OperatorBean> list, final int positions) {
        if (positions == 0) {
            check_position1 = classifyposition;
        }
        if (positions == 1){
            check_position1 = statusposition;
        }
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_is_micro, null);
        // A focusable popup with a transparent background, so a touch outside dismisses it; it is
        // always anchored below the category label.
        pop_micro = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0);
        pop_micro.setBackgroundDrawable(dw);
        pop_micro.setFocusable(true);
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        pop_micro.showAsDropDown(classify);

        ListView listView = (ListView) contentView.findViewById(R.id.lv_pop);
        ListViewAdapter listViewAdapter = new ListViewAdapter(InlistActivity.this, list, check_position1);
        listView.setAdapter(listViewAdapter);
        listViewAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int po, long arg3) {
                check_position1 = po;
                if (positions == 0) {
                    classifyposition = po;
                    classifys = list.get(po).getIdname();
                }
                if (positions == 1){
                    statusposition = po;
                    statuss = list.get(po).getIdname();
                }
                currentpage = 1;
                request_Data();
                pop_micro.dismiss();
            }
        });
    }
    /**
     * Fetches the category tree for the launch flag and then opens the category popup. The
     * progress dialog is cancelled on both success and error. A response with no data entries
     * opens nothing, and a parse failure is only logged.
     */
    public void request_classify() {
        UIUtils.showLoadingProgressDialog(this, "加载中");
        String  urls = Constant.environment+"appController/supplier/catalogList";
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        OkGo.post(urls)
                .params("userid",userInfo.getUserId())
                .params("isEquipment", isEquipment)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response1) {
                        UIUtils.cancelProgressDialog();
                        try {
                            Log.e("wjx", response);
                            ClassifyBean organizationBean = GsonUtils.parseFromJson(response, ClassifyBean.class);
                            if (organizationBean.getData() != null && organizationBean.getData().size() > 0){
                                options = organizationBean.getData().get(0);
                                // Copies each first-level category's children into options1, in
                                // the same order as options.
                                for (int i = 0; i < options.size(); i++) {
                                    List<ClassifyBean.DataBean.ChildrenBean> lists=new ArrayList<>();
                                    if (options.get(i).getChildren() != null) {
                                        lists.addAll(options.get(i).getChildren());
                                    }
                                    options1.add(lists);
                                }
                                showPopuwindowclassify();
                            }
                        }
                        catch (Exception e) {
                            Log.e("printStackTrace","Exception: "+Log.getStackTraceString(e));
                        }
                    }
                    @Override
                    public void onError(Call call, Response response1, Exception e) {
                        super.onError(call, response1, e);
                        UIUtils.cancelProgressDialog();
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(InlistActivity.this, "网络错误");
                    }
                });
    }
    /**
     * Opens a popup with the same styling as showPopuwindow. The checked row is always 0, and
     * choosing an entry sets classifys and reloads from page 1 without touching classifyposition.
     */
    private void showPopuwindowclassify() {
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_is_micro, null);
        pop_micro = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0);
        pop_micro.setBackgroundDrawable(dw);
        pop_micro.setFocusable(true);
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        pop_micro.showAsDropDown(classify);

        ListView listView = (ListView) contentView.findViewById(R.id.lv_pop);

        lists.clear();
        OperatorBean  operatorBean = new OperatorBean("全部", "");
        lists.add(operatorBean);
        // Lists only the children of the first top-level category, after the leading "全部" entry
        // with an empty id.
        for (int i = 0; i < options.get(0).getChildren().size(); i++) {
            OperatorBean  operatorBean1 = new OperatorBean(options.get(0).getChildren().get(i).getText(), options.get(0).getChildren().get(i).getId());
            lists.add(operatorBean1);
        }
        ListViewAdapter listViewAdapter = new ListViewAdapter(InlistActivity.this, lists, 0);
        listView.setAdapter(listViewAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int po, long arg3) {
                Log.i("wjx",lists.get(po).getIdname());
                classifys = lists.get(po).getIdname();
                pop_micro.dismiss();
                currentpage = 1;
                request_Data();
            }
        });
    }
}
