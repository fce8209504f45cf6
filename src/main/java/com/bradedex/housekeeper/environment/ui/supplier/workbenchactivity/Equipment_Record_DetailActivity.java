/*
 * Shows a read-only detail page for one stock entry passed in the "bean" extra. initView sets the
 * title and calls initData, which fills the text views from the entry and its resource. The rent
 * line appears only for fromType "2", and the on-post lines only when pledgePost is "1" and a post
 * start time is set. The resource's cores list goes to a CoresTextAdapter on the embedded list.
 * The page sends nothing back, and the back control just finishes the activity.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.CoresTextAdapter;
import com.bradedex.housekeeper.environment.bean.Inventorybean;
import com.bradedex.housekeeper.environment.view.MyListView;

/**
 * @Title: Equipment_Record_DetailActivity
 * @Package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity
 * @Description: 设备详情
 */
public class Equipment_Record_DetailActivity extends BaseActivity {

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
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.waytext)
    TextView waytext;
    @BindView(R.id.ways)
    TextView ways;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sernum)
    TextView sernum;
    @BindView(R.id.guige)
    TextView guige;
    @BindView(R.id.way)
    TextView way;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.use)
    TextView use;
    @BindView(R.id.rent)
    TextView rent;
    @BindView(R.id.arrive)
    TextView arrive;
    @BindView(R.id.arrivenum)
    TextView arrivenum;
    /**
     * Stock entry from the intent. initView assigns it first, and initData reads the same extra
     * again through getExtras.
     */
    private Inventorybean.DataBean.StocksBean bean;
    /**
     * Adapter for the cores list; initData creates a new one each time it runs.
     */
    private CoresTextAdapter coresAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackwardViewIco(R.drawable.back_image);
    }

    /**
     * initData needs the bound views and a "bean" extra. getExtras() is dereferenced directly, so
     * the activity must be started with extras, as startActivity does.
     */
    private void initData() {

        bean = (Inventorybean.DataBean.StocksBean) getIntent().getExtras().getSerializable("bean");

        name.setText(bean.getResource().getName());
        sernum.setText("设备编号：" + bean.getResource().getSerialNumber());
        guige.setText("规格型号：" + bean.getResource().getSpec());

        // A switch on a String throws NullPointerException if fromType is null. Values other than
        // "1" and "2" leave the way text as the layout sets it.
        switch (bean.getFromType()) {

            case "1":
                way.setText("入库方式：购买");
                break;
            case "2":
                // Only rented entries show the rent line. With start A and end B it reads
                // 租用时间：A至B.
                way.setText("入库方式：租用");
                rent.setVisibility(View.VISIBLE);
                rent.setText("租用时间：" + bean.getRentStartTime() + "至" + bean.getRentEndTime());
                break;

        }
        coresAdapter = new CoresTextAdapter(this);

        // When cores is null, the adapter is still attached to the list but receives no data, so
        // the list starts empty.
        if (bean.getResource().getCores() != null) {

            coresAdapter.setData(bean.getResource().getCores());
        }

        myListView.setAdapter(coresAdapter);
        // The resource's status text fills the ways label. Unlike the fields below, it gets no
        // prefix.
        ways.setText(bean.getResource().getStatus());
        area.setText(bean.getResource().getAppCompanyName());   //区域公司
        // getProject() and getSupplier() are not null-checked, so the entry's resource must carry
        // both.
        projectname.setText(bean.getResource().getProject().getOrgName());     //项目部
        supplier.setText(bean.getResource().getSupplier().getSupplierName());     //供应商
        receivename.setText(bean.getCreateByName());   //接收人
        receiveunits.setText(bean.getOutpost());   //接收单位
        // Each label is built by plain concatenation, so a null value shows up as the text "null"
        // after the prefix.
        price.setText("价格：¥" + bean.getAppPrice());
        brand.setText("品牌：" + bean.getResource().getBrand());
        use.setText("用途：" + bean.getResource().getPurpose());
        // The isEmpty check rules out null before the string switch, which would otherwise throw.
        if (!TextUtils.isEmpty(bean.getPledgePost())) {

            switch (bean.getPledgePost()) {

                case "1":
                    // Both on-post lines appear only when a start time is present. The end time
                    // and the number are shown as they are, even if empty.
                    if (!TextUtils.isEmpty(bean.getPostStartTime())) {
                        arrive.setVisibility(View.VISIBLE);
                        arrivenum.setVisibility(View.VISIBLE);
                        arrive.setText("抵岗时间：" + bean.getPostStartTime() + "至" + bean.getPostEndTime());
                        arrivenum.setText("抵岗数量：" + bean.getPostNumber());
                    }
                    break;

            }
        }

    }

    /**
     * 启动 Equipment_Record_DetailActivity
     *
     * @param activity
     * @param bean
     */

    public static void startActivity(Activity activity, Inventorybean.DataBean.StocksBean bean) {
        // The extra key must match the "bean" key that initView and initData read.
        Intent intent = new Intent(activity, Equipment_Record_DetailActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {

        // Read here before initData runs, which reads the same extra again.
        bean = (Inventorybean.DataBean.StocksBean) getIntent().getSerializableExtra("bean");

        setTitle("设备详情");
        initData();

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Finishes without returning a result to the caller.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_equipment__record__detail;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
