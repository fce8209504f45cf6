/*
 * Runs a stock-in form for consumables: the user picks a two-level category, then a name from that
 * category, fills in price, quantity, brand and other details, and posts the record to the server.
 * The steps follow a fixed order. Tapping the category field calls request_classify, whose result
 * feeds showOptions. Choosing a category sets classid, which request_name needs before
 * showOptions1 can list names, and choosing a name fills the template fields and calls request_no
 * for a serial number. Submitting runs check() and then request_submit; the two pickers share one
 * pvOptions field, and MoneyTextWatcher limits the price field to two decimals.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.ClassifyBean;
import com.bradedex.housekeeper.environment.bean.NameBean;
import com.bradedex.housekeeper.environment.bean.NumberBean;
import com.bradedex.housekeeper.environment.bean.StorageJsonBean;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.environment.util.Utils;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

/**
 * 入库
 */
public class StorageActivity extends BaseActivity {

    /**
     * Top-level categories from the last catalog reply; they form the category picker's first
     * column and are where classid is looked up.
     */
    private List<ClassifyBean.DataBean> options = new ArrayList<>();
    /**
     * Names offered for the current category; the name picker reads the chosen entry's text and
     * template from here.
     */
    private List<NameBean.DataBean> namelist = new ArrayList<>();
    /**
     * Second-column data for the category picker, one child list per top-level category; each
     * successful catalog load appends to it.
     */
    private List<List<ClassifyBean.DataBean.ChildrenBean>> options1 = new ArrayList<>(); //页面选择器数据
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.text_class)
    TextView textClass;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.name)
    RelativeLayout name;
    @BindView(R.id.text_name)
    EditText textName;
    @BindView(R.id.no)
    RelativeLayout no;
    @BindView(R.id.use)
    RelativeLayout use;
    @BindView(R.id.text_use)
    EditText textUse;

    @BindView(R.id.text_acronym)
    EditText text_acronym;
    @BindView(R.id.text_no)
    TextView textNo;
    @BindView(R.id.specification)
    RelativeLayout specification;
    @BindView(R.id.text_specification)
    EditText textSpecification;
    @BindView(R.id.unit)
    RelativeLayout unit;
    @BindView(R.id.text_unit)
    EditText textUnit;
    @BindView(R.id.photo)
    ImageView photo;
    /**
     * Template of the chosen name; it starts as an empty bean so request_submit can read its
     * reference price and picture URL even before a name is picked.
     */
    private NameBean.DataBean.AttributesBean.TemplateBean templateBean = new NameBean.DataBean.AttributesBean.TemplateBean();
    @BindView(R.id.num)
    RelativeLayout num;
    @BindView(R.id.text_num)
    EditText textNum;
    @BindView(R.id.brand)
    RelativeLayout brand;
    @BindView(R.id.text_brand)
    EditText textBrand;
    @BindView(R.id.price)
    RelativeLayout price;
    @BindView(R.id.text_price)
    EditText textPrice;
    @BindView(R.id.photo3)
    ImageView photo3;
    @BindView(R.id.photo4)
    ImageView photo4;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.note3)
    ImageView note3;
    @BindView(R.id.note4)
    ImageView note4;
    @BindView(R.id.submit)
    TextView submit;
    private UserInfo userInfo;
    /**
     * The only value assigned to it in this class is false, in the category picker callback.
     */
    private boolean isequipment;
    /**
     * Abbreviation taken from the chosen name's template; it is sent both to the serial-number
     * request and in the submitted record.
     */
    private String acronym;
    /**
     * Becomes true once a name is chosen from the name picker; from then on check() also requires
     * specification and unit.
     */
    private boolean type;
    @BindView(R.id.rl_acronym)
    RelativeLayout rl_acronym;
    /**
     * Id of the chosen second-level category; it stays empty until a category is picked, and the
     * name row refuses to open while it is empty.
     */
    private String classid;
    /**
     * Shown by check() when the unit price is 1000 or more.
     */
    private AlertDialog priceAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_storage;
    }

    /**
     * No presenter is used; every request is made directly with OkGo in this class.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
    @Override
    protected void initView() {
        // Limits price input to two decimal places and cleans up leading zeros or a leading dot as
        // the user types.
        textPrice.addTextChangedListener(new MoneyTextWatcher(textPrice));
        setTitle("入库单");
        showBackwardViewIco(R.drawable.back_image);
        // The forward view opens the stock-in record list (see onForward).
        showForwardView("入库记录",true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));

        // Built once and reused, so repeated failed checks don't stack new dialogs; check() shows
        // it only when it isn't already showing.
        priceAlertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("耗材入库单价必须小于1000元！")
                .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss())
                .create();

        // Non-cancelable, so only the button can close it.
        priceAlertDialog.setCancelable(false);

        // initData must run before any request, since every request sends the user id from
        // userInfo.
        initData();
        initListener();
    }

    private void initData() {
        userInfo = CommonlyUtils.getUserInfo(this);
    }
    @Override
    protected void onForward(View view) {
        super.onForward(view);
        CommonUtil.gotoActivity(StorageActivity.this,InlistActivity.class,false);
    }
    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    /**
     * ButterKnife routes clicks from the name row, the submit button and the category text to this
     * method.
     */
    @OnClick({R.id.rl_name, R.id.submit, R.id.text_class})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_name:
                // Names are fetched per category, so without classid the request would have no
                // cid.
                if (TextUtils.isEmpty(classid)) {
                    ToastUtil.toast(this, "请先选择分类");
                    return;
                }
                // Closes the soft keyboard left open by an edited field before the name picker
                // appears.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(rl_name.getWindowToken(), 0);

                request_name();
                break;
            case R.id.submit:
                // Submission goes ahead only when Utils.isFastClick returns true and check()
                // passes.
                if(Utils.isFastClick()){
                    if(check()){
                        // The button is disabled while the request is in flight so a second tap
                        // can't post the record twice; both callbacks of request_submit enable it
                        // again.
                        submit.setEnabled(false);
                        UIUtils.showLoadingProgressDialog(this, "入库中，请稍候");
                        request_submit();
                    }
                }
                break;
            case R.id.text_class:
                request_classify();
                break;
        }
    }
    /**
     * Builds the record from the form and posts it as a JSON string under "data", together with
     * userid. Empty text fields become empty strings rather than null. Reference price and picture
     * URL come from templateBean, not from the form. The catalog is always sent with equipment
     * false and the id held in classid.
     */
    private void request_submit() {
        StorageJsonBean storageJsonBean = new StorageJsonBean();
        StorageJsonBean.ResourceBean resourceBean = new StorageJsonBean.ResourceBean();
        StorageJsonBean.ResourceBean.CatalogBean catalogBean = new StorageJsonBean.ResourceBean.CatalogBean();
        catalogBean.setEquipment(false);
        catalogBean.setId(classid);
        resourceBean.setAcronym(acronym);//通用名缩写（同通用名）-> acronym
        resourceBean.setBrand(TextUtils.isEmpty(textBrand.getText().toString().trim())?"":textBrand.getText().toString().trim());//品牌 -> brand
        resourceBean.setSpec(TextUtils.isEmpty(textSpecification.getText().toString().trim())?"":textSpecification.getText().toString().trim());//规格/型号 -> spec
        resourceBean.setPurpose(TextUtils.isEmpty(textUse.getText().toString().trim())?"":textUse.getText().toString().trim());//用途 -> purpose
        resourceBean.setUnit(TextUtils.isEmpty(textUnit.getText().toString().trim())?"":textUnit.getText().toString().trim());//单位 -> unit
        resourceBean.setReferencePrice(TextUtils.isEmpty(templateBean.getReferencePrice())?"":templateBean.getReferencePrice());//参考价格 -> referencePrice
        resourceBean.setSerialNumber(TextUtils.isEmpty(textNo.getText().toString().trim())?"":textNo.getText().toString().trim());//编号 -> serialNumber
        resourceBean.setId(TextUtils.isEmpty(textNum.getText().toString().trim())?"":textNum.getText().toString().trim());
        resourceBean.setCatalog(catalogBean);
        if(templateBean!=null&&!TextUtils.isEmpty(templateBean.getPicUrl())){
            resourceBean.setPicUrl(templateBean.getPicUrl());
        }else {
            resourceBean.setPicUrl("");
        }
        String orgId = userInfo.getLeftOrgId();
        if (StringUtils.isEmpty(orgId)){
            orgId = userInfo.getLeftOrgId();
        }
        // The project is built from the user's left-org id.
        resourceBean.setProject(new StorageJsonBean.ResourceBean.ProjectSBean(orgId));
        resourceBean.setName(textName.getText().toString().trim());


        storageJsonBean.setId("");
        storageJsonBean.setNote(TextUtils.isEmpty(note.getText().toString().trim())?"":note.getText().toString().trim());
        storageJsonBean.setNumber(TextUtils.isEmpty(textNum.getText().toString().trim())?"":textNum.getText().toString().trim());
        storageJsonBean.setPrice(TextUtils.isEmpty(textPrice.getText().toString().trim())?"":textPrice.getText().toString().trim());
        storageJsonBean.setResource(resourceBean);
        // Gson turns the nested beans into one JSON string, which is logged and then sent as a
        // form parameter rather than as the request body.
        String json = new Gson().toJson(storageJsonBean);
        Log.i("wjx", json);
        PostRequest post = OkGo.post(Constant.environment + "appController/supplier/stockIn")
                .params("userid", userInfo.getUserId())
                .params("data", json);
        // NO_CACHE means every submission goes to the server.
        post.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The button is re-enabled and the progress dialog closed first, so the form is
                // usable again whatever the reply holds.
                submit.setEnabled(true);
                UIUtils.cancelProgressDialog();
                try {
                    Log.e("wjx", s);
                    // The reply is parsed with ClassifyBean only to read its success flag; when
                    // the flag is false nothing is shown to the user.
                    ClassifyBean nameBean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                    if (nameBean.isSuccess()){
                        ToastUtil.toast(StorageActivity.this,"入库操作成功");
                        // On success the user is taken to OutPutRecordActivity.
                        CommonUtil.gotoActivity(StorageActivity.this,OutPutRecordActivity.class,true);
                    }
                } catch (Exception e) {
                    // A reply that fails to parse lands here and is reported as a failed stock-in.
                    showCommonLoadingLayout(2, Common.errorStr);
                    ToastUtils.show(StorageActivity.this, "入库操作失败");
                    Log.e("printStackTrace", "Exception: " + android.util.Log.getStackTraceString(e));
                }
            }

            // Network failure: the button and progress dialog are restored, and the shared error
            // layout and a network-error toast are shown.
            @Override
            public void onError(Call call, Response response, Exception e) {
                submit.setEnabled(true);
                super.onError(call, response, e);
                UIUtils.cancelProgressDialog();
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                showCommonLoadingLayout(2, Common.errorStr);
                ToastUtils.show(StorageActivity.this, "网络错误");
            }
        });
    }

    /**
     * Validates the form in a fixed order and stops at the first problem, showing a toast (or the
     * price dialog) for it and returning false. The order is category, name, price present, price
     * under 1000, quantity, brand, then specification and unit only when type is true. For
     * example, a price of "999.99" passes the limit, while "1000" or "1000.5" opens
     * priceAlertDialog.
     */
    private boolean check() {
        // Parsed up front; empty text counts as 0 and is then caught by the empty-price test
        // below. The watcher turns a lone "." into "0.", which parses as 0.
        double valuePrice = TextUtils.isEmpty(textPrice.getText().toString().trim()) ? 0 : Double.parseDouble(textPrice.getText().toString());
        // Both the shown label and classid are required, since the label alone doesn't carry the
        // id that gets submitted.
        if(TextUtils.isEmpty(textClass.getText().toString().trim())||TextUtils.isEmpty(classid)){
            ToastUtil.toast(StorageActivity.this,"请选择分类");
            return false;
        }else if(TextUtils.isEmpty(textName.getText().toString().trim())){
            ToastUtil.toast(StorageActivity.this,"请选择名称");
            return false;
        }
        else if(TextUtils.isEmpty(textPrice.getText().toString().trim())){
            ToastUtil.toast(StorageActivity.this,"请填写单价");
            return false;
        }
        else if (valuePrice >= 1000) {
            if (priceAlertDialog != null && !priceAlertDialog.isShowing()) {
                priceAlertDialog.show();
            }
            return false;
        }

        else if(TextUtils.isEmpty(textNum.getText().toString().trim())){
            ToastUtil.toast(StorageActivity.this,"请填写入库数量");
            return false;
        }else if(TextUtils.isEmpty(textBrand.getText().toString().trim())){
            ToastUtil.toast(StorageActivity.this,"请填写品牌");
            return false;
        }else {
            // type is true only after a name came from the picker, whose template fills spec and
            // unit and then locks those fields, so this catches a template that left them blank.
            if (type){
                if (TextUtils.isEmpty(textSpecification.getText().toString().trim())){
                    ToastUtil.toast(StorageActivity.this,"请填写规格");
                    return false;
                }else if(TextUtils.isEmpty(textUnit.getText().toString().trim())){
                    ToastUtil.toast(StorageActivity.this,"请填写单位");
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Keeps a money-style number in an EditText: at most digits decimal places, a leading dot
     * becomes "0.", and a leading zero may only be followed by a dot. It changes the text by
     * calling setText from inside onTextChanged.
     */
    public class MoneyTextWatcher implements TextWatcher {
        private EditText editText;                      //EditText控件
        /**
         * Number of decimal places to keep; 2 unless setDigits changes it.
         */
        private int digits = 2;                         //要保留的小数位数

        //构造传入EditText控件
        public MoneyTextWatcher(EditText et) {
            this.editText = et;
        }

        /**
         * 设置要保留的小数位数
         *
         * @param digits 保留的小数位数（默认为2）
         */
        public MoneyTextWatcher setDigits(int digits) {
            // Returns this so the call can be chained after the constructor.
            this.digits = digits;
            return this;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Characters after the dot are counted as length - 1 - indexOf("."). For example,
            // "12.345" gives 6 - 1 - 2 = 3, which is more than 2, so the text is cut to
            // subSequence(0, 2 + 2 + 1) = "12.34".
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > digits) { //当前字符串的长度-1-小数点所在的位置>设置的小数点位数就处理
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + digits + 1);
                    // setText fires this watcher again, but the shortened text no longer exceeds
                    // the limit, so the nested call changes nothing more; the cursor is moved back
                    // to the end because setText resets it.
                    editText.setText(s);        //更改EditText控件中小数点位数
                    editText.setSelection(s.length());  //跳动光标
                }
            }

            //预防用户执着的在首页输入“.”，故自动前面加0
            if (s.toString().trim().substring(0).equals(".")) {
                // A text that is only "." becomes "0." with the cursor after the dot, at position
                // 2.
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // A leading zero followed by anything but a dot is cut back to "0": typing "0" then
            // "5" leaves "0", while "0.5" is kept. The return ends the method after this reset.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {       //以0开头且第二位不是小数点，只保留0
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Asks the server for a serial number for the chosen category, name and abbreviation, and
     * shows the first value of the returned list in textNo. An empty list leaves textNo unchanged,
     * and parse errors are only logged.
     */
    private void request_no() {
        PostRequest post = OkGo.post(Constant.environment + "appController/supplier/getSerialNumber")
                .params("userid", userInfo.getUserId())
                .params("cid", classid)
                .params("name", textName.getText().toString().trim())
                .params("acronym", acronym);
        post.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("wjx", s);
                    NumberBean nameBean = GsonUtils.parseFromJson(s, NumberBean.class);
                    if (nameBean.getData()!=null&&nameBean.getData().size()>0){
                        textNo.setText(nameBean.getData().get(0));
                    }
                } catch (Exception e) {

                    Log.e("printStackTrace", "Exception: " + android.util.Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                showCommonLoadingLayout(2, Common.errorStr);
                ToastUtils.show(StorageActivity.this, "网络错误");
            }
        });
    }


    /**
     * Loads the names for classid. The reply's data is a list of lists, and only the first inner
     * list becomes namelist before the name picker opens; an empty reply opens no picker.
     */
    private void request_name() {
        PostRequest post = OkGo.post(Constant.environment + "appController/supplier/nameByCatalogList")
                .params("userid", userInfo.getUserId())
                .params("cid", classid);
        post.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("wjx", s);
                    NameBean nameBean = GsonUtils.parseFromJson(s, NameBean.class);
                    if (nameBean.getData()!=null&&nameBean.getData().size()>0){
                        namelist = nameBean.getData().get(0);
                        showOptions1();
                    }
                } catch (Exception e) {

                    Log.e("printStackTrace", "Exception: " + android.util.Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                showCommonLoadingLayout(2, Common.errorStr);
                ToastUtils.show(StorageActivity.this, "网络错误");
            }
        });
    }

    /**
     * Loads the consumable categories (isEquipment false) behind a progress dialog that both
     * callbacks close. On success, the first inner list of data becomes options. Each top-level
     * category's children are then copied into a new list and appended to options1, which gives
     * the picker its second column.
     */
    public void request_classify() {
        UIUtils.showLoadingProgressDialog(this, "加载中");
        PostRequest post = OkGo.post(Constant.environment + "appController/supplier/catalogList")
                .params("userid", userInfo.getUserId())
                .params("isEquipment", false);
        post.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                UIUtils.cancelProgressDialog();
                try {
                    Log.e("wjx", s);
                    ClassifyBean weixiuBean = GsonUtils.parseFromJson(s, ClassifyBean.class);

                    if (weixiuBean.getData()!=null&&weixiuBean.getData().size()>0){
                        options = weixiuBean.getData().get(0);
                        options1.clear();
                        for (int i = 0;i<options.size();i++ ){
                            List<ClassifyBean.DataBean.ChildrenBean> childrenBeans= new ArrayList<>();
                            if (options.get(i).getChildren() != null) {
                                childrenBeans.addAll(options.get(i).getChildren());
                            }
                            options1.add(childrenBeans);
                        }
                        showOptions();
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + android.util.Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                UIUtils.cancelProgressDialog();
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                showCommonLoadingLayout(2, Common.errorStr);
                ToastUtils.show(StorageActivity.this, "网络错误");
            }
        });
    }
    /**
     * One picker instance shared by the category picker and the name picker.
     */
    OptionsPickerView pvOptions;

    private void showOptions1() {
        // Dismisses whichever picker is open, so two never stack.
        if (pvOptions != null) {
            pvOptions.dismiss();
            pvOptions = null;
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Inside this callback options1 is the picker's selected index, hiding the field of
            // the same name; with a single column only that index matters.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                Log.i("wjx", "onOptionsSelect" + options1 + "options1" + options2 + "options2");
                if (namelist != null && namelist.size() > 0) {
                    textName.setText(namelist.get(options1).getText());
                     acronym = namelist.get(options1).getAttributes().getTemplate().getAcronym();
                    // Kept for submission, where it supplies the reference price and picture URL.
                    templateBean = namelist.get(options1).getAttributes().getTemplate();
                    textSpecification.setText(templateBean.getSpec());
                    textUse.setText(templateBean.getPurpose());
                    textUnit.setText(templateBean.getUnit());
                    text_acronym.setText(acronym);
                    // The abbreviation row is hidden, since its value now comes from the template.
                    rl_acronym.setVisibility(View.GONE);
                        // The name-based fields are now driven by the template: type makes check()
                        // require spec and unit, and the fields below are made non-focusable so
                        // the user can't edit the template values.
                        type = true;
                        textName.setFocusable(false);
                        textName.setCursorVisible(false);
                        textName.setFocusableInTouchMode(false);
                        textSpecification.setFocusable(false);
                        textSpecification.setCursorVisible(false);
                        textSpecification.setFocusableInTouchMode(false);
                        textUse.setFocusable(false);
                        textUse.setCursorVisible(false);
                        textUse.setFocusableInTouchMode(false);
                        textUnit.setFocusable(false);
                        textUnit.setCursorVisible(false);
                        textUnit.setFocusableInTouchMode(false);
                    // The picture row is hidden when the template has no picture URL.
                    if(TextUtils.isEmpty(templateBean.getPicUrl())){
                        rl_photo.setVisibility(View.GONE);
                    }else {
                        rl_photo.setVisibility(View.VISIBLE);
                        // Loads with memory-cache reads and writes turned off, so the picture is
                        // fetched each time; the app icon is shown while loading and on error.
                        Picasso.with(StorageActivity.this).load(templateBean.getPicUrl())
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                .placeholder(R.drawable.icon_main_jk_icon)
                                .error(R.drawable.icon_main_jk_icon)
                                .into(photo);
                    }
                    // Called last, after textName and acronym are set, because request_no sends
                    // both.
                    request_no();
                }

            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(17)
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .build();
        // A single column, so only namelist is passed.
        pvOptions.setPicker(namelist);//添加数据
        pvOptions.show();

    }

    private void showOptions() {
        if (pvOptions != null) {
            pvOptions.dismiss();
            pvOptions = null;
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Here options1 is the first-column index and options2 the second; classid comes from
            // the child at options2 under the parent at options1.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.i("wjx", "onOptionsSelect" + options1 + "options1" + options2 + "options2");
                if (options != null && options.size() > 0) {
                    // Changing category clears the fields that belonged to the previous name, so a
                    // name from another category isn't carried over to the new id.
                    if (options.get(options1).getChildren() == null || options2 < 0 || options2 >= options.get(options1).getChildren().size()) {
                        return;
                    }
                    classid = options.get(options1).getChildren().get(options2).getId();
                    isequipment = false;
                    textName.setText("");
                    acronym = "";
                    textSpecification.setText("");
                    textUse.setText("");
                    textUnit.setText("");
                    // isequipment was just set to false, so the else branch is the one taken:
                    // quantity becomes editable and empty, and the no row is hidden.
                    if (isequipment){
                        //不能修改数量的
                        no.setVisibility(View.VISIBLE);
                        textNum.setText("1");
                        textNum.setCursorVisible(false);
                        textNum.setFocusable(false);
                        textNum.setFocusableInTouchMode(false);
                    }else {
                        textNum.setCursorVisible(true);
                        textNum.setFocusable(true);
                        textNum.setText("");
                        textNum.setFocusableInTouchMode(true);
                        no.setVisibility(View.GONE);
                    }
                    // The "parent/child" label is set only when the parent has children.
                    if (options.get(options1).getChildren() != null && options.get(options1).getChildren().size() > 0) {
                        textClass.setText(options.get(options1).getText() + "/" + options.get(options1).getChildren().get(options2).getText());
                    }
                }
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(17)
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)
                .build();
        // Two columns: options supplies the parents and options1 the children of each parent,
        // which the picker pairs by index.
        pvOptions.setPicker(options, options1);//添加数据
        pvOptions.show();
    }
    private void initListener() {

    }
}
