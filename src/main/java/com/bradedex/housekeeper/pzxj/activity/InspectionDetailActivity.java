/*
 * Shows one inspection task's detail as two tabs in a shared frame: a classification tab
 * (ClassificationFragment) and a photo tab (InspectionDetailPhotoFragment). Callers start it
 * through go, which puts the task id, name and status into the intent. initView reads them back,
 * sets up the title bar with a forward "当前报事" button, and adds the classification fragment.
 * ButterKnife's @OnClick routes the two tab rows to changeLayout, which recolours the headers and
 * hides or shows lazily built fragments. The forward button opens CurrentReportActivity for the
 * same task.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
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
import com.bradedex.housekeeper.pzxj.fragment.ClassificationFragment;
import com.bradedex.housekeeper.pzxj.fragment.InspectionDetailPhotoFragment;
import com.bradedex.housekeeper.pzxj.iview.QualityInspectionTasksView;
import com.bradedex.housekeeper.pzxj.presenter.QualityInspectionTasksPresenter;

/***
 * 描述：巡检详情
 */
public class InspectionDetailActivity extends BaseActivity<QualityInspectionTasksView, QualityInspectionTasksPresenter> {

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
    @BindView(R.id.frame)
    FrameLayout frame;

    /**
     * Filled from the intent in initView, then passed to both fragments and to
     * CurrentReportActivity.
     */
    public int workProjectTaskId;
    public int status;//下发参数
    public String name;//下发的单子名字
    private FragmentManager fragmentManager;
    /**
     * classifyFragment is built by setMain. wrongFragment stays null until the photo tab is first
     * chosen, unless setMain finds one the fragment manager restored.
     */
    private Fragment classifyFragment, wrongFragment;

    /**
     * The extra keys written here must match the ones initView reads: "workProjectTaskId", "name"
     * and "status".
     */
    public static void go(Context context, int workProjectTaskId, String name, int status) {
        Intent intent = new Intent(context, InspectionDetailActivity.class);
        intent.putExtra("workProjectTaskId", workProjectTaskId);
        intent.putExtra("name", name);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    public QualityInspectionTasksPresenter initPresenter() {
        return new QualityInspectionTasksPresenter(this);
    }

    @Override
    protected void initView() {
        // Without an intent nothing is read and no fragment is added, so the frame stays empty.
        if (getIntent() == null) {
            return;
        }
        workProjectTaskId = getIntent().getIntExtra("workProjectTaskId", 0);
        // A missing id or status reads as 0, and a missing name reads as null.
        status = getIntent().getIntExtra("status", 0);
        name = getIntent().getStringExtra("name");
        showBackwardViewIco(R.mipmap.back_image);
        setTitle("检查详情");
        showBackwardView(true);
        showForwardView("当前报事", true);
        showForwardViewColor(ContextCompat.getColor(InspectionDetailActivity.this, R.color.purple));

        getViewById(R.id.ll_planDo, true);
        getViewById(R.id.ll_fillIn, true);
        fragmentManager = getFragmentManager();
        setMain();
    }

    private void setMain() {
        // Built only if absent. It receives the task id, status and name read just before.
        classifyFragment = fragmentManager.findFragmentByTag("classify");
        wrongFragment = fragmentManager.findFragmentByTag("wrong");
        if (classifyFragment != null)
            return;
        if (classifyFragment == null)
            classifyFragment = new ClassificationFragment().newInstance(workProjectTaskId, status, name);
        fragmentManager.beginTransaction()
                .add(R.id.frame, classifyFragment, "classify")
                .commitAllowingStateLoss();
    }

    /**
     * ButterKnife wires both tab rows to this method. Tab 0 is the classification view and tab 1
     * is the photo view.
     */
    @OnClick({R.id.ll_planDo, R.id.ll_fillIn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_planDo:
                changeLayout(0);
                break;
            case R.id.ll_fillIn:
                changeLayout(1);
                break;
        }
    }

    /**
     * Hides whichever fragments exist, so only the one changeLayout then shows or adds stays
     * visible.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (classifyFragment != null) {
            transaction.hide(classifyFragment);
        }
        if (wrongFragment != null) {
            transaction.hide(wrongFragment);
        }

    }

    private void changeLayout(int value) {
        if (value == 0) {
            // The chosen tab gets red text and a visible indicator, and the other goes grey with
            // an INVISIBLE indicator that still keeps its space.
            tvPlanDo.setTextColor(ContextCompat.getColor(this, R.color.red_d714));
            viewPlanDo.setVisibility(View.VISIBLE);
            tvFillIn.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
            viewFillIn.setVisibility(View.INVISIBLE);
        } else {
            tvFillIn.setTextColor(ContextCompat.getColor(this, R.color.red_d714));
            viewFillIn.setVisibility(View.VISIBLE);
            tvPlanDo.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
            viewPlanDo.setVisibility(View.INVISIBLE);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        if (value == 0) {
            // Fragments are created and added at most once, then only shown or hidden, so their
            // content survives switching tabs.
            if (classifyFragment == null) {
                classifyFragment = new ClassificationFragment().newInstance(workProjectTaskId, status, name);
                transaction.add(R.id.frame, classifyFragment, "classify");
            } else {
                transaction.show(classifyFragment);
            }
            transaction.commitAllowingStateLoss();
        } else {
            if (wrongFragment == null) {
                // The photo fragment needs only the task id.
                wrongFragment = new InspectionDetailPhotoFragment().newInstance(workProjectTaskId);
                transaction.add(R.id.frame, wrongFragment, "wrong");
            } else {
                transaction.show(wrongFragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        // Passes the same task id and name with reportType 0. Unlike go, it does not pass status.
        Intent intent = new Intent(this, CurrentReportActivity.class);
        intent.putExtra("workProjectTaskId", workProjectTaskId);
        intent.putExtra("name", name);
        intent.putExtra("reportType", 0);
        startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_inspection_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound fields such as tvPlanDo are set only after super.onCreate returns, and
        // changeLayout relies on them when a tab is clicked.
        ButterKnife.bind(this);
    }
}
