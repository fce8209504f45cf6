/*
 * Shows a paged list of message reminders fetched through MessageNewSmsPresenter, with
 * pull-to-refresh and load-more driven by SmartRefreshLayout. initView wires the listeners and the
 * adapter, and onResume starts the first load. getDataList sends the current page number, and the
 * presenter answers through onSuccess or onError, which fill the adapter and close the refresh or
 * load-more indicator. The page and lastPage fields are shared by all these callbacks so that a
 * failed request can fall back to the page loaded before it. Tapping a row opens the detail screen
 * for that message's id.
 */
package com.bradedex.housekeeper.ui.activity.msg;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.saas.report.bean.MessageNewSmsBean;
import com.bradedex.housekeeper.saas.report.presenter.MessageNewSmsPresenter;
import com.bradedex.housekeeper.saas.report.util.wxb.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.MessageNewSmsView;
import com.bradedex.housekeeper.shortMessage.ui.MessageNewSmsDetailActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.UserInfo;

public class MessageNewSmsActivity extends BaseActivity<MessageNewSmsView, MessageNewSmsPresenter> implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, MessageNewSmsView, LoadingLayout.OnReloadListener, OnLoadMoreListener {


    @BindView(R.id.rv_msg_list)
    RecyclerView recyclerView;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private BaseQuickAdapter<MessageNewSmsBean.ItemsDTO, BaseViewHolder> adapter;
    /**
     * One-based page number sent as "current"; refresh and reload set it to 1, and each load-more
     * raises it by one.
     */
    private int page = 1;
    /**
     * Page in effect before the latest refresh or load-more, restored by onError. Example: on page
     * 3 a load-more sets lastPage to 3 and page to 4; if that request fails, page goes back to 3,
     * so the next load-more asks for page 4 again.
     */
    private int lastPage = 1;

    @Override
    public MessageNewSmsPresenter initPresenter() {
        return new MessageNewSmsPresenter();
    }

    public static void startActivity(Activity mActivity, int type) {
        Intent mIntent = new Intent(mActivity, MessageNewSmsActivity.class);
        // The type is passed as an extra under the key "type".
        mIntent.putExtra("type", type);
        mActivity.startActivity(mIntent);
    }

    @Override
    protected void initView() {
        setTitle("消息提醒");
        showBackwardViewIco(R.drawable.equipment_back_ico);
        // Status 4 is set before any request completes, and onResume checks it to choose between a
        // direct fetch and an auto refresh.
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MessageNewSmsBean.ItemsDTO, BaseViewHolder>(R.layout.item_meg_to_remind) {
            @Override
            protected void convert(BaseViewHolder helper, MessageNewSmsBean.ItemsDTO item) {
                // The unread marker is hidden for items already read.
                helper.setText(R.id.title, "消息提醒").setText(R.id.tv_content, item.getTitle())
                        .setGone(R.id.read, !item.getHasRead());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // On first show the status is still 4, so the list is fetched directly at page 1. On a
        // later return, autoRefresh runs onRefresh, which resets to page 1 and replaces the list.
        if (loadLayout.getStatus() != 4) {
            smartLayout.autoRefresh();
        } else {
            getDataList();
        }

    }


    private void getDataList() {
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        SortedMap<String, String> paramMap = new TreeMap<>();
        Log.i("jk",
                userInfo.getLeftOrgName()
        );
        paramMap.put("current",page+"");

        // Page size is fixed at 20.
        paramMap.put("size", "20");

        presenter.getMessageList(paramMap, this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is sent as a string, and the cast relies on every adapter item being an ItemsDTO.
        MessageNewSmsDetailActivity.startActivity(this,  "" + ((MessageNewSmsBean.ItemsDTO) adapter.getItem(position)).getId());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_to_remind;
    }

    @Override
    public void onReload(View v) {
        loadLayout.setStatus(4);
        // Reload always restarts from the first page.
        page = 1;
        getDataList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        lastPage = page;
        page = page + 1;
        getDataList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        lastPage = page;
        page = 1;
        getDataList();
    }



    @Override
    public void onCompleted() {

    }

    @Override
    public void onSuccess(MessageNewSmsBean messageBean) {


        // Page 1 replaces the whole list, or empties it when items is null. Later pages append,
        // and a null item list on a later page leaves the list unchanged.
        if (page == 1) {
            if (null != messageBean.getItems()){
                adapter.setNewData(messageBean.getItems());
            }else {
                adapter.setNewData(new ArrayList<>());
            }

        } else {
            if (null != messageBean.getItems()){
                adapter.addData(messageBean.getItems());
            }
        }
        // Once the rows shown reach the total, the footer is marked as having no more data.
        if (adapter.getData().size() >= messageBean.getTotal()){
            smartLayout.finishLoadMoreWithNoMoreData();
        }

        // Status 0 when any rows are shown, 1 when the list is empty.
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
        // Page 1 means the request came from a refresh or reload, so the header is closed;
        // otherwise the load-more footer is.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }

    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        ToastUtils.show(this, errorMsg);
        CommonlyUtils.errorState(this, errorCode);
        smartLayout.finishRefresh();
        smartLayout.finishLoadMore();
        // Going back to lastPage makes the next load-more repeat the failed page. Status 2 is
        // shown only when no rows remain from earlier loads.
        page = lastPage;
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 2);
    }
}
