/*
 * Hosts three task lists (not completed, completed and offline) in one frame and switches between
 * them with three tab rows. initView shows the not-completed list first. Each tab click goes
 * through onClick to changeLayout, which hides every fragment already created, marks the chosen
 * tab in red and either adds its fragment the first time or shows the cached one. The fragment
 * fields double as a cache: null means the fragment has never been added.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;
import com.bradedex.housekeeper.pzxj.entity.QualityInspectionTaskEntity;
import com.bradedex.housekeeper.pzxj.fragment.CompleteFragment;
import com.bradedex.housekeeper.pzxj.fragment.NoCompleteFragment;
import com.bradedex.housekeeper.pzxj.fragment.OfflineFragment;
import com.bradedex.housekeeper.pzxj.iview.QualityInspectionTasksView;
import com.bradedex.housekeeper.pzxj.presenter.QualityInspectionTasksPresenter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;

import java.util.List;

/**
 * 质检任务
 */
public class QualityInspectionTasksActivity extends BaseActivity<QualityInspectionTasksView, QualityInspectionTasksPresenter> implements QualityInspectionTasksView {


    @BindView(R.id.tv_planDo)
    TextView tvPlanDo;
    @BindView(R.id.view_plan_do)
    View viewPlanDo;
    @BindView(R.id.ll_planDo)
    LinearLayout llPlanDo;
    @BindView(R.id.tv_fillIn)
    TextView tvFillIn;
    @BindView(R.id.view_fill_in)
    View viewFillIn;
    @BindView(R.id.ll_fillIn)
    LinearLayout llFillIn;


    @BindView(R.id.ll_offline)
    LinearLayout llOffline;
    @BindView(R.id.tv_offline)
    TextView tvOffline;
    @BindView(R.id.view_offline)
    View viewOffline;

    @BindView(R.id.frame)
    FrameLayout frame;

    /**
     * The platform android.app FragmentManager, which is why android.app.FragmentTransaction is
     * used below.
     */
    private FragmentManager fragmentManager;
    /**
     * Each fragment is created lazily and kept for reuse, so changing tabs keeps its state instead
     * of making a new one.
     */
    private NoCompleteFragment noCompleteFragment;
    private CompleteFragment completeFragment;
    private OfflineFragment offlineFragment;
    private static final String TAG_NO_COMPLETE = "noCompleteFragment";
    private static final String TAG_COMPLETE = "completeFragment";
    private static final String TAG_OFFLINE = "offlineFragment";


    @Override
    public QualityInspectionTasksPresenter initPresenter() {
        return new QualityInspectionTasksPresenter(QualityInspectionTasksActivity.this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_quality_inspection_tasks;
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("品质检查任务");
        showBackwardView(true);
        // The manager must be set before setMain, which uses it right away.
        fragmentManager = getFragmentManager();
        setMain();
    }

    //设置进入默认界面
    private void setMain() {

        // On first entry this field is null, so the fragment is created and stored. Later,
        // changeLayout(0) finds it non-null and shows it instead of adding it twice.
        noCompleteFragment = (NoCompleteFragment) fragmentManager.findFragmentByTag(TAG_NO_COMPLETE);
        completeFragment = (CompleteFragment) fragmentManager.findFragmentByTag(TAG_COMPLETE);
        offlineFragment = (OfflineFragment) fragmentManager.findFragmentByTag(TAG_OFFLINE);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideAllFragment(ft);
        if (noCompleteFragment == null) {
            noCompleteFragment = new NoCompleteFragment();
            ft.add(R.id.frame, noCompleteFragment, TAG_NO_COMPLETE);
        } else {
            ft.show(noCompleteFragment);
        }
        // Only the fragment is added or shown here; no tab is styled in code, so the tab's first
        // look comes from the layout.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //切换布局
    private void changeLayout(int type) {
        // One transaction holds the hides and the add or show, so the switch is applied in a
        // single commit.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Everything is hidden first, so only the chosen tab's fragment stays visible. For
        // example, going from tab 0 to tab 1 hides noCompleteFragment and adds completeFragment.
        hideAllFragment(ft);
        switch (type) {
            case 0:
                tvPlanDo.setTextColor(ContextCompat.getColor(this, R.color.red_d714));
                viewPlanDo.setVisibility(View.VISIBLE);
                tvFillIn.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
                viewFillIn.setVisibility(View.INVISIBLE);

                tvOffline.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
                viewOffline.setVisibility(View.INVISIBLE);
                // Added only the first time; after that it is shown, so the frame never holds two
                // copies.
                if (noCompleteFragment == null) {
                    noCompleteFragment = new NoCompleteFragment();
                    ft.add(R.id.frame, noCompleteFragment, TAG_NO_COMPLETE);
                } else {
                    ft.show(noCompleteFragment);
                }
                // commitAllowingStateLoss lets the switch go through even after the state is
                // saved, but the change can be lost if the activity is recreated.
                ft.commitAllowingStateLoss();
                break;
            case 1:
                tvFillIn.setTextColor(ContextCompat.getColor(this, R.color.red_d714));
                viewFillIn.setVisibility(View.VISIBLE);
                tvPlanDo.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
                viewPlanDo.setVisibility(View.INVISIBLE);

                tvOffline.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
                viewOffline.setVisibility(View.INVISIBLE);

                if (completeFragment == null) {
                    completeFragment = new CompleteFragment();
                    ft.add(R.id.frame, completeFragment, TAG_COMPLETE);
                } else {
                    ft.show(completeFragment);
                }
                ft.commitAllowingStateLoss();
                break;

            case 2:
                tvOffline.setTextColor(ContextCompat.getColor(this, R.color.red_d714));
                viewOffline.setVisibility(View.VISIBLE);

                tvFillIn.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
                viewFillIn.setVisibility(View.INVISIBLE);

                tvPlanDo.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
                viewPlanDo.setVisibility(View.INVISIBLE);


                if (offlineFragment == null) {
                    offlineFragment = new OfflineFragment();
                    ft.add(R.id.frame, offlineFragment, TAG_OFFLINE);
                } else {
                    ft.show(offlineFragment);
                }
                ft.commitAllowingStateLoss();
                break;

            // Types 3 and up do not commit, so the hides made at the start of changeLayout are
            // dropped and the view stays as it was.
            case 3:
                break;
            default:
                break;

        }


    }

    /**
     * Only fragments already created are hidden, and null fields are skipped because they were
     * never added.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (noCompleteFragment != null) {
            transaction.hide(noCompleteFragment);
        }
        if (completeFragment != null) {
            transaction.hide(completeFragment);
        }
        if (offlineFragment != null) {
            transaction.hide(offlineFragment);
        }
    }

    @Override
    public void getSuccess(QualityInspectionTaskEntity qualityInspectionTaskEntity) {

    }

    @Override
    public void onError(String requestCode, String errorMsg) {
        ShowToast.showToast(QualityInspectionTasksActivity.this, errorMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the tab views and the @OnClick handler to this activity's layout.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.ll_planDo, R.id.ll_fillIn, R.id.ll_offline})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_planDo:
                changeLayout(0);
                break;
            case R.id.ll_fillIn:
                changeLayout(1);
                break;
            case R.id.ll_offline:
                changeLayout(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void UploadEnd(List<PzxjOfflineBean.OfflineBean> bean) {


    }


}
