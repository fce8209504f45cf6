/*
 * Shows a paged list with pull-to-refresh. The list holds either contracts awaiting review or
 * prepayment records for the user's current project. The "type" intent extra picks which one,
 * once, at start. Each load builds a sorted parameter map from project id, search key, page and
 * token and hands it to the presenter. The presenter answers through onContractListBean or
 * onPreStoreListBean, which append to the backing list and set the LoadingLayout status. Resume,
 * search and refresh clear the lists and start again at page 1, and load-more appends the next
 * page. Tapping a row either opens a contract detail screen or reports the tap and shows a status
 * dialog.
 */
package com.bradedex.housekeeper.housemanger.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ContractBean;
import com.bradedex.housekeeper.housemanger.bean.PreStorBean;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.http.ApiCallback;
import com.bradedex.housekeeper.housemanger.http.HousingManager;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.present.ContractListPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.ContractListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

public class ContractListActivity extends BaseActivity<ContractListView, ContractListPresent>
        implements ContractListView, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener
        , LoadingLayout.OnReloadListener, OnLoadMoreListener {
    LoadingLayout loadLayout;

    /**
     * One-based page index sent through CommonlyUtils.pageInfo. It is reset to 1 before every full
     * reload and incremented only by onLoadMore.
     */
    private int page = 1;
    /**
     * Holds the last search text. Refresh, reload and load-more all reuse it, so they keep the
     * current filter. It starts empty, so the first request from onResume carries an empty filter.
     */
    private String key = "";//楼号或者房间号
    RecyclerView verification_list;
    BaseQuickAdapter<ContractBean.ContractListBean, BaseViewHolder> adapter;//合同管理 adapter
    BaseQuickAdapter<PreStorBean.PreStoreListBean, BaseViewHolder> adapter2;//收费管理 adapter
    /**
     * These two lists are handed to the adapters by reference. Rows change only by clearing or
     * adding here and then calling notifyDataSetChanged, so the fields must not be reassigned.
     */
    private List<ContractBean.ContractListBean> listBeans = new ArrayList<>(); //合同管理数据集合
    private List<PreStorBean.PreStoreListBean> listBeans2 = new ArrayList<>();//预存数据管理
    TextView tx_verification_search;
    EditText ed_tx_verification_search;
    TextView tx_project_switch;
    ImageView image_back;
    private String projectId;
    SmartRefreshLayout smart_layout;
    /**
     * Always compared with "1" through TextUtils.equals, so null or any other value selects the
     * prepayment branch everywhere.
     */
    private String type; //当前状态，1-合同审核;2-预存缴费
    private UserInfo userInfo;

    @Override
    public ContractListPresent initPresenter() {
        return new ContractListPresent(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dd_verification;
    }

    @Override
    protected void initView() {
        // Must be read before initAdapter, which builds only the adapter matching this value. The
        // other adapter stays unset for the life of the activity.
        type = getIntent().getStringExtra("type");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        setTitleVisibility(false);
        userInfo = CommonlyUtils.getUserInfo(this);
        projectId = userInfo.getLeftOrgId();

        loadLayout = (LoadingLayout) findViewById(R.id.idVerification_loadLayout);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        verification_list = (RecyclerView) findViewById(R.id.verification_list);
        tx_verification_search = (TextView) findViewById(R.id.tx_verification_search);
        ed_tx_verification_search = (EditText) findViewById(R.id.ed_tx_verification_search);
        tx_project_switch = (TextView) findViewById(R.id.tx_project_switch);
        image_back = (ImageView) findViewById(R.id.image_back);
        tx_verification_search.setOnClickListener(this);
        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        // The search field, adapters and refresh listeners are all wired up in this method, but no
        // request is sent from here. The first load happens in onResume, which runs after
        // initView.
        smart_layout.autoLoadMore();
        verification_list.setLayoutManager(new LinearLayoutManager(this));
        // Runs after the layout manager is set and after type is known, because it attaches
        // exactly one adapter to the RecyclerView.
        initAdapter();
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        image_back.setOnClickListener(this);
        tx_project_switch.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        // Also runs when the user comes back from the project picker started in onClick.
        // Re-reading the user info here picks up a newly chosen project name and id, and the list
        // restarts from page 1.
        super.onResume();
        userInfo = CommonlyUtils.getUserInfo(this);
        tx_project_switch.setText(userInfo.getLeftOrgName());
        String _id = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(_id) ? userInfo.getLeftOrgId() : _id;
        page = 1;
        // Both lists are cleared because the presenter callbacks only append. Without this, the
        // rows from before the activity was paused would be shown twice.
        listBeans.clear();
        listBeans2.clear();
        if (TextUtils.equals(type, "1")) {
            getMap(page, key);
        } else {
            getMap2(page, key);
        }
    }

    /*合同列表*/
    public void getMap(int page, String key) {
        Log.e("projectId", projectId);
        // TreeMap keeps the keys in ascending order. The contract query sends the search key as
        // "houseBuliding", while getMap2 sends it as "houseNo".
        SortedMap<String, String> signMap = new TreeMap();
        signMap.put("projectId", projectId);
        signMap.put("houseBuliding", key);
        signMap.put("pageInfo", CommonlyUtils.pageInfo(page));
        signMap.put("token", AppKeyConfig.getInspectionRoomKey(this));
        // The result comes back asynchronously through onContractListBean, which appends to
        // listBeans.
        presenter.getContractList(signMap);
    }

    /*收费状态列表*/
    public void getMap2(int page, String key) {
        Log.e("projectId", projectId);
        SortedMap<String, String> signMap = new TreeMap();
        signMap.put("projectId", projectId);
        signMap.put("houseNo", key);
        signMap.put("pageInfo", CommonlyUtils.pageInfo(page));
        signMap.put("token", AppKeyConfig.getInspectionRoomKey(this));
        // The result comes back asynchronously through onPreStoreListBean, which appends to
        // listBeans2.
        presenter.getPointToPay(signMap);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tx_verification_search) {
            // The key is stored before the blank check. A rejected blank or whitespace-only search
            // still leaves an empty filter for later refresh and load-more calls, but it does not
            // clear the list or reset the page.
            key = ed_tx_verification_search.getText().toString().trim();
            if (StringUtils.isEmpty(key)) {
                ToastUtils.showShort("请输入要查询的房号");
                return;
            }
            page = 1;
            listBeans.clear();
            listBeans2.clear();
            if (TextUtils.equals(type, "1")) {
                getMap(page, key);
            } else {
                getMap2(page, key);
            }
        } else if (v.getId() == R.id.image_back) {
            finish();
        } else if (v.getId() == R.id.tx_project_switch) {
            if (NetWorksUtils.isConnected(this)){
                Intent intent = new Intent();
                // Starts the project picker by explicit class name in the com.bradedex.housekeeper
                // package. The chosen project is not returned here; onResume reads it from the
                // stored user info.
                intent.setClassName("com.bradedex.housekeeper","com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                intent.putExtra("firmSelect","1");
                intent.putExtra("flag","4");
                startActivity(intent);
            }else {
                ToastUtils.showShort(R.string.net_error);
            }
        }
    }

    public void initAdapter() {
        if (TextUtils.equals(type, "1")) {
            // Both adapters inflate the same row layout. The two kinds of rows differ only in the
            // name text and in the status label and background chosen from the item's status
            // field.
            adapter = new BaseQuickAdapter<ContractBean.ContractListBean, BaseViewHolder>(R.layout.item_verification_list, listBeans) {
                @Override
                protected void convert(BaseViewHolder helper, ContractBean.ContractListBean item) {
                    TextView tx_verification_name = (TextView) helper.itemView.findViewById(R.id.tx_verification_name);
                    TextView tx_verification_look = (TextView) helper.itemView.findViewById(R.id.tx_verification_look);
                    TextView tx_verification_review = (TextView) helper.itemView.findViewById(R.id.tx_verification_review);
                    tx_verification_name.setText("房号：" + item.getSubject().getHouseNum());
                    Log.e("gggg", String.valueOf(item.getContractStatus()));
                    // "Y" and "N" set the status label and background and hide the look view. Any
                    // other value leaves those views exactly as the recycled holder had them for
                    // an earlier item.
                    switch (String.valueOf(item.getContractStatus())) {
                        case "Y":
                            tx_verification_review.setText("已审核");
                            tx_verification_review.setBackground(getResources().getDrawable(R.drawable.shape_verification_btn_no_review));
                            tx_verification_look.setVisibility(View.GONE);
                            break;
                        case "N":
                            tx_verification_review.setText("未审核");
                            tx_verification_review.setBackground(getResources().getDrawable(R.drawable.shape_verification_btn_review));
                            tx_verification_look.setVisibility(View.GONE);
                            break;
                    }
                }
            };
            verification_list.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        } else {
            adapter2 = new BaseQuickAdapter<PreStorBean.PreStoreListBean, BaseViewHolder>(R.layout.item_verification_list, listBeans2) {
                @Override
                protected void convert(BaseViewHolder helper, PreStorBean.PreStoreListBean item) {
                    TextView tx_verification_name = (TextView) helper.itemView.findViewById(R.id.tx_verification_name);
                    TextView tx_verification_look = (TextView) helper.itemView.findViewById(R.id.tx_verification_look);
                    TextView tx_verification_review = (TextView) helper.itemView.findViewById(R.id.tx_verification_review);
                    // Shows the raw house number, without the "房号：" prefix used by the contract
                    // rows.
                    tx_verification_name.setText(item.getHouseNo());
                    Log.e("gggg", String.valueOf(item.getIsHandover()));
                    // Same pattern as the contract rows, but keyed on the handover flag. An
                    // unmatched value leaves the recycled views unchanged.
                    switch (String.valueOf(item.getIsHandover())) {
                        case "Y":
                            tx_verification_review.setText("已预存");
                            tx_verification_review.setBackground(getResources().getDrawable(R.drawable.shape_verification_btn_review));
                            tx_verification_look.setVisibility(View.GONE);
                            break;
                        case "N":
                            tx_verification_review.setText("未预存");
                            tx_verification_review.setBackground(getResources().getDrawable(R.drawable.shape_verification_btn_no_review));
                            tx_verification_look.setVisibility(View.GONE);
                            break;
                    }
                }
            };
            verification_list.setAdapter(adapter2);
            adapter2.setOnItemClickListener(this);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Log.e("ddddd", listBeans.size() + "====" + position);
        if (TextUtils.equals(type, "1")) {
            Intent intent = new Intent(this, ContractManagerActivity.class);
            // Passes the whole contract list plus the tapped position rather than one item, so the
            // detail screen receives the full list and the index within it. The cast relies on
            // listBeans being an ArrayList.
            intent.putExtra("item", (Serializable) listBeans);
            intent.putExtra("pos", position);
            intent.putExtra("type", "1");
            startActivity(intent);
        } else {
            // The tap report for this record's id is sent, and the dialog below is shown without
            // waiting for that request to answer.
            clickItem(listBeans2.get((position)).getId() + "");
            // TextUtils.equals is null-safe. Only "Y" shows the handed-over dialog; every other
            // value, null included, shows the not-prepaid dialog.
            if (TextUtils.equals(listBeans2.get((position)).getIsHandover(), "Y")) {
                AlertDialog alertDialog = null;
                AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                        .setTitle("物品已点交").setMessage("提示业主完成家庭档案和满意度调查").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog = dialog.create();
                alertDialog.show();
            }else{
                AlertDialog alertDialog = null;
                AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                        .setTitle("未预存").setMessage("请业主前往线下预存缴费，或者进入大社区APP内进行预存缴费").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog = dialog.create();
                alertDialog.show();
            }
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // SmartRefreshLayout ends the pull indicator after a fixed 1000 ms delay. This does not
        // depend on whether the request has answered yet.
        smart_layout.finishRefresh(1000);
        listBeans.clear();
        listBeans2.clear();
        verification_list.getAdapter().notifyDataSetChanged();
        page = 1;
        if (TextUtils.equals(type, "1")) {
            getMap(page, key);
        } else {
            getMap2(page, key);
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        // The base class handles the back action first, and the activity is then closed
        // explicitly.
        super.onBackward(backwardView);
        finish();
    }


    @Override
    public void onContractListBean(List<ContractBean.ContractListBean> contractListBean) {
        // Appends rather than replaces, so pages accumulate. For example, page 1 with 10 rows
        // followed by page 2 with 10 rows shows 20 rows. The status is set to 0 when anything is
        // listed and to 1 when the combined list is empty.
        listBeans.addAll(contractListBean);
        adapter.notifyDataSetChanged();
        loadLayout.setStatus(listBeans.size() > 0 ? 0 : 1);
    }

    @Override
    public void onPreStoreListBean(List<PreStorBean.PreStoreListBean> preStoreListBean) {
        // Same accumulate-and-status rule as the contract callback, applied to the prepayment list
        // and adapter2.
        listBeans2.addAll(preStoreListBean);
        adapter2.notifyDataSetChanged();
        loadLayout.setStatus(listBeans2.size() > 0 ? 0 : 1);
    }

    private void getListData(String s) {
        SortedMap<String, String> signMap = new TreeMap<>();
        signMap.put("projectId", projectId);
        signMap.put("houseBuliding", s);
        signMap.put("pageInfo", CommonlyUtils.pageInfo(1));
        signMap.put("token", AppKeyConfig.getInspectionRoomKey(this));
        HousingManager.get().addSubscription(
                HousingManager.get().getApiStores().getContractList(signMap, SignHousing.createSign(signMap)),
                new ApiCallback<HousingResult<ContractBean>>() {
                    @Override
                    public void onSuccess(HousingResult<ContractBean> model) {
                        if (model.getData() != null && model.getData().getContractList() != null)
                            listBeans.addAll(model.getData().getContractList());
                    }

                    @Override
                    public void onFailure(HousingResult model) {
                        ToastUtils.showShort(model.getErrmsg());
                    }
                });
    }

    /**
     * Builds a map of token and storedId and signs it with SignHousing.createSign. The call is
     * subscribed through HousingManager, and both callbacks leave the response unused.
     */
    private void clickItem(String s) {
        SortedMap<String, String> signMap = new TreeMap();
        signMap.put("token", AppKeyConfig.getInspectionRoomKey(this));
        signMap.put("storedId", s);
        HousingManager.get().addSubscription(
                HousingManager.get().getApiStores().getHandOverClick(signMap, SignHousing.createSign(signMap)),
                new ApiCallback<HousingResult>() {
                    @Override
                    public void onSuccess(HousingResult model) {

                    }

                    @Override
                    public void onFailure(HousingResult model) {

                    }
                });

    }

    @Override
    public void onReload(View v) {
        // When offline, only a toast is shown, and the current rows and layout status stay as they
        // were.
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        // Clears both lists and fetches again from page 1 with the stored key. The matching
        // callback then repopulates the cleared list.
        listBeans.clear();
        listBeans2.clear();
        page = 1;
        if (TextUtils.equals(type, "1")) {
            getMap(page, key);
        } else {
            getMap2(page, key);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The load-more indicator is closed after 1000 ms, independent of the response.
        smart_layout.finishLoadMore(1000);
        // The page number advances before the request is sent. The callback then appends that
        // page's rows after the ones already shown, so existing rows are kept.
        page++;
        if (TextUtils.equals(type, "1")) {
            getMap(page, key);
        } else {
            getMap2(page, key);
        }
    }
}
