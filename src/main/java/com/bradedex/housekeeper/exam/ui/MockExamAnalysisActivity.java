/*
 * Shows a read-only review of the exam topics passed in the intent, one topic at a time, with each
 * topic's correct answer and analysis always visible. initView reads the topic list, binds the
 * views and wires the listeners, then calls refreshSubject for index 0. The previous and next
 * buttons only move currentIndex and call refreshSubject again, which rebuilds the screen from
 * topicList.get(currentIndex). Option taps still change the selection state in the adapter.
 * Tapping a topic image or an option image opens ImgPreviewActivity with that one attachment.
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
 * 模拟考试题目解析
 */
public class MockExamAnalysisActivity extends BaseMvcActivity implements View.OnClickListener {

    TextView tvExamTitle;
    TextView tvExamScore;
    LinearLayout llScore;
    TextView tvSubjectNumber;
    TextView tvSubjectTitle;
    ImageView ivSubjectIv;
    RecyclerView recyclerViewOption;
    LinearLayout llRightAnswer;
    TextView tvRightOptions;
    TextView tvRightAnalysis;
    ImageView ivSimulationDown;
    RecyclerView recyclerViewIndex;
    TextView tvLastSubject;
    TextView tvCurrentNumber;
    TextView tvNextSubmitSubject;
    /**
     * Topics received under EXAM. Callers must supply a non-empty list, because topicSize and the
     * first refreshSubject read it directly.
     */
    private List<MockExamBeginTopic> topicList;
    /**
     * Copied from topicList.size() before the first refresh. Drives the "n/size" counter and hides
     * the next button on the last topic.
     */
    private int topicSize = 0;
    /**
     * Position of the topic on screen. refreshSubject, the navigation clicks and both image and
     * option listeners all read topicList at this index.
     */
    private int currentIndex = 0;
    /**
     * Holds the options of the current topic; refreshSubject replaces its data with setNewData
     * each time.
     */
    MockExamOptionAdapter courseExamOptionAdapter = new MockExamOptionAdapter();

