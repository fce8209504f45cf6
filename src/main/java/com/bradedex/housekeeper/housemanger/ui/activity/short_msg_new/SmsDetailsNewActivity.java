/*
 * Shows the details of a single SMS task passed in as the serializable intent extra "data":
 * creation time, status text, message body with its character count, and recipients grouped by
 * parent building. `initView` fills the static fields and asks the presenter for the recipients.
 * It also asks for failure reasons when the status is PART_FAILED and for the send limit when it
 * is FAILED. The presenter answers through `onSmsDetailsBean`, `onFailReason` and `onLimit`, which
 * fill the matching sections. For a REJECTED task with audit records, the remark of the last
 * record is shown.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.FailReasonNew;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordItemNewModel;
import com.bradedex.housekeeper.housemanger.bean.SmsRecordNewModel;
import com.bradedex.housekeeper.housemanger.present.new_sms.SmsDetailsNewPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.FullyLinearLayoutManager;
import com.bradedex.housekeeper.housemanger.ui.adapter.RecipientValueNewAdapter;
import com.bradedex.housekeeper.housemanger.view.SmsDetailsNewView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;

public class SmsDetailsNewActivity extends BaseActivity<SmsDetailsNewView, SmsDetailsNewPresent> implements SmsDetailsNewView, View.OnClickListener {

    /**
     * Used only in the recipient heading text.
     */
    private final int MaxNumber = 1000;
    private RecyclerView recyclerView;
    private RecipientValueNewAdapter recipientAdapter;
    /**
     * The task shown on this screen; it is read once in `initView` and read again by
     * `onFailReason` for the send count.
     */
    private SmsRecordNewModel.ItemsDTO mData;
    private View limithint;
    private TextView text_limit;

    @Override
    public SmsDetailsNewPresent initPresenter() {
        return new SmsDetailsNewPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sms_details_new;
    }

    @Override
    protected void initView() {
        // The intent must carry this extra; everything below dereferences `mData` without a null
        // check.
        mData = (SmsRecordNewModel.ItemsDTO) getIntent().getSerializableExtra("data");
        setTitle("短信详情");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        showBackwardView("", true);
        recyclerView = findViewById(R.id.recipient_adapter);
        ((TextView) findViewById(R.id.time)).setText(mData.getCreatedAt());
        TextView stateContent = ((TextView) findViewById(R.id.state_content));
        // The transparent background and fixed text colour are applied after this call, so they
        // override any background or colour it sets.
        SmsRecordNewActivity.stateMachine(stateContent, mData.getTaskStatus());
        stateContent.setBackgroundColor(Color.TRANSPARENT);
        stateContent.setTextColor(0xffe9013b);
        ((TextView) findViewById(R.id.sms_content)).setText((mData.getTaskContent()));
        ((TextView) findViewById(R.id.word_number)).setText("共" + (TextUtils.isEmpty(mData.getTaskContent()) ? "0" : mData.getTaskContent().length()) + "字");
        ((TextView) findViewById(R.id.recipient)).setText("收件人：最高" + MaxNumber + "个");

        recipientAdapter = new RecipientValueNewAdapter();
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerView.setAdapter(recipientAdapter);
        // The submit button is hidden in both branches; the click listener is attached only when
        // the content equals "FAILED".
        if (Objects.equals(mData.getTaskContent(), "FAILED")) {
            findViewById(R.id.submit).setVisibility(View.GONE);
            findViewById(R.id.submit).setOnClickListener(this);
        } else {
            findViewById(R.id.submit).setVisibility(View.GONE);
        }
        // Page 1 with a very large page size so that every recipient of the task comes back in one
        // response.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("taskId", String.valueOf(mData.getTaskId()));
        params.put("current", "1");
        params.put("size", "100000000");
        presenter.getSmsDetails(params, mContext);

        if ("PART_FAILED".equals(mData.getTaskStatus())) {
            // The same parameter map, with task id, page and size, is reused for the
            // failure-reason request.
            presenter.getFailReason(params, mContext);
        }
        if ("FAILED".equals(mData.getTaskStatus())) {
            // These views are looked up only in the FAILED case, and `onLimit` uses them, so a
            // limit callback is expected only after the request made here.
            limithint = findViewById(R.id.limithint);
            text_limit = (TextView) findViewById(R.id.text_limit);
            TreeMap<String, String> tp = new TreeMap<>();
            presenter.getLimit(tp, SmsDetailsNewActivity.this);
        }
        if ("REJECTED".equals(mData.getTaskStatus()) && mData.getAuditRecords() != null && !mData.getAuditRecords().isEmpty()) {
            findViewById(R.id.reasonWrap).setVisibility(View.VISIBLE);
            // The remark comes from the last element of the audit list; the guard above ensures
            // that list is non-null and non-empty.
            SmsRecordNewModel.ItemsDTO.TaskAuditRecord taskAuditRecord = mData.getAuditRecords().get(mData.getAuditRecords().size() - 1);
            ((TextView) findViewById(R.id.reason)).setText(TextUtils.isEmpty(taskAuditRecord.getRemark()) ? "" : taskAuditRecord.getRemark());
        } else {
            findViewById(R.id.reasonWrap).setVisibility(View.GONE);
        }
    }

    @Override
    public void onLimit(int limit) {
        limithint.setVisibility(View.VISIBLE);
        text_limit.setVisibility(View.VISIBLE);
        text_limit.setText(limit + "");
    }

    @Override
    public void onFailReason(FailReasonNew fro) {
        findViewById(R.id.reasonWrap1).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.failCount)).setText(String.valueOf(fro.getTotal()));
        ((TextView) findViewById(R.id.sucCount)).setText(String.valueOf(mData.getSendCount() - fro.getTotal()));
        RecyclerView reasonList = findViewById(R.id.reasonList);
        List<FailReasonNew.ItemsDTO> data = fro.getItems();
        // A null item list becomes an empty list, so the adapter always gets a non-null list and
        // the section shows with no rows.
        if (data == null) {
            data = new ArrayList<>();
        }
        BaseQuickAdapter<FailReasonNew.ItemsDTO, BaseViewHolder> adapter = new BaseQuickAdapter<FailReasonNew.ItemsDTO, BaseViewHolder>(R.layout.sms_reson_item, data) {
            @Override
            protected void convert(BaseViewHolder helper, FailReasonNew.ItemsDTO item) {
                helper.setText(R.id.houseno, item.getEasyHouseFullName())
                        .setText(R.id.mobile, item.getMobile())
                        .setText(R.id.reason, item.getFailedReason());
            }
        };

        reasonList.setLayoutManager(new FullyLinearLayoutManager(this));
        reasonList.setAdapter(adapter);
    }

    @Override
    public void onSmsDetailsBean(SmsRecordItemNewModel bean) {

        // Group recipient house names by their parent building name
        List<HashMap> mahis = new ArrayList<>();

        if (bean.getItems() != null) {
            // The input order is kept: groups appear in the order their parent name first occurs,
            // and names within a group keep their input order.
            for (int i = 0; i < bean.getItems().size(); i++) {
                SmsRecordItemNewModel.ItemsDTO mDatum = bean.getItems().get(i);
                boolean find = false;
                // Each map holds exactly one parent name, so at most one group matches. For
                // example, items A-1 (parent A), B-1 (parent B) and A-2 (parent A) become
                // [{A:[A-1, A-2]}, {B:[B-1]}].
                for (int j = 0; j < mahis.size(); j++) {
                    HashMap setEntries = mahis.get(j);
                    if (setEntries.containsKey(mDatum.getEasyHouseParentName())) {
                        ((List) setEntries.get(mDatum.getEasyHouseParentName())).add(mDatum.getEasyHouseFullName());
                        find = true;
                    }
                }
                // A parent name not seen before opens a new single-key map holding a one-element
                // list.
                if (!find) {
                    HashMap setEntries = new HashMap<>();
                    List<String> alEn = new ArrayList<>();
                    alEn.add(mDatum.getEasyHouseFullName());
                    setEntries.put(mDatum.getEasyHouseParentName(), alEn);
                    mahis.add(setEntries);
                }

            }
        }
        // When the response has no items, an empty list is passed, which clears any earlier rows.
        recipientAdapter.setNewData(mahis);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError() {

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
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {

        }
    }

    @Override
    protected void onBackward(View view) {
        // The base handling runs first, then the activity is closed explicitly.
        super.onBackward(view);
        finish();
    }
}
