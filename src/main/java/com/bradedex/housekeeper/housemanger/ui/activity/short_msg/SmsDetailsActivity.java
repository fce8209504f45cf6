/*
 * Shows one SMS record and lets the user act on it according to its status: revoke, delete or
 * submit a draft, schedule or send now, re-edit recipients, or resend. initView reads the caller's
 * extras and asks the presenter for the record and the recipient limit. onSmsDetailsBean fills the
 * screen, collects the recipients' house ids and requests the whitelist. ongetWhiteList then
 * merges matching whitelist entries into a two-level list and drops entries that are no longer
 * recipients. Every action goes through a confirm dialog into setSmsStatus, which blocks repeat
 * requests through isUploadData until onSmsSet or onCompleted clears it. In re-edit mode
 * recipients are rebuilt building by building through onActivityResult, and each change fetches
 * the whitelist again.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.EditSmsData;
import com.bradedex.housekeeper.housemanger.bean.MessageWhiteBean;
import com.bradedex.housekeeper.housemanger.bean.SmsModel;
import com.bradedex.housekeeper.housemanger.bean.WhiteTitleList;
import com.bradedex.housekeeper.housemanger.module.MessageEventBean;
import com.bradedex.housekeeper.housemanger.present.SmsDetailsPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.new_see.HousePickerActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.LackHousingActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.FullyLinearLayoutManager;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.TimeSelectionPopup;
import com.bradedex.housekeeper.housemanger.ui.adapter.RecipientAdapter;
import com.bradedex.housekeeper.housemanger.ui.widget.CustomsDialog;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.SmsDetailsView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ToastUtils;

/**
 * 短信详情
 */

public class SmsDetailsActivity extends BaseActivity<SmsDetailsView, SmsDetailsPresent> implements SmsDetailsView, View.OnClickListener {

    /**
     * Replaced in initView by the caller's "Actiontype" extra. The value "AuditedFragment" makes
     * onSmsDetailsBean show no status action buttons.
     */
    private String actionType = "SmsDetailsActivity";
    private TextView time;
    private TextView stateContent;
    private RecyclerView recyclerView;
    private TextView smsContent;
    private TextView wordNumber;
    private TextView repealAndDelete;
    private View toBeSentView;
    private View draft;
    private TextView tv_reEdit;
    private View layout_edit;
    private View layout_cancel;
    private TextView title_reasonForFailure;
    private TextView tv_reasonForFailure;
    private TextView draftDelete;
    private TextView draftSubmit;
    private RecipientAdapter recipientAdapter;
    private String token;
    /**
     * Record id from the "id" extra. It is sent with token in the detail request and in every
     * status request.
     */
    private String id_2;
    private CustomsDialog customsDialog;
    private View toBeSentTime;
    private View toBeSentNow;
    /**
     * Last status code passed to setSmsStatus. onSmsDetailsBean sets it to "7" for statuses 18 and
     * 26, so the re-edit button then resends with status "7" instead of opening edit mode.
     */
    private String endType = "0";
    private TimeSelectionPopup selectionPopup;
    private TextView recipient;
    private View addUnit;
    private View addUnitHouse;
    /**
     * List position passed in by the caller. setResult(String) sends it back together with a type.
     */
    private int position;
    /**
     * Rebuilt each time a title row is bound, so it only refers to the adapter of the row bound
     * most recently.
     */
    private BaseQuickAdapter<MessageWhiteBean, BaseViewHolder> whiteAdapter;
    private TextView text_limit;
    private TextView limithint;
    private BaseQuickAdapter<WhiteTitleList, BaseViewHolder> whiteTitleAdapter;
    private RecyclerView whitelist;
    /**
     * House ids that ongetWhiteList matches whitelist entries against. onSmsDetailsBean refills it
     * from every building in the record, but onActivityResult refills it only with the houses of
     * the building just added or edited.
     */
    private List<String> houseIDList;
    /**
     * House ids of the building just deleted in showdDelete. Cleared before each fill and read by
     * removeWhiteList.
     */
    private List<String> removeHouseIDList;
    /**
     * These four views are reassigned on every row bind, so they always point at the last bound
     * row's views.
     */
    private TextView project_name;
    private RecyclerView recyclerview;
    private TextView houseNo;
    private TextView mobile;
    /**
     * True when the record's isDue is "2". It shows the due-day field and makes setSmsStatus
     * refuse to send without a dueDate.
     */
    private boolean isDue;
    private RelativeLayout rl_time;
    private EditText edit_time;
    /**
     * Record from the last detail response. It is null until onSmsDetailsBean runs, and the
     * whitelist visibility code checks it for null first.
     */
    SmsModel beans;
    /**
     * Counted over the houses of all buildings together. In the submit path of onClick, the 1001st
     * house aborts the submit.
     */
    private final int MaxNumber = 1000; //最多收件人数
    /**
     * Set true right after a status request is handed to the presenter and cleared by onSmsSet or
     * onCompleted. While true, back press and setSmsStatus only show a toast.
     */
    private boolean isUploadData = false; //是否正在上传数据，防止重复多次点击
    private TextView whiteListHint;

