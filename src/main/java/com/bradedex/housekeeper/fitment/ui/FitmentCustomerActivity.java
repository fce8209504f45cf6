/*
 * Shows one fitment application for review. At start it reads an audit task id and a read-only
 * flag from the launching intent, asks the presenter for the application, and fills the header
 * text views and a material list from the returned ApplyBean. Tapping a material row opens one of
 * three child screens (supplemental agreement, HTML document or drawing viewer) with a bundle that
 * says whether the item may be edited. The tapped row index is kept so that the child's result can
 * be written back onto that adapter item. Each presenter callback here first dismisses the shared
 * loading dialog.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.environment.view.MyListView;
import com.bradedex.housekeeper.fitment.adapter.ApplyResultAdapter;
import com.bradedex.housekeeper.fitment.bean.ApplyBean;
import com.bradedex.housekeeper.fitment.constract.ApplyResultConstract;
import com.bradedex.housekeeper.fitment.persenter.ApplyResultPersenter;
import com.bradedex.housekeeper.fitment.util.CheckFitmentUtil;
import com.bradedex.housekeeper.fitment.util.EnumerationsUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the MVP view that ApplyResultPersenter calls back into and as the row-click
 * callback that ApplyResultAdapter invokes through onClick.
 */
public class FitmentCustomerActivity extends BaseActivity<ApplyResultConstract.View, ApplyResultPersenter> implements ApplyResultConstract.View, ApplyResultAdapter.Myclick {


