/*
 * Shows the SMS records awaiting audit for the user's project, paged through ToBeAuditedPresent.
 * initView connects pull-to-refresh and load-more to loadData and then calls autoRefresh, so the
 * first page loads as soon as the view is built. The shared page field tells onSmsRecordBean
 * whether to replace or append and tells onCompleted which indicator to close. Tapping a row opens
 * SmsAuditActivity for that record. Any MessageEventBean posted on EventBus reloads the list from
 * page 1.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ToBeAuditedModel;
import com.bradedex.housekeeper.housemanger.module.MessageEventBean;
import com.bradedex.housekeeper.housemanger.present.ToBeAuditedPresent;
import com.bradedex.housekeeper.housemanger.view.TobeAuditedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.base.BaseFragmentV4;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * <p>文件名称：ToBeAuditedFragment.java</p>
 * <p>类说明：待审核短信列表</p>
 */

public class ToBeAuditedFragment extends BaseFragmentV4<TobeAuditedView, ToBeAuditedPresent> implements TobeAuditedView {

    /**
     * Its visibility follows the adapter's data in onSmsRecordBean.
     */
    private TextView prompt;
    private BaseQuickAdapter<ToBeAuditedModel.ListDataBean, BaseViewHolder> adapter;
    private RecyclerView recyclerView;
    private String token;
    /**
     * Page number starting at 1, shared by the two listeners, the event handler, onSmsRecordBean,
     * onCompleted and onError.
     */
    private int page = 1;
    private SmartRefreshLayout smartLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_to_be_audited;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The creator of the fragment must supply arguments containing a "token" string.
        token = getArguments().getString("token");
        prompt = (TextView) rootView.findViewById(R.id.prompt);
        smartLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smart_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<ToBeAuditedModel.ListDataBean, BaseViewHolder>(R.layout.item_to_be_audited) {
            @Override
            protected void convert(BaseViewHolder helper, final ToBeAuditedModel.ListDataBean item) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Started without asking for a result. Changes made on that screen reach
                        // this list only through a later refresh or an EventBus event.
                        Intent intent = new Intent(getContext(), SmsAuditActivity.class);
                        intent.putExtra("token", token);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Binding the adapter to the RecyclerView before setEmptyView lets it inflate the empty
        // layout from its resource id.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.empty_view);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadData(page);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData(++page);
            }
        });
        // autoRefresh fires the refresh listener above, so the first load takes the same page = 1
        // path as a manual pull.
        smartLayout.autoRefresh();
    }

    @Override
    public ToBeAuditedPresent initPresenter() {
        return new ToBeAuditedPresent();
    }

    /**
     * Any MessageEventBean, whatever its what value, resets page to 1 and reloads on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventBean eventBean) {
        smartLayout.finishLoadMore();
        page = 1;
        loadData(page);
    }

    /**
     * Page 1 replaces the list and later pages append. Afterwards, prompt is GONE when the data is
     * empty and VISIBLE otherwise.
     */
    @Override
    public void onSmsRecordBean(ToBeAuditedModel toBeAuditedModel) {
        if (page == 1) {
            adapter.setNewData(toBeAuditedModel.getListData());
        } else {
            adapter.addData(toBeAuditedModel.getListData());
        }
        if (adapter.getData().isEmpty()) {
            prompt.setVisibility(View.GONE);
        } else {
            prompt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the indicator that matches the current page: page 1 closes the refresh header, and
     * any higher page closes the load-more footer.
     */
    @Override
    public void onCompleted() {
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
    }

    /**
     * A failed load-more gives its page back, so the next load-more asks for it again. The footer
     * is ended here, as onCompleted, which a network error never reaches, would take page 1 for a
     * refresh.
     */
    @Override
    public void onError() {
        if (page > 1) {
            page--;
            smartLayout.finishLoadMore();
        }
    }

    /**
     * Builds the same sorted map as the record list, without userId: the token, projectId from
     * getLeftOrgId, and pageInfo for the requested page.
     */
    private void loadData(int page) {

        SortedMap<String, String> map = new TreeMap<>();
        map.put("token", token);
        UserInfo userInfo = CommonlyUtils.getUserInfo(getContext());
        String leftOrgId = userInfo.getLeftOrgId();
        map.put("projectId", leftOrgId);
        map.put("pageInfo", CommonlyUtils.pageInfo(page));
        presenter.getSmsNoAuditList(map);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Removes the EventBus registration made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
