/*
 * Lets a user create or edit one person record (photo, name, gender, phone, house, category and a
 * category-specific detail) and submit it through the presenter. initView either fills the form
 * from a PeopleListEntity.ListBean passed as the "serializable" intent extra or, when there is
 * none, seeds only the project from the logged-in user's info. onClick opens the pickers or asks
 * the presenter for dictionary lists, and the presenter answers through queryByNameNext, which
 * reuses one SelectDialog for either list. A save goes to presenter.save, and saveSuccess returns
 * RESULT_OK and closes the screen. The category text in tvType decides which one of four optional
 * sections is visible and which extra field save requires.
 */
package com.bradedex.housekeeper.ui.activity.people;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.PeopleHouseEntity;
import com.bradedex.housekeeper.bean.PeopleListEntity;
import com.bradedex.housekeeper.presenter.PeopleEditPresenter;
import com.bradedex.housekeeper.ui.activity.people.bean.QueryByNameBean;
import com.bradedex.housekeeper.ui.widget.SelectDialog;
import com.bradedex.housekeeper.ui.widget.SelectHouseDialog;
import com.bradedex.housekeeper.ui.widget.SelectPhotoDialog;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.EmTextWatch;
import com.bradedex.housekeeper.view.PeopleEditView;
import com.zhusx.core.interfaces.ICallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑人员关怀页面
 */
