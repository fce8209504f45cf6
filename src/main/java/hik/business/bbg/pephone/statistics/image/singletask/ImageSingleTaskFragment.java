/*
 * Hosts a two-page pager, with a summary page and a detail page, for one task's image statistics.
 * It relays messages between its target fragment and those pages through direct onActivityResult
 * calls. Request 555 switches the page, and request 150 carries a task id that is forwarded to
 * both pages. Every page change is reported to the target as request 666 with the new position. A
 * task id that arrives while the fragment is hidden is kept in taskId, and shouldUpdate makes it
 * get pushed the next time the fragment becomes visible; so is one that arrives before initView
 * has made fragmentAdapter, which pushing needs.
 */
package hik.business.bbg.pephone.statistics.image.singletask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.base.BaseFragment;
import hik.business.bbg.pephone.commonlib.fragment.BaseFragmentAdapter;
import hik.business.bbg.pephone.statistics.image.singletask.detail.ImageSingleTaskDetailFragment;
import hik.business.bbg.pephone.statistics.image.singletask.pandect.ImageSingleTaskPandectFragment;
import hik.business.bbg.pephone.widget.InterceptScrollViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 图片统计-单任务统计
 */
public class ImageSingleTaskFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Argument keys; the detail page builds its own bundle with the same literal strings.
     */
    public static final String INTENT_START_TIME = "intent_start_time";
    public static final String INTENT_END_TIME = "intent_end_time";
    public static final String INTENT_ORGUUID = "intent_org_uuid";

    private InterceptScrollViewPager viewPager;
    private TextView tvTimeRegion;
    private View btnOtherEntitySelect;
    /**
     * startTime and endTime end up holding the seven-day window from initTimeRegion, which runs
     * after the arguments are read and overwrites them.
     */
    private String startTime, endTime, orgUuid;
    private BaseFragmentAdapter fragmentAdapter;
    private String taskId;
    /**
     * True while a task id still has to reach the pages; it starts true, so the first visible
     * moment pushes the current taskId even if that is null.
     */
    private boolean shouldUpdate = true;

    public static ImageSingleTaskFragment newInstance(String startTime, String endTime, String orgUuid, Fragment targetFragment) {
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_START_TIME, startTime);
        bundle.putString(INTENT_END_TIME, endTime);
        bundle.putString(INTENT_ORGUUID, orgUuid);
        ImageSingleTaskFragment imageSingleTaskFragment = new ImageSingleTaskFragment();
        // The target fragment receives the page-change reports sent as request 666.
        imageSingleTaskFragment.setTargetFragment(targetFragment, 452);
        imageSingleTaskFragment.setArguments(bundle);
        return imageSingleTaskFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_statistics_task_container_fragment;
    }

    @Override
    protected void initView(View rootView) {
        viewPager = (InterceptScrollViewPager) rootView.findViewById(R.id.viewPager);
        tvTimeRegion = (TextView) rootView.findViewById(R.id.time_region);
        btnOtherEntitySelect = rootView.findViewById(R.id.other_entity_select_container);

        initIntent();
        initViewPager();
        initTimeRegion();
    }

    private void initTimeRegion() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        endTime = dateFormat.format(calendar.getTime());
        // endTime is today and startTime is six days earlier, so both ends are included: if today
        // is the 10th, the range starts on the 4th, seven days in all.
        calendar.add(Calendar.DATE, -6);
        startTime = dateFormat.format(calendar.getTime());
        tvTimeRegion.setText(getString(R.string.bbg_pephone_imagecenter_date_format, startTime, endTime));
    }

    protected void initViewPager() {

        viewPager.addOnPageChangeListener(this);
        List<Fragment> fragmentList = new ArrayList<>();
        // Page 0 is the summary and page 1 is the detail; onPageSelected and request 555 depend on
        // this order.
        fragmentList.add(ImageSingleTaskPandectFragment.newInstance(startTime, endTime, orgUuid));
        fragmentList.add(ImageSingleTaskDetailFragment.newInstance(startTime, endTime, orgUuid));

        // The child fragment manager ties the pages' lifecycle to this fragment.
        fragmentAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
    }

    private void initIntent() {
        // Assumes the fragment was built by newInstance; with no arguments, getString on the null
        // bundle throws.
        Bundle bundle = getArguments();
        startTime = bundle.getString(INTENT_START_TIME);
        endTime = bundle.getString(INTENT_END_TIME);
        orgUuid = bundle.getString(INTENT_ORGUUID);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A null viewPager means initView has not run yet, so shouldUpdate stays true and the push
        // waits for a later visible call.
        if (isVisibleToUser && shouldUpdate && viewPager != null) {
            updateTaskId();
            shouldUpdate = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The other-entity selector is hidden on the summary page and shown on the detail page.
        btnOtherEntitySelect.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            Intent intent = new Intent();
            // The target receives the page index under "intent_switch_page" as a RESULT_OK for
            // request 666.
            intent.putExtra("intent_switch_page", position);
            targetFragment.onActivityResult(666, Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 555:
                if (data == null || viewPager == null) {
                    return;
                }

                // A missing page number defaults to 0, the summary page.
                int pageNo = data.getIntExtra("intent_page_no", 0);
                viewPager.setCurrentItem(pageNo);
                break;
            case 150:
                if (data == null) {
                    return;
                }
                // A missing extra gives a null taskId, which is still forwarded.
                taskId = data.getStringExtra("intent_task_id");
                // While the fragment is hidden or its view not yet made, the id is stored and
                // shouldUpdate defers the push until setUserVisibleHint reports it visible.
                if (getUserVisibleHint() && viewPager != null) {
                    updateTaskId();
                } else {
                    shouldUpdate = true;
                }
                break;
            default:
                break;
        }
    }


    /**
     * Sends the id to every page as a RESULT_OK for request 150, which each page handles in its
     * own onActivityResult.
     */
    private void updateTaskId() {
        List<Fragment> fragments = fragmentAdapter.getFragmentList();
        Intent childIntent = new Intent();
        childIntent.putExtra("intent_task_id", taskId);
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            fragment.onActivityResult(150, Activity.RESULT_OK, childIntent);
        }
    }
}
