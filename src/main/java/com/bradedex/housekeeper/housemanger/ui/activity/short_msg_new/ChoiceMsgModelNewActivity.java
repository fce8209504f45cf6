/*
 * Shows a paged list of SMS templates for one message category and opens the editing screen with
 * the one the user taps. initView reads token and typeId from the launching intent before
 * initAdapter builds the list and requests page 1. Those fields must be set first because every
 * request and every click carries them. The page and lastPage fields are shared by refresh,
 * load-more and reload. Each of these records the page it leaves and then requests the new one.
 * The presenter callbacks merge results according to page, or on error roll page back to lastPage.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ChoiMsgModelNew;
import com.bradedex.housekeeper.housemanger.present.new_sms.ChoiceMsgModelNewPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.ChoiMsgNewModelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * 选择短信模板
 */
public class ChoiceMsgModelNewActivity extends BaseActivity<ChoiMsgNewModelView, ChoiceMsgModelNewPresent> implements ChoiMsgNewModelView, OnRefreshListener, OnLoadMoreListener, LoadingLayout.OnReloadListener {

    private RecyclerView mRecyclerView;
    /**
     * page is the page most recently requested, and lastPage keeps the one before it so onError
     * can undo a failed request.
     */
    private int page = 1;
    private int lastPage = 1;
    private BaseQuickAdapter<ChoiMsgModelNew.ItemsDTO, BaseViewHolder> adapter;
    private SmartRefreshLayout smartLayout;
    private String token;
    private LoadingLayout loadLayout;
    private int typeId;


    @Override
    public ChoiceMsgModelNewPresent initPresenter() {
        return new ChoiceMsgModelNewPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choice_msg_model;
    }

    @Override
    protected void initView() {
        token = getIntent().getStringExtra("token");
        typeId = getIntent().getIntExtra("typeId", 0);
        setTitle("选择短信模板");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        mRecyclerView = findViewById(R.id.recycler_view);
        smartLayout = findViewById(R.id.smart_layout);
        loadLayout = findViewById(R.id.loadLayout);
        // This is the same status showLoading sets, applied before the first request goes out.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initAdapter();
    }

    public void initAdapter() {
        adapter = new BaseQuickAdapter<ChoiMsgModelNew.ItemsDTO, BaseViewHolder>(R.layout.item_sms_template_new) {

            @Override
            protected void convert(BaseViewHolder helper, ChoiMsgModelNew.ItemsDTO item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.content, item.getContent());
            }

        };
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChoiMsgModelNew.ItemsDTO data = (ChoiMsgModelNew.ItemsDTO) adapter.getItem(position);
                Intent intent = new Intent(ChoiceMsgModelNewActivity.this, EditMsgNewActivity.class);
                intent.putExtra("token", token);
                intent.putExtra("item", data);
                intent.putExtra("typeId", typeId);
                startActivity(intent);
            }
        });

        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);

        // The first request is sent only after the refresh and load-more listeners are attached.
        getMap(String.valueOf(page));
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(4);
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    public void getMap(String current) {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("token", token);
        map.put("messageCategoryId", typeId + "");
        map.put("current", current);
        // The page size of 20 is also the threshold in onChoiMsgModelBean, so change the two
        // together.
        map.put("size", "20");
        map.put("userId", CommonlyUtils.getUserInfo(this).getUserId());
        presenter.getSmsTemplate(map, this);
    }


    @Override
    public void onChoiMsgModelBean(ChoiMsgModelNew cmmn) {
        //把数据填入到recyclerView中
        if (page == 1) {
            // On page 1 the list is replaced, and null items clear it. On later pages the items
            // are appended, and null items add nothing.
            if (cmmn.getItems() != null) {
                adapter.setNewData(cmmn.getItems());
            } else {
                adapter.setNewData(new ArrayList<ChoiMsgModelNew.ItemsDTO>());
            }

        } else {
            if (cmmn.getItems() != null) {
                adapter.addData(cmmn.getItems());
            }
        }
        //判断加载更多
        if (cmmn.getItems() == null || cmmn.getItems().size() < 20) {//说明没有更多数据了
            // This compares this page's item count with the page size.
            // For example, with a total of 35 the second page of 15 items stops load-more here.
            smartLayout.finishLoadMoreWithNoMoreData(); //没有数据了
        }

        // Status 0 is used whenever any row is shown, so an empty later page still keeps the
        // existing list visible.
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
        loadLayout.setEmptyText("没有短信模板");
    }

    @Override
    public void onCompleted() {
        // Because page was set before the request, this ends whichever gesture started it.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
    }

    @Override
    public void onError() {
        smartLayout.finishRefresh();
        smartLayout.finishLoadMore();
        // For example, load-more from page 2 sets lastPage to 2 and page to 3. A failure restores
        // page 2, so the next load-more asks for page 3 again.
        page = lastPage;
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The old page is kept so that a failed refresh returns to it.
        lastPage = page;
        page = 1;
        getMap(String.valueOf(page));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        lastPage = page;
        page = lastPage + 1;
        getMap(String.valueOf(page));
    }

    @Override
    public void onReload(View v) {
        // lastPage is not updated here, so an error after a reload sets page back to whatever
        // lastPage already held.
        page = 1;
        getMap(String.valueOf(page));
    }
}
