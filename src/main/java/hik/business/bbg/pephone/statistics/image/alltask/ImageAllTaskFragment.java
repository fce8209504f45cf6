/*
 * Shows the all-task image patrol statistics as a stack of cards: an entity card, a task reform
 * rate card, a picture reform rate card and a task distribution chart. initView builds the cards,
 * refresh asks the presenter for the whole statistics payload, and onImageAllTaskSuccess spreads
 * that one response over all four cards. Picking another task in the distribution card reloads
 * only the chart. It also records the task name, so the next full refresh uses it too.
 */
package hik.business.bbg.pephone.statistics.image.alltask;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import hik.business.bbg.pephone.bean.ImageTaskStatisticsChartBean;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.statistics.BaseStatisticsPandectFragment;
import hik.business.bbg.pephone.statistics.cards.DividerLayout;
import hik.business.bbg.pephone.statistics.cards.PatrolEntityCard;
import hik.business.bbg.pephone.statistics.cards.ReformRateCard;
import hik.business.bbg.pephone.statistics.cards.SingleReformRateCard;
import hik.business.bbg.pephone.statistics.cards.TaskDistributionCard;

/**
 * <p>Description:全部任务 > 图片巡查统计 <p/>
 */
public class ImageAllTaskFragment
        extends BaseStatisticsPandectFragment<ImageAllTaskContract.View, ImageAllTaskPresenter>
        implements ImageAllTaskContract.View , TaskDistributionCard.OnTaskChangeListener {

    // 巡查实体卡片
    private PatrolEntityCard patrolEntityCard;

    // 任务整改率卡片
    private ReformRateCard taskReformCard;

    // 图片整改率卡片
    private SingleReformRateCard picReformCard;

    // 任务分布卡片
    private TaskDistributionCard taskDistributionCard;

    /**
     * Initial task name sent with the full request until onTaskChange replaces it.
     */
    private String taskName = "total";

    /**
     * Stores the period and organisation in the argument Bundle, which Android keeps across
     * fragment re-creation, instead of in fields.
     */
    public static ImageAllTaskFragment newInstance(String startTime, String endTime, String orgUuid) {
        Bundle args = new Bundle();
        args.putString("intent_start_time", startTime);
        args.putString("intent_end_time", endTime);
        args.putString("intent_org_uuid", orgUuid);
        ImageAllTaskFragment fragment = new ImageAllTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Runs after super.initView so the inherited container exists before the cards are
        // appended below it in this order.
        initIntent();

        // add divider
        DividerLayout divider = new DividerLayout(mActivity);
        container.addView(divider.getRootView());

        // add patrol entity
        patrolEntityCard = new PatrolEntityCard(mActivity, 1);
        container.addView(patrolEntityCard.getRootView());

        // add reform card
        taskReformCard = new ReformRateCard(mActivity, 3);
        container.addView(taskReformCard.getRootView());
        taskReformCard.setColors(Color.parseColor("#FFDB01"),Color.parseColor("#FF6B27"));

        // add pic reform card
        picReformCard = new SingleReformRateCard(mActivity, 4);
        container.addView(picReformCard.getRootView());
        picReformCard.setColors(Color.parseColor("#7EFCA6"),Color.parseColor("#02BF0F"));

        // add task distribute card
        taskDistributionCard = new TaskDistributionCard(mActivity, (FragmentActivity) mActivity);
        taskDistributionCard.setChangeListener(this);
        container.addView(taskDistributionCard.getRootView());
        // The distribution card loads its page once here; later data reaches it only through
        // setData.
        taskDistributionCard.loadHtmlPage();
    }

    @Override
    public void refresh() {
        mPresenter.requestImageAllTask(taskName, startTime, endTime, orgUuid);
    }

    @Override
    public void onImageAllTaskSuccess(PatrolStatisticsBean patrolStatisticsBean) {
        patrolEntityCard.setData(patrolStatisticsBean);
        taskReformCard.setData(patrolStatisticsBean);
        picReformCard.setData(patrolStatisticsBean);
        // The chart card is fed from the embedded chart object, so a full refresh also redraws the
        // chart for the current taskName.
        ImageTaskStatisticsChartBean chartDto = patrolStatisticsBean.getChartDto();
        taskDistributionCard.setData(chartDto);
    }

    @Override
    public void onImageAllTaskError(String message) {
        toastError(message);
    }

    @Override
    public void onTaskChartSuccess(ImageTaskStatisticsChartBean bean) {
        taskDistributionCard.setData(bean);
    }

    @Override
    public void onTaskChartError(String errorMessage) {
        toastError(errorMessage);
    }

    @Override
    public void onTaskChange(String taskName) {
        // Kept so that a later refresh sends the same task. The chart request takes taskName as
        // its last argument, unlike requestImageAllTask, which takes it first.
        this.taskName = taskName;
        mPresenter.requestTaskChart(this.startTime,this.endTime,this.orgUuid,taskName);
    }
}
