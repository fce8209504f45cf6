/*
 * Builds a vertical report-setup form from rows made by the presenter: radio rows, chooser rows
 * and text-entry rows. It wires their clicks and check changes, then fills the rows back in from
 * picker activities. Chooser taps start search activities for a result through the host passed to
 * setActivity, each with its own request code. The host must forward results to onActivityResult,
 * which matches those same codes and writes the returned bean into the matching row. Radio changes
 * update other rows: a type change clears the class, a source change resets push status and the
 * reporter fields, and a position change goes out through OnChangeLocationInterface. The time row
 * opens a picker dialog instead of an activity.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.RoomBean;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.presenter.ReportViewPersenter;
import com.bradedex.housekeeper.report.ui.activity.ReportAssistPersonChoseActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportFindSearchActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportRoomSearchActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportTypeSearchActivity;
import com.bradedex.housekeeper.report.ui.activity.SearchListActivity;
import com.bradedex.housekeeper.report.ui.dialog.PickerDialog;
import com.bradedex.housekeeper.report.utils.KeyboardUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.TimeUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

import www.jinke.com.library.db.UserInfo;

/**
 * The public row fields are read directly by callers; every constructor fills them by calling
 * initView.
 */
public class ReportSetupHeadView extends LinearLayout implements View.OnClickListener {

    private ReportViewPersenter persenter;
    public ReportRadioView reportTypeView;
    private UserInfo userInfo;
    public ReportRadioView reportFormView;
    public ReportRadioView reportPositionView;
    public ReportChoseView reportClassView;
    public ReportChoseView reportLabelView;
    public ReportChoseView reportUnitView;
    public ReportChoseView reportDeviceView;
    public ReportChoseView reportHouseNumberView;
    public ReportEditTextView reportPersonView;
    public ReportEditTextView reportPhoneView;
    public ReportChoseView reportTimeView;
    public ReportRadioView reportPushStatusView;
    public ReportRadioView reportPaidStatusView;
    /**
     * The host used to start picker activities; onClick returns at once while it is null, so
     * setActivity must be called before taps do anything.
     */
    private Activity activity;
    public ReportRadioView reportSignatureView;
    public ReportChoseView reportResponsibleView;
    public ReportRadioView reportReturnVisitView;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ReportSetupHeadView(Context context) {
        super(context);
        initView();
    }

