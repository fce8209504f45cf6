/*
 * Collects a referral: a project name, a contact name and phone, and a list of rows that each hold
 * a project type, floor area, unit property fee and delivery status. The row adapter reports typed
 * text through areaMsg, priceMsg and infoMsg. The type column is filled from a picker that is
 * built only after presenter.selectType() answers. Commit and save both run saveProject, which
 * validates the form and packs it into request bodies, and then call presenter.submitProject or
 * addEditProject. A 200 errcode in either callback sets RESULT_OK and closes the screen.
 */
package com.bradedex.housekeeper.development.activity;

import android.app.Dialog;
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
import android.widget.LinearLayout;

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

/**
 * Serves as the presenter's view and as the adapter's text listener. Most DevelopmentHomeView
 * callbacks are empty here and only selectType, submitProject, addEditProject and onError act.
 */
public class AddReferralInformationActivity extends BaseActivity<DevelopmentHomeView, DevelopmentHomePresenter>
        implements DevelopmentHomeView, EditReferralInformationAdapter.EditTextListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_commit)
    AppCompatTextView tvCommit;
    @BindView(R.id.tv_save)
    AppCompatTextView tvSave;
    @BindView(R.id.et_project_name)
    AppCompatEditText etProjectName;
    @BindView(R.id.et_contact_name)
    AppCompatEditText etContactName;
    @BindView(R.id.et_contact_phone)
    AppCompatEditText etContactPhone;
    private UserInfo userInfo;
    private LoginInfo loginInfo;
    private EditReferralInformationAdapter adapter;
    private OptionsPickerView pvCustomOptions;
    /**
     * Index of the row whose type cell was tapped last. The picker writes its choice into this
     * row, so it must be set before the picker is shown.
     */
    private int position = 0;

    @Override
    public DevelopmentHomePresenter initPresenter() {
        return new DevelopmentHomePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_referral_info;
    }

    @Override
    protected void initView() {
        showBackwardView(true);
        showBackwardViewIco(R.mipmap.icon_back_black);
        setTitleBarBgColor(R.color.white);
        setTitle("编辑推介信息");
        setTitleColor(ContextCompat.getColor(this, R.color.black));
        hindTitleLine();
        // Parsed from JSON under the "workBench" preference key. saveProject reads the user id and
        // name from it, so it must be non-null by the time the user commits or saves.
        loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(this, "workBench"), LoginInfo.class);
        userInfo = CommonlyUtils.getUserInfo(this);
        List<SubmitAdapterEntity> data = new ArrayList<>();
        // Seeding one empty row means the list starts with a row, and the remove handler never
        // lets it drop below one.
        data.add(new SubmitAdapterEntity());
        adapter = new EditReferralInformationAdapter(data);
        adapter.setEditTextListener(this);
        // The lambda parameters shadow the fields, so this.adapter and this.position are needed to
        // reach the activity's own adapter and row index.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_remove) {
                if (this.adapter.getData().size() > 1) {
                    this.adapter.remove(position);
                } else {
                    ShowToast.showToast(this, "最少一个");
                }
            } else if (view.getId() == R.id.ll_select_type) {
                // pvCustomOptions stays null until selectType succeeds, so taps on a type cell do
                // nothing before the types load.
                if (pvCustomOptions != null) {
                    this.position = position;
                    pvCustomOptions.show();
                }
            }
        });
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // Lays the rows out from the bottom edge of the list, so the newest row added by ll_add
        // sits at the bottom.
        manager.setStackFromEnd(true);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        // The reply arrives in selectType, which builds the type picker.
        presenter.selectType();
    }

    /**
     * Commit and save share the same validation and payload and differ only in the presenter call.
     * A null map means a check failed and a toast has already been shown.
     */
    @OnClick({R.id.ll_add, R.id.tv_commit, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                adapter.addData(new SubmitAdapterEntity());
                break;
            case R.id.tv_commit:
                Map<String, RequestBody> map = saveProject();
                if (map != null)
                    presenter.submitProject(map);
                break;
            case R.id.tv_save:
                Map<String, RequestBody> content = saveProject();
                if (content != null)
                    presenter.addEditProject(content);
                break;
        }
    }

    /**
     * Returns null at the first failed check, after a toast. Otherwise it returns every form field
     * and row as request bodies made by generateRequestBody.
     */
    private Map<String, RequestBody> saveProject() {
        List<SubmitListEntity> submitListEntity = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(etProjectName.getText().toString())) {
            map.put("projectDeveplomentName", etProjectName.getText().toString());
        } else {
            ShowToast.showToast(this, "请填写推介项目名称");
            return null;
        }
        if (!TextUtils.isEmpty(etContactName.getText().toString())) {
            map.put("keyName", etContactName.getText().toString());
        } else {
            ShowToast.showToast(this, "请填写项目联系人名称");
            return null;
        }
        if (!TextUtils.isEmpty(etContactPhone.getText().toString())) {
            // Only the upper bound is checked. For example, "123" passes, while a 12-digit entry
            // is rejected.
            if (etContactPhone.length() > 11) {
                ShowToast.showToast(this, "请填写正确的联系方式");
                return null;
            }
            map.put("keyPhone", etContactPhone.getText().toString());
        } else {
            ShowToast.showToast(this, "请填写联系人联系方式");
            return null;
        }

        // Captured before the loop so that a loop stopped early can be detected afterwards.
        int size = adapter.getItemCount();
        // A row must have all four values. At the first gap a toast is shown and break ends the
        // loop, so submitListEntity ends up shorter than the row count.
        for (SubmitAdapterEntity data : adapter.getData()) {
            if (!TextUtils.isEmpty(data.getProjectTypeId())) {
            } else {
                ShowToast.showToast(this, "请填写项目业态");
                break;
            }
            if (!TextUtils.isEmpty(data.getCoveredArea())) {

            } else {
                ShowToast.showToast(this, "请填写该业态建筑面积");
                break;
            }
            if (!TextUtils.isEmpty(data.getPropertyFee())) {

            } else {
                ShowToast.showToast(this, "请填写该业态物业费单价");
                break;
            }
            if (!TextUtils.isEmpty(data.getIsUse())) {

            } else {
                ShowToast.showToast(this, "请填写交付情况");
                break;
            }
            // Only the four payload fields are copied. The display name that the picker stores in
            // projectType is not sent.
            SubmitListEntity submit = new SubmitListEntity();
            submit.setIsUse(data.getIsUse());
            submit.setCoveredArea(data.getCoveredArea());
            submit.setProjectTypeId(data.getProjectTypeId());
            submit.setPropertyFee(data.getPropertyFee());
            submitListEntity.add(submit);
        }
        // Example: with three rows where the second has no area, one row is copied before the
        // break, so 3 != 1 and nothing is sent.
        if (size != submitListEntity.size()) return null;

        // All rows travel as one JSON string under "list", together with userInfo's left-org id
        // and name and the creator's id and name from loginInfo.
        map.put("list", new Gson().toJson(submitListEntity));
        map.put("orgCode", userInfo.getLeftOrgId());
        map.put("projectName", userInfo.getLeftOrgName());
        map.put("userId", String.valueOf(loginInfo.getUserId()));
        map.put("createName", String.valueOf(loginInfo.getName()));
        return generateRequestBody(map);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void selectProjectByPar(HttpResult<List<ProjectByParEntity>> result) {

    }

    @Override
    public void addProjectAccount(HttpResult result) {

    }

    @Override
    public void selectType(HttpResult<List<SelectTypeEntity>> result) {
        // On any other errcode the picker is never built, so no row can get a type and saveProject
        // cannot pass its type check.
        if (result.getErrcode() == 200) {
            initCustomOptionPicker(result.getData());
        }
    }

    @Override
    public void getProjectById(HttpResult<ProjectDetailEntity> result) {

    }

    @Override
    public void getTitleSuccess(HttpResult<HomeTitleEntity> result) {

    }

    @Override
    public void submitProject(HttpResult result) {
        // A non-200 reply leaves the screen open with no message from this method. Failures routed
        // to onError show the message as a toast.
        if (result.getErrcode() == 200) {
            ShowToast.showToast(this, "提交成功");
            setResult(RESULT_OK);
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void areaMsg(String msg, int position) {
        // Writes straight into the row object without notifying the adapter. The value is read
        // back only in saveProject, and position must be a valid row index.
        adapter.getData().get(position).setCoveredArea(msg);
    }

    @Override
    public void priceMsg(String msg, int position) {
        adapter.getData().get(position).setPropertyFee(msg);

    }

    @Override
    public void infoMsg(String msg, int position) {
        adapter.getData().get(position).setIsUse(msg);
    }

    @Override
    public void selectProjectStateByIdSuccess(HttpResult<List<StateEntity>> result) {

    }

    @Override
    public void selectFinish(HttpResult<List<ProjectByParEntity>> result) {

    }

    @Override
    public void addEditProject(HttpResult result) {
        if (result.getErrcode() == 200) {
            ShowToast.showToast(this, "保存成功");
            setResult(RESULT_OK);
            ActivityUtils.finishActivity(this);
        }
    }

    @Override
    public void onError(String methodName, String message) {
        ShowToast.showToast(this, message);
    }

    /**
     * Builds the single-column type picker. The selection callback reads the position field when
     * the user confirms, not when the picker is built.
     */
    private void initCustomOptionPicker(List<SelectTypeEntity> list) {
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            SelectTypeEntity tx = list.get(options1);
            adapter.getData().get(position).setProjectTypeId(tx.getTypeId());
            adapter.getData().get(position).setProjectType(tx.getTypeName());
            adapter.notifyItemChanged(position);
        }).setLayoutRes(R.layout.popup_select_layout, v -> {
            //自定义布局中的控件初始化及事件处理
            final AppCompatTextView tvFinish = v.findViewById(R.id.tv_finish);
            final AppCompatTextView tvTitle = v.findViewById(R.id.tv_title);
            final AppCompatTextView tvCancel = v.findViewById(R.id.tv_cancel);
            tvTitle.setText("请选择业态");
            tvFinish.setOnClickListener(v1 -> {
                // returnData fires the selection callback with the current wheel position. Cancel
                // only dismisses, so the row stays unchanged.
                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
            });
            tvCancel.setOnClickListener(v12 -> pvCustomOptions.dismiss());
        }).setContentTextSize(20).setTextColorCenter(ContextCompat.getColor(this, R.color.them_jk_red)).isDialog(true).setOutSideCancelable(false)
                .build();

        // The picker was built with isDialog(true), so it runs inside a dialog. This block widens
        // that dialog to the full screen width, pins it to the bottom, adds a slide animation and
        // dims the area behind it.
        final Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(layoutParams);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window dialogWindow = mDialog.getWindow();
            WindowManager.LayoutParams mLP = dialogWindow.getAttributes();
            mLP.width = dm.widthPixels;
            mLP.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
            dialogWindow.setGravity(Gravity.BOTTOM);
            //点击外部透明度
            dialogWindow.setDimAmount(0.5F);
            //设置弹窗背景色
            dialogWindow.setBackgroundDrawableResource(R.color.white);
            dialogWindow.setAttributes(mLP);
        }
        List<String> s = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            s.add(list.get(i).getTypeName());
        }
        // The names go to the wheel in list order, which keeps options1 aligned with list in the
        // callback.
        pvCustomOptions.setPicker(s);

    }
}
