/*
 * Builds and drives a settings screen. onCreate checks fingerprint enrollment. initData then
 * builds a list of SettingItem rows: module-supplied views first (type 3), then built-in portal
 * rows (type 1) with ids 1001 fingerprint, 1002 change password and 1003 logout. initView hands
 * that list to a SettingItemAdapter in a vertical RecyclerView. Row taps and right-side taps come
 * back as positions into the same list field, so the list and the adapter contents must stay in
 * the same order. A right-side tap on row 1001 authenticates through mFingerPresent and toggles
 * the row on success, row 1002 opens ChangePwdActivity for a result, and row 1003 confirms, logs
 * out on a new thread, clears stored values, finishes and broadcasts.
 */
package hik.business.bbg.appportal.mine.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import hik.business.bbg.appportal.config.MyConfig;
import hik.business.bbg.appportal.event.EventManager;
import hik.business.bbg.appportal.login.account.ChangePwdActivity;
import hik.business.bbg.appportal.login.fingerprint.FingerPresent;
import hik.business.bbg.appportal.mine.setting.adapter.SettingItem;
import hik.business.bbg.appportal.mine.setting.adapter.SettingItemAdapter;
import hik.business.bbg.appportal.utils.AppUtil;
import hik.business.bbg.appportal.utils.LogUtil;
import hik.business.bbg.appportal.utils.MenuUtils;
import hik.business.bbg.appportal.utils.SharedPreferencesUtil;
import hik.business.bbg.appportal.widget.OkCancelDialog;
import hik.business.bbg.appportal.widget.ProgressDialog;
import hik.business.bbg.appportal.widget.RecycleViewDivider;
import hik.business.bbg.appportal.widget.TipDialog;
import hik.business.bbg.hipublic.utils.StatusBarHelper;
import hik.business.bbg.pephone.R;
import hik.common.hi.core.server.client.main.business.HiCoreServerClient;
import hik.common.hi.core.server.client.main.entity.HiAccount;
import hik.common.hi.framework.manager.HiItemViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SettingActivity extends Activity
{

    private Dialog mLogoutConfirmDialog;
    /**
     * Position of the fingerprint row whose switch was tapped. The authentication success callback
     * reads it to toggle that same row, and it stays 0 until a tap.
     */
    private int mFingerItemPosition = 0;
    /**
     * Login mode read from preferences in initData; only the value ACCOUNT adds the
     * change-password row.
     */
    private String loginMode = "";
    FingerPresent mFingerPresent;
    FingerSetting mFingerSetting;
    NotifySetting mNotifySetting;
    /**
     * Set by getFinger at creation and again before every right-side tap, so enrollment changes
     * made while the screen is open are seen. It is false when the check throws.
     */
    public boolean hasEnrolledFingerprints = false;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private SettingItemAdapter mSettingItemAdapter;
    /**
     * Rows in display order. Click positions from the adapter index into this list, and the same
     * list object is passed back to updateView after a toggle.
     */
    private List<SettingItem> list;
    private Dialog mFingerDialog;
    private Dialog mFingerAlertDialog;
    /**
     * Request code for ChangePwdActivity, matched in onActivityResult.
     */
    public static final int REQ_CODE_MODIFY_PWD = 100;
    private Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarLightMode(this);
        setContentView(R.layout.bbg_appportal_setting_activity);
        // getFinger runs before initData, but the fingerprint row added in initData depends on the
        // MyConfig.DEVICE flags, not on hasEnrolledFingerprints.
        getFinger();
        initData();
        initView();
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }


    private void initData()
    {
        mFingerPresent = new FingerPresent(this);
        list = new ArrayList<>();
        HiItemViewManager mgr = HiItemViewManager.getInstance();

        // Each entry maps a module name to its menu keys. The views returned for a module are
        // paired with those keys by index, so view i gets key i.
        Map<String, List<String>> map = MenuUtils.getMenuKeyListOfModule();
        for (Map.Entry<String, List<String>> entry : map.entrySet())
        {
            LogUtil.d("Key = " + entry.getKey() + ", Value = " + entry.getValue());
            // A null result skips the module, and an empty list adds no rows.
            List<View> viewList = mgr.getSettingItemViewsOfModule(this, entry.getKey(), entry.getValue());
            if (viewList == null)
            {
                continue;
            }

            for (int i = 0; i < viewList.size(); i++)
            {
                // Type 3 marks a module row; the tap listener below handles only type 1, so these
                // rows get no portal handling.
                SettingItem item = new SettingItem(3);
                item.moduleItem.view = viewList.get(i);
                item.moduleItem.moduleName = entry.getKey();
                item.moduleItem.menuKey = entry.getValue().get(i);
                list.add(item);
            }
        }
        // Defaults to ACCOUNT when nothing is stored, so the change-password row shows in that
        // case too.
        loginMode = SharedPreferencesUtil.getValue(this, "RECENT_LOGIN_MODE", "ACCOUNT");
        mFingerSetting = new FingerSetting(this);
        // The fingerprint row appears only when MyConfig.DEVICE reports both support and enrolled
        // fingerprints. Its switch image is set through mFingerSetting before the row is added.
        if (MyConfig.DEVICE.isSupportFinger && MyConfig.DEVICE.hasEnrolledFingerprints)
        {
            SettingItem item = new SettingItem(1);
            item.portalItem.itemId = 1001;
            item.portalItem.itemIconResId = R.mipmap.bbg_appportal_setting_finger;
            item.portalItem.itemText = "指纹密码";
            mFingerSetting.setSwitchImageRes(item);
            list.add(item);
        }
        if (loginMode.equals("ACCOUNT"))
        {
            SettingItem item = new SettingItem(1);
            item.portalItem.itemId = 1002;
            item.portalItem.itemIconResId = R.mipmap.bbg_appportal_setting_pwd;
            item.portalItem.itemText = "修改密码";
            list.add(item);
        }

        // The logout row is always added last and is marked with firstGroupItem.
        SettingItem item = new SettingItem(1);
        item.firstGroupItem = true;
        item.portalItem.itemId = 1003;
        item.portalItem.itemText = "退出登录";
        item.portalItem.itemIconResId = R.mipmap.bbg_appportal_setting_logout;
        list.add(item);
    }

    private void initView()
    {
        mRecyclerView = (RecyclerView) findViewById(R.id.setting_recycler_view);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mSettingItemAdapter = new SettingItemAdapter(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 1));
        mRecyclerView.setAdapter(mSettingItemAdapter);
        mRecyclerView.setHasFixedSize(true);
        // The adapter is filled before the listeners are attached. Both listeners read list rather
        // than the adapter, so the two must hold the same rows.
        mSettingItemAdapter.updateView(list);

        mSettingItemAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                LogUtil.d("onItemClick " + position);
                LogUtil.d("list.get(position).type " + list.get(position).type);
                // Only type 1 portal rows react to a row tap.
                if (list.get(position).type == 1)
                    onPortalItemClick(position);
            }
        });

        mSettingItemAdapter.setOnRightClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Enrollment is rechecked on each right-side tap, so if all fingerprints were
                // removed after the screen opened, the toast shows instead of an authentication
                // attempt.
                getFinger();
                LogUtil.d("OnRightClick " + position);
                if (list.get(position).type == 1)
                {
                    // Only row 1001 has its right-side tap handled; such taps on other rows do
                    // nothing.
                    if (list.get(position).portalItem.itemId == 1001)
                    {
                        if (hasEnrolledFingerprints)
                        {
                            onFingerSwitchClick(position);
                        }
                        else
                        {
                            Toast.makeText(SettingActivity.this, "您的设备尚未录入指纹!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        });
    }

    private void getFinger()
    {
        try
        {
            // A separate FingerPresent is created and destroyed just for this check, apart from
            // mFingerPresent, which does the authentication. Any exception counts as not enrolled.
            FingerPresent f = new FingerPresent(this);
            hasEnrolledFingerprints = f.hasEnrolledFingerprints();
            f.onDestroy();
        }
        catch (Exception e)
        {
            hasEnrolledFingerprints = false;
        }

    }

    private void onFingerSwitchClick(int position)
    {
        // The position is stored before authentication starts, because the result arrives later in
        // a callback that has no position of its own.
        mFingerItemPosition = position;
        showFingerDialog();
        startAuthenticate();

    }

    public void showFingerAlertDialog(String msg)
    {
        // The button dismisses through the field, so it acts on the most recent alert created
        // here.
        mFingerAlertDialog = TipDialog.getTipDialog(this, "指纹验证", msg, "确定", v -> mFingerAlertDialog.dismiss());
    }

    public void showFingerDialog()
    {

        // The cancel button dismisses the prompt and also cancels authentication. If that cancel
        // is reported as FINGERPRINT_ERROR_CANCELED, the error callback shows no alert.
        mFingerDialog = TipDialog.getTipDialog(this, "Touch ID", "请按下指纹校验", "取消", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mFingerDialog.dismiss();
                mFingerPresent.cancelAuthenticate();
            }
        });
        // The prompt is not cancelable, so back cannot close it while authentication is running;
        // the cancel button is the way out.
        mFingerDialog.setCancelable(false);
    }


    /**
     * Starts fingerprint authentication; on success toggles the fingerprint switch item.
     */
    private void startAuthenticate()
    {
        mFingerPresent.startAuthenticate(new FingerprintManager.AuthenticationCallback()
        {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result)
            {
                mFingerDialog.dismiss();
                Toast.makeText(SettingActivity.this, "操作成功!", Toast.LENGTH_SHORT).show();
                // Toggles the row recorded at tap time, then passes the whole list back to the
                // adapter so the switch is redrawn.
                mFingerSetting.switchFinger(list.get(mFingerItemPosition));
                mSettingItemAdapter.updateView(list);

                super.onAuthenticationSucceeded(result);

            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString)
            {
                super.onAuthenticationError(errMsgId, errString);
                LogUtil.d("ErrorCode: " + errMsgId);
                // Every error dismisses the prompt, whatever its code.
                mFingerDialog.dismiss();
                // a cancelled authentication shows no alert
                if (FingerprintManager.FINGERPRINT_ERROR_CANCELED != errMsgId)
                {
                    showFingerAlertDialog("验证失败 " + errString);
                }
            }

            @Override
            public void onAuthenticationFailed()
            {
                super.onAuthenticationFailed();
                // A non-matching finger only shows a toast; the prompt stays open for another try.
                Toast.makeText(SettingActivity.this, "指纹认证失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString)
            {
                super.onAuthenticationHelp(helpMsgId, helpString);
            }
        });
    }

    private void onPortalItemClick(int position)
    {
        int itemId = list.get(position).portalItem.itemId;
        LogUtil.d("itemId " + itemId);
        // Ids 1002 and 1003 are checked in turn. Id 1001 does nothing on a row tap because the
        // fingerprint row acts only through its right-side switch.
        if (itemId == 1002)
        {
            startChangePwdActivity();
        }
        if (itemId == 1003)
        {
            onLogoutClick();
        }
    }

    private void startChangePwdActivity()
    {
        // Without account info no user name can be passed to ChangePwdActivity, so it is not
        // opened.
        HiAccount account = HiCoreServerClient.getInstance().getAccountInfo();
        if (null == account)
        {
            Toast.makeText(this, "无法获取登录信息，请重新登录！", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, ChangePwdActivity.class);
        intent.putExtra("user_name", account.getAccountName());
        startActivityForResult(intent, REQ_CODE_MODIFY_PWD);
    }

    private void onChangePwdActivityResult(int resultCode, Intent data)
    {
        // Only result code 100 counts as a changed password. Any other result, including a back
        // press, changes nothing.
        if (resultCode == 100)
        {
            SharedPreferencesUtil.putValue(this, "PASSWORD", "");
            // finish only schedules closing the activity, so the notification and broadcast below
            // still run.
            finish();

            EventManager.sendModifyPasswordNotification();
            // 发送修改密码结果广播
            Intent intent = new Intent("MODIFY_PASSWORD");
            intent.putExtra("KEY_ACTION", "MODIFY_PASSWORD");
            intent.putExtra("KEY_APP", AppUtil.getPackageName(this));
            sendBroadcast(intent);

        }
    }

    void onLogoutClick()
    {
        mLogoutConfirmDialog = OkCancelDialog.createDialog(this, "退出登录", "是否退出当前账号", "确定", "取消", new OkCancelDialog.OkCancelDialogClickListener()
        {
            @Override
            public void onOkClick()
            {
                // The waiting dialog is shown before the confirm dialog is dismissed, and it stays
                // up until the logout call returns.
                showWaitingDialog("正在注销...");
                if (mLogoutConfirmDialog != null)
                {
                    mLogoutConfirmDialog.dismiss();
                }
                Thread th = new Thread()
                {
                    @Override
                    public void run()
                    {
                        // logout runs on a new thread rather than the main thread. Its result is
                        // only logged, so the cleanup below runs whether it returned true or
                        // false.
                        boolean bRet = HiCoreServerClient.getInstance().logout();
                        LogUtil.d("bRet " + bRet);
                        // Everything after logout is posted back to the UI thread, where the
                        // dialog, preferences, finish, notification and broadcast run in that
                        // order.
                        runOnUiThread(() ->
                        {
                            hideWaitingDialog();
                            // Empties the stored password and auto-login ticket entries before the
                            // activity closes.
                            SharedPreferencesUtil.putValue(SettingActivity.this, "PASSWORD", "");
                            SharedPreferencesUtil.putValue(SettingActivity.this, "AUTO_LOGIN_TICKET", "");

                            finish();

                            EventManager.sendLogoutNotification("success");
                            //发起注销广播
                            Intent intent = new Intent("EXIT_BIC");
                            intent.putExtra("KEY_ACTION", "EXIT_BIC");
                            intent.putExtra("KEY_APP", AppUtil.getPackageName(SettingActivity.this));
                            sendBroadcast(intent);
                        });
                    }
                };
                th.start();
            }

            @Override
            public void onCancelClick()
            {
                mLogoutConfirmDialog.dismiss();
            }
        });
        // A new dialog is created on every logout tap; onCancelClick dismisses it through the same
        // field.
        mLogoutConfirmDialog.show();
    }

    public void showWaitingDialog(String msg)
    {
        // Each call replaces the field with a new dialog, so hideWaitingDialog only dismisses the
        // latest one.
        mProgressDialog = ProgressDialog.createWhiteDialog(this, msg);
        if (mProgressDialog != null && !mProgressDialog.isShowing())
        {
            mProgressDialog.show();
        }
    }

    public void hideWaitingDialog()
    {
        // Does nothing when no waiting dialog has been created.
        if (mProgressDialog != null)
        {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQ_CODE_MODIFY_PWD is handled; other request codes fall through with no action.
        switch (requestCode)
        {
            case REQ_CODE_MODIFY_PWD:
                onChangePwdActivityResult(resultCode, data);
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        if (mFingerPresent != null)
        {
            mFingerPresent.onDestroy();
        }
        super.onDestroy();
    }

}
