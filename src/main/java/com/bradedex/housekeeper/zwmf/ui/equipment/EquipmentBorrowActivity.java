/*
 * Lets the user build a borrow (借用) or receive (领用) request from a type, a project, an optional
 * return date and a note, plus chosen items grouped by depot, then submits it through the
 * presenter. Chosen items arrive as an EventBus event carrying List<ECBean>, which onEvent uses to
 * replace all adapter data, so registration in onCreate and unregistration in onDestroy frame the
 * screen's life. The project comes back through onActivityResult under request code 1001. The
 * submit branch of onClick checks its inputs in a fixed order, then turns adapter data into a
 * BorrowAndReceiveReq of depot groups, each holding item lines. The borrowAndReceiveSuccess
 * callback toasts and closes the screen.
 */
package com.bradedex.housekeeper.zwmf.ui.equipment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.ui.dialog.PickerDialog;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.TimeUtils;
import com.bradedex.housekeeper.utils.EmptyUtil;
import com.bradedex.housekeeper.zwmf.adapter.EquipmentBorrowAdapter;
import com.bradedex.housekeeper.zwmf.bean.ChooseTypeBean;
import com.bradedex.housekeeper.zwmf.bean.ECBean;
import com.bradedex.housekeeper.zwmf.bean.ProjectBean;
import com.bradedex.housekeeper.zwmf.contract.EquipmentBorrowContract;
import com.bradedex.housekeeper.zwmf.presenter.EquipmentBorrowPresenter;
import com.bradedex.housekeeper.zwmf.req.BorrowAndReceiveReq;
import com.bradedex.housekeeper.zwmf.ui.ChooseProjectActivity;
import com.bradedex.housekeeper.zwmf.utils.DialogUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

/**
 * 设备领用/借用
 */
