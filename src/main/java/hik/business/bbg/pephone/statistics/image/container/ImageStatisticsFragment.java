/*
 * Hosts the image patrol statistics screen as a two-page ViewPager: page 0 is ImageAllTaskFragment
 * for all tasks and page 1 is ImageSingleTaskFragment for one chosen task. On creation it asks the
 * presenter for the task list and the root organisation node. The root node sets orgUuid and
 * refreshes the children. The task list selects its first task and pushes that uuid to page 1.
 * Task and page-switch choices come back through onActivityResult, while time and entity changes
 * refresh only page 0.
 */
package hik.business.bbg.pephone.statistics.image.container;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.bean.StatisticsTaskBean;
import hik.business.bbg.pephone.statistics.BaseStatisticsFragment;
import hik.business.bbg.pephone.statistics.image.alltask.ImageAllTaskFragment;
import hik.business.bbg.pephone.statistics.image.singletask.ImageSingleTaskFragment;
import hik.business.bbg.pephone.statistics.task.TaskListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 图片巡查 <P/>
 */
public class ImageStatisticsFragment extends
        BaseStatisticsFragment<ImageStatisticsContract.View, ImageStatisticsPresenter>
        implements ImageStatisticsContract.View, ViewPager.OnPageChangeListener {

    // 子fragment title
    private static final String[] TAB_TITLES = {"全部任务", "单任务"};

    // 当前任务的uuid
    protected String taskId;

    // 任务列表
    protected List<StatisticsTaskBean> taskList;

    /**
     * newInstance
     * @return ImageStatisticsFragment实例
     */
    public static ImageStatisticsFragment newInstance() {
        return new ImageStatisticsFragment();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        List<Fragment> taskFragmentList = new ArrayList<>();
        // Both children receive the period and orgUuid as they are at this moment. The root node's
        // orgUuid arrives later and reaches them through refreshChildrenFragment.
        taskFragmentList.add(ImageAllTaskFragment.newInstance(mStartTime, mEndTime, orgUuid));
        taskFragmentList.add(ImageSingleTaskFragment.newInstance(mStartTime, mEndTime, orgUuid, this));
        initViewPager(view, taskFragmentList, TAB_TITLES, this);
        btnEntitySelect.setVisibility(View.VISIBLE);
        mPresenter.requestTaskList(mStartTime, mEndTime);
        mPresenter.requestRootNode();
        btnTaskSelect.setOnClickListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 shows mFirstPart; every other position shows mSecondPart instead.
        mFirstPart.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mSecondPart.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void obtainRootNodeSuccess(RootNode rootNode) {
        this.mRootNode = rootNode;
        this.orgUuid = rootNode.getOrgUuid();
        refreshChildrenFragment();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v == btnTaskSelect){
            // taskList is set in onTaskListSuccess. The cast needs the presenter's list to be an
            // ArrayList or null.
            TaskListActivity.startActivityForResult(520, this, (ArrayList<StatisticsTaskBean>) taskList, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 520:
                if(data == null){
                    return;
                }
                taskId = data.getStringExtra("intent_task_id");
                tvTaskName.setText(data.getStringExtra("intent_task_name"));
                updateTaskId();
                break;
            case 666:
                if(data == null){
                    return;
                }
                // A missing extra reads as 0 and checks btnPandect; any non-zero value checks
                // btnDetail.
                int tag = data.getIntExtra("intent_switch_page",0);
                if(tag == 0){
                    btnPandect.setChecked(true);
                }else{
                    btnDetail.setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTimeChange() {
        // Only page 0 is refreshed here; page 1 keeps its current data.
        refreshChildFragment(0);
    }

    @Override
    public void onEntityChange() {
        refreshChildFragment(0);
    }

    @Override
    public void obtainRootNodeError(String errorMessage) {
        toastError(errorMessage);
    }

    @Override
    public void onTaskListSuccess(List<StatisticsTaskBean> tasks) {
        // A null or empty list hides the wait dialog and shows an error. taskId, taskList and the
        // task button are left as they were.
        if (tasks == null || tasks.size() <= 0) {
            hideWait();
            toastError("任务不存在");
            return;
        }
        this.taskList = tasks;
        // Defaults to the first task in the list and shows its name.
        taskId = tasks.get(0).getUuid();
        tvTaskName.setText(tasks.get(0).getName());
        btnTaskSelect.setVisibility(View.VISIBLE);
        updateTaskId();
    }

    // 将当前任务uuid传给单任务fragment
    private void updateTaskId(){
        // Index 1 is the ImageSingleTaskFragment added second in initView. The uuid is passed
        // through its onActivityResult with request code 150 and RESULT_OK rather than through a
        // setter.
        Fragment fragment = fragmentAdapter.getItem(1);
        if(fragment != null){
            Intent data = new Intent();
            data.putExtra("intent_task_id",taskId);
            fragment.onActivityResult(150, Activity.RESULT_OK,data);
        }
    }

    @Override
    public void onTaskListError(String errorMessage) {
        toastError(errorMessage);
    }
}
