/*
 * Shows a paged list of stock-out records fetched from the supplier inoutList endpoint, filtered
 * by catalog category and review status. request_Data is the single loader, and every trigger sets
 * currentpage and the filter fields classifys and statuss before calling it: the first load, the
 * retry button, the failure layout, pull-to-refresh, load-more and a filter pick. Its callback
 * then fills the shared list and the adapter. The category filter takes two steps:
 * request_classify fetches the catalog tree, then showPopuwindowclassify builds a pop-up from the
 * first node's children. Tapping a record opens an equipment or a consumable detail screen, chosen
 * by that record's own catalog.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.Activity;
import android.content.Intent;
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
 * 出库记录表
 */
public class OutListActivity extends BaseActivity {

    /**
     * Tapping this opens the category filter; both filter pop-ups are also anchored below this
     * view.
     */
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.output_listivew)
    ListView outputListivew;
    @BindView(R.id.smart_layout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout smart_layout;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;
    /**
     * Created in initData, so it is null until initView has run.
     */
    private OutPutAdapter adapter;
    /**
     * Rows collected by request_Data across pages; cleared only when page 1 is loaded.
     */
    private List<OutPutBean.DataBean.InoutBean> list = new ArrayList<>();
    /**
     * Row shown as checked when a pop-up from showPopuwindow opens, copied from classifyposition
     * or statusposition by the filter kind.
     */
    private int check_position1 = 0;
    private PopupWindow pop_micro;
    /**
     * Fixed option lists built in initData; each entry pairs a visible label with the code that is
     * sent as the filter value.
     */
    private ArrayList<OperatorBean> classifyList = new ArrayList<>();
    private ArrayList<OperatorBean> statusList = new ArrayList<>();
    /**
     * Catalog nodes from the latest catalogList response; showPopuwindowclassify reads only
     * element 0.
     */
    private List<ClassifyBean.DataBean> options = new ArrayList<>();
    private List<List<ClassifyBean.DataBean.ChildrenBean>> options1 = new ArrayList<>();
    /**
     * Rows of the category pop-up, rebuilt each time it opens and read by its click listener to
     * map the tapped index to an id.
     */
    ArrayList<OperatorBean> lists = new ArrayList<>();
    /**
     * Current filter values, sent as cid and status on every list request; pull-to-refresh resets
     * both.
     */
    private String classifys = "";
    private String statuss = "";
    private int position = -1;
    /**
     * One-based page number; page 1 replaces the shown rows, while higher pages append to them.
     */
    private int currentpage = 1;
    private int size = 10;
    /**
     * Request code passed only when the consumable detail screen is opened.
     */
    private int requestcode = 1002;
    /**
     * Remembered indexes, so the status pop-up reopens with the previous choice checked.
     */
    private int classifyposition = 0;
    private int operationposition = 0;
    private int statusposition = 0;
    /**
     * Both come from the launching intent in initData; isEquipment sets ctype for the list and the
     * isEquipment parameter for the catalog request.
     */
    private boolean isEquipment;
    private String stockId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Launch helper; the extra keys must match the ones initData reads back.
     */
    public static void startActivity(Activity activity, boolean isq, String stockId){
        Intent intent = new Intent(activity, OutListActivity.class);
        intent.putExtra("isEquipment",isq);
        intent.putExtra("stockId",stockId);
        activity.startActivity(intent);
    }

    /**
     * Wires every reload trigger; called from initView after the views are bound, since it
     * dereferences the bound fields.
     */
    private void initListener() {
        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry always restarts from page 1 and keeps the current filters.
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
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer is closed after a fixed one-second delay whatever the request's
                // outcome; the page is bumped first, so a list showing page 1 requests page 2.
                smart_layout.finishLoadMore(1000);
                currentpage++;
                request_Data();
            }
        });
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh clears both filters and reloads page 1.
                smart_layout.finishRefresh(1000);
                classifys = "";
                statuss = "";
                statusposition = 0;
                currentpage = 1;
                request_Data();
            }
        });
        outputListivew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The row is handed over as Serializable, so the adapter's items must implement it
                // or the cast throws.
                bundle.putSerializable("bean",(Serializable) adapter.getItem(position));
                bundle.putInt("type",1);
                // Chooses the target from the tapped record's catalog, not from the screen's
                // isEquipment flag: equipment opens normally, consumables open for a result with
                // requestcode.
                if (((OutPutBean.DataBean.InoutBean) adapter.getItem(position)).getStock().getResource().getCatalog().isEquipment()){
                    //设备
                    CommonUtil.gotoActivityWithData(OutListActivity.this, MessageEquipmentActivity.class,bundle,false);
                }else {
                    //耗材
                    CommonUtil.gotoActivityWithDataForResult(OutListActivity.this, Consumable_Record_DetailActivity.class,bundle,requestcode,false);
                }
            }
        });
    }

    /**
     * Order matters: listeners and the loading and failure layouts are set up before initData
     * fires the first request.
     */
    @Override
    protected void initView() {
        setTitle("出库记录表");
        showBackwardViewIco(R.drawable.back_image);
        initListener();
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        initData();
    }

    /**
     * Reads the launch extras, attaches the adapter, fills the fixed filter options and loads page
     * 1.
     */
    private void initData() {
        isEquipment = getIntent().getBooleanExtra("isEquipment", false);
        stockId = getIntent().getStringExtra("stockId");
        adapter = new OutPutAdapter(this);
        outputListivew.setAdapter(adapter);
        // List order matters: a pop-up row index is used directly as an index into these lists.
        classifyList.add(new OperatorBean("不限",""));
        classifyList.add(new OperatorBean("耗材","no"));
        classifyList.add(new OperatorBean("设备","yes"));
        statusList.add(new OperatorBean("不限",""));
        statusList.add(new OperatorBean("待审核","dsh"));
        statusList.add(new OperatorBean("审核通过","shtg"));
        statusList.add(new OperatorBean("审核不通过","shbtg"));
        request_Data();
    }

    /**
     * Posts the current page, page size, stock id and both filters, and shows loading state 3
     * until the callback swaps the layout.
     */
    private void request_Data() {
        UserInfo userInfo2 = CommonlyUtils.getUserInfo(this);
        String leftOrgId = userInfo2.getLeftOrgId();
        showCommonLoadingLayout(3);
        // Derived only from the launch flag.
        String ctype = isEquipment ? "yes" : "no";
        PostRequest request = OkGo.post(Constant.environment + "appController/supplier/inoutList")
                .params("type", "yes")
                .params("userid", userInfo2.getUserId())
                .params("currentpage",currentpage)
                .params("size",size)
                .params("pid",leftOrgId)
                .params("ctype",ctype)
                .params("stockId",stockId)
                .params("cid",classifys)
                .params("operator","ck")
                .params("status",statuss);
        request
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("wjx", s);
                            OutPutBean bean = GsonUtils.parseFromJson(s, OutPutBean.class);
                            // first page replaces the previously loaded items
                            if (currentpage <= 1){
                                list.clear();
                            }
                            int oldSize = list.size();
                            // Only the inout list of the first data element is used; null or empty
                            // data leaves the list as it was.
                            if (bean.getData() != null && bean.getData().size() > 0){
                                if (bean.getData().get(0) != null && bean.getData().get(0).getInout() != null){
                                    list.addAll(bean.getData().get(0).getInout());
                                }
                            }
                            // Checked on the merged list, so on later pages this toast shows only
                            // if nothing at all has been loaded.
                            if (list.size() < 1){
                                ToastUtil.toast(OutListActivity.this,"暂无更多数据");
                            }
                            // Later pages go to the bottom, and the view scrolls to the old count;
                            // with 10 rows shown, setSelection(10) puts the first new row on top.
                            if (currentpage <= 1){
                                adapter.setData(list);
                            }else {
                                int count = oldSize;
                                adapter.setData(list);
                                outputListivew.setSelection(count);
                            }
                            // Layout state 0 when the adapter holds rows, otherwise 1.
                            showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);
                        } catch (Exception e) {
                            // Any exception while parsing or binding shows failure state 2 with
                            // Common.errorStr; a tap on rl_loadingFail then retries page 1.
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(OutListActivity.this, "数据获取失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));//异常信息栈序列化为字符串
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network failure shows the same failure state as a parse error, and the
                        // loading state set before the request is replaced.
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(OutListActivity.this, "网络错误");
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
        this.finish();
    }

    /**
     * Status uses the fixed statusList at once, while category needs a network fetch before its
     * pop-up can open.
     */
    @OnClick({R.id.classify, R.id.status})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //分类
            case R.id.classify:
                request_classify();
                break;
            //状态
            case R.id.status:
                showPopuwindow(statusList, 1);
                break;
        }
    }

    /**
     * positions selects the filter being edited, 0 for category and 1 for status; a new pop-up is
     * built per call and kept in pop_micro so the row listener can dismiss it.
     */
    private void showPopuwindow(ArrayList<OperatorBean> list1, final int positions) {
       switch (positions){
           case 0:
               check_position1 = classifyposition;
               break;
           case 1:
               check_position1 = statusposition;
               break;
       }
        View view = getLayoutInflater().inflate(R.layout.popupwindow_is_micro, null);
        pop_micro = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent colour drawable gives the focusable pop-up a background without drawing
        // anything.
        ColorDrawable cd = new ColorDrawable(0);
        pop_micro.setBackgroundDrawable(cd);
        pop_micro.setFocusable(true);
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        pop_micro.showAsDropDown(classify);
        ListView lv = (ListView) view.findViewById(R.id.lv_pop);
       // Final local so the anonymous listener can read the list it was opened with.
       final ArrayList<OperatorBean>  list = list1;
        ListViewAdapter adapter = new ListViewAdapter(OutListActivity.this, list, check_position1);
        lv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        lv.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick stores both the index (for the next checked row) and the code (for the
                // request), then reloads from page 1.
                check_position1 = position;
               switch (positions){
                   //分类
                   case 0:
                       classifyposition = position;
                       classifys = list.get(position).getIdname();
                       break;
                   //状态
                   case 1:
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

    /**
     * Shows a progress dialog and fetches the catalog tree for the same equipment flag; the pop-up
     * opens only when the response has data.
     */
    public void request_classify() {
        UIUtils.showLoadingProgressDialog(this, "加载中");
        UserInfo userInfo2 = CommonlyUtils.getUserInfo(this);
        PostRequest request = OkGo.post(Constant.environment + "appController/supplier/catalogList")
                .params("userid", userInfo2.getUserId())
                .params("isEquipment",isEquipment);
        request.cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Closed before parsing, so the dialog goes away even if parsing throws.
                        UIUtils.cancelProgressDialog();
                        try {
                            Log.e("wjx", s);
                            ClassifyBean bean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // Replaces the previous catalog nodes with the first data element.
                                options = bean.getData().get(0);
                                for (int i = 0; i < options.size(); i++) {
                                    ArrayList<ClassifyBean.DataBean.ChildrenBean> cityList = new ArrayList<>();//该一级条目下面所有的二级条目
                                    if (options.get(i).getChildren() != null) {
                                        cityList.addAll(options.get(i).getChildren());
                                    }
                                    options1.add(cityList);
                                }
                                showPopuwindowclassify();
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged: no pop-up, no toast, and the list is
                            // left as it is.
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));//异常信息栈序列化为字符串
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        UIUtils.cancelProgressDialog();
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        // A failed catalog fetch also switches the main list to failure state 2.
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(OutListActivity.this, "网络错误");
                    }
                });
    }

    /**
     * The pop-up lists an "all" row with an empty id first, then the first catalog node's children
     * as label and id; the checked row is always 0.
     */
    private void showPopuwindowclassify() {
        View view = getLayoutInflater().inflate(R.layout.popupwindow_is_micro, null);
        pop_micro = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable cd = new ColorDrawable(0);
        pop_micro.setBackgroundDrawable(cd);
        pop_micro.setFocusable(true);
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        pop_micro.showAsDropDown(classify);
        ListView lv = (ListView) view.findViewById(R.id.lv_pop);
        lists.clear();
        OperatorBean operatorBean = new OperatorBean("全部","");
        lists.add(operatorBean);
        // Children of options[0] only, so this needs at least one node, which the success callback
        // checks before calling.
        for (int i = 0; i < options.get(0).getChildren().size(); i++) {
            OperatorBean operatorBean2 = new OperatorBean(options.get(0).getChildren().get(i).getText(),options.get(0).getChildren().get(i).getId());
            lists.add(operatorBean2);
        }
        ListViewAdapter adapter = new ListViewAdapter(OutListActivity.this, lists, 0);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("wjx", lists.get(position).getIdname());
                // The tapped row's id becomes cid; classifyposition is left unchanged.
                classifys =  lists.get(position).getIdname();
                pop_micro.dismiss();
                currentpage = 1;
                request_Data();
            }
        });
    }

    /**
     * No presenter: this screen makes its requests itself.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_out_list;
    }
}
