/*
 * Shows a pull-to-refresh, paged list of audited SMS records for the token passed in the fragment
 * arguments. The refresh and load-more gestures set the shared page counter and call loadData,
 * which hands a sorted parameter map to the presenter. The presenter answers through
 * onSmsRecordBean and then onCompleted, and both check that same counter to decide whether to
 * replace or append rows and which spinner to stop; onError gives back a failed load-more's page.
 * Tapping a row's link opens SmsDetailsActivity for that record.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg;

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
import com.bradedex.housekeeper.housemanger.bean.AuditedModel;
import com.bradedex.housekeeper.housemanger.present.AuditedPresent;
import com.bradedex.housekeeper.housemanger.view.AuditedView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseFragmentV4;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * 已审核
 */

public class AuditedFragment extends BaseFragmentV4<AuditedView, AuditedPresent> implements AuditedView {
    private SmartRefreshLayout smartLayout;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<AuditedModel.ListDataBean, BaseViewHolder> adapter;
    /**
     * Page of the latest request, counting from 1. The refresh and load-more listeners write it
     * before each request, and it is read again when the reply arrives, so it must not change
     * between a request and its callbacks; onError steps it back after a failed load-more.
     */
    private int page = 1;
    private String token;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audited;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // getArguments() must be non-null and carry a "token" string, or this throws. The token is
        // reused for every page request and passed on to the details screen.
        token = getArguments().getString("token");
        smartLayout = view.findViewById(R.id.smart_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<AuditedModel.ListDataBean, BaseViewHolder>(R.layout.item_audited) {
            @Override
            protected void convert(BaseViewHolder helper, final AuditedModel.ListDataBean item) {

                helper.setText(R.id.time, item.getTime());
                // Shows the recipient household count after a tab. For example, a num of 12 shows
                // 12 households.
                helper.setText(R.id.number, "收件人\t共" + item.getNum() + "户");
                helper.setText(R.id.state_content, item.getStatusName());
                helper.setText(R.id.content, item.getContent());

                TextView checkView = helper.itemView.findViewById(R.id.check_state);
                checkView.setText("查看全部");

                checkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Passes the token, this record's id and the fixed Actiontype value
                        // "AuditedFragment".
                        Intent intent = new Intent(getContext(), SmsDetailsActivity.class);
                        intent.putExtra("token", token);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("Actiontype", "AuditedFragment");
                        startActivity(intent);

                    }
                });

            }
        };
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);

        // Inflated without a parent. The adapter shows it in place of rows whenever its data is
        // empty, including after a page-1 reply with no items.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null);
        TextView emptyText = emptyView.findViewById(R.id.text);
        emptyText.setText("暂无已审核事项");
        adapter.setEmptyView(emptyView);

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, so the reply replaces the list rather than
                // extending it.
                page = 1;
                loadData(page);

            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter advances before the request. For example, after a refresh and two
                // load-mores it is 3.
                page++;
                loadData(page);
            }
        });
        // Triggers the refresh listener at once, so the first page loads without user input.
        smartLayout.autoRefresh();
    }

    @Override
    public AuditedPresent initPresenter() {

        return new AuditedPresent();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSmsRecordBean(AuditedModel auditedModel) {

        // Page 1 replaces the rows through setNewData, and any later page appends. For example,
        // page 2 adds its rows after page 1's.
        if (page == 1) {

            adapter.setNewData(auditedModel.getListData());
        } else {

            adapter.addData(auditedModel.getListData());
        }

    }

    @Override
    public void onCompleted() {

        // Uses the same counter to pick the spinner to stop: refresh for page 1, load-more for any
        // other page.
        if (page == 1) {

            smartLayout.finishRefresh();
        } else {

            smartLayout.finishLoadMore();
        }
    }

    @Override
    public void onError() {
        // A failed load-more gives its page back, so the next load-more asks for it again. The
        // footer is ended here, as onCompleted, which a network error never reaches, would take
        // page 1 for a refresh.
        if (page > 1) {
            page--;
            smartLayout.finishLoadMore();
        }
    }

    private void loadData(int pageInfo) {

        // TreeMap keeps its keys sorted, so the parameters iterate as pageInfo, projectId, token.
        // projectId is the current user's left org id, and CommonlyUtils.pageInfo formats the page
        // number.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("token", token);
        sortedMap.put("projectId", CommonlyUtils.getUserInfo(getContext()).getLeftOrgId());
        sortedMap.put("pageInfo", CommonlyUtils.pageInfo(pageInfo));
        presenter.getSmsAuditList(sortedMap);
    }
}
