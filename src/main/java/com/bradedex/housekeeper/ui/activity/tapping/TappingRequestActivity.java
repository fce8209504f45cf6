/*
 * Collects and submits a booking request: project, house, owner name and phone, a time slot and a
 * note. The project comes from stored user info, reread in onResume so a project chosen elsewhere
 * is picked up; choosing a house returns through onActivityResult and asks the presenter for owner
 * data, which arrives in onOwnerData. The date row asks the presenter for slots, onDateData opens
 * the picker, and its callback stores the chosen day and slot. Submit validates the fields in
 * order, sends a map to presenter.save, and onSaveSuccess shows a confirmation before closing with
 * RESULT_OK.
 */
package com.bradedex.housekeeper.ui.activity.tapping;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.HouseEntity;
import com.bradedex.housekeeper.bean.OwnerEntity;
import com.bradedex.housekeeper.bean.TappingTimeEntity;
import com.bradedex.housekeeper.presenter.TappingRequestPresenter;
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity;
import com.bradedex.housekeeper.ui.widget.TappingSelectDialog;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.TappingRequestView;
import com.zhusx.core.interfaces.ICallBack;
import com.zhusx.core.utils._Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

public class TappingRequestActivity extends BaseActivity<TappingRequestView, TappingRequestPresenter> implements TappingRequestView {
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;

