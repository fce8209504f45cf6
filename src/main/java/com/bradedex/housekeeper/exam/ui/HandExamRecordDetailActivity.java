package com.bradedex.housekeeper.exam.ui;

import android.view.View;
import android.widget.TextView;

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
 * 实操考试记录详情: one practical exam of the records ("exam_no"; "isFinish" whether it was
 * taken): name, exam window, time limit, the exam's state and, for a taken exam, the review result
 * (未审核 while check_status is 1, otherwise 通过 / 未通过 by is_stand).
 */
public class HandExamRecordDetailActivity extends BaseMvcActivity {
    private TextView tvExamTitle, tvTime, tvExamTime, tvExamStatus, tvExamResult;
    private boolean isFinish;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hand_exam_record_detail;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("考试详情");
        String examNo = getIntent().getStringExtra("exam_no");
        isFinish = getIntent().getBooleanExtra("isFinish", false);
        tvExamTitle = findViewById(R.id.tv_exam_title);
        tvTime = findViewById(R.id.tv_time);
        tvExamTime = findViewById(R.id.tv_exam_time);
        tvExamStatus = findViewById(R.id.tv_exam_status);
        tvExamResult = findViewById(R.id.tv_exam_result);
        Map<String, String> map = new TreeMap<>();
        map.put("token", mUserInfo.getStaff_no());
        map.put("staff_no", mUserInfo.getStaff_no());
        map.put("exam_no", examNo);
        showProgressDialog();
        HttpManager.get().getExamHandDetail(map, new ApiCallback<BaseResult<HandInfo>>() {
            @Override
            public void onSuccess(BaseResult<HandInfo> model) {
                removeProgressDialog();
                HandInfo info = model.getData();
                tvExamTitle.setText(info.getExam_name());
                tvTime.setText(info.getLimited_time() + "分钟");
                tvExamTime.setText(info.getBegin_time() + " 至 " + info.getEnd_time());
                tvExamStatus.setText(statusText(info.getExam_status()));
                tvExamResult.setVisibility(isFinish ? View.VISIBLE : View.GONE);
                tvExamResult.setText(info.getCheck_status() == 1 ? "未审核" : info.getIs_stand() == 1 ? "通过" : "未通过");
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                removeProgressDialog();
            }
        });
    }

    /**
     * The exam_status codes of HandInfo as text.
     */
    static String statusText(int examStatus) {
        switch (examStatus) {
            case 1:
                return "待考试";
            case 2:
                return "已开考";
            case 3:
                return "缺席";
            case 4:
                return "考试中";
            case 5:
                return "未通过";
            case 6:
                return "通过";
            default:
                return "";
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }
}
