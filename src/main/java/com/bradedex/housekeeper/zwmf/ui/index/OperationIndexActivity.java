/*
 * Main screen for the section, built as a three-page ViewPager holding OperationIndexFragment,
 * OperationMessageFragment and OperationCountFragment and kept in step with three footer items.
 * Footer taps and page swipes both go through onTabCheck, which moves the selected state and the
 * pager. The page-change listener also refreshes the page now shown and swaps the header between
 * countTitle and the clickable titleWrap. onResume reloads counts and unread messages when the
 * project ids have changed, and leaving with back resets the offline flag and the shared managers'
 * callbacks.
 */
package com.bradedex.housekeeper.zwmf.ui.index;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housemanger.ui.activity.identification.fragment.FragmentAdapter;
import com.bradedex.housekeeper.saas.report.util.TencentCountUtil;
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.NetWorksUtils;

public class OperationIndexActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.countTitle)
    View countTitle;
    @BindView(R.id.titleWrap)
    View titleWrap;
    public static String scanTime;
    public static boolean isMock;
    /**
     * The casts in the listener and in onResume rely on this page order.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private FragmentAdapter mAdapter;
    private ArrayList<View> mCateList = new ArrayList<>();
    /**
     * Footer item currently marked selected; onTabCheck clears it before selecting another.
     */
    private View lastView;
    /**
     * Project ids seen at the previous onResume. The field is null until the first resume, so the
     * first resume never triggers a reload.
     */
    private String lastProjectId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_operation_index;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        showBackwardView(true);

        findViewById(R.id.button_backward1).setOnClickListener(view -> onBackward(view));
        mFragmentList.add(new OperationIndexFragment());
        mFragmentList.add(new OperationMessageFragment());
        mFragmentList.add(new OperationCountFragment());
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(mAdapter);
        // A limit of 3 keeps every page created, so the listener can call methods on any fragment
        // in mFragmentList.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each page refreshes its own data when shown. For position 2 the header switches
                // to countTitle, and for 0 and 1 it switches back to titleWrap.
                if (position == 0) {
                    ((OperationIndexFragment)mFragmentList.get(0)).getCount();
                }
                if (position == 1) {
                    ((OperationMessageFragment)mFragmentList.get(1)).getUnread();
                }
                if (position == 2) {
                    countTitle.setVisibility(View.VISIBLE);
                    titleWrap.setVisibility(View.GONE);
                    ((OperationCountFragment)mFragmentList.get(2)).refresh();
                } else {
                    countTitle.setVisibility(View.GONE);
                    titleWrap.setVisibility(View.VISIBLE);
                }
                // Keeps the footer in step with swipes, which relies on mCateList holding one
                // entry per page as filled below.
                onTabCheck(mCateList.get(position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        mCateList.add(findViewById(R.id.footerItem0));
        mCateList.add(findViewById(R.id.footerItem1));
        mCateList.add(findViewById(R.id.footerItem2));

        // Each footer item's tag stores its page index for onTabCheck to read. Item 0 starts
        // selected to match page 0.
        for (int i = 0; i < mCateList.size(); i++) {
            View view = mCateList.get(i);
            view.setTag(i);
            view.setOnClickListener(v -> onTabCheck(v));
            if (i == 0) {
                lastView = view;
                view.setSelected(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfo userInfo = CommonlyUtils.getUserInfo(mContext);

        // Example: if the ids were "A" last time and are "B" now, counts and unread messages
        // reload. Equal ids, or a first visit with a null lastProjectId, skip the reload.
        if (lastProjectId != null && !lastProjectId.equals(CommonlyUtils.getProjectIds(mContext))) {
            ((OperationIndexFragment) mFragmentList.get(0)).getCount();
            ((OperationMessageFragment) mFragmentList.get(1)).getUnread();
        }
        lastProjectId = CommonlyUtils.getProjectIds(mContext);
        ((TextView) findViewById(R.id.text_title1)).setText(userInfo.getLeftOrgName());
    }

    public void onTabCheck(View view) {
        // Views without a tag, or already selected, are ignored, so tapping the current footer
        // item does nothing.
        if (view.getTag() != null && !view.isSelected()) {
            if (lastView != null) {
                lastView.setSelected(false);
            }
            view.setSelected(true);
            int position = (int) view.getTag();
            // Passing false switches pages without the scroll animation, and the page-change
            // listener then runs for the new page.
            viewPager.setCurrentItem(position, false);
            lastView = view;
        }

    }

    @Override
    @OnClick({R.id.titleWrap})
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.titleWrap) {
            // Opens RegisterFirmActivity only when a network connection exists, passing firmSelect
            // 1 and flag 6 and recording a projectSelect count event. Otherwise it shows the
            // network error toast.
            if (NetWorksUtils.isConnected(mContext)) {
                Intent intent = new Intent();
                intent.setClass(mContext, RegisterFirmActivity.class);
                intent.putExtra("firmSelect", "1");
                intent.putExtra("flag", "6");
                startActivity(intent);
                TencentCountUtil.count(mContext, "projectSelect");
            } else {
                onShowToast(getString(R.string.net_error));
            }
        }
    }
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // These resets run after the default back handling and on every back press here, including
        // presses that come through onBackward.
        super.onBackPressed();
        ZwmfOfflineManager.getInstance().setOffline(false);
        ZwmfSyncManager.getInstance().setCallback(null);
        ZwmfOfflineManager.getInstance().setCallback(null);
    }
}
