/*
 * Lets the user edit an existing referral project, prefilled from the ProjectByParEntity passed in
 * the launch Intent, and then either save it (tv_save) or submit it (tv_commit). initView fills
 * the three text fields and builds the per-type row adapter from the intent data, then asks the
 * presenter for the list of project types. Only when that list arrives does the bottom-sheet type
 * picker exist. The adapter reports typed text back through areaMsg, priceMsg and infoMsg, and
 * saveProject validates every field before building the request map. Both buttons close the screen
 * with RESULT_OK only when the server answers errcode 200.
 */
package com.bradedex.housekeeper.development.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.LoginInfo;
import com.bradedex.housekeeper.development.adapter.EditReferralInformationAdapter;
import com.bradedex.housekeeper.development.entity.HomeTitleEntity;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.ProjectDetailEntity;
import com.bradedex.housekeeper.development.entity.SelectTypeEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;
import com.bradedex.housekeeper.development.entity.SubmitAdapterEntity;
import com.bradedex.housekeeper.development.entity.SubmitListEntity;
import com.bradedex.housekeeper.development.iview.DevelopmentHomeView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.presenter.DevelopmentHomePresenter;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.saas.report.util.GsonUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.PreferencesUtils;

public class EditReferralInformationActivity extends BaseActivity<DevelopmentHomeView, DevelopmentHomePresenter> implements DevelopmentHomeView, EditReferralInformationAdapter.EditTextListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_project_name)
    AppCompatEditText etProjectName;
    @BindView(R.id.et_contact_name)
    AppCompatEditText etContactName;
    @BindView(R.id.et_contact_phone)
    AppCompatEditText etContactPhone;
    /**
     * Index of the adapter row whose type is being chosen. The row click stores it just before the
     * picker is shown, and the picker callback reads it to know which row to update.
     */
    private int position = 0;
    private EditReferralInformationAdapter adapter;
    /**
     * Stays null until selectType returns errcode 200, so type-row clicks made before then do
     * nothing.
     */
    private OptionsPickerView pvCustomOptions;
    private ProjectByParEntity projectByParEntity;
    private LoginInfo loginInfo;
    private UserInfo userInfo;

    /**
     * Starts the editor with request code 100; the caller gets RESULT_OK back only after a
     * successful save or submit.
     */
    public static void invoke(Activity mActivity, ProjectByParEntity projectByParEntity) {
        Intent intent = new Intent(mActivity, EditReferralInformationActivity.class);
        intent.putExtra("data", projectByParEntity);
        mActivity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_referral_info;
    }

    @Override
    public DevelopmentHomePresenter initPresenter() {
        return new DevelopmentHomePresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardView(true);
        showBackwardViewIco(R.mipmap.icon_back_black);
        setTitleBarBgColor(R.color.white);
        setTitle("编辑推介信息");
        setTitleColor(ContextCompat.getColor(this, R.color.black));
        hindTitleLine();
        // With no intent there is no project to edit, so the screen closes before any field or
        // adapter is touched.
        if (getIntent() == null) {
            ActivityUtils.finishActivity(this);
            return;
        }
        projectByParEntity = (ProjectByParEntity) getIntent().getSerializableExtra("data");
        // Must run here, after the views are bound, because it writes into the EditTexts and
        // creates the adapter that every click handler and picker callback dereferences.
        initIntentData();
        // saveProject reads loginInfo and userInfo without a null check, so both must be loaded
        // here before any button can be used.
        loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"),
                LoginInfo.class);
        userInfo = CommonlyUtils.getUserInfo(this);
        // The answer arrives asynchronously in selectType(HttpResult), which builds the picker.
        presenter.selectType();
    }

    @OnClick({R.id.ll_add, R.id.tv_commit, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                // The new row starts empty, so saveProject rejects the form until its type, area,
                // fee and delivery fields are all filled.
                adapter.addData(new SubmitAdapterEntity());
                break;
            case R.id.tv_commit:
                // Submit and save share the same validation and request map and differ only in
                // which presenter call sends it; a null map means a toast has already been shown.
                Map<String, RequestBody> requestBodyMap = saveProject();
                if (requestBodyMap != null) {
                    presenter.submitProject(requestBodyMap);
                }
                break;
            case R.id.tv_save:
                Map<String, RequestBody> stringStringMap = saveProject();
                if (stringStringMap != null) {
                    presenter.addEditProject(stringStringMap);
                }
                break;
        }
    }

    /**
     * Validates the header fields in screen order and stops at the first empty one with a toast.
     * It then copies each adapter row into a SubmitListEntity and serialises the list to JSON. It
     * returns null whenever any check fails, so callers must skip the request.
     */
    private Map<String, RequestBody> saveProject() {
        List<SubmitListEntity> submitListEntities = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        // Reuses the edited project's id so the server updates that record instead of creating a
        // new one.
        map.put("id", projectByParEntity.getId());
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        map.put("createName", String.valueOf(loginInfo.getName()));
        map.put("orgCode", String.valueOf(userInfo.getLeftOrgId()));
        if (TextUtils.isEmpty(etProjectName.getText().toString())) {
            ShowToast.showToast(this, "请填写推介项目名称");
            return null;
        }
        map.put("projectDeveplomentName", etProjectName.getText().toString());
        if (TextUtils.isEmpty(etContactName.getText().toString())) {
            ShowToast.showToast(this, "请填写项目联系人名称");
            return null;
        }
        map.put("keyName", etContactName.getText().toString());
        if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
            ShowToast.showToast(this, "请填写联系人联系方式");
            return null;
        }
        // Only the upper bound is checked here: a 12-character entry is rejected, while an
        // 11-character one, or anything shorter but non-empty, passes.
        if (etContactPhone.length() > 11) {
            ShowToast.showToast(this, "请填写正确的联系方式");
            return null;
        }
        map.put("keyPhone", etContactPhone.getText().toString());
        // Taken before the loop so the count of rows that passed validation can be compared
        // against it afterwards.
        int size = adapter.getItemCount();
        List<SubmitAdapterEntity> entities = adapter.getData();
        for (SubmitAdapterEntity entity : entities) {
            if (TextUtils.isEmpty(entity.getProjectTypeId())) {
                ShowToast.showToast(this, "请填写项目业态");
                // Each break leaves the loop at the first incomplete row, and the size check below
                // turns that into a null result.
                break;
            }
            if (TextUtils.isEmpty(entity.getCoveredArea())) {
                ShowToast.showToast(this, "请填写该业态建筑面积");
                break;
            }
            if (TextUtils.isEmpty(entity.getPropertyFee())) {
                ShowToast.showToast(this, "请填写该业态物业费单价");
                break;
            }
            if (TextUtils.isEmpty(entity.getIsUse())) {
                ShowToast.showToast(this, "请填写交付情况");
                break;
            }
            SubmitListEntity submitListEntity = new SubmitListEntity();
            submitListEntity.setIsUse(entity.getIsUse());
            submitListEntity.setCoveredArea(entity.getCoveredArea());
            submitListEntity.setProjectTypeId(entity.getProjectTypeId());
            submitListEntity.setPropertyFee(entity.getPropertyFee());
            submitListEntity.setId(entity.getId());
            submitListEntities.add(submitListEntity);
        }
        // Example: with 3 rows where the second has no area, only the first row is copied, so 1 !=
        // 3 and no request is sent.
        if (size != submitListEntities.size()) {
            return null;
        }
        map.put("list", new Gson().toJson(submitListEntities));
        // Overwrites the earlier orgCode entry, so the value sent is userInfo.getLeftOrgId() as
        // returned, not passed through String.valueOf.
        map.put("orgCode", userInfo.getLeftOrgId());
        map.put("projectName", userInfo.getLeftOrgName());
        return generateRequestBody(map);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getTitleSuccess(HttpResult<HomeTitleEntity> mHomeTitleEntity) {

    }

    @Override
    public void selectProjectByPar(HttpResult<List<ProjectByParEntity>> myProjectEntity) {

    }

    @Override
    public void selectFinish(HttpResult<List<ProjectByParEntity>> finishProjectEntity) {

    }

    @Override
    public void selectType(HttpResult<List<SelectTypeEntity>> mSelectTypeEntity) {
        // Any other code leaves pvCustomOptions null, and the type rows stay unselectable for the
        // life of the screen.
        if (mSelectTypeEntity.getErrcode() == 200) {
            initCustomOptionPicker(mSelectTypeEntity.getData());
        }
    }

    @Override
    public void selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> mStateEntity) {

    }

    @Override
    public void getProjectById(HttpResult<ProjectDetailEntity> mProjectDetailEntity) {

    }

    @Override
    public void addProjectAccount(HttpResult appLoginEntity) {

    }

    @Override
    public void submitProject(HttpResult submitProjectEntity) {
        // On any other code the screen stays open with the user's edits intact; transport failures
        // reach onError instead.
        if (submitProjectEntity.getErrcode() == 200) {
            ShowToast.showToast(this, "提交成功");
            setResult(RESULT_OK);
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void addEditProject(HttpResult addEditEntity) {
        if (addEditEntity.getErrcode() == 200) {
            ShowToast.showToast(this, "保存成功");
            setResult(RESULT_OK);
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void onError(String code, String errMsg) {
        ShowToast.showToast(this, errMsg);
    }

    /**
     * Builds the type picker as a bottom dialog with a custom header whose finish and cancel
     * buttons drive it. The list of type names is loaded last.
     */
    private void initCustomOptionPicker(List<SelectTypeEntity> selectTypeEntities) {//条件选择器初始化，自定义布局
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            SelectTypeEntity entity = selectTypeEntities.get(options1);
            adapter.getData().get(position).setProjectTypeId(entity.getTypeId());
            adapter.getData().get(position).setProjectType(entity.getTypeName());
            // Refreshes only the edited row so it shows the new type name, without rebinding the
            // others.
            adapter.notifyItemChanged(position);
        })
                .setLayoutRes(R.layout.popup_select_layout, v -> {
                    final AppCompatTextView tvFinish = v.findViewById(R.id.tv_finish);
                    final AppCompatTextView tv = v.findViewById(R.id.tv_title);
                    final AppCompatTextView tvCancel = v.findViewById(R.id.tv_cancel);
                    tv.setText("请选择业态");
                    tvFinish.setOnClickListener(v1 -> {
                        // returnData fires the selection callback above; dismiss then closes the
                        // dialog, and cancel only dismisses without changing the row.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                    tvCancel.setOnClickListener(v12 -> pvCustomOptions.dismiss());
                })
                .setContentTextSize(20)
                .setTextColorCenter(ContextCompat.getColor(this, R.color.them_jk_red))
                .isDialog(true);
        // Disabling outside taps means the dialog closes only through the finish or cancel
        // buttons.
        pvCustomOptions = optionsPickerBuilder.setOutSideCancelable(false).build();

        Dialog mDialog = pvCustomOptions.getDialog();
        // The dialog is then pinned to the bottom, stretched to the full screen width in pixels,
        // given a slide animation and a half-dark backdrop.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            Window dialogWindow = mDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = dm.widthPixels;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(0.5f);
            dialogWindow.setBackgroundDrawableResource(R.color.white);
            dialogWindow.setAttributes(lp);
        }

        // Only names are handed to the picker; ids are recovered from selectTypeEntities by index
        // in the callback.
        List<String> typeNames = new ArrayList<>();
        for (int i = 0; i < selectTypeEntities.size(); i++) {
            typeNames.add(selectTypeEntities.get(i).getTypeName());
        }
        pvCustomOptions.setPicker(typeNames);
    }

    /**
     * Called by the adapter as the user types; the text is stored unparsed on the row so
     * saveProject can check it for emptiness and send it.
     */
    @Override
    public void areaMsg(String area, int position) {
        adapter.getData().get(position).setCoveredArea(area);
    }

    @Override
    public void priceMsg(String price, int position) {
        adapter.getData().get(position).setPropertyFee(price);
    }

    @Override
    public void infoMsg(String info, int position) {
        adapter.getData().get(position).setIsUse(info);
    }

    private void initIntentData() {
        etProjectName.setText(projectByParEntity.getProjectDeveplomentName());
        etContactName.setText(projectByParEntity.getKeyName());
        etContactPhone.setText(projectByParEntity.getKeyPhone());
        List<SubmitAdapterEntity> list = new ArrayList<>();
        // Numeric area and fee are turned into strings so every row has the same shape as one the
        // user types in.
        for (ProjectByParEntity.PrjectTypeInfoListBean infoListBean : projectByParEntity.getPrjectTypeInfoList()) {
            SubmitAdapterEntity entity = new SubmitAdapterEntity();
            entity.setCoveredArea(String.valueOf(infoListBean.getCoveredArea()));
            entity.setId(infoListBean.getId());
            entity.setIsUse(infoListBean.getIsUse());
            entity.setProjectType(infoListBean.getTypeName());
            entity.setProjectTypeId(infoListBean.getProjectTypeId());
            entity.setPropertyFee(String.valueOf(infoListBean.getPropertyFee()));
            list.add(entity);
        }
        adapter = new EditReferralInformationAdapter(list);
        adapter.setEditTextListener(this);
        // The lambda's own adapter parameter shadows the field, which is why the body uses
        // this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_remove) {
                // At least one row must remain, so removing the last one shows a toast instead.
                if (this.adapter.getData().size() > 1) {
                    this.adapter.remove(position);
                } else {
                    ShowToast.showToast(this, "最少一个");
                }
            } else if (view.getId() == R.id.ll_select_type) {
                // Stores the tapped row before showing the picker so the callback writes into the
                // right row.
                if (pvCustomOptions != null) {
                    this.position = position;
                    pvCustomOptions.show();
                }
            }
        });
        rv.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
    }
}
