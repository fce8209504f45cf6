/*
 * Shows the outcome of a scanned pass code handed over in the launching Intent and, for a valid
 * code, lets the guard confirm release to the server. getData runs first in initView and fills
 * isSuccess, msg, codeNumberMsg and the Gson-parsed data, which every later step reads. A valid
 * code fills the title and a detail list: type 1 adds contact rows and a goods list, other types
 * go through setList, and an invalid code goes to scanCodeFail instead. The submit button only
 * calls toSubmit when the pass's projectId matches the user's leftOrgId; toSubmit posts a signed
 * form and, when the server accepts it, sets ScanCodeAndIdCardActivity.isClose, returns RESULT_OK
 * and finishes.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.adapter.ScanCodeResultAdapter;
import com.bradedex.housekeeper.housemanger.bean.ScanCodeResultData;
import com.bradedex.housekeeper.housemanger.bean.ScanData;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.MyListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ToastUtils;

/**
 * 扫码结果展示
 */
public class ScanCodeResultActivity extends BaseActivity implements View.OnClickListener {

    private MyListView myListView;
    private MyListView myListViewGoods;
    private ScanCodeResultAdapter adapter;
    private ScanCodeResultAdapter adapterGoods;
    /**
     * Rows of the main label/value list; rebuilt from scratch by whichever of initView or setList
     * fills it.
     */
    private List<ScanCodeResultData> list;
    private List<ScanCodeResultData> listGoods;
    /**
     * Read from the "isSuccess" extra with a default of false, so a missing extra leads to the
     * failure screen.
     */
    private boolean isSuccess;
    /**
     * Stays null when the "data" extra is missing or empty; set only by getData.
     */
    private ScanData data;
    private ImageView iconResult;
    /**
     * msg is the failure text and codeNumberMsg the code from the "codeNumber" extra; both are
     * shown only by scanCodeFail.
     */
    private String msg, codeNumberMsg;
    private TextView codeMessage;
    private TextView codeNumber;
    private LinearLayout llContent;
    private TextView title;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_scan_code_result;
    }

    @Override
    protected void initView() {
        setTitle("扫码结果");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        // Must run before the branches below, because isSuccess and data are read right after it
        // and again inside the submit listener.
        getData();
        iconResult = (ImageView) findViewById(R.id.id_image_result);
        codeMessage = (TextView) findViewById(R.id.id_pass_error);
        codeNumber = (TextView) findViewById(R.id.id_tv_code_number);
        llContent = (LinearLayout) findViewById(R.id.id_ll_content);
        title = (TextView) findViewById(R.id.id_title);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.getResult().getProjectId() != null) {
                    // Both sides go through String.valueOf, so a numeric project id and a text org
                    // id compare by their text, e.g. 12 and "12" match.
                    if (String.valueOf(data.getResult().getProjectId()).equals(String.valueOf(CommonlyUtils.getUserInfo(ScanCodeResultActivity.this).getLeftOrgId()))) {
                        toSubmit();
                    } else {
                        ToastUtils.show(ScanCodeResultActivity.this, "当前项目与实际放行的项目不一致，放行失败。");
                    }
                } else {
                    ToastUtils.show(ScanCodeResultActivity.this, "放行项目为null，放行失败。");
                }
            }
        });
        if (isSuccess) {
            if (data != null && data.getResult() != null) {
                // Codes longer than six characters leave the code line blank; a six-character code
                // such as "123456" is shown after the label.
                if (data.getResult().getAuthCode().length() > 6) {
                    codeNumber.setText("");
                } else {
                    codeNumber.setText("验证码：" + data.getResult().getAuthCode());
                }
                codeMessage.setText("验证通过");
                String s = data.getResult().getProjectName() + "  " + data.getResult().getHouseName();
                title.setText(s);
                // Type 1 shows the goods header and view plus validity, contact name and contact
                // phone rows; every other type uses setList.
                if (data.getResult().getType() == 1) {
                    findViewById(R.id.id_tv_goods).setVisibility(View.VISIBLE);
                    findViewById(R.id.id_goods_view).setVisibility(View.VISIBLE);
                    myListView = (MyListView) findViewById(R.id.id_my_list);
                    // Mode 1 is used for label/value rows, while setListGoods builds its adapter
                    // with mode 2.
                    adapter = new ScanCodeResultAdapter(this, 1);
                    myListView.setAdapter(adapter);
                    list = new ArrayList<>();
                    list.add(new ScanCodeResultData("有效时间", data.getResult().getPassTime()));
                    list.add(new ScanCodeResultData("联系人", data.getResult().getContactName()));
                    list.add(new ScanCodeResultData("联系电话", data.getResult().getContactPhone()));
                    adapter.setData(list);
                    setListGoods();
                } else {
                    setList();
                }
            }
        } else {
            scanCodeFail();
        }

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {

    }

    private void toSubmit() {
        // A TreeMap keeps the keys sorted, and the same map is both signed by
        // SignHousing.createSign and sent as the form parameters.
        SortedMap params = new TreeMap<>();
        // String.valueOf turns any null object field into the text "null", so every key is always
        // sent.
        params.put("id", String.valueOf(data.getResult().getId()));
        params.put("type", String.valueOf(data.getResult().getType()));
        params.put("easyId", String.valueOf(data.getResult().getEasyId()));
        params.put("projectId", String.valueOf(data.getResult().getProjectId()));
        params.put("projectName", String.valueOf(data.getResult().getProjectName()));
        params.put("houseId", String.valueOf(data.getResult().getHouseId()));
        params.put("houseName", String.valueOf(data.getResult().getHouseName()));
        params.put("visitAddress", String.valueOf(data.getResult().getVisitAddress()));
        params.put("contactName", String.valueOf(data.getResult().getContactName()));
        params.put("contactPhone", String.valueOf(data.getResult().getContactPhone()));
        params.put("visitObjective", String.valueOf(data.getResult().getVisitObjective()));
        params.put("visitorName", String.valueOf(data.getResult().getVisitorName()));
        params.put("visitorPhone", String.valueOf(data.getResult().getVisitorPhone()));
        params.put("cardNum", String.valueOf(data.getResult().getCardNum()));
        params.put("cardType", String.valueOf(data.getResult().getCardType()));
        // The three passPeople fields come from the logged-in user rather than from the scanned
        // pass.
        params.put("passPeople", CommonlyUtils.getUserInfo(this).getName());
        params.put("passPeopleId", CommonlyUtils.getUserInfo(this).getUserId());
        params.put("passPeoplePhone", CommonlyUtils.getUserInfo(this).getMobile());
        OkGo.<String>post(UrlConfig.getRELEASE() + "passManagement/confirmPass")
                .headers("signature", SignHousing.createSign(params))
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        try {
                            // This local data shadows the activity's data field for the rest of
                            // the callback.
                            JSONObject data = new JSONObject(result);
                            String msg = data.optString("msg");
                            Log.e("xxxdw", result);
                            int code = data.optInt("code");
                            if (code == 200) {
                                // Reaching the success branch needs code 200 and a non-empty
                                // "data" object; otherwise the first entry of "errors" supplies
                                // the toast text.
                                if (data.optJSONObject("data") != null && !data.optString("data").isEmpty() && data.optJSONObject("data").optString("result") != null) {
                                    JSONObject dataResult = data.optJSONObject("data");
                                    if (dataResult != null) {
                                        String resultMes = dataResult.optString("result");
                                        boolean success = dataResult.optBoolean("result", false);
                                        // Release counts as done when "result" is boolean true or
                                        // when its text equals "新增成功"; any other value only shows
                                        // a failure toast.
                                        if (success || (resultMes != null && resultMes.equals("新增成功"))) {
                                            ToastUtils.show(ScanCodeResultActivity.this, "门禁已开启，放行成功。");
                                            // Sets the static flag on ScanCodeAndIdCardActivity,
                                            // then hands RESULT_OK with the original Intent back
                                            // to the caller before closing.
                                            ScanCodeAndIdCardActivity.isClose = true;
                                            Intent intent = getIntent();
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        } else {
                                            ToastUtils.show(ScanCodeResultActivity.this, "放行失败");
                                        }
                                    }
                                } else {
                                    JSONArray errors = data.optJSONArray("errors");
                                    JSONObject errorsJSONObject = errors.optJSONObject(0);
                                    ToastUtils.show(ScanCodeResultActivity.this, errorsJSONObject.optString("msg"));
                                }
                            } else {
                                // A non-200 code shows the msg of the first element of "errors".
                                JSONArray errors = data.optJSONArray("errors");
                                JSONObject errorsJSONObject = errors.optJSONObject(0);
                                ToastUtils.show(ScanCodeResultActivity.this, errorsJSONObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, including missing fields,
                            // is reported as a network error.
                            ToastUtils.show(ScanCodeResultActivity.this, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Transport failures show the same network error toast as parse failures.
                        ToastUtils.show(ScanCodeResultActivity.this, "网络错误");
                    }
                });
    }

    private void getData() {
        Intent intent = getIntent();
        isSuccess = intent.getBooleanExtra("isSuccess", false);
        msg = intent.getStringExtra("msg");
        codeNumberMsg = intent.getStringExtra("codeNumber");
        // The JSON is parsed into ScanData only for a non-empty string; otherwise data keeps its
        // previous value.
        if (getIntent().getStringExtra("data") != null && !getIntent().getStringExtra("data").isEmpty()) {
            data = new Gson().fromJson(getIntent().getStringExtra("data"), ScanData.class);
        }

    }

    /**
     * Used for every pass type except 1; replaces myListView's adapter and list with visit
     * purpose, validity, visitor name and visitor phone rows.
     */
    private void setList() {
        myListView = (MyListView) findViewById(R.id.id_my_list);
        adapter = new ScanCodeResultAdapter(this, 1);
        myListView.setAdapter(adapter);
        list = new ArrayList<>();
        list.add(new ScanCodeResultData("拜访目的", data.getResult().getVisitObjective()));
        // Type 3 shows a range built as start + "-" + end, e.g. "08:00" and "18:00" give
        // "08:00-18:00"; other types show passTime.
        if (data.getResult().getType() == 3) {
            list.add(new ScanCodeResultData("有效时间", data.getResult().getEffectiveStart() + "-" + data.getResult().getEffectiveEnd()));
        } else {
            list.add(new ScanCodeResultData("有效时间", data.getResult().getPassTime()));
        }
        list.add(new ScanCodeResultData("姓名", data.getResult().getVisitorName()));
        list.add(new ScanCodeResultData("手机号", data.getResult().getVisitorPhone()));
        adapter.setData(list);
    }

    private void setListGoods() {
        // Does nothing when the goods string is null or empty, so the goods list stays without an
        // adapter.
        if (data.getResult().getGoodsDetailStr() != null && !data.getResult().getGoodsDetailStr().isEmpty()) {
            myListViewGoods = (MyListView) findViewById(R.id.id_my_list_goods);
            adapterGoods = new ScanCodeResultAdapter(this, 2);
            myListViewGoods.setAdapter(adapterGoods);
            listGoods = new ArrayList<>();
            // Items are comma separated; "chair,,desk" yields three pieces and the empty middle
            // one is skipped below, giving two rows.
            String[] goodss = data.getResult().getGoodsDetailStr().split(",");
            for (int i = 0; i < goodss.length; i++) {
                if (goodss[i] != null && !goodss[i].isEmpty()) {
                    // Goods rows carry no label, only the item text.
                    listGoods.add(new ScanCodeResultData("", goodss[i]));
                }

            }
            adapterGoods.setDataGoods(listGoods);
        }
    }

    private void scanCodeFail() {
        // Hides the detail area and the submit button so no release can be started from the
        // failure screen.
        llContent.setVisibility(View.GONE);
        findViewById(R.id.submit).setVisibility(View.GONE);
        iconResult.setImageResource(R.mipmap.icon_code_fail);
        // Falls back to "通行码已失效" when no failure message came with the Intent.
        if (msg == null || msg.isEmpty()) {
            msg = "通行码已失效";
        }
        codeMessage.setText(msg);
        codeMessage.setTextColor(getResources().getColor(R.color.red_d71438));
        String number = "验证码：" + codeNumberMsg;
        codeNumber.setText(number);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        // Closes the screen after the base class handles the back action.
        finish();
    }

}
