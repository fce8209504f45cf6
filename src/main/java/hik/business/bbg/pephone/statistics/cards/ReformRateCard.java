/*
 * Draws a semicircle progress card whose labels and data fields depend on a type that is fixed
 * when the card is built. The constructor stores the type before initView runs, because the switch
 * in initView uses it to relabel the tip views and hide unused values. setData fills in values
 * only for TASK_TYPE and REFORM_TYPE; for the two picture types it just makes the diagram visible
 * and leaves the layout's defaults in place. Each progress update truncates a percentage string to
 * an int and skips it if the string is empty or cannot be parsed.
 */
package hik.business.bbg.pephone.statistics.cards;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.baseviews.BaseHolder;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.widget.SemicircleProgressView;

public class ReformRateCard extends BaseHolder<PatrolStatisticsBean> {

    //任务完成率,任务总数,已超时
    public static final int TASK_TYPE = 3;
    //整改完成率，需要整改实体，未整改
    public static final int REFORM_TYPE = 0;
    //平均扣分，未通过图片，未通过率
    public static final int UN_PASS_PIC_TYPE = 1;
    //共图片，已抽查图片，已抽查比例
    public static final int CHECK_PIC_TYPE = 2;

    private View diagramPart;

    private TextView tvNeedReformNum;
    private TextView tvReformRatio;
    private TextView tvUnReformNum;

    private TextView tvReformNum;

    private TextView tvReformFinishRatio;

    private SemicircleProgressView progressView;
    /**
     * -1 matches no case, but the constructor overwrites it before any switch reads it.
     */
    private int type = -1;

    public ReformRateCard(Context context, int type) {
        super(context);
        // This must come before initView, otherwise the label switch would see -1 and fall to
        // default.
        this.type = type;
        initView();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.bbg_pephone_reform_rate_card_layout;
    }

    @Override
    protected void initViewConfig() {

    }

    @Override
    public void refreshView() {

    }

