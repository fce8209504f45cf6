/*
 * Collects and submits a meter recharge. It reads shop, meter and hint values from the launching
 * intent. The user picks an owner, a payment method and a yes/no status from three single-choice
 * list dialogs and types an amount. Owners come from the presenter through fetchMeterOwner and
 * arrive in bindMeterOwner, while the method and status lists are fixed in code. Submit runs
 * checkParam, then a confirm dialog, then submitRecharge, whose request the presenter answers
 * through the success or error callback; both callbacks close the progress dialog.
 */
package com.bradedex.housekeeper.ammeter.ui;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ammeter.bean.MeterOwnerBean;
import com.bradedex.housekeeper.ammeter.contract.MeterRechargeContract;
import com.bradedex.housekeeper.ammeter.presenter.MeterRechargePresenter;
import com.bradedex.housekeeper.ammeter.utils.ShowDialogUtils;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.housemanger.util.filter.NumberInputFilter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.ui.widget.ConfirmDialog;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.db.UserInfo;

/**
 * 充值
 */

public class MeterRechargeActivity extends BaseActivity<MeterRechargeContract.View, MeterRechargePresenter>
        implements MeterRechargeContract.View {

    /**
     * Set from the intent extras in handleIntent. Each one is null when the launcher left that
     * extra out, and each is passed unchanged into the request maps.
     */
    private String mShopID;
    private String mMeterCode;
    private String mMeterID;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ed_amount)
    EditText edAmount;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * The three lists share one row layout. Each adapter's convert shows the tick image only on
     * the row whose id equals the matching mChecked field below.
     */
    private BaseQuickAdapter<MeterOwnerBean, BaseViewHolder> mOwnerAdapter;
    private BaseQuickAdapter<RechargeType, BaseViewHolder> mTypeAdapter;
    private BaseQuickAdapter<RechargeStatus, BaseViewHolder> mStatusAdapter;

    /**
     * Current selections, null until the user taps a row. checkParam blocks submission while any
     * of them is null, and submitRecharge reads their ids.
     */
    private MeterOwnerBean mCheckedOwner;
    private RechargeType mCheckedType;
    private RechargeStatus mCheckedStatus;
    @BindView(R.id.tv_has)
    TextView tvHasRecharge;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Optional hint text; when it is empty or missing, initView hides tv_hint.
     */
    private String rechargeTips;

    @Override
    public MeterRechargePresenter initPresenter() {
        return new MeterRechargePresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // initView reads rechargeTips, so it depends on these extras being stored here first.
        mShopID = intent.getStringExtra("shopID");
        mMeterID = intent.getStringExtra("meterID");
        mMeterCode = intent.getStringExtra("meterCode");
        rechargeTips = intent.getStringExtra("rechargeTips");
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.meter_recharge_recharge));
        showBackwardViewIco(R.drawable.back_image);

        edAmount.setFilters(new InputFilter[]{new NumberInputFilter().setDigits(2)});
        initAdapter();
        if (TextUtils.isEmpty(rechargeTips)) {
            tv_hint.setVisibility(View.GONE);
        } else {
            tv_hint.setVisibility(View.VISIBLE);
            tv_hint.setText(rechargeTips);
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private void initAdapter() {
        // 业户选择
        mOwnerAdapter = new BaseQuickAdapter<MeterOwnerBean, BaseViewHolder>(R.layout.list_item_ammeter_select) {
            @Override
            protected void convert(BaseViewHolder helper, MeterOwnerBean item) {
                TextView text = (TextView) helper.itemView.findViewById(R.id.text);
                ImageView img = (ImageView) helper.itemView.findViewById(R.id.img);
                text.setText(item.getCname());
                // Ticks are matched by cid, not by object identity. After a refetch replaces the
                // list, the owner chosen earlier is still ticked if the new list holds the same
                // cid.
                img.setVisibility((mCheckedOwner != null && item != null &&
                        mCheckedOwner.getCid().equals(item.getCid())) ? View.VISIBLE : View.INVISIBLE);
            }
        };
        // Stores the tapped owner and shows its name in tvName. It then redraws every row so the
        // tick moves from the old row to the new one.
        mOwnerAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCheckedOwner = mOwnerAdapter.getItem(position);
            tvName.setText(mCheckedOwner.getCname());
            adapter.notifyDataSetChanged();
        });

        // 充值方式
        mTypeAdapter = new BaseQuickAdapter<RechargeType, BaseViewHolder>(R.layout.list_item_ammeter_select) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeType item) {
                TextView text = (TextView) helper.itemView.findViewById(R.id.text);
                ImageView img = (ImageView) helper.itemView.findViewById(R.id.img);
                text.setText(item.getName());
                img.setVisibility((mCheckedType != null && item != null && mCheckedType.getId().equals(item.getId())) ?
                        View.VISIBLE : View.INVISIBLE);
            }
        };
        // Filled once here from a fixed list; the id of the chosen row is what submitRecharge
        // sends as payType.
        mTypeAdapter.setNewData(buildRechargeTypeData());
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCheckedType = mTypeAdapter.getItem(position);
            tvType.setText(mCheckedType.name);
            adapter.notifyDataSetChanged();
        });

        // 通知收费系统
        mStatusAdapter = new BaseQuickAdapter<RechargeStatus, BaseViewHolder>(R.layout.list_item_ammeter_select) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeStatus item) {
                TextView text = (TextView) helper.itemView.findViewById(R.id.text);
                ImageView img = (ImageView) helper.itemView.findViewById(R.id.img);
                text.setText(item.getName());
                img.setVisibility((mCheckedStatus != null && item != null &&
                        mCheckedStatus.getId().equals(item.getId())) ? View.VISIBLE : View.INVISIBLE);
            }
        };
        // Yes carries id "1" and no carries "0", and the chosen id is sent as isPushClearSystem.
        mStatusAdapter.setNewData(buildRechargeStatusData());
        mStatusAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCheckedStatus = mStatusAdapter.getItem(position);
            tvHasRecharge.setText(mCheckedStatus.getName());
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Builds the payment methods in display order. Each id string is sent unchanged, so editing an
     * id changes what the request carries.
     */
    private List<RechargeType> buildRechargeTypeData() {
        List<RechargeType> list = new ArrayList<>();
        list.add(new RechargeType("9", "现金"));
        list.add(new RechargeType("10", "POS"));
        list.add(new RechargeType("12", "示例微支付-扫码盒子"));
        list.add(new RechargeType("13", "示例支付宝-扫码盒"));
        return list;
    }

    private List<RechargeStatus> buildRechargeStatusData() {
        List<RechargeStatus> list = new ArrayList<>();
        list.add(new RechargeStatus("1", "是"));
        list.add(new RechargeStatus("0", "否"));
        return list;
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        finish();
    }

    @OnClick({R.id.but_submit, R.id.ll_has, R.id.ll_name, R.id.ll_type})
    @Override
    public void onClick(View v) {
        // Every branch hides the keyboard first, so it does not stay open under the dialog or
        // confirmation that follows.
        switch (v.getId()) {
            case R.id.but_submit:
                hideKeyBoard();
                // Nothing is sent unless checkParam passes and the user then confirms in
                // confirmRecharge.
                if (checkParam()) {
                    confirmRecharge();
                }
                break;
            case R.id.ll_has:
                hideKeyBoard();
                ShowDialogUtils.showselectDialog(this, mStatusAdapter, v1 -> {
                    DialogUtil.dismissDialog();
                });
                break;
            case R.id.ll_name:
                hideKeyBoard();
                // The owner list is fetched again on every tap, and the dialog opens only when
                // bindMeterOwner receives data. On error only a toast appears.
                fetchOwner();
                break;
            case R.id.ll_type:
                hideKeyBoard();
                ShowDialogUtils.showselectDialog(this, mTypeAdapter, v2 -> {
                    DialogUtil.dismissDialog();
                });
                break;
        }
    }

    /**
     * Looks up owners by meter code, house code and the user's project id. The progress dialog
     * shown here is cancelled in bindMeterOwner or in onFetchMeterOwnerError.
     */
    private void fetchOwner() {
        UIUtils.showLoadingProgressDialog(this, "加载中。。。");
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        Map<String, Object> params = new HashMap<>();
        params.put("meterCode", mMeterCode);
        params.put("housesCode", mShopID);
        params.put("projectId", userInfo.getLeftOrgId());
        presenter.fetchMeterOwner(params);
    }

    @Override
    public void bindMeterOwner(List<MeterOwnerBean> list) {
        UIUtils.cancelProgressDialog();
        // Replaces the whole owner list and then opens the selection dialog over it. An empty list
        // still opens the dialog, with no rows in it.
        mOwnerAdapter.setNewData(list);
        ShowDialogUtils.showselectDialog(this, mOwnerAdapter, v -> {
            DialogUtil.dismissDialog();
        });
    }

    @Override
    public void onFetchMeterOwnerError(String error) {
        UIUtils.cancelProgressDialog();
        onShowToast(error);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast: owner,
     * amount present, amount above zero, payment method, then status. For example, an amount of
     * "0" passes the empty check, parses to 0.0 and fails 0 >= 0.0, which shows the
     * must-be-greater-than-zero message.
     */
    private boolean checkParam() {
        if (mCheckedOwner == null) {
            onShowToast("请选择业户");
            return false;
        }
        String amount = edAmount.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            onShowToast("请输入充值金额");
            return false;
        }
        if (0 >= Double.parseDouble(amount)) {
            onShowToast("充值金额必须大于0");
            return false;
        }
        if (mCheckedType == null) {
            onShowToast("请选择充值方法");
            return false;
        }
        if (mCheckedStatus == null) {
            onShowToast("请选择是否已在收费系统缴费");
            return false;
        }
        return true;
    }

    /**
     * OK dismisses the dialog and then calls submitRecharge. Cancel only dismisses it, so every
     * entry stays in place for another try.
     */
    private void confirmRecharge() {
        new ConfirmDialog(this)
                .setTitle("提示")
                .setMessage("确认提交该信息？")
                .setOnViewClickListener(new ConfirmDialog.OnViewClickListener() {
                    @Override
                    public void onOkButtonClick(ConfirmDialog view) {
                        view.dismiss();
                        submitRecharge();
                    }

                    @Override
                    public void onCancelButtonClick(ConfirmDialog view) {
                        view.dismiss();
                    }
                }).show();
    }

    /**
     * Expects checkParam to have passed, because it dereferences all three selections.
     */
    private void submitRecharge() {
        UIUtils.showLoadingProgressDialog(this, "");
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        Map<String, Object> params = new HashMap<>();
        params.put("housesCode", mShopID);
        params.put("projectId", userInfo.getLeftOrgId());
        params.put("meterId", mMeterID);
        params.put("contactNumber", userInfo.getMobile());
        params.put("userName", userInfo.getName());
        params.put("cid", mCheckedOwner.getCid());
        params.put("cname", mCheckedOwner.getCname());
        params.put("cphone", mCheckedOwner.getCphone());
        // The amount goes out as the raw edit-box text: "12.50" is sent as that string, not as the
        // number parsed in checkParam.
        params.put("rechargeAmount", edAmount.getText().toString());
        params.put("payType", mCheckedType.getId());
        params.put("isPushClearSystem", mCheckedStatus.getId());
        presenter.submitMeterRecharge(params);
    }

    /**
     * Closes the screen only after a successful submit. On error the screen stays open so the user
     * can retry.
     */
    @Override
    public void onSubmitMeterRechargeSuccess() {
        UIUtils.cancelProgressDialog();
        onShowToast("操作成功");
        finish();
    }

    @Override
    public void onSubmitMeterRechargeError(String error) {
        UIUtils.cancelProgressDialog();
        onShowToast(error);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_meter_recharge;
    }

    /**
     * Id and display-name pair for a payment method. The tick is matched by the id string.
     */
    static class RechargeType {
        private String id;
        private String name;

        public RechargeType(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Id and display-name pair for the yes/no status. It has the same shape as RechargeType but is
     * its own type, for its own adapter.
     */
    static class RechargeStatus {
        private String id;
        private String name;

        public RechargeStatus(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
