/*
 * Lends a piece of equipment to another person. The caller passes the equipment item, and the user
 * picks the borrower, the receiving project and a return date before submitting. The borrower and
 * the project come back from two child screens through onActivityResult under request codes 1002
 * and 1001. The date comes from a year-month-day picker. Submit checks that all three are chosen,
 * builds a LentEquipmentReq and hands it to the presenter, whose success callback returns
 * RESULT_OK and closes the screen.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.ui.dialog.PickerDialog;
import com.bradedex.housekeeper.report.utils.TimeUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.zwmf.bean.OnLoanListBean;
import com.bradedex.housekeeper.zwmf.bean.ProjectBean;
import com.bradedex.housekeeper.zwmf.bean.StaffEquBean;
import com.bradedex.housekeeper.zwmf.contract.OnLoanContract;
import com.bradedex.housekeeper.zwmf.presenter.OnLoanPresenter;
import com.bradedex.housekeeper.zwmf.req.LentEquipmentReq;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jaaksi.pickerview.dialog.IGlobalDialogCreator;
import org.jaaksi.pickerview.dialog.IPickerDialog;
import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.Util;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

public class OnLoanActivity extends BaseActivity<OnLoanContract.DataView, OnLoanPresenter> implements OnLoanContract.DataView {

    @BindView(R.id.ll_borrow)
    LinearLayout llBorrow;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.ll_return_date)
    LinearLayout llReturnDate;
    @BindView(R.id.tv_apply_user)
    TextView tvApplyUser;
    @BindView(R.id.tv_apply_tel)
    TextView tvApplyTel;
    @BindView(R.id.tv_borrow_user)
    TextView tvBorrowUser;
    @BindView(R.id.tv_borrow_tel)
    TextView tvBorrowTel;
    @BindView(R.id.tv_receiving_project_name)
    TextView tvReceivingProjectName;
    @BindView(R.id.tv_return_date)
    TextView tvReturnDate;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_on_loan;
    }

    @Override
    public OnLoanPresenter initPresenter() {
        return new OnLoanPresenter(this);
    }
    /**
     * The selections that submit depends on; each is null until chosen, except listBean, which
     * initView reads from the intent's item extra.
     */
    private OnLoanListBean.DataBean onLoanBean;
    private ProjectBean.ChildrenBean projectItem;
    private StaffEquBean.DataBean.ListBean listBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    @OnClick({R.id.tv_submit, R.id.ll_borrow, R.id.ll_project, R.id.ll_return_date})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_borrow:
                // These request codes must match the cases in onActivityResult: 1002 for the
                // borrower and 1001 for the project.
                startActivityForResult(new Intent(this, SearchOnLoanActivity.class), 1002);
                break;
            case R.id.ll_project:
                startActivityForResult(new Intent(this, ChooseProjectActivity.class), 1001);
                break;
            case R.id.ll_return_date:
                showDateDialog(tvReturnDate, "归还日期");
                break;
            case R.id.tv_submit:
                // The checks run in order, so only the first missing choice is reported. The date
                // is judged by the label's text, which stays empty until a date is picked.
                if (onLoanBean == null) {
                    onShowToast("请选择被转借人");
                    return;
                }
                if (projectItem == null) {
                    onShowToast("请选择使用项目");
                    return;
                }
                if(TextUtils.isEmpty(tvReturnDate.getText().toString())){
                    onShowToast("请选择归还日期");
                    return;
                }
                LentEquipmentReq req = new LentEquipmentReq();
                // listBean is not checked, so the activity must be started with an item extra or
                // this line throws.
                req.equipmentId = listBean.getEquipmentId();
                req.id = listBean.getId();
                req.onloadId = onLoanBean.getUserId();
                req.onloadName = onLoanBean.getUserName();
                req.onloadPone = onLoanBean.getPhone();
                // The lender is the signed-in user, not the borrower chosen above.
                req.userId = MyApplication.getUserId_2();
                req.projectId = projectItem.getKey();
                // The return date is sent as the yyyy-MM-dd text shown on screen.
                req.returnTime = tvReturnDate.getText().toString();
                presenter.lentEquipment(req);
                break;

        }
    }

    @Override
    protected void initView() {
        listBean = (StaffEquBean.DataBean.ListBean) getIntent().getSerializableExtra("item");
        setTitle("转借设备");
        showBackwardViewIco(R.drawable.back_image);
        // Both applicant labels come from the stored user info: the name, and the user name shown
        // in the phone field.
        tvApplyUser.setText(CommonlyUtils.getUserInfo(this).getName());
        tvApplyTel.setText(CommonlyUtils.getUserInfo(this).getUserName());
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens are ignored, so any earlier choice is kept.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // Both child screens return their pick as a serializable item extra.
                    projectItem = (ProjectBean.ChildrenBean) data.getSerializableExtra("item");
                    tvReceivingProjectName.setText(projectItem.getTitle());
                    break;
                case 1002:
                    onLoanBean = (OnLoanListBean.DataBean) data.getSerializableExtra("item");
                    tvBorrowUser.setText(onLoanBean.getUserName());
                    tvBorrowTel.setText(onLoanBean.getPhone());

                    break;
            }
        }
    }
    public void showDateDialog(TextView textView, String title){
        // Resets the picker library's static defaults before each dialog, because they are shared
        // by every picker.
        initDefaultPicker();
        // 7: year, month and day columns
        TimePicker timePicker =
                new TimePicker.Builder(this, 7, (picker, date) -> {
                    // Runs on confirm with the picked date and writes it to the passed label in
                    // yyyy-MM-dd form.
                    textView.setText(getTimes(date));
                }).setSelectedDate(TimeUtils.getNowMills()).setTimeMinuteOffset(10).create();
        ((PickerDialog)timePicker.dialog()).getTitleView().setText("请选择"+title);
        // The picker starts at the current time, and its dialog title is set before it is shown.
        timePicker.show();
    }

    private void initDefaultPicker() {
        // These are static fields, so the values apply to every picker created afterwards, not
        // only this one.
        PickerView.sDefaultVisibleItemCount = 5;
        PickerView.sDefaultItemSize = 40; // 只对wrap模式的PickerView有效
        PickerView.sDefaultIsCirculation = false; // 默认不循环滚动
        PickerView.sOutTextSize = 15; // 滚轮文字大小
        PickerView.sCenterTextSize = 15;
        PickerView.sCenterColor = Color.RED;
        PickerView.sOutColor = Color.GRAY;

        int dp12 = Util.dip2px(this, 12);
        BasePicker.sDefaultPaddingRect = new Rect(dp12, dp12, dp12, dp12);
        BasePicker.sDefaultPickerBackgroundColor = Color.WHITE;
        BasePicker.sDefaultCanceledOnTouchOutside = false; // Dialog点击外部不取消
        // Every dialog is created as a PickerDialog; showDateDialog relies on this when it casts
        // the dialog to reach its title view.
        BasePicker.sDefaultDialogCreator = new IGlobalDialogCreator() {
            @Override
            public IPickerDialog create(Context context) {
                // 用户自定义Dialog,需要实现该接口即可,可参考DefaultDialog
                return new PickerDialog();
            }
        };

        DefaultCenterDecoration.sDefaultLineWidth = 0; //上下两条线的宽
        DefaultCenterDecoration.sDefaultLineColor = Color.RED;
        // The margins are pixel values converted from 10dp and 2dp for this screen's density.
        int dp10 = Util.dip2px(this, 10);
        int dp2 = Util.dip2px(this, 2);
        DefaultCenterDecoration.sDefaultMarginRect = new Rect(dp10, -dp2, dp10, -dp2);// 分割线与文字的空隙,注意:设置了Left和Right请和lineWidth配合使用
    }
    private String getTimes(Date date) {
        //yyyy表示年份
        //MM表示月份，为了和mm区分，将月份的“mm”变为“MM”
        //dd表示天
        //HH小写代表12小时时间，大写的代表24小时
        //mm表示分钟
        //ss表示秒
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //记住将存放时间的变量改为字符串类型，否则自动转化时间类型 和给定的类型不匹配
        String time = simpleDateFormat.format(date);
        // The pattern keeps only year, month and day, so any time part of the picked date is
        // dropped.
        return time;
    }

    @Override
    public void lentEquipmentSuccess() {

        // RESULT_OK with an empty intent tells the caller that the loan went through.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void lentEquipmentpError(String code, String msg) {
        // On failure the server message is shown as a toast, and the screen stays open with all
        // choices kept.
        onShowToast(msg);
    }
}
