/*
 * Shows one house-fitment order's settlement details and lets the current user enter an accounting
 * amount and submit the order onward. initView reads the order id from the intent, builds the
 * adapters and fetches the detail. The response is stored in orderDetailBean and four cost
 * strings, and setUI then shows or hides sections by the order's numeric status. Click handlers
 * read that shared detail, so they assume the fetch has finished. Submission needs two things:
 * ClearingResourceActivity must have returned OK, which marks the settlement label as approved and
 * hands back photos, and an accounting amount must be present. It then uploads the photos and,
 * only on success, edits the order and closes the screen.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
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
import com.bradedex.housekeeper.housefitment.adapter.PhotoAdapter;
import com.bradedex.housekeeper.housefitment.adapter.SchemeAdapter;
import com.bradedex.housekeeper.housefitment.bean.DownLoadBean;
import com.bradedex.housekeeper.housefitment.bean.OrderDetailBean;
import com.bradedex.housekeeper.housefitment.bean.OrderPermissionBean;
import com.bradedex.housekeeper.housefitment.bean.PhotoBean;
import com.bradedex.housekeeper.housefitment.bean.UploadPhotoBean;
import com.bradedex.housekeeper.housefitment.http.HttpApi;
import com.bradedex.housekeeper.housefitment.http.HttpUtils;
import com.bradedex.housekeeper.housefitment.http.MySubscriber;
import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.housefitment.utils.BigDecimalUtils;
import com.bradedex.housekeeper.housefitment.utils.CloneObjectUtils;
import com.bradedex.housekeeper.housefitment.utils.DateUtil;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housefitment.utils.OrderUtils;
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * Implements the click callbacks of SchemeAdapter and PhotoAdapter. Both adapters are built with
 * this activity as listener, so their photo taps and download taps arrive in onEditPhotoListener
 * and onDownLoadListener below.
 */
