/*
 * Shows the handlers a task can be passed to, as an upgrade or a jump, and submits the chosen one
 * with a reason. On start it reads the node, project and task ids from the intent and asks the
 * presenter for type 1 candidates. onUpgradeData appends them, then switches type to 2 and asks
 * again, so the list holds the type 1 rows followed by the type 2 rows. Checking a row stores its
 * user id in handlerUserId and its row index in position, and onClick reads both to build the
 * submit request. The submit button hides while the soft keyboard is up.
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
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.PackingBean;
import com.bradedex.housekeeper.manager.bean.PushResultBean;
import com.bradedex.housekeeper.manager.bean.UpgradeBean;
import com.bradedex.housekeeper.manager.constract.UpgradeContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.UpgradeListPresenter;
import com.bradedex.housekeeper.manager.utils.KeyboardStateObserver;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerTaskUpgradeActivity extends BaseActivity<UpgradeContract.View, UpgradeListPresenter> implements UpgradeContract.View, KeyboardStateObserver.OnKeyboardVisibilityListener {
    /**
     * These are intent extra keys; NODE_ID and PROJECT_ID also serve as request keys for the
     * candidate queries, and TASK_ID for the submit request.
     */
    public static final String PROJECT_ID = "projectOrganizationId";
    public static final String TASK_ID = "taskId";
    public static final String NODE_ID = "nodeId";
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private String nodeId;
    private String projectOrganizationId;
    private String taskId;
    private int type; // 1: 升级   2: 跳级
    /**
     * Layout position of the last checked row; onClick reads the adapter item here, so it only
     * counts while handlerUserId is non-empty.
     */
    private int position;
    /**
     * Check box of the selected row, unchecked when another row is checked so that only one row
     * stays checked.
     */
    private CompoundButton checkBoxView;
    /**
     * Role name and user name, separated by three spaces.
     */
    private String dataFormat = "%s   %s";
    private BaseQuickAdapter<PackingBean, BaseViewHolder> baseQuickAdapter;
    /**
     * User id of the selected handler; empty means nothing is selected, which onClick rejects.
     */
    private String handlerUserId = "";
    @Override
    public UpgradeListPresenter initPresenter() {
        return new UpgradeListPresenter(this);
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
        projectOrganizationId = intent.getStringExtra(PROJECT_ID);
        taskId = intent.getStringExtra(TASK_ID);

        KeyboardStateObserver keyboardStateObserver = new KeyboardStateObserver(this);
        keyboardStateObserver.setKeyboardVisibilityListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Binds each PackingBean to a row with an icon for its type, the role and user names, and
        // a check box.
        baseQuickAdapter = new BaseQuickAdapter<PackingBean, BaseViewHolder>(R.layout.item_upgrade) {
            @Override
            protected void convert(final BaseViewHolder helper, PackingBean bean) {
                CheckBox checkBox = helper.getView(R.id.checkBox);
                TextView textView = helper.getView(R.id.tv_upgrade_name);
                final UpgradeBean upgradeBean = bean.getBean();
                // Type 2 rows get the jump icon, and every other type gets the upgrade icon.
                int imageId = bean.getType()==2 ? R.mipmap.icon_jump : R.mipmap.icon_upgrade;
                textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(imageId), null, null, null);
                textView.setText(String.format(dataFormat, upgradeBean.getHandlerRoleName(), upgradeBean.getHandlerUserName()));
                // Rows are recycled, so the checked state is rebuilt from handlerUserId on every
                // bind; otherwise a reused check box would keep another row's state.
                if(handlerUserId.equals(upgradeBean.getHandlerUserId()))
                    checkBox.setChecked(true);
                else checkBox.setChecked(false);
                // The tag lets the uncheck branch below tell whether the box being cleared belongs
                // to the selected user.
                checkBox.setTag(upgradeBean.getHandlerUserId()); //保存用户ID
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Reads the row's position when the event fires rather than at bind time;
                        // NO_POSITION means the row is no longer in the adapter, so the event is
                        // ignored.
                        int adapterPosition = helper.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) return;
                        PackingBean item = baseQuickAdapter.getItem(adapterPosition);
                        UpgradeBean bean = item.getBean();
                        if(isChecked){
                            // Unchecking the old box re-enters this listener with isChecked false,
                            // and its tag still matches the old user, so handlerUserId is cleared
                            // first and then set to the new user; switching from user A to user B
                            // goes A, then empty, then B.
                            if(checkBoxView!=null){
                                checkBoxView.setChecked(false);
                            }
                            position = helper.getLayoutPosition();
                            handlerUserId = bean.getHandlerUserId();
                            buttonView.setChecked(isChecked);
                            checkBoxView = buttonView;
                        }else {
                            // Clears the selection only when the tracked box carries this row's
                            // user id, so an unrelated uncheck leaves the selection alone.
                            if(checkBoxView.getTag().equals(bean.getHandlerUserId()))
                                handlerUserId = "";
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);

    }
    private void handleData() {
        // type must be 1 before the first response arrives, because onUpgradeData uses it to tag
        // rows and to decide whether to fetch type 2.
        type = 1;
        Map<String, String> map = new HashMap<>();
        map.put(NODE_ID, nodeId);
        map.put(PROJECT_ID, projectOrganizationId);
        map.put("type", "1");
        loading.setStatus(4);
        ((UpgradeListPresenter)presenter).getUpgradeData(HttpUtils.generateRequestBody(map));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void pushUpgradeData(PushResultBean bean) {
        // Closes the progress dialog opened by onClick; on a successful result, shows a toast and
        // finishes the screen, otherwise shows an error toast.
        UIUtils.cancelProgressDialog();
        if(bean.isServiceSuccess()){
            ToastUtil.toast(this, "提交成功");
            finish();
        }else {
            ToastUtil.toast(this, "提交失败");
        }
    }

    @Override
    public void onUpgradeData(List<UpgradeBean> data) {
        loading.setStatus(0);
        // Passes true only for the type 2 response, and only when the two lists together hold one
        // row: no type 1 rows and one type 2 row, or one type 1 row and an empty type 2 list. For
        // example, 0 then 1 rows marks the single jump row. In every other case rows are added
        // with the flag false.
        if(type == 2 && baseQuickAdapter.getData().size()==0 && data.size()==1){
            baseQuickAdapter.addData(handleUpgradeBean(data, true));
        }else if(type == 2 && baseQuickAdapter.getData().size()==1 && data.size()==0){
            baseQuickAdapter.addData(handleUpgradeBean(data, true));
        }else {
            baseQuickAdapter.addData(handleUpgradeBean(data, false));
        }
        // The second query is chained only after the type 1 rows have been added with type still
        // 1; switching type first would tag them as type 2.
        if(type==1){
            type = 2;
            Map<String, String> map = new HashMap<>();
            map.put(NODE_ID, nodeId);
            map.put(PROJECT_ID, projectOrganizationId);
            map.put("type", "2");
            ((UpgradeListPresenter)presenter).getUpgradeData(HttpUtils.generateRequestBody(map));
        }

    }

    /**
     * Wraps each UpgradeBean in a PackingBean stamped with the current type and the given checked
     * flag, keeping input order; empty input gives an empty list.
     */
    private List<PackingBean> handleUpgradeBean(List<UpgradeBean> data, boolean isSame) {
        List<PackingBean> list = new ArrayList<>();
        for (UpgradeBean datum : data) {
            PackingBean b1 = new PackingBean();
            b1.setType(type);
            b1.setBean(datum);
            b1.setChecked(isSame);
            list.add(b1);
        }
        return list;
    }

    @Override
    public void pushFail(String msg) {
        UIUtils.cancelProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpgradeDataFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        loading.setStatus(1);
    }

    @OnClick(R.id.bt_submit)
    public void onClick() {
        // Nothing is sent unless a handler is selected and a reason has been entered.
        if(TextUtils.isEmpty(handlerUserId)){
            Toast.makeText(this, "请选择跳级或者升级", Toast.LENGTH_SHORT).show();
            return;
        }
        String remark = etRemark.getText().toString();
        if(TextUtils.isEmpty(remark)) {
            Toast.makeText(this, "请填写调整原因 ", Toast.LENGTH_SHORT).show();
            return;
        }
        UIUtils.showLoadingProgressDialog(this, "正在提交...");
        // position points at the row whose user id is in handlerUserId, and the new handler's
        // fields are taken from that row.
        PackingBean packingBean = baseQuickAdapter.getItem(position);
        UpgradeBean bean = packingBean.getBean();
        Map<String, String> map = new HashMap<>();
        map.put(TASK_ID, taskId);
        map.put("nodeId", String.valueOf(bean.getNodeId()));
        map.put("description", remark);
        map.put("handlerRoleId", bean.getHandlerRoleId());
        map.put("handlerRoleName", bean.getHandlerRoleName());
        map.put("handlerUserId", bean.getHandlerUserId());
        map.put("handlerUserName", bean.getHandlerUserName());
        map.put("handlerUserPhone", bean.getHandlerUserPhone());
        // The row's own type decides the process type, not the type field: type 1 rows send 3, and
        // all others send 5.
        if(packingBean.getType()==1){ // 升级
            map.put("processType", "3");
        }else { // 跳级
            map.put("processType", "5");
        }
        map.put("operatorUserId", MyApplication.getUserId_2());
        map.put("operatorUserName", MyApplication.getUserName());
        // The node the task is leaving, taken from the intent; nodeId above is the selected row's
        // node.
        map.put("preNodeId", nodeId);
        ((UpgradeListPresenter)presenter).pushUpgradeData(HttpUtils.generateRequestBody(map));
    }


    /**
     * Hides the submit button while the keyboard is shown; onKeyboardHide shows it again.
     */
    @Override
    public void onKeyboardShow() {
        btSubmit.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHide() {
        btSubmit.setVisibility(View.VISIBLE);
    }
}
