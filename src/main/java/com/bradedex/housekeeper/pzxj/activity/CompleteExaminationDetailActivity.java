/*
 * Shows one completed check item as two tabs that share one frame: a check-detail fragment shown
 * by default, and a history-inspector fragment created the first time its tab is opened. initView
 * reads the item bean and project fields from the intent. It then asks the presenter for the first
 * page of reporting users, sets the title, registers the two tab rows and adds the default
 * fragment. Tab clicks go to changeLayout, which recolors the tab labels and then, in one
 * transaction, hides every existing fragment before adding or showing the chosen one. The
 * presenter answers through the view callbacks, and only checkUser and onError act on them here.
 */
package com.bradedex.housekeeper.pzxj.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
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
import com.bradedex.housekeeper.pzxj.fragment.CompleteCheckDetailFragment;
import com.bradedex.housekeeper.pzxj.fragment.HistoryInspectorFragment;
import com.bradedex.housekeeper.pzxj.iview.ExaminationDetailView;
import com.bradedex.housekeeper.pzxj.presenter.ExaminationDetailPresenter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;

import java.io.File;

public class CompleteExaminationDetailActivity extends BaseActivity<ExaminationDetailView, ExaminationDetailPresenter>
        implements ExaminationDetailView {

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

    /**
     * Assigned in initView before setMain runs; setMain and changeLayout both depend on it.
     */
    private FragmentManager fragmentManager;
    /**
     * Each tab fragment is created at most once and kept here, so later tab switches show it
     * instead of adding a second copy to the frame.
     */
    private CompleteCheckDetailFragment checkDetailFragment;
    private Fragment historyInspectorFragment;
    private WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean;
    /**
     * The reporting-user request in initView asks for page 1 with 10 rows.
     */
    private final int pageSize = 10;
    private int pageNum = 1;
    private int totalNum = 1;
    /**
     * Stays 0 when the intent has no "workProjectTaskId" extra.
     */
    private int workProjectTaskId = 0;

    private String workProjectName;
    private String categoryName;
    private String thirdProjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; changeLayout and checkUser read them later.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_examination_detail;
    }

    @Override
    public ExaminationDetailPresenter initPresenter() {
        return new ExaminationDetailPresenter(this);
    }

    @Override
    protected void initView() {
        // Without an intent there is no bean to read, so the activity closes before touching any
        // extra.
        if (getIntent() == null) {
            finish();
            return;
        }
        // The caller must supply the "bean" extra: its check item id and name are read right after
        // this.
        checkItemParamsInfoDaoListBean = (WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean)
                getIntent().getSerializableExtra("bean");
        workProjectTaskId = getIntent().getIntExtra("workProjectTaskId", 0);
        workProjectName = getIntent().getStringExtra("workProjectName");
        categoryName = getIntent().getStringExtra("categoryName");
        thirdProjectId = getIntent().getStringExtra("thirdProjectId");
        //获取填报用户列表
        ReportHistoryCheckUserDataBean reportHistoryCheckUserDataBean = new ReportHistoryCheckUserDataBean();
        // The request is for page 1, 10 rows, of users who reported on this check item; the answer
        // arrives in checkUser.
        reportHistoryCheckUserDataBean.setCheckItemId(checkItemParamsInfoDaoListBean.getCheckItemId());
        ReportHistoryCheckUserDataBean.ParamsBean paramsBean = new ReportHistoryCheckUserDataBean.ParamsBean();
        paramsBean.setPageNum(pageNum);
        paramsBean.setPageSize(pageSize);
        reportHistoryCheckUserDataBean.setParams(paramsBean);
        presenter.reportHistoryCheckUser(reportHistoryCheckUserDataBean);
        showBackwardViewIco(R.mipmap.back_image);
        setTitle(checkItemParamsInfoDaoListBean.getCheckItemName());
        showBackwardView(true);
        hindTitleLine();

        // These are the two row ids that onClick switches on to change tabs.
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

    /**
     * 默认第一个显示
     */
    private void setMain() {
        // Fragments the manager restored after recreation are reused instead of added again.
        checkDetailFragment = (CompleteCheckDetailFragment) fragmentManager.findFragmentByTag("checkDetail");
        historyInspectorFragment = fragmentManager.findFragmentByTag("historyInspector");
        if (checkDetailFragment != null) {
            return;
        }
        // setMain adds the detail fragment without hiding anything. A later changeLayout(0) then
        // finds it non-null and only shows it.
        if (checkDetailFragment == null) {
            checkDetailFragment = new CompleteCheckDetailFragment().newInstance(checkItemParamsInfoDaoListBean,
                    workProjectTaskId,thirdProjectId,workProjectName,categoryName);
        }
        // commitAllowingStateLoss does not throw if the activity's state is already saved, but the
        // change may be lost if that state is restored.
        fragmentManager.beginTransaction().add(R.id.frame, checkDetailFragment, "checkDetail").commitAllowingStateLoss();
    }

    /**
     * The callbacks with empty bodies satisfy ExaminationDetailView; this screen ignores those
     * results.
     */
    @Override
    public void onRequireSuccess(RequireBean requireBean) {
    }

    @Override
    public void offlineSave() {
    }

    public interface UploadFile {
        void upload(File file);
    }

    @Override
    public void onError(String code, String message) {
        // Shows the server message and closes the loading dialog that the request left open.
        ShowToast.showToast(this, message);
        dimissDialog();
    }


    /**
     * Hides whichever tab fragments exist, so that after the caller adds or shows one, only that
     * fragment is visible in the shared frame.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (checkDetailFragment != null) {
            transaction.hide(checkDetailFragment);
        }
        if (historyInspectorFragment != null) {
            transaction.hide(historyInspectorFragment);
        }
    }

    /**
     * 0 selects the plan tab and any other value selects the fill-in tab. For example,
     * changeLayout(1) colors the fill-in label red and shows its underline, and greys the plan
     * label and makes its underline INVISIBLE, which keeps its space in the layout.
     */
    private void changeLayout(int i) {
        if (i == 0) {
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

        // Hiding and showing go into one transaction, so both fragments are never visible at once.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        if (i == 0) {
            if (checkDetailFragment == null) {
                checkDetailFragment = new CompleteCheckDetailFragment().newInstance(checkItemParamsInfoDaoListBean,
                        workProjectTaskId,thirdProjectId,workProjectName,categoryName);
                transaction.add(R.id.frame, checkDetailFragment, "checkDetail");
            } else {
                transaction.show(checkDetailFragment);
            }
            transaction.commitAllowingStateLoss();
        } else {
            // On the first switch to this tab the history fragment is built for this check item's
            // id and added; after that it is only shown.
            if (historyInspectorFragment == null) {
                historyInspectorFragment = new HistoryInspectorFragment()
                        .newInstance(checkItemParamsInfoDaoListBean.getCheckItemId());
                transaction.add(R.id.frame, historyInspectorFragment, "historyInspector");
            } else {
                transaction.show(historyInspectorFragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; only the two tab rows are handled here.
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


    @Override
    public void workScaleMarks(CheckMarkEntity entity) {
    }

    @Override
    public void checkUser(ReportHistoryCheckUserEntity entity) {
        // Shows the total number of reporting users; a null result is shown as 0.
        if (entity != null) {
            tvNum.setText(String.valueOf(entity.getTotal()));
        } else {
            tvNum.setText("0");
        }
    }

    @Override
    public void workCheckItemWork(WorkCheckItemWorkEntity entity) {

    }

    @Override
    public void uploadImg(UploadImgEntity entity) {

    }

    @Override
    public void commitCheckWork(Object o, boolean commit) {

    }
}
