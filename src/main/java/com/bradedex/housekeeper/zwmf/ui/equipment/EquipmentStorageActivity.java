/*
 * Collects an equipment or consumable stock-in form and submits it through
 * EquipmentStoragePresenter. A single AddEquipmentReq is created in initView and filled piece by
 * piece: onClick opens picker screens with request codes 1001 to 1008, and onActivityResult writes
 * each picked id into the request. checkData copies the typed fields in just before validating. If
 * no files are attached the request goes straight to the presenter; otherwise files are uploaded
 * first and upImgNext sends the request with the returned access URL. Radio-group listeners switch
 * between equipment and consumable mode, and MoneyTextWatcher keeps the price inputs in a money
 * format.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.ui.dialog.PickerDialog;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.TimeUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.bean.AddBean;
import com.bradedex.housekeeper.zwmf.bean.ConsBean;
import com.bradedex.housekeeper.zwmf.bean.EquipmentNameBean;
import com.bradedex.housekeeper.zwmf.bean.EquipmentPrincipalBean;
import com.bradedex.housekeeper.zwmf.bean.ProjectBean;
import com.bradedex.housekeeper.zwmf.bean.SingleChoiceBean;
import com.bradedex.housekeeper.zwmf.contract.EquipmentStorageContract;
import com.bradedex.housekeeper.zwmf.presenter.EquipmentStoragePresenter;
import com.bradedex.housekeeper.zwmf.req.AddEquipmentReq;
import com.bradedex.housekeeper.zwmf.ui.ChooseConsNameActivity;
import com.bradedex.housekeeper.zwmf.ui.ChooseProjectActivity;
import com.bradedex.housekeeper.zwmf.ui.SingleChoiceActivity;
import com.bradedex.housekeeper.zwmf.view.ChooseFileView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

//设备入库
public class EquipmentStorageActivity extends BaseActivity<EquipmentStorageContract.DataView, EquipmentStoragePresenter> implements EquipmentStorageContract.DataView {


    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.rb_buy)
    RadioButton rbBuy;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.rb_equipment)
    RadioButton rbEquipment;
    @BindView(R.id.rb_consumables)
    RadioButton rbConsumables;
    /**
     * The one request object sent on submit, shared by every handler below; it is created in
     * initView and dereferenced here without null checks.
     */
    private AddEquipmentReq addEquipmentReq;
    @BindView(R.id.tv_depot)
    TextView tvDepot;
    @BindView(R.id.tv_vendor)
    TextView tvVendor;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.img_reduce)
    ImageView imgReduce;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.et_storageAddress)
    EditText etStorageAddress;
    @BindView(R.id.tv_equipment_name)
    TextView tvEquipmentName;
    @BindView(R.id.et_formateModel)
    EditText etFormateModel;
    @BindView(R.id.et_purchase_price)
    EditText etPurchasePrice;
    @BindView(R.id.et_selling_price)
    EditText etSellingPrice;
    @BindView(R.id.tv_manufacture_date)
    TextView tvManufactureDate;
    @BindView(R.id.tv_warranty_period)
    TextView tvWarrantyPeriod;
    @BindView(R.id.tv_purchase_date)
    TextView tvPurchaseDate;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rg_position)
    RadioGroup rgPosition;
    @BindView(R.id.report_view)
    ChooseFileView reportView;
    @BindView(R.id.tv_Maintainer)
    TextView tvMaintainer;
    @BindView(R.id.ll_Maintainer)
    LinearLayout llMaintainer;
    @BindView(R.id.tv_Maintainer_person)
    TextView tvMaintainerPerson;
    @BindView(R.id.ll_Maintainer_person)
    LinearLayout llMaintainerPerson;
    @BindView(R.id.ll_principal)
    LinearLayout llPrincipal;
    @BindView(R.id.ll_equipment_num)
    LinearLayout llEquipmentNum;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.tv_user)
    TextView tvUser;

    /**
     * Assigned only in the 1001 result, together with addEquipmentReq.projectId, so a non-empty
     * projectId means this is non-null; the principal click depends on that.
     */
    private ProjectBean.ChildrenBean projectItem;

    /**
     * Runs the base back handling, then closes the screen, dropping whatever was entered in the
     * form.
     */
    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(32);
    }

    @Override
    @OnClick({R.id.tv_warranty_period, R.id.tv_purchase_date, R.id.tv_manufacture_date,
            R.id.tv_vendor, R.id.tv_depot, R.id.tv_project,
            R.id.tv_Maintainer_person, R.id.tv_Maintainer, R.id.tv_equipment_name,
            R.id.tv_principal, R.id.img_reduce, R.id.img_add, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            //设备入库
            case R.id.tv_submit:
                // checkData also copies the typed values into addEquipmentReq, so it must run
                // before either branch sends the request.
                if (checkData()) {
                    // With no attached files the request is submitted at once; otherwise only the
                    // upload starts here, and submission continues in upImgNext once an access URL
                    // comes back.
                    if (ListUtils.isEmpty(reportView.getFile())) {
                        presenter.submit(addEquipmentReq);
                    } else {
                        presenter.upImage(reportView.getFile());
                    }
                }
                break;
            //加1
            case R.id.img_add:
                // The etNum watcher refills empty text with "1", so the parse does not see an
                // empty string; the count is capped at 99999, e.g. 99999 stays 99999 while 41
                // becomes 42.
                int add = Integer.parseInt(etNum.getText().toString());
                add = add + 1 > 99999 ? 99999 : add + 1;
                etNum.setText(add + "");
                break;
            //减1
            case R.id.img_reduce:
                // Floors the count at 1: 5 becomes 4, while 1 stays 1.
                int reduce = Integer.parseInt(etNum.getText().toString());
                reduce = reduce > 1 ? reduce - 1 : 1;
                etNum.setText(reduce + "");
                break;
            //负责人
            case R.id.tv_principal:
                // A project must be picked first, because the principal list is keyed by a project
                // id.
                if (TextUtils.isEmpty(addEquipmentReq.projectId)) {
                    onShowToast("请选择项目/组团");
                    return;
                }
                // For orgType 5 the list is loaded with the parent id from getpId() rather than
                // the selected key; other org types use the selected key itself.
                if (projectItem.getOrgType() == 5) {
                    EquipmentPrincipalActivity.startActivity(EquipmentStorageActivity.this, projectItem.getpId(), 1004);
                } else {
                    EquipmentPrincipalActivity.startActivity(EquipmentStorageActivity.this, addEquipmentReq.projectId, 1004);
                }
                break;
            //设备名称
            case R.id.tv_equipment_name:
                // type "0" is equipment mode (set by rb_equipment) and opens the equipment-name
                // picker (1007); any other value opens the consumable-name picker (1008). Both
                // results fill configId.
                if (addEquipmentReq.type.equals("0")) {
                    startActivityForResult(new Intent(this, ChooseEquipmentNameActivity.class), 1007);
                } else {
                    startActivityForResult(new Intent(this, ChooseConsNameActivity.class), 1008);
                }

                break;
            //维保商
            case R.id.tv_Maintainer:
                // The second argument picks the list SingleChoiceActivity shows (0 depot, 1
                // vendor, 2 maintainer, 3 maintainer person, going by the case comments), and the
                // third is the request code matched in onActivityResult.
                SingleChoiceActivity.startActivity(this, 2, 1005);
                break;
            //维保人
            case R.id.tv_Maintainer_person:
                // The maintainer-person list is filtered by the chosen maintainer, so maintainerId
                // must already be set by the 1005 result.
                if (TextUtils.isEmpty(addEquipmentReq.maintainerId)) {
                    onShowToast("请选择维保商");
                    return;
                }
                SingleChoiceActivity.startActivity(this, 3, 1006, addEquipmentReq.maintainerId);
                break;
            //供货商
            case R.id.tv_vendor:
                SingleChoiceActivity.startActivity(this, 1, 1003);
                break;
            //所属仓库
            case R.id.tv_depot:
                SingleChoiceActivity.startActivity(this, 0, 1002, "0", 1);
                break;
            case R.id.tv_warranty_period:
                showDateDialog(tvWarrantyPeriod, "质保期限");
                break;
            case R.id.tv_purchase_date:
                showDateDialog(tvPurchaseDate, "采购日期");
                break;
            case R.id.tv_manufacture_date:
                showDateDialog(tvManufactureDate, "出厂日期");
                break;
            case R.id.tv_project:
                startActivityForResult(new Intent(EquipmentStorageActivity.this, ChooseProjectActivity.class), 1001);
                break;
            default:
                break;
        }
    }

    public void showDateDialog(final TextView textView, final String title) {
        // Sets the global picker defaults, including the dialog creator, before the builder runs
        // so this picker uses them.
        initDefaultPicker();
        // 7: year, month and day columns
        final TimePicker pickerView = new TimePicker.Builder(this, 7, (object, selectedDate) -> {
            textView.setText(getTimes(selectedDate));
        }).setSelectedDate(TimeUtils.getNowMills()).setTimeMinuteOffset(10).create();
        // The cast relies on the dialog creator installed by initDefaultPicker, which returns a
        // PickerDialog.
        PickerDialog dialog = (PickerDialog) pickerView.dialog();
        dialog.getTitleView().setText("请选择" + title);
        pickerView.show();
    }

    public boolean checkData() {
        // Typed fields are copied into the request on every call, before any check, so a failed
        // check still leaves the latest text in it.
        addEquipmentReq.salesPrice = etSellingPrice.getText().toString();
        addEquipmentReq.purchasePrice = etPurchasePrice.getText().toString();
        addEquipmentReq.formateModel = etFormateModel.getText().toString();
        addEquipmentReq.outTime = tvManufactureDate.getText().toString();
        addEquipmentReq.shelfLife = tvWarrantyPeriod.getText().toString();
        addEquipmentReq.purchaseTime = tvPurchaseDate.getText().toString();
        addEquipmentReq.storageAddress = etStorageAddress.getText().toString();
        addEquipmentReq.quantity = etNum.getText().toString();
        // Checks run in this order and stop at the first missing value, showing one toast. Only
        // depot, name, both prices and vendor are required here; project, principal, maintainer
        // and dates may stay empty.
        if (TextUtils.isEmpty(addEquipmentReq.storehouseId)) {
            onShowToast("请选择仓库");
            return false;
        }
        if (TextUtils.isEmpty(addEquipmentReq.configId)) {
            onShowToast("请选择设备名称");
            return false;
        }
        if (TextUtils.isEmpty(addEquipmentReq.salesPrice)) {
            onShowToast("请输入销售价格");
            return false;
        }
        if (TextUtils.isEmpty(addEquipmentReq.purchasePrice)) {
            onShowToast("请输入采购价格");
            return false;
        }
        if (TextUtils.isEmpty(addEquipmentReq.factoryId)) {
            onShowToast("请选择设备厂商");
            return false;
        }

        return true;
    }

    private void initDefaultPicker() {
        // These are static library defaults, so after this runs they apply to every picker the
        // process creates, not just this screen's.
        PickerView.sDefaultVisibleItemCount = 5;
        PickerView.sDefaultItemSize = 40;
        PickerView.sDefaultIsCirculation = false;
        PickerView.sOutTextSize = 15;
        PickerView.sCenterTextSize = 15;
        PickerView.sCenterColor = 0xffff0000;
        PickerView.sOutColor = Color.GRAY;
        // Picker
        int pickerPadding = Util.dip2px(this, 12);
        BasePicker.sDefaultPaddingRect = new Rect(pickerPadding, pickerPadding, pickerPadding, pickerPadding);
        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE;
        BasePicker.sDefaultCanceledOnTouchOutside = false;
        // Every picker built after this call gets a PickerDialog, which showDateDialog casts to
        // when setting the title.
        BasePicker.sDefaultDialogCreator = new IGlobalDialogCreator() {

            @Override
            public IPickerDialog create(Context activity) {
                return new PickerDialog();
            }
        };
        // DefaultCenterDecoration
        DefaultCenterDecoration.sDefaultLineWidth = 0.0f;
        DefaultCenterDecoration.sDefaultLineColor = Color.RED;
        int decorationPadding = Util.dip2px(this, 10);
        int decorationMargin = Util.dip2px(this, 2);
        // The horizontal inset is 10dp and the top and bottom values are negative 2dp.
        DefaultCenterDecoration.sDefaultMarginRect = new Rect(decorationPadding, -decorationMargin, decorationPadding, -decorationMargin);
    }

    private String getTimes(Date date) {
        // Stored dates take the form four-digit year, two-digit month, two-digit day, joined by
        // hyphens; this is the text later copied into outTime, shelfLife and purchaseTime.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    @Override
    public EquipmentStoragePresenter initPresenter() {
        return new EquipmentStoragePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("设备入库");
        showBackwardViewIco(R.drawable.back_image);
        reportView.setActivity(this);
        // Defaults follow the radio mappings in initListener: warehousingType "0" is purchase
        // (rb_buy) and type "1" is consumables (rb_consumables), so the request matches those
        // choices until the user changes them.
        addEquipmentReq = new AddEquipmentReq();
        // createUser comes from the application-wide user id, while the label below shows the name
        // from CommonlyUtils.getUserInfo.
        addEquipmentReq.createUser = MyApplication.getUserId_2();
        addEquipmentReq.warehousingType = "0";
        addEquipmentReq.type = "1";
        tvUser.setText(CommonlyUtils.getUserInfo(this).getName());

        initListener();
    }

    private void initListener() {
        // Maps the stock-in source radio to warehousingType: purchase gives "0", other gives "1".
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    //采购
                    case R.id.rb_buy:
                        addEquipmentReq.warehousingType = "0";
                        break;
                    //其他
                    case R.id.rb_other:
                        addEquipmentReq.warehousingType = "1";
                        break;
                }
            }
        });
        // Switching between consumable and equipment mode toggles the maintainer,
        // maintainer-person and principal rows. The quantity row stays visible in both modes.
        rgPosition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    //耗材
                    case R.id.rb_consumables:
                        llEquipmentNum.setVisibility(View.VISIBLE);
                        llMaintainer.setVisibility(View.GONE);
                        llMaintainerPerson.setVisibility(View.GONE);
                        llPrincipal.setVisibility(View.GONE);
                        addEquipmentReq.type = "1";
                        // The previously chosen name came from the other mode's list, so configId
                        // and its label are cleared; checkData then forces a new pick.
                        addEquipmentReq.configId = "";
                        tvEquipmentName.setText("");
                        break;
                    //设备
                    case R.id.rb_equipment:
                        llEquipmentNum.setVisibility(View.VISIBLE);
                        llMaintainer.setVisibility(View.VISIBLE);
                        llMaintainerPerson.setVisibility(View.VISIBLE);
                        llPrincipal.setVisibility(View.VISIBLE);
                        addEquipmentReq.type = "0";
                        addEquipmentReq.configId = "";
                        tvEquipmentName.setText("");
                        break;
                }
            }
        });
        //限制输入内容金额，不能为0开头，小数点后面只能输入两位
        etPurchasePrice.addTextChangedListener(new MoneyTextWatcher(etPurchasePrice));
        etSellingPrice.addTextChangedListener(new MoneyTextWatcher(etSellingPrice));

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 50, e.g. "abc" gives "3/50"; the text itself is
                // not trimmed here.
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    int ilen = etContent.getText().toString().length();
                    tvWordNum.setText(ilen + "/50");
                } else {
                    tvWordNum.setText("0/50");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Putting "1" back fires this listener again, but the text is then non-empty, so
                // the recursion stops after one round; this keeps the parseInt calls in onClick
                // fed.
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    etNum.setText("1");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches reportView before the RESULT_OK check, so its own requests are
        // handled even when the codes below ignore them.
        reportView.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier selection and request fields untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            //选择项目
            case 1001:
                // projectId and projectItem are set together here; the principal click reads
                // projectItem whenever projectId is non-empty.
                projectItem = (ProjectBean.ChildrenBean) data.getSerializableExtra("item");
                addEquipmentReq.projectId = projectItem.getKey();
                tvProject.setText(projectItem.getTitle());
                break;
            //选择仓库
            case 1002:
                SingleChoiceBean depot = (SingleChoiceBean) data.getSerializableExtra("ZWMF_TYPE_RESULT_DATA");
                addEquipmentReq.storehouseId = depot.getId();
                tvDepot.setText(depot.getName());
                break;
            //选择供货商
            case 1003:
                SingleChoiceBean vendor = (SingleChoiceBean) data.getSerializableExtra("ZWMF_TYPE_RESULT_DATA");
                addEquipmentReq.factoryId = vendor.getId();
                tvVendor.setText(vendor.getName());
                break;
            //选择负责人
            case 1004:
                // The chosen principal's user id becomes operationUserId, and the nickname is
                // shown.
                EquipmentPrincipalBean.DataBean dataBean = (EquipmentPrincipalBean.DataBean) data.getSerializableExtra("ZWMF_TYPE_RESULT_DATA");
                addEquipmentReq.operationUserId = dataBean.getUserId();
                tvPrincipal.setText(dataBean.getNickName());
                break;
            //选择维保商
            case 1005:
                SingleChoiceBean responsible = (SingleChoiceBean) data.getSerializableExtra("ZWMF_TYPE_RESULT_DATA");
                addEquipmentReq.maintainerId = responsible.getId();
                tvMaintainer.setText(responsible.getName());
                break;
            //选择维保人
            case 1006:
                SingleChoiceBean recipient = (SingleChoiceBean) data.getSerializableExtra("ZWMF_TYPE_RESULT_DATA");
                addEquipmentReq.maintainerUserId = recipient.getId();
                tvMaintainerPerson.setText(recipient.getName());
                break;
            //选择设备名称
            case 1007:
                // Equipment and consumable pickers return different bean types under the same
                // "item" key; the request code tells which cast applies.
                EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean item = (EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean) data.getSerializableExtra("item");
                addEquipmentReq.configId = item.getId();
                tvEquipmentName.setText(item.getName());
                break;
            //选择耗材名称
            case 1008:
                ConsBean.DataBean.ChildrenBean bean = (ConsBean.DataBean.ChildrenBean) data.getSerializableExtra("item");
                addEquipmentReq.configId = bean.getId();
                tvEquipmentName.setText(bean.getName());
                break;
            default:

        }
    }

    @Override
    public void upImgNext(String accessUrl) {
        // Called with the upload result when files were attached; it stores the URL and then sends
        // the same request that checkData filled.
        addEquipmentReq.accessUrl = accessUrl;
        presenter.submit(addEquipmentReq);
    }

    @Override
    public void submitSuccess(AddBean bean) {
        // The screen closes only after the presenter reports success; failures go to onError,
        // which shows the message and keeps the form open.
        onShowToast("设备入库成功");
        finish();
    }

    @Override
    public void onError(String errorCode, String msg) {
        onShowToast(msg);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_equipment_storage;
    }

    //EditText限制金额输入
    public static class MoneyTextWatcher implements TextWatcher {
        /**
         * Maximum number of characters allowed after the decimal point; setDigits changes it.
         */
        private int digits = 2;//"."后的位数
        private EditText editText;

        public MoneyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        /**
         * Returns this so the call can be chained onto the constructor.
         */
        public MoneyTextWatcher setDigits(int digits) {
            this.digits = digits;
            return this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                // Cuts extra decimals. With digits 2, "12.345" has length 6 and the point at index
                // 2, so 6 - 1 - 2 = 3 > 2, and the text is cut to index 2 + 2 + 1 = 5, giving
                // "12.34".
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                    // setText fires this watcher again, but the shortened text passes every check,
                    // so the re-entry ends there; the cursor is moved to the end because setText
                    // resets it.
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            // A lone "." becomes "0." with the cursor after the point, at index 2.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // A leading zero may only be followed by a point: "05" is cut back to "0", while "0.5"
            // is kept.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }
}
