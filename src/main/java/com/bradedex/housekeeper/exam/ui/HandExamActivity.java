package com.bradedex.housekeeper.exam.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.exam.CameraRecordActivity;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.HandInfo;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;

import java.util.Map;
import java.util.TreeMap;

/**
 * 实操考试 (practical exam) after a passed face check: shows the exam ("exam_no") with its time
 * limit and starts recording its video (CameraRecordActivity, the limit in seconds).
 */
public class HandExamActivity extends BaseMvcActivity implements View.OnClickListener {
    private TextView tvExamTitle, tvTime, tvStartExam;
    private String examNo;
    private HandInfo handInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hand_exam;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("实操考试");
        examNo = getIntent().getStringExtra(HandExamContentActivity.EXAM_NO);
        tvExamTitle = findViewById(R.id.tv_exam_title);
        tvTime = findViewById(R.id.tv_time);
        tvStartExam = findViewById(R.id.tv_start_exam);
        tvStartExam.setOnClickListener(this);
        Map<String, String> map = new TreeMap<>();
        map.put("token", mUserInfo.getStaff_no());
        map.put("staff_no", mUserInfo.getStaff_no());
        map.put("exam_no", examNo);
        showProgressDialog();
        HttpManager.get().getExamHandDetail(map, new ApiCallback<BaseResult<HandInfo>>() {
            @Override
            public void onSuccess(BaseResult<HandInfo> model) {
                removeProgressDialog();
                handInfo = model.getData();
                tvExamTitle.setText(handInfo.getExam_name());
                tvTime.setText(handInfo.getLimited_time() + "分钟");
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                removeProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (handInfo == null) {
            return;
        }
        startActivity(new Intent(mContext, CameraRecordActivity.class)
                .putExtra("exam_no", examNo)
                .putExtra("VIDEO_DURATION", handInfo.getLimited_time() * 60));
        finish();
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }
}
