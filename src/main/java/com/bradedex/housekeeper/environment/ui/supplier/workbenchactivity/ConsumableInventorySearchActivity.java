/*
 * Lets the user search consumable stock items by keyword and pick one row to pass on to the
 * outbound (EXwarehouseActivity) or inbound (ConsumableStorageActivity) screen. The search box
 * switches the screen between a saved-keyword history list and the result list. Submitting a
 * keyword, tapping a history entry, pulling to refresh, loading more or tapping retry all reset or
 * advance currentpage and then call request_Data, which posts the query and fills the adapter. The
 * fields sname, currentpage and classifyid carry the query state between these triggers.
 * request_Data reads userInfo, so initData must have run before any trigger fires.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.InventoryAdapter;
import com.bradedex.housekeeper.environment.adapter.SearchAdapter;
import com.bradedex.housekeeper.environment.bean.Inventorybean;
import com.bradedex.housekeeper.environment.bean.OperatorBean;
import com.bradedex.housekeeper.environment.config.Config;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.environment.view.SearchView;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.SPUtils;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.KeyBoardUtils;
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
 * 耗材搜索 出库
 */

public class ConsumableInventorySearchActivity extends BaseActivity {

    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.search_listivew)
    ListView search_listivew;
    @BindView(R.id.output_listivew)
    ListView outputListivew;
    @BindView(R.id.tv_xun_jian_line)
    TextView tvXunJianLine;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.inventory)
    TextView inventory;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_button)
    TextView tv_button;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;

    /**
     * Holds the result rows, and click_position indexes into it for the submit and inventory
     * buttons.
     */
    private InventoryAdapter adapter;
    private PopupWindow pop_micro;
    /**
     * Buffer for a single response: it is cleared at the start of every request_Data and refilled
     * in onSuccess before being handed to the adapter.
     */
    private List<Inventorybean.DataBean.StocksBean> InventoryList = new ArrayList<>();
    /**
     * Saved search keywords, loaded in initData, persisted on each new keyword and shown by
     * searchAdapter.
     */
    private List<String> historyinfolist;
    private List<String> list;
    private ImageView deletehistory;
    private SearchAdapter searchAdapter;
    private int check_position1 = 0;
    private OperatorBean classifys;
    private String classifyid;
    private String classifyname;
    private int position = -1;
    /**
     * Row last tapped in outputListivew; -1 means nothing is selected, which submit and inventory
     * check before opening the next screen.
     */
    private int click_position = -1;
    /**
     * 1-based page sent to the server; 1 replaces the adapter's rows and higher values append to
     * them.
     */
    private int currentpage = 1;
    private int size = 10;
    /**
     * Keyword sent as sname, updated on every text change and when a history entry is tapped.
     */
    private String sname;
    private String projectId = "";

    private UserInfo userInfo;

    /**
     * Matched in onActivityResult to decide whether to reload page 1.
     */
    private int requestcode = 1001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("耗材搜索");
        showBackwardViewIco(R.drawable.back_image);
        initListener();
    }


    /**
     * Skips keywords that are already stored and stops adding once the list holds more than 15.
     * With 15 entries one more is still added, making 16, and any later new keyword is ignored.
     * The whole list is written under Config.HISTORYPERSON on every addition.
     */
    public void addHistory(String keyword) {
        if (historyinfolist.size() > 15) {
            return;
        }
        boolean is = false;
        for (int i = 0; i < historyinfolist.size(); i++) {
            // The match uses equals, so it is case-sensitive and "Mask" and "mask" are stored
            // separately.
            if (keyword.equals(historyinfolist.get(i))) {
                is = true;
                break;
            }
        }
        if (!is) {

            historyinfolist.add(keyword);
            searchAdapter.setData(historyinfolist);
            SPUtils.putObject(Config.HISTORYPERSON, historyinfolist);
        }
    }

    private void initListener() {
        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. Other actions return false so
                // their default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeKeybord(searchview, ConsumableInventorySearchActivity.this);

                    // An empty or whitespace-only keyword shows a prompt and still returns true,
                    // so the action is consumed without a request.
                    if (TextUtils.isEmpty(searchview.getText().toString().trim())) {
                        ToastUtil.toast(ConsumableInventorySearchActivity.this, "请输入搜索内容");
                        return true;
                    }

                    // request_Data reads sname, which onTextChanged has already set to this same
                    // trimmed text.
                    addHistory(searchview.getText().toString().trim());
                    smartLayout.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    search_listivew.setVisibility(View.GONE);
                    currentpage = 1;
                    request_Data();
                    return true;
                }
                return false;
            }
        });
        // Tapping the box returns to the history view and only hides the result list without
        // clearing it.
        searchview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("InventorySearch", "点击事件");
                smartLayout.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                search_listivew.setVisibility(View.VISIBLE);

            }
        });

        searchview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("InventorySearch", "输入");
                smartLayout.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                search_listivew.setVisibility(View.VISIBLE);
                // Because every keystroke updates sname, a later load-more or retry uses whatever
                // is in the box, even if it was never submitted.
                sname = searchview.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both retry targets reload page 1 with the current sname and classifyid.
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
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // finishLoadMore(1000) closes the footer after one second whatever the request's
                // outcome. The counter is advanced before the call, so after page 1 the server is
                // asked for page 2.
                smartLayout.finishLoadMore(1000);
                currentpage += 1;
                request_Data();

            }
        });
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh also clears classifyid, so page 1 is fetched with an empty cid.
                smartLayout.finishRefresh(1000);
                classifyid = "";
                classifyname = "";
                currentpage = 1;
                request_Data();
            }
        });
        search_listivew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 1) {
                    return;
                }
                smartLayout.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                search_listivew.setVisibility(View.GONE);
                // position 0 is the history header view
                sname = (String) searchAdapter.getItem(position - 1);
                currentpage = 1;
                request_Data();
            }
        });
        outputListivew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position for submit and inventory and lets the adapter mark that row.
                click_position = position;
                adapter.setCheck(position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for requestcode reloads page 1; any other result leaves the list
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == requestcode) {
            currentpage = 1;
            request_Data();
        }
    }

    @Override
    protected void initView() {
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        adapter = new InventoryAdapter(this);
        outputListivew.setAdapter(adapter);
        initData();
    }

    private void initData() {
        userInfo = CommonlyUtils.getUserInfo(this);
        String projectId1 = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(projectId1) ? userInfo.getLeftOrgId() : projectId1;
        list = new ArrayList<>();
        // Nothing stored yields null, which is replaced by an empty list so that addHistory and
        // searchAdapter can use it.
        historyinfolist = SPUtils.getObject(Config.HISTORYPERSON, List.class);
        if (historyinfolist == null) {
            historyinfolist = new ArrayList<>();
        }

        // The header is added before setAdapter, so it sits in front of every history row in
        // search_listivew.
        RelativeLayout header = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.search_history_header_view, null);
        deletehistory = (ImageView) header.findViewById(R.id.deletehistory);
        searchAdapter = new SearchAdapter(this);
        search_listivew.addHeaderView(header);
        searchAdapter.setData(historyinfolist);
        search_listivew.setAdapter(searchAdapter);

        deletehistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both the stored copy and the in-memory list, so addHistory starts again
                // from empty.
                SPUtils.remove(Config.HISTORYPERSON);
                historyinfolist.clear();
                searchAdapter.setData(historyinfolist);
            }
        });
        // Starts with the history list visible and the results and bottom bar hidden until a
        // search runs.
        showCommonLoadingLayout(0);
        smartLayout.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        search_listivew.setVisibility(View.VISIBLE);
    }

    private void request_Data() {
        showCommonLoadingLayout(3);
        // Clearing first means onSuccess sees only the rows from this response when it decides
        // between setData and addDataBottom.
        if (InventoryList != null) {
            InventoryList.clear();
        }
        Log.i("InventorySearch", sname);
        // Sends the keyword, user id, page, page size (10), a fixed type, project id and classify
        // id as form params. NO_CACHE makes every call go to the server.
        OkGo.post(Constant.environment + "appController/supplier/stockList")
                .params("sname", sname)
                .params("userid", userInfo.getUserId())
                .params("currentpage", currentpage)
                .params("type", "consumable")
                .params("size", size)
                .params("pid", projectId)
                .params("cid", classifyid)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {
                            Log.e("InventorySearch", s);
                            Inventorybean inventorybean = GsonUtils.parseFromJson(s, Inventorybean.class);
                            // Only the stocks of the first data entry are used. A null or empty
                            // data list, or a first entry without stocks, leaves InventoryList
                            // empty.
                            if (inventorybean.getData() != null && inventorybean.getData().size() > 0 && inventorybean.getData().get(0) != null &&
                                    inventorybean.getData().get(0).getStocks() != null) {
                                InventoryList.addAll(inventorybean.getData().get(0).getStocks());
                            }

                            // An empty response shows a toast but still goes through the adapter.
                            // On page 1 this replaces the rows with nothing, and on later pages
                            // nothing is appended.
                            if (InventoryList.size() < 1) {
                                ToastUtil.toast(ConsumableInventorySearchActivity.this, "暂无更多数据");
                            }
                            // For example, currentpage 1 replaces the adapter's rows, while
                            // currentpage 3 appends this response below the rows already shown.
                            if (currentpage <= 1) {
                                click_position = -1;
                                adapter.setCheck(-1);
                                adapter.setData(InventoryList);
                            } else {
                                adapter.addDataBottom(InventoryList);
                            }
                            // The state is chosen from the adapter's total size and not from this
                            // response, so an empty page 2 after a full page 1 still picks 0.
                            showCommonLoadingLayout(adapter.getData().size() > 0 ? 0 : 1);
                        } catch (Exception e) {
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(ConsumableInventorySearchActivity.this, "数据获取失败");
                            Log.e("printStackTrace", "Exception: " + android.util.Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("InventorySearch", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(ConsumableInventorySearchActivity.this, "网络错误");
                    }
                });
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // The forward action opens OutListActivity whatever row is currently selected.
        OutListActivity.startActivity(this, false, "");
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * Butter Knife binds this method to the delete, submit and inventory views. Submit and
     * inventory both need a selected row and pass it on as the serializable "bean" extra.
     */
    @OnClick({R.id.delete, R.id.submit, R.id.inventory})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // Clearing the text fires onTextChanged, which switches back to the history view
                // and sets sname to an empty string.
                searchview.setText("");
                break;
            case R.id.submit:
                if (click_position < 0) {
                    ToastUtil.toast(this, "请先选择出库物品");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", adapter.getItem(click_position));
                    CommonUtil.gotoActivityWithData(this, EXwarehouseActivity.class, bundle, false);
                }
                break;
            case R.id.inventory:
                if (click_position < 0) {
                    ToastUtil.toast(this, "请先选择入库物品");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", adapter.getItem(click_position));
                    CommonUtil.gotoActivityWithData(this, ConsumableStorageActivity.class, bundle, false);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_consumable_inventory_search;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
