/*
 * Shows a paged list of audited SMS tasks, 20 per request, with pull-to-refresh, load-more and a
 * reload screen. initView wires the views and builds the adapter, which sends the first request.
 * The presenter answers through onSmsRecordBean, onCompleted and onError. The page and lastPage
 * fields are shared by all of these: refresh and load-more move page before each request, and
 * onError rolls it back. A MessageEventBean on the event bus, which SmsAuditNewActivity posts
 * after a successful audit, triggers an automatic refresh.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.audit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordNewModel;
import com.bradedex.housekeeper.housemanger.module.MessageEventBean;
import com.bradedex.housekeeper.housemanger.present.AuditedNewPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.SmsDetailsNewActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.SmsRecordNewActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.AuditedNewView;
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

public class AuditedNewFragment extends BaseFragmentV4<AuditedNewView, AuditedNewPresent> implements AuditedNewView, LoadingLayout.OnReloadListener, OnRefreshListener, OnLoadMoreListener {
    private BaseQuickAdapter<SmsRecordNewModel.ItemsDTO, BaseViewHolder> adapter;

    private LoadingLayout loadLayout;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout smartLayout;

    /**
     * Page of the request in flight or last loaded, starting at 1. onSmsRecordBean and onCompleted
     * read it to tell a refresh (1) from a load-more (above 1).
     */
    private int page = 1;
    /**
     * Page to fall back to when a request fails, saved just before refresh or load-more changes
     * page.
     */
    private int lastPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_to_be_audited_new;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so Event only fires while the fragment
        // exists.
        EventBus.getDefault().register(this);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        smartLayout = view.findViewById(R.id.smart_layout);
        loadLayout = view.findViewById(R.id.loadLayout);

        // Starts in status 4, the same status showLoading sets, and stays there until the first
        // response sets 0.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        initAdapter();
    }


    public void initAdapter() {

        adapter = new BaseQuickAdapter<SmsRecordNewModel.ItemsDTO, BaseViewHolder>(R.layout.item_audited_new) {
            @Override
            protected void convert(BaseViewHolder helper, SmsRecordNewModel.ItemsDTO item) {
                helper.setText(R.id.time, item.getCreatedAt());
                helper.setText(R.id.number, "共" + item.getSendCount() + "户");
                SmsRecordNewActivity.stateMachine(helper.getView(R.id.state_content), item.getTaskStatus());
                helper.setText(R.id.content, item.getTaskContent());
            }
        };
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        // Inflated with no parent; the adapter shows it in place of rows whenever its data is
        // empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        TextView text = emptyView.findViewById(R.id.text);
        text.setText("暂无已审核事项");
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's item goes out as the "data" extra, so ItemsDTO has to be Serializable
                // or Parcelable for putExtra to accept it.
                SmsRecordNewModel.ItemsDTO item = (SmsRecordNewModel.ItemsDTO) adapter.getItem(position);
                Intent intent = new Intent(getContext(), SmsDetailsNewActivity.class);
                intent.putExtra("data", item);
                startActivity(intent);
            }
        });
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);
        // Loads page 1 only after the adapter and refresh listeners exist, because the response
        // writes into the adapter and finishes the refresh layout.
        getMap(String.valueOf(page));

    }

    @Override
    public AuditedNewPresent initPresenter() {
        return new AuditedNewPresent();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventBean event) {
        // autoRefresh plays the refresh animation and calls onRefresh, which reloads from page 1.
        smartLayout.autoRefresh();
    }


    @Override
    public void onSmsRecordBean(SmsRecordNewModel smsRecordNewModel) {
        // Page 1 replaces the list, and a null item list clears it. Later pages append, and a null
        // list leaves the rows unchanged.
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
        // Compares this page's item count with the page size of 20. For example, 12 items turn
        // off load-more after the first page.
        if (smsRecordNewModel.getItems() == null || smsRecordNewModel.getItems().size() < 20) {
            smartLayout.finishLoadMoreWithNoMoreData();
        }
        // Status 0 is set after any handled response, replacing the initial status 4.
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
        // page tells which gesture started the request: 1 ends the refresh header, and a higher
        // page ends the load-more footer.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
    }

    @Override
    public void onError() {
        // Both indicators are finished because the failed request may have been either kind.
        smartLayout.finishRefresh();
        smartLayout.finishLoadMore();
        // Rolls page back. For example, a load-more from page 2 that fails returns page to 2, so
        // the next load-more asks for page 3 again.
        page = lastPage;
        // Status 2 is used only when nothing is listed; if rows are already shown, they stay
        // visible.
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 2);

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Saves the current page so that a failed refresh from page 3 puts page back to 3 in
        // onError.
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
        // Does not update lastPage, so a failure here restores whatever the last refresh or
        // load-more saved.
        page = 1;
        getMap(String.valueOf(page));
    }

    private void getMap(String Page) {
        // TreeMap keeps the keys sorted, so the presenter gets them as current, size, userId.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("userId", CommonlyUtils.getUserInfo(getActivity()).getUserId());
        map.put("current", Page);
        // Must match the 20 that onSmsRecordBean compares the page's item count against.
        map.put("size", "20");
        presenter.getSmsNoAuditList(map, getActivity());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
