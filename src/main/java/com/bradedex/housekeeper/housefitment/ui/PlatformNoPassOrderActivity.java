/*
 * Shows one home-fitment order fetched by id and, when the server reports status 52 (labelled as
 * failed platform review), lets the user re-upload documents, edit the estimated amount and
 * resubmit. initView reads the intent extras, builds the log adapter and starts the detail
 * request, whose success stores the shared orderDetailBean and calls setUI. Documents are picked
 * in UploadPhotoActivity under request code 1001. onActivityResult keeps the returned photos in
 * photoList and the returned documents in documentListBeans, and check and the submit path read
 * both. Submitting runs a confirm dialog, then the photo upload, and only after that succeeds the
 * order edit request with status "51".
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
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housefitment.bean.DataReviewBean;
import com.bradedex.housekeeper.housefitment.bean.OrderDetailBean;
import com.bradedex.housekeeper.housefitment.bean.OrderPermissionBean;
import com.bradedex.housekeeper.housefitment.bean.UploadPhotoBean;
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
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

public class PlatformNoPassOrderActivity extends BaseActivity {
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.numberHint)
    TextView numberHint;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.locationHint)
    TextView locationHint;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.contentHint)
    TextView contentHint;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.noteHint)
    TextView noteHint;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.commissioner)
    TextView commissioner;
    @BindView(R.id.commissionerHint)
    TextView commissionerHint;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;
    @BindView(R.id.rlNote)
    RelativeLayout rlNote;
    @BindView(R.id.rlCommissioner)
    RelativeLayout rlCommissioner;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.editMoney)
    EditText editMoney;
    @BindView(R.id.moneyHint)
    TextView moneyHint;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.rlStatus)
    RelativeLayout rlStatus;
    @BindView(R.id.rlMoney)
    RelativeLayout rlMoney;
    @BindView(R.id.rlClearing)
    RelativeLayout rlClearing;
    @BindView(R.id.rlUpload)
    RelativeLayout rlUpload;

    @BindView(R.id.color_f5f5f5)
    ImageView colorF5f5f5;
    @BindView(R.id.uploadHint)
    TextView uploadHint;
    @BindView(R.id.uploadNumber)
    TextView uploadNumber;
    @BindView(R.id.rlScheme)
    RelativeLayout rlScheme;
    @BindView(R.id.color_f5f5f5Scheme)
    ImageView colorF5f5f5Scheme;
    @BindView(R.id.schemeHint)
    TextView schemeHint;
    @BindView(R.id.schemeRecyclerView)
    RecyclerView schemeRecyclerView;
    @BindView(R.id.rlNumber)
    RelativeLayout rlNumber;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.reasonHint)
    TextView reasonHint;

    /**
     * Created once in initAdapter and reused by every order-flow dialog; showOrderFlow swaps its
     * data each time it opens.
     */
    private BaseQuickAdapter<OrderDetailBean.OrderLogListBean, BaseViewHolder> orderFolwAdapter;

    /**
     * Null until the detail request succeeds; the click handlers dereference it directly, so they
     * rely on setUI having run.
     */
    private OrderDetailBean orderDetailBean;
    private String id;
    /**
     * Status passed by the caller, 0 when the extra is absent; only the upload click branches on
     * it, while setUI branches on the status returned by the server.
     */
    private int orderStatus;
    /**
     * Empty until an upload screen returns RESULT_OK; after that it holds the documents returned
     * by that screen, which check counts and a later upload tap reopens with.
     */
    private List<OrderDetailBean.DocumentListBean> documentListBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The "id" and "status" extras put here are the ones initView reads back.
     */
    public static void startActivity(Context context, String id, int status) {
        Intent intent = new Intent(context, PlatformNoPassOrderActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_no_pass;
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        showBackwardViewIco(R.drawable.back_image);
        // Both lists are created before the request starts, because onActivityResult, check and
        // submit use them without null checks on the lists themselves.
        id = getIntent().getStringExtra("id");
        photoList = new ArrayList<>();
        documentListBeans = new ArrayList<>();
        orderStatus = getIntent().getIntExtra("status", 0);
        initAdapter();
        requestOrderDetail();
        initListener();


    }

    private void initListener() {
        // Keeps the amount to at most two decimals, turns a lone "." into "0.", reduces a leading
        // zero not followed by "." to "0", and reverts any value above 999999999999.99. Each
        // setText here fires this watcher again with the corrected text.
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the text before the edit, so afterTextChanged can restore it when
                // the new value is too large.
                ss = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (s.toString().contains(".")) {
                    // Counts the digits after the point, e.g. "12.345": length 6, point at 2, 6 -
                    // 1 - 2 = 3 > 2, so the text is cut to the first 2 + 3 = 5 characters,
                    // "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editMoney.setText(s);
                        editMoney.setSelection(s.length());
                    }
                }
                // Typing "." first yields "0." and puts the cursor after it at position 2.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    editMoney.setText(s);
                    editMoney.setSelection(2);
                }

                // For "05" the second character is "5", not ".", so the field becomes "0"; "0.5"
                // passes untouched.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editMoney.setText(s.subSequence(0, 1));
                        editMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Empty or unparsable text makes Double.valueOf throw NumberFormatException, a
                    // subclass of IllegalArgumentException, so the catch ignores it and an empty
                    // field is allowed.
                    double l = Double.valueOf(editable.toString());
                    if (l > 999999999999.99) {
                        // Replacing the whole Editable with the pre-edit snapshot undoes the last
                        // keystroke; the replace also fires the watcher again.
                        editable.replace(0, editable.length(), ss);
                    }
                } catch (IllegalArgumentException e) {

                }
            }
        });
    }

    /**
     * Written by beforeTextChanged and read only by afterTextChanged in the same edit.
     */
    private String ss;

    /**
     * Binds order log entries into the order-flow dialog rows; updateTime is parsed as "yyyy-MM-dd
     * HH:mm:ss" and split into a date line and a time line.
     */
    private void initAdapter() {
        orderFolwAdapter = new BaseQuickAdapter<OrderDetailBean.OrderLogListBean, BaseViewHolder>(R.layout.list_item_order_detail) {

            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.OrderLogListBean item) {
                TextView day = helper.itemView.findViewById(R.id.day);
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView status = helper.itemView.findViewById(R.id.status);
                TextView content = helper.itemView.findViewById(R.id.content);
                // the newest log entry gets the green marker
                View statusView = helper.itemView.findViewById(R.id.statusView);
                statusView.setBackgroundResource(getItemPosition(item) == 0 ? R.drawable.circle_green : R.drawable.circle_gray);
                day.setText(DateUtil.stringDate2String(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                time.setText(DateUtil.stringDate2String(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss"));
                status.setText(item.getLogName());
                content.setText(item.getLogContent());
            }

            private int getItemPosition(OrderDetailBean.OrderLogListBean item) {
                // indexOf matches by equals, so with equal entries the first one's index is used;
                // with no data every row gets -1 and so the gray marker.
                return item == null || mData == null || mData.isEmpty() ? -1 : mData.indexOf(item);
            }
        };
    }

    /**
     * Filled only by onActivityResult; it is sent as the upload body and again, converted, as the
     * dataReview field of the edit request.
     */
    private List<UploadPhotoBean> photoList;

    /**
     * Posts {"id": id}. Success closes the loading dialog, stores the bean and calls setUI;
     * failure closes it and toasts the server message, leaving the views as the layout defines
     * them.
     */
    private void requestOrderDetail() {
        UIUtils.showLoadingProgressDialog(this, "");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        compositeDisposable.add(HttpApi.orderDetail(new MySubscriber<OrderDetailBean>(
                new SubscriberOnNextListener<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean o) {
                        UIUtils.cancelProgressDialog();
                        orderDetailBean = o;
                        setUI();
                    }

                    @Override
                    public void onError(String errorCoder, String errorMessage) {
                        UIUtils.cancelProgressDialog();
                        ToastUtils.toast(PlatformNoPassOrderActivity.this, errorMessage);
                    }
                }
        ), HttpUtils.generateRequestBody(map)));
    }

    /**
     * Statuses other than 51 and 52 skip the switch, but the shared fields below are still filled.
     */
    private void setUI() {
        editMoney.setMaxLines(15);

        switch (orderDetailBean.getHfOrderPo().getStatus()) {
            // Status 51 is read-only: no submit button, amount field unfocusable in both modes,
            // and the upload row relabelled to view the uploaded material.
            case 51:
                rlClearing.setVisibility(View.GONE);
                imgMore.setVisibility(View.VISIBLE);
                submit.setVisibility(View.GONE);
                status.setText("平台审核中");
                editMoney.setHint("");
                editMoney.setFocusable(false);
                editMoney.setText(orderDetailBean.getHfOrderPo().getEstimateAmount());
                editMoney.setFocusableInTouchMode(false);
                uploadHint.setText("查看上传资料");
                uploadNumber.setVisibility(View.GONE);
                break;
            // Status 52 shows the submit button and keeps the amount editable with the previous
            // estimate prefilled.
            case 52:
                status.setText("平台审核不通过");
                rlClearing.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
                submit.setVisibility(View.VISIBLE);
                imgMore.setVisibility(View.VISIBLE);
                editMoney.setText(orderDetailBean.getHfOrderPo().getEstimateAmount());
                reasonHint.setText("审核结果：不通过");
                break;
        }

        number.setText(orderDetailBean.getHfOrderPo().getOrderCode());
        // Parts are joined without separators, and Java string concatenation prints a null part as
        // "null".
        location.setText(orderDetailBean.getHfOrderPo().getProvinceName() + orderDetailBean.getHfOrderPo().getCityName()
                + orderDetailBean.getHfOrderPo().getAreaName() + orderDetailBean.getHfOrderPo().getCountyName()
                + orderDetailBean.getHfOrderPo().getProjectOrganizationName());
        address.setText(orderDetailBean.getHfOrderPo().getHouseBuilding() + "栋" + orderDetailBean.getHfOrderPo().getHouseUnit()
                + "单元" + orderDetailBean.getHfOrderPo().getHouseNumber());
        content.setText(orderDetailBean.getHfOrderPo().getCategoryNamePath() + "\n" +
                orderDetailBean.getHfOrderPo().getOrderDesc());
        note.setText(orderDetailBean.getHfOrderPo().getHouseProprietor() + "  " +
                orderDetailBean.getHfOrderPo().getHouseProprietorContactNumber());
        call.setText(orderDetailBean.getHfOrderPo().getSupplierContactPerson() + "  " +
                orderDetailBean.getHfOrderPo().getSupplierContactNumber());
        commissioner.setText(orderDetailBean.getHfOrderPo().getSupplierName());


        // The label depends on the count of documents the user may upload: none gives "done",
        // status 52 gives "re-upload", otherwise e.g. 3 gives "3 items still missing". The list is
        // rebuilt, and its JSON reparsed, on each call.
        if (getDocumentListNeedUpload(orderDetailBean.getHfOrderPo().getStatus()).size() > 0) {
            if (orderDetailBean.getHfOrderPo().getStatus() == 52) {
                uploadNumber.setText("重新上传");
            } else {
                uploadNumber.setText("还差 " + getDocumentListNeedUpload(orderDetailBean.getHfOrderPo().getStatus()).size() + "项资料未上传");
            }
        } else {
            uploadNumber.setText("已完成");
        }

        // Sets the estimate again after the switch, so every status shows it, not only 51 and 52.
        editMoney.setText(orderDetailBean.getHfOrderPo().getEstimateAmount());

        // The first log entry whose orderStatus equals the current status supplies the review
        // note; with no match the reason view keeps its layout text.
        for (int i = 0; i < orderDetailBean.getOrderLogList().size(); i++) {
            if (orderDetailBean.getHfOrderPo().getStatus() == orderDetailBean.getOrderLogList().get(i).getOrderStatus()) {
                reason.setText("审核备注：" + orderDetailBean.getOrderLogList().get(i).getLogContent());
                break;
            }
        }
        editMoney.setMaxLines(12);
        // The detail content is revealed only here, after every field has been filled.
        rlParent.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.rlStatus, R.id.submit, R.id.call, R.id.rlUpload, R.id.more, R.id.note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The call and note rows both go through the CALL_PHONE permission flow, with the
            // supplier's or the owner's number.
            case R.id.call:
                requestPermiessions(orderDetailBean.getHfOrderPo().getSupplierContactNumber());
                break;
            // Opens the photo viewer with the review records that OrderUtils.getLog returns for
            // status 52.
            case R.id.more:
                LookPhotoActivity.startActivity(this, OrderUtils.getLog(orderDetailBean, 52));
                break;
            case R.id.rlStatus:
                showOrderFlow();
                break;
            case R.id.note:
                requestPermiessions(orderDetailBean.getHfOrderPo().getHouseProprietorContactNumber());
                break;
            case R.id.rlUpload:
                // Branches on the status from the intent extra, not on the one returned by the
                // server.
                switch (orderStatus) {
                    case 51:
                        // Status 51 opens the upload screen with the editable flag false and tag
                        // "71", showing the submitted document list.
                        UploadPhotoActivity.startActivity(this, id, OrderUtils.getShowDocumentListSubmit(orderDetailBean), 1001, false, "71");
                        break;

                    case 52:
                        // The first visit builds the list from server data via
                        // getDocumentList(51); later visits reopen the list the upload screen
                        // returned, so earlier picks are kept.
                        if (documentListBeans.size() == 0) {
                            UploadPhotoActivity.startActivity(this, id, getDocumentList(51), 1001, true, "52");
                        } else {
                            UploadPhotoActivity.startActivity(this, id, documentListBeans, 1001, true, "52");
                        }
                        break;
                }
                break;
            // Validation runs before the confirm dialog, so the dialog only appears for a
            // submittable form.
            case R.id.submit:
                if (!check()) {
                    return;
                }
                showPassDialog();
                break;
        }
    }


    /**
     * If any log entry has status 52, only status-51 records with operator type 2 are listed;
     * otherwise status-41 records with operator type 1 are included too. Each match is wrapped in
     * a new DocumentListBean carrying its name and record.
     */
    private List<OrderDetailBean.DocumentListBean> getShowDocumentListSubmit() {
        boolean isBack = false;
        List<OrderDetailBean.DocumentListBean> showList = new ArrayList<>();
        for (OrderDetailBean.OrderLogListBean bean : orderDetailBean.getOrderLogList()) {
            if (bean.getOrderStatus() == 52) {
                isBack = true;
                break;
            }
        }

        for (OrderDetailBean.OrderDocumentPoListBean bean : orderDetailBean.getOrderDocumentPoList()) {
            if (isBack) {
                if (bean.getOrderStatus() == 51
                        && bean.getOperatorUserType() == 2) {
                    OrderDetailBean.DocumentListBean documentListBean = new OrderDetailBean.DocumentListBean();
                    documentListBean.setDocumentName(bean.getDocumentName());
                    documentListBean.setPoListBean(bean);
                    showList.add(documentListBean);
                }
            } else {
                if ((bean.getOrderStatus() == 41 && bean.getOperatorUserType() == 1)
                        || (bean.getOrderStatus() == 51 && bean.getOperatorUserType() == 2)) {
                    OrderDetailBean.DocumentListBean documentListBean = new OrderDetailBean.DocumentListBean();
                    documentListBean.setDocumentName(bean.getDocumentName());
                    documentListBean.setPoListBean(bean);
                    showList.add(documentListBean);
                }
            }
        }
        return showList;
    }

    /**
     * Reuses the call-dialog layout as a generic confirm dialog with its own title, text and
     * button label.
     */
    private void showPassDialog() {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView title = customView.findViewById(R.id.title);
        TextView phoneContent = customView.findViewById(R.id.phone);
        TextView cancel = customView.findViewById(R.id.cancel);
        TextView ok = customView.findViewById(R.id.dial);
        title.setText("提示");
        ok.setText("确定");

        phoneContent.setText("确定提交？");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
                // Confirming sends the current photoList and the status "51" that the edit request
                // will carry.
                requestUploadPhoto(photoList,"51");
            }
        });
        DialogUtil.customView(this, customView);
    }

    /**
     * Wraps every document record with the given status and operator type 2, in list order.
     */
    private List<OrderDetailBean.DocumentListBean> getShowDocumentList(int status) {
        List<OrderDetailBean.DocumentListBean> showList = new ArrayList<>();
        for (OrderDetailBean.OrderDocumentPoListBean bean : orderDetailBean.getOrderDocumentPoList()) {
            if (bean.getOrderStatus() == status && bean.getOperatorUserType() == 2) {
                OrderDetailBean.DocumentListBean documentListBean = new OrderDetailBean.DocumentListBean();
                documentListBean.setDocumentName(bean.getDocumentName());
                documentListBean.setPoListBean(bean);
                showList.add(documentListBean);
            }
        }
        return showList;
    }

    /**
     * A document qualifies only if the first entry of its repairSpecialistPermission JSON allows
     * both look and upload; a null or empty permission list skips it. Returns an empty list before
     * the detail has loaded.
     */
    private List<OrderDetailBean.DocumentListBean> getDocumentListNeedUpload(int status) {
        List<OrderDetailBean.DocumentListBean> needUploadQuoteList = new ArrayList<>();
        if (orderDetailBean == null) {
            return needUploadQuoteList;
        }
        for (int i = 0; i < orderDetailBean.getDocumentList().size(); i++) {
            Gson gsons = new Gson();
            List<OrderPermissionBean> repairSpecialistPermission = gsons.fromJson(orderDetailBean.getDocumentList().get(i).getRepairSpecialistPermission(),
                    new TypeToken<List<OrderPermissionBean>>() {
                    }.getType());
            if (repairSpecialistPermission != null && repairSpecialistPermission.size() > 0 && repairSpecialistPermission.get(0).isLook()) {
                if (repairSpecialistPermission.get(0).isUpload()) {
                    // The template is cloned so attaching a record below leaves orderDetailBean's
                    // own document list unchanged.
                    OrderDetailBean.DocumentListBean resultBean = CloneObjectUtils.cloneObject(orderDetailBean.getDocumentList().get(i));
                    // Attaches the first record with the same documentId that has either the given
                    // status and operator type 2, or status 41 and operator type 1; a document
                    // without a match is still listed, with no record.
                    for (OrderDetailBean.OrderDocumentPoListBean bean : orderDetailBean.getOrderDocumentPoList()) {
                        if (resultBean.getDocumentId() == bean.getDocumentId() &&
                                ((bean.getOrderStatus() == status && bean.getOperatorUserType() == 2) ||
                                (bean.getOrderStatus() == 41 && bean.getOperatorUserType() == 1))) {
                            MyLog.i(status + "和" + bean.getOrderStatus());
                            resultBean.setPoListBean(bean);
                            break;
                        }
                    }
                    needUploadQuoteList.add(resultBean);
                }
            }
        }
        return needUploadQuoteList;
    }


    /**
     * Same selection as getDocumentListNeedUpload except that look permission alone is enough,
     * followed by merging in the review records that OrderUtils.getLog returns for status 52.
     */
    private List<OrderDetailBean.DocumentListBean> getDocumentList(int status) {
        List<OrderDetailBean.DocumentListBean> quoteList = new ArrayList<>();
        if (orderDetailBean == null) {
            return quoteList;
        }
        for (int i = 0; i < orderDetailBean.getDocumentList().size(); i++) {
            Gson gsons = new Gson();
            List<OrderPermissionBean> repairSpecialistPermission = gsons.fromJson(orderDetailBean.getDocumentList().get(i).getRepairSpecialistPermission(), new TypeToken<List<OrderPermissionBean>>() {
            }.getType());
            if (repairSpecialistPermission != null && repairSpecialistPermission.size() > 0 && repairSpecialistPermission.get(0).isLook()) {
                OrderDetailBean.DocumentListBean reulstBean = CloneObjectUtils.cloneObject(orderDetailBean.getDocumentList().get(i));

                for (OrderDetailBean.OrderDocumentPoListBean bean : orderDetailBean.getOrderDocumentPoList()) {
                    if (reulstBean.getDocumentId() == bean.getDocumentId() &&
                            ((bean.getOrderStatus() == status && bean.getOperatorUserType() == 2) ||
                            (bean.getOrderStatus() == 41 && bean.getOperatorUserType() == 1))) {
                        MyLog.i(status + "和" + bean.getOrderStatus());
                        reulstBean.setPoListBean(bean);
                        break;
                    }
                }
                quoteList.add(reulstBean);
            }
        }
        MyLog.i("结果1" + new Gson().toJson(quoteList));
        // Review records are matched by comparing their string documentId with the document's id
        // plus "", so for each matching pair the record is copied onto the document.
        if (OrderUtils.getLog(orderDetailBean, 52) != null) {
            for (int i = 0; i < quoteList.size(); i++) {
                for (DataReviewBean bean : OrderUtils.getLog(orderDetailBean, 52)) {
                    MyLog.i(new Gson().toJson(bean));
                    if (bean.getDocumentId().equals(quoteList.get(i).getDocumentId() + "")) {
                        MyLog.i(new Gson().toJson(quoteList.get(i)) + "一样");
                        if (bean.getDocumentStatus().equals("1") && TextUtils.isEmpty(bean.getPicUrl())) {
                            quoteList.get(i).setDocumentUrl(bean.getPicUrl());
                            quoteList.get(i).setAuditStatus(bean.getDocumentStatus());
                        }

                        // A document with no record gets one built from its own id and name plus
                        // the review record's picture url, so the upload screen always has a
                        // record to show.
                        if (quoteList.get(i).getPoListBean() == null) {
                            OrderDetailBean.OrderDocumentPoListBean poListBean = new OrderDetailBean.OrderDocumentPoListBean();
                            poListBean.setDocumentId(quoteList.get(i).getDocumentId());
                            poListBean.setDocumentName(quoteList.get(i).getDocumentName());
                            poListBean.setDocumentUrl(bean.getPicUrl());
                            // The audit status is parsed as an integer only when non-empty; empty
                            // leaves orderStatus unset.
                            if (!TextUtils.isEmpty(quoteList.get(i).getAuditStatus())) {
                                poListBean.setOrderStatus(Integer.valueOf(quoteList.get(i).getAuditStatus()));
                            }

                            quoteList.get(i).setPoListBean(poListBean);
                        }

                        // Attaches the review record whether or not a record was synthesized
                        // above.
                        quoteList.get(i).setDataReviewBean(bean);
                    }
                }
            }
        }

        MyLog.i("结果" + new Gson().toJson(quoteList));
        return quoteList;
    }

    /**
     * Asks for CALL_PHONE on every tap; a grant leads to the dial confirmation, a refusal to a
     * toast and this app's system settings page.
     */
    public void requestPermiessions(String phone) {
        new RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        showCallDialog(phone);
                    } else {
                        ToastUtils.toast(this, "请打开打电话权限再使用该功能，否则无法使用");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                });
    }

    /**
     * Must equal the literal 1001 passed to UploadPhotoActivity.startActivity, or results are
     * ignored.
     */
    private static final int REQUESTCODE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results leave photoList and documentListBeans as they were.
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE) {
            // Cleared then refilled so each return replaces the earlier selection instead of
            // appending to it.
            photoList.clear();
            List<UploadPhotoBean> adminList = (List<UploadPhotoBean>) data.getSerializableExtra("uploadPhoto");
            // Replaces the list reference with the one returned by the upload screen; check
            // compares its size with the needed count.
            documentListBeans = (List<OrderDetailBean.DocumentListBean>) data.getSerializableExtra("DocumentListBean");
            uploadNumber.setText("已完成");
            photoList.addAll(adminList);
        }
    }

    /**
     * Shows the number in red via Html.fromHtml and, on confirm, opens the dialer prefilled with a
     * tel: URI.
     */
    private void showCallDialog(String phone) {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView tvPhone = customView.findViewById(R.id.phone);
        TextView cancel = customView.findViewById(R.id.cancel);
        TextView dial = customView.findViewById(R.id.dial);
        dial.setText("确定");
        tvPhone.setText(Html.fromHtml("是否确定拨打电话 <font color=\"#D71438\">" + phone + "</font>"));
        DialogUtil.customViews(this, customView,0.9);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
            }
        });
        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    /**
     * Reloads the shared adapter with the current order log before attaching it to the new
     * dialog's list.
     */
    private void showOrderFlow() {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_order_detail, null);
        TextView cancel = customView.findViewById(R.id.cancel);
        RecyclerView recyclerView = customView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderFolwAdapter.setNewData(orderDetailBean.getOrderLogList());
        recyclerView.setAdapter(orderFolwAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customViewShowBottom(this, customView);
    }

    /**
     * Sends type "2", the order id, the given status, the logged-in user's id and name, the
     * trimmed amount and photoList converted to JSON. Success closes the progress dialog opened by
     * requestUploadPhoto, toasts and finishes the screen.
     */
    private void requestEditOrder(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("orderId", orderDetailBean.getHfOrderPo().getOrderId() + "");
        map.put("status", status);
        map.put("fixDirectorUserId", CommonlyUtils.getUserInfo(this).getUserId());
        map.put("fixDirectorUserName", CommonlyUtils.getUserInfo(this).getName());
        map.put("estimateAmount", editMoney.getText().toString().trim());
        map.put("dataReview", new Gson().toJson(OrderUtils.setReUploadData(photoList)));
        compositeDisposable.add(HttpApi.editOrder(new MySubscriber<>(
                new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        UIUtils.cancelProgressDialog();
                        ToastUtils.toast(PlatformNoPassOrderActivity.this, "提交成功");
                        finish();
                    }

                    @Override
                    public void onError(String errorCoder, String errorMessage) {
                        UIUtils.cancelProgressDialog();
                        ToastUtils.toast(PlatformNoPassOrderActivity.this, errorMessage);
                    }
                }
        ), HttpUtils.generateRequestBody(map)));
    }

    /**
     * When some documents are uploadable, the returned list must be at least that long, e.g. 3
     * needed and 2 returned fails with an upload prompt. Only sizes are compared, not which
     * documents. An empty amount also fails.
     */
    private boolean check() {
        if (getDocumentListNeedUpload(orderDetailBean.getHfOrderPo().getStatus()).size() > 0) {
            if (documentListBeans == null || documentListBeans.size() == 0
                    || documentListBeans.size() < getDocumentListNeedUpload(orderDetailBean.getHfOrderPo().getStatus()).size()) {
                ToastUtils.toast(this, "请上传维修资料");
                return false;
            }
        }

        if (TextUtils.isEmpty(editMoney.getText().toString().trim())) {
            ToastUtils.toast(this, "请填写预估费用");
            return false;
        }
        return true;
    }

    /**
     * 上传图片
     */
    private void requestUploadPhoto(List<UploadPhotoBean> photoList, final String status) {
        // The "uploading" dialog stays open through the chained edit request, which closes it; an
        // upload error closes it here and stops the chain, so the order is not edited.
        UIUtils.showLoadingProgressDialog(this, "上传中");
        compositeDisposable.add(HttpApi.uploadOrderPhoto(new MySubscriber<>(
                new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        // The edit request starts only after the photos were accepted, so the
                        // order is never edited without its upload.
                        requestEditOrder(status);
                    }

                    @Override
                    public void onError(String errorCoder, String errorMessage) {
                        UIUtils.cancelProgressDialog();
                        ToastUtils.toast(PlatformNoPassOrderActivity.this, errorMessage);
                    }
                }
        ), OrderUtils.getAdminList(photoList)));
    }
}
