/*
 * The report system's messages: five pages over a ViewPager, warnings, pending, work orders,
 * notices and reminders (NewsFragment of each type), the radio tab of each page showing its unread
 * count (getNoRead through NewsActivityImpl's updateReadStatus). Opened from the workbench menu
 * (2-28; nothing in the tree opens it). Written from NewsActivity_ViewBinding and NewsActivityView.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentmsg;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.NoReadBean;
import com.bradedex.housekeeper.saas.report.service.impl.NewsActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.NewsActivityListener;
import com.bradedex.housekeeper.saas.report.ui.fragment.activitynews.NewsFragment;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.NewsActivityView;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class NewsActivity extends BaseActivity implements NewsActivityView, NewsActivityListener {

    private static final String[] NAMES = {"预警", "待办", "工单", "公告", "提醒"};

    RadioGroup newsRadioGroup;
    ViewPager newsViewPage;
    RadioButton newsTypeWarming;
    RadioButton newsTypePending;
    RadioButton newsTypeOrder;
    RadioButton newsTypeAnnounce;
    RadioButton newsTypeRemind;

    private RadioButton[] tabs;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_news;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tabs = new RadioButton[]{newsTypeWarming, newsTypePending, newsTypeOrder, newsTypeAnnounce, newsTypeRemind};
        newsViewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return NewsFragment.newInstance(String.valueOf(position + 1));
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        newsViewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabs[position].setChecked(true);
            }
        });
        newsRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i].getId() == checkedId) {
                    newsViewPage.setCurrentItem(i, false);
                }
            }
        });
        newsTypeWarming.setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUnread();
    }

    /** Asks for the unread counts of the five types again (after a message is read). */
    public void loadUnread() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        new NewsActivityImpl(this).updateReadStatus(map, this);
    }

    @Override
    public void updateReadStatusNext(NoReadBean noReadBean) {
        for (NoReadBean.ItemBean item : noReadBean.getList()) {
            int index = Integer.parseInt(item.getType()) - 1;
            if (index >= 0 && index < tabs.length) {
                tabs[index].setText(item.getNum() > 0 ? NAMES[index] + "(" + item.getNum() + ")" : NAMES[index]);
            }
        }
    }

    @Override
    public void updateReadStatusError(String code, String message) {
        ToastUtils.showShort(this, message);
    }

    public void newsOnClickListener(View view) {
        finish();
    }
}
