/*
 * Builds a vertical form that shows one report's details as labelled rows. Editable rows open
 * search screens or a time picker, and the phone row dials the reporter. initView creates every
 * row through ReportViewPersenter with sample content and wires click handling. setData then fills
 * the rows, stores the three permission flags that onClick reads, and shows or hides the payment
 * rows. setActivity must be called before any click does anything, and a picked appointment time
 * goes out through OnChangeTimeInterFace.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.ReportDetailInfoBean;
import com.bradedex.housekeeper.report.presenter.ReportViewPersenter;
import com.bradedex.housekeeper.report.ui.activity.ReportChooseSearchActivity;
import com.bradedex.housekeeper.report.ui.activity.ReportTypeSearchActivity;
import com.bradedex.housekeeper.report.ui.dialog.PickerDialog;
import com.bradedex.housekeeper.report.utils.TimeUtils;
import com.bradedex.housekeeper.utils.EmptyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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

/**
 * Rows are public fields so the hosting screen can read or adjust them directly; their on-screen
 * order comes from the addView calls in initView, not from the field order.
 */
public class ReportDetailTvView extends LinearLayout implements View.OnClickListener {

    public ReportTextView projectView;

    private ReportViewPersenter persenter;

    public ReportTextView formView;

    public ReportChoseView typeView;

    public ReportChoseView unitView;

    public ReportChoseView deviceView;

    public ReportTextView houseNumberView;

    public ReportTextView personView;

    public ReportTextView phoneView;

    public ReportTextView createView;

    public ReportChoseView appointmentView;

    public ReportRadioView pushView;

    public ReportRadioView paidView;

    public ReportTextView materialFeeView;

    public ReportTextView laborCostView;

    public ReportTextView totalView;

    public ReportTextView payMethodView;

    public ReportTextView payStatusView;

    public ReportTextView payTimeView;

    public ReportChoseView postionView;

    /**
     * Host Activity used to launch search screens and place calls; it stays null until
     * setActivity, and while it is null onClick returns without doing anything, even for the phone
     * row.
     */
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ReportDetailTvView(Context context) {
        super(context);
        initView();
    }

    public ReportDetailTvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportDetailTvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor, so all rows exist before setData or any setter is called. Each
     * row starts with a title and sample content that setData overwrites. postionView is added
     * right after typeView, so it is shown second among the chose rows. Only the type, position,
     * unit, appointment and phone rows get this as click listener, so the device row and plain
     * text rows never react to taps.
     */
    private void initView() {
        persenter = new ReportViewPersenter();
        setOrientation(LinearLayout.VERTICAL);
        projectView = persenter.getTextView(getContext(), "项目", "项目");
        addView(projectView);
        formView = persenter.getTextView(getContext(), "报事来源", "业主报事");
        addView(formView);
        typeView = persenter.getChoseView(getContext(), "报事分类", "物业-工程", false);
        addView(typeView);
        postionView = persenter.getChoseView(getContext(), "报事位置", "室内", false);
        addView(postionView);
        unitView = persenter.getChoseView(getContext(), "责任单位", "物业", false);
        addView(unitView);
        deviceView = persenter.getChoseView(getContext(), "设备信息", "设备信息", false);
        addView(deviceView);
        houseNumberView = persenter.getTextView(getContext(), "房间号", "6-2-101");
        addView(houseNumberView);
        personView = persenter.getTextView(getContext(), "报事人", "张三");
        addView(personView);
        phoneView = persenter.getTextView(getContext(), "联系电话", "13000000000");
        addView(phoneView);
        createView = persenter.getTextView(getContext(), "报事时间", "2020-01-25  15:00:00");
        addView(createView);
        appointmentView = persenter.getChoseView(getContext(), "预约处理时间", "2020-01-25  15:00:00", false);
        addView(appointmentView);
        // Labels and values pair by index, so 推送 pairs with "1" and 不推送 with "0"; setData passes
        // oderType as a string in the same form.
        pushView = persenter.getRadioView(getContext(), "消息是否推送报事人", new Boolean[]{true, false}, new String[]{"推送", "不推送"}, new String[]{"1", "0"}, false);
        addView(pushView);
        // Here the pairing is 无偿 with "0" and 有偿 with "1", matched against payType converted to a
        // string in setData.
        paidView = persenter.getRadioView(getContext(), "是否有偿报事", new Boolean[]{true, false}, new String[]{"无偿", "有偿　"}, new String[]{"0", "1"}, false);
        addView(paidView);
        materialFeeView = persenter.getTextView(getContext(), "材料费", "0元");
        addView(materialFeeView);
        laborCostView = persenter.getTextView(getContext(), "人工费", "0元");
        addView(laborCostView);
        totalView = persenter.getTextView(getContext(), "合计", "0元");
        addView(totalView);
        payMethodView = persenter.getTextView(getContext(), "支付方式", "线上支付");
        addView(payMethodView);
        payStatusView = persenter.getTextView(getContext(), "支付状态", "已支付");
        addView(payStatusView);
        payTimeView = persenter.getTextView(getContext(), "支付时间", "2021年6月23日09:21:50");
        addView(payTimeView);
        typeView.setOnClickListener(this);
        unitView.setOnClickListener(this);
        postionView.setOnClickListener(this);
        appointmentView.setOnClickListener(this);
        phoneView.setOnClickListener(this);
    }

