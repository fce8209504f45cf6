/*
 * Shows the detail tab of the video task statistics as a nested pager with a patrol-condition page
 * and a process-condition page, both built for the current task id. The pager is created lazily,
 * the first time the fragment becomes visible to the user. Other fragments talk to it through
 * onActivityResult. Request 150 carries a new task id that is forwarded to both pages, and request
 * 555 carries a page number to move to. Each page change is reported to the target fragment as
 * request 666 with the new position, and back presses go to the first page.
 */
package hik.business.bbg.pephone.statistics.videotask.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.base.BaseFragment;
import hik.business.bbg.pephone.commonlib.fragment.BaseFragmentAdapter;
import hik.business.bbg.pephone.statistics.BaseStatisticsDetailFragment;
import hik.business.bbg.pephone.statistics.videotask.detail.patrol.PatrolConditionFragment;
import hik.business.bbg.pephone.statistics.videotask.detail.process.ProcessConditionFragment;
import hik.business.bbg.pephone.widget.InterceptScrollViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class VideoTaskStatisticsDetailFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    //endTime接收
    public static final String INTENT_END_TIME = "intent_end_time";

    /**
     * 判断是否是首次可见时初始化
     */
    private boolean isFirstLayout = true;

    //ViewPager
    private InterceptScrollViewPager viewPager;
    //FragmentAdapter
    private BaseFragmentAdapter fragmentAdapter;

    private TextView tvTimeRegion;
    /**
     * The entity-selection control: made visible in initView and kept visible only while page 0 is
     * selected.
     */
    private View btnOtherEntitySelect;

    private String startTime;
    private String endTime;
    private String taskId;
    private String orgUuid;

    /**
     * The target fragment receives page-change reports through its onActivityResult; 124 is the
     * request code attached to that target.
     */
    public static VideoTaskStatisticsDetailFragment newInstance(Fragment targetFragment) {
        VideoTaskStatisticsDetailFragment fragment = new VideoTaskStatisticsDetailFragment();
        fragment.setTargetFragment(targetFragment, 124);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        // The layout must provide the viewPager, time_region and other_entity_select_container
        // views looked up in initView.
        return R.layout.bbg_pephone_statistics_task_container_fragment;
    }

    @Override
    protected void initView(View view) {
        viewPager = (InterceptScrollViewPager) view.findViewById(R.id.viewPager);
        tvTimeRegion = (TextView) view.findViewById(R.id.time_region);
        btnOtherEntitySelect = view.findViewById(R.id.other_entity_select_container);
        // Visible from the start, because the pager opens on page 0, the same rule onPageSelected
        // applies later.
        btnOtherEntitySelect.setVisibility(View.VISIBLE);
    }

    private void initIntent() {
        taskId = getArguments().getString("intent_task_id");
        startTime = getArguments().getString("intent_start_time");
        endTime = getArguments().getString(INTENT_END_TIME);
    }

    /**
     * 初始化时间区间TextView的数据
     */
    private void initTimeRegion() {
        // Both ends of the range use the yyyy/MM/dd pattern. Calendar.add clamps the day to the
        // target month's length, so the start can land on a shorter month's last day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        //设置结束时间是现在
        endTime = sdf.format(calendar.getTime());
        //设置三个月前
        calendar.add(Calendar.MONTH, -3);
        startTime = sdf.format(calendar.getTime());
        tvTimeRegion.setText(getString(R.string.bbg_pephone_imagecenter_date_format, startTime, endTime));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before initView has found the pager. The null check defers
        // creation to a later visible call, and the flag prevents rebuilding.
        if (isVisibleToUser && isFirstLayout && viewPager != null) {
            //初始化ViewPager
            initViewPager();
            isFirstLayout = false;
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        //设置OnPageChangeListener
        viewPager.addOnPageChangeListener(this);
        //初始化FragmentAdapter数据
        List<Fragment> fragmentList = new ArrayList<>();
        // Both pages are built with the taskId current at this point, which is whatever the last
        // request 150 stored, or null if none has arrived.
        fragmentList.add(PatrolConditionFragment.newInstance(taskId));
        fragmentList.add(ProcessConditionFragment.newInstance(taskId));
        //设置Adapter数据并执行更新操作
        fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
    }

    /**
     * Activity拦截返回键
     *
     * @return true：Fragment处理掉了
     */
    public boolean interceptKeyBack() {
        // Before the pager is first built there are no pages to ask, so the back press is not
        // consumed.
        if (fragmentAdapter == null)
            return false;
        // Only the first page is asked, and only if it extends BaseStatisticsDetailFragment;
        // otherwise the key is left to the caller.
        Fragment fragment = fragmentAdapter.getItem(0);
        if (fragment != null && fragment instanceof BaseStatisticsDetailFragment) {
            return ((BaseStatisticsDetailFragment) fragment).interceptKeyBack();
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Entity selection applies only to the patrol page at position 0.
        btnOtherEntitySelect.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        //处理跳转回总览页面
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
            Intent intent = new Intent();
            intent.putExtra("intent_switch_page", position);
            // The container maps position 0 to its overview button and any other position to its
            // detail button.
            fragment.onActivityResult(666, mActivity.RESULT_OK, intent);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //切换任务Id会重回此处
            case 150:
                // A task switch that arrives before the pager exists only stores the id, and
                // initViewPager later builds the pages with it.
                if (data == null)
                    return;
                taskId = data.getStringExtra("intent_task_id");
                if (fragmentAdapter == null)
                    return;
                refreshFragment();
                break;
            //跳转页面标记
            case 555:
                if (data == null)
                    return;
                if (viewPager == null)
                    return;
                // A missing page extra defaults to 0, and setCurrentItem is called only when the
                // pager is on a different page.
                int pageNo = data.getIntExtra("intent_page_no", 0);
                if (viewPager.getCurrentItem() != pageNo) {
                    viewPager.setCurrentItem(pageNo);
                }
                break;
        }
    }

    /**
     * 刷新子Fragment的数据
     * 在修改任务名称时候  如两个Fragment都存在  需要都执行一遍数据刷新
     */
    private void refreshFragment() {
        // Requires fragmentAdapter to be non-null, which the request-150 branch checks before
        // calling.
        List<Fragment> fragmentList = fragmentAdapter.getFragmentList();
        if (fragmentList != null && fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                // A new intent is built for each page with the current taskId under request code
                // 150, the same request the container sends to this fragment.
                Intent intent = new Intent();
                intent.putExtra("intent_task_id", taskId);
                fragment.onActivityResult(150, mActivity.RESULT_OK, intent);
            }
        }
    }

}
