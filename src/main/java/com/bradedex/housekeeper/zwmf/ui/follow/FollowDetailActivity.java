/*
 * Shows one follow-up record passed in the Intent as the Serializable extra "data", together with
 * the list type in "status". initView copies the record's fields into fixed TextViews once. The
 * photo field is parsed and shown in a NineGridView.
 */
package com.bradedex.housekeeper.zwmf.ui.follow;

import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.zwmf.bean.FollowListBean;

import java.util.Objects;

public class FollowDetailActivity extends BaseActivity {
    /**
     * Must be present in the Intent; it is dereferenced without a null check.
     */
    FollowListBean.PageInfoDTO.ListDTO data;
    private String status;

    @Override
    protected void initView() {
        showBackwardView(true);
        setTitle("跟进详情");
        data = (FollowListBean.PageInfoDTO.ListDTO) getIntent().getSerializableExtra("data");
        status = getIntent().getStringExtra("status");

        TextView name = findViewById(R.id.name);
        name.setText(data.getEquipmentName());

        TextView code = findViewById(R.id.code);
        code.setText(data.getCode());

        TextView addr = findViewById(R.id.addr);
        addr.setText(data.getEquipmentAddress());

        // This local TextView shadows the status field, so the field is reached through
        // this.status below.
        TextView status = findViewById(R.id.status);
        status.setText(data.getMatterStatus());

        TextView user = findViewById(R.id.tv_user);
        // Type "0" shows the SuperviseName value alone. Other types join SuperviseName and
        // ContactPhone with a dash, after passing each through handleNullValue.
        if (Objects.equals(this.status, "0")) {
            user.setText(data.getSuperviseName());
        } else {
            user.setText(String.format("%s-%s", UiUtils.handleNullValue(data.getSuperviseName()), UiUtils.handleNullValue(data.getContactPhone())));
        }

        TextView time = findViewById(R.id.time);
        time.setText(data.getCreateTime());

        TextView no = findViewById(R.id.no);
        no.setText(data.getReportNum());

        TextView reson = findViewById(R.id.reson);
        reson.setText(data.getSuperviseDescribe());

        NineGridView nineGridView = findViewById(R.id.image);
        // The raw photo value goes through UiUtils.parseImage before it is displayed.
        UiUtils.initDisplayNineGridView(nineGridView, UiUtils.parseImage(data.getSupervisePotoadd()));

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zwmf_follow_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // After the base handler, the back control goes through the normal back-press path.
        onBackPressed();
    }
}
