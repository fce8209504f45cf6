/*
 * Shows a paged, searchable list of owners for the building code passed in the "id" extra. Every
 * fetch goes through getMap, which builds the request from the current page and the search text
 * and hands it to the presenter; the result comes back through getOwnerListNext or
 * getOwnerListError. Resume, pull-to-refresh, reload and the search button all reset page to 1 and
 * clear the adapter before fetching, while load-more only increments page. The shared page field
 * therefore decides whether a response replaces the list or is appended to it. Tapping a row opens
 * the detail screen for that row's house and owner.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.OwnerBean;
import com.bradedex.housekeeper.manager.constract.OwnerListConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.OwnerListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

public class OwnerListActivity extends BaseActivity<OwnerListConstract.View, OwnerListPresenter> implements OwnerListConstract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ed_search_input)
    EditText edSearchInput;
    @BindView(R.id.tx_search_btn)
    TextView txSearchBtn;
    private SmartRefreshLayout smart_layout;
    private LoadingLayout loadLayout;
    private RecyclerView rv_wifi_list;
    private UserInfo userInfo;
    /**
     * One-based page number sent as pageNumber; every reset path sets it back to 1 before calling
     * getMap, and onLoadMore is the only place that increments it.
     */
    private int page = 1;
    private String id;

    @Override
    public OwnerListPresenter initPresenter() {
        return new OwnerListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_owner_list;
    }

    @Override
    protected void initView() {
        setTitle("业主信息");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        // Building code for every request, sent under the key "buidingCode".
        id = getIntent().getStringExtra("id");
        Log.e("buidingCode",id);
        edSearchInput.setHint("请输入姓名电话或房间号");

        Log.e("OkHttp", CommonlyUtils.getUserInfo(OwnerListActivity.this).getUserId() + "userId");
        smart_layout = findViewById(R.id.smart_layout);
        loadLayout = findViewById(R.id.loadLayout);
        rv_wifi_list = findViewById(R.id.rv_list);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        rv_wifi_list.setLayoutManager(new LinearLayoutManager(this));

        initAdapter();
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);


        adapter.setOnItemClickListener(this);


    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
    @Override
    public void onResume() {
        super.onResume();
        userInfo = CommonlyUtils.getUserInfo(OwnerListActivity.this);
        // Returning to this screen discards the loaded rows and refetches from page 1, and page
        // must be reset before getMap reads it.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getMap();
        loadLayout.setStatus(4);
    }

    /**
     * With page 3 and search text " 101 ", the request holds pageNumber "3", pageSize "20" and
     * proprietorOrPhone "101"; an empty field sends an empty string, and the TreeMap iterates the
     * keys in alphabetical order.
     */
    public void getMap() {
        SortedMap<String, String> map = new TreeMap();
        map.put("buidingCode", id);
        map.put("pageSize", "20");
        map.put("pageNumber", page + "");
        map.put("proprietorOrPhone", edSearchInput.getText().toString().trim() );
        presenter.getOwnerList(HttpUtils.generateRequestBody(map));
    }


    /**
     * Package-private and null until initAdapter runs; onResume, the refresh paths and the
     * response callbacks all use it.
     */
    BaseQuickAdapter<OwnerBean, BaseViewHolder> adapter;

    public void initAdapter() {
        adapter = new BaseQuickAdapter<OwnerBean, BaseViewHolder>(R.layout.list_item_owner) {
            @Override
            protected void convert(BaseViewHolder helper, OwnerBean item) {

                TextView name = helper.itemView.findViewById(R.id.name);
                TextView houseNo = helper.itemView.findViewById(R.id.houseNo);
                // TextUtils.isEmpty also catches null, so missing names show as blank text.
                houseNo.setText(TextUtils.isEmpty(item.getHousesName()) ? "" : item.getHousesName());
                name.setText(TextUtils.isEmpty(item.getProprietorName()) ? "" : item.getProprietorName());


            }
        };
        rv_wifi_list.setAdapter(adapter);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OwnerBean bean = (OwnerBean) adapter.getItem(position);
        // Appending "" turns the house code and owner id into strings for the detail screen's
        // launcher.
        OwnerDetailActivity.startActivity(this, bean.getHousesCode()+"", bean.getProprietorId()+"", bean.getProprietorCode(), true,false);
    }

    @Override
    public void onClick(View v) {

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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the search text first makes the refreshed list unfiltered, since getMap reads
        // this field; finishRefresh(1000) ends the indicator after a delay whether or not a
        // response has arrived.
        edSearchInput.setText("");
        smart_layout.finishRefresh(1000);
        page = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getMap();
    }

    @Override
    public void onReload(View v) {
        //网络加载
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // After the early return the connection check always passes, so this always sets status 4.
        loadLayout.setStatus(NetWorksUtils.isConnected(this) ? 4 : 3);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getMap();
    }

    @Override
    public void getOwnerListNext(HttpResultPageBean<OwnerBean> bean) {
        smart_layout.finishRefresh();
        smart_layout.finishLoadMore();
        if (null != bean && null != bean.getPageBean()) {
            Log.i("wjx", bean.getPageBean().getPageNum() + "和" + page);
            // Example: with pages = 3, a load-more that reaches page 4 adds nothing and only
            // updates the status from the rows already shown; on page 1 with pages = 0 the list is
            // emptied first.
            if (bean.getPageBean().getPages() < page) {  //判断当前页是否比总页数大，大于了移除数据，更新页面
                if (page == 1) {
                    adapter.setNewData(null);
                }
                loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
                return;
            }
            // Page 1 replaces the rows and later pages append to them.
            if (page == 1) adapter.setNewData(bean.getPageBean().getList());
            else adapter.addData(bean.getPageBean().getList());
        } else if (page == 1) adapter.setNewData(null);
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getOwnerListError(String msg) {
        ToastUtil.toast(this, msg);
        // A failure on page 1 sets status 1, while a failure on a later page sets status 0 and
        // keeps the loaded rows.
        if (page == 1) loadLayout.setStatus(1);
        else {
            loadLayout.setStatus(0);
            page--;
        }
    }

    @OnClick(R.id.tx_search_btn)
    public void onViewClicked() {
        // Unlike onRefresh, this keeps the typed text so that getMap filters by it.
        loadLayout.setStatus(4);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getMap();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is incremented before getMap so that the request asks for the next page; the
        // indicator is closed after 1000 ms regardless of the response.
        smart_layout.finishLoadMore(1000);
        page++;
        getMap();
    }
}
