/*
 * Lets a supplier issue one inventory item out of stock and record where it went. The stock row
 * arrives as the serializable extra "bean"; initView fills the read-only fields from it, attaches
 * the quantity watcher, then builds the time picker and two dialogs. A submit click checks the
 * picked time, the required fields and the total price, then opens a confirmation dialog whose
 * positive button posts the form to the stockOut endpoint; success moves on to OutListActivity.
 * The submit button is disabled on a valid click and re-enabled by the cancel button or by either
 * network callback, so those paths must stay paired.
 */
package com.bradedex.housekeeper.environment.ui.supplier.workbenchactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.bean.ClassifyBean;
import com.bradedex.housekeeper.environment.bean.Inventorybean;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.Constant;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
import com.bradedex.housekeeper.saas.equipment.utils.DateUtil;
import com.bradedex.housekeeper.utils.Common;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.ToastUtils;

public class EXwarehouseActivity extends BaseActivity {
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.text_class)
    TextView textClass;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.maxnum)
    TextView maxnum;
    @BindView(R.id.textView53)
    TextView textView53;
    @BindView(R.id.text_num)
    EditText textNum;
    @BindView(R.id.text_no)
    TextView textNo;
    @BindView(R.id.text_specification)
    TextView textSpecification;
    @BindView(R.id.text_use)
    TextView textUse;
    @BindView(R.id.text_unit)
    EditText textUnit;
    @BindView(R.id.text_brand)
    TextView textBrand;
    @BindView(R.id.text_photo)
    ImageView textPhoto;
    @BindView(R.id.text_photo3)
    ImageView textPhoto3;
    @BindView(R.id.text_photo4)
    ImageView textPhoto4;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.text_post)
    EditText textPost;
    @BindView(R.id.imageView13)
    ImageView imageView13;
    @BindView(R.id.imageView14)
    ImageView imageView14;
    @BindView(R.id.textView23)
    TextView textView23;
    @BindView(R.id.text_note)
    EditText textNote;
    @BindView(R.id.imageView23)
    ImageView imageView23;
    @BindView(R.id.imageView24)
    TextView imageView24;
    @BindView(R.id.textView33)
    TextView textView33;
    @BindView(R.id.text_note3)
    ImageView textNote3;
    @BindView(R.id.text_note4)
    ImageView textNote4;
    @BindView(R.id.textView43)
    TextView textView43;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.num)
    RelativeLayout num;
    @BindView(R.id.name)
    RelativeLayout name;
    @BindView(R.id.no)
    RelativeLayout no;
    @BindView(R.id.use)
    RelativeLayout use;
    @BindView(R.id.unit)
    RelativeLayout unit;
    @BindView(R.id.brand)
    RelativeLayout brand;
    @BindView(R.id.photo)
    RelativeLayout photo;
    @BindView(R.id.post)
    RelativeLayout post;
    @BindView(R.id.specification)
    RelativeLayout specification;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.imageView33)
    ImageView imageView33;
    @BindView(R.id.imageView34)
    ImageView imageView34;
    @BindView(R.id.textView83)
    TextView textView83;
    @BindView(R.id.imageView73)
    ImageView imageView73;
    @BindView(R.id.imageView74)
    ImageView imageView74;
    @BindView(R.id.textView73)
    TextView textView73;
    @BindView(R.id.imageView80)
    ImageView imageView80;
    @BindView(R.id.imageView81)
    ImageView imageView81;
    @BindView(R.id.imageView83)
    ImageView imageView83;
    @BindView(R.id.imageView84)
    ImageView imageView84;
    @BindView(R.id.textView63)
    TextView textView63;
    @BindView(R.id.imageView43)
    ImageView imageView43;
    @BindView(R.id.imageView44)
    ImageView imageView44;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_xun_jian_line)
    TextView tvXunJianLine;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    /**
     * Confirmation dialog; its positive button is the only caller of request_submit, so every
     * submission passes the checks in onViewClicked first.
     */
    private AlertDialog alertDialog;
    private TimePickerView pvTime;
    /**
     * The stock row being issued, set once in initData; the quantity watcher, checkPrice,
     * request_submit and onForward all read it without a null check.
     */
    private Inventorybean.DataBean.StocksBean bean;
    /**
     * Stays null until the picker reports a choice, and submit refuses to continue while it is
     * null; the request sends tvDate's text rather than this Date.
     */
    private Date selectDate;
    /**
     * Shown by checkPrice when the order total is over the limit; it only informs and never
     * submits.
     */
    private AlertDialog priceAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exwarehouse;
    }

    @Override
    protected void initView() {

        setTitle("出库单");
        showBackwardViewIco(R.drawable.back_image);
        showForwardView("出库记录", true);
        showForwardViewColor(getResources().getColor(R.color.them_jk_red));
        // initData must run before initListener because the watcher compares typed quantities
        // against bean.
        initData();
        initListener();
        // All six wheels from year to second are shown; a selection stores the Date for the
        // 72-hour check and writes its formatted text to tvDate, which becomes the outime
        // parameter.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                selectDate = date;
                tvDate.setText(DateUtil.date2yyyy_MM_dd_hh(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(17)//确定和取消文字大小
                .setSubmitColor(getResources()
                        .getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources()
                        .getColor(R.color.color_ff9c9c))//取消按钮文字颜色
                .setTitleBgColor(getResources()
                        .getColor(R.color.them_jk_red))//标题背景颜色
                .setBgColor(getResources()
                        .getColor(R.color.white))//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小

                .setBgColor(getResources().getColor(R.color.white))
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

        // The dialog cannot be cancelled, so one of its two buttons always runs and the submit
        // button is never left disabled by a stray dismissal.
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认出库？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        request_submit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Re-enables submit, which onViewClicked disabled just before showing this
                        // dialog.
                        submit.setEnabled(true);
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.setCancelable(false);

        // The 1000 limit in this message matches the threshold tested in checkPrice.
        priceAlertDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("出库总金额不能大于1000元，请检查出库信息或分多次进行出库！")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        priceAlertDialog.setCancelable(false);
    }

    private void initListener() {
        // Validates the quantity on every keystroke rather than only at submit.
        textNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field below re-enters this callback with empty text, and this guard
                // makes that second pass do nothing.
                if (!TextUtils.isEmpty(s)) {
                    // With a stock of 5, typing 6 shows the stock toast and clears the field;
                    // typing 0 fails the lower bound on the next branch and is cleared as well.
                    try {
                    if (Integer.valueOf(s.toString()) > bean.getNumber()) {
                        ToastUtil.toast(EXwarehouseActivity.this, "当前所选耗材/设备的库存数量，领用数量不得大于库存数量。");
                        textNum.setText("");
                    } else if (Integer.valueOf(s.toString()) < 1) {
                        ToastUtil.toast(EXwarehouseActivity.this, "请输入正确的出库数量。");
                        textNum.setText("");

                    }
                    } catch (NumberFormatException e) {
                        ToastUtil.toast(EXwarehouseActivity.this, "请输入正确的出库数量。");
                        textNum.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // Assumes the launching intent always carries extras holding a "bean" entry.
        bean =(Inventorybean.DataBean.StocksBean) getIntent().getExtras().getSerializable("bean");
        // The category is shown as parent catalog name, a slash, then the catalog's own name.
        textClass.setText(bean.getResource().getCatalog().getParent().getCatalogName() + "/" + bean.getResource().getCatalog().getCatalogName());
        textName.setText(bean.getResource().getName());
        maxnum.setText(bean.getNumber() + "");
        textNo.setText(bean.getResource().getSerialNumber());
        textSpecification.setText(bean.getResource().getSpec());
        textUse.setText(bean.getResource().getPurpose());//用途
        textUnit.setText( bean.getResource().getUnit());
        textBrand.setText( bean.getResource().getBrand());
        // Serial numbers apply only to equipment, so the row is hidden for consumables.
        if (!bean.getResource().getCatalog().isEquipment()) {
            no.setVisibility(View.GONE);
        }
        Log.i("wjx", bean.getResource().getPicUrl() + "图片地址");
        // The photo row is hidden when there is no URL; otherwise the image loads without reading
        // or writing Picasso's memory cache, with the app icon as both placeholder and error
        // image.
        if (TextUtils.isEmpty(bean.getResource().getPicUrl())) {
            photo.setVisibility(View.GONE);
        } else {
            photo.setVisibility(View.VISIBLE);
            Picasso.with(this)
                    .load(bean.getResource().getPicUrl())
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE) //不缓存
                    .placeholder(R.drawable.icon_main_jk_icon)
                    .error(R.drawable.icon_main_jk_icon)
                    .into(textPhoto);
        }
    }

    private void request_submit() {
        // The progress dialog opened here is closed in both onSuccess and onError.
        UIUtils.showLoadingProgressDialog(this, "出库中，请稍候");
        UserInfo userInfo = CommonlyUtils.getUserInfo(EXwarehouseActivity.this);//获取本地用户信息
        Log.i("wjx", textNum.getText().toString().trim() + "数量");
        // Sends a form post: userid from the locally stored user, sid as the stock row id, the
        // trimmed quantity, post and note, and outime as tvDate's displayed text.
        OkGo.<String>post(Constant.environment + "appController/supplier/stockOut")
                .params("userid", userInfo.getUserId())
                .params("sid", bean.getId())
                .params("number", textNum.getText().toString().trim())
                .params("outpost", textPost.getText().toString().trim())
                .params("note", textNote.getText().toString().trim())
                .params("outime", tvDate.getText().toString())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The button and progress dialog are reset before parsing, so a reply that
                        // fails to parse still leaves the screen usable.
                        UIUtils.cancelProgressDialog();
                        submit.setEnabled(true);
                        try {
                            Log.e("wjx", s);
                            // The local ClassifyBean hides the bean field inside this callback, so
                            // only the reply's success flag is tested here.
                            ClassifyBean bean = GsonUtils.parseFromJson(s, ClassifyBean.class);
                            if (bean.isSuccess()) {
                                ToastUtil.toast(EXwarehouseActivity.this, "出库操作成功");
                                CommonUtil.gotoActivity(EXwarehouseActivity.this, OutListActivity.class, true);
                            } else {
                                ToastUtil.toast(EXwarehouseActivity.this, "出库操作失败");
                            }


                        } catch (Exception e) {
                            // A parse failure is only logged; the user sees neither the success
                            // nor the failure toast.
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure re-enables submit, closes both loading indicators,
                        // shows the common error layout and a network toast, and leaves the form
                        // filled so the user can retry.
                        submit.setEnabled(true);
                        UIUtils.cancelProgressDialog();
                        Log.i("wjx", String.valueOf(e.getLocalizedMessage()));
                        dimissDialog();
                        showCommonLoadingLayout(2, Common.errorStr);
                        ToastUtils.show(EXwarehouseActivity.this, "网络错误");
                    }
                });
    }

    /**
     * Only quantity and post are required; note is optional. The method stops at the first empty
     * field, so one toast is shown at a time.
     */
    private boolean check() {
        if (TextUtils.isEmpty(textNum.getText().toString().trim())) {
            ToastUtil.toast(this, "请填写领用数量");
            return false;
        } else if (TextUtils.isEmpty(textPost.getText().toString().trim())) {
            ToastUtil.toast(this, "请填写领用岗位");
            return false;
        }
        return true;
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // The forward button ("出库记录") opens the out-record list filtered to this stock row's id.
        OutListActivity.startActivity(this, false, bean.getId());
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @OnClick({R.id.submit, R.id.rl_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_date:
                pvTime.show();
                break;
            case R.id.submit:
                // The checks run in a fixed order: a time has been picked, it lies in the allowed
                // window, required fields are filled, then the price limit; only when all pass is
                // the button disabled and the dialog shown.
                if (this.selectDate != null){
                    // Measures from now back to the picked time. Picking 2 hours ago gives 7200000
                    // ms and passes; picking a time in the future, or more than 72 hours back,
                    // gives null. Time spent on the form before pressing submit also counts toward
                    // the 72 hours.
                    Long dateDiff= twoDateDistance(Calendar.getInstance().getTime(), this.selectDate);
                    LogUtils.e(dateDiff);
                    if(dateDiff==null){
                        ShowToast.showToast(this,"出库时间必须是当前时间的72小时内");
                    } else {
                        // The && stops after check() fails, so checkPrice never parses an empty
                        // quantity.
                        if (check() && checkPrice()) {
                            submit.setEnabled(false);
                            // The isShowing guard stops a second click from stacking another copy
                            // of the confirmation.
                            if (alertDialog != null && !alertDialog.isShowing()) {
                                alertDialog.show();
                            }
                        }
                    }
                }else{
                    ShowToast.showToast(this,"请选择出库时间");
                }

                break;
        }
    }

    /**
     * 检查价格，不能大于1000
     */
    private boolean checkPrice() {
        // Rejects when quantity times unit price is over 1000: 12 at 90 gives 1080 and shows the
        // dialog, while 11 at 90 gives 990 and passes; a total of exactly 1000 is allowed.
        if (Integer.parseInt(textNum.getText().toString().trim()) * bean.getPrice() > 1000) {
            if (priceAlertDialog != null && !priceAlertDialog.isShowing()) {
                priceAlertDialog.show();
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns startDate minus endDate in milliseconds when endDate is no later than startDate and
     * at most 72 hours earlier, and null otherwise, including when either date is null.
     */
    private Long twoDateDistance(Date startDate, Date endDate) {//校验区间的函数
        if (startDate == null || endDate == null) {
            return null;
        } else {
            long timeStart = startDate.getTime();
            long timeEnd = endDate.getTime();
            long diff = 0;
            if (timeStart < timeEnd) {//结束日期晚于开始日期时返回null
                return null;
            } else {
                diff = timeStart - timeEnd;
                // 259200000 ms is 72 × 60 × 60 × 1000, the 72 hours named in the toast; a gap of
                // exactly that size is still accepted.
                if(diff>259200000){
                    return null;
                }else{
                    return diff;
                }
            }
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
