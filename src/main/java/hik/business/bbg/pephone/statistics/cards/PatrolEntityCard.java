/*
 * Shows entity coverage statistics for one patrol kind, fixed at construction: video, image task,
 * scene or timing. initView builds the title texts for that kind by joining fixed phrases with
 * PephoneGlobalConfig.REPLACEABLE_ENTITY, and hides the patroller count for image tasks. setData
 * then fills in the numbers. Timing and scene reuse the video setter.
 */
package hik.business.bbg.pephone.statistics.cards;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.baseviews.BaseHolder;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;

/**
 * <p>Description: 巡查实体统计<br/>
 */
public class PatrolEntityCard extends BaseHolder<PatrolStatisticsBean> {
    /**
     * The constructor replaces this default before initView reads it, so the titles always follow
     * the constructor argument.
     */
    private int type = VIDEO_TYPE;
    private View entityPart;
    private TextView tvEntityNum;
    private TextView tvTotalEntityNum;
    private TextView tvPatrollerNum;
    private TextView tvCoverRate;
    private TextView tvEntityNumTitle;
    private TextView tvRateTitle;
    private TextView tvPatrollerTip;
    private TextView tvTipTwo;

    /**
     * Any other value, such as 2, keeps the titles from the layout and turns setData into a no-op.
     */
    public static final int IMAGE_TASK_TYPE = 1;
    public static final int VIDEO_TYPE = 0;
    public static final int SCENE_TYPE = 3;
    public static final int TIMING_TYPE = 4;

    public PatrolEntityCard(Context context, int type) {
        super(context);
        this.type = type;
        initView();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.bbg_pephone_statistics_patrol_entity_card_layout;
    }

    private void initView() {
        entityPart = findViewById(R.id.entity_part);
        tvEntityNum = (TextView) findViewById(R.id.entity_num);
        tvTotalEntityNum = (TextView) findViewById(R.id.total_entity_num);
        tvPatrollerNum = (TextView) findViewById(R.id.patroller_num);
        tvCoverRate = (TextView) findViewById(R.id.cover_rate);
        tvEntityNumTitle = (TextView) findViewById(R.id.second_tip);
        tvRateTitle = (TextView) findViewById(R.id.seventh_tip);
        tvPatrollerTip = (TextView) findViewById(R.id.patroller_num_tip);
        tvTipTwo = (TextView) findViewById(R.id.total_entity_num_tip_two);
        // Only image tasks hide the patroller number and its label; the other three kinds show
        // them.
        boolean isImageType = type == IMAGE_TASK_TYPE;
        tvPatrollerNum.setVisibility(isImageType ? View.GONE : View.VISIBLE);
        tvPatrollerTip.setVisibility(isImageType ? View.GONE : View.VISIBLE);
        tvTipTwo.setText("家" + PephoneGlobalConfig.REPLACEABLE_ENTITY);
        switch (type) {
            case VIDEO_TYPE:
                // The video titles take their prefix from the string resource pephone_video. The
                // other kinds use fixed text.
                String video = tvEntityNumTitle.getContext().getString(R.string.pephone_video);
                tvEntityNumTitle.setText(video + "覆盖" + PephoneGlobalConfig.REPLACEABLE_ENTITY);
                tvRateTitle.setText(video + PephoneGlobalConfig.REPLACEABLE_ENTITY + "覆盖率");
                break;
            case IMAGE_TASK_TYPE:
                tvEntityNumTitle.setText("图片巡查任务覆盖" + PephoneGlobalConfig.REPLACEABLE_ENTITY);
                tvRateTitle.setText("图片巡查任务" + PephoneGlobalConfig.REPLACEABLE_ENTITY +
                        "实体覆盖率");
                break;
            case SCENE_TYPE:
                tvEntityNumTitle.setText("现场巡查覆盖" + PephoneGlobalConfig.REPLACEABLE_ENTITY);
                tvRateTitle.setText("现场巡查" + PephoneGlobalConfig.REPLACEABLE_ENTITY + "覆盖率");
                break;
            case TIMING_TYPE:
                tvEntityNumTitle.setText("定时巡查覆盖" + PephoneGlobalConfig.REPLACEABLE_ENTITY);
                tvRateTitle.setText("定时巡查" + PephoneGlobalConfig.REPLACEABLE_ENTITY + "覆盖率");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViewConfig() {

    }

    @Override
    public void setData(PatrolStatisticsBean data) {
        // Null data keeps the numbers already shown.
        if (data == null) {
            return;
        }
        switch (type) {
            case VIDEO_TYPE:
                setVideoTypeData(data);
                break;
            case IMAGE_TASK_TYPE:
                setImageTaskTypeData(data);
                break;
            case TIMING_TYPE:
            case SCENE_TYPE:
                setVideoTypeData(data);
                break;
            default:
                break;
        }
    }

    private void setVideoTypeData(PatrolStatisticsBean data) {
        // The counts become text by concatenation. The rate string is shown unchanged, whereas
        // ImageTaskPatrolEntityCard strips its percent sign.
        tvTotalEntityNum.setText(data.getEnTotalNum() + "");
        tvPatrollerNum.setText(data.getPatrollerNum() + "");
        tvEntityNum.setText(data.getEnCoverNum() + "");
        tvCoverRate.setText(data.getEnCoverRate());
    }

    /**
     * Works like the video setter without the patroller number, whose view initView has hidden for
     * this kind.
     */
    private void setImageTaskTypeData(PatrolStatisticsBean data) {
        tvTotalEntityNum.setText(data.getEnTotalNum() + "");
        tvEntityNum.setText(data.getEnCoverNum() + "");
        tvCoverRate.setText(data.getEnCoverRate());
    }

    @Override
    public void refreshView() {

    }
}
