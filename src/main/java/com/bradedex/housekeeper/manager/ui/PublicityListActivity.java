/*
 * Shows the current user's publicity messages as a paged list with pull-to-refresh and load-more.
 * Every onResume reloads page one, so the list and its read markers are fetched again whenever the
 * screen returns. onLoadMore advances pageNumber and requests the next page until maxPage is
 * passed. Presenter callbacks end the refresh, load-more and progress indicators, set the loading
 * layout state, and either replace or append the adapter data. Tapping an item opens
 * PublicityDetailActivity with the item's id under message_id.
 */
package com.bradedex.housekeeper.manager.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.PublicityListBean;
import com.bradedex.housekeeper.manager.constract.PublicityListContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.PublicityListPresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import www.bradedex.com.library.utils.CommonlyUtils;

public class PublicityListActivity extends BaseActivity<PublicityListContract.View, PublicityListPresenter>
        implements PublicityListContract.View, OnRefreshLoadMoreListener, LoadingLayout.OnReloadListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.load)
    LoadingLayout load;

    /**
     * 1-based page last requested; reset to 1 by getData and incremented before each load-more
     * request.
     */
    private int pageNumber = 1;
    /**
     * 最大页数
     */
    private int maxPage;
    private BaseQuickAdapter<PublicityListBean, BaseViewHolder> publicityAdapter;

    @Override
    public PublicityListPresenter initPresenter() {
        return new PublicityListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publicity_list;
    }

    @Override
    protected void initView() {
        setTitle("消息列表");
        showBackwardViewIco(R.drawable.back_image);

        initAdapter();
        load.setOnReloadListener(this);
        load.setStatus(4);
        smart.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView requests page one on start and again each time the
        // screen returns to the foreground.
        getData();
    }

    private void getData() {
        UIUtils.showLoadingProgressDialog(this, "加载中...");
        pageNumber = 1;
        presenter.getPubMessageList(3, getParams_2());
    }

    private Map<String, RequestBody> getParams_2() {
        Map<String, String> params = new HashMap<>();
        // getUserInfo must give a non-null user here; the page size is fixed at 20.
        params.put("userId", CommonlyUtils.getUserInfo(this).getUserId());
        params.put("pageSize", "20");
        params.put("pageNumber", "" + pageNumber);
        return HttpUtils.generateRequestBody(params);
    }

    private void initAdapter() {
        publicityAdapter = new BaseQuickAdapter<PublicityListBean, BaseViewHolder>(R.layout.item_meg_to_remind) {
            @Override
            protected void convert(BaseViewHolder helper, PublicityListBean item) {
                TextView tvTitle = helper.itemView.findViewById(R.id.tv_title);
                TextView tvContent = helper.itemView.findViewById(R.id.tv_content);
                View read = helper.itemView.findViewById(R.id.read);
                // isRead of 1 hides the unread dot; any other value shows it.
                read.setVisibility(item.getIsRead() == 1 ? View.GONE : View.VISIBLE);
                tvTitle.setText(item.getTitle());
                tvContent.setText(item.getContent());
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(publicityAdapter);
        publicityAdapter.setOnItemClickListener(this);
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onReload(View v) {
        //点击刷新
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with maxPage 3 and pageNumber 3, the next pull makes it 4 and stops with no
        // more data and no request. maxPage is 0 until the first success, so an early pull stops
        // at once; refresh resets pageNumber through getData.
        pageNumber += 1;
        if (pageNumber > maxPage) {
            refreshLayout.finishLoadMore();
            refreshLayout.setNoMoreData(true);
        } else {
            presenter.getPubMessageList(1, getParams_2());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PublicityListBean item = (PublicityListBean) adapter.getItem(position);
        if (null == item) return;
        Bundle bundle = new Bundle();
        bundle.putString("message_id", item.getId());
        Intent intent = new Intent(this, PublicityDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Both refresh and load-more indicators are finished on every callback, since the same
     * callbacks serve both kinds of request.
     */
    private void requestNetEnd() {
        smart.finishLoadMore();
        smart.finishRefresh();
        UIUtils.cancelProgressDialog();
    }

    /*********
     * presenter回调
     ********/
    @Override
    public void getPubMessageListSuccess(HttpResultPageBean<PublicityListBean> bean) {
        requestNetEnd();
        // maxPage is taken even when the list is empty, so a later load-more still checks against
        // it.
        if (null != bean.getPageBean()) maxPage = bean.getPageBean().getPageNum();
        if (null == bean.getPageBean() || null == bean.getPageBean().getList() || bean.getPageBean().getList().size() == 0) {
            // 空数据
            load.setStatus(1);
            return;
        }
        // 加载成功
        load.setStatus(0);
        // setNewData replaces the list, so a refresh drops previously appended pages.
        publicityAdapter.setNewData(bean.getPageBean().getList());
    }

    @Override
    public void onLoadMore(HttpResultPageBean<PublicityListBean> bean) {
        requestNetEnd();
        // An empty next page leaves maxPage and the no-more-data flag unchanged.
        if (null == bean.getPageBean() || null == bean.getPageBean().getList() || bean.getPageBean().getList().size() == 0) return;
        maxPage = bean.getPageBean().getPageNum();
        publicityAdapter.addData(bean.getPageBean().getList());
        // Clears a no-more-data state set earlier, so the footer can load again.
        smart.setNoMoreData(false);
    }

    @Override
    public void getPubMessageListError(String error) {
        requestNetEnd();
        if (pageNumber > 1) {
            // A failed load-more keeps the loaded list and lets the same page be requested again.
            pageNumber -= 1;
        } else {
            // 加载失败
            load.setStatus(2);
        }
        ToastUtil.toast(this, error);
    }
}
