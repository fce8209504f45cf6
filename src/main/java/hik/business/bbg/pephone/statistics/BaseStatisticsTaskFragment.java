/*
 * Builds the shared screen for the patrol statistics tabs: a back button, a task selector, an
 * overview/detail radio toggle and a swipeable tab strip whose pages a subclass supplies through
 * initViewPager. initView binds the views, sets the default query window to the three months
 * ending now, and then wires the listeners. Wiring the listeners checks the overview button, so
 * onCheckedChanged runs once. The toggle, and results with request code 200, reach the last page
 * of the adapter through direct calls to its onActivityResult. Picking a task stores taskId, shows
 * the task's name and calls the subclass's refresh.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.StatisticsTaskBean;
import hik.business.bbg.pephone.commonlib.fragment.BaseFragmentAdapter;
import hik.business.bbg.pephone.commonlib.listener.StatisticsTabSelectAnimListener;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;
import hik.business.bbg.pephone.mvp.BaseView;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.statistics.task.TaskListActivity;
import hik.business.bbg.pephone.utils.DateFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * <p>Description: 巡查统计Tab基类 <br/>
 */
public abstract class BaseStatisticsTaskFragment<V extends  BaseView, T extends BasePresenterImpl<V>> extends MVPBaseFragment<V, T> implements View
        .OnClickListener, RadioGroup.OnCheckedChangeListener {

    protected RelativeLayout btnTaskSelect;
    protected TextView tvTaskName;
    private RadioGroup radioGroup;
    protected RadioButton btnPandect;
    protected RadioButton btnDetail;
    protected ImageView btnFinish;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    protected BaseFragmentAdapter fragmentAdapter;
    protected RelativeLayout tabContainer;
    /**
     * Stays null until an OK result with request code 520 carries the chosen task.
     */
    protected String taskId;
    /**
     * Together with mEndTime, this is the query window in DateFormatUtils.formatDate2FullTime
     * format, filled by initTimeRegion.
     */
    protected String mStartTime;
    protected String mEndTime;
    protected List<StatisticsTaskBean> taskList;

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_base_statistics_task_fragment;
    }

    @Override
    protected void initView(View rootView) {
        btnTaskSelect = (RelativeLayout) rootView.findViewById(R.id.task_select_container);
        tvTaskName = (TextView) rootView.findViewById(R.id.task_name);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        btnPandect = (RadioButton) rootView.findViewById(R.id.btn_pandect);
        btnDetail = (RadioButton) rootView.findViewById(R.id.btn_detail);
        btnFinish = (ImageView) rootView.findViewById(R.id.ivLeft);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        tabContainer = (RelativeLayout) rootView.findViewById(R.id.tab_container);
        setTransparentStatusbar(rootView.findViewById(R.id.topView),
                getColor(PatrolConstants.COLOR_TITLE_BAR));
        initTimeRegion();
        initEvent();
    }

    private void initEvent() {
        btnFinish.setOnClickListener(this);
        btnTaskSelect.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        // The button is checked only after the listener is attached, so onCheckedChanged styles
        // the buttons for the default state. If no adapter exists yet, it returns before
        // forwarding anything.
        btnPandect.setChecked(true);
    }

    private void initTimeRegion() {
        Calendar calendar = Calendar.getInstance();
        mEndTime = DateFormatUtils.formatDate2FullTime(calendar.getTime());
        // Calendar.add clamps the day when the earlier month is shorter, so day 31 becomes that
        // month's last day.
        calendar.add(Calendar.MONTH, -3);
        mStartTime = DateFormatUtils.formatDate2FullTime(calendar.getTime());
    }

    /**
     * 左右tab和滑动效果初始化
     *
     * @param fragmentList   fragment列表
     * @param titles         标题
     * @param onPageListener 滑动监听，在setAdapter之前添加
     */
    protected void initViewPager(List<Fragment> fragmentList, String[] titles,
                                 ViewPager.OnPageChangeListener onPageListener) {
        // ViewPager calls its listeners in the order they were added, so this one runs ahead of
        // the tab-sync listener added below.
        viewPager.addOnPageChangeListener(onPageListener);

        for (int i = 0; i < titles.length; i ++) {
            TabLayout.Tab tab = tabLayout.newTab();
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.bbg_pephone_tab_item_video, null);
            view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            view.setText(titles[i]);
            // Only tab 0 gets 18sp bold here; the other tabs keep the size and style from the
            // layout.
            if (i == 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
        fragmentAdapter = new BaseFragmentAdapter(getFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // These two listeners keep the tab strip and the pager in step both ways: swiping moves
        // the indicator, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        tabLayout.addOnTabSelectedListener(new StatisticsTabSelectAnimListener());
    }

    @Override
    public void onClick(View v) {
        if (v.equals(btnTaskSelect)) {
            // Request code 520 is the one onActivityResult reads back. taskList must be an
            // ArrayList at runtime, or the cast throws ClassCastException.
            TaskListActivity.startActivityForResult(520, this, (ArrayList) taskList, 1);
        } else if (v.equals(btnFinish)) {
            if (mActivity == null) {
                return;
            }
            mActivity.finish();
        }
    }

    /**
     * 全景和详情切换
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // i is the checked button's id, so the lookup returns btnPandect or btnDetail. That button
        // is marked selected and drawn bold, and the other is drawn normal.
        RadioButton button = (RadioButton) radioGroup.findViewById(i);
        button.setSelected(true);
        if (button == btnPandect) {
            btnPandect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            btnDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            btnPandect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            btnDetail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Until initViewPager has run there is no adapter, so only the styling above takes effect.
        if (fragmentAdapter == null) {
            return;
        }
        List<Fragment> list = fragmentAdapter.getFragmentList();
        if (list == null || list.size() <= 0) {
            return;
        }

        // Only the last page hears about the toggle, as a result with request code 555. Its extra
        // intent_page_no is 1 for detail and 0 for overview.
        Fragment fragment = list.get(list.size() - 1);
        Intent intent = new Intent();
        if (button == btnDetail) {
            intent.putExtra("intent_page_no", 1);
        } else {
            intent.putExtra("intent_page_no", 0);
        }
        fragment.onActivityResult(555, Activity.RESULT_OK, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // This path assumes initViewPager has already run. The data Intent is passed unchanged
            // to the last page.
            case 200: {
                if (data == null) {
                    return;
                }
                List<Fragment> list = fragmentAdapter.getFragmentList();
                if (list != null && list.size() > 0) {
                    Fragment fragment = list.get(list.size() - 1);
                    fragment.onActivityResult(200, Activity.RESULT_OK, data);
                }
            }
            break;
            case 520: {
                if (data == null) {
                    return;
                }
                // Either extra may be absent, which leaves taskId null; refresh runs anyway so the
                // subclass reloads for the new selection.
                taskId = data.getStringExtra("intent_task_id");
                // 任务名称
                tvTaskName.setText(data.getStringExtra("intent_task_name"));
                refresh();
            }
            break;
            case 502:
                // An OK result with code 502 only calls hideWait and reads no data.
                hideWait();
                break;
            default:
                break;
        }
    }

    /**
     * Called after taskId and the task title change; subclasses reload their content here.
     */
    public abstract void refresh();
}