    /**
     * Returns the given type and the caller's position with result code 67.
     */
    private void setResult(String type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        setResult(67, intent);
    }

    @Override
    public SmsDetailsPresent initPresenter() {
        return new SmsDetailsPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sms_details;
    }

    @Override
    protected void initView() {
        // Created here because showdDelete fills it and removeWhiteList reads it later.
        removeHouseIDList = new ArrayList<>();
        token = getIntent().getStringExtra("token");
        id_2 = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", 0);
        // Read after the defaults above, so the field's initial value only survives until this
        // line.
        actionType = getIntent().getStringExtra("Actiontype");
        setTitle("短信记录");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        showBackwardView("", true);
        time = findViewById(R.id.time);
        stateContent = findViewById(R.id.state_content);
        recyclerView = findViewById(R.id.recipient_adapter);
        smsContent = findViewById(R.id.sms_content);
        wordNumber = findViewById(R.id.word_number);
        repealAndDelete = findViewById(R.id.repeal_and_delete);
        toBeSentView = findViewById(R.id.to_be_sent_view);
        draft = findViewById(R.id.draft);
        tv_reEdit = findViewById(R.id.tv_re_edit);
        layout_edit = findViewById(R.id.layout_edit);
        layout_cancel = findViewById(R.id.layout_cancel);
        title_reasonForFailure = findViewById(R.id.title_reason_for_failure);
        tv_reasonForFailure = findViewById(R.id.tv_reason_for_failure);
        draftDelete = findViewById(R.id.draft_delete);
        draftSubmit = findViewById(R.id.draft_submit);
        toBeSentTime = findViewById(R.id.to_be_sent_time);
        toBeSentNow = findViewById(R.id.to_be_sent_now);
        recipient = findViewById(R.id.recipient);
        addUnit = findViewById(R.id.add_unit);
        addUnitHouse = findViewById(R.id.add_unit_house);
        limithint = findViewById(R.id.limithint);
        text_limit = findViewById(R.id.text_limit);
        whitelist = findViewById(R.id.whitelist);
        rl_time = findViewById(R.id.rl_time);
        edit_time = findViewById(R.id.edit_time);
        whiteListHint = findViewById(R.id.whiteListHint);
        //设置监听
        tv_reEdit.setOnClickListener(this);
        repealAndDelete.setOnClickListener(this);
        draftDelete.setOnClickListener(this);
        draftSubmit.setOnClickListener(this);
        toBeSentTime.setOnClickListener(this);
        toBeSentNow.setOnClickListener(this);
        layout_cancel.setOnClickListener(this);

        // Counts characters from the view's whole text rather than from s, so setText in
        // onSmsDetailsBean also refreshes the counter.
        smsContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = smsContent.getText().toString();
                wordNumber.setText("共" + (TextUtils.isEmpty(content) ? "0" : content.length()) + "字");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        recipientAdapter = new RecipientAdapter();
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(SmsDetailsActivity.this));
        recyclerView.setAdapter(recipientAdapter);

