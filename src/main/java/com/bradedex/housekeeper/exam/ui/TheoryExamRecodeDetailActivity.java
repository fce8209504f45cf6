/*
 * Shows the outcome of one theory exam and, when allowed, starts a make-up attempt. initView binds
 * the views and getData fetches the TheoryDetail. initViewData uses it to fill in the summary,
 * duration, score, pass badge and a five-column grid of numbered topics coloured by correctness.
 * Which parts are shown, and whether answers may be viewed, depends on whether the exam period has
 * ended, which selects either the exam flags or the paper flags. The forward button runs a face
 * check through CameraFaceActivity with request code 300, and a success result opens
 * TheoryExamActivity.
 */
package com.bradedex.housekeeper.exam.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.bradedex.housekeeper.exam.CameraFaceActivity;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.ExamAnswerVo;
import com.bradedex.housekeeper.exam.bean.MockExamBeginTopic;
import com.bradedex.housekeeper.exam.bean.TheoryDetail;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;
import com.bradedex.housekeeper.exam.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class TheoryExamRecodeDetailActivity extends BaseMvcActivity {

    TextView tvExamTitle, ivResult, tvExamScore, tvRight, tvTime, tvScore;
    LinearLayout ll_right, ll_get_score;
    RecyclerView recyclerView;
    /**
     * Parses the begin and end timestamps in initViewData; a value in another pattern throws
     * ParseException and leaves the duration at 0.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final String MOCK_EXAM_RESULT = "mock_exam_result";
    ResultAdapter resultAdapter;
    /**
     * Read from the isFinish extra and true when absent; false shows the not-attended badge and
     * keeps the make-up button hidden.
     */
    private boolean isFinish;
    private String examNo;
    /**
     * Set only when getData succeeds; initViewData, onForward and onActivityResult read it.
     */
    TheoryDetail theoryDetail;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_theory_exam_result;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Handles the make-up button. Once camera and storage permissions are granted, it opens
     * CameraFaceActivity with the exam number and the face-check count from the loaded detail.
     * Denial does nothing.
     */
    @Override
    protected void onForward(View forwardView) {
        PermissionUtils.permission(Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                Intent intent = new Intent(mContext, CameraFaceActivity.class);
                intent.putExtra("exam_no", examNo);
                intent.putExtra("Face_Times", theoryDetail.getFace_times());
                startActivityForResult(intent, 300);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
//                                    不做任何操作
            }
        }).request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The exam number here comes from the loaded detail rather than from the intent extra.
        // Codes 0 or 1 close the screen for any request code.
        if (resultCode == Activity.RESULT_OK&&requestCode==300){
            startActivity(new Intent(mContext, TheoryExamActivity.class)
                    .putExtra("examNo", theoryDetail.getExam_no()));
            finish();
        }else if (resultCode==0||resultCode==1){
            finish();
        }
    }

    @Override
    protected void initView() {
        examNo = getIntent().getStringExtra("exam_no");
        isFinish= getIntent().getBooleanExtra("isFinish",true);
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("考试结果");
        tvExamTitle = (TextView) findViewById(R.id.tv_exam_title);
        ivResult = (TextView) findViewById(R.id.tv_exam_result);
        tvExamScore = (TextView) findViewById(R.id.tv_exam_score);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTime = (TextView) findViewById(R.id.tv_time);
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        ll_get_score = (LinearLayout) findViewById(R.id.ll_get_score);
        tvScore = (TextView) findViewById(R.id.tv_score);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Stays hidden until initViewData applies the visibility flags; topic numbers are laid out
        // in rows of five.
        recyclerView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));

        getData();
    }

    /**
     * Fetches the result detail with the staff number in both token and staff_no. On error only
     * the dialog is removed and initViewData never runs.
     */
    private void getData() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("token", mUserInfo.getStaff_no());
        map.put("staff_no", mUserInfo.getStaff_no());
        map.put("exam_no", examNo);
        showProgressDialog();
        HttpManager.get().getExamTheoryDetail(map, new ApiCallback<BaseResult<TheoryDetail>>() {
            @Override
            public void onSuccess(BaseResult<TheoryDetail> res) {
                removeProgressDialog();
                theoryDetail = res.getData();
                initViewData();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                removeProgressDialog();
            }
        });
    }

    private void initViewData() {
        // The make-up button appears only when isFinish is true, is_stand is not 1 and
        // make_up_times is at least exam_num. For example, is_stand 0, make_up_times 2 and
        // exam_num 1 show it, while make_up_times 0 with exam_num 1 does not.
        if (isFinish) {
            if (theoryDetail.getIs_stand() != 1) {//未合格
                if (theoryDetail.getMake_up_times() >= theoryDetail.getExam_num()) {//可以补考
                    buttonForward.setTextColor(getResources().getColor(R.color.them_jk_red));
                    showForwardView("补考", true);
                }
            }
        }
        tvExamTitle.setText(theoryDetail.getExam_name());
        tvExamScore.setText("本试卷共" + theoryDetail.getTotal_topic() + "道题，" + "满分" + theoryDetail.getTotal_score() + "分，考试时间" + theoryDetail.getLimited_time() + "分钟");
        tvRight.setText(theoryDetail.getRight_num() + "/" + theoryDetail.getTotal_topic());
        // Duration in whole seconds: both times are parsed, cut to seconds and subtracted, so
        // times 45 min 30 s apart give 2730. A missing time or a parse failure leaves 0.
        long sec = 0;
        if (!TextUtils.isEmpty(theoryDetail.getExam_begin_time()) && !TextUtils.isEmpty(theoryDetail.getExam_end_time())) {
            try {
                long startTime = simpleDateFormat.parse(theoryDetail.getExam_begin_time()).getTime() / 1000;
                long endTime = simpleDateFormat.parse(theoryDetail.getExam_end_time()).getTime() / 1000;
                sec = endTime - startTime;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        tvTime.setText(TimeUtils.secToTime((int) sec));
        // is_exam_end of 1 selects the *_exam flags; any other value selects the *_paper flags for
        // the right count, the score row and the topic grid.
        if (theoryDetail.getIs_exam_end() == 1) {
            ll_right.setVisibility(theoryDetail.getIs_right_exam() == 1 ? View.VISIBLE : View.GONE);
            ll_get_score.setVisibility(theoryDetail.getIs_score_exam() == 1 ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(theoryDetail.getIs_topic_exam() == 1 ? View.VISIBLE : View.GONE);
        } else {
            ll_right.setVisibility(theoryDetail.getIs_right_paper() == 1 ? View.VISIBLE : View.GONE);
            ll_get_score.setVisibility(theoryDetail.getIs_score_paper() == 1 ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(theoryDetail.getIs_topic_paper() == 1 ? View.VISIBLE : View.GONE);
        }
        // The score is rebuilt on the client. For each answer with is_right 1, every topic whose
        // no equals that answer's topic_no is marked right and adds its score. For example,
        // correct answers for topics worth 2 and 3 give 5, and topics with no correct answer stay
        // unmarked.
        List<MockExamBeginTopic> topicList = theoryDetail.getTopicList();
        List<ExamAnswerVo> answerList = theoryDetail.getAnswerList();
        int getScore = 0;
        // A null or empty answer list leaves the score at 0 and every topic unmarked.
        if (answerList != null&&answerList.size()>0) {
            for (ExamAnswerVo item1 : answerList) {
                if (item1.getIs_right() == 1) {//为回答正确的
                    for (MockExamBeginTopic mockExamBeginTopic : topicList) {
                        if (mockExamBeginTopic.getNo().equals(item1.getTopic_no())) {
                            mockExamBeginTopic.setRight(true);
                            getScore += mockExamBeginTopic.getScore();
                        }
                    }
                }
            }
        }
        tvScore.setText(String.valueOf(getScore));
        int pass_score = theoryDetail.getPass_score();//自己设置的及格分
        if (isFinish) {
            // Passing means the computed score is at least pass_score. A pass_score of 0 always
            // shows the success drawable.
            boolean isPass = getScore >= pass_score;
            ivResult.setText("考试\n" + (isPass ? "通过" : "未通过"));
            if (pass_score == 0) {
                ivResult.setBackground(getResources().getDrawable(R.drawable.icon_exam_succes));
            } else {
                ivResult.setBackground(isPass ? getResources().getDrawable(R.drawable.icon_exam_succes) : getResources().getDrawable(R.drawable.icon_exam_fail));
            }
        } else {
            // When isFinish is false, the circle reads not attended whatever the score.
            ivResult.setText("未参加");
            ivResult.setBackground(getResources().getDrawable(R.drawable.shape_circle_solide_white_stroke_gray));
        }

        // Built after the topics are marked, so the grid colours reflect isRight.
        resultAdapter = new ResultAdapter(topicList);
        recyclerView.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // is_exam_end picks which answer-visibility flag applies; without permission only
                // a toast is shown.
                if (theoryDetail.getIs_exam_end() == 1) {//考试
                    if (theoryDetail.getIs_answer_exam() != 1) {//不可以查看答案
                        ToastUtils.show("该题答案不可见");
                        return;
                    }
                } else {
                    if (theoryDetail.getIs_answer_paper() != 1) {//不可以查看答案
                        ToastUtils.show("该题答案不可见");
                        return;
                    }
                }
                // A tap on a correct topic does nothing. A tap on an incorrect one opens the
                // analysis with every topic not marked right, in grid order, not just the tapped
                // topic.
                if (!((MockExamBeginTopic) resultAdapter.getData().get(position)).isRight()) {//没有回答正确的
                    ArrayList<MockExamBeginTopic> rightList = new ArrayList<>();
                    for (MockExamBeginTopic item : resultAdapter.getData()) {
                        if (!item.isRight()) {
                            rightList.add(item);
                        }
                    }
                    if (rightList.size() > 0) {
                        startActivity(new Intent(mContext, TheoryExamAnalysisActivity.class)
                                .putParcelableArrayListExtra("exam", rightList));
                    }
                }
            }
        });
    }

    /**
     * Draws each topic as its position number in white, on a green circle if marked right or a red
     * one otherwise. Being a static class, it uses the adapter's own mContext rather than the
     * activity's.
     */
    private static class ResultAdapter extends BaseQuickAdapter<MockExamBeginTopic, BaseViewHolder> {

        public ResultAdapter(List<MockExamBeginTopic> data) {
            super(R.layout.item_exam_current_number, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MockExamBeginTopic mockExamBeginTopic) {
            int white = mContext.getResources().getColor(R.color.white);
            int textG = mContext.getResources().getColor(R.color.text_gray_1);
            TextView textView = holder.getView(R.id.item_tv_number);
            // Layout position is zero-based, so the first topic is labelled 1.
            holder.setText(R.id.item_tv_number, String.valueOf(holder.getLayoutPosition() + 1))
                    .setTextColor(R.id.item_tv_number, white);
            textView.setBackground(mockExamBeginTopic.isRight() ? mContext.getResources().getDrawable(R.drawable.shape_circle_green_bg) : mContext.getResources().getDrawable(R.drawable.shape_circle_red_bg));
        }
    }
}
