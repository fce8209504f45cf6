/*
 * Shows a paged list of consumable stock items from the supplier stockList endpoint, filtered by a
 * category id and a name picked from two drop-down popups, and opens an inbound or outbound screen
 * for one selected item. request_Data is the only fetch path; it runs on every resume, on
 * pull-to-refresh, on load-more, on retry taps, after a category or name pick, and on an OK result
 * for request code 1001. The shared fields currentpage, classifyid and classifyname carry page and
 * filter state between these triggers. Every trigger resets currentpage to 1 except load-more,
 * which increments it. The name popup can only open after a category id has been chosen from the
 * popup that request_classify builds.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.ClassifyAdapter;
import com.bradedex.housekeeper.environment.adapter.ClassifyNameAdapter;
import com.bradedex.housekeeper.environment.adapter.InventoryAdapter;
import com.bradedex.housekeeper.environment.adapter.ListViewAdapter;
import com.bradedex.housekeeper.environment.adapter.ListViewNameAdapter;
import com.bradedex.housekeeper.environment.bean.ClassifyBean;
import com.bradedex.housekeeper.environment.bean.Inventorybean;
import com.bradedex.housekeeper.environment.bean.NameBean;
import com.bradedex.housekeeper.environment.bean.OperatorBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

public class ConsumableInventoryListActivity extends BaseActivity {

    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.output_listivew)
    ListView outputListivew;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;
    @BindView(R.id.inventory)
    TextView inventory;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;
    OptionsPickerView pvOptions;
    /**
     * Holds only the page just received: request_Data clears it before each call, and the same
     * list instance is then handed to the adapter, either as its whole data (page 1) or as rows to
     * append.
     */
    private List<Inventorybean.DataBean.StocksBean> InventoryList = new ArrayList<>();
    private InventoryAdapter adapter;
    private int check_position1 = 0;//当前选中的子节点的下标
    private int position = -1;//选中.第一个的下标
    /**
     * Index of the tapped row in the adapter; -1 means no row has been tapped, which the inbound
     * and outbound handlers in onClick check before reading the item.
     */
    private int click_position = -1;//选中要出库.的第一个的下标
    /**
     * 1-based page number sent as "currentpage", with size as the page length, so page 2 asks for
     * rows 11 to 20.
     */
    private int currentpage = 1;
    private int size = 10;
    /**
     * Sent as "pid" on every stock request; filled once in initData.
     */
    private String projectId = "";
    private UserInfo userInfo;
    /**
     * First-level categories, taken from the first inner list of the catalog response.
     */
    private List<ClassifyBean.DataBean>  options = new ArrayList<>();//一级分类数据列表
    private List<NameBean.DataBean> namelist = new ArrayList<>();//名称列表
    /**
     * Filled in request_classify with one children list per entry of options, in the same order.
     */
    private List<List<ClassifyBean.DataBean.ChildrenBean>> options1 = new ArrayList<>();//二级分类数据列表
    private PopupWindow pop_micro;
    private ClassifyAdapter classifyAdapter;
    private ListView classifylist,classifynamelist;
    private ClassifyNameAdapter classifyNameAdapter;
    /**
     * Filter values sent as "sname" and "cid"; null until chosen, and set to "" by pull-to-refresh
     * or by picking "全部".
     */
    private String classifyname,classifyid;
    private OperatorBean classifys;
    /**
     * Rows of the category popup; row 0 is always "全部" with an empty id, so picking it sends an
     * empty cid.
     */
    ArrayList<OperatorBean> lists = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_consumable_inventory_list;
    }




    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("耗材库存");
        showBackwardViewIco(R.drawable.back_image);
        showForwardViewIco(R.drawable.right_search);
        initListener();
        // Both action buttons stay disabled until a row whose resource status is "可用" is tapped.
        inventory.setEnabled(false);
        submit.setEnabled(false);

    }

    private void initListener() {
        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry and failure-layout taps restart from page 1 with the current filters kept.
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
                // Closes the load-more footer after a fixed 1000 ms, independent of when the
                // request actually returns.
                smart_layout.finishLoadMore(1000);
                currentpage++;
                request_Data();
            }
        });
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                smart_layout.finishRefresh(1000);
                // Pull-to-refresh drops both filters before reloading, so after picking a category
                // the full unfiltered list comes back from page 1.
                classifyid = "";
                classifyname = "";
                currentpage = 1;
                request_Data();
            }
        });
        outputListivew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The stored index is what the inbound and outbound buttons later use to fetch the
                // item from the adapter.
                click_position = position;//记录当前被点击是哪条.
                adapter.setCheck(position);
                // The literal is on the left, so a null status takes the else branch and disables
                // the buttons instead of throwing.
                if ("可用" .equals(((Inventorybean.DataBean.StocksBean) adapter.getItem(position)).getResource().getStatus())) {
                    inventory.setEnabled(true);
                    submit.setEnabled(true);
                    inventory.setBackgroundColor(getResources().getColor(R.color.them_jk_red));
                    submit.setBackgroundColor(getResources().getColor(R.color.them_jk_red));
                    ll_bottom.setBackgroundColor(getResources().getColor(R.color.them_jk_red));
                } else {
                    inventory.setEnabled(false);
                    submit.setEnabled(false);
                    inventory.setBackgroundColor(getResources().getColor(R.color.them_jk_red73));
                    submit.setBackgroundColor(getResources().getColor(R.color.them_jk_red73));
                    ll_bottom.setBackgroundColor(getResources().getColor(R.color.them_jk_red73));
                }
            }
        });
    }

    /**
     * Only results carrying this request code and RESULT_OK trigger a reload in onActivityResult.
     */
    private int requestcode = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == requestcode) {
            currentpage = 1;
            request_Data();
        }
    }

    @Override
    protected void initView() {
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        // Created here because the stock request callback reads and writes this adapter.
        adapter = new InventoryAdapter(this);
        outputListivew.setAdapter(adapter);
        initData();//获取项目id etc
    }

    private void initData() {
        userInfo = CommonlyUtils.getUserInfo(this);
        String leftOrgId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
    }

    //服务器请求数据
    private void request_Data() {
        // The loading state is replaced in the callback by one of the states chosen from the
        // adapter size or by the failure state.
        showCommonLoadingLayout(3);

        // Clearing first means InventoryList will contain nothing but the rows of this response.
        if (InventoryList != null) {
            InventoryList.clear();
        }
        Log.i("wjx",String.valueOf(projectId));
        ((PostRequest) OkGo.post(Constant.environment + "appController/supplier/stockList")
                .params("sname", classifyname)//名称
                .params("userid", userInfo.getUserId())//登录的时候，http请求锁携带的参数
                .params("currentpage", currentpage)//当前页
                .params("type", "consumable")//类型,传consumable
                .params("size", size)//页大小
                .params("pid", projectId) //项目id
                .params("cid",classifyid)//分类id
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("wjx",s);
                            Inventorybean inventorybean = GsonUtils.parseFromJson(s, Inventorybean.class);
                            InventoryList = new ArrayList<>();
                            // Only the stocks of the first data entry are read; if any level is
                            // null or empty, InventoryList stays empty and the empty-page toast
                            // follows.
                            if (inventorybean.getData() != null && inventorybean.getData().size() > 0 && inventorybean.getData().get(0) != null && inventorybean.getData().get(0).getStocks() != null) {
                                InventoryList.addAll(inventorybean.getData().get(0).getStocks());//获取数据
                            }
                            // Fires for any empty page, including an empty first page.
                            if (InventoryList.size() <1) {
                                ToastUtil.toast(ConsumableInventoryListActivity.this, "暂无更多数据");
                            }
                            // Page 1 replaces the adapter contents, later pages append; loading
                            // page 2 after page 1 adds up to 10 rows below the first 10.
                            if (currentpage <= 1) {
                                adapter.setData(InventoryList);
                                click_position = -1;
                                adapter.setCheck(-1);
                                inventory.setEnabled(false);
                                submit.setEnabled(false);
                            } else {
                                adapter.addDataBottom(InventoryList);
                            }
                            // The state follows the adapter's total row count, not this page's, so
                            // an empty page 3 still shows the rows loaded earlier.
                            showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);
                        } catch (Exception e) {
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(ConsumableInventoryListActivity.this, "数据获取失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx",String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();

                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(ConsumableInventoryListActivity.this, "网络错误");
                    }
                });
    }

    @Override
    protected void onForward(View view) {
        super.onForward(view);
        CommonUtil.gotoActivity(ConsumableInventoryListActivity.this, ConsumableInventorySearchActivity.class, false);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    @OnClick({R.id.name, R.id.classify, R.id.submit, R.id.inventory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.name:
                // Names are requested per category id, so a null or empty id, including the "全部"
                // choice, blocks the name popup.
                if (TextUtils.isEmpty(classifyid)){
                    ToastUtil.toast(this, "请先选择分类");
                }else {
                    request_name();
                }
                break;
            case R.id.classify://分类
                UIUtils.showLoadingProgressDialog(ConsumableInventoryListActivity.this,"加载中");
                request_classify();
                break;
            case R.id.inventory://入库
                // Guards against opening the inbound screen before any row has been tapped.
                if (click_position < 0) {
                    ToastUtil.toast(this, "请先选择入库物品");
                } else {
                    Bundle bundle1 = new Bundle();
                    // The selected stock item is passed as a Serializable under the key "bean";
                    // the outbound branch below uses the same key.
                    bundle1.putSerializable("bean", (Inventorybean.DataBean.StocksBean) adapter.getItem(click_position));
                    CommonUtil.gotoActivityWithData(ConsumableInventoryListActivity.this, ConsumableStorageActivity.class, bundle1, false);
                }
                break;
            case R.id.submit://出库
                if (click_position < 0) {
                    ToastUtil.toast(this, "请先选择出库物品");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", (Inventorybean.DataBean.StocksBean) adapter.getItem(click_position));
                    CommonUtil.gotoActivityWithData(this, EXwarehouseActivity.class, bundle, false);
                }
                break;
        }
    }

    private void request_name() {
        UIUtils.showLoadingProgressDialog(ConsumableInventoryListActivity.this,"加载中");
        ((PostRequest) OkGo.post(Constant.environment + "appController/supplier/nameByCatalogList")
                .params("userid", userInfo.getUserId())
                .params("cid",classifyid)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UIUtils.cancelProgressDialog();
                        try {
                            Log.e("wjx",s);
                            NameBean bean = GsonUtils.parseFromJson(s,NameBean.class);
                            // The response data is a list of lists, and only the first inner list
                            // is used; a null first element is treated as no matching name.
                            if (bean.getData() != null && bean.getData().size() > 0 && bean.getData().get(0).size() > 0) {
                                if (bean.getData().get(0).get(0)==null){
                                    Log.e("wjx","当前类别下没有找到该名称");
                                    ToastUtil.toast(ConsumableInventoryListActivity.this,"当前类别下没有找到该名称");
                                }else {
                                    // namelist is replaced by the parsed list, and showPopuwindow
                                    // then inserts its "全部" row into this same list.
                                    namelist = bean.getData().get(0);
                                    showPopuwindow(namelist,1);
                                }
                            }else {
                                Log.e("wjx","当前类别下暂无名称");
                                ToastUtil.toast(ConsumableInventoryListActivity.this,"当前类别下暂无名称");
                            }
                            Log.e("wjx",bean.getData().size()+"未知");
                        } catch (Exception e) {
                            Log.e("wjx","未知1"+e.getLocalizedMessage());
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        UIUtils.cancelProgressDialog();
                        Log.i("wjx",String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();

                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(ConsumableInventoryListActivity.this, "网络错误");
                    }
                });
    }
    //----------------分类条件-------------------------
    public void request_classify() {
        // Reads the user info again locally instead of using the field set in initData.
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        ((PostRequest) OkGo.post(Constant.environment + "appController/supplier/catalogList")
                .params("userid", userInfo.getUserId())
                .params("isEquipment", false)
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UIUtils.cancelProgressDialog();
                        try {
                            Log.e("wjx",s);
                            ClassifyBean bean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // As with names, the catalog data is a list of lists and only the
                                // first inner list supplies the first-level categories.
                                options = bean.getData().get(0);
                                //所有类别二级分类集合数据
                                for (int i = 0; i < options.size(); i++) {
                                    List<ClassifyBean.DataBean.ChildrenBean> options2 = new ArrayList<>();
                                    if (options.get(i).getChildren() != null) {
                                        options2.addAll(options.get(i).getChildren());
                                    }
                                    options1.add(options2);
                                }
                                //被选中的一级分类集合数据,选择二级分类集合
                                showPopuwindowclassify();
                            }
                        } catch (Exception e) {
                            ToastUtils.show(ConsumableInventoryListActivity.this, "数据获取失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        UIUtils.cancelProgressDialog();
                        Log.i("wjx",String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();

                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(ConsumableInventoryListActivity.this, "网络错误");
                    }
                });
    }

    /**
     * 设置选择分类条件
     */
    private void showPopuwindowclassify() {
        // A new popup is inflated on every call, and the pop_micro field is repointed to it.
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_is_micro, null);
        pop_micro = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so the focusable popup can be dismissed by touching outside
        // it; this colour value has zero alpha and is transparent.
        ColorDrawable dw = new ColorDrawable(0x000000);
        // 设置背景颜色
        pop_micro.setBackgroundDrawable(dw);
        // 设置可以获取焦点
        pop_micro.setFocusable(true);
        // 设置弹窗动画
        pop_micro.setAnimationStyle(R.style.AnimationPreview);

        pop_micro.showAsDropDown(classify);
        //根据布局获得控件的实例
        ListView lv_main = (ListView) contentView.findViewById(R.id.lv_pop);
        lists.clear();
        OperatorBean operatorBean = new OperatorBean("全部","");
        lists.add(operatorBean);
        // Only the children of the first top-level category are listed; e.g. with children A and B
        // the rows are "全部", A, B.
        for (int i = 0; i < options.get(0).getChildren().size(); i++) {
            OperatorBean operator = new OperatorBean(options.get(0).getChildren().get(i).getText(),options.get(0).getChildren().get(i).getId());
            lists.add(operator);
        }
        lv_main.setAdapter(new ListViewAdapter(this, lists, 0));
        lv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("wjx",lists.get(position).getIdname());
                // The chosen child's id becomes the cid filter, and "全部" yields "".
                classifyid = lists.get(position).getIdname();
                //分页置为初始
                pop_micro.dismiss();
                currentpage = 1;
                request_Data();
            }
        });

    }
    //名称选择
    private void showPopuwindow(List<NameBean.DataBean> list,int a) {
        View contentView = getLayoutInflater().inflate(R.layout.popupwindow_is_micro, null);
        pop_micro = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ColorDrawable dw = new ColorDrawable(0x000000);
        // 设置背景颜色
        pop_micro.setBackgroundDrawable(dw);
        // 设置可以获取焦点
        pop_micro.setFocusable(true);
        // 设置弹窗动画
        pop_micro.setAnimationStyle(R.style.AnimationPreview);

        pop_micro.showAsDropDown(title);
        //根据布局获得控件的实例
        ListView lv_main = (ListView) contentView.findViewById(R.id.lv_pop);
        NameBean.DataBean dataBean = new NameBean.DataBean();
        dataBean.setText("全部");
        // Inserting the "全部" row at index 0 keeps popup positions equal to list indices, so
        // position 0 always means no name filter.
        list.add(0,dataBean);
        ListViewNameAdapter listViewAdapter2 = new ListViewNameAdapter(this, list, 0);
        lv_main.setAdapter(listViewAdapter2);
        listViewAdapter2.notifyDataSetChanged();
        lv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classifyname = list.get(position).getText();
                // "全部" is turned into an empty name, so the stock request applies no name filter.
                if ("全部".equals(classifyname)){
                    classifyname = "";
                }
                //分页置为初始
                currentpage = 1;
                request_Data();
                pop_micro.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return from the search, inbound or outbound screens, so
        // the list always reloads from page 1 with the current filters.
        currentpage = 1;
        request_Data();
    }
}