    @BindView(R.id.tv_houseName)
    TextView tvHouseName;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.edit_phone)
    EditText editPhone;

    @BindView(R.id.edit_message)
    EditText editMessage;

    /**
     * Null until a house is picked, and reset to null whenever onResume sees a different project.
     */
    private HouseEntity.ListObjBean house;
    private final int REQUEST_HOUSE_ID = 22;
    /**
     * One dialog is reused; onDateData refills it before each show.
     */
    private TappingSelectDialog pickerView;
    /**
     * The chosen day, sent as visitDate; selectTime holds only the slot within that day.
     */
    private String dataStr;
    private List<TappingTimeEntity> times;
    private TappingTimeEntity.ConfigDetailVosBean selectTime;
    /**
     * Copy of the stored user info; its org id is compared in onResume to detect a project switch.
     */
    private UserInfo userInfo;
    private final int REQUEST_BUILD_ID = 23;

    @Override
    public TappingRequestPresenter initPresenter() {
        return new TappingRequestPresenter(TappingRequestActivity.this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tapping_request;
    }

    @Override
    protected void initView() {
        setTitle("除渣申请");
        showBackwardView("", true);
        showForwardView("申请记录", true);
        pickerView = new TappingSelectDialog(TappingRequestActivity.this);
        pickerView._setOnCallBackListener(new ICallBack() {
            @Override
            public void callBack(int position, Object data) {
                // position indexes the day in times and data is the chosen slot, so times must
                // already be set by onDateData. Example: position 1 shows the dateStr of times[1],
                // a space, then the slot's start and end joined by "～".
                dataStr = times.get(position).dateStr;
                selectTime = (TappingTimeEntity.ConfigDetailVosBean) data;
                tvDate.setText(String.format("%s %s～%s", dataStr, selectTime.start, selectTime.end));
            }
        });
    }

    @Override
    public void onSaveSuccess() {
        final Dialog dialog = new Dialog(TappingRequestActivity.this);
        dialog.setContentView(R.layout.dialog_confirm);
        // Neither back nor outside taps close it, so the confirm button is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(Activity.RESULT_OK);
                dialog.dismiss();
                finish();
            }
        });
        // Dismissing closes the screen with RESULT_OK too; this listener runs only after the
        // button's finish, so the button sets the result itself.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onDateData(List<TappingTimeEntity> list) {
        this.times = list;
        pickerView.setData(list);
        pickerView.show();
    }

    @Override
    public void onOwnerData(OwnerEntity data) {
        String name = null;
        String phone = null;
        // With no owner record both values stay null, which clears the fields.
        if (!_Lists.isEmpty(data.listData)) {
            name = data.listData.get(0).ownerName;
            phone = data.listData.get(0).ownerPhone;
        }
        editName.setText(name);

        // A filled name is locked against editing; an empty one stays editable and takes focus so
        // the user can type it.
        if (editName.getText().length() != 0) {
            editName.setFocusable(false);
            editName.setFocusableInTouchMode(false);
        } else {
            editName.setFocusableInTouchMode(true);
            editName.setFocusable(true);
            editName.requestFocus();
        }
        editPhone.setText(phone);
        if (editPhone.getText().length() != 0) {
            editPhone.setFocusable(false);
            editPhone.setFocusableInTouchMode(false);
        } else {
            editPhone.setFocusableInTouchMode(true);
            editPhone.setFocusable(true);
            // When both are empty the phone field requests focus last and ends up focused.
            editPhone.requestFocus();
        }
    }

    @OnClick({R.id.tv_submit, R.id.layout_project, R.id.layout_house, R.id.layout_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_date:
                presenter.getSelectDate();
                break;
            case R.id.layout_project:
                Intent intent1 = new Intent(TappingRequestActivity.this, RegisterFirmActivity.class);
                intent1.putExtra("firmSelect", "1");
                intent1.putExtra("flag", "4");
                // Not started for a result; a changed project is picked up in onResume instead.
                startActivity(intent1);
                break;
            case R.id.layout_house:
                // Request code 22 matches REQUEST_HOUSE_ID in onActivityResult; userInfo is set by
                // then, because onResume runs before any click.
                startActivityForResult(new Intent(TappingRequestActivity.this, SelectHouseActivity.class).putExtra("id", userInfo.getLeftOrgId()), REQUEST_HOUSE_ID);
                break;
            case R.id.tv_submit:
                // Checks run in this order and stop at the first failure with a toast, so one
                // message shows per tap.
                if (userInfo == null) {
                    ToastUtils.show(TappingRequestActivity.this, "请选择项目");
                    return;
                }
                if (house == null) {
                    ToastUtils.show(TappingRequestActivity.this, "请选择房屋");
                    return;
                }
                String name = editName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(TappingRequestActivity.this, "请输入姓名");
                    return;
                }
                String phone = editPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(TappingRequestActivity.this, "请输入手机号");
                    return;
                }
                if (selectTime == null) {
                    ToastUtils.show(TappingRequestActivity.this, "请选择预约时间");
                    return;
                }
                // The note is optional and may be empty.
                String message = editMessage.getText().toString();
                Map<String, String> submitMap = new HashMap<>();
                submitMap.put("createUserName", userInfo
                        .getName());//创建人姓名
                submitMap.put("createUserPhone", userInfo.getMobile());//创建人电话
                submitMap.put("projectId", userInfo.getLeftOrgId());//项目Id
                submitMap.put("projectName", userInfo.getLeftOrgName());//项目名称
                submitMap.put("houseId", house.id);//房屋ID
                submitMap.put("houseNo", house.name);//房屋名称
                submitMap.put("userName", name);//业主姓名（登记人）
                submitMap.put("phone", phone);//登记人手机号
                submitMap.put("remark", message);//登记内容
                submitMap.put("amPm", selectTime.amPm);
                submitMap.put("end", selectTime.end);//结束时间
                submitMap.put("start", selectTime.start);//开始时间
                submitMap.put("visitDate", dataStr);//预约日期
                presenter.save(submitMap);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfo info = CommonlyUtils.getUserInfo(TappingRequestActivity.this);
        // The first resume always takes this branch because userInfo is null; later it runs only
        // when the org id differs, clearing the house, name and phone that belonged to the old
        // project.
        if ((userInfo == null) || (!userInfo.getLeftOrgId().equals(info.getLeftOrgId()))) {
            userInfo = info;
            tvProjectName.setText(userInfo.getLeftOrgName());
            house = null;
            tvHouseName.setText("");
            editName.setText("");
            editPhone.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results, including a cancelled house pick, leave the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_HOUSE_ID) {
                house = (HouseEntity.ListObjBean) data.getSerializableExtra("data");
                tvHouseName.setText(house.name);
                // Owner lookup runs after each pick, so name and phone follow the selected house.
                presenter.getOwnerInfo(house.id);
            }
        }
    }

    @Override
    protected void onForward(View view) {
        startActivity(new Intent(TappingRequestActivity.this, TappingHistoryActivity.class));
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }
}
