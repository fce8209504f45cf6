/*
 * The handled "not captured" alerts (the forward button "已处理" of PeopleMessageListActivity):
 * a pull-to-refresh, pageable list from PeopleMessageUnReadListPresenter (handle=2); a row opens
 * the alert's detail with what was done about it.
 */
package com.bradedex.housekeeper.ui.activity.people;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.PeopleMsgListEntity;
import com.bradedex.housekeeper.presenter.PeopleMessageUnReadListPresenter;
import com.bradedex.housekeeper.view.PeopleMessageUnReadListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;

import java.util.ArrayList;

public class PeopleMessageUnReadListActivity extends BaseActivity<PeopleMessageUnReadListView, PeopleMessageUnReadListPresenter> implements PeopleMessageUnReadListView {

    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private _BaseRecyclerAdapter<PeopleMsgListEntity.ListBean> adapter;

    @Override
    public PeopleMessageUnReadListPresenter initPresenter() {
        return new PeopleMessageUnReadListPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_people_msg_list;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        setTitle("已处理");
        showBackwardView("", true);
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<PeopleMsgListEntity.ListBean>(R.layout.item_people_msg) {
            @Override
            protected void bindViewHolder(_ViewHolder viewHolder, int i, PeopleMsgListEntity.ListBean s) {
                ((TextView) viewHolder.getView(R.id.tv_date)).setText(s.createTime);
                viewHolder.getView(R.id.iv_red).setVisibility(View.GONE);
                ((TextView) viewHolder.getView(R.id.tv_name)).
                        setText(Html.fromHtml(String.format("<font color='red'>%s</font> 关怀信息提醒，已处理", s.personnelName)));
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(view.getContext(), PeopleMessageDetailActivity.class).putExtra("id", s.msgId));
                    }
                });
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshListData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadmoreListData();
            }
        });
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getListData(boolean isRefresh, PeopleMsgListEntity msgEntity) {
        if (isRefresh) {
            adapter._setItemToUpdate(msgEntity.list != null ? msgEntity.list.list : new ArrayList<>());
            smartRefreshLayout.finishRefresh();
        } else {
            adapter._addItemToUpdate(msgEntity.list != null ? msgEntity.list.list : new ArrayList<>());
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getListDataError(boolean isRefresh, String e) {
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
}