    private void initView() {
        diagramPart = findViewById(R.id.diagram_part);
        tvNeedReformNum = findViewById(R.id.video_statistics_diagram_first_data);
        tvReformRatio = findViewById(R.id.video_statistics_diagram_second_data);
        tvUnReformNum = findViewById(R.id.video_statistics_diagram_third_data);

        tvReformNum = findViewById(R.id.reform_num);
        tvReformFinishRatio = findViewById(R.id.reform_finish_ratio);

        progressView = findViewById(R.id.progress_view);

        // A type that matches no case keeps the labels defined in the layout file.
        switch (type) {
            case REFORM_TYPE: {
                // The first label joins a fixed prefix with the configurable entity name from the
                // global config.
                setTipText(R.id.video_statistics_diagram_first_tip, "需整改" + PephoneGlobalConfig.REPLACEABLE_ENTITY);
                setTipText(R.id.video_statistics_diagram_second_tip, context.getString(R.string.reform_unit));
                setTipText(R.id.video_statistics_diagram_third_tip, context.getString(R.string.ave_reform_rate));
                setTipText(R.id.video_statistics_diagram_forth_tip, context.getString(R.string.date_unit));
                setTipText(R.id.video_statistics_diagram_fifth_tip, context.getString(R.string.un_reform_issue));
                setTipText(R.id.video_statistics_diagram_sixth_tip, context.getString(R.string.issue_unit));
                setTipText(R.id.video_statistics_diagram_seventh_tip, context.getString(R.string.finish_reform_issue));
                setTipText(R.id.video_statistics_diagram_eight_tip, context.getString(R.string.reform_finish_rate));
                setTipText(R.id.video_statistics_diagram_nine_tip, context.getString(R.string.issue_unit));

            }
            break;
            case UN_PASS_PIC_TYPE: {
                setTipText(R.id.video_statistics_diagram_third_tip, context.getString(R.string.ave_deduct_mark));
                setTipText(R.id.video_statistics_diagram_forth_tip, context.getString(R.string.mark));
                setTipText(R.id.video_statistics_diagram_seventh_tip, context.getString(R.string.un_pass_pic));
                setTipText(R.id.video_statistics_diagram_eight_tip, context.getString(R.string.un_pass_rate));
                setTipText(R.id.video_statistics_diagram_nine_tip, context.getString(R.string.pic_unit));
                // The picture types show only the middle data value, so the first and third
                // numbers are hidden but still take up their space (INVISIBLE, not GONE).
                tvNeedReformNum.setVisibility(View.INVISIBLE);
                tvUnReformNum.setVisibility(View.INVISIBLE);
            }
            break;
            case CHECK_PIC_TYPE: {
                setTipText(R.id.video_statistics_diagram_third_tip, context.getString(R.string.total_pic));
                setTipText(R.id.video_statistics_diagram_forth_tip, context.getString(R.string.pic_unit));
                setTipText(R.id.video_statistics_diagram_seventh_tip, context.getString(R.string.finish_check_pic_num));
                setTipText(R.id.video_statistics_diagram_eight_tip, context.getString(R.string.check_rate));
                setTipText(R.id.video_statistics_diagram_nine_tip, context.getString(R.string.pic_unit));
                tvNeedReformNum.setVisibility(View.INVISIBLE);
                tvUnReformNum.setVisibility(View.INVISIBLE);
            }
            break;
            case TASK_TYPE: {
                setTipText(R.id.video_statistics_diagram_first_tip, "任务总数");
                setTipText(R.id.video_statistics_diagram_second_tip, context.getString(R.string.issue_unit));
                setTipText(R.id.video_statistics_diagram_third_tip, "已完成");
                setTipText(R.id.video_statistics_diagram_forth_tip, context.getString(R.string.issue_unit));
                setTipText(R.id.video_statistics_diagram_fifth_tip, "已超时");
                setTipText(R.id.video_statistics_diagram_sixth_tip, context.getString(R.string.issue_unit));
                setTipText(R.id.video_statistics_diagram_eight_tip, "任务完成率");
                // The task type has no "done/total" count, so that view is removed from the layout
                // entirely.
                tvReformNum.setVisibility(View.GONE);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Passes the two colors on to the progress view; they can be set at any time after
     * construction.
     */
    public void setColors(int startColor, int endColor) {
        progressView.setColors(startColor, endColor);
    }

    /**
     * Looks the view up by id on each call; the id has to exist in this card's layout, or tv is
     * null and setText throws.
     */
    private void setTipText(int id, String text) {
        TextView tv = findViewById(id);
        tv.setText(text);
    }

    @Override
    public void setData(PatrolStatisticsBean item) {
        // A null item returns before the diagram is made visible, so its visibility stays as it
        // was.
        if (item == null) {
            return;
        }
        diagramPart.setVisibility(View.VISIBLE);
        switch (type) {
            case TASK_TYPE: {
                setTaskTypeData(item);
            }
            break;
            case REFORM_TYPE: {
                setReformTypeData(item);
            }
            break;
            default:
                break;
        }
    }

    /**
     * The task data reuses the reform-named views: the first slot shows the task total, the second
     * the solved count, and the third the expired count.
     */
    private void setTaskTypeData(PatrolStatisticsBean item) {
        tvNeedReformNum.setText(String.valueOf(item.getTaskTotalNum()));
        tvReformRatio.setText(String.valueOf(item.getTaskSolved()));
        tvUnReformNum.setText(String.valueOf(item.getTaskExpired()));

        // The rate is a string with "%" appended; when it is null the label reads "null%".
        tvReformFinishRatio.setText(item.getTaskFinishedRate() + "%");
        String ratio = item.getTaskFinishedRate();
        // When the rate is null or empty, the progress view keeps its previous value.
        if (StringUtils.isEmpty(ratio)) {
            return;
        }
        try {
            // The rate is parsed as a float and truncated, so "87.6" gives 87; text that is not a
            // number throws, the exception is swallowed, and the progress stays unchanged.
            int process = (int) Float.parseFloat(ratio);
            progressView.setProgress(process);
        } catch (Exception e) {

        }
    }


    /**
     * The reform data fills the three diagram numbers, a "done/total" count, the rate text and the
     * progress arc.
     */
    private void setReformTypeData(PatrolStatisticsBean item) {
        tvNeedReformNum.setText(String.valueOf(item.getNeedReformEntity()));
        // The average reform time is already a string and is shown exactly as the bean returns it.
        tvReformRatio.setText(item.getAveReformTime());
        tvUnReformNum.setText(String.valueOf(item.getUnreformed()));

        int alreadyReform = item.getAlreadyReformed();
        int totalReform = item.getTotalReform();

        // The count is shown as a fraction of two ints; 3 reformed out of 5 reads "3/5".
        tvReformNum.setText(alreadyReform + "/" + totalReform);
        tvReformFinishRatio.setText(item.getReformRate() + "%");
        String ratio = item.getReformRate();
        if (StringUtils.isEmpty(ratio)) {
            return;
        }
        try {
            float ratioNumber = Float.parseFloat(ratio);
            // The percentage is truncated rather than rounded: "66.7" sets the progress to 66.
            int process = (int) ratioNumber;
            progressView.setProgress(process);
        } catch (Exception e) {

        }
    }
}
