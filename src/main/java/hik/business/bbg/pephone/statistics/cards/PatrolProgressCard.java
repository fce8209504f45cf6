/*
 * Shows one patrol task's progress: the entity total, the patroller count or name, and the state
 * label. It also shows the progress as a percent and a bar, the expiry, and how many entities are
 * finished, in progress or not started. The type passed to the constructor decides the patroller
 * title and whether setData shows a count or a name. The root view becomes visible once non-null
 * data arrives.
 */
package hik.business.bbg.pephone.statistics.cards;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.baseviews.BaseHolder;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.utils.DateFormatUtils;

/**
 * <p>Description: 巡查进度列表<br/>
 */
public class PatrolProgressCard extends BaseHolder<PatrolStatisticsBean> {
    private View rootView;
    private TextView tvPatrolNum;
    private TextView tvPatrolState;
    private TextView tvPatrolProgress;
    private TextView tvExpireDate;
    private TextView tvFinishNum;
    private TextView tvProcessNum;
    private TextView tvUnStartNum;
    private TextView tvPatroller;
    private TextView tvPatrollerTitle;
    private TextView tvEntityTitle;
    private ProgressBar progressBar;
    /**
     * Only TYPE_VIDEO_TASK (0) gets the count layout; every other value is treated as an image
     * task.
     */
    private int type;

    /**
     * These are the task status codes matched in setData. Any other status keeps the previous
     * state text.
     */
    private static final int STATE_FINISH = 2;
    private static final int STATE_PROCESS = 1;
    private static final int STATE_UN_START = 0;

    public static final int TYPE_VIDEO_TASK = 0;
    public static final int TYPE_IMAGE_TASK = 1;

    public PatrolProgressCard(Context context, int type) {
        super(context);
        this.type = type;
        initView();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.bbg_pephone_patrol_progress_card_layout;
    }

    private void initView() {
        rootView = findViewById(R.id.root_view);
        tvPatrolNum = (TextView) findViewById(R.id.patrol_entity_num);
        tvPatrolState = (TextView) findViewById(R.id.portal_state);
        tvPatrolProgress = (TextView) findViewById(R.id.patrol_progress);
        tvExpireDate = (TextView) findViewById(R.id.expire_date);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        tvFinishNum = (TextView) findViewById(R.id.finish_num);
        tvProcessNum = (TextView) findViewById(R.id.process_num);
        tvUnStartNum = (TextView) findViewById(R.id.un_start_num);
        tvPatroller = (TextView) findViewById(R.id.patroller);
        tvPatrollerTitle = (TextView) findViewById(R.id.patroller_title);
        tvEntityTitle = (TextView) findViewById(R.id.patrol_entity_title);
        tvEntityTitle.setText("巡查" + PephoneGlobalConfig.REPLACEABLE_ENTITY + "总数");
        if (type == TYPE_VIDEO_TASK) {
            tvPatrollerTitle.setText("巡查人数");
        } else {
            tvPatrollerTitle.setText("巡查员");
        }
    }

    @Override
    protected void initViewConfig() {

    }

    @Override
    public void setData(PatrolStatisticsBean data) {
        super.setData(data);
        if (data == null) {
            return;
        }

        rootView.setVisibility(View.VISIBLE);
        tvPatrolNum.setText(String.valueOf(data.getEnTotalNum()));
        String patrollerName;
        // Video tasks show a count with the 名 suffix, so 3 becomes "3名". Other types show the
        // patroller name as given.
        if (type == TYPE_VIDEO_TASK) {
            patrollerName = data.getPatrollerNum() + "名";
        } else {
            patrollerName = data.getPatroller();
        }
        tvPatroller.setText(patrollerName);
        tvPatrolProgress.setText(data.getPatrolProgress() + "%");
        switch (data.getTaskStatus()) {
            case STATE_UN_START:
                tvPatrolState.setText("未开始");
                break;
            case STATE_PROCESS:
                tvPatrolState.setText("进行中");
                break;
            case STATE_FINISH:
                tvPatrolState.setText("已完成");
                break;
            default:
                break;
        }
        // The bar takes the integer part of the progress, so "66.7" gives 66. An empty or
        // unparsable value leaves the bar where it was.
        String progress = data.getPatrolProgress();
        if (!StringUtils.isEmpty(progress)) {
            try {
                int intProgress = (int) Float.parseFloat(progress);
                progressBar.setProgress(intProgress);
            } catch (Exception e) {

            }
        }
        String expireDate = DateFormatUtils.formatStr2DayOther(data.getExpire());
        tvExpireDate.setText(expireDate + "到期");
        // Each count gets the 家 suffix, so 5 shows as "5家".
        tvFinishNum.setText(data.getFinished() + "家");
        tvProcessNum.setText(data.getProcessing() + "家");
        tvUnStartNum.setText(data.getUnstart() + "家");
    }

    @Override
    public void refreshView() {

    }
}
