/*
 * Shows the summary of one mock exam before it starts, then hands off to the exam itself. initView
 * reads the exam number, binds the views and calls getData. getData requests the exam info and, on
 * success, fills in the name, time limit, topic count, total score and pass score. The start
 * button opens MockExamActivity with the same exam number and closes this screen, so leaving the
 * exam does not return here.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.MockInfo;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;

import java.util.TreeMap;

/**
 * 模拟考试内容
 */
public class MockExamContentActivity extends BaseMvcActivity implements View.OnClickListener {

    TextView itemTvNameTitle;
    TextView itemTvNameContent;
    TextView tvTime;
    TextView tvTotalTopic;
    TextView tvTotalScore;
    TextView tvPassScore;
    TextView tvStartExam;
    private String examNo;

    /**
     * Intent extra key. MockExamListActivity puts the tapped exam's exam_no under it.
     */
    public static final String EXAM_NO = "exam_no";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mock_exam_content;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("模拟考试-开始");

        // Read before getData, whose request includes it as exam_no.
        examNo = getIntent().getStringExtra(EXAM_NO);
        itemTvNameTitle = (TextView) findViewById(R.id.item_tv_name_title);
        itemTvNameContent = (TextView) findViewById(R.id.item_tv_name_content);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvTotalTopic = (TextView) findViewById(R.id.tv_total_topic);
        tvTotalScore = (TextView) findViewById(R.id.tv_total_score);
        tvPassScore = (TextView) findViewById(R.id.tv_pass_score);
        tvStartExam = (TextView) findViewById(R.id.tv_start_exam);
        tvStartExam.setOnClickListener(this);

        getData();
    }

    @Override
    public void onClick(View v) {
        // Only tvStartExam registers this listener, so every click starts the exam. The extra key
        // here is the literal "examNo".
        startActivity(new Intent(mContext, MockExamActivity.class).putExtra("examNo", examNo));
        // Finishing removes this summary from the back stack.
        finish();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    private void getData() {
        // Request parameters, kept in key order by TreeMap.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("token", mUserInfo.getStaff_no());
        treeMap.put("staff_no", mUserInfo.getStaff_no());
        treeMap.put("exam_no", examNo);
        // The dialog is removed in both the success and error callbacks.
        showProgressDialog();
        HttpManager.get().getExamMockInfo(treeMap, new ApiCallback<BaseResult<MockInfo>>() {
            @Override
            public void onSuccess(BaseResult<MockInfo> model) {
                removeProgressDialog();
                MockInfo courseInfo = model.getData();
                itemTvNameTitle.setText(courseInfo.getExam_name());
                // Both the title and the content view show the exam name.
                itemTvNameContent.setText(courseInfo.getExam_name());
                // Values are shown with unit suffixes; for example, a limited_time of 60 reads
                // "60分钟".
                tvTime.setText(courseInfo.getLimited_time() + "分钟");
                tvTotalTopic.setText(courseInfo.getTotal_topic() + "道题");
                tvTotalScore.setText(courseInfo.getTotal_score() + "分");
                tvPassScore.setText(courseInfo.getPass_score() + "分");
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // On error only the dialog is removed, and the views keep their layout text.
                removeProgressDialog();
            }
        });
    }
}
