/*
 * Shows one VIP message passed in through the intent and reports it to the server as read as soon
 * as the screen is built.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.VipMsgListEntity;
import com.bradedex.housekeeper.http.network.LoadData;

import java.util.HashMap;
import java.util.Map;

/**
 * VIP消息详情
 */
public class VipMessageDetailActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_note)
    TextView tvNote;

    @Override
    protected void initView() {
        setTitle("消息提醒");
        showBackwardView("", true);
        // The intent must carry a VipMsgListEntity.ListBean under the key "data"; without it item
        // is null and the lines that follow cannot run.
        VipMsgListEntity.ListBean item = (VipMsgListEntity.ListBean) getIntent().getSerializableExtra("data");
        tvStatus.setText(item.typeText);
        tvDate.setText(item.createTime);
        tvContent.setText(item.proprietorName + "申请VIP");
        tvNote.setText("备注:" + item.auditRemark);
        read(item.id);
    }

    /**
     * Sends the message id to the vipMessageRead endpoint. No loading listener is attached to this
     * request, so this screen never looks at the response.
     */
    private void read(String id) {
        final LoadData loadData = new LoadData<>(LoadData.Api.vipMessageRead, this);
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        loadData._refreshData(map);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_message_detail;
    }
}
