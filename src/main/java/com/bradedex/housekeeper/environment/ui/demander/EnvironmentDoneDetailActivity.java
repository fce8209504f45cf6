/*
 * A detail screen that fills its labels from an EnvironmentBean.DataBean passed in the launching
 * intent under the key 'bean'. onCreate sets the title and back icon, then populates every label
 * in initData; initView and initLitener do nothing. The audit result text turns red for '审核不通过'
 * and green for '审核通过', and keeps its default colour for any other status.
 */
package com.bradedex.housekeeper.environment.ui.demander;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.EnvironmentBean;

public class EnvironmentDoneDetailActivity extends BaseActivity {
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.companyname)
    TextView companyname;
    @BindView(R.id.typename)
    TextView typename;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.model)
    TextView model;
    @BindView(R.id.order)
    RelativeLayout order;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.projectname)
    TextView projectname;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.receivenametext)
    TextView receivenametext;
    @BindView(R.id.receivename)
    TextView receivename;
    @BindView(R.id.receiveunitstext)
    TextView receiveunitstext;
    @BindView(R.id.receiveunits)
    TextView receiveunits;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.textauditor)
    TextView textauditor;
    @BindView(R.id.auditor)
    TextView auditor;
    @BindView(R.id.audittime)
    TextView audittime;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.rl_unit)
    RelativeLayout rl_unit;

    /**
     * Set once from the intent extras in initData and not reassigned afterward.
     */
    EnvironmentBean.DataBean dataBean;


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData writes to the bound text views, so it must run after super.onCreate, once those
        // fields are non-null.
        super.onCreate(savedInstanceState);
        setTitle("已办审批详情");
        showBackwardViewIco(R.drawable.back_image);
        initLitener();
        initData();
    }

    private void initData() {
        // The launching intent must carry extras containing 'bean'. With no extras at all,
        // getExtras returns null and this line throws NullPointerException.
        dataBean = (EnvironmentBean.DataBean) getIntent().getExtras().getSerializable("bean");
        type.setText(dataBean.getMessageType());
        companyname.setText(dataBean.getSupplierName());
        typename.setText(dataBean.getStockName());
        model.setText(dataBean.getStockNumber() + "");
        // String concatenation turns each value into text, so a null value would appear as the
        // word null after the label.
        price.setText("单价：¥" + dataBean.getStockPrice() + "");
        num.setText("数量：" + dataBean.getStockNumber() + "");
        total.setText("总价：¥" + dataBean.getTotalPrice() + "");
        area.setText(dataBean.getOrganName());
        projectname.setText(dataBean.getProjectName());
        supplier.setText(dataBean.getSupplierName());
        receivename.setText(dataBean.getStockCreateByName());
        receiveunits.setText(dataBean.getOutPost());
        type.setText(dataBean.getMessageType());
        auditor.setText(dataBean.getVerifyCreateByName());
        audittime.setText(dataBean.getVerifyTime());
        result.setText(dataBean.getMessageStatus());
        // Putting the literal first means a null status skips both branches instead of throwing.
        if ("审核不通过".equals(dataBean.getMessageStatus())) {
            result.setTextColor(getResources().getColor(R.color.them_jk_red));
        } else if ("审核通过".equals(dataBean.getMessageStatus())) {
            result.setTextColor(getResources().getColor(R.color.color_459920));
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Attaches no listeners; onCreate still calls it before initData.
     */
    private void initLitener() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_environment_done_detail;
    }

}
