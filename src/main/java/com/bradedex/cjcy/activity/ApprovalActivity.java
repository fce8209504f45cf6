/*
 * Shows an approval screen for one project, using a ViewPager that holds a pending-review fragment
 * and a reviewed fragment. Both fragments are created with the project id taken from the Intent.
 * Two header texts act as tabs: clicking one moves the pager and restyles both headers. The title
 * bar's back button goes through onBackPressed. Every time the screen resumes, the pager adapter
 * is told its data changed.
 */
package com.bradedex.cjcy.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.cjcy.adapter.ApprovalAdapter;
import com.bradedex.cjcy.adapter.TabViewPagerAdapter;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BaseFragment;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.ApprovalListBean;
import com.bradedex.cjcy.fragment.AlreadyAuditFragment;
import com.bradedex.cjcy.fragment.AwaitAuditFragment;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.ui.widget.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 审批
 */
public class ApprovalActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.iv_wait_line)
    ImageView ivWaitLine;
    @BindView(R.id.tv_already)
    TextView tvAlready;
    @BindView(R.id.iv_already_line)
    ImageView ivAlreadyLine;
    @BindView(R.id.vp_approval)
    ViewPager vpApproval;


    /**
     * Filled from the "id" extra and passed to both fragments' newInstance.
     */
    private String mProjectId = "";
    private ApprovalAdapter mApprovalAdapter;
    private ApprovalListBean mListBean;

    private AwaitAuditFragment mAwaitAuditFragment;
    private AlreadyAuditFragment mAlreadyAuditFragment;

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the pager's adapter to refresh each time the activity returns to the foreground,
        // for example after coming back from another screen.
        vpApproval.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void initializationLayout(Bundle savedInstanceState) {
        mProjectId = getIntent().getStringExtra("id");
        titleBar.setTitle("审批");
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                // The title bar's back arrow behaves like the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    protected void initializationData() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // Index order matters: page 0 is the pending list ("待审核") and page 1 is the reviewed list
        // ("已审核"). These match the setCurrentItem values used in onViewClicked.
        List<String> titles = new ArrayList<>();
        titles.add("待审核");
        titles.add("已审核");
        mAwaitAuditFragment = AwaitAuditFragment.newInstance(mProjectId);
        mAlreadyAuditFragment = AlreadyAuditFragment.newInstance(mProjectId);
        fragments.add(mAwaitAuditFragment);
        fragments.add(mAlreadyAuditFragment);
        TabViewPagerAdapter tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), titles, fragments);
        vpApproval.setAdapter(tabViewPagerAdapter);
        // Opens on the pending page.
        vpApproval.setCurrentItem(0);
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_approval;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @OnClick({R.id.tv_wait, R.id.tv_already})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wait:
                // The chosen header gets the dark color and a visible underline. The other gets
                // the light color and an INVISIBLE underline, which keeps its space so the headers
                // don't shift.
                tvWait.setTextColor(getResources().getColor(R.color.color_333333));
                ivWaitLine.setVisibility(View.VISIBLE);
                tvAlready.setTextColor(getResources().getColor(R.color.color_999999));
                ivAlreadyLine.setVisibility(View.INVISIBLE);
                vpApproval.setCurrentItem(0);

                break;
            case R.id.tv_already:
                tvAlready.setTextColor(getResources().getColor(R.color.color_333333));
                ivAlreadyLine.setVisibility(View.VISIBLE);
                tvWait.setTextColor(getResources().getColor(R.color.color_999999));
                ivWaitLine.setVisibility(View.INVISIBLE);
                // Index 1 is the reviewed fragment, as added in initializationData.
                vpApproval.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
