/*
 * One picture task's summary page (first page of ImageSingleTaskFragment in the image statistics):
 * the task's progress and patroller, its entity coverage, the pictures checked, reforms and the
 * problem-type share. The task comes as a code 150 result (intent_task_id) from
 * ImageSingleTaskFragment; a task that comes while the page is hidden waits for it to be shown.
 * No task yet shows the empty tip.
 */
package hik.business.bbg.pephone.statistics.image.singletask.pandect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;

import hik.business.bbg.pephone.bean.ImageTaskPandectBean;
import hik.business.bbg.pephone.statistics.BaseStatisticsPandectFragment;
import hik.business.bbg.pephone.statistics.cards.DividerLayout;
import hik.business.bbg.pephone.statistics.cards.ImageTaskPatrolEntityCard;
import hik.business.bbg.pephone.statistics.cards.PatrolProgressCard;
import hik.business.bbg.pephone.statistics.cards.ReformIssueRateCard;
import hik.business.bbg.pephone.statistics.cards.ReformRateCard;
import hik.business.bbg.pephone.statistics.cards.SingleReformRateCard;

public class ImageSingleTaskPandectFragment extends BaseStatisticsPandectFragment<ImageSingleTaskPandectContract.View,
        ImageSingleTaskPandectPresenter> implements ImageSingleTaskPandectContract.View {

    private PatrolProgressCard progressCard;
    private ImageTaskPatrolEntityCard entityCard;
    private SingleReformRateCard checkCard;
    private ReformRateCard reformRateCard;
    private ReformIssueRateCard issueRateCard;

    public static ImageSingleTaskPandectFragment newInstance(String startTime, String endTime, String orgUuid) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_START_TIME, startTime);
        bundle.putString(INTENT_END_TIME, endTime);
        bundle.putString(INTENT_ORG_UUID, orgUuid);
        ImageSingleTaskPandectFragment fragment = new ImageSingleTaskPandectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initIntent();
        setEmptyView("暂无巡查任务");

        container.addView(new DividerLayout(mActivity).getRootView());
        progressCard = new PatrolProgressCard(mActivity, PatrolProgressCard.TYPE_IMAGE_TASK);
        container.addView(progressCard.getRootView());
        entityCard = new ImageTaskPatrolEntityCard(mActivity);
        container.addView(entityCard.getRootView());
        checkCard = new SingleReformRateCard(mActivity, SingleReformRateCard.IMAGE_TASK_CHECK_TYPE);
        container.addView(checkCard.getRootView());
        checkCard.setColors(Color.parseColor("#7EFCA6"), Color.parseColor("#02BF0F"));
        reformRateCard = new ReformRateCard(mActivity, ReformRateCard.REFORM_TYPE);
        container.addView(reformRateCard.getRootView());
        reformRateCard.setColors(Color.parseColor("#009AD2"), Color.parseColor("#00EBD3"));
        issueRateCard = new ReformIssueRateCard(mActivity);
        container.addView(issueRateCard.getRootView());
    }

    @Override
    public void refresh() {
        if (StringUtils.isEmpty(taskId)) {
            setEmptyVisible(true);
            return;
        }
        mPresenter.requestImagePandect(taskId, orgUuid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || requestCode != 150) {
            return;
        }
        taskId = data.getStringExtra("intent_task_id");
        if (getUserVisibleHint() && container != null) {
            refresh();
        } else {
            needRefresh = true;
        }
    }

    @Override
    public void onImagePandectSuccess(ImageTaskPandectBean bean) {
        setEmptyVisible(bean == null);
        if (bean == null) {
            return;
        }
        progressCard.setData(bean);
        entityCard.setData(bean);
        checkCard.setData(bean);
        reformRateCard.setData(bean);
        issueRateCard.setData(bean);
    }

    @Override
    public void onImagePandectError(String message) {
        toastError(message);
    }
}
