/*
 * Outbound form for a sign board, built on the shared operation screen with a planned time and a
 * post code added. A caller may pass a matterId and a deadlineTime. When they are given, they fill
 * and lock the post code and the plan time. Otherwise the user types the code and picks a date
 * from a CalenderPopup. The form's state goes to presenter.outBoardStatus, and enableSubmit keeps
 * the button off until time, codes, images and post code are all present.
 */
package ui.signboardoperation;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import bean.SignBoardBean;

import butterknife.BindView;

import com.bradedex.housekeeper.R;

import mvp.view.SignBoardOperationView;

import www.jinke.com.library.widget.CalenderPopup;

/**
 * 标识牌出库单
 */

public class SignBoardOutActivity extends SignBoardOperationActivity implements SignBoardOperationView {

    @BindView(R.id.tv_plan_time)
    TextView tv_plan_time;

    @BindView(R.id.v_line)
    View v_line;

    @BindView(R.id.g_post_code)
    Group g_post_code;

    @BindView(R.id.et_post_code)
    EditText et_post_code;

    private CalenderPopup calenderPopup;
    /**
     * Holds the date picked in the popup or the caller's deadlineTime, and stays null until one is
     * set, which keeps submit disabled.
     */
    private String planTime;

    public static void toSignBoardOut(Activity context, SignBoardBean bean, int reuestCode){
        // Passing null for matterId and deadlineTime starts the screen with an editable post code
        // and a selectable date.
        toSignBoardOut(context, bean,null,null, reuestCode);
    }

    public static void toSignBoardOut(Activity context, SignBoardBean bean, String matterId, String deadlineTime,int reuestCode){
        Intent it = new Intent(context,SignBoardOutActivity.class);
        it.putExtra("signBoard",bean);
        it.putExtra("matterId",matterId);
        it.putExtra("deadlineTime",deadlineTime);
        context.startActivityForResult(it,reuestCode);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("出库单");
        tv_plan_time.setOnClickListener(view -> selectData());
        g_post_code.setVisibility(View.VISIBLE);
        et_post_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                enableSubmit();
            }
        });
        g_time.setVisibility(View.VISIBLE);
        tv_must.setVisibility(View.GONE);
        // A matterId from the caller is fixed, so the field is filled and disabled rather than
        // left for typing.
        if(!TextUtils.isEmpty(matterId)){
            et_post_code.setText(matterId);
            et_post_code.setEnabled(false);
        }
        if(!TextUtils.isEmpty(deadlineTime)){
            planTime = deadlineTime;
            tv_plan_time.setText(planTime);
            // Dropping the listener set above keeps a caller-supplied deadline from being replaced
            // through the popup.
            tv_plan_time.setOnClickListener(null);
        }
    }

    private void selectData() {
        if (calenderPopup == null) {
            calenderPopup = new CalenderPopup(this);
        }
        // The listener is replaced on every call. A null date leaves the earlier planTime in place
        // but still rechecks the button.
        calenderPopup.setiCalenderChoose(new CalenderPopup.ICalenderChoose() {
            @Override
            public void dataSelect(String data) {
                if (data != null) {
                    tv_plan_time.setText(data);
                    planTime = data;
                }
                enableSubmit();
            }

            @Override
            public void hide() {

            }
        });
        // A tap while the popup is open closes it, so the time field toggles the popup.
        if (calenderPopup.isShowing()) {
            calenderPopup.dismiss();
        } else {
            calenderPopup.showAsDropDown(v_line);
        }
    }

    @Override
    protected void submitOperation() {
        // The last argument is "1" when no deadline was passed and "2" when one was. For example,
        // a launch through toSignBoardOut(context, bean, code) sends "1".
        presenter.outBoardStatus(bean.id,planTime,list2Str(codeAdapter.getData()),
                list2Str(imgs),et_post_code.getText().toString(), TextUtils.isEmpty(deadlineTime)?"1":"2");
    }

    @Override
    protected void enableSubmit() {
        // The post code is read from the field each time this runs, so its current text counts,
        // not a stored copy.
        btn_operation.setEnabled(!TextUtils.isEmpty(planTime)&&!codeAdapter.getData().isEmpty()
                &&!mGridBeans.isEmpty()&&!et_post_code.getText().toString().isEmpty());
    }

    @Override
    protected int maxImg() {
        return 9;
    }

    @Override
    protected int operationStatus() {
        return 3;
    }

}
