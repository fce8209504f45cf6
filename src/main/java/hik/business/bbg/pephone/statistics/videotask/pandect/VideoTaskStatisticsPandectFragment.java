/*
 * Shows the overview of video task patrol statistics as a vertical stack of cards: task mode,
 * patrol progress, reform rate and reform issue rate. newInstance stores the task id and time
 * range as arguments. On the first refresh, orgUuid is still empty, so the presenter first fetches
 * the root organisation node. obtainRootNodeSuccess then chains into the statistics request
 * without a loading dialog. Later refreshes request statistics directly and do show a dialog. A
 * null result from the presenter switches to the empty view.
 */
package hik.business.bbg.pephone.statistics.videotask.pandect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;

import hik.business.bbg.pephone.bean.PatrolStatisticsBean;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.statistics.BaseStatisticsPandectFragment;
import hik.business.bbg.pephone.statistics.cards.DividerLayout;
import hik.business.bbg.pephone.statistics.cards.PatrolProgressCard;
import hik.business.bbg.pephone.statistics.cards.ReformIssueRateCard;
import hik.business.bbg.pephone.statistics.cards.ReformRateCard;
import hik.business.bbg.pephone.statistics.cards.TaskModeCard;
import hik.business.bbg.pephone.statistics.videotask.TaskModeProvider;

public class VideoTaskStatisticsPandectFragment extends BaseStatisticsPandectFragment<VideoTaskStatisticsPandectContract.View,
        VideoTaskStatisticsPandectPresenter> implements VideoTaskStatisticsPandectContract.View {

    private TaskModeCard taskModeCard;
    private PatrolProgressCard progressCard;
    private ReformRateCard reformRateCard;
    private ReformIssueRateCard issueRateCard;

    public static VideoTaskStatisticsPandectFragment newInstance(String taskId, String startTime, String endTime) {

        Bundle bundle = new Bundle();
        bundle.putString("intent_task_id", taskId);
        bundle.putString("intent_start_time", startTime);
        bundle.putString("intent_end_time", endTime);

        VideoTaskStatisticsPandectFragment fragment = new VideoTaskStatisticsPandectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setEmptyView("暂无巡查任务");

        // startTime, endTime, taskId, container, orgUuid, rootOrgUuid and needRefresh all come
        // from BaseStatisticsPandectFragment. The fragment must be created through newInstance, or
        // getArguments is null here.
        startTime = getArguments().getString("intent_start_time");
        endTime = getArguments().getString("intent_end_time");
        taskId = getArguments().getString("intent_task_id");

        // Cards appear on screen in the order they are added to container, and the divider goes
        // first.
        DividerLayout dividerLayout = new DividerLayout(mActivity);
        container.addView(dividerLayout.getRootView());

        taskModeCard = new TaskModeCard(mActivity);
        container.addView(taskModeCard.getRootView());

        progressCard = new PatrolProgressCard(mActivity, 0);
        container.addView(progressCard.getRootView());

        reformRateCard = new ReformRateCard(mActivity, 0);
        container.addView(reformRateCard.getRootView());
        reformRateCard.setColors(Color.parseColor("#009AD2"), Color.parseColor("#00EBD3"));

        issueRateCard = new ReformIssueRateCard(mActivity);
        container.addView(issueRateCard.getRootView());
    }

    @Override
    public void refresh() {
        // orgUuid works as a "root node loaded" flag. It stays empty until obtainRootNodeSuccess
        // sets it, so only refreshes before that go through requestRootNode.
        if (StringUtils.isEmpty(orgUuid)) {
            mPresenter.requestRootNode();
        } else {
            mPresenter.requestVideoTaskStatistics(rootOrgUuid, taskId,true);
        }
    }

    @Override
    public void onVideoTaskStatisticsSuccess(PatrolStatisticsBean bean) {
        // A null bean means either no data or that the presenter judged video tasks not enabled.
        // In both cases the fragment shows the "暂无巡查任务" empty text and leaves the cards untouched.
        setEmptyVisible(bean == null);
        if (bean == null) {
            return;
        }

        int mode = bean.getScoreModel();
        // The score model is stored in the shared TaskModeProvider before any card's setData runs.
        TaskModeProvider.getInstance().injectTaskMode(mode);
        taskModeCard.setData(bean);
        progressCard.setData(bean);
        reformRateCard.setData(bean);
        issueRateCard.setData(bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 150 brings back a newly chosen task id. Every other code is ignored.
            case 150:
                if (data == null) {
                    return;
                }
                taskId = data.getStringExtra("intent_task_id");
                // While the fragment is not visible to the user, it only sets needRefresh and does
                // not send the request now.
                if (getUserVisibleHint()) {
                    refresh();
                } else {
                    needRefresh = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onVideoTaskStatisticsError(String message) {
        toastError(message);
    }

    @Override
    public void obtainRootNodeSuccess(RootNode rootNode) {
        // If rootNode is null, the uuids keep their old values. The statistics request still goes
        // out with the current rootOrgUuid, and because orgUuid stays empty, the next refresh
        // tries the root node again.
        if (rootNode != null) {
            orgUuid = rootNode.getOrgUuid();
            rootOrgUuid = rootNode.getOrgUuid();
        }
        // showWait is false here because the chained call after the root node opens no dialog.
        mPresenter.requestVideoTaskStatistics(rootOrgUuid, taskId, false);
    }

    @Override
    public void obtainRootNodeError(String message) {
        toastError(message);
    }
}
