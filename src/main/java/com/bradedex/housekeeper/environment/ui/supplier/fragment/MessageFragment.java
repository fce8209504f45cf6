/*
 * Shows the supplier's messages as two ViewPager pages, notifications and to-dos, with two label
 * views above that mirror the current page. initView reads the stored user, shows the project
 * name, wires the project-switch click and builds the pager with one child fragment of each kind
 * for the current project id. onResume reads the user again; if the project id differs from the
 * last one seen, it asks both children to reload and returns to the first page. positionIndex
 * carries the selected page between the pager listener, the click handler and initTab.
 */
package com.bradedex.housekeeper.environment.ui.supplier.fragment;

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
import com.bradedex.housekeeper.base.BaseFragmentV4;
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

/**
 * 列表代办和通知界面
 */
public class   MessageFragment extends BaseFragmentV4 {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_notice)
    AppCompatTextView tvNotice;
    @BindView(R.id.tv_to_done)
    AppCompatTextView tvToDone;
    @BindView(R.id.tv_detail)
    AppCompatTextView tvDetail;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    private ToDoneMessageFragment toDoneMessageFragment;
    private NotifyMessageFragment notifyMessageFragment;
    @BindView(R.id.tx_project_switch)
    TextView txProjectSwitch;
    /**
     * Filled once in initViewPager. Index 0 is notifications and index 1 is to-dos, matching the
     * positions used by onViewClicked and onPageSelected.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * 0 marks the notification page as selected and any other value the to-do page; initTab reads
     * only this field.
     */
    private int positionIndex = 0;
    private UserInfo userInfo;

    private String projectId = "";
    /**
     * Project id the child fragments were last loaded for; onResume compares against it to decide
     * whether they must reload.
     */
    private String firstProjectId = "";
    @Override
    public void onResume() {
        super.onResume();
        //刷新数据
        userInfo = CommonlyUtils.getUserInfo(mActivity);
        String leftOrgId = userInfo.getLeftOrgId();
        this.projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
        txProjectSwitch.setText(userInfo.getLeftOrgName());
        Log.i("wjx" , projectId + "...");
        Log.i("wjx" , userInfo.getUserId() + "...");
        // Example: if initView stored "A" and the user now has "B", both children reload for "B"
        // and the pager goes back to page 0. If the id is still "A", nothing reloads.
        if(!TextUtils.equals(firstProjectId, projectId)){
            firstProjectId = projectId;
            if (notifyMessageFragment != null)
                notifyMessageFragment.refreshDataByProject(projectId);
            if (toDoneMessageFragment != null )
                toDoneMessageFragment.refreshDataByProject(projectId);
            // The pager is moved only when it is not already on the first page.
            if (viewPager.getCurrentItem() != 0)
                viewPager.setCurrentItem(0);
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        userInfo = CommonlyUtils.getUserInfo(mActivity);
        txProjectSwitch.setText(userInfo.getLeftOrgName());
        String leftOrgId = userInfo.getLeftOrgId();
        this.projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
        // Seeding firstProjectId with the current id means the first onResume afterwards sees no
        // change and does not reload the freshly created children.
        firstProjectId = leftOrgId;
        txProjectSwitch.setText(userInfo.getLeftOrgName());
        Log.i("wjx" , userInfo.getUserId() + "用户id");
        // The selection screen opens only when a network connection is present; otherwise a short
        // error toast is shown.
        txProjectSwitch.setOnClickListener(view12 -> {
            if (NetWorksUtils.isConnected(mActivity)) {
                Intent intent = new Intent();
                intent.setClass(mActivity, RegisterFirmActivity.class);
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
     * Styles the two labels as a segmented control. The selected label gets white text on the red
     * rounded shape and the other gets dark text on white; notices use the left-rounded shapes and
     * to-dos the right-rounded ones. Example: positionIndex 1 gives tvNotice colour_333333 on
     * white and tvToDone white on red.
     */
    private void initTab(){
        tvNotice.setTextColor(positionIndex == 0 ? ContextCompat.getColor(mActivity, R.color.white) :
                ContextCompat.getColor(mActivity, R.color.color_333333));
        tvNotice.setBackgroundResource(positionIndex == 0 ? R.drawable.shape_left_top_bottom_circle_red :
                R.drawable.shape_left_top_bottom_circle_white);
        tvToDone.setTextColor(positionIndex == 0 ? ContextCompat.getColor(mActivity, R.color.color_333333) :
                ContextCompat.getColor(mActivity, R.color.white));
        tvToDone.setBackgroundResource(positionIndex == 0 ? R.drawable.shape_right_top_bottom_circle_white :
                R.drawable.shape_right_top_bottom_circle_red);
    }

    private void initViewPager() {
        // Both children are created with the project and user id current at this point; later
        // project changes reach them through refreshDataByProject rather than through new
        // instances.
        notifyMessageFragment = NotifyMessageFragment.newInstance(projectId,userInfo.getUserId());
        toDoneMessageFragment = ToDoneMessageFragment.newInstance(projectId,userInfo.getUserId());
        fragmentList.add(notifyMessageFragment);
        fragmentList.add(toDoneMessageFragment);
        titleList.add("通知");
        titleList.add("待办");
        // Uses the activity's framework FragmentManager because the children are
        // android.app.Fragment, not support fragments.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(mActivity.getFragmentManager());
        viewPagerAdapter.setFragmentList(fragmentList);
        viewPagerAdapter.setTitleList(titleList);
        // With only two pages, a limit of 2 keeps both pages attached instead of rebuilding one
        // after each swipe.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update positionIndex and restyle the labels here; the ll_record row is
                // visible only on the to-do page.
                positionIndex = position;
                initTab();
                llRecord.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
    /**
     * A label tap sets positionIndex and restyles before moving the pager. If the page actually
     * changes, setCurrentItem also fires onPageSelected, which applies the same styling again.
     */
    @OnClick({R.id.tv_notice, R.id.tv_to_done,R.id.tv_detail})
    public void onViewClicked(View view) {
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
            // Opens AssessmentDoneActivity with the current project id under "pid" and the user id
            // under "userid".
            case R.id.tv_detail:
                Bundle bundle = new Bundle();
                bundle.putString("pid" , projectId);
                bundle.putString("userid" , userInfo.getUserId());
                CommonUtil.gotoActivityWithData(mActivity , AssessmentDoneActivity.class , bundle , false);
                break;
            default:
                break;
        }
    }

    /**
     * The adapter keeps its own lists: each setter appends and notifies the pager, so calling a
     * setter twice duplicates entries. getPageTitle expects at least as many titles as fragments.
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

        public void setFragmentList(List<Fragment> fragmentList) {
            // A null list is ignored and leaves the adapter unchanged.
            if (fragmentList != null) {
                this.fragmentList.addAll(fragmentList);
                notifyDataSetChanged();
            }

        }

        public void setTitleList(List<String> titleList) {
            if (titleList != null) {
                this.titleList.addAll(titleList);
                notifyDataSetChanged();
            }
        }
    }
}
