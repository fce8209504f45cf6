/*
 * Shows one stock record in detail and, when allowed, sends a request to return the equipment it
 * covers. initView reads the flags and a serialized record from the intent extras, decides whether
 * submit is shown, then calls initData to fill the bound views. The record is either a MessageBean
 * message (beans) or an OutPutBean in/out record (bean), and only the one picked by isequipment is
 * ever set, so every later method branches on that same flag. A tap on submit posts the user id
 * and a record id to the stockRevert endpoint; on success the screen returns RESULT_OK and closes.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.MessageBean;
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

/**
 * Needs the intent extras isequipment, isunreturn and ismessage, plus a Serializable under "bean"
 * whose type matches isequipment.
 */
public class EquipmentUnreturnDetailActivity extends BaseActivity {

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
    /**
     * Status text; initData sets its colour from the status value.
     */
    @BindView(R.id.result)
    TextView result;
    /**
     * Audit note, made visible only when the status is 审核不通过.
     */
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.textauditor)
    TextView textauditor;
    /**
     * Hidden together with textauditor while the status is 待审核.
     */
    @BindView(R.id.auditor)
    TextView auditor;
    @BindView(R.id.audittime)
    TextView audittime;
    /**
     * Return button; only initView decides whether it is shown.
     */
    @BindView(R.id.submit)
    TextView submit;
    //获取数据
    private OutPutBean.DataBean.InoutBean bean;
    /**
     * Set only when isequipment is true; bean is set in the other case.
     */
    private MessageBean.DataBean.MessagesBean beans;
    private boolean isequipment;
    /**
     * When true, the return button is shown whatever the record's status.
     */
    private boolean isunreturn;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_equipment_unreturn_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter: reques_submit sends the return request directly.
        return null;
    }


    /* ************数据刷新*************** */
    private void initData() {
        // Both branches fill the same views from differently shaped records, so a view added to
        // the layout must be filled in both.
        if (isequipment) {
            result.setText(beans.getMessageStatus());
            type.setText(beans.getMessageType());
            companyname.setText(beans.getSupplierName());
            typename.setText(beans.getStockName());
            // Appending an empty string makes the argument a String, so setText treats it as text;
            // a null serial number shows as "null".
            model.setText(beans.getStockSerialNumber() + "");
            price.setText("单价：¥" + beans.getStockPrice());
            // Count and unit are joined with no space, e.g. 3 and 台 give 数量：3台.
            num.setText("数量：" + beans.getStockNumber() + beans.getUnit());
            total.setText("总价：¥" + beans.getTotalPrice());
            area.setText(beans.getOrganName());
            projectname.setText(beans.getProjectName());
            supplier.setText(beans.getSupplierName());
            receivename.setText(beans.getStockCreateByName());
            receiveunits.setText(beans.getOutPost());
            auditor.setText(beans.getVerifyCreateByName());
            audittime.setText(beans.getVerifyTime());
            // The literal is compared first, so a null status falls to the last branch instead of
            // throwing.
            if ("审核不通过".equals(beans.getMessageStatus())) {
                result.setTextColor(getResources().getColor(R.color.them_jk_red));
                reason.setVisibility(View.VISIBLE);
                reason.setText(beans.getVerifyNote());
            } else if ("审核通过".equals(beans.getMessageStatus())) {
                result.setTextColor(getResources().getColor(R.color.color_459920));
            } else {
                if ("待审核".equals(beans.getMessageStatus())) {
                    // INVISIBLE keeps the space of the auditor row, so the rows below do not
                    // shift.
                    textauditor.setVisibility(View.INVISIBLE);
                    auditor.setVisibility(View.INVISIBLE);
                }
                result.setTextColor(getResources().getColor(R.color.status));
            }

        } else {
            // Every value here comes through getStock().getResource(); a null stock, resource,
            // supplier or project throws NullPointerException before the later views are filled.
            result.setText(bean.getStatus());
            type.setText(bean.getOperatorType());
            companyname.setText(bean.getStock().getResource().getSupplier().getSupplierName());
            typename.setText(bean.getStock().getResource().getName());
            model.setText(bean.getStock().getResource().getSerialNumber() + "");
            price.setText("单价：¥" + bean.getStock().getPrice());
            price.setText("单价：¥" + bean.getStock().getAppPrice());
            int number = 0;
            // number is the moved quantity: 出库 with before 10 and after 7 gives 3, 入库 with before
            // 7 and after 10 also gives 3, either return type gives 1, and any other type stays 0.
            if ("出库".equals(bean.getOperatorType())) {
                num.setText("数量：" + (bean.getBeforeNumber() - bean.getAfterNumber()) +
                        bean.getStock().getResource().getUnit());
                number = bean.getBeforeNumber() - bean.getAfterNumber();
            } else if ("入库".equals(bean.getOperatorType())) {
                num.setText("数量：" + (bean.getAfterNumber() - bean.getBeforeNumber()) +
                        bean.getStock().getResource().getUnit());
                number = bean.getAfterNumber() - bean.getBeforeNumber();
            } else if ("归还".equals(bean.getOperatorType()) || "设备归还".equals(bean.getOperatorType())) {
                num.setText("数量：" + 1 + bean.getStock().getResource().getUnit());
                number = 1;
            }
            num.setText("数量：" + bean.getAppNumber() + bean.getStock().getResource().getUnit());
            Log.i("wjx", number + "number");
            // BigDecimal product of price and number, e.g. price 2.5 times number 3 gives 7.5.
            BigDecimal b1 = new BigDecimal(Double.valueOf(bean.getStock().getPrice()));
            BigDecimal b2 = new BigDecimal(Double.valueOf(number));
            total.setText("总价：¥" + b1.multiply(b2).doubleValue());
            total.setText("总价：¥" + bean.getAppTotalPrice());
            area.setText(bean.getStock().getResource().getAppCompanyName());
            projectname.setText(bean.getStock().getResource().getProject().getOrgName());
            supplier.setText(bean.getStock().getResource().getSupplier().getSupplierName());
            receivename.setText(bean.getCreateByName());
            receiveunits.setText(bean.getOutPost());
            type.setText(bean.getOperatorType());
            auditor.setText(bean.getUpdateByName());
            audittime.setText(bean.getUpdateTime());
            // Same colour rules as the message branch, reading getStatus and getNote instead.
            if ("审核不通过".equals(bean.getStatus())) {
                result.setTextColor(getResources().getColor(R.color.them_jk_red));
                reason.setVisibility(View.VISIBLE);
                reason.setText(bean.getNote());
            } else if ("审核通过".equals(bean.getStatus())) {
                result.setTextColor(getResources().getColor(R.color.color_459920));
            } else {
                if ("待审核".equals(bean.getStatus())) {
                    textauditor.setVisibility(View.INVISIBLE);
                    auditor.setVisibility(View.INVISIBLE);
                }
                result.setTextColor(getResources().getColor(R.color.status));
            }
        }
    }

    /* ************监听事件*************** */
    private void initLitener() {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts a new request.
                reques_submit();

            }
        });
    }

    /* ************网络请求设备归还*************** */
    private void reques_submit() {
        //获取保存的用户信息
        UserInfo user = CommonlyUtils.getUserInfo(this);
        // Id sent as ioid: the message's revert value, or the record's own id.
        String ioid;
        if (isequipment) {
            // For a 审核不通过 message, initView shows submit only when this value is non-empty and not
            // 归还结束.
            ioid = beans.getRevert();
        } else {
            ioid = bean.getId();
        }
        Log.i("wjx", ioid + "ioid");
        // Form POST carrying userid and ioid; NO_CACHE means no stored response is used, so every
        // tap reaches the server.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.post(Constant.environment + "appController/supplier/stockRevert")
                .params("userid", user.getUserId(), new boolean[0])).params("ioid", ioid, new boolean[0]))
                .cacheMode(CacheMode.NO_CACHE);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("wjx", s);
                    // A parse failure, or a null result that then throws on isSuccess, lands in
                    // the catch below.
                    ResultBean resultBean = GsonUtils.parseFromJson(s, ResultBean.class);
                    if (resultBean.isSuccess()) {
                        ToastUtil.toast(EquipmentUnreturnDetailActivity.this, "设备归还成功");
                        // RESULT_OK tells the caller the return went through
                        // before this screen closes.
                        EquipmentUnreturnDetailActivity.this.setResult(RESULT_OK);
                        EquipmentUnreturnDetailActivity.this.finish();
                    } else {
                        ToastUtil.toast(EquipmentUnreturnDetailActivity.this, "设备归还失败");
                    }
                } catch (Exception e) {
                    // Same handling as onError, so a bad response and a network failure look alike
                    // to the user.
                    showCommonLoadingLayout(2, Common.errorStr);
                    ToastUtils.show(EquipmentUnreturnDetailActivity.this, "设备归还失败");
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Runs when the request itself fails, e.g. with no connection; the screen stays
                // open.
                super.onError(call, response, e);
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                showCommonLoadingLayout(2, Common.errorStr);
                ToastUtils.show(EquipmentUnreturnDetailActivity.this, "网络错误");
            }
        });
    }

    @Override
    protected void initView() {
        // getExtras() must not be null here; both flags default to false when absent.
        isequipment = getIntent().getExtras().getBoolean("isequipment", false);
        isunreturn = getIntent().getExtras().getBoolean("isunreturn", false);
        if (isequipment) {
            // The cast needs a MessageBean.DataBean.MessagesBean under "bean"; any other type
            // throws ClassCastException.
            beans = (MessageBean.DataBean.MessagesBean) getIntent().getExtras().getSerializable("bean");
            if (isunreturn) {
                submit.setVisibility(View.VISIBLE);
            } else if ("审核不通过".equals(beans.getMessageStatus())) {
                if (TextUtils.isEmpty(beans.getRevert()) || "归还结束".equals(beans.getRevert())) {
                    submit.setVisibility(View.GONE);
                } else {
                    submit.setVisibility(View.VISIBLE);
                }
            } else {
                submit.setVisibility(View.GONE);
            }
        } else {
            // The cast needs an OutPutBean.DataBean.InoutBean under "bean"; any other type throws
            // ClassCastException.
            bean = (OutPutBean.DataBean.InoutBean) getIntent().getExtras().getSerializable("bean");
            if (isunreturn) {
                submit.setVisibility(View.VISIBLE);
            } else if ("审核不通过".equals(bean.getStatus())) {
                submit.setVisibility(View.VISIBLE);
            } else {
                submit.setVisibility(View.GONE);
            }
        }
        // Must run after the record field is set, since initData dereferences it at once.
        initData();
        // The title depends only on ismessage, not on which record type was passed.
        if (getIntent().getExtras().getBoolean("ismessage", false)) {
            setTitle("消息详情");
        } else {
            setTitle("设备归还");
        }
    }

    @Override
    protected void onBackward(View paramView) {
        super.onBackward(paramView);
        // The back control always closes the screen, whatever the base handler does.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackwardViewIco(R.drawable.back_image);
        // submit must already be bound when super.onCreate returns, or setOnClickListener throws
        // NullPointerException.
        initLitener();
    }

}
