/*
 * Shows one project stage's pre-comment page. It reads the stage id and a stage bean from the
 * launching Intent, fills the header text views from the bean, and puts an information tab and a
 * check tab into a ViewPager linked to an XTabLayout. The right-hand icon opens a two-item menu
 * popup through ReportUtils, and that popup's callbacks come back here to open the matching add
 * screen unless a static pass flag is set. Pull-to-refresh reloads both fragments together. The
 * two static pass flags are shared by every instance and are cleared in onDestroy.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.bradedex.cjcy.fragment.AdvanCommentCheckFragment;
import com.bradedex.cjcy.fragment.AdvanCommentInformationFragment;
import com.bradedex.cjcy.pop.ReportUtils;
import com.bradedex.housekeeper.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hik.business.bbg.pephone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预点评
 */
public class AdvanCommentActivity extends BaseActivity implements ReportUtils.OnMenuPopClickListener {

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
    ViewPager vpContent;

    @BindView(com.bradedex.housekeeper.R.id.stf_refresh)
    SmartRefreshLayout stfRefresh;

    /**
     * Stage id from the "id" extra; both fragments are created with it.
     */
    private String mStagId = "";
    private AdvanCommentInformationFragment mInformationFragment;
    private AdvanCommentCheckFragment mCheckFragment;

    /**
     * Static, so they are shared across instances and can be set from outside this activity. While
     * one is true, its menu item opens nothing. Both go back to false in onDestroy.
     */
    public static boolean isAdvanInformationPass = false;
    public static boolean isAdvanCheckPass = false;
    private UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean mContent;
    /**
     * True while the menu popup is showing. It stops a second tap from opening the popup again and
     * is cleared in onIsDismiss.
     */
    private boolean isClcik;

    /**
     * Starts the screen. The id is concatenated with an empty string, so a null id arrives as the
     * text "null". The bean is read back with getSerializableExtra in initializationData.
     */
    public static void toActivity(Activity activity, String id, UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean bean) {
        Intent intent = new Intent(activity, AdvanCommentActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        tvTitle.setText("预点评");
        tvBargainHouseTime.setText("预点评查验计划时间");
    }

    @Override
    protected void initializationData() {
        initRefreshLayout();
        mStagId = getIntent().getStringExtra("id");
        mContent = (UndertakeStateBean.DataBean.ResultDataBean.ProjectStageInfoBean) getIntent().getSerializableExtra("bean");
        // The two labels become the popup's entries. Registering this activity routes taps and the
        // dismiss event to the three callbacks below.
        ReportUtils.getInstance(this).initMenuPop("资料", "查验");
        ReportUtils.getInstance(this).setOnMenuPopClickListener(this);
        // With no bean the header stays blank and no tabs or fragments are set up.
        if (mContent != null) {
            // Appending "" turns a null value into the text "null" instead of throwing. Only the
            // stage number is checked with StringUtils.isEmpty, so an empty stage number shows as
            // empty text.
            tvProjectStartMeetingName.setText(mContent.getProjectName() + "");
            tvProjectStartMeetingNick.setText(mContent.getProjectName() + "");
            tvProjectStartMeetingId.setText(mContent.getProjectNo() + "");
            tvProjectStartMeetingPeriods.setText("" + (StringUtils.isEmpty(mContent.getStageNo()) ? "" : mContent.getStageNo() + ""));
            tvProjectStartMeetingTower.setText(mContent.getBuildingInfo() + "");
            tvProjectStartMeetingTime.setText("" + mContent.getPreCommentDeadline());
            // A pre-comment status of "3" or "4" disables the right icon, so the menu popup cannot
            // be opened for that stage.
            if ("3".equals(mContent.getPreCommentStatus()) || "4".equals(mContent.getPreCommentStatus())) {
                ivRight.setEnabled(false);
            }
            // Titles and fragments are matched by index: "资料" is page 0 with the information
            // fragment, and "查验" is page 1 with the check fragment.
            ArrayList<BaseFragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            titles.add("资料");
            titles.add("查验");
            mInformationFragment = AdvanCommentInformationFragment.newInstance(mStagId, mContent.getProjectName());
            mCheckFragment = AdvanCommentCheckFragment.newInstance(mStagId, mContent.getProjectName());
            fragments.add(mInformationFragment);
            fragments.add(mCheckFragment);
            TabViewPagerAdapter tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
            vpContent.setAdapter(tabViewPagerAdapter);
            xTablayout.setupWithViewPager(vpContent);
            vpContent.setCurrentItem(0);
        }
    }

    private void initRefreshLayout() {
        // A pull refreshes both tabs at once, and each fragment is handed the refresh layout.
        stfRefresh.setOnRefreshListener((refreshLayout) -> {
            if (mInformationFragment == null || mCheckFragment == null) {
                stfRefresh.finishRefresh();
                return;
            }
            mInformationFragment.getAdvanCommentData(stfRefresh);
            mCheckFragment.getAdvanCommentCheckData(stfRefresh);
        });
        // Nothing on this screen pages, so a load-more gesture is ended at once.
        stfRefresh.setOnLoadMoreListener((refreshLayout) -> {
            stfRefresh.finishLoadMore();
        });
    }


    @Override
    public int getContentViewResId() {
        return com.bradedex.housekeeper.R.layout.activity_advan_comment;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @OnClick({com.bradedex.housekeeper.R.id.tv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // While the popup is open the icon shows its cancel image; onIsDismiss restores
                // the add image.
                if (!isClcik) {
                    isClcik = true;
                    ivRight.setImageResource(com.bradedex.housekeeper.R.mipmap.ic_cancel_start_meeting);
                    ReportUtils.getInstance(this).showMenuPop(ivRight);
                }
                break;
            case com.bradedex.housekeeper.R.id.tv_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onMenuReportClick() {
        // Opens AddCourseCheckActivity in COMMENT_TYPE mode for this stage unless
        // isAdvanInformationPass is set.
        if (!isAdvanInformationPass) {
            AddCourseCheckActivity.toActivity(this, AddCourseCheckActivity.COMMENT_TYPE, mContent);
        }
    }

    @Override
    public void onMenuBlackClick() {
        // Opens AddCommentCheckActivity for this stage unless isAdvanCheckPass is set.
        if (!isAdvanCheckPass) {
            AddCommentCheckActivity.toActivity(this, mContent);
        }
    }

    @Override
    public void onIsDismiss() {
        // Popup closed: the icon may open it again and shows the add image.
        isClcik = false;
        ivRight.setImageResource(com.bradedex.housekeeper.R.mipmap.ic_add_start_meeting);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flags so the next opening of this screen starts with both menu items
        // active.
        isAdvanCheckPass = false;
        isAdvanInformationPass = false;
    }
}
