/*
 * A full-screen popup for entering order filters: project name, user, order number, phone, a start
 * and end time, and a grid of service categories that toggle when tapped. Confirm passes every
 * value to the FilterInterFace set through init, then hides the keyboard and dismisses; reset
 * clears all fields and selections without notifying anyone. setActivity must run before anything
 * that uses mContext or the adapter, including setAdapterData, reset, the keyboard helpers and the
 * time dialogs. Times are chosen with a TimePicker styled by the global defaults from
 * initDefaultPicker; chooseTime offers the same six-months-either-side range as a single-column
 * option list built by initChooseHousePicker.
 */
package com.bradedex.housekeeper.storage.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.dialog.PickerDialog;
import com.bradedex.housekeeper.report.ui.popup.BasePop;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.storage.adapter.ServiceCateAdapter;
import com.bradedex.housekeeper.storage.bean.ServiceCateBean;
import com.bradedex.housekeeper.storage.util.SpaceItemDecoration;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.text.ParseException;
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

public class StorageFilterPop extends BasePop {
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.content_container)
    LinearLayout contentContainer;
    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.et_user)
    EditText etUser;
    @BindView(R.id.et_order_no)
    EditText etOrderNo;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Receiver for confirm; it must be set through init before the confirm button is tapped.
     */
    private FilterInterFace listener;
    /**
     * Host activity, used for the adapter, keyboard hiding, window alpha and the pickers; null
     * until setActivity.
     */
    private Activity mContext;
    private ServiceCateAdapter adapter;
    /**
     * The most recently built option picker; the commit and cancel handlers read this field when
     * they are clicked, not when they are created.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Ids of the selected categories, rebuilt from the adapter on every toggle and emptied by
     * reset; confirm passes this same list instance to the listener.
     */
    private List<Integer> serviceType = new ArrayList<>();

    @Override
    public int LayoutRes() {
        return R.layout.layout_storage_pop;
    }

    public StorageFilterPop(Context mContext) {
        super(mContext);

    }

    /**
     * Creates the adapter and a 3-column grid whose span sizes come from the adapter's lookup for
     * 3 columns, with 10dp spacing between items.
     */
    public void setActivity(Activity context) {
        this.mContext = context;
        adapter = new ServiceCateAdapter(mContext);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(3));
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(mContext, 10)));

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Flips one item, then rebuilds serviceType from every item, so the ids follow
                // grid order and not tap order: tapping the third item and then the first gives
                // [first id, third id].
                adapter.getAllData().get(position).setChoose(!adapter.getAllData().get(position).isChoose());
                serviceType.clear();
                for (ServiceCateBean.ResultDataBean resultDataBean : adapter.getAllData()) {
                    if (resultDataBean.isChoose()) {
                        serviceType.add(resultDataBean.getCateId());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Replaces the category items; their choose flags come with the beans passed in, and
     * serviceType is not recomputed here.
     */
    public void setAdapterData(List<ServiceCateBean.ResultDataBean> list) {
        adapter.clear();
        adapter.addAll(list);
    }

    /**
     * 设置宽高
     */
    @Override
    public void initView() {
        // Covers the whole screen, is focusable so the text fields can take input, and closes on a
        // touch outside.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void showAsDropDown(View parent) {
        super.showAsDropDown(parent);
    }


    public void init(FilterInterFace listener) {
        this.listener = listener;
    }

    /**
     * 设置窗口的透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the host activity window's alpha, where 1 is fully opaque and lower values fade the
        // window.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }


    @OnClick({R.id.layout, R.id.tv_confirm, R.id.tv_reset,R.id.tv_start_time, R.id.tv_end_time, 2131297088})
    public void onViewClicked(View view) {
        // Routes every bound click by view id; ids without a case fall through to default and do
        // nothing.
        switch (view.getId()) {

            case R.id.tv_start_time:
                showDateDialog(tvStartTime);
                break;
            case R.id.tv_end_time:
                showDateDialog(tvEndTime);
                break;
            case R.id.tv_reset:
                // Clears the text fields and every category flag, then redraws the grid; the
                // listener is not called, so filters already applied stay in place until the next
                // confirm.
                etProjectName.setText("");
                etUser.setText("");
                etOrderNo.setText("");
                etTel.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                serviceType.clear();
                for (ServiceCateBean.ResultDataBean dataBean : adapter.getAllData()) {
                    dataBean.setChoose(false);
                }
                adapter.notifyDataSetChanged();
                KeyboardUtils.hideSoftInput(mContext);
                break;
            case R.id.tv_confirm:
                KeyboardUtils.hideSoftInput(mContext);
                // Argument order follows FilterInterFace, where the phone comes before the order
                // number; empty fields arrive as empty strings, never null.
                listener.confirm(etProjectName.getText().toString(), etUser.getText().toString(), etTel.getText().toString(),
                        etOrderNo.getText().toString(), tvStartTime.getText().toString(), tvEndTime.getText().toString(),serviceType);
                // Hides the keyboard against tvConfirm's window before the popup goes away.
                hintPopInput(mContext, tvConfirm);
                dismiss();
                break;
            case R.id.layout:
                // Tapping the outer layout closes the popup without calling the listener.
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface FilterInterFace {
        void confirm(String serviceProjectName,String serviceOwnerName,String serviceOwnerPhone,String serviceComboOrderNo,
                     String orderStartTime,String orderEndTime,List<Integer> serviceCateIdList);
    }

    /**
     * 隐藏弹框前隐藏输入框
     *
     * @param context
     */
    public void hintPopInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Besides hiding the keyboard now, the activity's soft input mode becomes always-hidden,
        // so the keyboard does not reopen when the activity regains focus.
        mContext.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private String getTimes(Date date) {//可根据需要自行截取数据显示
        // Hour precision only: the minutes and seconds of the chosen date are dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
        return format.format(date);
    }

    public void showDateDialog(TextView dateTextView) {
        Calendar leftCalendar = Calendar.getInstance();
        leftCalendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar is lenient, so a month below 0 rolls back into the previous year: month index 2
        // minus 6 becomes index 8 of the year before.
        leftCalendar.set(Calendar.MONTH, leftCalendar.get(Calendar.MONTH) - 6);

        Calendar rightCalendar = Calendar.getInstance();
        rightCalendar.setTimeInMillis(System.currentTimeMillis());
        rightCalendar.set(Calendar.MONTH, rightCalendar.get(Calendar.MONTH) + 6);

        // Must run before the picker is built, because the global dialog creator it sets is what
        // makes timePicker.dialog() a PickerDialog for the cast below.
        initDefaultPicker();
        // Writes the chosen date to the tapped TextView as yyyy-MM-dd HH; both ends of the range
        // can be selected.
        TimePicker timePicker = new TimePicker.Builder((Activity) mContext, 15, (picker, date) -> dateTextView.setText(getTimes(date)))
                .setContainsEndDate(true).setContainsStarDate(true).setRangDate(TimeUtils.date2Millis(leftCalendar.getTime()),
                        TimeUtils.date2Millis(rightCalendar.getTime())).create();
        PickerDialog dialog = (PickerDialog) timePicker.dialog();
        dialog.getTitleView().setText("请选择预约时间");
        timePicker.show();
    }

    private void initDefaultPicker() {
        // These are static fields, so the settings apply to every picker built afterwards anywhere
        // in the process, not only to this popup's.
        PickerView.sDefaultVisibleItemCount = 5; // 默认可见item数量
        PickerView.sDefaultItemSize = 40; // 默认item视图大小,单位dp
        PickerView.sDefaultIsCirculation = false; // 默认是否循环滚动
        PickerView.sOutTextSize = 15;
        PickerView.sCenterTextSize = 15;
        PickerView.sCenterColor = Color.RED;
        PickerView.sOutColor = Color.GRAY;
        int p = Util.dip2px(mContext, 12);
        BasePicker.sDefaultPaddingRect = new Rect(p, p, p, p); // 设置对话框默认padding
        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE; // PickerView背景色
        BasePicker.sDefaultCanceledOnTouchOutside = false; // 默认是否可取消
        BasePicker.sDefaultDialogCreator = new IGlobalDialogCreator() { // 设置全局默认对话框创建器
            @Override
            public IPickerDialog create(Context context) {
                return new PickerDialog();
            }
        };
        DefaultCenterDecoration.sDefaultLineWidth = 0; // 更改默认中间线配置
        DefaultCenterDecoration.sDefaultLineColor = Color.RED;
        int space = Util.dip2px(mContext, 10);
        int paddingY = Util.dip2px(mContext, 2);
        DefaultCenterDecoration.sDefaultMarginRect = new Rect(space, -paddingY, space,
                -paddingY);
    }

    /**
     * Lists one entry per day from begin to end inclusive, each at begin's hour: begin and end two
     * days apart at the same hour give 3 entries. If either string fails to parse, the list comes
     * back empty.
     */
    public static List<String> getBetweenDate(String begin, String end) {
        List<String> betweenList = new ArrayList<>();//结果List<String>
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
        try {
            Date beginDate = simpleDateFormat.parse(begin);
            Date endDate = simpleDateFormat.parse(end);
            Calendar calendar = Calendar.getInstance();
            // The comparison uses milliseconds, so a last day whose end hour is earlier than
            // begin's hour is left out.
            while (beginDate.getTime() <= endDate.getTime()) {
                betweenList.add(simpleDateFormat.format(beginDate));
                calendar.setTime(beginDate);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                beginDate = calendar.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return betweenList;
    }


    public void chooseTime(TextView textView) {
        Calendar leftCalendar = Calendar.getInstance();
        leftCalendar.setTimeInMillis(System.currentTimeMillis());
        leftCalendar.set(Calendar.MONTH, leftCalendar.get(Calendar.MONTH) - 6);

        Calendar rightCalendar = Calendar.getInstance();
        rightCalendar.setTimeInMillis(System.currentTimeMillis());
        rightCalendar.set(Calendar.MONTH, rightCalendar.get(Calendar.MONTH) + 6);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
        String startDate = TimeUtils.millis2String(TimeUtils.date2Millis(leftCalendar.getTime()), simpleDateFormat);
        String endDate = TimeUtils.millis2String(TimeUtils.date2Millis(rightCalendar.getTime()), simpleDateFormat);

        // Both ends are formatted at the current hour, so every entry has that hour and today's
        // entry can equal the now string exactly.
        List<String> dateList = getBetweenDate(startDate, endDate);
        int options = 0;
        // Picks today's index as the initial selection; it stays 0 when no entry matches.
        for (int i = 0; i < dateList.size(); i++) {
            if (dateList.get(i).equals(TimeUtils.getNowString(simpleDateFormat))) {
                options = i;
            }
        }
        initChooseHousePicker("请选择预约时间", dateList, null, null, options, new OnPickDataInterFace() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3) {
                // The first-column index maps straight back into dateList.
                textView.setText(dateList.get(options1));
            }
        });

    }

    /**
     * Builds and shows an option dialog anchored to the bottom of the screen; dataList2 and
     * dataList3 may be null for a single column, and checkPosition preselects an entry in the
     * first column.
     */
    public void initChooseHousePicker(String title, List<String> dataList, List<String> dataList2, List<String> dataList3, int checkPosition, OnPickDataInterFace listener) {
        pvCustomOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> listener.onOptionsSelect(options1, option2, options3))
                .setLayoutRes(R.layout.dialog_pick_data, v -> {
                    // btn_commit is looked up through the exam module's R class, unlike the other
                    // two ids.
                    final Button commit = (Button) v.findViewById(com.bradedex.housekeeper.exam.R.id.btn_commit);
                    final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                    final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvTitle.setText(title);
                    commit.setOnClickListener(v2 -> {
                        // returnData fires the builder's select callback, which hands the indices
                        // to listener; the dismiss comes after it, so the result is delivered
                        // before the dialog closes.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                    tvCancel.setOnClickListener(v1 -> pvCustomOptions.dismiss());
                }).setContentTextSize(15)
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_333333))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.color_999999))
                .isDialog(true)
                .setOutSideCancelable(false)// default is true
                .setSelectOptions(checkPosition)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.white))
                .build();
        Dialog mDialog = pvCustomOptions.getDialog();

        // With isDialog(true) there is a dialog to style: its container is pinned to the bottom,
        // and its window takes the full screen width with a slide animation, half dimming and a
        // white background.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = (int) dm.widthPixels;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(0.5f);
            dialogWindow.setBackgroundDrawableResource(R.color.white);
            dialogWindow.setAttributes(layoutParams);
        }

        // The lists are handed over after the style is set and just before showing; a null second
        // or third list leaves that column out.
        pvCustomOptions.setNPicker(dataList, dataList2, dataList3);
        pvCustomOptions.show();
    }

    public interface OnPickDataInterFace {
        void onOptionsSelect(int options1, int options2, int options3);
    }
}
