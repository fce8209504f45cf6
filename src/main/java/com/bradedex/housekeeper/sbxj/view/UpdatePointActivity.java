/*
 * Screen for adding a new inspection point or editing an existing one, bound to an NFC tag code
 * read from the launching intent. Two flags set the behaviour: nfcMode ("0XA100" is treated as a
 * new point, "0XA101" as editing the PointManageBean passed in), and whether the caller was
 * "NewPatrolActivity" (patrol model), which adds a category list with assigned people. Child
 * screens return data through onActivityResult or, for tags, an EventBus list event, and these
 * update the shared fields mSelectLabels, mTypeId and the flow layout. submitData validates the
 * form and builds the request. It sends a typed PointInfoBean in patrol model and a flat string
 * map otherwise; the presenter's success or error callbacks close the progress dialog.
 */
package com.bradedex.housekeeper.sbxj.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.patrol.bean.CategoryUserBean;
import com.bradedex.housekeeper.patrol.bean.LabelBean;
import com.bradedex.housekeeper.patrol.bean.PointInfoBean;
import com.bradedex.housekeeper.patrol.http.ServiceGenerator;
import com.bradedex.housekeeper.patrol.ui.ChooseClassifyActivity;
import com.bradedex.housekeeper.patrol.ui.PatrolSelectUserActivity;
import com.bradedex.housekeeper.sbxj.base.BaseActivity;
import com.bradedex.housekeeper.sbxj.bean.PointLabelBean;
import com.bradedex.housekeeper.sbxj.bean.PointManageBean;
import com.bradedex.housekeeper.sbxj.bean.PointTagsBean;
import com.bradedex.housekeeper.sbxj.bean.UpdatePointBean;
import com.bradedex.housekeeper.sbxj.config.SBXJConfig;
import com.bradedex.housekeeper.sbxj.contract.UpdatePointContract;
import com.bradedex.housekeeper.sbxj.presenter.UpdatePointPresenter;
import com.bradedex.housekeeper.sbxj.utils.TextSplitUtil;
import com.bradedex.housekeeper.sbxj.weight.Flowlayout;
import com.bradedex.housekeeper.sbxj.weight.NavigationBarView;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.db.UserInfo;

