/*
 * Screen for starting an NFC patrol: it looks up the device's NFC adapter on setup. When the
 * start-patrol button is tapped and the NFC check passes, it opens PatrolBeganActivity with
 * "isNfc" set to "1" and closes itself. The base class drives setup through getContentViewId and
 * initView.
 */
package com.bradedex.housekeeper.saas.patrol.ui.activity;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.patrol.base.BaseNfcActivity;
import com.bradedex.housekeeper.saas.patrol.base.BasePresenter;
import com.bradedex.housekeeper.saas.patrol.utils.NFCUtil;

/**
 * NFC连接
 */
public class NFCLinkActivity extends BaseNfcActivity implements View.OnClickListener {


    @Override
    protected void initView() {
        setTitle("智能巡更");
        showBackwardView("", true);
        TextView tv_beganPatrol = (TextView) findViewById(R.id.tv_beginPatrol);

        tv_beganPatrol.setOnClickListener(this);
        // getDefaultAdapter returns null on devices without NFC hardware, so mNfcAdapter can be
        // null for the checks below.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // The result is ignored here; only the click handler acts on it.
        NFCUtil.ifNFCUse(mNfcAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_beginPatrol:
                if (NFCUtil.ifNFCUse(mNfcAdapter)) {
                    Intent intent = new Intent(this, PatrolBeganActivity.class);
                    intent.putExtra("isNfc", "1");
                    startActivity(intent);
                    // Finishing means Back from the patrol screen skips this screen.
                    finish();
                }
                break;


        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_nfcink;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used by this screen.
        return null;
    }
}
