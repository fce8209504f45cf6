/*
 * Shows the details of one consumable stock in/out record passed in through the intent, and lets
 * the user send a return request for it. initView reads the record from the "bean" extra, sets the
 * title from its operator type and calls initData. initData fills the labels and chooses captions,
 * row visibility and status colour from the operator type and status. onCreate adds the back icon
 * and the submit listener. A click posts the user id and record id to the stockRevert endpoint,
 * and on success the screen finishes with RESULT_OK for its caller.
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

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

//低值易耗记录详情
public class Consumable_Record_DetailActivity extends BaseActivity {
    @BindView(R.id.typename)
    TextView typename;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.sum)
    TextView sum;
    @BindView(R.id.way)
    TextView way;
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
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.rl_rece)
    RelativeLayout rl_rece;
    @BindView(R.id.rl_unit)
    RelativeLayout rl_unit;
    /**
     * Record shown on this screen. It is set once in initView and read by initData and by the
     * submit request, so both need it to be non-null.
     */
    private OutPutBean.DataBean.InoutBean bean;
    private boolean isunreturn;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_consumable__record__detail;
    }


    @Override
    protected void initView() {
        // If the intent has no extras bundle, or no "bean" entry, this line or the next throws a
        // NullPointerException.
        bean= (OutPutBean.DataBean.InoutBean) getIntent().getExtras().getSerializable("bean");
        // For example, operator type "出库" gives the title "出库记录详情".
        setTitle(bean.getOperatorType()+"记录详情");
        initData();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showBackwardViewIco(R.drawable.back_image);
        // submit is used here, so it must already be bound by the time super.onCreate returns.
        initLitener();
    }

    /**
     * 填充数据
     */
    private void initData() {
        result.setText(bean.getStatus());
        way.setText(bean.getOperatorType());
        typename.setText(bean.getStock().getResource().getName());
        // For example, an appPrice of 12.5 is shown as "单价：¥12.5".
        price.setText("单价："+"¥"+bean.getStock().getAppPrice());
        // The quantity is followed by the resource's unit with no space. For example, appNumber 3
        // and unit "箱" give "数量：3箱".
        num.setText("数量："+bean.getAppNumber()+bean.getStock().getResource().getUnit());
        sum.setText("¥"+bean.getAppTotalPrice());
        area.setText(bean.getStock().getResource().getAppCompanyName());
        projectname.setText(bean.getStock().getResource().getProject().getOrgName());
        supplier.setText(bean.getStock().getResource().getSupplier().getSupplierName());
        receivename.setText(bean.getCreateByName());
        receiveunits.setText(bean.getOutPost());
        auditor.setText(bean.getUpdateByName());
        Log.i("wjx",bean.getUpdateByName()+"审核人");
        audittime.setText(bean.getUpdateTime());
       receivename.setText(bean.getCreateByName());
        // Outbound (出库) records label the person as the recipient and show the unit row and its
        // divider. Inbound (入库) records label the person as the one who stocked the item and hide
        // the unit row. Any other type gets the generic operator caption and leaves the row as the
        // layout sets it.
        if("出库".equals(bean.getOperatorType())){
            receivenametext.setText("领用人");
            receiveunits.setText(bean.getOutPost());
            rl_unit.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
        }else if("入库".equals(bean.getOperatorType())){
            receivenametext.setText("入库人");
            rl_unit.setVisibility(View.GONE);
        }else{
            receivenametext.setText("操作人");
        }


        // A failed audit turns the status red and shows the record's note as the reason. An
        // approved audit turns it green.
        if("审核不通过".equals(bean.getStatus())){
            result.setTextColor(getResources().getColor(R.color.them_jk_red));
            reason.setVisibility(View.VISIBLE);
            reason.setText(bean.getNote());
        }else if("审核通过".equals(bean.getStatus())){
            result.setTextColor(getResources().getColor(R.color.color_459920));
        }else{
            // A pending record hides the auditor caption and name with INVISIBLE, which keeps
            // their space in the layout. Any other unrecognised status still shows them.
            if("待审核".equals(bean.getStatus()))   {
                textauditor.setVisibility(View.INVISIBLE);
                auditor.setVisibility(View.INVISIBLE);
            }
            result.setTextColor(getResources().getColor(R.color.status));

        }
    }
    /**
     * 初始化监听
     */
    private void initLitener() {
        // Every tap sends a new request. This listener does nothing to block repeated taps.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reques_submit();
            }
        });

    }

    /**
     * 提交
     */
    private void reques_submit() {
       UserInfo userInfo = CommonlyUtils.getUserInfo(Consumable_Record_DetailActivity.this);
        // The current user's id is sent as userid and the record id as ioid. NO_CACHE makes every
        // request go to the server.
        PostRequest postRequest = OkGo.post(Constant.environment +"appController/supplier/stockRevert")
                .params("userid", userInfo.getUserId())
                .params("ioid", bean.getId());
        postRequest               .cacheMode(CacheMode.NO_CACHE).execute (new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("wjx", s);
                    // A body that fails to parse throws into the catch below, which shows the same
                    // failure toast as a false isSuccess.
                    ResultBean fromJson = GsonUtils.parseFromJson(s, ResultBean.class);
                        if (fromJson.isSuccess()) {
                            ToastUtil.toast(Consumable_Record_DetailActivity.this,"设备归还成功");
                            // RESULT_OK tells the opening screen that the return succeeded, and
                            // then this screen closes.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.show(Consumable_Record_DetailActivity.this,"设备归还失败");
                        }
                } catch (Exception e) {
                    ToastUtils.show(Consumable_Record_DetailActivity.this,"设备归还失败");
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Switches the base loading layout using mode 2 and Common.errorStr, dismisses any
                // open dialog, and shows a network-error toast.
                showCommonLoadingLayout(2, Common.errorStr);
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                ToastUtils.show(Consumable_Record_DetailActivity.this, "网络错误");
            }
        });
    }


    @Override
    protected void onBackward(View backwardView) {
        // finish runs after the base handling, so the back icon always closes this screen.
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
