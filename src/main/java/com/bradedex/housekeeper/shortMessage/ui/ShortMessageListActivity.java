/*
 * Shows a paged list of short messages for the signed-in user, with a search by project name,
 * pull-to-refresh and pull-up paging. getData builds a sorted parameter map from the shared page
 * and searchKey fields and hands it to the presenter, which answers through getDataNext or
 * getDataErro. Those callbacks close the progress dialog, fill the adapter and choose the loading
 * layout from the adapter's total size. initView, the two refresh listeners and the search click
 * each set page and searchKey before calling getData. Tapping an item opens MessageDetailActivity
 * with that item's message id.
 */
package com.bradedex.housekeeper.shortMessage.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.shortMessage.adapter.MessageListAdapter;
import com.bradedex.housekeeper.shortMessage.bean.messageListBean;
import com.bradedex.housekeeper.shortMessage.constract.MessageListConstract;
import com.bradedex.housekeeper.shortMessage.presenter.MessageListPresenter;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.KeyBoardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.widget.ProgressWheel;

public class ShortMessageListActivity extends BaseActivity<MessageListConstract.View, MessageListPresenter> implements MessageListConstract.View, MessageListAdapter.OnItemClickListener {

    @BindView(R.id.ed_searchInput)
    EditText edSearchInput;
    @BindView(R.id.tx_search)
    TextView txSearch;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.fitment_listView)
    RecyclerView fitmentListView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.progressBarTwo)
    ProgressWheel progressBarTwo;
    @BindView(R.id.rl_loadingProgress)
    RelativeLayout rlLoadingProgress;
    @BindView(R.id.iv_emptyIcon)
    ImageView ivEmptyIcon;
    @BindView(R.id.tv_LoadingFail)
    TextView tvLoadingFail;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.rl_loadingFail)
    RelativeLayout rlLoadingFail;
    @BindView(R.id.tv_xun_jian_line)
    TextView tvXunJianLine;
    /**
     * Fixed page length, sent as the string "10" with every request.
     */
    private int pageSize = 10;
    private String searchKey;
    /**
     * One-based page number: reset to 1 on first load, refresh and search, and raised by one on
     * each pull-up load.
     */
    private int page;
    private List<messageListBean> messageListBeans;
    private MessageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public MessageListPresenter initPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("消息提醒");
        showBackwardViewIco(R.drawable.back_image);
        fitmentListView.setLayoutManager(new LinearLayoutManager(this));
        messageListBeans = new ArrayList<>();
        // The activity is passed as the item click listener, so taps come back to onItemClick.
        adapter = new MessageListAdapter(this,R.layout.list_item_short_message,this);
        fitmentListView.setAdapter(adapter);
        initCommonLoadingFailLayout();
        initCommonLoadingProgressLayout();
        showCommonLoadingLayout(4);
        // The first request asks for page 1 with no search key, since searchKey is still null
        // here.
        page=1;
        getData();
        initListener();
    }

    private void initListener() {
        smartLayout.autoLoadMore();
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上拉加载
                // The page is raised before the request, so the second pull-up asks for page 3.
                page++;
                getData();
                // Ends the load-more animation after a fixed 1000 ms delay, whether or not the
                // response has arrived.
                smartLayout.finishLoadMore(1000);
            }
        });
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                // Refresh drops the search and clears the adapter, so the list is rebuilt from
                // page 1 of the unfiltered data.
                page=1;
                searchKey="";
                adapter.clearDataAll();
                getData();
                // Clearing the input box after the request is harmless because getData reads
                // searchKey, not the box.
                edSearchInput.setText("");
                smartLayout.finishRefresh(1000);
            }
        });
    }

    private void getData() {
        UIUtils.showLoadingProgressDialog(ShortMessageListActivity.this, "数据请求中...");
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        // TreeMap orders the keys alphabetically: createUserId, page, pageSize, projectName.
        SortedMap<String, String> params = new TreeMap<>();
        // A null or empty key is sent as "", e.g. on the first load where searchKey has never been
        // set.
        params.put("projectName", TextUtils.isEmpty(searchKey) ? "" : searchKey);
        params.put("createUserId", userInfo.getUserId());
        // Numbers are sent as strings, e.g. page 2 becomes "2".
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        presenter.getData(params);
    }

    @Override
    public void getDataNext(messageListBean messageListBean) {
        UIUtils.cancelProgressDialog();
        adapter.setData(messageListBean.getList());
        // The layout choice uses the adapter's total count, not this page alone, so an empty later
        // page still passes 0 when earlier items are shown.
        showCommonLoadingLayout(adapter.getDataAll().size()>0?0:1);
    }

    @Override
    public void getDataErro(String code, String toast) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(ShortMessageListActivity.this,toast);
        if (page > 1) {
            page--;
        }
        // On failure the items already shown stay, and the same size test chooses the layout.
        showCommonLoadingLayout(adapter.getDataAll().size()>0?0:1);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_short_message_list;
    }


    @OnClick(R.id.tx_search)
    public void onViewClicked() {
        KeyBoardUtils.closeKeybord(edSearchInput,this);
        // The trimmed text becomes the project name filter; paging restarts at 1 for the new
        // search.
        searchKey=edSearchInput.getText().toString().trim();
        page=1;
        adapter.clearDataAll();
        getData();
    }

    @Override
    public void onItemClick(messageListBean.ListBean listBean) {
        // The numeric message id is turned into a string by joining it with "".
        MessageDetailActivity.startActivity(this,listBean.getMsgId()+"");
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }
}
