/*
 * Shows the details of one stock record or message passed in through the launching Intent and, for
 * an approved outbound equipment record, lets the user start an equipment return. initView reads
 * the Serializable "bean" extra, then sets the title and whether the submit button shows. initData
 * then copies the bean's fields into the views and recolors or hides parts by status and type. The
 * view fields are filled by the companion binding class, and the bean is state shared by every
 * later step. Tapping submit posts the record id and current user id to the stockRevert endpoint;
 * on success the activity returns RESULT_OK and closes.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.MessageBean;
import com.bradedex.housekeeper.environment.bean.ResultBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

public class OutputDetailActivity extends BaseActivity {

    /**
     * Record being displayed, set once in initView and read by initData and the return request;
     * initView throws if the extras or the "bean" entry are absent.
     */
    private MessageBean.DataBean.MessagesBean bean;
    private boolean isunreturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackwardViewIco(R.drawable.back_image);
        // Runs after super.onCreate, so submit must already be bound by then or setOnClickListener
        // throws.
        initLitener();
    }

    /**
     * Later writes win, so the type branch at the end replaces the auditor and audittime values
     * set earlier in this method.
     */
    private void initData() {

        result.setText(bean.getMessageStatus());
        result.setText(bean.getMessageStatus());
        type.setText(bean.getMessageType());
        companyname.setText(bean.getSupplierName());
        typename.setText(bean.getStockName());
        model.setText("" + bean.getStockSerialNumber());
        price.setText("单价：¥" + bean.getStockPrice());
        num.setText("数量：" + bean.getStockNumber() + bean.getUnit());
        total.setText("总价：¥" + bean.getTotalPrice());
        area.setText(bean.getOrganName());
        projectname.setText(bean.getProjectName());
        supplier.setText(bean.getSupplierName());
        receivename.setText(bean.getStockCreateByName());
        receiveunits.setText(bean.getOutPost());
        type.setText(bean.getMessageType());
        auditor.setText(bean.getVerifyCreateByName());
        audittime.setText(bean.getVerifyTime());

        result.setText(bean.getMessageStatus());
        // Status picks the color of result: "审核不通过" shows red plus the verify note in reason,
        // "审核通过" green, and anything else the status color. For "待审核" the auditor label and value
        // are INVISIBLE, so the layout keeps their space.
        if ("审核不通过".equals(bean.getMessageStatus())) {
            result.setTextColor(getResources().getColor(R.color.them_jk_red));
            reason.setVisibility(View.VISIBLE);
            reason.setText(bean.getVerifyNote());
        } else if ("审核通过".equals(bean.getMessageStatus())) {
            result.setTextColor(getResources().getColor(R.color.color_459920));
        } else {
            if ("待审核".equals(bean.getMessageStatus())) {
                textauditor.setVisibility(View.INVISIBLE);
                auditor.setVisibility(View.INVISIBLE);
            }
            result.setTextColor(getResources().getColor(R.color.status));
        }

        // For "入库" there is no receiving unit: the name label changes, the unit views go INVISIBLE
        // or GONE, and the auditor becomes "系统" with the creation time. "出库" and "设备归还" keep the
        // values set above.
        if ("入库".equals(bean.getMessageType())) {
            receivenametext.setText("入库人");
            receiveunitstext.setVisibility(View.INVISIBLE);
            receiveunits.setVisibility(View.INVISIBLE);
            line5.setVisibility(View.INVISIBLE);
            auditor.setText("系统");
            audittime.setText(bean.getCreateTime());
            rl_unit.setVisibility(View.GONE);
        } else if ("出库".equals(bean.getMessageType())) {

        } else if ("设备归还".equals(bean.getMessageType())) {

        }
    }
    /**
     * Assigned by OutputDetailActivity_ViewBinding and therefore package-visible rather than
     * private.
     */
    TextView type, companyname, typename, price, num, status, total, model, area, projectname,
            supplier, receivenametext, receivename, receiveunitstext, receiveunits, result, reason, textauditor, auditor, audittime, submit;
    View line5;
    RelativeLayout order, rl_unit;
    private void initLitener() {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reques_submit();
            }
        });
    }

    @Override
    protected void initView() {
        bean = (MessageBean.DataBean.MessagesBean) getIntent().getExtras().getSerializable("bean");
        if ("出库".equals(bean.getMessageType())&&"审核通过".equals(bean.getMessageStatus())&&"设备".equals(bean.getStockCatalog())){
            submit.setVisibility(View.VISIBLE);
        }else {
            submit.setVisibility(View.GONE);
        }
        if (getIntent().getExtras().getBoolean("ismessage", false)) {
            setTitle("消息详情");
        } else {
            setTitle(bean.getMessageType() + "记录详情");
        }

        // Runs last, after the button and title are set, so it sees the bean already loaded.
        initData();
    }

    /*
    * 设备归还发起
    * */
    private void reques_submit() {
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        // Sends userid and ioid with caching disabled; only a parsed ResultBean with isSuccess
        // true sets RESULT_OK and finishes.
        OkGo.post(Constant.environment + "appController/supplier/stockRevert")
                .params("userid", userInfo.getUserId())
                .params("ioid", bean.getId())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Any exception while parsing or handling the reply lands in the catch,
                        // which shows the error layout and the same failure toast as a false
                        // isSuccess.
                        try {
                            Log.e("wjx", s);
                            ResultBean resultBean = GsonUtils.parseFromJson(s, ResultBean.class);
                            if (resultBean.isSuccess()) {
                                ToastUtil.toast(OutputDetailActivity.this, "设备归还成功");
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.show(OutputDetailActivity.this, "设备归还失败");
                            }

                        } catch (Exception e) {
                            showCommonLoadingLayout(2, Common.errorStr);
                            ToastUtils.show(OutputDetailActivity.this, "设备归还失败");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Transport or HTTP failures dismiss the dialog, show the error layout and
                        // a network toast, and leave the activity open for another try.
                        super.onError(call, response, e);
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(OutputDetailActivity.this, "网络错误");
                    }
                });
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_output_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