    /**
     * Null-tolerant wrapper, so callers can pass a row that may not exist without checking it
     * first.
     */
    public void setAction(ReportRadioView reportRadioView, boolean isAction) {
        if (reportRadioView == null) {
            return;
        }
        reportRadioView.setAction(isAction);
    }

    /**
     * Master edit flag set by setData; while false, onClick ignores every row except the phone
     * row. All three flags default to false, so nothing is editable before setData runs.
     */
    boolean isUpdatePermissions;

    /**
     * Extra gate for the position row, checked together with isUpdatePermissions.
     */
    boolean typeAndFitRangeIsUpdate;

    /**
     * Extra gate for the type row, checked together with isUpdatePermissions.
     */
    boolean typeIsUpdate;

    /**
     * @param typeIsUpdate 报事分类是否能操作。
     */
    public void setData(String projectName, int formType, String typeId, String typeName,
                        int positionType, String unitName, String roomNum, String name, String number,
                        String date, String serName, int oderType, int payType, boolean isUpdatePermissions, boolean typeAndFitRangeIsUpdate,
                        String deviceInfo, boolean hasPaid, ReportDetailInfoBean.DataBean.PaidOrderInfoBean paidOrderInfo, boolean typeIsUpdate) {
        // The flags are kept for onClick, and each chose row's editable argument uses the same
        // combination: type needs both isUpdatePermissions and typeIsUpdate, position needs
        // isUpdatePermissions and typeAndFitRangeIsUpdate, unit and appointment need only
        // isUpdatePermissions, and the device row is never editable.
        this.isUpdatePermissions = isUpdatePermissions;
        this.typeAndFitRangeIsUpdate = typeAndFitRangeIsUpdate;
        this.typeIsUpdate = typeIsUpdate;
        projectView.setData("报事项目", projectName);
        // formType 1 shows 物业自查 and any other value shows 业主报事; for example, formType 0 or 2 both
        // show 业主报事.
        formView.setData("报事来源", formType == 1 ? "物业自查" : "业主报事");
        typeView.initData("报事分类", typeName,false);
        typeView.setData(typeId, typeName, isUpdatePermissions&&typeIsUpdate);
        // positionType 1 shows 公区 and any other value shows 室内. This matches the position chooser
        // in onClick, where valueId "1" is 公区 and "2" is 室内.
        postionView.initData("报事位置",  positionType == 1 ? "公区" : "室内",false);
        postionView.setData("", positionType == 1 ? "公区" : "室内", isUpdatePermissions&&typeAndFitRangeIsUpdate);
        unitView.initData("责任单位",  unitName,false);
        unitView.setData("", unitName, isUpdatePermissions);
        deviceView.initData("设备信息",   deviceInfo,false);
        deviceView.setData("", deviceInfo, false);
        // When EmptyUtil reports roomNum as empty, a single space is shown instead of the value.
        houseNumberView.setData("房间号", EmptyUtil.isEmpty(roomNum) ? " " : roomNum);
        personView.setData("报事人", name + " ");
        phoneView.setData("联系电话", number);
        // Puts the call icon on the left of the phone number (whichDrawable 0), marking the row
        // that onClick dials.
        modifyTextViewDrawable(phoneView.contentTv, ContextCompat.getDrawable(getContext(), R.mipmap.icon_report_call), 0);
        createView.setData("报事时间", date);
        appointmentView.initData("预约处理时间",  serName,false);
        appointmentView.setData("",serName,isUpdatePermissions);
        // The ints become strings so they can be matched against the radio value arrays; for
        // example, oderType 1 becomes "1" and selects 推送.
        pushView.setCheckStatus(oderType + "");
        paidView.setCheckStatus(payType + "");
        setAction(pushView, isUpdatePermissions);
        // The paid radio is always read-only here, while the push radio follows
        // isUpdatePermissions.
        setAction(paidView, false);

        // When hasPaid is true, paidOrderInfo is read field by field, so it must be non-null; when
        // hasPaid is false it is never touched. Amounts go through MathUtil.formatNumber with 元
        // appended. A payChannel of 0 shows 线上结算 and any other value shows 线下结算, while the status
        // is always 已支付.
        if (hasPaid) {
            paidView.setVisibility(VISIBLE);
            materialFeeView.setVisibility(VISIBLE);
            materialFeeView.setData("材料费", MathUtil.formatNumber(paidOrderInfo.materialFee) + "元");
            laborCostView.setVisibility(VISIBLE);

            laborCostView.setData("人工费", MathUtil.formatNumber(paidOrderInfo.laborCost) + "元");
            totalView.setVisibility(VISIBLE);
            totalView.setData("合计", MathUtil.formatNumber(paidOrderInfo.totalCost) + "元");
            payMethodView.setVisibility(VISIBLE);
            payMethodView.setData("支付方式", paidOrderInfo.payChannel == 0 ? "线上结算" : "线下结算");
            payStatusView.setVisibility(VISIBLE);
            payStatusView.setData("支付状态", "已支付");
            payTimeView.setVisibility(VISIBLE);
            payTimeView.setData("支付时间", paidOrderInfo.payTime);
        } else {
            // The paid radio is hidden along with the amounts, so it only appears when payment
            // details exist.
            paidView.setVisibility(GONE);
            materialFeeView.setVisibility(GONE);
            laborCostView.setVisibility(GONE);
            totalView.setVisibility(GONE);
            payMethodView.setVisibility(GONE);
            payStatusView.setVisibility(GONE);
            payTimeView.setVisibility(GONE);
        }
    }

