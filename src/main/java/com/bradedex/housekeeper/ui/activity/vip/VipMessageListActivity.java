/*
 * Shows a pull-to-refresh, paged list of VIP messages and opens the audit detail of the one
 * tapped. initView builds two LoadData requests. The list request's listener replaces or appends
 * adapter items and switches load-more on or off. The single read request is shared and reused
 * each time a message is opened. Tapping a row marks it read locally at once, then tells the
 * server, and the empty page's button reloads the list.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.VipMsgListEntity;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleSmartRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * VIP消息列表
 */
public class VipMessageListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    _BaseRecyclerAdapter<VipMsgListEntity.ListBean> adapter;
    /**
     * Created once in initView and reused by read for every tapped message, so read must not run
     * before initView.
     */
    LoadData<Object> readData;

    @Override
    protected void initView() {
        setTitle("消息提醒");
        showBackwardView("", true);
        readData = new LoadData<Object>(LoadData.Api.vipMessageRead, this);
        final LoadData loadData = new LoadData<VipMsgListEntity>(LoadData.Api.vipMessageList, this);
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<VipMsgListEntity.ListBean>(R.layout.item_meg_to_remind) {
            @Override
            protected void bindViewHolder(final _ViewHolder viewHolder, int position, final VipMsgListEntity.ListBean item) {
                ((TextView) viewHolder.getView(R.id.tv_status)).setText(item.typeText);
                ((TextView) viewHolder.getView(R.id.tv_content)).setText(item.proprietorName + "申请VIP");
                // The unread dot shows for any isRead value other than the string "1", including
                // null.
                viewHolder.getView(R.id.read).setVisibility("1".equals(item.isRead) ? View.GONE : View.VISIBLE);
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen is opened by auditId, while the read mark below is
                        // sent with the message's own id.
                        Intent intent = new Intent(v.getContext(), VipAuditDetailActivity.class).putExtra("id", item.auditId);
                        startActivity(intent);
                        // Updating the bean as well as the view keeps the dot hidden when this row
                        // is rebound after scrolling.
                        item.isRead = "1";
                        viewHolder.getView(R.id.read).setVisibility(View.GONE);
                        read(item.id);
                    }
                });
            }

            @Override
            protected int getEmptyLayoutResource() {
                return R.layout.widget_empty_page;
            }

            @Override
            protected void onBindEmptyViewHolder(_ViewHolder holder) {
                ((TextView) holder.getView(R.id.empty_text)).setText("抱歉，暂无数据");
                ((TextView) holder.getView(R.id.empty_text)).setTextColor(getResources().getColor(R.color.base_text_color_light));
                ((TextView) holder.getView(R.id.empty_text)).setTextSize(14);
                holder.getView(R.id.no_data_reload_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-requests the list from the empty page; the response goes through the
                        // same listener set below.
                        loadData._reLoadData(true);
                    }
                });
            }
        });

        loadData._setOnLoadingListener(new SimpleSmartRefreshListener<VipMsgListEntity>(smartRefreshLayout, loadData, true) {
            @Override
            public void __onComplete(HttpRequest request, IHttpResult<VipMsgListEntity> result) {
                // A refresh replaces all items; any other completion, such as a load-more page,
                // appends to them.
                if (request.isRefresh) {
                    adapter._setItemToUpdate(result.getData().getListData());
                } else {
                    adapter._addItemToUpdate(result.getData().getListData());
                }
                // Load-more stays on until the adapter holds at least the server's total. With a
                // total of 25 and pages of 10, 10 and 5, it stays on after 10 and 20 items and is
                // turned off at 25.
                if (adapter.getItemCount() >= result.getData().pageBean.total) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                }
            }
        });
        // Started only after the listener is set, so the first page is delivered through it.
        loadData._refreshData();
    }

    private void read(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        readData._refreshData(map);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_message_list;
    }
}
