/*
 * Searches the supplier's equipment stock by name, switching between a saved search-history list
 * and a paged result list, and opens per-item action dialogs. Submitting from the keyboard or
 * tapping a history row stores sname, resets currentpage to 1 and calls request_Data, which posts
 * to the stockList endpoint and fills equipmentListAdapter. Pull-to-refresh, the retry layout,
 * tv_button and a RESULT_OK return all reload page 1, while load-more increments currentpage and
 * appends the new page. Adapter callbacks open detail or record screens, or show a grid of actions
 * built from the item's status and fromType. Those actions launch follow-up activities or post a
 * repair-finish or return request, and on success the list reloads from page 1.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.AlertDialog;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.EquipmentListAdapter;
import com.bradedex.housekeeper.environment.adapter.ManagerAdapter;
import com.bradedex.housekeeper.environment.adapter.SearchAdapter;
import com.bradedex.housekeeper.environment.bean.ClassifyBean;
import com.bradedex.housekeeper.environment.bean.Inventorybean;
import com.bradedex.housekeeper.environment.bean.ManagerBean;
import com.bradedex.housekeeper.environment.config.Config;
import com.bradedex.housekeeper.environment.util.DialogUtils;
import com.bradedex.housekeeper.environment.view.SearchView;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.SPUtils;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.KeyBoardUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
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
import www.jinke.com.library.widget.ProgressWheel;

/**
 * Implements EquipmentListAdapter.ClickListener so the result adapter can route record, managers
 * and item taps back here with the row position, which is then resolved through
 * equipmentListAdapter.getItem.
 */
public class Equipment_SearchActivity extends BaseActivity implements EquipmentListAdapter.ClickListener {
    private EquipmentListAdapter equipmentListAdapter;
    private SearchAdapter searchAdapter;
    private ManagerAdapter managerAdapter;
    /**
     * Rebuilt for every action dialog: managers clears it and refills it, then wraps it in a fresh
     * ManagerAdapter.
     */
    private List<ManagerBean> managerBeanList;
    /**
     * Search history shown in search_listivew and persisted under Config.HISTORYPERSON; the same
     * instance is handed to searchAdapter, so clearing or adding to it changes what the adapter
     * shows.
     */
    private List<String> historyinfolist;
    @BindView(R.id.output_listivew)
    ListView outputListivew;
    @BindView(R.id.rl_loadingProgress)
    RelativeLayout rlLoadingProgress;
    @BindView(R.id.iv_emptyIcon)
    ImageView ivEmptyIcon;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rl_loadingFail;
    private List<String> list;
    @BindView(R.id.search_listivew)
    ListView search_listivew;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    /**
     * Holds only the page from the latest response: request_Data clears it before each call, then
     * passes it to the adapter with setData or addDataBottom.
     */
    private List<Inventorybean.DataBean.StocksBean> InventoryList = new ArrayList<>();
    @BindView(R.id.progressBarTwo)
    ProgressWheel progressBarTwo;
    @BindView(R.id.tv_LoadingFail)
    TextView tvLoadingFail;
    /**
     * Set to the tapped row just before the detail screen opens.
     */
    private int click_position = -1;
    private ImageView deletehistory;
    /**
     * One-based page index sent with every list request; new searches, refreshes and successful
     * actions reset it to 1, and load-more increments it.
     */
    private int currentpage = 1;
    /**
     * Page size sent as the size parameter, so a full page holds 10 rows.
     */
    private int size = 10;
    /**
     * Organisation id sent as pid; filled from the user info in initData before any request is
     * made.
     */
    private String projectId = "";
    @BindView(R.id.tv_xun_jian_line)
    TextView tvXunJianLine;
    @BindView(R.id.tv_button)
    TextView tv_button;

