/*
 * Shows one home-fitment order fetched by id, lets the user review the order's documents, record
 * an estimated cost and submit the order's next state. initView reads the id, sets up the
 * adapters, requests the detail and attaches the amount watcher; the response is kept in
 * orderDetailBean, which almost every later method reads. Buttons hand document lists to
 * UploadPhotoActivity under two request codes, and onActivityResult stores what comes back in
 * photoList, auditPhotoList and the two document lists. Submitting is two-phase: the first press
 * opens the audit screen, and once its result arrives the same button validates, confirms, uploads
 * photos and only then sends the order edit.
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
import com.bradedex.housekeeper.housefitment.utils.CloneObjectUtils;
import com.bradedex.housekeeper.housefitment.utils.DateUtil;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housefitment.utils.OrderUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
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
 * Implements the item callbacks of both SchemeAdapter and PhotoAdapter, so the scheme list on this
 * screen reports photo taps, deletions and download presses back here.
 */
public class FitmentOrderDetailActivity extends BaseActivity implements SchemeAdapter.ItemClick,PhotoAdapter.ItemClick {

    @BindView(R.id.number)
    TextView number;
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
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.resourceNumber)
    TextView resourceNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlUpload)
    RelativeLayout rlUpload;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.moneyHint)
    TextView moneyHint;
    @BindView(R.id.rlMoney)
    RelativeLayout rlMoney;
    @BindView(R.id.rlStatus)
    RelativeLayout rlStatus;
    @BindView(R.id.color_f5f5f5Scheme)
    ImageView colorF5f5f5Scheme;
    @BindView(R.id.rlScheme)
    RelativeLayout rlScheme;
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.numberHint)
    TextView numberHint;
    @BindView(R.id.locationHint)
    TextView locationHint;
    @BindView(R.id.contentHint)
    TextView contentHint;
    @BindView(R.id.rlNumber)
    RelativeLayout rlNumber;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rlNote)
    RelativeLayout rlNote;
    @BindView(R.id.noteHint)
    TextView noteHint;
    @BindView(R.id.rlCommissioner)
    RelativeLayout rlCommissioner;
    @BindView(R.id.commissionerHint)
    TextView commissionerHint;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.look)
    ImageView look;
    @BindView(R.id.rlPass)
    RelativeLayout rlPass;
    @BindView(R.id.schemeHint)
    TextView schemeHint;
    @BindView(R.id.schemeRecyclerView)
    RecyclerView schemeRecyclerView;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Order id taken from the launching intent under the key "id"; every request and every
     * UploadPhotoActivity launch uses it.
     */
    private String id;
    /**
     * Null until the detail request succeeds; click handlers dereference it without a check, so
     * they assume the detail has loaded.
     */
    private OrderDetailBean orderDetailBean;
    private SchemeAdapter schemeAdapter;
    private BaseQuickAdapter<OrderDetailBean.OrderLogListBean, BaseViewHolder> orderFlowAdapter;
    /**
     * Photos returned by the upload screen (REQUESTCODE); sent by requestUploadPhoto after the
     * user confirms submission.
     */
    private List<UploadPhotoBean> photoList;
    /**
     * Photos returned by the audit screen (REQUESTAUDITCODE); OrderUtils.isPass on this list
     * decides the submitted status and whether the estimate is required.
     */
    private List<UploadPhotoBean> auditPhotoList;
    /**
     * Empty until the upload screen returns; once filled it is passed back on the next launch
     * instead of a freshly built list.
     */
    private List<OrderDetailBean.DocumentListBean> documentListBeans;
    private List<OrderDetailBean.DocumentListBean> documentAuditListBeans;
    /**
     * Chooses between sending estimateAmount and sending reason as content in requestEditOrder.
     */
    private boolean orderPass = true;
    private String reason;
    private final static int REQUESTCODE = 1001;
    private final static int REQUESTAUDITCODE = 1002;
    /**
     * Text of the amount field just before the latest edit, captured in beforeTextChanged so
     * afterTextChanged can restore it.
     */
    private String ss = "";
    /**
     * False until the audit screen returns a result; it switches the submit button from opening
     * the audit screen to validating and submitting.
     */
    private boolean isSubmit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Launch helper; the id is stored under the same "id" key that initView reads back.
     */
    public static void startActivity(Context context,String id){
        Intent intent = new Intent(context,FitmentOrderDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_order_detail;
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        showBackwardViewIco(R.drawable.back_image);
        photoList = new ArrayList<>();
        auditPhotoList = new ArrayList<>();
        documentListBeans = new ArrayList<>();
        documentAuditListBeans = new ArrayList<>();
        // Must be read before requestOrderDetail, which puts this id in the request body.
        id = getIntent().getStringExtra("id");
        MyLog.i(id+"传过来的id");
        // Adapters are created before the request so setUI can fill schemeAdapter when the
        // response arrives.
        initAdapter();
        requestOrderDetail();
        initListener();
    }

    private void initListener() {
        // Calling setText inside these callbacks fires the watcher again, so each rule must leave
        // text that the other rules accept.
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                ss = s.toString();
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                //限制输入的数值的大小
                if (s.toString().contains(".")) {
                    // Keeps at most two decimal places: for "12.345" the dot is at index 2,
                    // 6-1-2=3 exceeds 2, so the text becomes subSequence(0,5) = "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        money.setText(s);
                        money.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after it at index 2.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    money.setText(s);
                    money.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        money.setText(s.subSequence(0, 1));
                        money.setSelection(1);
                        return;
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s)
            {
                try {
                    // Anything above 999999999999.99 is rolled back to the text saved in
                    // beforeTextChanged. Empty or non-numeric text makes Double.valueOf throw
                    // NumberFormatException, a subclass of IllegalArgumentException, so the empty
                    // catch leaves such text unchanged.
                    if (Double.valueOf(s.toString()) > 999999999999.99D) {
                        s.replace(0, s.length(), ss);
                    }
                } catch (IllegalArgumentException e) {}
            }
        });

    }

    private void initAdapter(){
        // The scheme adapter shows the documents the order already carries; uploading from its
        // rows is turned off, and "更多资料" is set as its edit label.
        schemeAdapter = new SchemeAdapter(R.layout.list_item_resource,0,this,this,true);
        schemeAdapter.setCanUpload(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(schemeAdapter);
        schemeAdapter.setEditStr("更多资料");
        // Adapter for the order-flow dialog. Each log entry's updateTime is split into a date line
        // and a time line by reformatting the same "yyyy-MM-dd HH:mm:ss" string.
        orderFlowAdapter = new BaseQuickAdapter<OrderDetailBean.OrderLogListBean, BaseViewHolder>(R.layout.list_item_order_detail) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.OrderLogListBean item) {
                TextView day = helper.itemView.findViewById(R.id.day);
                TextView time = helper.itemView.findViewById(R.id.time);
                TextView status = helper.itemView.findViewById(R.id.status);
                TextView content = helper.itemView.findViewById(R.id.content);
                View statusView = helper.itemView.findViewById(R.id.statusView);
                // The entry at index 0 of the log list gets the green circle and every other entry
                // the gray one.
                statusView.setBackgroundResource(getItemPosition(item)==0?R.drawable.circle_green:R.drawable.circle_gray);
                day.setText(DateUtil.stringDate2String(item.getUpdateTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
                time.setText(DateUtil.stringDate2String(item.getUpdateTime(),"yyyy-MM-dd HH:mm:ss","HH:mm:ss"));
                status.setText(item.getLogName());
                content.setText(item.getLogContent());
            }

            private int getItemPosition(OrderDetailBean.OrderLogListBean item){
                // Returns -1 for a null item or empty data; otherwise indexOf finds the first
                // entry equal to the item.
                return item==null||mData==null||mData.isEmpty()?-1:mData.indexOf(item);
            }
        };
    }

    /**
     * Shows a loading dialog and posts the id; success stores the bean and fills the screen,
     * failure only toasts the message. Both paths close the dialog.
     */
    private void requestOrderDetail(){
        UIUtils.showLoadingProgressDialog(this,"");
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        // The subscription is added to compositeDisposable from BaseActivity, so it is held there
        // with the activity's other requests.
        compositeDisposable.add(HttpApi.orderDetail(new MySubscriber<>(new SubscriberOnNextListener<OrderDetailBean>() {
            @Override
            public void onNext(OrderDetailBean o) {
                UIUtils.cancelProgressDialog();
                orderDetailBean = o;
                setUI();

            }

            @Override
            public void onError(String code, String msg) {
                UIUtils.cancelProgressDialog();
                ToastUtil.toast(FitmentOrderDetailActivity.this,msg);

            }
        }), HttpUtils.generateRequestBody(map)));
    }

    private void setUI(){
        money.setMaxLines(15);
        if(orderDetailBean==null){
            return;
        }
        number.setText(orderDetailBean.getHfOrderPo().getOrderCode());
        // The location is the province, city, area, county and project names joined with no
        // separator.
        location.setText(orderDetailBean.getHfOrderPo().getProvinceName()+orderDetailBean.getHfOrderPo().getCityName()+orderDetailBean.getHfOrderPo().getAreaName()+orderDetailBean.getHfOrderPo().getCountyName()+orderDetailBean.getHfOrderPo().getProjectOrganizationName());
        address.setText(orderDetailBean.getHfOrderPo().getHouseBuilding()+"栋"+orderDetailBean.getHfOrderPo().getHouseUnit()+"单元"+orderDetailBean.getHfOrderPo().getHouseNumber());
        content.setText(orderDetailBean.getHfOrderPo().getCategoryNamePath()+"\n"+orderDetailBean.getHfOrderPo().getOrderDesc());
        note.setText(orderDetailBean.getHfOrderPo().getHouseProprietor()+"  "+orderDetailBean.getHfOrderPo().getHouseProprietorContactNumber());
        call.setText(orderDetailBean.getHfOrderPo().getSupplierContactPerson()+"  "+orderDetailBean.getHfOrderPo().getSupplierContactNumber());
        commissioner.setText(orderDetailBean.getHfOrderPo().getSupplierName());
        // The missing count is the number of documents this role may both view and upload for the
        // order's current status.
        if(getDocumentListNeedUpload(orderDetailBean.getHfOrderPo().getStatus()).size()>0){
            resourceNumber.setText("还差 "+getDocumentListNeedUpload(orderDetailBean.getHfOrderPo().getStatus()).size()+"项资料未上传");
        }else {
            resourceNumber.setText("已完成");
        }

        // Only the first document recorded for the current status is added to the list. setShare
        // is true when there is more than one such document, so the adapter knows others exist.
        if(getShowDocumentList(orderDetailBean.getHfOrderPo().getStatus()).size()>0) {
            schemeAdapter.addData(getShowDocumentList(orderDetailBean.getHfOrderPo().getStatus()).get(0));
        }
        schemeAdapter.setShare(getShowDocumentList(orderDetailBean.getHfOrderPo().getStatus()).size()>1);
        schemeAdapter.notifyDataSetChanged();
        // The parent layout becomes visible only after a successful load, so an empty screen is
        // never shown with placeholder values.
        rlParent.setVisibility(View.VISIBLE);
        money.setMaxLines(12);
    }


    /**
     * Builds the documents the repair role may view for an order status. Each document's
     * permission JSON is parsed, and a document is kept when its first permission entry allows
     * looking. It is then paired with the first order record that has the same documentId, the
     * given status and operatorUserType 2. A kept document with no such record is still added,
     * with no PoListBean.
     */
    private List<OrderDetailBean.DocumentListBean> getDocumentList(int type){
        List<OrderDetailBean.DocumentListBean> list = new ArrayList<>();
        if(orderDetailBean==null){
            return list;
        }
        for (int i = 0;i<orderDetailBean.getDocumentList().size();i++){
            List<OrderPermissionBean> permissionBean = new Gson().fromJson(orderDetailBean.getDocumentList().get(i).getRepairSpecialistPermission(),new TypeToken<List<OrderPermissionBean>>(){}.getType());
            if(permissionBean!=null&&permissionBean.size()>0&&permissionBean.get(0).isLook()){
                // setPoListBean is called on the object returned by cloneObject, not on the entry
                // in orderDetailBean's document list.
                OrderDetailBean.DocumentListBean documentListBean = CloneObjectUtils.cloneObject(orderDetailBean.getDocumentList().get(i));
                for (OrderDetailBean.OrderDocumentPoListBean listBean:orderDetailBean.getOrderDocumentPoList()){
                    if(documentListBean.getDocumentId()==listBean.getDocumentId()&&listBean.getOrderStatus()==type&&listBean.getOperatorUserType()==2){
                        MyLog.i(type+"和"+listBean.getOrderStatus());
                        documentListBean.setPoListBean(listBean);
                        break;
                    }
                }
                list.add(documentListBean);
            }
        }
        MyLog.i(new Gson().toJson(list));
        return list;
    }

    /**
     * Same matching as getDocumentList, but the first permission entry must allow both looking and
     * uploading. Its size is the number of documents this role is expected to upload.
     */
    private List<OrderDetailBean.DocumentListBean> getDocumentListNeedUpload(int type){
        List<OrderDetailBean.DocumentListBean> list = new ArrayList<>();
        if(orderDetailBean==null){
            return list;
        }
        for (int i = 0;i<orderDetailBean.getDocumentList().size();i++){
            List<OrderPermissionBean> permissionBean = new Gson().fromJson(orderDetailBean.getDocumentList().get(i).getRepairSpecialistPermission(),new TypeToken<List<OrderPermissionBean>>(){}.getType());
            if(permissionBean!=null&&permissionBean.size()>0&&permissionBean.get(0).isLook()&&permissionBean.get(0).isUpload()){
                OrderDetailBean.DocumentListBean documentListBean = CloneObjectUtils.cloneObject(orderDetailBean.getDocumentList().get(i));
                for (OrderDetailBean.OrderDocumentPoListBean listBean:orderDetailBean.getOrderDocumentPoList()){
                    if(documentListBean.getDocumentId()==listBean.getDocumentId()&&listBean.getOrderStatus()==type&&listBean.getOperatorUserType()==2){
                        MyLog.i(type+"和"+listBean.getOrderStatus());
                        documentListBean.setPoListBean(listBean);
                        break;
                    }
                }
                list.add(documentListBean);
            }
        }
        return list;
    }

    /**
     * Builds display beans straight from order document records whose orderStatus equals type and
     * whose operatorUserType is 1, copying id and name and attaching the record. orderDetailBean
     * must already be set.
     */
    private List<OrderDetailBean.DocumentListBean> getShowDocumentList(int type){
        List<OrderDetailBean.DocumentListBean> list = new ArrayList<>();
        for (OrderDetailBean.OrderDocumentPoListBean listBean:orderDetailBean.getOrderDocumentPoList()){
            if(listBean.getOrderStatus()==type&&listBean.getOperatorUserType()==1){
                OrderDetailBean.DocumentListBean documentListBean = new OrderDetailBean.DocumentListBean();
                documentListBean.setDocumentId(listBean.getDocumentId());
                documentListBean.setDocumentName(listBean.getDocumentName());
                documentListBean.setPoListBean(listBean);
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
     * This screen uses no presenter; its requests run directly through HttpApi.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Asks for CALL_PHONE before offering the call dialog for the given number.
     */
    public void requestPermiessions(final String number){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            showCallDialog(number);
                        } else {
                            // Permission denied: send the user to the app settings
                            ToastUtil.toast(FitmentOrderDetailActivity.this,"请打开打电话权限再使用该功能，否则无法使用");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }
                });
    }

    private void showCallDialog(final String number){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_call,null);
        TextView phone = view.findViewById(R.id.phone);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView dial = view.findViewById(R.id.dial);
        dial.setText("确定");
        // The number is wrapped in a font tag so Html.fromHtml shows it in the highlight colour
        // inside the question.
        phone.setText(Html.fromHtml("是否确定拨打电话 <font color=\"#D71438\">"+number+"</font>"));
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
                // The dialog is closed first, so an unloaded order only dismisses it without
                // dialing.
                if(orderDetailBean==null){
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+number));
                startActivity(intent);
            }
        });
    }

    /**
     * Reuses the single orderFlowAdapter created in initAdapter, reloading it with the current log
     * list each time the bottom dialog opens.
     */
    private void showOrderFlow(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_detail,null);
        TextView cancel = view.findViewById(R.id.cancel);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if(orderDetailBean!=null) {
            orderFlowAdapter.setNewData(orderDetailBean.getOrderLogList());
        }
        recyclerView.setAdapter(orderFlowAdapter);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customViewShowBottom(this,view);
    }


    @OnClick({R.id.rlUpload, R.id.submit, R.id.call, R.id.note, R.id.rlStatus, R.id.look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlUpload:
                // The first launch builds the viewable document list for the current status. Later
                // launches pass back the list the upload screen returned, so earlier choices are
                // kept. The literal "51" is passed through unchanged.
                if(documentListBeans.size()==0) {
                    UploadPhotoActivity.startActivity(this, id, getDocumentList(orderDetailBean.getHfOrderPo().getStatus()), REQUESTCODE, true,"51");
                }else {
                    UploadPhotoActivity.startActivity(this, id, documentListBeans, REQUESTCODE, true,"51");
                }
                break;
            case R.id.submit:
                // Until the audit screen has returned, this button opens it; afterwards it runs
                // check and asks for confirmation.
                if(isSubmit) {
                    if (check()) {
                        showPassDialog();
                    }
                }else {
                    if (documentAuditListBeans.size() == 0) {
                        UploadPhotoActivity.startActivity(this, id, getShowDocumentList(orderDetailBean.getHfOrderPo().getStatus()), REQUESTAUDITCODE, false,"41");
                    } else {
                        UploadPhotoActivity.startActivity(this, id, documentAuditListBeans, REQUESTAUDITCODE, false,"41");
                    }
                }
                break;
            case R.id.call:
                // Dials the supplier contact number, while the note row dials the house owner's
                // number.
                requestPermiessions(orderDetailBean.getHfOrderPo().getSupplierContactNumber());
                break;
            case R.id.note:
                requestPermiessions(orderDetailBean.getHfOrderPo().getHouseProprietorContactNumber());
                break;
            case R.id.rlStatus:
                showOrderFlow();
                break;
            case R.id.look:
                // Same launch as the pre-audit submit branch, so the audit screen can be reopened
                // after its result has arrived.
                if(documentAuditListBeans.size()==0) {
                    UploadPhotoActivity.startActivity(this, id, getShowDocumentList(orderDetailBean.getHfOrderPo().getStatus()), REQUESTAUDITCODE, false,"41");
                }else {
                    UploadPhotoActivity.startActivity(this, id, documentAuditListBeans, REQUESTAUDITCODE, false,"41");
                }
                break;
        }
    }

    /**
     * 显示提示
     */
    private void showPassDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView title = view.findViewById(R.id.title);
        TextView dialMessage = view.findViewById(R.id.phone);
        TextView cancelC = view.findViewById(R.id.cancel);
        TextView dialPhone = view.findViewById(R.id.dial);
        title.setText("提示");
        dialPhone.setText("确定");
        dialMessage.setText("确定提交？");
        cancelC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
            }
        });
        dialPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirmation starts the chain: photos are uploaded first and the order edit is
                // sent only after the upload succeeds.
                DialogUtil.dismissDialog();
                UIUtils.showLoadingProgressDialog(FitmentOrderDetailActivity.this, "处理中");
                requestUploadPhoto(photoList);
            }
        });
        DialogUtil.customView(this, view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are handled only on RESULT_OK, and the intent is then read without a null check.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case REQUESTCODE:
                    // The photo list is cleared and refilled rather than reassigned, and the
                    // counter is set to complete without being recounted.
                    photoList.clear();
                    List<UploadPhotoBean> uploadPhotoBeans = (List<UploadPhotoBean>) intent.getSerializableExtra("uploadPhoto");
                    documentListBeans = (List<OrderDetailBean.DocumentListBean>) intent.getSerializableExtra("DocumentListBean");
                    resourceNumber.setText("已完成");
                    photoList.addAll(uploadPhotoBeans);
                    break;
                case REQUESTAUDITCODE:
                    // Stores the audit result and turns on the submit phase. The pass row is shown
                    // only when isPass holds for the returned photos.
                    auditPhotoList = (List<UploadPhotoBean>) intent.getSerializableExtra("uploadPhoto");
                    documentAuditListBeans = (List<OrderDetailBean.DocumentListBean>) intent.getSerializableExtra("DocumentListBean");
                    isSubmit = true;
                    look.setVisibility(View.VISIBLE);
                    rlPass.setVisibility(OrderUtils.isPass(auditPhotoList)?View.VISIBLE:View.GONE);
                    if(auditPhotoList.size()>0&&schemeAdapter.getData()!=null){
                        for (int i = 0;i<schemeAdapter.getData().size();i++){
                            for (UploadPhotoBean bean:auditPhotoList) {
                                // Copies each photo's documentStatus onto the scheme item with the
                                // same document id. The int id is turned into a string for the
                                // comparison, so id 7 matches "7", and the first matching photo
                                // wins.
                                if (bean.getDocumentId().equals(schemeAdapter.getData().get(i).getDocumentId() + "")) {
                                    schemeAdapter.getData().get(i).setAuditStatus(bean.getDocumentStatus());
                                    break;
                                }
                            }
                        }
                    }
                    MyLog.i(new Gson().toJson(schemeAdapter.getData()));
                    MyLog.i(new Gson().toJson(auditPhotoList));
                    // The adapter is given the pass result and audit type 4, and the button text
                    // changes to mark the final submit step.
                    schemeAdapter.setIsPass(OrderUtils.isPass(auditPhotoList));
                    schemeAdapter.setIsAuditType(4);
                    submit.setText("确认提交");
                    break;
            }
        }
    }
    /**
     * The progress dialog stays open after a successful upload; requestEditOrder closes it when
     * the edit finishes or fails.
     */
    private void requestUploadPhoto(final List<UploadPhotoBean> list) {
        UIUtils.showLoadingProgressDialog(this, "上传中");
        compositeDisposable.add(HttpApi.uploadOrderPhoto(new MySubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                //上传日志
                requestEditOrder(list);
            }

            @Override
            public void onError(String code, String msg) {
                UIUtils.cancelProgressDialog();
                ToastUtil.toast(FitmentOrderDetailActivity.this, msg);
            }
        }), list));
    }
    /**
     * Sends type "2", the order id and the current user's id and name. The dataReview field is the
     * audit log entries followed by the upload log entries, serialized together as one JSON array.
     */
    private void requestEditOrder(final List<UploadPhotoBean> list) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("orderId", orderDetailBean.getHfOrderPo().getOrderId() + "");
        map.put("fixDirectorUserId", CommonlyUtils.getUserInfo(this).getUserId());
        map.put("fixDirectorUserName",
                CommonlyUtils.getUserInfo(this).getName());
        List<Object> logData = new ArrayList<>();
        logData.addAll(OrderUtils.setLogData(auditPhotoList, this));
        logData.addAll(OrderUtils.setUploadLogData(list, this));
        // The status literal depends only on whether isPass holds for auditPhotoList: "51" when it
        // does, "42" otherwise.
        map.put("status", OrderUtils.isPass(auditPhotoList)?"51":"42");
        map.put("dataReview", new Gson().toJson(logData));
        if (orderPass) {
            map.put("estimateAmount", money.getText().toString().trim());
        } else {
            map.put("content", reason);
        }
        compositeDisposable.add(HttpApi.editOrder(new MySubscriber<>(new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                UIUtils.cancelProgressDialog();
                ToastUtil.toast(FitmentOrderDetailActivity.this, "提交成功");
                // The screen closes only after the edit succeeds; on failure it stays open so the
                // user can submit again.
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                UIUtils.cancelProgressDialog();
                ToastUtil.toast(FitmentOrderDetailActivity.this, msg);
            }
        }), HttpUtils.generateRequestBody(map)));
    }

    /**
     * When the audit did not pass, nothing more is required. Otherwise uploaded documents must be
     * at least as many as getDocumentListNeedUpload returns, and the estimate must be non-empty.
     * For example, with 3 documents required and 2 returned, the upload toast is shown.
     */
    private boolean check(){
        if(!OrderUtils.isPass(auditPhotoList)){
            return true;
        }
        if(getDocumentListNeedUpload(orderDetailBean.getHfOrderPo().getStatus()).size()>0&&(documentListBeans==null||documentListBeans.size()==0||documentListBeans.size()<getDocumentListNeedUpload(orderDetailBean.getHfOrderPo().getStatus()).size())){
            ToastUtil.toast(this,"请上传维修资料");
            return false;
        }
        if(TextUtils.isEmpty(money.getText().toString().trim())){
            ToastUtil.toast(this,"请填写预估费用");
            return false;
        }
        return true;
    }

    @Override
    public void onEditPhotoListener(List<PhotoBean> data, int id, int position, int type) {
        // Placeholder entries flagged isAdd are skipped, so only real photo paths reach the pager.
        List<String> list = new ArrayList<>();
        for (PhotoBean bean : data){
            if(!bean.isAdd()){
                list.add(bean.getPath());
            }
        }
        // The id passed here is the method parameter, which shadows the order id field.
        ImagePagerActivity.startActivity(this,list,id);
    }

    @Override
    public void onDeleteListener(int pos, int position) {
        // The row's documentUrl holds a JSON array of strings. The entry at pos is removed and the
        // array is written back, so the row's record must already have a PoListBean.
        List<String> list = new Gson().fromJson(schemeAdapter.getItem(position).getPoListBean().getDocumentUrl(),new TypeToken<List<String>>(){}.getType());
        list.remove(pos);
        schemeAdapter.getItem(position).getPoListBean().setDocumentUrl(new Gson().toJson(list));
        schemeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDownLoadListener(DownLoadBean position) {
        // The download bean argument is not read; the same document list as the audit screen is
        // sent with the literal "71" under REQUESTAUDITCODE, so its result follows the audit path
        // in onActivityResult.
        UploadPhotoActivity.startActivity(this, id, getShowDocumentList(orderDetailBean.getHfOrderPo().getStatus()), REQUESTAUDITCODE, false,"71");

    }
}
