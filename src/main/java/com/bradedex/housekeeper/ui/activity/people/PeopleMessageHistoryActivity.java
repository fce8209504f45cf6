/*
 * Shows one person's alert history. A header is built from the "data" intent extra, and below it
 * is a pull-to-refresh, pageable list fetched by that person's personnelId. The refresh and
 * load-more listeners call the presenter, which answers through getListData or getListDataError. A
 * refresh replaces the rows and a load-more appends them, and each path then stops its own
 * indicator.
 */
package com.bradedex.housekeeper.ui.activity.people;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.PeopleInfoEntity;
import com.bradedex.housekeeper.bean.PeopleMsgListEntity;
import com.bradedex.housekeeper.presenter.PeopleMessageHistoryPresenter;
import com.bradedex.housekeeper.view.PeopleMessageHistoryView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;

public class PeopleMessageHistoryActivity extends BaseActivity<PeopleMessageHistoryView, PeopleMessageHistoryPresenter> implements PeopleMessageHistoryView {
    @Override
    public PeopleMessageHistoryPresenter initPresenter() {
        return new PeopleMessageHistoryPresenter();
    }

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_houseName)
    TextView tvHouseName;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private _BaseRecyclerAdapter<PeopleMsgListEntity.ListBean> adapter;

    /**
     * Required: it is read from the "data" Serializable extra, and its fields are used right away.
     * The personnelId is used again on every page request.
     */
    private PeopleInfoEntity.DataBean data;

    @Override
    protected void initView() {
        setTitle("消息详情");
        showBackwardView("", true);
        data = (PeopleInfoEntity.DataBean) getIntent().getSerializableExtra("data");
        Glide.with(this).load(data.faceAddress).into(ivHeader);
        tvName.setText(data.personnelName);
        // Joins project and room with one space, for example "A" and "101" give "A 101".
        tvHouseName.setText(data.projectName + " " + data.roomNumber);
        tvPhone.setText(data.mob);
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<PeopleMsgListEntity.ListBean>(R.layout.item_people_msg_history) {
            @Override
            protected void bindViewHolder(_ViewHolder holder, int position, PeopleMsgListEntity.ListBean bean) {
                ((TextView)holder.getView(R.id.tv_createTime)).setText(bean.createTime);
                ((TextView)holder.getView(R.id.tv_notAppearOften)).setText(bean.notAppearOften+"小时");
                ((TextView)holder.getView(R.id.tv_content)).setText(bean.handleComment);
                ((TextView)holder.getView(R.id.tv_date)).setText("处理时间："+bean.handleTime);
                ((TextView)holder.getView(R.id.tv_notAppearOften2)).setText("未出现时长："+bean.notAppearOften+"小时");

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refreshListData(data.personnelId);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadmoreListData(data.personnelId);
            }
        });
        // Fires the refresh listener, so the first page is requested through the same path as a
        // manual pull.
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public void getListData(boolean isRefresh, PeopleMsgListEntity info) {
        if (isRefresh) {
            adapter._setItemToUpdate(info.list.list);
            smartRefreshLayout.finishRefresh();
        }
        else {
            adapter._addItemToUpdate(info.list.list);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getListDataError(boolean isRefresh, String errorMsg) {
        onShowToast(errorMsg);
        if (isRefresh) smartRefreshLayout.finishRefresh();
        else smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected void onBackward(View v) {
        this.finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_people_history;
    }
}
