/*
 * Hosts the video task statistics screen as a two-tab pager (overview and detail) and drives both
 * child fragments with the selected task. Once the view is built, it posts a task-list request to
 * its presenter. On success, the first task becomes current and is pushed to every child by
 * calling its onActivityResult with request code 150 and the task id. The detail child reports
 * page changes back with request code 666, and this fragment turns them into checking the overview
 * or detail button. Back presses are delegated to the detail child, and TaskModeProvider is
 * cleared on destroy.
 */
package hik.business.bbg.pephone.statistics.videotask.container;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import hik.business.bbg.pephone.bean.StatisticsTaskBean;
import hik.business.bbg.pephone.statistics.BaseStatisticsTaskFragment;
import hik.business.bbg.pephone.statistics.videotask.TaskModeProvider;
import hik.business.bbg.pephone.statistics.videotask.detail.VideoTaskStatisticsDetailFragment;
import hik.business.bbg.pephone.statistics.videotask.pandect.VideoTaskStatisticsPandectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频统计 - 视频任务统计
 */
public class VideoTaskContainerFragment extends BaseStatisticsTaskFragment<VideoTaskContainerContract.View, VideoTaskContainerPresenter> implements VideoTaskContainerContract.View, ViewPager.OnPageChangeListener {


    /**
     * Titles are in pager order: index 0 is the overview page and index 1 the detail page,
     * matching the order in obtainFragmentList.
     */
    private static final String[] TAB_TITLES = {"总览", "明细"};

    private String menuKey;

    /**
     * The menu key travels in the arguments bundle under "intent_menu_key" and is read back in
     * obtainFragmentList, where it decides which child fragments are created.
     */
    public static VideoTaskContainerFragment newInstance(String menuKey) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_menu_key", menuKey);
        VideoTaskContainerFragment fragment = new VideoTaskContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initViewPager(obtainFragmentList(), TAB_TITLES, this);
        // Posting defers the first request until the tab container has been laid out, after the
        // pager and its children are in place.
        tabContainer.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.requestTaskList(mStartTime, mEndTime);
            }
        });
    }

    @Override
    public void refresh() {
        //刷新子Fragment的数据
        refreshFragment();
    }

    /**
     * 获取TabFragment集合
     *
     * @return
     */
    private List<Fragment> obtainFragmentList() {
        // Requires the arguments set by newInstance; a null key would make the String switch throw
        // NullPointerException.
        menuKey = getArguments().getString("intent_menu_key");
        List<Fragment> fragmentList = new ArrayList<>();
        // Only "pephone_videotask_tj" adds children; any other key yields an empty list and an
        // empty pager.
        switch (menuKey) {
            //视频任务统计
            case "pephone_videotask_tj":
                // The overview child is built with the taskId and time range held at this moment;
                // later task changes reach it only through refreshFragment.
                fragmentList.add(VideoTaskStatisticsPandectFragment.newInstance(taskId, mStartTime, mEndTime));
                // Passing this makes the container the detail child's target fragment, so the
                // child's page changes come back here as request 666.
                fragmentList.add(VideoTaskStatisticsDetailFragment.newInstance(this));
                break;
        }
        return fragmentList;
    }

    /**
     * Activity拦截返回键
     *
     * @return true：Fragment处理掉了
     */
    public boolean interceptKeyBack() {
        // Index 1 is the detail child, following the order in obtainFragmentList.
        Fragment fragment = fragmentAdapter.getItem(1);
        if (fragment != null && fragment instanceof VideoTaskStatisticsDetailFragment) {
            return ((VideoTaskStatisticsDetailFragment) fragment).interceptKeyBack();
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The task bar is hidden on the overview page (position 0) and shown on the detail page.
        tabContainer.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 刷新子Fragment的数据
     */
    private void refreshFragment() {
        Intent intent = new Intent();
        // Every child gets the same intent, carrying the current taskId under "intent_task_id"
        // with request code 150, which the detail child handles as a task switch.
        intent.putExtra("intent_task_id", taskId);
        List<Fragment> fragmentList = fragmentAdapter.getFragmentList();
        if (fragmentList != null && fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                fragment.onActivityResult(150, mActivity.RESULT_OK, intent);
            }
        }
    }

    @Override
    public void onTaskListSuccess(List<StatisticsTaskBean> taskBeanList) {
        // A null or empty list is checked here as well, although the presenter already turns that
        // case into onTaskListError.
        if (taskBeanList != null && taskBeanList.size() > 0) {
            this.taskList = taskBeanList;
            // The first task in the list becomes the default selection, and its name is shown
            // before the children are refreshed.
            taskId = taskBeanList.get(0).getUuid();
            tvTaskName.setText(taskBeanList.get(0).getName());
            btnTaskSelect.setVisibility(View.VISIBLE);
            //获取数据成功后刷新子Fragment
            refreshFragment();
        } else {
            hideWait();
            toastError("任务不存在");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == mActivity.RESULT_OK) {
            // 666 comes from the detail child's onPageSelected with the new page under
            // "intent_switch_page". A missing extra defaults to 0, the overview button.
            if (requestCode == 666) {
                if (data == null)
                    return;
                int switchPage = data.getIntExtra("intent_switch_page", 0);
                //为0时代表跳到总览位置  不为0代表跳到明细位置
                if (switchPage == 0) {
                    btnPandect.setChecked(true);
                } else {
                    btnDetail.setChecked(true);
                }
            }
        }
    }

    @Override
    public void onTaskListError(String error) {
        toastError(error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the TaskModeProvider singleton through clean() when this fragment is destroyed.
        TaskModeProvider.getInstance().clean();
    }
}
