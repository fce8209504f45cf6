/*
 * Collects the details of a key lend and hands them to a QR code screen. The name and phone fields
 * start from the logged-in user's profile, and the room comes back from RoomManagerActivity.
 * initCode checks that room, name, phone and reason are all filled before asking ReturnKeyPresent
 * for a QR code id. onCheckQRCode then packs those inputs with the returned id into a
 * StaffRepayKeyBean marked as a lend. It serializes the bean to JSON and opens KeyCodeActivity to
 * display it.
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

/**
 * 借钥匙
 */

public class EmployeeBorrowKeyActivity extends BaseActivity<IReturnKeyView, ReturnKeyPresent> implements View.OnClickListener, IReturnKeyView {
    TextView tx_generate_code;//生成钥匙二维码
    TextView tx_return_room;//选择房间号
    EditText ed_return_phone;//经纪人手机号码
    EditText ed_return_name;//经纪人名字
    EditText ed_key_borrow_remark;//关系原因
    /**
     * Room chosen in RoomManagerActivity; it stays null until a result arrives, and initCode
     * refuses to continue while it is null.
     */
    RoomManagerBean.HouseListBean houseListBean;
    UserInfo userInfo;
    private int keyType;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_employee_borrow_key;
    }

    @Override
    public ReturnKeyPresent initPresenter() {
        return new ReturnKeyPresent();
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.community_key_manager_borrow));
        showBackwardViewIco(R.mipmap.back_image);
        userInfo = CommonlyUtils.getUserInfo(this);
        keyType=getIntent().getIntExtra("keyType",0);
        tx_generate_code = (TextView) findViewById(R.id.tx_generate_code);
        tx_return_room = (TextView) findViewById(R.id.tx_return_room);
        ed_return_phone = (EditText) findViewById(R.id.ed_return_phone);
        ed_return_name = (EditText) findViewById(R.id.ed_return_name);
        ed_key_borrow_remark = (EditText) findViewById(R.id.ed_key_borrow_remark);
        tx_generate_code.setOnClickListener(this);
        tx_return_room.setOnClickListener(this);
        // These values only prefill the fields: the user may edit them, and the edited text is
        // what gets sent.
        ed_return_name.setText(userInfo.getName());
        ed_return_phone.setText(userInfo.getMobile());
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tx_generate_code) {
            initCode();
        } else if (v.getId() == R.id.tx_return_room) {
            Intent intent = new Intent(this, RoomManagerActivity.class);
            startActivityForResult(intent, RoomManagerActivity.ROOMMANAGERSTATE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This matches on resultCode rather than requestCode. RoomManagerActivity must therefore
        // return ROOMMANAGERSTATE as its result code, with the chosen house in the "roomBean"
        // extra.
        if (resultCode == RoomManagerActivity.ROOMMANAGERSTATE) {
            //房间号
            houseListBean = (RoomManagerBean.HouseListBean) data.getSerializableExtra("roomBean");
            tx_return_room.setText(houseListBean.getHouseNo());
        }
    }


    //获取二维码
    public void initCode() {
        // Checks run in screen order and stop at the first gap, showing one toast for it. For
        // example, an empty name with a room chosen toasts the name prompt and never reaches the
        // phone check.
        if (houseListBean == null) {
            ToastUtils.showShort(R.string.key_manager_return_room);
            return;
        }

        if (StringUtils.isEmpty(ed_return_name.getText().toString().trim())) {
            ToastUtils.showShort(R.string.key_manager_return_ed);
            return;
        }

        if (StringUtils.isEmpty(ed_return_phone.getText().toString().trim())) {
            ToastUtils.showShort(R.string.key_manager_return_phone_hint);
            return;
        }

        if (StringUtils.isEmpty(ed_key_borrow_remark.getText().toString().trim())) {
            ToastUtils.showShort(R.string.key_manager_relationship_reason_ed);
            return;
        }
        // Only the token is sent here; the form data stays on the screen until onCheckQRCode packs
        // it with the returned id.
        SortedMap<String, String> int_data = new TreeMap<>();
        int_data.put("token", AppKeyConfig.getInspectionRoomKey(this));
        presenter.getCheckQRCode(int_data);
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
    public void onCheckQRCode(QRCodeUidBean data) {
        StaffRepayKeyBean staffRepayKeyBean=new StaffRepayKeyBean();
        staffRepayKeyBean.setStaffName(ed_return_name.getText().toString().trim());
        staffRepayKeyBean.setQrCodeUid(data.getQrCodeUid());
        staffRepayKeyBean.setPhone(ed_return_phone.getText().toString());
        // keyId is turned into its string form with +"", for example 15 becomes "15".
        staffRepayKeyBean.setKeyId(houseListBean.getKeyId()+"");
        // keyType "0" and personType "1" are fixed for this lend flow, and "0" is the value
        // BorrowKeyResultActivity treats as a lend.
        staffRepayKeyBean.setKeyType("0");
        staffRepayKeyBean.setLendReason(ed_key_borrow_remark.getText().toString().trim());
        staffRepayKeyBean.setPersonType("1");

        Intent intent = new Intent(this, KeyCodeActivity.class);
        intent.putExtra("json", new Gson().toJson(staffRepayKeyBean));//传入json
        // KeyCodeActivity reads keyType with getStringExtra, so it is passed as the String "0"
        // rather than as an int.
        intent.putExtra("keyType", staffRepayKeyBean.getKeyType());
        startActivity(intent);
    }
}
