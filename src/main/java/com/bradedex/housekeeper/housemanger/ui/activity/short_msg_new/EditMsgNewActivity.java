/*
 * Lets the user fill in an SMS template passed in as the "item" extra and pick building units as
 * recipients. It shows the template text and its length and builds one input row per template
 * variable. Units come back from picker screens through onActivityResult, and every change
 * re-matches their houses against a whitelist fetched at start-up. Submitting checks the content,
 * the recipients and the variable minimum lengths, asks for confirmation, and then flattens
 * everything into indexed form keys for the presenter's saveSms call. The isUploadData flag blocks
 * a second submit, and blocks going back, until the presenter reports the upload finished.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ChoiMsgModelNew;
import com.bradedex.housekeeper.housemanger.bean.EditSmsNewData;
import com.bradedex.housekeeper.housemanger.bean.MessageWhiteNewBean;
import com.bradedex.housekeeper.housemanger.bean.SmsBuildingHouseBean;
import com.bradedex.housekeeper.housemanger.present.new_sms.EditMsgNewPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.house.HousePickerNewActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.short_msg_new.house.LackHousingNewActivity;
import com.bradedex.housekeeper.housemanger.ui.adapter.RecipientNewAdapter;
import com.bradedex.housekeeper.housemanger.ui.widget.CustomsDialog;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.util.UiUtils;
import com.bradedex.housekeeper.housemanger.view.EditMsgNewView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ToastUtils;

/**
 * Serves as its own EditMsgNewView, so the presenter calls back into showLoading, hideLoading,
 * onLimit, onGetWhiteList, onEditMsg and onCompleted.
 */
public class EditMsgNewActivity extends BaseActivity<EditMsgNewView, EditMsgNewPresent> implements EditMsgNewView, View.OnClickListener {
    private String token;
    private final int MaxNumber = 1000;
    private TextView smsContent;
    private TextView recipient;
    private TextView sure;
    private TextView cancel;
    private TextView wordNumber;
    private RecipientNewAdapter recipientAdapter;
    private RecyclerView recyclerView;
    private View addUnit;
    private View addUnitHouse;
    private CustomsDialog customsDialog;
    /**
     * Set to true right after saveSms is requested and cleared in onEditMsg and onCompleted; while
     * it is true, the confirm-submit and back actions only show a toast.
     */
    private boolean isUploadData = false;
    private TextView limithint;
    private TextView text_limit;
    /**
     * Template read from the "item" extra; initView dereferences it straight away, so the
     * launching screen must always supply it.
     */
    private ChoiMsgModelNew.ItemsDTO mData;
    /**
     * Latest whitelist delivered by the presenter; handleWhiteList matches the chosen houses
     * against it.
     */
    private List<MessageWhiteNewBean> mWhiteList;
    @Override
    public EditMsgNewPresent initPresenter() {
        return new EditMsgNewPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_msg_new;
    }