    /**
     * Intent extra key for the parcelable topic list. MockExamResultActivity puts only the wrongly
     * answered topics under it.
     */
    public static final String EXAM = "exam";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mock_exam;
    }

    private List<SubjectNumber> subjectNumbers = new ArrayList<>();

    @Override
    protected void initView() {
        // Read before any view setup, since topicSize and refreshSubject depend on it.
        topicList = getIntent().getParcelableArrayListExtra(EXAM);

        showBackwardViewIco(R.mipmap.back_image);
        setTitle("考试测评-答题解析");
        tvExamTitle = (TextView) findViewById(R.id.tv_exam_title);
        tvExamScore = (TextView) findViewById(R.id.tv_exam_score);
        llScore = (LinearLayout) findViewById(R.id.ll_score);
        // The score row is hidden on this screen.
        llScore.setVisibility(View.GONE);
        tvSubjectNumber = (TextView) findViewById(R.id.tv_subject_number);
        tvSubjectTitle = (TextView) findViewById(R.id.tv_subject_title);
        ivSubjectIv = (ImageView) findViewById(R.id.iv_attach);
        ivSubjectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current topic is looked up at click time, so the preview always matches the
                // topic on screen.
                MockExamBeginTopic courseExamBeginTopic = topicList.get(currentIndex);
                ArrayList<String> photos = new ArrayList<>();
                photos.add(courseExamBeginTopic.getAttach_no());
                // ImgPreviewActivity receives a one-element list under "photos".
                startActivity(new Intent(mContext, ImgPreviewActivity.class).putStringArrayListExtra("photos", photos));
            }
        });
        recyclerViewOption = (RecyclerView) findViewById(R.id.recycler_view_option);
        courseExamOptionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a row's attachment image are handled; other child views of an
                // option row are ignored.
                if (view.getId() == R.id.iv_attach) {
                    String attachNo = courseExamOptionAdapter.getData().get(position).getAttach_no();
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(attachNo);
                    startActivity(new Intent(mContext, ImgPreviewActivity.class).putStringArrayListExtra("photos", photos));
                }
            }
        });
        courseExamOptionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                List<MockExamBeginTopic.OptionListBean> optionLists = courseExamOptionAdapter.getData();
                // Type "2" topics toggle each option on its own. Any other type first clears every
                // selection, so at most one option stays selected.
                boolean isToggle = topicList.get(currentIndex).getType().equals("2");
                if (!isToggle) {
                    for (MockExamBeginTopic.OptionListBean optionListBean : optionLists) {
                        optionListBean.setSelected(false);
                    }
                }
                MockExamBeginTopic.OptionListBean itemData = optionLists.get(position);
                // A toggle changes one row, so only that position is updated. The single-select
                // path resets the whole list because any row's state may have changed.
                if (isToggle) {
                    itemData.setSelected(!itemData.isSelected());
                    courseExamOptionAdapter.setData(position, itemData);
                } else {
                    itemData.setSelected(true);
                    courseExamOptionAdapter.setNewData(optionLists);
                }
            }
        });
        recyclerViewOption.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerViewOption.setAdapter(courseExamOptionAdapter);
        llRightAnswer = (LinearLayout) findViewById(R.id.ll_right_option);
        tvRightOptions = (TextView) findViewById(R.id.tv_right_option);
        tvRightAnalysis = (TextView) findViewById(R.id.tv_right_analysis);
        ivSimulationDown = (ImageView) findViewById(R.id.iv_simulation_down);
        ivSimulationDown.setOnClickListener(this);
        // The index toggle button and the index list both start hidden here.
        ivSimulationDown.setVisibility(View.GONE);
        recyclerViewIndex = (RecyclerView) findViewById(R.id.recycler_view_index);
        recyclerViewIndex.setVisibility(View.GONE);
        tvLastSubject = (TextView) findViewById(R.id.tv_last_subject);
        tvLastSubject.setOnClickListener(this);
        tvCurrentNumber = (TextView) findViewById(R.id.tv_current_number);
        tvNextSubmitSubject = (TextView) findViewById(R.id.tv_next_submit_subject);
        tvNextSubmitSubject.setOnClickListener(this);
        // Must run before refreshSubject, which uses topicSize for the counter and the last-topic
        // check.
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
            // There is no bounds check here. refreshSubject hides previous at index 0 and next at
            // the last index, which keeps currentIndex within 0..topicSize-1.
            currentIndex = currentIndex - 1;
            refreshSubject();
        } else if (v.getId() == R.id.tv_next_submit_subject) {
            currentIndex = currentIndex + 1;
            refreshSubject();
        }
    }

    /**
     * Rebuilds every topic-dependent view from topicList.get(currentIndex), in this order:
     * navigation and counter, number and title, attachment, options, correct answer and analysis.
     */
    private void refreshSubject() {
        Log.d("refreshSubject", "根据条件刷新题目." + "currentIndex==" + currentIndex);
        recyclerViewIndex.scrollToPosition(currentIndex);
        MockExamBeginTopic courseExamBeginTopic = topicList.get(currentIndex);
        List<MockExamBeginTopic.OptionListBean> optionLists = courseExamBeginTopic.getOptionList();
        tvLastSubject.setVisibility(currentIndex > 0 ? View.VISIBLE : View.GONE);
        // With 5 topics and currentIndex 4, the counter reads "5/5", previous is shown and next is
        // hidden.
        tvCurrentNumber.setText((currentIndex + 1) + "/" + topicSize);
        tvNextSubmitSubject.setVisibility(currentIndex == topicSize - 1 ? View.GONE : View.VISIBLE);
        tvNextSubmitSubject.setText("下一题");
        tvSubjectNumber.setText(String.valueOf(currentIndex + 1));
        // The type name is placed directly before the title text with no separator.
        tvSubjectTitle.setText(courseExamBeginTopic.getTypeName() + courseExamBeginTopic.getTitle());
        String attach_no = courseExamBeginTopic.getAttach_no();
        // A null or empty attachment hides the image; otherwise Glide loads the attachment value
        // into it.
        if (TextUtils.isEmpty(attach_no)) {
            ivSubjectIv.setVisibility(View.GONE);
        } else {
            ivSubjectIv.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(attach_no).into(ivSubjectIv);
        }
        //题目选项
        courseExamOptionAdapter.setNewData(optionLists);

        //正确答案
        StringBuilder sb = new StringBuilder();
        // Collects every option whose is_answer is "1", each preceded by a comma. Type "2" topics
        // use ExamConstant.SubjectOptionTitle at the option's position; other types use the option
        // content.
        int size = optionLists.size();
        for (int i = 0; i < size; i++) {
            MockExamBeginTopic.OptionListBean optionListBean = optionLists.get(i);
            if (optionListBean.getIs_answer().equals("1")) {
                if (courseExamBeginTopic.getType().equals("2")) {//多选题显示选项标题
                    sb.append(",");
                    sb.append(ExamConstant.SubjectOptionTitle[i]);
                } else {
                    sb.append(",");
                    sb.append(optionListBean.getContent());
                }
            }
        }
        // Dropping the first character removes the leading comma. For a type "2" topic whose
        // answers are at positions 0 and 2, the text is SubjectOptionTitle[0] + "," +
        // SubjectOptionTitle[2].
        tvRightOptions.setText(sb.length() > 0 ? sb.substring(1, sb.length()) : "");
        tvRightAnalysis.setText(courseExamBeginTopic.getAnalysis());
        Log.d("refreshSubject", "该题正确答案:" + tvRightOptions.getText().toString());
        // The answer block is always shown, since this screen only reviews answers.
        llRightAnswer.setVisibility(View.VISIBLE);
    }
}
