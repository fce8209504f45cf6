/*
 * Drives an equipment stock-in form: the user picks a two-level category, then a name within it,
 * then an intake method, and for intake type "2" a date range from a popup calendar, and submit
 * validates the form and posts it as JSON. Each pick is loaded by a POST request whose reply fills
 * one shared option picker (pvOptions). Each selection writes state (classid, namestr, acronym,
 * templateBean, fromtype, pledgePost) that later requests and check() read. Order matters: names
 * can only be requested once a category has set classid, and the serial number is fetched right
 * after a name pick has stored namestr and acronym. The calendar popup keeps three month grids in
 * a ViewFlipper and rebuilds them around calStartDate after every slide animation, while
 * MoneyTextWatcher limits the price field to two decimals.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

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
import com.bradedex.housekeeper.environment.adapter.CalendarGridViewAdapter;
import com.bradedex.housekeeper.environment.adapter.CoresAdapter;
import com.bradedex.housekeeper.environment.bean.ClassifyBean;
import com.bradedex.housekeeper.environment.bean.CoresBean;
import com.bradedex.housekeeper.environment.bean.GetWayBean;
import com.bradedex.housekeeper.environment.bean.NameBean;
import com.bradedex.housekeeper.environment.bean.NumberBean;
import com.bradedex.housekeeper.environment.bean.StorageJsonBean;
import com.bradedex.housekeeper.environment.util.CalendarUtil;
import com.bradedex.housekeeper.environment.util.NumberHelper;
import com.bradedex.housekeeper.environment.view.CalendarGridView;
import com.bradedex.housekeeper.environment.view.MyListView;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

/**
 * 设备入库单
 */

