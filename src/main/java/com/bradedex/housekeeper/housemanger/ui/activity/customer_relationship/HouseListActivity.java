/*
 * Lets the user search house numbers in the current project and pick one, returning the choice
 * through EventBus. getMap sends the presenter the token that
 * CustomerRelationshipActivity.getTokenData saved through AppKeyConfig, together with projectId,
 * the page and the text of ed_search; the presenter replies in onHouseList, which appends into
 * list, the data the adapter shows. Resume, search and refresh restart at page 1 on a cleared
 * list, while load-more advances the page and appends. Tapping a row posts a HouseNumEvent and
 * closes the screen.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.customer_relationship;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.HousesListBean;
import com.bradedex.housekeeper.housemanger.event.HouseNumEvent;
import com.bradedex.housekeeper.housemanger.present.HouseListPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.HouseListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.NetWorksUtils;

public class HouseListActivity extends BaseActivity<HouseListView, HouseListPresent> implements HouseListView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener, LoadingLayout.OnReloadListener, OnRefreshListener, OnLoadMoreListener {
    BaseQuickAdapter<HousesListBean.HouseListBean, BaseViewHolder> adapter;
    /**
     * Shared with the adapter as its data. onHouseList only appends, so every fresh query clears
     * it first.
     */
    List<HousesListBean.HouseListBean> list = new ArrayList<>();
    private SmartRefreshLayout smart_layout;
    private LoadingLayout loadLayout;
    private RecyclerView rv_list;
    private EditText ed_search;
    private TextView tv_search;
    private UserInfo userInfo;
    private String projectId;
    private int page = 1;//显示第几页 默认第一
    private String key = "";//搜索

    @Override
    public HouseListPresent initPresenter() {
        return new HouseListPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_house_list;
    }

    @Override
    protected void initView() {
        setTitle("房号查询");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        loadLayout = (LoadingLayout) findViewById(R.id.loadLayout);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        ed_search = (EditText) findViewById(R.id.ed_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        smart_layout.autoLoadMore();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        userInfo = CommonlyUtils.getUserInfo(this);
        // The project is reread on each resume, so a project change is applied before page 1 is
        // requested.
        String leftOrgId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
        page = 1;
        list.clear();
        // The filter is read from ed_search at every request, so text that was typed but never
        // searched still affects refresh, reload and load-more.
        getMap(page, ed_search.getText().toString().toString());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (list.size() > 0) {
            // The guard avoids indexing an empty list. The house name and its houseEasyId go to
            // any HouseNumEvent subscriber, and then the screen closes.
            EventBus.getDefault().post(new HouseNumEvent(list.get(position).getHouseName(), list.get(position).getHouseEasyId()));
            finish();
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * The token comes from AppKeyConfig rather than a field, so this screen depends on a token
     * stored earlier by CustomerRelationshipActivity.getTokenData.
     */
    public void getMap(int pageNo, String houseNo) {
        Log.e("hhhhhh", projectId + "," + houseNo + "," + CommonlyUtils.pageInfo(pageNo));
        SortedMap<String, String> map = new TreeMap<>();
        map.put("token", AppKeyConfig.getBuildingKey(this));
        map.put("projectId", projectId);
        map.put("pageInfoVo", CommonlyUtils.pageInfo(pageNo));
        map.put("houseNo", houseNo);
        presenter.getCheckList(map);
    }

    public void initAdapter() {
        // Reuses the item_owner_list row, showing the house name in tv_name.
        adapter = new BaseQuickAdapter<HousesListBean.HouseListBean, BaseViewHolder>(R.layout.item_owner_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, HousesListBean.HouseListBean item) {
                TextView textView = (TextView) helper.itemView.findViewById(R.id.tv_name);
                textView.setText(item.getHouseName());
            }
        };
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_search) {
            page = 1;
            list.clear();
            getMap(page, ed_search.getText().toString().toString());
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stops the refresh animation after 1000 ms, whether or not the response has arrived.
        smart_layout.finishRefresh(1000);
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getMap(page, ed_search.getText().toString().toString());
    }

    /**
     * 网络重连提示
     */
    @Override
    public void onReload(View v) {
        if (!NetWorksUtils.isConnected(this)) {
            Toast.makeText(this, getResources().getString(www.jinke.com.library.R.string.net_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Always 4 here, because a missing connection has already returned above.
        int state = NetWorksUtils.isConnected(this) ? 4 : 3;
        loadLayout.setStatus(state);
        // The reload restarts at page 1 on an emptied list.
        page = 1;
        list.clear();
        getMap(page, ed_search.getText().toString().toString());
    }

    @Override
    public void onHouseList(List<HousesListBean.HouseListBean> list) {
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
        // The status is 0 when rows exist and 1 when the list is empty.
        loadLayout.setStatus(this.list.size() > 0 ? 0 : 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        smart_layout.finishLoadMore(1000);
        // page grows by one per load-more and the new rows are appended after the existing ones;
        // for example, after pages 1 and 2 the next call requests page 3.
        page++;
        getMap(page, ed_search.getText().toString().toString());
    }
}
