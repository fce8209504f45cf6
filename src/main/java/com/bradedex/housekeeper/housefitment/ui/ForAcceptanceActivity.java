/*
 * Shows one house-fitment order's details and lets the user pass or reject its acceptance. The
 * static starter puts the order id and status into the Intent, and initView reads them, builds the
 * list adapters, fetches the order detail over HTTP and wires the pass/reject radio buttons. When
 * the detail arrives it is stored in orderDetailBean and setUI fills every view and adapter from
 * it. The click handlers, dialogs and submit request all read that shared bean afterwards, so they
 * assume it has loaded. Checking pass or reject opens a confirm dialog whose confirm button posts
 * the edit request, and a successful post closes the screen.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housefitment.adapter.PhotoAdapter;
import com.bradedex.housekeeper.housefitment.adapter.SchemeAdapter;
import com.bradedex.housekeeper.housefitment.bean.DownLoadBean;
import com.bradedex.housekeeper.housefitment.bean.OrderDetailBean;
import com.bradedex.housekeeper.housefitment.bean.OrderPermissionBean;
import com.bradedex.housekeeper.housefitment.bean.PhotoBean;
import com.bradedex.housekeeper.housefitment.http.HttpApi;
import com.bradedex.housekeeper.housefitment.http.HttpUtils;
import com.bradedex.housekeeper.housefitment.http.MySubscriber;
import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.housefitment.utils.CloneObjectUtils;
import com.bradedex.housekeeper.housefitment.utils.DateUtil;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housefitment.utils.OrderUtils;
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * 待验收
 */
