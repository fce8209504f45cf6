/*
 * Receives WeChat open SDK callbacks after a share request. On creation it hands its launch intent
 * to the shared IWXAPI instance in ShareUtil, which calls back onReq or onResp. For send-message
 * responses it maps the error code to a toast text and then closes itself.
 */
package com.bradedex.housekeeper.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import www.jinke.com.library.utils.ShareUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // Requires ShareUtil.iwxapi to be set up before this activity starts, because the intent
        // is handed straight to that shared instance.
        ShareUtil.iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types are ignored, and the activity then stays open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            String result = "";
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    result = "";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "取消分享";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "分享失败";
                    break;
                default:
                    result = "未知错误";
                    break;
            }
            // finish runs for every send-message response whatever its code, so the activity never
            // lingers after a share result.
            ToastUtil.toast(WXEntryActivity.this, result);
            finish();

        }
    }


}
