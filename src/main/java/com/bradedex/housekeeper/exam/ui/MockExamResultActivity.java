/*
 * Shows the outcome of a finished mock exam from the MockExamBegin passed in the intent, plus a
 * five-column grid with one cell per topic. initView counts topics whose isRight is true, sums
 * their getScore and compares that sum with the pass score to pick the pass or fail badge. The
 * time text comes from a separate extra. Tapping the cell of a wrongly answered topic opens
 * MockExamAnalysisActivity with every wrong topic, not only the tapped one; correct cells do
 * nothing.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.MockExamBegin;
import com.bradedex.housekeeper.exam.bean.MockExamBeginTopic;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 模拟考试结果
 */
public class MockExamResultActivity extends BaseMvcActivity {
    TextView tvExamTitle;
    TextView tvExamScore;
    TextView tvRight;
    TextView tvTime;
    TextView tvScore;
    TextView ivResult;
    RecyclerView recyclerView;
    ResultAdapter resultAdapter;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * The string under this key is shown unchanged in tvTime.
     */
    public static final String MOCK_EXAM_RESULT = "mock_exam_result_time";
    private String mUserTimes;
    /**
     * Extra key for the parcelable MockExamBegin. It is required, since initView reads its topic
     * list at once.
     */
    public static final String MOCK_EXAM_BEGIN = "mock_exam_begin";
    private MockExamBegin mockExamBegin;
    List<MockExamBeginTopic> topicList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mock_exam_result;
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void initView() {
        mUserTimes = getIntent().getStringExtra(MOCK_EXAM_RESULT);
        mockExamBegin = getIntent().getParcelableExtra(MOCK_EXAM_BEGIN);
        // The grid, the click handler and the scoring loop all work from this topic list.
        topicList = mockExamBegin.getTopicList();
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("考试测评");
        tvExamTitle = (TextView) findViewById(R.id.tv_exam_title);
        tvExamScore = (TextView) findViewById(R.id.tv_exam_score);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvScore = (TextView) findViewById(R.id.tv_score);
        ivResult = (TextView) findViewById(R.id.tv_exam_result);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Five cells per row; 12 topics give rows of 5, 5 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        resultAdapter = new ResultAdapter(topicList);
        recyclerView.setAdapter(resultAdapter);

        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MockExamBeginTopic mockExamBeginTopic = resultAdapter.getData().get(position);
                // Every topic whose isRight is false is collected in exam order, whichever wrong
                // cell was tapped.
                if (!mockExamBeginTopic.isRight()) {//错误解析
                    ArrayList<MockExamBeginTopic> lists=new ArrayList<>();
                    for (MockExamBeginTopic examBeginTopic : topicList) {
                        if (examBeginTopic.isRight()){
                            continue;
                        }
                        lists.add(examBeginTopic);
                    }
                    if (lists.size()>0) {
                        startActivity(new Intent(mContext, MockExamAnalysisActivity.class).putParcelableArrayListExtra(MockExamAnalysisActivity.EXAM, lists));
                    }
                }
            }
        });
        tvExamTitle.setText(mockExamBegin.getExam_name());
        // Builds a single summary line from the topic count, the total score and the time limit.
        tvExamScore.setText("本试卷共" + mockExamBegin.getTopicList().size() + "道题，满分" +
                mockExamBegin.getTotal_score() + "分，考试时间" + mockExamBegin.getLimited_time() + "分钟");
        List<MockExamBeginTopic> list = mockExamBegin.getTopicList();
        //right score
        int rightCount = 0;
        int rightScore = 0;
        // For example, topics worth 2, 3 and 5 points with the first and last right give
        // rightCount 2 and rightScore 7, shown as "2/3" and "7".
        for (MockExamBeginTopic courseExamBeginTopic : list) {
            if (courseExamBeginTopic.isRight()) {
                rightCount++;
                rightScore += courseExamBeginTopic.getScore();
            }
        }
        tvRight.setText(rightCount + "/" + mockExamBegin.getTopicList().size());
        tvScore.setText(String.valueOf(rightScore));
        tvTime.setText(mUserTimes);
        // The text is cleared so only the background badge shows.
        ivResult.setText("");
        // The pass badge is chosen when rightScore is at least pass_score; scoring exactly 60
        // against a pass score of 60 passes.
        ivResult.setBackground(rightScore >= mockExamBegin.getPass_score() ? getResources().getDrawable(R.drawable.icon_exam_succes) : getResources().getDrawable(R.drawable.icon_exam_fail));
    }


    /**
     * One numbered cell per topic. Answered topics get white text on green when right or red when
     * wrong; unanswered topics get gray text on a gray circle.
     */
    private static class ResultAdapter extends BaseQuickAdapter<MockExamBeginTopic, BaseViewHolder> {

        public ResultAdapter(List<MockExamBeginTopic> data) {
            super(R.layout.item_exam_current_number, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MockExamBeginTopic item) {
            int colorWhite = mContext.getResources().getColor(R.color.white);
            int colorGray = mContext.getResources().getColor(R.color.text_gray_1);
            TextView textView = (TextView) helper.getView(R.id.item_tv_number);
            // The number is the one-based layout position, so the first cell shows "1".
            helper.setText(R.id.item_tv_number, String.valueOf(helper.getLayoutPosition() + 1)).setTextColor(R.id.item_tv_number, !item.isRespondence() ? colorGray : colorWhite);

            if (item.isRespondence()) {//已作答
                textView.setBackground(item.isRight() ? mContext.getResources().getDrawable(R.drawable.shape_circle_green_bg) : mContext.getResources().getDrawable(R.drawable.shape_circle_red_bg));
            } else {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_circle_gray_bg));
            }
        }
    }

}
