/*
 * Shows the detail of one house-fitment order identified by an id passed in the launching intent.
 * initView reads that id, builds the order-log adapter and requests the order detail. On success
 * the bean is stored in orderDetailBean and setUI fills the labels and reveals rlParent. Clicking
 * the status row opens a bottom dialog listing the order log. Clicking a contact line asks for the
 * CALL_PHONE permission, then shows a confirmation dialog, then opens the dialer. The click
 * handlers read orderDetailBean, so they rely on a completed load.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housefitment.bean.OrderDetailBean;
import com.bradedex.housekeeper.housefitment.http.HttpApi;
import com.bradedex.housekeeper.housefitment.http.HttpUtils;
import com.bradedex.housekeeper.housefitment.http.MySubscriber;
import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.housefitment.utils.DateUtil;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.Map;

public class ForReconnaissanceActivity extends BaseActivity {

    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.rlStatus)
    RelativeLayout rlStatus;

    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.numberHint)
    TextView numberHint;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.rlNumber)
    RelativeLayout rlNumber;
    @BindView(R.id.locationHint)
    TextView locationHint;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;
    @BindView(R.id.contentHint)
    TextView contentHint;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.color_f5f5f5Scheme)
    ImageView colorF5f5f5Scheme;
    @BindView(R.id.schemeHint)
    TextView schemeHint;
    @BindView(R.id.schemeRecyclerView)
    RecyclerView schemeRecyclerView;
    @BindView(R.id.rlScheme)
    RelativeLayout rlScheme;
    @BindView(R.id.noteHint)
    TextView noteHint;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.rlNote)
    RelativeLayout rlNote;
    @BindView(R.id.commissionerHint)
    TextView commissionerHint;
    @BindView(R.id.commissioner)
    TextView commissioner;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.rlCommissioner)
    RelativeLayout rlCommissioner;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;
    @BindView(R.id.address)
    TextView address;


    /**
     * Order id read from the launching intent and sent as the only request parameter.
     */
    private String id;
    /**
     * Filled only when the detail request succeeds; setUI and every click handler read from it.
     */
    OrderDetailBean orderDetailBean;

    /**
     * Launch through here so the id is stored under the key that initView reads; without the
     * extra, id stays null.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ForReconnaissanceActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    /**
     * Only delegates to the base class; this screen's own setup is in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_for_reconnaissance;
    }

    /**
     * No presenter is used; the detail request goes straight through HttpApi.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Sets the title to "order details". The order of steps matters: id must be read before
     * requestOrderDetail uses it, and the adapter must exist before a status click can show the
     * order flow.
     */
    @Override
    protected void initView() {
        setTitle("订单详情");
        showBackwardViewIco(R.drawable.back_image);
        id = getIntent().getStringExtra("id");
        initAdapter();
        requestOrderDetail();
    }

    /**
     * One adapter shared by every order-flow dialog; its data is replaced each time the dialog
     * opens.
     */
    private BaseQuickAdapter<OrderDetailBean.OrderLogListBean, BaseViewHolder> orderFolwAdapter;

    private void initAdapter() {
        orderFolwAdapter = new BaseQuickAdapter<OrderDetailBean.OrderLogListBean, BaseViewHolder>(R.layout.list_item_order_detail) {
            // Finds the item's index in the adapter's current data using equals; returns -1 when
            // the item is null or the data is null or empty.
            private int getItemPosition(OrderDetailBean.OrderLogListBean listBean) {
                if (listBean != null && mData != null && !mData.isEmpty()) {
                    return mData.indexOf(listBean);
                }
                return -1;
            }

            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.OrderLogListBean item) {
                TextView day = helper.itemView.findViewById(R.id.day);
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView status = helper.itemView.findViewById(R.id.status);
                TextView content = helper.itemView.findViewById(R.id.content);
                View statusView = helper.itemView.findViewById(R.id.statusView);
                // Only the entry at index 0 gets the green dot and the rest get gray; with three
                // log entries the first is green and the other two are gray.
                statusView.setBackgroundResource(getItemPosition(item) == 0 ? R.drawable.circle_green : R.drawable.circle_gray);
                // The same updateTime string, read with the full date-time pattern, is shown as a
                // date part here and a time part on the next line.
                day.setText(DateUtil.stringDate2String(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                time.setText(DateUtil.stringDate2String(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss"));
                status.setText(item.getLogName());
                content.setText(item.getLogContent());

            }
        };
    }

    /**
     * Shows a loading dialog, sends the id as the request body and registers the subscription in
     * compositeDisposable; both callbacks close the loading dialog.
     */
    private void requestOrderDetail() {
        UIUtils.showLoadingProgressDialog(this, "");
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        compositeDisposable.add(HttpApi.orderDetail(new MySubscriber<>(new SubscriberOnNextListener<OrderDetailBean>() {
            @Override
            public void onNext(OrderDetailBean bean) {
                UIUtils.cancelProgressDialog();
                orderDetailBean = bean;
                // setUI runs only after the bean is stored, because it reads the field.
                setUI();
            }

            @Override
            public void onError(String code, String msg) {
                UIUtils.cancelProgressDialog();
                // On failure setUI is not run, so orderDetailBean stays null and rlParent is not
                // switched to visible here.
                ToastUtils.toast(ForReconnaissanceActivity.this, msg);
            }
        }), HttpUtils.generateRequestBody(params)));
    }

    private void setUI() {
        // 31：待勘查，42：审核不通过，201：已取消
        switch (orderDetailBean.getHfOrderPo().getStatus()) {
            case 31:
                status.setText("待勘查");
                break;
            case 42:
                status.setText("审核不通过");
                break;
        }
        // 201 is checked after the switch; any other code leaves status with whatever text it
        // already had.
        if (orderDetailBean.getHfOrderPo().getStatus() == 201) {
            status.setText("已取消");
        }
        number.setText(orderDetailBean.getHfOrderPo().getOrderCode());
        // Province, city, area, county and project organization names are joined with no
        // separator.
        location.setText(orderDetailBean.getHfOrderPo().getProvinceName() +
                orderDetailBean.getHfOrderPo().getCityName() +
                orderDetailBean.getHfOrderPo().getAreaName() +
                orderDetailBean.getHfOrderPo().getCountyName() +
                orderDetailBean.getHfOrderPo().getProjectOrganizationName());
        // Joins building, unit and room number: building 3, unit 2, number 501 gives 3栋2单元501.
        address.setText(orderDetailBean.getHfOrderPo().getHouseBuilding()+"栋"+
                orderDetailBean.getHfOrderPo().getHouseUnit()+"单元"+
                orderDetailBean.getHfOrderPo().getHouseNumber());
        content.setText(orderDetailBean.getHfOrderPo().getCategoryNamePath() + "\n" + orderDetailBean.getHfOrderPo().getOrderDesc());
        // Each contact line is a name, two spaces, then a number; the number alone is read again
        // when dialing.
        note.setText(orderDetailBean.getHfOrderPo().getHouseProprietor() + "  " + orderDetailBean.getHfOrderPo().getHouseProprietorContactNumber());
        call.setText(orderDetailBean.getHfOrderPo().getSupplierContactPerson() + "  " + orderDetailBean.getHfOrderPo().getSupplierContactNumber());
        commissioner.setText(orderDetailBean.getHfOrderPo().getSupplierName());
        // The container is made visible only here, once every field above has been filled.
        rlParent.setVisibility(View.VISIBLE);
    }
    /**
     * Closes the screen after the base class has handled the back icon.
     */
    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
    /**
     * note dials the house owner's number and call dials the supplier contact's number; both read
     * orderDetailBean, so they depend on a completed load.
     */
    @OnClick({R.id.rlStatus, R.id.note, R.id.call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlStatus:
                showOrderFlow();
                break;
            case R.id.note:
                // phone is declared in this case and reused by the next one, which Java allows
                // because all cases share one block scope.
                String phone= orderDetailBean.getHfOrderPo().getHouseProprietorContactNumber();
                requestPermiessions(phone);
                break;
            case R.id.call:
                phone =orderDetailBean.getHfOrderPo().getSupplierContactNumber();
                requestPermiessions(phone);
                break;
        }
    }

    /**
     * CALL_PHONE is requested on every tap. If it is granted, the confirmation dialog opens;
     * otherwise a toast asks the user to enable the permission and this app's settings page is
     * opened.
     */
    public void requestPermiessions(String phone) {
        new RxPermissions(this).request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        showCallDialog(phone);
                    } else {
                        // Permission denied: point the user to the app settings
                        ToastUtils.toast(ForReconnaissanceActivity.this,"请打开打电话权限再使用该功能，否则无法使用");
                        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI points the settings screen at this app's details page.
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(localIntent);
                    }
                });
    }
    /**
     * Shows the number in red inside an HTML string and offers cancel or confirm; both buttons
     * dismiss the dialog first.
     */
    private void showCallDialog(final String phone) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView phoneText = view.findViewById(R.id.phone);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView dial = view.findViewById(R.id.dial);
        dial.setText("确定");
        phoneText.setText(Html.fromHtml("是否确定拨打电话 <font color=\"#D71438\">" + phone + "</font>"));
        DialogUtil.customViews(this, view, 0.9);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                // ACTION_DIAL opens the dialer with the number filled in and leaves the user to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    /**
     * Loads the current order log into the shared adapter and shows it in a bottom dialog;
     * setNewData replaces the previous list, so each opening shows the stored bean's log.
     */
    private void showOrderFlow() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_detail, null);
        TextView cancel = view.findViewById(R.id.cancel);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderFolwAdapter.setNewData(orderDetailBean.getOrderLogList());
        recyclerView.setAdapter(orderFolwAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customViewShowBottom(this, view);
    }

}
