/*
 * Shows the detail of one check item as two tabs sharing one frame: a check-detail tab
 * (CheckDetailFragment) and a history-inspector tab (HistoryInspectorFragment). initView reads the
 * item bean and task values from the intent, sends a first-page history-user request to
 * ExaminationDetailPresenter, and adds the detail fragment. The presenter's answer arrives in
 * checkUser, which writes the count onto the history tab; onError shows a toast and closes the
 * progress dialog. Clicks on the two tab rows go through changeLayout, which recolours the tab
 * headers and hides or shows lazily built fragments.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.pzxj.entity.CheckMarkEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportHistoryCheckUserEntity;
import com.bradedex.housekeeper.pzxj.entity.RequireBean;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkCheckItemWorkEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.ReportHistoryCheckUserDataBean;
import com.bradedex.housekeeper.pzxj.fragment.CheckDetailFragment;
import com.bradedex.housekeeper.pzxj.fragment.HistoryInspectorFragment;
import com.bradedex.housekeeper.pzxj.iview.ExaminationDetailView;
import com.bradedex.housekeeper.pzxj.presenter.ExaminationDetailPresenter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;

/***
 * 描述：检查详情
 */
public class ExaminationDetailActivity extends BaseActivity<ExaminationDetailView, ExaminationDetailPresenter> implements ExaminationDetailView {

    @BindView(R.id.tv_planDo)
    TextView tvPlanDo;
    @BindView(R.id.view_plan_do)
    View viewPlanDo;
    @BindView(R.id.ll_pla)
    LinearLayout llPla;
    @BindView(R.id.ll_planDo)
    RelativeLayout llPlanDo;
    @BindView(R.id.tv_fillIn)
    TextView tvFillIn;
    @BindView(R.id.view_fill_in)
    View viewFillIn;
    @BindView(R.id.ll_f)
    LinearLayout llF;
    @BindView(R.id.tv_num)
    AppCompatTextView tvNum;
    @BindView(R.id.ll_fillIn)
    RelativeLayout llFillIn;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    //每页条数
    private final int pageSize = 10;
    //当前页
    private int pageNum = 1;
    //大页数
    private int totalNum = 1;

    /**
     * Obtained in initView and used for every fragment transaction on this screen.
     */
    private FragmentManager fragmentManager;
    /**
     * Built in setMain and kept for the activity's life, so tab switches and onActivityResult
     * reach the same instance.
     */
    private CheckDetailFragment checkDetailFragment;
    /**
     * Stays null until the user first switches to the history tab.
     */
    private Fragment historyInspectorFragment;
    /**
     * Item bean from the "bean" extra. Its id keys both the history request and
     * HistoryInspectorFragment, and its name becomes the title.
     */
    private WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean;
    private int workProjectTaskId = 0;
    private String workProjectName;
    private String categoryName;
    private String thirdProjectId;
    private String workProjectTaskName;
    private String totalScore;
    /**
     * Defaults to -1 when the extra is absent and is passed unchanged to CheckDetailFragment.
     */
    private int status;

    @Override
    public void checkUser(ReportHistoryCheckUserEntity entity) {
        // A null entity shows "0". Otherwise the response total is shown, e.g. a total of 23 shows
        // "23" on the history tab.
        if (entity != null) {
            tvNum.setText(String.valueOf(entity.getTotal()));
        } else {
            tvNum.setText("0");
        }
    }

    @Override
    public void onError(String code, String message) {
        ShowToast.showToast(this, message);
        dimissDialog();
    }

    /**
     * This and the following ExaminationDetailView callbacks have empty bodies, so those presenter
     * results have no effect on this screen.
     */
    @Override
    public void workCheckItemWork(WorkCheckItemWorkEntity entity) {

    }

    @Override
    public void commitCheckWork(Object entity, boolean requireData) {
    }

    @Override
    public void onRequireSuccess(RequireBean requireBean) {

    }

    @Override
    public void workScaleMarks(CheckMarkEntity entity) {

    }

    @Override
    public void uploadImg(UploadImgEntity uploadImgEntity) {

    }

    @Override
    public void offlineSave() {

    }

    @Override
    public ExaminationDetailPresenter initPresenter() {
        return new ExaminationDetailPresenter(this);
    }

