/*
 * Collects a new staff member's details and posts them to the attendance/addPerson endpoint.
 * Fields can be pre-filled from an ID-card OCR result. Choice lists (job, sex, education, nation)
 * are fetched from attendance/getCode, cached in mMap, and picked in SelectCodeDataActivity.
 * Photos, the signature and certificates come back through onActivityResult, and photos and the
 * signature are uploaded at once so only their URLs are kept. submit() checks every field in a
 * fixed order. It then checks the department's age limit before it sends the record.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.AgeLimit;
import com.bradedex.housekeeper.housemanger.bean.Cert;
import com.bradedex.housekeeper.housemanger.bean.CodeData;
import com.bradedex.housekeeper.housemanger.bean.Depart;
import com.bradedex.housekeeper.housemanger.bean.UploadImageRet;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;
import com.bradedex.housekeeper.housemanger.util.DateUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.lzy.okgo.OkGo;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import www.jinke.com.library.Config.GlobalCallBack;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.ui.ImagePagerActivity;
import www.jinke.com.library.utils.GsonUtils;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.widgetlzy.lzy.imagepicker.ImagePicker;
import www.jinke.com.library.widgetlzy.lzy.imagepicker.bean.ImageItem;

/**
 * Its form state lives in fields spread through the class: the six image lists, mMap, mCert and
 * mCertList, mSignature, mDepart, mJob and mXue. submit() reads them all, so each one must be
 * filled by its own result path before submission.
 */
public class ModifyStaffActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getBannerColor() {
        return R.color.white;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_staff;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("员工信息");
        showBackwardViewIco(R.mipmap.back_image);
        findViewById(R.id.sign).setOnClickListener(this);
        findViewById(R.id.addCert).setOnClickListener(this);
        findViewById(R.id.departItem).setOnClickListener(this);
        findViewById(R.id.jobItem).setOnClickListener(this);
        findViewById(R.id.xueItem).setOnClickListener(this);
        findViewById(R.id.dateItem).setOnClickListener(this);
        tvSubmit = findViewById(R.id.submit);
        findViewById(R.id.submit).setOnClickListener(this);
        mWrapView = findViewById(R.id.wrap);

        // The project comes from the logged-in user and is not editable here; submit() sends the
        // same user's org id and name as projectId and projectName.
        TextView project = findViewById(R.id.project);
        project.setText(userInfo.getLeftOrgName());

        // request codes 10..15 select images for the grids nine0..nine5
        UiUtils.initNineGridView(findViewById(R.id.rootView), findViewById(R.id.nine0), mImages0, 6, 10);
        UiUtils.initNineGridView(findViewById(R.id.rootView), findViewById(R.id.nine1), mImages1, 6, 11);
        UiUtils.initNineGridView(findViewById(R.id.rootView), findViewById(R.id.nine2), mImages2, 6, 12);
        UiUtils.initNineGridView(findViewById(R.id.rootView), findViewById(R.id.nine3), mImages3, 6, 13);
        UiUtils.initNineGridView(findViewById(R.id.rootView), findViewById(R.id.nine4), mImages4, 6, 14);
        UiUtils.initNineGridView(findViewById(R.id.rootView), findViewById(R.id.nine5), mImages5, 6, 15);

        // Only when the caller passes scan=true are the fields taken from the OCR SDK's last
        // result; a null result leaves the form empty for manual entry.
        if (getIntent().getBooleanExtra("scan", false)) {
            EXIDCardResult result = WbCloudOcrSDK.getInstance().getResultReturn();
            if (result != null) {
                ((TextView) findViewById(R.id.name)).setText(result.name);
                ((TextView) findViewById(R.id.sex)).setText(result.sex);
                ((TextView) findViewById(R.id.minzu)).setText(result.nation);
                ((TextView) findViewById(R.id.address)).setText(result.address);
                ((TextView) findViewById(R.id.no)).setText(result.cardNum);
                // The birth date is reformatted only when it has exactly eight characters, e.g.
                // 19900102 becomes 1990-01-02; any other length leaves the field blank, and
                // submit() then stops at the birth-date check.
                if (result.birth.length() == 8)
                    ((TextView) findViewById(R.id.birth)).setText(DateUtil.format(result.birth, "yyyyMMdd", "yyyy-MM-dd"));
            }
        }

