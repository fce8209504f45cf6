/*
 * Lets a reviewer approve or reject one pending SMS task and see its recipients. initView reads
 * the task from the "item" extra, fills in the header fields and asks the presenter for every
 * recipient. The recipients arrive in onSmsDetailsBean, grouped by parent name. The radio group
 * sets auditType, which auditSms turns into the passed flag, and the confirm button goes through a
 * dialog before auditSms runs. On success, onAuditSms closes the screen and posts a
 * MessageEventBean so the list fragments refresh.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.audit;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordItemNewModel;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordNewModel;
import com.bradedex.housekeeper.housemanger.module.MessageEventBean;
import com.bradedex.housekeeper.housemanger.present.SmsAuditNewPresent;
import com.bradedex.housekeeper.housemanger.ui.adapter.RecipientValueNewAdapter;
import com.bradedex.housekeeper.housemanger.ui.widget.CustomsDialog;
import com.bradedex.housekeeper.housemanger.view.SmsAuditNewView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.utils.ToastUtils;

public class SmsAuditNewActivity extends BaseActivity<SmsAuditNewView, SmsAuditNewPresent> implements SmsAuditNewView, View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * "1" approves and "2" rejects. It starts at "1", so submitting without touching the radio
     * group approves the task.
     */
    private String auditType = "1";
    private RadioGroup radioGroup;
    private EditText reason;
    private TextView cancel, sure;
    private RecipientValueNewAdapter recipientAdapter;

    private SmsRecordNewModel.ItemsDTO mData;

    @Override
    public SmsAuditNewPresent initPresenter() {
        return new SmsAuditNewPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sms_audit_left;
    }

    @Override
    protected void initView() {
        // Read with the same key ToBeAuditedNewFragment writes. If the extra is missing, mData is
        // null and the header lines below throw.
        mData = (SmsRecordNewModel.ItemsDTO) getIntent().getSerializableExtra("item");
        setTitle("短信记录");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        showBackwardView("", true);

        recyclerView = findViewById(R.id.recipient_adapter);
        radioGroup = findViewById(R.id.radioGroup);
        reason = findViewById(R.id.reason);
        cancel = findViewById(R.id.cancel);
        sure = findViewById(R.id.sure);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radio_1) {
                    auditType = "1";
                    // The reason box is shown only for a rejection, and auditSms reads it only in
                    // that case.
                    reason.setVisibility(View.GONE);
                } else if (i == R.id.radio_2) {
                    auditType = "2";
                    reason.setVisibility(View.VISIBLE);
                }
            }
        });
        recipientAdapter = new RecipientValueNewAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recipientAdapter);
        ((TextView) findViewById(R.id.time)).setText(mData.getCreatedAt());
        ((TextView) findViewById(R.id.sms_content)).setText(mData.getTaskContent());
        ((TextView) findViewById(R.id.word_number)).setText("共" + (TextUtils.isEmpty(mData.getTaskContent()) ? "0" : mData.getTaskContent().length()) + "字");
        ((TextView) findViewById(R.id.name)).setText(mData.getCreatedBy());
        ((TextView) findViewById(R.id.number)).setText("共" + mData.getSendCount() + "户");
        initCfgInput();

        SortedMap<String, String> param = new TreeMap<>();
        param.put("taskId", String.valueOf(mData.getTaskId()));
        param.put("current", "1");
        // One page large enough to hold every recipient of the task in a single response.
        param.put("size", "100000000");
        presenter.getSmsDetails(param, this);
    }

    private void initCfgInput() {
        LinearLayout wrap = findViewById(R.id.wrap);
        wrap.removeAllViews();
        if (wrap.getChildCount() > 0) {
            wrap.setVisibility(View.VISIBLE);
        }

    }

    private void showdRaftSubmit() {
        // Submission happens only from this dialog's confirm button; its cancel button just
        // dismisses it.
        final CustomsDialog customsDialog = new CustomsDialog(this);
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
                auditSms();
            }
        });
        customsDialog.MyShow();
    }

    private void auditSms() {
        SortedMap<String, String> mMap = new TreeMap<>();
        mMap.put("taskId", String.valueOf(mData.getTaskId()));
        // Any auditType other than "2" sends passed as "true".
        mMap.put("passed", "2".equals(auditType) ? "false" : "true");
        if ("2".equals(auditType)) {
            String reasonStr = reason.getText().toString().trim();
            // A blank or whitespace-only reason stops here with a toast, and no request is sent.
            if (TextUtils.isEmpty(reasonStr)) {
                ToastUtils.show(this, "请输入不通过原因");
                return;
            }
            mMap.put("reason", reasonStr);
        }
        // TreeMap keeps the keys in alphabetical order: passed, reason (when rejecting), taskId.
        presenter.auditSms(mMap, this);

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

    @Override
    public void onSmsDetailsBean(SmsRecordItemNewModel smsRecordItemModel) {
        // Builds one single-key map per parent name, in order of first appearance, each holding
        // the full names under that parent. For example, items (A, A-1), (A, A-2), (B, B-1) give
        // [{A=[A-1, A-2]}, {B=[B-1]}].
        List<HashMap> list = new ArrayList<>();
        if (smsRecordItemModel.getItems() != null) {
            for (int i = 0; i < smsRecordItemModel.getItems().size(); i++) {
                SmsRecordItemNewModel.ItemsDTO smsRecordItem = smsRecordItemModel.getItems().get(i);
                boolean isAdd = false;
                for (int j = 0; j < list.size(); j++) {
                    HashMap obtMap = list.get(j);
                    // Scans every group. Each parent name gets at most one map, so at most one
                    // match adds the name.
                    if (obtMap.containsKey(smsRecordItem.getEasyHouseParentName())) {
                        List names = (List) obtMap.get(smsRecordItem.getEasyHouseParentName());
                        names.add(smsRecordItem.getEasyHouseFullName());
                        isAdd = true;
                    }

                }
                // No existing group matched, so a new group starts with this name.
                if (!isAdd) {
                    HashMap obtMap = new HashMap();
                    List names = new ArrayList();
                    names.add(smsRecordItem.getEasyHouseFullName());
                    obtMap.put(smsRecordItem.getEasyHouseParentName(), names);
                    list.add(obtMap);
                }
            }
        }
        // A null item list still passes an empty list, which clears the adapter.
        recipientAdapter.setNewData(list);

    }

    @Override
    public void onAuditSms(boolean isSuccess) {
        // A failed audit keeps the screen open and posts nothing.
        if (isSuccess) {
            ToastUtils.show(this, "审核提交成功");
            finish();
        }
        if (isSuccess) {
            // Both list fragments subscribe to this event type, and each one refreshes when it
            // arrives.
            EventBus.getDefault().post(new MessageEventBean(1000));
        }
    }

    @Override
    public void onClick(View view) {
        // cancel closes without submitting; sure only opens the confirmation dialog.
        if (view.getId() == R.id.cancel) {
            finish();
        }
        if (view.getId() == R.id.sure) {
            showdRaftSubmit();
        }
    }
}
