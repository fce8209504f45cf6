/*
 * Shows the detail page of one equipment stock record, filled from a Serializable passed in the
 * launching Intent under "bean". The int extra "type" picks the bean's class and field mapping: 0
 * means a message entry (MessageBean…MessagesBean) and 1 means a stock in/out record
 * (OutPutBean…InoutBean). initView shows the back icon and then runs initData, which fills the
 * bound views and toggles row visibility by purchase/rent mode, pledge post, review status and
 * operator type. The presenter is created through initPresenter, but no call to it appears here.
 * Of its view callbacks, only SubmitResultError does anything, dismissing the dialog.
 */
package com.bradedex.housekeeper.environment.ui.supplier.messageactivity;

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
import com.bradedex.housekeeper.environment.bean.MessageBean;
import com.bradedex.housekeeper.environment.bean.OutPutBean;
import com.bradedex.housekeeper.environment.bean.ReturnPushInfoListBean;
import com.bradedex.housekeeper.environment.constract.BacklogDetailConstract;
import com.bradedex.housekeeper.environment.presenter.BacklogDetailPersenter;
import com.bradedex.housekeeper.environment.view.MyListView;

import java.util.List;

public class MessageEquipmentActivity extends BaseActivity<BacklogDetailConstract.View, BacklogDetailPersenter> implements BacklogDetailConstract.View {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.img_name)
    ImageView imgName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.sernum)
    TextView sernum;
    @BindView(R.id.guige)
    TextView guige;
    @BindView(R.id.brand)
    TextView brand;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.rent)
    TextView rent;
    @BindView(R.id.use)
    TextView use;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.supplier)
    TextView supplier;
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
    @BindView(R.id.rl_sup)
    RelativeLayout rlSup;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.receivename)
    TextView receivename;
    @BindView(R.id.rl_rece)
    RelativeLayout rlRece;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.receiveunits)
    TextView receiveunits;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.nums)
    TextView nums;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.times)
    TextView times;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.view9)
    View view9;
    @BindView(R.id.ways)
    TextView ways;
    @BindView(R.id.arrive)
    TextView arrive;
    @BindView(R.id.arrivenum)
    TextView arrivenum;
    @BindView(R.id.auditor)
    TextView auditor;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.audittime)
    TextView audittime;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.numtext)
    TextView numtext;
    @BindView(R.id.timetext)
    TextView timetext;
    @BindView(R.id.receiveunitstext)
    TextView receiveunitstext;
    @BindView(R.id.waytext)
    TextView waytext;
    @BindView(R.id.receivenametext)
    TextView receivenametext;
    @BindView(R.id.way)
    TextView way;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;
    @BindView(R.id.textauditor)
    TextView textauditor;
    @BindView(R.id.result_rl)
    RelativeLayout resultRl;

    /**
     * Set only when type is 0, and left null otherwise.
     */
    MessageBean.DataBean.MessagesBean dataBean;
    /**
     * Set only when type is 1, and left null otherwise.
     */
    OutPutBean.DataBean.InoutBean inoutBean;

    /**
     * Feeds the cores list shown in myListView. It is created fresh in each branch of initData.
     */
    private CoresTextAdapter coresAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Gives the presenter this activity as its view, so presenter results arrive through the
     * callback methods below.
     */
    @Override
    public BacklogDetailPersenter initPresenter() {
        return new BacklogDetailPersenter(this);
    }

    /**
     * Reads the Intent and writes every visible value. It assumes the bound views already exist,
     * which is why it runs from initView and not from onCreate.
     */
    private void initData() {
        // A missing "type" extra defaults to 0, so callers that omit it get the message-entry
        // mapping.
        int type = getIntent().getIntExtra("type",0);
        // Any type other than 0 or 1 matches no case, leaving the views with their layout defaults
        // and no title set.
        switch (type){
            case 0:
                setTitle("消息详情");
                // The Serializable under "bean" must really be a MessagesBean when type is 0, or
                // this cast throws ClassCastException.
                dataBean = (MessageBean.DataBean.MessagesBean) getIntent().getExtras().getSerializable("bean");

                name.setText(dataBean.getStockName());
                sernum.setText("设备编号：" + dataBean.getStockNumber());
                guige.setText("规格型号：" + dataBean.getStockSpec());
                price.setText("价格：¥" + dataBean.getTotalPrice());
                brand.setText("品牌：" + dataBean.getStockBrand());
                use.setText("用途：" + dataBean.getStockPurpose());
                // From-type "1" labels the stock as purchased. "2" labels it as rented and reveals
                // the rent row with start and end joined by "至". Other values leave both the way
                // text and the rent row untouched.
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
                coresAdapter = new CoresTextAdapter(MessageEquipmentActivity.this);
                coresAdapter.setData(dataBean.getCores());
                myListView.setAdapter(coresAdapter);

                // Only the "入库" type gets the "设备" prefix, giving "设备入库". Every other message type
                // is shown exactly as received.
                if (dataBean.getMessageType().equals("入库")) {
                    ways.setText("设备" + dataBean.getMessageType());
                } else {
                    ways.setText(dataBean.getMessageType());
                }

                area.setText(dataBean.getOrganName());
                projectname.setText(dataBean.getProjectName());
                supplier.setText(dataBean.getSupplierName());
                receivename.setText(dataBean.getStockCreateByName());
                receiveunits.setText(dataBean.getOutPost());

                // The post-number and post-time rows and their dividers view7/view9 are shown only
                // when the pledge post is "1" and the message type is "入库" or "续租". An empty or
                // other pledge value leaves them at their layout visibility.
                if (!TextUtils.isEmpty(dataBean.getPledgePost())) {
                    switch (dataBean.getPledgePost()) {
                        case "1":
                            if ("入库".equals(dataBean.getMessageType()) || "续租".equals(dataBean.getMessageType())) {
                                rlNum.setVisibility(View.VISIBLE);
                                rlTime.setVisibility(View.VISIBLE);
                                view9.setVisibility(View.VISIBLE);
                                view7.setVisibility(View.VISIBLE);
                                nums.setText(dataBean.getPostNumber());
                                times.setText(dataBean.getPostStartTime() + "至" + dataBean.getPostEndTime());
                            }
                            break;
                    }
                }
                // The status text picks the styling. "审核不通过" gets red, the verify time and a
                // visible reason. "审核通过" gets green and the verify time. Anything else gets the
                // status colour, and "待审核" additionally hides the auditor label and value.
                result.setText(dataBean.getMessageStatus());
                auditor.setText(dataBean.getVerifyCreateByName());
                if ("审核不通过".equals(dataBean.getMessageStatus())) {
                    result.setTextColor(getResources().getColor(R.color.them_jk_red));
                    audittime.setText(dataBean.getVerifyTime());
                    reason.setVisibility(View.VISIBLE);
                    reason.setText(dataBean.getVerifyNote());
                } else if ("审核通过".equals(dataBean.getMessageStatus())) {
                    result.setTextColor(getResources().getColor(R.color.color_459920));
                    audittime.setText(dataBean.getVerifyTime());
                } else {
                    if("待审核".equals(dataBean.getMessageStatus())){
                        // INVISIBLE rather than GONE keeps the auditor row's space, so the layout
                        // does not shift for pending items.
                        textauditor.setVisibility(View.INVISIBLE);
                        auditor.setVisibility(View.INVISIBLE);
                    }
                    result.setTextColor(getResources().getColor(R.color.status));
                }
                receivename.setText(dataBean.getStockCreateByName());

                // The operator type decides the label of the person row. "出库" relabels it and
                // shows the receiving-unit row with its divider. "入库" relabels it and hides the
                // unit row with GONE. Any other type gets the generic "操作人" label.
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
                break;
            case 1:
                // With type 1 the same "bean" key must hold an InoutBean instead. The title is
                // built from the operator type, so "入库" gives "设备入库记录详情".
                inoutBean  = (OutPutBean.DataBean.InoutBean) getIntent().getExtras().getSerializable("bean");
                setTitle("设备"+inoutBean.getOperatorType()+"记录详情");
                name.setText(inoutBean.getStock().getResource().getName());
                sernum.setText("设备编号：" + inoutBean.getStock().getResource().getSerialNumber());
                guige.setText("规格型号：" + inoutBean.getStock().getResource().getSpec());
                price.setText("价格：¥" + inoutBean.getStock().getAppPrice());
                brand.setText("品牌：" + inoutBean.getStock().getResource().getBrand());
                use.setText("用途：" + inoutBean.getStock().getResource().getPurpose());
                // Same purchase/rent mapping as type 0, but read from the nested stock object.
                switch (inoutBean.getStock().getFromType()) {
                    case "1":
                        way.setText("入库方式：购买");
                        break;
                    case "2":
                        way.setText("入库方式：租用");
                        rent.setVisibility(View.VISIBLE);
                        rent.setText("租用时间：" + inoutBean.getStock().getRentStartTime() + "至" + inoutBean.getStock().getRentEndTime());
                        break;
                }
                coresAdapter = new CoresTextAdapter(MessageEquipmentActivity.this);
                // Only this branch checks the cores list for null. When it is null, the adapter is
                // attached without data.
                if (inoutBean.getStock().getResource().getCores()!=null){
                    coresAdapter.setData(inoutBean.getStock().getResource().getCores());
                }
                myListView.setAdapter(coresAdapter);
                if (inoutBean.getOperatorType().equals("入库")) {
                    ways.setText("设备" + inoutBean.getOperatorType());
                } else {
                    ways.setText(inoutBean.getOperatorType());
                }

                area.setText(inoutBean.getStock().getResource().getAppCompanyName());
                projectname.setText(inoutBean.getStock().getResource().getProject().getOrgName());
                supplier.setText(inoutBean.getStock().getResource().getSupplier().getSupplierName());
                receivename.setText(inoutBean.getCreateByName());
                receiveunits.setText(inoutBean.getOutPost());

                // Unlike type 0, the post rows here depend on the record's status: they appear for
                // pledge post "1" whenever the status is not "待审核", whatever the operator type.
                if (!TextUtils.isEmpty(inoutBean.getStock().getPledgePost())) {
                    switch (inoutBean.getStock().getPledgePost()) {
                        case "1":
                            if (!"待审核".equals(inoutBean.getStatus())) {
                                rlNum.setVisibility(View.VISIBLE);
                                rlTime.setVisibility(View.VISIBLE);
                                view9.setVisibility(View.VISIBLE);
                                view7.setVisibility(View.VISIBLE);
                                nums.setText(inoutBean.getStock().getPostNumber());
                                times.setText(inoutBean.getStock().getPostStartTime() + "至" + inoutBean.getStock().getPostEndTime());
                            }
                            break;
                    }
                }
                // For records, the auditor name, review time and rejection note come from the
                // update fields rather than the verify fields.
                result.setText(inoutBean.getStatus());
                auditor.setText(inoutBean.getUpdateByName());
                if ("审核不通过".equals(inoutBean.getStatus())) {
                    result.setTextColor(getResources().getColor(R.color.them_jk_red));
                    audittime.setText(inoutBean.getUpdateTime());
                    reason.setVisibility(View.VISIBLE);
                    reason.setText(inoutBean.getNote());
                } else if ("审核通过".equals(inoutBean.getStatus())) {
                    result.setTextColor(getResources().getColor(R.color.color_459920));
                    audittime.setText(inoutBean.getUpdateTime());
                } else {
                    if("待审核".equals(inoutBean.getStatus())){
                        textauditor.setVisibility(View.INVISIBLE);
                        auditor.setVisibility(View.INVISIBLE);
                    }
                    result.setTextColor(getResources().getColor(R.color.status));
                }

                // For "出库" the person and unit rows plus dividers line4/line5 are forced visible,
                // and the label keeps its layout text. For "入库" only the person row is shown, with
                // the "入库人" label, and the unit row is removed. Other types change none of these
                // rows.
                if ("出库".equals(inoutBean.getOperatorType())) {
                    receivename.setText(inoutBean.getCreateByName());
                    receiveunits.setText(inoutBean.getOutPost());
                    rlRece.setVisibility(View.VISIBLE);
                    rlUnit.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.VISIBLE);
                    line5.setVisibility(View.VISIBLE);
                } else if ("入库".equals(inoutBean.getOperatorType())) {
                    receivenametext.setText("入库人");
                    receivename.setText(inoutBean.getCreateByName());
                    rlRece.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.VISIBLE);
                    rlUnit.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_demander_equipment_done_detail;
    }

    @Override
    protected void initView() {
       // Runs before initData so the back icon is in place even if filling the data throws.
       showBackwardViewIco(R.drawable.back_image);
        initData();
    }

    @Override
    protected void onBackward(View backwardView) {
        // After the base handling, finish() closes this detail page.
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void SubmitResultNext(Boolean s) {

    }

    @Override
    public void SubmitResultError(String str, String url) {
            // The only presenter callback with an effect: it hides any progress dialog the base
            // class is showing.
            dimissDialog();
    }

    @Override
    public void getReturnPushListAndInfoNext(List<ReturnPushInfoListBean> s) {

    }

    @Override
    public void getReturnPushListAndInfoError(String str, String url) {

    }

    @Override
    public void editReadNext(Object o) {

    }

    @Override
    public void editReadNextError(String str, String url) {

    }
}
