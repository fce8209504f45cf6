/*
 * Shows the user's equipment stock as a paged list that can be filtered by status, by acquisition
 * way and by category, and starts actions on each item. request_Data is the only loader. Every
 * filter popup, refresh, load-more, onResume, activity result and successful action either resets
 * or advances currentpage and then calls it. It posts the shared filter fields classifyname, way
 * and classifyid, together with projectId, to the stock list endpoint. Tapping an item's arrow
 * calls managers, which builds an action grid from the item's status and fromType. initGridClick
 * then sends each action either to another screen or to a confirm dialog that posts a return or a
 * repair-finished request. initData must load userInfo before any request runs, because every post
 * reads its user id.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.ClassifyAdapter;
import com.bradedex.housekeeper.environment.adapter.ClassifyNameAdapter;
import com.bradedex.housekeeper.environment.adapter.EquipmentListAdapter;
import com.bradedex.housekeeper.environment.adapter.ListViewAdapter;
import com.bradedex.housekeeper.environment.adapter.ListViewNameAdapter;
import com.bradedex.housekeeper.environment.adapter.ManagerAdapter;
import com.bradedex.housekeeper.environment.bean.ClassifyBean;
import com.bradedex.housekeeper.environment.bean.Inventorybean;
import com.bradedex.housekeeper.environment.bean.ManagerBean;
import com.bradedex.housekeeper.environment.bean.NameBean;
import com.bradedex.housekeeper.environment.bean.OperatorBean;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.environment.util.DialogUtils;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

/**
 * Acts as the EquipmentListAdapter.ClickListener, so the adapter calls back into managers,
 * onItemClick and record with a row position; each callback turns that position into a row with
 * equipmentListAdapter.getItem.
 */