    /**
     * Updates the type row only through initData, with the required flag false. The id that
     * onClick sends to the type search comes from typeView.getDataId(), which setTypeViewDataId
     * sets.
     */
    public void setTypeViewData(String name) {
        typeView.initData("报事分类", name,false);
    }

    public void setTypeViewDataId(String id, String name) {
        typeView.setData(id,name);
    }

    public void setUnitView(String name) {
        unitView.initData("责任单位",name,false);
    }

    public void setAppointmentView(String keepTime){
        appointmentView.initData("预约处理时间",keepTime,false);
    }

    private OnChangeLocationInterFace onChangeLocationInterFace;

    /**
     * Receives the appointment time chosen in showDateDialog; while it is null, a picked time is
     * dropped silently.
     */
    private OnChangeTimeInterFace onChangeTimeInterFace;

    @Override
    public void onClick(View v) {
        if (null == activity) {
            return;
        }
        // Type, unit, appointment and position clicks need isUpdatePermissions. The type row also
        // needs typeIsUpdate and the position row also needs typeAndFitRangeIsUpdate, mirroring
        // the editable flags set in setData.
        if (isUpdatePermissions) {
            if (v == typeView) {
                if(typeIsUpdate){
                    ReportTypeSearchActivity.startActivity(activity, 0, typeView.getDataId(), "", 10000);
                }
            } else if (v == unitView) {
                ReportTypeSearchActivity.startActivity(activity, 3, "0", "", 10003);
            } else if (v == appointmentView) {
                showDateDialog();
            } else if (v == postionView) {
                if(typeAndFitRangeIsUpdate){
                    // The position chooser gets a fixed list of two options whose valueIds follow
                    // the same numbering setData uses for positionType.
                    List<NodeActionBean.ValueListBean> valueListBeans = new ArrayList<>();
                    NodeActionBean.ValueListBean valueListBean = new NodeActionBean.ValueListBean();
                    valueListBean.valueId = "2";
                    valueListBean.name = "室内";
                    valueListBeans.add(valueListBean);
                    valueListBean = new NodeActionBean.ValueListBean();
                    valueListBean.valueId = "1";
                    valueListBean.name = "公区";
                    valueListBeans.add(valueListBean);
                    ReportChooseSearchActivity.startActivity(BaseActivity.activity, valueListBeans, "报事位置", 10007);
                }
            }
        }
        // The phone row is checked outside the permission block, so the reporter can be dialled
        // even when the report is read-only. The number is the trimmed text of the content view,
        // so it reflects whatever setData last put there.
        if (v == phoneView) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneView.contentTv.getText().toString().trim()));            //处理跳转拨号界面并自动拨号
            // Without the CALL_PHONE permission the click does nothing; no permission request is
            // made here.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                //没有打电话权限时不拨号
                return;
            }
            activity.startActivity(intent);

        }
    }

    /**
     * The selectable range runs from the current appointment time, or now when the row is empty,
     * to ten years ahead. A time the user picks is formatted by getTimes and passed to
     * onChangeTimeInterFace.
     */
    public void showDateDialog() {
        Calendar calendarStart = Calendar.getInstance();//设置最小时间
        if (!EmptyUtil.isEmpty(appointmentView.getData())){
            calendarStart.setTime(TimeUtils.getDate(appointmentView.getData()));
        }else {
            calendarStart.setTime(new Date());
        }

        Calendar calendarEnd = Calendar.getInstance();//设置最大时间
        calendarEnd.setTimeInMillis(System.currentTimeMillis());
        // Calendar.set(year, month, date) leaves the hour, minute and second untouched, so the
        // upper bound keeps the current time of day on the same month and day ten years ahead.
        calendarEnd.set((calendarEnd.get(Calendar.YEAR)+10), calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DATE));

        // Runs before the builder because the picker library reads its static defaults when a
        // picker is created; calling it again on every open only rewrites the same values.
        initDefaultPicker();
        TimePicker picker = new TimePicker.Builder(getContext(), 31, new TimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(TimePicker picker, Date date) {
                if(onChangeTimeInterFace!=null){
                    onChangeTimeInterFace.changeTime(getTimes(date));
                }
            }
        }).setContainsEndDate(true).setContainsStarDate(true).setTimeMinuteOffset(10)
                .setRangDate(TimeUtils.date2Millis(calendarStart.getTime()),TimeUtils.date2Millis(calendarEnd.getTime())).create();
        ((PickerDialog) picker.dialog()).getTitleView().setText("请选择" + appointmentView.titleTv.getText().toString());
        picker.show();
    }

    /**
     * Writes static fields of the picker library, so these styles apply to every picker created
     * afterwards in the process, not only this one.
     */
    private void initDefaultPicker() {
        // 设置默认Picker的样式，可跟据所需修改
        // 需要在创建Picker前调用，建议在Activity.onCreate()时调用一次即可（不需要每次都调用）
        PickerView.sDefaultVisibleItemCount = 5;// 默认可见的item个数
        PickerView.sDefaultItemSize = 40;// 默认item的高度(dp)
        PickerView.sDefaultIsCirculation = false;// 是否默认为循环滚动
        PickerView.sOutTextSize = 15;// 默认item未选中的字体大小（sp）
        PickerView.sCenterTextSize = 15;// 默认item选中的字体大小（sp）
        PickerView.sCenterColor = Color.RED;// 默认选中字体颜色
        PickerView.sOutColor = Color.GRAY;// 默认未选中字体颜色

        // 默认Picker的边距Rect，建议使用Util.dip2px()方法将dp转为px
        int padding = Util.dip2px(getContext(), 12);
        // The same 12dp padding, converted to pixels once, is used on all four sides.
        BasePicker.sDefaultPaddingRect = new Rect(padding, padding, padding, padding);

        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE;// 默认选择器背景色
        BasePicker.sDefaultCanceledOnTouchOutside = false;// 触摸窗口外，是否可以取消
        BasePicker.sDefaultDialogCreator = new IGlobalDialogCreator() {
            @Override
            public IPickerDialog create(Context context) {
                return new PickerDialog();
            }
        };
        // 默认Picker选中条目上下的分割线样式，建议在Activity.onCreate()时调用一次即可（不需要每次都调用）
        DefaultCenterDecoration.sDefaultLineWidth = 0;// 默认线宽(dp)
        DefaultCenterDecoration.sDefaultLineColor = Color.RED;// 默认线色

        int x = Util.dip2px(getContext(), 10);// 水平边距，默认线的两端不会伸到顶，需设置边距
        int y = Util.dip2px(getContext(), 2);// 默认线的上下边距（占行间距的一半）
        DefaultCenterDecoration.sDefaultMarginRect = new Rect(x, -y, x, -y); // 默认左右上下间距
    }

    /**
     * A new SimpleDateFormat is built on each call and uses the default locale and time zone.
     * Seconds are dropped, so a picked 09:05:30 becomes "09:05".
     */
    private String getTimes(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(date);
    }


    /**
     * Callback for the formatted appointment time ("yyyy-MM-dd HH:mm") chosen in showDateDialog.
     */
    public interface OnChangeTimeInterFace {
        void changeTime(String time);
    }

    public void setChangeTimeInterFaceListener(OnChangeTimeInterFace onChangeTimeInterFace) {
        this.onChangeTimeInterFace = onChangeTimeInterFace;
    }

    public interface OnChangeLocationInterFace {
        void changeLocation(String positionType);
    }

    public void setChangeLocationInterFaceListener(OnChangeLocationInterFace onChangeLocationInterFace) {
        this.onChangeLocationInterFace = onChangeLocationInterFace;
    }

    /**
     * whichDrawable 0 places the drawable on the left, 1 on top, 2 on the right, and any other
     * value at the bottom. A null drawable clears all four sides. Bounds are set to the minimum
     * size first because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with
     * bounds that are already set.
     */
    public static void modifyTextViewDrawable(TextView v, Drawable drawable, int whichDrawable) {

        if (drawable != null) {
            // Drawable bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Setting These Attributes - left, top, right, or bottom.
            if (whichDrawable == 0)
                v.setCompoundDrawables(drawable, null, null, null);
            else if (whichDrawable == 1)
                v.setCompoundDrawables(null, drawable, null, null);
            else if (whichDrawable == 2)
                v.setCompoundDrawables(null, null, drawable, null);
            else
                v.setCompoundDrawables(null, null, null, drawable);
        } else
            v.setCompoundDrawables(null, null, null, null);
    }
}