    public ReportSetupHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public ReportSetupHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // The logged-in user's name and mobile are the default reporter and phone, and they are
        // written back whenever the source radio leaves "0".
        userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance());
        setOrientation(LinearLayout.VERTICAL);
        // The presenter builds each row from a title, option labels, values and a required flag;
        // the Boolean array sets each option's starting checked state, so the position row starts
        // with nothing checked.
        persenter = new ReportViewPersenter();
        //报事类型
        addView(reportTypeView = persenter.getRadioView(getContext(),
                "报事类型", new Boolean[]{true, false}, new String[]{"书面", "口派"}, new String[]{"1", "2"}, true));

        //报事来源
        addView(reportFormView = persenter.getRadioView(getContext(),
                "报事来源", new Boolean[]{true, false}, new String[]{"业主", "自查"}, new String[]{"0", "1"}, true));
        //报事位置
        addView(reportPositionView = persenter.getRadioView(getContext(),
                "报事位置", new Boolean[]{false, false}, new String[]{"室内", "公区"}, new String[]{"2", "1"}, true));
        //报事分类
        addView(reportClassView = persenter.getChoseView(getContext(),
                "报事分类", "请选择报事分类", true));

        //报事标签
        addView(reportLabelView = persenter.getChoseView(getContext(),
                "报事标签", "请选择报事标签", true));

        //责任单位
        addView(reportUnitView = persenter.getChoseView(getContext(),
                "责任单位", "请选择责任单位", true));


        //设备信息
        addView(reportDeviceView = persenter.getChoseView(getContext(),
                "设备信息", "请选择设备信息", false));

        //责任人
        addView(reportResponsibleView = persenter.getChoseView(getContext(),
                "责任人", "请选择责任人", false));

        //房间号
        addView(reportHouseNumberView = persenter.getChoseView(getContext(),
                "房间号", "请选择房号", false));

        // The responsible-person row is built and given a click listener but is hidden, so its
        // picker is reachable only if a caller makes it visible.
        reportResponsibleView.setVisibility(View.GONE);
        //报事人
        addView(reportPersonView = persenter.getEditView(getContext(),
                "报事人", "请填写报事人", true));

        //联系电话
        addView(reportPhoneView = persenter.getEditView(getContext(),
                "联系电话", "请填写联系电话", true));

        //预约处理时间
        addView(reportTimeView = persenter.getChoseView(getContext(),
                "预约处理时间", "请选择时间", false));


        //消息是否推送报事人
        addView(reportPushStatusView = persenter.getRadioView(getContext(),
                "消息是否推送报事人", new Boolean[]{true, false}, new String[]{"推送", "不推送"}, new String[]{"1", "0"}, true));

        //是否有偿报事
        addView(reportPaidStatusView = persenter.getRadioView(getContext(),
                "是否有偿报事", new Boolean[]{true, false}, new String[]{"无偿", "有偿　"}, new String[]{"0", "1"}, true));

        // Limits phone entry to digits and at most 11 characters; the guard skips this when the
        // row has no edit view.
        if (reportPhoneView != null && reportPhoneView.getEditView() != null) {
            reportPhoneView.getEditView().setInputType(InputType.TYPE_CLASS_NUMBER);
            reportPhoneView.getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }


        //设置监听器
        reportClassView.setOnClickListener(this);
        reportUnitView.setOnClickListener(this);
        //判断如果可以修改，就设置点击事件
        if (reportDeviceView.isCanModify())
            reportDeviceView.setOnClickListener(this);
        reportHouseNumberView.setOnClickListener(this);
        reportTimeView.setOnClickListener(this);
        reportLabelView.setOnClickListener(this);
        reportResponsibleView.setOnClickListener(this);
        // Class search is filtered by the selected type value (see onClick), so changing the type
        // clears any class chosen under the old one.
        reportTypeView.setCheckChangeListener(new ReportRadioView.CheckChangeInterface() {
            @Override
            public void CheckChange() {
                reportClassView.setData("", "");
            }
        });

        // Source "0" turns push on and uses the owner name and phone from the chosen room, falling
        // back to the user; any other source turns push off and always uses the user.
        reportFormView.setCheckChangeListener(new ReportRadioView.CheckChangeInterface() {
            @Override
            public void CheckChange() {
                if (reportFormView.getChoseBean().getType().equals("0")) {
                    reportPushStatusView.setCheckStatus("1");
                    // Both the room name and the room phone must be non-empty; a room with only
                    // one of them falls back to the user's values.
                    if (!EmptyUtil.isEmpty(reportHouseNumberView.getUserName()) &&
                            !EmptyUtil.isEmpty(reportHouseNumberView.getUserPhone())) {
                        reportPersonView.editText.setText(reportHouseNumberView.getUserName());
                        reportPhoneView.editText.setText(reportHouseNumberView.getUserPhone());
                    } else {
                        reportPersonView.editText.setText(userInfo.getName());
                        reportPhoneView.editText.setText(userInfo.getMobile());
                    }
                } else {
                    reportPushStatusView.setCheckStatus("0");
                    reportPersonView.editText.setText(userInfo.getName());
                    reportPhoneView.editText.setText(userInfo.getMobile());
                }
            }
        });


        reportPositionView.setCheckChangeListener(new ReportRadioView.CheckChangeInterface() {
            @Override
            public void CheckChange() {
                // The listener is optional and may be set after construction, so it is checked on
                // every change.
                if (onChangeLocationInterface != null) {
                    onChangeLocationInterface.OnChangeLocation();
                }
            }
        });

        // The initial reporter and phone come from the user, which is the same result the
        // source-"0" listener gives while no room is chosen.
        reportPersonView.editText.setText(userInfo.getName());
        reportPhoneView.editText.setText(userInfo.getMobile());

    }


    /**
     * Applies one flag to every row through the presenter; the responsible-person row is left out,
     * so it keeps its own state.
     */
    public void setAction(boolean flag) {
        persenter.setAction(reportTypeView, flag);
        persenter.setAction(reportFormView, flag);
        persenter.setAction(reportPositionView, flag);
        persenter.setAction(reportClassView, flag);
        persenter.setAction(reportLabelView, flag);
        persenter.setAction(reportUnitView, flag);
        persenter.setAction(reportDeviceView, flag);
        persenter.setAction(reportHouseNumberView, flag);
        persenter.setAction(reportPersonView, flag);
        persenter.setAction(reportPhoneView, flag);
        persenter.setAction(reportTimeView, flag);
        persenter.setAction(reportPushStatusView, flag);
        persenter.setAction(reportPaidStatusView, flag);

    }

    /**
     * Finds the tapped row by identity and opens its picker; each request code used here must
     * match a case in onActivityResult.
     */
    @Override
    public void onClick(View v) {

        if (activity == null) {
            return;
        }

        // The class search is filtered by the type value, and the unit search below is filtered by
        // the chosen class id, so unit results follow the class choice.
        if (v == reportClassView) {
            //报事分类
            ReportTypeSearchActivity.startActivity(activity, 0, reportTypeView.getChoseBean().getType(), "", 10000);

        } else if (v == reportDeviceView) {
            //设备信息
            Intent intent = new Intent(activity, SearchListActivity.class);
            activity.startActivityForResult(intent, 10001);
        } else if (v == reportHouseNumberView) {
            //选择房间号
            ReportRoomSearchActivity.startActivity(activity, 10002);


        } else if (v == reportUnitView) {
            //责任单位
            ReportTypeSearchActivity.startActivity(activity, 3, "0", reportClassView.getDataId(), 10003);

        } else if (v == reportTimeView) {
            //弹框选择日期
            KeyboardUtils.hideSoftInput(BaseActivity.activity);
            // The keyboard is hidden through the static BaseActivity.activity reference rather
            // than the host field before the dialog opens.
            showDateDialog();
        } else if (v == reportResponsibleView) {
            //责任人
            ReportFindSearchActivity.startActivity(activity, "责任人", "1", 10009);
        } else if (v == reportLabelView) {
            // Labels can be picked only once the label row holds a list; until then a tap shows at
            // most one toast, for class first and then position, and opens nothing.
            if (ListUtils.isEmpty(reportLabelView.getLabelListBeanList())) {
                if (TextUtils.isEmpty(reportClassView.getData())) {
                    ShowToast.showToast(activity, "请先选择报事分类");
                } else if (EmptyUtil.isEmpty(reportPositionView.getChoseBean())) {
                    ShowToast.showToast(activity, "请先选择报事位置");
                }
            } else {
                // The whole list is passed so the chooser can show the current checks; the result
                // comes back under "listBeans" with request 10006.
                ReportAssistPersonChoseActivity.startActivity(activity, reportLabelView.getLabelListBeanList(),
                        "报事标签", 10006);
            }
        }
    }

    /**
     * Offers a range from TimeUtils.getNowDate() to ten years past the current clock, both ends
     * included; a pick writes "yyyy-MM-dd HH:mm" only into the time row's text, not through
     * setData.
     */
    public void showDateDialog() {
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(TimeUtils.getNowDate());

        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(System.currentTimeMillis());
        // Adds ten to the year field and keeps the rest: for a current year Y the end is year Y+10
        // with the same month, day and time.
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + 10);

        // The global picker defaults are set before the builder runs, so this picker is built with
        // them.
        initDefaultPicker();

        // 31: year, month, day, hour and minute columns
        TimePicker picker = new TimePicker.Builder(getContext(), 31,
                (picker1, date) -> {
                    reportTimeView.contentTv.setText(getTimes(date));
                })
                .setContainsEndDate(true)
                .setContainsStarDate(true)
                .setTimeMinuteOffset(10)
                .setRangDate(TimeUtils.date2Millis(startDate.getTime()), TimeUtils.date2Millis(endDate.getTime()))
                .create();

        // The cast holds because initDefaultPicker installs a creator that always returns
        // PickerDialog; the title reuses the row's own title text.
        PickerDialog dialog = (PickerDialog) picker.dialog();
        dialog.getTitleView().setText("请选择" + reportTimeView.titleTv.getText().toString());
        picker.show();

    }

    /**
     * Writes library-wide static fields, so every picker created afterwards in the process shares
     * these sizes, colours, padding and dialog type, not just this one.
     */
    private void initDefaultPicker() {

        PickerView.sDefaultVisibleItemCount = 5;
        PickerView.sDefaultItemSize = 40;
        PickerView.sDefaultIsCirculation = false;
        PickerView.sOutTextSize = 15;
        PickerView.sCenterTextSize = 15;
        PickerView.sCenterColor = 0xFFFF0000;
        PickerView.sOutColor = 0xFF888888;

        // 12dp is converted to pixels for the device density and used as padding on all four
        // sides.
        int space = Util.dip2px(getContext(), 12);
        BasePicker.sDefaultPaddingRect = new Rect(space, space, space, space);

        BasePicker.sDefaultPickerBackgroundColor = 0xFFFFFFFF;
        BasePicker.sDefaultCanceledOnTouchOutside = false;
        BasePicker.sDefaultDialogCreator = new IGlobalDialogCreator() {
            @Override
            public IPickerDialog create(Context context) {
                return new PickerDialog();
            }

        };

        //设置默认对齐线的宽和色
        DefaultCenterDecoration.sDefaultLineWidth = 0f;
        DefaultCenterDecoration.sDefaultLineColor = 0xFFFF0000;
        DefaultCenterDecoration.sDefaultMarginRect = new Rect(
                Util.dip2px(getContext(), 10), -Util.dip2px(getContext(), 2), Util.dip2px(getContext(), 10),
                -Util.dip2px(getContext(), 2));
    }


    /**
     * Builds a new formatter on each call with the default locale and time zone; hour 21 and
     * minute 5 come out as "21:05" after the date part.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * The host must call this from its own onActivityResult. Only RESULT_OK is handled. Each case
     * reads the picked item from the "REPORT_TYPE_RESULT_DATA" extra, except labels, which use
     * "listBeans".
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //房间号
                case 10002:

                    RoomBean.RowsBean roomBean = (RoomBean.RowsBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    reportHouseNumberView.setData(roomBean.currTagLabelId, roomBean.currTagLabelName);

                    // With source "1", a room pick writes the user back as reporter; with source
                    // "0" the reporter fields are not touched here.
                    if (reportFormView.getChoseBean().getType().equals("1")) {
                        reportPersonView.editText.setText(userInfo.getName());
                        reportPhoneView.editText.setText(userInfo.getMobile());
                    }

                    break;
                //设备信息
                case 10001:
                    NodeActionBean.ValueListBean deviceBean = (NodeActionBean.ValueListBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    // Device, unit and class rows get both the visible text and the id/name pair;
                    // the stored class id later filters the unit search.
                    reportDeviceView.contentTv.setText(deviceBean.cateName);
                    reportDeviceView.setData(deviceBean.cateId, deviceBean.cateName);
                    break;
                //责任单位
                case 10003:
                    TypeListBean.RowsBean responsibilityUnitRows = (TypeListBean.RowsBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    reportUnitView.contentTv.setText(responsibilityUnitRows.name);
                    reportUnitView.setData(responsibilityUnitRows.valueId, responsibilityUnitRows.name);
                    break;
                //报事分类
                case 10000:
                    TypeListBean.RowsBean repairTypeRows = (TypeListBean.RowsBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
                    reportClassView.contentTv.setText(repairTypeRows.name);
                    reportClassView.setData(repairTypeRows.valueId, repairTypeRows.name);
                    break;

                //责任人
                case 10009:
                    NodeActionBean.ValueListBean responBean =
                            (NodeActionBean.ValueListBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");

                    reportResponsibleView.setData(responBean.valueId, responBean.name);
                    break;
                //报事标签
                case 10006:
                    List<NodeActionBean.ValueListBean> listBeans =
                            (List<NodeActionBean.ValueListBean>) data.getSerializableExtra("listBeans");

                    if (!EmptyUtil.isEmpty(listBeans)) {
                        // Joins the checked items in list order with commas, keeping ids and names
                        // aligned: checked A (id 1) and C (id 3) give id "1,3" and label "A,C".
                        // When nothing is checked, both strings stay empty.
                        String label = "", id = "";
                        for (NodeActionBean.ValueListBean valueListBean : listBeans) {
                            if (valueListBean.isChecked) {
                                if (TextUtils.isEmpty(label)) {
                                    label = valueListBean.name;
                                    id = valueListBean.valueId;
                                } else {
                                    label = label + "," + valueListBean.name;
                                    id = id + "," + valueListBean.valueId;
                                }
                            }
                        }
                        reportLabelView.setData(id, label);
                    } else {
                        // Without a non-empty list the label row is cleared.
                        reportLabelView.setData("", "");
                    }

                    break;
                default:
                    break;

            }
        }


    }


    /**
     * Raised after each change of the position radio. It carries no value, so a handler has to
     * read the new choice from reportPositionView.
     */
    public interface OnChangeLocationInterface {
        void OnChangeLocation();

    }

    public OnChangeLocationInterface onChangeLocationInterface;

    public void setOnChangeLocationInterface(OnChangeLocationInterface onChangeLocationInterface) {
        this.onChangeLocationInterface = onChangeLocationInterface;
    }

}
