/*
 * Lets the user assign devices from one shared device list to each chosen person, then sends the
 * assignments back as an Apollo event. Both lists arrive in the start intent. Each person row
 * opens a bottom dialog of devices; a device is offered only if it is unassigned or already
 * assigned to that person. Confirming the dialog writes the person's id into the assistant field
 * of each checked device, clears it on devices that person unchecked, and stores the checked
 * devices on the row at checkPosition. Submit emits "selectDevice" with every row, but only if
 * each person has at least one device; otherwise it shows a toast.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.lorsalix.apollo.core.Apollo;

import java.util.ArrayList;
import java.util.List;

import me.devilsen.czxing.compat.ContextCompat;

import www.bradedex.com.library.utils.L;
import www.bradedex.com.library.utils.ShapeTextView;

public class SelectTaskTransferDeviceActivity extends BaseActivity<TaskTransferContract.DataView, TaskTransferPresenter>
        implements TaskTransferContract.DataView {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cancel)
    ShapeTextView tvCancel;
    @BindView(R.id.tv_submit)
    ShapeTextView tvSubmit;
    /**
     * Person rows. Its data is selectList itself, so device lists set on rows are the same objects
     * that submit emits.
     */
    private BaseQuickAdapter<TaskUserBean.TaskUserData, BaseViewHolder> mAdapter;
    ArrayList<TaskUserBean.TaskUserData> selectList = new ArrayList<>();
    /**
     * All dialogs share this list, so assistant marks written in one person's dialog decide what
     * the next person's dialog can offer.
     */
    private List<TaskDetailBean.DataBean.ListBean> deviceList;
   /**
    * Index of the row whose dialog is open. It is set when the row's device label is tapped and
    * read when the dialog is confirmed.
    */
   private int checkPosition;
    /**
     * Rebuilt each time a dialog opens; its data is filled from deviceList.
     */
    private BaseQuickAdapter<TaskDetailBean.DataBean.ListBean, BaseViewHolder> mAdapter2;

    /**
     * Both lists are put in as Serializable extras, so their elements must be Serializable. The
     * screen is started with startActivity, so results come back only through the Apollo event,
     * not an activity result.
     */
    public static void go(Context context, int taskId, ArrayList<TaskDetailBean.DataBean.ListBean> deviceList, ArrayList<TaskUserBean.TaskUserData> selectList) {
        Intent intent = new Intent(context, SelectTaskTransferDeviceActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("deviceList", deviceList);
        intent.putExtra("selectList", selectList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public TaskTransferPresenter initPresenter() {
        return new TaskTransferPresenter(mContext);
    }

    @Override
    protected void initView() {
        showBackwardView(true);
        setTitle("选择指派任务设备");
        // Unchecked casts of the start extras. selectList is overwritten here, replacing the empty
        // list from the field initializer.
        deviceList = (List<TaskDetailBean.DataBean.ListBean>) getIntent().getSerializableExtra("deviceList");
        selectList = (ArrayList<TaskUserBean.TaskUserData>) getIntent().getSerializableExtra("selectList");
        setOnclick();
        initRecy();
    }

    private void setOnclick() {
        tvCancel.setOnClickListener(view -> {
            finish();
        });
        // The submit check runs over the adapter's rows. An empty row list passes and emits an
        // empty list. Example: rows A with 2 devices and B with none give isNoSelect true and the
        // toast.
        tvSubmit.setOnClickListener(view -> {
            List<TaskUserBean.TaskUserData> data = mAdapter.getData();
            boolean isNoSelect = false;
            if (data != null && mAdapter.getData().size() > 0) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    TaskUserBean.TaskUserData taskUserData = mAdapter.getData().get(i);
                    // A row counts as unassigned when its device list is null or empty.
                    if (taskUserData.getDeviceBean() == null || taskUserData.getDeviceBean() != null && taskUserData.getDeviceBean().size() == 0) {
                        isNoSelect = true;
                    }
                }
            }
            if (isNoSelect) {
                ToastUtil.toast(mContext, "请选择设备");
            } else {
                // Emits the adapter's own list, with each person's chosen devices attached, then
                // closes without emitting anything else.
                Apollo.emit("selectDevice",mAdapter.getData());
                finish();
            }
        });
    }

    private void initRecy() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<TaskUserBean.TaskUserData, BaseViewHolder>(R.layout.item_choose_responsible_3) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TaskUserBean.TaskUserData taskUserBean) {
                TextView tvName = baseViewHolder.itemView.findViewById(R.id.tv_name);
                TextView tvDeviceName = baseViewHolder.itemView.findViewById(R.id.tv_device);
                tvName.setText(taskUserBean.getNickName() + " " + taskUserBean.getPhone());
                List<TaskDetailBean.DataBean.ListBean> deviceList = taskUserBean.getDeviceBean();
                // A non-empty list shows a label with the count, e.g. "(3)" for three devices; an
                // empty list shows blank text.
                if (deviceList != null && deviceList.size() > 0) {
                    tvDeviceName.setText("已选择" + "(" + deviceList.size() + ")");
                } else {
                    tvDeviceName.setText("");
                }
                // The listener is re-set on every bind so it holds this row's bean. The position
                // is read at tap time and kept in checkPosition for the dialog's confirm button.
                tvDeviceName.setOnClickListener(view -> {
                    checkPosition=baseViewHolder.getLayoutPosition();
                    L.ee("当前点击的用户ID"+taskUserBean.getUserId()+"");
                    showChosoeDialog(taskUserBean);
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(selectList);
    }

    /**
     * Opens a bottom dialog for one person. The device flags are prepared in a fixed order: set
     * the data, clear every isSelect, re-check the devices the person already holds, set every
     * canSelect to false, then enable only unassigned devices and the person's own. Each step
     * overwrites flags on the shared device objects left over from the previous dialog, so
     * changing the order would leak earlier state.
     */
    public void showChosoeDialog(TaskUserBean.TaskUserData taskUserData) {
        L.ee("收到的userId="+taskUserData.getUserId());
        Dialog dialog = new Dialog(this, R.style.pzDialog);
        View contentView = View.inflate(this, R.layout.dialog_select_responsible, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        ImageView mIvClose = contentView.findViewById(R.id.iv_close);
        TextView tvTitle = contentView.findViewById(R.id.tv_submit);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText("设备选择");
        mIvClose.setOnClickListener(view -> dialog.dismiss());
        // Confirm walks the dialog rows and indexes deviceList with the same i. This relies on the
        // dialog list holding the devices in deviceList's order.
        tvTitle.setOnClickListener(view -> {
            ArrayList<TaskDetailBean.DataBean.ListBean> selectDeviceList = new ArrayList<>();
            if (mAdapter2.getData() != null && mAdapter2.getData().size() > 0) {
                for (int i = 0; i < mAdapter2.getData().size(); i++) {
                    if (mAdapter2.getData().get(i).isSelect()) {
                        // A checked device takes this person's id as assistant. An unchecked
                        // device that carried this person's id is reset to "", freeing it for
                        // others. Example: device D held by user 7; user 7 unchecks it, so D's
                        // assistant becomes "" and user 9's dialog will then offer D.
                        deviceList.get(i).setAssistant(taskUserData.getUserId());
                        L.ee(mAdapter2.getData().get(i).getConfigName()+" "+"是选中状态，添加到selectDeviceList里面");
                        selectDeviceList.add(mAdapter2.getData().get(i));
                    } else {
                        if(deviceList.get(i).getAssistant()!=null&&taskUserData.getUserId().equals(deviceList.get(i).getAssistant())){
                            deviceList.get(i).setAssistant("");
                        }
                    }
                }
            }

            // The row's device list is replaced with a new list rather than merged. Only the row
            // at checkPosition is refreshed.
            mAdapter.getData().get(checkPosition).setDeviceBean(selectDeviceList);
            mAdapter.notifyItemChanged(checkPosition);



            dialog.dismiss();
        });

        mAdapter2 = new BaseQuickAdapter<TaskDetailBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_choose_responsible_2) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TaskDetailBean.DataBean.ListBean listBean) {
                LinearLayout llContentRoot = baseViewHolder.itemView.findViewById(R.id.ll_root);
                TextView tvName = baseViewHolder.itemView.findViewById(R.id.tv_name);
                ImageView ivImageView = baseViewHolder.itemView.findViewById(R.id.iv_choose);
                View line = baseViewHolder.itemView.findViewById(R.id.line);
                tvName.setText(listBean.getConfigName());
                // Devices that cannot be selected are hidden entirely by setting the row and its
                // divider to GONE, so they cannot be tapped.
                if (listBean.getCanSelect()) {
                    llContentRoot.setVisibility(View.VISIBLE);
                    ivImageView.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    if (listBean.isSelect()) {
                        tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_d71438));
                        ivImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.agree_red));
                    } else {
                        tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_3333));
                        ivImageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.agree_gray));
                    }
                } else {
                    llContentRoot.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
                llContentRoot.setOnClickListener(view -> {
                    if (listBean.getCanSelect()) {
                        // The adapter position indexes the data used to toggle isSelect; the flag
                        // lives on the shared device object.
                        int position = baseViewHolder.getAdapterPosition();
                        if (mAdapter2.getData() != null && mAdapter2.getData().size() > 0) {
                            mAdapter2.getData().get(position).setSelect(!mAdapter2.getData().get(position).isSelect());
                            mAdapter2.notifyItemChanged(baseViewHolder.getLayoutPosition());//只刷新当前条目
                        }
                    }
            
                });
            }
        };
        // isSelect is cleared on all devices because the flags persist on the shared objects from
        // whichever dialog ran last.
        mAdapter2.setNewData(deviceList);
        if(mAdapter2.getData()!=null&&mAdapter2.getData().size()>0){
            for (int i = 0; i < mAdapter2.getData().size(); i++) {
                mAdapter2.getData().get(i).setSelect(false);
            }
        }

        if (mAdapter2.getData() != null && mAdapter2.getData().size() > 0) {
            for (int i = 0; i < mAdapter2.getData().size(); i++) {
                //进行设备回显赋值
                if (taskUserData.getDeviceBean() != null && taskUserData.getDeviceBean().size() > 0) {
                    for (int j = 0; j < taskUserData.getDeviceBean().size(); j++) {
                        // Restores the person's earlier choice by matching device ids against the
                        // person's saved device list, which takes a nested pass of devices times
                        // saved devices.
                        if (mAdapter2.getData().get(i).getId()==taskUserData.getDeviceBean().get(j).getId()) {
                            mAdapter2.getData().get(i).setSelect(true);
                        }
                    }
                }
            }
        }

        if(mAdapter2.getData() != null && mAdapter2.getData().size() > 0){
            for (int i = 0; i <mAdapter2.getData().size(); i++) {
                mAdapter2.getData().get(i).setCanSelect(false);
            }
        }

        // Both "" and null count as unassigned. A device whose assistant is another person's id
        // keeps canSelect false and is hidden.
        if (mAdapter2.getData() != null && mAdapter2.getData().size() > 0) {
            for (int i = 0; i <mAdapter2.getData().size(); i++) {
                TaskDetailBean.DataBean.ListBean listBean = mAdapter2.getData().get(i);
                String assistant = listBean.getAssistant();
                if("".equals(assistant)||listBean.getAssistant()==null){
                    mAdapter2.getData().get(i).setCanSelect(true);
                }else if(taskUserData.getUserId().equals(listBean.getAssistant())){
                    mAdapter2.getData().get(i).setCanSelect(true);
                }
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter2);
        // Cancelling without confirming leaves assistant fields and the row unchanged. Toggled
        // isSelect flags stay on the device objects until the next dialog clears them.
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // Shown as a full-width sheet along the bottom, with its height sized to the content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Leaves without emitting "selectDevice", so nothing assigned here is passed back.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_task_transfer_device_activity;
    }

    /**
     * Nothing in this activity calls the presenter, so these data-view callbacks are left with
     * empty bodies.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onShowToast(int resId) {

    }

    @Override
    public void onShowToast(String msg) {

    }

    @Override
    public void getTaskUser(TaskUserBean taskUserBean) {

    }

    @Override
    public void sendOrder(SendOrderResp sendOrderResp) {

    }
}
