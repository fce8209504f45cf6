/*
 * Shows the details of one assessment. initView reads the messageId extra and posts it to the
 * environment server. A successful response that carries an obj fills the header text views and
 * then builds a two-page pager, audit content and process record, with both fragments built from
 * the same obj. The tab strip is bound to the pager and given inflated custom tab views whose text
 * turns bold on selection. Titles and fragments are collected in member lists that the adapter
 * copies, and the tabs exist only once the request has succeeded.
 */
package com.bradedex.housekeeper.environment.ui.assessment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Typeface;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.base.MyFragmentPagerAdapter;
import com.bradedex.housekeeper.environment.bean.AssessmentAuditDetailBean;
import com.bradedex.housekeeper.environment.util.TabReflexUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.utils.Common;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.ToastUtils;

public class AssessmentAuditDetailActivity extends BaseActivity {

    private List<String> mTabTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tv_audit_time)
    AppCompatTextView tvAuditTime;
    @BindView(R.id.tv_project)
    AppCompatTextView tvProject;
    @BindView(R.id.tv_area)
    AppCompatTextView tvArea;
    @BindView(R.id.tv_supplier)
    AppCompatTextView tvSupplier;
    @BindView(R.id.tv_business_type)
    AppCompatTextView tvBusinessType;
    @BindView(R.id.tab_layout)
    TabLayout tabSegment;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String messageId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_assessment_audit_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; the request is made directly from this activity.
        return null;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void initView() {
        setTitle("评估详情");
        setTextTitleBold();
        showBackwardView(true);
        // messageId must be read before request_Data, which sends it as the request's id
        // parameter.
        messageId = getIntent().getStringExtra("messageId");
        request_Data();
    }

    private void initTabLayout(AssessmentAuditDetailBean.ObjBean objBean) {
        mTabTitle.add("审批内容");
        mTabTitle.add("流程记录");
        // Both pages receive the same obj; the order of these adds must match the titles above,
        // since the adapter pairs fragments and titles by index.
        fragments.add(AuditContentFragment.newInstance(objBean));
        fragments.add(ProcessRecordFragment.newInstance(objBean));

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getFragmentManager());
        viewPagerAdapter.setFragmentList(fragments);
        viewPagerAdapter.setTitleList(mTabTitle);

        // With only two pages, a limit of 2 keeps both fragments alive while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabSegment));
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the custom views
        // must be set after this call or they would be discarded.
        tabSegment.setupWithViewPager(viewPager);

        // getTabAt returns null when the adapter yields fewer tabs, so requireNonNull turns a
        // missing page into an immediate exception here.
        Objects.requireNonNull(tabSegment.getTabAt(0)).setCustomView(getTabView(0));//动态设置view
        Objects.requireNonNull(tabSegment.getTabAt(1)).setCustomView(getTabView(1));
        // Tab 0 is already selected before the listener below is attached, so its bold style is
        // applied by hand here.
        updateTabTextView(Objects.requireNonNull(tabSegment.getTabAt(0)), true);
        tabSegment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabReflexUtil.reflex(tabSegment);
    }

    //设置自定义view
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        // Only a custom view that is itself an AppCompatTextView is restyled; if the root inflated
        // by getTabView is some other view, selection changes leave the text untouched.
        if (tab.getCustomView() != null) {//getCustomView自定义视图的布局
            View tabLayout = tab.getCustomView();
            if (tabLayout instanceof AppCompatTextView) {
                if (isSelect) {
                    ((AppCompatTextView) tabLayout).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    ((AppCompatTextView) tabLayout).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }

    //tab item 自定义布局
    private View getTabView(int position) {
        //自定义view
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_layout, null);
        ((AppCompatTextView) view.findViewById(R.id.tab_item_text_view)).setText(mTabTitle.get(position));
        // Reads mTabTitle by position, so it works only after initTabLayout has filled the titles;
        // positions 0 and 1 are the only valid ones.
        return view;
    }

    /**
     * Asks for the evaluation linked to messageId with caching off, so every visit goes to the
     * network; the result arrives through the callback below.
     */
    private void request_Data() {
        showCommonLoadingLayout(3);
        PostRequest post = OkGo.post(Constant.environment + "appController/project/getEvaluateByMessageId");
        post.params("id", messageId)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Parse errors and any exception while filling the views or building the
                        // tabs all fall into the catch, which shows the error layout and a toast.
                        try {
                            Log.e("wjx", s);
                            AssessmentAuditDetailBean assessmentAuditDetailBean = GsonUtils.parseFromJson(s, AssessmentAuditDetailBean.class);
                            // The loading layout is changed and the screen filled only when obj is
                            // present; a response without obj shows the error layout instead.
                            if (assessmentAuditDetailBean.getObj() != null) {
                                showCommonLoadingLayout(0);
                                AssessmentAuditDetailBean.ObjBean objBean = assessmentAuditDetailBean.getObj();
                                initDataView(objBean);
                            } else {
                                showCommonLoadingLayout(2, Common.errorStr);
                            }
                        } catch (Exception e) {
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(AssessmentAuditDetailActivity.this, "数据获取失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Unlike the catch on the success path, this path also calls dimissDialog
                        // before showing the error layout.
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(AssessmentAuditDetailActivity.this, "网络错误");
                    }
                });
    }

    private void initDataView(AssessmentAuditDetailBean.ObjBean objBean) {
        tvProject.setText(objBean.getProjectName());
        tvAuditTime.setText(objBean.getEvaluateStartDate());
        tvArea.setText(objBean.getCompany());
        tvSupplier.setText(objBean.getSupplierName());
        tvBusinessType.setText(objBean.getBusinType());
        // Tabs are built last, after the header texts, and only from this success path.
        initTabLayout(objBean);
    }

    /**
     * Pager adapter backed by its own lists. getCount follows fragmentList, so titleList needs at
     * least as many entries or getPageTitle throws IndexOutOfBoundsException.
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
         * 设置添加页卡集合
         *
         * @param fragmentList 页卡集合
         */
        public void setFragmentList(List<Fragment> fragmentList) {
            // Appends rather than replaces: calling it again adds more pages after the existing
            // ones, and a null list is ignored without notifying.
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
