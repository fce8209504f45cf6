/*
 * Shows a tabbed task list whose tabs depend on the integer "type" extra: type 0 gets two status
 * tabs, and types 1 and 2 get four. Each tab hosts a MyTaskFragment that is given the tab's status
 * id and the type. Tab badges start at "0" and are filled in by onEvent, which receives a
 * TaskListBean.DataBean on the main thread through EventBus and builds the filter's plan choices
 * once. The forward button opens FilterActivity with the current filter state, and its result
 * becomes a parameter map handed to every fragment's filter. EventBus registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.bradedex.housekeeper.zwmf.ui.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.fragment.FragmentAdapter;
import com.bradedex.housekeeper.report.model.TabFragmentTitleItem;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.zwmf.bean.ChooseTypeBean;
import com.bradedex.housekeeper.zwmf.bean.TaskListBean;
import com.bradedex.housekeeper.zwmf.ui.FilterActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.devilsen.czxing.compat.ContextCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务列表
 */
public class TaskActivity extends BaseActivity {

    @BindView(R.id.review_tab)
    SmartTabLayout reviewTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Holds one MyTaskFragment per entry of fragmentTitles in the same order, so one index is both
     * a pager page and a tab position.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<TabFragmentTitleItem> fragmentTitles = new ArrayList<>();
    /**
     * Indexes the title array and is passed to each fragment as mIndexType; it is read from the
     * intent with a default of 0.
     */
    private int type;
    /**
     * Holds the last filter values returned by FilterActivity. They are null until the first
     * result and are sent back on the next open, so the filter screen starts from the previous
     * choice.
     */
    private String planId, planName, startSTime, startETime, endSTime, endETime;
    /**
     * Holds the plan choices for the filter. They are built once from the first event's down list
     * and then replaced by whatever FilterActivity returns.
     */
    private List<ChooseTypeBean> chooseTypeBeans;