public class PeopleEditActivity extends BaseActivity<PeopleEditView, PeopleEditPresenter> implements PeopleEditView {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    @BindView(R.id.tv_household)
    TextView tvHouseHold;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_household)
    LinearLayout llHousehold;
    @BindView(R.id.edit_riskReason)
    EditText editRiskReason;
    @BindView(R.id.ll_riskReason)
    LinearLayout llRiskReason;
    @BindView(R.id.edit_id_card)
    EditText editIdCard;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.edit_position)
    EditText editPosition;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Single shared choice dialog: the gender, category and relation pickers each reset its title,
     * data and callback before showing it, so the last setup wins.
     */
    private SelectDialog dialog;
    private SelectPhotoDialog photoDialog;
    /**
     * Record being edited; null means a new record, which decides whether initView fills the form
     * and whether the save map gets an id.
     */
    private PeopleListEntity.ListBean data;
    /**
     * Photo address sent as facePhot; save is refused while it is empty, and it is replaced by
     * whatever the photo dialog returns.
     */
    private String faceAddress;
    /**
     * Built in initView with the projectId known at that moment.
     */
    private SelectHouseDialog houseDialog;
    /**
     * Project sent on save, taken from the edited record or else from the user's left org.
     */
    private String projectId;
    private String projectName;
    /**
     * Sent as houseId; set from the record or the house picker, while the house name is read back
     * from tvHouse's text.
     */
    private String roomId;
    /**
     * Dictionary id of the chosen category; starts empty and is set from the loaded record or when
     * a category is picked from typeList.
     */
    String categoryId = "";
    /**
     * Dictionary id of the relation to the householder; it is put in the save map only when
     * non-empty.
     */
    String relationId = "";
    //人员类别
    List<QueryByNameBean.ResultBean> typeList = new ArrayList<>();
    //与户主关系
    List<QueryByNameBean.ResultBean> householdList = new ArrayList<>();

    @Override
    public PeopleEditPresenter initPresenter() {
        return new PeopleEditPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_people_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            // A missing extra leaves data null, and the new-record branch below runs.
            data = (PeopleListEntity.ListBean) getIntent().getSerializableExtra("serializable");
        }
        if (data != null) {
            Glide.with(this).load(data.facePhot).into(ivHeader);
            faceAddress = data.facePhot;
            editName.setText(data.personnelName);
            // gender is shown as text, so 0 becomes 男 and 1 becomes 女; any other value leaves
            // tvSex as laid out, and save will then ask for a gender.
            switch (String.valueOf(data.gender)) {
                case "0":
                    tvSex.setText("男");
                    break;
                case "1":
                    tvSex.setText("女");
                    break;
            }
            projectId = data.projectId;
            projectName = data.projectName;
            tvProject.setText(data.projectName);
            editPhone.setText(data.phone);
            tvHouse.setText(data.houseName);
            roomId = data.houseId;
            tvType.setText(data.ruleType);
            categoryId = data.categoryId;
            // All four optional sections are hidden first, so exactly one shows, or none for an
            // unknown ruleType; the category picker callback repeats this mapping.
            llHousehold.setVisibility(View.GONE);
            llIdCard.setVisibility(View.GONE);
            llPosition.setVisibility(View.GONE);
            llRiskReason.setVisibility(View.GONE);
            switch (data.ruleType) {
                case "关怀人员":
                    llHousehold.setVisibility(View.VISIBLE);
                    break;
                case "危险人员":
                    llRiskReason.setVisibility(View.VISIBLE);
                    break;
                case "访客人员":
                    llIdCard.setVisibility(View.VISIBLE);
                    break;
                case "工作人员":
                    llPosition.setVisibility(View.VISIBLE);
                    break;
            }
            relationId = data.relation;
            tvHouseHold.setText(data.relationName);
            editRiskReason.setText(data.riskReason);
            editIdCard.setText(data.idcard);
            editPosition.setText(data.position);
            // Asks the presenter for the record's details by its id.
            presenter.getInfo(data.id);
        } else {
            // New record: the project comes from the logged-in user's info, and house, category
            // and relation start empty.
            projectId = CommonlyUtils.getUserInfo(this).getLeftOrgId();
            projectName = CommonlyUtils.getUserInfo(this).getLeftOrgName();
            tvProject.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
        }
        setTitle("人员关怀");
        showBackwardView("", true);
        dialog = new SelectDialog(this);
        photoDialog = new SelectPhotoDialog(this);
        // The photo dialog hands back the picture address as an Object; it is stored and loaded
        // into the header image.
        photoDialog._setOnCallBackListener(new ICallBack() {
            @Override
            public void callBack(int position, Object object) {
                faceAddress = String.valueOf(object);
                Glide.with(PeopleEditActivity.this).load(faceAddress).into(ivHeader);
            }
        });
        // The house picker is bound to projectId here, so it must be built after projectId is set
        // above.
        houseDialog = new SelectHouseDialog(this, projectId);
        houseDialog._setOnCallBackListener(new ICallBack() {
            @Override
            public void callBack(int position, Object object) {
                // The house callback delivers a house list entry; its id becomes roomId and its
                // name fills tvHouse.
                PeopleHouseEntity.ResultBean.ListBean houseBean = (PeopleHouseEntity.ResultBean.ListBean) object;
                roomId = houseBean.id;
                tvHouse.setText(houseBean.name);
            }
        });
        editName.addTextChangedListener(new EmTextWatch(editName, this));
    }

    /**
     * One handler for the six bound clickable views; the two dictionary pickers don't open a
     * dialog here but wait for queryByNameNext.
     */
    @Override
    @OnClick({R.id.iv_header, R.id.tv_sex, R.id.tv_type, R.id.tv_save, R.id.tv_household, R.id.tv_house})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                photoDialog.show();
                break;
            case R.id.tv_sex:
                // Title, data and callback are all reset because the same dialog also serves the
                // category and relation lists.
                dialog.setTitle(null);
                dialog.setData(Arrays.asList("男", "女"));
                dialog._setOnCallBackListener(new ICallBack() {
                    @Override
                    public void callBack(int position, Object object) {
                        tvSex.setText(String.valueOf(object));
                    }
                });
                dialog.show();
                break;
            case R.id.tv_type:
                // The name passed here comes back in queryByNameNext, which uses it to choose the
                // category branch.
                presenter.queryByName("人员类别");
                break;
            case R.id.tv_household:
                presenter.queryByName("关怀人员与业主关系");
                break;
            case R.id.tv_house:
                houseDialog.show();
                break;
            case R.id.tv_save:
                // Checks run in order (photo, category, the category's own field, name, phone,
                // gender, house), and the first failure shows a toast and stops the save.
                if (TextUtils.isEmpty(faceAddress)) {
                    onShowToast("请选择头像");
                    return;
                }
                if (TextUtils.isEmpty(tvType.getText().toString())) {
                    onShowToast("请选择人员类别");
                    return;
                }
                String tvHouseHoldString = tvHouseHold.getText().toString();
                String editIdCardString = editIdCard.getText().toString();
                String editRiskReasonString = editRiskReason.getText().toString();
                String editPositionString = editPosition.getText().toString();
                // Only the field of the chosen category is required; an unrecognised category
                // requires none of them.
                switch (tvType.getText().toString()) {
                    case "关怀人员":
                        if (TextUtils.isEmpty(tvHouseHoldString)) {
                            onShowToast("请选择与户主关系");
                            return;
                        }
                        break;
                    case "危险人员":
                        if (TextUtils.isEmpty(editRiskReasonString)) {
                            onShowToast("请填写危险理由");
                            return;
                        }
                        break;
                    case "访客人员":
                        if (TextUtils.isEmpty(editIdCardString)) {
                            onShowToast("请填写身份证号码");
                            return;
                        }
                        break;
                    case "工作人员":
                        if (TextUtils.isEmpty(editPositionString)) {
                            onShowToast("请填写岗位");
                            return;
                        }
                        break;
                }
                String name = editName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    onShowToast("请输入姓名");
                    return;
                }
                String phoneString = editPhone.getText().toString();
                if (TextUtils.isEmpty(phoneString)) {
                    onShowToast("请输入电话");
                    return;
                }
                String male = tvSex.getText().toString();
                if (TextUtils.isEmpty(male)) {
                    onShowToast("请选择性别");
                    return;
                }
                // Gender is sent as a code: 男 becomes "0" and any other text becomes "1".
                switch (male) {
                    case "男":
                        male = "0";
                        break;
                    default:
                        male = "1";
                        break;
                }
                String houseName = tvHouse.getText().toString();
                if (TextUtils.isEmpty(houseName)) {
                    onShowToast("请选择楼栋户室");
                    return;
                }

                // The required fields always go in; the four optional ones are added whenever
                // their text or id is non-empty, whichever section is visible.
                Map<String, String> map = new HashMap<>();
                map.put("categoryId", categoryId);
                map.put("ruleType", tvType.getText().toString());
                map.put("facePhot", faceAddress);
                map.put("personnelName", name);
                map.put("gender", male);
                map.put("phone", phoneString);
                map.put("projectId", projectId);
                map.put("projectName", projectName);
                map.put("houseId", roomId);
                map.put("houseName", houseName);
                if (!TextUtils.isEmpty(relationId)) {
                    map.put("relation", relationId);
                }
                if (!TextUtils.isEmpty(editRiskReasonString)) {
                    map.put("riskReason", editRiskReasonString);
                }
                if (!TextUtils.isEmpty(editIdCardString)) {
                    map.put("idcard", editIdCardString);
                }
                if (!TextUtils.isEmpty(editPositionString)) {
                    map.put("position", editPositionString);
                }
                // Only an edited record carries id; a new one is saved without it.
                if (data != null) {
                    map.put("id", data.id);
                }
                // The current session user's name and id fill the audit fields on both create and
                // edit.
                map.put("updateBy", CommonlyUtils.getSessionInfo(this).getUserName());
                map.put("createUser", CommonlyUtils.getSessionInfo(this).getUserId());
                map.put("createUserName", CommonlyUtils.getSessionInfo(this).getUserName());
                presenter.save(map);
                break;
        }
    }

    @Override
    public void saveSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void queryByNameNext(List<QueryByNameBean.ResultBean> beans, String name) {
        if (name.equals("人员类别")) {
            dialog.setTitle("人员类别");
            // Kept so the selection callback can map the chosen display name back to its
            // dictionary id.
            typeList = beans;
            List<String> dataList = new ArrayList<>();
            for (QueryByNameBean.ResultBean bean : beans) {
                dataList.add(bean.dictionaryName);
            }
            dialog.setData(dataList);
            dialog._setOnCallBackListener(new ICallBack() {
                @Override
                public void callBack(int position, Object object) {
                    String s = String.valueOf(object);
                    llHousehold.setVisibility(View.GONE);
                    llIdCard.setVisibility(View.GONE);
                    llPosition.setVisibility(View.GONE);
                    llRiskReason.setVisibility(View.GONE);
                    // Same mapping as in initView: the picked category shows only its own section.
                    switch (s) {
                        case "关怀人员":
                            llHousehold.setVisibility(View.VISIBLE);
                            break;
                        case "危险人员":
                            llRiskReason.setVisibility(View.VISIBLE);
                            break;
                        case "访客人员":
                            llIdCard.setVisibility(View.VISIBLE);
                            break;
                        case "工作人员":
                            llPosition.setVisibility(View.VISIBLE);
                            break;
                    }
                    tvType.setText(s);
                    // Takes the first entry whose name matches; for example, choosing 危险人员 sets
                    // categoryId to that entry's id, and if no entry matches, categoryId keeps its
                    // old value.
                    for (QueryByNameBean.ResultBean bean : typeList) {
                        if (tvType.getText().toString().equals(bean.dictionaryName)) {
                            categoryId = bean.id;
                            break;
                        }
                    }
                }
            });
        } else {
            dialog.setTitle("与户主关系");
            householdList = beans;
            List<String> dataList = new ArrayList<>();
            for (QueryByNameBean.ResultBean bean : beans) {
                dataList.add(bean.dictionaryName);
            }
            dialog.setData(dataList);
            dialog._setOnCallBackListener(new ICallBack() {
                @Override
                public void callBack(int position, Object object) {
                    tvHouseHold.setText(String.valueOf(object));
                    // Every matching entry overwrites relationId, so with duplicate names the last
                    // one's id wins.
                    for (QueryByNameBean.ResultBean bean : householdList) {
                        if (bean.dictionaryName.equals(String.valueOf(object))) {
                            relationId = bean.id;
                        }
                    }
                }
            });
        }
        // Shown for either branch once the dialog's title, data and callback are set.
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the photo dialog as well as to the base class.
        photoDialog.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onBackward(View backwardView) {
        // The back button only finishes, so the caller gets no RESULT_OK.
        this.finish();
    }
}
