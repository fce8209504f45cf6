/*
 * Base for the host statistics screen: a title bar with time range and entity pickers, a
 * pandect/detail radio switch and a tabbed ViewPager of child pages. It holds the shared filters
 * mStartTime, mEndTime and orgUuid; when the user changes them it calls the subclass hooks
 * onTimeChange or onEntityChange. Subclasses can then push the filters to the pages with
 * refreshChildrenFragment or refreshChildFragment, which call each page's onActivityResult with
 * code 120. The calendar and entity tree are overlays in the child fragment manager, only one open
 * at a time, and interceptKeyBack closes them. initViewPager must be called by the subclass before
 * the refresh methods, which use fragmentAdapter.
 */
package hik.business.bbg.pephone.statistics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.PephoneGlobalConfig;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.commonlib.fragment.BaseFragmentAdapter;
import hik.business.bbg.pephone.commonlib.listener.StatisticsTabSelectAnimListener;
import hik.business.bbg.pephone.commonui.VerticalCalendarFragment;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;
import hik.business.bbg.pephone.mvp.BaseView;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.statistics.entity.DistrictEntityTreeFragment;
import hik.business.bbg.pephone.utils.DateFormatUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description: 整改，确认，评估视频监控统计页面基类
 */
public abstract class BaseStatisticsFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends MVPBaseFragment<V, T>
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    protected static final String INTENT_MENU_KEY = "intent_menu_key";
    protected View topContainer;
    protected RelativeLayout btnTimeSelect;
    protected TextView tvTimeRegion;
    private VerticalCalendarFragment mCalendarFragment;
    private RadioGroup radioGroup;
    protected LinearLayout mFirstPart, mSecondPart;
    protected RadioButton btnPandect, btnDetail;
    protected BaseFragmentAdapter fragmentAdapter;
    protected String mStartTime, mEndTime;
    /**
     * Null until an entity is picked; it is sent to pages as intent_org_uuid.
     */
    public String orgUuid;
    /**
     * Must be set by the subclass before the entity picker can open.
     */
    public RootNode mRootNode;
    private DistrictEntityTreeFragment mDistrictTreeFragment;
    protected RelativeLayout btnEntitySelect;
    protected TextView tvEntityName;
    protected ImageView btnFinish;
    protected RelativeLayout btnTaskSelect;
    protected TextView tvTaskName;
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Entity tree callback: stores the uuid, shows the name and lets the subclass react through
     * onEntityChange.
     */
    private DistrictEntityTreeFragment.OnEntityNodeSelectListener selectListener = new DistrictEntityTreeFragment.OnEntityNodeSelectListener() {
        @Override
        public void onEntitySelect(String uuid, String orgName) {
            orgUuid = uuid;
            tvEntityName.setText(orgName);
            onEntityChange();
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_statistics_fragment;
    }

    @Override
    protected void initView(View v) {
        topContainer = v.findViewById(R.id.top_container);
        btnTimeSelect = (RelativeLayout) v.findViewById(R.id.time_select_container);
        tvTimeRegion = (TextView) v.findViewById(R.id.time_region);
        btnEntitySelect = (RelativeLayout) v.findViewById(R.id.entity_select_container);
        tvEntityName = (TextView) v.findViewById(R.id.entity_name);
        btnFinish = (ImageView) v.findViewById(R.id.ivLeft);
        viewPager = (ViewPager) v.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) v.findViewById(R.id.tabLayout);
        mFirstPart = (LinearLayout) v.findViewById(R.id.first_part_container);
        mSecondPart = (LinearLayout) v.findViewById(R.id.second_part_container);
        radioGroup = (RadioGroup) v.findViewById(R.id.radioGroup);
        btnPandect = (RadioButton) v.findViewById(R.id.btn_pandect);
        btnDetail = (RadioButton) v.findViewById(R.id.btn_detail);
        btnTaskSelect = v.findViewById(R.id.task_select_container);
        tvTaskName = v.findViewById(R.id.task_name);
        View mTopView = v.findViewById(R.id.topView);
        setTransparentStatusbar(mTopView, getColor(PatrolConstants.COLOR_TITLE_BAR));
        tvEntityName.setText("全部" + PephoneGlobalConfig.REPLACEABLE_ENTITY);
        // The time range is set before initEvent so the fields hold values before any listener can
        // fire.
        this.initTimeRegion();
        initEvent();
    }

    /**
     * 初始化时间段
     */
    private void initTimeRegion() {
        // The default range runs from three months back to now; Calendar clamps the day, so from
        // the 31st it lands on the last day of a shorter month.
        Calendar calendar = Calendar.getInstance();
        Date endDate = calendar.getTime();
        calendar.add(Calendar.MONTH, -3);
        setTimeRegion(calendar.getTime(), endDate, false);
    }

    /**
     * 设置时间段
     */
    private void setTimeRegion(Date startDate, Date endDate, boolean needUpdate) {
        // A null date leaves both the fields and the label unchanged.
        if (null == startDate || null == endDate) {
            return;
        }
        // A range picked in the calendar formats its end with formatDate2FullTimeWithEnd; the
        // default range formats the current moment with formatDate2FullTime.
        if (needUpdate) {
            mEndTime = DateFormatUtils.formatDate2FullTimeWithEnd(endDate);
        } else {
            mEndTime = DateFormatUtils.formatDate2FullTime(endDate);
        }
        String end = DateFormatUtils.formatDate2Day(endDate);
        mStartTime = DateFormatUtils.formatDate2FullTime(startDate);
        String start = DateFormatUtils.formatDate2Day(startDate);
        // The label shows the day-only forms, while mStartTime and mEndTime keep the full-time
        // forms sent to pages.
        tvTimeRegion.setText(getString(R.string.bbg_pephone_imagecenter_date_format, start, end));
    }

    /**
     * 初始化tab
     */
    protected void initViewPager(View v, List<Fragment> fragmentList, String[] titles, ViewPager.OnPageChangeListener pageListener) {
        // pageListener is added before the adapter is set, so it also receives the page changes
        // made by tab taps.
        viewPager.addOnPageChangeListener(pageListener);
        // One custom tab view per title; only the first starts large and bold, and
        // StatisticsTabSelectAnimListener takes over the styling once tabs are selected.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.bbg_pephone_tab_item_video, null);
            textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            textView.setText(titles[i]);
            if (i == 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tab.setCustomView(textView);
            tabLayout.addTab(tab);
        }
        // The adapter uses getFragmentManager, not the child manager used for the overlays: a page
        // such as ImageSingleTaskFragment has this fragment as its target, so both share a manager.
        fragmentAdapter = new BaseFragmentAdapter(getFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // The two listeners keep tabs and pager in step both ways: swiping selects the tab and
        // tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        tabLayout.addOnTabSelectedListener(new StatisticsTabSelectAnimListener());
    }

    /**
     * 基本事件监听
     */
    private void initEvent() {
        btnTimeSelect.setOnClickListener(this);
        btnEntitySelect.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        // Checking pandect fires onCheckedChanged at once; with fragmentAdapter still null it only
        // sets the button styles and returns.
        btnPandect.setChecked(true);
        btnTaskSelect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnTimeSelect) {
            showCalender();
        } else if (v == btnEntitySelect) {
            showEntityList();
        } else if (v == btnFinish) {
            if (null == mActivity) {
                return;
            }
            mActivity.finish();
        }
    }

    /**
     * 展示实体切换选择列表
     */
    private void showEntityList() {
        // Does nothing until mRootNode is set; the tree is created and added once, and later taps
        // only toggle it.
        if (null == mRootNode) {
            return;
        }
        if (null == mDistrictTreeFragment) {
            mDistrictTreeFragment = new DistrictEntityTreeFragment();
            mDistrictTreeFragment.setRootNode(mRootNode);
            mDistrictTreeFragment.setSelectListener(selectListener);
            getChildFragmentManager().beginTransaction().add(R.id.frameLayout, mDistrictTreeFragment).commit();
        }
        if (mDistrictTreeFragment.isVisible()) {
            getChildFragmentManager().beginTransaction().hide(mDistrictTreeFragment).commit();
        } else {
            getChildFragmentManager().beginTransaction().show(mDistrictTreeFragment).commit();
            // Opening the tree closes the calendar so only one overlay shows.
            if (null != mCalendarFragment && mCalendarFragment.isVisible()) {
                getChildFragmentManager().beginTransaction().hide(mCalendarFragment).commit();
            }
        }
    }

    /**
     * 刷新子页面
     */
    protected void refreshChildrenFragment(){
        // Builds one Intent with the current filters and hands it to every page as a code 120
        // RESULT_OK result; the pages then reload or defer until shown.
        Intent intent = new Intent();
        intent.putExtra("intent_start_time", mStartTime);
        intent.putExtra("intent_end_time", mEndTime);
        intent.putExtra("intent_org_uuid", orgUuid);
        // fragmentAdapter must already exist; an empty or null list sends nothing.
        List<Fragment> fragmentList = fragmentAdapter.getFragmentList();
        if (null != fragmentList && fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                fragment.onActivityResult(120, Activity.RESULT_OK, intent);
            }
        }
    }

    /**
     * 刷新子页面
     */
    protected void refreshChildFragment(int position){
        // Same as refreshChildrenFragment, but only for the page at position, which must be within
        // the adapter's range.
        Intent intent = new Intent();
        intent.putExtra("intent_start_time", mStartTime);
        intent.putExtra("intent_end_time", mEndTime);
        intent.putExtra("intent_org_uuid", orgUuid);
        Fragment fragment = fragmentAdapter.getItem(position);
        fragment.onActivityResult(120, Activity.RESULT_OK, intent);
    }

    /**
     * 返回键拦截事件给子page fragment 优先处理
     *
     * @return 是否拦截，true：是，false：否
     */
    public boolean interceptKeyBack() {
        // The calendar is closed before the entity tree; each back press closes one overlay and
        // consumes the event.
        if (null != mCalendarFragment && mCalendarFragment.isVisible()) {
            mCalendarFragment.hide(getChildFragmentManager());
            return true;
        }
        // 处理实体树列表
        if (null != mDistrictTreeFragment && mDistrictTreeFragment.isVisible()) {
            getChildFragmentManager().beginTransaction().hide(mDistrictTreeFragment).commit();
            return true;
        }
        return false;
    }

    private void showCalender() {
        // The calendar is created once with its confirm callback; confirming stores the picked
        // range, closes the calendar and calls onTimeChange.
        if (null == mCalendarFragment) {
            mCalendarFragment = new VerticalCalendarFragment();
            mCalendarFragment.add(R.id.timeLayout, getChildFragmentManager());
            mCalendarFragment.setOnDateSelectedConfirmListener((startDay, endDay) -> {
                setTimeRegion(startDay.getDate(), endDay.getDate(), true);
                mCalendarFragment.hide(getChildFragmentManager());
                onTimeChange();
            });
        }
        // Later taps on the time button toggle the calendar open and closed.
        if (mCalendarFragment.isVisible()) {
            mCalendarFragment.hide(getChildFragmentManager());
        } else {
            mCalendarFragment.show(getChildFragmentManager());
            // Opening the calendar closes the entity tree so only one overlay shows.
            if (null != mDistrictTreeFragment && mDistrictTreeFragment.isVisible()) {
                getChildFragmentManager().beginTransaction().hide(mDistrictTreeFragment).commit();
            }
        }
    }

    /**
     * 隐藏时间弹窗
     */
    protected void hideSelectFragment(){
        if (null != mCalendarFragment && mCalendarFragment.isVisible()) {
            mCalendarFragment.hide(getChildFragmentManager());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with code 502 has an effect: it hides the wait indicator.
        if (resultCode != Activity.RESULT_OK) {
            return;
        } else {
            switch (requestCode) {
                case 502:
                    hideWait();
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The chosen button is bolded and the other set to normal.
        RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
        radioButton.setSelected(true);
        if (radioButton == btnPandect) {
            btnPandect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            btnDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            btnPandect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            btnDetail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Before initViewPager there are no pages to tell.
        if (null == fragmentAdapter) {
            return;
        }
        // 相关处理事件
        List<Fragment> fragmentList = fragmentAdapter.getFragmentList();
        if (null != fragmentList && fragmentList.size() > 0) {
            // Only the last page is told: code 555 with intent_page_no 1 for detail and 0 for
            // pandect.
            Fragment mFragment = fragmentList.get(fragmentList.size() - 1);
            Intent intent = new Intent();
            intent.putExtra("intent_page_no", radioButton == btnDetail ? 1 : 0);
            mFragment.onActivityResult(555, Activity.RESULT_OK, intent);
        }
    }


    /**
     * 实体变化
     */
    public abstract void onEntityChange();

    /**
     * 时间变化
     */
    public abstract void onTimeChange();
}
