/*
 * Shows the current user's messages in a paged, pull-to-refresh list and lets the user mark them
 * all read. requestMessageList is the single loader: it fetches page pageNumber, 20 items at a
 * time, for the user's id. It replaces the adapter data on page 1 and appends on later pages, then
 * updates the loading layout and recomputes unReadId. Refresh, reload, resume and a successful
 * mark-all-read reset pageNumber to 1 before calling it, while load-more increments pageNumber
 * first. Tapping a row opens the detail screen with that message's id.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housefitment.bean.MessageBean;
import com.bradedex.housekeeper.housefitment.bean.PageBean;
import com.bradedex.housekeeper.housefitment.http.HttpApi;
import com.bradedex.housekeeper.housefitment.http.HttpUtils;
import com.bradedex.housekeeper.housefitment.http.MySubscriber;
import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * 消息列表
 **/
public class HouseFitmentMessageListActivity extends BaseActivity implements LoadingLayout.OnReloadListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Page to request next, starting at 1. Every loader callback reads it to decide between
     * replacing and appending the data, so it must be set before each request.
     */
    private int pageNumber = 1;
    private BaseQuickAdapter<MessageBean, BaseViewHolder> messageAdapter;
    /**
     * String ids of the loaded messages whose isRead is 0. It is rebuilt from scratch each time a
     * load runs to the end of onNext.
     */
    private List<String> unReadId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_house_fitment_message_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("消息列表");
        showBackwardViewIco(R.drawable.back_image);
        // Label of the forward button; pressing it lands in onForward, which calls
        // requestReadAllMessage.
        showForwardView("清除未读", true);
        unReadId = new ArrayList<>();
        initAdapter();
        initListener();
        requestMessageList();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Marks every message of the current user as read on the server in one call. On success it
     * reloads from page 1, so the list shows the server's read state rather than patching items
     * locally.
     */
    private void requestReadAllMessage() {
        Map<String, String> params = new HashMap<>();
        params.put("fixDirectorUserId", CommonlyUtils.getUserInfo(HouseFitmentMessageListActivity.this).getUserId());
        UIUtils.showLoadingProgressDialog(HouseFitmentMessageListActivity.this, "处理中");
        compositeDisposable.add(HttpApi.readAllMessage(new MySubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                UIUtils.cancelProgressDialog();
                ToastUtil.toast(HouseFitmentMessageListActivity.this, "操作成功");
                pageNumber = 1;
                requestMessageList();
            }

            @Override
            public void onError(String code, String errMsg) {
                UIUtils.cancelProgressDialog();
                ToastUtil.toast(HouseFitmentMessageListActivity.this, errMsg);
            }
        }), HttpUtils.generateRequestBody(params)));
    }

    private void initListener() {
        smart.setOnLoadMoreListener(this);
        smart.setOnRefreshListener(this);
        // Sets the loading layout's initial status and registers this activity for its reload
        // callback, which lands in onReload.
        loading.setStatus(4);
        loading.setOnReloadListener(this);
    }

    private void initAdapter() {
        messageAdapter = new BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.list_item_fitment_message) {
            @Override
            protected void convert(BaseViewHolder helper, MessageBean item) {
                ImageView status = helper.itemView.findViewById(R.id.status);
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView content = helper.itemView.findViewById(R.id.content);
                View readView = helper.itemView.findViewById(R.id.readView);
                time.setText(item.getUpdateTime());
                content.setText(item.getMessageContent());
                content.setTextColor(getResources().getColor(item.getIsRead() == 0 ? R.color.color_151C26 : R.color.color_999999));
                readView.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
                switch (item.getMessageType()) {
                    case 1:
                        switch (item.getOrderStatus()) {
                            case 61:
                            case 51:
                            case 111:
                            case 81:
                            case 91:
                                status.setBackgroundResource(R.drawable.orderpass);
                                break;
                            case 42:
                            case 72:
                            case 52:
                            case 92:
                                status.setBackgroundResource(R.drawable.orderunpass);
                                break;
                            default:
                                status.setBackgroundResource(R.drawable.yiban);
                        }
                        break;
                    case 2:
                        status.setBackgroundResource(R.drawable.yiban);
                        break;
                }
            }
        };
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen takes the id as a String, so the numeric id is converted to
                // its decimal text; for id 57 the detail screen receives "57".
                HouseFitmentMessageDetailActivity.startActivity(HouseFitmentMessageListActivity.this, messageAdapter.getItem(position).getId() + "");
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(messageAdapter);
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        requestReadAllMessage();
    }

    /**
     * Joins the ids of all loaded messages with commas and no spaces under "ids"; for items with
     * ids 3, 7 and 9 the value is "3,7,9". On success every loaded item is set to read locally and
     * the list is redrawn. On error the loading layout gets status 2 and the server message is
     * shown in a toast.
     */
    private void requestReadMessage() {
        UIUtils.showLoadingProgressDialog(HouseFitmentMessageListActivity.this, "");
        Map<String, String> params = new HashMap<>();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < messageAdapter.getItemCount(); i++) {
            if (i == 0) {
                buffer.append(messageAdapter.getItem(i).getId());
            } else {
                buffer.append(",");
                buffer.append(messageAdapter.getItem(i).getId());
            }
        }
        params.put("ids", buffer.toString().trim());
        compositeDisposable.add(HttpApi.messageRead(new MySubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                UIUtils.cancelProgressDialog();
                for (int i = 0; i < messageAdapter.getItemCount(); i++) {
                    messageAdapter.getItem(i).setIsRead(1);
                }
                messageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String code, String errMsg) {
                UIUtils.cancelProgressDialog();
                loading.setStatus(2);
                ToastUtil.toast(HouseFitmentMessageListActivity.this, errMsg);
            }
        }), HttpUtils.generateRequestBody(params)));
    }

    /**
     * Clears the adapter and redraws before requesting, so stale rows disappear while page 1
     * loads.
     */
    @Override
    public void onReload(View v) {
        pageNumber = 1;
        messageAdapter.getData().clear();
        messageAdapter.notifyDataSetChanged();
        requestMessageList();
    }

    private void requestMessageList() {
        UIUtils.showLoadingProgressDialog(HouseFitmentMessageListActivity.this, "加载中");
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", "20");
        params.put("fixDirectorUserId", CommonlyUtils.getUserInfo(HouseFitmentMessageListActivity.this).getUserId());
        compositeDisposable.add(HttpApi.getMessageList(new MySubscriber<>(new SubscriberOnNextListener<PageBean<MessageBean>>() {
            @Override
            public void onNext(PageBean<MessageBean> messageBeanPageBean) {
                // Both refresh indicators are finished on every response, because the same loader
                // serves pull-to-refresh and load-more.
                smart.finishLoadMore();
                smart.finishRefresh();
                UIUtils.cancelProgressDialog();
                if (messageBeanPageBean != null) {
                    // This branch handles a request past the last page: with 3 server pages and
                    // pageNumber 4, nothing is appended. On page 1 it means there is no data, so
                    // the adapter is emptied. In either case the loading layout gets status 1 if
                    // the adapter is empty and 0 otherwise, and the method returns before unReadId
                    // is recomputed.
                    if (messageBeanPageBean.getPages() < pageNumber) {
                        if (pageNumber == 1) {
                            messageAdapter.setNewData(null);
                        }
                        loading.setStatus(messageAdapter.getData().size() <= 0 ? 1 : 0);
                        return;
                    }
                    // Page 1 replaces the list so a refresh never duplicates rows; later pages are
                    // added after the existing ones.
                    if (pageNumber == 1) {
                        messageAdapter.setNewData(messageBeanPageBean.getList());
                    } else {
                        messageAdapter.addData(messageBeanPageBean.getList());
                    }
                } else {
                    // A null page body on page 1 empties the adapter; on later pages the rows
                    // already loaded are kept.
                    if (pageNumber == 1) {
                        messageAdapter.setNewData(null);
                    }
                }
                loading.setStatus(messageAdapter.getData().size() <= 0 ? 1 : 0);
                messageAdapter.notifyDataSetChanged();
                setUnReadNumber();
            }

            @Override
            public void onError(String code, String errMsg) {
                smart.finishLoadMore();
                smart.finishRefresh();
                UIUtils.cancelProgressDialog();
                // Any request failure puts the loading layout into status 2, whose reload action
                // calls onReload to start again from page 1.
                loading.setStatus(2);
                ToastUtil.toast(HouseFitmentMessageListActivity.this, errMsg);
            }
        }), HttpUtils.generateRequestBody(params)));
    }

    /**
     * Scans the whole adapter, not just the last page, so unReadId covers every loaded row.
     */
    private void setUnReadNumber() {
        unReadId.clear();
        for (MessageBean messageBean : messageAdapter.getData()) {
            if (messageBean.getIsRead() == 0) {
                unReadId.add(messageBean.getId() + "");
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so that requestMessageList asks for the next page and
        // appends it.
        pageNumber++;
        requestMessageList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        messageAdapter.getData().clear();
        messageAdapter.notifyDataSetChanged();
        requestMessageList();
    }

    @Override
    protected void onResume() {
        // Resets to page 1 and refetches every time the activity resumes, replacing the list with
        // the server's current first page.
        super.onResume();
        pageNumber = 1;
        requestMessageList();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
}
