/*
 * Displays a read-only summary of one completed equipment stock approval record. initView takes
 * the record from the launching Intent's "bean" extra, sets the title and back icon, then calls
 * initData. initData fills the equipment attributes, the acquisition method and a list of cores
 * through CoresTextAdapter. It also fills the organisation, project, supplier and person rows, the
 * optional post number and period rows, and the colour-coded audit result. A
 * BacklogDetailPersenter is created for this view, but its result callbacks do nothing here apart
 * from SubmitResultError calling dimissDialog.
 */
package com.bradedex.housekeeper.environment.ui.demander;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.environment.adapter.CoresTextAdapter;
import com.bradedex.housekeeper.environment.bean.EnvironmentBean;
import com.bradedex.housekeeper.environment.bean.ReturnPushInfoListBean;
import com.bradedex.housekeeper.environment.constract.BacklogDetailConstract;
import com.bradedex.housekeeper.environment.presenter.BacklogDetailPersenter;
import com.bradedex.housekeeper.environment.view.MyListView;

import java.util.List;

public class DemanderEquipmentDoneDetailActivity extends BaseActivity<BacklogDetailConstract.View, BacklogDetailPersenter> implements BacklogDetailConstract.View {
    @BindView(R.id.img_name)
    ImageView imgName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.sernum)
    TextView sernum;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.guige)
    TextView guige;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.use)
    TextView use;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.rent)
    TextView rent;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.ways)
    TextView ways;
    @BindView(R.id.arrive)
    TextView arrive;
    @BindView(R.id.arrivenum)
    TextView arrivenum;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.area1)
    TextView area1;
    @BindView(R.id.projectname)
    TextView projectname;
    @BindView(R.id.rl_pro)
    RelativeLayout rlPro;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.supplier)
    TextView supplier;
    @BindView(R.id.rl_sup)
    RelativeLayout rlSup;
    @BindView(R.id.view9)
    View view9;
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
    @BindView(R.id.waytext)
    TextView waytext;
    @BindView(R.id.way)
    TextView way;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;
    @BindView(R.id.numtext)
    TextView numtext;
    @BindView(R.id.nums)
    TextView nums;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.timetext)
    TextView timetext;
    @BindView(R.id.times)
    TextView times;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.textView2)
    TextView textView2;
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

    /**
     * The record on display. It is null until initView assigns it, and initData reads it without a
     * null check.
     */
    EnvironmentBean.DataBean dataBean;

    /**
     * Created afresh inside initData and attached to myListView.
     */
    private CoresTextAdapter coresAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BacklogDetailPersenter initPresenter() {
        // The presenter receives this activity as its view, so its results arrive through the
        // callback methods at the end of the class.
        return new BacklogDetailPersenter(this);
    }

    private void initData() {
        name.setText(dataBean.getStockName());
        sernum.setText("设备编号：" + dataBean.getStockSerialNumber());
        guige.setText("规格型号：" + dataBean.getStockSpec());
        price.setText("价格：\u00a5" + dataBean.getStockPrice());
        brand.setText("品牌：" + dataBean.getStockBrand());
        use.setText("用途：" + dataBean.getStockPurpose());
        audittime.setText(dataBean.getVerifyTime());
        // A switch on a null fromType throws NullPointerException. "1" shows purchase, "2" shows
        // rental and reveals the rent row, and any other value leaves both views as the layout has
        // them. For example, start S and end E give "租用时间：S至E".
        switch (dataBean.getFromType()) {
            case "1":
                way.setText("入库方式：购买");
                break;
            case "2":
                way.setText("入库方式：租用");
                rent.setVisibility(View.VISIBLE);
                rent.setText("租用时间：" + dataBean.getRentStartTime() + "至" + dataBean.getRentEndTime());
                break;
        }

        coresAdapter = new CoresTextAdapter(this);
        // When cores is null, setData is skipped and the adapter keeps whatever it starts with,
        // but it is still attached to the list.
        if (dataBean.getCores() != null){
            coresAdapter.setData(dataBean.getCores());
        }
        myListView.setAdapter(coresAdapter);


        // The message type is dereferenced directly here, so a null value throws. "入库" is shown as
        // "设备入库", and every other type is shown unchanged.
        if (dataBean.getMessageType().equals("入库")){
            ways.setText("设备" + dataBean.getMessageType());
        } else {
            ways.setText(dataBean.getMessageType());
        }
        area.setText(dataBean.getOrganName());
        projectname.setText(dataBean.getProjectName());
        supplier.setText(dataBean.getSupplierName());
        receivename.setText(dataBean.getStockCreateByName());
        receiveunits.setText(dataBean.getOutPost());
        // TextUtils.isEmpty guards both null and empty, since a string switch would throw on null.
        // Only pledge post "1" combined with an "入库" or "续租" message type reveals the post number
        // and period rows and the view9 and view7 dividers.
        if (!TextUtils.isEmpty(dataBean.getPledgePost())) {
            switch (dataBean.getPledgePost()) {
                case "1":
                    //是
                    if ("入库".equals(dataBean.getMessageType()) || "续租".equals(dataBean.getMessageType())) {
                        rlNum.setVisibility(View.VISIBLE);
                        rlTime.setVisibility(View.VISIBLE);
                        view9.setVisibility(View.VISIBLE);
                        view7.setVisibility(View.VISIBLE);
                        nums.setText(dataBean.getPostNumber());
                        // The period is rendered as start + "至" + end, with no extra spacing.
                        times.setText(dataBean.getPostStartTime() + "至" + dataBean.getPostEndTime());
                    }
                    break;
            }
        }
        result.setText(dataBean.getMessageStatus());
        auditor.setText(dataBean.getVerifyCreateByName());
        receivename.setText(dataBean.getStockCreateByName());
        // Outbound records relabel the person as the recipient and show the unit row and line5.
        // Inbound records hide the unit row. Other types use the generic operator label and keep
        // the default visibility.
        if ("出库".equals(dataBean.getOperatorType())) {
            receivenametext.setText("领用人");
            receiveunits.setText(dataBean.getOutPost());
            rlUnit.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
        } else if ("入库".equals(dataBean.getOperatorType())) {
            receivenametext.setText("入库人");
            rlUnit.setVisibility(View.GONE);
        } else {
            receivenametext.setText("操作人");
        }
        // Rejected results turn red and show the verify note as the reason, and approved ones turn
        // green. Pending ones hide the auditor label and name with INVISIBLE, so their space is
        // kept. Any other status gets the neutral colour.
        if ("审核不通过".equals(dataBean.getMessageStatus())) {
            result.setTextColor(this.getResources().getColor(R.color.them_jk_red));
            reason.setVisibility(View.VISIBLE);
            reason.setText(dataBean.getVerifyNote());
        } else if ("审核通过".equals(dataBean.getMessageStatus())) {
            result.setTextColor(this.getResources().getColor(R.color.color_459920));
        } else if ("待审核".equals(dataBean.getMessageStatus())) {
            textauditor.setVisibility(View.INVISIBLE);
            auditor.setVisibility(View.INVISIBLE);
            result.setTextColor(this.getResources().getColor(R.color.status));
        } else {
            result.setTextColor(this.getResources().getColor(R.color.status));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_demander_equipment_done_detail;
    }

    @Override
    protected void initView() {
        // The Intent must carry a Serializable EnvironmentBean.DataBean under "bean". Missing
        // extras or another type throw before any view is filled.
        dataBean = (EnvironmentBean.DataBean) this.getIntent().getExtras().getSerializable("bean");

        setTitle("已办审批详情");
        showBackwardViewIco(R.drawable.back_image);
        // initData runs last, once dataBean is assigned.
        initData();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * This and the following presenter callbacks have empty bodies, so returned lists, read
     * results and submit results are ignored on this screen.
     */
    @Override
    public void getReturnPushListAndInfoNext(List<ReturnPushInfoListBean> noDoneListBeans) {

    }

    @Override
    public void getReturnPushListAndInfoError(String Key, String value) {

    }

    @Override
    public void editReadNext(Object o) {

    }

    @Override
    public void editReadNextError(String Key, String value) {

    }

    @Override
    public void SubmitResultNext(Boolean aBoolean) {

    }

    @Override
    public void SubmitResultError(String Key, String value) {
        // On a submit error the key and value are discarded, and only dimissDialog is called.
        dimissDialog();
    }
}