    @Override
    protected void initView() {
        token = getIntent().getStringExtra("token");
        mData = (ChoiMsgModelNew.ItemsDTO) getIntent().getSerializableExtra("item");
        
        setTitle("编辑短信");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        showBackwardView("", true);

        wordNumber = findViewById(R.id.word_number);
        smsContent = findViewById(R.id.sms_content);
        recyclerView = findViewById(R.id.recipient_adapter);
        cancel = findViewById(R.id.cancel);
        sure = findViewById(R.id.sure);
        addUnit = findViewById(R.id.add_unit);
        addUnitHouse = findViewById(R.id.add_unit_house);
        recipient = findViewById(R.id.recipient);
        limithint = findViewById(R.id.limithint);
        text_limit = findViewById(R.id.text_limit);
        // Assigned before initCfgInput runs, because that method inflates the variable rows into
        // this container.
        wrap = findViewById(R.id.wrap);
        recipient.setText("收件人：最高1000个");
        // Shows the template's character count, e.g. content "ab" gives "共2字"; empty or null
        // content shows 0 instead of calling length on null.
        wordNumber.setText("共"+ (TextUtils.isEmpty(mData.getContent()) ? "0" : mData.getContent().length())+"字");
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        smsContent.setText(mData.getContent());
        addUnit.setVisibility(View.VISIBLE);
        limithint.setVisibility(View.VISIBLE);
        text_limit.setVisibility(View.VISIBLE);
        addUnitHouse.setOnClickListener(this);

        recipientAdapter = new RecipientNewAdapter();
        // The adapter's add action opens HousePickerNewActivity for an existing unit, passing its
        // building id, its name and its current data with request code 1; the picker's result code
        // then decides in onActivityResult whether to add or replace.
        recipientAdapter.setOnAddListener(new RecipientNewAdapter.OnAddListener() {
            @Override
            public void onAddListener(EditSmsNewData itemData) {
                Intent intent = new Intent(EditMsgNewActivity.this, HousePickerNewActivity.class);
                intent.putExtra("id", itemData.getBuildId());
                intent.putExtra("name", itemData.getBuildName());
                intent.putExtra("addData", itemData);
                EditMsgNewActivity.this.startActivityForResult(intent,1);
            }
        });
        // A long press asks to delete the unit at that position, identified by its building id
        // rather than by its index.
        recipientAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showdDelete(recipientAdapter.getData().get(position).getBuildId());
                return false;
            }
        });
        recyclerView.setAdapter(recipientAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(EditMsgNewActivity.this));
        //获取输入限制
        TreeMap<String, String> mapLimit = new TreeMap<>();
        // Sends the limit request with an empty parameter map; the answer arrives through onLimit.
        presenter.getLimit(mapLimit,this);
        TreeMap<String, String> mapWhiteList = new TreeMap<>();
        // The whitelist request is keyed by the "typeId" extra, which becomes "0" when the extra
        // is absent.
        mapWhiteList.put("messageCategoryId", String.valueOf(getIntent().getIntExtra("typeId", 0)));
        presenter.getMessageWhite(mapWhiteList,this);
        initCfgInput();
    }
    private LinearLayout wrap;
    /**
     * Adds one row per variable setting, in list order; showdSubmit later reads the rows back by
     * the same index i, so the order of wrap's children must match getVariableSettings.
     */
    private void initCfgInput() {
        if (mData.getVariableSettings() != null && !mData.getVariableSettings().isEmpty()) {
            wrap.removeAllViews();
            for (int i = 0; i < mData.getVariableSettings().size(); i++) {
                ChoiMsgModelNew.ItemsDTO.VariableSettingsDTO bean = mData.getVariableSettings().get(i);
                View inflate = getLayoutInflater().inflate(R.layout.content_cfg_input, null);
                TextView title = inflate.findViewById(R.id.title);
                title.setText(bean.getName());
                EditText content = inflate.findViewById(R.id.content);
                // The hint is built as "请输入" plus the minimum, plus "-" and the maximum, plus "位",
                // plus the type; e.g. min 4 and max 6 numeric gives "请输入4-6位数字", min 6 and max 6
                // gives "请输入6位数字", and neither gives "请输入文字".
                StringBuilder ss = new StringBuilder();
                ss.append("请输入");
                if(bean.getValueMinLimit() != null){
                    ss.append(bean.getValueMinLimit());
                }
                if(bean.getValueMaxLimit() != null){
                    if(bean.getValueMaxLimit() > 0){
                        // Only a positive maximum caps the typed length; a null or zero maximum
                        // leaves the input unbounded. The minimum is not enforced while typing,
                        // only at submit.
                        content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(bean.getValueMaxLimit())});
                        if(!Objects.equals(bean.getValueMaxLimit(), bean.getValueMinLimit())){
                            ss.append("-" + bean.getValueMaxLimit());
                        }
                    }
                }
                // 3 is the length of the "请输入" prefix, so "位" is appended only when a minimum or
                // maximum number was added after it.
                if(ss.length()>3){
                    ss.append("位");
                }
                // A "NUMERIC" type switches the keyboard to numbers; any other value is treated as
                // text.
                if(bean.getValueType().equals("NUMERIC")){
                    content.setInputType(InputType.TYPE_CLASS_NUMBER);
                    ss.append("数字");
                }else{
                    ss.append("文字");
                }
                content.setHint(ss.toString());
                wrap.addView(inflate);
            }
            // The title and the container are shown only when at least one row was added.
            if (wrap.getChildCount() > 0) {
                wrap.setVisibility(View.VISIBLE);
                TextView customTitle = findViewById(R.id.customTitle);
                customTitle.setText("自定义参数");
            }
        }
    }

    /**
     * Builds a confirmation dialog; on yes, it removes the first unit whose building id matches
     * and refreshes the list.
     */
    private void showdDelete(String id) {
        customsDialog = new CustomsDialog(EditMsgNewActivity.this);
        customsDialog.setTitle("提示");
        customsDialog.setMessage("确认删除该单元？");
        customsDialog.setNoOnclickListener(getString(R.string.cancel), new CustomsDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                customsDialog.dismiss();
            }
        });
        customsDialog.setYesOnclickListener(getString(R.string.sure), new CustomsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                customsDialog.dismiss();
                if (recipientAdapter.getData().size() > 0) {
                    // Stops at the first match; onActivityResult rejects duplicate building ids,
                    // so at most one unit can match.
                    for (int i = 0; i < recipientAdapter.getData().size(); i++) {
                        if (recipientAdapter.getData().get(i).getBuildId().equals(id)) {
                            recipientAdapter.getData().remove(i);
                            break;
                        }
                    }
                }
                recipientAdapter.notifyDataSetChanged();
                handleWhiteList();
            }
        });
        customsDialog.MyShow();
    }

    /**
     * The checks run in order: content not empty, at least one unit, then each variable at or
     * above its positive minimum. The first check that fails shows a toast and returns before the
     * dialog opens.
     */
    private void showdSubmit() {
        if (TextUtils.isEmpty(smsContent.getText().toString())) {
            ToastUtils.show(EditMsgNewActivity.this, "请编辑短信内容");
            return;
        }
        List<EditSmsNewData> list = recipientAdapter.getData();
        if (list.isEmpty()) {
            ToastUtils.show(EditMsgNewActivity.this, "请选择发送对象");
            return;
        }
        List<String> contList = new ArrayList<>();
        if(mData.getVariableSettings()!=null){
            for (int i = 0; i < mData.getVariableSettings().size(); i++) {
                ChoiMsgModelNew.ItemsDTO.VariableSettingsDTO item = mData.getVariableSettings().get(i);
                View childAt = wrap.getChildAt(i);
                EditText content = childAt.findViewById(R.id.content);
                String trim = content.getText().toString();
                // A null or non-positive minimum skips the check, so an empty value can pass; with
                // min 4 and value "123", the toast "…至少为4位" is shown and the submit stops.
                if(item.getValueMinLimit() != null && item.getValueMinLimit() > 0){
                    if(trim.length() < item.getValueMinLimit()){
                        ToastUtils.show(EditMsgNewActivity.this, item.getName() + "至少为" +item.getValueMinLimit() + "位");
                        return;
                    }
                }
                // Values are collected in variable order, so contList.get(i) later lines up with
                // customVars[i].
                contList.add(trim);
            }
        }
        customsDialog = new CustomsDialog(EditMsgNewActivity.this);
        customsDialog.setTitle("提示");
        customsDialog.setMessage("确认提交？");
        customsDialog.setNoOnclickListener(getString(R.string.cancel), new CustomsDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                customsDialog.dismiss();
            }
        });
        customsDialog.setYesOnclickListener(getString(R.string.sure), new CustomsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                customsDialog.dismiss();
                if (!isUploadData) {
                    // TreeMap orders its entries by string key, so for example "houses[10]" comes
                    // before "houses[2]"; the order of the items comes from the indices inside the
                    // keys.
                    SortedMap params = new TreeMap();
                    params.put("templateId", mData.getId() + "");
                    // Sends the template text from mData, not the text currently shown in
                    // smsContent.
                    params.put("templateContent", mData.getContent());
                    UserInfo info = CommonlyUtils.getUserInfo(mContext);
                    params.put("projectName", info.getLeftOrgName());
                    if(mData.getVariableSettings()!=null){
                        for (int i = 0; i < mData.getVariableSettings().size(); i++) {
                            ChoiMsgModelNew.ItemsDTO.VariableSettingsDTO item = mData.getVariableSettings().get(i);
                            // Each variable is sent as a name, a label and a value under the same
                            // index i, with a null name or label replaced by "".
                            params.put("customVars["+i+"].name",item.getName() == null ? "" : item.getName());
                            params.put("customVars["+i+"].label",item.getLabel() == null ? "" : item.getLabel());
                            params.put("customVars["+i+"].value",contList.get(i));
                        }
                    }
                    // A running index across all units, so their houses form one sequence; unit A
                    // with 2 houses and unit B with 3 houses give houses[0] through houses[4].
                    int number =0;
                    for (int i = 0; i < list.size(); i++) {
                        EditSmsNewData editSmsData = list.get(i);
                        // For each house, null fields become "", the project flag and project id
                        // come from the logged-in user, and the parent name is the unit's building
                        // name.
                        for (SmsBuildingHouseBean item : editSmsData.getListData().values()) {
                            params.put("houses["+number+"].easyHouseFullName",item.getEasyHouseFullName() == null ? "" : item.getEasyHouseFullName());
                            params.put("houses["+number+"].easyHouseId",item.getEasyHouseId() == null ? "" : item.getEasyHouseId());
                            params.put("houses["+number+"].easyHouseName",item.getEasyHouseName() == null ? "" : item.getEasyHouseName());
                            params.put("houses["+number+"].easyHouseNo",item.getEasyHouseNo() == null ? "" : item.getEasyHouseNo());
                            params.put("houses["+number+"].easyProjectId",item.getEasyProjectId() == null ? "" : item.getEasyProjectId());
                            params.put("houses["+number+"].projectFlag",info.getProjectFlag() == null ? "" : info.getProjectFlag());
                            params.put("houses["+number+"].projectId",info.getLeftOrgId() == null ? "" : info.getLeftOrgId());
                            params.put("houses["+number+"].easyHouseParentName", editSmsData.getBuildName() == null ? "" : editSmsData.getBuildName());
                            number ++;
                        }
                    }

                    presenter.saveSms(params,mContext);
                    // The flag is raised after the request is issued, and onEditMsg or onCompleted
                    // lowers it again.
                    isUploadData = true;
                } else {
                    ToastUtil.toast(mContext, "正在上传数据，请稍后操作");
                }
            }
        });
        customsDialog.MyShow();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        onBackPressed();
    }

    /**
     * While an upload is pending, back only shows a toast; onBackward sends the toolbar back
     * action here too, so both obey the flag, while the cancel button calls finish directly.
     */
    @Override
    public void onBackPressed() {
        if (!isUploadData) {
            finish();
        } else {
            ToastUtil.toast(EditMsgNewActivity.this, "正在上传数据，请稍后操作");
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    /**
     * Clears the flag whatever the outcome; only a success shows a toast and closes the screen,
     * and a failure leaves the screen open so the user can submit again.
     */
    @Override
    public void onEditMsg(boolean success) {
        isUploadData = false;
        if(success){
            ToastUtils.show(this,"成功");
            finish();
        }
    }

    /**
     * Displays the number returned by the limit request in text_limit.
     */
    @Override
    public void onLimit(int item) {
        text_limit.setText(item + "");
    }

    @Override
    public void onCompleted() {
        isUploadData = false;
    }

    @Override
    public void onGetWhiteList(List<MessageWhiteNewBean> result) {
        mWhiteList = result;
        handleWhiteList();
    }
    /**
     * For each house of each unit, it collects the first whitelist entry whose house id equals the
     * house's easyHouseId (Objects.equals, so two nulls also match). With no matches, the whole
     * whitelist section is hidden; otherwise it lists each match's full house name and mobile
     * number.
     */
    private void handleWhiteList() {
        if (mWhiteList == null) return;
        List<MessageWhiteNewBean> newList = new ArrayList<>();
        List<EditSmsNewData> data = recipientAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            EditSmsNewData item = data.get(i);
            if(item.getListData()!=null){
                for (SmsBuildingHouseBean data1 : item.getListData().values()) {
                    for (int j = 0; j < mWhiteList.size(); j++) {
                        MessageWhiteNewBean messageWhiteBean = mWhiteList.get(j);
                        if(Objects.equals(messageWhiteBean.getHouseId(), data1.getEasyHouseId())){
                            newList.add(messageWhiteBean);
                            break;
                        }
                    }
                }
            }
        }
        if(newList.isEmpty()){
            //隐藏
            findViewById(R.id.whiteListHint).setVisibility(View.GONE);
            findViewById(R.id.project_name).setVisibility(View.GONE);
            findViewById(R.id.whitelist).setVisibility(View.GONE);
        }else{
            findViewById(R.id.whiteListHint).setVisibility(View.VISIBLE);
            findViewById(R.id.project_name).setVisibility(View.VISIBLE);
            LinearLayout whitelist = findViewById(R.id.whitelist);
            whitelist.setVisibility(View.VISIBLE);
            UserInfo info = CommonlyUtils.getUserInfo(mContext);
            TextView project_name = findViewById(R.id.project_name);
            project_name.setText(info.getLeftOrgName());
            // Clears the old rows so that repeated calls rebuild the list instead of adding to it.
            whitelist.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Gives each whitelist row a 5dp bottom margin so the rows stay apart.
            layoutParams.bottomMargin = UiUtils.dp2px(mContext, 5);
            for (int i = 0; i < newList.size(); i++) {
                MessageWhiteNewBean messageWhiteNewBean = newList.get(i);
                View inflate = getLayoutInflater().inflate(R.layout.activity_edit_msg_new_item1, null);
                TextView houseno = inflate.findViewById(R.id.houseno);
                houseno.setText(messageWhiteNewBean.getHouseFullName());
                TextView mobile = inflate.findViewById(R.id.mobile);
                mobile.setText(messageWhiteNewBean.getMobile());
                whitelist.addView(inflate,layoutParams);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_unit_house) {
            startActivityForResult(new Intent(this, LackHousingNewActivity.class), 1);
        } else if (v.getId() == R.id.cancel) {
            finish();
        } else if (v.getId() == R.id.sure) {
            showdSubmit();
        }
    }
    /**
     * Dispatches on resultCode rather than requestCode, because both picker launches use request
     * code 1. Code 1 adds a new unit unless its building id is already present; code 2 replaces
     * the unit that has the same building id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 1){
            EditSmsNewData result = (EditSmsNewData) data.getSerializableExtra("data");
            if(result == null)return;
            String buildId = result.getBuildId();
            List<EditSmsNewData> dataList = recipientAdapter.getData();
            if(dataList!=null){
                for (EditSmsNewData data1 : dataList) {
                    if(data1.getBuildId().equals(buildId)){
                        ToastUtils.show(this,"同一个单元楼不能添加多次");
                        return;
                    }
                }
                recipientAdapter.addData(result);
                handleWhiteList();
            }
        }else if(resultCode == 2){
            EditSmsNewData result = (EditSmsNewData) data.getSerializableExtra("data");
            if(result == null)return;
            List<EditSmsNewData> dataList = recipientAdapter.getData();
            for (int i = 0; i < dataList.size(); i++) {
                EditSmsNewData item = dataList.get(i);
                if(item.getBuildId().equals(result.getBuildId())){
                    // Removing the unit and inserting the result at index i keeps the unit's
                    // position in the list; the break stops after the first match.
                    dataList.remove(item);
                    dataList.add(i,result);
                    break;
                }
            }
            recipientAdapter.notifyDataSetChanged();
            handleWhiteList();
        }
    }
}
