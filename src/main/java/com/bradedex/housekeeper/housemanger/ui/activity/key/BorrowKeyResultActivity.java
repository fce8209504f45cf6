/*
 * Shows the outcome of a key lend or return and lets the user retry a failed one. initView reads a
 * serialized StaffRepayKeyBean and a "state" string from the launching intent, then draws the
 * screen through initData. A keyType of "0" selects the borrow title and request, and any other
 * value selects the return ones. On failure the bottom button resends the bean's fields through
 * QRCodePresent. Its onSuccess and onFail callbacks overwrite state and redraw, so state always
 * matches the latest result.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.key;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.StaffRepayKeyBean;
import com.bradedex.housekeeper.housemanger.present.key.QRCodePresent;
import com.bradedex.housekeeper.housemanger.view.key.IQRCodeView;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * 借钥匙返回结果
 */
public class BorrowKeyResultActivity extends BaseActivity<IQRCodeView,QRCodePresent> implements IQRCodeView, View.OnClickListener {

    /**
     * 借钥匙状态
     */
    private String   state;
    /**
     * Request data from the intent, reused unchanged when a failed request is retried.
     */
    private StaffRepayKeyBean bean;

    ImageView img_borrow_result;
    TextView  tx_img_borrow_result;
    TextView  tx_img_borrow_state;
    TextView  tx_borrow_reset;

    @Override
    public QRCodePresent initPresenter() {
        return new QRCodePresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_borrow_key_result;
    }

    @Override
    protected void initView() {
        // The "bean" extra must be present: keyType is read from it straight away, so a missing
        // extra fails here.
        bean=(StaffRepayKeyBean) getIntent().getSerializableExtra("bean");
        setTitle(getString(bean.getKeyType().equals("0")?R.string.community_key_manager_borrow: R.string.community_key_manager_return));
        showBackwardViewIco(R.mipmap.back_image);
        // Only the exact value "success" counts as success, and any other value is drawn as a
        // failure. The extra must not be null, because initData calls equals on it.
        state=getIntent().getStringExtra("state");
        img_borrow_result = (ImageView) findViewById(R.id.img_borrow_result);
        tx_img_borrow_result = (TextView) findViewById(R.id.tx_img_borrow_result);
        tx_img_borrow_state = (TextView) findViewById(R.id.tx_img_borrow_state);
        tx_borrow_reset = (TextView) findViewById(R.id.tx_borrow_reset);
        tx_borrow_reset.setOnClickListener(this);
        initData(state);
    }

    private void initData(String state) {
        // Button text and icon both switch on the same success test, and the message starts as the
        // intent's "msg" extra.
        tx_borrow_reset.setText(state.equals("success")?"返回首页":"重新验证");
        tx_img_borrow_state.setVisibility(state.equals("success")?View.GONE:View.GONE);
        tx_img_borrow_result.setText(getIntent().getStringExtra("msg"));
        img_borrow_result.setBackground(getResources().getDrawable(state.equals("success")? R.drawable.icon_grab_single_submit_success:R.drawable.icon_grab_single_submit_fail));
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }


    @Override
    public void onClick(View v) {
        // The user info is read on every click but is used only by the retry branch.
        UserInfo userInfo= CommonlyUtils.getUserInfo(this);
        SortedMap<String,String> int_data=new TreeMap<>();
        if(v.getId()==R.id.tx_borrow_reset){
               if(state.equals("success")){
                   // On success the button closes the QRCodeActivity held in its static instance
                   // field as well as this screen.
                   QRCodeActivity.instance.finish();
                   finish();
               }else{
                   // Lend and return send the same fields, except that only a lend adds
                   // lendReason.
                   if(bean.getKeyType().equals("0")) {
                       //借钥匙
                       int_data.put("userId", userInfo.getUserId());
                       int_data.put("token", AppKeyConfig.getInspectionRoomKey(this));
                       int_data.put("keyId", bean.getKeyId());
                       int_data.put("staffName", bean.getStaffName());
                       int_data.put("phone", bean.getPhone());
                       int_data.put("personType", bean.getPersonType());
                       int_data.put("lendReason", bean.getLendReason());
                       int_data.put("qrCodeUid", bean.getQrCodeUid());
                       presenter.getStaffLendKey(int_data);
                   }else{
                       //还钥匙
                       int_data.put("userId", userInfo.getUserId());
                       int_data.put("token", AppKeyConfig.getInspectionRoomKey(this));
                       int_data.put("keyId", bean.getKeyId());
                       int_data.put("staffName", bean.getStaffName());
                       int_data.put("phone", bean.getPhone());
                       int_data.put("personType", bean.getPersonType());
                       int_data.put("qrCodeUid", bean.getQrCodeUid());
                       presenter.getStaffRepayKey(int_data);
                   }
               }
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    @Override
    public void onFail(int code, String msg) {
        // The failure layout is drawn first and the server message is written after it, because
        // initData writes the intent's original "msg" extra back.
        state="fail";
        initData(state);
        tx_img_borrow_result.setText(msg);
    }

    @Override
    public void onSuccess() {
        // keyType "0" gives the borrow success text, and any other value gives the return text.
        state="success";
        initData(state);
        tx_img_borrow_result.setText(state.equals("success")?bean.getKeyType().equals("0")?"借取成功":"还钥匙成功":"房号与钥匙不匹配");
    }

}
