/*
 * Shows a visitor's details from a scanned code and records that the visitor was let through.
 * initView reads the "CodeResult" extra and the logged-in user, then calls getUserByCode, which
 * posts to scanCode/showCode and fills the masked name, ID and phone fields and the colour status.
 * Only a "green" result shows the submit button and enables the house and reason pickers. House id
 * and name come either from the scan result (when its project matches the user's) or from
 * LackHousingActivity via onActivityResult, and the reason comes from a string-array picker.
 * pass() posts everything to passManagement/saveYukuaimaPassRecord and, on success, finishes with
 * RESULT_OK.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.utils.Utils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ShowCodeBean;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.LackHousingActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.GsonUtils;
import www.jinke.com.library.utils.ToastUtils;

/**
 * 渝快码来访放行界面
 */
public class GateSentryActivity extends BaseActivity implements View.OnClickListener {
    TextView name;
    TextView no;
    TextView phone;
    TextView status;
    TextView project;
    TextView depart;
    TextView reason;
    TextView submit;
    /**
     * Read in initView and supplies the project id and name and the gatekeeper's identity sent by
     * both requests.
     */
    UserInfo userInfo;
    String codeResult;
    private OptionsPickerView pvCustomOptions;
    String[] gate_sentry_reason;
    /**
     * Set only in the success branch of the showCode response; pass() reads it without a null
     * check, so pass() depends on that response having arrived.
     */
    ShowCodeBean bean;
    /**
     * houseId and houseName are filled either from the scan result or from the house picker's
     * result. They are sent with the release record as they stand, even if neither source has set
     * them.
     */
    private String houseId;
    private String houseName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gate_sentry;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        codeResult = getIntent().getStringExtra("CodeResult");
        Log.e("GateSentryActivity", "CodeResult================>" + codeResult);
        userInfo = CommonlyUtils.getUserInfo(this);
        setTitle("渝快码来访信息");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        name = (TextView) findViewById(R.id.name);
        no = (TextView) findViewById(R.id.no);
        phone = (TextView) findViewById(R.id.phone);
        status = (TextView) findViewById(R.id.status);
        project = (TextView) findViewById(R.id.project);
        depart = (TextView) findViewById(R.id.depart);
        reason = (TextView) findViewById(R.id.reason);
        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        gate_sentry_reason = getResources().getStringArray(R.array.gate_sentry_reason);
        getUserByCode();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Request code for the house picker started from the department row and checked in
     * onActivityResult.
     */
    private static final int RESULT_DATA = 1001;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
//            放行
            pass();
        } else if (v.getId() == R.id.departItem) {
//            部门
            Intent intent = new Intent(this, LackHousingActivity.class);
            intent.putExtra("isSelectHouse", true);//选择房屋
            startActivityForResult(intent, RESULT_DATA);
        } else if (v.getId() == R.id.reasonItem) {
//            原因
            initCustomOptionPicker(reason, Arrays.asList(gate_sentry_reason));
        }
    }

    private void getUserByCode() {
        showDialog();
        // The same sorted map is passed to createSign and sent as params, so the signature is
        // computed over exactly the parameters that are posted.
        SortedMap parmaMap = new TreeMap<>();
        parmaMap.put("code", codeResult);
        parmaMap.put("projectId", userInfo.getLeftOrgId());
        Log.e("showCode", "showCodeParmaMap===================>" + parmaMap.toString());
        OkGo.post(UrlConfig.getRELEASE() + "scanCode/showCode")
                .headers("signature", SignHousing.createSign(parmaMap))
                .params(parmaMap)
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String resultData, Call call, Response response) {
                dimissDialog();
                try {
                    JSONObject jo = new JSONObject(resultData);
                    String msg = jo.optString("msg");
                    int code = jo.optInt("code");
                    if (code == 200) {
                        JSONObject data = jo.optJSONObject("data");
                        // If "data" or "result" is missing, optJSONObject returns null and the
                        // next dereference throws. The catch below then shows the network-error
                        // toast instead of crashing.
                        JSONObject result = data.optJSONObject("result");
                        String s = result.toString();
                        bean = GsonUtils.parseFromJson(s, ShowCodeBean.class);
                        name.setText(bean.getName());
                        no.setText(idEncrypt(bean.getCardNum()));
                        phone.setText(mobileEncrypt(bean.getPhone()));
                        // Only the exact string "green" counts as green; any other value,
                        // including null, is shown as red.
                        status.setText(TextUtils.equals(bean.getColor(), "green") ? "绿色" : "红色");
                        status.setTextColor(TextUtils.equals(bean.getColor(), "green") ? ActivityCompat.getColor(mContext, R.color.home_anquan) : ActivityCompat.getColor(mContext, R.color.state_red));
                        // Hiding submit for non-green results, and wiring the picker rows only for
                        // green ones, means a red visitor cannot be let through from this screen.
                        submit.setVisibility(TextUtils.equals(bean.getColor(), "green") ? View.VISIBLE : View.GONE);
                        if (TextUtils.equals(bean.getColor(), "green")) {
                            findViewById(R.id.departItem).setOnClickListener(GateSentryActivity.this);
                            findViewById(R.id.reasonItem).setOnClickListener(GateSentryActivity.this);
                        }
                        // The house and reason from the scan are used only when both the project
                        // id and the project name match the logged-in user's. Otherwise they are
                        // left for the user to pick.
                        if (TextUtils.equals(userInfo.getLeftOrgId(), String.valueOf(bean.getProjectId())) && TextUtils.equals(userInfo.getLeftOrgName(), bean.getProjectName())) {
                            houseId = bean.getHouseId();
                            houseName = bean.getHouseName();
                            depart.setText(bean.getHouseName());
                            reason.setText(bean.getVisitReason());
                        }
                        // Always shows the user's own organisation name, whatever project the scan
                        // result carries.
                        project.setText(userInfo.getLeftOrgName());
                    } else {
                        ToastUtils.show(GateSentryActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(GateSentryActivity.this, "网络错误");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dimissDialog();
                ToastUtils.show(GateSentryActivity.this, "网络错误");
            }
        });
    }

    /**
     * 手机号码加密
     */
    private String mobileEncrypt(String phone) {
        try {
            if (!TextUtils.isEmpty(phone)) {
                // Keeps the first 3 and last 4 word characters and puts four stars between them;
                // for example, "12345678901" becomes "123****8901".
                return phone.replaceAll("(\\w{3})\\w*(\\w{4})", "$1****$2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty value is returned unchanged, and so is the input if the replacement
        // throws.
        return phone;
    }

    /**
     * 身份证加密
     */
    private String idEncrypt(String cardNum) {
        try {
            if (!TextUtils.isEmpty(cardNum)) {
                // Inputs of 18 or more characters keep 4 leading and 4 trailing characters with
                // six stars between. For example, "ABCD1234567890WXYZ" becomes "ABCD******WXYZ".
                // Shorter inputs use the 3-and-4 rule that mobileEncrypt uses.
                if (cardNum.length() >= 18) {
                    return cardNum.replaceAll("(\\w{4})\\w*(\\w{4})", "$1******$2");
                } else {
                    return cardNum.replaceAll("(\\w{3})\\w*(\\w{4})", "$1****$2");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cardNum;
    }

    /**
     * Sends the unmasked card number and phone from bean, not the masked text shown on screen. The
     * visit reason is read from the view, so it may be a pre-filled or a picked value.
     */
    private void pass() {
        showDialog();
        SortedMap parmaMap = new TreeMap<>();
        parmaMap.put("passPeople", userInfo.getName());
        parmaMap.put("passPeopleId", userInfo.getUserId());
        parmaMap.put("passPeoplePhone", userInfo.getMobile());
        parmaMap.put("name", bean.getName());
        parmaMap.put("type", bean.getType());
        parmaMap.put("cardNum", bean.getCardNum());
        parmaMap.put("phone", bean.getPhone());
        parmaMap.put("color", bean.getColor());
        parmaMap.put("projectId", userInfo.getLeftOrgId());
        parmaMap.put("projectName", userInfo.getLeftOrgName());
        parmaMap.put("houseId", houseId);
        parmaMap.put("houseName", houseName);
        parmaMap.put("visitReason", reason.getText().toString().trim());
        Log.e("pass", "passParmaMap===================>" + parmaMap.keySet());
        OkGo.post(UrlConfig.getRELEASE() + "passManagement/saveYukuaimaPassRecord")
                .headers("signature", SignHousing.createSign(parmaMap))
                .params(parmaMap)
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String resultData, Call call, Response response) {
                dimissDialog();
                try {
                    JSONObject jo = new JSONObject(resultData);
                    String msg = jo.optString("msg");
                    int code = jo.optInt("code");
                    if (code == 200) {
                        JSONObject data = jo.optJSONObject("data");
                        // With code 200 but no data object, the dialog is dismissed and nothing is
                        // shown.
                        if (data != null) {
                            String result = data.optString("result");
                            // The record counts as saved if "result" is boolean true or equals the
                            // exact success text; anything else shows the failure toast.
                            if (data.optBoolean("result", false) || TextUtils.equals(result, "新增成功")) {
                                ToastUtils.show(GateSentryActivity.this, "门禁已开启，放行成功。");
                                // Sets the static isClose flag on ScanCodeAndIdCardActivity before
                                // returning RESULT_OK.
                                ScanCodeAndIdCardActivity.isClose = true;
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                ToastUtils.show(GateSentryActivity.this, "放行失败");
                            }
                        }
                    } else {
                        ToastUtils.show(GateSentryActivity.this, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(GateSentryActivity.this, "网络错误");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dimissDialog();
                ToastUtils.show(GateSentryActivity.this, "网络错误");
            }
        });
    }

    /**
     * Builds a new single-column picker on every call and shows it. The selected index is mapped
     * back through the same list, and that text is written into the given TextView. The field
     * pvCustomOptions is assigned by the build chain, which has finished before any button in the
     * custom layout can be tapped.
     */
    private void initCustomOptionPicker(TextView textView, List<String> picker) {

        //条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                textView.setText(picker.get(options1));
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel position to the select listener
                        // above, so the text is written before the dialog closes; the cancel
                        // button skips this step and leaves the text unchanged.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        })
                .isDialog(true)
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(2)
                .setDividerColor(ActivityCompat.getColor(this, R.color.A106))
                .setTextColorCenter(ActivityCompat.getColor(this, R.color.A106))
                .build();
        // Because isDialog(true) is set, the picker runs inside a dialog. Its container is widened
        // to the full screen width and pinned to the bottom with no side margins.
        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    Utils.getScreenWidth(this),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvCustomOptions.setPicker(picker);//添加数据源
        pvCustomOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The house is replaced only for RESULT_OK from the house-picker request with non-null
        // data. A cancelled pick keeps the earlier house, whether it came from the scan or from a
        // previous pick.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_DATA && data != null) {
                houseId = data.getStringExtra("houseId");
                houseName = data.getStringExtra("houseName");
                depart.setText(houseName);
            }
        }
    }
}