public class UpdatePointActivity extends BaseActivity<UpdatePointContract.IIView, UpdatePointPresenter> implements UpdatePointContract.IIView {
    /**
     * Intent and bundle key for the PointManageBean being edited; it is also forwarded to
     * PointModelActivity.
     */
    public static final String DATA_BEAN = "data_bean";
    @BindView(R.id.nb_title_bar)
    protected NavigationBarView nb_title_bar;
    @BindView(R.id.et_nfc_code)
    EditText etNfcCode;
    @BindView(R.id.et_is_project)
    EditText etIsProject;
    @BindView(R.id.tv_grab_order)
    TextView tvGrabOrder;
    @BindView(R.id.rl_select_label)
    RelativeLayout rlSelectLabel;
    @BindView(R.id.et_point_name)
    EditText etPointName;
    @BindView(R.id.et_point_code)
    EditText etPointCode;
    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.fl_label)
    Flowlayout flLabel;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.et_input_position)
    EditText etInputPosition;
    /**
     * Point being edited; it is only read when nfcMode is "0XA101", so in add mode it may be
     * absent.
     */
    private PointManageBean bean;
    private String nfcCode;
    private String nfcMode;
    @BindView(R.id.iv_point_status)
    Switch ivPointStatus;
    @BindView(R.id.rl_point_type)
    RelativeLayout rlPointType;
    @BindView(R.id.rv_type_list)
    RecyclerView rvTypeList;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Category list adapter; it is created only in patrol model, the only model in which the
     * category row is visible.
     */
    private BaseQuickAdapter<LabelBean, BaseViewHolder> mTypeAdapter;
    /**
     * Caller name from the intent; isPatrolModel compares it with "NewPatrolActivity".
     */
    private String mFromActivity;
    /**
     * Current category selection, holding the people chosen per category; the same list instance
     * is handed to the adapter by setNewData.
     */
    private List<LabelBean> mSelectLabels = new ArrayList<>();
    /**
     * Comma-joined category ids built by setTypeIdByResultList; it stays null until a category
     * result or server data arrives, and while null no categoryId is submitted.
     */
    private String mTypeId;
    /**
     * Adapter position of the category whose people are being chosen, so the 0x1520 result can be
     * written back; -1 means none.
     */
    private int mLastIndex = -1;

    @Override
    protected int getlayoutId() {
        return R.layout.activity_update_point;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so getSelectedLabel only receives events
        // while this screen exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        bean = (PointManageBean) intent.getSerializableExtra(DATA_BEAN);
        nfcCode = intent.getStringExtra("nfcCode");
        nfcMode = intent.getStringExtra("nfcMode");
        mFromActivity = intent.getStringExtra("from_activity");
        // Add mode retitles the bar and, in patrol model, defaults the point status switch to on,
        // which is submitted as state "1".
        if (nfcMode.equals("0XA100")) {
            nb_title_bar.setCenterTitle("添加点位");
            if (isPatrolModel()) {
                ivPointStatus.setChecked(true);
            }
        }

        if (isPatrolModel()) {
            rlPointType.setVisibility(View.VISIBLE);
            initTypeAdapter();
        }
        // The three static captions are run through TextSplitUtil.handleText with "*" and set
        // back.
        String pointName = tvPointName.getText().toString();
        tvPointName.setText(TextSplitUtil.handleText(pointName, "*"));
        String projectName = tvProjectName.getText().toString();
        tvProjectName.setText(TextSplitUtil.handleText(projectName, "*"));
        String position = tvPosition.getText().toString();
        tvPosition.setText(TextSplitUtil.handleText(position, "*"));

    }

    @Override
    protected void handleNet() {

    }

    @Override
    protected void initData() {
        // Defaults the project to the user's left org name; edit mode below overwrites it with the
        // point's own project.
        etNfcCode.setText(nfcCode);
        etIsProject.setText(CommonlyUtils.getUserInfo(this).getLeftOrgName());
        // Edit mode prefills every field from bean and shows the button for rebinding the tag.
        if (nfcMode.equals("0XA101")) {
            etIsProject.setText(bean.getProjectName());
            etPointName.setText(bean.getPointName());
            etPointCode.setText(bean.getPointCode());
            etInputPosition.setText(bean.getPosition());
            tvGrabOrder.setVisibility(View.VISIBLE);
            List<PointLabelBean> labels = new ArrayList<>();
            List<PointTagsBean> datas;
            // Patrol points keep their tags as a JSON string in label, which is parsed into
            // PointTagsBean; the category list is also fetched from the server.
            if (isPatrolModel()) {
                Gson gson = new Gson();
                String label = bean.getLabel();
                datas = gson.fromJson(label, new TypeToken<List<PointTagsBean>>() {
                }.getType());
                requestTypeData();
            } else {
                datas = bean.getPointTags();
            }
            // Tags are shown only when at least one exists, so a null or empty tag list leaves the
            // flow layout untouched.
            if (datas != null && datas.size() > 0) {
                for (PointTagsBean b : datas) {
                    labels.add(new PointLabelBean(b));
                }
                flLabel.setTextLabel(labels);
            }
            // Only state 1 turns the switch on; any other value shows it off, and it is then
            // submitted as "2".
            ivPointStatus.setChecked(bean.getState() == 1);
        }
    }

    /**
     * Fetches the point's categories and the project's people list; the loading dialog shown here
     * is dismissed by getCategoryDataSuccess or getCategoryDataError.
     */
    private void requestTypeData() {
        // Copies the shared user info map so that adding pointId does not alter the map held by
        // ServiceGenerator.
        Map<String, String> map = new HashMap<>(ServiceGenerator.getUserInfoMap());
        map.put("pointId", bean.getPointId() + "");
        UIUtils.showLoadingProgressDialog(this, "数据获取中...");
        presenter.getCategoryData(map);

        HashMap<String, String> params = new HashMap<>();
        params.put("projectId", CommonlyUtils.getUserInfo(MyApplication.getInstance()).getLeftOrgId());
        presenter.getPeopleList(params);
    }

    @Override
    protected void regEvent() {
        super.regEvent();
    }

    @Override
    protected UpdatePointPresenter createPresenter() {
        return new UpdatePointPresenter(this);
    }

    /**
     * Builds the category list; categories with isAppoint 2 need assigned people, and each row
     * shows either the chosen count or a prompt.
     */
    private void initTypeAdapter() {
        mTypeAdapter = new BaseQuickAdapter<LabelBean, BaseViewHolder>(R.layout.item_patrol_point_type) {
            @Override
            protected void convert(BaseViewHolder helper, LabelBean item) {
                TextView typeView = (TextView) helper.itemView.findViewById(R.id.tv_type_name);
                TextView typeNum = (TextView) helper.itemView.findViewById(R.id.tv_user_num);
                if (item.getIsAppoint() == 2) {
                    typeNum.setVisibility(View.VISIBLE);
                    typeNum.setText(item.getPeopleIds() != null && item.getPeopleIds().size() > 0 ? "已选" + item.getPeopleIds().size() + "人" : "请选择指定人");
                } else {
                    typeNum.setVisibility(View.INVISIBLE);
                }
                typeView.setText(item.getTitle());
            }
        };
        rvTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTypeList.setAdapter(mTypeAdapter);
        // Only isAppoint 2 rows react; the current people ids are passed so the picker can
        // preselect them.
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            //选择人员
            LabelBean item = (LabelBean) adapter.getItem(position);
            if (item != null&&item.getIsAppoint() == 2) {
                Intent intent = new Intent(UpdatePointActivity.this, PatrolSelectUserActivity.class);
                if (item.getPeopleIds() != null && item.getPeopleIds().size() > 0) {
                    intent.putExtra("select_user_list", (Serializable) item.getPeopleIds());
                }
                // Remembered before launching so the 0x1520 result reaches the same row.
                mLastIndex = position;
                startActivityForResult(intent, 0x1520);
            }
        });
    }


    @OnClick({R.id.rl_select_label, R.id.tv_grab_order, R.id.rl_point_type})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens PointModelActivity in edit mode with the same point; the 0X1519 result returns
            // a replacement NFC code.
            case R.id.tv_grab_order:
                Bundle bundle = new Bundle();
                bundle.putSerializable(DATA_BEAN, bean);
                bundle.putString("nfcCode", nfcCode);
                bundle.putString("nfcMode", "0XA101");
                if (!StringUtils.isBlank(mFromActivity)) {
                    bundle.putString("from_activity", mFromActivity);
                }
                openActivityForResult(PointModelActivity.class, bundle, 0X1519, null);
                break;
            // Passes the currently selected tags; the new selection comes back through the
            // EventBus list event, not a result.
            case R.id.rl_select_label:
                bundle = new Bundle();
                if (isPatrolModel()) {
                    bundle.putString("from_activity", mFromActivity);
                }
                bundle.putSerializable("label_data", (Serializable) flLabel.getSelectLabel());
                openActivity(SelectLabelActivity.class, bundle, null);
                break;
            // Opens the category chooser in multi mode with the current ids and rows; the 0x1518
            // result replaces the list.
            case R.id.rl_point_type:
                bundle = new Bundle();
                bundle.putString("select_mode", "multi_mode");
                bundle.putString("point_type_id", mTypeId);
                if (mTypeAdapter != null) {
                    bundle.putSerializable("select_label_list", (Serializable) mTypeAdapter.getData());
                }
                bundle.putString("from_activity", "UpdatePointActivity");
                openActivityForResult(ChooseClassifyActivity.class, bundle, 0x1518, null);
                break;
        }

    }

    /**
     * Receives tag lists posted on the bus on the main thread and redraws the flow layout; it is
     * skipped when the view is not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedLabel(List<PointLabelBean> labelBeanList) {
        if (flLabel != null) {
            flLabel.setTextLabel(labelBeanList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so an empty return keeps the current NFC code, categories
        // and people.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A returned empty code keeps the code already in the field.
                case 0X1519:
                    String nfc = data.getStringExtra("nfcCode");
                    if (!TextUtils.isEmpty(nfc)) {
                        etNfcCode.setText(nfc);
                    }
                    break;
                // Rebuilds mTypeId from the returned ids, then carries people over from the old
                // selection by matching id. Example: old category "7" with 3 people and new list
                // ["7","9"] give "7" 3 people and "9" none.
                case 0x1518:
                    List<LabelBean> beanList = (List<LabelBean>) data.getSerializableExtra("select_label_list");
                    List<String> result = data.getStringArrayListExtra("select_classify_list");
                    setTypeIdByResultList(result);
                    for (LabelBean bean : beanList) {
                        for (LabelBean selectedLabel : mSelectLabels) {
                            if (bean.getId().equals(selectedLabel.getId())) {
                                bean.setPeopleIds(selectedLabel.getPeopleIds());
                            }
                        }
                    }
                    // mSelectLabels is cleared only after the merge loop above, since that loop
                    // reads the old selection.
                    mSelectLabels.clear();
                    mSelectLabels.addAll(beanList);
                    mTypeAdapter.setNewData(mSelectLabels);
                    break;
                // A null user list leaves the row unchanged; otherwise the row at mLastIndex gets
                // the list and is redrawn alone.
                case 0x1520:
                    List selectedUser = (List) data.getSerializableExtra("select_user_list");
                    if (selectedUser != null) {
                        if (mTypeAdapter != null && mLastIndex != -1) {
                            mTypeAdapter.getItem(mLastIndex).setPeopleIds(selectedUser);
                            mTypeAdapter.notifyItemChanged(mLastIndex);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Joins ids with commas and no trailing separator: ["3","5","8"] gives "3,5,8". A null or
     * empty list gives "", which is then submitted as an empty categoryId.
     */
    private void setTypeIdByResultList(List<String> result) {
        StringBuilder typeId = new StringBuilder();
        if (result != null) {
            for (int i = 0; i < result.size(); i++) {
                typeId.append(result.get(i));
                if (i != result.size() - 1) {
                    typeId.append(",");
                }
            }
        }
        mTypeId = typeId.toString();
    }

    /**
     * Result of the flat map request; nfcMode selects the add or change message, and "CLOSE" is
     * posted on the bus before finishing.
     */
    @Override
    public void onUpdatePoint(UpdatePointBean updatePointBean) {
        UIUtils.cancelProgressDialog();
        String toastMsg = nfcMode.equals("0XA100") ? "新增点位成功" : "更换点位成功";
        Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post("CLOSE");
        finish();
    }

    /**
     * Also posts "CLOSE" after leaving by the back key, as the success paths do.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post("CLOSE");
    }

    @Override
    public void onFail(String code, String msg) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns the server's category and user pairs into adapter rows and their ids into mTypeId. An
     * empty or null response keeps the current list; users are set only when non-empty.
     */
    @Override
    public void getCategoryDataSuccess(PointInfoBean result) {
        UIUtils.cancelProgressDialog();
        if (result.getCategoryUser() != null && result.getCategoryUser().size() > 0) {
            List<LabelBean> list = new ArrayList<>();
            List<String> result1 = new ArrayList<>();
            for (CategoryUserBean categoryUserBean : result.getCategoryUser()) {
                LabelBean bean = new LabelBean();
                bean.setId(categoryUserBean.getCategoryId());
                bean.setTitle(categoryUserBean.getCategoryName());
                bean.setIsAppoint(categoryUserBean.getIsAppoint());
                if (categoryUserBean.getUsers() != null && categoryUserBean.getUsers().size() > 0) {
                    bean.setPeopleIds(categoryUserBean.getUsers());
                }
                result1.add(categoryUserBean.getCategoryId());
                list.add(bean);
            }
            setTypeIdByResultList(result1);
            mSelectLabels.clear();
            mSelectLabels.addAll(list);
            mTypeAdapter.setNewData(mSelectLabels);
        }
    }

    @Override
    public void getCategoryDataError(String code, String msg) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Success of presenter.updatePoint for a new point in patrol model; it posts "CLOSE" and
     * finishes like onUpdatePoint.
     */
    @Override
    public void addNewPointSuccess() {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, "新增点位成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post("CLOSE");
        finish();
    }

    /**
     * Success of presenter.updatePoint for an edited point in patrol model.
     */
    @Override
    public void editNewPointSuccess() {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, "更换点位成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post("CLOSE");
        finish();
    }

    /**
     * Error of presenter.updatePoint; the screen stays open so the user can retry.
     */
    @Override
    public void updatePointError(String code, String msg) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Requires a point name and a position; the NFC code and point code may be empty. It then
     * sends patrol model through getPointInfo and updatePoint, and the other flows through
     * getUpdatePoint.
     */
    @OnClick(R.id.tv_submit)
    protected void submitData(View v) {
        String nfcCode = etNfcCode.getText().toString();
        String pointName = etPointName.getText().toString();
        String pointCode = etPointCode.getText().toString();
        String inputPosition = etInputPosition.getText().toString();
        if (TextUtils.isEmpty(pointName)) {
            Toast.makeText(this, "请输入点位名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(inputPosition)) {
            Toast.makeText(this, "请输入所在位置", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each selected tag becomes a {tagId, tagName} map, serialized later as a JSON array.
        List<PointLabelBean> selectLabel = flLabel.getSelectLabel();
        List<Map<String, String>> list = new ArrayList<>();
        for (PointLabelBean p : selectLabel) {
            Map<String, String> map = new HashMap<>();
            map.put("tagId", String.valueOf(p.getTagId()));
            map.put("tagName", String.valueOf(p.getTagName()));
            list.add(map);
        }

        UserInfo userInfo = CommonlyUtils.getUserInfo(this);

        // Starts from SBXJConfig's user info map; getPointInfo later reads userId, userName, phone
        // and roleIds from it.
        Map<String, String> map = new HashMap<>();
        map.putAll(SBXJConfig.getUserInfoMap());
        // Editing sends pointId, and in patrol model the record id. The NFC code sent depends on
        // whether the tag was changed.
        if (nfcMode.equals("0XA101")) {
            if (isPatrolModel()) {
                map.put("id", bean.getId());
            }
            map.put("pointId", String.valueOf(bean.getPointId()));
            // Outside patrol model a changed tag sends the old code as nfcCode and the new one as
            // newNfcCode; patrol model sends only the new code.
            if (isChangePoint(nfcCode)) {
                if (!isPatrolModel()) {
                    map.put("nfcCode", bean.getNfcCode());
                    map.put("newNfcCode", nfcCode);
                } else {
                    map.put("nfcCode", nfcCode);
                }
            } else {
                map.put("nfcCode", nfcCode);
            }
        } else {
            map.put("nfcCode", nfcCode);
        }
        map.put("pointName", pointName);
        map.put("projectId", userInfo.getLeftOrgId());
        map.put("projectName", userInfo.getLeftOrgName());
        map.put("position", inputPosition);
        map.put("pointCode", pointCode);
        // Switch on maps to "1", off to "2", matching the check in initData.
        map.put("state", ivPointStatus.isChecked() ? "1" : "2");
        // categoryName comes from the tvType text, not from the chosen rows; getPointInfo copies
        // neither key, because categories travel in categoryUser.
        if (isPatrolModel()) {
            if (mTypeId != null) {
                map.put("categoryId", mTypeId);
                map.put("categoryName", tvType.getText().toString());
            }
        }
        // Tags are sent only when some are selected; the key is "label" in patrol model and
        // "pointTags" otherwise.
        if (list.size() > 0) {
            if (isPatrolModel()) {
                map.put("label", new Gson().toJson(list));
            } else {
                map.put("pointTags", new Gson().toJson(list));
            }
        }
        if (isPatrolModel()) {
            PointInfoBean param = getPointInfo(map);
            boolean isNewPoint = nfcMode.equals("0XA100");
            // A null result means a category lacks assigned people; the toast is already shown and
            // no dialog is opened.
            if (param == null) {
                return;
            }
            UIUtils.showLoadingProgressDialog(this, "数据提交中...");
            presenter.updatePoint(param, isNewPoint);
        } else {
            // The flat map goes to getUpdatePoint, answered by onUpdatePoint or onFail.
            UIUtils.showLoadingProgressDialog(this, "数据提交中...");
            presenter.getUpdatePoint(map);
        }
    }

    /**
     * Copies the string entries into a PointInfoBean, where a missing key gives null, and adds one
     * CategoryUserBean per adapter row. It returns null on the first isAppoint 2 row without
     * people.
     */
    private PointInfoBean getPointInfo(Map<String, String> map) {
        PointInfoBean param = new PointInfoBean();
        param.setId(map.get("id"));
        param.setUserId(map.get("userId"));
        param.setUserName(map.get("userName"));
        param.setPhone(map.get("phone"));
        param.setRoleIds(map.get("roleIds"));
        param.setPointId(map.get("pointId"));
        param.setNfcCode(map.get("nfcCode"));
        param.setPointName(map.get("pointName"));
        param.setProjectId(map.get("projectId"));
        param.setProjectName(map.get("projectName"));
        param.setPosition(map.get("position"));
        param.setPointCode(map.get("pointCode"));
        param.setState(map.get("state"));
        param.setLabel(map.get("label"));

        // Without the adapter categoryUser stays unset; with an empty adapter it is an empty list.
        if (mTypeAdapter != null) {
            List<LabelBean> data = mTypeAdapter.getData();
            List<CategoryUserBean> categoryUserList = new ArrayList<>();
            if (data != null && data.size() > 0) {
                for (LabelBean labelBean : data) {
                    CategoryUserBean bean = new CategoryUserBean();
                    bean.setCategoryId(labelBean.getId());
                    bean.setCategoryName(labelBean.getTitle());
                    bean.setIsAppoint(labelBean.getIsAppoint());
                    // Validation runs inside the build loop, so one category lacking people aborts
                    // the whole submission.
                    if (labelBean.getIsAppoint() == 2 && (labelBean.getPeopleIds() == null || labelBean.getPeopleIds().size() == 0)) {
                        ToastUtil.toast(this, "请选择指定巡更人");
                        return null;
                    }
                    bean.setUsers(labelBean.getPeopleIds());
                    categoryUserList.add(bean);
                }
            }
            param.setCategoryUser(categoryUserList);
        }
        Log.i("request-param", new Gson().toJson(param));
        return param;
    }

    /**
     * Exact, case-sensitive match; a null or other caller name means the non-patrol flow.
     */
    private boolean isPatrolModel() {
        return "NewPatrolActivity".equals(mFromActivity);
    }

    /**
     * True only when the point had a non-empty stored code and the form code differs. Example:
     * stored "A1", form "B2" gives true; with no stored code it is always false.
     */
    private boolean isChangePoint(String newNfcCode) {
        if (bean != null && !TextUtils.isEmpty(bean.getNfcCode())) {
            return !bean.getNfcCode().equals(newNfcCode);
        }
        return false;
    }

    /**
     * Unregisters from EventBus so no tag event is delivered to a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
