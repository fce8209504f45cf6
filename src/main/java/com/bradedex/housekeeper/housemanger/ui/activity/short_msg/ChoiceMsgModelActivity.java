/*
 * Lists SMS templates for the project and type given in the launching intent, and forwards the
 * chosen one to EditMsgActivity. initView reads the intent, puts the loading layout into its
 * Loading state and calls initAdapter, whose autoRefresh starts the first request through
 * onRefresh and getMap. The presenter replies through onChoiMsgModelBean, which sets the loading
 * layout to Success or Empty and shows the rows, and then through onCompleted, which stops the
 * refresh or load-more spinner according to pageInfo. The loading layout's retry starts again from
 * page 1.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ChoiMsgModelModel;
import com.bradedex.housekeeper.housemanger.present.ChoiceMsgModelPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.view.ChoiMsgModelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * Description:选择短消息模板
 */
public class ChoiceMsgModelActivity extends BaseActivity<ChoiMsgModelView, ChoiceMsgModelPresent> implements ChoiMsgModelView,
        OnRefreshListener, OnLoadMoreListener, LoadingLayout.OnReloadListener {


    private RecyclerView mRecyclerView;
    private LoadingLayout loadLayout;
    private BaseQuickAdapter<ChoiMsgModelModel.ListDataBean, BaseViewHolder> adapter;
    private SmartRefreshLayout smartLayout;
    /**
     * Page of the last request, counting from 1. It is set before each getMap call and read in
     * onCompleted to choose which spinner to stop.
     */
    private int pageInfo = 1;
    private String token;
    private String projectId;
    private String typeId;

    @Override
    public ChoiceMsgModelPresent initPresenter() {
        return new ChoiceMsgModelPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choice_msg_model;
    }

    @Override
    protected void initView() {

        // token, projectId and typeId come from the intent. They are sent with every request and
        // forwarded to EditMsgActivity, and a missing extra becomes null.
        token = getIntent().getStringExtra("token");
        projectId = getIntent().getStringExtra("projectId");
        typeId = getIntent().getStringExtra("typeId");
        setTitle("选择短信模板");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);

        mRecyclerView = findViewById(R.id.recycler_view);
        smartLayout = findViewById(R.id.smart_layout);
        loadLayout = findViewById(R.id.loadLayout);
        loadLayout.setStatus(LoadingLayout.Loading);
        loadLayout.setOnReloadListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();

    }

    public void initAdapter() {


        adapter = new BaseQuickAdapter<ChoiMsgModelModel.ListDataBean, BaseViewHolder>(R.layout.item_sms_template) {

            @Override
            protected void convert(BaseViewHolder holder, final ChoiMsgModelModel.ListDataBean item) {

                holder.setText(R.id.tv_name, item.getTemplateName());
                // Cleared on every bind, so a recycled row never keeps text from an earlier item.
                holder.setText(R.id.title_name, "");
                holder.setText(R.id.content, item.getContent());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Forwards the intent values plus the template's isDue flag, id, content
                        // and smsTypeClass, so the editor starts from the selected template.
                        Intent intent = new Intent(ChoiceMsgModelActivity.this, EditMsgActivity.class);
                        intent.putExtra("token", token);
                        intent.putExtra("projectId", projectId);
                        intent.putExtra("typeId", typeId);
                        intent.putExtra("isDue", item.getIsDue());
                        intent.putExtra("templateId", item.getId());
                        intent.putExtra("content", item.getContent());
                        intent.putExtra("smsTypeClass", item.getSmsTypeClass());
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
        smartLayout.setOnRefreshListener(this);
        smartLayout.setOnLoadMoreListener(this);
        // autoRefresh must come after the listeners are set, because it calls onRefresh to fetch
        // page 1.
        smartLayout.autoRefresh();

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    @Override
    public void showLoading() {
        // Besides showing the dialog, this shows the Loading state while the request runs if no
        // rows are shown yet. The reply then sets Success or Empty.
        showDialog();
        if (adapter.getData().isEmpty()) {
            loadLayout.setStatus(LoadingLayout.Loading);
        }
        loadLayout.setEmptyText("没有短信模板");

    }

    @Override
    public void hideLoading() {
        dimissDialog();
        // A reply has set Success or Empty by now; still Loading means the request failed.
        if (loadLayout.getStatus() == LoadingLayout.Loading) {
            loadLayout.setStatus(LoadingLayout.Error);
        }
    }

    public void getMap(String pageInfo) {
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("token", token);
        sortedMap.put("projectId", projectId);
        sortedMap.put("typeId", typeId);
        sortedMap.put("pageInfo", pageInfo);
        // userId is read from the stored user info at call time, so each page sends the current
        // user. The keys iterate in sorted order because of the TreeMap.
        sortedMap.put("userId", CommonlyUtils.getUserInfo(ChoiceMsgModelActivity.this).getUserId());

        presenter.getSmsTemplate(sortedMap);
    }


    @Override
    public void onChoiMsgModelBean(ChoiMsgModelModel bean) {

        // Success only when the list holds at least one template; an empty list shows the empty
        // text. Page 1 replaces the rows with setNewData, and later pages are appended.
        if (pageInfo == 1) {
            adapter.setNewData(bean.getListData());
        } else {
            adapter.addData(bean.getListData());
        }
        loadLayout.setStatus(adapter.getData().size() > 0 ? LoadingLayout.Success : LoadingLayout.Empty);
        loadLayout.setEmptyText("没有短信模板");

    }

    @Override
    public void onCompleted() {

        // Relies on pageInfo staying the same between the request and this callback. Page 1 ends a
        // refresh, and any other page, such as 3, ends a load-more.
        if (pageInfo == 1) {
            smartLayout.finishRefresh();

        } else {
            smartLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        pageInfo = 1;
        getMap(String.valueOf(pageInfo));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

        // The counter rises before the request, so two load-mores after a refresh ask for page 3.
        pageInfo++;
        getMap(String.valueOf(pageInfo));
    }

    @Override
    public void onReload(View v) {

        // A retry from the loading layout works like a refresh and starts again at page 1.
        pageInfo = 1;
        getMap(String.valueOf(pageInfo));
    }
}
