package com.bradedex.housekeeper.ui.activity.msg;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.saas.report.bean.ToDoListBean;
import com.bradedex.housekeeper.saas.report.presenter.ToDoListPresent;
import com.bradedex.housekeeper.saas.report.util.wxb.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.ToDoListView;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.UserInfo;

/**
 * 通知公告待办
 */
public class ToDoListActivity extends BaseActivity<ToDoListView, ToDoListPresent> implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, ToDoListView, LoadingLayout.OnReloadListener, OnLoadMoreListener {


    @BindView(R.id.smart_layout)
    SmartRefreshLayout scrollView;
    @BindView(R.id.rv_to_do_list)
    RecyclerView       rv_to_do_list;
    @BindView(R.id.loadLayout)
    LoadingLayout      loadLayout;
    BaseQuickAdapter<ToDoListBean.ListDataBean, BaseViewHolder> adapter;
    /**
     * The page to request; each load passes it to getWaitList.
     */
    private int   page = 1;
    /**
     * Shared with the adapter: the adapter reads its rows from this list, and onItemClick indexes
     * it by position.
     */
    private List<ToDoListBean.ListDataBean> list = new ArrayList<>();
    private UserInfo userInfo;
    private String   projectId;

    @Override
    public ToDoListPresent initPresenter() {
        return new ToDoListPresent(this);
    }

    @Override
    protected void initView() {
        setTitle("通知公告待办");
        showBackwardViewIco(R.drawable.equipment_back_ico);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        scrollView.setOnRefreshListener(this);
        scrollView.setOnLoadMoreListener(this);
        initAdapter();

    }

    private void initAdapter() {
        rv_to_do_list.setLayoutManager(new LinearLayoutManager(this));
        // Passing list makes the adapter show this very list; a null or empty short content is
        // shown as an empty string.
        adapter = new BaseQuickAdapter<ToDoListBean.ListDataBean, BaseViewHolder>(R.layout.item_to_do_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, ToDoListBean.ListDataBean dataBean) {
                ((TextView) helper.itemView.findViewById(R.id.tv_content)).setText(TextUtils.isEmpty(dataBean.getShortContent()) ? "" : dataBean.getShortContent());
            }
        };
        rv_to_do_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_to_do_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the detail screen reloads page 1 with the
        // current user's project id.
        userInfo = CommonlyUtils.getUserInfo(this);
        String projectId1 = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(projectId1) ? userInfo.getLeftOrgId() : projectId1;
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getWaitList(page);

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The header closes after 1000 ms whatever the request does; the data is then cleared and
        // page 1 requested.
        refreshlayout.finishRefresh(1000);
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getWaitList(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The footer likewise closes after 1000 ms; page 2 follows page 1, and its reply is
        // appended.
        refreshlayout.finishLoadMore(1000);
        page++;
        getWaitList(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, final int position) {
        Intent intent = new Intent(this, ToDoListDetailActivity.class);
        // A row with an empty id passes an empty string rather than null.
        intent.putExtra("id", TextUtils.isEmpty(list.get(position).getId()) ? "" : list.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void getToDoListonNext(ToDoListBean toDoListBean) {
        if (list != null) {
            // Items are added to what is already shown, which is why every reload clears the list
            // first.
            list.addAll(toDoListBean.getListData());
            adapter.notifyDataSetChanged();
        }
        // Status 0 when any row is present, 1 when the list is empty.
        loadLayout.setStatus(list.size() > 0 ? 0 : 1);
    }

    @Override
    public void getToDoListonError(String errCode, String errMsg) {
        // The message is shown as a toast and the error code handed to CommonlyUtils.errorState.
        ToastUtils.show(this, errMsg);
        CommonlyUtils.errorState(this, errCode);
    }

    @Override
    public void onReload(View v) {
        // Reload clears the list and requests the current page number again.
        CommonlyUtils.setLoadConnected(loadLayout, this);
        list.clear();
        getWaitList(page);
    }

    private void getWaitList(int page) {
        Log.e("aaaaa", String.valueOf(projectId));
        // A TreeMap keeps its keys sorted, so the presenter receives pageInfo, projectId and
        // thirdParty in that order.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("projectId", projectId);
        sortedMap.put("pageInfo", CommonlyUtils.pageInfo(page));
        sortedMap.put("thirdParty", "0");
        presenter.getToDoList(sortedMap);
    }
}
