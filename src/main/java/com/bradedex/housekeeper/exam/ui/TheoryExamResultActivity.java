/*
 * Shows the outcome of a finished theory exam from two parcelable extras: MOCK_EXAM_RESULT carries
 * the exam summary and MOCK_EXAM_BEGIN carries the paper with its topics. initView derives the
 * correct count, score, pass state and elapsed time from those objects, and shows or hides each
 * section according to flags in the summary. A five-column grid numbers every topic and colours it
 * by answered and correct state; tapping a wrong one opens the analysis screen with all wrong
 * topics. When the forward button is shown, it starts a face check and, on success, starts the
 * exam again for the same exam number.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.bradedex.housekeeper.exam.CameraFaceActivity;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.MockExamBegin;
import com.bradedex.housekeeper.exam.bean.MockExamBeginTopic;
import com.bradedex.housekeeper.exam.bean.MockExamEnd;
import com.bradedex.housekeeper.exam.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TheoryExamResultActivity extends BaseMvcActivity {
    /**
     * mockExamEnd
     */
    public static final String MOCK_EXAM_RESULT = "mock_exam_result";
    public static final String MOCK_EXAM_BEGIN = "mock_exam_begin";
    TextView tvExamTitle;
    TextView ivResult;
    TextView tvExamScore;
    LinearLayout ll_right;
    LinearLayout ll_get_score;
    TextView tvRight;
    TextView tvTime;
    TextView tvScore;
    RecyclerView recyclerView;
    private MockExamBegin mockExamBegin;
    /**
     * Parses the begin and end timestamps from the summary; the pattern must match their exact
     * format, or the elapsed time falls back to zero.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    MockExamEnd mockExamEnd;
    ResultAdapter resultAdapter;
    List<MockExamBeginTopic> topicList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_theory_exam_result;
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected void onForward(View v) {
        Intent intent = new Intent(mContext, CameraFaceActivity.class);
        intent.putExtra("exam_no", mockExamBegin.getExam_no());
        intent.putExtra("Face_Times", mockExamBegin.getFace_times());
        // Request code 300 is matched in onActivityResult; only RESULT_OK from the face check
        // starts the exam.
        startActivityForResult(intent,300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 300) {
            startActivity(new Intent(mContext,TheoryExamActivity.class)
                    .putExtra("examNo", mockExamBegin.getExam_no()));

            // This screen finishes after starting the exam, so going back from the exam does not
            // return to this result.
            finish();
        }
    }

    @Override
    protected void initView() {
        // Both extras must be present; each is dereferenced below without a null check.
        mockExamEnd = getIntent().getParcelableExtra(MOCK_EXAM_RESULT);
        mockExamBegin = getIntent().getParcelableExtra(MOCK_EXAM_BEGIN);
        topicList = mockExamBegin.getTopicList();
        showBackwardViewIco(R.mipmap.back_image);
        // The forward button is shown only when make_up_times is at least exam_num; otherwise
        // initView does not show it.
        if (mockExamEnd.getMake_up_times() >= mockExamEnd.getExam_num()) {
            buttonForward.setTextColor(getResources().getColor(R.color.them_jk_red));
            showForwardView("补考", true);
        }
        setTitle("考试测评");

        tvExamTitle = findViewById(R.id.tv_exam_title);
        ivResult = findViewById(R.id.tv_exam_result);
        tvExamScore = findViewById(R.id.tv_exam_score);
        ll_right = findViewById(R.id.ll_right);
        ll_get_score = findViewById(R.id.ll_get_score);
        tvRight = findViewById(R.id.tv_right);
        tvTime = findViewById(R.id.tv_time);
        tvScore = findViewById(R.id.tv_score);
        recyclerView = findViewById(R.id.recycler_view);
        // Each section is visible only when its flag equals 1; any other value, including 0, hides
        // it.
        ll_right.setVisibility(mockExamEnd.getIs_right_paper()==1?View.VISIBLE:View.GONE);
        ll_get_score.setVisibility(mockExamEnd.getIs_score_paper()==1?View.VISIBLE:View.GONE);
        recyclerView.setVisibility(mockExamEnd.getIs_topic_paper()==1?View.VISIBLE:View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        resultAdapter = new ResultAdapter(topicList);
        recyclerView.setAdapter(resultAdapter);

        tvExamTitle.setText(mockExamEnd.getExam_name());
        tvExamScore.setText("本试卷共" + mockExamBegin.getTopicList().size()
                + "道题，满分"
                + mockExamBegin.getTotal_score() + "分，考试时间" + mockExamBegin.getLimited_time() + "分钟");

        // The count and score come from each topic's isRight flag, not from the summary. For
        // example, 20 topics with 15 right, each worth 5 points, show 15/20 and a score of 75.
        int right = 0, score = 0;
        for (MockExamBeginTopic topic : topicList) {
            if (topic.isRight()) {
                right++;
                score += topic.getScore();
            }
        }
        tvRight.setText(right + "/" + mockExamBegin.getTopicList().size());
        tvScore.setText(String.valueOf(score));

        // The comparison is inclusive: with a pass_score of 60, a score of exactly 60 passes.
        boolean isPass = score >= mockExamEnd.getPass_score();

        ivResult.setText("考试\n" + (isPass ? "通过" : "未通过"));
        ivResult.setBackground(isPass ? getResources().getDrawable(R.drawable.icon_exam_succes) : getResources().getDrawable(R.drawable.icon_exam_fail));

        long between = 0;
        try {
            // Both times are cut to whole seconds before subtracting; for example, 10:00:00 to
            // 10:42:30 gives 2550 seconds. If either string fails to parse, between stays 0.
            long beginTime = simpleDateFormat.parse(mockExamEnd.getExam_begin_time()).getTime() / 1000;
            long loginTime = simpleDateFormat.parse(mockExamEnd.getExam_end_time()).getTime() / 1000;
            between = loginTime - beginTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        tvTime.setText(TimeUtils.secToTime((int) between));

        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Answers are viewable only when is_answer_paper is 1; otherwise a toast is shown
                // and nothing opens.
                if (mockExamEnd.getIs_answer_paper()!=1){
                    ToastUtils.show("该题答案不可见");
                    return;
                }
                // Tapping a correct topic does nothing. Tapping a wrong one passes every wrong
                // topic, not just the tapped one, in paper order.
                if (!resultAdapter.getData().get(position).isRight()) {
                    List<MockExamBeginTopic> topics = new ArrayList<>();
                    for (MockExamBeginTopic topic : topicList) {
                        if (!topic.isRight()) {
                            topics.add(topic);
                        }
                    }
                    if (topics.size() > 0) {
                        startActivity(new Intent(mContext, TheoryExamAnalysisActivity.class)
                                .putParcelableArrayListExtra("exam", (ArrayList<? extends Parcelable>) topics));
                    }
                }
            }
        });
    }

    /**
     * Grid cell adapter: the label is the 1-based layout position. Answered topics get white text
     * on a green (right) or red (wrong) circle, and unanswered ones get gray text on a gray
     * circle.
     */
    private static class ResultAdapter extends BaseQuickAdapter<MockExamBeginTopic, BaseViewHolder> {

        public ResultAdapter(List<MockExamBeginTopic> data) {
            super(R.layout.item_exam_current_number, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MockExamBeginTopic item) {
            int white = mContext.getResources().getColor(R.color.white);
            int gray = mContext.getResources().getColor(R.color.text_gray_1);
            TextView item_tv_number = helper.getView(R.id.item_tv_number);
            helper.setText(R.id.item_tv_number, String.valueOf(helper.getLayoutPosition() + 1))
                    .setTextColor(R.id.item_tv_number, item.isRespondence() ? white : gray);
            if (item.isRespondence()) {
                item_tv_number.setBackground(item.isRight()
                        ? mContext.getResources().getDrawable(R.drawable.shape_circle_green_bg)
                        : mContext.getResources().getDrawable(R.drawable.shape_circle_red_bg));
            } else {
                item_tv_number.setBackground(mContext.getResources().getDrawable(R.drawable.shape_circle_gray_bg));
            }
        }
    }

}
