/*
 * Shows the details of one stock in/out record from the environment supplier workbench and, for
 * approved outbound equipment, lets the user send a return request. initView reads the record
 * passed in the launching intent, decides whether the submit button shows, sets the title and then
 * fills the views through initData. Clicking submit posts the record id and the current user id to
 * the stockRevert endpoint. On success the screen sets RESULT_OK and closes, so the caller can
 * react to the return.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.OutPutBean;
import com.bradedex.housekeeper.environment.bean.ResultBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

public class OutPutListDetailActivity extends BaseActivity {


    @BindView(R.id.status)
    TextView status;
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
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.rl_unit)
    RelativeLayout rl_unit;
    /**
     * The record shown on this screen, set once in initView and read by initData and by the return
     * request.
     */
    private OutPutBean.DataBean.InoutBean bean;
    private boolean isunreturn;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_output_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    /**
     * Sets the back icon and the submit listener after the base setup; initLitener dereferences
     * submit, so the bound views must already be assigned when it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showBackwardViewIco(R.drawable.back_image);

        initLitener();
    }

    /**
     * Fills every view from bean; it assumes bean, its stock, resource, supplier and project are
     * all non-null, since each getter chain is dereferenced without checks.
     */
    private void initData() {
        result.setText(bean.getStatus());
        type.setText(bean.getOperatorType());
        companyname.setText(bean.getStock().getResource().getSupplier().getSupplierName());
        typename.setText(bean.getStock().getResource().getName());

        model.setText(bean.getStock().getResource().getSerialNumber() + "");
        price.setText("单价：¥" + bean.getStock().getPrice());
        price.setText("单价：¥" + bean.getStock().getAppPrice());

        if ("出库".equals(bean.getOperatorType())) {
            num.setText("数量：" + (bean.getBeforeNumber() - bean.getAfterNumber()) + bean.getStock().getResource().getUnit());
        } else if ("入库".equals(bean.getOperatorType())) {
            num.setText("数量：" + (bean.getAfterNumber() - bean.getBeforeNumber()) + bean.getStock().getResource().getUnit());
        }
        num.setText("数量：" + bean.getAppNumber() + bean.getStock().getResource().getUnit());


        BigDecimal itemAmount = new BigDecimal(Double.valueOf(bean.getStock().getPrice()));
        BigDecimal itemNumber = new BigDecimal(Double.valueOf(bean.getStock().getNumber()));
        total.setText("总价：¥" + itemAmount.multiply(itemNumber).doubleValue());
        total.setText("总价：¥" + bean.getAppTotalPrice());


        area.setText(bean.getStock().getResource().getAppCompanyName());
        projectname.setText(bean.getStock().getResource().getProject().getOrgName());
        supplier.setText(bean.getStock().getResource().getSupplier().getSupplierName());
        receivename.setText(bean.getCreateByName());
        receiveunits.setText(bean.getOutPost());
        type.setText(bean.getOperatorType());
        auditor.setText(bean.getUpdateByName());
        Log.i("wjx", bean.getUpdateByName() + "审核人");
        audittime.setText(bean.getUpdateTime());
        // Status decides the result colour: rejected records show red plus the note as the reason,
        // approved ones show green, and any other status uses the neutral status colour.
        if ("审核不通过".equals(bean.getStatus())) {
            result.setTextColor(getResources().getColor(R.color.them_jk_red));
            reason.setVisibility(View.VISIBLE);
            reason.setText(bean.getNote());
        } else if ("审核通过".equals(bean.getStatus())) {
            result.setTextColor(getResources().getColor(R.color.color_459920));
        } else {
            // While a record is still pending audit, the auditor label and value are hidden with
            // INVISIBLE, so the row keeps its space in the layout.
            if ("待审核".equals(bean.getStatus())) {
                textauditor.setVisibility(View.INVISIBLE);
                auditor.setVisibility(View.INVISIBLE);
            }
            result.setTextColor(getResources().getColor(R.color.status));
        }
        // Inbound records have no receiving unit, so that row and its divider are hidden. The
        // auditor and audit time are overwritten here with "系统" and the creation time; this block
        // must stay after the auditor lines above, or those would replace these values.
        if ("入库".equals(bean.getOperatorType())) {
            receivenametext.setText("入库人");
            receiveunitstext.setVisibility(View.INVISIBLE);
            receiveunits.setVisibility(View.INVISIBLE);
            line5.setVisibility(View.INVISIBLE);
            rl_unit.setVisibility(View.GONE);
            auditor.setText("系统");
            audittime.setText(bean.getCreateTime());
        }
    }

    private void initLitener() {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reques_submit();
            }
        });
    }

    /**
     * Sends the equipment return request for the current record; it only runs from the submit
     * button, which initView shows only for approved outbound equipment.
     */
    private void reques_submit() {

        UserInfo userinfo = CommonlyUtils.getUserInfo(OutPutListDetailActivity.this);

        // POST to Constant.environment plus the stockRevert path, sending userid and ioid (the
        // record id) with caching turned off, so every tap reaches the server.
        PostRequest stringPostRequest = OkGo.post(Constant.environment + "appController/supplier/stockRevert").params("userid",
                userinfo.getUserId(), new boolean[0]).params("ioid", bean.getId(), new boolean[0]).cacheMode(CacheMode.NO_CACHE);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                try {
                    Log.e("wjx", s);
                    ResultBean result = GsonUtils.parseFromJson(s, ResultBean.class);
                    // Only a parsed result with isSuccess true counts as a completed return; a
                    // false flag or a response that fails to parse both show the same failure
                    // toast and keep the screen open.
                    if (result.isSuccess()) {
                        ToastUtil.toast(OutPutListDetailActivity.this, "设备归还成功");
                        // RESULT_OK tells the caller that the return went through before this
                        // screen closes.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.show(OutPutListDetailActivity.this, "设备归还失败");
                    }
                } catch (Exception e) {
                    ToastUtils.show(OutPutListDetailActivity.this, "设备归还失败");
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {

                super.onError(call, response, e);
                showCommonLoadingLayout(2, Common.errorStr);
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                ToastUtils.show(OutPutListDetailActivity.this, "网络错误");
            }
        });
    }

    /**
     * The launching intent must carry extras with a Serializable InoutBean under "bean"; missing
     * extras or a different type make this throw before anything is shown.
     */
    @Override
    protected void initView() {

        bean = (OutPutBean.DataBean.InoutBean) getIntent().getExtras().getSerializable("bean");
        // The return button shows only when all three hold: the record is outbound ("出库"), it
        // passed audit ("审核通过") and its catalog entry is equipment. Any other record hides it with
        // GONE, so it takes no space.
        if ("出库".equals(bean.getOperatorType()) && "审核通过".equals(bean.getStatus()) && bean.getStock().getResource().getCatalog().isEquipment()) {
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
        }

        // The title joins the record's operator type with "记录详情", so inbound and outbound records
        // get different titles.
        setTitle(bean.getOperatorType() + "记录详情");
        initData();
    }

    /**
     * Back closes this screen without setting a result, so the caller sees it as cancelled.
     */
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
}
