/*
 * Shows a paged list of urge messages for the current housekeeper user, using the type string
 * taken from the launching intent. initView sets up the adapter and asks the presenter for the
 * first page. Pull-to-refresh, load-more and the loading layout's reload each build a new request
 * map and call getMessageList again. Each response arrives in getMessageListNext or
 * getMessageListError, which stop the refresh and load animations, replace or append rows
 * depending on PageNum, and switch the loading layout between content and empty. PageNum is the
 * paging state they all share: refresh and reload reset it to 1, and load-more increments it
 * before sending its request.
 */
package com.bradedex.housekeeper.manager.ui.urge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeMessageBean;
import com.bradedex.housekeeper.manager.constract.UrgeMessageConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.UrgeMessagePresenter;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * Serves both as the presenter's view and as the reload listener for the loading layout.
 */
public class UrgeMessageActivity extends BaseActivity<UrgeMessageConstract.View, UrgeMessagePresenter> implements UrgeMessageConstract.View, LoadingLayout.OnReloadListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private BaseQuickAdapter<UrgeMessageBean, BaseViewHolder> messageAdapter;
    /**
     * Type read from the intent; it is sent with each list request and passed to presenter.Detail
     * after every successful response.
     */
    private String type ="";
    /**
     * Page most recently requested; starts at 1 and is compared with the server's page count in
     * getMessageListNext.
     */
    private int PageNum = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge_message;
    }

    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public UrgeMessagePresenter initPresenter() {
        return new UrgeMessagePresenter(this);
    }

    /**
     * Stores the message type under the key "type", which initView reads back; getStringExtra
     * returns null if the extra is absent.
     */
    public static void startActivity(Context context , String messageType) {
        Intent intent = new Intent(context, UrgeMessageActivity.class);
        intent.putExtra("type",messageType);
        context.startActivity(intent);

    }

    @Override
    protected void initView() {
        setTitle("消息详情");
        showBackwardViewIco(R.drawable.back_image);
        type = getIntent().getStringExtra("type");
        setAdapter();
        loadLayout.setOnReloadListener(this);
        // Set to status 4 before every request; the response handlers later switch it to 0 or 1.
        loadLayout.setStatus(4);
        Map<String, String> map = new HashMap<>();
        map.put("housekeeperUserId", CommonlyUtils.getUserInfo(this).getUserId());
        map.put("dunRemindId", type);
        map.put("pageNum", "1");
        map.put("pageSize", "20");

        // The reply comes back through getMessageListNext or getMessageListError.
        presenter.getMessageList(HttpUtils.generateRequestBody(map));
        initListener();

        MyApplication.getInstance().addUrgeMessageActivity(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so PageNum already names the page being loaded
                // when its response arrives; for example, after pages 1 and 2 it becomes 3.
                PageNum++;
                loadLayout.setStatus(4);
                Map<String, String> map = new HashMap<>();
                map.put("housekeeperUserId", CommonlyUtils.getUserInfo(UrgeMessageActivity.this).getUserId());
                map.put("dunRemindId", type);
                map.put("pageNum", "" + PageNum);
                map.put("pageSize", "20");
                presenter.getMessageList(HttpUtils.generateRequestBody(map));

            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                PageNum = 1;
                loadLayout.setStatus(4);
                Map<String, String> map = new HashMap<>();
                map.put("housekeeperUserId", CommonlyUtils.getUserInfo(UrgeMessageActivity.this).getUserId());
                map.put("dunRemindId", type);
                map.put("pageNum", "" + PageNum);
                map.put("pageSize", "20");
                presenter.getMessageList(HttpUtils.generateRequestBody(map));
            }
        });
    }

    private void setAdapter() {
        // Each row shows the project, house, owner and arrears amount of one message.
        messageAdapter = new BaseQuickAdapter<UrgeMessageBean, BaseViewHolder>(R.layout.list_item_urge_message) {
            @Override
            protected void convert(BaseViewHolder holder, UrgeMessageBean bean) {
                TextView projectName = (TextView) holder.itemView.findViewById(R.id.project_name);
                TextView houseNo = (TextView) holder.itemView.findViewById(R.id.houseNO);
                TextView ownerName = (TextView) holder.itemView.findViewById(R.id.owner_name);
                TextView amount = (TextView) holder.itemView.findViewById(R.id.amount);
                projectName.setText(bean.getProjectOrganizationName());
                houseNo.setText(bean.getHousesName());
                ownerName.setText(bean.getProprietorName());
                // Non-positive amounts are shown as "¥ 0.00"; a positive amount is appended
                // exactly as getArrearsAmount returns it, with no formatting.
                if (bean.getArrearsAmount() > 0) {
                    amount.setText("\u00A5 " + bean.getArrearsAmount());
                } else {
                    amount.setText("\u00A5 0.00");
                }
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(messageAdapter);

        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void getMessageListNext(HttpResultPageBean<UrgeMessageBean> resultPageBean) {
        // Requested on every response, before the page contents are examined.
        presenter.Detail(type);
        // Both finish calls run on every response, so whichever gesture started the request stops
        // its animation.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        int status;
        if (resultPageBean != null && resultPageBean.getPageBean() != null) {
            Log.i("wjx", resultPageBean.getPageBean().getPageNum() + "和" + PageNum);
            // Handles a request past the last page: with pages = 3 and PageNum = 4 the list is
            // kept as it is, and with pages = 0 and PageNum = 1 it is cleared.
            if (resultPageBean.getPageBean().getPages() < PageNum) {
                if (PageNum == 1) {
                    messageAdapter.setNewData(null);
                }
            } else {
                // Page 1 replaces the adapter data; later pages are appended to it.
                if (PageNum == 1) {
                    messageAdapter.setNewData(resultPageBean.getPageBean().getList());
                } else {
                    messageAdapter.addData(resultPageBean.getPageBean().getList());
                }
                // The title follows the dun type of this page's first row, and types other than 1,
                // 2 and 3 leave it unchanged; get(0) needs the page list to contain at least one
                // row.
                switch (resultPageBean.getPageBean().getList().get(0).getDunType()) {
                    case 1:
                        title.setText("律师函提醒");
                        break;
                    case 2:
                        title.setText("催费函提醒");
                        break;
                    case 3:
                        title.setText("预约缴费提醒");
                        break;
                }
            }
        } else {
            // A null response or page bean clears the list only on page 1; on later pages the rows
            // already shown stay.
            if (PageNum == 1)
                messageAdapter.setNewData(null);

        }
        // 0: content shown, 1: empty
        status = messageAdapter.getData().size() > 0 ? 0 : 1;
        loadLayout.setStatus(status);
    }

    @Override
    public void getMessageListError(String errorMsg) {
        // Keeps any rows already loaded; the empty state appears only when the adapter holds none.
        if (PageNum > 1) PageNum--;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        int status = messageAdapter.getData().size() > 0 ? 0 : 1;
        loadLayout.setStatus(status);
    }

    @Override
    public void onReload(View v) {
        // Reload starts again from page 1, the same way pull-to-refresh does.
        PageNum = 1;
        loadLayout.setStatus(4);
        Map<String, String> map = new HashMap<>();
        map.put("housekeeperUserId", CommonlyUtils.getUserInfo(UrgeMessageActivity.this).getUserId());
        map.put("dunRemindId", type);
        map.put("pageNum", "" + PageNum);
        map.put("pageSize", "20");
        presenter.getMessageList(HttpUtils.generateRequestBody(map));
    }

    @Override
    public void DetailNext() {


    }

    @Override
    public void DetailError(String errorMsg) {

    }
}
