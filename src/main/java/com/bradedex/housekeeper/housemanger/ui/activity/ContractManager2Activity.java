/*
 * Shows one contract, chosen from a list handed over in the launching Intent, as read-only form
 * fields plus a grid of its images, and lets the user approve it after a confirmation dialog.
 * initView reads the list ("info") and index ("pos") and fills the fields. It also copies the
 * chosen entry's values into string fields, turning the subject and buyers into JSON with
 * GsonUtils. onClick leaves already approved ("Y") contracts alone and otherwise opens the dialog,
 * whose confirm button calls upDate. upDate sends those stored strings as a signed request; on
 * success it posts ContractFinishEvent and closes the screen, while tapping a grid image opens
 * ImagePagerActivity at that index.
 */
package com.bradedex.housekeeper.housemanger.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ContractBean;
import com.bradedex.housekeeper.housemanger.config.SignHousing;
import com.bradedex.housekeeper.housemanger.event.ContractFinishEvent;
import com.bradedex.housekeeper.housemanger.http.ApiCallback;
import com.bradedex.housekeeper.housemanger.http.HousingManager;
import com.bradedex.housekeeper.housemanger.http.HousingResult;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.ui.adapter.ConstractAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.ui.ImagePagerActivity;

/**
 * Acts as its own click listener for the approve button and as the adapter's image-click listener,
 * so both callbacks land in this activity.
 */
public class ContractManager2Activity extends BaseActivity implements View.OnClickListener, ConstractAdapter.OnClickImageListener {

    TextView tx_next;
    EditText et_commercial_housing_structure;

    EditText et_name_commercial_housing;

    EditText et_area_user;

    EditText et_areas;

    EditText et_end_time;

    EditText et_pre_sale_commercial;

    EditText et_address;

    EditText et_total_floors;

    EditText et_building_use;

    EditText et_land_use_right;

    EditText et_num;

    EditText et_num2;

    EditText et_floor;
    EditText et_floor2;

    EditText et_building_area;

    EditText et_building_area2;

    EditText et_building_area3;

    EditText et_door_model;

    EditText et_total_volume_business;

    EditText et_unit_price_of_building_area;

    EditText et_unit_price_of_building_area2;

    GridView gvPic;

    /**
     * Index of the displayed contract in listBeans; initView reads it from the "pos" extra, and
     * its default of 0 is used when that extra is absent.
     */
    private int pos;

