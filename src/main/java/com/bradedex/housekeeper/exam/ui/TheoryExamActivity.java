/*
 * Runs a timed theory exam: the exam and its topics are fetched from the server, topics are shown
 * one at a time, and the answers are posted back before the result screen opens. initView wires
 * the views and calls getExamBegin, whose success callback starts the countdown handler and
 * renders the first topic through refreshSubject. Every move between topics calls saveAnswer for
 * the current index before currentIndex changes and refreshSubject runs. saveAnswer depends on
 * refreshSubject, because it reads the option adapter's data and the correct answer that
 * refreshSubject writes into the hidden tvRightOptions. Face checks, limited pauses, limited trips
 * to the background and forced submission all end in endExam.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.bradedex.housekeeper.exam.CameraFaceActivity;
import com.bradedex.housekeeper.exam.ExamConstant;
import com.bradedex.housekeeper.exam.ImgPreviewActivity;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.adapter.ExamCurrentNumberAdapter;
import com.bradedex.housekeeper.exam.adapter.MockExamOptionAdapter;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.MockExamBegin;
import com.bradedex.housekeeper.exam.bean.MockExamBeginTopic;
import com.bradedex.housekeeper.exam.bean.MockExamEnd;
import com.bradedex.housekeeper.exam.bean.PostMockEnd;
import com.bradedex.housekeeper.exam.bean.SubjectNumber;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;
import com.bradedex.housekeeper.exam.utils.CpuWakeLock;
import com.bradedex.housekeeper.exam.utils.DeviceIdUtil;
import com.bradedex.housekeeper.exam.utils.TimeUtils;
import com.bradedex.housekeeper.exam.utils.WeakHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TheoryExamActivity extends BaseMvcActivity implements View.OnClickListener{

    /**
     * Intent extra key under which the caller passes the exam number; initView reads it into
     * examNo.
     */
    public  static  final String EXAM_NO = "examNo";
    private MockExamBegin courseExamBegin;


    TextView tvExamTitle;
    TextView tvExamScore;
    //暂停次数
    TextView tvStopTimes;
    TextView tvFaceTime;
    TextView tvSubjectNumber;
    TextView tvSubjectTitle;
    ImageView ivSubjectIv;
    RecyclerView recyclerViewOption;
    //正确答案区域
    LinearLayout llRightAnswer;
    TextView tvRightOptions;
    //隐藏索引控件
    ImageView ivSimulationDown;
    RecyclerView recyclerViewIndex;
    TextView tvLastSubject;
    TextView tvCurrentNumber;
    TextView tvNextSubmitSubject;

    /**
     * Stays null until the begin request succeeds; saveAnswer, refreshSubject and endExam all
     * index into it.
     */
    private List<MockExamBeginTopic> topicList;
    private int topicSize = 0;
    /**
     * Pauses still allowed. It starts at 2 and drops by one on each pause; at 0 the exam can still
     * be resumed but not paused again.
     */
    private int mPasuseCount = 2;
    /**
     * Background switches left, loaded from getSwitch_times. onStop lowers it when is_switch is
     * "1", and onResume submits once it is below zero. Example: with 2 switches allowed, the third
     * trip to the background makes it -1, so the next resume ends the exam.
     */
    private int mGotoForegroundCount = 0;
    /**
     * Full exam length in seconds, fixed at start; the face-check checkpoint is derived from it.
     */
    private int limited_time;
    private int currentIndex = 0;
    /**
     * isPause stops the tick chain from rescheduling itself, and isTickStopped records that the
     * chain really stopped, so resuming restarts exactly one chain rather than adding a second
     * one.
     */
    private boolean isPause;
    private boolean isTickStopped;
    MockExamOptionAdapter courseExamOptionAdapter = new MockExamOptionAdapter();
    ExamCurrentNumberAdapter examCurrentNumberAdapter = new ExamCurrentNumberAdapter();
    private List<SubjectNumber> subjectNumbers = new ArrayList<>();

    private String examNo;

    private int totalTime = 0;

    /**
     * Seconds shown in the face-check warning. It matches the 30-second delay before message 2
     * opens the camera.
     */
    private int factCountTime = 30;
    /**
     * Message 1 is the one-second countdown tick, message 2 opens face recognition, and message 3
     * updates the warning text every second.
     */
    private WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 1) {
                totalTime--;
                buttonForward.setText(TimeUtils.secToTime(totalTime));
                // A checkpoint exists only when limited_time / 2 exceeds 30, meaning 62 seconds or
                // more. Exams of an hour or longer trigger at 1200 seconds left; shorter ones
                // trigger at the halfway point. Example: a 40-minute exam (2400 s) triggers at
                // 1200, and a 90-minute exam (5400 s) also triggers at 1200.
                if (limited_time / 2 - 30 > 0) {
                    if (limited_time >= 3600 && totalTime == 1200) {
                        tvFaceTime.setVisibility(View.VISIBLE);
                        weakHandler.sendEmptyMessageDelayed(2, 30 * 1000);
                        weakHandler.sendEmptyMessageDelayed(3, 1 * 1000);
                    } else {
                        if (totalTime == limited_time / 2) {
                            tvFaceTime.setVisibility(View.VISIBLE);
                            weakHandler.sendEmptyMessageDelayed(2, 30 * 1000);
                            weakHandler.sendEmptyMessageDelayed(3, 1 * 1000);
                        }
                    }
                }

                // When time runs out, the current topic's selection is saved and the exam is
                // submitted. Otherwise the next tick is queued, unless a pause is active.
                if (totalTime <= 0) {
                    saveAnswer();
                    endExam();
                } else {
                    if(!isPause) {
                        weakHandler.sendEmptyMessageDelayed(1, 1 * 1000);
                    } else {
                        isTickStopped = true;
                    }
                }
            }else if(msg.what == 2){

                // Request code 300 marks the face check; onActivityResult uses it to tell a passed
                // check apart from other results.
                Intent intent = new Intent(mContext,CameraFaceActivity.class);
                intent.putExtra("exam_no",examNo);
                intent.putExtra("Face_Times",courseExamBegin.getFace_times());
                startActivityForResult(intent,300);

            }else if(msg.what == 3){
                factCountTime--;
                // The text counts down from 29 to 0. After that no further message 3 is queued, so
                // this countdown ends by itself.
                if(factCountTime >= 0) {
                    tvFaceTime.setText(factCountTime + "秒后将进入人脸识别，识别通过后才能进行考试，识别未通过将强制交卷；请您做好准备！");
                    weakHandler.sendEmptyMessageDelayed(3, 1 * 1000);
                }
            }
            return false;
        }
    });


    /**
     * isActive is false only between an onStop that found the app in the background and the next
     * onResume. The other two fields snapshot the remaining seconds and the wall-clock time at
     * that stop.
     */
    private boolean isActive = true;
    private long onResumeStopTime = 0;
    private int onResumeStopTotalTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // The remaining time is recomputed from the wall clock, so time spent in the background
        // still counts. Example: 900 s left at stop and 120 s away gives 780.
        if (!isActive) {
            isActive = true;
            long nowTime = System.currentTimeMillis();
            int chaTime = (int) ((nowTime - onResumeStopTime) / 1000);
            Log.d("TheoryExamActivity","app从后台唤醒,进入前台;chaTime=" + chaTime);
            totalTime = onResumeStopTotalTime - chaTime;
            Log.d("TheoryExamActivity","app从后台唤醒,进入前台;mGotoForegroundCount=" + mGotoForegroundCount);
            if (mGotoForegroundCount < 0){
                saveAnswer();
                endExam();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a stop during which isAppOnForeground returns false counts as backgrounding. The
        // switch limit applies only when the exam's is_switch flag is "1", and only after the
        // begin data has arrived.
        if (!isAppOnForeground()) {
            //app 进入后台
            onResumeStopTotalTime = totalTime;
            onResumeStopTime = System.currentTimeMillis();
            isActive = false;//记录当前已经进入后台
            Log.d("TheoryExamActivity","app进入后台");
            if (courseExamBegin != null) {
                if(courseExamBegin.getIs_switch().equals("1")){
                    mGotoForegroundCount--;
                    ToastUtils.show("切换后台剩余次数:" + mGotoForegroundCount);
                }
            }
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_theory_exam;
    }

    @Override
    protected void initView() {
        examNo = getIntent().getStringExtra(EXAM_NO);
        // Holds the CPU awake for up to one hour so the countdown keeps running; onDestroy
        // releases it.
        cpuWakeLock = new CpuWakeLock();
        cpuWakeLock.lock(this,60*60*1000L);

        showBackwardViewIco(R.mipmap.back_image);
        // The forward button shows the countdown, and tapping it toggles pause in onClick.
        buttonForward.setTextColor(getResources().getColor(R.color.them_jk_red));
        buttonForward.setOnClickListener(this);
        setTitle("理论考试");

        tvExamTitle = findViewById(R.id.tv_exam_title);
        tvExamScore = findViewById(R.id.tv_exam_score);
        tvStopTimes = findViewById(R.id.tv_stop_times);
        tvFaceTime = findViewById(R.id.tv_face_time);
        tvStopTimes.setText(String.valueOf(mPasuseCount));

        tvSubjectNumber = findViewById(R.id.tv_subject_number);
        tvSubjectTitle = findViewById(R.id.tv_subject_title);
        ivSubjectIv = findViewById(R.id.iv_attach);
        // Opens a preview of the current topic's attachment; the image is only visible when
        // refreshSubject found a non-empty attach_no.
        ivSubjectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MockExamBeginTopic topic = topicList.get(currentIndex);
                ArrayList<String> photos = new ArrayList<>();
                photos.add(topic.getAttach_no());
                startActivity(new Intent(mContext, ImgPreviewActivity.class)
                        .putStringArrayListExtra("photos",photos));
            }
        });
        recyclerViewOption = findViewById(R.id.recycler_view_option);
        courseExamOptionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_attach){
                    String attachNo = courseExamOptionAdapter.getData().get(position).getAttach_no();
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(attachNo);
                    startActivity(new Intent(mContext, ImgPreviewActivity.class)
                            .putStringArrayListExtra("photos",photos));
                }
            }
        });
        // For type "2" (multiple choice) a tap toggles that option only. For any other type, every
        // option is cleared first and the tapped one is selected, so at most one stays selected.
        courseExamOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MockExamBeginTopic.OptionListBean> data = courseExamOptionAdapter.getData();
                boolean isMultiple = topicList.get(currentIndex).getType().equals("2");
                if(!isMultiple) {
                    for (MockExamBeginTopic.OptionListBean option : data) {
                        option.setSelected(false);
                    }
                }
                MockExamBeginTopic.OptionListBean option  = data.get(position);
                if(isMultiple) {
                    option.setSelected(!option.isSelected());
                    courseExamOptionAdapter.setData(position,option);
                }else{
                    option.setSelected(true);
                    courseExamOptionAdapter.setNewData(data);
                }
            }
        });
        recyclerViewOption.setLayoutManager(new LinearLayoutManager(mContext));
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

        recyclerViewIndex.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        recyclerViewIndex.setAdapter(examCurrentNumberAdapter);
        // Jumping from the index strip is blocked while paused, and the current topic's answer is
        // saved before the index changes.
        examCurrentNumberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isPause){
                    ToastUtils.show("请点击倒计时");
                    return;
                }
                saveAnswer();
                currentIndex = position;
                refreshSubject();
            }
        });
        getExamBegin();

    }

    /**
     * Requests the exam with device id, staff number and exam number; the TreeMap keeps the
     * parameters ordered by key.
     */
    private void getExamBegin() {
        Map<String, String> params = new TreeMap<>();

        //上传devcie_id
        SharedPreferences preferences = getSharedPreferences("equipment",MODE_PRIVATE);
        //读取data，否存在，为空
        String date = preferences.getString("equipmentId","");
        // Stores a timestamp as equipmentId only when none exists yet, so the first value is kept
        // across launches. The token sent below comes from DeviceIdUtil instead.
        if(TextUtils.isEmpty(date)){
            //若sp中不存在，则存入
            String nowtime=String.valueOf(System.currentTimeMillis());
            SharedPreferences.Editor editor =preferences.edit();
            editor.putString("equipmentId",nowtime);

            editor.apply();
        }
        String equipmentId= DeviceIdUtil.getDeviceId(this);
        params.put("token",equipmentId);
        params.put("staff_no",mUserInfo.getStaff_no());
        params.put("exam_no",examNo);
        showProgressDialog();
        HttpManager.get().getExamTheoryBegin(params, new ApiCallback<BaseResult<MockExamBegin>>() {
            @Override
            public void onSuccess(BaseResult<MockExamBegin> examBeginMockResult) {
                removeProgressDialog();
                courseExamBegin = examBeginMockResult.getData();
                // Everything below depends on the returned data, so the timer and the views are
                // set up only here, after a successful response.
                mGotoForegroundCount = courseExamBegin.getSwitch_times();
                topicList = courseExamBegin.getTopicList();
                if(topicList == null || topicList.size() == 0){
                    ToastUtils.show("暂无试题");
                    finish();
                    return;
                }
                topicSize = topicList.size();
                // limited_time arrives in minutes as a string, so 45 becomes 2700 seconds. A
                // non-numeric value makes Integer.valueOf throw.
                int time = Integer.valueOf(courseExamBegin.getLimited_time());
                totalTime = time * 60;
                limited_time = totalTime;
                showForwardView(TimeUtils.secToTime(totalTime), true);

                // The first tick is sent without delay, so one second is deducted at once and the
                // chain continues at one-second intervals.
                weakHandler.sendEmptyMessage(1);

                tvExamTitle.setText(courseExamBegin.getExam_name());
                tvExamScore.setText("本试卷共" + topicSize
                        +"道题，满分" + courseExamBegin.getTotal_score() +"分，"
                        + "考试时间" + courseExamBegin.getLimited_time() +"分钟");
                // Builds one index entry per topic, numbered from 1. Entries start unselected, and
                // saveAnswer marks them as topics are answered.
                for (int i = 0; i < topicSize; i++) {
                    SubjectNumber subjectNumber = new SubjectNumber();
                    subjectNumber.setNumber("" + (i + 1));
                    subjectNumber.setSelected(false);
                    subjectNumbers.add(subjectNumber);
                }
                examCurrentNumberAdapter.setNewData(subjectNumbers);
                refreshSubject();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // Without exam data the screen cannot work, so any request error closes it.
                removeProgressDialog();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A passed face check hides the warning. Result code 1 submits immediately, and result
        // code 0 (also the code when the camera screen is simply backed out of) asks whether to
        // submit or retry.
        if(resultCode == RESULT_OK && requestCode == 300){
            tvFaceTime.setVisibility(View.GONE);
            ToastUtils.show("请继续考试");
        }else if(resultCode == 1){
            saveAnswer();
            endExam();
        }else if(resultCode == 0){
            new AlertDialog.Builder(mContext)
                    .setMessage("确定放弃人脸验证，强制交卷？")
                    .setCancelable(false)
                    .setPositiveButton("确定交卷", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            saveAnswer();
                            endExam();
                        }
                    }).setNegativeButton("继续人脸验证", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();

                    Intent intent = new Intent(mContext,CameraFaceActivity.class);
                    intent.putExtra("exam_no",examNo);
                    intent.putExtra("Face_Times",courseExamBegin.getFace_times());
                    // Retrying reuses request code 300, so the same result handling applies again.
                    startActivityForResult(intent,300);

                }
            }).show();
        }
    }

    /**
     * The toolbar back button and the system back button both lead only to a confirmed forced
     * submission; neither leaves the exam without submitting.
     */
    @Override
    protected void onBackward(View v) {
        new android.support.v7.app.AlertDialog.Builder(mContext)
                .setMessage("确定强制交卷？")
                .setPositiveButton("强制交卷", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        saveAnswer();
                        endExam();
                    }
                }).setNegativeButton("继续考试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }
    @Override
    public void onBackPressed() {
        new android.support.v7.app.AlertDialog.Builder(mContext)
                .setMessage("确定强制交卷？")
                .setPositiveButton("强制交卷", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        saveAnswer();
                        endExam();
                    }
                }).setNegativeButton("继续考试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    private CpuWakeLock cpuWakeLock;

    /**
     * Removing every pending message stops ticks and face-check messages from firing after the
     * screen is gone; the wake lock is released afterwards.
     */
    @Override
    protected void onDestroy() {
        weakHandler.removeCallbacksAndMessages(null);
        weakHandler = null;
        cpuWakeLock.unlock();
        super.onDestroy();
    }

    /**
     * Reads the selections from the option adapter, which holds the current topic's options.
     * Multiple choice records the ExamConstant.SubjectOptionTitle entry at each selected index,
     * while other types record the option content. Both are joined in index order with a leading
     * comma that substring(1) removes. Because refreshSubject builds the correct answer the same
     * way and in the same order, a plain string comparison decides right or wrong. Nothing changes
     * when no option is selected.
     */
    private void saveAnswer() {
        MockExamBeginTopic topic = topicList.get(currentIndex);
        StringBuilder optionCode = new StringBuilder();
        StringBuilder optionTitle = new StringBuilder();
        List<MockExamBeginTopic.OptionListBean> data = courseExamOptionAdapter.getData();
        boolean hasSelected = false;
        int size = data.size();
        for (int i = 0; i < size; i++) {
            MockExamBeginTopic.OptionListBean option = data.get(i);
            if(option.isSelected()){
                hasSelected = true;
                if (topic.getType().equals("2")){
                    optionCode.append(",");
                    optionCode.append(ExamConstant.SubjectOptionTitle[i]);
                    optionTitle.append(",");
                    optionTitle.append(option.getCode());
                }else{
                    optionCode.append(",");
                    optionCode.append(option.getContent());
                    optionTitle.append(",");
                    optionTitle.append(option.getCode());
                }
            }
        }
        if (hasSelected){
            topic.setRespondence(true);
            // Marks this topic's number in the index strip as answered.
            examCurrentNumberAdapter.setData(currentIndex,examCurrentNumberAdapter.getItem(currentIndex).setSelected(true));
            // The option codes, not the compared titles or contents, are what gets stored and sent
            // as the answer.
            String answer = optionTitle.substring(1,optionTitle.length());
            Log.d("MockExamActivity","answer.codes ==" + answer);
            String options = optionCode.substring(1,optionCode.length());
            Log.d("MockExamActivity","用户选择的答案 ==" + options);
            String rightOptions = tvRightOptions.getText().toString();
            Log.d("MockExamActivity","正确答案 ==" + rightOptions);
            boolean result = options.equals(rightOptions);
            topic.setRight(result);
            topic.setAnswer(answer);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_forward){
            // Once no pauses are left, only unpausing is allowed, so a pause in progress can
            // always be ended.
            if (mPasuseCount <= 0 && !isPause){
                return;
            }
            isPause = !isPause;
            if (isPause){
                mPasuseCount--;
                tvStopTimes.setText(String.valueOf(mPasuseCount));
                ToastUtils.show("已暂停考试");
            }else{
                // The tick is restarted only if the handler actually stopped the chain. A quick
                // pause and resume within one second leaves the running chain alone.
                if (isTickStopped) {
                    isTickStopped = false;
                    weakHandler.sendEmptyMessageDelayed(1,1*1000);
                }
                ToastUtils.show("请继续考试");
            }
        }else  if (v.getId() == R.id.iv_simulation_down){
            if (recyclerViewIndex.getVisibility() == View.VISIBLE) {
                recyclerViewIndex.setVisibility(View.GONE);
            }else{
                recyclerViewIndex.setVisibility(View.VISIBLE);
            }
        }else if (v.getId() == R.id.tv_last_subject) {
            if (isPause) {
                ToastUtils.show("请点击倒计时，开始考试");
                return;
            }
            saveAnswer();
            // The previous button is hidden at index 0, so this cannot go below zero.
            currentIndex--;
            refreshSubject();
        }else if (v.getId() == R.id.tv_next_submit_subject){
            if (isPause){
                ToastUtils.show("请点击倒计时，开始考试");
                return;
            }
            CharSequence text = tvNextSubmitSubject.getText();
            // refreshSubject sets this label only on the last topic, so the label itself decides
            // between submitting and moving to the next topic.
            if (text.toString().equals("提交考试")){
                saveAnswer();
                boolean isExamFinish = true;
                // A single unanswered topic is enough to show the confirmation before submitting.
                for (MockExamBeginTopic topic : topicList){
                    if (!topic.isRespondence()){
                        isExamFinish = false;
                    }
                }
                if (!isExamFinish) {
                    new AlertDialog.Builder(mContext).setMessage("未作答完毕，是否提交考试？").setPositiveButton("提交", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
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
                }else {
                    endExam();
                }
            }else{
                saveAnswer();
                // The button reads "下一题" only before the last topic, which keeps the increment
                // within range.
                currentIndex++;
                refreshSubject();
            }
        }
    }


    /**
     * Builds one answer entry per topic and posts them. On success the result screen opens with
     * both the server result and the begin data; on error nothing happens and the exam screen
     * stays open.
     */
    private void endExam() {
        courseExamBegin.setTopicList(topicList);
        PostMockEnd postMockEnd = new PostMockEnd();
        postMockEnd.setExam_no(examNo);
        postMockEnd.setToken(mUserInfo.getStaff_no());
        postMockEnd.setStaff_no(mUserInfo.getStaff_no());
        List<PostMockEnd.ExamAnswerVo> vos = new ArrayList<>();
        for (MockExamBeginTopic topic : topicList) {
            PostMockEnd.ExamAnswerVo vo = new PostMockEnd.ExamAnswerVo();
            vo.setTopic_no(topic.getNo());
            // "1" marks a right answer, "2" a wrong one, and "3" an unanswered topic.
            vo.setIs_right(topic.isRespondence() ? (topic.isRight() ? "1" : "2") : "3");
            vo.setAnswer(topic.getAnswer());
            vo.setScore(topic.getScore());
            vos.add(vo);
        }
        postMockEnd.setAnswerList(vos);
        HttpManager.get().endExamTheoryEnd(postMockEnd, new ApiCallback<BaseResult<MockExamEnd>>() {
            @Override
            public void onSuccess(BaseResult<MockExamEnd> mockExamEndBaseResult) {
                Intent intent = new Intent(mContext,TheoryExamResultActivity.class);
                intent.putExtra("mock_exam_result",mockExamEndBaseResult.getData());
                intent.putExtra("mock_exam_begin",courseExamBegin);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
            }
        });
    }

    /**
     * Shows the topic at currentIndex and sets the navigation state: previous is hidden on the
     * first topic, and the last topic shows the submit label. It hands the topic's options to the
     * adapter and computes the correct answer string that saveAnswer later compares against.
     */
    private void refreshSubject(){
        Log.d("MockExamActivity","根据条件刷新题目.currentIndex=="+currentIndex);
        recyclerViewIndex.scrollToPosition(currentIndex);
        MockExamBeginTopic topic = topicList.get(currentIndex);
        List<MockExamBeginTopic.OptionListBean> optionList = topic.getOptionList();
        tvLastSubject.setVisibility(currentIndex > 0 ? View.VISIBLE : View.GONE);
        tvCurrentNumber.setText((currentIndex  + 1) + "/" + topicSize);
        tvNextSubmitSubject.setText(currentIndex == topicSize - 1 ? "提交考试" : "下一题");
        tvSubjectNumber.setText(String.valueOf(currentIndex  + 1));
        tvSubjectTitle.setText(topic.getTypeName() + topic.getTitle());
        String attach_no = topic.getAttach_no();
        if(TextUtils.isEmpty(attach_no)){
            ivSubjectIv.setVisibility(View.GONE);
        }else {
            ivSubjectIv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(attach_no).into(ivSubjectIv);
        }

        courseExamOptionAdapter.setNewData(optionList);
        StringBuilder rightAnswer = new StringBuilder();
        int size = optionList.size();
        for (int i = 0; i < size; i++) {
            MockExamBeginTopic.OptionListBean option = optionList.get(i);
            // An option counts as correct when is_answer is "1". The string is built the same way
            // as in saveAnswer: titles by index for type "2", content for other types.
            if(option.getIs_answer().equals("1")){
                if(topic.getType().equals("2")){
                    rightAnswer.append(",");
                    rightAnswer.append(ExamConstant.SubjectOptionTitle[i]);
                }else{
                    rightAnswer.append(",");
                    rightAnswer.append(option.getContent());
                }
            }
        }
        // The text is empty when no option is flagged, and the leading comma is stripped
        // otherwise. Example: correct options at indexes 1 and 3 of a multiple-choice topic give
        // their two titles joined by one comma.
        tvRightOptions.setText(rightAnswer.length() > 0 ? rightAnswer.substring(1,rightAnswer.length()) : "");
        Log.d("CourseExamActivity","该题正确答案:"+tvRightOptions.getText().toString());
        // The correct-answer row stays invisible but keeps its layout space; its text is read only
        // by saveAnswer.
        llRightAnswer.setVisibility(View.INVISIBLE);
    }
}