public class ForAcceptanceActivity extends BaseActivity implements SchemeAdapter.ItemClick, PhotoAdapter.ItemClick {
    @BindView(R.id.call)
    TextView call;
    /**
     * Request code handed to UploadPhotoActivity when a document item's download callback fires.
     */
    private static final int REQUESTCODE = 1001;
    @BindView(R.id.contentHint)
    TextView contentHint;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rlScheme)
    RelativeLayout rlScheme;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;
    @BindView(R.id.schemeHint)
    TextView schemeHint;
    @BindView(R.id.schemeRecyclerView)
    RecyclerView schemeRecyclerView;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.noteHint)
    TextView noteHint;
    @BindView(R.id.rlNote)
    RelativeLayout rlNote;
    @BindView(R.id.commissioner)
    TextView commissioner;
    @BindView(R.id.commissionerHint)
    TextView commissionerHint;
    @BindView(R.id.rlCommissioner)
    RelativeLayout rlCommissioner;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.acceptanceRecyclerView)
    RecyclerView acceptanceRecyclerView;
    @BindView(R.id.rlStatus)
    RelativeLayout rlStatus;
    @BindView(R.id.color_f5f5f5Scheme)
    ImageView colorF5f5f5Scheme;
    @BindView(R.id.color_f5f5f5)
    ImageView colorF5f5f5;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.unpass)
    RadioButton unpass;
    @BindView(R.id.pass)
    RadioButton pass;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.rlReason)
    RelativeLayout rlReason;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlInfo)
    RelativeLayout rlInfo;
    @BindView(R.id.infoHint)
    TextView infoHint;
    @BindView(R.id.reasonHint)
    TextView reasonHint;
    @BindView(R.id.rlNumber)
    RelativeLayout rlNumber;
    @BindView(R.id.numberHint)
    TextView numberHint;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;
    @BindView(R.id.locationHint)
    TextView locationHint;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.rlResource)
    RelativeLayout rlResource;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.status)
    TextView status;

    /**
     * Written by the radio listeners before their dialog opens. requestEditOrder adds the
     * rejection text only when this is false, so it always reflects the button checked last.
     */
    private boolean orderPass = true;

    private String id;
    /**
     * Filled only after the reject dialog's non-empty check passes, and sent as the content
     * parameter of a rejection.
     */
    private String reasonStr;
    /**
     * Null until the detail request succeeds. setUI, showOrderFlow, the call/note clicks and
     * requestEditOrder all dereference it.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Taken from the "status" extra, with 0 when the extra is absent.
     */
    private int orderStatus;
    private SchemeAdapter schemeAdapter;
    /**
     * Holds the acceptance photo URLs shown in a three-column grid, and opens the full-screen
     * pager on tap.
     */
    private BaseQuickAdapter<String, BaseViewHolder> acceptanceAdapter;
    @BindView(R.id.rv_enter_list)
    RecyclerView rvEnterList;
    @BindView(R.id.rlEnter)
    RelativeLayout rlEnter;
    @BindView(R.id.tv_enter_time)
    TextView tvEnterTime;
    /**
     * Grid of entry photos, appended to by setUI for acceptance entries of type 1.
     */
    private PhotoAdapter enterAdapter;
    /**
     * Timeline of order log entries, filled only when the status row opens the flow dialog.
     */
    private BaseQuickAdapter<OrderDetailBean.OrderLogListBean, BaseViewHolder> orderFolwAdapter;

    /**
     * The extra keys "id" and "status" must match what initView reads back.
     */
    public static void startActivity(Context context, String id, int orderStatus) {
        Intent intent = new Intent(context, ForAcceptanceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", orderStatus);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        showBackwardViewIco(R.drawable.back_image);
        // The order id is the only key sent to the detail request.
        id = getIntent().getStringExtra("id");
        orderStatus = getIntent().getIntExtra("status", 0);
        // Adapters are created before the request so setUI always finds them ready when the
        // response arrives.
        initAdapter();
        requestOrderDetail();
        initListener();
    }

    private void initListener() {
        // The listeners fire only when a button's checked state changes, so each dialog opens once
        // per transition to checked.
        unpass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking is ignored, so dismissing one choice does not open the other dialog.
                if (isChecked) {
                    orderPass = false;
                    showUnPassDialog();
                }
            }
        });
        pass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    orderPass = true;
                    showPassDialog();
                }

            }
        });

    }

    /**
     * Builds a confirm dialog from the shared call layout, reusing its phone text view for the
     * question.
     */
    private void showPassDialog() {
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView title = (TextView) inflate1.findViewById(R.id.title);
        TextView phone = (TextView) inflate1.findViewById(R.id.phone);
        TextView cancel = (TextView) inflate1.findViewById(R.id.cancel);
        TextView dial = (TextView) inflate1.findViewById(R.id.dial);
        title.setText("提示");
        dial.setText("确定");
        phone.setText("确定提交？");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are cleared on cancel so that tapping the same choice again changes
                // its state and reopens the dialog.
                ForAcceptanceActivity.this.pass.setChecked(false);
                ForAcceptanceActivity.this.unpass.setChecked(false);
                DialogUtil.dismissDialog();
            }
        });
        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                // Passing submits the status value "75" without a content parameter.
                requestEditOrder("75");

            }
        });
        DialogUtil.customViews(this, inflate1, 0.9, false);
    }

    /**
     * Builds the rejection dialog with a reason box limited to 100 characters and a live counter.
     */
    private void showUnPassDialog() {
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.dialog_reason, null);
        EditText edit_message = (EditText) inflate1.findViewById(R.id.edit_message);
        TextView maxNumber = (TextView) inflate1.findViewById(R.id.maxNumber);
        TextView tv_cancel = (TextView) inflate1.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) inflate1.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                // Both buttons are cleared so that a later tap on reject fires the listener again.
                ForAcceptanceActivity.this.pass.setChecked(false);
                ForAcceptanceActivity.this.unpass.setChecked(false);
            }
        });


        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or whitespace-only reason keeps the dialog open and only shows a toast.
                if (TextUtils.isEmpty(edit_message.getText().toString().trim())) {
                    ToastUtils.toast(ForAcceptanceActivity.this, "请输入您的内容");
                    return;
                }
                reasonStr = edit_message.getText().toString().trim();
                DialogUtil.dismissDialog();
                // Rejecting submits the status value "72", the same value setUI shows as the
                // failed-acceptance state.
                requestEditOrder("72");
            }
        });
        edit_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // For example, pasting 105 characters keeps the first 100, moves the cursor to the
                // end and toasts. The setText call fires this method again with length 100, which
                // takes the else branch and shows "100/100".
                if (content.length() > 100) {
                    edit_message.setText(content.substring(0, 100));
                    edit_message.requestFocus();
                    // After setText the cursor would sit at the start, so it is moved to the end
                    // of the truncated text.
                    edit_message.setSelection(edit_message.getText().length());
                    ToastUtils.toast(ForAcceptanceActivity.this, "最多输入100个字!");
                    maxNumber.setText("100/" + 100);
                } else {
                    maxNumber.setText(content.length() + "/100");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        DialogUtil.customViews(this, inflate1, 0.9, false);
    }

    /**
     * Creates the four adapters and attaches three of them to their RecyclerViews. The order-flow
     * adapter is attached later, inside its dialog.
     */
    private void initAdapter() {
        acceptanceAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_photo) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView delete = helper.itemView.findViewById(R.id.delete);
                ImageView img1 = helper.itemView.findViewById(R.id.img1);
                ImageView img = helper.itemView.findViewById(R.id.img);
                // Photos here are read-only, so the item's delete and overlay icons are hidden and
                // only the image is loaded through Glide.
                delete.setVisibility(View.GONE);
                img1.setVisibility(View.GONE);
                Glide.with(ForAcceptanceActivity.this).load(item).into(img);
            }
        };
        // The activity is passed in for both callbacks, so taps on resource items reach
        // onEditPhotoListener and onDownLoadListener.
        schemeAdapter = new SchemeAdapter(R.layout.list_item_resource, 0, this, this, true);
        schemeAdapter.setCanUpload(false);
        schemeAdapter.setEditStr("更多资料");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(schemeAdapter);
        // Acceptance photos and entry photos both use three-column grids.
        acceptanceRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        acceptanceRecyclerView.setAdapter(acceptanceAdapter);

        enterAdapter = new PhotoAdapter(R.layout.list_item_house_photo, this, 0);
        rvEnterList.setAdapter(enterAdapter);
        rvEnterList.setLayoutManager(new GridLayoutManager(this, 3));

        orderFolwAdapter = new BaseQuickAdapter<OrderDetailBean.OrderLogListBean, BaseViewHolder>(R.layout.list_item_order_detail) {

            /*获取position*/
            private int getItemPosition(OrderDetailBean.OrderLogListBean orderLogListBean) {
                // Returns -1 for a null item or an empty list, which gives the gray marker.
                // indexOf uses equals, so the first equal entry's index is used.
                return (orderLogListBean != null && mData != null && !mData.isEmpty()) ? mData.indexOf(orderLogListBean) : -1;
            }

            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.OrderLogListBean item) {
                TextView day = (TextView) helper.itemView.findViewById(R.id.day);
                TextView time = (TextView) helper.itemView.findViewById(R.id.time);
                TextView status = (TextView) helper.itemView.findViewById(R.id.status);
                TextView content = (TextView) helper.itemView.findViewById(R.id.content);
                // Only the first log entry (index 0) gets the green circle, and every later entry
                // gets the gray one.
                helper.itemView.findViewById(R.id.statusView).setBackgroundResource(getItemPosition(item)==0?R.drawable.circle_green:R.drawable.circle_gray);
                // The same timestamp string is parsed twice, once keeping only the date part and
                // once keeping only the time part.
                day.setText(DateUtil.stringDate2String(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                time.setText(DateUtil.stringDate2String(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss"));
                status.setText(item.getLogName());
                content.setText(item.getLogContent());
            }
        };
        acceptanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The pager opens on the tapped photo within the adapter's full URL list.
                ImagePagerActivity.startActivity(ForAcceptanceActivity.this, acceptanceAdapter.getData(), position);
            }
        });
    }

    private void requestOrderDetail() {
        // The loading dialog is cancelled in both onNext and onError, so it never stays on screen
        // after a reply.
        UIUtils.showLoadingProgressDialog(this, "");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The subscription is added to compositeDisposable so it can be disposed along with the
        // activity.
        compositeDisposable.add(HttpApi.orderDetail(new MySubscriber<OrderDetailBean>(new SubscriberOnNextListener<OrderDetailBean>() {
            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                UIUtils.cancelProgressDialog();
                ForAcceptanceActivity.this.orderDetailBean = orderDetailBean;
                // The screen is populated only after a successful response, because setUI reads
                // the just-stored bean.
                setUI();
            }

            @Override
            public void onError(String code, String message) {
                UIUtils.cancelProgressDialog();
                ToastUtils.toast(ForAcceptanceActivity.this, message);
            }
        }), HttpUtils.generateRequestBody(map)));
    }

    /*设置UI*/
    private void setUI() {
        // The status code chooses the label and which of the info, radio and reason sections stay
        // visible. Any code not listed leaves the layout defaults and only sets the shared fields
        // below.
        switch (orderDetailBean.getHfOrderPo().getStatus()) {
            // For 57 and 61 the info block, radio buttons and reason row are all hidden, so no
            // pass or reject choice is possible.
            case 57:
                status.setText("待上传进场照片");
                rlInfo.setVisibility(View.GONE);
                radiogroup.setVisibility(View.GONE);
                rlReason.setVisibility(View.GONE);
                break;
            case 61:
                status.setText("施工中");
                rlInfo.setVisibility(View.GONE);
                radiogroup.setVisibility(View.GONE);
                rlReason.setVisibility(View.GONE);
                break;
            // 71 keeps the radio group visible, and this is the only listed case where the user
            // can pass or reject.
            case 71:
                status.setText("施工完成待验收");
                break;
            // 72 replaces the radio choice with the reason row, whose text is filled by the log
            // loop further down.
            case 72:
                status.setText("验收不通过");
                radiogroup.setVisibility(View.GONE);
                rlReason.setVisibility(View.VISIBLE);
                reasonHint.setText("审核结果：不通过");
                break;
        }
        number.setText(orderDetailBean.getHfOrderPo().getOrderCode());
        // The region parts are joined with no separator, so the text reads as one continuous
        // location string.
        location.setText(orderDetailBean.getHfOrderPo().getProvinceName() + orderDetailBean.getHfOrderPo().getCityName() + orderDetailBean.getHfOrderPo().getAreaName() + orderDetailBean.getHfOrderPo().getCountyName() + orderDetailBean.getHfOrderPo().getProjectOrganizationName());
        // Building, unit and house number are joined with the unit suffixes between them, for
        // example building 3, unit 2, house 501 gives "3栋2单元501".
        address.setText(orderDetailBean.getHfOrderPo().getHouseBuilding() + "栋" + orderDetailBean.getHfOrderPo().getHouseUnit() + "单元" + orderDetailBean.getHfOrderPo().getHouseNumber());
        content.setText(orderDetailBean.getHfOrderPo().getCategoryNamePath() + "\n" + orderDetailBean.getHfOrderPo().getOrderDesc());
        note.setText(orderDetailBean.getHfOrderPo().getHouseProprietor() + "  " + orderDetailBean.getHfOrderPo().getHouseProprietorContactNumber());
        call.setText(orderDetailBean.getHfOrderPo().getSupplierContactPerson() + "  " + orderDetailBean.getHfOrderPo().getSupplierContactNumber());
        commissioner.setText(orderDetailBean.getHfOrderPo().getSupplierName());
        // Photos are skipped entirely when the list is empty or the order is at status 57.
        if (orderDetailBean.getOrderAcceptanceList() != null && orderDetailBean.getOrderAcceptanceList().size() > 0 && orderDetailBean.getHfOrderPo().getStatus() != 57) {
            for (OrderDetailBean.OrderAcceptanceListBean orderAcceptanceListBean : orderDetailBean.getOrderAcceptanceList()) {
                // acceptanceInfo is parsed as a JSON array of photo URL strings.
                List<String> photos = new Gson().fromJson(orderAcceptanceListBean.getAcceptanceInfo(), new TypeToken<List<String>>(){}.getType());
                // Type 1 entries are appended to the entry-photo grid and show their upload time.
                // Any other type replaces the acceptance grid, so when several such entries exist
                // the last one wins.
                if (orderAcceptanceListBean.getType() == 1) {
                    rlEnter.setVisibility(View.VISIBLE);
                    tvEnterTime.setText("上传时间：" + orderAcceptanceListBean.getAcceptanceTime());
                    for (String photo : photos) {
                        enterAdapter.addData(new PhotoBean(photo, false, false));
                    }
                } else {
                    time.setText("申请时间：" + orderAcceptanceListBean.getSubmitTime());
                    acceptanceAdapter.setNewData(photos);
                }

            }
        }

        // Only the first submitted document goes into the resource list, and the share flag below
        // is set when more exist.
        if (OrderUtils.getShowDocumentListSubmit(orderDetailBean).size() > 0) {
            schemeAdapter.addData((OrderDetailBean.DocumentListBean) OrderUtils.getShowDocumentListSubmit(orderDetailBean).get(0));
        }
        schemeAdapter.setShare(OrderUtils.getShowDocumentListSubmit(orderDetailBean).size() > 1);
        schemeAdapter.notifyDataSetChanged();
        // The first log whose orderStatus equals the order's current status supplies the review
        // note. Later matches are ignored because of the break.
        for (OrderDetailBean.OrderLogListBean orderLogList : orderDetailBean.getOrderLogList()) {
            if (orderDetailBean.getHfOrderPo().getStatus() == orderLogList.getOrderStatus()) {
                reason.setText("审核备注：" + orderLogList.getLogContent());
                break;
            }
        }
        // The whole content block stays hidden until every field has been filled.
        rlParent.setVisibility(View.VISIBLE);
    }

    /*获取可上传的文档*/
    private List<OrderDetailBean.DocumentListBean> getDocumentListNeedUpload(int status) {
        // Returns an empty list before the detail has loaded.
        List<OrderDetailBean.DocumentListBean> list = new ArrayList<>();
        if (orderDetailBean == null) {
            return list;
        }
        for (int i = 0; i < orderDetailBean.getDocumentList().size(); i++) {
            List<OrderPermissionBean> orderPermissionBeans = new Gson().fromJson(orderDetailBean.getDocumentList().get(i).getRepairSpecialistPermission(), new TypeToken<List<OrderPermissionBean>>() {
            }.getType());
            // A document qualifies only when the first entry of its permission JSON allows both
            // viewing and uploading. A null or empty permission list excludes it.
            if (orderPermissionBeans != null && orderPermissionBeans.size() > 0 && orderPermissionBeans.get(0).isLook() && orderPermissionBeans.get(0).isUpload()) {
                OrderDetailBean.DocumentListBean cloneObject = CloneObjectUtils.cloneObject(orderDetailBean.getDocumentList().get(i));
                for (OrderDetailBean.OrderDocumentPoListBean orderDocumentPoListBean : orderDetailBean.getOrderDocumentPoList()) {
                    // The match needs the same documentId and order status and an operatorUserType
                    // of 2. Only the first match is attached because of the break.
                    if (cloneObject.getDocumentId() == orderDocumentPoListBean.getDocumentId() && orderDocumentPoListBean.getOrderStatus() == status && orderDocumentPoListBean.getOperatorUserType() == 2) {
                        MyLog.i(status + "和" + orderDocumentPoListBean.getOrderStatus());
                        cloneObject.setPoListBean(orderDocumentPoListBean);
                        break;
                    }
                }
                // A qualifying document is added even when no record matched, and it then carries
                // no po bean.
                list.add(cloneObject);

            }
        }
        return list;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Returns no presenter, because this screen calls HttpApi directly.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_for_acceptance;
    }


    @OnClick({R.id.call, R.id.note, R.id.rlStatus})
    public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.call:
                    // Both phone clicks read from the loaded order, so they need the detail
                    // request to have succeeded.
                    requestPermiessions(orderDetailBean.getHfOrderPo().getSupplierContactNumber());
                    break;
                case R.id.note:
                    requestPermiessions(orderDetailBean.getHfOrderPo().getHouseProprietorContactNumber());
                    break;
                case R.id.rlStatus:
                    // Opens the bottom timeline dialog built from the order's log list.
                    showOrderFlow();
                    break;
            }
    }
    /*获取可查看的文档*/
    private List<OrderDetailBean.DocumentListBean> getDocumentList(int status) {
        List<OrderDetailBean.DocumentListBean> list = new ArrayList<>();
        if (orderDetailBean == null){
            return list;
        }
        for (int i = 0; i < orderDetailBean.getDocumentList().size(); i++) {
            List<OrderPermissionBean> orderPermissionBeans = new Gson().fromJson(orderDetailBean.getDocumentList().get(i).getRepairSpecialistPermission(), new TypeToken<List<OrderPermissionBean>>() {
            }.getType());
            // Unlike getDocumentListNeedUpload, only view permission is required, and records from
            // any operator type can match.
            if (orderPermissionBeans != null && orderPermissionBeans.size() > 0 && orderPermissionBeans.get(0).isLook()) {
                OrderDetailBean.DocumentListBean cloneObject = CloneObjectUtils.cloneObject(orderDetailBean.getDocumentList().get(i));
                for (OrderDetailBean.OrderDocumentPoListBean orderDocumentPoListBean : orderDetailBean.getOrderDocumentPoList()) {
                    if (cloneObject.getDocumentId() == orderDocumentPoListBean.getDocumentId() && orderDocumentPoListBean.getOrderStatus() == status) {
                        MyLog.i(status + "和" + orderDocumentPoListBean.getOrderStatus());
                        cloneObject.setPoListBean(orderDocumentPoListBean);
                        break;
                    }
                }
                list.add(cloneObject);

            }
        }
        return list;
    }

    /**
     * Asks for CALL_PHONE through RxPermissions, which emits whether it was granted.
     */
    public void requestPermiessions(final String phone) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // When granted, a confirmation dialog shows the number before dialing.
                        if (aBoolean) {
                            showCallDialog(phone);
                        } else {
                            ToastUtils.toast(ForAcceptanceActivity.this, "请打开打电话权限再使用该功能，否则无法使用");
                            // When denied, a toast explains why and the app's system details
                            // screen opens for this package, where the permission can be enabled.
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");


                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);

                        }
                    }

                });
    }

    private void showCallDialog(String phone) {
        View inflate1 = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView phoneText = inflate1.findViewById(R.id.phone);
        TextView cancel = inflate1.findViewById(R.id.cancel);
        TextView dial = inflate1.findViewById(R.id.dial);
        dial.setText("确定");
        // The number is wrapped in a colored font tag and rendered through Html.fromHtml so that
        // it stands out in the prompt.
        phoneText.setText(Html.fromHtml("是否确定拨打电话 <font color=\"#D71438\">" + phone + "</font>"));
        DialogUtil.customViews(this, inflate1, 0.9);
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
                // ACTION_DIAL opens the dialer with the number already filled in, and the user
                // still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);

            }
        });
    }

    private void showOrderFlow() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_detail, null);
        TextView cancel = view.findViewById(R.id.cancel);
        RecyclerView orderDetailRecyclerView = view.findViewById(R.id.recyclerView);
        orderDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The log list is reloaded into the shared adapter each time the dialog opens, so it
        // always shows the current order's entries.
        orderFolwAdapter.setNewData(orderDetailBean.getOrderLogList());
        orderDetailRecyclerView.setAdapter(orderFolwAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customViewShowBottom(this, view);

    }
    /**
     * Posts the pass or reject decision with the current user's id and name from CommonlyUtils.
     */
    private void requestEditOrder(String status) {
        UIUtils.showLoadingProgressDialog(this, "提交中");
        Map<String, String> params = new HashMap<>();
        // Every submission from this screen is sent with type "2".
        params.put("type", "2");
        params.put("orderId", orderDetailBean.getHfOrderPo().getOrderId() + "");
        params.put("fixDirectorUserId", CommonlyUtils.getUserInfo(this).getUserId());
        params.put("fixDirectorUserName", CommonlyUtils.getUserInfo(this).getName());
        params.put("status", status);
        // The reason is attached only for rejection, and it relies on orderPass having been set by
        // the reject listener.
        if (!orderPass) {
            params.put("content", reasonStr);
        }
        compositeDisposable.add(HttpApi.editOrder(new MySubscriber(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                UIUtils.cancelProgressDialog();
                ToastUtils.toast(ForAcceptanceActivity.this, "提交成功");
                // The activity closes after a successful submit. On error it stays open with the
                // dialog choice still checked.
                finish();

            }

            @Override
            public void onError(String code, String message) {
                UIUtils.cancelProgressDialog();
                ToastUtils.toast(ForAcceptanceActivity.this, message);
            }
        }), HttpUtils.generateRequestBody(params)));
    }

    @Override
    public void onEditPhotoListener(List<PhotoBean> list, int position, int isEnding, int flag) {
        List<String> resource = new ArrayList<>();
        for (PhotoBean photoBean : list) {
            // Entries flagged as the add placeholder are dropped, so the pager gets only real
            // photo paths.
            if (!photoBean.isAdd()) {
                resource.add(photoBean.getPath());
            }
        }
        // The position is passed on unchanged and indexes the filtered path list.
        ImagePagerActivity.startActivity(this, resource, position);

    }

    @Override
    public void onDeleteListener(int position, int status) {

    }

    @Override
    public void onDownLoadListener(DownLoadBean position) {
            // Opens UploadPhotoActivity for this order with the submitted document list, the fixed
            // status value "71" and REQUESTCODE.
            UploadPhotoActivity.startActivity(this, id, OrderUtils.getShowDocumentListSubmit(orderDetailBean), REQUESTCODE, false, "71");
    }
}