public class ForTheAccountActivity extends BaseActivity implements SchemeAdapter.ItemClick, PhotoAdapter.ItemClick {
    @BindView(R.id.number)
    TextView number;

    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.commissioner)
    TextView commissioner;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.heSuan)
    TextView heSuan;
    @BindView(R.id.jieSuan)
    TextView jieSuan;
    @BindView(R.id.jieSuanYuanYin)
    TextView jieSuanYuanYin;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.schemeHint)
    TextView schemeHint;
    @BindView(R.id.allHint)
    TextView allHint;
    @BindView(R.id.HeSuanHint)
    TextView HeSuanHint;
    @BindView(R.id.jieSuanHint)
    TextView jieSuanHint;
    @BindView(R.id.contentHint)
    TextView contentHint;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.infoHint)
    TextView infoHint;
    @BindView(R.id.moneyHint)
    TextView moneyHint;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.unitHint)
    TextView unitHint;
    @BindView(R.id.locationHint)
    TextView locationHint;
    @BindView(R.id.numberHint)
    TextView numberHint;
    @BindView(R.id.noteHint)
    TextView noteHint;
    @BindView(R.id.commissionerHint)
    TextView commissionerHint;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.heSuanJiaGe)
    TextView heSuanJiaGe;
    @BindView(R.id.allmoney)
    TextView allmoney;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.detailMore)
    TextView detailMore;

    /**
     * Request code passed to UploadPhotoActivity; onActivityResult takes no action on results that
     * carry it.
     */
    private static final int REQUESTCODE = 1001;
    /**
     * Request code for ClearingResourceActivity. onActivityResult also checks it as a result code:
     * a non-OK return whose result code equals this value closes this screen as well.
     */
    private static final int EDITREQUESTCODE = 1002;
    /**
     * 详情
     */
    private OrderDetailBean orderDetailBean;
    /**
     * 订单id
     */
    private String id;
    private BaseQuickAdapter<String, BaseViewHolder> acceptanceAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Lists the order log inside the bottom dialog opened by showOrderFlow; it is built once in
     * initAdapter and refilled each time the dialog opens.
     */
    private BaseQuickAdapter<OrderDetailBean.OrderLogListBean, BaseViewHolder> orderFolwAdapter;
    /**
     * Holds at most the first submitted document from OrderUtils.getShowDocumentListSubmit; the
     * full list is passed on through onDownLoadListener.
     */
    private SchemeAdapter schemeAdapter;

    @BindView(R.id.rlParent)
    RelativeLayout rlParent;
    @BindView(R.id.rlData)
    RelativeLayout rlData;
    @BindView(R.id.rlMoney)
    RelativeLayout rlMoney;
    @BindView(R.id.rlEnter)
    RelativeLayout rlEnter;
    @BindView(R.id.rv_enter_list)
    RecyclerView rvEnterList;
    @BindView(R.id.tv_enter_time)
    TextView tvEnterTime;
    @BindView(R.id.rlUpload)
    RelativeLayout rlUpload;
    @BindView(R.id.editMoney)
    EditText editMoney;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    /**
     * Grid of entry photos, three per row, filled by setEnterPhotoList from acceptance records of
     * type 1.
     */
    private PhotoAdapter enterAdapter;
    @BindView(R.id.color_f5f5f5)
    ImageView colorF5f5f5;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;
    @BindView(R.id.rlNumber)
    RelativeLayout rlNumber;
    @BindView(R.id.rlStatus)
    RelativeLayout rlStatus;
    @BindView(R.id.rlScheme)
    RelativeLayout rlScheme;
    @BindView(R.id.schemeRecyclerView)
    RecyclerView schemeRecyclerView;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rlNote)
    RelativeLayout rlNote;
    @BindView(R.id.rlCommissioner)
    RelativeLayout rlCommissioner;
    @BindView(R.id.rlResource)
    RelativeLayout rlResource;
    @BindView(R.id.color_f5f5f5Scheme)
    ImageView colorF5f5f5Scheme;
    @BindView(R.id.rlHeSuan)
    RelativeLayout rlHeSuan;
    @BindView(R.id.rlJieSuan)
    RelativeLayout rlJieSuan;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.jieSuanZhuangTai)
    TextView jieSuanZhuangTai;
    @BindView(R.id.jieSuanZhuangTai1)
    TextView jieSuanZhuangTai1;

    /**
     * Document list handed back by ClearingResourceActivity. When it is non-empty it replaces
     * uploadList on the next settlement click, so the edits made there are passed back in.
     */
    private List<OrderDetailBean.DocumentListBean> documentListBeans = new ArrayList<>();
    /**
     * Read from the intent's "status" extra and defaults to 0; the screen's layout is chosen from
     * the fetched order's own status, not from this field.
     */
    private int orderStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Launches this screen with the order id under "id" and an int under "status"; initView reads
     * both keys back, so the names must stay in step.
     */
    public static void startActivity(Context context, String id, int status) {
        Intent intent = new Intent(context, ForTheAccountActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * Order matters here. The id must be read before requestOrderDetail sends it, and initAdapter
     * must run before the response arrives, because setUI then fills schemeAdapter and
     * enterAdapter.
     */
    @Override
    protected void initView() {
        setTitle("订单详情");
        showBackwardViewIco(R.drawable.back_image);
        id = getIntent().getStringExtra("id");
        orderStatus = getIntent().getIntExtra("status", 0);
        initAdapter();
        requestOrderDetail();
        initListener();
    }

    private void initListener() {
        // Amount filter for the inline field: it keeps at most two decimals, turns a lone point
        // into "0.", blocks a leading zero followed by another digit and caps the value.
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot taken before every edit so that afterTextChanged can put it back when
                // the new value is too large.
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Counts the characters after the point. For "12.345" that is 6 - 1 - 2 = 3,
                    // so the text is cut at index 2 + 3 and becomes "12.34". Calling setText here
                    // fires this watcher again on the shortened text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editMoney.setText(s);
                        editMoney.setSelection(s.length());
                    }
                }
                // A field holding only "." becomes "0.", and the cursor is placed after the point
                // at index 2.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    editMoney.setText(s);
                    editMoney.setSelection(2);
                }

                // A leading zero is allowed only before a point: "05" is reset to "0", while "0.5"
                // passes because its second character is the point.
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
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text makes Double.valueOf throw NumberFormatException, a
                // subclass of IllegalArgumentException, so it is caught here and the text stays as
                // typed.
                try {
                    Double temp = Double.valueOf(s.toString());

                    // Above 999999999999.99 the whole text is swapped back to the value captured
                    // in beforeTextChanged. For example, typing a thirteenth integer digit after
                    // "999999999999" restores "999999999999".
                    if (temp > 999999999999.99) {
                        s.replace(0, s.length(), previousText);
                    }
                } catch (IllegalArgumentException e) {
                    return;
                }
            }
        });
    }

    /**
     * Every branch except rlStatus reads orderDetailBean, so these handlers expect the detail
     * request to have succeeded.
     */
    @OnClick({R.id.submit, R.id.heSuan, R.id.rlJieSuan, R.id.note, R.id.rlUpload, R.id.call, R.id.rlStatus, R.id.rlData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The supplier row and the owner row both go through the CALL_PHONE permission request
            // before the dial confirmation is shown.
            case R.id.call:
                //供应商
                requestPermiessions(orderDetailBean.getHfOrderPo().getSupplierContactNumber());
                break;
            case R.id.note:
                //房主
                requestPermiessions(orderDetailBean.getHfOrderPo().getHouseProprietorContactNumber());
                break;
            case R.id.rlData:
                // Opens the documents with files that were recorded for order status 76 by
                // operator type 2, passing the same "91" tag that onDownLoadListener uses.
                UploadPhotoActivity.startActivity(this, id, getShowDocumentList(76), REQUESTCODE, false, "91");
                break;
            case R.id.rlUpload:
                // Acceptance records of type 1 are entry photos, which are shown inline. Only the
                // first record of any other type opens AcceptInfoActivity; if there is none, the
                // same "no acceptance info" toast as the empty case is shown.
                if (orderDetailBean.getOrderAcceptanceList() == null || orderDetailBean.getOrderAcceptanceList().size() <= 0) {
                    ToastUtils.toast(this, "暂无验收信息");
                } else {
                    boolean hasYanShou = false;
                    for (OrderDetailBean.OrderAcceptanceListBean orderAcceptance : orderDetailBean.getOrderAcceptanceList()) {
                        if (orderAcceptance.getType() != 1) {
                            hasYanShou = true;
                            AcceptInfoActivity.startActivity(this, orderAcceptance);
                            break;

                        }
                    }
                    if (!hasYanShou) {
                        ToastUtils.toast(this, "暂无验收信息");
                    }
                }

                break;
            case R.id.rlStatus:
                showOrderFlow();
                break;
            case R.id.rlJieSuan:
                // lookList is rebuilt on every click from the status-91 documents of operator type
                // 1 that have files.
                lookList.clear();
                lookList.addAll(getShowDocumentList(91));

                // While the order is at status 91, uploadList is rebuilt from the viewable
                // documents, each with its type-2 status-91 record.
                if (orderDetailBean.getHfOrderPo().getStatus() == 91) {
                    uploadList = new ArrayList<>();
                    uploadList.addAll(getDocumentList(91));
                }
                // Once ClearingResourceActivity has returned with documents, its list takes the
                // place of uploadList entirely.
                if (documentListBeans.size() > 0) {
                    uploadList = documentListBeans;
                }
                // Started for a result under EDITREQUESTCODE. An OK return stores the photos and
                // sets the settlement label that check requires before submission.
                ClearingResourceActivity.startActivityForResult(this, "" + orderDetailBean.getHfOrderPo().getOrderId(), lookList, uploadList, orderDetailBean.getHfOrderPo().getStatus(), EDITREQUESTCODE);
                break;
            // The accounting dialog opens only when the status is neither 101 nor 111; setUI shows
            // those two as already accounted and fills the amount from the server.
            case R.id.heSuan:
                //核算

                if (orderDetailBean.getHfOrderPo().getStatus() != 101 && orderDetailBean.getHfOrderPo().getStatus() != 111)
                    showCheckMoney();
                break;
            case R.id.submit:
                // check only gates the confirmation dialog; the upload itself starts from that
                // dialog's confirm button.
                if (check()) {
                    showPassDialog();
                }
                break;
        }
    }

    /**
     * Confirmation dialog that reuses the call layout with its texts replaced. Confirming sends
     * the photos collected from ClearingResourceActivity with target status "101". beans stays
     * empty unless that screen returned OK, and check already refuses submission in that case.
     */
    private void showPassDialog() {
        View layoutCall = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView title = layoutCall.findViewById(R.id.title);
        TextView phone = layoutCall.findViewById(R.id.phone);
        TextView cancel = layoutCall.findViewById(R.id.cancel);
        TextView dial = layoutCall.findViewById(R.id.dial);
        title.setText("提示");
        dial.setText("确定");
        phone.setText("确定提交？");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });

        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();


                // The upload goes first. requestEditOrder runs only from the upload's onNext, so a
                // failed upload leaves the order unchanged.
                requestUploadPhoto(beans, "101");
            }
        });
        DialogUtil.customView(this, layoutCall);

    }

    /**
     * Text of editMoney before the current edit; set in beforeTextChanged and restored when the
     * amount exceeds the limit.
     */
    private String previousText;
    /**
     * The cost fields start as the server strings from requestOrderDetail and are replaced by
     * two-decimal strings when the accounting dialog is confirmed.
     */
    private String rectificationProjectCost;
    private String accountingAmount;
    private String otherCost;
    private String economicLossesCost;

    /**
     * Bottom dialog for entering three costs. The total shown is refreshed on every keystroke in
     * any of them. Confirming copies the values into the cost fields and the visible amount
     * without contacting the server.
     */
    private void showCheckMoney() {
        View layoutCall = LayoutInflater.from(this).inflate(R.layout.dialog_input_cose, null);
        EditText projectMoney = layoutCall.findViewById(R.id.projectMoney);

        EditText ownerMoney = layoutCall.findViewById(R.id.ownerMoney);
        EditText otherMoney = layoutCall.findViewById(R.id.otherMoney);
        TextView AllMoney = layoutCall.findViewById(R.id.AllMoney);

        TextView cancel = layoutCall.findViewById(R.id.cancel);
        TextView dial = layoutCall.findViewById(R.id.submit);
        // Zero amounts are shown as empty fields. The comparison is against the exact strings "0"
        // and "0.00", so a value such as "0.0" is still displayed.
        projectMoney.setText("0".equals(rectificationProjectCost) || "0.00".equals(rectificationProjectCost) ? "" : rectificationProjectCost);
        ownerMoney.setText("0".equals(economicLossesCost) || "0.00".equals(economicLossesCost) ? "" : economicLossesCost);
        otherMoney.setText("0".equals(otherCost) || "0.00".equals(otherCost) ? "" : otherCost);
        AllMoney.setText("0".equals(accountingAmount) || "0.00".equals(accountingAmount) ? "" : accountingAmount);

        // Each watcher applies the input rules to its own field but holds all four views, so a
        // change in any field can recompute the total.
        projectMoney.addTextChangedListener(new MyTextWatcher(projectMoney, projectMoney, ownerMoney, otherMoney, AllMoney));
        ownerMoney.addTextChangedListener(new MyTextWatcher(ownerMoney, projectMoney, ownerMoney, otherMoney, AllMoney));
        otherMoney.addTextChangedListener(new MyTextWatcher(otherMoney, projectMoney, ownerMoney, otherMoney, AllMoney));


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });

        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The project cost is mandatory and must be positive. The other two costs may stay
                // empty and are then saved as "0.00".
                if (TextUtils.isEmpty(projectMoney.getText().toString().trim()) || Double.valueOf(projectMoney.getText().toString().trim()) <= 0) {
                    ToastUtils.toast(ForTheAccountActivity.this, "请输入核算费用");
                    return;
                }
                // The accounting amount is taken from the total text as displayed rather than
                // recomputed, so it keeps the formatting that the total watcher applied.
                accountingAmount = AllMoney.getText().toString().trim();
                heSuan.setText("已核算");
                double ownerMoney_temp = TextUtils.isEmpty(ownerMoney.getText().toString().trim()) ? 0.0 : Double.valueOf(ownerMoney.getText().toString().trim());
                // DecimalFormat "0.00" turns "5" into "5.00"; the input rules already limit every
                // field to two decimals.
                DecimalFormat df = new DecimalFormat("0.00");
                economicLossesCost = df.format(ownerMoney_temp);
                double otherMoney_temp = TextUtils.isEmpty(otherMoney.getText().toString().trim()) ? 0.0 : Double.valueOf(otherMoney.getText().toString().trim());
                otherCost = df.format(otherMoney_temp);
                double projectMoney_temp = TextUtils.isEmpty(projectMoney.getText().toString().trim()) ? 0.0 : Double.valueOf(projectMoney.getText().toString().trim());
                rectificationProjectCost = df.format(projectMoney_temp);
                allmoney.setText(accountingAmount);

                // Showing rlAll reveals the amount; check later reads allmoney and refuses
                // submission while it is empty.
                rlAll.setVisibility(View.VISIBLE);
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customViewShowBottom(this, layoutCall);

    }

    /**
     * Per-field watcher for the accounting dialog. onTextChanged applies the same two-decimal and
     * leading-zero rules as the inline field, and afterTextChanged rewrites the total.
     */
    class MyTextWatcher implements TextWatcher {
        /**
         * The field this watcher belongs to. Only this field is rewritten by the input rules; the
         * other views are read or updated for the total.
         */
        EditText editText;
        EditText projectMoney;
        EditText ownerMoney;
        EditText otherMoney;
        TextView AllMoney;

        public MyTextWatcher(EditText editText, EditText projectMoney, EditText ownerMoney, EditText otherMoney, TextView allMoney) {
            this.editText = editText;
            this.projectMoney = projectMoney;
            this.ownerMoney = ownerMoney;
            this.otherMoney = otherMoney;
            AllMoney = allMoney;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //删除“.”后面超过2位后的数据
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            if (s.toString().trim().equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The total is derived from the project cost alone; the owner and other costs are not
            // added. With project "120.5", BigDecimalUtils.add(0.0, 120.5) gives 120.5, which DF
            // formats for display. An empty or unparsable project field leaves the total at 0.0.
            double temp = 0.0;
            if (!TextUtils.isEmpty(projectMoney.getText().toString().trim())) {
                try {
                    temp = BigDecimalUtils.add(0.0, Double.valueOf(projectMoney.getText().toString().trim()));
                } catch (Exception e) {
                }
            }
            AllMoney.setText("" + BigDecimalUtils.DF(temp));

        }
    }

    /**
     * Passes only when the settlement label reads exactly "已审核" and the amount label is non-empty.
     * onActivityResult writes that label text after ClearingResourceActivity returns OK. Each
     * failure shows its own toast and returns false.
     */
    private boolean check() {
        if (!"已审核".equals(jieSuanZhuangTai.getText())) {
            ToastUtils.toast(this, "结算信息未审核");
            return false;
        }
        if (TextUtils.isEmpty(allmoney.getText().toString().trim())) {
            ToastUtils.toast(this, "请输入核算费用");
            return false;
        }
        return true;

    }


    /**
     * Shows the progress dialog that requestEditOrder dismisses later. On an upload error the
     * dialog is dismissed here and the server's message is shown.
     */
    private void requestUploadPhoto(List<UploadPhotoBean> list, String status) {
        UIUtils.showLoadingProgressDialog(ForTheAccountActivity.this, "上传中");
        compositeDisposable.add(HttpApi.uploadOrderPhoto(new MySubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                requestEditOrder(status);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                UIUtils.cancelProgressDialog();
                ToastUtils.toast(ForTheAccountActivity.this, errorMsg);

            }
        }), list));
    }


    /**
     * Sends type "2", the order id and the target status. Of the costs it sends only the project
     * cost and the accounting amount, together with the logged-in user's id and name from
     * CommonlyUtils. Success dismisses the progress dialog opened by requestUploadPhoto, shows a
     * toast and finishes the screen. Failure only dismisses and shows a toast, so submitting can
     * be tried again.
     */
    private void requestEditOrder(String status) {
        Map<String, String> param = new HashMap<>();


        param.put("type", "2");
        param.put("orderId", "" + orderDetailBean.getHfOrderPo().getOrderId());
        param.put("status", status);

        param.put("rectificationProjectCost", rectificationProjectCost);//整治项目费用
        param.put("accountingAmount", accountingAmount); //核算金额

        param.put("fixDirectorUserId", CommonlyUtils.getUserInfo(this).getUserId());//修复主管id - 当前登录人
        param.put("fixDirectorUserName", CommonlyUtils.getUserInfo(this).getName());//修复主管姓名 - 当前登录人
        compositeDisposable.add(HttpApi.editOrder(new MySubscriber<>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                UIUtils.cancelProgressDialog();
                ToastUtils.toast(ForTheAccountActivity.this, "提交成功");
                finish();

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                UIUtils.cancelProgressDialog();

                ToastUtils.toast(ForTheAccountActivity.this, errorMsg);
            }
        }), HttpUtils.generateRequestBody(param)));

    }

    /**
     * Lists passed to ClearingResourceActivity: lookList holds documents to view and uploadList
     * documents to edit. beans holds the photos that activity returns for upload.
     */
    List<OrderDetailBean.DocumentListBean> lookList = new ArrayList<>();
    List<OrderDetailBean.DocumentListBean> uploadList = new ArrayList<>();
    List<UploadPhotoBean> beans = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK return for EDITREQUESTCODE, both extras are read as serialized lists and the
        // settlement label is set to the exact text that check looks for.
        if (resultCode == RESULT_OK) {
            if (requestCode == EDITREQUESTCODE) {
                beans = (List<UploadPhotoBean>) data.getSerializableExtra("uploadPhoto");
                documentListBeans = (List<OrderDetailBean.DocumentListBean>) data.getSerializableExtra("DocumentListBean");
                jieSuanZhuangTai.setText("已审核");
            }
        } else {
            // A non-OK return from the settlement screen whose result code equals EDITREQUESTCODE
            // closes this screen too. A plain cancel, result code 0, leaves it open.
            if (resultCode == EDITREQUESTCODE && requestCode == EDITREQUESTCODE) {
                finish();
            }

        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_for_the_account;
    }


    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; network calls go straight through HttpApi and are tracked in
        // compositeDisposable.
        return null;
    }

    /**
     * Builds the editable document list for a status. A document is included when its
     * repairSpecialistPermission JSON parses to a non-empty list whose first entry has isLook
     * true. The included document is cloned and given the first order-document record with the
     * same document id, this order status and operator type 2. Returns an empty list before the
     * detail has loaded.
     */
    private List<OrderDetailBean.DocumentListBean> getDocumentList(int status) {
        List<OrderDetailBean.DocumentListBean> list = new ArrayList<>();
        if (orderDetailBean == null)
            return list;
        for (int i = 0; i < orderDetailBean.getDocumentList().size(); i++) {
            Gson gson = new Gson();
            String repairSpecialistPermission = orderDetailBean.getDocumentList().get(i).getRepairSpecialistPermission();
            List<OrderPermissionBean> permissionBeans = gson.fromJson(repairSpecialistPermission, new TypeToken<List<OrderPermissionBean>>() {
            }.getType());
            // Gson returns null for null JSON and an empty list for an empty array; both cases
            // skip the document.
            if (permissionBeans != null && permissionBeans.size() > 0 && permissionBeans.get(0).isLook()) {
                OrderDetailBean.DocumentListBean documentListBean = CloneObjectUtils.cloneObject(orderDetailBean.getDocumentList().get(i));
                for (OrderDetailBean.OrderDocumentPoListBean orderDocumentPoListBean : orderDetailBean.getOrderDocumentPoList()) {
                    // A document with no matching record is still added, just without a record
                    // attached.
                    if (documentListBean.getDocumentId() == orderDocumentPoListBean.getDocumentId() && orderDocumentPoListBean.getOrderStatus() == status && orderDocumentPoListBean.getOperatorUserType() == 2) {
                        MyLog.i(status + "和" + orderDocumentPoListBean.getOrderStatus());
                        documentListBean.setPoListBean(orderDocumentPoListBean);
                        break;
                    }
                }
                list.add(documentListBean);
            }
        }
        return list;
    }

    private void initAdapter() {
        schemeAdapter = new SchemeAdapter(R.layout.list_item_resource, 0, this, this, true);
        schemeAdapter.setCanUpload(false);
        schemeAdapter.setEditStr("更多资料");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(schemeAdapter);


        enterAdapter = new PhotoAdapter(R.layout.list_item_house_photo, this, 0);
        rvEnterList.setAdapter(enterAdapter);
        rvEnterList.setLayoutManager(new GridLayoutManager(this, 3));

        // Order log adapter: the entry at index 0 of the data gets a green dot and all others a
        // gray one. Each update time in "yyyy-MM-dd HH:mm:ss" form is split into a date view and a
        // time view.
        orderFolwAdapter = new BaseQuickAdapter<OrderDetailBean.OrderLogListBean, BaseViewHolder>(R.layout.list_item_order_detail) {
            private int getItemPosition(OrderDetailBean.OrderLogListBean item) {
                // indexOf returns the first element equal to the item. The result is -1 when the
                // item is null or the data is empty, which gives a gray dot.
                return item != null && mData != null && !mData.isEmpty() ? mData.indexOf(item) : -1;
            }

            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.OrderLogListBean item) {
                TextView day = helper.itemView.findViewById(R.id.day);
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView status = helper.itemView.findViewById(R.id.status);
                TextView content = helper.itemView.findViewById(R.id.content);
                helper.itemView.findViewById(R.id.statusView).setBackgroundResource(getItemPosition(item) == 0 ? R.drawable.circle_green : R.drawable.circle_gray);
                day.setText(DateUtil.stringDate2String(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
                time.setText(DateUtil.stringDate2String(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss"));
                status.setText(item.getLogName());
                content.setText(item.getLogContent());
            }
        };
    }

    /**
     * Fetches the order by id. On success the four cost strings are seeded from the server before
     * setUI runs, so the accounting dialog opens pre-filled. On error only a toast is shown; setUI
     * is not called, so rlParent is not switched to visible.
     */
    private void requestOrderDetail() {
        UIUtils.showLoadingProgressDialog(ForTheAccountActivity.this, "");
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        compositeDisposable.add(HttpApi.orderDetail(new MySubscriber<>(new SubscriberOnNextListener<OrderDetailBean>() {
            @Override
            public void onNext(OrderDetailBean o) {
                UIUtils.cancelProgressDialog();
                orderDetailBean = o;
                accountingAmount = orderDetailBean.getHfOrderPo().getAccountingAmount();
                rectificationProjectCost = orderDetailBean.getHfOrderPo().getRectificationProjectCost();
                otherCost = orderDetailBean.getHfOrderPo().getOtherCost();
                economicLossesCost = orderDetailBean.getHfOrderPo().getEconomicLossesCost();

                setUI();

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                UIUtils.cancelProgressDialog();
                ToastUtils.toast(ForTheAccountActivity.this, errorMsg);
            }
        }), HttpUtils.generateRequestBody(param)));
    }

    /**
     * The layout depends on the order status. Status 81 hides the settlement, money, accounting
     * and submit views. Status 91 marks settlement as not yet approved and shows the application
     * time, and 92 shows the rejection note and the application time. Statuses 101 and 111 lock
     * the amount field, mark it accounted and show the server amount; they differ only in the
     * status text. Any other status skips the switch and only the common fields below are filled.
     */
    private void setUI() {
        if (orderDetailBean == null)
            return;
        //订单主状态
        switch (orderDetailBean.getHfOrderPo().getStatus()) {
            case 81: //待供应商提交结算申请
                status.setText("待供应商提交结算申请");
                rlJieSuan.setVisibility(View.GONE);
                rlMoney.setVisibility(View.GONE);
                submit.setVisibility(View.GONE);
                rlHeSuan.setVisibility(View.GONE);
                break;
            case 91://待平台审核结算申请
                status.setText("待平台审核结算申请");
                jieSuanZhuangTai1.setVisibility(View.VISIBLE);
                // check compares this label with "已审核", so the red text set here keeps submission
                // blocked until ClearingResourceActivity returns OK.
                jieSuanZhuangTai.setText(Html.fromHtml("<font color=\"#D71438\">平台未审核</font>"));
                jieSuanYuanYin.setVisibility(View.GONE);
                rlMoney.setVisibility(View.GONE);
                rlAll.setVisibility(View.GONE);
                // The first log entry at status 91 supplies the application time; without one,
                // jieSuan keeps the visibility it has in the layout.
                for (OrderDetailBean.OrderLogListBean orderLogListBean : orderDetailBean.getOrderLogList()) {
                    if (orderLogListBean.getOrderStatus() == 91) {
                        jieSuan.setText("申请时间：" + orderLogListBean.getUpdateTime());
                        jieSuan.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                rlHeSuan.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                break;
            case 92://结算申请未通过
                rlHeSuan.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                status.setText("结算申请未通过");
                submit.setVisibility(View.GONE);
                rlMoney.setVisibility(View.GONE);
                rlHeSuan.setVisibility(View.GONE);
                jieSuanYuanYin.setVisibility(View.VISIBLE);
                reason.setVisibility(View.VISIBLE);

                // The first log entry at status 92 supplies the rejection remark, and the first
                // entry at 91 supplies the application time.
                for (OrderDetailBean.OrderLogListBean orderLogListBean : orderDetailBean.getOrderLogList()) {
                    if (orderLogListBean.getOrderStatus() == 92) {
                        reason.setText("审核结果：不通过\n审核备注：" + orderLogListBean.getLogContent());
                        break;
                    }
                }
                for (OrderDetailBean.OrderLogListBean orderLogListBean : orderDetailBean.getOrderLogList()) {
                    if (orderLogListBean.getOrderStatus() == 91) {
                        jieSuan.setText("申请时间：" + orderLogListBean.getUpdateTime());
                        jieSuan.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                break;
            case 101:
                status.setText("待结算");
                submit.setVisibility(View.GONE);
                jieSuanYuanYin.setVisibility(View.GONE);
                rlMoney.setVisibility(View.GONE);
                // Both focus flags are cleared so the amount field can be focused neither by
                // keyboard nor by touch.
                editMoney.setFocusable(false);
                editMoney.setFocusableInTouchMode(false);
                heSuan.setText("已核算");
                allmoney.setText(orderDetailBean.getHfOrderPo().getAccountingAmount());

                // The time and amount come from the first log entry at status 101. jieSuanYuanYin
                // is filled here but stays hidden, as set just above.
                for (OrderDetailBean.OrderLogListBean orderLogListBean : orderDetailBean.getOrderLogList()) {
                    if (orderLogListBean.getOrderStatus() == 101) {
                        jieSuan.setText("申请结算通过时间：" + orderLogListBean.getUpdateTime());
                        jieSuan.setVisibility(View.VISIBLE);

                        jieSuanYuanYin.setText(Html.fromHtml("核算费用：<font color=\"#5175A8\">" + orderDetailBean.getHfOrderPo().getAccountingAmount() + "</font>"));
                        break;
                    }

                }

                break;
            case 111:
                status.setText("已结算");
                submit.setVisibility(View.GONE);
                jieSuanYuanYin.setVisibility(View.GONE);
                rlMoney.setVisibility(View.GONE);
                editMoney.setFocusable(false);
                editMoney.setFocusableInTouchMode(false);
                heSuan.setText("已核算");
                allmoney.setText(orderDetailBean.getHfOrderPo().getAccountingAmount());

                // As with status 101, this reads the status-101 log entry, so the time shown is
                // when settlement was approved.
                for (OrderDetailBean.OrderLogListBean orderLogListBean : orderDetailBean.getOrderLogList()) {
                    if (orderLogListBean.getOrderStatus() == 101) {
                        jieSuan.setText("申请结算通过时间：" + orderLogListBean.getUpdateTime());
                        jieSuan.setVisibility(View.VISIBLE);

                        jieSuanYuanYin.setText(Html.fromHtml("核算费用：<font color=\"#5175A8\">" + orderDetailBean.getHfOrderPo().getAccountingAmount() + "</font>"));
                        break;
                    }

                }

                break;
        }


        // Runs for every status. The inline watcher applies its rules to this server value too,
        // including the upper limit.
        editMoney.setText(orderDetailBean.getHfOrderPo().getAccountingAmount());

        //工单编号
        number.setText(orderDetailBean.getHfOrderPo().getOrderCode());
        //工单位置
        location.setText(orderDetailBean.getHfOrderPo().getProvinceName() + orderDetailBean.getHfOrderPo().getCityName() + orderDetailBean.getHfOrderPo().getAreaName() + orderDetailBean.getHfOrderPo().getCountyName() + orderDetailBean.getHfOrderPo().getProjectOrganizationName());
        //位置（楼栋/单元/房号）
        address.setText( orderDetailBean.getHfOrderPo().getHouseBuilding() + "栋" + orderDetailBean.getHfOrderPo().getHouseUnit() + "单元" + orderDetailBean.getHfOrderPo().getHouseNumber());
        //工单描述
        content.setText(orderDetailBean.getHfOrderPo().getCategoryNamePath() + "\n" + orderDetailBean.getHfOrderPo().getOrderDesc());
        //房主房主电话
        note.setText(orderDetailBean.getHfOrderPo().getHouseProprietor() + "  " + orderDetailBean.getHfOrderPo().getHouseProprietorContactNumber());
        //供应商联系人联系电话
        call.setText(orderDetailBean.getHfOrderPo().getSupplierContactPerson() + "  " + orderDetailBean.getHfOrderPo().getSupplierContactNumber());
        //供应商
        commissioner.setText(orderDetailBean.getHfOrderPo().getSupplierName());

        // The entry photos and the acceptance time are filled only when acceptance records exist.
        if (orderDetailBean.getOrderAcceptanceList() != null && orderDetailBean.getOrderAcceptanceList().size() > 0) {
            setEnterPhotoList();
        }
        // Only the first submitted document is added to the adapter. setShare is true when there
        // are more, and onDownLoadListener passes the full list on.
        if (OrderUtils.getShowDocumentListSubmit(orderDetailBean).size() > 0) {
            schemeAdapter.addData((OrderDetailBean.DocumentListBean) OrderUtils.getShowDocumentListSubmit(orderDetailBean).get(0));
        }

        schemeAdapter.setShare(OrderUtils.getShowDocumentListSubmit(orderDetailBean).size() > 1);
        schemeAdapter.notifyDataSetChanged();
        // The content is made visible only here, after a successful load.
        rlParent.setVisibility(View.VISIBLE);

    }

    /**
     * Each record's acceptanceInfo is parsed as a JSON array of photo paths. Type 1 records fill
     * the entry grid and set the upload time. Every other type overwrites info with its own time,
     * so the last such record wins.
     */
    private void setEnterPhotoList() {
        for (OrderDetailBean.OrderAcceptanceListBean acceptanceListBean : orderDetailBean.getOrderAcceptanceList()) {
            Gson gson = new Gson();
            List<String> list = gson.fromJson(acceptanceListBean.getAcceptanceInfo(), new TypeToken<List<String>>() {
            }.getType());

            if (acceptanceListBean.getType() == 1) {
                //进场
                rlEnter.setVisibility(View.VISIBLE);
                tvEnterTime.setText("上传时间：" + acceptanceListBean.getAcceptanceTime());
                for (String str : list) {
                    enterAdapter.addData(new PhotoBean(str, false, false));
                }
                continue;
            }
            info.setText("通过时间：" + acceptanceListBean.getAcceptanceTime());


        }
    }


    /**
     * Builds a document list from the order's document records. A record counts when its order
     * status matches and its operator type is 2 for status 76 or 1 otherwise; for example, status
     * 91 takes type-1 records. Records whose URL is empty or the literal "[]" are skipped. Each
     * result is a new DocumentListBean holding the name, the id and the record. Expects
     * orderDetailBean to be loaded.
     */
    private List<OrderDetailBean.DocumentListBean> getShowDocumentList(int status) {
        List<OrderDetailBean.DocumentListBean> list = new ArrayList<>();
        List<OrderDetailBean.OrderDocumentPoListBean> orderDocumentPoList = orderDetailBean.getOrderDocumentPoList();
        for (OrderDetailBean.OrderDocumentPoListBean orderDocumentPo : orderDocumentPoList) {
            if (orderDocumentPo.getOrderStatus() == status && orderDocumentPo.getOperatorUserType() == (status == 76 ? 2 : 1)) {
                OrderDetailBean.DocumentListBean documentListBean = new OrderDetailBean.DocumentListBean();
                documentListBean.setDocumentName(orderDocumentPo.getDocumentName());
                documentListBean.setDocumentId(orderDocumentPo.getDocumentId());
                if (TextUtils.isEmpty(orderDocumentPo.getDocumentUrl()) || orderDocumentPo.getDocumentUrl().equals("[]")) {
                    continue;
                }
                documentListBean.setPoListBean(orderDocumentPo);
                list.add(documentListBean);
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
     * 打电话权限申请
     */
    public void requestPermiessions(String phone) {
        new RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
            if (aBoolean) {

                showCallDialog(phone);

            } else {
                ToastUtils.toast(this, "请打开打电话权限再使用该功能，否则无法使用");
                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(localIntent);
            }
        });
    }

    /**
     * Confirmation step before dialing; the number is shown in red through HTML. Confirming opens
     * the dialer with ACTION_DIAL and the number filled in, which does not place the call by
     * itself.
     */
    private void showCallDialog(String number) {
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView textPhone = dialog.findViewById(R.id.phone);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView dial = dialog.findViewById(R.id.dial);
        dial.setText("确定");
        textPhone.setText(Html.fromHtml("是否确定拨打电话 <font color=\"#D71438\">" + number + "</font>"));
        DialogUtil.customViews(this, dialog, 0.9);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();

            }
        });
        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
                // Returns without dialing when the order detail has not loaded.
                if (orderDetailBean == null)
                    return;

                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                startActivity(intent);
            }
        });
    }


    /**
     * Each opening inflates a new dialog but reuses orderFolwAdapter, which is refilled with the
     * current log list before it is attached.
     */
    private void showOrderFlow() {
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_order_detail, null);
        TextView cancel = dialog.findViewById(R.id.cancel);

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (orderDetailBean != null) {
            orderFolwAdapter.setNewData(orderDetailBean.getOrderLogList());
        }
        recyclerView.setAdapter(orderFolwAdapter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customViewShowBottom(this, dialog);


    }

    @Override
    public void onEditPhotoListener(List<PhotoBean> listData, int position, int status, int orderStatus) {
        List<String> list = new ArrayList<>();
        for (PhotoBean photoBean : listData) {
            if (photoBean.isAdd()) {
                continue;
            }
            list.add(photoBean.getPath());
        }

        ImagePagerActivity.startActivity(this, list, position);
    }

    @Override
    public void onDeleteListener(int id, int position) {

    }

    @Override
    public void onDownLoadListener(DownLoadBean downLoadBean) {
        UploadPhotoActivity.startActivity(this, id, OrderUtils.getShowDocumentListSubmit(orderDetailBean), REQUESTCODE, false, "91");
    }
}
