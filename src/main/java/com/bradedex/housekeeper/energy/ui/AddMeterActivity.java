/*
 * Registers one electricity or water meter: handleIntent picks the model, initView wires filters,
 * the picker adapter and serial-number listeners and selects a default type, and changeUI shows,
 * enables and clears the dependent fields for that type. All pickers share one adapter and one
 * dialog; mSelectUIType tells each callback which list is shown, a row tap sets only a pending
 * Temp field, the confirm button commits it, and closing the dialog clears it. A typed or scanned
 * serial number is looked up through the presenter and may prefill CT, PT and reading. Submitting
 * runs checkInput, then a confirmation dialog, then submitMeter, which hands a parameter map to
 * the presenter.
 */
package com.bradedex.housekeeper.energy.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ammeter.utils.ShowDialogUtils;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.energy.bean.AddMeterBean;
import com.bradedex.housekeeper.energy.bean.ExecutionRateBean;
import com.bradedex.housekeeper.energy.bean.MeterInfo;
import com.bradedex.housekeeper.energy.bean.MeterParentBean;
import com.bradedex.housekeeper.energy.bean.MeterTypeBean;
import com.bradedex.housekeeper.energy.bean.MutualInductanceBean;
import com.bradedex.housekeeper.energy.bean.UseNatureBean;
import com.bradedex.housekeeper.energy.constract.AddMeterContract;
import com.bradedex.housekeeper.energy.presenter.AddMeterPresenter;
import com.bradedex.housekeeper.energy.util.NumberFilter;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.sbxj.utils.KeyboardStateObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * 添加电表/水表
 */
