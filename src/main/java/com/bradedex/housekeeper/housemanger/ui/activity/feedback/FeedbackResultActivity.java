/*
 * Shows the result of a feedback submission, picking the failure or success image, title, text and
 * button label from the flag extra. flag 1 selects the failure set. Any other value, including the
 * default 0 when the extra is missing, selects the success set.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;

public class FeedbackResultActivity extends BaseActivity implements View.OnClickListener {
    ImageView img_feedback_state;
    TextView tx_feedback_state;//状态
    TextView tx_feedback_content;
    TextView tx_feedback_restart;
    private int flag = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_back_result;
    }

    @Override
    protected void initView() {
        setTitle("使用反馈");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        img_feedback_state = (ImageView) findViewById(R.id.img_feedback_state);
        tx_feedback_state = (TextView) findViewById(R.id.tx_feedback_state);
        tx_feedback_content = (TextView) findViewById(R.id.tx_feedback_content);
        tx_feedback_restart = (TextView) findViewById(R.id.tx_feedback_restart);
        tx_feedback_restart.setOnClickListener(this);
        // Must be read before the four ternaries below, which all branch on it.
        flag = getIntent().getIntExtra("flag", 0);
        img_feedback_state.setBackground(getResources().getDrawable(flag == 1 ? R.drawable.icon_feed_back_up_fail : R.drawable.icon_feed_back_up_success));
        tx_feedback_state.setText(getString(flag == 1 ? R.string.user_feedback_fail_title : R.string.user_feedback_success_title));
        tx_feedback_content.setText(getString(flag == 1 ? R.string.user_feedback_fail_content : R.string.user_feedback_success_content));
        tx_feedback_restart.setText(getString(flag == 1 ? R.string.user_feedback_restart : R.string.user_feedback_close));

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_feedback_restart:
                // Both branches close the screen; flag only changes the button label set in
                // initView.
                if (flag == 1) {
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

}