        // A TreeMap keeps the request parameters sorted by key before they go to the presenter.
        SortedMap<String, String> smsTreeMap = new TreeMap<String, String>();
        smsTreeMap.put("token", token);
        smsTreeMap.put("id", id_2);
        presenter.getSmsDetails(smsTreeMap);
        //白名单
        initWhiteList();
        initEditChangeListener();
    }


    //返回
    @Override
    public void onBackPressed() {
        // Back is refused while a status request is still running, so the screen cannot close
        // halfway through an update.
        if (!isUploadData) {
            finish();
        } else {
            ToastUtil.toast(this, "正在上传数据，请稍后操作");
        }
    }

    private void initEditChangeListener() {
        edit_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank input is accepted as is. A value outside 1-31 is cleared with a hint, so "32"
                // and "0" empty the field while 1 to 31 are kept.
                if (!TextUtils.isEmpty(edit_time.getText().toString().trim())) {
                    if (Integer.valueOf(edit_time.getText().toString().trim()) < 1 || Integer.valueOf(edit_time.getText().toString().trim()) > 31) {
                        edit_time.setText("");
                        ToastUtil.toast(SmsDetailsActivity.this, "请输入1-31数字");
                    }
                }
            }
        });
    }

    /**
     * The limit request uses the key "projectId" and is answered by onLimit. The whitelist
     * requests elsewhere use "projectIds".
     */
    private void initWhiteList() {
        houseIDList = new ArrayList<>();
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        SortedMap<String, String> smsTreeMap = new TreeMap<String, String>();
        smsTreeMap.put("projectId", userInfo.getLeftOrgId());
        presenter.getLimit(smsTreeMap);
        // Two-level list: each WhiteTitleList row is a project heading with its own nested list of
        // whitelist houses, each showing a house name and owner phone.
        whiteTitleAdapter = new BaseQuickAdapter<WhiteTitleList, BaseViewHolder>(R.layout.list_item_white_title) {
            @Override
            protected void convert(BaseViewHolder helper, WhiteTitleList item) {
                project_name = helper.itemView.findViewById(R.id.project_name);
                recyclerview = helper.itemView.findViewById(R.id.recyclerview);
                project_name.setText(item.getTitle());
                recyclerview.setLayoutManager(new FullyLinearLayoutManager(SmsDetailsActivity.this));
                // A new inner adapter is built and filled on every bind, so rebinding a row never
                // shows data left over from another row.
                whiteAdapter = new BaseQuickAdapter<MessageWhiteBean, BaseViewHolder>(R.layout.list_item_white_list) {
                    @Override
                    protected void convert(BaseViewHolder helper, MessageWhiteBean item) {
                        houseNo = helper.itemView.findViewById(R.id.houseno);
                        mobile = helper.itemView.findViewById(R.id.mobile);
                        houseNo.setText(item.getHourseName());
                        mobile.setText(item.getOwnerPhone());
                    }
                };
                recyclerview.setAdapter(whiteAdapter);
                whiteAdapter.addData(item.getWhiteBeanList());
            }
        };
        whitelist.setAdapter(whiteTitleAdapter);
        whitelist.setLayoutManager(new LinearLayoutManager(SmsDetailsActivity.this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the soft keyboard whenever the screen comes back to the front.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(smsContent.getWindowToken(), 0);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onSmsDetailsBean(SmsModel smsModel) {
        // Kept so the whitelist visibility code can later read the status name and smsTypeClass.
        beans = smsModel;
        time.setText(smsModel.getListData().getTime());
        stateContent.setText(smsModel.getListData().getStatusName());
        String content = smsModel.getListData().getContent();
        smsContent.setText(content);
        isDue = "2".equals(smsModel.getListData().getIsDue());
        wordNumber.setText("共" + (TextUtils.isEmpty(content) ? "0" : content.length()) + "字");
        recipientAdapter.setNewData(smsModel.getListData().getBuildData());
        recipientAdapter.setSmsType(smsModel.getListData().getStatusName());
        // Rebuilt from every house of every building so the whitelist lookup that follows matches
        // the full recipient set.
        houseIDList.clear();
        for (SmsModel.ListDataBean.BuildDataBean buildDataBean : smsModel.getListData().getBuildData()) {
            for (SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean : buildDataBean.getHouseData()) {
                houseIDList.add(houseDataBean.getHouseId());
            }
        }
        //获取白名单
        UserInfo userInfo = CommonlyUtils.getUserInfo(SmsDetailsActivity.this);
        SortedMap<String, String> smsTreeMap = new TreeMap<String, String>();
        smsTreeMap.put("projectIds", userInfo.getLeftOrgId());
        presenter.getMessageWhite(smsTreeMap);
        // The due-day field is only shown for due records and can only be edited when the status
        // name is "草稿".
        if ("2".equals(smsModel.getListData().getIsDue())) {
            rl_time.setVisibility(View.VISIBLE);
            edit_time.setText(smsModel.getListData().getDueData() + "");
            edit_time.setFocusableInTouchMode("草稿".equals(smsModel.getListData().getStatusName()) ? true : false);
            edit_time.setFocusable("草稿".equals(smsModel.getListData().getStatusName()) ? true : false);
        }
        switch (smsModel.getListData().getStatusName()) {
            case "草稿":
                break;
            case "待发送":
                break;
            case "审核中":
                break;
            case "未通过":
                break;
        }

        // Records opened from "AuditedFragment" show none of the status action buttons below.
        if (actionType.equals("AuditedFragment")) {
        } else {
            // The numeric status picks which action area appears. 18 and 26 share the resend
            // branch, which also sets endType so the button sends status "7".
            switch (smsModel.getListData().getStatus()) {
                case "13"://撤销删除
                    repealAndDelete.setVisibility(View.VISIBLE);
                    break;
                case "15":  //显示发送时间
                    toBeSentView.setVisibility(View.VISIBLE);
                    // When a timing value exists, it replaces the time line with a send-time
                    // label.
                    if (!TextUtils.isEmpty(smsModel.getListData().getTiming()))
                        time.setText("发送时间：" + smsModel.getListData().getTiming());
                    break;
                case "14": //重新编辑，显示失败原因
                    layout_edit.setVisibility(View.VISIBLE);
                    title_reasonForFailure.setVisibility(View.VISIBLE);
                    tv_reasonForFailure.setVisibility(View.VISIBLE);
                    tv_reasonForFailure.setText(smsModel.getListData().getAuditRemark());
                    break;
                case "12": //草稿 删除 提交
                    draft.setVisibility(View.VISIBLE);
                    break;
                case "16":
                    break;
                case "17":
                    break;
                case "18":
                case "26": //重新发送
                    layout_edit.setVisibility(View.VISIBLE);
                    tv_reEdit.setText("重新发送");
                    endType = "7";
                    break;
            }
        }

    }

    @Override
    public void ongetWhiteList(List<MessageWhiteBean> listData) {
        UserInfo userInfo = CommonlyUtils.getUserInfo(SmsDetailsActivity.this);
        List<MessageWhiteBean> needAddWhitelistBeanList = new ArrayList();
        // A null list changes nothing, including visibility.
        if (listData != null) {
            // First pass: a whitelist entry is queued for adding when its house id is in
            // houseIDList and no title row already holds that house id.
            for (MessageWhiteBean messageWhiteBean : listData) {
                boolean isExist = false;
                Log.i("jk", messageWhiteBean.getHourseId() + "ids");
                for (String houseId : houseIDList) {
                    if (messageWhiteBean.getHourseId().equals(houseId)) {
                        for (WhiteTitleList whiteTitleList : whiteTitleAdapter.getData()) {
                            for (MessageWhiteBean whiteBean : whiteTitleList.getWhiteBeanList()) {
                                if (messageWhiteBean.getHourseId().equals(whiteBean.getHourseId())) {
                                    isExist = true;
                                    break;
                                }
                            }
                        }
                        if (!isExist) {
                            needAddWhitelistBeanList.add(messageWhiteBean);
                        }
                        Log.i("jk", houseId);
                    }

                }
            }

            // Queued entries join the row whose project id equals the user's left org id. If no
            // such row exists, they form a new row titled with the org name.
            if (needAddWhitelistBeanList.size() > 0) {
                WhiteTitleList whiteBeanList = new WhiteTitleList(userInfo.getLeftOrgName(), userInfo.getLeftOrgId(), needAddWhitelistBeanList);
                boolean isOldProject = false;
                for (int i = 0; i < whiteTitleAdapter.getData().size(); i++) {
                    if (whiteTitleAdapter.getData().get(i).getProjectID().equals(userInfo.getLeftOrgId())) {
                        isOldProject = true;
                        whiteTitleAdapter.getData().get(i).getWhiteBeanList().addAll(needAddWhitelistBeanList);
                        whiteTitleAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                if (!isOldProject) {
                    whiteTitleAdapter.addData(whiteBeanList);
                }
            }
            // Second pass prunes the panel. listData1 holds every recipient house, listData2 every
            // shown whitelist entry, and listData3 the entries with no matching recipient. For
            // example, recipients A and B with entries A and C leave only A.
            List<SmsModel.ListDataBean.BuildDataBean.HouseDataBean> listData1 = new ArrayList<>();
            List<MessageWhiteBean> listData2 = new ArrayList<>();
            List<MessageWhiteBean> listData3 = new ArrayList<>();
            for (SmsModel.ListDataBean.BuildDataBean buildDataBean : recipientAdapter.getData()) {
                listData1.addAll(buildDataBean.getHouseData());
            }
            for (WhiteTitleList whiteTitleList : whiteTitleAdapter.getData()) {
                listData2.addAll(whiteTitleList.getWhiteBeanList());
            }
            for (MessageWhiteBean whiteBean : listData2) {
                boolean isExist = false;
                for (SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean : listData1) {
                    if (whiteBean.getHourseId().equals(houseDataBean.getHouseId())) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    listData3.add(whiteBean);
                }
            }
            for (WhiteTitleList whiteTitleList : whiteTitleAdapter.getData()) {
                whiteTitleList.getWhiteBeanList().removeAll(listData3);
            }
            // Title rows left with no houses are removed so no empty heading stays on screen.
            Iterator iterator = whiteTitleAdapter.getData().iterator();
            while (iterator.hasNext()) {
                WhiteTitleList next = (WhiteTitleList) iterator.next();
                if (next.getWhiteBeanList().size() < 1) {
                    iterator.remove();
                }
            }
            whiteTitleAdapter.notifyDataSetChanged();
            // Visibility is only recomputed for smsTypeClass "1" and these four status names. For
            // any other status the panel keeps its current visibility.
            if (beans != null) {
                switch (beans.getListData().getStatusName()) {
                    case "草稿":
                        if ("1".equals(beans.getListData().getSmsTypeClass())) {
                            whitelist.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                            whiteListHint.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        }
                        break;
                    case "待发送":
                        if ("1".equals(beans.getListData().getSmsTypeClass())) {
                            whitelist.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                            whiteListHint.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        }
                        break;
                    case "审核中":
                        if ("1".equals(beans.getListData().getSmsTypeClass())) {
                            whitelist.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                            whiteListHint.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        }
                        break;
                    case "未通过":
                        if ("1".equals(beans.getListData().getSmsTypeClass())) {
                            whitelist.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                            whiteListHint.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        }
                        break;
                }
            }

        }
    }

    @Override
    public void onSmsSet(boolean state) {
        isUploadData = false;
        ToastUtils.show(SmsDetailsActivity.this, "状态更新" + (state ? "成功" : "失败"));
        if (state) {
            EventBus.getDefault().post(new MessageEventBean(1));
            finish();
        }
    }

    @Override
    public void onLimit(int number) {
        // Shows the recipient limit returned for the getLimit request made in initWhiteList.
        text_limit.setText(number + "");
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    @Override
    public void onCompleted() {
        // Clears the upload flag when the presenter reports it has finished, so another status
        // change can be sent.
        isUploadData = false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.repeal_and_delete) {
            //撤销删除
            showRepealAndDelete();
        } else if (v.getId() == R.id.draft_delete) {
            //草稿删除
            showdRaftDelete();
        } else if (v.getId() == R.id.draft_submit) {
            //草稿提交
            showdRaftSubmit();
        } else if (v.getId() == R.id.to_be_sent_time) {
            //待发送时间
            if (selectionPopup == null) {
                selectionPopup = new TimeSelectionPopup(this);
            }
            selectionPopup.setOnTimes(new TimeSelectionPopup.OnTimes() {
                @Override
                public void onTimes(String s) {
                    setSmsStatus("5", null, s);
                }
            });
            selectionPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else if (v.getId() == R.id.to_be_sent_now) {
            //立即发送
            showdRaftNow();
        } else if (v.getId() == R.id.add_unit_house) {
            //添加
            Intent intent = new Intent(SmsDetailsActivity.this, LackHousingActivity.class);
            // Opens the building picker with type 1 and request code 1. A picked building comes
            // back in onActivityResult with result code 1.
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1);
        } else if (v.getId() == R.id.tv_re_edit) {
            //重新编辑
            if (endType.equals("7")) {
                setSmsStatus("7", null, null);
            } else {
                // The button text tells the two modes apart: RaftReEdit switches it to "提交",
                // meaning the edited recipients are ready to submit. Any other text asks whether
                // to start editing.
                if ("提交".equals(((TextView) v).getText().toString())) {
                    Gson gson = new Gson();
                    List<EditSmsData> data = new ArrayList<>();
                    // Builds one EditSmsData per building that has houses, and count runs across
                    // all buildings. With 600 houses in one building and 500 in the next, count
                    // reaches 1001 inside the second, a toast appears and nothing is sent.
                    int count = 0;
                    List<SmsModel.ListDataBean.BuildDataBean> listData = recipientAdapter.getData();
                    if (listData != null && listData.size() > 0) {
                        for (SmsModel.ListDataBean.BuildDataBean bean : listData) {
                            if (bean.getHouseData() != null && bean.getHouseData().size() > 0) {
                                EditSmsData buildData = new EditSmsData();
                                buildData.setBuildId(bean.getBuildId());
                                buildData.setBuildName(bean.getBuildName());
                                List<EditSmsData.ListDataBean> houseData = new ArrayList<>();
                                for (SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseBean : bean.getHouseData()) {
                                    EditSmsData.ListDataBean houseBean_ = new EditSmsData.ListDataBean();
                                    houseBean_.setHouseId(houseBean.getHouseId());
                                    houseBean_.setHouseName(houseBean.getHouseName());
                                    count++;
                                    if (count > MaxNumber) {
                                        ToastUtils.show(SmsDetailsActivity.this, "超过最大收件人！");
                                        return;
                                    }
                                    houseData.add(houseBean_);
                                }
                                buildData.setListData(houseData);
                                data.add(buildData);
                            }
                        }
                        if (data.isEmpty()) {
                            ToastUtils.show(SmsDetailsActivity.this, "请选择发送对象");
                            return;
                        }
                        // The JSON list becomes sendObject for the status "4" request in
                        // showdRaftReEditSubmit.
                        String s = gson.toJson(data);
                        showdRaftReEditSubmit(s);
                    } else {
                        // An empty recipient list is rejected before any dialog is shown.
                        ToastUtils.show(SmsDetailsActivity.this, "请选择发送对象");
                    }
                } else {
                    showdRaftReEdit();
                }
            }
        } else if (v.getId() == R.id.layout_cancel) {
            //取消重新编辑
            layout_cancel.setVisibility(View.GONE);
            addUnit.setVisibility(View.GONE);
            recipient.setText("收件人");
            tv_reEdit.setText("重新编辑");
            recipientAdapter.setOnAddListener(null);
            recipientAdapter.setOnItemLongClickListener(null);
            recipientAdapter.setNewData(oldDataBead);
            houseIDList.clear();
            for (SmsModel.ListDataBean.BuildDataBean buildDataBean : oldDataBead) {
                for (SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean : buildDataBean.getHouseData()) {
                    houseIDList.add(houseDataBean.getHouseId());
                }
            }
            UserInfo userInfo = CommonlyUtils.getUserInfo(SmsDetailsActivity.this);
            SortedMap<String, String> smsTreeMap = new TreeMap<String, String>();
            smsTreeMap.put("projectIds", userInfo.getLeftOrgId());
            presenter.getMessageWhite(smsTreeMap);
        }
    }

    /**
     * Each confirm dialog below builds a fresh CustomsDialog into the shared field. Only "sure"
     * sends a status and "cancel" just dismisses. This one sends status "3".
     */
    private void showRepealAndDelete() {
        customsDialog = new CustomsDialog(SmsDetailsActivity.this);
        customsDialog.setTitle("确定撤销删除？");
        customsDialog.setNoOnclickListener(getString(R.string.cancel), new CustomsDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                customsDialog.dismiss();
            }
        });
        customsDialog.setYesOnclickListener(getString(R.string.sure), new CustomsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                customsDialog.dismiss();
                //点击确定时所做的事
                setSmsStatus("3", null, null);
            }
        });
        customsDialog.MyShow();
    }

    /**
     * Confirmed deletion of the draft sends status "1".
     */
    private void showdRaftDelete() {
        customsDialog = new CustomsDialog(SmsDetailsActivity.this);
        customsDialog.setTitle("提示");
        customsDialog.setMessage("是否删除草稿？");
        customsDialog.setNoOnclickListener(getString(R.string.cancel), new CustomsDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                customsDialog.dismiss();
            }
        });
        customsDialog.setYesOnclickListener(getString(R.string.sure), new CustomsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                customsDialog.dismiss();
                //点击确定时所做的事
                setSmsStatus("1", null, null);
            }
        });
        customsDialog.MyShow();
    }

    /**
     * Confirmed submission of the draft sends status "2".
     */
    private void showdRaftSubmit() {
        customsDialog = new CustomsDialog(SmsDetailsActivity.this);
        customsDialog.setTitle("提示");
        customsDialog.setMessage("确认提交？提交后不可撤销。");
        customsDialog.setNoOnclickListener(getString(R.string.cancel), new CustomsDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                customsDialog.dismiss();
            }
        });
        customsDialog.setYesOnclickListener(getString(R.string.sure), new CustomsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                customsDialog.dismiss();
                //点击确定时所做的事
                setSmsStatus("2", null, null);
            }
        });
        customsDialog.MyShow();
    }

    /**
     * Confirmed immediate sending sends status "6".
     */
    private void showdRaftNow() {
        customsDialog = new CustomsDialog(SmsDetailsActivity.this);
        customsDialog.setTitle("提示");
        customsDialog.setMessage("是否立即发送？");
        customsDialog.setNoOnclickListener(getString(R.string.cancel), new CustomsDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                customsDialog.dismiss();
            }
        });
        customsDialog.setYesOnclickListener(getString(R.string.sure), new CustomsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                customsDialog.dismiss();
                //点击确定时所做的事
                setSmsStatus("6", null, null);
            }
        });
        customsDialog.MyShow();
    }

    /**
     * Confirming does not send anything. It switches the screen into edit mode through RaftReEdit.
     */
    private void showdRaftReEdit() {
        customsDialog = new CustomsDialog(SmsDetailsActivity.this);
        customsDialog.setTitle("提示");
        customsDialog.setMessage("是否重新编辑？");
        customsDialog.setNoOnclickListener(getString(R.string.cancel), new CustomsDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                customsDialog.dismiss();
            }
        });
        customsDialog.setYesOnclickListener(getString(R.string.sure), new CustomsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                customsDialog.dismiss();
                //点击确定时所做的事
                RaftReEdit();
            }
        });
        customsDialog.MyShow();
    }

    /**
     * Recipient list as it was when editing began. RaftReEdit saves it before the adapter gets an
     * empty list, and cancel puts it back.
     */
    private List<SmsModel.ListDataBean.BuildDataBean> oldDataBead = new ArrayList<>();

    /**
     * Enters edit mode: makes the due-day field editable when due, shows the limit, renames the
     * button "提交", clears recipients and the whitelist panel, and installs the add and delete
     * listeners.
     */
    private void RaftReEdit() {
        rl_time.setVisibility(isDue ? View.VISIBLE : View.GONE);
        edit_time.setFocusableInTouchMode(true);
        edit_time.setFocusable(true);
        limithint.setVisibility(View.VISIBLE);
        text_limit.setVisibility(View.VISIBLE);
        tv_reEdit.setText("提交");
        layout_cancel.setVisibility(View.VISIBLE);
        recipient.setText("收件人：最高1000个");
        // Must run before setNewData below, because after that getData returns the new empty list.
        oldDataBead = recipientAdapter.getData();
        if (houseIDList != null) {
            houseIDList.clear();
            // Clears the panel along with the ids, so the whitelist is built again only from
            // buildings added during this edit.
            whiteTitleAdapter.getData().clear();
            whitelist.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            whiteListHint.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
        recipientAdapter.setNewData(new ArrayList<>());
        addUnit.setVisibility(View.VISIBLE);
        addUnitHouse.setOnClickListener(this);
        // Tapping add on a building opens the house picker with type 2 and request code 1. The
        // edited houses come back with result code 2.
        recipientAdapter.setOnAddListener(new RecipientAdapter.OnAddListener() {
            @Override
            public void onAddListener(SmsModel.ListDataBean.BuildDataBean addData) {
                Intent intent = new Intent(SmsDetailsActivity.this, HousePickerActivity.class);
                intent.putExtra("id", addData.getBuildId());
                intent.putExtra("buildnum", addData.getBuildName());
                intent.putExtra("addData", addData);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 1);
            }
        });
        // Long-pressing a building asks whether to delete it. Returning false does not consume the
        // event.
        recipientAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                SmsModel.ListDataBean.BuildDataBean it = (SmsModel.ListDataBean.BuildDataBean) recipientAdapter.getData().get(position);
                showdDelete(it.getBuildId());
                return false;
            }
        });
    }

    private void showdDelete(String id) {
        customsDialog = new CustomsDialog(SmsDetailsActivity.this);
        customsDialog.setTitle("提示");
        customsDialog.setMessage("确认删除该单元？");
        customsDialog.setNoOnclickListener(getString(R.string.cancel), new CustomsDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                customsDialog.dismiss();
            }
        });
        customsDialog.setYesOnclickListener(getString(R.string.sure), new CustomsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                customsDialog.dismiss();
                //点击确定时所做的事
                for (int i = 0; i < recipientAdapter.getData().size(); i++) {
                    SmsModel.ListDataBean.BuildDataBean it = (SmsModel.ListDataBean.BuildDataBean) recipientAdapter.getData().get(i);
                    if (it.getBuildId().equals(id)) {
                        removeHouseIDList.clear();
                        for (SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean : ((SmsModel.ListDataBean.BuildDataBean) recipientAdapter.getItem(i)).getHouseData()) {
                            removeHouseIDList.add(houseDataBean.getHouseId());
                        }
                        recipientAdapter.getData().remove(i);
                        break;
                    }
                }
                removeWhiteList();
                recipientAdapter.notifyDataSetChanged();
            }
        });
        customsDialog.MyShow();
    }

    /**
     * Removes whitelist entries whose house id is in removeHouseIDList, then drops rows left
     * empty. Visibility follows the same rule as in ongetWhiteList.
     */
    private void removeWhiteList() {
        Iterator iterator = whiteTitleAdapter.getData().iterator();
        while (iterator.hasNext()) {
            WhiteTitleList whiteTitleList = (WhiteTitleList) iterator.next();
            Iterator iterator1 = whiteTitleList.getWhiteBeanList().iterator();
            while (iterator1.hasNext()) {
                MessageWhiteBean messageWhiteBean = (MessageWhiteBean) iterator1.next();
                // The id loop keeps going after a match, so each entry is compared against every
                // removed id.
                for (String houseId : removeHouseIDList) {
                    if (messageWhiteBean.getHourseId().equals(houseId)) {
                        iterator1.remove();
                    }
                }
            }
            if (whiteTitleList.getWhiteBeanList().size() < 1) {
                iterator.remove();
            }
        }
        whiteTitleAdapter.notifyDataSetChanged();
        if (beans != null) {
            switch (beans.getListData().getStatusName()) {
                case "草稿":
                    if ("1".equals(beans.getListData().getSmsTypeClass())) {
                        whitelist.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        whiteListHint.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "待发送":
                    if ("1".equals(beans.getListData().getSmsTypeClass())) {
                        whitelist.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        whiteListHint.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "审核中":
                    if ("1".equals(beans.getListData().getSmsTypeClass())) {
                        whitelist.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        whiteListHint.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "未通过":
                    if ("1".equals(beans.getListData().getSmsTypeClass())) {
                        whitelist.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                        whiteListHint.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Confirming sends status "4" with the recipients' JSON as sendObject.
     */
    private void showdRaftReEditSubmit(String content) {
        customsDialog = new CustomsDialog(SmsDetailsActivity.this);
        customsDialog.setTitle("提示");
        customsDialog.setMessage("是否提交重新编辑的内容？");
        customsDialog.setNoOnclickListener(getString(R.string.cancel), new CustomsDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                customsDialog.dismiss();
            }
        });
        customsDialog.setYesOnclickListener(getString(R.string.sure), new CustomsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                customsDialog.dismiss();
                //点击确定时所做的事
                setSmsStatus("4", content, null);
            }
        });
        customsDialog.MyShow();
    }

    /**
     * Builds and sends one status change. Status "4" sends its payload under "sendObject". Other
     * statuses put a non-empty payload under "content", but every other caller passes null.
     * sendTime is only present for the scheduled send.
     */
    private void setSmsStatus(String status, String sendObject, String sendTime) {
        if (!isUploadData) {
            endType = status;
            SortedMap<String, String> smsTreeMap = new TreeMap<String, String>();
            smsTreeMap.put("token", token);
            smsTreeMap.put("id", id_2);
            if (endType.equals("4"))
                smsTreeMap.put("sendObject", sendObject);
            else
                if (!TextUtils.isEmpty(sendObject))
                smsTreeMap.put("content", sendObject);
            if (!TextUtils.isEmpty(sendTime))
                smsTreeMap.put("sendTime", sendTime);
            smsTreeMap.put("userId", CommonlyUtils.getUserInfo(SmsDetailsActivity.this).getUserId());
            smsTreeMap.put("status", status);
            // For due records an empty due-day field stops the request with a hint, and
            // isUploadData stays false so the user can retry.
            if (isDue) {
                if (!TextUtils.isEmpty(edit_time.getText().toString().trim())) {
                    smsTreeMap.put("dueDate", edit_time.getText().toString().trim());
                } else {
                    ToastUtil.toast(this, "请输入缴费日期");
                    return;
                }
            }
            presenter.setSmsStatus(smsTreeMap);
            // Set only after the request is handed over. Every earlier return leaves the flag
            // false.
            isUploadData = true;
        } else {
            ToastUtil.toast(this, "正在上传数据，请稍后操作");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 carries a newly picked building. A building id already in the list is
        // rejected with a toast. Otherwise its houses are copied into recipient beans and added.
        if (resultCode == 1) {
            EditSmsData dataBean = (EditSmsData) data.getSerializableExtra("data");
            String buildId = dataBean.getBuildId();
            String buildName = dataBean.getBuildName();
            List<SmsModel.ListDataBean.BuildDataBean> listData = recipientAdapter.getData();
            if (listData != null) {
                SmsModel.ListDataBean.BuildDataBean buildDataBean = null;
                for (SmsModel.ListDataBean.BuildDataBean buildDataBean_ : listData) {
                    if (buildDataBean_.getBuildId().equals(buildId)) {
                        buildDataBean = buildDataBean_;
                        break;
                    }
                }
                if (buildDataBean == null) {
                    buildDataBean = new SmsModel.ListDataBean.BuildDataBean();
                    buildDataBean.setBuildId(buildId);
                    buildDataBean.setBuildName(buildName);
                    List<SmsModel.ListDataBean.BuildDataBean.HouseDataBean> houseDataBeans = new ArrayList<>();
                    for (EditSmsData.ListDataBean houseDataBean : dataBean.getListData()) {
                        SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseBean_ = new SmsModel.ListDataBean.BuildDataBean.HouseDataBean();
                        houseBean_.setHouseId(houseDataBean.getHouseId());
                        houseBean_.setHouseName(houseDataBean.getHouseName());
                        houseDataBeans.add(houseBean_);
                    }
                    buildDataBean.setHouseCount(houseDataBeans.size() + "");
                    buildDataBean.setHouseData(houseDataBeans);
                    recipientAdapter.addData(buildDataBean);
                    //获取白名单
                    houseIDList.clear();
                    for (SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean : buildDataBean.getHouseData()) {
                        houseIDList.add(houseDataBean.getHouseId());
                    }
                    UserInfo userInfo = CommonlyUtils.getUserInfo(SmsDetailsActivity.this);
                    SortedMap<String, String> smsTreeMap = new TreeMap<String, String>();
                    smsTreeMap.put("projectIds", userInfo.getLeftOrgId());
                    presenter.getMessageWhite(smsTreeMap);
                } else {
                    ToastUtils.show(SmsDetailsActivity.this, "同一个单元楼不能添加多次");
                }
            }
        } else if (resultCode == 2) {
            EditSmsData dataBean = (EditSmsData) data.getSerializableExtra("data");
            List<SmsModel.ListDataBean.BuildDataBean> listData = recipientAdapter.getData();
            SmsModel.ListDataBean.BuildDataBean buildDataBean = new SmsModel.ListDataBean.BuildDataBean();
            for (SmsModel.ListDataBean.BuildDataBean buildDataBean_ : listData) {
                if (buildDataBean_.getBuildId().equals(dataBean.getBuildId())) {
                    buildDataBean = buildDataBean_;
                    break;
                }
            }
            List<SmsModel.ListDataBean.BuildDataBean.HouseDataBean> houseDataBeans = new ArrayList<>();
            for (EditSmsData.ListDataBean houseDataBean : dataBean.getListData()) {
                SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseBean_ = new SmsModel.ListDataBean.BuildDataBean.HouseDataBean();
                houseBean_.setHouseId(houseDataBean.getHouseId());
                houseBean_.setHouseName(houseDataBean.getHouseName());
                houseDataBeans.add(houseBean_);
            }
            buildDataBean.setHouseCount(houseDataBeans.size() + "");
            buildDataBean.setHouseData(houseDataBeans);
            // Sets the same list again so the adapter redraws the changed building.
            recipientAdapter.setNewData(listData);
            //获取白名单
            houseIDList.clear();
            for (SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean : buildDataBean.getHouseData()) {
                houseIDList.add(houseDataBean.getHouseId());
            }
            UserInfo userInfo = CommonlyUtils.getUserInfo(SmsDetailsActivity.this);
            SortedMap<String, String> smsTreeMap = new TreeMap<String, String>();
            smsTreeMap.put("projectIds", userInfo.getLeftOrgId());
            presenter.getMessageWhite(smsTreeMap);
        }
    }

}
