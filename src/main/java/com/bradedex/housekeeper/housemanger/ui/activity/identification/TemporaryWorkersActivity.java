/*
 * Records a temporary person's entry and sends an open-door request for them. Name, sex, ethnic
 * group and card number can be prefilled from the last ID-card OCR result. The project defaults to
 * the user's organisation. Room and project are chosen through other activities started for a
 * result, and the visit reason comes from a dialog whose options queryByCardCondition loads at
 * startup. The house and project fields are set by initView and onActivityResult and read by
 * pass(). After isCanCommit passes, pass() sends a signed request and finishes with RESULT_OK when
 * the server reports success.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ChooseReasonData;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.LackHousingActivity;
import com.bradedex.housekeeper.housemanger.util.ChooseReasonDialog;
import com.bradedex.housekeeper.housemanger.util.DateUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.ChooseReasonView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.webank.mbank.ocr.WbCloudOcrSDK;
import com.webank.mbank.ocr.net.EXIDCardResult;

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
import www.jinke.com.library.utils.NetWorksUtils;

public class TemporaryWorkersActivity extends BaseActivity implements View.OnClickListener {
    private ChooseReasonDialog chooseReasonDialog;
    private TextView tvRoom,project,tvReason, name,sex, no,minzu;
    /**
     * Request codes that onActivityResult uses to tell the room picker's result from the project
     * picker's.
     */
    private static final int ROOM_ID = 1001;
    private static final int PROJECT_ID = 1002;
    private String houseName;
    private String houseId;
    private String projectName;
    private String projectId;
    /**
     * Visit-reason options filled by queryByCardCondition. It stays null until a non-empty result
     * arrives, so the dialog must cope with both null and filled states.
     */
    private List<ChooseReasonData> list;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.departItem) {
            // A room is picked within a project, so the project must be set before the room picker
            // opens.
            if (project.getText().toString().isEmpty()) {
                ToastUtil.toast(this, "请选择所属项目");
                return;
            }
            Intent intent = new Intent(this, LackHousingActivity.class);
            intent.putExtra("isSelectHouse", true);
            startActivityForResult(intent, ROOM_ID);
        } else if (v.getId() == R.id.projectItem) {
            // Choosing a project makes the current room invalid, so the room is cleared before the
            // picker launches, even if the picker is later cancelled or the network check fails.
            houseId = "";
            houseName = "";
            tvRoom.setText(houseName);
            if (!NetWorksUtils.isConnected(this)) {
                ToastUtils.showShort(R.string.net_error);
                return;
            }
            Intent intent = new Intent();
            // Starts the project picker by explicit package and class name rather than by class
            // reference; the extras configure that screen.
            intent.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
            intent.putExtra("firmSelect", "1");
            intent.putExtra("flag", "4");
            startActivityForResult(intent, PROJECT_ID);
        } else if (v.getId() == R.id.id_ll_phone) {
            // If the options have not loaded or came back empty, the dialog is built in mode 1
            // with no list; otherwise it gets mode 2 and the fetched options.
            if (list == null||list.size() == 0) {
                chooseReasonDialog = new ChooseReasonDialog(this, chooseReasonView, 1);
            } else {
                chooseReasonDialog = new ChooseReasonDialog(this, chooseReasonView, 2, list);
            }
            chooseReasonDialog.createDialog();
        } else if (v.getId() == R.id.submit) {
            if (isCanCommit()) {
                pass();
            }
        } else if (v.getId() == R.id.minzu) {
            // This dialog uses its own listener, which writes the choice into minzu instead of the
            // visit-reason field; the current text is passed to chooseEthnicGroups.
            chooseReasonDialog = new ChooseReasonDialog(this, new ChooseReasonView() {
                @Override
                public void getReasonMessage(int index, String s) {
                    minzu.setText(s);
                }
            }, 2, null);
            chooseReasonDialog.chooseEthnicGroups(minzu.getText().toString());
        }

    }

    @Override
    public int getBannerColor() {
        return R.color.white;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_temporary_worker;
    }

    /**
     * Listener for the visit-reason dialog; it fills tvReason, which isCanCommit requires to be
     * non-empty.
     */
    private ChooseReasonView chooseReasonView = new ChooseReasonView() {
        @Override
        public void getReasonMessage(int index, String s) {
            tvReason.setText(s);
        }
    };

    @Override
    protected void initView() {
        setTitle("临时人员信息");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        tvRoom = findViewById(R.id.depart);
        project = findViewById(R.id.project);
        tvReason = findViewById(R.id.id_tv_phone);
        name = findViewById(R.id.name);
        sex = findViewById(R.id.sex);
        minzu = findViewById(R.id.minzu);
        no = findViewById(R.id.no);
        findViewById(R.id.departItem).setOnClickListener(this);
        findViewById(R.id.id_ll_phone).setOnClickListener(this);
        findViewById(R.id.projectItem).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        minzu.setOnClickListener(this);
        // Prefill happens only when the launching intent sets "scan" to true and the OCR SDK still
        // holds a result.
        if (getIntent().getBooleanExtra("scan", false)) {
            EXIDCardResult exidCardResult = WbCloudOcrSDK.getInstance().getResultReturn();
            if (exidCardResult!=null) {
                name.setText(exidCardResult.name);
                sex.setText(exidCardResult.sex);
                String mingzhu = exidCardResult.nation;
                // Adds the 族 suffix when the nation value lacks it, so "汉" becomes "汉族" and "汉族"
                // is left as is.
                if (!exidCardResult.nation.contains("族")){
                    mingzhu = exidCardResult.nation + "族";
                }
                minzu.setText(mingzhu);
                no.setText(exidCardResult.cardNum);
            }
        }

        // Sets the project from the stored user info, so the room picker can be opened without
        // choosing a project first; then the reason options start loading.
        userInfo = CommonlyUtils.getUserInfo(TemporaryWorkersActivity.this);
        projectName = userInfo.getLeftOrgName();
        projectId = userInfo.getLeftOrgId();
        project.setText(projectName);
        queryByCardCondition();
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    private boolean isCanCommit() {
        // Checks run in order and the first failure shows its toast and blocks submission; a
        // one-character name is rejected as not a real name.
        if (name.getText().toString().trim().isEmpty()) {
            ToastUtil.toast(this, "请输入临时人员姓名");
            return false;
        } else if (name.getText().toString().trim().length() == 1) {
            ToastUtil.toast(this, "请输入真实姓名");
            return false;
        } else if (project.getText().toString().trim().isEmpty()) {
            ToastUtil.toast(this, "请选择送达项目");
            return false;
        } else if (tvRoom.getText().toString().trim().isEmpty()) {
            ToastUtil.toast(this, "请选择房间号");
            return false;
        } else if (tvReason.getText().toString().trim().isEmpty()) {
            ToastUtil.toast(this, "请选择来访目的");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The room picker also returns a project, which replaces the current project together
            // with the room.
            if (requestCode == ROOM_ID && data != null) {
                houseId = data.getStringExtra("houseId");
                houseName = data.getStringExtra("houseName");
                projectName = data.getStringExtra("projectName");
                projectId = data.getStringExtra("projectId");
                project.setText(projectName);
                tvRoom.setText(houseName);

            } else if (requestCode == PROJECT_ID && data != null) {
                // Compares against the previous projectId before it is overwritten below; if a
                // project was already set and the new id differs, the room text is cleared.
                if (projectId!=null&&!projectId.isEmpty()){// 判断之前是否选择过，
                    if (!data.getStringExtra("projectId").equals(projectId)) {
                        // 每次选择，更换项目，则清空房产
                        tvRoom.setText("");
                    }
                }
                projectName = data.getStringExtra("projectName");
                projectId = data.getStringExtra("projectId");
                project.setText(projectName);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any dialog opened from this screen before the activity is destroyed.
        if(chooseReasonDialog != null){
            chooseReasonDialog.setDismiss();
        }
        super.onDestroy();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void pass() {
        showDialog();
        SortedMap<String, String> params = new TreeMap<>();
        params.put("passType", "3");
        params.put("projectId", projectId);
        params.put("projectName", projectName);
        params.put("passTime", DateUtil.getStringDateLong());
        // The user info is read again from CommonlyUtils for each of these three fields.
        params.put("passPeople", CommonlyUtils.getUserInfo(TemporaryWorkersActivity.this).getName());
        params.put("passPeopleId", CommonlyUtils.getUserInfo(TemporaryWorkersActivity.this).getUserId());
        params.put("passPeoplePhone", CommonlyUtils.getUserInfo(TemporaryWorkersActivity.this).getMobile());
        params.put("currentPeople", name.getText().toString().trim());
        params.put("cardNum", no.getText().toString().trim());

        params.put("houseName", houseName);
        params.put("houseId", houseId);
        params.put("visitReason", tvReason.getText().toString().trim());
        // The sorted parameters are signed with SignHousing, and caching is turned off so every
        // submit reaches the server.
        OkGo.post(UrlConfig.getRELEASE() + "passManagement/idCard")
                .headers("signature", SignHousing.createSign(params)).params(params)
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                dimissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The message from the first entry of the errors array is what the toast shows
                    // when the code is not 200; it stays empty if there is no such entry.
                    String errors = "";
                    JSONArray array = jsonObject.optJSONArray("errors");
                    if (array != null && array.length() > 0) {
                        JSONObject jo = array.optJSONObject(0);
                        errors = jo.getString("msg");
                    }
                    int code = jsonObject.optInt("code");
                    // Success needs code 200 and data.result true. With code 200 but no data
                    // object, the dialog is dismissed and nothing else happens.
                    if (code == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            boolean result = data.optBoolean("result", false);
                            if (result) {
                                // Returns the launching intent as the result data, then finishes;
                                // the success toast is shown after finish.
                                Intent intent = getIntent();
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                                www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersActivity.this, "门禁已开启，放行成功。");
                            } else {
                                www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersActivity.this, "门禁开启失败");
                            }
                        }
                    } else {
                        www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersActivity.this, errors);
                    }
                } catch (Exception e) {
                    www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersActivity.this, "网络错误");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dimissDialog();
                www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersActivity.this, "网络错误");
            }
        });
    }

    private void queryByCardCondition() {
        showDialog();
        SortedMap<String, String> params = new TreeMap<>();
        params.put("condition", "2");
        OkGo.post(UrlConfig.getRELEASE() + "appPdDictionaryType/queryByCardCondition")
                .headers("signature", SignHousing.createSign(params)).params(params)
                .cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                dimissDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String msg = jsonObject.optString("msg");
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // A 200 response without a data object throws here and is reported by the
                        // catch below as a network error.
                        JSONArray result = data.optJSONArray("result");
                        if (result != null && result.length() > 0) {
                            // The list is reused and cleared on a repeat load, so its options are
                            // never duplicated; an empty result leaves the earlier contents as
                            // they were.
                            if (list == null) {
                                list = new ArrayList<>();
                            } else {
                                list.clear();
                            }
                            for (int i = 0; i < result.length(); i++) {
                                JSONObject object = result.optJSONObject(i);
                                ChooseReasonData model = new ChooseReasonData();
                                model.setId(object.optString("id"));
                                model.setTitle(object.optString("dicName"));
                                // The first option is marked as preselected.
                                if (i == 0) {
                                    model.setChecked(true);
                                }
                                list.add(model);
                            }
                        }
                    } else {
                        www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersActivity.this, msg);
                    }
                } catch (Exception e) {
                    www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersActivity.this, "网络错误");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dimissDialog();
                www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersActivity.this, "网络错误");
            }
        });
    }


}