    @Override
    protected void initView() {
        // Without an intent there is no item bean to read, so the screen closes before any request
        // is sent or any fragment is built.
        if (getIntent() == null) {
            finish();
            return;
        }
        checkItemParamsInfoDaoListBean = (WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean) getIntent().getSerializableExtra("bean");
        workProjectTaskId = getIntent().getIntExtra("workProjectTaskId", 0);
        workProjectName = getIntent().getStringExtra("workProjectName");
        categoryName = getIntent().getStringExtra("categoryName");
        thirdProjectId = getIntent().getStringExtra("thirdProjectId");
        workProjectTaskName = getIntent().getStringExtra("workProjectTaskName");
        totalScore = getIntent().getStringExtra("totalScore");
        status = getIntent().getIntExtra("status", -1);
        // The history request asks for page pageNum (1) with pageSize (10) rows for this check
        // item. The presenter reports back through checkUser or onError.
        ReportHistoryCheckUserDataBean bean = new ReportHistoryCheckUserDataBean();
        bean.setCheckItemId(checkItemParamsInfoDaoListBean.getCheckItemId());
        ReportHistoryCheckUserDataBean.ParamsBean paramsBean = new ReportHistoryCheckUserDataBean.ParamsBean();
        paramsBean.setPageNum(pageNum);
        paramsBean.setPageSize(pageSize);
        bean.setParams(paramsBean);
        presenter.reportHistoryCheckUser(bean);
        showBackwardViewIco(R.mipmap.back_image);
        setTitle(checkItemParamsInfoDaoListBean.getCheckItemName());
        showBackwardView(true);
        hindTitleLine();
        getViewById(R.id.ll_planDo, true);
        getViewById(R.id.ll_fillIn, true);

        fragmentManager = getFragmentManager();
        setMain();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private void setMain() {
        checkDetailFragment = (CheckDetailFragment) fragmentManager.findFragmentByTag("checkDetail");
        historyInspectorFragment = fragmentManager.findFragmentByTag("historyInspector");
        if (checkDetailFragment != null) {
            changeLayout(0);
            return;
        }
        // Created only if absent. The eight task values read in initView are handed to the
        // fragment through newInstance.
        if (checkDetailFragment == null)
            checkDetailFragment = new CheckDetailFragment().newInstance(checkItemParamsInfoDaoListBean,
                    workProjectTaskId, thirdProjectId, workProjectName, categoryName, workProjectTaskName, totalScore, status);
        // Added without hiding anything, since it is the only fragment so far.
        // commitAllowingStateLoss commits even after the state has been saved, instead of
        // throwing.
        fragmentManager.beginTransaction()
                .add(R.id.frame, checkDetailFragment, "checkDetail")
                .commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first, so any handling in the base class still applies before the tab
        // switch.
        super.onClick(view);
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
     * Hides whichever fragments exist, so only the one the caller then shows or adds stays
     * visible.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (checkDetailFragment != null) {
            transaction.hide(checkDetailFragment);
        }
        if (historyInspectorFragment != null) {
            transaction.hide(historyInspectorFragment);
        }

    }

    private void changeLayout(int value) {
        if (value == 0) {
            // The selected tab gets red text and a visible indicator, and the other goes grey.
            // INVISIBLE rather than GONE keeps the indicator's space, so the header row does not
            // shift.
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
            // Each fragment is built and added at most once, then only shown or hidden, so its
            // content survives switching tabs.
            if (checkDetailFragment == null) {
                checkDetailFragment = new CheckDetailFragment().newInstance(checkItemParamsInfoDaoListBean,
                        workProjectTaskId, thirdProjectId, workProjectName, categoryName, workProjectTaskName, totalScore, status);
                transaction.add(R.id.frame, checkDetailFragment, "checkDetail");
            } else {
                transaction.show(checkDetailFragment);
            }
            transaction.commitAllowingStateLoss();
        } else {
            if (historyInspectorFragment == null) {
                // The history fragment needs only the check item id, the same id used in the
                // history-user request.
                historyInspectorFragment = new HistoryInspectorFragment().newInstance(checkItemParamsInfoDaoListBean.getCheckItemId());
                transaction.add(R.id.frame, historyInspectorFragment, "historyInspector");
            } else {
                transaction.show(historyInspectorFragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // results for request code 999 are handled by the detail fragment
        if (requestCode == 999) {
            checkDetailFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_examination_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound fields are set only after super.onCreate has returned. initView reaches its views
        // through getViewById instead of these fields.
        ButterKnife.bind(this);
    }
}
