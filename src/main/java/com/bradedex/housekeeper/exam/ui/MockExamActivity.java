/*
 * Runs a timed mock exam: it loads the exam's topics from the server, shows one topic at a time
 * with its options, records the user's choices, and hands the graded topic list to
 * MockExamResultActivity. getExamBegin fills topicList and starts a one-second countdown driven by
 * weakHandler. After that, refreshSubject and saveAnswer work as a pair around currentIndex.
 * refreshSubject renders the topic at currentIndex and writes its correct answer into
 * tvRightOptions. saveAnswer reads the option adapter's selections for that same index, so it must
 * run before currentIndex changes. Every way out (timeout, back, forced or normal submit) goes
 * through endExam.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.bradedex.housekeeper.exam.ExamConstant;
import com.bradedex.housekeeper.exam.ImgPreviewActivity;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.adapter.ExamCurrentNumberAdapter;
import com.bradedex.housekeeper.exam.adapter.MockExamOptionAdapter;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.MockExamBegin;
import com.bradedex.housekeeper.exam.bean.MockExamBeginTopic;
import com.bradedex.housekeeper.exam.bean.PostMockEnd;
import com.bradedex.housekeeper.exam.bean.SubjectNumber;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;
import com.bradedex.housekeeper.exam.utils.CpuWakeLock;
import com.bradedex.housekeeper.exam.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MockExamActivity extends BaseMvcActivity implements View.OnClickListener {
    public static final String EXAM_NO = "examNo";

    /**
     * Topics from the server response. Null until getExamBegin succeeds, so the handlers that
     * index into it are only meaningful after loading.
     */
    private List<MockExamBeginTopic> topicList;

    private String examNo;

    TextView tvExamTitle;
    TextView tvExamScore;
    TextView tvSubjectNumber;
    TextView tvSubjectTitle;
    ImageView ivSubjectIv;
    RecyclerView recyclerViewOption;


    TextView tvRightOptions;
    LinearLayout llRightAnswer;
    ImageView ivSimulationDown;
    RecyclerView recyclerViewIndex;
    TextView tvLastSubject;
    TextView tvCurrentNumber;
    TextView tvNextSubmitSubject;

    /**
     * Number of topics, used for the "n/total" counter and to detect the last topic.
     */
    private int topicSize = 0;
    /**
     * Index of the topic on screen; saveAnswer and refreshSubject both read it, so it is changed
     * only between those two calls.
     */
    private int currentIndex = 0;
    MockExamOptionAdapter courseExamOptionAdapter = new MockExamOptionAdapter();
    ExamCurrentNumberAdapter examCurrentNumberAdapter = new ExamCurrentNumberAdapter();
    private List<SubjectNumber> subjectNumbers = new ArrayList<>();
    /**
     * Remaining exam time in seconds; each type-1 tick subtracts one and the forward button shows
     * it formatted.
     */
    private int totalTime = 0;
    /**
     * When true, ticks stop rescheduling themselves and navigation is refused until the user taps
     * the countdown again.
     */
    private boolean isPause;
    /**
     * The whole exam response; endExam writes the answered topic list back into it and passes it
     * to the result screen.
     */
    private MockExamBegin courseExamBegin;
    private CpuWakeLock cpuWakeLock;

    /**
     * Main-thread countdown. Message 1 is a tick that reschedules itself one second later. Message
     * 2 only redraws the time, and message 3 ends the exam at once.
     */
    private Handler weakHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                --totalTime;
                buttonForward.setText(TimeUtils.secToTime(totalTime));
                // Reaching zero submits through endExam. No further tick is queued, so the chain
                // stops here.
                if (totalTime <= 0) {
                    saveAnswer();
                    endExam();
                } else {
                    // While paused the chain simply stops. Resuming in onClick starts a new chain
                    // with a fresh delayed message.
                    if (!isPause) {
                        weakHandler.sendEmptyMessageDelayed(1, 1000);
                    }
                }
            } else if (msg.what == 2) {
                buttonForward.setText(TimeUtils.secToTime(totalTime));
            } else if (msg.what == 3) {
                saveAnswer();
                endExam();
            }
            return false;
        }
    });

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mock_exam;
    }

    @Override
    protected void initView() {
        examNo = getIntent().getStringExtra(EXAM_NO);
        cpuWakeLock = new CpuWakeLock();
        // Keeps the CPU awake for up to one hour (60 × 60 × 1000 ms); onDestroy releases it.
        cpuWakeLock.lock(this, 60 * 60 * 1000L);
        showBackwardViewIco(R.mipmap.back_image);
        buttonForward.setTextColor(getResources().getColor(R.color.them_jk_red));
        buttonForward.setOnClickListener(this);
        setTitle("模拟考试");
        tvExamTitle = findViewById(R.id.tv_exam_title);
        tvExamScore = findViewById(R.id.tv_exam_score);
        tvSubjectNumber = findViewById(R.id.tv_subject_number);
        tvSubjectTitle = findViewById(R.id.tv_subject_title);
        ivSubjectIv = findViewById(R.id.iv_attach);
        ivSubjectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previews the current topic's attachment by passing its attach_no as the single
                // entry in the "photos" list.
                MockExamBeginTopic topic = topicList.get(currentIndex);
                ArrayList<String> photos = new ArrayList<>();
                photos.add(topic.getAttach_no());
                startActivity(new Intent(mContext, ImgPreviewActivity.class)
                        .putStringArrayListExtra("photos", photos));
            }
        });
        recyclerViewOption = findViewById(R.id.recycler_view_option);
        courseExamOptionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the option row's attachment image opens the preview; other child views are
                // ignored here.
                if (view.getId() == R.id.iv_attach) {
                    List<MockExamBeginTopic.OptionListBean> data = courseExamOptionAdapter.getData();
                    String attach_no = data.get(position).getAttach_no();
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(attach_no);
                    startActivity(new Intent(mContext, ImgPreviewActivity.class)
                            .putStringArrayListExtra("photos", photos));
                }
            }
        });
        courseExamOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MockExamBeginTopic.OptionListBean> data = courseExamOptionAdapter.getData();
                MockExamBeginTopic mockExamBeginTopic = topicList.get(currentIndex);
                // Options of a type "2" topic toggle independently. Every other type allows a
                // single choice.
                boolean b = mockExamBeginTopic.getType().equals("2");
                // For single-choice types, all flags are cleared first so the tapped option ends
                // up as the only selected one.
                if (!b) {
                    for (MockExamBeginTopic.OptionListBean bean : data) {
                        bean.setSelected(false);
                    }
                }
                MockExamBeginTopic.OptionListBean optionListBean = data.get(position);
                // A toggle changes one row, so only that position is updated. A single choice
                // changed every row, so the whole list is reset.
                if (b) {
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
        tvRightOptions = findViewById(R.id.tv_right_option);
        ivSimulationDown = findViewById(R.id.iv_simulation_down);
        ivSimulationDown.setOnClickListener(this);
        recyclerViewIndex = findViewById(R.id.recycler_view_index);
        tvLastSubject = findViewById(R.id.tv_last_subject);
        tvLastSubject.setOnClickListener(this);
        tvCurrentNumber = findViewById(R.id.tv_current_number);
        tvNextSubmitSubject = findViewById(R.id.tv_next_submit_subject);
        tvNextSubmitSubject.setOnClickListener(this);

        recyclerViewIndex.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewIndex.setAdapter(examCurrentNumberAdapter);
        examCurrentNumberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Jumping between topics is blocked while paused, the same as the previous and
                // next buttons.
                if (isPause) {
                    ToastUtils.show("请点击倒计时");
                    return;
                }
                // Saves the answer for the topic being left before currentIndex moves to the
                // tapped position.
                saveAnswer();
                currentIndex = position;
                refreshSubject();

            }
        });
        getExamBegin();
    }


    private void getExamBegin() {
        // TreeMap keeps the request parameters sorted by key. Both token and staff_no are filled
        // from getStaff_no.
        Map<String, String> params = new TreeMap<>();
        params.put("token", mUserInfo.getStaff_no());
        params.put("staff_no", mUserInfo.getStaff_no());
        params.put("exam_no", examNo);
        showProgressDialog();
        HttpManager.get().getExamMockBegin(params,
                new ApiCallback<BaseResult<MockExamBegin>>() {
                    @Override
                    public void onSuccess(BaseResult<MockExamBegin> answer) {
                        removeProgressDialog();
                        courseExamBegin = answer.getData();
                        topicList = courseExamBegin.getTopicList();
                        // With no topics there is nothing to show, so the screen closes before any
                        // timer or index work starts.
                        if (topicList == null || topicList.size() == 0) {
                            ToastUtils.show("暂无试题");
                            finish();
                            return;
                        }
                        topicSize = topicList.size();
                        // limited_time is in minutes, so for example "90" gives 5400 seconds.
                        // Integer.valueOf throws on a non-numeric value.
                        totalTime = Integer.valueOf(courseExamBegin.getLimited_time()) * 60;
                        showForwardView(TimeUtils.secToTime(totalTime), true);
                        // Starts the countdown immediately. The first tick subtracts one second
                        // without any delay.
                        weakHandler.sendEmptyMessage(1);
                        tvExamTitle.setText(courseExamBegin.getExam_name());
                        tvExamScore.setText("本试卷共" + topicSize + "道题，满分" + courseExamBegin.getTotal_score() + "分，考试时间" + courseExamBegin.getLimited_time() + "分钟");
                        // Builds one numbered, unselected entry per topic ("1" to topicSize) for
                        // the horizontal index strip.
                        for (int i = 0; i < topicSize; i++) {
                            SubjectNumber subjectNumber = new SubjectNumber();
                            subjectNumber.setNumber(String.valueOf(i + 1));
                            subjectNumber.setSelected(false);
                            subjectNumbers.add(subjectNumber);
                        }
                        examCurrentNumberAdapter.setNewData(subjectNumbers);
                        refreshSubject();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        removeProgressDialog();
                        finish();
                    }
                });
    }

    /**
     * These three fields record the state when the app leaves the foreground, so elapsed
     * wall-clock time can be charged on return.
     */
    private boolean isActive = true;
    private long onResumeStopTime = 0;
    private int onResumeStopTotalTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Only set false by onStop when the whole app went to the background, not merely when this
        // screen is covered.
        if (!isActive) {//app 从后台唤醒，进入前台
            isActive = true;
            long onResume_time = System.currentTimeMillis();
            // Elapsed whole seconds in the background. For example, 600 s left and 90 s away gives
            // totalTime = 510.
            int chaTime = (int) ((onResume_time - onResumeStopTime) / 1000);
            Log.d("TheoryExamActivity", "app从后台唤醒,进入前台;chaTime=" + chaTime);
            totalTime = onResumeStopTotalTime - chaTime;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isAppOnForeground comes from the base class. The snapshot is taken only when it reports
        // false.
        if (!isAppOnForeground()) {
            onResumeStopTotalTime = totalTime;
            onResumeStopTime = System.currentTimeMillis();
            isActive = false;
            //app 进入后台
            Log.d("TheoryExamActivity", "app进入后台");
        }
    }

    /**
     * The toolbar back icon and the system back key both ask for confirmation, then save the
     * current answer and submit.
     */
    @Override
    protected void onBackward(View v) {
        new AlertDialog.Builder(mContext).setMessage("确定强制交卷？")
                .setPositiveButton("强制交卷", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        saveAnswer();
                        endExam();
                    }
                }).setNegativeButton("继续考试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(mContext).setMessage("确定强制交卷？")
                .setPositiveButton("强制交卷", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        saveAnswer();
                        endExam();
                    }
                }).setNegativeButton("继续考试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        // Clears any pending tick so the callback cannot run after the screen is gone, then
        // releases the wake lock.
        weakHandler.removeCallbacksAndMessages(null);
        weakHandler = null;
        cpuWakeLock.unlock();
        super.onDestroy();
    }

    /**
     * Collects the selected options of the current topic into two comma-joined strings: display
     * answers and option codes. It marks the topic answered, grades it, and flags its index entry.
     * If nothing is selected, the topic is left unchanged.
     */
    private void saveAnswer() {
        MockExamBeginTopic mockExamBeginTopic = topicList.get(currentIndex);
        StringBuilder answer = new StringBuilder();
        StringBuilder codes = new StringBuilder();
        List<MockExamBeginTopic.OptionListBean> data = courseExamOptionAdapter.getData();
        int size = data.size();
        boolean isSet = false;
        // The loop runs in option order, so both strings list choices in the same order as the
        // correct answer built in refreshSubject. This order matters for the exact string
        // comparison.
        for (int i = 0; i < size; i++) {
            MockExamBeginTopic.OptionListBean optionListBean = data.get(i);
            if (optionListBean.isSelected()) {
                isSet = true;
                // Type "2" answers use the entry of ExamConstant.SubjectOptionTitle at the
                // option's index, while other types use the option content. This mirrors how
                // refreshSubject builds tvRightOptions.
                if (mockExamBeginTopic.getType().equals("2")) {
                    answer.append(",");
                    answer.append(ExamConstant.SubjectOptionTitle[i]);
                    codes.append(",");
                    codes.append(optionListBean.getCode());
                } else {
                    answer.append(",");
                    answer.append(optionListBean.getContent());
                    codes.append(",");
                    codes.append(optionListBean.getCode());
                }
            }
        }
        if (isSet) {
            mockExamBeginTopic.setRespondence(true);
            // Marks the topic's number in the index strip as answered.
            examCurrentNumberAdapter.setData(currentIndex, examCurrentNumberAdapter.getItem(currentIndex).setSelected(true));
            // Each append began with a comma, so dropping the first character gives, for example,
            // "a,b" from ",a,b".
            String substring = codes.substring(1, codes.length());
            Log.d("MockExamActivity", "answer.codes ==" + substring);
            String substring1 = answer.substring(1, answer.length());
            Log.d("MockExamActivity", "用户选择的答案 ==" + substring1);
            String s = tvRightOptions.getText().toString();
            Log.d("MockExamActivity", "正确答案 ==" + s);
            // Grading is an exact string match against the text refreshSubject put in
            // tvRightOptions for this same topic. Choosing a subset or superset of the correct
            // options counts as wrong.
            mockExamBeginTopic.setRight(substring1.equals(s));
            mockExamBeginTopic.setAnswer(substring);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_forward) {
            // The countdown button toggles pause.
            isPause = !isPause;
            if (!isPause) {
                // drop a still pending tick so only one countdown chain runs
                weakHandler.removeMessages(1);
                weakHandler.sendEmptyMessageDelayed(1, 1000);
                ToastUtils.show("请继续考试");
            } else {
                ToastUtils.show("已暂停考试");
            }

        } else if (v.getId() == R.id.iv_simulation_down) {
            // The arrow shows or hides the topic index strip.
            if (recyclerViewIndex.getVisibility() == View.VISIBLE) {
                recyclerViewIndex.setVisibility(View.GONE);
            } else {
                recyclerViewIndex.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.tv_last_subject) {
            if (isPause) {
                ToastUtils.show("请点击倒计时");
                return;
            }
            saveAnswer();
            // tvLastSubject is hidden on the first topic by refreshSubject, which keeps the index
            // from going below zero.
            currentIndex--;
            refreshSubject();
        } else if (v.getId() == R.id.tv_next_submit_subject) {
            if (isPause) {
                ToastUtils.show("请点击倒计时");
                return;
            }
            // The button text is the last-topic label set by refreshSubject, so this branch
            // submits instead of advancing.
            if (tvNextSubmitSubject.getText().toString().equals("提交考试")) {
                saveAnswer();
                boolean isSendSubject = true;
                // The exam counts as complete only if every topic was marked answered by
                // saveAnswer.
                for (MockExamBeginTopic topic : topicList) {
                    if (!topic.isRespondence()) {
                        isSendSubject = false;
                    }
                }
                // If some topics are unanswered, the user must confirm before endExam runs.
                if (!isSendSubject) {
                    new AlertDialog.Builder(mContext)
                            .setMessage("未作答完毕，是否提交考试？")
                            .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    saveAnswer();
                                    endExam();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else {
                    endExam();
                }
            } else {
                // Otherwise this is not the last topic, so advancing by one stays within
                // topicList.
                saveAnswer();
                currentIndex++;
                refreshSubject();
            }
        }
    }

    /**
     * Builds a per-topic answer record, then opens the result screen with the remaining-time text
     * and the exam data, and closes this screen.
     */
    private void endExam() {
        courseExamBegin.setTopicList(topicList);
        PostMockEnd postMockEnd = new PostMockEnd();
        postMockEnd.setExam_no(examNo);
        postMockEnd.setToken(mUserInfo.getStaff_no());
        postMockEnd.setStaff_no(mUserInfo.getStaff_no());
        List<PostMockEnd.ExamAnswerVo> list = new ArrayList<>();
        for (MockExamBeginTopic topic : topicList) {
            PostMockEnd.ExamAnswerVo vo = new PostMockEnd.ExamAnswerVo();
            vo.setTopic_no(topic.getNo());
            // "1" means answered and right, "2" means answered and wrong, "3" means never
            // answered, judged by the respondence flag set in saveAnswer.
            vo.setIs_right(topic.isRespondence() ? (topic.isRight() ? "1" : "2") : "3");
            vo.setAnswer(topic.getAnswer());
            vo.setScore(topic.getScore());
            list.add(vo);
        }
        postMockEnd.setAnswerList(list);
        startActivity(new Intent(mContext, MockExamResultActivity.class)
                .putExtra("mock_exam_result_time", buttonForward.getText().toString())
                .putExtra("mock_exam_begin", courseExamBegin));
        finish();
    }


    /**
     * Renders the topic at currentIndex. It also rebuilds the expected answer string that
     * saveAnswer compares against.
     */
    private void refreshSubject() {
        Log.d("MockExamActivity", "根据条件刷新题目.currentIndex==" + currentIndex);
        // Keeps the current number visible in the index strip.
        recyclerViewIndex.scrollToPosition(currentIndex);
        MockExamBeginTopic mockExamBeginTopic = topicList.get(currentIndex);
        List<MockExamBeginTopic.OptionListBean> datas = mockExamBeginTopic.getOptionList();
        // The previous button is hidden on the first topic, and the next button becomes submit on
        // the last one.
        tvLastSubject.setVisibility(currentIndex > 0 ? View.VISIBLE : View.GONE);
        tvCurrentNumber.setText((currentIndex + 1) + "/" + topicSize);
        tvNextSubmitSubject.setText(currentIndex == topicSize - 1 ? "提交考试" : "下一题");
        tvSubjectNumber.setText(String.valueOf(currentIndex + 1));
        tvSubjectTitle.setText(mockExamBeginTopic.getTypeName() + mockExamBeginTopic.getTitle());
        String attach_no = mockExamBeginTopic.getAttach_no();
        // The topic image is shown only when attach_no is non-empty, and Glide loads it from that
        // value.
        if (TextUtils.isEmpty(attach_no)) {
            ivSubjectIv.setVisibility(View.GONE);
        } else {
            ivSubjectIv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(attach_no).into(ivSubjectIv);
        }
        // The option list shown is the topic's own option list, so the adapter holds this topic's
        // data until the next refresh.
        courseExamOptionAdapter.setNewData(datas);
        StringBuilder rightOptions = new StringBuilder();
        // Options with is_answer "1" are joined with commas, using the same per-type text and
        // option order as saveAnswer.
        for (int i = 0, size_ = datas.size(); i < size_; i++) {
            MockExamBeginTopic.OptionListBean optionListBean = datas.get(i);
            if (optionListBean.getIs_answer().equals("1")) {
                if (mockExamBeginTopic.getType().equals("2")) {
                    rightOptions.append(",").append(ExamConstant.SubjectOptionTitle[i]);
                } else {
                    rightOptions.append(",").append(optionListBean.getContent());
                }

            }
        }
        // Drops the leading comma. For example, correct options at indices 0 and 2 of a type "2"
        // topic give "A,C" when those are the titles at those indices.
        tvRightOptions.setText(rightOptions.length() > 0 ? rightOptions.substring(1, rightOptions.length()) : "");
        Log.d("CourseExamActivity", "该题正确答案:" + tvRightOptions.getText().toString());
        // The correct answer is kept in the layout but not shown to the user during the exam.
        llRightAnswer.setVisibility(View.INVISIBLE);
    }
}
