/*
 * Lets the user add a new receiving account, or edit or delete an existing one. A type extra of 0
 * selects add mode; any other value selects edit mode, prefilled from the passed AccountEntity.
 * Saving first validates the three text fields, then builds a string map, converts it with
 * generateRequestBody and hands it to the presenter's addAccount or editAccount. Deletion is
 * confirmed in a DeleteDialog and goes through the same editAccount call with isDelete set to 1.
 * The presenter reports back through addSuccess or editSuccess, and both close the screen, so
 * initView must have read the extras, built the dialog and loaded loginInfo before any save or
 * delete.
 */
package com.bradedex.housekeeper.development.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.LoginInfo;
import com.bradedex.housekeeper.development.entity.AccountEntity;
import com.bradedex.housekeeper.development.entity.AccountParameter;
import com.bradedex.housekeeper.development.iview.ReceivingAccountView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.presenter.ReceivingAccountPresenter;
import com.bradedex.housekeeper.development.weight.DeleteDialog;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.RequestBody;

import www.bradedex.com.library.utils.PreferencesUtils;

/**
 * 新增/编辑收款账号界面
 */
public class EditReceivingAccountActivity extends BaseActivity<ReceivingAccountView, ReceivingAccountPresenter>
    implements ReceivingAccountView, DeleteDialog.DeleteCheckCallback {

    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_receiving_name)
    AppCompatEditText etReceivingName;
    @BindView(R.id.et_bank)
    AppCompatEditText etBank;
    @BindView(R.id.switch_default)
    SwitchButton switchDefault;
    @BindView(R.id.tv_save)
    AppCompatTextView tvSave;

    /**
     * Read from the "type" extra with a default of 0, so a launch without that extra opens in add
     * mode.
     */
    private int type;// 0新增，其他为编辑
    /**
     * Deserialized from the "account" extra and possibly null; in edit mode it supplies the id and
     * userId sent with edit and delete requests.
     */
    private AccountEntity accountEntity;
    private DeleteDialog deleteDialog;
    /**
     * Parsed from the JSON stored under the "workBench" preference key; only add mode reads it,
     * for the userId.
     */
    private LoginInfo loginInfo;


    /**
     * 初始化presenter
     */
    @Override
    public ReceivingAccountPresenter initPresenter() {
        return new ReceivingAccountPresenter(this);
    }

    /**
     * Both extras are read back in initView under these same keys, so renaming one side breaks
     * prefill and mode selection.
     */
    public static void invoke(Context context, int type, AccountEntity accountEntity) {
        Intent intent = new Intent(context, EditReceivingAccountActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("account", accountEntity);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_receiving_account;
    }

    @Override
    protected void initView() {
        showBackwardView(true);
        showBackwardViewIco(R.mipmap.icon_back_black);
        setTitleBarBgColor(R.color.white);
        setTitleColor(ContextCompat.getColor(this, R.color.black));
        hindTitleLine();
        // Returning here leaves deleteDialog and loginInfo unset, so showDeleteDialog then does
        // nothing.
        if (getIntent() == null) {
            return;
        }

        type = getIntent().getIntExtra("type", 0);
        accountEntity = (AccountEntity) getIntent().getSerializableExtra("account");
        deleteDialog = new DeleteDialog(this);
        deleteDialog.setDeleteCheckCallback(this);
        if (type == 0) {
            setTitle("新增收款账号");
        } else {
            // The forward icon is shown only in edit mode, which makes onForward and the delete
            // path reachable only when editing.
            showForwardViewIco(R.mipmap.delete_icon);
            showForwardView("删除", true);
            setTitle("编辑收款账号");
            if (accountEntity != null) {
                etName.setText(accountEntity.getAccountName());
                etReceivingName.setText(accountEntity.getAccountNumber());
                etBank.setText(accountEntity.getAccountPayment());
                // The default flag is an int where 1 means default; any other value leaves the
                // switch off.
                switchDefault.setChecked(accountEntity.getIsDefault() == 1);
            }
        }

        loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        ActivityUtils.finishActivity(this);
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        showDeleteDialog();

    }

    /**
     * Called by DeleteDialog when the user confirms. It sets isDelete to 1 on the held entity and
     * resends that entity's stored fields, not the current text-field contents, through
     * editAccount. A delete is therefore an edit request carrying isDelete 1. Without an entity
     * nothing is sent.
     */
    @Override
    public void delete() {
        if (accountEntity != null) {
            accountEntity.setIsDelete(1);
            Map<String, String> params = new HashMap<>();
            params.put("id", accountEntity.getId());
            params.put("userId", accountEntity.getUserId());
            params.put("accountName", accountEntity.getAccountName());
            params.put("accountNumber", accountEntity.getAccountNumber());
            params.put("accountPayment", accountEntity.getAccountPayment());
            params.put("isDefault", String.valueOf(accountEntity.getIsDefault()));
            params.put("isDelete", String.valueOf(accountEntity.getIsDelete()));

            Map<String, RequestBody> requestParams = generateRequestBody(params);
            presenter.editAccount(requestParams);
        }
    }

    /**
     * The isShowing guard keeps repeated forward taps from reopening a dialog that is already
     * visible.
     */
    private void showDeleteDialog() {
        if (deleteDialog != null && !deleteDialog.isShowing()) {
            deleteDialog.setCanceledOnTouchOutside(false);
            deleteDialog.show();
            // Sizing is applied to the dialog's window after show(); on a 1080x1920 display the
            // dialog becomes 972 wide and 768 high.
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = Objects.requireNonNull(deleteDialog.getWindow()).getAttributes();
            layoutParams.height = (int) (defaultDisplay.getHeight() * 0.4); // 高度设置为屏幕的0.4
            layoutParams.width = (int) (defaultDisplay.getWidth() * 0.9); // 宽度设置为屏幕的0.9
            deleteDialog.getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void getSuccess(HttpResult<List<AccountEntity>> result) {

    }

    @Override
    public void addProjectAccount(HttpResult result) {

    }

    @Override
    public void addSuccess(Object result) {
        // Reached after an add, closing the screen so the user returns to the previous one.
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void editSuccess(Object result) {
        // Reached after both a save in edit mode and a confirmed delete, since both use
        // editAccount.
        ActivityUtils.finishActivity(this);
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Nothing is sent unless every required field is filled.
        if (judgmentParameter()) {
            if (type == 0) {
                AccountParameter addParameter = new AccountParameter();
                // Add mode takes userId from the stored login info and sends no id or isDelete.
                addParameter.setUserId(String.valueOf(loginInfo.getUserId()));
                addParameter.setAccountName(etName.getText().toString());
                addParameter.setAccountNumber(etReceivingName.getText().toString());
                addParameter.setAccountPayment(etBank.getText().toString());
                addParameter.setIsDefault(switchDefault.isChecked()? 1: 0);

                Map<String, String> params = new HashMap<>();
                params.put("accountName", addParameter.getAccountName());
                params.put("userId", addParameter.getUserId());
                params.put("accountNumber", addParameter.getAccountNumber());
                params.put("accountPayment", addParameter.getAccountPayment());
                params.put("isDefault", String.valueOf(addParameter.getIsDefault()));
                Map<String, RequestBody> requestParams = generateRequestBody(params);
                presenter.addAccount(requestParams);
            } else {
                // Edit mode takes id and userId from accountEntity and everything else from the
                // inputs; isDelete is not sent here.
                AccountParameter addParameter = new AccountParameter();
                addParameter.setAccountName(etName.getText().toString());
                addParameter.setAccountNumber(etReceivingName.getText().toString());
                addParameter.setAccountPayment(etBank.getText().toString());
                addParameter.setIsDefault(switchDefault.isChecked()? 1: 0);
                addParameter.setId(accountEntity.getId());
                addParameter.setUserId(accountEntity.getUserId());

                Map<String, String> params = new HashMap<>();
                params.put("id", addParameter.getId());
                params.put("userId", addParameter.getUserId());
                params.put("accountName", addParameter.getAccountName());
                params.put("accountNumber", addParameter.getAccountNumber());
                params.put("accountPayment", addParameter.getAccountPayment());
                params.put("isDefault", String.valueOf(addParameter.getIsDefault()));
                Map<String, RequestBody> requestParams = generateRequestBody(params);
                presenter.editAccount(requestParams);
            }
        }
    }

    /**
     * Checks name, account number and bank in that order and returns false at the first empty one
     * after a toast, so only one message shows per tap. TextUtils.isEmpty tests length only, so
     * whitespace-only text passes.
     */
    private boolean judgmentParameter() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ShowToast.showToast(this, "请输入您的名字");
            return false;
        }
        if (TextUtils.isEmpty(etReceivingName.getText().toString())) {
            ShowToast.showToast(this, "请输入收款账号");
            return false;
        }
        if (TextUtils.isEmpty(etBank.getText().toString())) {
            ShowToast.showToast(this, "请输入收款银行");
            return false;
        }

        return true;
    }

    /**
     * The error message is shown in a toast, and the screen stays open with whatever was entered.
     */
    @Override
    public void onError(String code, String message) {
        ShowToast.showToast(this, message);
    }
}
