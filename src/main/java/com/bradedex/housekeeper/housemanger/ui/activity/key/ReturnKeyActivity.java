/*
 * Lets a staff member return a key. The name and phone fields are prefilled from the stored user
 * info, and the room is picked through RoomManagerActivity. Tapping generate-code validates the
 * form and then asks the presenter for a QR code id. When the answer arrives in onCheckQRCode, the
 * form values, the room's key id and that QR id are packed into a StaffRepayKeyBean. That bean is
 * sent to KeyCodeActivity as JSON. initCode stops until the room picker has set houseListBean, and
 * onCheckQRCode relies on it being set.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.key;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.QRCodeUidBean;
import com.bradedex.housekeeper.housemanger.bean.RoomManagerBean;
import com.bradedex.housekeeper.housemanger.bean.StaffRepayKeyBean;
import com.bradedex.housekeeper.housemanger.present.key.ReturnKeyPresent;
import com.bradedex.housekeeper.housemanger.view.key.IReturnKeyView;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class ReturnKeyActivity extends BaseActivity<IReturnKeyView, ReturnKeyPresent>
        implements View.OnClickListener,IReturnKeyView {
    TextView tx_generate_code;//生成二维码
    TextView tx_return_room;
    EditText ed_return_phone;//还钥匙人手机号
    EditText ed_return_name;//还钥匙人,输入是谁就是谁，现在是列举员工
    UserInfo userInfo ;
    private int keyType;
    /**
     * Room returned by the picker; it stays null until a result arrives, and initCode stops while
     * it is null.
     */
    RoomManagerBean.HouseListBean houseListBean;
    @Override
    public ReturnKeyPresent initPresenter() {
        return new ReturnKeyPresent();
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_return_key;
    }
    @Override
    protected void initView() {
        setTitle(getString(R.string.community_key_manager_return));
        showBackwardViewIco(R.mipmap.back_image);
        userInfo = CommonlyUtils.getUserInfo(this);
        // Read from the launching intent, 0 when the extra is absent.
        keyType=getIntent().getIntExtra("keyType",0);
        tx_generate_code=(TextView)findViewById(R.id.tx_generate_code);
        tx_return_room=(TextView)findViewById(R.id.tx_return_room);
        ed_return_phone=(EditText)findViewById(R.id.ed_return_phone);
        ed_return_name=(EditText)findViewById(R.id.ed_return_name);
        tx_generate_code.setOnClickListener(this);
        tx_return_room.setOnClickListener(this);
        // Prefilled from the logged-in user but left editable, so the name and phone sent are
        // whatever the fields hold at response time.
        ed_return_name.setText(userInfo.getName());
        ed_return_phone.setText(userInfo.getMobile());
    }
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
    @Override
    public void onClick(View view) {
         if(view.getId()==R.id.tx_generate_code){
            //生成二维码
        initCode();
        }else if(view.getId()==R.id.tx_return_room){
             // ROOMMANAGERSTATE is used as the request code, and the picker also returns it as its
             // result code.
             startActivityForResult(new Intent(ReturnKeyActivity.this,RoomManagerActivity.class),RoomManagerActivity.ROOMMANAGERSTATE);
         }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code because RoomManagerActivity passes ROOMMANAGERSTATE to
        // setResult. Backing out of the picker gives a different code, so data is not read then.
        if(resultCode==RoomManagerActivity.ROOMMANAGERSTATE){
            houseListBean=(RoomManagerBean.HouseListBean)data.getSerializableExtra("roomBean");
            tx_return_room.setText(houseListBean.getHouseNo());
        }
    }

    /**
     * Checks in order room, name, phone, and stops at the first missing one with a toast. trim
     * makes whitespace-only input count as empty. Only the token is sent; the form values are read
     * later, in onCheckQRCode.
     */
    public void initCode(){
        if(houseListBean==null){
            ToastUtils.showShort(R.string.key_manager_return_room);
            return;
        }
        if(StringUtils.isEmpty(ed_return_name.getText().toString().trim())){
                ToastUtils.showShort(R.string.key_manager_return_ed);
                return;
        }

        if(StringUtils.isEmpty(ed_return_phone.getText().toString().trim())){
            ToastUtils.showShort(R.string.key_manager_return_phone_hint);
            return;
        }
        SortedMap<String, String> map = new TreeMap<>();
        map.put("token", AppKeyConfig.getInspectionRoomKey(this));
        presenter.getCheckQRCode(map);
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
    public void onCheckQRCode(QRCodeUidBean qrCodeUidBean) {
        // Fields are read again here, not captured in initCode, so edits made while the request is
        // pending are the ones sent. The phone is not trimmed, unlike the name.
        StaffRepayKeyBean repayKeyBean = new StaffRepayKeyBean();
        repayKeyBean.setStaffName(ed_return_name.getText().toString().trim());
        repayKeyBean.setQrCodeUid(qrCodeUidBean.getQrCodeUid());
        repayKeyBean.setPhone(ed_return_phone.getText().toString());
        repayKeyBean.setKeyId("" + houseListBean.getKeyId());
        repayKeyBean.setKeyType("1");
        String personType = "1";
        repayKeyBean.setPersonType(personType);
        Intent intent = new Intent(ReturnKeyActivity.this, KeyCodeActivity.class);
        // KeyCodeActivity gets the serialized bean under "json" and the key type string "1" under
        // "keyType".
        intent.putExtra("json", new Gson().toJson(repayKeyBean));
        intent.putExtra("keyType", repayKeyBean.getKeyType());
        startActivity(intent);
    }


}
