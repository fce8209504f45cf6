/*
 * Shows one project stage's document handover and sealing details, with a two-tab pager holding a
 * summary list and a document list, and a popup menu for adding entries. The stage id and a
 * serialized stage bean arrive through the intent built by toActivity. initializationData fills
 * the header views from the bean and creates both fragments, which the pull-to-refresh later asks
 * to reload. The right icon opens a two-item menu whose callbacks open the add screens unless the
 * matching static pass flag is set. Those flags are shared by every instance and are reset only in
 * onDestroy.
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
import com.bradedex.cjcy.bean.InformationHandOverBean;
import com.bradedex.cjcy.bean.UndertakeStateBean;
import com.bradedex.cjcy.fragment.InformationFragment;
import com.bradedex.cjcy.fragment.SummaryFragment;
import com.bradedex.cjcy.pop.ReportUtils;
import com.bradedex.cjcy.widget.ViewPagerForScrollView;
import com.bradedex.housekeeper.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hik.business.bbg.pephone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料移交及用印
 */
public class InformationHandOverActivity extends BaseActivity implements ReportUtils.OnMenuPopClickListener {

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
     * Stage bean read from the intent. When it is null, no header text is set and no fragments are
     * created.
     */
    private UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean mContent;
    private List<InformationHandOverBean> beanList = new ArrayList<>();
    /**
     * Stage id from the intent, passed to both fragments.
     */
    private String mStagId = "";
    /**
     * True while the popup menu is showing, so a second tap on the right icon does not reopen it.
     * onIsDismiss clears it.
     */
    private boolean isClcik;
    private SummaryFragment mSummaryFragment;//纪要列表
    private InformationFragment mInformationFragment;//资料列表

    /**
     * These are static, so values set elsewhere survive across instances until onDestroy clears
     * them. They are read when a menu item is chosen.
     */
    public static boolean isHandOverPass;//移交是否通过
    public static boolean isInfromationPass;//资料是否通过

    /**
     * The bean must travel as a Serializable extra under "bean", because initializationData reads
     * it back with getSerializableExtra. The id is concatenated onto an empty string, so a null id
     * arrives as the text "null".
     */
    public static void toActivity(Activity activity, String id, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean bean) {
        Intent intent = new Intent(activity, InformationHandOverActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {

        tvTitle.setText("资料移交以及用印");
        tvBargainHouseTime.setText("资料移交及用印计划时间");

        // Registers this activity as the listener on the shared ReportUtils instance, so the menu
        // callbacks below reach it.
        ReportUtils.getInstance(this).initMenuPop("纪要", "资料");
        ReportUtils.getInstance(this).setOnMenuPopClickListener(this);
    }

    @Override
    protected void initializationData() {
        initRefreshLayout();

        mStagId = getIntent().getStringExtra("id");
        mContent = (UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean) getIntent().getSerializableExtra("bean");
        if (mContent != null) {
            tvProjectStartMeetingName.setText("" + mContent.getProjectName());
            tvProjectStartMeetingNick.setText("" + mContent.getProjectName());
            tvProjectStartMeetingId.setText("" + mContent.getProjectNo());
            // Shows a blank when StringUtils reports the stage number empty, instead of
            // concatenating it.
            tvProjectStartMeetingPeriods.setText("" + (StringUtils.isEmpty(mContent.getStageNo()) ? "" : mContent.getStageNo()));
            tvProjectStartMeetingTower.setText("" + mContent.getBuildingInfo());
            tvProjectStartMeetingTime.setText("" + mContent.getDocumentTransferDeadline());

            // A transfer status of "3" or "4" disables the right icon, so the add menu cannot be
            // opened for this stage. Calling equals on the literal keeps a null status from
            // throwing.
            if ("3".equals(mContent.getDocumentTransferStatus()) || "4".equals(mContent.getDocumentTransferStatus())) {
                ivRight.setEnabled(false);//不可点
            }


            // Titles and fragments are added in the same order, so tab 0 pairs with the summary
            // list and tab 1 with the document list.
            ArrayList<BaseFragment> mFragments = new ArrayList<>();
            List<String> List_Title = new ArrayList<>();
            List_Title.add("纪要");
            List_Title.add("资料");
            mSummaryFragment = SummaryFragment.newInstance(mStagId,mContent.getProjectName(),mContent.getStageNo());
            mInformationFragment = InformationFragment.newInstance(mStagId,mContent.getProjectName(),mContent.getStageNo());
            mFragments.add(mSummaryFragment);
            mFragments.add(mInformationFragment);
            // The adapter is set before setupWithViewPager so the tabs can take their labels from
            // it.
            vpContent.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), List_Title, mFragments));
            xTablayout.setupWithViewPager(vpContent);
            vpContent.setCurrentItem(0);
        }
    }

    private void initRefreshLayout() {

        // Refresh asks both fragments to reload and passes the layout along. This listener
        // finishes the refresh itself only when the fragments were never created.
        stfRefresh.setOnRefreshListener(refreshLayout ->{
            if (mInformationFragment == null || mSummaryFragment == null) {
                stfRefresh.finishRefresh();
                return;
            }
            mInformationFragment.getInformationData(stfRefresh);
            mSummaryFragment.getSummaryData(stfRefresh);
        });

        // Load-more is ended at once, since this screen does no paging.
        stfRefresh.setOnLoadMoreListener(refreshLayout -> {
            stfRefresh.finishLoadMore();
        });

    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter; this screen loads nothing through one.
        return null;
    }

    @Override
    public int getContentViewResId() {
        return com.bradedex.housekeeper.R.layout.activity_bargain_house;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds after super.onCreate, because binding looks the views up in the window's content.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_right, com.bradedex.housekeeper.R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.bradedex.housekeeper.R.id.tv_back:
                finish();
                break;
            case R.id.iv_right:
                // Only a tap made while the menu is hidden swaps in the cancel image and shows the
                // menu anchored to the icon.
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

        // Opens the add-meeting screen in handover mode, but only while the handover is not
        // passed.
        if (!isHandOverPass){//不是通过状态
            AddMeetingActivity.toActivity(this, AddMeetingActivity.INFORMATION_HAND_OVER_TYPE, mContent);
        }
    }

    @Override
    public void onMenuBlackClick() {
        // Same gating for the document check screen, using the document pass flag.
        if (!isInfromationPass){//不是通过状态
            AddInformationHandOverCheckActivity.toActivity(mActivity, mContent);
        }
    }

    @Override
    public void onIsDismiss() {
        isClcik = false;
        ivRight.setImageResource(com.bradedex.housekeeper.R.mipmap.ic_add_start_meeting);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the shared static flags so a later instance starts from not-passed.
        isHandOverPass = false;
        isInfromationPass = false;
    }
}