    /**
     * Starts the screen with type as the "type" extra, which initView uses to pick the title and
     * tabs; type must be 0, 1 or 2 to index the three-entry title array.
     */
    public static void openActivity(Activity mContext, final int type) {
        Intent intent = new Intent(mContext, TaskActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers here so onEvent can fill the tab counts; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_task;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        {
            // Falls back to 0 when the extra is missing, which gives the two-tab layout.
            type = getIntent().getIntExtra("type", 0);
        }
        String[] titles = {"任务转派", "巡检工单", "维保工单"};
        showBackwardView(true);
        setTitle(titles[type]);
        showForwardView("筛选", true);
        getButtonForward().setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.z_shaixuan, 0, 0, 0);
        // Each item pairs a label with a status id, and the id is what the fragments,
        // onOfflineCount and onEvent match on; for example, id "3" shows the completed total.
        if (type == 0) {
            fragmentTitles.add(new TabFragmentTitleItem("进行中", "0"));
            fragmentTitles.add(new TabFragmentTitleItem("未开始", "2"));
        } else if (type == 1) {
            fragmentTitles.add(new TabFragmentTitleItem("进行中", "0"));
            fragmentTitles.add(new TabFragmentTitleItem("未开始", "2"));
            fragmentTitles.add(new TabFragmentTitleItem("已完成", "3"));
            fragmentTitles.add(new TabFragmentTitleItem("已超期", "4"));
        } else if (type == 2) {
            fragmentTitles.add(new TabFragmentTitleItem("进行中", "0"));
            fragmentTitles.add(new TabFragmentTitleItem("未开始", "2"));
            fragmentTitles.add(new TabFragmentTitleItem("已完成", "3"));
            fragmentTitles.add(new TabFragmentTitleItem("已超期", "4"));
        }

        // Gives each fragment's arguments its tab's status id as "id" and the screen type as
        // "mIndexType".
        for (int i = 0; i < fragmentTitles.size(); i++) {
            TabFragmentTitleItem reviewItem = fragmentTitles.get(i);
            MyTaskFragment fragment = new MyTaskFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", reviewItem.id);
            bundle.putInt("mIndexType", type);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // Makes every tab a custom view with a title and a tv_num badge that starts at "0"; later
        // updates find the badge by id through getTabAt.
        reviewTab.setCustomTabView((container, position, adapter) -> {
            View view = LayoutInflater.from(TaskActivity.this).inflate(R.layout.custom_tab_review_v, container, false);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText(fragmentTitles.get(position).title);
            TextView tv_num = view.findViewById(R.id.tv_num);
            tv_num.setText("0");
            return view;
        });

        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(mAdapter);
        // Sets a limit equal to the tab count so the pager keeps every page's fragment alive
        // instead of destroying off-screen ones.
        viewPager.setOffscreenPageLimit(fragmentTitles.size());//设置缓存数量
        reviewTab.setViewPager(viewPager);
        //默认选择第一个位置
        viewPager.setCurrentItem(0);
        // Highlights the first tab by hand, because the page-change listener below is attached
        // only after this selection.
        setSelectTextColor(0);
        //添加页卡切换监听
        reviewTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resets every tab to grey first, so only the newly selected tab keeps the red
                // highlight.
                for (int i = 0; i < fragmentTitles.size(); i++) {
                    View tab = reviewTab.getTabAt(i);
                    TextView tv_num = (TextView) tab.findViewById(R.id.tv_num);
                    TextView tv_title = (TextView) tab.findViewById(R.id.tv_title);
                    tv_num.setTextColor(ContextCompat.getColor(mContext, R.color.c_5d5d5d));
                    tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.c_5d5d5d));
                }
                setSelectTextColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Colours the badge and title of the tab at position red but does not clear the other tabs, so
     * callers must do that first.
     */
    public void setSelectTextColor(int position) {
        View tab = reviewTab.getTabAt(position);
        TextView tv_num = (TextView) tab.findViewById(R.id.tv_num);
        TextView tv_title = (TextView) tab.findViewById(R.id.tv_title);
        tv_num.setTextColor(ContextCompat.getColor(mContext, R.color.c_d71438));
        tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.c_d71438));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches 1001, the request code used by onFilter; a cancelled result leaves the previous
        // filter in place.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            planId = data.getStringExtra("planId");
            planName = data.getStringExtra("planName");
            startSTime = data.getStringExtra("startSTime");
            startETime = data.getStringExtra("startETime");
            endSTime = data.getStringExtra("endSTime");
            endETime = data.getStringExtra("endETime");
            chooseTypeBeans = (List<ChooseTypeBean>) data.getSerializableExtra("chooseTypeBeans");
            // Builds a new map for each fragment from the same saved values.
            for (Fragment fragment : fragmentList) {
                MyTaskFragment myTaskFragment = (MyTaskFragment) fragment;
                Map<String, String> params = new HashMap<>();
                // Sends dates with each "." replaced by "-". Each range's end bound is added only
                // when its start value is non-empty.
                if (!TextUtils.isEmpty(startSTime)) {
                    params.put("startSTime", startSTime.replace(".", "-"));
                    params.put("startETime", startETime.replace(".", "-"));
                }
                if (!TextUtils.isEmpty(endSTime)) {
                    params.put("endSTime", endSTime.replace(".", "-"));
                    params.put("endETime", endETime.replace(".", "-"));
                }
                // Skips chosen entries with id "-1"; if several other entries are chosen, the last
                // one in list order sets planId.
                for (ChooseTypeBean chooseTypeBean : chooseTypeBeans) {
                    if (chooseTypeBean.isChoose() && !chooseTypeBean.getId().equals("-1")) {
                        params.put("planId", chooseTypeBean.getId());
                    }
                }
                SystemClock.sleep(10);
                myTaskFragment.filter(params);
            }
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        onBackPressed();
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        onFilter();
    }

    /**
     * Sends the current filter state, including nulls before any filter has been applied. The
     * result arrives in onActivityResult under request code 1001.
     */
    protected void onFilter() {
        Intent intent = new Intent(TaskActivity.this, FilterActivity.class);
        intent.putExtra("planId", planId);
        intent.putExtra("planName", planName);
        intent.putExtra("startSTime", startSTime);
        intent.putExtra("startETime", startETime);
        intent.putExtra("endSTime", endSTime);
        intent.putExtra("endETime", endETime);
        intent.putExtra("chooseTypeBeans", (Serializable) chooseTypeBeans);
        startActivityForResult(intent, 1001);
    }

    /**
     * Sets the badge of every tab whose status id equals type to size; Objects.equals makes a null
     * type match no tab.
     */
    public void onOfflineCount(String type, int size) {

        for (int i = 0; i < fragmentTitles.size(); i++) {
            String t = fragmentTitles.get(i).id;
            if (Objects.equals(t, type)) {
                TextView textView = reviewTab.getTabAt(i).findViewById(R.id.tv_num);
                textView.setText(String.valueOf(size));
            }
        }
    }

    /**
     * Runs on the main thread because it writes to tab views. Each tab's badge is set from the
     * total that matches its status id, and ids not listed in the switch leave the badge
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final TaskListBean.DataBean bean) {
        for (int i = 0; i < fragmentTitles.size(); i++) {
            String titleType = fragmentTitles.get(i).id;
            switch (titleType) {
                case "0":
                    //进行中
                    ((TextView) reviewTab.getTabAt(i).findViewById(R.id.tv_num)).setText(bean.getOmTaskTotalDto().getProceedTotal() + "");
                    break;
                case "1":
                    ((TextView) reviewTab.getTabAt(i).findViewById(R.id.tv_num)).setText(bean.getOmTaskTotalDto().getOverTimeTotal() + "");
                    break;
                case "2":
                    //未开始
                    ((TextView) reviewTab.getTabAt(i).findViewById(R.id.tv_num)).setText(bean.getOmTaskTotalDto().getNotStartTotal() + "");
                    break;
                case "3":
                    //已完成
                    ((TextView) reviewTab.getTabAt(i).findViewById(R.id.tv_num)).setText(bean.getOmTaskTotalDto().getCompleTotal() + "");
                    break;
                case "4":
                    //已超期
                    ((TextView) reviewTab.getTabAt(i).findViewById(R.id.tv_num)).setText(bean.getOmTaskTotalDto().getUnfinishedTotal() + "");
                    break;
            }
        }

        // Builds the plan choices only when none exist, so later events don't overwrite a
        // selection returned by FilterActivity; the entry named "全部" starts out chosen.
        if (ListUtils.isEmpty(chooseTypeBeans)) {
            chooseTypeBeans = new ArrayList<>();
            for (TaskListBean.DataBean.DownListBean object : bean.getDownList()) {
                ChooseTypeBean chooseTypeBean = new ChooseTypeBean();
                chooseTypeBean.setName(object.getName());
                // Stores the id as a string, which is the form onActivityResult compares against
                // "-1".
                chooseTypeBean.setId(object.getId() + "");
                chooseTypeBeans.add(chooseTypeBean);
            }
            for (ChooseTypeBean chooseTypeBean : chooseTypeBeans) {
                if (chooseTypeBean.getName().equals("全部")) {
                    chooseTypeBean.setChoose(true);
                }
            }
        }
    }
}
