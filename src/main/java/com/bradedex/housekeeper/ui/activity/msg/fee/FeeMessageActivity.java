/*
 * Shows the current user's fee messages as a paged list, 20 per page, with pull-to-refresh,
 * load-more and reload-on-error. Each page comes from a signed POST to getMoneyMsgByUserId and
 * lands in mList, which the adapter displays directly. mPage is the page to request, and lastPage
 * is what mPage returns to when a request fails. Tapping an item marks it read locally and on the
 * server, then opens FeeMessageItemActivity with that item.
 */
package com.bradedex.housekeeper.ui.activity.msg.fee;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.GlobalAppCallBack;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.saas.report.bean.FeeMessageBean;
import com.bradedex.housekeeper.saas.report.presenter.MessagePresenter;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class FeeMessageActivity extends BaseActivity implements OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, LoadingLayout.OnReloadListener, OnLoadMoreListener{

    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.rv_msg_list)
    RecyclerView rv_msg_list;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout scrollView;
    private BaseQuickAdapter adapter;
    /**
     * The adapter is built over this same list, so clearing or adding here followed by
     * notifyDataSetChanged is how the screen updates.
     */
    private List<FeeMessageBean.ListDataBean> mList = new ArrayList<>();
    private FeeMessageActivity mContext;

    private UserInfo userInfo;
    private int mPage = 1;
    /**
     * lastPage holds the page number in use before the current load-more, so onError can undo
     * its change to mPage; a refresh, reload or return sets it to 1.
     */
    private int lastPage = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_fee;
    }

    @Override
    public MessagePresenter initPresenter() {
        return null;
    }


    @Override
    protected void initView() {
        mContext = this;
        setTitle("消息通知");
        showBackwardViewIco(R.drawable.equipment_back_ico);
        userInfo = CommonlyUtils.getUserInfo(this);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        scrollView.setOnRefreshListener(this);
        scrollView.setOnLoadMoreListener(this);
        initAdapter();
    }

    private void initAdapter() {
        rv_msg_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<FeeMessageBean.ListDataBean, BaseViewHolder>(R.layout.item_fee_msg, mList) {
            @Override
            protected void convert(BaseViewHolder helper, FeeMessageBean.ListDataBean itemBean) {
                helper.setText(R.id.time, itemBean.getCreateTime())
                        .setText(R.id.title, itemBean.getMsg())
                        .setTextColor(R.id.title, "2".equals(itemBean.getMsgStatus()) ? 0xFF999999 : 0xFF333333);
            }
        };

        rv_msg_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }


    /**
     * Every return to this screen, including back from an item's page, reloads from page 1, so
     * read states come fresh from the server.
     */
    @Override
    public void onResume() {
        super.onResume();
        lastPage = 1;
        mPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getMessageList();
    }

    private void getMessageList() {

        // Parameters go into a TreeMap, so their keys are in sorted order both when getAppSign
        // builds the signature header and when they are sent.
        SortedMap param = new TreeMap<>();
        param.put("userId", userInfo.getUserId());
        param.put("pageInfo", CommonlyUtils.pageInfo(mPage, 20, false));

        PostRequest getMsgList = OkGo.<FeeMessageBean>post(UrlConfig.getBuilding() + "externalController/getMoneyMsgByUserId")
                .headers("signature", UiUtils.getAppSign(param))
                .params(param);
        final int requestPage = mPage;
        getMsgList.execute(new GlobalAppCallBack<FeeMessageBean>(mContext, FeeMessageBean.class, false) {
            @Override
            public void onSuccess(FeeMessageBean data) {
                scrollView.finishRefresh();
                scrollView.finishLoadMore();
                List<FeeMessageBean.ListDataBean> list = data.getListData();
                // Page 1 replaces the list and later pages append. Example: on load-more from page
                // 2, mPage becomes 3 and the results are added after the first 40 items. If that
                // request fails, onError sets mPage back to 2.
                if (requestPage != mPage) {
                    return;
                }
                if (requestPage == 1) {
                    mList.clear();
                }

                if (list != null) {
                    mList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                // The loading layout's status depends only on whether any items are now shown.
                loadLayout.setStatus(mList.size() > 0 ? 0 : 1);
            }

            @Override
            public void onError(String error, String msg) {
                super.onError(error, msg);
                scrollView.finishRefresh();
                scrollView.finishLoadMore();
                mPage = lastPage;
                com.bradedex.housekeeper.utils.CommonlyUtils.errorState(mContext, error);

                // When items are already shown, as after a failed load-more, they stay visible and
                // only the refresh indicators stop.
                if (mList.isEmpty()) {
                    loadLayout.setStatus(2);
                }
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mList directly, since the adapter shows exactly this list.
        FeeMessageBean.ListDataBean itemBean = mList.get(position);

        // Only unread items trigger a local update and a setRead call. The entry is set to "2" in
        // place, so the list turns grey at once.
        if (!"2".equals(itemBean.getMsgStatus())) {
            itemBean.setMsgStatus("2");
            adapter.notifyDataSetChanged();
            setRead(itemBean);
        }

        Intent intent = new Intent(mContext, FeeMessageItemActivity.class);
        intent.putExtra("data", itemBean);
        startActivity(intent);

    }

    private void setRead(FeeMessageBean.ListDataBean itemBean) {
        SortedMap param = new TreeMap<>();
        param.put("userId", userInfo.getUserId());
        param.put("id", itemBean.getId());

        PostRequest postRequest = OkGo.<String>post(UrlConfig.getBuilding() + "externalController/setMsgStatus")
                .headers("signature", UiUtils.getAppSign(param))
                .params(param);

        // The success callback is empty, so nothing on screen depends on the server's answer to
        // setRead.
        postRequest.execute(new GlobalAppCallBack<String>(mContext, String.class, false) {
            @Override
            public void onSuccess(String data) {

            }
        });

    }

    @Override
    public void onReload(View v) {
        com.bradedex.housekeeper.utils.CommonlyUtils.setLoadConnected(loadLayout, this);
        // A reload restarts from page 1 with lastPage also reset, so a failure here leaves mPage
        // at 1.
        lastPage = 1;
        mPage = 1;
        mList.clear();
        getMessageList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The timeout closes the indicator after at most 1000 ms, and onSuccess/onError close it
        // when the request ends.
        refreshLayout.finishRefresh(1000);
        // The list is emptied, so a failed refresh must restart from page 1 too.
        lastPage = 1;
        mPage = 1;
        mList.clear();
        adapter.notifyDataSetChanged();
        getMessageList();
    }



    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(1000);
        lastPage = mPage;
        // Only the page number advances. mList is kept, so onSuccess appends the new page.
        mPage = mPage + 1;
        getMessageList();
    }
}
