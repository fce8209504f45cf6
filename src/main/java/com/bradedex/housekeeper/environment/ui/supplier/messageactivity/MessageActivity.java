/*
 * Hosts two message lists, notifications and to-dos, in a ViewPager with two custom tab buttons,
 * for the organisation stored in the user info. initView reads the user info, wires the header and
 * then builds the tab styling and the pager. onResume compares the current organisation id with
 * the one the fragments were last loaded for. When they differ it asks both fragments to reload
 * and returns the pager to the first page. positionIndex records the selected page: tab clicks and
 * page swipes both update it and then call initTab to restyle the buttons.
 */
package com.bradedex.housekeeper.environment.ui.supplier.messageactivity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.base.MyFragmentPagerAdapter;
import com.bradedex.housekeeper.environment.ui.assessment.AssessmentDoneActivity;
import com.bradedex.housekeeper.environment.ui.assessment.NotifyMessageFragment;
import com.bradedex.housekeeper.environment.ui.assessment.ToDoneMessageFragment;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.NetWorksUtils;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tx_project_switch)
    TextView txProjectSwitch;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_notice)
    AppCompatTextView tvNotice;
    @BindView(R.id.tv_to_done)
    AppCompatTextView tvToDone;
    @BindView(R.id.tv_detail)
    AppCompatTextView tvDetail;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;

    private NotifyMessageFragment notifyMessageFragment;
    private ToDoneMessageFragment toDoneMessageFragment;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private int positionIndex = 0;
    /**
     * Current organisation id, refreshed on every onResume and passed to the fragments and to
     * AssessmentDoneActivity.
     */
    private String projectId = "";

    private UserInfo userInfo;
    /**
     * Organisation id the fragments were last loaded for; onResume reloads them only when
     * projectId differs from it.
     */
    private String firstProjectId = "";

    @Override
    public void onResume() {
        super.onResume();
        userInfo = CommonlyUtils.getUserInfo(this);
        String leftOrgId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
        txProjectSwitch.setText(userInfo.getLeftOrgName());
        Log.i("wjx",projectId+"...");
        Log.i("wjx",userInfo.getUserId()+"...");
        // initView seeds firstProjectId with the same id, so the onResume right after creation
        // finds them equal and skips a reload. If the user picks organisation B on the selection
        // screen and returns, "A" and "B" differ and both fragments reload.
        if (!TextUtils.equals(firstProjectId, projectId)){

            firstProjectId=projectId;
            // Each fragment is reloaded only if initViewPager has already created it.
            if (notifyMessageFragment!=null){
                notifyMessageFragment.refreshDataByProject(firstProjectId);
            }
            if (toDoneMessageFragment!=null){
                toDoneMessageFragment.refreshDataByProject(projectId);

            }
            // Resets to page 0; setCurrentItem triggers onPageSelected, which resets positionIndex
            // and the tab styling and hides llRecord.
            if (viewPager.getCurrentItem()!=0){
                viewPager.setCurrentItem(0);

            }

        }

    }





    @Override
    protected void initView() {
        userInfo = CommonlyUtils.getUserInfo(this);
        txProjectSwitch.setText(userInfo.getLeftOrgName());
        String leftOrgId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
        // Records the id the fragments are about to be created with, so the first onResume does
        // not reload them.
        firstProjectId=leftOrgId;

        txProjectSwitch.setText(userInfo.getLeftOrgName());
        Log.i("wjx", userInfo.getUserId() + "用户id");
        txProjectSwitch.setOnClickListener(view -> {
            if (NetWorksUtils.isConnected(this)) {
                Intent intent = new Intent();
                intent.setClass(this, RegisterFirmActivity.class);
                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "4");
                startActivity(intent);
            } else {
                ToastUtils.showShort(R.string.net_error);
            }

        });

        initTab();
        initViewPager();
    }

    /**
     * Runs on every page change, not just at start. positionIndex 0 gives the notice tab white
     * text on its red left-rounded background and the to-do tab dark text on the white
     * right-rounded one; any other value swaps the two.
     */
    private void initTab() {
        if (positionIndex == 0) {
            tvNotice.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvNotice.setBackgroundResource(R.drawable.shape_left_top_bottom_circle_red);

            tvToDone.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tvToDone.setBackgroundResource(R.drawable.shape_right_top_bottom_circle_white);

        } else {
            tvNotice.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tvNotice.setBackgroundResource(R.drawable.shape_left_top_bottom_circle_white);

            tvToDone.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvToDone.setBackgroundResource(R.drawable.shape_right_top_bottom_circle_red);

        }


    }

    private void initViewPager() {
        // Both fragments are created with the current projectId and user id; later changes reach
        // them only through refreshDataByProject in onResume.
        notifyMessageFragment = NotifyMessageFragment.newInstance(projectId, userInfo.getUserId());
        toDoneMessageFragment = ToDoneMessageFragment.newInstance(projectId, userInfo.getUserId());
        fragmentList.add(notifyMessageFragment);
        fragmentList.add(toDoneMessageFragment);

        titleList.add("通知");
        titleList.add("待办");

        // Uses the platform FragmentManager because the list holds android.app.Fragment instances.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getFragmentManager());

        adapter.setFragmentList(fragmentList);
        adapter.setTitleList(titleList);
        // A limit of 2 covers every page beyond the visible one, so with two pages neither
        // fragment is destroyed when the user swipes between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                positionIndex = i;
                initTab();
                // The record area llRecord is shown only on the to-do page, index 1.
                llRecord.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.tv_notice, R.id.tv_to_done, R.id.tv_detail})
    public void onViewClicked(View view) {
        // Tab clicks set positionIndex and restyle before moving the pager. If the page actually
        // changes, onPageSelected repeats the same two steps with the same index.
        switch (view.getId()) {
            case R.id.tv_notice:
                positionIndex = 0;
                initTab();
                viewPager.setCurrentItem(0);

                break;
            case R.id.tv_to_done:
                positionIndex = 1;
                initTab();
                viewPager.setCurrentItem(1);

                break;
            case R.id.tv_detail:
                // Passes the current organisation id under "pid" and the user id under "userid" to
                // the assessment screen.
                Bundle bundle=new Bundle();
                bundle.putString("pid",projectId);
                bundle.putString("userid",userInfo.getUserId());

                CommonUtil.gotoActivityWithData(this, AssessmentDoneActivity.class,bundle, false);

                break;
        }
    }

    /**
     * Keeps fragments and titles in parallel lists; getPageTitle(position) assumes titleList has
     * at least as many entries as fragmentList.
     */
    static class ViewPagerAdapter extends MyFragmentPagerAdapter {
        private List<Fragment> fragmentList = new ArrayList<>();
        private List<String> titleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        /**
         * Appends to the existing list instead of replacing it, so a second call would duplicate
         * pages; a null argument is ignored.
         */
        public void setFragmentList(List<Fragment> fragmentList) {
            if (fragmentList != null) {
                this.fragmentList.addAll(fragmentList);
                notifyDataSetChanged();

            }
        }

        /**
         * Also appends; with two fragments and two titles, position 1 maps to the second title.
         */
        public void setTitleList(List<String> titleList) {
            if (titleList != null) {
                this.titleList.addAll(titleList);
                notifyDataSetChanged();
            }
        }
    }
}