        // Preloads the sex codes so submit() can turn the sex text into a code id even when the
        // user never opens the sex picker.
        getSex();

    }

    /**
     * Fetches the "xb" code list with a signed request and stores it in mMap under the same key
     * that getCode() and submit() look up; nothing is stored if the request fails.
     */
    private void getSex() {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("type", "xb");
        OkGo.<String>post(UrlConfig.getAppUrl() + "attendance/getCode").headers("signature", UiUtils.getSign(params, userInfo)).params(params).
                execute(new GlobalCallBack<ArrayList<CodeData>>(mContext, CodeData.class, true) {

                    @Override
                    public void onSuccess(ArrayList<CodeData> data) {
                        removeProgressDialog();
                        // Overwrites any list a concurrent getCode("xb") call may already have
                        // stored; both come from the same endpoint.
                        mMap.put("xb", data);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // When a signature already exists, the user can view it or sign again; signing always uses
        // request code 55, which onActivityResult uploads.
        if (v.getId() == R.id.sign) {
            if (!TextUtils.isEmpty(mSignature)) {
                new MaterialDialog.Builder(mContext).title("请选择").items("查看图片", "重新签名").itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        dialog.dismiss();
                        if (position == 0) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(mSignature);
                            // position is always 0 here, which is also the index of the single
                            // signature URL in the list.
                            ImagePagerActivity.startActivity(mContext, list, position);
                        } else
                            startActivityForResult(new Intent(mContext, SignatureActivity.class), 55);
                    }
                }).show();
            } else
                startActivityForResult(new Intent(this, SignatureActivity.class), 55);
        } else if (v.getId() == R.id.departItem) {
            // The chosen department does not return through onActivityResult; it arrives as a
            // Depart in a new intent handled by onNewIntent.
            startActivity(new Intent(this, SelectDepartActivity.class));
        } else if (v.getId() == R.id.birthItem) {
            UiUtils.selectDate(getFragmentManager(), null, null, Calendar.getInstance(), new UiUtils.CallBack() {
                @Override
                public Object onCallBack(Object... params) {
                    Calendar calendar = (Calendar) params[0];
                    ((TextView) findViewById(R.id.birth)).setText(DateUtil.dateToStrShort(calendar.getTime()));
                    return null;
                }
            });
        } else if (v.getId() == R.id.dateItem) {
            // Must run before the builder: it installs the global dialog creator that makes
            // picker.dialog() a PickerDialog, which the cast below depends on.
            initDefaultPicker();
            TimePicker picker = new TimePicker.Builder(this, 7, new TimePicker.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(TimePicker picker, Date date) {
                    ((TextView) findViewById(R.id.date)).setText(DateUtil.dateToStrShort(date));
                }
            }).setSelectedDate(System.currentTimeMillis()).create();

            // The cast holds only because initDefaultPicker set sDefaultDialogCreator to return
            // PickerDialog instances.
            PickerDialog temp = (PickerDialog) picker.dialog();
            temp.getTitleView().setText("请选择聘用日期");
            picker.show();
        } else if (v.getId() == R.id.jobItem) {
            getCode("post");
        } else if (v.getId() == R.id.sexItem) {
            getCode("xb");
        } else if (v.getId() == R.id.minzuItem) {
            getCode("mz");
        } else if (v.getId() == R.id.xueItem) {
            getCode("edu");
        } else if (v.getId() == R.id.addCert) {
            // Clearing mCert makes the request-34 result insert the new certificate at the top
            // instead of replacing an earlier one.
            mCert = null;
            startActivityForResult(new Intent(this, AddCertActivity.class), 34);
        } else if (v.getId() == R.id.submit) {
            submit();
        }
    }

    /**
     * Checks the fields in the order they appear on screen and stops at the first problem with a
     * toast, so nothing is sent until every required value is present. Values go into a TreeMap,
     * so getSign always receives the keys in sorted order. After local checks pass, it makes two
     * chained requests: the age-limit lookup, then addPerson.
     */
    private void submit() {
        SortedMap<String, String> params = new TreeMap<>();
        String name = ((TextView) findViewById(R.id.name)).getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mContext, "请输入姓名");
            return;
        }
        params.put("name", name);

        String sex = ((TextView) findViewById(R.id.sex)).getText().toString().trim();
        if (TextUtils.isEmpty(sex)) {
            ToastUtils.show(mContext, "未识别到性别");
            return;
        } else {
            // Sends the id of the first code whose name contains the displayed text. If the code
            // list never loaded or nothing matches, the "sex" key is left out and only sexName is
            // sent.
            if (mMap.containsKey("xb")) {
                ArrayList<CodeData> list = mMap.get("xb");
                for (int i = 0; i < list.size(); i++) {
                    CodeData codeData = list.get(i);
                    if (codeData.getName().contains(sex)) {
                        params.put("sex", codeData.getId());
                        break;
                    }
                }
            }
        }
        // sexName always carries the raw text, even when no code id was found.
        params.put("sexName", sex);

        String minzu = ((TextView) findViewById(R.id.minzu)).getText().toString().trim();
        if (TextUtils.isEmpty(minzu)) {
            ToastUtils.show(mContext, "未识别到民族");
            return;
        }
        params.put("nation", minzu);

        String no = ((TextView) findViewById(R.id.no)).getText().toString().trim();
        if (TextUtils.isEmpty(no)) {
            ToastUtils.show(mContext, "未识别到身份证号");
            return;
        }

        // The ID number is checked for format after the empty check, so the user sees the more
        // specific message only for non-empty input.
        if (!UiUtils.checkICCard(no)) {
            ToastUtils.show(mContext, "身份证号格式有误");
            return;
        }
        params.put("idCard", no);

        String birth = ((TextView) findViewById(R.id.birth)).getText().toString().trim();
        if (TextUtils.isEmpty(birth)) {
            ToastUtils.show(mContext, "未识别到出生日期");
            return;
        } else {
            try {
                // getAge is given today's date and the birth date; -1 is treated as a birth date
                // after today. A parse failure is caught, and the date is reported as wrong.
                int age = UiUtils.getAge(DateUtil.dateToStr(new Date(), "yyyy-MM-dd"), birth);
                if (age == -1) {
                    ToastUtils.show(mContext, "出生日期不能在今天后");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mContext, "识别的出生日期有误");
                return;
            }
        }
        params.put("birthData", birth);

        String address = ((TextView) findViewById(R.id.address)).getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(mContext, "请输入家庭住址");
            return;
        }
        params.put("address", address);
        params.put("projectId", userInfo.getLeftOrgId());
        params.put("projectName", userInfo.getLeftOrgName());

        // The department must be chosen here because its name is also the key for the age-limit
        // request at the end.
        if (mDepart == null) {
            ToastUtils.show(mContext, "请选择部门");
            return;
        }

        params.put("deptIds", mDepart.getId());
        params.put("deptNames", mDepart.getName());

        if (mJob == null) {
            ToastUtils.show(mContext, "请选择职务");
            return;
        }
        params.put("jobName", mJob.getName());
        params.put("jobId", mJob.getId());

        String phone = ((TextView) findViewById(R.id.phone)).getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(mContext, "请输入个人手机");
            return;
        }
        if (!UiUtils.checkPhone(phone)) {
            ToastUtils.show(mContext, "请正确输入个人手机");
            return;
        }
        params.put("mobile", phone);

        String phone1 = ((TextView) findViewById(R.id.phone1)).getText().toString().trim();
        if (TextUtils.isEmpty(phone1)) {
            ToastUtils.show(mContext, "请输入紧急联系人电话");
            return;
        }
        if (!UiUtils.checkPhone(phone1)) {
            ToastUtils.show(mContext, "请正确输入紧急联系人电话");
            return;
        }
        params.put("urgentPhone", phone1);

        String date = ((TextView) findViewById(R.id.date)).getText().toString().trim();
        if (TextUtils.isEmpty(date)) {
            ToastUtils.show(mContext, "请选择聘用日期");
            return;
        }
        params.put("employTime", date);

        if (mXue == null) {
            ToastUtils.show(mContext, "请选择学历");
            return;
        }
        params.put("educationName", mXue.getName());
        params.put("educationId", mXue.getId());

        // Major is optional and is sent even when empty.
        String major = ((TextView) findViewById(R.id.major)).getText().toString().trim();
        params.put("majorName", major);
        String email = ((TextView) findViewById(R.id.email)).getText().toString().trim();
        // Email is optional; it is checked only when something was typed, and an empty string is
        // still sent.
        if (!TextUtils.isEmpty(email) && !UiUtils.checkEmail(email)) {
            ToastUtils.show(mContext, "请正确输入邮箱");
            return;
        }
        params.put("email", email);

        String weight = ((TextView) findViewById(R.id.weight)).getText().toString().trim();
        if (TextUtils.isEmpty(weight)) {
            ToastUtils.show(mContext, "请输入体重");
            return;
        }
        // Parsing only checks that weight is numeric; the trimmed text, not the parsed number, is
        // what gets sent.
        try {
            Double.parseDouble(weight);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(mContext, "请正确输入体重");
            return;
        }
        params.put("weight", weight);

        if (mImages0.isEmpty()) {
            ToastUtils.show(mContext, "请上传体重验证图");
            return;
        }
        // Each image field must have at least one uploaded image; getImageStr turns the list of
        // URLs into one parameter value.
        params.put("weightImg", UiUtils.getImageStr(mImages0));


        String size = ((TextView) findViewById(R.id.size)).getText().toString().trim();
        if (TextUtils.isEmpty(size)) {
            ToastUtils.show(mContext, "请输入身高");
            return;
        }
        try {
            Double.parseDouble(size);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(mContext, "请正确输入身高");
            return;
        }
        params.put("height", size);

        if (mImages1.isEmpty()) {
            ToastUtils.show(mContext, "请上传身高验证图");
            return;
        }
        params.put("heightImg", UiUtils.getImageStr(mImages1));


        if (mImages2.isEmpty()) {
            ToastUtils.show(mContext, "请上传身份证正面照");
            return;
        }
        params.put("idFaceImg", UiUtils.getImageStr(mImages2));

        if (mImages3.isEmpty()) {
            ToastUtils.show(mContext, "请上传身份证反面照");
            return;
        }
        params.put("idBackImg", UiUtils.getImageStr(mImages3));

        if (mImages4.isEmpty()) {
            ToastUtils.show(mContext, "请上传头部免冠照");
            return;
        }
        params.put("headImg", UiUtils.getImageStr(mImages4));

        // The uniform photo is the only optional image, so an empty mImages5 still produces a
        // uniformImg value.
        params.put("uniformImg", UiUtils.getImageStr(mImages5));


        if (TextUtils.isEmpty(mSignature)) {
            ToastUtils.show(mContext, "请签字确认");
            return;
        }
        params.put("signName", mSignature);
        params.put("creatId", userInfo.getUserId());
        params.put("creatName", userInfo.getName());

        // Certificates are sent as a single JSON string in the order shown on screen; an empty
        // list is still serialized.
        params.put("certificate", GsonUtils.parseToJsons(mCertList));
        showProgressDialog();
        // Disabling the button stops duplicate submissions while the two requests run. Every
        // failure path below enables it again, and success closes the screen.
        tvSubmit.setEnabled(false);


        // This map is signed separately because it carries only the department name, not the full
        // form.
        SortedMap<String, String> map = new TreeMap<>();
        map.put("name", mDepart.getName());
        OkGo.<String>post(UrlConfig.getAppUrl() + "attendance/findAgeSet").headers("signature", UiUtils.getSign(map, userInfo)).params(map).
                execute(new GlobalCallBack<List<AgeLimit>>(mContext, AgeLimit.class, true) {
                    @Override
                    public void onSuccess(List<AgeLimit> data) {

                        // Only the first limit returned is used. With no limits returned, the
                        // record is sent without an age check.
                        if (data != null && !data.isEmpty()) {
                            int age = UiUtils.getAge(data.get(0).getTime(), birth);
                            // The check is strict: with a limit of 60, an age of 60 passes and 61
                            // is refused. The age is measured against the limit's own reference
                            // time, not today.
                            if (age > data.get(0).getAge()) {
                                ToastUtils.show(mContext, String.format("该员工已超过%d岁，不可录入", data.get(0).getAge()));
                                removeProgressDialog();
                                tvSubmit.setEnabled(true);
                                return;
                            }
                        }


                        // params was fully built before the age check, so this request sends
                        // exactly the values that passed validation.
                        OkGo.<String>post(UrlConfig.getAppUrl() + "attendance/addPerson").headers("signature", UiUtils.getSign(params, userInfo)).params(params).
                                execute(new GlobalCallBack<CodeData>(mContext, CodeData.class, false) {

                                    @Override
                                    public void onSuccess(CodeData data) {
                                        // Only this success path closes the screen; both error
                                        // callbacks just re-enable the button so the user can try
                                        // again.
                                        removeProgressDialog();
                                        ToastUtils.show(mContext, "添加成功");
                                        finish();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        tvSubmit.setEnabled(true);
                                    }

                                    @Override
                                    public void onError(String code, String message) {
                                        super.onError(code, message);
                                        tvSubmit.setEnabled(true);
                                    }
                                });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Covers a failed age-limit lookup, so no record is sent and the user can
                        // retry.
                        tvSubmit.setEnabled(true);
                    }

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        tvSubmit.setEnabled(true);
                    }
                });
    }

    /**
     * Kept as a field so the async callbacks in submit() can re-enable it.
     */
    TextView tvSubmit;
    /**
     * One list per image grid. mImages0 to mImages5 match request codes 10 to 15 and, in order,
     * the weight, height, ID front, ID back, head and uniform photos sent by submit(). They hold
     * only images that finished uploading.
     */
    ArrayList<NineGridBean> mImages0 = new ArrayList<>();
    ArrayList<NineGridBean> mImages1 = new ArrayList<>();
    ArrayList<NineGridBean> mImages2 = new ArrayList<>();
    ArrayList<NineGridBean> mImages3 = new ArrayList<>();
    ArrayList<NineGridBean> mImages4 = new ArrayList<>();
    ArrayList<NineGridBean> mImages5 = new ArrayList<>();


    /**
     * Opens the picker for a code type when its list is cached. Otherwise it fetches the list,
     * caches it and calls itself again, so the second call always finds the cache. Results come
     * back with request code 44 and the type echoed back.
     */
    private void getCode(final String type) {
        if (mMap.containsKey(type)) {
            Intent intent = new Intent(mContext, SelectCodeDataActivity.class);
            intent.putExtra("data", mMap.get(type));
            intent.putExtra("type", type);
            // Only these four types get a title; any other type opens the picker without one.
            if (type.equals("post"))
                intent.putExtra("title", "选择职务");
            if (type.equals("xb"))
                intent.putExtra("title", "选择性别");
            if (type.equals("edu"))
                intent.putExtra("title", "选择学历");
            if (type.equals("mz"))
                intent.putExtra("title", "选择民族");
            startActivityForResult(intent, 44);
        } else {
            showProgressDialog();
            SortedMap<String, String> params = new TreeMap<>();
            params.put("type", type);
            OkGo.<String>post(UrlConfig.getAppUrl() + "attendance/getCode").headers("signature", UiUtils.getSign(params, userInfo)).params(params).
                    execute(new GlobalCallBack<ArrayList<CodeData>>(mContext, CodeData.class, true) {

                        @Override
                        public void onSuccess(ArrayList<CodeData> data) {
                            removeProgressDialog();
                            mMap.put(type, data);
                            // The recursion is at most one level deep, because mMap now contains
                            // type.
                            getCode(type);
                        }
                    });
        }
    }

    /**
     * Code lists keyed by code type ("post", "xb", "edu", "mz"). They are fetched once per screen
     * and reused by getCode() and by submit()'s sex lookup.
     */
    private HashMap<String, ArrayList<CodeData>> mMap = new HashMap<>();

    /**
     * The certificate being edited: set when a row is tapped, and null for a new one.
     * onActivityResult reads it to pick replace or insert, then clears it.
     */
    private Cert mCert;
    /**
     * Must stay index-aligned with the certificate rows in mWrapView, because addCert and
     * removeCert use the same position for both.
     */
    private ArrayList<Cert> mCertList = new ArrayList<>();
    private LinearLayout mWrapView;

    /**
     * Inserts into the list and the layout at the same index, so the row at position n always
     * shows mCertList.get(n). Tapping a row edits that certificate under request code 33.
     */
    private void addCert(final Cert cert, int position) {
        mCertList.add(position, cert);
        View view = getLayoutInflater().inflate(R.layout.activity_modify_staff_item, null);
        ((TextView) view.findViewById(R.id.name)).setText(cert.getCertificateName());
        ((TextView) view.findViewById(R.id.num)).setText(cert.getCertificateNum());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCert = cert;
                Intent intent = new Intent(ModifyStaffActivity.this, AddCertActivity.class);
                intent.putExtra("data", cert);
                startActivityForResult(intent, 33);
            }
        });
        view.setTag(cert);
        // Each row is 95dp tall with a 10dp bottom gap.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(this, 95));
        params.bottomMargin = UiUtils.dp2px(this, 10);
        mWrapView.addView(view, position, params);
    }

    /**
     * Removes the list entry and the view at one index to keep them aligned; addCert is expected
     * to put a replacement back at that index.
     */
    private void removeCert(int position) {
        mCertList.remove(position);
        mWrapView.removeViewAt(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results are passed on whatever the resultCode; a cancelled pick should give a null
        // or empty list, which uploadImage ignores.
        if (requestCode >= 10 && requestCode <= 15) {
            ArrayList<ImageItem> list = ImagePicker.onActivityResult(resultCode, data);
            uploadImage(list, requestCode);
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 55) {
                // SignatureActivity returns a local file path; the image is uploaded, and only the
                // returned URL is kept and shown in place of the placeholder text.
                File file = new File(data.getStringExtra("data"));
                UiUtils.uploadImage(mContext, file, new UiUtils.ImageCallBack() {
                    @Override
                    public void onSuccess(UploadImageRet retBean) {
                        findViewById(R.id.signText).setVisibility(View.GONE);
                        mSignature = retBean.getImgUrl();
                        UiUtils.loadingImage(mSignature, (ImageView) findViewById(R.id.sign), 0);
                    }
                });

            }
            // Job and education keep the whole CodeData because submit() sends their ids. Sex and
            // nation only set the text, and submit() reads that back.
            if (requestCode == 44) {
                String type = data.getStringExtra("type");
                CodeData codeData = (CodeData) data.getSerializableExtra("data");
                if (type.equals("post")) {
                    mJob = codeData;
                    ((TextView) findViewById(R.id.job)).setText(codeData.getName());
                }
                if (type.equals("xb")) {
                    ((TextView) findViewById(R.id.sex)).setText(codeData.getName());
                }
                if (type.equals("edu")) {
                    mXue = codeData;
                    ((TextView) findViewById(R.id.xue)).setText(codeData.getName());
                }
                if (type.equals("mz")) {
                    ((TextView) findViewById(R.id.minzu)).setText(codeData.getName());
                }
            }
            // 34: new certificate, 33: edited certificate replaces mCert
            if (requestCode == 34 || requestCode == 33) {
                // When editing, the old certificate is replaced in place: for [A, B, C] with B
                // edited, indexOf gives 1, B is removed and the new B is put back at 1. If it is
                // not found, or nothing was being edited, the certificate goes to the top.
                Cert cert = (Cert) data.getSerializableExtra("data");
                if (mCert != null) {
                    int position = mCertList.indexOf(mCert);
                    if (position == -1) {
                        addCert(cert, 0);
                    } else {
                        removeCert(position);
                        addCert(cert, position);
                    }
                } else
                    addCert(cert, 0);
                mCert = null;
            }
        }
    }

    /**
     * The uploaded signature image's URL; it stays null until an upload succeeds, which blocks
     * submit().
     */
    private String mSignature;
    private Depart mDepart;
    private CodeData mJob;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The department arrives as a new intent with a Depart under "data"; intents without it
        // are ignored.
        Depart depart = (Depart) intent.getSerializableExtra("data");
        if (depart != null) {
            mDepart = depart;
            ((TextView) findViewById(R.id.depart)).setText(mDepart.getName());


            SortedMap<String, String> params = new TreeMap<>();
            params.put("name", mDepart.getName());
            OkGo.<String>post(UrlConfig.getAppUrl() + "attendance/findAgeSet").headers("signature", UiUtils.getSign(params, userInfo)).params(params).
                    execute(new GlobalCallBack<List<AgeLimit>>(mContext, AgeLimit.class, true) {

                        @Override
                        public void onSuccess(List<AgeLimit> data) {

                            // Only warns. The department stays selected, and a missing or
                            // unparsable birth date is swallowed here, because submit() runs the
                            // same check again and that one can block.
                            if (data != null && !data.isEmpty()) {
                                try {
                                    String birth = ((TextView) findViewById(R.id.birth)).getText().toString().trim();
                                    int age = UiUtils.getAge(data.get(0).getTime(), birth);
                                    if (age > data.get(0).getAge()) {
                                        ToastUtils.show(mContext, String.format("该员工已超过%d岁，不可录入", data.get(0).getAge()));
                                        return;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });
        }
    }

    /**
     * Uploads the picked images one at a time: after each success the head is removed and the
     * method calls itself with what is left. With three images that is three uploads in order,
     * stopping when the list is empty. The chain moves on only from onSuccess.
     */
    private void uploadImage(final ArrayList<ImageItem> list, final int requestCode) {
        if (list != null && !list.isEmpty()) {
            final File file = new File(list.get(0).path);
            UiUtils.uploadImage(mContext, file, new UiUtils.ImageCallBack() {
                @Override
                public void onSuccess(UploadImageRet retBean) {
                    // The list is shared across the chain, so removing the head here is what moves
                    // the next call on to the next image.
                    list.remove(0);
                    // The uploaded URL is used for both values of the grid item.
                    final NineGridBean bean = new NineGridBean(retBean.getImgUrl(), retBean.getImgUrl());
                    if (requestCode == 10) {
                        mImages0.add(bean);
                        ((NineGridView) findViewById(R.id.nine0)).setDataList(mImages0);
                    }
                    if (requestCode == 11) {
                        mImages1.add(bean);
                        ((NineGridView) findViewById(R.id.nine1)).setDataList(mImages1);
                    }
                    if (requestCode == 12) {
                        mImages2.add(bean);
                        ((NineGridView) findViewById(R.id.nine2)).setDataList(mImages2);
                    }
                    if (requestCode == 13) {
                        mImages3.add(bean);
                        ((NineGridView) findViewById(R.id.nine3)).setDataList(mImages3);
                    }
                    if (requestCode == 14) {
                        mImages4.add(bean);
                        ((NineGridView) findViewById(R.id.nine4)).setDataList(mImages4);
                    }
                    if (requestCode == 15) {
                        mImages5.add(bean);
                        ((NineGridView) findViewById(R.id.nine5)).setDataList(mImages5);
                    }
                    uploadImage(list, requestCode);

                }
            });
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private CodeData mXue;


    /**
     * Sets static defaults on the picker classes, so they affect every picker built later in the
     * process, not only this one. The dialog creator is what makes the cast in onClick valid.
     */
    private void initDefaultPicker() {
        PickerView.sDefaultVisibleItemCount = 5;
        PickerView.sDefaultItemSize = 40;
        PickerView.sDefaultIsCirculation = false;
        PickerView.sOutTextSize = 15;
        PickerView.sCenterTextSize = 15;
        PickerView.sCenterColor = Color.RED;
        PickerView.sOutColor = Color.GRAY;

        int padding = Util.dip2px(this, 12);
        BasePicker.sDefaultPaddingRect = new Rect(padding, padding, padding, padding);
        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE;
        BasePicker.sDefaultCanceledOnTouchOutside = false;
        BasePicker.sDefaultDialogCreator = new IGlobalDialogCreator() {
            @Override
            public IPickerDialog create(Context context) {
                return new PickerDialog();
            }
        };

        DefaultCenterDecoration.sDefaultLineWidth = 0;
        DefaultCenterDecoration.sDefaultLineColor = Color.RED;
        // The negative top and bottom margins make the center decoration 2dp taller than its item
        // on each side, with a 10dp inset left and right.
        DefaultCenterDecoration.sDefaultMarginRect = new Rect(Util.dip2px(this, 10), -Util.dip2px(this, 2), Util.dip2px(this, 10), -Util.dip2px(this, 2));
    }

}
