/*
 * Collects a temporary visitor's name, phone, ID number, project, room and visit purpose, then
 * releases the visitor through the gate by face. On start it shows the face photo from the
 * launching intent and fetches the visit-reason list. Picking a room, a project or a new photo
 * goes through startActivityForResult, and onActivityResult writes the returned values into the
 * fields. Submit runs isCanCommit, then upLoadImage posts the photo and stores the returned
 * address, and only on success calls passByFace. When the server reports result true, the activity
 * returns RESULT_OK and finishes; every request shows the progress dialog and dismisses it in both
 * callbacks.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.io.File;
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

/**
 * 临时工作人员录入二
 */
public class TemporaryWorkersSecondActivity extends BaseActivity implements View.OnClickListener {

    private EditText name, phone, no;
    private TextView tvRoom, project, purpose;
    /**
     * Filled only by queryByCardCondition; when it holds entries the reason dialog is built in
     * mode 2 with them, otherwise in mode 1 without a list.
     */
    private List<ChooseReasonData> list;
    /**
     * houseId and houseName come only from the room picker, while projectId and projectName start
     * from the user's org and are replaced by either the room picker or the project picker.
     */
    private String houseId, houseName, projectId, projectName;
    /**
     * Request codes that tell the three result flows apart in onActivityResult.
     */
    private static final int ROOM_ID = 1001, TAKE_PHONE = 1002, PROJECT_ID = 1003;
    private ChooseReasonDialog chooseReasonDialog;
    private ImageView imageHeart;
    /**
     * The photo sent by upLoadImage, built from the "path" string extra of the launching intent.
     */
    private File file;
    /**
     * Set from the upload response and sent as peopleFace; passByFace is only reached after
     * upLoadImage has assigned it.
     */
    private String address;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Receives the dialog's choice; only the message text is kept, and the position is ignored.
     * The text written into purpose is what isCanCommit checks and passByFace sends as
     * visitReason.
     */
    private ChooseReasonView chooseReasonView = new ChooseReasonView() {
        @Override
        public void getReasonMessage(int position, String message) {
            purpose.setText(message);
        }
    };

    @Override
    public int getBannerColor() {
        return R.color.white;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_temporary_worker_second;
    }

    @Override
    protected void initView() {

        setTitle("临时人员信息");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);

        tvRoom = (TextView) findViewById(R.id.depart);
        name = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        no = (EditText) findViewById(R.id.no);
        project = (TextView) findViewById(R.id.project);
        purpose = (TextView) findViewById(R.id.id_purpose);

        // The project defaults to the logged-in user's left org, so the room picker can open at
        // once unless that org name is empty.
        userInfo = CommonlyUtils.getUserInfo(TemporaryWorkersSecondActivity.this);
        projectName = userInfo.getLeftOrgName();
        projectId = userInfo.getLeftOrgId();
        project.setText(projectName);

