/*
 * Displays a read-only summary of one completed consumable stock approval record. initView pulls
 * the record from the launching Intent's "bean" extra and then calls initData. initData copies the
 * record's fields into views bound by the matching _ViewBinding class and sets labels, visibility
 * and colours from the operator type and approval status. No presenter is created, and the back
 * control closes the activity.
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

public class DemanderConsumableDoneDetailActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.area1)
    TextView area1;
    @BindView(R.id.projectname)
    TextView projectname;
    @BindView(R.id.rl_pro)
    RelativeLayout rlPro;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.rl_sup)
    RelativeLayout rlSup;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.receivenametext)
    TextView receivenametext;
    @BindView(R.id.receivename)
    TextView receivename;
    @BindView(R.id.rl_rece)
    RelativeLayout rlRece;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.receiveunitstext)
    TextView receiveunitstext;
    @BindView(R.id.receiveunits)
    TextView receiveunits;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.waytext)
    TextView waytext;
    @BindView(R.id.way)
    TextView way;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.typename)
    TextView typename;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.sum)
    TextView sum;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.order)
    RelativeLayout order;
    @BindView(R.id.textView2)
    TextView textView2;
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
    @BindView(R.id.result_rl)
    RelativeLayout resultRl;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * The record shown on this screen. It is null until initView reads it, and initData
     * dereferences it without checks.
     */
    EnvironmentBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackwardViewIco(R.drawable.back_image);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created for this screen; it only displays the passed record.
        return null;
    }

    private void initData() {
        typename.setText(bean.getStockName());
        // Number and unit are joined with no space, so 5 and "pcs" display as "数量：5pcs".
        num.setText("数量：" + bean.getStockNumber() + bean.getUnit());
        price.setText("单价：\u00a5" + bean.getStockPrice());
        sum.setText(bean.getTotalPrice());
        area.setText(bean.getOrganName());
        projectname.setText(bean.getProjectName());
        supplier.setText(bean.getSupplierName());
        way.setText(bean.getMessageType());
        result.setText(bean.getMessageStatus());
        auditor.setText(bean.getVerifyCreateByName());
        audittime.setText(bean.getVerifyTime());
        receivename.setText(bean.getStockCreateByName());
        // Outbound ("出库") records label the person as the recipient and show the unit row with its
        // line5 divider. Inbound ("入库") records hide the unit row. Any other type gets the generic
        // operator label and keeps the layout's default visibility.
        if ("出库".equals(bean.getOperatorType())) {
            receivenametext.setText("领用人");
            receiveunits.setText(bean.getOutPost());
            rlUnit.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
        } else if ("入库".equals(bean.getOperatorType())) {
            receivenametext.setText("入库人");
            rlUnit.setVisibility(View.GONE);
        } else {
            receivenametext.setText("操作人");
        }
        // Rejected records turn the result red and reveal the verify note as the reason, and
        // approved ones turn green. Pending ones hide the auditor label and name with INVISIBLE,
        // which keeps their space in the layout, and use the neutral status colour like any
        // unrecognised value.
        if ("审核不通过".equals(bean.getMessageStatus())) {
            result.setTextColor(this.getResources().getColor(R.color.them_jk_red));
            reason.setVisibility(View.VISIBLE);
            reason.setText(bean.getVerifyNote());
        } else if ("审核通过".equals(bean.getMessageStatus())) {
            result.setTextColor(this.getResources().getColor(R.color.color_459920));
        } else if ("待审核".equals(bean.getMessageStatus())) {
            textauditor.setVisibility(View.INVISIBLE);
            auditor.setVisibility(View.INVISIBLE);
            result.setTextColor(this.getResources().getColor(R.color.status));
        } else {
            result.setTextColor(this.getResources().getColor(R.color.status));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_consumable__record__detail;
    }

    @Override
    protected void initView() {
        // The Intent must carry extras with a Serializable EnvironmentBean.DataBean under "bean".
        // Missing extras or a different type throw here, before any view is filled.
        bean = (EnvironmentBean.DataBean) this.getIntent().getExtras().getSerializable("bean");
        setTitle("已办审批详情");
        // initData must run after bean is assigned above, since it reads every displayed value
        // from it.
        initData();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // finish() closes the screen once the base class has handled the back action.
        finish();
    }
}
