/*
 * Shows a finished exam one topic at a time with its correct answer and analysis, reusing the
 * mock-exam layout. The topic list arrives as a Parcelable extra under EXAM. initView hides the
 * score bar and the index panel and wires the controls. The previous and next buttons move
 * currentIndex, and refreshSubject redraws the title, attachment, options and answer block for
 * that index. Option taps still toggle selection locally: single choice for most types and
 * toggling for type "2" (multiple choice). Nothing is submitted.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.Intent;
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
import com.bradedex.housekeeper.exam.ExamConstant;
import com.bradedex.housekeeper.exam.ImgPreviewActivity;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.adapter.MockExamOptionAdapter;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.MockExamBeginTopic;
import com.bradedex.housekeeper.exam.bean.SubjectNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * 理论考试
 */
public class TheoryExamAnalysisActivity extends BaseMvcActivity implements View.OnClickListener {
    TextView tvExamTitle;
    TextView tvExamScore;
    LinearLayout llScore;
    TextView tvSubjectNumber;
    TextView tvSubjectTitle;
    ImageView ivSubjectIv;
    RecyclerView recyclerViewOption;
    ImageView ivSimulationDown;
    TextView tvLastSubject;
    TextView tvCurrentNumber;
    TextView tvNextSubmitSubject;
    /**
     * Shared adapter whose data is replaced with the current topic's options on every refresh.
     */
    MockExamOptionAdapter courseExamOptionAdapter = new MockExamOptionAdapter();

    LinearLayout llRightAnswer;
    TextView tvRightOptions; //正确答案
    TextView tvRightAnalysis; //正确解析

    private int topicSize = 0;
    /**
     * Index into topicList; kept in 0..topicSize-1 because refreshSubject hides the previous
     * button at 0 and the next button at the last topic.
     */
    private int currentIndex = 0;//当前考试的进度（题目)
    private List<MockExamBeginTopic> topicList;
    private List<SubjectNumber> subjectNumbers = new ArrayList<SubjectNumber>();

    RecyclerView recyclerViewIndex;


