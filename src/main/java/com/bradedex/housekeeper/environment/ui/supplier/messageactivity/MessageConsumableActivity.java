/*
 * Shows the details of one stock message record that arrives in the launching Intent. It colours
 * the review result and adjusts its labels to whether the record is an outbound or an inbound
 * operation. initView reads the record, sets the title and fills the views through initData;
 * onCreate adds the back icon and onBackward closes the screen.
 */
package com.bradedex.housekeeper.environment.ui.supplier.messageactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.MessageBean;

public class MessageConsumableActivity extends BaseActivity {
    @BindView(R.id.order)
    RelativeLayout order;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.typename)
    TextView typename;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.sum)
    TextView sum;
    @BindView(R.id.rl_pro)
    RelativeLayout rlPro;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.rl_sup)
    RelativeLayout rlSup;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.receivename)
    TextView receivename;
    @BindView(R.id.rl_rece)
    RelativeLayout rlRece;
    @BindView(R.id.receiveunits)
    TextView receiveunits;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.way)
    TextView way;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;
    @BindView(R.id.textauditor)
    TextView textauditor;
    @BindView(R.id.auditor)
    TextView auditor;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.audittime)
    TextView audittime;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.result_rl)
    RelativeLayout resultRl;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.projectname)
    TextView projectname;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.waytext)
    TextView waytext;
    @BindView(R.id.area1)
    TextView area1;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.receivenametext)
    TextView receivenametext;
    @BindView(R.id.receiveunitstext)
    TextView receiveunitstext;

    /**
     * Set only in initView from the "bean" extra; initData dereferences it without a null check,
     * so the caller must always supply it.
     */
    MessageBean.DataBean.MessagesBean bean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_consumable__record__detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackwardViewIco(R.drawable.back_image);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    private void initData() {
        typename.setText(bean.getStockName());
        num.setText("数量：" + bean.getStockNumber());
        price.setText("单价：¥" + bean.getStockPrice());
        sum.setText(bean.getTotalPrice());
        area.setText(bean.getOrganName());
        projectname.setText(bean.getProjectName());
        supplier.setText(bean.getSupplierName());
        receivename.setText(bean.getStockCreateByName());
        receiveunits.setText(bean.getOutPost());
        way.setText(bean.getMessageType());
        result.setText(bean.getMessageStatus());
        auditor.setText(bean.getVerifyCreateByName());
        // Three result states. "审核不通过" (rejected) turns the result red and shows the rejection
        // note and review time. "审核通过" (approved) turns it green and shows the time. Anything else
        // uses the neutral status colour, and "待审核" (pending) also hides the reviewer label and
        // name with INVISIBLE, which keeps their space in the layout.
        if ("审核不通过".equals(bean.getMessageStatus())) {
            result.setTextColor(getResources().getColor(R.color.them_jk_red));
            reason.setVisibility(View.VISIBLE);
            reason.setText(bean.getVerifyNote());
            audittime.setText(bean.getVerifyTime());
        } else if ("审核通过".equals(bean.getMessageStatus())) {
            result.setTextColor(getResources().getColor(R.color.color_459920));
            audittime.setText(bean.getVerifyTime());
        } else {
            if ("待审核".equals(bean.getMessageStatus())) {
                textauditor.setVisibility(View.INVISIBLE);
                auditor.setVisibility(View.INVISIBLE);
            }
            result.setTextColor(getResources().getColor(R.color.status));
        }
        receivename.setText(bean.getStockCreateByName());
        // The operator type picks the person label. "出库" (outbound) names the recipient and shows
        // the receiving-unit row and its divider. "入库" (inbound) hides the unit row. Any other
        // type gets a generic operator label and keeps the row visibility the layout defines.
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
    }

    @Override
    protected void initView() {
        // A missing extras bundle throws here, and a missing or null "bean" entry makes initData
        // fail on its first line.
        bean = (MessageBean.DataBean.MessagesBean) getIntent().getExtras().getSerializable("bean");
        setTitle("消息详情");
        initData();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
}