public class AddMeterActivity extends BaseActivity<AddMeterContract.View, AddMeterPresenter> implements AddMeterContract.View, BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "AddElectricMeter";
    @BindView(R.id.meter_type)
    TextView meterType;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.serialNumber)
    EditText serialNumber;
    @BindView(R.id.ct_container)
    LinearLayout ctContainer;
    @BindView(R.id.ctNumber)
    EditText ctNumber;
    @BindView(R.id.pt_container)
    LinearLayout ptContainer;
    @BindView(R.id.ptNumber)
    EditText ptNumber;
    @BindView(R.id.reading_container)
    LinearLayout readingContainer;
    @BindView(R.id.reading)
    EditText reading;
    @BindView(R.id.parent_layout)
    LinearLayout parentContainer;
    @BindView(R.id.parentMeter)
    TextView parentMeter;
    @BindView(R.id.property)
    TextView property;
    @BindView(R.id.executionRate)
    TextView executionRate;
    @BindView(R.id.useTime)
    TextView useTime;
    @BindView(R.id.location)
    EditText location;
    @BindView(R.id.range)
    EditText range;
    @BindView(R.id.ct_line)
    View ctLine;
    @BindView(R.id.pt_line)
    View ptLine;
    @BindView(R.id.reading_line)
    View readingLine;
    @BindView(R.id.parent_line)
    View parentLine;

    /**
     * Built on the first tap of the use-time field and reused on later taps rather than rebuilt.
     */
    private TimePickerView mTimePicker;

    /**
     * Meter types offered by the type picker; initData fills it from
     * MeterTypeBean.buildWaterMeterType or buildElectricMeterType depending on mMeterModel.
     */
    List<MeterTypeBean> mMeterTypeList;
    /**
     * Committed meter type that drives changeUI, checkInput and submitMeter; it is null until
     * initData selects a default, and while it is null the serial number can be neither typed nor
     * scanned.
     */
    private MeterTypeBean mCheckedMeterType;
    /**
     * Pending choice in the type picker; onItemClick sets it, changeMeterType copies it into
     * mCheckedMeterType on confirm, and the dismiss listener resets it to null when the picker
     * closes.
     */
    private MeterTypeBean mCheckedMeterTypeTemp;
    /**
     * Parent meter returned from ParentMeterActivity; every changeUI branch resets it, and
     * checkInput refuses to submit while it is null.
     */
    private MeterParentBean.ListBean mParentMeter;

    /**
     * Shows the committed mutual-inductance answer; tapping it opens the yes/no picker.
     */
    @BindView(R.id.ct_hu_gan)
    TextView tvHuGan;
    @BindView(R.id.iv_ct_star)
    ImageView ctStar;
    @BindView(R.id.iv_pt_star)
    ImageView ptStar;
    @BindView(R.id.iv_reading_star)
    ImageView readingStar;
    @BindView(R.id.hu_gan_container)
    LinearLayout huGanContainer;
    @BindView(R.id.hu_gan_line)
    View huGanLine;

    /**
     * Identifies the active picker list (1 meter type, 2 CT, 4 use nature, 5 execution rate, 6
     * mutual inductance). It must be set before the adapter receives new data, because convert and
     * onItemClick cast each item according to this value and a mismatch would throw a
     * ClassCastException.
     */
    private int mSelectUIType = 1;

    /**
     * One adapter shared by every picker; its item type is Object so it can hold MeterTypeBean,
     * String, UseNatureBean, ExecutionRateBean or MutualInductanceBean lists.
     */
    private BaseQuickAdapter<Object, BaseViewHolder> mAdapter;

    /**
     * Committed and pending CT values for picker type 2; the committed value is also written into
     * ctNumber, and changeUI resets it to an empty string.
     */
    private String mCheckedCT;
    private String mCheckedCTTemp;
    /**
     * The use-nature and execution-rate pairs follow the same pending/committed pattern;
     * submitMeter sends the committed ids as nature and rate, or an empty string when nothing was
     * chosen.
     */
    private UseNatureBean mCheckedNature;
    private UseNatureBean mCheckedNatureTemp;
    private ExecutionRateBean mCheckedRate;
    private ExecutionRateBean mCheckedRateTemp;
    /**
     * Starts as WATER_METER and is replaced in handleIntent, where a missing extra resolves to
     * ELECTRIC_METER instead.
     */
    private MeterModel mMeterModel = MeterModel.WATER_METER;

    /**
     * Committed answer to the mutual-inductance picker, id 1 or 2. checkInput requires it for
     * electric types 2 and 4, and changeUI clears it on every electric type change.
     */
    private MutualInductanceBean mCheckedMutualInductance;
    private MutualInductanceBean mCheckedMutualInductanceTemp;

    @Override
    public AddMeterPresenter initPresenter() {
        return new AddMeterPresenter(this);
    }

    /**
     * Chooses the layout from mMeterModel's value at the moment of the call, so the water layout
     * is used unless handleIntent has already switched the model to electric.
     */
    @Override
    protected int getContentViewId() {
        if (mMeterModel == MeterModel.WATER_METER) {
            return R.layout.activity_add_water_meter;
        }
        return R.layout.activity_add_electric_meter;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Only id 2 selects the water model; a missing extra or any other id falls back to
        // electric, e.g. an extra of 1 or 5 both give ELECTRIC_METER.
        int meterModel = intent.getIntExtra("meterModel", MeterModel.ELECTRIC_METER.getId());
        if (meterModel == MeterModel.WATER_METER.getId()) {
            mMeterModel = MeterModel.WATER_METER;
        } else {
            mMeterModel = MeterModel.ELECTRIC_METER;
        }
    }

    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.back_image);
        setTitle(mMeterModel == MeterModel.WATER_METER ? "添加水表" : "添加电表");
        // NumberFilter is applied to the initial reading for both models, while water meters also
        // give ptNumber its own NumberFilter configured with setDigits(2).
        InputFilter[] filters = new InputFilter[]{new NumberFilter()};
        reading.setFilters(filters);
        initAdapter();
        setupInputListener();
        initData();
        // setFilters replaces whatever filters the layout gave ptNumber, so this is the only input
        // filter on that field for water meters.
        if (mMeterModel == MeterModel.WATER_METER) {
            InputFilter[] filtersWater = new InputFilter[]{new NumberFilter().setDigits(2)};
            ptNumber.setFilters(filtersWater);
        }
    }

    /**
     * Picks a default type so the form opens usable: id 2 for water and id 1 for electric. Because
     * mCheckedMeterType is still null here, changeMeterType cannot take its same-id early return
     * and always runs changeUI. If the list lacks that id, no type is selected and the user must
     * pick one before entering a serial number.
     */
    private void initData() {
        if (mMeterModel == MeterModel.WATER_METER) {
            mMeterTypeList = MeterTypeBean.buildWaterMeterType();
            for (MeterTypeBean meterTypeBean : mMeterTypeList) {
                if (meterTypeBean.getId() == 2) {
                    mCheckedMeterTypeTemp = meterTypeBean;
                    changeMeterType();
                    break;
                }
            }
        } else {
            mMeterTypeList = MeterTypeBean.buildElectricMeterType();
            for (MeterTypeBean meterTypeBean : mMeterTypeList) {
                if (meterTypeBean.getId() == 1) {
                    mCheckedMeterTypeTemp = meterTypeBean;
                    changeMeterType();
                    break;
                }
            }
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * 编号输入监听：未选类型时清空编号，失去焦点或收起键盘时校验编号
     */
    private void setupInputListener() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Returning on empty text matters because clearing the field below calls setText(""),
            // which fires this callback again; the empty check ends that second pass.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(serialNumber.getText().toString())) {
                    return;
                }
                // Without a committed type a serial number cannot be kept, so the typed text is
                // erased and the user is asked to pick the meter type first.
                if (mCheckedMeterType == null) {
                    serialNumber.setText("");
                    onShowToast("请选择" + mMeterModel.getName() + "类型");
                    return;
                }
            }
        };
        serialNumber.addTextChangedListener(textWatcher);
        // The focusChange tag records whether the field currently holds focus. Losing focus runs
        // the device-code lookup, and the tag lets the keyboard listener below know the field was
        // being edited.
        serialNumber.setOnFocusChangeListener((view, b) -> {
            serialNumber.setTag(R.id.focusChange, b ? "focusChange" : "");
            if (!b) {
                checkDeviceCode();
            }
        });
        KeyboardStateObserver observer = new KeyboardStateObserver(this);
        observer.setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            public void onKeyboardShow() {
            }

            // Hiding the keyboard leaves focus on the field, so the focus listener alone would not
            // start the lookup; the 100 ms post runs checkDeviceCode a little later on the view's
            // message queue.
            public void onKeyboardHide() {
                String focusChange = (String) serialNumber.getTag(R.id.focusChange);
                if ("focusChange".equals(focusChange)) {
                    serialNumber.postDelayed(() -> {
                        checkDeviceCode();
                    }, 100L);
                }
            }
        });
    }

    /**
     * Asks the presenter to look up the serial number for the committed type and shows a loading
     * dialog, which checkDeviceCode(MeterInfo) or checkDeviceCodeError later closes. It does
     * nothing when no type is committed. For type id 1, whose CT, PT and reading are read-only and
     * filled from the lookup, an empty serial number clears those three fields instead.
     */
    private void checkDeviceCode() {
        if (mCheckedMeterType == null) {
            return;
        }
        if (!TextUtils.isEmpty(serialNumber.getText().toString())) {
            UIUtils.showLoadingProgressDialog(AddMeterActivity.this, "数据加载中...");
            presenter.checkDeviceCode(serialNumber.getText().toString(), mCheckedMeterType);
        } else if (mCheckedMeterType != null && 1 == mCheckedMeterType.getId()) {
            ctNumber.setText("");
            ptNumber.setText("");
            reading.setText("");
        }
    }

    /**
     * ButterKnife binds these ids to this method; the picker dialog's confirm button is handled
     * separately in onClick.
     */
    @OnClick({R.id.meter_type, R.id.submit, R.id.useTime, R.id.iv_scan, R.id.property,
            R.id.executionRate, R.id.ct_hu_gan, R.id.parentMeter})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.parentMeter:
                // Passes the current parent id, or -1L when none is chosen, plus the model id; the
                // choice comes back in onActivityResult under request code 11.
                Intent intent = new Intent(this, ParentMeterActivity.class);
                intent.putExtra("parentID", mParentMeter == null ? -1L : mParentMeter.getId());
                intent.putExtra("meterType", mMeterModel.getId());
                startActivityForResult(intent, 11);
                break;
            case R.id.meter_type:
                // The type list is already in memory, so no loading dialog is needed;
                // mSelectUIType is set first so convert treats the items as MeterTypeBean.
                mSelectUIType = 1;
                buildMeterType();
                break;
            // Each failed check shows its own toast, so only fully valid input reaches the
            // confirmation dialog.
            case R.id.submit:
                if (!checkInput()) {
                    return;
                }
                showSubmitDialog();
                break;
            case R.id.useTime:
                if (mTimePicker == null) {
                    initTimePicker();
                }
                mTimePicker.show();
                break;
            case R.id.property:
                // The list arrives asynchronously in getUseNatureNext, which closes this loading
                // dialog and opens the picker; mSelectUIType is set now so the incoming items are
                // rendered and stored as UseNatureBean.
                mSelectUIType = 4;
                UIUtils.showLoadingProgressDialog(this, "加载中。。。");
                presenter.getUseNature(mMeterModel.getId());
                break;

            case R.id.executionRate:
                // 执行费率
                mSelectUIType = 5;
                UIUtils.showLoadingProgressDialog(this, "加载中。。。");
                presenter.getExecutionRate(mMeterModel.getId());
                break;
            case R.id.ct_hu_gan:
                mSelectUIType = 6;
                // The yes/no list is built locally with ids 1 and 2, where onClick treats id 1 as
                // enabling the CT field; two items give the smaller 600 height.
                List<Object> data1 = new ArrayList<>();
                data1.add(new MutualInductanceBean(1, "是"));
                data1.add(new MutualInductanceBean(2, "否"));
                mAdapter.setNewData(data1);
                showPicker(600);
                break;
            case R.id.iv_scan:
                // Scanning needs a committed type just as typing does; the scanned text returns in
                // onActivityResult under request code 22.
                if (mCheckedMeterType != null) {
                    Intent intent1 = new Intent(this, ScanActivity.class);
                    startActivityForResult(intent1, 22);
                } else {
                    onShowToast("请选择" + mMeterModel.getName() + "类型");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 日期选择器
     */
    private void initTimePicker() {
        // The boolean array enables only the first three picker columns (year, month, day); the
        // chosen date is written into the use-time field as text.
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
            useTime.setText(formatData(date));
        });
        builder.setType(new boolean[]{true, true, true, false, false, false});
        mTimePicker = builder.build();
    }

    /**
     * 格式化日期
     */
    private String formatData(Date date) {
        // The formatted text is exactly what submitMeter sends as useTime, so changing this
        // pattern changes the submitted format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Handles the confirm button of the picker dialog: the pending choice for the active picker
     * becomes the committed one and its text view is updated. The commit happens before
     * DialogUtil.dismissDialog because the dismiss listener set in showPicker clears the pending
     * value.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.submitSelect:
                switch (mSelectUIType) {
                    case 1:
                        changeMeterType();
                        break;
                    case 2:
                        mCheckedCT = mCheckedCTTemp;
                        ctNumber.setText(mCheckedCT);
                        break;
                    case 4:
                        if (mCheckedNatureTemp != null) {
                            mCheckedNature = mCheckedNatureTemp;
                        }
                        property.setText(mCheckedNature == null ? "" : mCheckedNature.getName());
                        break;
                    case 5:
                        if (mCheckedRateTemp != null) {
                            mCheckedRate = mCheckedRateTemp;
                        }
                        executionRate.setText(mCheckedRate == null ? "" : mCheckedRate.getName());
                        break;
                    case 6:
                        // Answer id 1 enables manual CT entry, and any other answer disables it.
                        // For types 2 and 4 a non-1 answer also fills CT with "1": answering 否 (id
                        // 2) on type 4 leaves a disabled CT field showing 1, which still passes
                        // the CT check in checkInput.
                        if (mCheckedMutualInductanceTemp != null) {
                            mCheckedMutualInductance = mCheckedMutualInductanceTemp;
                        }
                        tvHuGan.setText(mCheckedMutualInductance == null ? "" : mCheckedMutualInductance.getTitle());
                        ctNumber.setEnabled(mCheckedMutualInductance != null && mCheckedMutualInductance.getId() == 1);
                        if (mCheckedMutualInductance != null && mCheckedMutualInductance.getId() != 1) {
                            if (mCheckedMeterType != null && (mCheckedMeterType.getId() == 2 || mCheckedMeterType.getId() == 4)) {
                                mCheckedCT = "1";
                                ctNumber.setText(mCheckedCT);
                            }
                        }
                        break;
                    default:
                        break;
                }
                DialogUtil.dismissDialog();
                break;
        }
    }

    /**
     * Re-confirming the type already committed returns early, so the entered serial number and
     * field values survive. Any real change clears the serial number and lets changeUI reset the
     * dependent fields.
     */
    private void changeMeterType() {
        if (mCheckedMeterTypeTemp == null || (mCheckedMeterType != null
                && mCheckedMeterType.getId() == mCheckedMeterTypeTemp.getId())) {
            return;
        }
        mCheckedMeterType = mCheckedMeterTypeTemp;
        meterType.setText(mCheckedMeterType == null ? "" : mCheckedMeterType.getTitleName());
        serialNumber.setText("");
        changeUI();
    }

    /**
     * 按表类型切换各输入项的显示与是否可编辑
     */
    private void changeUI() {
        // Each branch resets the CT, PT, reading and parent values, so switching types never
        // carries data over. Electric id 1 keeps CT, PT and reading visible but disabled and
        // unstarred, to be filled by the device lookup. Ids 2 and 4 make them editable and starred
        // and show the mutual-inductance row. Id 3 hides them, and submitMeter then sends "1" for
        // CT and PT.
        if (MeterModel.ELECTRIC_METER == mMeterModel) {
            if (mCheckedMeterType == null) {
                return;
            }
            if (1 == mCheckedMeterType.getId()) {
                huGanContainer.setVisibility(View.GONE);
                huGanLine.setVisibility(View.GONE);
                mCheckedMutualInductance = null;
                tvHuGan.setText("");
                ctContainer.setVisibility(View.VISIBLE);
                ctLine.setVisibility(View.VISIBLE);
                ctStar.setVisibility(View.INVISIBLE);
                mCheckedCT = "";
                ctNumber.setText("");
                ctNumber.setEnabled(false);

                ptContainer.setVisibility(View.VISIBLE);
                ptLine.setVisibility(View.VISIBLE);
                ptStar.setVisibility(View.INVISIBLE);
                ptNumber.setText("");
                ptNumber.setEnabled(false);

                readingContainer.setVisibility(View.VISIBLE);
                readingLine.setVisibility(View.VISIBLE);
                readingStar.setVisibility(View.INVISIBLE);
                reading.setEnabled(false);
                reading.setText("");
                parentContainer.setVisibility(View.VISIBLE);
                parentLine.setVisibility(View.VISIBLE);
                parentMeter.setText("");
                mParentMeter = null;
            } else if (2 == mCheckedMeterType.getId()) {
                huGanContainer.setVisibility(View.VISIBLE);
                huGanLine.setVisibility(View.VISIBLE);
                mCheckedMutualInductance = null;
                tvHuGan.setText("");
                ctContainer.setVisibility(View.VISIBLE);
                ctLine.setVisibility(View.VISIBLE);
                ctStar.setVisibility(View.VISIBLE);
                mCheckedCT = "";
                ctNumber.setText("");
                ctNumber.setEnabled(true);

                ptContainer.setVisibility(View.VISIBLE);
                ptLine.setVisibility(View.VISIBLE);
                ptStar.setVisibility(View.VISIBLE);
                ptNumber.setText("");
                ptNumber.setEnabled(true);

                readingContainer.setVisibility(View.VISIBLE);
                readingLine.setVisibility(View.VISIBLE);
                readingStar.setVisibility(View.VISIBLE);
                reading.setEnabled(true);
                reading.setText("");

                parentContainer.setVisibility(View.VISIBLE);
                parentLine.setVisibility(View.VISIBLE);
                parentMeter.setText("");
                mParentMeter = null;
            } else if (3 == mCheckedMeterType.getId()) {
                huGanContainer.setVisibility(View.GONE);
                huGanLine.setVisibility(View.GONE);
                mCheckedMutualInductance = null;
                tvHuGan.setText("");
                ctContainer.setVisibility(View.GONE);
                ctLine.setVisibility(View.GONE);
                ctStar.setVisibility(View.INVISIBLE);
                mCheckedCT = "";
                ctNumber.setText("");
                ctNumber.setEnabled(false);

                ptContainer.setVisibility(View.GONE);
                ptLine.setVisibility(View.GONE);
                ptStar.setVisibility(View.INVISIBLE);
                ptNumber.setText("");
                ptNumber.setEnabled(false);

                readingContainer.setVisibility(View.GONE);
                readingLine.setVisibility(View.GONE);
                readingStar.setVisibility(View.VISIBLE);
                reading.setEnabled(false);
                reading.setText("");
                parentContainer.setVisibility(View.VISIBLE);
                parentLine.setVisibility(View.VISIBLE);
                parentMeter.setText("");
                mParentMeter = null;
            } else if (4 == mCheckedMeterType.getId()) {
                huGanContainer.setVisibility(View.VISIBLE);
                huGanLine.setVisibility(View.VISIBLE);
                mCheckedMutualInductance = null;
                tvHuGan.setText("");
                ctContainer.setVisibility(View.VISIBLE);
                ctLine.setVisibility(View.VISIBLE);
                ctStar.setVisibility(View.VISIBLE);
                mCheckedCT = "";
                ctNumber.setText("");
                ctNumber.setEnabled(true);
                ptContainer.setVisibility(View.VISIBLE);
                ptLine.setVisibility(View.VISIBLE);
                ptStar.setVisibility(View.VISIBLE);
                ptNumber.setText("");
                ptNumber.setEnabled(true);
                readingContainer.setVisibility(View.VISIBLE);
                readingLine.setVisibility(View.VISIBLE);
                readingStar.setVisibility(View.VISIBLE);
                reading.setEnabled(true);
                reading.setText("");
                parentContainer.setVisibility(View.VISIBLE);
                parentLine.setVisibility(View.VISIBLE);
                parentMeter.setText("");
                mParentMeter = null;
            }
        } else {
            // Water meters do not touch the mutual-inductance row. Ids 2 and 4 make PT, reading
            // and CT editable and starred, id 3 hides them, and any other id leaves the fields as
            // they were.
            if (mCheckedMeterType == null) {
                return;
            }
            if (2 == mCheckedMeterType.getId()) {
                ptContainer.setVisibility(View.VISIBLE);
                ptLine.setVisibility(View.VISIBLE);
                ptStar.setVisibility(View.VISIBLE);
                ptNumber.setText("");
                ptNumber.setEnabled(true);

                readingContainer.setVisibility(View.VISIBLE);
                readingLine.setVisibility(View.VISIBLE);
                readingStar.setVisibility(View.VISIBLE);
                reading.setEnabled(true);
                reading.setText("");
                ctContainer.setVisibility(View.VISIBLE);
                ctLine.setVisibility(View.VISIBLE);
                ctStar.setVisibility(View.VISIBLE);
                mCheckedCT = "";
                ctNumber.setText("");
                ctNumber.setEnabled(true);

                parentContainer.setVisibility(View.VISIBLE);
                parentLine.setVisibility(View.VISIBLE);
                parentMeter.setText("");
                mParentMeter = null;
            } else if (3 == mCheckedMeterType.getId()) {
                ptContainer.setVisibility(View.GONE);
                ptLine.setVisibility(View.GONE);
                ptStar.setVisibility(View.INVISIBLE);
                ptNumber.setText("");
                ptNumber.setEnabled(false);

                readingContainer.setVisibility(View.GONE);
                readingLine.setVisibility(View.GONE);
                readingStar.setVisibility(View.VISIBLE);
                reading.setEnabled(false);
                reading.setText("");
                ctContainer.setVisibility(View.GONE);
                ctLine.setVisibility(View.GONE);
                ctStar.setVisibility(View.GONE);
                mCheckedCT = "";
                ctNumber.setText("");
                ctNumber.setEnabled(false);
                parentContainer.setVisibility(View.VISIBLE);
                parentLine.setVisibility(View.VISIBLE);
                parentMeter.setText("");
                mParentMeter = null;
            } else if (4 == mCheckedMeterType.getId()) {
                ptContainer.setVisibility(View.VISIBLE);
                ptLine.setVisibility(View.VISIBLE);
                ptStar.setVisibility(View.VISIBLE);
                ptNumber.setText("");
                ptNumber.setEnabled(true);

                readingContainer.setVisibility(View.VISIBLE);
                readingLine.setVisibility(View.VISIBLE);
                readingStar.setVisibility(View.VISIBLE);
                reading.setEnabled(true);
                reading.setText("");
                ctContainer.setVisibility(View.VISIBLE);
                ctLine.setVisibility(View.VISIBLE);
                ctStar.setVisibility(View.VISIBLE);
                mCheckedCT = "";
                ctNumber.setText("");
                ctNumber.setEnabled(true);
                parentContainer.setVisibility(View.VISIBLE);
                parentLine.setVisibility(View.VISIBLE);
                parentMeter.setText("");
                mParentMeter = null;
            }
        }
    }

    /**
     * 选择弹窗列表适配器，按当前选择类型显示条目及选中标记
     */
    private void initAdapter() {
        // Every row uses one item layout. The checkmark follows the pending selection when one
        // exists and otherwise the committed one, so reopening a picker marks the current value
        // until the user taps another row.
        mAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.list_item_ammeter_select) {

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                TextView textView = (TextView) helper.itemView.findViewById(R.id.text);
                ImageView imgView = (ImageView) helper.itemView.findViewById(R.id.img);
                switch (mSelectUIType) {
                    case 1:
                        MeterTypeBean bean = (MeterTypeBean) item;
                        textView.setText(bean == null ? "" : bean.getTitleName());
                        if (mCheckedMeterTypeTemp == null) {
                            // With no pending type, the committed type is marked; with neither, no
                            // row is marked.
                            imgView.setVisibility(mCheckedMeterType != null && (item != null && bean.getId() == mCheckedMeterType.getId()) ? View.VISIBLE : View.INVISIBLE);
                        } else {
                            imgView.setVisibility(item != null && bean.getId() == mCheckedMeterTypeTemp.getId() ? View.VISIBLE : View.INVISIBLE);
                        }
                        break;
                    case 2:
                        String ct = (String) item;
                        textView.setText(ct);
                        // For CT values a non-empty pending value decides the mark; with an empty
                        // pending value the committed one is marked, and with both empty no row is
                        // marked.
                        if (TextUtils.isEmpty(mCheckedCT)) {
                            imgView.setVisibility(TextUtils.isEmpty(mCheckedCTTemp) ||
                                    !mCheckedCTTemp.equals(ct) ? View.INVISIBLE : View.VISIBLE);
                        } else {
                            if (!TextUtils.isEmpty(mCheckedCTTemp)) {
                                imgView.setVisibility(TextUtils.isEmpty(mCheckedCTTemp) ||
                                        !mCheckedCTTemp.equals(ct) ? View.INVISIBLE : View.VISIBLE);
                            } else {
                                imgView.setVisibility(TextUtils.isEmpty(mCheckedCT) ||
                                        !mCheckedCT.equals(ct) ? View.INVISIBLE : View.VISIBLE);
                            }
                        }
                        break;
                    case 4:
                        UseNatureBean bean1 = (UseNatureBean) item;
                        textView.setText(bean1 == null ? "" : bean1.getName());
                        // Nature, rate and inductance rows are compared by id, so a freshly loaded
                        // list still marks the committed item even though its objects are new.
                        if (mCheckedNatureTemp != null) {
                            imgView.setVisibility(mCheckedNatureTemp.getId() != bean1.getId()
                                    ? View.INVISIBLE : View.VISIBLE);
                        } else {
                            imgView.setVisibility(mCheckedNature == null ||
                                    mCheckedNature.getId() != bean1.getId() ? View.INVISIBLE : View.VISIBLE);
                        }
                        break;
                    case 5:
                        ExecutionRateBean bean2 = (ExecutionRateBean) item;
                        textView.setText(bean2 == null ? "" : bean2.getName());
                        if (mCheckedRateTemp != null) {
                            imgView.setVisibility(mCheckedRateTemp.getId() != bean2.getId() ? View.INVISIBLE : View.VISIBLE);
                        } else {
                            imgView.setVisibility(mCheckedRate == null || mCheckedRate.getId() != bean2.getId()
                                    ? View.INVISIBLE : View.VISIBLE);
                        }
                        break;
                    case 6:
                        MutualInductanceBean bean3 = (MutualInductanceBean) item;
                        textView.setText(bean3 == null ? "" : bean3.getTitle());
                        if (mCheckedMutualInductanceTemp != null) {
                            imgView.setVisibility(mCheckedMutualInductanceTemp.getId() != bean3.getId()
                                    ? View.INVISIBLE : View.VISIBLE);
                        } else {
                            imgView.setVisibility(mCheckedMutualInductance == null ||
                                    mCheckedMutualInductance.getId() != bean3.getId() ? View.INVISIBLE : View.VISIBLE);
                        }
                        break;

                }
            }


        };
        // Row taps are delivered to this activity's onItemClick.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap records only a pending choice for the active picker, so the committed value and
        // the form stay unchanged until the confirm button. notifyDataSetChanged redraws every row
        // so the checkmark moves to the tapped item.
        List<Object> datas = mAdapter.getData();
        switch (mSelectUIType) {
            case 1:
                mCheckedMeterTypeTemp = (MeterTypeBean) datas.get(position);
                break;
            case 2:
                mCheckedCTTemp = (String) datas.get(position);
                break;
            case 4:
                mCheckedNatureTemp = (UseNatureBean) datas.get(position);
                break;
            case 5:
                mCheckedRateTemp = (ExecutionRateBean) datas.get(position);
                break;
            case 6:
                mCheckedMutualInductanceTemp = (MutualInductanceBean) datas.get(position);
                break;
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMeterCTNext(List<String> data) {
        UIUtils.cancelProgressDialog();
        // Null or empty results become an empty list, so the picker still opens with no rows. More
        // than two rows get the taller 900 height: three CT values give 900, two give 600.
        List<Object> dataTemp = new ArrayList<>();
        if (data != null && data.size() > 0) {
            dataTemp.addAll(data);
        }
        mAdapter.setNewData(dataTemp);
        showPicker(dataTemp.size() > 2 ? 900 : 600);
    }

    /**
     * Same handling as the CT list, for use-nature items.
     */
    @Override
    public void getUseNatureNext(List<UseNatureBean> data) {
        UIUtils.cancelProgressDialog();
        List<Object> dataTemp = new ArrayList<>();
        if (data != null && data.size() > 0) {
            dataTemp.addAll(data);
        }
        mAdapter.setNewData(dataTemp);
        showPicker(dataTemp.size() > 2 ? 900 : 600);
    }

    /**
     * Same handling as the CT list, for execution-rate items.
     */
    @Override
    public void getExecutionRateNext(List<ExecutionRateBean> data) {
        UIUtils.cancelProgressDialog();
        List<Object> dataTemp = new ArrayList<>();
        if (data != null && data.size() > 0) {
            dataTemp.addAll(data);
        }
        mAdapter.setNewData(dataTemp);
        showPicker(dataTemp.size() > 2 ? 900 : 600);
    }

    @Override
    public void getMeterParentNext(MeterParentBean data) {

    }

    /**
     * 表类型选择
     */
    private void buildMeterType() {
        // The copy gives the adapter its own list, separate from mMeterTypeList, and the height
        // follows the same more-than-two rule as the other pickers.
        List<Object> dataTemp = new ArrayList<>();
        dataTemp.addAll(mMeterTypeList);
        mAdapter.setNewData(dataTemp);
        showPicker(dataTemp.size() > 2 ? 900 : 600);
    }

    /**
     * Closes the progress dialog opened by submitMeter and finishes the screen, while
     * onSubmitMeterError only shows the message and leaves the form filled for another attempt.
     */
    @Override
    public void onSubmitMeterSuccess(AddMeterBean bean) {
        UIUtils.cancelProgressDialog();
        onShowToast("添加成功");
        finish();
    }

    @Override
    public void onSubmitMeterError(String msg) {
        UIUtils.cancelProgressDialog();
        onShowToast(msg);
    }

    /**
     * Only type id 1 takes CT, PT and initial reading from the lookup; other types keep what the
     * user typed. For type 1 a null result clears those three fields.
     */
    @Override
    public void checkDeviceCode(MeterInfo data) {
        UIUtils.cancelProgressDialog();
        if (data != null) {
            if (mCheckedMeterType != null && 1 == mCheckedMeterType.getId()) {
                ctNumber.setText(data.getCtRatio());
                ptNumber.setText(data.getPtRatio());
                reading.setText(data.getInitRead());
            }
        } else {
            if (mCheckedMeterType != null && 1 == mCheckedMeterType.getId()) {
                ctNumber.setText("");
                ptNumber.setText("");
                reading.setText("");
            }
        }
    }

    /**
     * A rejected serial number is erased, and the text watcher returns early on the empty text.
     * For type id 1 the lookup-filled fields are cleared as well before the error toast.
     */
    @Override
    public void checkDeviceCodeError(String error) {
        serialNumber.setText("");
        UIUtils.cancelProgressDialog();
        if (mCheckedMeterType != null && 1 == mCheckedMeterType.getId()) {
            ctNumber.setText("");
            ptNumber.setText("");
            reading.setText("");
        }
        onShowToast(error);
    }

    /**
     * 显示选择弹窗，关闭时清除未确认的临时选择
     */
    private void showPicker(int height) {
        // The dismiss listener is registered each time a picker opens and clears only the pending
        // value of the picker active at that moment; the confirm path in onClick commits before
        // calling dismiss.
        ShowDialogUtils.showselectDialog(this, mAdapter, height, this);
        DialogUtil.setDissmissListener(dialog -> {
            switch (mSelectUIType) {
                case 1:
                    mCheckedMeterTypeTemp = null;
                    break;
                case 2:
                    mCheckedCTTemp = "";
                    break;
                case 4:
                    mCheckedNatureTemp = null;
                    break;
                case 5:
                    mCheckedRateTemp = null;
                    break;
                case 6:
                    mCheckedMutualInductanceTemp = null;
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only with RESULT_OK and non-null data, so cancelling either child
        // screen keeps the current parent and serial number.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11) {
                if (data != null) {
                    // The parent is shown as its name followed by its device code in parentheses,
                    // e.g. a parent named A with code 100 shows A(100).
                    mParentMeter = (MeterParentBean.ListBean) data.getSerializableExtra("meterParent");
                    parentMeter.setText(mParentMeter == null ? "" : mParentMeter.getName()
                            + "(" + mParentMeter.getDeviceCode() + ")");
                }
            } else if (requestCode == 22) {
                if (data != null) {
                    String result = data.getStringExtra("scanResult");
                    // Setting the text fires the watcher, which keeps the text because the scan
                    // button already required a type; the lookup then runs at once instead of
                    // waiting for a focus change.
                    serialNumber.setText(result);
                    checkDeviceCode();
                }
            }
        }
    }

    /**
     * 检查输入内容
     */
    private boolean checkInput() {
        // Checks run in a fixed order and stop at the first failure with one toast: type, name,
        // serial, mutual inductance for electric 2 and 4, CT for 2 and 4, PT or its water
        // counterpart for 2 and 4, initial reading for 2 and 4, then parent meter. Types 1 and 3
        // therefore need only name, serial and parent.
        if (mCheckedMeterType == null) {
            onShowToast("请选择" + mMeterModel.getName() + "类型");
            return false;
        }
        if (TextUtils.isEmpty(name.getText().toString())) {
            onShowToast("请输入" + mMeterModel.getName() + "名称");
            return false;
        }
        if (TextUtils.isEmpty(serialNumber.getText().toString())) {
            onShowToast("请输入" + mMeterModel.getName() + "编号");
            return false;
        }
        if (mMeterModel == MeterModel.ELECTRIC_METER &&
                (mCheckedMeterType.getId() == 2 || mCheckedMeterType.getId() == 4)
                && mCheckedMutualInductance == null) {
            onShowToast("请选择是否互感表");
            return false;
        }
        String ctNumberTemp = ctNumber.getText().toString();
        String ptNumberTemp = ptNumber.getText().toString();
        if (mCheckedMeterType.getId() == 2 || mCheckedMeterType.getId() == 4) {
            if (TextUtils.isEmpty(ctNumberTemp)) {
                if (mMeterModel == MeterModel.ELECTRIC_METER) {
                    onShowToast("请输入电流倍率(CT)");
                } else {
                    onShowToast("请输入倍率(CT)");
                }
                return false;
            }
        }
        if (mMeterModel == MeterModel.ELECTRIC_METER &&
                (mCheckedMeterType.getId() == 2 || mCheckedMeterType.getId() == 4)
                && TextUtils.isEmpty(ptNumberTemp)) {
            onShowToast("请输入电压倍率(PT)");
            return false;
        }
        // For water meters ptNumber holds the value asked for by the 管径流量 message, so the PT check
        // above does not apply and this one does.
        if (mMeterModel == MeterModel.WATER_METER) {
            if ((mCheckedMeterType.getId() == 2 || mCheckedMeterType.getId() == 4)
                    && TextUtils.isEmpty(ptNumber.getText())) {
                onShowToast("请输入管径流量");
                return false;
            }
        }
        if ((mCheckedMeterType.getId() == 2 || mCheckedMeterType.getId() == 4)
                && TextUtils.isEmpty(reading.getText())) {
            onShowToast("请输入初始读数");
            return false;
        }
        if (mParentMeter == null) {
            onShowToast("请选择上级表");
            return false;
        }
        return true;
    }

    /**
     * 提交确认弹窗
     */
    private void showSubmitDialog() {
        // Uses the DialogUtil from the manager package, not the one the pickers use.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_submit, null);
        TextView submit = dialogView.findViewById(R.id.submit);
        TextView cancel = dialogView.findViewById(R.id.cancel);
        TextView content = dialogView.findViewById(R.id.content);
        content.setText("确定添加" + mMeterModel.getName() + "？");
        // Dismisses first so the confirmation dialog is gone when submitMeter opens its progress
        // dialog.
        submit.setOnClickListener(v -> {
            com.bradedex.housekeeper.manager.utils.DialogUtil.dismissDialog();
            submitMeter();
        });
        cancel.setOnClickListener(v -> com.bradedex.housekeeper.manager.utils.DialogUtil.dismissDialog());
        com.bradedex.housekeeper.manager.utils.DialogUtil.customView(this, dialogView);
    }

    /**
     * The model id is what travels between screens and to the presenter: it is read from the
     * meterModel extra, passed to ParentMeterActivity as meterType, passed to the presenter for
     * the use-nature and rate lists, and sent as category.
     */
    public enum MeterModel {
        ELECTRIC_METER(1, "电表"),
        WATER_METER(2, "水表");

        private int id;
        private String name;

        MeterModel(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 组装参数并提交
     */
    private void submitMeter() {
        // The progress dialog opened here is closed by onSubmitMeterSuccess or onSubmitMeterError.
        UIUtils.showLoadingProgressDialog(AddMeterActivity.this, "提交数据中...");
        String nameText = name.getText().toString();
        String serialNumberText = serialNumber.getText().toString();
        String ctText = ctNumber.getText().toString();
        String ptText = ptNumber.getText().toString();
        Map<String, Object> params = new HashMap<>();
        params.put("type", mCheckedMeterType.getId());
        params.put("name", nameText);
        params.put("category", mMeterModel.getId());
        params.put("deviceCode", serialNumberText);
        // Optional selections are sent as an empty string rather than left out, so the map always
        // carries the same keys.
        params.put("isMutualInductance", mCheckedMutualInductance == null ? "" : mCheckedMutualInductance.getId());
        // Type 3 hides CT and PT, so a ratio of "1" is sent for both; other types send the field
        // text as typed or prefilled.
        params.put("deviceCt", mCheckedMeterType.getId() == 3 ? "1" : ctText);
        params.put("devicePt", mCheckedMeterType.getId() == 3 ? "1" : ptText);
        // An empty reading is sent as "0", for example for type 3, whose reading row is hidden.
        params.put("readingData", TextUtils.isEmpty(reading.getText().toString()) ? "0" : reading.getText().toString());

        // checkInput already requires a parent, so the 0L and empty fallbacks apply only if
        // submitMeter is reached without that check.
        params.put("pid", mParentMeter == null ? 0L : mParentMeter.getId());
        params.put("parentDeviceCode", mParentMeter == null ? "" : mParentMeter.getDeviceCode());
        params.put("nature", mCheckedNature == null ? "" : mCheckedNature.getId());
        params.put("rate", mCheckedRate == null ? "" : mCheckedRate.getId());
        params.put("useTime", useTime.getText().toString());
        params.put("position", location.getText().toString());
        params.put("supplyRange", range.getText().toString());
        // Project id and name come from the stored user info read through CommonlyUtils.
        params.put("projectId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        params.put("projectName", CommonlyUtils.getUserInfo(this).getLeftOrgName());
        presenter.submitMeter(params);

    }
}
