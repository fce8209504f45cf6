/*
 * Entry screen for replacing a point that lets the user choose between NFC and a Bluetooth card
 * reader. The NFC choice checks the adapter through NFCUtil.ifNFCUse and opens
 * PointReplaceActivity with the "isNFC" extra. The Bluetooth choice branches three ways. With no
 * adapter it shows a toast. With Bluetooth on it opens PatrolLinkActivity with label_activity 4
 * and type "decorate". With Bluetooth off it asks the system to enable it under request code 1313,
 * and onActivityResult handles the reply and opens the link screen once Bluetooth is on.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.base.BaseNfcActivity;
import com.bradedex.housekeeper.saas.patrol.precenter.AddPatrolPresenter;
import com.bradedex.housekeeper.saas.patrol.ui.activity.PatrolLinkActivity;
import com.bradedex.housekeeper.saas.patrol.utils.NFCUtil;
import com.bradedex.housekeeper.saas.patrol.view.AddPatrolView;

import www.jinke.com.library.widget.NavigationView;

public class PointReplaceChooseActivity extends BaseNfcActivity<AddPatrolView, AddPatrolPresenter> {

    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @Override
    public AddPatrolPresenter initPresenter() {
        return new AddPatrolPresenter(this);
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getResources().getString(R.string.replace_point));
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_point_replace;
    }

    @OnClick({R.id.rl_nfc, R.id.rl_card})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_nfc:
                // PointReplaceActivity is opened only when ifNFCUse accepts mNfcAdapter; otherwise
                // the click does nothing more here.
                if(NFCUtil.ifNFCUse(mNfcAdapter)){
                    Intent intentNfc = new Intent(this,PointReplaceActivity.class);
                    intentNfc.putExtra("isNFC",true);
                    startActivity(intentNfc);
                }
                break;
            case R.id.rl_card:
                initBluetooth();
                break;
        }
    }

    private void initBluetooth() {
        if(BluetoothAdapter.getDefaultAdapter() != null){
            if(BluetoothAdapter.getDefaultAdapter().isEnabled()){
                Intent intent = new Intent(PointReplaceChooseActivity.this,PatrolLinkActivity.class);
                // label_activity 4 and type "decorate" are the values PatrolLinkActivity receives
                // for this flow.
                intent.putExtra("label_activity",4);
                intent.putExtra("type", "decorate");
                startActivity(intent);
            }else{
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 1313 is matched in onActivityResult to resume the Bluetooth path.
                startActivityForResult(enableBtIntent, 1313);
            }
        }else{
            ToastUtils.showShort("没有检测到蓝牙模块");
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1313){
            switch (resultCode){
                case RESULT_OK:
                    // Checks the adapter state again before opening the link screen; this launch
                    // passes the same extras as the direct path.
                    if(BluetoothAdapter.getDefaultAdapter().isEnabled()){
                        Intent intent = new Intent(PointReplaceChooseActivity.this, PatrolLinkActivity.class);
                        intent.putExtra("label_activity",4);
                        intent.putExtra("type", "decorate");
                        startActivity(intent);
                    }else{
                        ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
                    }
                    break;
                case RESULT_CANCELED:
                    // A declined enable request leaves the user on this screen with a toast asking
                    // to turn Bluetooth on.
                    ToastUtils.showShort("没有打开蓝牙，请打开蓝牙再试");
                    break;
            }
        }
    }
}
