/*
 * Runs a timed course exam one question at a time from the exam object passed in the launching
 * Intent. initView reads the exam, wires the views and option clicks, shows the first question
 * through refreshSubject, and starts a one-second countdown on weakHandler. The bottom button's
 * text doubles as the question's state: "提交" sends the chosen options through uploadAnswer, which
 * grades them and, when the request returns, relabels the button to move on or to submit the exam.
 * refreshSubject writes each question's expected answer into tvRightOptions, which uploadAnswer
 * compares against, and isPause stops the clock and blocks navigation.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.bradedex.housekeeper.exam.ExamConstant;
import com.bradedex.housekeeper.exam.ImgPreviewActivity;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.adapter.CourseExamOptionAdapter;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.CourseExamBegin;
import com.bradedex.housekeeper.exam.bean.CourseExamBeginTopic;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;
import com.bradedex.housekeeper.exam.utils.TimeUtils;
import com.bradedex.housekeeper.exam.utils.WeakHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CourseExamActivity extends BaseMvcActivity implements View.OnClickListener {

    /**
     * Intent extra key; initView reads a CourseExamBegin parcelable under it, so the caller must
     * supply one.
     */
    public static final String KEY_COURSE_EXAM_BEGIN = "key_course_exam_begin";
    TextView tvExamTitle;
    TextView tvExamScore;

    TextView tvSubjectNumber;
    TextView tvSubjectTitle;
    RecyclerView recyclerViewOption;

    LinearLayout llRightAnswer;
    TextView tvRightTitle;
    TextView tvRightOptions;

    TextView tvLastSubject;
    TextView tvCurrentNumber;
    TextView tvNextSubmitSubject;

    private CourseExamBegin courseExamBegin;
    private List<CourseExamBeginTopic> topicList;
    /**
     * Set once in initView; drives the "n/total" counter and the last-question test currentIndex
     * == topicSize - 1.
     */
    private int topicSize = 0;

    /**
     * Zero-based index into topicList of the question on screen, changed only by the previous/next
     * clicks in onClick.
     */
    private int currentIndex = 0;

    CourseExamOptionAdapter courseExamOptionAdapter = new CourseExamOptionAdapter();

    /**
     * Remaining seconds of the countdown, lowered by one on each handler tick.
     */
    private int totalTime = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_exam;
    }

    @Override
    protected void initView() {

        courseExamBegin = getIntent().getParcelableExtra(KEY_COURSE_EXAM_BEGIN);

        topicList = courseExamBegin.getTopicList();
        // With no topics the screen closes at once; the return keeps the rest of setup, which
        // indexes topicList, from running.
        if (topicList == null || topicList.size() == 0) {
            ToastUtils.show("暂无试题");
            finish();
            return;
        }
        topicSize = topicList.size();

        // getStudy holds minutes as decimal text, e.g. "30" gives 1800 seconds; non-numeric text
        // makes Integer.valueOf throw NumberFormatException.
        totalTime = Integer.valueOf(courseExamBegin.getStudy()) * 60;

        showBackwardViewIco(R.mipmap.back_image);
        // The forward button serves as both the countdown display and the pause toggle handled in
        // onClick.
        buttonForward.setTextColor(getResources().getColor(R.color.them_jk_red));
        buttonForward.setOnClickListener(this);//暂停按钮

        setTitle(courseExamBegin.getTitle());//设置标题


        tvExamTitle = findViewById(R.id.tv_exam_title);
        tvExamScore = findViewById(R.id.tv_exam_score);

        tvSubjectNumber = findViewById(R.id.tv_subject_number);
        tvSubjectTitle = findViewById(R.id.tv_subject_title);
        recyclerViewOption = findViewById(R.id.recycler_view_option);

        courseExamOptionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the attachment image inside an option opens a preview, passing that
                // option's attach_no as the single entry of the "photos" list.
                if (view.getId() == R.id.iv_attach) {
                    String attach_no = courseExamOptionAdapter.getData().get(position).getAttach_no();

                    ArrayList<String> photo = new ArrayList<>();
                    photo.add(attach_no);

                    startActivity(new Intent(mContext, ImgPreviewActivity.class).putStringArrayListExtra("photos", photo));
                }

            }
        });

        courseExamOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CourseExamBeginTopic.OptionListBean> data = courseExamOptionAdapter.getData();
                // Type "2" marks multiple choice; any other type behaves as single choice.
                boolean multiple = topicList.get(currentIndex).getType().equals("2");

                // Single choice clears every selection first so only the tapped option stays
                // selected; multiple choice instead toggles the tapped option and refreshes just
                // that row.
                if (!multiple) {
                    for (CourseExamBeginTopic.OptionListBean optionListBean : data) {
                        optionListBean.setSelected(false);
                    }
                }

                CourseExamBeginTopic.OptionListBean optionListBean = data.get(position);

                if (multiple) {
                    optionListBean.setSelected(!optionListBean.isSelected());
                    courseExamOptionAdapter.setData(position, optionListBean);
                } else {
                    optionListBean.setSelected(true);
                    courseExamOptionAdapter.setNewData(data);
                }


            }
        });

        recyclerViewOption.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerViewOption.setAdapter(courseExamOptionAdapter);

        llRightAnswer = findViewById(R.id.ll_right_option);
        tvRightTitle = findViewById(R.id.tv_right_title);
        tvRightOptions = findViewById(R.id.tv_right_option);

        tvLastSubject = findViewById(R.id.tv_last_subject);
        tvLastSubject.setOnClickListener(this);

        tvCurrentNumber = findViewById(R.id.tv_current_number);

        tvNextSubmitSubject = findViewById(R.id.tv_next_submit_subject);
        tvNextSubmitSubject.setOnClickListener(this);

        //考卷说明
        tvExamTitle.setText(courseExamBegin.getTitle());
        // Header line states the question count and the exam duration in minutes.
        tvExamScore.setText("本试卷共" + topicSize + "道题，考试时间" + courseExamBegin.getStudy() + "分钟");

        // Shows the first question, puts the full time on the forward button, then queues the
        // first tick one second later.
        refreshSubject();
        showForwardView(TimeUtils.secToTime(totalTime), true);
        weakHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onBackward(View backwardView) {
        // The button is hidden only after "提交考试" is tapped in onClick, so a finished exam closes
        // without asking; otherwise the user must confirm abandoning it.
        if (tvNextSubmitSubject.getVisibility() == View.GONE) {
            finish();
            return;
        }
        new AlertDialog.Builder(mContext)
                .setMessage("确定放弃本次考试")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        // Same rule as onBackward for the system back key.
        if (tvNextSubmitSubject.getVisibility() == View.GONE) {
            finish();
            return;
        }
        new AlertDialog.Builder(mContext)
                .setMessage("确定放弃本次考试")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        // Drops any queued tick so the countdown callback stops once the screen is destroyed.
        weakHandler.removeCallbacksAndMessages(null);
        weakHandler = null;
        super.onDestroy();
    }

    //提交答案
    private void uploadAnswer() {

        // TreeMap keeps the request parameters ordered by key; the token entry carries the staff
        // number as well.
        Map<String, String> uploadAnswerMap = new TreeMap<>();
        uploadAnswerMap.put("token", mUserInfo.getStaff_no());
        uploadAnswerMap.put("staff_no", mUserInfo.getStaff_no());
        uploadAnswerMap.put("exam_no", courseExamBegin.getExam_no());


        // Captured by the request callbacks below, which mark this same topic as answered.
        final CourseExamBeginTopic topic = topicList.get(currentIndex);
        uploadAnswerMap.put("topic_no", topic.getNo());
        StringBuilder answer = new StringBuilder();
        StringBuilder codes = new StringBuilder();

        boolean isHaveAnswer = false;//判断用户是否已选择答案

        List<CourseExamBeginTopic.OptionListBean> data = courseExamOptionAdapter.getData();
        int size = data.size();

        // For each selected option, multiple choice appends the label
        // ExamConstant.SubjectOptionTitle[i] for its position and single choice appends the option
        // text, while codes always gets the option code; each entry starts with a comma that is
        // stripped later.
        for (int i = 0; i < size; i++) {
            CourseExamBeginTopic.OptionListBean optionListBean = data.get(i);
            if (optionListBean.isSelected()) {
                if (topic.getType().equals("2")) {//多选
                    answer.append(",").append(ExamConstant.SubjectOptionTitle[i]);
                    codes.append(",").append(optionListBean.getCode());
                } else {
                    answer.append(",").append(optionListBean.getContent());
                    codes.append(",").append(optionListBean.getCode());
                }
                isHaveAnswer = true;
            }
        }

        // Returning here also keeps substring(1) from running on an empty builder, which would
        // throw.
        if (!isHaveAnswer) {
            ToastUtils.show("请先作答");
            return;
        }

        // Removes the leading comma, e.g. ",c1,c3" becomes "c1,c3".
        codes = new StringBuilder(codes.substring(1, codes.length()));
        uploadAnswerMap.put("answer", codes.toString());
        Log.d("CourseExamActivity", "answer.codes ==" + codes.toString());

        String optionAnswer = answer.substring(1, answer.length());

        Log.d("CourseExamActivity", "用户选择的答案 ==" + optionAnswer);

        // refreshSubject put the expected answer here in the same form and option order, so a
        // plain string compare grades it; e.g. selecting options 0 and 2 of a multiple-choice
        // topic gives SubjectOptionTitle[0]+","+SubjectOptionTitle[2], which is right only if
        // exactly those two are flagged.
        String rightOption = tvRightOptions.getText().toString();
        Log.d("CourseExamActivity", "正确答案 ==" + rightOption);

        boolean right = optionAnswer.equals(rightOption);

        // "1" reports a correct answer and "2" a wrong one.
        uploadAnswerMap.put("is_right", right ? "1" : "2");

        // The verdict is stored on the topic and shown at once, before the request returns, so
        // refreshSubject can restore it later.
        topic.setRight(right);
        llRightAnswer.setVisibility(View.VISIBLE);

        if (right) {
            tvRightTitle.setTextColor(getResources().getColor(R.color.text_green));
            tvRightTitle.setText(currentIndex == topicSize - 1 ? "回答正确，请提交考试" : "回答正确，请继续下一题");
            tvRightOptions.setVisibility(View.GONE);
        } else {
            tvRightTitle.setTextColor(getResources().getColor(R.color.black));
            tvRightTitle.setText("正确答案：");
            tvRightOptions.setVisibility(View.VISIBLE);
        }

        // Success and error take the same path: both mark the topic answered and reveal the
        // next/submit label, so a failed upload still lets the student continue.
        HttpManager.get().uploadCourseExamAnswer(uploadAnswerMap, new ApiCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                topic.setRespondence(true);
                tvNextSubmitSubject.setText(currentIndex == topicSize - 1 ? "提交考试" : "继续下一题");
                tvNextSubmitSubject.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                topic.setRespondence(true);
                tvNextSubmitSubject.setText(currentIndex == topicSize - 1 ? "提交考试" : "继续下一题");
                tvNextSubmitSubject.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Toggled by the forward button; while true the timer is stopped and the previous/next buttons
     * only show a toast.
     */
    private boolean isPause;//暂停计时并禁用其它按钮

    /**
     * Each message with what == 1 is one second: it lowers totalTime, shows it, closes the screen
     * at zero, and otherwise queues the next tick unless paused.
     */
    private WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                totalTime--;
                buttonForward.setText(TimeUtils.secToTime(totalTime));
                if (totalTime <= 0) {
                    finish();//结束考试
                } else if (!isPause) {
                    weakHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            return false;
        }
    });


    @Override
    public void onClick(View v) {

        // All queued ticks are removed before resuming so at most one is pending; without this,
        // quick toggling could queue two and make the clock run twice as fast.
        if (v.getId() == R.id.button_forward) {
            isPause = !isPause;
            weakHandler.removeCallbacksAndMessages(null);
            if (!isPause) {
                weakHandler.sendEmptyMessageDelayed(1, 1000);
            }
            return;
        }

        if (v.getId() == R.id.tv_last_subject) {
            if (isPause) {
                ToastUtils.show("请点击倒计时");
                return;
            }
            // Previous is visible only when currentIndex > 0 (set in refreshSubject), so the index
            // stays at zero or above.
            currentIndex--;
            refreshSubject();

        } else if (v.getId() == R.id.tv_next_submit_subject) {
            if (isPause) {
                ToastUtils.show("请点击倒计时");
                return;
            }
            CourseExamBeginTopic topic = topicList.get(currentIndex);
            // The label selects the action: "提交考试" ends the exam by hiding the button, "继续下一题"
            // moves forward, and any other text, the "提交" set for unanswered topics, uploads the
            // answer.
            String submit = tvNextSubmitSubject.getText().toString();

            if (submit.equals("提交考试")) {
                tvNextSubmitSubject.setVisibility(View.GONE);
            } else if (submit.equals("继续下一题")) {
                // The "继续下一题" label is never set on the last question, so the index stays below
                // topicSize.
                currentIndex++;
                refreshSubject();
            } else {
                uploadAnswer();
            }
        }
    }

    private void refreshSubject() {
        Log.d("CourseExamActivity", "根据条件刷新题目.currentIndex==" + currentIndex);
        // Picks the last-question wording for the verdict and the button.
        boolean isLast = currentIndex == topicSize - 1;

        final CourseExamBeginTopic topic = topicList.get(currentIndex);
        List<CourseExamBeginTopic.OptionListBean> optionList = topic.getOptionList();
        //上一题
        tvLastSubject.setVisibility(currentIndex > 0 ? View.VISIBLE : View.GONE);
        tvCurrentNumber.setText((currentIndex + 1) + "/" + topicSize);
        tvSubjectNumber.setText(String.valueOf(currentIndex + 1));

        tvSubjectTitle.setText(topic.getTypeName() + topic.getTitle());
        // The adapter works on this topic's option objects, so selections made through the click
        // listener are stored on them.
        courseExamOptionAdapter.setNewData(optionList);

        //正确答案
        StringBuilder answer = new StringBuilder();
        int size = optionList.size();
        // Options flagged is_answer "1" build the expected answer in the same format uploadAnswer
        // produces; e.g. a multiple-choice topic with options 1 and 3 flagged yields
        // SubjectOptionTitle[1]+","+SubjectOptionTitle[3].
        for (int i = 0; i < size; i++) {
            CourseExamBeginTopic.OptionListBean optionListBean = optionList.get(i);
            if (optionListBean.getIs_answer().equals("1")) {
                if (topic.getType().equals("2")) {//多选
                    answer.append(",").append(ExamConstant.SubjectOptionTitle[i]);
                } else {
                    answer.append(",").append(optionListBean.getContent());
                }
            }
        }

        //正确答案
        tvRightOptions.setText(answer.length() > 0 ? answer.substring(1, answer.length()) : "");
        Log.d("CourseExamActivity", "该题正确答案:" + tvRightOptions.getText().toString());

        // A topic answered earlier shows its stored verdict again when revisited; an unanswered
        // one hides the verdict and resets the button to "提交".
        if (topic.isRespondence()) {//已经答题
            llRightAnswer.setVisibility(View.VISIBLE);
            if (topic.isRight()) {
                tvRightTitle.setTextColor(getResources().getColor(R.color.text_green));
                tvRightTitle.setText(isLast ? "回答正确，请提交考试" : "回答正确，请继续下一题");
                tvRightOptions.setVisibility(View.GONE);
            } else {
                tvRightTitle.setTextColor(getResources().getColor(R.color.black));
                tvRightTitle.setText("正确答案：");
                tvRightOptions.setVisibility(View.VISIBLE);
            }

            tvNextSubmitSubject.setText(isLast ? "提交考试" : "继续下一题");

        } else {
            tvNextSubmitSubject.setText("提交");
            llRightAnswer.setVisibility(View.GONE);
        }
    }

}
