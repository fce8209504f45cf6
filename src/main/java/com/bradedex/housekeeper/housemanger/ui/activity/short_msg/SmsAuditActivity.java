/*
 * Shows one SMS awaiting review and lets the reviewer approve or reject it. initView reads the
 * token and id extras, wires the controls and asks the presenter for details, which come back
 * through onSmsDetailsBean to fill the header and the recipient list. Pressing sure opens a
 * confirmation dialog whose yes button runs auditSms. auditSms builds a sorted parameter map from
 * the same token and id plus the user id and the chosen status. onAuditSms then closes the screen
 * and posts an event with code 1000 on success, while auditType carries the radio choice between
 * these steps.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.SmsModel;
import com.bradedex.housekeeper.housemanger.module.MessageEventBean;
import com.bradedex.housekeeper.housemanger.present.SmsAuditPresent;
import com.bradedex.housekeeper.housemanger.ui.adapter.RecipientAdapter;
import com.bradedex.housekeeper.housemanger.ui.widget.CustomsDialog;
import com.bradedex.housekeeper.housemanger.view.SmsAuditView;

import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ToastUtils;

/**
 * 短信审核
 */
public class SmsAuditActivity extends BaseActivity<SmsAuditView, SmsAuditPresent> implements SmsAuditView, View.OnClickListener {
    private TextView name;
    private TextView time;
    private TextView number;
    private TextView smsContent;
    private RecyclerView recyclerView;
    private RecipientAdapter recipientAdapter;
    private RadioGroup radioGroup;
    private EditText reason;
    /**
     * Status sent with the audit: "1" for radio_1 and "2" for radio_2. It starts at "1", so
     * submitting without touching the radio group sends "1".
     */
    private String auditType = "1";
    private TextView cancel;
    private TextView sure;
    private TextView word_number;
    /**
     * A new dialog is built on every press of sure, and this field keeps only the latest one so
     * its own listeners can dismiss it.
     */
    private CustomsDialog customsDialog;//审核弹框,
    private String token;
    /**
     * Record id from the "id" extra, used both for the detail query and for the audit submission.
     */
    private String id_2;


    @Override
    public SmsAuditPresent initPresenter() {
        return new SmsAuditPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sms_audit;
    }

    @Override
    protected void initView() {
        // Both extras must be read here, before the detail request at the end of this method sends
        // them.
        token = getIntent().getStringExtra("token");
        id_2 = getIntent().getStringExtra("id");
        setTitle("短信记录");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        showBackwardView("", true);
        name = findViewById(R.id.name);
        time = findViewById(R.id.time);
        number = findViewById(R.id.number);
        smsContent = findViewById(R.id.sms_content);
        recyclerView = findViewById(R.id.recipient_adapter);
        radioGroup = findViewById(R.id.radioGroup);
        reason = findViewById(R.id.reason);
        cancel = findViewById(R.id.cancel);
        sure = findViewById(R.id.sure);
        word_number = findViewById(R.id.word_number);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        // Choosing radio_2 shows the reason field and radio_1 hides it again; text typed earlier
        // stays in the field, but auditSms reads it only when auditType is "2".
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_1) {
                    auditType = "1";
                    reason.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_2) {
                    auditType = "2";
                    reason.setVisibility(View.VISIBLE);
                }
            }
        });

        // The list starts empty and is filled later by setNewData in onSmsDetailsBean.
        recipientAdapter = new RecipientAdapter(false, "审核中");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recipientAdapter);

        // A TreeMap keeps keys in sorted order, so the parameters iterate as id, then token,
        // whatever the insertion order.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("token", token);
        sortedMap.put("id", id_2);
        presenter.getSmsDetails(sortedMap);
    }

    /**
     * 统一弹出框
     */
    private void showdRaftSubmit() {
        customsDialog = new CustomsDialog(this);
        customsDialog.setTitle("提示");
        customsDialog.setMessage("确认提交审核？");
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
                // The dialog is dismissed before auditSms runs, so it is already gone if
                // validation returns early and the user must press sure again.
                auditSms();
            }
        });
        customsDialog.MyShow();
    }

    /**
     * 短信审核
     */
    private void auditSms() {
        // For a rejection the map ends up holding auditRemark, id, status, token and userId, in
        // that key order.
        SortedMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("token", token);
        sortedMap.put("id", id_2);
        sortedMap.put("userId", CommonlyUtils.getUserInfo(this).getUserId());
        sortedMap.put("status", auditType);
        // A rejection needs a non-blank reason; trim makes whitespace-only text count as empty,
        // which shows a toast and returns without calling the presenter.
        if ("2".equals(auditType)) {
            String reasons = reason.getText().toString().trim();
            if (TextUtils.isEmpty(reasons)) {
                ToastUtils.show(this, "请输入不通过原因");
                return;
            }
            sortedMap.put("auditRemark", reasons);
        }
        presenter.auditSms(sortedMap);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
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

    }

    //短信审核详情
    @Override
    public void onSmsDetailsBean(SmsModel model) {
        name.setText(model.getListData().getCreateName());
        time.setText(model.getListData().getTime());
        number.setText("共" + model.getListData().getTotal() + "户");
        String smsContents = model.getListData().getContent();
        smsContent.setText(smsContents);
        // Counts UTF-16 chars of the content, e.g. "Hello" gives "共5字", while null or empty
        // content gives "共0字".
        word_number.setText("共" + (TextUtils.isEmpty(smsContents) ? "0" : smsContents.length()) + "字");
        recipientAdapter.setNewData(model.getListData().getBuildData());
    }

    //短信审核
    @Override
    public void onAuditSms(boolean msg) {
        // On false nothing happens and the screen stays open for another attempt.
        if (msg) {
            ToastUtils.show(this, "审核提交成功");
            finish();
        }
        if (msg) {
            // Code 1000 goes to every subscriber on the default EventBus.
            EventBus.getDefault().post(new MessageEventBean(1000));
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel leaves without submitting anything.
        if (v.getId() == R.id.cancel) {
            finish();
        }
        if (v.getId() == R.id.sure) {
            showdRaftSubmit();
        }
    }
}
