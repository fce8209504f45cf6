/*
 * Builds one combined reminder list from four requests made through MessagePresenter: patrol push
 * messages, a paged message list, birthday reminders and paged fee-urging reminders. Every
 * response appends its rows to dataBeanList, the same list object the adapter was built with, and
 * then notifies the adapter, so rows appear in the order the responses arrive. onResume, onRefresh
 * and onReload clear the list, reset page to 1 and send the requests again, while onLoadMore
 * advances the page. The adapter picks the text and unread marker by message type, and a tap opens
 * the birthday, urge or message detail screen for the row.
 */
package com.bradedex.housekeeper.ui.activity.msg;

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
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.manager.bean.BirthdayMessgaeBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.UrgeMessageBean;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.ui.BirthdayMessageActivity;
import com.bradedex.housekeeper.manager.ui.urge.UrgeMessageActivity;
import com.bradedex.housekeeper.saas.report.bean.MessageBean;
import com.bradedex.housekeeper.saas.report.presenter.MessagePresenter;
import com.bradedex.housekeeper.saas.report.util.wxb.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.MessageToRemindView;
import com.bradedex.housekeeper.shortMessage.bean.messageListBean;
import com.bradedex.housekeeper.shortMessage.ui.MessageDetailActivity;
import com.bradedex.housekeeper.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class MessageToRemindActivity extends BaseActivity<MessageToRemindView, MessagePresenter> implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, MessageToRemindView, LoadingLayout.OnReloadListener, OnLoadMoreListener {


    @BindView(R.id.rv_msg_list)
    RecyclerView rv_msg_list;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout scrollView;
    private BaseQuickAdapter<MessageBean.PatrolPushListBean, BaseViewHolder> adapter;
    /**
     * Backing list shared with the adapter. All four response handlers add to it, and onResume,
     * refresh and reload clear it.
     */
    private List<MessageBean.PatrolPushListBean> dataBeanList = new ArrayList<>();
    private String projectId;
    /**
     * Set in onResume and read by getMessageList, so getMessageList must run after onResume has
     * filled it.
     */
    private UserInfo userInfo;
    /**
     * Page number sent by getDataList as "page" and by getUrgeMessageList as "pageNum"; the urge
     * response handler compares it with the server's page count.
     */
    private int page = 1;

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("消息提醒");
        showBackwardViewIco(R.drawable.equipment_back_ico);
        loadLayout.setStatus(4);
        loadLayout.setOnReloadListener(this);
        scrollView.setOnRefreshListener(this);
        scrollView.setOnLoadMoreListener(this);
        initAdapter();
    }

    private void initAdapter() {
        rv_msg_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MessageBean.PatrolPushListBean, BaseViewHolder>(R.layout.item_meg_to_remind, dataBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, MessageBean.PatrolPushListBean item) {
                TextView contentTextView = helper.itemView.findViewById(R.id.tv_content);
                TextView title = helper.itemView.findViewById(R.id.title);
                View read = helper.itemView.findViewById(R.id.read);
                // Every row starts with the fixed heading; only the plain-message branch replaces
                // it.
                title.setText("消息提醒");
                // Type 1 rows are birthday reminders and type 2 rows are fee-urging ones; for
                // both, the unread marker is hidden when isRead is 1.
                if (item.getMessgaeType() == 1) {
                    read.setVisibility(item.getIsRead() == 1 ? View.GONE : View.VISIBLE);
                    contentTextView.setText("您有新的生日提醒，点击查看详情");
                } else if (item.getMessgaeType() == 2) {
                    Log.i("wjx", item.getDunType() +  "催费类型");
                    read.setVisibility(item.getIsRead() == 1 ? View.GONE : View.VISIBLE);
                    // dunType 1, 2 and 3 choose the wording for a lawyer's letter, an urging
                    // letter and a payment appointment.
                    switch (item.getDunType()) {
                        case 1:
                            contentTextView.setText("您有新的律师函提醒，点击查看详情");
                            break;
                        case 2:
                            contentTextView.setText("您有新的催费函提醒，点击查看详情");
                            break;
                        case 3:
                            contentTextView.setText("您有新的预约缴费提醒，点击查看详情");
                            break;
                    }

                } else if (item.isNewMessage()) {
                    // New-message rows count as read when isRead is 2, not 1. Their title is
                    // followed by the review state from status: 0 pending, 1 rejected, 2 approved.
                    read.setVisibility(item.getIsRead() == 2 ? View.GONE : View.VISIBLE);
                    switch (item.getStatus()) {
                        case 0:
                            contentTextView.setText(item.getTitle() + "“待审核”");
                            break;
                        case 1:
                            contentTextView.setText(item.getTitle() + "“审核拒绝”");
                            break;
                        case 2:
                            contentTextView.setText(item.getTitle() + "“审核通过”");
                            break;

                    }
                } else {
                    // Any other row shows its own title and content, blank when missing, and never
                    // shows the unread marker.
                    title.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                    contentTextView.setText(!TextUtils.isEmpty(item.getContent()) ? item.getContent() : "");

                    read.setVisibility(View.GONE);
                }
                Log.i("wjx", contentTextView.getText()+  "催费类型1");

            }
        };
        rv_msg_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
        // userInfo is reloaded on every resume so the requests use the current user and
        // organization.
        userInfo = CommonlyUtils.getUserInfo(this);
        String leftOrgId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
        // Everything restarts from page 1 with an empty list before the four requests go out, and
        // their responses then append in arrival order.
        page = 1;
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        getMessageList(page);
        getDataList();
        getBirthdayMessageList();
        getUrgeMessageList(page);

    }

    private void getDataList() {

        UserInfo userInfo = com.bradedex.housekeeper.utils.CommonlyUtils.getUserInfo(MessageToRemindActivity.this);
        SortedMap<String, String> paramMap = new TreeMap<>();
        Log.i("jk",
                userInfo.getLeftOrgName()
        );
        // Sends the user id with the shared page number and a page size of 10.
        paramMap.put("createUserId", userInfo.getUserId());

        paramMap.put("page", page + "");

        paramMap.put("pageSize", "10");


        presenter.getDataList(paramMap);
    }

    private void getBirthdayMessageList() {
        UserInfo userInfo = com.bradedex.housekeeper.utils.CommonlyUtils.getUserInfo(MessageToRemindActivity.this);
        HashMap<String, String> paramMap = new HashMap<>();
        Log.i("jk",
                userInfo.getLeftOrgName()
        );
        paramMap.put("housekeeperUserId", userInfo.getUserId());

        // Birthday reminders are requested without paging, in a body built by HttpUtils from the
        // map.
        presenter.getBirthdayMessageList(HttpUtils.generateRequestBody(paramMap));

    }

    private void getMessageList(int page) {
        Log.e("aaaaa", userInfo.getRoles() + "====" + userInfo.getRoleType());
        SortedMap<String, String> paramMap = new TreeMap<>();
        // The request carries the user's roles and the project id chosen in onResume.
        paramMap.put("roleName", userInfo.getRoles());
        paramMap.put("projectId", projectId);
        presenter.getMessageList(paramMap);
    }

    private void getUrgeMessageList(int page) {
        UserInfo userInfo = com.bradedex.housekeeper.utils.CommonlyUtils.getUserInfo(MessageToRemindActivity.this);
        HashMap<String, String> paramMap = new HashMap<>();
        Log.i("jk",
                userInfo.getLeftOrgName()
        );
        // Urge reminders use pageNum and a page size of 20, with the user id sent as the
        // housekeeper.
        paramMap.put("pageNum", page + "");

        paramMap.put("pageSize", "20");

        paramMap.put("housekeeperUserId", userInfo.getUserId());
        presenter.getUrgeMessageList(HttpUtils.generateRequestBody(paramMap));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageBean.PatrolPushListBean item = (MessageBean.PatrolPushListBean) adapter.getItem(position);
        // Type 0 rows open MessageDetailActivity only when flagged as new messages; other type 0
        // rows do nothing on tap. Types 1 and 2 open the birthday and urge screens, passing the
        // row's message id as a string.
        switch (item.getMessgaeType()) {
            case 0:
                if (item.isNewMessage()) {
                    MessageDetailActivity.startActivity(this, "" + item.getMsgId());
                }

                break;
            case 1:
                BirthdayMessageActivity.startActivity(this, "" + item.getMsgId());
                break;
            case 2:
                UrgeMessageActivity.startActivity(this, "" + item.getMsgId());
                break;


        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_to_remind;
    }


    @Override
    public void getAppTaskSignDataonError(String errorCode, String errorMsg) {
    }

    @Override
    public void getMessageListonNext(MessageBean appFaultBean) {
        Log.i("jk",
                new Gson().toJson(appFaultBean)
        );
        if (dataBeanList != null) {
            // Appends this response's patrol push rows. The status then reflects the whole merged
            // list, so whichever response arrives last decides it.
            dataBeanList.addAll(appFaultBean.getPatrolPushList());
            adapter.notifyDataSetChanged();
        }
        loadLayout.setStatus(dataBeanList.size() > 0 ? 0 : 1);
    }

    @Override
    public void getMessageListonError(String errorCode, String errorMsg) {
        // A failed patrol push request shows its message and passes the code to errorState; the
        // other error callbacks here do nothing.
        ToastUtils.show(this, errorMsg);
        com.bradedex.housekeeper.utils.CommonlyUtils.errorState(this, errorCode);
    }

    @Override
    public void getBirthdayMessageListonNext(HttpResultPageBean<BirthdayMessgaeBean> appFaultBean) {
        if (dataBeanList != null) {
            for (BirthdayMessgaeBean itemData : appFaultBean.getPageBean().getList()) {
                // Each birthday entry becomes a row with fixed prompt text and heading, plus the
                // entry's read flag and remind id.
                MessageBean.PatrolPushListBean item = new MessageBean.PatrolPushListBean("您有新的生日提醒，点击查看详情",
                        "消息提醒", itemData.getIsRead(), true,
                        itemData.getRemindId(), 1, 1);

                dataBeanList.add(item);

            }
            adapter.notifyDataSetChanged();

        }
        loadLayout.setStatus(dataBeanList.size() > 0 ? 0 : 1);
    }

    @Override
    public void getUrgeMessageListonNext(HttpResultPageBean<UrgeMessageBean> appFaultBean) {
        if (appFaultBean != null && appFaultBean.getPageBean() != null) {
            Log.i("wjx",  appFaultBean.getPageBean().getPageNum() + "和");

            // Once the requested page is beyond the server's page count, nothing is added.
            // Example: with 2 pages and page 3, only the loading status is updated before
            // returning.
            if (appFaultBean.getPageBean().getPages() < page) {
                loadLayout.setStatus(dataBeanList.size() > 0 ? 0 : 1);

                return;
            }
        }


        if (dataBeanList != null && appFaultBean != null && appFaultBean.getPageBean() != null) {
            for (UrgeMessageBean itemData : appFaultBean.getPageBean().getList()) {
                // Each urge entry becomes a row with its read flag, dun remind id and dunType,
                // which the adapter uses to choose the notice wording.
                MessageBean.PatrolPushListBean item = new MessageBean.PatrolPushListBean("点击查看详情",
                        "消息提醒", itemData.getIsRead(),
                        itemData.getDunRemindId(), 2, itemData.getDunType());

                dataBeanList.add(item);


            }
            adapter.notifyDataSetChanged();

        }
        loadLayout.setStatus(dataBeanList.size() > 0 ? 0 : 1);
    }

    @Override
    public void getDataErro(String errorCode, String errorMsg) {

    }

    @Override
    public void getDataNext(messageListBean appFaultBean) {
        if (dataBeanList != null) {
            for (messageListBean.ListBean itemData : appFaultBean.getList()) {
                // Rows from the paged message list keep their own content, title, read flag, id
                // and status.
                MessageBean.PatrolPushListBean item = new MessageBean.PatrolPushListBean(itemData.getMsgContent(),
                        itemData.getMsgTitle(), itemData.getIsRead(), true,
                        itemData.getMsgId(), itemData.getStatus(),0);

                dataBeanList.add(item);

            }
            adapter.notifyDataSetChanged();

        }
        loadLayout.setStatus(dataBeanList.size() > 0 ? 0 : 1);
    }

    @Override
    public void onReload(View v) {
        // Like a refresh, reload asks again for all four sources from page 1.
        com.bradedex.housekeeper.utils.CommonlyUtils.setLoadConnected(loadLayout, this);
        dataBeanList.clear();
        page = 1;
        getMessageList(page);
        getUrgeMessageList(page);
        getDataList();
        getBirthdayMessageList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The footer is closed after a fixed one-second delay, not when the responses arrive.
        refreshLayout.finishLoadMore(1000);
        // Birthday reminders and patrol push messages have no paging and are not fetched again;
        // the other two sources get the next page.
        page++;
        getUrgeMessageList(page);
        getDataList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Like onResume, a refresh clears the list and reloads all four sources from page 1,
        // closing the header after one second.
        refreshLayout.finishRefresh(1000);
        page = 1;
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        getMessageList(page);
        getDataList();
        getUrgeMessageList(page);
        getBirthdayMessageList();
    }


    @Override
    public void getBirthdayMessageListonError(String errorCode, String errorMsg) {

    }

    @Override
    public void getUrgeMessageListonError(String errorCode, String errorMsg) {

    }
}
