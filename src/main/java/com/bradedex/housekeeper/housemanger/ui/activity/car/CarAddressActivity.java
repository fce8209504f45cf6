/*
 * Lists the parking garages of the user's current project page by page, with a search box filtered
 * by the "houseNo" parameter. Each visible time the screen reloads page 1, and a search, refresh
 * or reload also restarts at page 1, while load-more appends the next page. The presenter sends
 * each page back to onCarAddressListBean, which appends it to the shared list behind the adapter.
 * Tapping a garage opens a detail screen that receives that garage's stall list.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.car;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bradedex.housekeeper.housemanger.bean.CarAddressModel;
import com.bradedex.housekeeper.housemanger.present.CarAddressPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.CarAddressView;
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

public class CarAddressActivity extends BaseActivity<CarAddressView, CarAddressPresent>
        implements CarAddressView, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener, OnLoadMoreListener {

    TextView tx_verification_search, tx_project_switch;
    EditText ed_tx_verification_search;
    ImageView image_back;
    BaseQuickAdapter<CarAddressModel.GarageListBean, BaseViewHolder> adapter;
    LoadingLayout loadLayout;
    RecyclerView verification_list;
    SmartRefreshLayout smart_layout;
    private String projectId;
    private UserInfo userInfo;
    private int page = 1;
    private String key = "";
    private List<CarAddressModel.GarageListBean> listBeans = new ArrayList<>();

    @Override
    public CarAddressPresent initPresenter() {
        return new CarAddressPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_car_address;
    }

    @Override
    protected void initView() {
        setTitle("车位管理");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        // The shared title bar is hidden; this layout supplies its own back button and project
        // switch, wired below.
        setTitleVisibility(false);
        userInfo = CommonlyUtils.getUserInfo(this);
        projectId = userInfo.getLeftOrgId();
        loadLayout = (LoadingLayout) findViewById(R.id.idVerification_loadLayout);
        // The loading layout starts in status 4 until the first page arrives.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);

        verification_list = (RecyclerView) findViewById(R.id.verification_list);
        tx_verification_search = (TextView) findViewById(R.id.tx_verification_search);
        ed_tx_verification_search = (EditText) findViewById(R.id.ed_tx_verification_search);
        tx_project_switch = (TextView) findViewById(R.id.tx_project_switch);
        image_back = (ImageView) findViewById(R.id.image_back);
        tx_verification_search.setOnClickListener(this);

        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        smart_layout.autoLoadMore();
        verification_list.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        smart_layout.setOnRefreshListener(this);

        smart_layout.setOnLoadMoreListener(this);
        image_back.setOnClickListener(this);
        tx_project_switch.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        userInfo = CommonlyUtils.getUserInfo(this);
        tx_project_switch.setText(userInfo.getLeftOrgName());
        String leftOrgId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;

        // Resets paging but keeps the last search key, so returning to the screen repeats the same
        // search.
        page = 1;
        listBeans.clear();
        getMap(page, key);
    }


    /**
     * Every request sends project, search key, page and a token from AppKeyConfig in one
     * key-sorted map; an empty key is still sent as "houseNo".
     */
    public void getMap(int page, String key) {
        Log.e("projectId", projectId);
        SortedMap<String, String> map = new TreeMap<>();
        map.put("projectId", projectId);
        map.put("houseNo", key);
        map.put("pageInfo", CommonlyUtils.pageInfo(page));
        map.put("token", AppKeyConfig.getInspectionRoomKey(this));

        presenter.getCarAddressList(map);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tx_verification_search) {
            key = ed_tx_verification_search.getText().toString().trim();
            // An empty search is refused with a toast, so a search never clears the current key;
            // the list keeps its earlier filter.
            if (StringUtils.isEmpty(key)) {
                ToastUtils.showShort("请输入要查询的车位号/车牌号/类型");
                return;
            }
            // A new search starts again from page 1 with an empty list, so results from the old
            // key never mix in.
            page = 1;
            listBeans.clear();
            getMap(page, key);
        } else if (v.getId() == R.id.image_back) {
            finish();
        } else if (v.getId() == R.id.tx_project_switch) {
            if (NetWorksUtils.isConnected(this)) {
                Intent intent = new Intent();
                intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "4");
                startActivity(intent);
            } else {
                ToastUtils.showShort(R.string.net_error);
            }
        }
    }

    public void initAdapter() {
        adapter = new BaseQuickAdapter<CarAddressModel.GarageListBean, BaseViewHolder>(R.layout.item_owner_list, listBeans) {
            @Override
            protected void convert(BaseViewHolder helper, CarAddressModel.GarageListBean item) {
                TextView ownerName = (TextView) helper.itemView.findViewById(R.id.tv_name);
                ownerName.setText(item.getGarageName());

            }

        };
        verification_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent(this,CarAddressDetailActivity.class);
        // Passes that garage's stall list as a Serializable extra; the cast assumes the list type
        // returned by getStallList is serializable.
        intent.putExtra("data",(Serializable)listBeans.get(position).getStallList());
        startActivity(intent);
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
        // The refresh indicator closes after 1000 ms whatever the response time.
        smart_layout.finishRefresh(1000);
        // Clearing and notifying before the request empties the screen at once, instead of leaving
        // old rows until the reply arrives.
        listBeans.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getMap(page, key);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();

    }

    @Override
    public void onReload(View v) {
        //没有网络返回
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // The network was just checked, so this line always sets status 4.
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        listBeans.clear();
        // Unlike the Wi-Fi screen, reload restarts from page 1 with the current key.
        page = 1;
        getMap(page, key);
    }

    @Override
    public void onCarAddressListBean(List<CarAddressModel.GarageListBean> list) {
        listBeans.addAll(list);
        adapter.notifyDataSetChanged();
        // Status 0 is set when any garage is loaded so far, 1 when none are.
        loadLayout.setStatus(listBeans.size() > 0 ? 0 : 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        smart_layout.finishLoadMore(1000);
        // The next page uses the same key as the last search or refresh, so paging stays within
        // one result set.
        page += 1;
        getMap(page, key);
    }
}
