/*
 * Drives the theory exam screen, in normal or simulation mode, with a countdown. startExamActivity
 * puts the mode and the total seconds into the intent. initView reads them back, binds the views
 * and adapters, shows the starting time and schedules the first tick. weakHandler then lowers the
 * remaining time once a second. The chain of ticks stops for good when the time reaches zero or
 * when isGoon is false at a tick. Only outside simulation mode can the timer button flip isGoon.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.adapter.ExamCurrentNumberAdapter;
import com.bradedex.housekeeper.exam.adapter.FragmentExerciseAnswerAdapter;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.utils.TimeUtils;
import com.bradedex.housekeeper.exam.utils.WeakHandler;

public class ExamActivity extends BaseMvcActivity implements View.OnClickListener {
    TextView tvExamTitle;
    TextView tvExamScore;
    TextView tvStopTimesShow;
    TextView tvStopTimes;
    TextView tvSubjectNumber;
    TextView tvSubjectTitle;
    RecyclerView recyclerViewAnswer;
    TextView tvLastSubject;
    TextView tvCurrentNumber;
    TextView tvNextSubmitSubject;
    LinearLayout ll_simulation;
    ImageView ivSimulationDown;
    RecyclerView recyclerViewNumber;
    /**
     * Intent key for the simulation flag; initView reads it with a default of false.
     */
    public final static String KEY_IS_Simulation = "isSimulation";
    /**
     * Intent key for the total time in seconds; initView reads it with a default of 0.
     */
    public final static String KEY_TOTAL_TIME = "key_total_time";
    private int currentNumber = 1;
    private int countSubject =0;
    private boolean isSimulation;
    private int totalTime =0;
    /**
     * True while the countdown should keep scheduling ticks; tapping the timer button flips it.
     */
    private boolean isGoon = true;

    private FragmentExerciseAnswerAdapter answerAdapter = new FragmentExerciseAnswerAdapter();
    private ExamCurrentNumberAdapter numberAdapter = new ExamCurrentNumberAdapter();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_theory;
    }

    /**
     * Callers pass the total time in seconds, which is shown at once through TimeUtils.secToTime.
     */
    public static void startExamActivity(Context context, boolean isSimulation, int totalTime) {
        Intent intent = new Intent(context, ExamActivity.class);
        intent.putExtra(KEY_IS_Simulation, isSimulation);
        intent.putExtra(KEY_TOTAL_TIME, totalTime);
        context.startActivity(intent);

    }


    @Override
    protected void initView() {
        isSimulation = getIntent().getBooleanExtra(KEY_IS_Simulation, false);
        totalTime = getIntent().getIntExtra(KEY_TOTAL_TIME, 0);
        tvExamTitle = findViewById(R.id.tv_exam_title);
        tvExamScore = findViewById(R.id.tv_exam_score);
        tvStopTimesShow = findViewById(R.id.tv_stop_times_show);
        tvStopTimes = findViewById(R.id.tv_stop_times);
        tvSubjectNumber = findViewById(R.id.tv_subject_number);
        tvSubjectTitle = findViewById(R.id.tv_subject_title);
        recyclerViewAnswer = findViewById(R.id.recycler_view_answer);
        tvLastSubject = findViewById(R.id.tv_last_subject);
        tvCurrentNumber = findViewById(R.id.tv_current_number);
        tvNextSubmitSubject = findViewById(R.id.tv_next_submit_subject);
        ll_simulation = findViewById(R.id.ll_simulation);
        ivSimulationDown = findViewById(R.id.iv_simulation_down);
        recyclerViewNumber = findViewById(R.id.recycler_view_index);
        tvLastSubject.setOnClickListener(this);
        tvNextSubmitSubject.setOnClickListener(this);
        recyclerViewAnswer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewNumber.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewAnswer.setAdapter(answerAdapter);
        recyclerViewNumber.setAdapter(numberAdapter);
        // The simulation panel is visible only in normal mode.
        ll_simulation.setVisibility(isSimulation ? View.GONE : View.VISIBLE);
        showBackwardViewIco(R.mipmap.back_image);
        showForwardView(TimeUtils.secToTime(totalTime),true);
        buttonForward.setTextColor(getResources().getColor(R.color.them_jk_red));

        // Only normal mode makes the timer tappable, so a simulation countdown cannot be paused.
        if (!isSimulation) {
            buttonForward.setOnClickListener(this);
        }
        setTitle("理论考试");
        // The first tick comes one second after setup.
        weakHandler.sendEmptyMessageDelayed(1, 1000);
        initData();

    }

    @Override
    public void onClick(View v) {
        // Tapping the timer pauses or resumes the countdown
        if (v.getId() == R.id.button_forward) {
            isGoon = !isGoon;
        }
    }

    private void initData() {

    }


    /**
     * Each tick lowers totalTime before checking, and schedules the next tick only while running
     * and above zero. Example: starting at 3, ticks after 1, 2 and 3 seconds give 2, 1 and 0, and
     * the chain stops at 0.
     */
    private WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1){
                totalTime-- ;
                if ( !isGoon || totalTime <= 0 ){
                    // Returning true here and below marks the message as handled.
                    return true;
                }
                weakHandler.sendEmptyMessageDelayed(1,1000);
            }
            return true;
        }
    });
}
