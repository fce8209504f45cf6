/*
 * Shows one in/out record as a read-only detail screen. initView takes the OutPutBean record from
 * the intent extras under "bean", titles the screen with its operator type and calls initData.
 * initData copies price, quantity, place, people and audit state into the bound views and colours
 * the status. The static startActivity helper opens DisposeActivity, not this screen, handing it a
 * stock under the key "id".
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.Inventorybean;
import com.bradedex.housekeeper.environment.bean.OutPutBean;

/**
 * Has no submit action; its only interaction is the back control.
 */
public class Equipment_Dispose_Record_DetailActivity extends BaseActivity {

    @BindView(R.id.way)
    TextView way;
    @BindView(R.id.typename)
    TextView typename;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.model)
    TextView model;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.storageway)
    TextView storageway;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.area1)
    TextView area1;
    @BindView(R.id.projectname)
    TextView projectname;
    @BindView(R.id.rl_pro)
    RelativeLayout rlPro;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.rl_sup)
    RelativeLayout rlSup;
    @BindView(R.id.receivenametext)
    TextView receivenametext;
    @BindView(R.id.receivename)
    TextView receivename;
    @BindView(R.id.rl_rece)
    RelativeLayout rlRece;
    @BindView(R.id.receiveunitstext)
    TextView receiveunitstext;
    @BindView(R.id.receiveunits)
    TextView receiveunits;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.arrivetext)
    TextView arrivetext;
    @BindView(R.id.displacement)
    TextView displacement;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;
    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.use)
    TextView use;
    @BindView(R.id.windspeed)
    TextView windspeed;
    @BindView(R.id.usetime)
    TextView usetime;
    @BindView(R.id.order)
    RelativeLayout order;
    @BindView(R.id.waytext)
    TextView waytext;
    @BindView(R.id.arrive)
    TextView arrive;
    @BindView(R.id.rl_arrive)
    RelativeLayout rlArrive;
    @BindView(R.id.arrivenumtext)
    TextView arrivenumtext;
    @BindView(R.id.arrivenum)
    TextView arrivenum;
    @BindView(R.id.rl_arrivenum)
    RelativeLayout rlArrivenum;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.result_rl)
    RelativeLayout resultRl;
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
    @BindView(R.id.linearrive)
    View linearrive;
    @BindView(R.id.linearrivenum)
    View linearrivenum;

    //获取数据
    private OutPutBean.DataBean.InoutBean bean;

    @Override
    protected int getContentViewId() {
        // The layout must contain every id bound above, or binding fails when the screen starts.
        return R.layout.activity_equipment__dispose__record__detail;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; all data comes from the intent.
        return null;
    }


    /* ************数据刷新*************** */
    private void initData() {
        // Assumes bean is set and that getStock(), getResource() and its project and supplier are
        // all non-null; any null throws before the remaining views are filled.
        result.setText(bean.getStatus());
        way.setText(bean.getOperatorType());
        typename.setText(bean.getStock().getResource().getName());
        price.setText("单价：¥" + bean.getStock().getAppPrice());
        // Count and unit are joined directly, e.g. app number 2 and unit 台 give 数量：2台.
        num.setText("数量：" + bean.getAppNumber() + bean.getStock().getResource().getUnit());
        area.setText(bean.getStock().getResource().getAppCompanyName());
        projectname.setText(bean.getStock().getResource().getProject().getOrgName());
        supplier.setText(bean.getStock().getResource().getSupplier().getSupplierName());
        receivename.setText(bean.getCreateByName());
        receiveunits.setText(bean.getOutPost());
        auditor.setText(bean.getUpdateByName());
        Log.i("wjx", bean.getUpdateByName() + "审核人");
        audittime.setText(bean.getUpdateTime());
        // The literal is compared first, so a null status reaches the final branch: red with the
        // note for 审核不通过, green for 审核通过, the status colour otherwise.
        if ("审核不通过".equals(bean.getStatus())) {
            result.setTextColor(getResources().getColor(R.color.them_jk_red));
            reason.setVisibility(View.VISIBLE);
            reason.setText(bean.getNote());
        } else if ("审核通过".equals(bean.getStatus())) {
            result.setTextColor(getResources().getColor(R.color.color_459920));
        } else {
            if ("待审核".equals(bean.getStatus())) {
                // INVISIBLE rather than GONE keeps the row's space, so a pending record shows no
                // auditor but keeps the same layout.
                textauditor.setVisibility(View.INVISIBLE);
                auditor.setVisibility(View.INVISIBLE);
            }
            result.setTextColor(getResources().getColor(R.color.status));
        }
    }

    /* ************界面跳转*************** */
    public static void startActivity(Activity activity, Inventorybean.DataBean.StocksBean id) {
        // Opens DisposeActivity with the given stock; the receiver reads it from the extra "id".
        Intent intent = new Intent(activity, DisposeActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // getExtras() must be non-null and hold an OutPutBean.DataBean.InoutBean under "bean", or
        // this throws.
        bean = (OutPutBean.DataBean.InoutBean) getIntent().getExtras().getSerializable("bean");
        // For example, operator type 出库 gives the title 出库记录详情.
        setTitle(bean.getOperatorType() + "记录详情");
        // Called only after bean is set, since initData dereferences it at once.
        initData();
    }

    @Override
    protected void onBackward(View paramView) {
        super.onBackward(paramView);
        // Back always closes the screen after the base handler runs.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the back icon; initView does the data loading.
        showBackwardViewIco(R.drawable.back_image);
    }
}
