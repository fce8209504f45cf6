/*
 * Shows a one-number variant of the semicircle rate card, with a single data value, a count, a
 * ratio and a progress arc. The type is stored before initView, which uses it to set the tip
 * labels. setData picks a filler for the type, and each filler reads different bean fields into
 * the same three text views and the progress view. Every filler parses its rate string, truncates
 * it to an int for the arc, and skips the update when the string is empty or not a number.
 */
package hik.business.bbg.pephone.statistics.cards;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.baseviews.BaseHolder;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.widget.SemicircleProgressView;

public class SingleReformRateCard extends BaseHolder<PatrolStatisticsBean> {

    //平均扣分，未通过图片，未通过率
    public static final int UN_PASS_PIC_TYPE = 1;
    //共图片，已抽查图片，已抽查比例
    public static final int CHECK_PIC_TYPE = 2;
    //任务完成率
    public static final int TASK_TYPE = 3;
    //图片任务, 共图片/已抽查图片/已抽查比例
    public static final int IMAGE_TASK_CHECK_TYPE = 4;
    //共图片/已浏览图片/浏览比例
    public static final int BROWSE_TYPE = 5;

    private View diagramPart;

    private TextView tvReformRatio;

    private TextView tvReformNum;

    private TextView tvReformFinishRatio;

    private SemicircleProgressView progressView;
    /**
     * -1 matches no case; the constructor replaces it before initView reads it.
     */
    private int type = -1;

    public SingleReformRateCard(Context context, int type) {
        super(context);
        this.type = type;
        initView();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.bbg_pephone_reform_rate_card_single_layout;
    }

    @Override
    protected void initViewConfig() {

    }

    @Override
    public void refreshView() {

    }

    private void initView() {
        diagramPart = findViewById(R.id.diagram_part);
        // This layout has only the second data slot, so that is the only data view bound here.
        tvReformRatio = findViewById(R.id.video_statistics_diagram_second_data);

        tvReformNum = findViewById(R.id.reform_num);
        tvReformFinishRatio = findViewById(R.id.reform_finish_ratio);

        progressView = findViewById(R.id.progress_view);

        switch (type) {
            case UN_PASS_PIC_TYPE: {
                setTipText(R.id.video_statistics_diagram_third_tip, context.getString(R.string.ave_deduct_mark));
                setTipText(R.id.video_statistics_diagram_forth_tip, context.getString(R.string.mark));
                setTipText(R.id.video_statistics_diagram_seventh_tip, context.getString(R.string.un_pass_pic));
                setTipText(R.id.video_statistics_diagram_eight_tip, context.getString(R.string.un_pass_rate));
                setTipText(R.id.video_statistics_diagram_nine_tip, context.getString(R.string.pic_unit));
            }
            break;
            case CHECK_PIC_TYPE: {
                setTipText(R.id.video_statistics_diagram_third_tip, context.getString(R.string.total_pic));
                setTipText(R.id.video_statistics_diagram_forth_tip, context.getString(R.string.pic_unit));
                setTipText(R.id.video_statistics_diagram_seventh_tip, context.getString(R.string.finish_check_pic_num));
                setTipText(R.id.video_statistics_diagram_eight_tip, context.getString(R.string.check_rate));
                setTipText(R.id.video_statistics_diagram_nine_tip, context.getString(R.string.pic_unit));
            }
            break;
            // The task type changes only the rate label; every other tip keeps its text from the
            // layout.
            case TASK_TYPE: {
                setTipText(R.id.video_statistics_diagram_eight_tip, "任务完成率");

            }
            break;
            case IMAGE_TASK_CHECK_TYPE: {
                setTipText(R.id.video_statistics_diagram_third_tip, context.getString(R.string.total_pic));
                setTipText(R.id.video_statistics_diagram_forth_tip, context.getString(R.string.pic_unit));
                setTipText(R.id.video_statistics_diagram_seventh_tip, context.getString(R.string.finish_check_pic_num));
                setTipText(R.id.video_statistics_diagram_eight_tip, context.getString(R.string.check_rate));
                setTipText(R.id.video_statistics_diagram_nine_tip, context.getString(R.string.pic_unit));
                // Breaking inside the block behaves the same as the break-after-block style used
                // by the cases above.
                break;
            }
            case BROWSE_TYPE: {
                setTipText(R.id.video_statistics_diagram_third_tip, context.getString(R.string.total_pic));
                setTipText(R.id.video_statistics_diagram_forth_tip, context.getString(R.string.pic_unit));
                setTipText(R.id.video_statistics_diagram_eight_tip, context.getString(R.string.browse_rate));
                setTipText(R.id.video_statistics_diagram_seventh_tip, context.getString(R.string.finish_browse_pic_num));
                setTipText(R.id.video_statistics_diagram_nine_tip, context.getString(R.string.pic_unit));
                break;
            }
            default:
                break;
        }
    }

