/*
 * Shows a paged list of alert messages with pull-to-refresh. initView sets up the adapter and the
 * listeners, then autoRefresh starts the first load through presenter.refreshListData. The
 * presenter answers through getListData or getListDataError. Their isRefresh flag decides whether
 * rows are replaced or appended, and which spinner stops. Tapping a row marks it read in memory
 * and opens the detail screen with request code 0x0b; a RESULT_OK answer to that request reloads
 * the list. The forward button opens PeopleMessageUnReadListActivity.
 */
package com.bradedex.housekeeper.ui.activity.people;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.PeopleMsgListEntity;
import com.bradedex.housekeeper.presenter.PeopleMessageListPresenter;
import com.bradedex.housekeeper.view.PeopleMessageListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;

public class PeopleMessageListActivity extends BaseActivity<PeopleMessageListView, PeopleMessageListPresenter> implements PeopleMessageListView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter is kept so the presenter callbacks can replace or extend its rows.
     */
    private _BaseRecyclerAdapter<PeopleMsgListEntity.ListBean> adapter;

    @Override
    public PeopleMessageListPresenter initPresenter() {
        return new PeopleMessageListPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_people_msg_list;
    }

    @Override
    protected void initView() {
        setTitle("消息提醒");
        showBackwardView("", true);
        showForwardView("已处理", true);
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<PeopleMsgListEntity.ListBean>(R.layout.item_people_msg) {
            @Override
            protected void bindViewHolder(_ViewHolder viewHolder, int i, PeopleMsgListEntity.ListBean s) {
                ((TextView) viewHolder.getView(R.id.tv_date)).setText(s.createTime);
                // An isRead of exactly 1 hides the red dot; any other value, including 0, shows
                // it.
                viewHolder.getView(R.id.iv_red).setVisibility(s.isRead==1 ? View.GONE : View.VISIBLE);
                ((TextView) viewHolder.getView(R.id.tv_name)).
                        setText(Html.fromHtml(String.format("<font color='red'>%s</font> 关怀信息提醒，请注意关注",s.personnelName)));
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is set on the bean itself, so the dot stays hidden if this row
                        // is rebound before the list reloads. Nothing here passes the change to
                        // the presenter.
                        s.isRead=1;
                        viewHolder.getView(R.id.iv_red).setVisibility(View.GONE);
                        // 0x0b is the request code that onActivityResult checks before reloading.
                        startActivityForResult(new Intent(view.getContext(), PeopleMessageDetailActivity.class).putExtra("id", s.msgId), 0x0b);
                    }
                });
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always reloads from the start; loadmoreListData below fetches the
                // next page.
                presenter.refreshListData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadmoreListData();
            }
        });
        // autoRefresh triggers the same onRefresh listener, so the first load and a manual pull
        // follow one path.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getListData(boolean isRefresh, PeopleMsgListEntity msgEntity) {
        if (isRefresh) {
            // On a refresh, the page in msgEntity.list.list replaces all rows and the refresh
            // spinner is stopped.
            adapter._setItemToUpdate(msgEntity.list.list);
            smartRefreshLayout.finishRefresh();
        } else {
            // On a load-more, the page is appended and only the load-more spinner is stopped.
            adapter._addItemToUpdate(msgEntity.list.list);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getListDataError(boolean isRefresh, String e) {
        // The error text is shown as a toast. The matching spinner must still be finished, or it
        // would keep spinning.
        onShowToast(e);
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        startActivity(new Intent(this, PeopleMessageUnReadListActivity.class));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed detail screen leaves the current rows untouched; only RESULT_OK
        // for request 0x0b triggers a reload.
        if (requestCode == 0x0b && resultCode == RESULT_OK) {
            smartRefreshLayout.autoRefresh();
        }
    }
}
