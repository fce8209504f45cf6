/*
 * Shows whether a task is in scoring or non-scoring mode, together with its total and average
 * marks. The constructor binds the views after the base class sets up the layout. setData makes
 * the card visible, shows the total-score group only in scoring mode, picks the mode text and
 * title from the score model, and always writes the average score.
 */
package hik.business.bbg.pephone.statistics.cards;

import android.content.Context;
import android.support.constraint.Group;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.baseviews.BaseHolder;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;

public class TaskModeCard extends BaseHolder<PatrolStatisticsBean> {

    /**
     * These codes are compared with getScoreModel; 1 means scoring and 0 means non-scoring.
     */
    private static final int SCORE_MODE = 1;
    private static final int UN_SCORE_MODE = 0;

    private View rootView;
    private TextView tvTaskMode;
    private TextView tvTotalMarkTitle;
    private TextView tvTotalMark;
    private TextView tvAveMark;

    private Group group;


    public TaskModeCard(Context context) {
        super(context);
        rootView = findViewById(R.id.root_view);
        tvTaskMode = findViewById(R.id.task_mode);
        tvTotalMarkTitle = findViewById(R.id.total_mark_title);
        tvTotalMark = findViewById(R.id.total_mark);
        tvAveMark = findViewById(R.id.ave_mark);

        group = findViewById(R.id.group);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.bbg_pephone_task_mode_card_layout;
    }

    @Override
    protected void initViewConfig() {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void setData(PatrolStatisticsBean item) {
        super.setData(item);
        // A null item returns before the root is made visible, so the card keeps its previous
        // state.
        if (item == null) {
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        boolean isScoreModel = item.getScoreModel() == SCORE_MODE;
        // Any value other than 1 hides the group.
        group.setVisibility(isScoreModel ? View.VISIBLE : View.GONE);

        // Any value other than 1, not only 0, is labelled as non-scoring mode.
        String modeStr = isScoreModel ? "计分模式" : "不计分模式";
        tvTaskMode.setText(modeStr);

        // For 0 only the title changes; for a value outside 0 and 1 the title keeps its previous
        // text, and the total mark is written only in scoring mode.
        switch (item.getScoreModel()) {
            case UN_SCORE_MODE: {
                tvTotalMarkTitle.setText("平均扣分");
            }
            break;
            case SCORE_MODE: {
                tvTotalMarkTitle.setText("总分");
                tvTotalMark.setText(item.getTotalScore() + "");
            }
            break;
            default:
        }

        // The average is written in every mode; joining it with an empty string turns the value
        // into text.
        tvAveMark.setText(item.getAveScore() + "");
    }

}
