/*
 * Shows one VIP customer's details. When opened with isSave true, it also lets the user pick and
 * submit a main or direct responsible person for that customer. initView reads the intent extras,
 * sets up the screen for read-only or allocation mode, starts loading the customer record and
 * prepares the submit request. The loaded record lands in data through initData, and the person
 * chosen in VipPrincipalActivity lands in item through onActivityResult. Submit builds its request
 * from item, id and type, so a person must be picked first.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.VipChargeListEntity;
import com.bradedex.housekeeper.bean.VipCustomerEntity;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleLoadingHelperListener;
import com.bradedex.housekeeper.http.network.SimpleProgressListener;
import com.bradedex.housekeeper.manager.ui.OwnerDetailActivity;
import com.bradedex.housekeeper.ui.widget.CustomsDialog;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class VipAllocationActivity extends BaseActivity {

    @BindView(R.id.rating)
    RatingBar ratingBar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_requestDate)
    TextView tvRequestDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_principalTitle)
    TextView tvPrincipalTitle;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.layout_block)
    ViewGroup blockLayout;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.directCharge)
    TextView directCharge;
    @BindView(R.id.directChargeTitle)
    TextView directChargeTitle;
    @BindView(R.id.llDirectCharge)
    LinearLayout llDirectCharge;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    /**
     * Customer id from the intent; sent as customerId both when loading and when submitting.
     */
    private String id;
    /**
     * True for allocation mode; false gives a read-only view with no submit button.
     */
    private boolean isSave;
    private LoadData<Object> submitData;
    /**
     * "1" selects the main responsible person fields; any other value selects the direct ones.
     */
    private String type;
    /**
     * The person returned from VipPrincipalActivity; null until one is picked, which blocks
     * submit.
     */
    private VipChargeListEntity.ListBean item;
    /**
     * Set only when the customer record finishes loading; the principal and detail clicks read
     * housesCode from it.
     */
    private VipCustomerEntity.ListBean data;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        showBackwardView("",true);

        id = getIntent().getStringExtra("id");
        isSave = getIntent().getBooleanExtra("isSave", false);
        type = getIntent().getStringExtra("type");//1主责任人 2直接责任人

        if ("1".equals(type)) {
            tvPrincipalTitle.setText("主要责任人：");
        } else {
            tvPrincipalTitle.setText("直接负责人：");
        }

        // In allocation mode only the one person being assigned is shown, so the direct-charge row
        // is hidden.
        if (isSave) {
            setTitle("VIP分配");
            tvSubmit.setVisibility(View.VISIBLE);
            tvSubmit.setVisibility(View.VISIBLE);
            llDirectCharge.setVisibility(View.GONE);
        } else {
            setTitle("VIP负责人");
            // Read-only mode removes the principal field's drawables and click handling and always
            // labels it as the main person, with the direct person shown in its own row.
            tvPrincipal.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvPrincipal.setOnClickListener(null);
            tvPrincipal.setHint("暂无");
            tvPrincipalTitle.setText("主要责任人：");
            tvSubmit.setVisibility(View.GONE);
        }

        // This local shadows the field of the same name; the field is set later in initData.
        LoadData<VipCustomerEntity.ListBean> data = new LoadData<>(LoadData.Api.vipCustomerInfo, this);
        data._setOnLoadingListener(new SimpleLoadingHelperListener<VipCustomerEntity.ListBean>(blockLayout, data) {
            @Override
            public void __onComplete(HttpRequest request, IHttpResult<VipCustomerEntity.ListBean> result) {
                initData(result.getData());
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", id);
        data._refreshData(params);

        // Prepared here but fired only from the confirm dialog; success reports RESULT_OK to the
        // caller and closes the screen.
        submitData = new LoadData<>(LoadData.Api.vipCustomerIssue, this);
        submitData._setOnLoadingListener(new SimpleProgressListener<Object>(this) {
            @Override
            public void __onComplete(HttpRequest request, IHttpResult<Object> result) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    private void initData(VipCustomerEntity.ListBean data) {
        this.data = data;
        // Read-only mode shows both names; allocation mode shows only the name that matches type,
        // and a later pick replaces it.
        if (!isSave) {
            tvPrincipal.setText(data.mainChargeName);
            directCharge.setText(data.directChargeName);
        }else{
            if ("1".equals(type)){
                tvPrincipal.setText(data.mainChargeName);
            }else{
                tvPrincipal.setText(data.directChargeName);
            }
            llDirectCharge.setVisibility(View.GONE);
        }
        // Region, project and house names joined with single spaces.
        tvAddress.setText(String.format("%s %s %s", data.regionalOrganizationName,
                data.projectOrganizationName, data.housesName));
        tvUser.setText(String.format("%s %s", data.proprietorName, data.proprietorContactNumber));
        tvName.setText(data.applyUserName);
        tvRequestDate.setText(data.applyTime);
        tvDate.setText(data.auditTime);
        tvType.setText(data.vipTypeName);
        ratingBar.setRating(data.vipLevelValue);
    }

    @OnClick({R.id.tv_principal, R.id.tv_detail, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_principal: {
                // The picker opens only in allocation mode, whatever listener is attached.
                if (isSave) {
                    // Passes the current pick's id (null before the first pick), the type and the
                    // house code; request code 22 brings back the chosen person.
                    startActivityForResult(new Intent(v.getContext(), VipPrincipalActivity.class)
                            .putExtra("current", item != null ? item.id : null)
                            .putExtra("type", type)
                            .putExtra("code",data.housesCode), 22);
                }
                break;
            }
            case R.id.tv_detail: {
                OwnerDetailActivity.startActivity(this, data.housesCode, "", "", false, true);
                break;
            }
            case R.id.tv_submit: {
                // Stops here with a toast if nobody has been picked yet.
                if (item == null) {
                    onShowToast("请选择负责人");
                    break;
                }

                final Map<String, Object> params = new HashMap<>();
                params.put("role", item.role);
                params.put("type", type);
                params.put("customerId", id);
                // The same person's data goes under main keys for type "1" and under direct keys
                // otherwise; type "2" yields directChargeId, directChargeName and
                // directChargePhone.
                switch (type) {
                    case "1":
                        params.put("mainChargeId", item.id);
                        params.put("mainChargeName", item.userName);
                        params.put("mainChargePhone", item.userPhone);
                        break;
                    default:
                        params.put("directChargeId", item.id);
                        params.put("directChargeName", item.userName);
                        params.put("directChargePhone", item.userPhone);
                        break;
                }

                // The request goes out only after confirmation; cancel just dismisses and keeps
                // the current pick.
                final CustomsDialog customsDialog = new CustomsDialog(this);
                customsDialog.setTitle("提示");
                customsDialog.setMessage("确认提交?");
                customsDialog.setNoOnclickListener("取消", new CustomsDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        customsDialog.dismiss();
                    }
                });
                customsDialog.setYesOnclickListener("确定", new CustomsDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        submitData._refreshData(params);
                    }
                });
                customsDialog.show();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            // Replaces any earlier pick and shows the new name in the principal field at once.
            item = (VipChargeListEntity.ListBean) data.getSerializableExtra("data");
            tvPrincipal.setText(item.userName);
        }
    }

    @Override
    protected void onBackward(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_allocation;
    }
}
