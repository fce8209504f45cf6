/*
 * Shows one storage service order, chosen by the "serviceOrderId" extra, and lets the user call
 * the owner or the provider, edit the housekeeper remark or choose a package. Every onResume asks
 * the presenter for the order. The presenter answers through getOrderDetailNext, which caches the
 * bean and fills the rows, or through onError, which brings back the error layout.
 * getOrderDetailNext switches on the order status to one of four showStatus methods, which decide
 * which price, payment and time rows are visible. The phone dialogs read the cached bean, so
 * calling works only after a detail has been delivered.
 */
package com.bradedex.housekeeper.storage.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.storage.bean.OrderDetailBean;
import com.bradedex.housekeeper.storage.contract.StorageOrderDetailView;
import com.bradedex.housekeeper.storage.presenter.StorageOrderDetailPresenter;
import com.bradedex.housekeeper.utils.StatusBarUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 仓储订单详情
 */
public class StorageOrderDetailActivity extends BaseActivity<StorageOrderDetailView, StorageOrderDetailPresenter> implements StorageOrderDetailView, LoadingLayout.OnReloadListener {

    /**
     * Spacer sized to the status bar height in initStatusBar, so header content starts below the
     * transparent status bar; statusBarView1 gets the same height.
     */
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_back1)
    ImageView imgBack1;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_house)
    SuperTextView tvHouse;
    @BindView(R.id.tv_reservation_user)
    SuperTextView tvReservationUser;
    @BindView(R.id.tv_time)
    SuperTextView tvTime;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_service_provider)
    SuperTextView tvServiceProvider;
    @BindView(R.id.tv_housekeeper_remarks)
    TextView tvHousekeeperRemarks;
    /**
     * Visible only for status 0 (reservation); its right text opens ChoosePackageActivity for this
     * order.
     */
    @BindView(R.id.tv_set_order_price)
    SuperTextView tvSetOrderPrice;
    /**
     * The amount row and the payment-detail row below it are visible only for statuses 1 and 3.
     */
    @BindView(R.id.tv_order_price)
    SuperTextView tvOrderPrice;
    @BindView(R.id.tv_pay_detail)
    SuperTextView tvPayDetail;
    @BindView(R.id.tv_order_code)
    SuperTextView tvOrderCode;
    @BindView(R.id.tv_submit_time)
    SuperTextView tvSubmitTime;
    @BindView(R.id.tv_pay_time)
    SuperTextView tvPayTime;
    @BindView(R.id.tv_finish_time)
    SuperTextView tvFinishTime;
    /**
     * Visible only for status 2, where it shows the close time.
     */
    @BindView(R.id.tv_cancel_time)
    SuperTextView tvCancelTime;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    /**
     * Visible from start until a detail has been rendered, and again after onError, so it covers
     * the data until a load succeeds.
     */
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.status_bar_view1)
    View statusBarView1;

    /**
     * Read once from the launching intent and passed unchanged to the presenter, the package
     * chooser and the remark editor.
     */
    private String serviceOrderId;
    /**
     * Last detail delivered by the presenter; null until the first getOrderDetailNext, and read
     * later by both phone dialogs.
     */
    private OrderDetailBean.ResultDataBean orderDetailBean;
    private Activity context;
    private RxPermissions rxPermissions;

    /**
     * The extra key "serviceOrderId" must match the key initView reads, or the order id arrives as
     * null.
     */
    public static void startActivity(Activity activity, String serviceOrderId) {
        Intent intent = new Intent(activity, StorageOrderDetailActivity.class);
        intent.putExtra("serviceOrderId", serviceOrderId);
        activity.startActivity(intent);
    }

    @Override
    public StorageOrderDetailPresenter initPresenter() {
        return new StorageOrderDetailPresenter(this);
    }

    /**
     * Makes the window's status bar transparent and turns off fitsSystemWindows on the content's
     * parent, so the layout draws under the status bar; the two spacer views take the status bar
     * height so nothing is hidden behind it.
     */
    private void initStatusBar() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(getApplicationContext()));
        statusBarView.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(getApplicationContext()));
        statusBarView1.setLayoutParams(layoutParams1);
        StatusBarUtils.setWindowStatusBarColor(this, android.R.color.transparent, 1);
        ((ViewGroup) findViewById(R.id.layout_content).getParent()).setFitsSystemWindows(false);
    }

    @Override
    protected void initView() {
        // Kept as an Activity field so the anonymous dialog listeners can pass it to DialogUtils.
        context = this;
        initStatusBar();
        // Created during initialization, before the activity is resumed, which RxPermissions needs
        // so it can attach its permission-request helper.
        rxPermissions = new RxPermissions(this);
        // Null if the activity was started without the extra; it is not checked before use.
        serviceOrderId = getIntent().getStringExtra("serviceOrderId");
        // The error layout is shown up front and hidden only by getOrderDetailNext; tapping reload
        // calls onReload.
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(this);
        errorLayout.setVisibility(View.VISIBLE);
        // initSuperTextViewClickListener registers this listener again, that time with the order
        // id in the intent.
        tvSetOrderPrice.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                startActivity(new Intent(StorageOrderDetailActivity.this, ChoosePackageActivity.class));
            }
        });
        initSuperTextViewClickListener();
    }

    /**
     * Chooses alignment from the rendered line count: right-aligned when the text fits on one
     * line, left-aligned when it wraps.
     */
    public void setTextViewGravity(final TextView tv) {
        // Posted so it runs after the next layout pass; before layout getLineCount can still be 0
        // or reflect the old text.
        tv.post(new Runnable() {
            @Override
            public void run() {
                MLog.e("lineCount------->" + tv.getLineCount());
                // For example, a short remark that fits on one line gets END and sits at the right
                // edge like the other values, while one that wraps to 3 lines gets START so its
                // lines read normally.
                if (tv.getLineCount() > 1) {
                    tv.setGravity(Gravity.START);
                } else {
                    tv.setGravity(Gravity.END);
                }

            }
        });
    }

    /**
     * Wires the row click actions; both phone handlers dereference orderDetailBean, so they rely
     * on a detail having been delivered first.
     */
    private void initSuperTextViewClickListener() {
        setTextViewGravity(tvHousekeeperRemarks);
        tvReservationUser.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // Two-button dialog built from the owner's phone number: the positive button
                // starts a call and the negative one closes the dialog.
                DialogUtils.getInstance().showTwoAlertDialog(context, orderDetailBean.getServiceOwnerPhone(), "拨打", "关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // Asks for CALL_PHONE at runtime; the subscriber receives true
                                // only if the user granted it, and a denial does nothing.
                                rxPermissions.request(Manifest.permission.CALL_PHONE)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                Intent intent = new Intent(
                                                        Intent.ACTION_CALL, Uri.parse("tel:" + orderDetailBean.getServiceOwnerPhone()));
                                                // ACTION_CALL dials without user confirmation and
                                                // needs CALL_PHONE, so the explicit check returns
                                                // early if the permission is not held at this
                                                // moment.
                                                if (ActivityCompat.checkSelfPermission(StorageOrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                }
                                                activity.startActivity(intent);
                                            }
                                        });
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                });

            }
        });
        // Same flow for the service provider's phone, except this handler also dismisses the
        // dialog after starting the call.
        tvServiceProvider.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                DialogUtils.getInstance().showTwoAlertDialog(context, orderDetailBean.getServiceProviderPhone(), "拨打", "关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                rxPermissions.request(Manifest.permission.CALL_PHONE)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                Intent intent = new Intent(
                                                        Intent.ACTION_CALL, Uri.parse("tel:" + orderDetailBean.getServiceProviderPhone()));
                                                if (ActivityCompat.checkSelfPermission(StorageOrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                }
                                                activity.startActivity(intent);
                                                dialog.dismiss();
                                            }
                                        });
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
            }
        });
        // The chooser gets the order id so it can set the package on this order; onResume
        // refetches the detail when the user comes back.
        tvSetOrderPrice.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                Intent intent = new Intent(StorageOrderDetailActivity.this, ChoosePackageActivity.class);
                intent.putExtra("serviceOrderId", serviceOrderId);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind looks the annotated views up in the window, so it must run after the
        // content view exists, and the fields stay null until it has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The two back icons both close the screen; the remark row opens the editor, seeded with the
     * remark currently shown.
     */
    @OnClick({R.id.img_back, R.id.img_back1, R.id.ll_housekeeper_remarks})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.img_back1:
                finish();
                break;
            case R.id.ll_housekeeper_remarks:
                //管家备注
                Intent intent = new Intent(this, HousekeeperRemarkActivity.class);
                intent.putExtra("serviceOrderId", serviceOrderId);
                // Passes the displayed text, which is empty rather than "-" when there is no
                // remark, so the editor does not start with a placeholder.
                intent.putExtra("housekeeperRemarks", tvHousekeeperRemarks.getText().toString());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Issues the same request as onResume with the same arguments.
     */
    @Override
    public void onReload(View v) {
        presenter.getOrderDetail(serviceOrderId, true);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_storage_detail;
    }

    /**
     * Success callback: caches the bean, fills the rows shared by all statuses, then lets the
     * status-specific method set the rest.
     */
    @Override
    public void getOrderDetailNext(OrderDetailBean.ResultDataBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
        tvHouse.setRightString(orderDetailBean.getServiceProjectHouseName());
        tvReservationUser.setRightString(orderDetailBean.getServiceOwnerName());
        tvTime.setRightString(orderDetailBean.getServiceOrderTime());
        // TextUtils.isEmpty is true for both null and "", so either case shows "-".
        if (!TextUtils.isEmpty(orderDetailBean.getServiceOwnerRemark())) {
            tvRemarks.setText(orderDetailBean.getServiceOwnerRemark());
        } else {
            tvRemarks.setText("-");
        }
        // Re-evaluated after every text change, because the line count depends on the new text.
        setTextViewGravity(tvRemarks);
        // Status codes 0 to 3 choose the title, the icon and the row layout; any other value
        // leaves those unchanged but still hides the error layout below.
        switch (orderDetailBean.getServiceOrderStatus()) {
            case 0://预约中
                imgStatus.setImageResource(R.mipmap.ic_reservion);
                tvStatus.setText("预约中");
                showStatus0(orderDetailBean);
                break;
            case 1://进行中
                tvStatus.setText("进行中");
                imgStatus.setImageResource(R.mipmap.ic_processing_ic);
                showStatus1(orderDetailBean);
                break;
            case 2://已取消
                tvStatus.setText("已取消");
                imgStatus.setImageResource(R.mipmap.ic_cancel_ic);
                showStatus2(orderDetailBean);
                break;
            case 3://已完成
                tvStatus.setText("已完成");
                imgStatus.setImageResource(R.mipmap.ic_finish_ic);
                showStatus3(orderDetailBean);
                break;
            default:
                break;
        }
        // Shows the data only once all rows have been filled.
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
    }

    /**
     * Reservation state: the price can still be set, so the amount and payment rows are hidden,
     * and the payment and completion times show "-" because those events have not happened.
     */
    private void showStatus0(OrderDetailBean.ResultDataBean orderDetailBean) {

        if (!TextUtils.isEmpty(this.orderDetailBean.getServiceProviderName())) {
            tvServiceProvider.setRightString(orderDetailBean.getServiceProviderName());
        } else {
            tvServiceProvider.setRightString("-");
        }

        if (!TextUtils.isEmpty(orderDetailBean.getServiceMajorRemark())) {
            tvHousekeeperRemarks.setText(orderDetailBean.getServiceMajorRemark());
        } else {
            tvHousekeeperRemarks.setText("");
        }

        setTextViewGravity(tvHousekeeperRemarks);

        tvSetOrderPrice.setVisibility(View.VISIBLE);
        tvOrderPrice.setVisibility(View.GONE);
        tvPayDetail.setVisibility(View.GONE);
        tvOrderCode.setVisibility(View.VISIBLE);
        tvOrderCode.setRightString(orderDetailBean.getServiceComboOrderNo());
        tvSubmitTime.setVisibility(View.VISIBLE);
        tvSubmitTime.setRightString(orderDetailBean.getCommitTime());
        tvPayTime.setVisibility(View.VISIBLE);
        tvPayTime.setRightString("-");
        tvFinishTime.setVisibility(View.VISIBLE);
        tvFinishTime.setRightString("-");
        tvCancelTime.setVisibility(View.GONE);
    }

    /**
     * In-progress state: the amount is shown with a "￥" prefix after MathUtil.formatNumber, along
     * with the payment detail and payment time; completion time stays "-".
     */
    private void showStatus1(OrderDetailBean.ResultDataBean orderDetailBean) {
        if (!TextUtils.isEmpty(this.orderDetailBean.getServiceProviderName())) {
            tvServiceProvider.setRightString(orderDetailBean.getServiceProviderName());
        } else {
            tvServiceProvider.setRightString("-");
        }
        if (!TextUtils.isEmpty(orderDetailBean.getServiceMajorRemark())) {
            tvHousekeeperRemarks.setText(orderDetailBean.getServiceMajorRemark());
        } else {
            tvHousekeeperRemarks.setText("");
        }
        setTextViewGravity(tvHousekeeperRemarks);
        tvSetOrderPrice.setVisibility(View.GONE);
        tvOrderPrice.setVisibility(View.VISIBLE);
        tvOrderPrice.setRightString("￥" + MathUtil.formatNumber(orderDetailBean.getOrderAmount()));
        tvPayDetail.setVisibility(View.VISIBLE);
        tvPayDetail.setRightString(orderDetailBean.getPayDetail());
        tvOrderCode.setVisibility(View.VISIBLE);
        tvOrderCode.setRightString(orderDetailBean.getServiceComboOrderNo());
        tvSubmitTime.setVisibility(View.VISIBLE);
        tvSubmitTime.setRightString(orderDetailBean.getCommitTime());
        tvPayTime.setVisibility(View.VISIBLE);
        tvPayTime.setRightString(orderDetailBean.getPayTime());
        tvFinishTime.setVisibility(View.VISIBLE);
        tvFinishTime.setRightString("-");
        tvCancelTime.setVisibility(View.GONE);
    }

    /**
     * Completed state: like the in-progress layout, but the completion time comes from
     * getCompleteTime.
     */
    private void showStatus3(OrderDetailBean.ResultDataBean orderDetailBean) {
        if (!TextUtils.isEmpty(this.orderDetailBean.getServiceProviderName())) {
            tvServiceProvider.setRightString(orderDetailBean.getServiceProviderName());
        } else {
            tvServiceProvider.setRightString("-");
        }
        if (!TextUtils.isEmpty(orderDetailBean.getServiceMajorRemark())) {
            tvHousekeeperRemarks.setText(orderDetailBean.getServiceMajorRemark());
        } else {
            tvHousekeeperRemarks.setText("");
        }
        setTextViewGravity(tvHousekeeperRemarks);
        tvSetOrderPrice.setVisibility(View.GONE);
        tvOrderPrice.setVisibility(View.VISIBLE);
        tvOrderPrice.setRightString("￥" + MathUtil.formatNumber(orderDetailBean.getOrderAmount()));
        tvPayDetail.setVisibility(View.VISIBLE);
        tvPayDetail.setRightString(orderDetailBean.getPayDetail());
        tvOrderCode.setVisibility(View.VISIBLE);
        tvOrderCode.setRightString(orderDetailBean.getServiceComboOrderNo());
        tvSubmitTime.setVisibility(View.VISIBLE);
        tvSubmitTime.setRightString(orderDetailBean.getCommitTime());
        tvPayTime.setVisibility(View.VISIBLE);
        tvPayTime.setRightString(orderDetailBean.getPayTime());
        tvFinishTime.setVisibility(View.VISIBLE);
        tvFinishTime.setRightString(orderDetailBean.getCompleteTime());
        tvCancelTime.setVisibility(View.GONE);

    }

    /**
     * Cancelled state: the price, payment and completion rows are hidden and the close time is
     * shown in the cancel row; the "-" written to the hidden rows is never seen.
     */
    private void showStatus2(OrderDetailBean.ResultDataBean orderDetailBean) {
        if (!TextUtils.isEmpty(this.orderDetailBean.getServiceProviderName())) {
            tvServiceProvider.setRightString(orderDetailBean.getServiceProviderName());
        } else {
            tvServiceProvider.setRightString("-");
        }
        if (!TextUtils.isEmpty(orderDetailBean.getServiceMajorRemark())) {
            tvHousekeeperRemarks.setText(orderDetailBean.getServiceMajorRemark());
        } else {
            tvHousekeeperRemarks.setText("");
        }
        setTextViewGravity(tvHousekeeperRemarks);
        tvSetOrderPrice.setVisibility(View.GONE);
        tvOrderPrice.setVisibility(View.GONE);
        tvPayDetail.setVisibility(View.GONE);
        tvOrderCode.setVisibility(View.VISIBLE);
        tvOrderCode.setRightString(orderDetailBean.getServiceComboOrderNo());
        tvSubmitTime.setVisibility(View.VISIBLE);
        tvSubmitTime.setRightString(orderDetailBean.getCommitTime());
        tvPayTime.setVisibility(View.GONE);
        tvPayTime.setRightString("-");
        tvFinishTime.setVisibility(View.GONE);
        tvFinishTime.setRightString("-");
        tvCancelTime.setVisibility(View.VISIBLE);
        tvCancelTime.setRightString(orderDetailBean.getCloseTime());
    }


    /**
     * Runs on first show and on every return from another screen, so changes made in the package
     * chooser or the remark editor appear without any extra signal.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getOrderDetail(serviceOrderId, true);
    }

    /**
     * Brings back the error layout and puts the loading layout in its reload-capable status, so
     * onReload can retry the request.
     */
    @Override
    public void onError() {
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setStatus(3);
    }

}