    public static final String EXAM = "exam";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mock_exam;
    }

    @Override
    protected void initView() {
        // The whole exam must be passed in; topicSize and every refresh read from this list.
        topicList = getIntent().getParcelableArrayListExtra(EXAM);
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("考试测评-答题解析");
        tvExamTitle = findViewById(R.id.tv_exam_title);
        tvExamScore = findViewById(R.id.tv_exam_score);
        llScore = findViewById(R.id.ll_score);
        // The score bar is hidden because this screen shows answers, not a result.
        llScore.setVisibility(View.GONE);
        tvSubjectNumber = findViewById(R.id.tv_subject_number);
        tvSubjectTitle = findViewById(R.id.tv_subject_title);
        ivSubjectIv = findViewById(R.id.iv_attach);
        ivSubjectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the topic shown at the moment of the tap, wrapped in a one-item list
                // because the preview screen takes a photo list.
                MockExamBeginTopic beginTopic = topicList.get(currentIndex);
                List<String> photoList = new ArrayList<>();
                photoList.add(beginTopic.getAttach_no());
                startActivity(new Intent(mContext, ImgPreviewActivity.class).putStringArrayListExtra("photos", (ArrayList<String>) photoList));
            }
        });
        recyclerViewOption = findViewById(R.id.recycler_view_option);
        courseExamOptionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on an option's own attachment opens the preview, showing that
                // option's image.
                if (view.getId() == R.id.iv_attach) {
                    List<MockExamBeginTopic.OptionListBean> beans = courseExamOptionAdapter.getData();
                    String attach = beans.get(position).getAttach_no();
                    List<String> photoList = new ArrayList<>();
                    photoList.add(attach);
                    startActivity(new Intent(mContext, ImgPreviewActivity.class).putStringArrayListExtra("photos", (ArrayList<String>) photoList));
                }
            }
        });
        courseExamOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MockExamBeginTopic.OptionListBean> beans = courseExamOptionAdapter.getData();
                //获取type,2为多选
                boolean isMultiple = topicList.get(currentIndex).getType().equals("2");
                // For single-choice and other non-"2" types every option is cleared first, so at
                // most one stays selected.
                if (!isMultiple) {//非多选按钮
                    //不允许选多个选项.先重置
                    for (MockExamBeginTopic.OptionListBean bean : beans) {
                        bean.setSelected(false);
                    }
                }
                //更改当前选择
                MockExamBeginTopic.OptionListBean optionListBean = beans.get(position);
                // Multiple choice flips only the tapped option and updates just that row; single
                // choice refreshes the whole list because the other rows were cleared.
                if (isMultiple) {//多选
                    optionListBean.setSelected(!optionListBean.isSelected());//反选
                    courseExamOptionAdapter.setData(position, optionListBean);
                } else {
                    optionListBean.setSelected(true);
                    courseExamOptionAdapter.setNewData(beans);
                }
            }
        });
        recyclerViewOption.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerViewOption.setAdapter(courseExamOptionAdapter);

        llRightAnswer = findViewById(R.id.ll_right_option);
        tvRightOptions = findViewById(R.id.tv_right_option);
        tvRightAnalysis = findViewById(R.id.tv_right_analysis);

        ivSimulationDown = findViewById(R.id.iv_simulation_down);
        ivSimulationDown.setOnClickListener(this);
        // The index dropdown and its list start hidden; the click handler can still toggle the
        // list's visibility.
        ivSimulationDown.setVisibility(View.GONE);
        recyclerViewIndex = findViewById(R.id.recycler_view_index);
        recyclerViewIndex.setVisibility(View.GONE);

        tvLastSubject = findViewById(R.id.tv_last_subject);
        tvLastSubject.setOnClickListener(this);
        tvCurrentNumber = findViewById(R.id.tv_current_number);
        tvNextSubmitSubject = findViewById(R.id.tv_next_submit_subject);
        tvNextSubmitSubject.setOnClickListener(this);


        // Cached once, because the list does not change while the screen is open.
        topicSize = topicList.size();

        refreshSubject();
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_simulation_down) {
            if (recyclerViewIndex.getVisibility() == View.VISIBLE) {
                recyclerViewIndex.setVisibility(View.GONE);
            } else {
                recyclerViewIndex.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.tv_last_subject) {
            // Moving by one and redrawing; the bounds hold only because refreshSubject hides the
            // buttons at either end.
            currentIndex--;
            refreshSubject();
        } else if (v.getId() == R.id.tv_next_submit_subject) {
            currentIndex++;
            refreshSubject();
        }
    }

    private void refreshSubject() {

        Log.d("refreshSubject", "根据条件刷新题目.currentIndex==" + currentIndex);
        recyclerViewIndex.scrollToPosition(currentIndex);
        MockExamBeginTopic beginTopic = topicList.get(currentIndex);
        List<MockExamBeginTopic.OptionListBean> options = beginTopic.getOptionList();
        // At index 0 the previous button is hidden.
        if (currentIndex > 0) {
            tvLastSubject.setVisibility(View.VISIBLE);
        } else {
            tvLastSubject.setVisibility(View.GONE);
        }
        tvCurrentNumber.setText((currentIndex + 1) + "/" + topicSize);
        // With 5 topics, index 4 shows "5/5" and hides the next button, so nothing can move past
        // the last topic.
        if (currentIndex == topicSize - 1) {
            tvNextSubmitSubject.setVisibility(View.GONE);
        } else {
            tvNextSubmitSubject.setVisibility(View.VISIBLE);
        }
        // The label is reset every time because the same view also serves as the submit button in
        // the shared layout.
        tvNextSubmitSubject.setText("下一题");

        tvSubjectNumber.setText(String.valueOf(currentIndex + 1));
        tvSubjectTitle.setText(beginTopic.getTypeName() + beginTopic.getTitle());
        String attachNo = beginTopic.getAttach_no();
        // The topic image shows only when the topic has an attachment, and is loaded with Glide
        // from that value.
        if (TextUtils.isEmpty(attachNo)) {
            ivSubjectIv.setVisibility(View.GONE);
        } else {
            ivSubjectIv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(attachNo).into(ivSubjectIv);
        }

        // Replacing the data also shows any selection flags already stored on these option
        // objects.
        courseExamOptionAdapter.setNewData(options);

        int optionSize = options.size();

        StringBuilder rightOption=new StringBuilder();
        // Builds the correct-answer text from options whose is_answer is "1", in list order.
        for (int j = 0; j < optionSize; j++) {
            MockExamBeginTopic.OptionListBean option = options.get(j);

            String isAnswer = option.getIs_answer();
            if (isAnswer.equals("1")) {//正确
                // For multiple choice the option's label at the same index is used, so correct
                // options 0 and 2 give SubjectOptionTitle[0] and SubjectOptionTitle[2] joined by a
                // comma.
                if (beginTopic.getType().equals("2")) {//多选
                    rightOption.append(",");
                    rightOption.append(ExamConstant.SubjectOptionTitle[j]);
                } else {//判断题和单选题 显示正确选项
                    rightOption.append(",");
                    // For single-choice and true/false topics the option's full content is shown
                    // instead of its label.
                    rightOption.append(option.getContent());
                }

            }

        }
        // Each entry was written with a leading comma, so substring(1) drops only the first one.
        tvRightOptions.setText(rightOption.length() > 0 ? rightOption.substring(1,rightOption.length()) : "");
        tvRightAnalysis.setText(beginTopic.getAnalysis());
        Log.d("refreshSubject", "该题正确答案:" + tvRightOptions.getText().toString());
        // The answer block is always visible here, because every topic on this screen shows its
        // solution.
        llRightAnswer.setVisibility(View.VISIBLE);

    }

}
