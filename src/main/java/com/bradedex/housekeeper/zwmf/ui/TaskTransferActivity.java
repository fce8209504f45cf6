/*
 * Reassigns a task: the user picks one responsible person and any number of assistants from a user
 * list fetched by the presenter, ties each assistant to devices, and submits a send-order request.
 * initView reads the task id, plan id, operation type and device list from the intent, defaults
 * the responsible person to the logged-in user, asks the presenter for users, and rebuilds the
 * assistant choice from assistants already recorded on the devices. selectList is the shared
 * state: the assistant dialog, the device screen (whose result comes back through the
 * "selectDevice" Apollo event) and the submit handler all read or replace it. The user list must
 * arrive through getTaskUser before either dialog has rows to show.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.zwmf.bean.SendOrderResp;
import com.bradedex.housekeeper.zwmf.bean.TaskDetailBean;
import com.bradedex.housekeeper.zwmf.bean.TaskUserBean;
import com.bradedex.housekeeper.zwmf.contract.TaskTransferContract;
import com.bradedex.housekeeper.zwmf.presenter.TaskTransferPresenter;
import com.bradedex.housekeeper.zwmf.req.SendOrderReq;
import com.lorsalix.apollo.core.Apollo;
import com.lorsalix.apollo.core.annotations.Receive;

import java.util.ArrayList;
import java.util.List;

import me.devilsen.czxing.compat.ContextCompat;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.utils.L;

public class TaskTransferActivity extends BaseActivity<TaskTransferContract.DataView, TaskTransferPresenter> implements TaskTransferContract.DataView {


    @BindView(R.id.tv_zerenren)
    TextView tvZerenren;
    @BindView(R.id.tv_xiezhuren)
    TextView tvXiezhuren;
    @BindView(R.id.tv_renwushebei)
    TextView tvRenwushebei;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Request parameter for presenter.getTaskUser; initView overwrites it from the operationType
     * extra, and any value other than 0 or 1 leaves it at 2.
     */
    public int type = 2;
    private int taskId;
    private int planId;
    /**
     * User list delivered by getTaskUser and fed to both dialog adapters; each dialog rewrites
     * every row's select flag when it opens, so flags left by one dialog never decide what the
     * other shows.
     */
    private ArrayList<TaskUserBean.TaskUserData> mData;
    /**
     * Devices passed in through the intent; showAssistant reads their assistant fields, and the
     * device-label click handler blanks those fields on devices whose assistant is no longer
     * chosen before handing the list on.
     */
    private List<TaskDetailBean.DataBean.ListBean> deviceList;

    /**
     * The device list travels as a Serializable extra, which is why initView reads it back with
     * getSerializableExtra and a cast.
     */
    public static void go(Context mContext, int taskId, int planId, int operationType, ArrayList<TaskDetailBean.DataBean.ListBean> deviceList) {
        Intent intent = new Intent(mContext, TaskTransferActivity.class);
        intent.putExtra("planId", planId);
        intent.putExtra("taskId", taskId);
        intent.putExtra("operationType", operationType);
        intent.putExtra("deviceList", deviceList);

        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public TaskTransferPresenter initPresenter() {
        return new TaskTransferPresenter(this);
    }

    @Override
    protected void initView() {
        showBackwardView(true);
        setTitle("任务转派");
        // Missing extras fall back to 0 for the ids and the operation type.
        taskId = getIntent().getIntExtra("taskId", 0);
        planId = getIntent().getIntExtra("planId", 0);
        int operationType = getIntent().getIntExtra("operationType", 0);
        deviceList = (List<TaskDetailBean.DataBean.ListBean>) getIntent().getSerializableExtra("deviceList");
        L.ee("当前设备数量：" + deviceList.size());
        // operationType 0 -> type 2, operationType 1 -> type 3
        if (operationType == 0) {
            type = 2;
        } else if (operationType == 1) {
            type = 3;
        }

        // The responsible person starts as the logged-in user; only the fields of selectData1 are
        // set, here and in showDialog1, so the submit handler always reads this same object.
        selectData1.setNickName(CommonlyUtils.getUserInfo(mContext).getName());
        selectData1.setPhone(CommonlyUtils.getUserInfo(mContext).getMobile());
        selectData1.setUserId(CommonlyUtils.getUserInfo(mContext).getUserId());
        tvZerenren.setText(selectData1.getNickName());
        // Asynchronous; mData stays unset until the presenter calls getTaskUser, so the dialogs
        // have no rows to show before then.
        presenter.getTaskUser(type, taskId);
        setOnclick();
        // Seeds selectList and both labels from assistants already stored on the devices.
        showAssistant();
    }

    // 获取当前是否已经选择的协助人
    public void showAssistant() {
        // Runs only when devices were passed in; with none, selectList stays empty and the labels
        // keep their layout text.
        if (deviceList != null && deviceList.size() > 0) {
            // Cleared first so selectList reflects only the assignments stored on the devices, not
            // an earlier choice.
            selectList.clear();
            for (int i = 0; i < deviceList.size(); i++) {
                TaskDetailBean.DataBean.ListBean listBean = deviceList.get(i);
                // Devices with a null or empty assistant name count as unassigned and are skipped.
                if (listBean.getAssistantName() != null && !"".equals(listBean.getAssistantName())) {
                    // 说明有协助人
                    TaskUserBean.TaskUserData userData = new TaskUserBean.TaskUserData();
                    userData.setNickName(listBean.getAssistantName());
                    userData.setPhone(listBean.getAssistantPhone());
                    userData.setUserId(listBean.getAssistant());

                    // 找到这个协助人的所有设备,
                    userData.setDeviceBean(getAssistantSelectDeice(listBean.getAssistant()));
                    // 选择的数据的协助人 是否已经存在
                    boolean isHavePer = false;
                    if (selectList != null && selectList.size() > 0) {
                        for (int j = 0; j < selectList.size(); j++) {
                            // Deduplicates by userId. Example: devices X and Y assigned to user A
                            // and Z to user B give selectList [A with X,Y; B with Z]; the entry
                            // built for Y matches A and is dropped, and nothing is lost because
                            // A's device list was already gathered from all devices.
                            if (userData.getUserId() != null && selectList.get(j).getUserId() != null && userData.getUserId().equals(selectList.get(j).getUserId())) {
                                // 说明已经有了这个人了。
                                isHavePer = true;
                            }
                        }
                    }
                    if (!isHavePer) {
                        // 说明没有这个人。添加进去
                        selectList.add(userData);
                    }
                }
            }
            // Joins the assistant names with commas for the assistant label; an empty result
            // blanks the label.
            selectNameList = "";
            if (selectList != null && selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectNameList.isEmpty()) {
                        selectNameList = selectList.get(i).getNickName();
                    } else {
                        selectNameList += "," + selectList.get(i).getNickName();
                    }
                }
            }
            if (selectNameList.isEmpty()) {
                L.ee("未选择");
                tvXiezhuren.setText("");
            } else {
                L.ee("选择了 " + selectNameList);
                tvXiezhuren.setText(selectNameList);
            }
            showDeviceText();
        }
    }

    // 获取 此协助人帮助的设备
    public ArrayList<TaskDetailBean.DataBean.ListBean> getAssistantSelectDeice(String userId) {
        // Collects every device whose assistant id equals userId, in device-list order; the result
        // is a new list, empty when nothing matches, and a null userId throws
        // NullPointerException.
        ArrayList<TaskDetailBean.DataBean.ListBean> deviceBeans = new ArrayList<>();
        if (deviceList != null && deviceList.size() > 0) {
            for (int j = 0; j < deviceList.size(); j++) {
                TaskDetailBean.DataBean.ListBean listBean = deviceList.get(j);
                if (userId.equals(listBean.getAssistant())) {
                    // 说明是这个协助人的设备
                    deviceBeans.add(listBean);
                }
            }
        }
        return deviceBeans;
    }


    /**
     * Responsible person sent as the functionary on submit.
     */
    private TaskUserBean.TaskUserData selectData1 = new TaskUserBean.TaskUserData();
    /**
     * Chosen assistants, each carrying its devices through getDeviceBean; submit turns these into
     * the assistant and device-assignment lists.
     */
    private ArrayList<TaskUserBean.TaskUserData> selectList = new ArrayList<>();
    /**
     * Comma-joined names of the chosen assistants, shown in the assistant label.
     */
    private String selectNameList = "";

    public void showDeviceText() {

        // The joined device names only decide whether the label is blank: A with devices X,Y and B
        // with none gives "X,Y", so the label shows the fixed chosen text; no devices on any
        // assistant gives a blank label.
        String deviceText = "";
        if (selectList != null && selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                L.ee("选择的设备" + selectList.get(i).getNickName());
                if (selectList.get(i).getDeviceBean() != null && selectList.get(i).getDeviceBean().size() > 0) {
                    for (int j = 0; j < selectList.get(i).getDeviceBean().size(); j++) {
                        L.ee( selectList.get(i).getNickName() + " " +   (selectList.get(i).getDeviceBean().get(j)).getConfigName());
                        if (deviceText.isEmpty()) {
                            deviceText = (selectList.get(i).getDeviceBean().get(j)).getConfigName();
                        } else {
                            deviceText += "," + (selectList.get(i).getDeviceBean().get(j)).getConfigName();
                        }
                    }
                }
            }
        }
        if (deviceText.isEmpty()) {

            tvRenwushebei.setText("");
        } else {
            tvRenwushebei.setText("已选择");
        }
    }

    public void setOnclick() {
        tvZerenren.setOnClickListener(v -> {  // 选择责任人
            showDialog1();
        });
        tvXiezhuren.setOnClickListener(v -> {
            showDialog2();
        });

        tvRenwushebei.setOnClickListener(v -> {
            // Device assignment needs at least one assistant; otherwise only a toast is shown.
            if (selectList != null && selectList.size() > 0) {
                if (deviceList != null && deviceList.size() > 0) {
                    for (int i = 0; i < deviceList.size(); i++) {
                        TaskDetailBean.DataBean.ListBean listBean = deviceList.get(i);
                        // Devices with no assistant id are left alone and only logged.
                        if (listBean.getAssistant() == null || "".equals(listBean.getAssistant())) {
                            L.ee("这条数据没有协助人，" + listBean.getConfigName());
                        } else {
                            // 如果说当前协助人被取消选择了
                            boolean isHaveSelect = false;
                            if (selectList != null && selectList.size() > 0) {
                                for (int j = 0; j < selectList.size(); j++) {
                                    if (listBean.getAssistant().equals(selectList.get(j).getUserId())) {
                                        isHaveSelect = true;
                                    }
                                }
                            }
                            // The assistant on this device was deselected, so its id, name and
                            // phone are blanked in place on the device object and the device
                            // screen sees it as unassigned.
                            if (!isHaveSelect) {
                                L.ee("没有这个人，" + listBean.getAssistantName());
                                ((TaskDetailBean.DataBean.ListBean) deviceList.get(i)).setAssistant("");
                                ((TaskDetailBean.DataBean.ListBean) deviceList.get(i)).setAssistantName("");
                                ((TaskDetailBean.DataBean.ListBean) deviceList.get(i)).setAssistantPhone("");
                            } else {
                                L.ee("有这个人," + listBean.getAssistantName());
                            }
                        }
                    }
                }
                // Hands over the devices and the chosen assistants; the device screen's result
                // comes back through selectDevice.
                SelectTaskTransferDeviceActivity.go(mContext, taskId, (ArrayList<TaskDetailBean.DataBean.ListBean>) deviceList, selectList);
            } else {
                ToastUtil.toast(mContext, "请选择协人员");
            }

        });
        // 取消
        tvCancel.setOnClickListener(v -> {
            finish();
        });

        // 提交
        tvSubmit.setOnClickListener(v -> {
            // Builds the request from the task and plan ids read in initView plus a fixed remark.
            SendOrderReq sendOrderReq = new SendOrderReq();
            sendOrderReq.setTaskId(taskId);
            sendOrderReq.setPlanId(planId);
            sendOrderReq.setRemark("任务转派");
            if (selectData1 != null) {
                // The responsible person goes in as a single functionary entry copied from
                // selectData1.
                SendOrderReq.FunctionaryVo functionaryVo = new SendOrderReq.FunctionaryVo();
                functionaryVo.setNickName(selectData1.getNickName());
                functionaryVo.setPhone(selectData1.getPhone());
                functionaryVo.setUserId(selectData1.getUserId());
                sendOrderReq.setFunctionaryVo(functionaryVo);
            }

            // The assistant list is always set, even when it is empty.
            ArrayList<SendOrderReq.AssistantVos> assistantVos = new ArrayList<>();
            if (selectList != null) {
                for (int i = 0; i < selectList.size(); i++) {
                    SendOrderReq.AssistantVos assist = new SendOrderReq.AssistantVos();
                    assist.setNickName(selectList.get(i).getNickName());
                    assist.setPhone(selectList.get(i).getPhone());
                    assist.setUserId(selectList.get(i).getUserId());
                    assistantVos.add(assist);
                }
            }
            sendOrderReq.setAssistantVos(assistantVos);

            // Device assignments are built and checked only when assistants exist; with no
            // assistants the request goes out with no device-assignment list.
            if (selectList.size() > 0) {
                ArrayList<SendOrderReq.EquipAssistantVos> equipAssistantVos = new ArrayList<>();
                if (selectList != null && selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        TaskUserBean.TaskUserData item = selectList.get(i);
                        if (item.getDeviceBean() != null && item.getDeviceBean().size() > 0) {
                            for (int j = 0; j < item.getDeviceBean().size(); j++) {
                                TaskDetailBean.DataBean.ListBean deviceBean = item.getDeviceBean().get(j);
                                // One entry per device and assistant pair: A with X,Y and B with Z
                                // give (X,A), (Y,A) and (Z,B).
                                equipAssistantVos.add(new SendOrderReq.EquipAssistantVos(deviceBean.getEquipmentId(), item.getUserId()));
                            }
                        }
                    }
                }
                // true when some assistant has no device assigned
                boolean isAllAssistant = false;
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getDeviceBean() == null || selectList.get(i).getDeviceBean().size() <= 0) {
                        isAllAssistant = true;
                    }
                }
                // Both checks show the same toast and return before the presenter is called, so
                // nothing is sent until every assistant has at least one device.
                if (equipAssistantVos.size() <= 0) {
                    ToastUtil.toast(mContext, "请选择指派任务设备");
                    return;
                }
                if (isAllAssistant == true) {
                    ToastUtil.toast(mContext, "请选择指派任务设备");
                    return;
                }
                sendOrderReq.setEquipAssistantVos(equipAssistantVos);
            }
            L.ee("准备调接口");
            // The reply arrives in sendOrder; onError does nothing, so a failed call leaves the
            // screen as it is.
            presenter.sendOrder(sendOrderReq);

        });

    }

    /**
     * Created once on first use and reused on later openings, while every opening inflates a new
     * dialog view.
     */
    private BaseQuickAdapter<TaskUserBean.TaskUserData, BaseViewHolder> mAdapter1;
    private BaseQuickAdapter<TaskUserBean.TaskUserData, BaseViewHolder> mAdapter2;

    /**
     * Single-choice dialog for the responsible person over the fetched user list.
     */
    public void showDialog1() {
        Dialog dialog = new Dialog(this, R.style.pzDialog);
        View root = View.inflate(this, R.layout.dialog_select_responsible, null);
        RecyclerView mRv = root.findViewById(R.id.recycler_view);
        ImageView ivClose = root.findViewById(R.id.iv_close);
        TextView tvSure = root.findViewById(R.id.tv_sure);

        TextView title = root.findViewById(R.id.dialog_title);
        title.setText("责任人选择");
        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvSure.setOnClickListener(v -> {
            TaskUserBean.TaskUserData selectUser = null;
            // The last row flagged as selected wins; with no flagged row selectData1 keeps its old
            // values and the dialog just closes.
            if (mAdapter1.getData() != null && mAdapter1.getData().size() > 0) {
                for (int i = 0; i < mAdapter1.getData().size(); i++) {
                    if (mAdapter1.getData().get(i).isSelect()) {
                        selectUser = mAdapter1.getData().get(i);
                    }
                }
            }
            if (selectUser != null) {
                selectData1.setNickName(selectUser.getNickName());
                selectData1.setPhone(selectUser.getPhone());
                selectData1.setUserId(selectUser.getUserId());
                tvZerenren.setText(selectData1.getNickName());

            }
            dialog.dismiss();
        });

        // Built only on the first opening; later openings reuse it and only swap in the data.
        if (mAdapter1 == null) {
            mAdapter1 = new BaseQuickAdapter<TaskUserBean.TaskUserData, BaseViewHolder>(R.layout.item_choose_responsible) {
                @Override
                protected void convert(BaseViewHolder holder, TaskUserBean.TaskUserData item) {

                    TextView textView = holder.itemView.findViewById(R.id.tv_name);
                    textView.setText(item.getNickName() + " " + item.getPhone());
                    if (item.isSelect()) {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.c_d71438));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_3333));
                    }
                    // Tapping a row clears every flag and then sets the tapped one, which keeps
                    // the choice to one row.
                    textView.setOnClickListener(v -> {
                        if (mAdapter1.getData() != null && mAdapter1.getData().size() > 0) {
                            for (int i = 0; i < mAdapter1.getData().size(); i++) {
                                mAdapter1.getData().get(i).setSelect(false);
                            }
                        }
                        int p = holder.getLayoutPosition();
                        L.ee("p=" + p);
                        mAdapter1.getData().get(p).setSelect(true);
                        mAdapter1.notifyDataSetChanged();
                    });
                }
            };
        }
        mAdapter1.setNewData(mData);
        if (mAdapter1.getData() != null && mAdapter1.getData().size() > 0) {
            for (int i = 0; i < mAdapter1.getData().size(); i++) {
                // On opening, only the row whose userId equals the current responsible person's is
                // marked; a null or empty id leaves every row unmarked.
                if (selectData1 != null && selectData1.getUserId() != null && !"".equals(selectData1.getUserId()) && selectData1.getUserId().equals(mAdapter1.getData().get(i).getUserId())) {
                    mAdapter1.getData().get(i).setSelect(true);
                } else {
                    mAdapter1.getData().get(i).setSelect(false);
                }
            }
        }
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Shown as a full-width panel along the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }

    // 选择协助人
    public void showDialog2() {
        Dialog dialog = new Dialog(this, R.style.pzDialog);
        View root = View.inflate(this, R.layout.dialog_select_responsible, null);
        RecyclerView mRv = root.findViewById(R.id.recycler_view);
        ImageView ivClose = root.findViewById(R.id.iv_close);
        TextView tvSure = root.findViewById(R.id.tv_sure);

        TextView title = root.findViewById(R.id.dialog_title);
        title.setText("协助人选择");
        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvSure.setOnClickListener(v -> {

            // Updated from the ticked rows; the label lists every entry left in selectList.
            // Example: selectList is [A with X]; the user keeps A and ticks B, so A stays with
            // device X, B is appended as its row object, and the label shows both names.
            if (mAdapter2.getData() != null && mAdapter2.getData().size() > 0) {
                for (int i = 0; i < mAdapter2.getData().size(); i++) {
                    if (mAdapter2.getData().get(i).isSelect()) {
                        // An assistant already in selectList is not added again, so its existing
                        // entry and device assignment survive.
                        if (!isHaveSelect(mAdapter2.getData().get(i).getUserId())) {
                            selectList.add(mAdapter2.getData().get(i));
                        }
                    } else {
                        // An unticked row removes that user's entry, and with it the devices
                        // assigned through it.
                        int p = getHaveSelectPosition(mAdapter2.getData().get(i).getUserId());
                        if (p > -1) {
                            selectList.remove(p);
                        }
                    }
                }
            }
            selectNameList = "";
            for (int i = 0; i < selectList.size(); i++) {
                if (selectNameList.isEmpty()) {
                    selectNameList = selectList.get(i).getNickName();
                } else {
                    selectNameList += "," + selectList.get(i).getNickName();
                }
            }
            if (selectNameList.isEmpty()) {
                L.ee("未选择");
                tvXiezhuren.setText("");
            } else {
                L.ee("选择了 " + selectNameList);
                tvXiezhuren.setText(selectNameList);
            }
            // Removing assistants can drop their devices, so the device label is recomputed.
            showDeviceText();
            dialog.dismiss();
        });

        if (mAdapter2 == null) {
            mAdapter2 = new BaseQuickAdapter<TaskUserBean.TaskUserData, BaseViewHolder>(R.layout.item_choose_responsible_2) {
                @Override
                protected void convert(BaseViewHolder holder, TaskUserBean.TaskUserData item) {
                    LinearLayout ll_root = holder.itemView.findViewById(R.id.ll_root);
                    TextView textView = holder.itemView.findViewById(R.id.tv_name);
                    ImageView iv_choose = holder.itemView.findViewById(R.id.iv_choose);
                    textView.setText(item.getNickName() + " " + item.getPhone());
                    if (item.isSelect()) {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.c_d71438));
                        iv_choose.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.agree_red));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_3333));
                        iv_choose.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.agree_gray));
                    }
                    ll_root.setOnClickListener(v -> {
                        if (mAdapter2.getData() != null && mAdapter2.getData().size() > 0) {
                            // Flips only the tapped row's flag and refreshes that row alone.
                            mAdapter2.getData().get(holder.getLayoutPosition()).setSelect(!mAdapter2.getData().get(holder.getLayoutPosition()).isSelect());
                            mAdapter2.notifyItemChanged(holder.getLayoutPosition());
                        }
                    });
                }
            };
        }
        mAdapter2.setNewData(mData);
        if (mAdapter2.getData() != null && mAdapter2.getData().size() > 0) {
            for (int i = 0; i < mAdapter2.getData().size(); i++) {
                // Every row is first unmarked and then marked again if its userId is in
                // selectList, so with an empty selectList all rows open unmarked; each row's
                // userId must be non-null for the comparison.
                mAdapter2.getData().get(i).setSelect(false);
                if (selectList != null && selectList.size() > 0) {
                    boolean isHavePer = false;
                    for (int j = 0; j < selectList.size(); j++) {
                        if (mAdapter2.getData().get(i).getUserId().equals(selectList.get(j).getUserId())) {
                            isHavePer = true;
                        }
                    }
                    if (isHavePer) {
                        mAdapter2.getData().get(i).setSelect(true);
                    } else {
                        mAdapter2.getData().get(i).setSelect(false);
                    }
                }
            }
        }
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter2);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }

    /**
     * True when some entry of selectList has this userId; a null or empty userId always gives
     * false.
     */
    public boolean isHaveSelect(String userId) {
        boolean isHavePer = false;
        if (selectList != null && selectList.size() > 0) {
            for (int j = 0; j < selectList.size(); j++) {
                if (userId != null && !userId.isEmpty() && userId.equals(selectList.get(j).getUserId())) {
                    // 说明已经有了这个人了。
                    isHavePer = true;
                }
            }
        }
        return isHavePer;
    }

    /**
     * Index in selectList of the last entry with this userId, or -1 when none matches or userId is
     * null or empty.
     */
    public int getHaveSelectPosition(String userId) {
        int p = -1;
        if (selectList != null && selectList.size() > 0) {
            for (int j = 0; j < selectList.size(); j++) {
                if (userId != null && !userId.isEmpty() && userId.equals(selectList.get(j).getUserId())) {
                    // 说明已经有了这个人了。
                    p = j;
                }
            }
        }
        return p;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_task_transfer;
    }

    @Override
    public void onError() {

    }

    @Override
    public void getTaskUser(TaskUserBean info) {
        // Only stores the list; the dialogs read mData each time they open.
        L.ee("获取到数据了");
        L.ee("获取到数据了+" + info.getData().size());
        mData = info.getData();

    }

    @Override
    public void sendOrder(SendOrderResp info) {
        L.ee("info ==" + info.getRows());
        ToastUtil.toast(mContext, "转派成功");
        if (selectData1 != null) {
            // The "sendOrderSuccess" event is emitted only when the responsible person is someone
            // other than the logged-in user; the screen closes in every case.
            if (!TextUtils.equals(selectData1.getUserId(), CommonlyUtils.getUserInfo(mContext).getUserId())) {
                Apollo.emit("sendOrderSuccess");
                finish();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        // The back arrow closes the screen after the base handling runs.
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Receives the device screen's result through the "selectDevice" Apollo event.
     */
    @Receive("selectDevice")
    public void selectDevice(ArrayList<TaskUserBean.TaskUserData> selectList) {
        L.ee("收到选择的设备");
        // Replaces selectList with the received list, so the next submit uses the assistants and
        // devices chosen on that screen.
        this.selectList = selectList;

        // Same rule as showDeviceText: the label shows the fixed chosen text when any received
        // assistant has a device and is blank otherwise.
        String deviceText = "";
        if (this.selectList != null && this.selectList.size() > 0) {
            for (int i = 0; i < this.selectList.size(); i++) {
                L.ee("选择的设备" + this.selectList.get(i).getNickName());
                if (this.selectList.get(i).getDeviceBean() != null && this.selectList.get(i).getDeviceBean().size() > 0) {
                    for (int j = 0; j < this.selectList.get(i).getDeviceBean().size(); j++) {
                        L.ee( this.selectList.get(i).getNickName() + " " + (this.selectList.get(i).getDeviceBean().get(j)).getConfigName());
                        if (deviceText.isEmpty()) {
                            deviceText = (this.selectList.get(i).getDeviceBean().get(j)).getConfigName();
                        } else {
                            deviceText += "," + (this.selectList.get(i).getDeviceBean().get(j)).getConfigName();
                        }
                    }
                }
            }
        }
        if (deviceText.isEmpty()) {

            tvRenwushebei.setText("");
        } else {
            tvRenwushebei.setText("已选择");
        }

    }
}
