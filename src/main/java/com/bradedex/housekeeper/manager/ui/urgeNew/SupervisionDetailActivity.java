/*
 * Shows one supervision task passed in through the launching Intent and lets the user submit a
 * supervision note for it. initView reads the ExecutedBean and page type from the Intent. Then
 * initData fills the header and builds the list adapter, handleData asks the presenter for the
 * task's process records, and initListener links the reload button back to handleData. The
 * presenter answers through the IView callbacks: onSupervisionTaskDetail fills the list, onFail
 * and onEmptyData change the loading layout, and onDBSuccess or onDBFail end a submission that
 * onPushDB started. The isDBTask flag, shared by onPushDB and onFail, tells which request a
 * failure belongs to.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.bradedex.housekeeper.manager.bean.ExecutedBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.SupervisionDetailBean;
import com.bradedex.housekeeper.manager.constract.SupervisionTaskDetailContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.SupervisionDetailPresenter;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;
import com.bradedex.housekeeper.manager.widget.DottedLineView;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

public class SupervisionDetailActivity extends BaseActivity<SupervisionTaskDetailContract.IView, SupervisionDetailPresenter> implements SupervisionTaskDetailContract.IView,LoadingLayout.OnReloadListener {
    private BaseQuickAdapter<SupervisionDetailBean, BaseViewHolder> baseQuickAdapter;
    /**
     * Task read from the TASK_BEAN extra in initView. The header, every list row's timeout badge
     * and both requests read it, so it must be set before initData and handleData run.
     */
    private ExecutedBean bean;
    @BindView(R.id.tv_db_task_name)
    TextView tv_db_task_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_no_money)
    TextView tv_no_money;
    @BindView(R.id.tv_timeout_time)
    TextView tv_timeout_time;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String locationFormat = "%s %s";
    private String handlePersonFormat = "%s %s";
    private int pageSize = 10;
    private int pageNumber = 1;
    private String save2Data = "%.2f";

    /**
     * Intent extra keys a caller must use: TASK_BEAN carries a Serializable ExecutedBean, and
     * PAGE_TYPE carries an int that defaults to 0 when absent.
     */
    public static final String TASK_BEAN = "SupervisionTaskBean";
    public static final String PAGE_TYPE = "page_type";
    private int pageType;

    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.rl_bottom_funcation)
    RelativeLayout rl_bottom_funcation;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.iv_push)
    TextView iv_push;
    @BindView(R.id.et_tip_content)
    EditText et_tip_content;
    @BindView(R.id.et_legend_content)
    EditText et_legend_content;


    private boolean showFlag = false;
    /**
     * Set by onPushDB just before a submission is sent, and it stays true afterwards; onFail reads
     * it to pick between the submission branch and the detail-load branch.
     */
    private boolean isDBTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_db_detail;
    }

    @Override
    public SupervisionDetailPresenter initPresenter() {
        return new SupervisionDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("督办任务");
        showBackwardViewIco(R.drawable.back_image);
        // The bean is read before initData and handleData because both dereference it. A missing
        // extra leaves it null, which initData's try block absorbs but handleData's bean.getId()
        // does not.
        Intent intent = getIntent();
        bean = (ExecutedBean) intent.getSerializableExtra(TASK_BEAN);
        pageType = intent.getIntExtra(PAGE_TYPE, 0);
        initData();
        handleData();
        initListener();
    }

    private void initData() {
        // Pans the window instead of resizing it when the keyboard opens, so the layout is not
        // recomputed while the two input fields are edited.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // page type 1 has no bottom actions
        if (pageType == 1){
            rl_bottom_funcation.setVisibility(View.GONE);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // One row per SupervisionDetailBean. Only the handler, supervisor, time and result text
        // come from the row; the timeout badge is taken from the task bean, so every row shows the
        // same value.
        baseQuickAdapter = new BaseQuickAdapter<SupervisionDetailBean, BaseViewHolder>(R.layout.item_db_detail) {
            @Override
            protected void convert(BaseViewHolder helper, SupervisionDetailBean item) {
                TextView time = helper.getView(R.id.tv_time);
                TextView postName = helper.getView(R.id.tv_post_name);
                TextView timeoutTime = helper.getView(R.id.tv_timeout_time);
                TextView position = helper.getView(R.id.tv_position);
                TextView flowContent = helper.getView(R.id.tv_flow_content);
                DottedLineView processLine = helper.getView(R.id.process_line);

                time.setText(item.getCreateTime());
                //处理超时时间
                if (bean.getIsOverTime() == 1) {
                    timeoutTime.setVisibility(View.VISIBLE);
                    timeoutTime.setText(TextSplitUtil.splitTextColor(bean.getProcessLeftTime()));
                } else {
                    timeoutTime.setVisibility(View.GONE);
                }
                postName.setText(String.format(handlePersonFormat, item.getHandlerRoleName(), item.getHandlerUserName()));
                // With no supervisor role name only the user name is shown; otherwise it is "role
                // user", using the same two-slot format as the handler label.
                if (TextUtils.isEmpty(item.getSupervisorRoleName())) {
                    position.setText(item.getSupervisorUserName());
                } else {
                    position.setText(String.format(handlePersonFormat, item.getSupervisorRoleName(), item.getSupervisorUserName()));
                }
                if (TextUtils.isEmpty(item.getProcessResult())) {
                    flowContent.setVisibility(View.GONE);
                } else {
                    flowContent.setVisibility(View.VISIBLE);
                    flowContent.setText(item.getProcessResult());
                }
                // The last row turns off its dotted connector so the flow line ends at the final
                // record. For example, with 3 records the row at layout position 2 is the one
                // changed.
                if (helper.getLayoutPosition() == baseQuickAdapter.getData().size() - 1) {
                    processLine.setEnableFlowLine(false);
                } else {
                    processLine.setEnableFlowLine(true);
                }
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        // If reading the bean throws (for example when it is null), the exception is only printed,
        // and the header below is still made visible.
        try {
            tv_db_task_name.setText(bean.getHousesName());
            tv_location.setText(String.format(locationFormat, bean.getRegionalOrganizationName(), bean.getProjectOrganizationName()));
            // The arrears amount is appended as the getter returns it, with no number formatting.
            tv_no_money.setText("¥" + bean.getArrearsAmount());

            //处理超时时间
            if (bean.getIsOverTime() == 1) {
                tv_timeout_time.setVisibility(View.VISIBLE);
                tv_timeout_time.setText(TextSplitUtil.splitTextColor(bean.getProcessLeftTime()));
            } else {
                tv_timeout_time.setVisibility(View.GONE);
            }
            // taskType 1 picks the first label; any other value picks the second.
            tv_status.setText(bean.getTaskType() == 1 ? "催费" : "诉讼");
        }catch (Exception e){
            e.printStackTrace();
        }
        //恢复可见
        ll_header.setVisibility(View.VISIBLE);

    }

    private void initListener() {
        loading.setOnReloadListener(this);
    }

    /**
     * Sends the task id and a fixed processType as a form body, and switches the loading layout to
     * status 4 first. The reply comes back through onSupervisionTaskDetail, onEmptyData or onFail.
     * onReload repeats this same request unchanged.
     */
    private void handleData() {
        Map<String, String> params = new HashMap<>();
        params.put("taskId", String.valueOf(bean.getId()));
        params.put("processType", "7");
        loading.setStatus(4);
        presenter.getSupervisionTaskDetail(HttpUtils.generateRequestBody(params));
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onSupervisionTaskDetail(HttpResultPageBean<SupervisionDetailBean> result) {
        // Replaces the adapter's whole data set with the returned page list rather than appending
        // to it.
        baseQuickAdapter.setNewData(result.getPageBean().getList());
        loading.setStatus(0);
    }

    @OnClick(R.id.iv_push)
    protected void onPushDB(){
        String tip = et_tip_content.getText().toString();
        String legend = et_legend_content.getText().toString();
        if (TextUtils.isEmpty(tip)){
            Toast.makeText(this,"请输入提醒内容",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(legend)){
            Toast.makeText(this,"请输入督办原因",Toast.LENGTH_SHORT).show();
            return;
        }
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        // The comma-separated role string is kept whole, commas included, when it has at most 3
        // entries. Otherwise the loop keeps the first three with their commas: "a,b,c" stays
        // "a,b,c", and "a,b,c,d,e" becomes "a,b,c".
        List<String> list = Arrays.asList(userInfo.getRoles().split(","));
        String role = "";
        if (list.size() <= 3) {
            role = userInfo.getRoles();
        } else {
            String roles = "";
            for (int i = 0; i < list.size(); i++) {
                if (i > 2) {
                    break;
                }
                roles = roles + (i > 0 ? "," : "") + list.get(i);
            }
            role = roles;
        }
        isDBTask = true;
        Map<String, String> params = new HashMap<>();
        params.put("taskId", String.valueOf(bean.getId()));
        params.put("processResult", tip);
        params.put("description", legend);
        params.put("supervisorUserId", userInfo.getUserId());
        params.put("supervisorUserName", userInfo.getName());
        params.put("supervisorUserPhone", userInfo.getMobile());
        params.put("supervisorRoleName", role);
        // This progress dialog is closed by onDBSuccess, onDBFail or onFail, whichever the
        // presenter calls.
        UIUtils.showLoadingProgressDialog(this , "提交中...");

        presenter.pushDBContent(HttpUtils.generateRequestBody(params));
    }

    @Override
    public void onEmptyData() {
        // Hides the whole loading layout instead of giving it a status.
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onFail(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        if (isDBTask){
            UIUtils.cancelProgressDialog();
        }else{
            loading.setStatus(2);
            rl_bottom_funcation.setVisibility(View.GONE);
            UIUtils.cancelProgressDialog();
        }

    }

    @Override
    public void onDBSuccess() {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this , "提交成功");
        finish();
    }

    @Override
    public void onDBFail(String msg) {
        ToastUtil.toast(this, msg);
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void onReload(View v) {
        handleData();
    }
}