    /**
     * Search term sent as sname; only keyboard submit and history taps change it, so refresh,
     * retry and tv_button reuse the last term.
     */
    private String sname;
    private UserInfo userInfo;
    /**
     * Request code compared in onActivityResult; only a RESULT_OK result with this code triggers a
     * reload.
     */
    private int requestcode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设备搜索");
        showBackwardViewIco(R.drawable.back_image);
        initListener();

    }

    /**
     * Adds a term to the history only when the list holds 15 or fewer entries and the term is not
     * already present, so the list can grow to 16. For example, with 15 saved terms a new one
     * becomes the 16th, and after that nothing more is added. Matching uses equals, so it is
     * case-sensitive, and existing entries keep their order. The whole list is rewritten to
     * SPUtils after each addition.
     */
    public void addHistory(String string) {
        if (historyinfolist.size() <= 15) {
            // Ends up true when the term already exists, so the add below runs only for terms not
            // found.
            boolean isnew = false;
            for (int i = 0; i < historyinfolist.size(); i++) {
                if (string.equals(historyinfolist.get(i))) {
                    isnew = true;
                    break;
                }
            }
            if (!isnew) {
                historyinfolist.add(string);
                searchAdapter.setData(historyinfolist);
                SPUtils.putObject(Config.HISTORYPERSON, historyinfolist);
            }
        }

    }

    private void initListener() {
        // Only the IME search action is handled; it closes the keyboard first so the results are
        // not covered.
        searchview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeKeybord(searchview, Equipment_SearchActivity.this);
                    // Blank or whitespace-only input shows a toast and consumes the action without
                    // touching history, paging or sname.
                    if (TextUtils.isEmpty(searchview.getText().toString().trim())) {
                        ToastUtil.toast(Equipment_SearchActivity.this, "请输入搜索内容");
                        return true;
                    }
                    addHistory(searchview.getText().toString().trim());
                    // Results take the screen before the request so the loading layout appears in
                    // the list area.
                    smartLayout.setVisibility(View.VISIBLE);
                    search_listivew.setVisibility(View.GONE);
                    sname = searchview.getText().toString().trim();
                    currentpage = 1;
                    request_Data();
                    return true;
                }

                // Returning false leaves every other editor action to default handling.
                return false;

            }
        });
        // Tapping the box brings the history list back and hides the results.
        searchview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("wjx", "点击事件");
                smartLayout.setVisibility(View.GONE);
                search_listivew.setVisibility(View.VISIBLE);
            }
        });
        // Any text change, including clearing via the delete icon, also swaps back to the history
        // list, so results stay visible only until the next edit.
        searchview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("wjx", "输入");
                smartLayout.setVisibility(View.GONE);
                search_listivew.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Reloads the first page with the stored sname; the current text in the box is not read
        // here.
        tv_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentpage = 1;
                request_Data();
            }
        });

        // Retry from the failure layout restarts at page 1 with the last search term.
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
                // Asks the footer to close after 1000 ms, independent of when the response
                // arrives.
                smartLayout.finishLoadMore(1000);
                // Moving to page 2, 3 and so on makes request_Data take its append branch.
                currentpage++;
                request_Data();
            }
        });
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 1000 ms, and the reload replaces the list rather than
                // appending.
                smartLayout.finishRefresh(1000);
                currentpage = 1;
                request_Data();
            }
        });
        search_listivew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (position < search_listivew.getHeaderViewsCount()) {
                    return;
                }
                smartLayout.setVisibility(View.VISIBLE);
                search_listivew.setVisibility(View.GONE);
                Log.i("wjx", position + "点击位置");
                // position 0 is the history header view
                sname = (String) searchAdapter.getItem(position - 1);
                // A history tap starts a fresh search, so paging restarts at 1.
                currentpage = 1;
                request_Data();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match; other results leave the list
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

        // The activity is passed both as context and as the ClickListener that receives row
        // actions.
        equipmentListAdapter = new EquipmentListAdapter(this, this);
        outputListivew.setAdapter(equipmentListAdapter);

        initData();
    }

    private void initData() {
        managerBeanList = new ArrayList<>();
        userInfo = CommonlyUtils.getUserInfo(this);
        String rightCode = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(rightCode) ? userInfo.getLeftOrgId() : rightCode;
        list = new ArrayList<>();
        // Restores saved history; when nothing is stored the getter returns null and an empty list
        // is used instead.
        historyinfolist = SPUtils.getObject(Config.HISTORYPERSON, List.class);
        if (historyinfolist == null) {
            historyinfolist = new ArrayList<>();
        }
        // The header is inflated without a parent and added before setAdapter; it shifts list
        // positions by one, which the item click handler offsets.
        RelativeLayout head = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.search_history_header_view, null);
        deletehistory = (ImageView) head.findViewById(R.id.deletehistory);
        searchAdapter = new SearchAdapter(this);
        search_listivew.addHeaderView(head);
        searchAdapter.setData(historyinfolist);
        search_listivew.setAdapter(searchAdapter);
        deletehistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the stored key and clears the shared list in place, so the adapter and
                // later addHistory calls see it empty.
                SPUtils.remove(Config.HISTORYPERSON);
                historyinfolist.clear();
                searchAdapter.setData(historyinfolist);
            }
        });
        // Initial screen shows history with the result area hidden until a search runs.
        showCommonLoadingLayout(0);
        smartLayout.setVisibility(View.GONE);
        search_listivew.setVisibility(View.VISIBLE);
    }

    private void request_Data() {

        // Switches to loading state code 3 before the network call.
        showCommonLoadingLayout(3);
        // The list is emptied so it carries only this page's rows into the adapter.
        if (InventoryList != null) {
            InventoryList.clear();
        }
        Log.i("wjx", sname);
        // Every request sends userid, page, type equipment, size, pid and sname with caching
        // disabled, so each page comes straight from the server.
        OkGo.<String>post(Constant.environment + "appController/supplier/stockList").params("userid", userInfo.getUserId()).params("currentpage", currentpage).params("type", "equipment")
                .params("size", size).params("pid", projectId).params("sname", sname).cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("wjx", s);
                            Inventorybean inventorybean = GsonUtils.parseFromJson(s, Inventorybean.class);
                            // Each level of the response is checked before reading; only the first
                            // DataBean's stocks are used, and a missing level just leaves the page
                            // empty.
                            if (inventorybean.getData() != null && inventorybean.getData().size() > 0 && inventorybean.getData().get(0) != null
                                    && inventorybean.getData().get(0).getStocks() != null) {
                                InventoryList.addAll(inventorybean.getData().get(0).getStocks());
                            }
                            // The toast appears whenever this page is empty, including a load-more
                            // that returns nothing after earlier pages.
                            if (InventoryList.size() < 1) {
                                ToastUtil.toast(Equipment_SearchActivity.this, "暂无更多数据");
                            }
                            // Page 1 replaces the adapter contents; later pages append. For
                            // example, page 3 with 10 rows grows a 20-row list to 30.
                            if (currentpage <= 1) {
                                equipmentListAdapter.setData(InventoryList);
                            } else {
                                equipmentListAdapter.addDataBottom(InventoryList);
                            }
                            // Code 0 is chosen when the adapter holds any rows, otherwise 1, so an
                            // empty later page still shows the rows already loaded.
                            showCommonLoadingLayout(equipmentListAdapter.getData().size() > 0 ? 0 : 1);
                        } catch (Exception e) {
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(Equipment_SearchActivity.this, "数据获取失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(Equipment_SearchActivity.this, "网络错误");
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
        // The screen is closed after the base class handles the back icon.
        finish();
    }

    @Override
    @OnClick(R.id.delete)
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing the text fires the TextWatcher, which swaps back to the history list.
            case R.id.delete:
                searchview.setText("");
                break;
        }
    }

    @Override
    public void record(int position) {
        // Opens DisposeActivity for the tapped stock item's id.
        DisposeActivity.startActivity(Equipment_SearchActivity.this, equipmentListAdapter.getItem(position).getId());
    }

    @Override
    public void managers(int position) {
        // Clearing first keeps actions from a previous dialog out of this one.
        managerBeanList.clear();
        // Actions depend on the item's resource status and, for some statuses, fromType "1" or
        // "2"; the fourth action is scrap for "1" and renewal for "2". Unlisted statuses or
        // fromType values add nothing.
        switch (equipmentListAdapter.getItem(position).getResource().getStatus()) {
            case "空闲":
                switch (equipmentListAdapter.getItem(position).getFromType()) {
                    case "1":
                        ManagerBean manager_out = new ManagerBean(R.drawable.manager_out, "出库", true);
                        ManagerBean repair = new ManagerBean(R.drawable.manager_repair, "报修", true);
                        ManagerBean exit = new ManagerBean(R.drawable.manager_exit, "退库", true);
                        ManagerBean scrap = new ManagerBean(R.drawable.manager_scrap, "报废", true);

                        managerBeanList.add(manager_out);
                        managerBeanList.add(repair);
                        managerBeanList.add(exit);
                        managerBeanList.add(scrap);

                        break;
                    case "2":
                        ManagerBean manager_out_two = new ManagerBean(R.drawable.manager_out, "出库", true);
                        ManagerBean repair_two = new ManagerBean(R.drawable.manager_repair, "报修", true);
                        ManagerBean exit_two = new ManagerBean(R.drawable.manager_exit, "退库", true);
                        ManagerBean renewal_two = new ManagerBean(R.drawable.manager_renewal, "续租", true);

                        managerBeanList.add(manager_out_two);
                        managerBeanList.add(repair_two);
                        managerBeanList.add(exit_two);
                        managerBeanList.add(renewal_two);
                        break;
                }
                break;
            // For in-use items only return is enabled; the others carry grey icons and isedit
            // false, which initGridClick answers with a toast.
            case "在用":
                switch (equipmentListAdapter.getItem(position).getFromType()) {
                    case "1":
                        ManagerBean return_action = new ManagerBean(R.drawable.manager_return, "归还", true);
                        ManagerBean repair_action = new ManagerBean(R.drawable.manager_gray_repair, "报修", false);
                        ManagerBean exit_action = new ManagerBean(R.drawable.manager_gray_exit, "退库", false);
                        ManagerBean scrap_action = new ManagerBean(R.drawable.manager_gray_scrap, "报废", false);

                        managerBeanList.add(return_action);
                        managerBeanList.add(repair_action);
                        managerBeanList.add(exit_action);
                        managerBeanList.add(scrap_action);
                        break;
                    case "2":
                        ManagerBean return_action_two = new ManagerBean(R.drawable.manager_return, "归还", true);
                        ManagerBean repair_action_two = new ManagerBean(R.drawable.manager_gray_repair, "报修", false);
                        ManagerBean exit_action_two = new ManagerBean(R.drawable.manager_gray_exit, "退库", false);
                        ManagerBean renewal_two = new ManagerBean(R.drawable.manager_gray_renewal, "续租", false);

                        managerBeanList.add(return_action_two);
                        managerBeanList.add(repair_action_two);
                        managerBeanList.add(exit_action_two);
                        managerBeanList.add(renewal_two);
                        break;
                }
                break;
            // These statuses add no actions, so the dialog opens with an empty grid.
            case "删除":
            case "入库中":
            case "出库中":
            case "归还中":
            case "退库中":
            case "报废中":
            case "退库":
            case "报废":
            case "续租中":
                break;
            // Expired equipment offers exit and renewal regardless of fromType.
            case "设备到期":
                ManagerBean exit = new ManagerBean(R.drawable.manager_exit, "退库", true);
                ManagerBean renewal = new ManagerBean(R.drawable.manager_renewal, "续租", true);
                managerBeanList.add(exit);
                managerBeanList.add(renewal);
                break;
            // Under repair, repair-finished and exit are offered, plus scrap for fromType "1" or
            // renewal for "2".
            case "维修中":
                switch (equipmentListAdapter.getItem(position).getFromType()) {
                    case "1":
                        ManagerBean repaired = new ManagerBean(R.drawable.manager_finish, "维修完成", true);
                        ManagerBean exit_one = new ManagerBean(R.drawable.manager_exit, "退库", true);
                        ManagerBean scrap = new ManagerBean(R.drawable.manager_scrap, "报废", true);

                        managerBeanList.add(repaired);
                        managerBeanList.add(exit_one);
                        managerBeanList.add(scrap);
                        break;
                    case "2":
                        ManagerBean repaired_two = new ManagerBean(R.drawable.manager_finish, "维修完成", true);
                        ManagerBean exit_one_two = new ManagerBean(R.drawable.manager_exit, "退库", true);
                        ManagerBean renewal_repair = new ManagerBean(R.drawable.manager_renewal, "续租", true);

                        managerBeanList.add(repaired_two);
                        managerBeanList.add(exit_one_two);
                        managerBeanList.add(renewal_repair);
                        break;
                }
                break;
        }

        // A new adapter is made per dialog so the grid click handler reads this dialog's entries
        // through managerAdapter.
        managerAdapter = new ManagerAdapter(this);
        managerAdapter.setData(managerBeanList);
        RelativeLayout dialogview = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.environment_dialog, null);
        ImageView close = (ImageView) dialogview.findViewById(R.id.img_dismiss);
        GridView grid_view = (GridView) dialogview.findViewById(R.id.grid_dialog);
        grid_view.setAdapter(managerAdapter);
        final AlertDialog dialog = DialogUtils.showDialog(Equipment_SearchActivity.this, dialogview, false);
        // The tapped stock item is captured here so the grid actions act on the row that opened
        // the dialog.
        initGridClick(grid_view, dialog, equipmentListAdapter.getItem(position));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        click_position = position;
        // Opens the detail screen with the whole stock item, not just its id.
        Equipment_Record_DetailActivity.startActivity(Equipment_SearchActivity.this, equipmentListAdapter.getItem(position));
    }

    /**
     * Inflates one confirm view per dialog, shared by the repair-finished and return branches;
     * each branch replaces the cancel and submit listeners, so submit always acts on this
     * stocksBean.
     */
    private void initGridClick(GridView gridView, final AlertDialog dialog, final Inventorybean.DataBean.StocksBean stocksBean) {
        final RelativeLayout dialogview = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.environmentdialog, null);
        final TextView title = (TextView) dialogview.findViewById(R.id.title);
        final TextView cancel = (TextView) dialogview.findViewById(R.id.cancel);
        final TextView submit = (TextView) dialogview.findViewById(R.id.submit);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Disabled actions show a toast and close the action dialog without launching
                // anything.
                if (!((ManagerBean) managerAdapter.getItem(position)).isIsedit()) {
                    ToastUtil.singleToast(Equipment_SearchActivity.this, "该状态下不能进行操作");
                    dialog.dismiss();
                    return;
                }
                // Dispatch is by label text, so these strings must match the labels created in
                // managers exactly.
                switch (((ManagerBean) managerAdapter.getItem(position)).getComment()) {
                    case "出库":
                        Equipment_EX_warehouseActivity.startActivity(Equipment_SearchActivity.this, stocksBean);
                        break;
                    case "报修":
                        Equipment_RepairActivity.startActivity(Equipment_SearchActivity.this, stocksBean, "repair");
                        break;
                    case "报废":
                        Equipment_ExitActivity.startActivity(Equipment_SearchActivity.this, stocksBean, "scrap");
                        break;
                    case "续租":
                        Equipment_ReletActivity.startActivity(Equipment_SearchActivity.this, stocksBean);
                        break;
                    case "退库":
                        Equipment_ExitActivity.startActivity(Equipment_SearchActivity.this, stocksBean, "quit");
                        break;
                    case "维修完成":
                        title.setText("确定设备已维修完成");
                        final AlertDialog dialog1 = DialogUtils.showDialog(Equipment_SearchActivity.this, dialogview, false);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog1.dismiss();
                            }
                        });
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Posts the repair-finish request, then closes the confirm dialog
                                // without waiting for the response.
                                request_repaired(stocksBean.getId());
                                dialog1.dismiss();
                            }
                        });
                        break;
                    case "归还":
                        title.setText("确定归还设备");
                        final AlertDialog dialog2 = DialogUtils.showDialog(Equipment_SearchActivity.this, dialogview, false);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog2.dismiss();
                            }
                        });
                        submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                request_return(stocksBean.getId());
                                dialog2.dismiss();
                            }
                        });
                        break;
                }
                // The action dialog closes after every enabled action, including when a confirm
                // dialog has just been shown.
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts stockId with operator repairFinish and a single-space note; a loading dialog stays up
     * until either callback cancels it.
     */
    private void request_repaired(String id) {
        UIUtils.createLoadingDialog(Equipment_SearchActivity.this, "数据提交中。。。");
        final UserInfo userInfo = CommonlyUtils.getUserInfo(Equipment_SearchActivity.this);
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid", userInfo.getUserId());
        httpParams.put("stockId", id);
        httpParams.put("operator", "repairFinish");
        httpParams.put("note", " ");
        OkGo.<String>post(Constant.environment + "appController/supplier/repair").params(httpParams).cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                UIUtils.cancelProgressDialog();
                try {
                    Log.e("wjx", s);
                    ClassifyBean classifyBean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                    // Only a successful result reloads page 1; an unsuccessful result closes the
                    // loading dialog with no message.
                    if (classifyBean.isSuccess()) {
                        ToastUtil.toast(Equipment_SearchActivity.this, "设备维修完成");
                        currentpage = 1;
                        request_Data();
                    }
                } catch (Exception e) {
                    // A parse failure also switches the list area to error state 2, not just the
                    // toast.
                    showCommonLoadingLayout(2, Common.errorStr);
                    ToastUtils.show(Equipment_SearchActivity.this, "设备维修完成操作失败");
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
                ToastUtils.show(Equipment_SearchActivity.this, "网络错误");
            }
        });
    }

    /**
     * Posts the return to the stockRevert endpoint with the user id and stockId.
     */
    private void request_return(String id) {
        UIUtils.createLoadingDialog(Equipment_SearchActivity.this, "数据提交中。。。");
        final UserInfo userInfo = CommonlyUtils.getUserInfo(Equipment_SearchActivity.this);
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid", userInfo.getUserId());
        httpParams.put("stockId", id);
        OkGo.<String>post(Constant.environment + "appController/supplier/stockRevert").params(httpParams).cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                UIUtils.cancelProgressDialog();
                try {
                    Log.e("wjx", s);
                    ClassifyBean classifyBean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                    // On success the list reloads from page 1 so the item's new status and actions
                    // appear; an unsuccessful result shows nothing.
                    if (classifyBean.isSuccess()) {
                        ToastUtil.toast(Equipment_SearchActivity.this, "设备归还成功");
                        currentpage = 1;
                        request_Data();
                    }
                } catch (Exception e) {
                    showCommonLoadingLayout(2, Common.errorStr);
                    ToastUtils.show(Equipment_SearchActivity.this, "设备归还失败");
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The loading dialog is cancelled before the list area switches to error state 2.
                UIUtils.cancelProgressDialog();
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                showCommonLoadingLayout(2, Common.errorStr);
                ToastUtils.show(Equipment_SearchActivity.this, "网络错误");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentViewId() {
        // Layout supplying every view bound with @BindView above.
        return R.layout.activity_equipment__search;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; all requests are made directly in this activity.
        return null;
    }
}
