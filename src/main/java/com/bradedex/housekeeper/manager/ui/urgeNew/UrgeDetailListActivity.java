/*
 * Shows a paged, sortable list of the houses in one building with their arrears amounts, fetched
 * through UrgeNormalHouseListPresenter and drawn by a BaseQuickAdapter inside a
 * SmartRefreshLayout. startActivity packs the building code, name and isProject flag into the
 * Intent, and initView reads them back before the first loadData. Every reload path resets
 * pageNumber to 1 and goes through loadData: pull-to-refresh, the reload button, a sort or search
 * tap, and returning to the screen. Load-more increments pageNumber instead. The presenter answers
 * through getUrgeNormalHouseListNext or getUrgeNormalHouseListError; both close the refresh
 * animations and the progress dialog and set the LoadingLayout status.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.bean.UrgeAddBean;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.RushFeeActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeNormalDetailListBean;
import com.bradedex.housekeeper.manager.constract.UrgeNormalHouseListConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.UrgeNormalHouseListPresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import www.bradedex.com.library.Config.AppKeyConfig;
import www.bradedex.com.library.utils.CommonlyUtils;

public class UrgeDetailListActivity extends BaseActivity<UrgeNormalHouseListConstract.View, UrgeNormalHouseListPresenter> implements LoadingLayout.OnReloadListener, UrgeNormalHouseListConstract.View,OnLoadMoreListener, OnRefreshListener{
    /**
     * Set only from the Intent in initView, where it is false if the extra is absent, and read by
     * loadData on every request.
     */
    private boolean isProject;
    @Override
    public UrgeNormalHouseListPresenter initPresenter(){
        return new UrgeNormalHouseListPresenter(this);
    }

    /**
     * The extra keys, including the spelling "buidingCode", must match the getStringExtra calls in
     * initView, or the values arrive there as null.
     */
    public static void startActivity(Context context, String buildingCode, String buidName, boolean isProject) {
        Intent intent = new Intent(context, UrgeDetailListActivity.class);
        intent.putExtra("buidingCode", buildingCode);
        intent.putExtra("buidName", buidName);
        intent.putExtra("isProject", isProject);
        context.startActivity(intent);
    }

    /**
     * Created in initAdapter, which initView runs before the first loadData, so the result
     * callbacks always find it set.
     */
    private BaseQuickAdapter<UrgeNormalDetailListBean, BaseViewHolder> adapter;
    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.textNormal)
    TextView textNormal;
    @BindView(R.id.normalView)
    View normalView;
    @BindView(R.id.normal)
    LinearLayout normal;
    @BindView(R.id.textUpgrade)
    TextView textUpgrade;
    @BindView(R.id.upgradeView)
    View upgradeView;
    @BindView(R.id.upgrade)
    LinearLayout upgrade;
    @BindView(R.id.textMoney)
    TextView textMoney;
    @BindView(R.id.moneyView)
    View moneyView;
    @BindView(R.id.llMoney)
    LinearLayout llMoney;
    @BindView(R.id.llStatus)
    LinearLayout llStatus;
    @BindView(R.id.buildName)
    TextView buildName;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private String buidingCode;
    private String buidName;
    /**
     * Sort code sent with every request. onViewClicked keeps it within 1 to 6 by toggling each
     * header's own pair: 1/2, 3/4 and 5/6.
     */
    private int sort = 1;
    /**
     * One-based page asked for by the next loadData. A value of 1 also tells
     * getUrgeNormalHouseListNext to replace the list rather than append to it.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge_detail_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the first page again whenever the activity comes back into view, for example
        // after UrgeNewAddActivity or RushFeeActivity started from a row.
        pageNumber = 1;
        loadData();
    }

    @Override
    protected void initView() {
        setTitle("普通欠费列表");
        showBackwardViewIco(R.drawable.back_image);
        buidingCode = getIntent().getStringExtra("buidingCode");
        buidName = getIntent().getStringExtra("buidName");
        isProject = getIntent().getBooleanExtra("isProject",false);
        buildName.setText(buidName);
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);
        loading.setOnReloadListener(this);
        // Starts in status 1, the same status an empty result sets, until the first response
        // arrives.
        loading.setStatus(1);
        // initAdapter must run before loadData because both result callbacks call into adapter.
        initAdapter();
        loadData();
    }

    /**
     * Builds the request from the current sort, paging, search and building fields and hands it to
     * the presenter. The progress dialog opened here is closed by whichever result callback fires.
     */
    private void loadData() {
        UIUtils.showLoadingProgressDialog(this,"");
        Map<String, String> map = new HashMap<>();
        map.put("sort", "" + sort);
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNumber", String.valueOf(pageNumber));
        // The trimmed search text is sent on every load, so a sort tap or a page change keeps the
        // current filter. Blank input is sent as an empty string, so the key is always present.
        map.put("proprietorOrPhone", !TextUtils.isEmpty(editMessage.getText().toString().trim()) ? editMessage.getText().toString().trim() : "");
        // project-level lists are not filtered by housekeeper
        if(!isProject) {
            map.put("housekeeperUserId", CommonlyUtils.getUserInfo(this).getUserId());
        }
        map.put("buidingCode",buidingCode);
        presenter.getUrgeNormalHouseList(HttpUtils.generateRequestBody(map));
    }

    private void initAdapter() {
        // Binds one row per UrgeNormalDetailListBean. Amounts are shown with a currency prefix,
        // and the cycle label is picked from payCycle below.
        adapter = new BaseQuickAdapter<UrgeNormalDetailListBean, BaseViewHolder>(R.layout.list_item_normal_urge_detail) {
            @Override
            protected void convert(BaseViewHolder helper, final UrgeNormalDetailListBean item) {
                TextView houseName = helper.itemView.findViewById(R.id.houseName);
                TextView money = helper.itemView.findViewById(R.id.money);
                TextView urge = helper.itemView.findViewById(R.id.urge);
                TextView property = helper.itemView.findViewById(R.id.property);
                TextView cycle = helper.itemView.findViewById(R.id.cycle);
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView toPay = helper.itemView.findViewById(R.id.toPay);
                houseName.setText(item.getHousesName());
                money.setText("￥ " + item.getArrearsAmount());
                urge.setText(item.getDunRecordNum());
                property.setText("￥ " + item.getWyArrearsAmount());
                time.setText(item.getRecentPayTime());
                // The toPay button opens UrgeNewAddActivity with an UrgeAddBean built from this
                // row. The proprietor contact number fills two constructor slots, and zeros and
                // empty strings fill the rest.
                toPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrgeAddBean bean = new UrgeAddBean(item.getHousesName(),
                                item.getArrearsAmount(),
                                item.getHousesCode(),
                                0,0,"","",
                                item.getProprietorName(),
                                item.getProprietorContactNumber(),
                                item.getProprietorContactNumber());
                        UrgeNewAddActivity.startActivity(UrgeDetailListActivity.this,bean,true);
                    }
                });
                // Any payCycle other than 1, 2 or 3, including 0, falls to the default label.
                switch (item.getPayCycle()) {
                    case 1:
                        cycle.setText("季度");
                        break;
                    case 2:
                        cycle.setText("半年");
                        break;
                    case 3:
                        cycle.setText("年度");
                        break;
                    default:
                        cycle.setText("月度");
                        break;
                }

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A tap elsewhere on the row opens RushFeeActivity. It reads the outer adapter field
        // rather than the listener's raw-typed parameter, so getItem returns a typed
        // UrgeNormalDetailListBean.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(UrgeDetailListActivity.this, RushFeeActivity.class);
                intent.putExtra("house", UrgeDetailListActivity.this.adapter.getItem(position).getHousesName());
                intent.putExtra("id", UrgeDetailListActivity.this.adapter.getItem(position).getHousesCode());
                intent.putExtra("totalprice", UrgeDetailListActivity.this.adapter.getItem(position).getArrearsAmount());
                intent.putExtra("token", AppKeyConfig.getBuildingKey(UrgeDetailListActivity.this));
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void getUrgeNormalHouseListNext(HttpResultPageBean<UrgeNormalDetailListBean> body) {
        // Page 1 replaces the list. A later page is appended only while the server total exceeds
        // the rows shown. With total 45 and pageSize 20, pages 2 and 3 grow the list to 40 and
        // then 45 rows. A fourth page is dropped because 45 is not greater than 45.
        if(pageNumber==1){
            adapter.setNewData(body.getPageBean().getList());
        }else{
            if(body.getPageBean().getTotal() > adapter.getItemCount()) {
                adapter.addData(body.getPageBean().getList());
            }
        }
        smart.finishLoadMore();
        smart.finishRefresh();
        UIUtils.cancelProgressDialog();
        // Status 0 while any rows are shown, otherwise 1, whatever page was just loaded.
        loading.setStatus(adapter.getItemCount() > 0 ? 0 : 1);
    }

    @Override
    public void getUrgeNormalHouseListError(String message) {
        if (pageNumber > 1) {
            pageNumber--;
        }
        smart.finishLoadMore();
        smart.finishRefresh();
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(UrgeDetailListActivity.this, message);
        // Status 2 marks the failure; onReload then retries from page 1.
        loading.setStatus(2);
    }

    /**
     * Each sort header toggles between its own two codes, and coming from another header starts at
     * the odd one. From sort 2, tapping llMoney gives 5, and tapping it again gives 6. The active
     * header turns red with a down arrow for odd codes and an up arrow for even ones, and the
     * other two reset to grey.
     */
    @OnClick({R.id.tvSearch, R.id.llMoney, R.id.upgrade, R.id.normal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search button changes nothing here. It falls through to the reload below, which
            // picks up the current text of editMessage.
            case R.id.tvSearch:
                break;
            case R.id.llMoney:
                sort = sort ==5? 6 : 5;
                textNormal.setTextColor(getResources().getColor(R.color.color_999999));
                normalView.setBackgroundResource(R.drawable.urgedown);
                textUpgrade.setTextColor(getResources().getColor(R.color.color_999999));
                upgradeView.setBackgroundResource(R.drawable.urgedown);
                textMoney.setTextColor(getResources().getColor(R.color.them_jk_red));
                moneyView.setBackgroundResource(sort == 5? R.drawable.urgedownred:R.drawable.urgeupred);
                break;
            case R.id.upgrade:
                sort = sort ==3? 4 : 3;
                textNormal.setTextColor(getResources().getColor(R.color.color_999999));
                normalView.setBackgroundResource(R.drawable.urgedown);
                textUpgrade.setTextColor(getResources().getColor(R.color.them_jk_red));
                upgradeView.setBackgroundResource(sort == 3? R.drawable.urgedownred:R.drawable.urgeupred);
                textMoney.setTextColor(getResources().getColor(R.color.color_999999));
                moneyView.setBackgroundResource(R.drawable.urgedown);
                break;
            case R.id.normal:
                sort = sort ==1 ? 2 : 1;
                textNormal.setTextColor(getResources().getColor(R.color.them_jk_red));
                normalView.setBackgroundResource(sort == 1? R.drawable.urgedownred:R.drawable.urgeupred);
                textUpgrade.setTextColor(getResources().getColor(R.color.color_999999));
                upgradeView.setBackgroundResource(R.drawable.urgedown);
                textMoney.setTextColor(getResources().getColor(R.color.color_999999));
                moneyView.setBackgroundResource(R.drawable.urgedown);
                break;
        }
        // All four buttons restart from page 1, so the new order or filter replaces the list
        // instead of being appended to it.
        pageNumber = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The incremented number is what loadData sends, and getUrgeNormalHouseListNext appends
        // the response because the page is no longer 1.
        pageNumber++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber=1;
        loadData();
    }

    @Override
    public void onReload(View v) {
        pageNumber = 1;
        loadData();
    }
}
