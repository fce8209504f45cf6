/*
 * Screen for entering or editing one person's face-door access record: name, phone, ID number,
 * relation to the house and, for tenants, a validity period. When it is launched with a
 * serializable "item" extra, it fills the form from that record, and submitting saves through the
 * presenter's update. Otherwise it collects a new record and calls the presenter's add, using the
 * "houseId" extra. Both paths validate the form first and send a string map, and the presenter
 * answers through onAddSuccess, onAddError or onUpdateSuccess. The relation and date dialogs write
 * straight into text views, which the submit methods then read back as the form's values.
 */
package com.bradedex.housekeeper.manager.ui.facedoor.face;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.manager.bean.AddFaceBean;
import com.bradedex.housekeeper.manager.bean.FaceDoorOwnerBean;
import com.bradedex.housekeeper.manager.constract.AddFaceConstract;
import com.bradedex.housekeeper.manager.presenter.AddFacePresenter;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.ui.dialog.PickerDialog;
import com.bradedex.housekeeper.report.utils.KeyboardUtils;
import com.bradedex.housekeeper.report.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import www.bradedex.com.library.utils.CommonlyUtils;

public class AddFaceActivity extends BaseActivity<AddFaceConstract.View, AddFacePresenter> implements AddFaceConstract.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_choose_relation)
    TextView tvChooseRelation;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    /**
     * Record being edited. It stays null in add mode, and onViewClicked uses that null check to
     * choose between add and update.
     */
    private FaceDoorOwnerBean bean;

    /**
     * Creates the presenter bound to this view; later calls go through the inherited presenter
     * field.
     */
    @Override
    public AddFacePresenter initPresenter() {
        return new AddFacePresenter(this);
    }


    @Override
    public void onError() {

    }

    @Override
    protected void initView() {
        setTitle("新增人脸录入");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        // Edit mode is detected only by the presence of the "item" extra, which must then hold a
        // FaceDoorOwnerBean or the cast fails.
        if (getIntent().hasExtra("item")) {
            setTitle("编辑");
            tvAdd.setText("保存");
            bean = (FaceDoorOwnerBean) getIntent().getSerializableExtra("item");
            etName.setText(bean.getOwnerName());
            etTel.setText(bean.getPhone());
            etIdCard.setText(bean.getIdCardFull());
            // Maps the numeric user type to its relation label: 1 owner (业主), 2 family (家属), 3
            // friend (朋友), 4 tenant (租客). Any other value leaves the label unchanged.
            switch (bean.getUserType()) {
                case 1:
                    tvChooseRelation.setText("业主");
                    break;
                case 2:
                    tvChooseRelation.setText("家属");
                    break;
                case 3:
                    tvChooseRelation.setText("朋友");
                    break;
                case 4:
                    tvChooseRelation.setText("租客");
                    break;
            }
            // The time row is shown only for tenants, matching what chooseRelation does after a
            // new choice.
            if ("租客".equals(tvChooseRelation.getText().toString())) {
                llTime.setVisibility(View.VISIBLE);
            } else {
                llTime.setVisibility(View.GONE);
            }
            // Times are filled even when the row is hidden, so a non-tenant record's stored times
            // still go back in the update map.
            tvStartTime.setText(bean.getStartTime());
            tvEndTime.setText(bean.getEndTime());
        }
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public void onAddSuccess(AddFaceBean bean) {
        // Opens ShowFaceImageActivity with an empty image URL. The relation, house id and phone
        // come from the server's AddFaceBean rather than from the form, and this screen then
        // closes.
        onShowToast("添加成功");
        Intent intent = new Intent(this, ShowFaceImageActivity.class);
        intent.putExtra("faceImgUrl", "");
        intent.putExtra("userType", bean.getRelation());
        intent.putExtra("houseId", bean.getEshouseid());
        intent.putExtra("phone", bean.getGrantPhone());
        startActivity(intent);
        finish();
    }
    @Override
    public void onAddError(String msg) {
        onShowToast(msg);
    }

    @Override
    public void onUpdateSuccess() {
        onShowToast("编辑成功");
        finish();
    }

    /**
     * Binds the annotated view fields and click handlers to this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Submit picks update or add by whether a record was passed in. The date fields dismiss the
     * soft keyboard before the picker appears.
     */
    @OnClick({R.id.tv_add, R.id.tv_choose_relation, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_relation:
                chooseRelation();
                break;
            case R.id.tv_add:
                if (bean != null) {
                    update();
                } else {
                    add();
                }
                break;
            case R.id.tv_start_time:
                KeyboardUtils.hideSoftInput(this);
                showDateDialog(tvStartTime, "开始时间");
                break;
            case R.id.tv_end_time:
                KeyboardUtils.hideSoftInput(this);
                showDateDialog(tvEndTime, "结束时间");
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_face;
    }

    /**
     * Validates, then sends the edited record keyed by its existing ownerId. The checks run in
     * order and the first failure shows its toast and stops: name required; phone or ID number
     * required; a non-empty phone must pass isMobileSimple; a non-empty ID must be exactly 15 or
     * 18 characters; relation required; tenants need both times. For example, an empty phone with
     * an 18-character ID passes both contact checks.
     */
    public void update() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            onShowToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etTel.getText().toString().trim()) && TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            onShowToast("请输入手机号码或者身份证号");
            return;
        }
        if (!TextUtils.isEmpty(etTel.getText().toString().trim()) && !RegexUtils.isMobileSimple(etTel.getText().toString())) {
            onShowToast("请输入正确的手机号码");
            return;
        }
        if (!TextUtils.isEmpty(etIdCard.getText().toString().trim())  && etIdCard.getText().toString().length() != 15 && etIdCard.getText().toString().length() != 18) {
            onShowToast("请输入正确的身份证号码");
            return;
        }
        if (TextUtils.isEmpty(tvChooseRelation.getText().toString())) {
            onShowToast("请选择关系");
            return;
        }
        if (tvChooseRelation.getText().toString().equals("租客")) {
            if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                onShowToast("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                onShowToast("请选择结束时间");
                return;
            }
        }
        // Relation label becomes userType: tenant 4, owner 1, friend 3, every other label 2. Start
        // and end times are always sent as shown, and are empty strings when never picked.
        Map map = new HashMap<>();
        map.put("ownerId", bean.getOwnerId());
        map.put("ownerName", etName.getText().toString().trim());
        map.put("phone", etTel.getText().toString().trim());
        map.put("idCard", etIdCard.getText().toString().trim());
        if (tvChooseRelation.getText().toString().equals("租客")) {
            map.put("userType", "4");
        } else if (tvChooseRelation.getText().toString().equals("业主")) {
            map.put("userType", "1");
        } else if (tvChooseRelation.getText().toString().equals("朋友")) {
            map.put("userType", "3");
        } else {
            map.put("userType", "2");
        }
        map.put("startTime", tvStartTime.getText().toString());
        map.put("endTime", tvEndTime.getText().toString());
        // channel comes from the loaded record, converted to a string.
        map.put("channel", bean.getChannel() + "");
        presenter.update(map);
    }

    /**
     * Runs the same checks as update, then builds a new-record map under different keys
     * (grantName, grantPhone, relation). The house id is taken from the launching intent's
     * "houseId" extra.
     */
    public void add() {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            onShowToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etTel.getText().toString().trim()) && TextUtils.isEmpty(etIdCard.getText().toString().trim())) {
            onShowToast("请输入手机号码或者身份证号");
            return;
        }
        if (!TextUtils.isEmpty(etTel.getText().toString().trim()) && !RegexUtils.isMobileSimple(etTel.getText().toString())) {
            onShowToast("请输入正确的手机号码");
            return;
        }
        if (!TextUtils.isEmpty(etIdCard.getText().toString().trim())  && etIdCard.getText().toString().length() != 15 && etIdCard.getText().toString().length() != 18) {
            onShowToast("请输入正确的身份证号码");
            return;
        }
        if (TextUtils.isEmpty(tvChooseRelation.getText().toString())) {
            onShowToast("请选择关系");
            return;
        }
        if (tvChooseRelation.getText().toString().equals("租客")) {
            if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                onShowToast("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                onShowToast("请选择结束时间");
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("grantName", etName.getText().toString().trim());
        map.put("grantPhone", etTel.getText().toString().trim());
        map.put("idCard", etIdCard.getText().toString().trim());
        // Label-to-code mapping: tenant 4, owner 1, anything else 2.
        if (tvChooseRelation.getText().toString().equals("租客")) {
            map.put("relation", "4");
        } else if (tvChooseRelation.getText().toString().equals("业主")) {
            map.put("relation", "1");
        } else {
            map.put("relation", "2");
        }
        map.put("startTime", tvStartTime.getText().toString());
        map.put("endTime", tvEndTime.getText().toString());
        map.put("eshouseid", getIntent().getStringExtra("houseId"));
        // New records always use channel "1" and carry the logged-in user's name as uName.
        map.put("channel", "1");
        map.put("uName", CommonlyUtils.getUserInfo(this).getName());
        presenter.add(map);
    }

    /**
     * The chosen label is written into tvChooseRelation, which add and update read back. The time
     * row is toggled so that only tenants see it.
     */
    private void chooseRelation() {
        DialogUtils.getInstance().showChooseRelationDialog(this, new DialogUtils.OnChooseRelationInterFace() {
            @Override
            public void checkRelation(String str) {
                tvChooseRelation.setText(str);
                if ("租客".equals(str)) {
                    llTime.setVisibility(View.VISIBLE);
                } else {
                    llTime.setVisibility(View.GONE);
                }
            }

        });
    }


    /**
     * Shows a year-month-day picker ranging from TimeUtils.getNowDate() to twenty years after the
     * current system time, both ends inclusive. The chosen date is written into textView as
     * yyyy-MM-dd, and the dialog title is "请选择" followed by the given title.
     */
    public void showDateDialog(TextView textView, String title) {

        Calendar start = Calendar.getInstance();
        start.setTime(TimeUtils.getNowDate());


        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(System.currentTimeMillis());
        // Adds 20 to the year while keeping the same month, day and time of day.
        end.set(Calendar.YEAR, end.get(Calendar.YEAR) + 20);
        // Runs before the picker is built so the static defaults are in place. This includes the
        // creator returning PickerDialog, which the later cast to PickerDialog relies on.
        initDefaultPicker();
        // picker type 7: year, month and day
        TimePicker timePicker = new TimePicker.Builder(this, 7,
                (dialogPicker, times) ->
                        textView.setText(getTimes(times)))
                .setContainsEndDate(true)
                .setContainsStarDate(true)
                .setTimeMinuteOffset(10)
                .setRangDate(TimeUtils.date2Millis(start.getTime()), TimeUtils.date2Millis(end.getTime()))
                .create();
        ((PickerDialog) timePicker.dialog()).getTitleView().setText("请选择" + title);
        timePicker.show();
    }

    /**
     * Sets the picker library's static defaults: five visible rows of size 40, no wrap-around,
     * text size 15 with a red centre row and grey others, white background, and no dismissal on
     * outside touch. Being statics, they apply to every picker created afterwards, not only this
     * one.
     */
    private void initDefaultPicker() {
        // PickerView 默认配置
        PickerView.sDefaultVisibleItemCount = 5;
        PickerView.sDefaultItemSize = 40;
        PickerView.sDefaultIsCirculation = false;
        PickerView.sOutTextSize = 15;
        PickerView.sCenterTextSize = 15;
        PickerView.sCenterColor = Color.RED;
        PickerView.sOutColor = Color.GRAY;

        // dip2px scales by screen density, so at density 2.0 the 12dp padding becomes 24 px on
        // each side.
        int px = org.jaaksi.pickerview.util.Util.dip2px(this, 12f);
        BasePicker.sDefaultPaddingRect = new Rect(px, px, px, px);
        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE;
        BasePicker.sDefaultCanceledOnTouchOutside = false;

        // 自定义dialog
        BasePicker.sDefaultDialogCreator = new IGlobalDialogCreator() {
            @Override
            public IPickerDialog create(Context context) {
                return new PickerDialog();
            }
        };

        DefaultCenterDecoration.sDefaultLineWidth = 0f;
        DefaultCenterDecoration.sDefaultLineColor = Color.RED;
        int px1 = org.jaaksi.pickerview.util.Util.dip2px(this, 10f);
        int px2 = org.jaaksi.pickerview.util.Util.dip2px(this, 2f);
        // Horizontal margins are 10dp, and the vertical ones are negated 2dp values, for example
        // -4 px each at density 2.0.
        DefaultCenterDecoration.sDefaultMarginRect = new Rect(px1, -px2, px1, -px2);
    }

    /**
     * Formats as zero-padded year-month-day in the default locale and time zone.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        return format1.format(date);
    }


}
