/*
 * Shows a supplier's stock list, pages it through a pull-to-refresh layout, and lets the user
 * filter it by a two-level category and then by an item name before passing one chosen item to
 * EXwarehouseActivity. Every load goes through request_Data. It posts the shared filter fields
 * classifyid and classifyname together with currentpage and size, then either replaces or appends
 * the adapter's rows depending on whether currentpage is 1. The category and name pickers are fed
 * by request_classify and request_name, whose results open popup windows. A pick in a popup writes
 * a filter field, resets currentpage to 1 and reloads. The name picker needs a category first,
 * because request_name sends classifyid as cid.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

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
import com.bradedex.housekeeper.environment.adapter.ListViewNameAdapter;
import com.bradedex.housekeeper.environment.bean.ClassifyBean;
import com.bradedex.housekeeper.environment.bean.Inventorybean;
import com.bradedex.housekeeper.environment.bean.NameBean;
import com.bradedex.housekeeper.environment.bean.OperatorBean;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

public class InventoryActivity extends BaseActivity {
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.output_listivew)
    ListView outputListivew;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smart_layout;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;
    /**
     * Holds one server page at a time. request_Data clears it before each post and refills it from
     * the first data entry's stocks.
     */
    private List<Inventorybean.DataBean.StocksBean> InventoryList=new ArrayList<>();
    private InventoryAdapter adapter;
    private int check_position1=0;
    private int position=-1;
    /**
     * Stays -1 until a row is tapped, and submit refuses to go on while it is negative. It is used
     * as an index into the adapter, so it refers to a row of the list currently shown.
     */
    private int click_position=-1;//当前出库选中的元素 出库界面使用
    /**
     * 1-based page number sent as currentpage. Every reload path sets it back to 1, and only
     * load-more increments it.
     */
    private int currentpage=1;
    /**
     * Number of rows per page requested from the server.
     */
    private int size=10;
    private UserInfo userInfo;
    /**
     * Organisation id taken from the stored user info and sent as pid with every stock request.
     */
    private String projectId="";
    /**
     * Becomes an empty string after a pull-to-refresh, which removes the name filter.
     */
    private String classifyname;//根据名字筛选
    private String classifyid;//所选二级分类的Id
    private PopupWindow pop_micro;
    private ClassifyAdapter classifyAdapter;
    private ClassifyNameAdapter classifyNameAdapter;
    /**
     * First-level categories from the last catalogList response. They feed the left list of the
     * category popup, while the right list shows the children of the tapped entry.
     */
    private List<ClassifyBean.DataBean> options=new ArrayList<>();
    private List<NameBean.DataBean> namelist=new ArrayList<>();
    /**
     * One list of children per first-level category, filled in request_classify in the same order
     * as options.
     */
    private List<List<ClassifyBean.DataBean.ChildrenBean>> options1=new ArrayList<>();
    OptionsPickerView pvOptions;

    private ListView  classifylist,classifynamelist;
    private OperatorBean classifys;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Compared with requestCode in onActivityResult. A match together with resultCode
     * Activity.RESULT_OK reloads from page 1.
     */
    private int requestcode=1001;//出库页面的请求码
    @Override
    protected int getContentViewId() {
        return R.layout.activity_inventory;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("库存表");
        showBackwardViewIco(R.drawable.back_image);
        showForwardView("出库记录", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        initListener();
    }

    /**
     * Wires the reload triggers, paging and row selection. The retry button and the failure layout
     * both reload page 1 with the current filters, while pull-to-refresh also clears both filters
     * and so returns to the unfiltered list.
     */
    private void initListener() {
        tv_button.setOnClickListener(new View.OnClickListener() {//无网络状态下点击刷新按钮或重试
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
        smart_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the load-more indicator after 1000 ms by itself, without waiting for the
                // request to finish.
                smart_layout.finishLoadMore(1000);
                // The page is advanced before the request, so request_Data sends the next page and
                // its rows are appended rather than replacing the list.
                currentpage++;
                request_Data();

            }
        });
        smart_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smart_layout.finishRefresh(1000);
                // Clearing both filter fields makes the refreshed list unfiltered. The texts of
                // the classify and name views are not changed by this code.
                classifyid="";
                classifyname="";
                currentpage=1;
                request_Data();


            }
        });
        outputListivew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembered for the submit button, and setCheck lets the adapter mark the tapped
                // row.
                click_position=position;
                adapter.setCheck(position);

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 so the shown quantities reflect the finished outbound operation.
        if (resultCode==RESULT_OK&&requestCode==requestcode){//出库成功
            currentpage=1;
            request_Data();
        }
    }

    @Override
    protected void initView() {
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        adapter=new InventoryAdapter(this);
        outputListivew.setAdapter(adapter);
        initData();
    }
    /**
     * Reads the logged-in user once. userInfo supplies the userid parameter of every request, so
     * it must be set before any request method runs.
     */
    private void initData() {
        userInfo = CommonlyUtils.getUserInfo(this);
        String leftOrgId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftOrgId)
                ? userInfo.getLeftOrgId()
                : leftOrgId;
    }

    /**
     * Posts one page of the stock list with the current filters and page number. On success the
     * parsed stocks go into InventoryList, and the adapter's rows are replaced for page 1 or
     * appended for later pages. A parse failure or a network error shows the failure layout with
     * Common.errorStr.
     */
    private void request_Data() {
        showCommonLoadingLayout(3);
        // Cleared before the post so that the list holds only this response when onSuccess adds to
        // it.
        if (InventoryList != null){
            InventoryList.clear();
        }
        if (currentpage<=1){
            click_position=-1;
            adapter.setCheck(-1);
        }
        Log.i("wjx",String.valueOf(projectId));
        OkGo.post(Constant.environment+"appController/supplier/stockList").params("sname",classifyname)
                .params("userid", userInfo.getUserId())
                .params("currentpage",currentpage)
                .params("size",size).params("pid",projectId)
                .params("cid",classifyid)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try{
                            Log.e("wjx",s);
                            Inventorybean stockList_bean=GsonUtils.parseFromJson
                                    (s, Inventorybean.class);
                            // Each level is checked because the stocks sit inside the first
                            // element of data. Any missing level leaves InventoryList empty and
                            // leads to the no-data branch below.
                            if (stockList_bean.getData()!=null&&stockList_bean.getData().size()>0
                                    &&stockList_bean.getData().get(0)!=null
                                    &&stockList_bean.getData().get(0).getStocks()!=null){
                                InventoryList.addAll(stockList_bean.getData().get(0).getStocks());

                            }
                        // For an empty page 1, the adapter is emptied so that rows from an earlier
                        // filter disappear. For an empty later page, the rows already shown stay
                        // and only the toast appears. For example, if page 3 returns nothing, the
                        // 20 rows of pages 1 and 2 remain, and the layout state is 0 because the
                        // adapter is not empty.
                        if (InventoryList.size()<1){
                                if (currentpage<=1){
                                    adapter.setData(InventoryList);
                                }
                                ToastUtil.toast(InventoryActivity.this,"暂无更多数据");
                                showCommonLoadingLayout((adapter.getData().size()>0?0:1));
                                return;
                            }if (currentpage<=1){
                                adapter.setData(InventoryList);
                            }else {
                                adapter.addDataBottom(InventoryList);
                            }
                        // Picks state 0 when the adapter has at least one row and state 1 when it
                        // is empty.
                        showCommonLoadingLayout((adapter.getData().size()>0?0:1));

                    }catch (Exception e){
                            // Any exception while parsing or binding, including a null parse
                            // result, ends here and switches to the failure layout instead of
                            // crashing the activity.
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(InventoryActivity.this,"数据获取失败");
                            Log.e("printStackTrace","Exception: "+Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx",String.valueOf(e.getLocalizedMessage()));
                        // Network failures show the same failure layout as parse errors, so the
                        // retry button and the failure layout reload page 1.
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(InventoryActivity.this,"网络错误");

                    }
                });
    }
    @Override
    protected void onForward(View view) {
        super.onForward(view);
        // Opens OutListActivity from the forward title button that onCreate labels and colours.
        CommonUtil.gotoActivity(this,OutListActivity.class,false);

    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    @OnClick({R.id.classify, R.id.name, R.id.submit})
    public void onClick(View view) {
        // Name filtering requires a category first because request_name sends classifyid, and
        // submit requires a tapped row.
        switch (view.getId()) {
            case R.id.classify://分类
                request_classify();
                break;
            case R.id.name://名称
                if (TextUtils.isEmpty(classifyid)){
                    ToastUtil.toast(InventoryActivity.this,"请先选择分类");
                }else {
                    request_name();
                }
                break;
            case R.id.submit://  提交
                if (click_position<0){
                    ToastUtil.toast(InventoryActivity.this,"请先选择出库物品");
                }else {
                    Bundle bundle=new Bundle();
                    // The selected stock bean is passed as a Serializable under the key "bean".
                    bundle.putSerializable("bean",adapter.getItem(click_position));
                    CommonUtil.gotoActivityWithData(InventoryActivity.this,
                            EXwarehouseActivity.class,bundle,false);
                }
                break;
        }
    }

    private void request_name() {
        // Fetches the names under the chosen second-level category and opens the name popup. The
        // first element of data is the name list. An empty list or a null first entry only shows a
        // toast. Exceptions are only logged, so the user sees nothing when parsing fails.
        OkGo.post(Constant.environment+"appController/supplier/nameByCatalogList")
                .params("userid", userInfo.getUserId())
                .params("cid",classifyid).cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try{
                            Log.e("wjx",s);
                            NameBean nameBean=GsonUtils.parseFromJson(s, NameBean.class);
                            if (nameBean.getData()!=null&&nameBean.getData().size()>0&&nameBean.getData().get(0).size()>0){
                                if (nameBean.getData().get(0).get(0)==null){
                                    Log.e("wjx","当前类别下没有找到该名称");
                                    ToastUtil.toast(InventoryActivity.this,"当前类别下没有找到该名称");

                                }else {
                                    namelist=nameBean.getData().get(0);
                                    showPopuwindow(nameBean.getData().get(0),1);

                                }
                            }else {
                                Log.e("wjx","当前类别下暂无名称");
                                ToastUtil.toast(InventoryActivity.this,"当前类别下暂无名称");
                            }
                            Log.e("wjx",nameBean.getData().size()+"未知");
                        }catch (Exception e){
                            Log.e("wjx","未知1"+e.getLocalizedMessage());

                            Log.e("printStackTrace","Exception: "+ Log.getStackTraceString(e));

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx",String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(InventoryActivity.this,"网络错误");

                    }
                });
    }

    /**
     * 类型
     */
    public void request_classify() {
        // Loads the category tree and keeps the first data element as the first-level list in
        // options. It then copies each entry's children into options1 and opens the category
        // popup. Nothing is shown when data is empty or parsing throws.
        OkGo.post(Constant.environment+"appController/supplier/catalogList")
                .params("userid", userInfo.getUserId())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try{
                            Log.e("wjx",s);
                            ClassifyBean classifyBean=GsonUtils.parseFromJson(s, ClassifyBean.class);
                            if (classifyBean.getData()!=null&&classifyBean.getData().size()>0){
                                options=classifyBean.getData().get(0);
                                for (int i=0;i<options.size();i++){
                                    List<ClassifyBean.DataBean.ChildrenBean> CItyList=new ArrayList<>();//该类别下所有子类别
                                    // A null children list is skipped, so that category has no
                                    // second-level entries.
                                    if (options.get(i).getChildren()!=null){
                                        CItyList.addAll(options.get(i).getChildren());
                                    }
                                    options1.add(CItyList);
                                }
                                showPopuwindowclassify();

                            }
                        }catch (Exception e){
                            Log.e("printStackTrace","Exception: "+Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx",String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(InventoryActivity.this,"网络错误");

                    }
                });

    }
    /**
     * Builds a new two-column popup below the classify view on every call. The left column lists
     * first-level categories, and the right column starts empty and fills when a left row is
     * tapped. Only a tap in the right column sets the filter and reloads.
     */
    private void showPopuwindowclassify() {
        View layoutView = getLayoutInflater().inflate(R.layout.select_double, null);
        pop_micro = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        classifylist=layoutView.findViewById(R.id.list_classify);//左侧一级类别
        classifynamelist=layoutView.findViewById(R.id.list_name);//右侧二级类别
        // A fully transparent background drawable, together with focusable, lets the popup close
        // on an outside tap or the back key.
        ColorDrawable dw = new ColorDrawable(0);// 窗口背景
        pop_micro.setBackgroundDrawable(dw);
        pop_micro.setFocusable(true);// 获取焦点
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        pop_micro.showAsDropDown(classify);
        classifyAdapter = new ClassifyAdapter(this);
        classifyNameAdapter = new ClassifyNameAdapter(this);
        classifyAdapter.setData(options);//一级类别
        classifylist.setAdapter(classifyAdapter);
        classifynamelist.setAdapter(classifyNameAdapter);
        classifylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The right column switches to the children of the tapped first-level category,
                // and setClickItem lets the adapter highlight that row.
                classifyNameAdapter.setData(options.get(position).getChildren());//二级类别
                classifyAdapter.setClickItem(position);
            }
        });
        classifynamelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//选中二级分类的Id赋值
                // Stores the second-level id as the cid filter and then resets to page 1, so the
                // reload replaces the list instead of appending to it.
                classifyid=((ClassifyBean.DataBean.ChildrenBean)
                        classifyNameAdapter.getItem(position)).getId();
                classifyNameAdapter.setClickItem(position);
                pop_micro.dismiss();
                currentpage=1;
                request_Data();
            }
        });
    }
    //name筛选
    private void showPopuwindow(List<NameBean.DataBean> beans, int state) {
        // Shows the names in a list anchored below title. A tap sets classifyname from the bean's
        // text, reloads page 1 and closes the popup. The category filter stays set, so the results
        // match both filters.
        View layoutView = getLayoutInflater().inflate(R.layout.popupwindow_is_micro, null);
        pop_micro = new PopupWindow(layoutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        ColorDrawable dw = new ColorDrawable(0);//透明
        pop_micro.setBackgroundDrawable(dw);
        pop_micro.setFocusable(true);
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        pop_micro.showAsDropDown(title);
        ListView lv_pop = layoutView.findViewById(R.id.lv_pop);
        ListViewNameAdapter adapter=new ListViewNameAdapter(this,beans,0);

        lv_pop.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        lv_pop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classifyname=beans.get(position).getText();
                currentpage=1;
                request_Data();
                pop_micro.dismiss();
            }

        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the activity returns to the foreground. This also covers the
        // first load after creation and refreshes the list after coming back from
        // EXwarehouseActivity or OutListActivity.
        currentpage=1;
        request_Data();
    }
}