    public void setColors(int startColor, int endColor) {
        progressView.setColors(startColor, endColor);
    }

    private void setTipText(int id, String text) {
        TextView tv = findViewById(id);
        tv.setText(text);
    }

    @Override
    public void setData(PatrolStatisticsBean item) {
        super.setData(item);
        // The diagram is made visible before the null check, so even a null item reveals it, with
        // whatever values it already had.
        diagramPart.setVisibility(View.VISIBLE);
        if (item == null) {
            return;
        }
        // A type with no case, or the task type, whose filler is empty, writes no values at all.
        switch (type) {
            case TASK_TYPE: {
                setTaskTypeData(item);
            }
            break;
            case UN_PASS_PIC_TYPE: {
                setUnpassTypeData(item);
            }
            break;

            case CHECK_PIC_TYPE: {
                setCheckPicTypeData(item);
            }
            break;
            case IMAGE_TASK_CHECK_TYPE: {
                //图片任务
                setImageTaskCheckTypeData(item);
                break;
            }
            case BROWSE_TYPE: {
                //图片浏览
                setBrowseType(item);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The value slot shows the average lost score; the count is failed pictures over pictures
     * read, so 4 failed out of 20 reads "4/20".
     */
    private void setUnpassTypeData(PatrolStatisticsBean item) {
        tvReformRatio.setText(item.getAveLoseScore());
        int unpassPic = item.getNoPassPicture();
        int totalPic = item.getReadPictureNum();

        tvReformNum.setText(unpassPic + "/" + totalPic);
        // The rate label appends "%" to the raw string, so a null rate reads "null%".
        tvReformFinishRatio.setText(item.getNoPassRate() + "%");
        String ratio = item.getNoPassRate();
        if (StringUtils.isEmpty(ratio)) {
            return;
        }
        try {
            // Truncating means "12.9" sets the arc to 12; a NumberFormatException is caught and
            // the arc keeps its previous value.
            int process = (int) Float.parseFloat(ratio);
            progressView.setProgress(process);
        } catch (Exception e) {

        }
    }

    /**
     * The check-picture data shows the total picture count, the number of evaluated pictures and
     * the evaluated rate.
     */
    private void setCheckPicTypeData(PatrolStatisticsBean item) {
        tvReformRatio.setText(String.valueOf(item.getPictureTotal()));
        tvReformFinishRatio.setText(item.getEvaPictureRate() + "%");
        tvReformNum.setText(String.valueOf(item.getEvaPicture()));
        String ratio = item.getEvaPictureRate();
        if (StringUtils.isEmpty(ratio)) {
            return;
        }
        try {
            int process = (int) Float.parseFloat(ratio);
            progressView.setProgress(process);
        } catch (Exception e) {

        }
    }

    //图片任务
    private void setImageTaskCheckTypeData(PatrolStatisticsBean item) {
        // The image-task data reads the pic-prefixed fields, not the picture-prefixed ones used by
        // the check-picture type, although both types carry the same labels.
        tvReformRatio.setText(String.valueOf(item.getPicTotalNum()));
        tvReformFinishRatio.setText(item.getPicEvaRate() + "%");
        tvReformNum.setText(String.valueOf(item.getPicEvaNum()));
        String ratio = item.getPicEvaRate();
        if (StringUtils.isEmpty(ratio)) {
            return;
        }
        try {
            int process = (int) Float.parseFloat(ratio);
            progressView.setProgress(process);
        } catch (Exception e) {

        }
    }

    //图片浏览
    private void setBrowseType(PatrolStatisticsBean item) {
        // The browse data shares the picture total with the check type, but its count and rate
        // come from the read-picture fields.
        tvReformRatio.setText(String.valueOf(item.getPictureTotal()));
        tvReformFinishRatio.setText(item.getReadPicRate() + "%");
        tvReformNum.setText(String.valueOf(item.getReadPictureNum()));
        String ratio = item.getReadPicRate();
        if (StringUtils.isEmpty(ratio)) {
            return;
        }
        try {
            int process = (int) Float.parseFloat(ratio);
            progressView.setProgress(process);
        } catch (Exception e) {

        }
    }

    /**
     * Empty, so for TASK_TYPE setData only makes the diagram visible and writes no values.
     */
    private void setTaskTypeData(PatrolStatisticsBean item) {
    }

}
