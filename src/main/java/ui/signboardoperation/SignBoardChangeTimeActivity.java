/*
 * Specializes the shared operation screen for changing a board's planned completion time, which is
 * operation code 6. initView reuses the base layout, shows the time row and the remark field, and
 * a date popup fills planTime. enableSubmit gates the button on a time, at least one code, at
 * least one image and a remark. submitOperation, which the base class calls once images are
 * uploaded, sends all of these to the presenter's changeTimeBoardStatus.
 */
package ui.signboardoperation;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import bean.SignBoardBean;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.popup.CalenderPopup;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mvp.view.SignBoardOperationView;

/**
 * 变更完成时间
 */
public class SignBoardChangeTimeActivity extends SignBoardOperationActivity implements SignBoardOperationView {
    @BindView(R.id.tv_plan_time)
    TextView tv_plan_time;
    @BindView(R.id.v_line)
    View v_line;

    private String planTime;
    private CalenderPopup calenderPopup;

    /**
     * The result comes back under requestCode; startTime should be in yyyy-MM-dd form so the popup
     * can compute its first selectable day.
     */
    public static void toSignBoardChangeTime(Activity activity, SignBoardBean signBoard, String startTime, int requestCode) {
        Intent intent = new Intent(activity, SignBoardChangeTimeActivity.class);
        intent.putExtra("signBoard", signBoard);
        intent.putExtra("startTime", startTime);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        // super.initView must run first because it reads the extras and creates codeAdapter, which
        // this screen relies on.
        super.initView();
        setTitle("变更完成时间");
        tv_upload_img_hint.setText("请将整改完成后现场后拍照上传");
        g_bottom.setVisibility(View.VISIBLE);
        tv_msg_hint.setText("备注");
        et_msg.setHint("备注信息");
        btn_operation.setText("确认变更");
        g_time.setVisibility(View.VISIBLE);
        tv_plan_time.setOnClickListener(v -> selectData());
    }

    /**
     * 选择日期
     */
    private void selectData() {
        // On the first call, startTime is parsed, moved forward one day and written back, so it
        // becomes the popup's start and the earliest allowed date. Because the popup is kept
        // afterwards, the shift happens only once. If parsing fails, startTime stays as it was.
        if (calenderPopup == null) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date1 = format.parse(startTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date1);
                calendar.add(Calendar.DATE, 1);
                startTime = format.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calenderPopup = new CalenderPopup(this, startTime);
            // The disable call takes the date with dots instead of dashes, and an empty end bound.
            calenderPopup.setDisableStartEndDate(startTime.replace("-", "."), "");
        }
        // The listener is replaced on every call; a null date leaves planTime unchanged but still
        // re-checks the button.
        calenderPopup.setiCalenderChoose(new CalenderPopup.ICalenderChoose() {
            @Override
            public void dataSelect(String date) {
                if (date != null) {
                    tv_plan_time.setText(date);
                    planTime = date;
                }
                enableSubmit();
            }

            @Override
            public void hide() {
            }
        });
        if (calenderPopup.isShowing()) {
            calenderPopup.dismiss();
        } else {
            calenderPopup.showAsDropDown(v_line);
        }
    }


    @Override
    protected void submitOperation() {
        // Codes and uploaded image URLs are sent as comma-joined strings built by list2Str.
        presenter.changeTimeBoardStatus(bean.id, planTime, list2Str(codeAdapter.getData()), msg, list2Str(imgs));
    }

    @Override
    protected void enableSubmit() {
        // All four conditions must hold; unlike the other fields, the remark is checked only here.
        btn_operation.setEnabled(!TextUtils.isEmpty(planTime) && !codeAdapter.getData().isEmpty() && !mGridBeans.isEmpty() && !TextUtils.isEmpty(msg));
    }

    @Override
    protected int operationStatus() {
        // 6 is the change-time code in the base class's list of operation codes.
        return 6;
    }

    @Override
    protected int maxImg() {
        return 9;
    }
}
