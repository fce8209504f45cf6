/*
 * Shows the people a lawsuit task can be escalated to and sends the chosen one with a reason.
 * initView reads the task and node ids from the Intent, builds a single-choice checkbox list, and
 * asks the presenter for candidates. onLawsuitUpgradeList merges the upgrade candidates (type 1)
 * with the skip candidates (type 2) into one adapter list. Each checkbox listener records the
 * selection in handlerUserId, type, position and checkBoxView. onClick reads the row at position
 * to build the submit request, and the presenter reports back through the onPush callbacks.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.LawsuitDistributionBean;
import com.bradedex.housekeeper.manager.bean.LawsuitUpgradeBean;
import com.bradedex.housekeeper.manager.bean.TypeBean;
import com.bradedex.housekeeper.manager.constract.LawsuitUpgradeContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.LawsuitUpgradePresenter;
import com.bradedex.housekeeper.manager.utils.KeyboardStateObserver;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类 ： 升级界面
 */
public class LawsuitUpgradeActivity extends BaseActivity<LawsuitUpgradeContract.View, LawsuitUpgradePresenter>
        implements LawsuitUpgradeContract.View, KeyboardStateObserver.OnKeyboardVisibilityListener {
    /**
     * Intent extra keys; TASK_ID is also used as the request field name in both the list request
     * and the submit request.
     */
    public static final String TASK_ID = "taskId";
    public static final String NODE_ID = "nodeId";
    public static final String PROJECT_ID = "projectOrganizationId";
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private BaseQuickAdapter<LawsuitDistributionBean, BaseViewHolder> baseQuickAdapter;
    /**
     * The box that is currently checked, kept so that checking another row can uncheck it and keep
     * a single selection.
     */
    private CompoundButton checkBoxView;
    private String nodeId;
    private String taskId;
    private String dataFormat = "%s   %s";
    /**
     * Together with type, identifies the chosen person; an empty value means nothing is selected
     * and makes onClick stop with a toast.
     */
    private String handlerUserId = "";
    /**
     * 1 for an upgrade row, 2 for a skip row, 0 once the selection has been cleared.
     */
    private int type;
    //标记岗位
    private int position;

    @Override
    public LawsuitUpgradePresenter initPresenter() {
        return new LawsuitUpgradePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("升级");
        showBackwardViewIco(R.drawable.back_image);
        initData();
        handleData();
    }


    private void initData() {
        Intent intent = getIntent();
        nodeId = intent.getStringExtra(NODE_ID);
        taskId = intent.getStringExtra(TASK_ID);

        // Lets onKeyboardShow and onKeyboardHide hide the submit button while the remark is being
        // typed.
        new KeyboardStateObserver(this).setKeyboardVisibilityListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        baseQuickAdapter = new BaseQuickAdapter<LawsuitDistributionBean, BaseViewHolder>(R.layout.item_upgrade) {
            @Override
            protected void convert(BaseViewHolder helper, LawsuitDistributionBean item) {
                CheckBox checkBox = helper.getView(R.id.checkBox);
                TextView name = helper.getView(R.id.tv_upgrade_name);

                // The state set here is overwritten by the setChecked call below, which decides
                // what the row finally shows.
                if (handlerUserId.equals(item.getUserId()) && type == item.getType()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                name.setText(String.format(dataFormat, item.getRoleName(), item.getUserName()));
                // The tag holds the row's type and user id, so the uncheck branch can tell whether
                // the box being cleared is the recorded selection.
                checkBox.setTag(new TypeBean(item.getType(), item.getUserId()));
                // A row shows checked only if its bean was checked and it is the recorded
                // position; e.g. after picking row 1 and then row 3, row 1's bean still holds true
                // but position is 3, so only row 3 appears checked.
                checkBox.setChecked(item.isChecked() && helper.getLayoutPosition() == position);

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // -1 means the holder is no longer tied to an adapter row, so there is no
                        // bean to read.
                        int position = helper.getAdapterPosition();
                        if (position == -1) return;
                        LawsuitDistributionBean lawsuitDistributionBean = baseQuickAdapter.getItem(position);
                        if (isChecked) {
                            // Unchecking the old box first runs its listener, which clears
                            // handlerUserId and type; the new values are assigned after that, so
                            // they are not wiped.
                            if (checkBoxView != null) checkBoxView.setChecked(false);
                            LawsuitUpgradeActivity.this.position = helper.getLayoutPosition();
                            handlerUserId = lawsuitDistributionBean.getUserId();
                            type = lawsuitDistributionBean.getType();
                            compoundButton.setChecked(isChecked);
                            lawsuitDistributionBean.setChecked(true);
                            checkBoxView = compoundButton;
                        } else {
                            TypeBean typeBean = (TypeBean) checkBoxView.getTag();
                            if (typeBean.getUserId().equals(lawsuitDistributionBean.getUserId()) &&
                                    typeBean.getType() == lawsuitDistributionBean.getType()) {
                                handlerUserId = "";
                                type = 0;
                            }
                        }
                    }
                });
            }
        };

        recyclerView.setAdapter(baseQuickAdapter);
    }

    private void handleData() {
        // Starts type at 1, but handlerUserId is still empty, so no row matches it on first bind.
        type = 1;
        Map<String, String> params = new HashMap<>();
        params.put(TASK_ID, taskId);

        // The loading view stays at status 4 until onLawsuitUpgradeList or onLawsuitUpgradeError sets it to 0.
        loading.setStatus(4);

        presenter.getLawsuitUpgradeList(HttpUtils.generateRequestBody(params));
    }


    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @OnClick(R.id.bt_submit)
    public void onClick() {
        // Both checks must pass before the progress dialog opens, so a rejected click never leaves
        // a dialog showing.
        if (TextUtils.isEmpty(handlerUserId)) {
            Toast.makeText(this, "请选择跳级或者升级", Toast.LENGTH_SHORT).show();
            return;
        }
        String remark = etRemark.getText().toString();

        if (TextUtils.isEmpty(remark)) {
            Toast.makeText(this, "请填写调整原因 ", Toast.LENGTH_SHORT).show();
            return;
        }

        UIUtils.showLoadingProgressDialog(this, "正在提交...");
        // position is the layout position of the last checked row, and it gives the bean whose
        // role and user fields are sent.
        LawsuitDistributionBean lawsuitDistributionBean = baseQuickAdapter.getItem(position);

        Map<String, String> params = new HashMap<>();
        params.put(TASK_ID, taskId);
        params.put("type", String.valueOf(lawsuitDistributionBean.getType()));
        params.put("roleId", lawsuitDistributionBean.getRoleId());
        params.put("roleName", lawsuitDistributionBean.getRoleName());
        params.put("userId", lawsuitDistributionBean.getUserId());
        params.put("userName", lawsuitDistributionBean.getUserName());
        params.put("userPhone", lawsuitDistributionBean.getUserPhone());
        params.put("description", remark);
        presenter.getPushUpgrade(HttpUtils.generateRequestBody(params));
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_upgrade;
    }

    @Override
    public void onKeyboardShow() {
        btSubmit.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHide() {
        btSubmit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLawsuitUpgradeList(LawsuitUpgradeBean lawsuitUpgradeBean) {
        // Upgrade rows come first, then skip rows; with 2 upgrade and 3 skip entries, rows 0–1
        // have type 1 and rows 2–4 have type 2.
        loading.setStatus(0);
        List<LawsuitDistributionBean> lawsuitDistributionBeans = new ArrayList<>();
        List<LawsuitUpgradeBean.UpgradeListBean> upgradeList = lawsuitUpgradeBean.getUpgradeList();
        if (upgradeList != null && upgradeList.size() > 0) {
            lawsuitDistributionBeans.addAll(handleUpgradeBean(upgradeList));
        }

        List<LawsuitUpgradeBean.SkipListBean> skipList = lawsuitUpgradeBean.getSkipList();
        if (skipList != null && skipList.size() > 0) {
            lawsuitDistributionBeans.addAll(handleSkipBean(skipList));
        }
        baseQuickAdapter.setNewData(lawsuitDistributionBeans);
    }

    /**
     * Wraps each skip entry with type 2, the value the listener copies into type and onClick sends
     * as "type".
     */
    private List<LawsuitDistributionBean> handleSkipBean(List<LawsuitUpgradeBean.SkipListBean> skipList) {
        List<LawsuitDistributionBean> lawsuitDistributionBeans = new ArrayList<>();
        for (LawsuitUpgradeBean.SkipListBean skipListBean : skipList) {
            lawsuitDistributionBeans.add(new LawsuitDistributionBean(skipListBean, 2));
        }
        return lawsuitDistributionBeans;
    }

    /**
     * Wraps each upgrade entry with type 1.
     */
    private List<LawsuitDistributionBean> handleUpgradeBean(List<LawsuitUpgradeBean.UpgradeListBean> upgradeList) {
        List<LawsuitDistributionBean> lawsuitDistributionBeans = new ArrayList<>();
        for (LawsuitUpgradeBean.UpgradeListBean upgradeListBean : upgradeList) {
            lawsuitDistributionBeans.add(new LawsuitDistributionBean(upgradeListBean, 1));
        }
        return lawsuitDistributionBeans;
    }

    @Override
    public void onLawsuitUpgradeError(String msg) {
        loading.setStatus(0);
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPushUpgrade(Object o) {
        // Any answer closes the dialog; only a Boolean true result shows the success toast and
        // finishes the screen.
        UIUtils.cancelProgressDialog();
        if (o instanceof Boolean && (Boolean) o) {
            ToastUtil.toast(this, "提交成功");
            finish();
        }

    }

    @Override
    public void onPushUpgradeError(String msg) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