        findViewById(R.id.departItem).setOnClickListener(this);
        findViewById(R.id.projectItem).setOnClickListener(this);
        findViewById(R.id.id_ll_phone).setOnClickListener(this);
        findViewById(R.id.id_take_pictures).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);

        imageHeart = (ImageView) findViewById(R.id.id_user_head_portrait);
        // The preview comes from the intent's data URI, while the uploaded file comes from its
        // "path" extra, so the launching screen must supply both.
        imageHeart.setImageURI(getIntent().getData());
        file = new File(getIntent().getStringExtra("path"));

        // Fetched once at start so the list is usually ready before the purpose dialog opens;
        // until the response arrives, the dialog opens in mode 1.
        queryByCardCondition();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.departItem) {

            // The room picker is blocked while the project text is empty, because a room belongs
            // to a project.
            if (project.getText().toString().isEmpty()) {

                ToastUtil.toast(this, "请选择所属项目");
            } else {

                Intent mIntent = new Intent(TemporaryWorkersSecondActivity.this, LackHousingActivity.class);
                mIntent.putExtra("isSelectHouse", true);
                startActivityForResult(mIntent, ROOM_ID);
            }

        } else if (view.getId() == R.id.projectItem) { //项目

            if (NetWorksUtils.isConnected(TemporaryWorkersSecondActivity.this)) {

                Intent intent1 = new Intent();
                // The project picker is addressed by package and class name strings rather than by
                // a class reference, and it only opens when the network is connected.
                intent1.setClassName("com.bradedex.housekeeper", "com.bradedex.housekeeper.ui.activity.RegisterFirmActivity");
                intent1.putExtra("firmSelect", "1");
                intent1.putExtra("flag", "4");
                startActivityForResult(intent1, PROJECT_ID);
            } else {
                ToastUtils.showShort(R.string.net_error);
            }

        } else if (view.getId() == R.id.id_ll_phone) {

            // A missing or empty reason list selects mode 1, and a filled one selects mode 2 with
            // the fetched entries.
            if (null != list && list.size() != 0) {

                // Each tap builds a new dialog and overwrites the field, so onDestroy only
                // dismisses the most recent one.
                chooseReasonDialog = new ChooseReasonDialog(TemporaryWorkersSecondActivity.this, chooseReasonView, 2, list);
            } else {

                chooseReasonDialog = new ChooseReasonDialog(TemporaryWorkersSecondActivity.this, chooseReasonView, 1);
            }

            chooseReasonDialog.createDialog();

        } else if (view.getId() == R.id.id_take_pictures) {

            Intent mIntent = new Intent(TemporaryWorkersSecondActivity.this, ScanCodeAndIdCardActivity.class);
            mIntent.putExtra("isTakePhone", true);
            startActivityForResult(mIntent, TAKE_PHONE);
        } else if (view.getId() == R.id.submit) {

            // Upload and release run only after every check passes; a failed check has already
            // shown its own toast.
            if (isCanCommit()) {

                upLoadImage();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so earlier selections stay as they were.
        if (resultCode == RESULT_OK) {

            if (requestCode == ROOM_ID && data != null) { //房间号

                // The room picker also returns the project, so choosing a room replaces the
                // project shown as well.
                houseId = data.getStringExtra("houseId");
                houseName = data.getStringExtra("houseName");
                projectName = data.getStringExtra("projectName");
                projectId = data.getStringExtra("projectId");

                project.setText(projectName);
                tvRoom.setText(houseName);

            } else if (requestCode == TAKE_PHONE && data != null) { //选择照片

                imageHeart.setImageURI(data.getData());
                file = new File(data.getStringExtra("path"));
            } else if (requestCode == PROJECT_ID && data != null) { //项目

                // If a project was already set and the new projectId differs, the room text is
                // cleared, and isCanCommit then requires a new room. For example, with projectId
                // "A", a result of "B" empties the room, while "A" keeps it.
                if (null != projectId && !projectId.isEmpty()) {

                    String projectIdTemp = data.getStringExtra("projectId");

                    if (!projectIdTemp.equals(projectId)) {

                        tvRoom.setText("");
                    }
                }

                projectName = data.getStringExtra("projectName");
                projectId = data.getStringExtra("projectId");

                project.setText(projectName);
            }
        }
    }

    /**
     * 校验输入是否可以提交
     *
     * @return
     */
    private boolean isCanCommit() {

        // Checks run in a fixed order, and the first failure shows its toast and returns false, so
        // only one problem is reported per tap.
        if (name.getText().toString().trim().isEmpty()) {

            ToastUtil.toast(this, "请输入临时人员姓名");
            return false;
        }

        // A trimmed name of a single character is refused; for example, "王" fails and "王五" passes.
        if (name.getText().toString().trim().length() == 1) {

            ToastUtil.toast(this, "请输入真实姓名");
            return false;
        }

        // The raw phone text must be exactly 11 characters long and start with "1". For example,
        // "13800000000" passes, a 10-character entry fails the length check, and "23800000000"
        // fails the prefix check; digits are not otherwise checked, and the ID number field is not
        // checked at all.
        if (TextUtils.isEmpty(phone.getText().toString()) || phone.getText().toString().length() != 11) {

            ToastUtil.toast(this, "请输入临时人员手机号");
            return false;
        } else {

            String phoneOne = phone.getText().toString().substring(0, 1);

            if (!phoneOne.equals("1")) {

                ToastUtil.toast(this, "手机号码格式错误，请重新输入");
                return false;
            }
        }

        if (project.getText().toString().trim().isEmpty()) {

            ToastUtil.toast(this, "请选择送达项目");
            return false;
        }

        if (tvRoom.getText().toString().trim().isEmpty()) {

            ToastUtil.toast(this, "请选择房间号");
            return false;
        }

        if (purpose.getText().toString().trim().isEmpty()) {

            ToastUtil.toast(this, "请选择来访目的");
            return false;
        }
        return true;
    }

    @Override
    protected void onBackward(View backwardView) {
        // Finishes the activity after the base handling of the back icon.
        super.onBackward(backwardView);
        this.finish();
    }

    @Override
    protected void onDestroy() {

        // Dismisses the last dialog before the window goes away.
        if (chooseReasonDialog != null) {
            chooseReasonDialog.setDismiss();
        }

        super.onDestroy();
    }

    /**
     * 上传人脸
     */
    private void upLoadImage() {
        showDialog();

        // The upload call takes a list, so the single photo is wrapped in one.
        List<File> fileList = new ArrayList<>();
        fileList.add(file);

        // The ticket is sent in the userId header; concatenating it with "" turns it into a
        // string.
        OkGo.post(UrlConfig.getRELEASE() + "file/uploadImages")
                .headers("userId", CommonlyUtils.getTicket(this) + "")
                .addFileParams("file", fileList)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        dimissDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String msg = jsonObject.optString("msg");
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                // The data value is read as a string and parsed again, so a
                                // missing or malformed data value throws and ends in the catch
                                // toast.
                                JSONObject dataj = new JSONObject(jsonObject.optString("data"));
                                address = dataj.optString("address");
                                // The release request is chained here so that it only runs after
                                // the face address is known.
                                passByFace();
                            } else {
                                www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersSecondActivity.this, msg);
                            }
                        } catch (Exception e) {
                            // Any parse failure is reported as a failed face upload that asks for
                            // another release method.
                            www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersSecondActivity.this, "人脸上传失败,请选择其他放行方式.");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dimissDialog();
                        www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersSecondActivity.this, "人脸上传失败,请选择其他放行方式.");
                    }
                });
    }

    /**
     * 进行放行
     */
    private void passByFace() {
        showDialog();

        // A TreeMap keeps keys sorted, so SignHousing.createSign sees a fixed order. The same map
        // is sent as the params, so the signature and the body carry the same values.
        SortedMap param = new TreeMap<>();
        param.put("passType", "2");
        param.put("projectId", projectId); //送达项目编号
        param.put("projectName", projectName); //送达项目名称
        // The pass time is taken when the request is built, not when the form was filled.
        param.put("passTime", DateUtil.getStringDateLong()); // 放行时间
        param.put("passPeople", CommonlyUtils.getUserInfo(this).getName()); //推送人姓名
        param.put("passPeopleId", CommonlyUtils.getUserInfo(this).getUserId());//推送人id
        param.put("passPeoplePhone", CommonlyUtils.getUserInfo(this).getMobile());//推送人手机号
        param.put("currentPeople", name.getText().toString().trim());//当前出入居民姓名
        param.put("cardNum", no.getText().toString().trim()); //证件号
        param.put("contactPhone", phone.getText().toString().trim());//联系手机号
        param.put("peopleFace", address); //人脸
        param.put("houseName", houseName);//住址
        param.put("houseId", houseId);//住址
        param.put("visitReason", purpose.getText().toString().trim());//来访目的

        // The phone, name and reason are sent trimmed, even though the phone length was checked on
        // the untrimmed text.
        OkGo.post(UrlConfig.getRELEASE() + "passManagement/passByFace")
                .headers("signature", SignHousing.createSign(param))
                .params(param)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        dimissDialog();

                        try {

                            JSONObject object = new JSONObject(s);
                            String msg = object.optString("msg");
                            int code = object.optInt("code");

                            // Success needs code 200, a data object and a true result. When data
                            // is absent, no toast is shown at all.
                            if (code == 200) {

                                JSONObject jsonObject = object.optJSONObject("data");

                                if (null != jsonObject) {

                                    boolean result = jsonObject.optBoolean("result", false);

                                    if (result) {

                                        Intent intent = getIntent();

                                        // The launching intent itself is handed back as the result
                                        // data.
                                        setResult(RESULT_OK, intent);
                                        TemporaryWorkersSecondActivity.this.finish();

                                        www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersSecondActivity.this, "门禁已开启，放行成功。");
                                    } else {

                                        www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersSecondActivity.this, "门禁开启失败");
                                    }
                                }
                            } else {

                                www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersSecondActivity.this, msg);
                            }
                        } catch (Exception e) {

                            www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersSecondActivity.this, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        dimissDialog();

                        www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersSecondActivity.this, "网络错误");
                    }
                });
    }

    /**
     * 查询来访原因列表
     */
    private void queryByCardCondition() {
        showDialog();

        SortedMap param = new TreeMap<>();
        // The condition value is signed and sent the same way as the release parameters.
        param.put("condition", "2");

        OkGo.post(UrlConfig.getRELEASE() + "appPdDictionaryType/queryByCardCondition")
                .headers("signature", SignHousing.createSign(param))
                .params(param)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        dimissDialog();

                        try {

                            JSONObject object = new JSONObject(s);
                            String msg = object.optString("msg");
                            int code = object.optInt("code");

                            if (code == 200) {

                                // Only the "result" array inside "data" is read; each element
                                // supplies an id and a dicName title.
                                JSONArray result = object.optJSONObject("data").optJSONArray("result");

                                // An empty or missing array leaves the list untouched, so it stays
                                // null or keeps entries from an earlier call.
                                if (null != result && result.length() > 0) {

                                    // Clearing and reusing the list keeps the same instance for
                                    // any dialog already built with it.
                                    if (list == null) {

                                        list = new ArrayList<>();
                                    } else {

                                        list.clear();
                                    }

                                    for (int i = 0; i < result.length(); i++) {

                                        JSONObject jsonObject = result.optJSONObject(i);

                                        ChooseReasonData chooseReasonData = new ChooseReasonData();
                                        chooseReasonData.setId(jsonObject.optString("id"));
                                        chooseReasonData.setTitle(jsonObject.optString("dicName"));

                                        // Only the first entry is marked checked, so the dialog
                                        // opens with that reason preselected; with three results,
                                        // index 0 is checked and indexes 1 and 2 are not.
                                        if (i == 0) {
                                            chooseReasonData.setChecked(true);
                                        }

                                        list.add(chooseReasonData);
                                    }
                                }
                            } else {

                                // A non-200 code shows the server message and leaves the list as
                                // it was.
                                www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersSecondActivity.this, msg);
                            }
                        } catch (Exception e) {

                            www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersSecondActivity.this, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        dimissDialog();

                        www.jinke.com.library.utils.ToastUtils.show(TemporaryWorkersSecondActivity.this, "网络错误");
                    }
                });
    }
}
