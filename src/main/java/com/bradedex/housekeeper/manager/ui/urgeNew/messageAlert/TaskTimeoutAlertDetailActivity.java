/*
 * Shows the detail of one timeout alert: who was responsible before and after, the content and the
 * creation time. initView takes the id extra, and onCreate then requests the detail through
 * MsgAlertDetailPresenter. The presenter calls back onMsgAlertDetail or onMsgAlertDetailError.
 * Unlike TaskTimeoutActivity, this screen only displays data and offers no handling action.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.TaskTimeoutAlertBean;
import com.bradedex.housekeeper.manager.constract.MsgAlertDetailContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.MsgAlertDetailPresenter;

import java.util.HashMap;
import java.util.Map;

public class TaskTimeoutAlertDetailActivity extends BaseActivity<MsgAlertDetailContract.View, MsgAlertDetailPresenter> implements MsgAlertDetailContract.View {
    public static final String ID = "id";

    private String responsibleFormat = "%s　%s\n%s　%s";
    private String id;

    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_timeout_alert)
    TextView tvTimeoutAlert;
    @BindView(R.id.tv_responsible)
    TextView tvResponsible;
    @BindView(R.id.tv_time)
    TextView tvTime;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, since the request reads id and uses loading and presenter.
        handleNet();
    }

    @Override
    public MsgAlertDetailPresenter initPresenter() {
        return new MsgAlertDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("消息提醒");
        showBackwardViewIco(R.drawable.back_image);
        Intent intent = getIntent();
        id = intent.getStringExtra(ID);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private void handleNet() {
        // Status 4 while loading; the callbacks switch it to 0 or 2.
        loading.setStatus(4);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        presenter.getMsgAlertDetail(HttpUtils.generateRequestBody(params));
    }

    @Override
    public void onMsgAlertDetail(TaskTimeoutAlertBean bean) {
        loading.setStatus(0);
        // The previous user fills the first line and the next user the second, in the argument
        // order the format expects.
        String responsible = String.format(responsibleFormat, bean.getPreUerRole(), bean.getPreUserName(),
                bean.getNextUserRole(), bean.getNextUserName());
        tvResponsible.setText(responsible);
        tvTimeoutAlert.setText(bean.getContent());
        tvTime.setText(bean.getCreateTime());
    }

    @Override
    public void onMsgAlertDetailError(String msg) {
        // The error message is not shown; only the loading layout changes to status 2.
        loading.setStatus(2);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_urg_task_timeout;
    }

}
