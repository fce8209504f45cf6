/*
 * Shows a paged, searchable list of houses and serves as a picker: tapping a row returns that
 * house to the caller. The list field is the adapter's backing data, so each page appended to it
 * appears after notifyDataSetChanged. Refresh and search clear the list and restart at page 1,
 * while load-more moves to the next page. getMap builds the request from the current search text
 * and page and passes it to the presenter, which reports rows in onHouseListBean.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.key;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.RoomManagerBean;
import com.bradedex.housekeeper.housemanger.present.key.RoomManagerPresent;
import com.bradedex.housekeeper.housemanger.ui.adapter.RoomManagerAdapter;
import com.bradedex.housekeeper.housemanger.view.key.IRoomManagerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class RoomManagerActivity extends BaseActivity<IRoomManagerView, RoomManagerPresent> implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, IRoomManagerView, OnRefreshListener, OnLoadMoreListener {
    TextView tx_verification_search;
    private EditText ed_tx_verification_search;
    /**
     * Request and result code shared with ReturnKeyActivity; it is static, so callers read it
     * without an instance.
     */
    public static  int ROOMMANAGERSTATE=4386;
    private RecyclerView rv_room_list;
    private RoomManagerAdapter adapter;
    private SmartRefreshLayout smart_layout;
    private UserInfo userInfo;
    private int page = 1;
    /**
     * Same instance the adapter was built with, so it is changed in place and never reassigned.
     */
    private List<RoomManagerBean.HouseListBean> list = new ArrayList<>();

    @Override
    public RoomManagerPresent initPresenter() {
        return new RoomManagerPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_room_manager;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.key_manager_room_manager));
        showBackwardViewIco(R.mipmap.back_image);
        rv_room_list = (RecyclerView) findViewById(R.id.rv_room_list);
        smart_layout = (SmartRefreshLayout) findViewById(R.id.smart_layout);
        ed_tx_verification_search=(EditText)findViewById(R.id.ed_search_input);
        tx_verification_search=(TextView)findViewById(R.id.tx_search_btn);
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        tx_verification_search.setOnClickListener(this);
        userInfo = CommonlyUtils.getUserInfo(this);
        adapter = new RoomManagerAdapter(R.layout.item_room_manager, list);
        rv_room_list.setLayoutManager(new LinearLayoutManager(this));
        rv_room_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        ed_tx_verification_search.setHint("请输入关键字搜索");
        // The first page loads on open with an empty search box, so no houseNo filter is sent.
        getMap(page);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh animation after a fixed delay, regardless of when the response arrives.
        smart_layout.finishRefresh(1000);
        page = 1;
        // Old rows are cleared before requesting page 1, so the new results do not pile onto them.
        list.clear();
        getMap(page);
    }

    /**
     * Sends token, projectId from the user's getLeftOrgId, an optional houseNo, and the page
     * formatted by CommonlyUtils.pageInfo. The TreeMap keeps the keys sorted. The parameter
     * shadows the field of the same name.
     */
    public void getMap(int page) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("token", AppKeyConfig.getInspectionRoomKey(this));
        map.put("projectId", userInfo.getLeftOrgId());
        // houseNo is added only when the box has text, so a refresh or load-more after a search
        // keeps that filter.
        if(!StringUtils.isEmpty(ed_tx_verification_search.getText().toString())){
            map.put("houseNo",ed_tx_verification_search.getText().toString());
        }
        map.put("page", CommonlyUtils.pageInfo(page));
         presenter.getKeyHouseNo(map);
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
    public void onHouseListBean(List<RoomManagerBean.HouseListBean> houseListBeanList) {
         // Rows are appended: page 1 followed by page 2 shows both in order.
         list.addAll(houseListBeanList);
         adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                       //传递数据返回
        Intent intent =new Intent();
        // The house goes back as a Serializable extra under "roomBean", which ReturnKeyActivity
        // casts back to HouseListBean.
        intent.putExtra("roomBean",(RoomManagerBean.HouseListBean)adapter.getItem(position));
        // ROOMMANAGERSTATE is used as the result code instead of RESULT_OK, and that is what the
        // caller tests.
        setResult(ROOMMANAGERSTATE,intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.tx_search_btn){
           // A search with an empty box is refused with a toast and leaves the current list as it
           // is.
           if(StringUtils.isEmpty(ed_tx_verification_search.getText().toString())){
                   ToastUtils.showShort("请输入关键字查询!");
                   return;
           }
           page=1;
           list.clear();
           getMap(page);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        smart_layout.finishLoadMore(1000);
        // Each pull asks for the next page, and its rows are appended by onHouseListBean.
        page++;
        getMap(page);
    }
}