    /**
     * The view fields below are assigned by FitmentCustomerActivity_ViewBinding from the layout
     * ids in each annotation. They are null before binding and again after unbind.
     */
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.typename)
    TextView typename;
    @BindView(R.id.numberhint)
    TextView numberhint;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.ownerhint)
    TextView ownerhint;
    @BindView(R.id.owner)
    TextView owner;
    @BindView(R.id.phonehint)
    TextView phonehint;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.classifyhint)
    TextView classifyhint;
    @BindView(R.id.classify)
    TextView classify;
    @BindView(R.id.timehint)
    TextView timehint;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.dashline)
    TextView dashline;
    @BindView(R.id.unithint)
    TextView unithint;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.companyhint)
    TextView companyhint;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.principalhint)
    TextView principalhint;
    @BindView(R.id.principal)
    TextView principal;
    @BindView(R.id.principalphonehint)
    TextView principalphonehint;
    @BindView(R.id.principalphone)
    TextView principalphone;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.projectName)
    TextView projectName;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recyclerView)
    MyListView recyclerView;
    /**
     * Created in iniData before the data request is sent, so getDataResultNext and
     * onActivityResult always find it set.
     */
    private ApplyResultAdapter adapter;
    /**
     * Every child screen is started with this code, and onActivityResult ignores results that
     * carry any other code.
     */
    private static int REQUESTCODE = 1001;

    private boolean isfinishall;//是否审批完成
    /**
     * When true, every non-agreement row opens read-only and shows processed urls ahead of
     * original ones.
     */
    private boolean isfinish;//是否已审批完成（只读查看）

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_apply_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public ApplyResultPersenter initPresenter() {
        return new ApplyResultPersenter(this);
    }

    /**
     * Read from the "id" extra and defaults to 0 when that extra is absent. It is passed to child
     * screens as a decimal string.
     */
    private int auditTaskId;

    @Override
    protected void initView() {
        setTitle("装修申请页面");
        showBackwardViewIco(R.drawable.back_image);
        iniData();

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();

    }

    /**
     * Binds an empty adapter first, so the list exists even if no request is made. Without intent
     * extras nothing is loaded and the list stays empty.
     */
    private void iniData() {
        adapter = new ApplyResultAdapter(this, this, false);
        recyclerView.setAdapter(adapter);
        if (getIntent().getExtras() != null) {
            auditTaskId = getIntent().getExtras().getInt("id", 0);
            isfinish = getIntent().getExtras().getBoolean("isfinish", false);
            // Cancels any open dialog before showing a new one, so only one loading dialog is up
            // at a time.
            UIUtils.cancelProgressDialog();
            UIUtils.showLoadingProgressDialog(this, "加载中。。。");
            // The id is sent as a string: for example, an id of 42 becomes "42". A missing id
            // gives "0".
            presenter.getData(getIntent().getExtras().getInt("id") + "");

        }
    }

    @Override
    public void submitResourceError(String code, String message) {

    }

    @Override
    public void submitResourceNext(List<String> url) {

    }

    @OnClick({R.id.submit})
    public void onclik(View view) {
        view.getId();
    }

    /**
     * Returns false with a toast when the list is empty. It also returns false, turns submit red
     * and clears isfinishall at the first item still "unaudited" that CheckFitmentUtil does not
     * treat as engineering. Every item's audit status must be non-null.
     */
    private boolean check() {

        if (adapter.getData().size() < 1) {
            ToastUtil.toast(this, "暂无审批数据");
            return false;
        } else {
            for (ApplyBean.OwnerMaterialsBean bean : adapter.getData()) {
                if (bean.getAuditStatus().equals("unaudited")) {
                    if (!CheckFitmentUtil.isEngineering(bean)) {
                        submit.setBackgroundColor(getResources().getColor(R.color.them_jk_red73));
                        ToastUtil.toast(this, "暂不能审批完成，还存在未审批数据");
                        isfinishall = false;
                        return false;
                    }

                }
            }
        }
        return true;
    }


    /**
     * Applies the same rule as check, but only the empty-list case shows a toast.
     */
    private boolean checks() {
        if (adapter.getData().size() < 1) {
            ToastUtil.toast(this, "暂无审批数据");
            return false;
        } else {
            for (ApplyBean.OwnerMaterialsBean bean : adapter.getData()) {
                if (bean.getAuditStatus().equals("unaudited")) {
                    if (!CheckFitmentUtil.isEngineering(bean)) {
                        submit.setBackgroundColor(getResources().getColor(R.color.them_jk_red73));
                        isfinishall = false;
                        return false;
                    }

                }
            }
        }
        return true;
    }

    @Override
    public void getDataResultNext(ApplyBean o) {
        UIUtils.cancelProgressDialog();
        projectName.setText(o.getProjectName());
        typename.setText(EnumerationsUtils.getEnumerations(o.getApplyBasicInfo().getHouseType()));
        number.setText(o.getHouseName());
        owner.setText(o.getApplyBasicInfo().getOwnerName());
        phone.setText(o.getApplyBasicInfo().getOwnerPhone());
        classify.setText(EnumerationsUtils.getEnumerations(o.getApplyBasicInfo().getFitmentType()));
        // Puts the start and end times on two lines, with the end time prefixed by "至".
        time.setText(o.getApplyBasicInfo().getStartTime() + "\n至" + o.getApplyBasicInfo().getEndTime());
        unit.setText(EnumerationsUtils.getEnumerations(o.getApplyBasicInfo().getConstComp()));
        company.setText(o.getApplyBasicInfo().getDecoCompName());
        principal.setText(o.getApplyBasicInfo().getDecoCompLeader());
        principalphone.setText(o.getApplyBasicInfo().getLeaderPhone());

        // Materials of type "ssa" are copied into one merged entry, and its html list is taken
        // from the item's html. If several items match, each copy overwrites the last. All other
        // materials keep the server's order.
        ApplyBean.OwnerMaterialsBean list2 = new ApplyBean.OwnerMaterialsBean();
        List<ApplyBean.OwnerMaterialsBean> htmlList = new ArrayList<>();
        for (ApplyBean.OwnerMaterialsBean list : o.getOwnerMaterials()) {
            if (TextUtils.equals(list.getType(), "ssa")) {
                list2.setAuditStatus(list.getAuditStatus());
                list2.setComments(list.getComments());
                list2.setHtml(list.getHtml());
                list2.setOriginalUrls(list.getOriginalUrls());
                list2.setProcessedUrls(list.getProcessedUrls());
                list2.setType(list.getType());
                list2.setTypecomment(list.getTypecomment());
                list2.setHtmlList(list.getHtml());
            } else {
                htmlList.add(list);
            }
        }
        // The merged entry goes first only when its html list is non-empty. For example, server
        // order [A, ssa, B] becomes [ssa, A, B].
        if(list2.getHtmlList().size()>0){
            htmlList.add(0,list2);
        }

        adapter.setData(htmlList);
    }

    @Override
    public void getDataResultError(String code, String message) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, message);
    }

    /**
     * Closes the screen after the success toast.
     */
    @Override
    public void submitDataResultNext(boolean b) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "审批成功");
        finish();
    }

    @Override
    public void submitDataResultError(String code, String message) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, message);
    }

    @Override
    public void onClick(ApplyBean.OwnerMaterialsBean pos, int position) {
        List<String> urls = new ArrayList<>();
        if ((pos.getProcessedUrls() == null || pos.getProcessedUrls().size() < 1) && (pos.getOriginalUrls() == null || pos.getOriginalUrls().size() < 1)) {
            ToastUtil.toast(this, "暂无资料");
            return;
        }
        // Rows whose label is "补充协议" open FitmentSupplementalAgreementActivity with the whole bean
        // serialized under the ACTION_ATTACH_DATA key. They are editable only when unaudited and
        // not engineering. This branch does not consult isfinish.
        if (TextUtils.equals(EnumerationsUtils.getEnumerations(pos.getType()), "补充协议")) {
            Log.e("EnumerationsUtils",pos.getHtmlList().toString());
            Bundle bundle = new Bundle();
            bundle.putSerializable(Intent.ACTION_ATTACH_DATA, pos);
            //拉起子页面
            bundle.putString("id", auditTaskId + "");
            bundle.putString("type", pos.getType());
            // Null or empty comments are replaced with placeholder text, so the child always
            // receives a string.
            if (TextUtils.isEmpty(pos.getComments())) {
                bundle.putString("comments", "暂无批注");
            } else {
                bundle.putString("comments", pos.getComments());
            }
            if (pos.getAuditStatus().equals("unaudited")) {
                if (!CheckFitmentUtil.isEngineering(pos)) {
                    bundle.putBoolean("editable", true);
                } else {
                    bundle.putBoolean("editable", false);
                }
            } else {
                bundle.putBoolean("editable", false);
            }


            positions = position;
            CommonUtil.gotoActivityWithDataForResult(FitmentCustomerActivity.this, FitmentSupplementalAgreementActivity.class, bundle, REQUESTCODE, false);
        } else {


            Bundle bundle = new Bundle();
            //拉起子页面
            bundle.putString("id", auditTaskId + "");
            bundle.putString("title", EnumerationsUtils.getEnumerations(pos.getType()));
            bundle.putString("type", pos.getType());
            if (TextUtils.isEmpty(pos.getComments())) {
                bundle.putString("comments", "暂无批注");
            } else {
                bundle.putString("comments", pos.getComments());
            }

            // Maps the four document labels to 0 to 3. Any of them sets isContain, which sends the
            // row to HtmlActivity; every other label goes to DrawingApplyActivity.
            int auditType=-1;
            boolean isContain=false;
            //1承诺书 2装修须知 3服务协议 0消防责任书
            switch (EnumerationsUtils.getEnumerations(pos.getType())) {
                case "承诺书":
                    auditType=1;
                    break;
                case "消防责任书":
                    auditType=0;
                    break;
                case "装修须知":
                    auditType=2;
                    break;
                case "服务协议":
                    auditType=3;
                    break;
            }
            if (auditType!=-1){
                switch (auditType) {
                    case 1:
                    case 2:
                    case 3:
                    case 0:
                        isContain=true;
                        break;
                }
            }




            // Chooses editable and urls in three cases. A finished task is read-only and prefers
            // processed urls. An unaudited, non-engineering row is editable and prefers original
            // urls. Anything else is read-only and prefers processed urls. For example, an
            // editable row that has both lists sends only the originals.
            if (isfinish) {//已完成审核
                bundle.putBoolean("editable", false);
                if ((pos.getProcessedUrls() != null && pos.getProcessedUrls().size() > 0)) {
                    urls.addAll(pos.getProcessedUrls());
                } else {
                    if (pos.getOriginalUrls() != null && pos.getOriginalUrls().size() > 0) {
                        urls.addAll(pos.getOriginalUrls());
                    }
                }
            } else if (pos.getAuditStatus().equals("unaudited") && !CheckFitmentUtil.isEngineering(pos)) {
                bundle.putBoolean("editable", true);
                //承诺书 消防责任书 装修须知 服务协议
                switch (EnumerationsUtils.getEnumerations(pos.getType())) {
                    case "承诺书":
                        bundle.putBoolean("noNote", true);
                        break;
                    case "消防责任书":
                        bundle.putBoolean("noNote", true);
                        break;
                    case "装修须知":
                        bundle.putBoolean("noNote", true);
                        break;
                    case "服务协议":
                        bundle.putBoolean("noNote", true);
                        break;

                }
                if (pos.getOriginalUrls() != null && pos.getOriginalUrls().size() > 0) {
                    urls.addAll(pos.getOriginalUrls());
                } else {
                    if (pos.getProcessedUrls() != null && pos.getProcessedUrls().size() > 0) {
                        urls.addAll(pos.getProcessedUrls());
                    }
                }
            } else {
                bundle.putBoolean("editable", false);
                if ((pos.getProcessedUrls() != null && pos.getProcessedUrls().size() > 0)) {
                    urls.addAll(pos.getProcessedUrls());
                } else {
                    if (pos.getOriginalUrls() != null && pos.getOriginalUrls().size() > 0) {
                        urls.addAll(pos.getOriginalUrls());
                    }
                }
            }
            // The HTML route requires non-empty html. Without it the row shows a toast, nothing is
            // launched and positions keeps its previous value.
            if (isContain) {
                if (TextUtils.isEmpty(pos.getHtml())) {
                    ToastUtil.toast(this, "暂无资料");
                    return;
                }
                // Stored before launch so that the returned result updates this row.
                positions = position;
                // The list is an ArrayList, so the Serializable cast succeeds.
                bundle.putSerializable("urls", (Serializable) urls);
                bundle.putSerializable("url", pos.getHtml());
                CommonUtil.gotoActivityWithDataForResult(FitmentCustomerActivity.this, HtmlActivity.class, bundle, REQUESTCODE, false);
            } else {
                //跳转子页面
                bundle.putSerializable("urls", (Serializable) urls);
                positions = position;
                CommonUtil.gotoActivityWithDataForResult(FitmentCustomerActivity.this, DrawingApplyActivity.class, bundle, REQUESTCODE, false);
            }
        }
    }

    /**
     * Index of the row last opened through a child screen. onActivityResult uses it to
     * pick the adapter item to update.
     */
    private int positions;

    /**
     * 接收子页面回传的审批结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE) {


            if (data.getBooleanExtra("isQualified", false)) {
                adapter.getItem(positions).setAuditStatus("approved");
            } else {
                adapter.getItem(positions).setAuditStatus("unqualified");
            }
            adapter.getItem(positions).setComments(data.getStringExtra("comments"));
            adapter.getItem(positions).setProcessedUrls(data.getStringArrayListExtra("pathList"));

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only dismisses the dialog and leaves the screen open.
     */
    @Override
    public void submitFinishResultNext(boolean b) {
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void submitFinishResultError(String code, String message) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, message);
    }
}