public class Equipment_InventoryActivity extends BaseActivity implements EquipmentListAdapter.ClickListener {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.output_listivew)
    ListView outputListivew;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.title)
    LinearLayout title;
    private EquipmentListAdapter equipmentListAdapter;
    /**
     * Holds only the rows of the most recently fetched page. request_Data clears it before each
     * post and then gives it to the adapter either as the whole data set (page 1) or as rows to
     * append at the bottom (later pages).
     */
    private List<Inventorybean.DataBean.StocksBean> InventoryList = new ArrayList<>();
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;
    private ClassifyAdapter classifyAdapter;
    private ClassifyNameAdapter classifyNameAdapter;
    private ListView classifylist;
    private ListView classifynamelist;
    OptionsPickerView pvOptions;
    private int check_position1 = 0;//第一个条目的选中位置
    private int position = -1;
    private int click_position = -1;
    /**
     * Category id picked in the category popup, sent as cid; pull-to-refresh clears it.
     */
    private String classifyid;
    /**
     * Holds the status id picked in the status popup, not a name, and request_Data sends it as the
     * status parameter; pull-to-refresh clears it.
     */
    private String classifyname;

    private OperatorBean classifys;
    /**
     * Acquisition-way id picked in the way popup, sent as fromType; pull-to-refresh clears it.
     */
    private String way;
    private ManagerAdapter managerAdapter;
    /**
     * Action entries for the current item's dialog; managers rebuilds them on each call and
     * initGridClick reads them back through managerAdapter.
     */
    private List<ManagerBean> managerBeanList;
    private UserInfo userInfo;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_inventory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设备管理");
        showBackwardViewIco(R.drawable.back_image);
        showForwardViewIco(R.drawable.right_search);
        // Only the listeners are set up here; the list itself is first loaded by onResume, which
        // always runs after onCreate.
        initListener();
    }

    private void initListener() {
        // The retry button and the whole failure layout both restart the list from page 1 and keep
        // the current filters.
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
        // Load-more advances currentpage before fetching, so request_Data takes its append branch;
        // the footer closes after 1000 ms whatever the request returns.
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                smart_layout.finishLoadMore(1000);
                currentpage++;
                request_Data();
            }
        });
        // Unlike retry, pull-to-refresh also resets all three filter fields before reloading page
        // 1, so the next post carries none of the earlier selections.
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smart_layout.finishRefresh(1000);
                classifyid = "";
                classifyname = "";
                way = "";
                currentpage = 1;
                request_Data();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for requestcode (1001) reloads page 1; every other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == requestcode) {
            currentpage = 1;
            request_Data();
        }
    }

    @Override
    protected void initView() {
        // Sets up the base class's failure and progress layouts, which request_Data later switches
        // between through showCommonLoadingLayout.
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();

        // The activity is passed twice: once as the context and once as the row click listener.
        equipmentListAdapter = new EquipmentListAdapter(Equipment_InventoryActivity.this, this);
        outputListivew.setAdapter(equipmentListAdapter);
        // initData fills userInfo, which every request later reads for the userid parameter.
        initData();
    }

    /**
     * Page index starting at 1; page 1 means the response replaces the adapter data, and any
     * higher page means it is appended.
     */
    private int currentpage = 1;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;

    /**
     * Reads the cached user info and takes its left org id as projectId, which request_Data sends
     * as pid.
     */
    private void initData() {
        userInfo = CommonlyUtils.getUserInfo(this);
        managerBeanList = new ArrayList<>();
        String selectedOrgId = userInfo.getLeftOrgId();
        this.projectId = StringUtils.isEmpty(selectedOrgId) ? userInfo.getLeftOrgId() : selectedOrgId;
    }

    /**
     * Stays empty until initData runs.
     */
    private String projectId = "";

    /**
     * Posts the current filters and page to the stock list endpoint and passes the stocks of the
     * first data entry to the adapter. Example: a load-more with currentpage 2 that returns 10
     * stocks leaves those 10 in InventoryList, and addDataBottom appends them. A page-1 call that
     * returns 3 stocks replaces the adapter data with those 3.
     */
    private void request_Data() {
        // The loading layout shows state 3 until the response picks state 0, 1 or 2.
        showCommonLoadingLayout(3);
        // Cleared first so that InventoryList carries only this page's rows into setData or
        // addDataBottom.
        if (InventoryList != null) {
            InventoryList.clear();
        }
        Log.i("wjx", String.valueOf(projectId));
        OkGo.<String>post(Constant.environment + "appController/supplier/stockList")
                .params("status", classifyname)
                .params("fromType", way)
                .params("userid", userInfo.getUserId())
                .params("currentpage", currentpage)
                .params("type", "equipment")
                .params("size", size)
                .params("pid", projectId)
                .params("cid", classifyid)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            /**
                             * 这里操作的是设备的列表
                             */
                            Log.e("wjx", s);
                            Inventorybean dataBean = GsonUtils.parseFromJson(s, Inventorybean.class);
                            // Each level is checked because the response wraps the stocks in a
                            // list and only its first element is read; if any level is missing,
                            // InventoryList stays empty.
                            if (dataBean.getData() != null) {
                                if (dataBean.getData().size() > 0) {
                                    if (dataBean.getData().get(0) != null) {
                                        if (dataBean.getData().get(0).getStocks() != null) {
                                            InventoryList.addAll(dataBean.getData().get(0).getStocks());
                                            Log.e("wjx", "添加数据");
                                        }
                                    }
                                }
                            }
                            // An empty page only adds a toast; the adapter call below still runs
                            // with the empty list.
                            if (InventoryList.size() < 1) {
                                Log.e("wjx", "添加数据1");
                                ToastUtil.toast(Equipment_InventoryActivity.this, "暂无更多数据");
                            }
                            // The page number alone decides between appending and replacing, so
                            // load-more must increment currentpage before this runs.
                            if (currentpage > 1) {
                                Log.e("wjx", "添加数据3");
                                equipmentListAdapter.addDataBottom(InventoryList);
                            } else {
                                Log.e("wjx", "添加数据2");
                                equipmentListAdapter.setData(InventoryList);
                            }
                            // The state comes from the adapter's total rows, not from this page.
                            // For example, appending an empty page 3 onto 20 earlier rows still
                            // passes 0.
                            showCommonLoadingLayout(equipmentListAdapter.getData().size() > 0 ? 0 : 1);
                        } catch (Exception e) {
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(Equipment_InventoryActivity.this, "数据获取失败");
                            Log.e("printStackTrace", "Exception: " + android.util.Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        // A network failure switches to the same error layout that the retry
                        // listeners reload from.
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(Equipment_InventoryActivity.this, "网络错误");
                    }
                });
    }

    @Override
    protected void onForward(View view) {
        super.onForward(view);
        // The forward (search) icon opens Equipment_SearchActivity.
        CommonUtil.gotoActivity(Equipment_InventoryActivity.this, Equipment_SearchActivity.class, false);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        this.finish();
    }

    @Override
    @OnClick({R.id.classify, R.id.name, R.id.submit, R.id.way})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.classify:
                request_classify();
                break;
            case R.id.name:
                request_status();
                break;
            case R.id.submit:
                CommonUtil.gotoActivity(Equipment_InventoryActivity.this, Equipment_StorageActivity.class, false);
                break;
            case R.id.way:
                request_way();
                break;
            default:
                break;
        }
    }

    private List<NameBean.DataBean> namelist = new ArrayList<>();

    /**
     * Builds the fixed status filter list on every tap and shows it. The entry's id, not its text,
     * becomes the status parameter; for example, picking 维修中 sets classifyname to "7".
     */
    public void request_status() {
        // namelist is a field reused on every tap, so it is cleared first; otherwise each tap
        // would add the seven entries again.
        namelist.clear();
        NameBean.DataBean dataBean = new NameBean.DataBean();
        dataBean.setId(" ");
        dataBean.setText("全部");
        NameBean.DataBean dataBean111 = new NameBean.DataBean();
        dataBean111.setId("3");
        dataBean111.setText("空闲");
        NameBean.DataBean dataBean2222 = new NameBean.DataBean();
        dataBean2222.setId("5");
        dataBean2222.setText("在用");
        NameBean.DataBean dataBean666 = new NameBean.DataBean();
        dataBean666.setId("7");
        dataBean666.setText("维修中");
        NameBean.DataBean dataBean222 = new NameBean.DataBean();
        dataBean222.setId("13");
        dataBean222.setText("设备到期");

        NameBean.DataBean dataBean333 = new NameBean.DataBean();
        dataBean333.setId("10");
        dataBean333.setText("退库");
        NameBean.DataBean dataBean666888 = new NameBean.DataBean();
        dataBean666888.setId("11");
        dataBean666888.setText("报废");
        namelist.add(dataBean);
        namelist.add(dataBean111);
        namelist.add(dataBean2222);
        namelist.add(dataBean666);
        namelist.add(dataBean222);
        namelist.add(dataBean333);
        namelist.add(dataBean666888);
        // false sends the picked id into classifyname rather than way.
        showPopuwindow(namelist, 1, false);
    }

    private List<NameBean.DataBean> waylist = new ArrayList<>();

    /**
     * Builds the acquisition-way filter: "1" for 购买 and "2" for 租用. These are the same fromType
     * values that managers compares against when it picks an item's actions.
     */
    public void request_way() {
        waylist.clear();
        NameBean.DataBean dataBean = new NameBean.DataBean();
        dataBean.setId("");
        dataBean.setText("全部");
        NameBean.DataBean dataBean2 = new NameBean.DataBean();
        dataBean2.setId("1");
        dataBean2.setText("购买");
        NameBean.DataBean dataBean3 = new NameBean.DataBean();
        dataBean3.setId("2");
        dataBean3.setText("租用");
        waylist.add(dataBean);
        waylist.add(dataBean2);
        waylist.add(dataBean3);
        // true sends the picked id into way, which request_Data posts as fromType.
        showPopuwindow(waylist, 1, true);
    }

    /**
     * Fetches the item names for the selected category. When the first data entry has a non-null
     * first element, it replaces namelist with that entry and shows it in the status-style popup,
     * so a pick would land in classifyname.
     */
    private void request_name() {
        OkGo.<String>post(Constant.environment + "appController/supplier/nameByCatalogList")
                .params("userid", userInfo.getUserId())
                .params("cid", classifyid)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("wjx", s);
                            NameBean dataBean = GsonUtils.parseFromJson(s, NameBean.class);
                            // Only data.get(0) is inspected. A null data gives the "no names"
                            // toast, while an empty outer list throws into the catch and is only
                            // logged.
                            if (dataBean.getData() != null && dataBean.getData().get(0).size() > 0) {
                                if (dataBean.getData().get(0).get(0) == null) {
                                    Log.e("wjx", "当前类别下没有找到该名称");
                                    ToastUtil.toast(Equipment_InventoryActivity.this, "当前类别下没有找到该名称");
                                } else {
                                    namelist = dataBean.getData().get(0);
                                    showPopuwindow(namelist, 1, false);
                                }
                            } else {
                                Log.e("wjx", "当前类别下暂无名称");
                                ToastUtil.toast(Equipment_InventoryActivity.this, "当前类别下暂无名称");
                            }
                            Log.e("wjx", dataBean.getData().size() + "未知");
                        } catch (Exception e) {
                            Log.e("wjx", "未知1" + e.getLocalizedMessage());
                            Log.e("printStackTrace", "Exception: " + android.util.Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(Equipment_InventoryActivity.this, "网络错误");
                    }
                });
    }
    /**
     * Top-level categories, taken from the first data entry of the catalog response.
     */
    private List<ClassifyBean.DataBean> options = new ArrayList<>();
    /**
     * Child lists of the top-level categories, added in the same order as options.
     */
    private List<List<ClassifyBean.DataBean.ChildrenBean>> options1 = new ArrayList<>();
    /**
     * Loads the equipment category tree (isEquipment true) and opens the category popup once
     * options is filled. A parse failure is only logged, so the popup simply does not appear.
     */
    public void request_classify () {
        OkGo.<String>post(Constant.environment + "appController/supplier/catalogList")
                .params("userid", userInfo.getUserId())
                .params("isEquipment", true)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("wjx", s);
                            ClassifyBean dataBean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                            if (dataBean.getData() != null) {
                                if (dataBean.getData().size() > 0) {
                                    /**
                                     *这里是一级类别的显示
                                     */
                                    options = dataBean.getData().get(0);

                                    // Copies each category's children into its own list, so index
                                    // i here lines up with options.get(i).
                                    for (int i=0;i<options.size();i++){
                                        List<ClassifyBean.DataBean.ChildrenBean> options22 = new ArrayList<>();
                                        if (options.get(i).getChildren() != null) {
                                            options22.addAll(options.get(i).getChildren());
                                        }
                                        options1.add(options22);
                                    }
                                    /**
                                     * 展示一级的类别
                                     */
                                    showPopuwindowclassify();
                                }
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + android.util.Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(Equipment_InventoryActivity.this, "网络错误");
                    }
                });
    }

    /**
     * Shared by both popup builders; each call replaces it with the new window, which that
     * window's item listener then dismisses.
     */
    private PopupWindow pop_micro;

    /**
     * Shows a drop-down under the category header with 全部 followed by the children of the first
     * top-level category. Picking a row stores its id in classifyid and reloads page 1; the status
     * and way filters are left unchanged.
     */
    private void showPopuwindowclassify() {
        View view = getLayoutInflater().inflate(R.layout.popupwindow_is_micro,
                null);
        pop_micro = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        pop_micro.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop_micro.setFocusable(true);
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        pop_micro.showAsDropDown(classify);
        ListView listView = (ListView) view.findViewById(R.id.lv_pop);
        // list is a field reused each time the popup opens, so it is cleared before the 全部 entry
        // and the children are added again.
        list.clear();
        list.add(new OperatorBean("全部", ""));
        for (int j = 0; j < options.get(0).getChildren().size(); j++) {
            OperatorBean trainNumber = new OperatorBean(options.get(0).getChildren().get(j).getText(), options.get(0).getChildren().get(j).getId());
            list.add(trainNumber);
        }
        // Passes check_position1 as the adapter's checked position; nothing in this class changes
        // it from 0.
        ListViewAdapter adapter = new ListViewAdapter(Equipment_InventoryActivity.this, list,
                check_position1);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int i, long arg3) {
                classifyid=list.get(i).getIdname();
                pop_micro.dismiss();
                currentpage=1;
                request_Data();
            }
        });
    }

    /**
     * Shows a list popup under the title bar for either the status filter or the way filter. isway
     * decides which field receives the picked id, and the page is reset to 1 before reloading.
     */
    private void showPopuwindow(List<NameBean.DataBean> namelist, int i, boolean isway) {
        View view = getLayoutInflater().inflate(R.layout.popupwindow_is_micro,
                null);
        pop_micro = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        pop_micro.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop_micro.setFocusable(true);
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        pop_micro.showAsDropDown(title);
        ListView listView = (ListView) view.findViewById(R.id.lv_pop);
        ListViewNameAdapter adapter = new ListViewNameAdapter(Equipment_InventoryActivity.this, namelist,
                0);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int i, long arg3) {
                // The status and way popups share this builder, so this flag is the only thing
                // that keeps their selections apart.
                if (isway == false) {
                    classifyname = namelist.get(i).getId();
                } else {
                    way = namelist.get(i).getId();
                }
                currentpage = 1;
                request_Data();
                pop_micro.dismiss();
            }
        });
    }

    /**
     * Builds the action grid for the tapped row. The item's resource status picks the case, and
     * its fromType ("1" purchase store, "2" rental store) picks the set of actions. Entries
     * flagged false get grey icons and are rejected in initGridClick. Statuses with empty cases,
     * statuses not listed at all, and any other fromType leave managerBeanList empty, so the
     * dialog opens with no actions.
     */
    @Override
    public void managers(int pos) {
        /**
         * 弹出设备的操作弹窗，这里弹窗来自于，箭头，有的有，有的没有
         * 由于，有的从租赁仓进来的，有的是库房里面自己的，所以这里要区分
         */
        managerBeanList.clear();
        switch (equipmentListAdapter.getItem(pos).getResource().getStatus()) {
            /*入库中，出库中，退库中，该状态下的，是没满足这个条件出现的
             * */
            /*时间到期之后，无论来自于什么仓库都一样，出现续租和退库的操作
             * */
            case "入库中":
                break;
            case "出库中":
                break;
            case "退库中":
                break;
            case "维修中":
                //这里维修的时候，就只有维修完成，退库，购买的没有续租
                switch (equipmentListAdapter.getItem(pos).getFromType()) {
                    case "1":
                        //来自采购仓,要有维修完成，退库，报废
                        ManagerBean managerBean = new ManagerBean(R.drawable.manager_finish, "维修完成", true);
                        ManagerBean managerBean1 = new ManagerBean(R.drawable.manager_exit, "退库", true);
                        ManagerBean managerBean2 = new ManagerBean(R.drawable.manager_scrap, "报废", true);
                        managerBeanList.add(managerBean);
                        managerBeanList.add(managerBean1);
                        managerBeanList.add(managerBean2);
                        break;
                    case "2":
                        //来自租赁仓,要有维修完成，退库，续租
                        ManagerBean managerBean5 = new ManagerBean(R.drawable.manager_finish, "维修完成", true);
                        ManagerBean managerBean6 = new ManagerBean(R.drawable.manager_exit, "退库", true);
                        ManagerBean managerBean7 = new ManagerBean(R.drawable.manager_renewal, "续租", true);
                        managerBeanList.add(managerBean5);
                        managerBeanList.add(managerBean6);
                        managerBeanList.add(managerBean7);
                        break;
                }
                break;
            case "空闲":
                /**
                 *空闲，有出库，报修，退库，报废
                 * 这里就是退库，不是退库中
                 */
                switch (equipmentListAdapter.getItem(pos).getFromType()) {
                    case "1":
                        //来自采购仓,要有出库，报修，退库，报废
                        ManagerBean managerBean = new ManagerBean(R.drawable.manager_out, "出库", true);
                        ManagerBean managerBean1 = new ManagerBean(R.drawable.manager_repair, "报修", true);
                        ManagerBean managerBean2 = new ManagerBean(R.drawable.manager_exit, "退库", true);
                        ManagerBean managerBean3 = new ManagerBean(R.drawable.manager_scrap, "报废", true);
                        managerBeanList.add(managerBean);
                        managerBeanList.add(managerBean1);
                        managerBeanList.add(managerBean2);
                        managerBeanList.add(managerBean3);
                        break;
                    case "2":
                        //来自租赁仓,要有出库，报修，退库，续租,
                        ManagerBean managerBean5 = new ManagerBean(R.drawable.manager_out, "出库", true);
                        ManagerBean managerBean6 = new ManagerBean(R.drawable.manager_repair, "报修", true);
                        ManagerBean managerBean7 = new ManagerBean(R.drawable.manager_exit, "退库", true);
                        ManagerBean managerBean8 = new ManagerBean(R.drawable.manager_renewal, "续租", true);
                        managerBeanList.add(managerBean5);
                        managerBeanList.add(managerBean6);
                        managerBeanList.add(managerBean7);
                        managerBeanList.add(managerBean8);
                        break;
                }
                break;
            case "在用":
                /**
                 *在用，只有归还可操作，其余置灰
                 * */
                switch (equipmentListAdapter.getItem(pos).getFromType()) {
                    case "1":
                        //来自采购仓,要有归还，报修，退库，报废
                        ManagerBean managerBean = new ManagerBean(R.drawable.manager_return, "归还", true);
                        ManagerBean managerBean1 = new ManagerBean(R.drawable.manager_gray_repair, "报修", false);
                        ManagerBean managerBean2 = new ManagerBean(R.drawable.manager_gray_exit, "退库", false);
                        ManagerBean managerBean3 = new ManagerBean(R.drawable.manager_gray_scrap, "报废", false);
                        managerBeanList.add(managerBean);
                        managerBeanList.add(managerBean1);
                        managerBeanList.add(managerBean2);
                        managerBeanList.add(managerBean3);
                        break;
                    case "2":
                        //来自租赁仓,要有归还，报修，退库，续租,
                        ManagerBean managerBean5 = new ManagerBean(R.drawable.manager_return, "归还", true);
                        ManagerBean managerBean6 = new ManagerBean(R.drawable.manager_gray_repair, "报修", false);
                        ManagerBean managerBean7 = new ManagerBean(R.drawable.manager_gray_exit, "退库", false);
                        ManagerBean managerBean8 = new ManagerBean(R.drawable.manager_gray_renewal, "续租", false);
                        managerBeanList.add(managerBean5);
                        managerBeanList.add(managerBean6);
                        managerBeanList.add(managerBean7);
                        managerBeanList.add(managerBean8);
                        break;
                }
                break;
            case "归还中":
                break;
            case "删除":
                break;
            case "续租中":
                break;
            case "报废中":
                break;
            case "退库":
                break;
            case "报废":
                break;
            // An expired item gets the same two actions whatever its fromType.
            case "设备到期":
                ManagerBean managerBean2 = new ManagerBean(R.drawable.manager_exit, "退库", true);
                ManagerBean managerBean3 = new ManagerBean(R.drawable.manager_renewal, "续租", true);
                managerBeanList.add(managerBean2);
                managerBeanList.add(managerBean3);
                break;
        }
        // A new adapter is made on each call and kept in managerAdapter, because initGridClick
        // reads the tapped entry back from it.
        managerAdapter = new ManagerAdapter(Equipment_InventoryActivity.this);
        managerAdapter.setData(managerBeanList);
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(Equipment_InventoryActivity.this).inflate(R.layout.environment_dialog, null);
        ImageView img_dismiss = (ImageView) view.findViewById(R.id.img_dismiss);
        GridView grid_dialog = (GridView) view.findViewById(R.id.grid_dialog);
        grid_dialog.setAdapter(managerAdapter);
        // The returned dialog is shared by the close icon and by the grid click handler, and both
        // dismiss it.
        AlertDialog alertDialog = DialogUtils.showDialog(Equipment_InventoryActivity.this, view, false);
        // The row object is captured now, so later actions work on this item even if the list
        // reloads in the meantime.
        initGridClick(grid_dialog, alertDialog, equipmentListAdapter.getItem(pos));
        img_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }


    @Override
    public void onItemClick(int pos) {
        /***
         * 这里是点击整个条目的事件
         * 这里弹出条目的明细
         */
        click_position = pos;
        Equipment_Record_DetailActivity.startActivity(Equipment_InventoryActivity.this, equipmentListAdapter.getItem(pos));
    }

    /**
     * Connects the action grid. The tapped entry's label text is matched against the strings used
     * in managers, so any label change there must be copied here. Navigation actions open another
     * screen with stocksBean. 归还 and 维修完成 instead show a confirm dialog, and its submit button
     * posts the request.
     */
    private void initGridClick(GridView view, AlertDialog dialog, Inventorybean.DataBean.StocksBean stocksBean) {
        // One confirm view is inflated per action grid and reused by both confirm branches; each
        // branch sets its title and re-attaches the cancel and submit listeners before showing it.
        RelativeLayout dialogview = (RelativeLayout) LayoutInflater.from(Equipment_InventoryActivity.this).inflate(R.layout.environmentdialog, null);
        TextView title = (TextView) dialogview.findViewById(R.id.title);
        TextView cancel = (TextView) dialogview.findViewById(R.id.cancel);
        TextView submit = (TextView) dialogview.findViewById(R.id.submit);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /**
                 * 这里点击弹出的操作的时候，跳转页面
                 */
                if (!((ManagerBean) managerAdapter.getItem(position)).isIsedit()) {
                    /**
                     * 指的是这个状态之下，不允许进行操作
                     */
                    ToastUtil.singleToast(Equipment_InventoryActivity.this, "该状态下不能进行操作");
                    dialog.dismiss();
                    return;
                }
                switch (((ManagerBean) managerAdapter.getItem(position)).getComment()) {
                    // 退库 and 报废 both open Equipment_ExitActivity; the "quit" or "scrap" argument
                    // tells them apart.
                    case "退库":
                        Equipment_ExitActivity.startActivity(Equipment_InventoryActivity.this, stocksBean, "quit");
                        break;
                    case "出库":
                        Equipment_EX_warehouseActivity.startActivity(Equipment_InventoryActivity.this, stocksBean);
                        break;
                    case "续租":
                        Equipment_ReletActivity.startActivity(Equipment_InventoryActivity.this, stocksBean);
                        break;
                    case "报修":
                        Equipment_RepairActivity.startActivity(Equipment_InventoryActivity.this, stocksBean, "repair");
                        break;
                    case "报废":
                        Equipment_ExitActivity.startActivity(Equipment_InventoryActivity.this, stocksBean, "scrap");
                        break;
                    case "归还":
                        title.setText("确定归还设备");
                        AlertDialog alertDialog = DialogUtils.showDialog(Equipment_InventoryActivity.this, dialogview, false);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                            }
                        });
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                request_return(stocksBean.getId());
                                alertDialog.dismiss();
                            }
                        });
                        break;
                    case "维修完成":
                        title.setText("确定设备已维修完成");
                        AlertDialog alertDialog2 = DialogUtils.showDialog(Equipment_InventoryActivity.this, dialogview, false);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog2.dismiss();
                            }
                        });
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                request_repaired(stocksBean.getId());
                                alertDialog2.dismiss();
                            }
                        });
                        break;
                }
                // Reached after every editable action, so the action dialog closes whether a new
                // screen or a confirm dialog came next.
                dialog.dismiss();
            }
        });
    }

    /**
     * Marks the item as repaired by posting operator repairFinish with a single-space note while a
     * loading dialog shows. The response is read as ClassifyBean only for isSuccess. On success
     * the list reloads from page 1; on a false flag only the loading dialog closes.
     */
    private void request_repaired(String stockid) {
        UIUtils.createLoadingDialog(Equipment_InventoryActivity.this, "数据提交中。。。");
        UserInfo userInfo = CommonlyUtils.getUserInfo(Equipment_InventoryActivity.this);
        OkGo.<String>post(Constant.environment + "appController/supplier/repair")
                .params("userid", userInfo.getUserId())
                .params("stockId", stockid)
                .params("operator", "repairFinish")
                .params("note", " ")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The loading dialog is closed before parsing, so it also goes away when
                        // parsing throws.
                        UIUtils.cancelProgressDialog();
                        try {
                            Log.e("wjx", s);
                            ClassifyBean dataBean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                            if (dataBean.isSuccess()) {
                                ToastUtil.toast(Equipment_InventoryActivity.this, "操作成功");
                                currentpage = 1;
                                request_Data();
                            }
                        } catch (Exception e) {
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(Equipment_InventoryActivity.this, "操作失败");
                            Log.e("printStackTrace", "Exception: " + android.util.Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        submit.setEnabled(true);
                        super.onError(call, response, e);
                        UIUtils.cancelProgressDialog();
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(Equipment_InventoryActivity.this, "网络错误");
                    }
                });
    }

    /**
     * The request code that onActivityResult checks before reloading.
     */
    private int requestcode = 1001;

    /**
     * Posts stockRevert for the item after the 归还 confirm and handles the response the same way as
     * request_repaired.
     */
    private void request_return(String stockid) {
        UIUtils.createLoadingDialog(Equipment_InventoryActivity.this, "数据提交中。。。");
        UserInfo userInfo = CommonlyUtils.getUserInfo(Equipment_InventoryActivity.this);
        OkGo.<String>post(Constant.environment + "appController/supplier/stockRevert")
                .params("userid", userInfo.getUserId())
                .params("stockId", stockid)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UIUtils.cancelProgressDialog();
                        try {
                            Log.e("wjx", s);
                            ClassifyBean dataBean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                            if (dataBean.isSuccess()) {
                                ToastUtil.toast(Equipment_InventoryActivity.this, "操作成功");
                                currentpage = 1;
                                request_Data();
                            }
                        } catch (Exception e) {
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(Equipment_InventoryActivity.this, "操作失败");
                            Log.e("printStackTrace", "Exception: " + android.util.Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        submit.setEnabled(true);
                        super.onError(call, response, e);
                        UIUtils.cancelProgressDialog();
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(Equipment_InventoryActivity.this, "网络错误");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentpage = 1;
        request_Data();
    }

    @Override
    public void record(int pos) {
        DisposeActivity.startActivity(Equipment_InventoryActivity.this, equipmentListAdapter.getItem(pos).getId());
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Entries of the category popup; index 0 is always the 全部 row added by showPopuwindowclassify.
     */
    ArrayList<OperatorBean> list = new ArrayList<>(); // 设备类别集合
}
