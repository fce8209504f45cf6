/*
 * Shows a paged list of SMS tasks awaiting audit, 20 per request, with pull-to-refresh, load-more
 * and a reload screen. Tapping a row opens SmsAuditNewActivity for that task. Paging, loading
 * state and error handling match AuditedNewFragment: page and lastPage are moved before each
 * request and restored by onError. After an audit succeeds, SmsAuditNewActivity posts a
 * MessageEventBean, and Event refreshes this list.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.audit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordNewModel;
import com.bradedex.housekeeper.housemanger.module.MessageEventBean;
import com.bradedex.housekeeper.housemanger.present.ToBeAuditedNewPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.TobeAuditedNewView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.base.BaseFragmentV4;
import www.jinke.com.library.utils.CommonlyUtils;

public class ToBeAuditedNewFragment extends BaseFragmentV4<TobeAuditedNewView, ToBeAuditedNewPresent> implements TobeAuditedNewView, LoadingLayout.OnReloadListener, OnRefreshListener, OnLoadMoreListener {
    private BaseQuickAdapter<SmsRecordNewModel.ItemsDTO, BaseViewHolder> adapter;

    private RecyclerView mRecyclerView;
    private LoadingLayout loadLayout;
    private SmartRefreshLayout smartLayout;
    /**
     * Current page: 1 means the next response replaces the list, and higher values mean it is
     * appended.
     */
    private int page = 1;
    /**
     * Page restored by onError; it is saved before refresh and load-more change page.
     */
    private int lastPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_to_be_audited_new;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        smartLayout = view.findViewById(R.id.smart_layout);
        loadLayout = view.findViewById(R.id.loadLayout);

        // Same status 4 that showLoading sets; onSmsRecordBean changes it to 0.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        initAdapter();
    }


    public void initAdapter() {
        adapter = new BaseQuickAdapter<SmsRecordNewModel.ItemsDTO, BaseViewHolder>(R.layout.item_to_be_audited_new) {
            @Override
            protected void convert(BaseViewHolder helper, SmsRecordNewModel.ItemsDTO item) {

            }
        };
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        // Layout shown in place of rows when the adapter's data is empty.
        adapter.setEmptyView(R.layout.empty_view);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SmsRecordNewModel.ItemsDTO item = (SmsRecordNewModel.ItemsDTO) adapter.getItem(position);
                Intent intent = new Intent(getContext(), SmsAuditNewActivity.class);
                // SmsAuditNewActivity reads the "item" key back with getSerializableExtra.
                intent.putExtra("item", item);
                startActivity(intent);
            }
        });
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);
        getMap(String.valueOf(page));

    }

    @Override
    public ToBeAuditedNewPresent initPresenter() {
        return new ToBeAuditedNewPresent();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventBean event) {
        // Triggers onRefresh through the refresh layout, which reloads from page 1.
        smartLayout.autoRefresh();
    }


    @Override
    public void onSmsRecordBean(SmsRecordNewModel smsRecordNewModel) {
        // Page 1 replaces the rows, and null items clear them. Later pages append only non-null
        // items.
        if (page == 1) {
            if (smsRecordNewModel.getItems() != null) {
                adapter.setNewData(smsRecordNewModel.getItems());

            } else {
                adapter.setNewData(new ArrayList<>());
            }
        } else {
            if (smsRecordNewModel.getItems() != null) {
                adapter.addData(smsRecordNewModel.getItems());
            }

        }
        // Compares this page's item count with the page size of 20. For example, 5 items turn off
        // load-more right away.
        if (smsRecordNewModel.getItems() == null || smsRecordNewModel.getItems().size() < 20) {
            smartLayout.finishLoadMoreWithNoMoreData();
        }
        loadLayout.setStatus(0);
    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(4);

    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    @Override
    public void onCompleted() {
        // page decides which indicator to stop: the refresh header for 1, the load-more footer
        // otherwise.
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
        // For example, a refresh from page 4 sets lastPage to 4 and page to 1; if that refresh
        // fails, page returns to 4.
        page = lastPage;
        // With no rows, status 2 is shown and onReload can retry; otherwise the existing rows stay
        // on screen.
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 2);

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        lastPage = page;
        page = 1;
        getMap(String.valueOf(page));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        lastPage = page;
        page++;
        getMap(String.valueOf(page));
    }


    @Override
    public void onReload(View v) {
        // Reload always restarts at page 1 and leaves lastPage as it was.
        page = 1;
        getMap(String.valueOf(page));
    }

    private void getMap(String Page) {
        // Keys come out sorted: current, size, userId.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", CommonlyUtils.getUserInfo(getActivity()).getUserId());
        map.put("current", Page);
        map.put("size", "20");
        presenter.getSmsNoAuditList(map, getActivity());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
