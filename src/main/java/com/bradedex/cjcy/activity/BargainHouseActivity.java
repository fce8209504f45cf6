/*
 * Shows one project stage's hand-over review: header text comes from a serialized stage bean
 * passed in the intent, and a two-tab pager holds an information fragment and a hand-over
 * fragment. Callers start it through toActivity, which packs the id and the bean.
 * initializationData reads them back, fills the header, and builds the pager only when the bean is
 * present. Pull-to-refresh asks both fragments to reload. The right icon opens a ReportUtils popup
 * whose callbacks open add screens unless public static flags block them; this class only resets
 * those flags, in onDestroy.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bradedex.cjcy.adapter.TabViewPagerAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BaseFragment;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.cjcy.fragment.BargainHouseHandOverFragment;
import com.bradedex.cjcy.fragment.BargainHouseInfromationFragment;
import com.bradedex.cjcy.pop.ReportUtils;
import com.bradedex.cjcy.widget.ViewPagerForScrollView;
import com.bradedex.housekeeper.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hik.business.bbg.pephone.R;

import java.util.ArrayList;
import java.util.List;

public class BargainHouseActivity extends BaseActivity implements ReportUtils.OnMenuPopClickListener {
    @BindView(com.bradedex.housekeeper.R.id.tv_back)
    TextView tvBack;
    @BindView(com.bradedex.housekeeper.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(com.bradedex.housekeeper.R.id.tv_project_start_meeting_name)
    TextView tvProjectStartMeetingName;
    @BindView(com.bradedex.housekeeper.R.id.tv_project_start_meeting_nick)
    TextView tvProjectStartMeetingNick;
    @BindView(com.bradedex.housekeeper.R.id.tv_project_start_meeting_id)
    TextView tvProjectStartMeetingId;
    @BindView(com.bradedex.housekeeper.R.id.tv_project_start_meeting_periods)
    TextView tvProjectStartMeetingPeriods;
    @BindView(com.bradedex.housekeeper.R.id.tv_project_start_meeting_tower)
    TextView tvProjectStartMeetingTower;
    @BindView(com.bradedex.housekeeper.R.id.tv_bargain_house_time)
    TextView tvBargainHouseTime;
    @BindView(com.bradedex.housekeeper.R.id.tv_project_start_meeting_time)
    TextView tvProjectStartMeetingTime;
    @BindView(com.bradedex.housekeeper.R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(com.bradedex.housekeeper.R.id.vp_content)
    ViewPagerForScrollView vpContent;
    @BindView(com.bradedex.housekeeper.R.id.stf_refresh)
    SmartRefreshLayout stfRefresh;
    /**
     * True while the popup is open. It is set on an icon tap and cleared in onIsDismiss, so
     * repeated taps cannot reopen the popup.
     */
    private boolean isClcik;
    /**
     * Static, so it is shared by every instance. While it is true, onMenuReportClick does nothing.
     */
    public static boolean  isBargainInfromationPass;
    /**
     * Static and shared; while it is true, onMenuBlackClick does nothing.
     */
    public static boolean  isBargainHandOverPass;

    /**
     * Created only when the bean is present; the refresh listener calls into both fragments.
     */
    private BargainHouseInfromationFragment mInfromationFragment;
    private BargainHouseHandOverFragment mOverFragment;
    /**
     * Read from the intent. When the extra is missing it stays null, and the header and pager are
     * left unfilled.
     */
    private UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean mContent;

    /**
     * Prefixing "" stores a null id as the text "null". The bean goes in as a Serializable extra
     * because it is read back with getSerializableExtra.
     */
    public static void toActivity(Activity mActivity, String id, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean content) {
        Intent intent = new Intent(mActivity, BargainHouseActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("bean",content);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        // Fixed title and label text that do not depend on the intent.
        tvTitle.setText("交房点评");
        tvBargainHouseTime.setText("交房点评计划时间");
    }

    @Override
    protected void initializationData() {
        initRefreshLayout();
        String id = getIntent().getStringExtra("id");
        mContent= (UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean) getIntent().getSerializableExtra("bean");

        // The popup is given two entries, and its clicks are routed back to this activity's
        // OnMenuPopClickListener methods.
        ReportUtils.getInstance(this).initMenuPop("资料", "移交");
        ReportUtils.getInstance(this).setOnMenuPopClickListener(this);

        if (mContent != null) {
            // Concatenating with "" turns a null value into the text "null" rather than throwing.
            tvProjectStartMeetingName.setText("" + mContent.getProjectName());
            tvProjectStartMeetingNick.setText("" + mContent.getProjectName());
            tvProjectStartMeetingId.setText("" + mContent.getProjectNo());
            // The stage number is the only field checked first, so an empty or null value shows
            // blank instead of "null".
            tvProjectStartMeetingPeriods.setText("" + (StringUtils.isEmpty(mContent.getStageNo()) ? "" : ("" + mContent.getStageNo())));
            tvProjectStartMeetingTower.setText("" + mContent.getBuildingInfo());
            tvProjectStartMeetingTime.setText("" + mContent.getHouseTransferCommentDeadline());

            // Status "3" or "4" disables the icon, so the popup cannot be opened. Any other
            // status, including null, leaves it enabled.
            if ("3".equals(mContent.getHouseTransferCommentStatus()) || "4".equals(mContent.getHouseTransferCommentStatus())) {
                ivRight.setEnabled(false);
            }

            // Titles and fragments are added in the same order, so position 0 pairs the first
            // title with the information fragment and position 1 pairs the second with the
            // hand-over fragment.
            ArrayList<BaseFragment> baseFragments = new ArrayList<>();
            List<String> tabTitles = new ArrayList<>();
            tabTitles.add("资料");
            tabTitles.add("移交");
            mInfromationFragment = BargainHouseInfromationFragment.newInstance(id,mContent.getProjectName());
            mOverFragment = BargainHouseHandOverFragment.newInstance(id,mContent.getProjectName());
            baseFragments.add(mInfromationFragment);
            baseFragments.add(mOverFragment);
            TabViewPagerAdapter pagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), tabTitles, baseFragments);
            vpContent.setAdapter(pagerAdapter);
            // Links the tab strip to the pager so that selecting a tab and swiping pages stay in
            // step.
            xTablayout.setupWithViewPager(vpContent);
            vpContent.setCurrentItem(0);
        }
    }

    private void initRefreshLayout() {
        // On a pull, both fragments reload and each receives stfRefresh. This listener finishes
        // the refresh itself only when the fragments were never created.
        stfRefresh.setOnRefreshListener(refreshLayout -> {
            if (mInfromationFragment == null || mOverFragment == null) {
                stfRefresh.finishRefresh();
                return;
            }
            mInfromationFragment.getBargainHouseData(stfRefresh);
            mOverFragment.getBargainHouseData(stfRefresh);
        });

        // No paging here: load-more is ended immediately so the footer does not keep spinning.
        stfRefresh.setOnLoadMoreListener(refreshLayout -> {
            stfRefresh.finishLoadMore();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewResId() {
        return com.bradedex.housekeeper.R.layout.activity_bargain_house;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used for this screen.
        return null;
    }

    @OnClick({com.bradedex.housekeeper.R.id.tv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        // Both the back text and the right icon route here, told apart by view id.
        switch (view.getId()) {
            case com.bradedex.housekeeper.R.id.tv_back:
                finish();
                break;
            case R.id.iv_right:
                // While the popup is open, taps are ignored. The icon switches to the cancel image
                // until onIsDismiss restores it.
                if (!isClcik) {
                    isClcik = true;
                    ivRight.setImageResource(com.bradedex.housekeeper.R.mipmap.ic_cancel_start_meeting);
                    ReportUtils.getInstance(this).showMenuPop(ivRight);
                }
                break;
        }
    }

    @Override
    public void onMenuReportClick() {
        if (!isBargainInfromationPass){
            // Opens the add screen in HAND_OVER_TYPE mode with the current bean.
            AddCourseCheckActivity.toActivity(this, AddCourseCheckActivity.HAND_OVER_TYPE, mContent);
        }
    }

    @Override
    public void onMenuBlackClick() {
        if (!isBargainHandOverPass){
            AddBargainHouseActivity.toActivity(this, mContent);
        }
    }

    @Override
    public void onIsDismiss() {
        isClcik = false;
        ivRight.setImageResource(com.bradedex.housekeeper.R.mipmap.ic_add_start_meeting);
    }

    @Override
    protected void onDestroy() {
        // Resets the shared static flags so the next instance starts with both menu actions
        // allowed.
        super.onDestroy();
        isBargainInfromationPass=false;
        isBargainHandOverPass=false;
    }
}
