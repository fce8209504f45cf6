/*
 * Shows one message alert fetched by id and lets the user jump to the screen that handles it.
 * initView reads the id and msgType extras, and onCreate then calls handleNet, which sends the id
 * through MsgAlertDetailPresenter. The presenter answers through onMsgAlertDetail or
 * onMsgAlertDetailError. The success callback fills the text views and stores type, taskId, nodeId
 * and extraId, which onDoHandle later uses to pick the target activity and its extras. So the
 * handle button only has response data behind it after a successful reply.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew.messageAlert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.manager.bean.TaskTimeoutAlertBean;
import com.bradedex.housekeeper.manager.constract.MsgAlertDetailContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.MsgAlertDetailPresenter;
import com.bradedex.housekeeper.manager.ui.urgeNew.LawsuitDisposeActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.ManagerAuditDetailActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.SupervisionDetailPushActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.UrgeDisposeActivity;

import java.util.HashMap;
import java.util.Map;

public class TaskTimeoutActivity extends BaseActivity<MsgAlertDetailContract.View, MsgAlertDetailPresenter> implements MsgAlertDetailContract.View {
    /**
     * Intent extra keys that callers use to pass the alert id and the message category that
     * initView reads.
     */
    public final static String ID = "id";
    public final static String MSG_TYPE = "msgType";
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_do_handle)
    TextView tvDoHandle;
    @BindView(R.id.tv_timeout_alert)
    TextView tvTimeoutAlert;
    @BindView(R.id.tv_timeout_name)
    TextView tvTimeoutName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Read from the launching intent; msgType selects which branch of onDoHandle runs.
     */
    private String id;
    private int msgType;
    /*催办用的字段*/
    private String taskId;
    /**
     * These hold null or 0 until onMsgAlertDetail copies them from the response. taskId, nodeId
     * and extraId are kept as strings because they are passed on as string extras.
     */
    private String nodeId;
    private int type;
    private String extraId;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because the request reads id and uses loading and presenter,
        // which must already be set.
        handleNet();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public MsgAlertDetailPresenter initPresenter() {
        return new MsgAlertDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("消息提醒");
        showBackwardViewIco(R.drawable.back_image);
        Intent intent = getIntent();
        id = intent.getStringExtra(ID);
        // Without a msgType extra the value falls back to 256, so onDoHandle takes its first
        // branch.
        msgType = intent.getIntExtra(MSG_TYPE, 256);
    }

    private void handleNet() {
        // Sets status 4 on the loading layout while the request is pending; the callbacks replace
        // it with 0 on success or 2 on error.
        loading.setStatus(4);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The id is the only field of the generated request body; a missing extra puts a null
        // value in the map.
        presenter.getMsgAlertDetail(HttpUtils.generateRequestBody(params));
    }

    @Override
    public void onMsgAlertDetail(TaskTimeoutAlertBean bean) {
        loading.setStatus(0);
        type = bean.getType();
        taskId = String.valueOf(bean.getTaskId());
        nodeId = String.valueOf(bean.getNodeId());
        extraId = String.valueOf(bean.getExtraId());
        tvTimeoutAlert.setText(bean.getContent());
        tvTimeoutName.setText(bean.getTitle());
        tvTime.setText(bean.getCreateTime());
        // Only types 0 to 14 keep the handle button visible; for example, type 15 hides it. Types
        // 10 and 11 stay visible, yet they match no case in onDoHandle, so a tap starts nothing.
        tvDoHandle.setVisibility(type > 14 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMsgAlertDetailError(String msg) {
        loading.setStatus(2);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_task_timeout;
    }

    @OnClick(R.id.tv_do_handle)
    protected void onDoHandle(View v) {
        // Both categories use the same type grouping. Under 256, ordinary types go to
        // UrgeDisposeActivity with isHandle true; under 512 they go to LawsuitDisposeActivity with
        // taskId and nodeId. Type 6 and types 12 and 13 open the same screens in both branches.
        // Any other msgType starts nothing.
        if (msgType == 256){
            switch (type){
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                case 9:
                case 14:
                    Intent intent = new Intent(this, UrgeDisposeActivity.class);
                    intent.putExtra("taskId", taskId);
                    intent.putExtra("isHandle", true);
                    startActivity(intent);
                    break;
                // SupervisionDetailPushActivity receives the task id under the key id, not taskId.
                case 6://督办
                    Intent intentSupervision = new Intent(this, SupervisionDetailPushActivity.class);
                    intentSupervision.putExtra("id", taskId);
                    startActivity(intentSupervision);
                    break;
                // ManagerAuditDetailActivity needs both the task id, under the key id, and
                // extraId.
                case 12:
                case 13:
                    Intent intent1 = new Intent(this, ManagerAuditDetailActivity.class);
                    intent1.putExtra("id", taskId);
                    intent1.putExtra("extraId", extraId);
                    startActivity(intent1);
                    break;
            }
        } else if (msgType == 512) {
            switch (type) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                case 9:
                case 14:
                    // Unlike the 256 branch, this one passes nodeId and no isHandle flag.
                    Intent intentLawsuit = new Intent(this, LawsuitDisposeActivity.class);
                    intentLawsuit.putExtra("taskId", String.valueOf(taskId));
                    intentLawsuit.putExtra("nodeId", String.valueOf(nodeId));
                    startActivity(intentLawsuit);
                    break;
                case 6://督办
                    Intent intentSupervision = new Intent(this, SupervisionDetailPushActivity.class);
                    intentSupervision.putExtra("id", taskId);
                    startActivity(intentSupervision);
                    break;
                case 12:
                case 13:
                    Intent intent = new Intent(this, ManagerAuditDetailActivity.class);
                    intent.putExtra("id", taskId);
                    intent.putExtra("extraId", extraId);
                    startActivity(intent);
                    break;
            }

        }

    }
}
