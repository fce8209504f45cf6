/*
 * Shows one labelled date-time field and opens a wheel picker to choose a value at minute
 * precision, limited to the range startCalendar to endCalendar. Start and end fields of the same
 * form work together: setAllView gives each view the shared list of sibling views, and a tap reads
 * the text of its partner field to bound its own range. setBean must run before the first tap,
 * because the click handler branches on the bean's option id. setData must also run before a tap,
 * because the picker title is taken from the hint it sets. The chosen value is kept in two forms:
 * as text in tvTime, which sibling views read, and as millis in selectTime, which the next dialog
 * preselects.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.ui.dialog.PickerDialog;
import com.bradedex.housekeeper.report.utils.KeyboardUtils;
import com.bradedex.housekeeper.report.utils.TimeUtils;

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

/**
 * description:  上报时间
 */
public class NodeSelectionTimeView extends FrameLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_is_must)
    TextView tvIsMust;
    @BindView(R.id.tv_time)
    TextView tvTime;


    /**
     * Decides which range rule a tap applies. It stays null until setBean runs, and the click
     * handler dereferences it without a check.
     */
    private NodeActionBean bean;
    /**
     * Lower bound of the picker range. Each tap on a start or end option recomputes it.
     */
    private Calendar startCalendar;
    /**
     * Upper bound of the picker range. Like startCalendar, a tap recomputes it before the dialog
     * opens.
     */
    Calendar endCalendar;
    /**
     * Millis preselected when the picker opens. Zero means nothing is chosen yet, and setBean
     * replaces zero with the start bound.
     */
    long selectTime = 0;
    /**
     * Sibling views that are searched for the partner field. It is null until setAllView is
     * called.
     */
    List<NodeSelectionTimeView> list;

    public NodeSelectionTimeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NodeSelectionTimeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NodeSelectionTimeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With a null parent the inflated root's layout_* attributes are ignored. The root is then
        // added as this frame's only child.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_action_view6, null);
        // Binding must come before the listener below, which uses tvTime.
        ButterKnife.bind(this, view);
        addView(view);

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();

        tvTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The existing comment marks this branch as the start field. The lower bound is
                // its own default value, and the upper bound is the end field's text, or now if
                // that text is empty. So a start time can never be picked after the chosen end
                // time.
                if (bean.optionId.equals("3ac372adfb4a11eb8eb500163e031dde")) {
                    //开始时间
                    // No default value counts as an empty one: string2Millis gives -1, no lower bound.
                    startCalendar.setTimeInMillis(TimeUtils.string2Millis(bean.defaultValue == null ? null : bean.defaultValue.valueId, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                    String time = "";
                    // The search stops at the first sibling with the end option id. If none
                    // matches, time stays empty.
                    for (NodeSelectionTimeView view : list) {
                        if (view.getBean().optionId.equals("5aa29555fb4a11eb8eb500163e031dde")) {
                            time = view.getChooseTime();
                            break;
                        }
                    }
                    //判断结束时间是否已经有值了 如果有值则使用
                    if (TextUtils.isEmpty(time)) {
                        // With no end time chosen yet, the start time is capped at the current
                        // moment.
                        endCalendar.setTimeInMillis(System.currentTimeMillis());
                    } else {
                        endCalendar.setTimeInMillis(TimeUtils.string2Millis(time, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                    }
                } else if (bean.optionId.equals("5aa29555fb4a11eb8eb500163e031dde")) {
                    //结束时间
                    endCalendar.setTimeInMillis(System.currentTimeMillis());
                    // The end field may go up to ten calendar years past now. Its lower bound
                    // comes from the start field's text, so an end time can't precede the chosen
                    // start.
                    endCalendar.set(endCalendar.YEAR, endCalendar.get(endCalendar.YEAR) + 10);
                    //开始时间
                    String time = "";
                    for (NodeSelectionTimeView view : list) {
                        if (view.getBean().optionId.equals("3ac372adfb4a11eb8eb500163e031dde")) {
                            time = view.getChooseTime();
                            break;
                        }
                    }
                    // This parses with the same minute pattern that getTimes writes, so a value
                    // shown in the start field round-trips to the same millis.
                    startCalendar.setTimeInMillis(TimeUtils.string2Millis(time, new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                }

                // Both calendars are updated above before showDateDialog reads them to build the
                // range.
                showDateDialog();
            }
        });
    }

    public void setAllView(List<NodeSelectionTimeView> list) {
        this.list = list;
    }


    @SuppressLint("SimpleDateFormat")
    public void setBean(NodeActionBean bean) {
        this.bean = bean;

        // Resets the range to now through now plus ten years. This is the range used when the
        // option id matches neither branch in the click handler.
        startCalendar.setTimeInMillis(System.currentTimeMillis());
        endCalendar.setTimeInMillis(System.currentTimeMillis());
        endCalendar.set(endCalendar.YEAR, endCalendar.get(endCalendar.YEAR) + 10);

        // A default is applied only when valueId is non-empty. It is parsed with seconds and shown
        // without them, so a stored value ending ":30:45" displays ending ":30".
        if (bean != null && bean.defaultValue != null && !TextUtils.isEmpty(bean.defaultValue.valueId)) {
            String time = TimeUtils.millis2String(TimeUtils.string2Millis(bean.defaultValue.valueId, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")), new SimpleDateFormat("yyyy-MM-dd HH:mm"));
            tvTime.setText(time);
            selectTime = TimeUtils.string2Millis(bean.defaultValue.valueId, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
        }
        // With no usable default, the preselection falls back to the start bound, which was set to
        // now just above.
        if (selectTime == 0) {
            selectTime = TimeUtils.date2Millis(startCalendar.getTime());
        }
    }

    public NodeActionBean getBean() {
        return bean;
    }

    public void setData(String title, boolean isMust) {
        this.tvTitle.setText(title);
        this.tvTime.setHint("请选择" + title);
        if (isMust) {
            tvIsMust.setVisibility(View.VISIBLE);
        } else {
            tvIsMust.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the displayed text, trimmed. When nothing is chosen only the hint shows, so the
     * result is empty. Sibling views treat empty as "no bound".
     */
    public String getChooseTime() {
        return tvTime.getText().toString().trim();
    }


    /**
     * A later tap on a start or end option overwrites this value, because the click handler
     * reassigns startCalendar.
     */
    public void setStartTime(Date date) {
        startCalendar.setTime(date);
    }

    /** 选择时间 */
    public void showDateDialog() {
        // Hides the keyboard using the static activity reference, not this view's context.
        KeyboardUtils.hideSoftInput(BaseActivity.activity);
        // Restores the global picker style before the builder is created, because those static
        // defaults are shared by every picker in the process.
        initDefaultPicker();
        TimePicker pv2 = (TimePicker) new TimePicker.Builder(getContext(), 31,
                new TimePicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(TimePicker picker, Date date) {
                        // The text is written with the minute pattern that sibling views parse,
                        // and selectTime is kept so that reopening preselects the same moment.
                        tvTime.setText(getTimes(date));
                        selectTime = TimeUtils.date2Millis(date);
                    }
                })
                .setContainsEndDate(true)
                .setContainsStarDate(true)
                .setRangDate(TimeUtils.date2Millis(startCalendar.getTime()), TimeUtils.date2Millis(endCalendar.getTime()))
                .setSelectedDate(selectTime)
                .create();
        // The cast holds because initDefaultPicker installs a dialog creator that always returns
        // PickerDialog. The title reuses the hint set in setData.
        PickerDialog dialog = (PickerDialog) pv2.dialog();
        dialog.getTitleView().setText(tvTime.getHint().toString());
        pv2.show();
    }

    /**
     * Every field here is static, so each call re-applies the same style to all pickers, not only
     * this one.
     */
    private void initDefaultPicker() {
        PickerView.sDefaultVisibleItemCount = 5;
        PickerView.sDefaultItemSize = 40;
        PickerView.sDefaultIsCirculation = false;
        PickerView.sOutTextSize = 15;
        PickerView.sCenterTextSize = 15;
        PickerView.sCenterColor = 0xFFFF0000;
        PickerView.sOutColor = 0xFF888888;

        int padding = Util.dip2px(getContext(), 12f);
        BasePicker.sDefaultPaddingRect = new Rect(padding, padding, padding, padding);

        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE;
        BasePicker.sDefaultCanceledOnTouchOutside = false;
        BasePicker.sDefaultDialogCreator = new IGlobalDialogCreator() {
            @Override
            public IPickerDialog create(Context context) {
                return new PickerDialog();
            }
        };

        DefaultCenterDecoration.sDefaultLineWidth = 0;
        DefaultCenterDecoration.sDefaultLineColor = 0xFFFF0000;
        DefaultCenterDecoration.sDefaultMarginRect = new Rect(Util.dip2px(getContext(), 10f), -
                Util.dip2px(getContext(), 2f), Util.dip2px(getContext(), 10f), -Util.dip2px(getContext(), 2f));
    }

    private String getTimes(Date date) {
        // The same pattern that the click handler parses, so displayed and parsed values agree.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }
}
