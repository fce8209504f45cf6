/*
 * Shows one of three reminder feeds in a pull-to-refresh list, chosen by the integer "type" extra:
 * 1 loads general messages, 2 loads fee-urging notices and 3 loads birthday reminders. Each load
 * resets the page and the shared dataBeanList, then asks MessagePresenter for data. The presenter
 * answers through the MessageToRemindView callbacks, which turn each response into
 * MessageBean.PatrolPushListBean rows, append them and redraw the adapter. The adapter's convert
 * picks a row's wording and unread dot from the row's message type, and a tap on an item opens the
 * detail screen chosen by that same type.
 */
package com.bradedex.housekeeper.ui.activity.msg;

import android.app.Activity;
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

public class MessageToRemindNewActivity extends BaseActivity<MessageToRemindView, MessagePresenter> implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener, MessageToRemindView, LoadingLayout.OnReloadListener, OnLoadMoreListener {


    /**
     * Built once in initAdapter over dataBeanList, so every callback changes that list in place
     * and then calls notifyDataSetChanged to redraw.
     */
    private BaseQuickAdapter<MessageBean.PatrolPushListBean, BaseViewHolder> adapter;
    @BindView(R.id.rv_msg_list)
    RecyclerView rv_msg_list;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout scrollView;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    /**
     * Shared row list for all three feeds; it is cleared on resume, refresh and reload, and only
     * the presenter callbacks append to it.
     */
    private List<MessageBean.PatrolPushListBean> dataBeanList = new ArrayList<>();
    /**
     * 1-based page number; reset to 1 before each fresh load and incremented by onLoadMore.
     */
    private int page = 1;
    /**
     * Feed selector taken from the intent; any value other than 1, 2 or 3 requests nothing, so the
     * list stays empty.
     */
    private int type = 0;
    private UserInfo userInfo;
    private String projectId;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_to_remind;
    }


    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter(this);
    }

    /**
     * Launch helper; the type passed here decides which feed the screen requests on resume,
     * refresh and reload.
     */
    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, MessageToRemindNewActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitle("消息提醒");
       showBackwardViewIco(R.drawable.equipment_back_ico);
       loadLayout.setStatus(4);
       loadLayout.setOnReloadListener(this);
       scrollView.setOnRefreshListener(this);
       scrollView.setOnLoadMoreListener(this);
       // Defaults to 0 when the extra is missing, in which case no feed is requested.
       type =getIntent().getIntExtra("type",0);
       initAdapter();
    }
    private void initAdapter() {
        rv_msg_list.setLayoutManager(new LinearLayoutManager(this));
        adapter=new BaseQuickAdapter<MessageBean.PatrolPushListBean, BaseViewHolder>(R.layout.item_meg_to_remind, dataBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, MessageBean.PatrolPushListBean item) {
                TextView tv_title =helper.itemView.findViewById(R.id.tv_title);
                TextView tv_content =helper.itemView.findViewById(R.id.tv_content);
                View itemView = helper.itemView;
                View read = itemView.findViewById(R.id.read);

                // Every row starts with the generic title; only the fallback branch below replaces
                // it with the item's own title.
                tv_title.setText("消息提醒");
                // Branches are tested in order, so isNewMessage only matters for rows whose type
                // is neither 1 nor 2. Type 1 and 2 rows hide the unread dot when isRead is 1,
                // while new-style messages hide it when isRead is 2.
                if(item.getMessgaeType()==1){
                    read.setVisibility(item.getIsRead()==1?View.GONE:View.VISIBLE);
                    tv_content.setText("您有新的生日提醒，点击查看详情");
                }else if( item.getMessgaeType()==2 ){
                    Log.i("wjx",item.getDunType()+"催费类型");
                    read.setVisibility(item.getIsRead()==1?View.GONE:View.VISIBLE);
                    // dunType 1, 2 and 3 select the lawyer's-letter, urging-letter and
                    // payment-appointment wording; any other value sets no content text.
                    switch (item.getDunType()){
                        case 1:
                            tv_content.setText("您有新的律师函提醒，点击查看详情");
                            break;
                        case 2:
                            tv_content.setText("您有新的催费函提醒，点击查看详情");
                            break;
                        case 3:
                            tv_content.setText("您有新的预约缴费提醒，点击查看详情");
                            break;
                    }
                }else if(item.isNewMessage()){
                    read.setVisibility(item.getIsRead()==2?View.GONE:View.VISIBLE);
                    // Status 0 appends the pending-review label to the title, 2 the approved label
                    // and 1 the rejected label, each in quotes; other statuses set no content
                    // text.
                    switch (item.getStatus()) {
                        case 0:
                            tv_content.setText(item.getTitle()+"“待审核”");
                            break;
                        case 2:
                            tv_content.setText(item.getTitle()+"“审核通过”");

                            break;
                        case 1:
                            tv_content.setText(item.getTitle()+"“审核拒绝”");
                            break;
                    }
                }else{
                    // Fallback for plain messages: a null or empty title or content becomes an
                    // empty string, and the unread dot is always hidden.
                    tv_title.setText(TextUtils.isEmpty(item.getTitle())?"":item.getTitle());
                    tv_content.setText(TextUtils.isEmpty(item.getContent())?"":item.getContent());
                    read.setVisibility(View.GONE);
                }
                Log.i("wjx",tv_content.getText()+"催费类型1");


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


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a detail screen reloads the chosen feed from
        // page 1.
        userInfo = CommonlyUtils.getUserInfo(this);
        String leftOrgId = userInfo.getLeftOrgId();
        projectId=StringUtils.isEmpty(leftOrgId)?userInfo.getLeftOrgId():leftOrgId;
        page=1;
        // Cleared before the request so that the callbacks append onto an empty list instead of
        // duplicating rows.
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        switch (type){
            case 1:
                getDataList();
                break;
            case 2:
                getUrgeMessageList(page);
                break;
            case 3:
                getBirthdayMessageList();
                break;
        }

    }
    /**
     * 消息列表
     */
    private void getDataList() {
        UserInfo userInfo= com.bradedex.housekeeper.utils.CommonlyUtils.getUserInfo(this);
        // Request for type 1: createUserId plus the current page and a fixed page size of 10.
        // TreeMap keeps the keys in sorted order.
        SortedMap<String, String> params = new TreeMap<>();
        Log.i("jk",userInfo.getLeftOrgName());
        params.put("createUserId", userInfo.getUserId());
        params.put("page",page+"");
        params.put("pageSize", "10");
        ((MessagePresenter) presenter).getDataList(params);
    }
    /**
     * 生日消息列表
     */
    private void getBirthdayMessageList() {
        UserInfo userInfo= com.bradedex.housekeeper.utils.CommonlyUtils.getUserInfo(this);

        // The birthday request sends only the housekeeper user id and carries no page parameters.
        HashMap<String, String> requestBodyMap = new HashMap<>();
        Log.i("jk",userInfo.getLeftOrgName());
        requestBodyMap.put("housekeeperUserId", userInfo.getUserId());

        ((MessagePresenter) presenter).getBirthdayMessageList(HttpUtils.generateRequestBody(requestBodyMap));
    }


    /**
     * 获取消息
     */
    private void getMessageList(int page){
        Log.e("aaaaa",userInfo.getRoles()+"===="+userInfo.getRoleType());
        // Sends the user's roles as roleName and the projectId computed on resume or refresh; the
        // response arrives in getMessageListonNext.
        SortedMap<String, String> parameterMap = new TreeMap<>();
        parameterMap.put("roleName",userInfo.getRoles());
        parameterMap.put("projectId",projectId);
        ((MessagePresenter) presenter).getMessageList(parameterMap);
    }

    /**
     *  催费消息列表
     */
    private void getUrgeMessageList(int page){
        UserInfo userInfo= com.bradedex.housekeeper.utils.CommonlyUtils.getUserInfo(this);
        HashMap<String, String> parameterMap = new HashMap<>();
        Log.i("jk",userInfo.getLeftOrgName());
        // pageNum is the 1-based page passed in, with 20 rows per page; the response arrives in
        // getUrgeMessageListonNext.
        parameterMap.put("pageNum","" + page);
        parameterMap.put("pageSize","20");
        parameterMap.put("housekeeperUserId", userInfo.getUserId());

        ((MessagePresenter) presenter).getUrgeMessageList(HttpUtils.generateRequestBody(parameterMap));
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Follows the render branches: type 0 opens MessageDetailActivity only for new-style
        // messages, 1 opens the birthday detail and 2 the urging detail, each given msgId as a
        // string. Any other type does nothing.
        MessageBean.PatrolPushListBean bean = (MessageBean.PatrolPushListBean)adapter.getItem(position);

        switch (bean.getMessgaeType()){
            case 0:
                if(bean.isNewMessage()){
                    MessageDetailActivity.startActivity(this,bean.getMsgId()+"");
                }
                break;
            case 1:
                BirthdayMessageActivity.startActivity(this,bean.getMsgId()+"");
                break;
            case 2:
                UrgeMessageActivity.startActivity(this,bean.getMsgId()+"");
                  break;
        }

    }


    @Override
    public void getAppTaskSignDataonError(String code, String errMsg) {

    }

    /**
     * 获取消息
     * @param bean
     */
    @Override
    public void getMessageListonNext(MessageBean bean) {
        Log.i("jk",new Gson().toJson(bean));
        if (dataBeanList != null) {
            // Appends the whole patrol push list to whatever is already shown.
            dataBeanList.addAll(bean.getPatrolPushList());
            adapter.notifyDataSetChanged();
        }
        // Status 0 when any row exists, 1 when the list is empty.
        loadLayout.setStatus(dataBeanList.size() > 0 ? 0 : 1);
    }

    @Override
    public void getMessageListonError(String code, String errMsg) {
        // Shows the server message, then hands the code to errorState for shared handling.
        ToastUtils.show(this, errMsg);
        com.bradedex.housekeeper.utils.CommonlyUtils.errorState(this, code);
    }

    /**
     * 获取生日消息列表
     * @param bean
     */
    @Override
    public void getBirthdayMessageListonNext(HttpResultPageBean<BirthdayMessgaeBean> bean) {
        if (dataBeanList != null) {
            for(BirthdayMessgaeBean b:bean.getPageBean().getList()){
               // Each birthday record becomes a row with fixed wording and its own read flag and
               // remind id.
               MessageBean.PatrolPushListBean messageBean =new MessageBean.PatrolPushListBean("您有新的生日提醒，点击查看详情","消息提醒",b.getIsRead(),true,b.getRemindId(),1,1);
                dataBeanList.add(messageBean);
            }
            adapter.notifyDataSetChanged();
        }
        // Checks the adapter's data count, so the status reflects every row shown, not just this
        // response.
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
    }

    @Override
    public void getBirthdayMessageListonError(String code, String errMsg) {
        loadLayout.setStatus(dataBeanList.size() > 0 ? 0 : 2);
        ToastUtils.show(this, errMsg);
        com.bradedex.housekeeper.utils.CommonlyUtils.errorState(this, code);

    }


    @Override
    public void getUrgeMessageListonNext(HttpResultPageBean<UrgeMessageBean> bean) {
        if(bean!=null&&bean.getPageBean()!=null){

            Log.i("wjx",bean.getPageBean().getPageNum()+"和");
            // Stops paging once the requested page passes the server's page count. For example,
            // with pages = 3, a load-more that asks for page 4 appends nothing and only updates
            // the empty or non-empty status.
            if(bean.getPageBean().getPages()<page){
                loadLayout.setStatus(dataBeanList.size() > 0 ? 0 : 1);
                return;
            }
        }

        if (dataBeanList != null && bean != null && bean.getPageBean() != null) {
            for(UrgeMessageBean b:bean.getPageBean().getList()){
                // Each urging record passes its read flag, dunRemindId, the literal 2 and its
                // dunType into the row.
                MessageBean.PatrolPushListBean messageBean =new MessageBean.PatrolPushListBean("点击查看详情","消息提醒",b.getIsRead(),b.getDunRemindId(),2,b.getDunType());
                dataBeanList.add(messageBean);
            }
            adapter.notifyDataSetChanged();
        }
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
    }

    @Override
    public void getUrgeMessageListonError(String code, String errMsg) {
        loadLayout.setStatus(dataBeanList.size() > 0 ? 0 : 2);
        ToastUtils.show(this, errMsg);
        com.bradedex.housekeeper.utils.CommonlyUtils.errorState(this, code);

    }

    @Override
    public void getDataNext(messageListBean bean) {
        if (dataBeanList != null) {
            for(messageListBean.ListBean b:bean.getList()){
                // General messages carry their own content, title, read flag, id and status.
                MessageBean.PatrolPushListBean messageBean =new MessageBean.PatrolPushListBean(b.getMsgContent(),b.getMsgTitle(),b.getIsRead(),true,b.getMsgId(),b.getStatus(),0);
                dataBeanList.add(messageBean);
            }
            adapter.notifyDataSetChanged();
        }
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
    }

    @Override
    public void getDataErro(String code, String errMsg) {
        loadLayout.setStatus(dataBeanList.size() > 0 ? 0 : 2);
        ToastUtils.show(this, errMsg);
        com.bradedex.housekeeper.utils.CommonlyUtils.errorState(this, code);

    }

    @Override
    public void onReload(View v) {
        userInfo = CommonlyUtils.getUserInfo(this);
        // The same reset-and-load steps as onResume, run after setLoadConnected is applied to the
        // loading layout.
        com.bradedex.housekeeper.utils.CommonlyUtils.setLoadConnected(loadLayout, this);
        String leftOrgId = userInfo.getLeftOrgId();
        projectId=StringUtils.isEmpty(leftOrgId)?userInfo.getLeftOrgId():leftOrgId;
        page=1;
        dataBeanList.clear();
        switch (type){
            case 1:
                getDataList();
                break;
            case 2:
                getUrgeMessageList(page);
                break;
            case 3:
                getBirthdayMessageList();
                break;
        }

    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Dismisses the load-more spinner after 1000 ms, whether or not the responses have arrived
        // yet.
        refreshlayout.finishLoadMore(1000);
        // Advances the shared page before the request below reads it. Only the paged feeds
        // request more; the birthday feed has no page parameters.
        page++;
        switch (type){
            case 1:
                getDataList();
                break;
            case 2:
                getUrgeMessageList(page);
                break;
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Dismisses the spinner on a 1000 ms timer, then repeats the reset-and-load steps used by
        // onReload.
        refreshlayout.finishRefresh(1000);
        userInfo = CommonlyUtils.getUserInfo(this);
        com.bradedex.housekeeper.utils.CommonlyUtils.setLoadConnected(loadLayout, this);
        String leftOrgId = userInfo.getLeftOrgId();
        projectId=StringUtils.isEmpty(leftOrgId)?userInfo.getLeftOrgId():leftOrgId;
        page=1;
        dataBeanList.clear();
        adapter.notifyDataSetChanged();
        switch (type){
            case 1:
                getDataList();
                break;
            case 2:
                getUrgeMessageList(page);
                break;
            case 3:
                getBirthdayMessageList();
                break;
        }
    }
}
