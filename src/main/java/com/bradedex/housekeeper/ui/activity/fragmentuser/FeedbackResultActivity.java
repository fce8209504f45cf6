/*
 * Shows the outcome of a feedback submission. The caller passes an int extra named flag: 1 means
 * failure, and any other value, including a missing extra, means success. initView reads the extra
 * once and chooses the icon, title, message and button text from it. onClick reads the same field
 * to decide whether to close only this screen or the feedback form as well.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;

/**
 * 功能描述：意见反馈结果界面
 */

public class FeedbackResultActivity extends BaseActivity {

    @BindView(R.id.img_feedback_state)
    ImageView img_feedback_state;
    @BindView(R.id.tx_feedback_state)
    TextView tx_feedback_state;
    @BindView(R.id.tx_feedback_content)
    TextView tx_feedback_content;
    @BindView(R.id.tx_feedback_restart)
    TextView tx_feedback_restart;
    /**
     * Stays 0 until initView reads the intent, and onClick relies on the value stored there.
     */
    private int flag = 0;//标记

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_back_result;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.equipment_back_ico);
        setTitle(getString(R.string.user_feedback_title));
        // A missing extra defaults to 0, which takes the success branch everywhere below.
        flag = getIntent().getIntExtra("flag", 0);
        // Only equality with 1 is tested. For example, flag 1 gives the failure icon, while flag 0
        // or 2 both give the success icon.
        img_feedback_state.setBackground(getResources().getDrawable(flag == 1 ? R.drawable.icon_feed_back_up_fail : R.drawable.icon_feed_back_up_success));
        tx_feedback_state.setText(getString(flag == 1 ? R.string.user_feedback_fail_title : R.string.user_feedback_success_title));
        tx_feedback_content.setText(getString(flag == 1 ? R.string.user_feedback_fail_content : R.string.user_feedback_success_content));
        tx_feedback_restart.setText(getString(flag == 1 ? R.string.user_feedback_restart : R.string.user_feedback_close));
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        // Calls finish after the base handling so the back control always closes this screen.
        finish();
    }

    @Override
    @OnClick({R.id.tx_feedback_restart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_feedback_restart:
                //重新提交
                if (flag == 1) {
                    // Failure case: only this screen closes and FeedbackActivity is left alone, so
                    // the user can submit again.
                    finish();
                } else {//关闭
                    // Success case: the form's static instance is finished too, so both screens
                    // close together.
                    if (FeedbackActivity.instance != null) {
                        FeedbackActivity.instance.finish();
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
