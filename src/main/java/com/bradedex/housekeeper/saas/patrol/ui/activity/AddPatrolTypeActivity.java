/*
 * Lets the user choose how a patrol point will be added or replaced: over a Bluetooth device link
 * or with an NFC tag. The mode read from the launching intent sets the title and hint texts and is
 * passed unchanged to whichever next screen is opened. Choosing Bluetooth either opens
 * PatrolLinkActivity at once or first asks the system to enable Bluetooth. In the second case that
 * path finishes in onActivityResult under request code 1313.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.base.BaseNfcActivity;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.utils.NFCUtil;

public class AddPatrolTypeActivity extends BaseNfcActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    /**
     * 活动入口，2 为新增点位，其它为替换点位
     */
    private int label_activity;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A missing extra yields 0, which falls into the replace branch below; only an explicit 2
        // selects add mode.
        label_activity = intent.getIntExtra("label_activity", 0);
        setTitle(label_activity == 2? "新增点位" : "替换点位");
        showBackwardView("", true);
        mTvTitle.setText(getResources().getString(label_activity == 2 ? R.string.select_add_patrol_title : R.string.select_replace_patrol_title));
        mTvNotice.setText(getResources().getString(label_activity == 2 ? R.string.add_patrol_notice : R.string.replace_patrol_notice));

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_patrol_type;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    // 添加左侧按钮监听事件
    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    @OnClick({R.id.ll_selectMachine, R.id.ll_selectNFC})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_selectMachine:// 连接设备
                initBluetooth();
                break;
            case R.id.ll_selectNFC:// 选择NFC
                // NFCUtil.ifNFCUse decides from mNfcAdapter, inherited from BaseNfcActivity,
                // whether to go on; when it returns false nothing is opened here.
                if (NFCUtil.ifNFCUse(mNfcAdapter)) {
                    Intent intent = new Intent(this, PatrolAddOrReplaceNFCPointActivity.class);
                    intent.putExtra("label_activity", label_activity);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1313) { // 这是打开蓝牙
            // On RESULT_OK the adapter is checked again before the link screen opens, on
            // RESULT_CANCELED the user is told, and any other result code is silently ignored.
            if (resultCode == RESULT_OK) {
                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    Intent intent = new Intent(this, PatrolLinkActivity.class);
                    intent.putExtra("label_activity", label_activity);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
                }
            } else if (resultCode == RESULT_CANCELED) {
                ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
            }
        }
    }

    /**
     * 初始化蓝牙
     */
    private void initBluetooth() {
        // getDefaultAdapter returns null when the device has no Bluetooth hardware, so only a
        // toast is shown in that case.
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) { // 蓝牙已打开
                Intent intent = new Intent(this, PatrolLinkActivity.class);
                intent.putExtra("label_activity", label_activity);
                startActivity(intent);
            } else { // 蓝牙未打开
                Intent openBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The link screen is opened later in onActivityResult, once the user's answer to
                // the enable prompt comes back with this same code.
                startActivityForResult(openBTIntent, 1313); // 这里需要用到onActivityResult去接收打开蓝牙的返回值
            }
        } else {
            ToastUtils.showShort("没有检测到蓝牙模块");
        }
    }
}