public class EquipmentBorrowActivity extends BaseActivity<EquipmentBorrowContract.DataView, EquipmentBorrowPresenter> implements EquipmentBorrowContract.DataView {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_choose_consumables)
    TextView tvChooseConsumables;
    @BindView(R.id.tv_choose_equipment)
    TextView tvChooseEquipment;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_return_date)
    TextView tvReturnDate;

    /**
     * Two fixed options built by initChooseTypeData; the type dialog's position indexes straight
     * into this list, so position 0 maps to id "0" and position 1 to id "1".
     */
    private List<ChooseTypeBean> chooseTypeBeans;
    EquipmentBorrowAdapter adapter;
    @BindView(R.id.ll_return_date)
    LinearLayout llReturnDate;
    /**
     * Empty until a type is picked; both choose buttons and submit stop while it is empty, and
     * submit turns it into the numeric request type with Integer.parseInt.
     */
    private String applicationType = "";//类型: 0 借用, 1 领用
    private Intent intent;
    /**
     * Holds the depot groups from the latest event; before the chooser is launched it is pointed
     * at the adapter's own data list, and onEvent replaces it with the incoming list.
     */
    private List<ECBean> list = new ArrayList<>();
    /**
     * Null until a project comes back under request code 1001; submit stops while EmptyUtil
     * reports it empty.
     */
    private ProjectBean.ChildrenBean projectItem;

    @Override
    protected void initView() {
        setTitle("设备领用/借用");
        showBackwardViewIco(R.drawable.back_image);
        initChooseTypeData();
        initListener();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not take nested scroll gestures itself.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new EquipmentBorrowAdapter(this);
        this.recyclerView.setAdapter(adapter);

        // Row delete callback: position is the item index inside its group and dWpos is the group
        // index in adapter data. Only the negative button deletes; the positive button just
        // dismisses the dialog.
        adapter.xxInterfaceListener((position, dWpos) -> {
            DialogUtils.getInstance().showHintDialog(EquipmentBorrowActivity.this, (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        // The item is removed first, and the loop then keeps only groups that
                        // still have items. Example: groups A (2 items) and B (1 item); deleting
                        // B's only item leaves just A, so B is dropped and the list stays visible.
                        adapter.getAllData().get(dWpos).listBeans.remove(position);
                        // 移除已没有条目的仓库分组
                        List<ECBean> deletetBeanList = new ArrayList<>();
                        for (ECBean bean : adapter.getAllData()) {
                            if (!ListUtils.isEmpty(bean.listBeans)) {
                                deletetBeanList.add(bean);
                            }
                        }
                        // Clear followed by addAll replaces the adapter contents with the filtered
                        // groups, so no empty group is kept.
                        adapter.clear();
                        adapter.addAll(deletetBeanList);
                        Log.e("zq", new Gson().toJson(adapter.getAllData()));
                        adapter.notifyDataSetChanged();
                        // Once every group is gone, the list is hidden and the empty-state layout
                        // is shown instead.
                        if (!ListUtils.isEmpty(adapter.getAllData())) {
                            recyclerView.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            });


        });
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Pan mode keeps the window from resizing when the keyboard opens for the note field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Registering here is what lets onEvent receive the item list; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_equipment_borrow;
    }


    @OnClick({R.id.tv_type, R.id.tv_project_name, R.id.tv_choose_consumables, R.id.tv_choose_equipment, R.id.tv_return_date, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // Picking a type discards any previously chosen items. Borrow ("0") shows the
                // return date row and hides the consumables button; any other id hides the date
                // row and shows consumables.
                DialogUtils.getInstance().showChooseTypeDialog(EquipmentBorrowActivity.this, chooseTypeBeans, position -> {
                    ChooseTypeBean item = chooseTypeBeans.get(position);
                    applicationType = item.getId();
                    tvType.setText(item.getName());
                    if (applicationType.equals("0")) {
                        llReturnDate.setVisibility(View.VISIBLE);
                        tvChooseConsumables.setVisibility(View.GONE);
                    } else {
                        llReturnDate.setVisibility(View.GONE);
                        tvChooseConsumables.setVisibility(View.VISIBLE);
                    }
                    // Both the adapter data and list are cleared, so no items from the previous
                    // type survive.
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    list.clear();
                    if (!ListUtils.isEmpty(list)) {
                        adapter.addAll(list);
                        recyclerView.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.tv_choose_consumables:
                // The chooser opens only once a type is set; it receives a title, type "1" for
                // consumables and the current adapter data as the "list" extra.
                if (!TextUtils.isEmpty(applicationType)) {
                    intent = new Intent(this, ChooseEquipmentActivity.class);
                    intent.putExtra("title", "选择耗材");
                    intent.putExtra("type", "1");
                    // list is a copy of the adapter's rows (an ArrayList, so Serializable).
                    list = adapter.getAllData();
                    intent.putExtra("list", (Serializable) list);
                    startActivity(intent);
                } else {
                    onShowToast("请先选择类型");
                }
                break;
            case R.id.tv_choose_equipment:
                if (!TextUtils.isEmpty(applicationType)) {
                    intent = new Intent(this, ChooseEquipmentActivity.class);
                    intent.putExtra("title", "选择设备");
                    // Same launch as for consumables, but with type "0" and the equipment title.
                    intent.putExtra("type", "0");
                    list = adapter.getAllData();
                    intent.putExtra("list", (Serializable) list);
                    startActivity(intent);
                } else {
                    onShowToast("请先选择类型");
                }
                break;
            case R.id.tv_project_name:
                // This local intent hides the intent field; the chosen project returns in
                // onActivityResult under 1001.
                Intent intent = new Intent(this, ChooseProjectActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_return_date:
                showDateDialog(tvReturnDate, "请选择归还日期");
                break;
            case R.id.tv_submit:
                // Checks run in order: type, the borrow return-date case, project, then non-empty
                // adapter data. Each failure toasts and returns before any request is built.
                if (TextUtils.isEmpty(applicationType)) {
                    onShowToast("请选择类型");
                    return;
                } else {
                    if (applicationType.equals("0") && TextUtils.isEmpty(tvReturnDate.getText().toString())) {
                        onShowToast("请选择归还日期");
                        return;
                    } else {
                        if (EmptyUtil.isEmpty(projectItem)) {
                            onShowToast("请选择使用项目");
                            return;
                        } else {
                            if (ListUtils.isEmpty(adapter.getAllData())) {
                                onShowToast("请先选择设备");
                                return;
                            } else {
                                // The request takes the note, the numeric type, the project key,
                                // the current user id and whatever text tvReturnDate shows. Each
                                // adapter group becomes a ListBean whose id is depotId, with one
                                // ListXBean per item copying configId, formateModel, salesPrice
                                // and num.
                                BorrowAndReceiveReq borrowAndReceiveReq = new BorrowAndReceiveReq();
                                borrowAndReceiveReq.note = etContent.getText().toString();
                                borrowAndReceiveReq.type = Integer.parseInt(applicationType);
                                borrowAndReceiveReq.projectId = projectItem.getKey();
                                borrowAndReceiveReq.userId = MyApplication.getUserId_2();
                                borrowAndReceiveReq.returnTime = tvReturnDate.getText().toString();
                                for (ECBean eCBean : adapter.getAllData()) {
                                    BorrowAndReceiveReq.ListBean listBean = new BorrowAndReceiveReq.ListBean();
                                    listBean.id = eCBean.depotId;
                                    for (ECBean.ListBean l : eCBean.listBeans) {
                                        BorrowAndReceiveReq.ListBean.ListXBean listXBean = new BorrowAndReceiveReq.ListBean.ListXBean();
                                        listXBean.configId = l.configId;
                                        listXBean.formateModel = l.formateModel;
                                        listXBean.salesPrice = l.salesPrice;
                                        listXBean.num = l.num;
                                        listBean.list.add(listXBean);
                                    }
                                    borrowAndReceiveReq.list.add(listBean);
                                }
                                // 统计所选条目总数
                                int check = 0;
                                for (BorrowAndReceiveReq.ListBean listBean : borrowAndReceiveReq.list) {
                                    for (BorrowAndReceiveReq.ListBean.ListXBean listXBean : listBean.list) {
                                        check++;
                                    }
                                }
                                if (check == 0) {
                                    onShowToast("请先选择设备");
                                    return;
                                }
                                // The result comes back through borrowAndReceiveSuccess or
                                // borrowAndReceiveError.
                                presenter.submit(borrowAndReceiveReq);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens a date picker that starts at the current time and writes the chosen date into tv as
     * yyyy-MM-dd via getTimes. The dialog title is "请选择" followed by desc.
     */
    public void showDateDialog(TextView tv, String desc) {
        // Global defaults must be set before the builder runs, so that the new TimePicker and its
        // dialog pick them up.
        initDefaultPicker();
        TimePicker timePickerView = new TimePicker.Builder(this, 7, (picker, date) -> tv.setText(getTimes(date)))
                .setSelectedDate(TimeUtils.getNowMills())
                .setTimeMinuteOffset(10)
                .create();
        // The cast relies on sDefaultDialogCreator, set in initDefaultPicker, returning a
        // PickerDialog.
        PickerDialog dialog = (PickerDialog) timePickerView.dialog();
        dialog.getTitleView().setText("请选择" + desc);
        timePickerView.show();
    }

    /**
     * Every value here is a static on PickerView, BasePicker or DefaultCenterDecoration, so it
     * affects every picker created afterwards in the process, not just this screen's.
     */
    private void initDefaultPicker() {
        PickerView.sDefaultVisibleItemCount = 5;//单个 PickerView 显示的 item 个数
        PickerView.sDefaultItemSize = 40; // 单个 PickerView 的高度, 单位 dp
        PickerView.sDefaultIsCirculation = false; // 单个 PickerView 不循环
        PickerView.sOutTextSize = 15;
        PickerView.sCenterTextSize = 15;
        PickerView.sCenterColor = Color.RED;
        PickerView.sOutColor = Color.GRAY;
        int p = Util.dip2px(this, 12);
        BasePicker.sDefaultPaddingRect = new Rect(p, p, p, p);
        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE;
        BasePicker.sDefaultCanceledOnTouchOutside = false; // dialog 触摸外部不消失
        BasePicker.sDefaultDialogCreator = new IGlobalDialogCreator() {
            @Override
            public IPickerDialog create(Context context) {
                return new PickerDialog();
            }
        };
        DefaultCenterDecoration.sDefaultLineWidth = 0.0F;
        DefaultCenterDecoration.sDefaultLineColor = Color.RED;
        int offset = Util.dip2px(this, 10);
        int offsetTopBottom = Util.dip2px(this, 2);
        DefaultCenterDecoration.sDefaultMarginRect = new Rect(offset, -offsetTopBottom, offset, -offsetTopBottom);
    }

    /**
     * 将获取的date时间转化为 yyyy-MM-dd 格式的字符串时间
     */
    private String getTimes(Date date) {
        // A new formatter is built on each call and uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public EquipmentBorrowPresenter initPresenter() {
        return new EquipmentBorrowPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves projectItem unchanged. On RESULT_OK, data is expected to be
        // non-null and to carry a ProjectBean.ChildrenBean under "item".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    projectItem = (ProjectBean.ChildrenBean) data.getSerializableExtra("item");
                    tvProjectName.setText(projectItem.getTitle());
                    break;
            }
        }
    }

    private void initChooseTypeData() {
        chooseTypeBeans = new ArrayList<>();
        ChooseTypeBean chooseTypeBean1 = new ChooseTypeBean("借用", "0", false);
        chooseTypeBeans.add(chooseTypeBean1);
        ChooseTypeBean chooseTypeBean2 = new ChooseTypeBean("领用", "1", false);
        chooseTypeBeans.add(chooseTypeBean2);
    }

    private void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the character count against 50; for example "hello" gives 5/50 and empty
                // text gives 0/50.
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    tvWordNum.setText(etContent.getText().toString().length() + "/50");
                } else {
                    tvWordNum.setText("0/50");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Delivered on the main thread, so views and the adapter are touched directly. The incoming
     * list replaces list and all adapter data; an empty list shows the empty-state layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(List<ECBean> list) {
        this.list = list;
        adapter.clear();
        if (!ListUtils.isEmpty(this.list)) {
            adapter.addAll(this.list);
            recyclerView.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void borrowAndReceiveSuccess() {
        onShowToast("操作成功");
        finish();
    }

    @Override
    public void borrowAndReceiveError(String code, String message) {
    }
}
