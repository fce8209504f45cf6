/*
 * Shows one fitment application's details and the list of owner materials to audit. initView calls
 * iniData, which reads the task id and isfinish flag from the launching intent, opens a loading
 * dialog and asks the presenter for data; getDataResultNext then fills the header text views and
 * hands the materials to the adapter. Tapping a row calls onClick, which builds a Bundle, records
 * the row index in positions and opens HtmlActivity or DrawingApplyActivity for a result.
 * onActivityResult writes the returned audit status, comments and image paths back into that row.
 * Every presenter callback closes the progress dialog before doing anything else.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

//装修申请结果页面
public class FitmentApplyResultActivity extends BaseActivity<ApplyResultConstract.View, ApplyResultPersenter> implements ApplyResultConstract.View, ApplyResultAdapter.Myclick {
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
     * Holds the materials shown in recyclerView; it is created in iniData before the presenter is
     * asked for data, so getDataResultNext and onActivityResult always find it set.
     */
    private ApplyResultAdapter adapter;
    /**
     * Comes from the "isfinish" intent extra and defaults to false; when true, onClick opens every
     * row read-only and prefers processed urls.
     */
    private boolean isfinish;
    /**
     * Task id from the "id" extra, defaulting to 0; onClick passes it on as the "id" string to the
     * detail screens.
     */
    private int auditTaskId;
    private boolean isfinishall; //批量全部完成 true 可完成 false不可完成

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ApplyResultPersenter initPresenter() {
        return new ApplyResultPersenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_apply_result;
    }

    @Override
    protected void initView() {
        setTitle("装修申请页面");
        showBackwardViewIco(R.drawable.back_image);
        // iniData calls setAdapter on recyclerView, so it has to run here, after the views are
        // bound, and not earlier in onCreate.
        iniData();

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Finishing here closes the screen after whatever the base class does for the back view.
        finish();
    }

    private void iniData() {
        adapter = new ApplyResultAdapter(this, this, true);
        recyclerView.setAdapter(adapter);
        // Without extras nothing is requested and the list stays empty.
        if (getIntent().getExtras() != null) {
            auditTaskId = getIntent().getExtras().getInt("id", 0);
            isfinish = getIntent().getExtras().getBoolean("isfinish", false);
            // Cancelling first means a dialog left open from an earlier request is not stacked
            // under the new one.
            UIUtils.cancelProgressDialog();
            UIUtils.showLoadingProgressDialog(this, "加载中。。。");
            // Reads "id" again without a default, so it gives the same value as auditTaskId;
            // concatenation turns an id of 42 into "42".
            presenter.getData(getIntent().getExtras().getInt("id") + "");
        }
    }

    @OnClick(R.id.submit)
    public void onclik(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Returns false with a toast when the list is empty, or when a row is still "unaudited" and
     * CheckFitmentUtil.isEngineering accepts it. In the second case it also tints submit with
     * them_jk_red73 and sets isfinishall to false, stopping at the first such row.
     */
    private boolean check() {
        if (adapter.getData().size() < 1) {
            ToastUtil.toast(this, "暂无审批数据");
            return false;
        }

        for (ApplyBean.OwnerMaterialsBean item : adapter.getData()) {
            if (item.getAuditStatus().equals("unaudited") && CheckFitmentUtil.isEngineering(item)) {
                submit.setBackgroundColor(getResources().getColor(R.color.them_jk_red73));
                ToastUtil.toast(this, "暂不能审批完成，还存在未审批数据");
                isfinishall = false;
                return false;
            }
        }
        return true;
    }

    /**
     * Same test as check, but silent when a row blocks completion; only the empty-list case shows
     * a toast.
     */
    private boolean checks() {
        if (adapter.getData().size() < 1) {
            ToastUtil.toast(this, "暂无审批数据");
            return false;
        }
        for (ApplyBean.OwnerMaterialsBean item : adapter.getData()) {
            if (item.getAuditStatus().equals("unaudited") && CheckFitmentUtil.isEngineering(item)) {
                submit.setBackgroundColor(getResources().getColor(R.color.them_jk_red73));
                isfinishall = false;
                return false;
            }
        }
        return true;
    }

    @Override
    public void getDataResultNext(ApplyBean entity) {
        UIUtils.cancelProgressDialog();
        projectName.setText(entity.getProjectName());
        typename.setText(EnumerationsUtils.getEnumerations(entity.getApplyBasicInfo().getHouseType()));
        number.setText(entity.getHouseName());
        owner.setText(entity.getApplyBasicInfo().getOwnerName());
        phone.setText(entity.getApplyBasicInfo().getOwnerPhone());
        classify.setText(EnumerationsUtils.getEnumerations(entity.getApplyBasicInfo().getFitmentType()));
        time.setText(entity.getApplyBasicInfo().getStartTime() + "\n至" + entity.getApplyBasicInfo().getEndTime());
        unit.setText(EnumerationsUtils.getEnumerations(entity.getApplyBasicInfo().getConstComp()));
        company.setText(entity.getApplyBasicInfo().getDecoCompName());
        principal.setText(entity.getApplyBasicInfo().getDecoCompLeader());
        principalphone.setText(entity.getApplyBasicInfo().getLeaderPhone());
        adapter.setData(entity.getOwnerMaterials());
    }

    @Override
    public void getDataResultError(String errorCode, String errorMsg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, errorMsg);
    }

    @Override
    public void submitDataResultNext(boolean entity) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, "审批成功");
        finish();
    }

    @Override
    public void submitDataResultError(String errorCode, String errorMsg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, errorMsg);
    }

    @Override
    public void submitFinishResultNext(boolean entity) {
        UIUtils.cancelProgressDialog();

    }

    @Override
    public void submitFinishResultError(String errorCode, String errorMsg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, errorMsg);
    }

    @Override
    public void submitResourceError(String errorCode, String errorMsg) {
    }

    @Override
    public void submitResourceNext(List<String> list) {

    }

    //承诺书、服务协议、装修须知、消防责任书以网页资料展示
    private static boolean isApply(String title) {
        // Compares against the display text returned by EnumerationsUtils, so these titles must
        // match those strings exactly; any other title gives false.
        switch (title) {
            case "承诺书":
            case "服务协议":
            case "装修须知":
            case "消防责任书":
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onClick(ApplyBean.OwnerMaterialsBean itemBean, int position) {
        List<String> urls = new ArrayList<>();
        if ((itemBean.getProcessedUrls() != null && itemBean.getProcessedUrls().size() >= 1) ||
                (itemBean.getOriginalUrls() != null && itemBean.getOriginalUrls().size() >= 1)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", auditTaskId + "");
            bundle.putString("title", EnumerationsUtils.getEnumerations(itemBean.getType()));
            bundle.putString("type", itemBean.getType());
            if (TextUtils.isEmpty(itemBean.getComments())) {
                bundle.putString("comments", "暂无批注");
            } else {
                bundle.putString("comments", itemBean.getComments());
            }
            // flag selects the target screen: HtmlActivity when true, DrawingApplyActivity when
            // false.
            boolean flag = isApply(EnumerationsUtils.getEnumerations(itemBean.getType()));
            // Finished task: every row is read-only, and processed urls are used when present,
            // otherwise the originals.
            if (isfinish) {
                bundle.putBoolean("editable", false);    //是否显示操作按钮
                if (itemBean.getProcessedUrls() != null && itemBean.getProcessedUrls().size() > 0) {
                    urls.addAll(itemBean.getProcessedUrls());
                } else if (itemBean.getOriginalUrls() != null && itemBean.getOriginalUrls().size() > 0) {
                    urls.addAll(itemBean.getOriginalUrls());
                }
            } else {
                // Pending task: only an unaudited row that isEngineering accepts can be edited,
                // and for it original urls take priority over processed ones. Every other row is
                // read-only with processed urls first.
                if (itemBean.getAuditStatus().equals("unaudited") && CheckFitmentUtil.isEngineering(itemBean)) {
                    bundle.putBoolean("editable", true);
                    if (isApply(EnumerationsUtils.getEnumerations(itemBean.getType()))) {
                        bundle.putBoolean("noNote", true);  //不需要批注
                        flag = true;
                    }
                    if (itemBean.getOriginalUrls() != null && itemBean.getOriginalUrls().size() > 0) {
                        urls.addAll(itemBean.getOriginalUrls());
                    } else if (itemBean.getProcessedUrls() != null && itemBean.getProcessedUrls().size() > 0) {
                        urls.addAll(itemBean.getProcessedUrls());
                    }
                } else {
                    bundle.putBoolean("editable", false);
                    if (itemBean.getProcessedUrls() != null && itemBean.getProcessedUrls().size() > 0) {
                        urls.addAll(itemBean.getProcessedUrls());
                    } else if (itemBean.getOriginalUrls() != null && itemBean.getOriginalUrls().size() > 0) {
                        urls.addAll(itemBean.getOriginalUrls());
                    }
                }
            }
            if (flag) {
                // HTML rows also need a non-empty getHtml; otherwise a toast is shown, nothing is
                // launched and positions keeps its old value.
                if (!TextUtils.isEmpty(itemBean.getHtml())) {
                    // positions is set just before launching, so onActivityResult updates the row
                    // that was opened. Only one pending row is tracked at a time.
                    positions = position;
                    bundle.putSerializable("urls", (Serializable) urls);
                    bundle.putSerializable("url", itemBean.getHtml());
                    CommonUtil.gotoActivityWithDataForResult(this, HtmlActivity.class, bundle, REQUESTCODE, false);
                } else {
                    ToastUtil.toast(this, "暂无资料");
                }
            } else {
                bundle.putSerializable("urls", (Serializable) urls);
                positions = position;
                CommonUtil.gotoActivityWithDataForResult(this, DrawingApplyActivity.class, bundle, REQUESTCODE, false);
            }
        } else {
            ToastUtil.toast(this, "暂无资料");
        }
    }

    /**
     * Both detail screens share this request code, so onActivityResult handles their results the
     * same way.
     */
    private static int REQUESTCODE = 1001;
    /**
     * Index in the adapter of the row last opened through onClick.
     */
    private int positions;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with REQUESTCODE changes the row; a cancelled return leaves it
        // as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE) {
                // A true "isQualified" sets "approved"; false or a missing extra sets
                // "unqualified".
                boolean isQualified = data.getBooleanExtra("isQualified", false);
                if (isQualified) {
                    adapter.getItem(positions).setAuditStatus("approved");
                } else {
                    adapter.getItem(positions).setAuditStatus("unqualified");
                }
                // comments and processed urls are replaced by the returned extras, which are null
                // when the extras are missing.
                adapter.getItem(positions).setComments(data.getStringExtra("comments"));
                adapter.getItem(positions).setProcessedUrls(data.getStringArrayListExtra("pathList"));
                adapter.notifyDataSetChanged();   //刷新适配器
            }
        }
    }
}