    /**
     * The initial empty list is replaced in initView by the deserialized "info" extra.
     */
    private List<ContractBean.ContractListBean> listBeans = new ArrayList<>();
    /**
     * Shared by reference with the adapter and read again in onItemImage, so both see the same
     * URLs; it stays this empty list when the contract has no imgUrl.
     */
    private List<String> imgUrls = new ArrayList<>();
    private ConstractAdapter adapter;
    /**
     * Snapshot of the selected contract taken in initView; upDate sends exactly these strings, so
     * they stay null if the list was empty.
     */
    private String id_2, ssubject, shareType, sbuyers, contractCode, contractStatus, imgUrl, shareDescribe, projectId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_contract_manager2;
    }


    @Override
    protected void initView() {
        setTitle("合同管理");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        et_commercial_housing_structure = (EditText) findViewById(R.id.et_commercial_housing_structure);
        et_area_user = (EditText) findViewById(R.id.et_area_user);
        et_name_commercial_housing = (EditText) findViewById(R.id.et_name_commercial_housing);
        et_areas = (EditText) findViewById(R.id.et_areas);
        et_end_time = (EditText) findViewById(R.id.et_end_time);
        et_pre_sale_commercial = (EditText) findViewById(R.id.et_pre_sale_commercial);
        et_address = (EditText) findViewById(R.id.et_address);
        et_total_floors = (EditText) findViewById(R.id.et_total_floors);
        et_building_use = (EditText) findViewById(R.id.et_building_use);
        et_land_use_right = (EditText) findViewById(R.id.et_land_use_right);
        et_num = (EditText) findViewById(R.id.et_num);
        et_num2 = (EditText) findViewById(R.id.et_num2);
        et_floor = (EditText) findViewById(R.id.et_floor);
        et_floor2 = (EditText) findViewById(R.id.et_floor2);
        et_building_area = (EditText) findViewById(R.id.et_building_area);
        et_building_area2 = (EditText) findViewById(R.id.et_building_area2);
        et_building_area3 = (EditText) findViewById(R.id.et_building_area3);
        et_door_model = (EditText) findViewById(R.id.et_door_model);
        et_total_volume_business = (EditText) findViewById(R.id.et_total_volume_business);
        et_unit_price_of_building_area = (EditText) findViewById(R.id.et_unit_price_of_building_area);
        et_unit_price_of_building_area2 = (EditText) findViewById(R.id.et_unit_price_of_building_area2);
        gvPic = (GridView) findViewById(R.id.gv_pic);
        tx_next = (TextView) findViewById(R.id.tx_next);
        tx_next.setOnClickListener(this);
        // Every field is made non-focusable so the form is display-only and cannot be edited
        // before submitting.
        et_area_user.setFocusable(false);
        et_name_commercial_housing.setFocusable(false);
        et_areas.setFocusable(false);
        et_end_time.setFocusable(false);
        et_pre_sale_commercial.setFocusable(false);
        et_address.setFocusable(false);
        et_total_floors.setFocusable(false);
        et_building_use.setFocusable(false);
        et_land_use_right.setFocusable(false);
        et_num.setFocusable(false);
        et_num2.setFocusable(false);
        et_floor.setFocusable(false);
        et_floor2.setFocusable(false);
        et_building_area.setFocusable(false);
        et_building_area2.setFocusable(false);
        et_building_area3.setFocusable(false);
        et_door_model.setFocusable(false);
        et_total_volume_business.setFocusable(false);
        et_unit_price_of_building_area.setFocusable(false);
        et_unit_price_of_building_area2.setFocusable(false);
        et_commercial_housing_structure.setFocusable(false);

        // The caller must supply a serialized list under "info" and a valid "pos" index, since the
        // next lines call listBeans.get(pos) directly.
        listBeans = (List<ContractBean.ContractListBean>) getIntent().getSerializableExtra("info");
        pos = getIntent().getIntExtra("pos", pos);
        // Only the button colour depends on the status: "Y" gets the light text colour, anything
        // else (including null, which TextUtils.equals treats as unequal) gets red.
        if (TextUtils.equals(listBeans.get(pos).getContractStatus(), "Y")) {
            tx_next.setText("审核通过");
            tx_next.setBackgroundColor(getResources().getColor(R.color.base_text_color_light));
        } else {
            tx_next.setText("审核通过");
            tx_next.setBackgroundColor(Color.parseColor("#D71438"));
        }
        Log.e("ssss", String.valueOf(listBeans.get(pos).getContractStatus()));
        if (listBeans != null && listBeans.size() > 0) {
            id_2 = listBeans.get(pos).getId() + "";

            ContractBean.ContractListBean.SubjectBean subjectBean = new ContractBean.ContractListBean.SubjectBean();
            // The subject object is serialized to a JSON string here because upDate sends it as
            // the "ssubject" text parameter.
            ssubject = GsonUtils.parseToJson(listBeans.get(pos).getSubject());
            Log.e("ssubject", ssubject);
            shareType = (String) listBeans.get(pos).getShareType();
            // Buyers are serialized with parseToJsons rather than parseToJson and sent later as
            // the "sbuyers" JSON string.
            sbuyers = GsonUtils.parseToJsons(listBeans.get(pos).getBuyers());
            contractCode = listBeans.get(pos).getContractCode();
            contractStatus = listBeans.get(pos).getContractStatus();
            imgUrl = listBeans.get(pos).getImgUrl();
            shareDescribe = (String) listBeans.get(pos).getShareDescribe();
            projectId = listBeans.get(pos).getProjectId();
            // imgUrl holds comma-separated URLs; for example "a.jpg,b.jpg" becomes ["a.jpg",
            // "b.jpg"] in imgUrls.
            if (listBeans.get(pos).getImgUrl() != null) {
                imgUrls = getImg_address(listBeans.get(pos).getImgUrl());
            }
            for (int i = pos; i < imgUrls.size(); i++) {
                Log.e("gggg", imgUrls.get(i));
            }
            // Each field falls back to "" when its subject value is null or empty, because
            // TextUtils.isEmpty is true for both.
            if (listBeans.get(pos).getSubject() != null) {
                et_area_user.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getLandUse()) ? "" : listBeans.get(pos).getSubject().getLandUse());
                et_name_commercial_housing.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getSubjectName()) ? "" : listBeans.get(pos).getSubject().getSubjectName());
                et_areas.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getLandArea()) ? "" : listBeans.get(pos).getSubject().getLandArea());
                et_end_time.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getEndTime()) ? "" : listBeans.get(pos).getSubject().getEndTime());
                et_pre_sale_commercial.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getPreLicense()) ? "" : listBeans.get(pos).getSubject().getPreLicense());
                et_address.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getHouseAddress()) ? "" : listBeans.get(pos).getSubject().getHouseAddress());
                et_total_floors.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getTotalStorey()) ? "" : listBeans.get(pos).getSubject().getTotalStorey());

                et_building_use.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getHouseUse()) ? "" : listBeans.get(pos).getSubject().getHouseUse());
                Log.e("ssss", listBeans.get(pos).getSubject().getGetType() + "," + listBeans.get(pos).getSubject().getLandCode());
                et_land_use_right.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getGetType()) ? "" : listBeans.get(pos).getSubject().getGetType());
                et_num.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getLandCode()) ? "" : listBeans.get(pos).getSubject().getLandCode());
                et_num2.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getContractFileCode()) ? "" : listBeans.get(pos).getSubject().getContractFileCode());
                et_floor.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getPhysicalStorey()) ? "" : listBeans.get(pos).getSubject().getPhysicalStorey());
                et_floor2.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getStorey()) ? "" : listBeans.get(pos).getSubject().getStorey());
                et_building_area.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getFloorArea()) ? "" : listBeans.get(pos).getSubject().getFloorArea());
                et_building_area2.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getInnerArea()) ? "" : listBeans.get(pos).getSubject().getInnerArea());
                et_building_area3.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getPubliArea()) ? "" : listBeans.get(pos).getSubject().getPubliArea());

                et_door_model.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getHouseType()) ? "" : listBeans.get(pos).getSubject().getHouseType());
                et_total_volume_business.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getTotalPrice()) ? "" : listBeans.get(pos).getSubject().getTotalPrice());

                et_unit_price_of_building_area.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getFloorPrice()) ? "" : listBeans.get(pos).getSubject().getFloorPrice());
                et_unit_price_of_building_area2.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getInnerPrice()) ? "" : listBeans.get(pos).getSubject().getInnerPrice());
                et_commercial_housing_structure.setText(TextUtils.isEmpty(listBeans.get(pos).getSubject().getStructure()) ? "" : listBeans.get(pos).getSubject().getStructure());
            }


        }
        // The adapter is built after imgUrls has its final value, because it is given the list
        // reference and not a copy.
        adapter = new ConstractAdapter(this, imgUrls);
        adapter.setOnClickImageListener(this);
        gvPic.setAdapter(adapter);

    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tx_next) {
            if (TextUtils.equals(listBeans.get(pos).getContractStatus(), "Y")) {
                tx_next.setClickable(false);

            } else {
                tx_next.setClickable(true);
                new AlertDialog.Builder(ContractManager2Activity.this).setTitle("")//设置对话框标题
                        .setMessage("确认审核？")//设置显示的内容
                        .setPositiveButton("审核", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                upDate();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件

                        dialog.dismiss();
                    }

                }).create().show();//在按键响应事件中显示此对话框

            }
        }

    }

    @Override
    public void onItemImage(int position) {
        List<String> imgList = new ArrayList<>();
        imgList.addAll(imgUrls);
        ImagePagerActivity.startActivity(this, imgList, position);
    }

    /**
     * Splits on commas; a null or empty input gives a new empty list. Otherwise the result is a
     * fixed-size Arrays.asList view, and String.split drops trailing empty pieces, so "a,b," gives
     * ["a", "b"] while "a,,b" keeps an empty middle entry.
     */
    private List<String> getImg_address(String data) {
        List<String> imgs = new ArrayList<>();
        if (TextUtils.isEmpty(data)) {
            return imgs;
        } else {
            return Arrays.asList(data.split(","));
        }
    }

    /**
     * Sends the values captured in initView unchanged, including the contract's current
     * contractStatus; the token comes from AppKeyConfig at call time.
     */
    private void upDate() {
        Log.e("upDate", "id=" + id_2 + ",ssubject=" + ssubject
                + ",shareType=" + shareType +
                ",sbuyers=" + sbuyers +
                ",contractCode=" + contractCode +
                ",contractStatus=" + contractStatus + ",imgUrl=" + imgUrl + ",shareDescribe=" + shareDescribe);
        // A TreeMap keeps the keys in alphabetical order, and the same map is passed to
        // SignHousing.createSign, so the signature is computed over exactly the parameters being
        // sent.
        SortedMap<String, String> parames = new TreeMap<String, String>();
        parames.put("id", id_2);
        parames.put("token", AppKeyConfig.getInspectionRoomKey(this));
        parames.put("ssubject", ssubject);
        parames.put("shareType", shareType);
        parames.put("sbuyers", sbuyers);//JSON字符串，所属合同里买家信息
        parames.put("contractCode", contractCode);
        parames.put("contractStatus", contractStatus);
        parames.put("imgUrl", imgUrl);
        parames.put("projectId", projectId);
        parames.put("shareDescribe", shareDescribe);
        // The edit request and its signature travel together; addSubscription delivers the
        // HousingResult to one of the two callbacks below.
        HousingManager.get().addSubscription(HousingManager.get().getApiStores().getEditContract(parames, SignHousing.createSign(parames)), new ApiCallback<HousingResult>() {
            @Override
            public void onSuccess(HousingResult model) {
                // On success the server message is shown and ContractFinishEvent is posted before
                // finish(), so EventBus subscribers hear of the change before this screen closes.
                ToastUtils.showShort(model.getErrmsg());
                EventBus.getDefault().post(new ContractFinishEvent());
                finish();

            }

            @Override
            public void onFailure(HousingResult testResult) {
                ToastUtils.showShort(testResult.getErrmsg());
            }

        });
    }
}