public class Equipment_StorageActivity extends BaseActivity implements View.OnTouchListener {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_equipment__storage;
    }

    @BindView(R.id.text_class)
    TextView textClass;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.text_name)
    TextView textName;
    /**
     * Shows the serial number returned by request_no; check() refuses any non-rental submit while
     * it is empty.
     */
    @BindView(R.id.text_no)
    TextView textNo;
    @BindView(R.id.no)
    RelativeLayout no;
    @BindView(R.id.img_way)
    ImageView imgWay;
    @BindView(R.id.img_name)
    ImageView imgName;
    @BindView(R.id.img_term)
    ImageView imgTerm;
    @BindView(R.id.imageView23)
    ImageView imageView23;
    @BindView(R.id.imageView24)
    TextView imageView24;
    @BindView(R.id.textView23)
    TextView textView23;

    @BindView(R.id.text_term)
    TextView textTerm;

    @BindView(R.id.text_way)
    TextView text_way;

    @BindView(R.id.rl_way)
    RelativeLayout rlWay;

    @BindView(R.id.way)
    RelativeLayout way;

    @BindView(R.id.rl_classim)
    RelativeLayout rlClassim;

    @BindView(R.id.rl_name)
    RelativeLayout rl_name;

    @BindView(R.id.rl_acronym)
    RelativeLayout rl_acronym;
    /**
     * Receives the acronym of the picked name in showOptions1, which then hides its row;
     * request_submit sends the acronym field, not this view's text.
     */
    @BindView(R.id.text_acronym)
    EditText text_acronym;
    @BindView(R.id.tv_xun_jian_line)
    View tvXunJianLine;
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.lin1)
    View lin1;
    @BindView(R.id.lin2)
    View lin2;
    @BindView(R.id.lin3)
    View lin3;
    @BindView(R.id.lin4)
    View lin4;
    @BindView(R.id.lin5)
    View lin5;
    @BindView(R.id.lin6)
    View lin6;
    @BindView(R.id.lin7)
    View lin7;
    @BindView(R.id.lin8)
    View lin8;
    @BindView(R.id.lin9)
    View lin9;
    @BindView(R.id.lin10)
    View lin10;
    @BindView(R.id.lin11)
    View lin11;
    @BindView(R.id.lin12)
    View lin12;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.price)
    RelativeLayout price;
    /**
     * Price input; the MoneyTextWatcher attached in initView trims it to two decimals, and check()
     * blocks submit while it is blank.
     */
    @BindView(R.id.text_price)
    EditText textPrice;
    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.specification)
    RelativeLayout specification;
    @BindView(R.id.use)
    RelativeLayout use;
    @BindView(R.id.unit)
    RelativeLayout unit;
    @BindView(R.id.note3)
    ImageView note3;
    @BindView(R.id.note4)
    ImageView note4;
    @BindView(R.id.photo3)
    ImageView photo3;
    @BindView(R.id.photo4)
    ImageView photo4;

    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    @BindView(R.id.textView53)
    TextView textView53;
    /**
     * Read-only from initView onward, so its text only ever comes from the spec of the picked
     * name's template.
     */
    @BindView(R.id.text_specification)
    EditText textSpecification;
    @BindView(R.id.textView63)
    TextView textView63;
    @BindView(R.id.text_use)
    EditText textUse;
    @BindView(R.id.text_unit)
    EditText textUnit;

    @BindView(R.id.rl_term)
    RelativeLayout rlTerm;

    @BindView(R.id.myListView)
    MyListView myListView;


    @BindView(R.id.imageView13)
    ImageView imageView13;
    @BindView(R.id.imageView13term)
    ImageView imageView13term;
    @BindView(R.id.imageView13way)
    ImageView imageView13way;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.textView13term)
    TextView textView13term;
    @BindView(R.id.textView13way)
    TextView textView13way;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.imageView413)
    ImageView imageView413;
    @BindView(R.id.textView413)
    TextView textView413;
    @BindView(R.id.imageView43)
    ImageView imageView43;
    @BindView(R.id.textView43)
    TextView textView43;
    @BindView(R.id.imageView331)
    ImageView imageView331;
    @BindView(R.id.textView331)
    TextView textView331;
    @BindView(R.id.imageView341)
    ImageView imageView341;
    @BindView(R.id.imageView414)
    ImageView imageView414;
    @BindView(R.id.imageView44)
    ImageView imageView44;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.name)
    RelativeLayout name;
    @BindView(R.id.num)
    RelativeLayout num;
    /**
     * Set to "1" and locked whenever a category is picked; request_submit sends its text both as
     * the quantity and as the resource id.
     */
    @BindView(R.id.text_num)
    TextView textNum;

    @BindView(R.id.brand)
    RelativeLayout brand;

    @BindView(R.id.text_brand)
    EditText textBrand;

    @Override
    protected void initView() {

        // The spec field is locked before any data arrives, so the user can never type into it.
        textSpecification.setFocusable(false);
        textSpecification.setCursorVisible(false);
        textSpecification.setFocusableInTouchMode(false);
        // Every edit of the price passes through MoneyTextWatcher.onTextChanged, which rewrites
        // the text in place.
        textPrice.addTextChangedListener(new MoneyTextWatcher(textPrice));
        setTitle("入库单");
        showBackwardViewIco(R.drawable.back_image);
        showForwardView("入库记录", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        // initData must run before any click handler, because every request reads userInfo and
        // both submit and check() read the cores adapter it creates.
        initData();
        initListener();

    }

    /**
     * One picker instance is shared by the category, name and intake-method pickers; each show
     * method dismisses and drops the previous one before building its own.
     */
    OptionsPickerView pvOptions;
    /**
     * Top-level categories from request_classify; options1 holds each category's children list,
     * paired with options by index for the picker's second column.
     */
    private List<ClassifyBean.DataBean> options = new ArrayList<>();

    private List<NameBean.DataBean> namelist = new ArrayList<>();
    private List<GetWayBean.DataBean> waylist = new ArrayList<>();
    private List<List<ClassifyBean.DataBean.ChildrenBean>> options1 = new ArrayList<>();

    /**
     * Sub-category id chosen in showOptions; name requests need it, and submit sends it as the
     * catalog id.
     */
    private String classid;
    private String namestr;
    private String acronym;

    /**
     * Intake method id from showWayOptions. "2" switches check() to the rental rules and makes
     * request_submit send the rental dates. It starts empty, which matches neither "1" nor "2".
     */
    private String fromtype = "";
    /**
     * Taken from the picked name's template and sent unchanged on submit.
     */
    private String pledgePost;
    /**
     * Starts as an empty template so request_submit can read its reference price and picture url
     * before any pick; showOptions1 replaces it with the picked name's template.
     */
    private NameBean.DataBean.AttributesBean.TemplateBean templateBean = new NameBean.DataBean.AttributesBean.TemplateBean();

    private CoresAdapter coresAdapter;
    private UserInfo userInfo;
    private Dialog mLoading;
    /**
     * Creates the cores adapter behind myListView; showOptions1 fills it, and check() and
     * request_submit read its data.
     */
    private void initData() {
        coresAdapter = new CoresAdapter(this);
        myListView.setAdapter(coresAdapter);
        userInfo = CommonlyUtils.getUserInfo(this);
    }

    private void initListener() {

    }

    @Override
    protected void onForward(View view) {
        super.onForward(view);
        InlistActivity.startActivity(this,true, "");
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    /**
     * Name picking is gated on classid, so request_name never sends an empty cid, and the keyboard
     * is hidden first so it does not cover the picker. Submit disables its button before posting,
     * and both callbacks in request_submit re-enable it, so a second tap cannot post the form
     * twice.
     */
    @Override
    @OnClick({R.id.text_class, R.id.rl_name, R.id.text_name, R.id.submit, R.id.text_way, R.id.text_term})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_name:
            case R.id.text_name:
                if (!TextUtils.isEmpty(classid)){
                // 隐藏键盘
                ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(rl_name.getWindowToken(),0);
                request_name();}else {
                    ToastUtil.toast(this,"请先选择分类");
                }
                break;

            case R.id.text_class:
                request_classify();
                break;
            case R.id.text_way:
                request_way();
                break;
            case R.id.text_term:
                showPopupWindow();
                break;
            case R.id.submit:
                if (check()) {
                    submit.setEnabled(false);
                    UIUtils.showLoadingProgressDialog(this,"入库中，请稍候");
                    request_submit();
                }
                break;
        }
    }

    /**
     * Fetches intake methods; data arrives as a list of lists and only the first inner list is
     * offered. A null or empty data list leaves the picker closed, and parse failures are only
     * logged.
     */
    private void request_way() {
        PostRequest request = OkGo.post( Constant.environment + "appController/supplier/fromTypeList")
                .params("userid", userInfo.getUserId());
        request.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("wjx", s);
                    GetWayBean bean = GsonUtils.parseFromJson(s, GetWayBean.class);
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        waylist = bean.getData().get(0);
                        showWayOptions();
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            // On network failure it closes any dialog, shows the shared error layout with
            // Common.errorStr and toasts; the other requests in this class handle failures the
            // same way.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                //联网失败调用我
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                showCommonLoadingLayout(2, Common.errorStr);
                ToastUtils.show(Equipment_StorageActivity.this,"网络错误");
            }
        });
    }

    private void request_submit() {

        // Builds a StorageJsonBean that contains a ResourceBean, which in turn holds a CatalogBean
        // marked as equipment. The whole form is serialized with Gson and posted as the "data"
        // form field. Blank text fields are sent as empty strings, not left unset.
        StorageJsonBean bean = new StorageJsonBean();
        StorageJsonBean.ResourceBean param = new StorageJsonBean.ResourceBean();
        StorageJsonBean.ResourceBean.CatalogBean catalogBean = new StorageJsonBean.ResourceBean.CatalogBean();
        catalogBean.setEquipment(true);
        catalogBean.setId(classid);
        bean.setFromType(fromtype);//入库方式  str   1	购入2	租用
        // The rental dates are read back from textTerm, which check() required for rentals and
        // which only the calendar popup's confirm button fills, as "start至end".
        if (fromtype.equals("2")){
            String[] period = textTerm.getText().toString().trim().split("至");
            bean.setRentStartTime(period[0].trim());//租用开始日期  str
            bean.setRentEndTime(period[1].trim());//租用结束日期  str
        }
        bean.setPledgePost(pledgePost);//备案岗位
        // Joins the core elements as "name,value|" pairs and drops the last separator: cores A=1
        // and B=2 give "A,1|B,2|" and then "A,1|B,2". With no cores the buffer stays empty and
        // cores is never set.
        StringBuffer sb = new StringBuffer();
        List<CoresBean> list = coresAdapter.getData();
        for (CoresBean b : list) {
            sb.append(b.getName());
            sb.append(",");
            sb.append(b.getCoreValue());
            sb.append("|");
        }
        if (!TextUtils.isEmpty(sb.toString().trim())){
            bean.setCores(sb.toString().trim().substring(0, sb.length() - 1));//核心要素  str
        }


        param.setAcronym(acronym);//分类简称
        param.setBrand(TextUtils.isEmpty(textBrand.getText().toString().trim())?"":textBrand.getText().toString().trim());//品牌  str
        param.setSpec(TextUtils.isEmpty(textSpecification.getText().toString().trim())?"":textSpecification.getText().toString().trim());//规格型号  str
        param.setPurpose(TextUtils.isEmpty(textUse.getText().toString().trim())?"":textUse.getText().toString().trim());//用途  str
        param.setUnit(TextUtils.isEmpty(textUnit.getText().toString().trim())?"":textUnit.getText().toString().trim());//单位  str
        // Reference price and picture url come from the picked template, not from any on-screen
        // field; a template without a picture sends an empty url.
        param.setReferencePrice(TextUtils.isEmpty(templateBean.getReferencePrice())?"":templateBean.getReferencePrice());//参考价格  str
        param.setSerialNumber(TextUtils.isEmpty(textNo.getText().toString().trim())?"":textNo.getText().toString().trim());//序列号  str
        param.setId(TextUtils.isEmpty(textNum.getText().toString().trim())?"":textNum.getText().toString().trim());// 设备数量  str
        param.setCatalog(catalogBean);

        if (templateBean!=null&&!TextUtils.isEmpty(templateBean.getPicUrl())) {
            param.setPicUrl(templateBean.getPicUrl());
        }else {
            param.setPicUrl("");
        }

        // The project attached to the resource is built from the user's getLeftOrgId() value.
        String pid = userInfo.getLeftOrgId();
        if (StringUtils.isEmpty(pid)) {

            pid = userInfo.getLeftOrgId();

        }
        param.setProject(new StorageJsonBean.ResourceBean.ProjectSBean(pid));
        param.setName(textName.getText().toString().trim());
        bean.setId("");//服务单id
        bean.setNote(    TextUtils.isEmpty(note.getText().toString().trim())?"":note.getText().toString().trim());//备注  str
        bean.setNumber(   TextUtils.isEmpty(textNum.getText().toString().trim())?"":textNum.getText().toString().trim());//数量  str
        bean.setPrice(TextUtils.isEmpty(textPrice.getText().toString().trim())?"":textPrice.getText().toString().trim());//价格  str
        bean.setResource(param);
        Gson gson = new Gson();
        String s = gson.toJson(bean);
        Log.i("wjx", s);

        // userid and the JSON are sent as form parameters, and NO_CACHE makes every submit go to
        // the server.
        PostRequest request = OkGo.post( Constant.environment + "appController/supplier/stockIn")
                .params("userid", userInfo.getUserId())
                .params("data", s);
        request.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            // The button and progress dialog are restored before parsing, so they recover even
            // when the body cannot be parsed. Only isSuccess() is read: success toasts and closes
            // the screen, a false result leaves the form open with no message, and a parse
            // exception shows the error layout.
            @Override
            public void onSuccess(String s, Call call, Response response) {
                submit.setEnabled(true);
                UIUtils.cancelProgressDialog();
                try {
                    Log.e("wjx", s);
                    ClassifyBean bean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                    if (bean.isSuccess()) {
                        ToastUtil.toast(Equipment_StorageActivity.this, "操作成功");
                        finish();
                    }
                } catch (Exception e) {
                    showCommonLoadingLayout(2, Common.errorStr);
                    ToastUtils.show(Equipment_StorageActivity.this,"操作失败");
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            // Re-enables submit and closes the progress dialog before the shared failure handling,
            // so the user can retry.
            @Override
            public void onError(Call call, Response response, Exception e) {
                submit.setEnabled(true);
                super.onError(call, response, e);
                UIUtils.cancelProgressDialog();
                //联网失败调用我
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                showCommonLoadingLayout(2, Common.errorStr);
                ToastUtils.show(Equipment_StorageActivity.this,"网络错误");
            }
        });

    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast naming it: category,
     * name, intake method, price, then the type-specific rules. Category and name each need both
     * the visible label and the stored id or name, so a label without a stored value does not
     * pass.
     */
    private boolean check() {
        if (TextUtils.isEmpty(textClass.getText().toString().trim()) || TextUtils.isEmpty(classid)) {
            ToastUtil.toast(this, "请选择分类");
            return false;
        }
        if (TextUtils.isEmpty(textName.getText().toString().trim()) || TextUtils.isEmpty(namestr)) {
            ToastUtil.toast(this, "请选择名称");
            return false;
        }
        if (TextUtils.isEmpty(text_way.getText().toString().trim())) {
            ToastUtil.toast(this, "请选择入库方式");
            return false;
        }
        if (TextUtils.isEmpty(textPrice.getText().toString().trim())) {
            ToastUtil.toast(this, "请填写价格");
            return false;
        }


        // Rental (type "2") only needs the period. Every other type, including an unset one, needs
        // a brand, a fetched serial number and a value for each core element; the toast names the
        // first core element whose value is empty.
        if (fromtype.equals("2")){
            //租用
            if (TextUtils.isEmpty(textTerm.getText().toString().trim())) {
                ToastUtil.toast(this, "请选择租用年限");
                return false;
            }
        }else {
            //非租用
            //品牌
            if (TextUtils.isEmpty(textBrand.getText().toString().trim())) {
                ToastUtil.toast(this, "请填写品牌");
                return false;
            }
            if (TextUtils.isEmpty(textNo.getText().toString().trim())) {
                ToastUtil.toast(this, "未获取到设备编号");
                return false;
            }
            List<CoresBean> list = coresAdapter.getData();
            for (CoresBean b : list) {
                if (TextUtils.isEmpty(b.getCoreValue())) {
                    ToastUtil.toast(this, "请输入" + b.getName());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Asks the server for a serial number for the current category, name and acronym, so it must
     * run after showOptions1 has stored namestr and acronym. The first entry of data goes into
     * textNo; an empty reply leaves the previous number in place.
     */
    private void request_no() {
        PostRequest request = OkGo.post( Constant.environment + "appController/supplier/getSerialNumber")
                .params("userid", userInfo.getUserId())
                .params("cid", classid)
                .params("name", namestr)
                .params("acronym", acronym);
        request.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("wjx", s);
                    NumberBean bean = GsonUtils.parseFromJson(s, NumberBean.class);
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        textNo.setText(bean.getData().get(0));
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                //联网失败调用我
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                showCommonLoadingLayout(2, Common.errorStr);
                ToastUtils.show(Equipment_StorageActivity.this,"网络错误");
            }
        });
    }

    /**
     * 获取分类名称
     * 网络访问
     */
    private void request_name() {
        // Sends classid as cid and hands the first inner list of the reply to the name picker.
        PostRequest request = OkGo.post( Constant.environment + "appController/supplier/nameByCatalogList")
                .params("userid", userInfo.getUserId())
                .params("cid", classid);
        request.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("wjx", s);
                    NameBean bean = GsonUtils.parseFromJson(s, NameBean.class);
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        namelist = bean.getData().get(0);
                        showOptions1();
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                //联网失败调用我
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                showCommonLoadingLayout(2, Common.errorStr);
                ToastUtils.show(Equipment_StorageActivity.this,"网络错误");
            }
        });
    }

    /**
     * 获取分类
     * 网络访问
     */
    public void request_classify() {
        // isEquipment true limits the categories to equipment ones.
        PostRequest request = OkGo.post( Constant.environment + "appController/supplier/catalogList")
                .params("userid", userInfo.getUserId())
                .params("isEquipment", true);
        request.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("wjx", s);
                    ClassifyBean bean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // For each category, a copy of its children list is appended to options1;
                        // the two-column picker pairs options1's entries with options by index, so
                        // column one picks a category and column two one of its sub-categories.
                        options = bean.getData().get(0);
                        options1.clear();
                        // 选项
                        for (int i = 0; i < options.size(); i++) {
                            List<ClassifyBean.DataBean.ChildrenBean> b = new ArrayList<>();
                            if (options.get(i).getChildren() != null) {
                                b.addAll(options.get(i).getChildren());
                            }
                            options1.add(b);
                        }
                        showOptions();
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                //联网失败调用我
                Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                dimissDialog();
                showCommonLoadingLayout(2, Common.errorStr);
                ToastUtils.show(Equipment_StorageActivity.this,"网络错误");
            }
        });
    }

    /**
     * 弹出名称选择器
     */
    private void showOptions1() {
        // Closes any open picker first, so only one of the three pickers is ever on screen.
        if (pvOptions != null) {
            pvOptions.dismiss();
            pvOptions = null;
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.i("wjx", "onOptionsSelect" + options1 + "options1" + options2 + "options2");
                // Here options1 is the picked row index into namelist, not the category list field
                // of the same name.
                if (namelist != null && namelist.size() > 0) {
                    pledgePost = namelist.get(options1).getAttributes().getTemplate().getPledgePost();
                    // Cores are replaced by the template's cores; a template without cores
                    // empties the adapter.
                    coresAdapter.setData(namelist.get(options1).getAttributes().getTemplate().getCores());
                    textName.setText(namelist.get(options1).getText());
                    namestr = namelist.get(options1).getText();
                    acronym = namelist.get(options1).getAttributes().getTemplate().getAcronym();
                    // From here on, spec, use, unit, reference price and picture all come from
                    // this template.
                    templateBean = namelist.get(options1).getAttributes().getTemplate();
                    textSpecification.setText(templateBean.getSpec());
                    textUse.setText(templateBean.getPurpose());
                    textUnit.setText(templateBean.getUnit());

                    // The acronym is written to its field, but that row is hidden and the name,
                    // spec, use and unit fields are locked, so these values can only come from the
                    // template.
                    text_acronym.setText(acronym);
                    rl_acronym.setVisibility(View.GONE);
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
                    // The photo row is shown only when the template has a picture url.
                    if (TextUtils.isEmpty(templateBean.getPicUrl())) {
                        rl_photo.setVisibility(View.GONE);
                    } else {
                        rl_photo.setVisibility(View.VISIBLE);
                        // Picasso neither reads nor writes its memory cache, so the image loads
                        // afresh each time; icon_main_jk_icon is shown while loading and on error.
                        Picasso.with(Equipment_StorageActivity.this)
                                .load(templateBean.getPicUrl())
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                .placeholder(R.drawable.icon_main_jk_icon)
                                .error(R.drawable.icon_main_jk_icon)
                                .into(photo);
                    }
                    // Runs last, so the namestr and acronym that request_no sends are the ones
                    // just picked.
                    request_no();
                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(17)//确定和取消文字大小
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setLabels("", "", "")
                .isCenterLabel(false) //是否只显示中间的label，默认显示三个
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // The name picker has a single column over namelist, so only the first index of the
        // selection is used.
        pvOptions.setPicker(namelist);//添加数据源

        pvOptions.show();
    }

    /**
     * 弹出分类的选择器
     */
    private void showOptions() {
        // 条件选择器

        if (pvOptions != null) {
            pvOptions.dismiss();
            pvOptions = null;
        }


        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1_, int options2, int options3, View v) {
                Log.i("wjx", "onOptionsSelect" + options1_ + "options1" + options2 + "options2");

                // Two-column pick: options1_ indexes the top category and options2 its child,
                // whose id becomes classid.
                if (options != null && options.size() > 0) {

                    if (options.get(options1_).getChildren() == null || options2 < 0 || options2 >= options.get(options1_).getChildren().size()) {
                        return;
                    }
                    //获取选择的值
                    classid = options.get(options1_).getChildren().get(options2).getId();
                    //清空名称，简称，规格型号，用途
                    namestr = "";
                    // The earlier name, acronym and template fields are cleared so they cannot be
                    // submitted with the new category; check() then fails on the empty namestr
                    // until a name is picked again.
                    textName.setText("");
                    acronym = "";
                    textSpecification.setText("");
                    textUse.setText("");
                    textUnit.setText("");
                    // The serial-number row is shown, and the quantity is fixed at 1 and made
                    // read-only.
                    no.setVisibility(View.VISIBLE);
                    textNum.setText("1");
                    textNum.setCursorVisible(false);
                    textNum.setFocusable(false);
                    textNum.setFocusableInTouchMode(false);

                    // The label reads "parent/child" and is only written when the category has
                    // children.
                    if (options.get(options1_).getChildren() != null && options.get(options1_).getChildren().size() > 0) {
                        textClass.setText(options.get(options1_).getText() + "/" + options.get(options1_).getChildren().get(options2).getText());
                    }

                }

            }
        })

                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(17)//确定和取消文字大小
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))//标题背景颜色 Night
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night
                .setContentTextSize(18)//滚轮文字大小
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night
                .setLabels("", "", "")
                .isCenterLabel(false) //是否只显示中间的label，默认显示三个
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//是否还原，设置默认选中第一项。
                .build();
        // options feeds the first column and options1 the second.
        pvOptions.setPicker(options, options1);//添加数据源


        pvOptions.show();
    }
    /**
     * 弹出入库方式选择器
     */
    private void showWayOptions(){
        // 条件选择器

        if (pvOptions != null) {
            pvOptions.dismiss();
            pvOptions = null;
        }




        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1_, int options2, int options3, View v) {

                // Stores the picked id as fromtype and shows the term row for any type other than
                // "1".
                if (waylist != null && waylist.size() > 0) {
                    fromtype = waylist.get(options1_).getId();
                    if (waylist.get(options1_)!= null ) {
                        text_way.setText(waylist.get(options1_).getText());
                        fromtype = waylist.get(options1_).getId();
                        if (fromtype.equals("1")){
                            term.setVisibility(View.GONE);
                        }else {
                            term.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        })

                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(17)//确定和取消文字大小
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_ff9c9c))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.them_jk_red))//标题背景颜色 Night
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night
                .setContentTextSize(18)//滚轮文字大小
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night
                .setLabels("", "", "")
                .isCenterLabel(false) //是否只显示中间的label，默认显示三个
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//是否还原，设置默认选中第一项。
                .build();
        pvOptions.setPicker(waylist);//添加数据源


        pvOptions.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Calendar popup created in showTime; its confirm button dismisses it once both dates are set.
     */
    private PopupWindow pop_micro;
    /**
     * Id given to the flipper and to every grid; generateContetView places its divider below the
     * view with this id.
     */
    private static final int CAL_LAYOUT_ID = 55;
    private RelativeLayout mCalendarMainLayout;
    private TextView mDayMessage;
    private Context mContext = this;
    private ViewFlipper viewFlipper;

    private ImageView mPreMonthImg;     //左移箭头
    private ImageView mNextMonthImg;    //右移箭头

    private GridView firstGridView;   //上一个月的
    private GridView currentGridView;   //当前月的
    private GridView lastGridView;    //下个月的

    /**
     * After a month step, holds the first day of the displayed month; CreateGirdView builds the
     * previous, current and next grids from copies of it.
     */
    private Calendar calStartDate = Calendar.getInstance();//当前显示的日历
    private Calendar calSelected = Calendar.getInstance(); // 选择的日期
    private Calendar calToday = Calendar.getInstance();  // 今日

    /**
     * Displayed month in Calendar's 0-based form and its year; the arrow and swipe handlers step
     * these and copy them into calStartDate.
     */
    private int mMonthViewCurrentMonth = 0; // 当前视图月
    private int mMonthViewCurrentYear = 0;  // 当前视图年
    private int iFirstDayOfWeek = Calendar.MONDAY;

    private CalendarGridViewAdapter currentGridAdapter;
    private CalendarGridViewAdapter firstGridAdapter;
    private CalendarGridViewAdapter lastGridAdapter;

    /**
     * Fling limits used by GestureListener.onFling: distances in pixels and velocity in pixels per
     * second.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    GestureDetector mGesture = null;

    /**
     * Views of the popup currently open; showPopupWindow creates new ones each time it inflates
     * the layout.
     */
    TextView starttime, endtime,submits;

    /**
     * Chooses which field a tapped day fills: true writes starttime, false writes endtime.
     */
    private boolean isStartTime = true;

    /**
     * Each call inflates a fresh layout, so earlier picks are not shown again, and it resets
     * isStartTime so the first tapped day fills the start date. The two date fields act as a
     * toggle: tapping one highlights it and sends later day taps to it.
     */
    protected void showPopupWindow() {
        isStartTime = true;
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.rili, null);
        starttime = view.findViewById(R.id.starttime);
        endtime = view.findViewById(R.id.endtime);
        starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starttime.setBackgroundResource(R.drawable.cir_time_select);
                endtime.setBackgroundResource(R.drawable.cir_time);
                isStartTime = true;
            }
        });
        endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartTime = false;
                starttime.setBackgroundResource(R.drawable.cir_time);
                endtime.setBackgroundResource(R.drawable.cir_time_select);
            }
        });

        showTime(view);


    }

    /**
     * Wires the popup's confirm button, weekday header, month arrows, grids, slide animations and
     * gesture detector, then shows the popup at the bottom of the screen while the activity window
     * is dimmed.
     */
    public void showTime(View view) {
        GridView mGridView = view.findViewById(R.id.xingqi);
        submits=view.findViewById(R.id.submits);
         // Both dates must be set before the popup closes; the result "start至end" goes into
         // textTerm, which check() requires for rentals.
         submits.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                    if (TextUtils.isEmpty(starttime.getText().toString().trim())){
                        ToastUtil.singleToast(Equipment_StorageActivity.this,"请选择开始时间");
                        return;
                    }
                 if (TextUtils.isEmpty(endtime.getText().toString().trim())){
                     ToastUtil.singleToast(Equipment_StorageActivity.this,"请选择结束时间");
                     return;
                 }
                 if (pop_micro!=null){
                     pop_micro.dismiss();
                 }
                textTerm.setText(starttime.getText().toString().trim()+"至"+endtime.getText().toString().trim());
             }
         });
        mDayMessage = view.findViewById(R.id.day_message);
        mCalendarMainLayout = view.findViewById(R.id.calendar_main);
        mPreMonthImg =  view.findViewById(R.id.left_img);
        mNextMonthImg =  view.findViewById(R.id.right_img);
        mPreMonthImg.setOnClickListener(onPreMonthClickListener);
        mNextMonthImg.setOnClickListener(onNextMonthClickListener);
        List<String> ls = new ArrayList<String>();
        ls.add("周日");
        ls.add("周一");
        ls.add("周二");
        ls.add("周三");
        ls.add("周四");
        ls.add("周五");
        ls.add("周六");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.xingqiitem, ls);
        mGridView.setAdapter(adapter);
        // Runs after mDayMessage is found because it writes the header, and it sets the month and
        // year that the arrows and swipes step from.
        getCalendarStartDate();
        updateStartDateForMonth();
        generateContetView(mCalendarMainLayout);
        // All four animations share one listener, which rebuilds the grids when a slide ends.
        slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.slide_left_in);
        slideLeftOut = AnimationUtils.loadAnimation(this, R.anim.slide_left_out);
        slideRightIn = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        slideRightOut = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        slideLeftIn.setAnimationListener(animationListener);
        slideLeftOut.setAnimationListener(animationListener);
        slideRightIn.setAnimationListener(animationListener);
        slideRightOut.setAnimationListener(animationListener);
        // onTouch forwards every touch on the grids to this detector, so it must exist before the
        // popup appears a few lines below.
        mGesture = new GestureDetector(this, new GestureListener());

        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();
        int height = 1200;
        int width = -1;
        // A width of -1 is ViewGroup.LayoutParams.MATCH_PARENT, and the last argument makes the
        // popup focusable.
        pop_micro = new PopupWindow(view, width, height, true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to half opacity; the dismiss listener below restores full
        // opacity.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        ColorDrawable dw = new ColorDrawable(0x80000000);
        //设置弹出窗体的背景
        pop_micro.setBackgroundDrawable(dw);
        //设置弹出窗体可点击
        pop_micro.setFocusable(true);
        //设置菜单消失的动画显示
        pop_micro.setAnimationStyle(R.style.AnimationPreview);
        pop_micro.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗关闭后，将透明度设置回来
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //在底部居中弹出
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Anchors the popup to the first child of the content view and places it at the bottom
        // centre.
        pop_micro.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        // The grids are rebuilt only after the slide finishes, so the outgoing grid animates
        // before it is replaced; calStartDate has already been moved by then.
        @Override
        public void onAnimationEnd(Animation animation) {
            // 这句代码保证Gridview都已经采用Animation切换显示
            CreateGirdView();
        }
    };


    //滑动屏幕：

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every grid sets the activity as its touch listener, so taps and swipes on any month
        // reach GestureListener.
        return mGesture.onTouchEvent(event);
    }

    /**
     * Turns horizontal flings into month steps and single taps into date picks.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            // Rejects flings that drift more than 250 px vertically. A leftward move over 120 px
            // faster than 200 px/s goes to the next month, and a rightward one to the previous
            // month. For example, going from x=400 to x=200 at 500 px/s with 30 px of vertical
            // drift counts as leftward. Any exception, such as a null start event, returns false.
            try {
                // 过滤掉垂直滑动事件
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                    return false;
                // 向左滑动
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    viewFlipper.setInAnimation(slideLeftIn);
                    viewFlipper.setOutAnimation(slideLeftOut);
                    viewFlipper.showNext();
                    setNextViewItem();
                    return true;

                    // 向右滑动
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    viewFlipper.setInAnimation(slideRightIn);
                    viewFlipper.setOutAnimation(slideRightOut);
                    viewFlipper.showPrevious();
                    setPrevViewItem();
                    return true;
                }
            } catch (Exception e) {
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // 根据 X,Y 坐标，获取 GridView 上 Item 的 位置
            int pos = currentGridView.pointToPosition((int) e.getX(), (int) e.getY());

            // 根据 Item 位置，获取对应 Item View 对象
            LinearLayout ll = (LinearLayout) currentGridView.findViewById(pos
                    + 5000);
            // Only cells tagged with a Date count as days. The month in the text is Calendar's
            // 0-based value plus 1, passed through NumberHelper.LeftPad_Tow_Zero, while the day is
            // appended as is. The date is marked as selected in all three grids so it stays
            // highlighted after swiping.
            if (ll != null && ll.getTag() != null) {
                Date date = (Date) ll.getTag();
                calSelected.setTime(date);
                new CalendarUtil(calSelected);

                String timeStr = calSelected.get(Calendar.YEAR) + "-"
                        + NumberHelper.LeftPad_Tow_Zero(calSelected.get(Calendar.MONTH) + 1) + "-"
                        + calSelected.get(Calendar.DAY_OF_MONTH);
                if (isStartTime) {
                    starttime.setText(timeStr);
                } else {
                    endtime.setText(timeStr);
                }
                mDayMessage.setText(timeStr);

                currentGridAdapter.setSelectedDate(calSelected);
                currentGridAdapter.notifyDataSetChanged();

                firstGridAdapter.setSelectedDate(calSelected);
                firstGridAdapter.notifyDataSetChanged();

                lastGridAdapter.setSelectedDate(calSelected);
                lastGridAdapter.notifyDataSetChanged();
            }
            Log.i("TEST", "onSingleTapUp -  pos=" + pos);
            return false;
        }
    }


    // 创建 Gridview 容器
    private void generateContetView(RelativeLayout mainLayout) {
        // Creates the flipper, resets calStartDate through getCalendarStartDate, fills the flipper
        // through CreateGirdView, then adds it to the layout with a white one-pixel line below it.
        viewFlipper = new ViewFlipper(this);
        viewFlipper.setId(CAL_LAYOUT_ID);
        calStartDate = getCalendarStartDate(); // 初始化calStartDate
        CreateGirdView();

        // 建立布局
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayout.addView(viewFlipper, rlp);

        LinearLayout llayout = new LinearLayout(this);
        RelativeLayout.LayoutParams lLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lLp.addRule(RelativeLayout.BELOW, CAL_LAYOUT_ID);
        llayout.setBackgroundColor(Color.WHITE);
        mainLayout.addView(llayout, lLp);
    }

    // 创建 Gridview 对象
    private void CreateGirdView() {
        // Builds three adapters from copies of calStartDate shifted by -1, 0 and +1 month, so
        // calStartDate itself is not changed here. Old grids are removed first, so the flipper
        // never holds more than three.
        Calendar dateBack;
        Calendar datePre;
        Calendar dateNext;

        dateBack = Calendar.getInstance();
        dateBack.setTime(calStartDate.getTime());

        dateNext = Calendar.getInstance();
        dateNext.setTime(calStartDate.getTime());

        datePre = Calendar.getInstance();
        datePre.setTime(calStartDate.getTime());

        firstGridView = new CalendarGridView(mContext);

        dateBack.add(Calendar.MONTH, -1);
        firstGridAdapter = new CalendarGridViewAdapter(this, dateBack, true);
        firstGridView.setAdapter(firstGridAdapter);
        firstGridView.setId(CAL_LAYOUT_ID);

        currentGridView = new CalendarGridView(mContext);
        currentGridAdapter = new CalendarGridViewAdapter(this, datePre, true);
        currentGridView.setAdapter(currentGridAdapter);
        currentGridView.setId(CAL_LAYOUT_ID);

        lastGridView = new CalendarGridView(mContext);
        dateNext.add(Calendar.MONTH, 1);
        lastGridAdapter = new CalendarGridViewAdapter(this, dateNext, true);
        lastGridView.setAdapter(lastGridAdapter);
        lastGridView.setId(CAL_LAYOUT_ID);

        // 设置touch事件
        currentGridView.setOnTouchListener(this);
        firstGridView.setOnTouchListener(this);
        lastGridView.setOnTouchListener(this);

        if (viewFlipper.getChildCount() != 0) {
            viewFlipper.removeAllViews();
        }

        // Children are ordered current, next, previous: showNext reaches the next month, and
        // showPrevious wraps around to the last child, the previous month.
        viewFlipper.addView(currentGridView);
        viewFlipper.addView(lastGridView);
        viewFlipper.addView(firstGridView);

        // The header shows the year and the 1-based month of calStartDate.
        String date = calStartDate.get(Calendar.YEAR) + "-"
                + NumberHelper.LeftPad_Tow_Zero(calStartDate.get(Calendar.MONTH) + 1);

        mDayMessage.setText(date); // 设置日历顶部的“年、月”
    }

    private Animation slideLeftIn;
    private Animation slideLeftOut;
    private Animation slideRightIn;
    private Animation slideRightOut;

    // 设置上个月
    private View.OnClickListener onPreMonthClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.i("wjx", "点击事件");
            viewFlipper.setInAnimation(slideRightIn);
            viewFlipper.setOutAnimation(slideRightOut);
            viewFlipper.showPrevious();
            setPrevViewItem();
        }
    };

    /**
     * Steps the month back with wrap-around: month 0 becomes 11 and the year drops by one. The day
     * is forced to 1 so the date stays valid in any month, because a lenient Calendar would roll
     * day 31 of a 30-day month into the next month.
     */
    private void setPrevViewItem() {
        mMonthViewCurrentMonth--;
        if (mMonthViewCurrentMonth == -1) {
            mMonthViewCurrentMonth = 11;
            mMonthViewCurrentYear--;
        }

        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.MONTH, mMonthViewCurrentMonth);
        calStartDate.set(Calendar.YEAR, mMonthViewCurrentYear);
    }

    /**
     * Like setPrevViewItem, but moves a whole year back and keeps the month.
     */
    private void setPrevViewItemYears() {
        mMonthViewCurrentYear--;
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.MONTH, mMonthViewCurrentMonth);
        calStartDate.set(Calendar.YEAR, mMonthViewCurrentYear);
    }

    // 设置下个月
    private View.OnClickListener onNextMonthClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.i("wjx", "点击事件");
            viewFlipper.setInAnimation(slideLeftIn);
            viewFlipper.setOutAnimation(slideLeftOut);
            viewFlipper.showNext();
            setNextViewItem();
        }
    };

    /**
     * Steps the month forward with wrap-around: month 11 becomes 0 and the year rises by one; the
     * grids follow when the slide animation ends.
     */
    private void setNextViewItem() {
        mMonthViewCurrentMonth++;
        if (mMonthViewCurrentMonth == 12) {
            mMonthViewCurrentMonth = 0;
            mMonthViewCurrentYear++;
        }

        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.MONTH, mMonthViewCurrentMonth);
        calStartDate.set(Calendar.YEAR, mMonthViewCurrentYear);
    }

    /**
     * Like setNextViewItem, but moves a whole year forward and keeps the month.
     */
    private void setNextViewItemYears() {
        mMonthViewCurrentYear++;
        calStartDate.set(Calendar.DAY_OF_MONTH, 1);
        calStartDate.set(Calendar.MONTH, mMonthViewCurrentMonth);
        calStartDate.set(Calendar.YEAR, mMonthViewCurrentYear);
    }

    // 更新日期
    private void updateStartDateForMonth() {
        // Moves to the first of the month and records that month and year before stepping back to
        // the preceding Monday, so the recorded month stays the displayed one even when that
        // Monday is in the previous month. With Sunday=1 and Monday=2, a month starting on a
        // Thursday (5) gives iDay 3 and moves back three days; one starting on a Sunday gives -1,
        // which becomes 6.
        calStartDate.set(Calendar.DATE, 1); // 设置成当月第一天
        mMonthViewCurrentMonth = calStartDate.get(Calendar.MONTH);// 得到当前日历显示的月
        mMonthViewCurrentYear = calStartDate.get(Calendar.YEAR);// 得到当前日历显示的年

        new CalendarUtil(calStartDate);
        String date = calStartDate.get(Calendar.YEAR) + "-"
                + NumberHelper.LeftPad_Tow_Zero(calStartDate.get(Calendar.MONTH) + 1);
        mDayMessage.setText(date); // 设置日历顶部的“年、月”

        // 星期一是2 星期天是1 填充剩余天数
        int iDay = calStartDate.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY;
        if (iDay < 0)
            iDay = 6;
        calStartDate.add(Calendar.DAY_OF_WEEK, -iDay);
    }

    /**
     * Refreshes calToday to now and sets calStartDate to calSelected's instant, or to now when
     * calSelected holds the epoch, with Monday as the first day of the week; it returns
     * calStartDate itself, not a copy.
     */
    private Calendar getCalendarStartDate() {

        calToday.setTimeInMillis(System.currentTimeMillis());
        calToday.setFirstDayOfWeek(iFirstDayOfWeek);

        if (calSelected.getTimeInMillis() == 0) {
            calStartDate.setTimeInMillis(System.currentTimeMillis());
            calStartDate.setFirstDayOfWeek(iFirstDayOfWeek);

        } else {
            calStartDate.setTimeInMillis(calSelected.getTimeInMillis());
            calStartDate.setFirstDayOfWeek(iFirstDayOfWeek);
        }
        return calStartDate;
    }
    @BindView(R.id.imageView73)
    ImageView imageView73;
    @BindView(R.id.imageView74)
    ImageView imageView74;
    @BindView(R.id.textView73)
    TextView textView73;
    /**
     * Row holding the rental-period field; showWayOptions hides it for intake type "1" and shows
     * it for every other type.
     */
    @BindView(R.id.term)
            RelativeLayout term;

    @BindView(R.id.imageView83)
    ImageView imageView83;
    @BindView(R.id.imageView84)
    ImageView imageView84;
    @BindView(R.id.textView83)
    TextView textView83;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * 金额输入监听，限制小数位数并规范以0或.开头的输入
     */
    public class MoneyTextWatcher implements TextWatcher {
        private EditText editText;
        /**
         * Maximum number of decimals kept; setDigits changes it and returns the watcher, so calls
         * can be chained.
         */
        private int digits = 2;

        public MoneyTextWatcher(EditText et) {
            this.editText = et;
        }

        public MoneyTextWatcher setDigits(int d) {
            this.digits = d;
            return this;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // setText re-enters this method with the corrected text, where no rule fires again.
            // Too many decimals: "12.345" has three digits after the point at index 2, so it is
            // cut to the first 2+2+1=5 characters, "12.34", and the cursor goes to the end.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                    s = s.toString()
                            .subSequence(0,
                                    s.toString().indexOf(".") + digits + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            // A lone "." becomes "0.", with the cursor after the point.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }
            // A leading zero must be followed by a point: "05" is cut back to "0", while "0.5" is
            // kept.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);

                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
