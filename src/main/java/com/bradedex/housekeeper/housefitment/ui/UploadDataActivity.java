/*
 * Shows one order's detail and lets the user attach and submit supplementary documents according
 * to the order's status. initView reads the order id, builds the adapters and requests the detail;
 * the response is stored in orderDetailBean, and setUI fills the views and reveals rlParent.
 * Tapping rlUpload opens UploadPhotoActivity with a document list built by getDocumentList or
 * getShowDocumentList. Its OK result fills beans and documentListBeans, which check() and the
 * submit confirmation then use. Submitting uploads the photos first, then edits the order status,
 * and closes the screen on success.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.housefitment.adapter.PhotoAdapter;
import com.bradedex.housekeeper.housefitment.adapter.SchemeAdapter;
import com.bradedex.housekeeper.housefitment.bean.DataReviewBean;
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
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * Implements both adapters' ItemClick callbacks, so taps in the document list and in the photo
 * grid are handled here.
 */
public class UploadDataActivity extends BaseActivity implements SchemeAdapter.ItemClick,PhotoAdapter.ItemClick {
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.rlStatus)
    RelativeLayout rlStatus;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.rlClearing)
    RelativeLayout rlClearing;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.numberHint)
    TextView numberHint;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.locationHint)
    TextView locationHint;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.addressHint)
    TextView addressHint;
    @BindView(R.id.rlNumber)
    RelativeLayout rlNumber;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.contentHint)
    TextView contentHint;
    @BindView(R.id.color_f5f5f5)
    ImageView colorF5f5f5;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.noteHint)
    TextView noteHint;
    @BindView(R.id.rlNote)
    RelativeLayout rlNote;
    @BindView(R.id.commissioner)
    TextView commissioner;
    @BindView(R.id.commissionerHint)
    TextView commissionerHint;
    @BindView(R.id.detailMore)
    TextView detailMore;
    @BindView(R.id.rlCommissioner)
    RelativeLayout rlCommissioner;
    @BindView(R.id.schemeRecyclerView)
    RecyclerView schemeRecyclerView;
    @BindView(R.id.rlScheme)
    RelativeLayout rlScheme;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.viewAcceptance)
    View viewAcceptance;
    @BindView(R.id.infoHint)
    TextView infoHint;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rlAcceptance)
    RelativeLayout rlAcceptance;
    @BindView(R.id.uploadNumber)
    TextView uploadNumber;
    @BindView(R.id.uploadHint)
    TextView uploadHint;
    @BindView(R.id.rlUpload)
    RelativeLayout rlUpload;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;
    @BindView(R.id.rv_enter_list)
    RecyclerView rvEnterList;
    @BindView(R.id.tv_enter_time)
    TextView tvEnterTime;
    @BindView(R.id.rlEnter)
    RelativeLayout rlEnter;
    @BindView(R.id.color_f5f5f5Scheme)
    ImageView colorF5f5f5Scheme;
    @BindView(R.id.schemeHint)
    TextView schemeHint;

    /**
     * Shows at most one document row, the first entry of OrderUtils.getShowDocumentListSubmit (see
     * setUI).
     */
    private SchemeAdapter schemeAdapter;
    /**
     * Fills the three-column grid with the photos of acceptance entries whose type is 1.
     */
    private PhotoAdapter enterAdapter;
    /**
     * Used for every UploadPhotoActivity launch, and the only request code onActivityResult reacts
     * to.
     */
    private static final int REQUESTCODE=1001;
    private static final int EDITREQUESTCODE=1002;
    /**
     * Null until the detail request succeeds; most click handlers and list builders dereference
     * it.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Created once in initAdapter and reused by each showOrderFlow dialog, which swaps in the
     * current log list.
     */
    private BaseQuickAdapter<OrderDetailBean.OrderLogListBean, BaseViewHolder> orderFolwAdapter;
    /**
     * Order id from the launching intent; sent in the detail request and passed on to
     * UploadPhotoActivity.
     */
    private String id;
    List<OrderDetailBean.DocumentListBean> lookList = new ArrayList<>();
    List<OrderDetailBean.DocumentListBean> uploadList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_upload_data;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("订单详情");
        showBackwardViewIco(R.drawable.back_image);
        id = getIntent().getStringExtra("id");
        initAdapter();
        requestOrderDetail();
    }

    /**
     * Puts the order id under the "id" extra that initView reads back.
     */
    public static void startActivity(Context activity, String id) {
        Intent intent = new Intent(activity, UploadDataActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Builds the three adapters once. The scheme list is set up with setCanUpload(false) and the
     * edit label 更多资料; the order-log adapter is only attached to a view when showOrderFlow runs.
     */
    private void initAdapter(){
        schemeAdapter = new SchemeAdapter(R.layout.list_item_resource, 0, UploadDataActivity.this, this,true);
        schemeAdapter.setCanUpload(false);
        schemeAdapter.setEditStr("更多资料");
        schemeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        schemeRecyclerView.setAdapter(schemeAdapter);

        // Acceptance photos are shown three per row.
        enterAdapter = new PhotoAdapter(R.layout.list_item_house_photo,this,0);
        rvEnterList.setAdapter(enterAdapter);
        rvEnterList.setLayoutManager(new GridLayoutManager(this,3));

        orderFolwAdapter = new BaseQuickAdapter<OrderDetailBean.OrderLogListBean, BaseViewHolder>(R.layout.list_item_order_detail) {
            // Uses indexOf, so the position is that of the first equal item; returns -1 when the
            // item is null or the adapter has no data.
            private int getItemPosition(OrderDetailBean.OrderLogListBean data) {
                if (data!= null && mData != null && !mData.isEmpty()) {
                    return mData.indexOf(data);
                } else {
                    return -1;
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.OrderLogListBean item) {
                TextView day = (TextView) helper.itemView.findViewById(R.id.day);
                TextView time = (TextView) helper.itemView.findViewById(R.id.time);
                TextView status = (TextView) helper.itemView.findViewById(R.id.status);
                TextView content = (TextView) helper.itemView.findViewById(R.id.content);
                View statusView = helper.itemView.findViewById(R.id.statusView);
                // Only the first log entry gets the green dot; every other row gets the gray one.
                // For example, with three log entries, row 0 is green and rows 1 and 2 are gray.
                statusView.setBackgroundResource(getItemPosition(item)==0?R.drawable.circle_green:R.drawable.circle_gray);
                // The same timestamp, in yyyy-MM-dd HH:mm:ss form, is reformatted twice: once to
                // its date part for day and once to its time part for time.
                day.setText(DateUtil.stringDate2String(item.getUpdateTime(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
                time.setText(DateUtil.stringDate2String(item.getUpdateTime(),"yyyy-MM-dd HH:mm:ss","HH:mm:ss"));
                status.setText(item.getLogName());
                content.setText(item.getLogContent());

            }
        };

    }

    /**
     * Fetches the order detail by id under a blocking progress dialog. Both callbacks cancel the
     * dialog, and the subscription is kept in compositeDisposable together with the activity's
     * other requests.
     */
    private void requestOrderDetail() {
        UIUtils.showLoadingProgressDialog(UploadDataActivity.this,"");
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        compositeDisposable.add(HttpApi.orderDetail(new MySubscriber<OrderDetailBean>(
                new SubscriberOnNextListener<OrderDetailBean>() {
                    @Override
                    public void onNext(OrderDetailBean model) {
                        UIUtils.cancelProgressDialog();
                        // The field must be set before setUI, because setUI reads only the field.
                        orderDetailBean = model;
                        setUI();
                    }

                    @Override
                    public void onError(String code,String msg) {
                        // setUI is not called on failure, so rlParent is never made visible by
                        // this request.
                        UIUtils.cancelProgressDialog();
                        ToastUtils.toast(UploadDataActivity.this, msg);

                    }
                }), HttpUtils.generateRequestBody(map)));
    }


    /**
     * Renders the order according to hfOrderPo status. Statuses 75, 76 and 77 each set their own
     * label and buttons; any other status keeps the layout defaults and still gets the common
     * fields below.
     */
    private void setUI(){
        if (orderDetailBean == null) return;

        switch (orderDetailBean.getHfOrderPo().getStatus()){
            case 75:
                status.setText("待上传补充资料");
                submit.setVisibility(View.VISIBLE);
                // getDocumentListSize counts viewable documents that have no uploaded URL yet. For
                // example, a count of 2 shows "还差 2项资料未上传", and 0 shows "已完成".
                if (getDocumentListSize(orderDetailBean.getHfOrderPo().getStatus())>0){
                    uploadNumber.setText("还差 "+getDocumentListSize(orderDetailBean.getHfOrderPo().getStatus())+"项资料未上传");
                }else {
                    uploadNumber.setText("已完成");
                }
                break;
            case 76:
                // In review the submit button is hidden, and the upload row only offers viewing
                // what was uploaded.
                status.setText("平台审核中");
                uploadHint.setText("查看上传补充资料");
                submit.setVisibility(View.GONE);
                break;
            case 77:
                // After a failed review the submit button is relabelled for resubmission, and the
                // clearing box and "more" link are hidden.
                status.setText("平台审核不通过");
                submit.setText("重新提交方案");
                submit.setVisibility(View.VISIBLE);
                rlClearing.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
                // Takes the reason from the first log entry whose order status is 77; if there is
                // none, the reason text is left unchanged.
                for (OrderDetailBean.OrderLogListBean orderLogListBean : orderDetailBean.getOrderLogList()) {
                    if (orderLogListBean.getOrderStatus()==77){
                        reason.setText("审核结果：不通过\n审核备注："+orderLogListBean.getLogContent());
                        break;
                    }
                }

                // getDocumentListNeedUpload includes every document the user may both view and
                // upload, whether or not it already has files. So any such document switches the
                // label to 重新上传.
                if (getDocumentListNeedUpload(orderDetailBean.getHfOrderPo().getStatus()).size()>0){
                    uploadNumber.setText("重新上传");
                }else {
                    uploadNumber.setText("已完成");
                }
                break;
        }
        number.setText(orderDetailBean.getHfOrderPo().getOrderCode());
        // The five location parts are joined with no separators.
        location.setText(orderDetailBean.getHfOrderPo().getProvinceName()+orderDetailBean.getHfOrderPo().getCityName()+
                orderDetailBean.getHfOrderPo().getAreaName()+orderDetailBean.getHfOrderPo().getCountyName()
                +orderDetailBean.getHfOrderPo().getProjectOrganizationName());
        // Builds the address as building + 栋 + unit + 单元 + house number.
        address.setText(orderDetailBean.getHfOrderPo().getHouseBuilding()+"栋"+orderDetailBean.getHfOrderPo().getHouseUnit()+
                "单元"+orderDetailBean.getHfOrderPo().getHouseNumber());
        content.setText(orderDetailBean.getHfOrderPo().getCategoryNamePath()+"\n"+orderDetailBean.getHfOrderPo().getOrderDesc());
        note.setText(orderDetailBean.getHfOrderPo().getHouseProprietor()+"  "+orderDetailBean.getHfOrderPo().getHouseProprietorContactNumber());
        call.setText(orderDetailBean.getHfOrderPo().getSupplierContactPerson()+"  "+orderDetailBean.getHfOrderPo().getSupplierContactNumber());
        commissioner.setText(orderDetailBean.getHfOrderPo().getSupplierName());

        // The acceptance photo section is filled only when the detail carries at least one
        // acceptance entry.
        if (orderDetailBean.getOrderAcceptanceList() != null && orderDetailBean.getOrderAcceptanceList().size() > 0){
            setEnterPhotoList();
        }




        // addData appends, so each setUI call adds one more row; it runs once per detail response.
        // For example, with three submitted documents, only the first is listed and setShare(true)
        // is passed because the size is greater than 1.
        if (OrderUtils.getShowDocumentListSubmit(orderDetailBean).size() > 0){
            schemeAdapter.addData(OrderUtils.getShowDocumentListSubmit(orderDetailBean).get(0));
        }
        schemeAdapter.setShare(OrderUtils.getShowDocumentListSubmit(orderDetailBean).size() > 1);
        schemeAdapter.notifyDataSetChanged();
        // The whole detail body is revealed only after every field above has been filled.
        rlParent.setVisibility(View.VISIBLE);
    }

    /**
     * Each acceptance entry's acceptanceInfo is parsed as a JSON array of photo paths. Type 1
     * entries reveal rlEnter, set its upload time and append their photos to the grid; every other
     * type sets the pass time in info. With several entries of the same kind, the photos
     * accumulate and the last entry's time remains.
     */
    private void setEnterPhotoList(){
        for (OrderDetailBean.OrderAcceptanceListBean listBean : orderDetailBean.getOrderAcceptanceList()) {
             List<String> enterList = new Gson().fromJson(listBean.getAcceptanceInfo(), new TypeToken<List<String>>(){}.getType());
            if (listBean.getType() == 1){
                rlEnter.setVisibility(View.VISIBLE);
                tvEnterTime.setText("上传时间："+listBean.getAcceptanceTime());
                for (String s : enterList) {
                    enterAdapter.addData(new PhotoBean(s,false,false));
                }
            }else {
                info.setText("通过时间："+listBean.getAcceptanceTime());
            }
        }
    }



    /**
     * Single handler for all annotated clicks; most branches assume orderDetailBean has already
     * loaded.
     */
    @OnClick({R.id.submit, R.id.rlStatus, R.id.rlUpload, R.id.call, R.id.note,R.id.rlAcceptance,R.id.more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Confirmation is shown only when check() finds enough documents returned from the
                // upload screen.
                if (check()){
                    showPassDialog();
                }
                break;
            case R.id.rlStatus:
                showOrderFlow();
                break;
            case R.id.call:
                // The CALL_PHONE permission is requested first; the call confirmation dialog opens
                // only once it is granted.
                requestPermiessions(orderDetailBean.getHfOrderPo().getSupplierContactNumber());
                break;
            case R.id.note:
                requestPermiessions(orderDetailBean.getHfOrderPo().getHouseProprietorContactNumber());
                break;
            case R.id.rlAcceptance:
                // Type 1 entries are already shown inline as entry photos, so only the first entry
                // of any other type opens AcceptInfoActivity. When there is none, the same toast
                // as for an empty list is shown.
                if (orderDetailBean.getOrderAcceptanceList() == null || orderDetailBean.getOrderAcceptanceList().size() <= 0){
                    ToastUtils.toast(this,"暂无验收信息");
                    return;
                }

                boolean show = false;
                for (OrderDetailBean.OrderAcceptanceListBean listBean : orderDetailBean.getOrderAcceptanceList()) {
                    if (listBean.getType() != 1){
                        show = true;
                        AcceptInfoActivity.startActivity(this,listBean);
                        break;
                    }
                }

                if (!show){
                    ToastUtils.toast(this,"暂无验收信息");
                }
                break;
            case R.id.more:
                // Passes the review data that OrderUtils.getLog extracts for status 77.
                LookPhotoActivity.startActivity(this,OrderUtils.getLog(orderDetailBean,77));
                break;
            case R.id.rlUpload:
                if (orderDetailBean == null) return;
                // Status 75 and 77 open an editable upload screen, flag true, seeded from
                // getDocumentList on the first visit and from the last returned documentListBeans
                // afterwards, so earlier choices come back. Status 75 passes "76", and status 77
                // passes "77" with lists built from status-76 submissions. Status 76 opens a
                // read-only view, flag false, of the status-76 submissions with "71".
                switch (orderDetailBean.getHfOrderPo().getStatus()){
                    case 75:
                        if (documentListBeans.size()==0){
                            UploadPhotoActivity.startActivity(this,id,getDocumentList(orderDetailBean.getHfOrderPo().getStatus()),REQUESTCODE,true,"76");
                        }else {
                            UploadPhotoActivity.startActivity(this,id,documentListBeans,REQUESTCODE,true,"76");
                        }
                        break;
                    case 76:
                        UploadPhotoActivity.startActivity(this,id,getShowDocumentList(76),REQUESTCODE,false,"71");
                        break;
                    case 77:
                        if (documentListBeans.size()==0){
                            UploadPhotoActivity.startActivity(this,id,getDocumentList(76),REQUESTCODE,true,"77");
                        }else {
                            UploadPhotoActivity.startActivity(this,id,documentListBeans,REQUESTCODE,true,"77");
                        }

                        break;
                }
                break;
        }
    }

    /**
     * Builds the document list for the upload screen. It takes each document whose first
     * permission entry allows looking, works on the value from cloneObject, and attaches the first
     * submission of the same documentId made by operator type 2. Afterwards, review data from the
     * status-77 log is merged in. Returns an empty list when the detail has not loaded.
     */
    private List<OrderDetailBean.DocumentListBean> getDocumentList(int status){
        List<OrderDetailBean.DocumentListBean> list = new ArrayList<>();
        if (orderDetailBean == null){
            return list;
        }
        for (int i = 0; i < orderDetailBean.getDocumentList().size(); i++) {
            List<OrderPermissionBean> orderPermissionBeans =
                    new Gson().fromJson(orderDetailBean.getDocumentList().get(i).getRepairSpecialistPermission(), new TypeToken<List<OrderPermissionBean>>(){}.getType());
            // The permissions field is a JSON array, and only its first element is consulted. A
            // null or empty array skips the document.
            if (orderPermissionBeans == null || orderPermissionBeans.size()<=0 || !orderPermissionBeans.get(0).isLook()){
                continue;
            }
            OrderDetailBean.DocumentListBean documentListBean = CloneObjectUtils.cloneObject(orderDetailBean.getDocumentList().get(i));
            // For status 75, the first loop prefers a submission recorded at status 75. The second
            // loop then takes the first type-2 submission of that document at any status and
            // either joins its URL array into the attached one or, when nothing with a URL is
            // attached, attaches it.
            if (status == 75){
                for (OrderDetailBean.OrderDocumentPoListBean listBean : orderDetailBean.getOrderDocumentPoList()) {
                    if (documentListBean.getDocumentId() == listBean.getDocumentId() &&
                            listBean.getOrderStatus() == status && listBean.getOperatorUserType() == 2){
                        MyLog.i(status+"和"+listBean.getOrderStatus());
                        documentListBean.setPoListBean(listBean);
                        break;
                    }
                }

                for (OrderDetailBean.OrderDocumentPoListBean listBean : orderDetailBean.getOrderDocumentPoList()) {
                    if (documentListBean.getDocumentId() == listBean.getDocumentId() &&
                            listBean.getOperatorUserType() == 2){
                        if (documentListBean.getPoListBean() != null && !TextUtils.isEmpty(documentListBean.getPoListBean().getDocumentUrl()) && listBean != documentListBean.getPoListBean()){
                            List<String> urls = new Gson().fromJson(documentListBean.getPoListBean().getDocumentUrl(),
                                    new TypeToken<List<String>>(){}.getType());
                            urls.addAll((List<String>)new Gson().fromJson(listBean.getDocumentUrl(),
                                    new TypeToken<List<String>>(){}.getType()));
                            documentListBean.setPoListBean(CloneObjectUtils.cloneObject(documentListBean.getPoListBean()));
                            // The joined paths are written back as a single JSON array string.
                            documentListBean.getPoListBean().setDocumentUrl(new Gson().toJson(urls));
                        }else {
                            documentListBean.setPoListBean(listBean);
                        }

                        break;
                    }
                }
                list.add(documentListBean);
            }else {
                // For other statuses, only a submission whose order status equals the argument is
                // attached; otherwise the document goes in with no submission.
                for (OrderDetailBean.OrderDocumentPoListBean listBean : orderDetailBean.getOrderDocumentPoList()) {
                    if (documentListBean.getDocumentId() == listBean.getDocumentId() &&
                            listBean.getOrderStatus() == status && listBean.getOperatorUserType() == 2) {
                        MyLog.i(status + "和" + listBean.getOrderStatus());
                        documentListBean.setPoListBean(listBean);
                        break;
                    }
                }
                list.add(documentListBean);
            }
        }

        // Review entries are matched to documents by comparing the review's string documentId with
        // the document's id converted to text. For example, id 12 matches "12".
        if (OrderUtils.getLog(orderDetailBean,77) != null) {
            for (int j = 0; j < list.size(); j++) {
                for (DataReviewBean photoBean : OrderUtils.getLog(orderDetailBean,77)) {
                    if (photoBean.getDocumentId().equals(list.get(j).getDocumentId()+"")){
                        // The document's URL and audit status are overwritten only when the
                        // review's status is "1" and it carries no picture URL.
                        if (photoBean.getDocumentStatus().equals("1") && TextUtils.isEmpty(photoBean.getPicUrl())){
                            list.get(j).setDocumentUrl(photoBean.getPicUrl());
                            list.get(j).setAuditStatus(photoBean.getDocumentStatus());
                        }

                        // A document with no submission gets one built from its own id and name
                        // and the review's picture URL. Its order status is set only when an audit
                        // status is present, and Integer.valueOf requires that status to be
                        // numeric.
                        if (list.get(j).getPoListBean() == null){
                            OrderDetailBean.OrderDocumentPoListBean listBean = new OrderDetailBean.OrderDocumentPoListBean();
                            listBean.setDocumentId(list.get(j).getDocumentId());
                            listBean.setDocumentName(list.get(j).getDocumentName());
                            listBean.setDocumentUrl(photoBean.getPicUrl());

                            if (!TextUtils.isEmpty(list.get(j).getAuditStatus())){
                                listBean.setOrderStatus(Integer.valueOf(list.get(j).getAuditStatus()));
                            }
                            list.get(j).setPoListBean(listBean);

                        }
                        // Every matched document keeps its review entry, whether or not the fields
                        // above changed.
                        list.get(j).setDataReviewBean(photoBean);
                    }
                }
            }
        }

        return list;
    }

    /**
     * 提交
     */
    private void showPassDialog() {
        // Reuses the call dialog layout with new texts. Confirming dismisses it and uploads the
        // collected beans, always with status "76".
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView title = inflate.findViewById(R.id.title);
        TextView phone = inflate.findViewById(R.id.phone);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView dial = inflate.findViewById(R.id.dial);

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
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                requestUploadPhoto(beans,"76");
            }
        });

        DialogUtil.customView(this, inflate);
    }

    /**
     * Uploads the photos returned from the upload screen, then calls requestEditOrder with the
     * given status. On success the progress dialog stays open, because requestEditOrder closes it.
     * On failure the dialog is closed and the order is not edited.
     */
    private void requestUploadPhoto(List<UploadPhotoBean> bean,String status) {
        UIUtils.showLoadingProgressDialog(this,"上传中");
        compositeDisposable.add(HttpApi.uploadOrderPhoto(new MySubscriber<Object>(
                new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object model) {
                        requestEditOrder(status);
                    }

                    @Override
                    public void onError(String code,String msg) {
                        UIUtils.cancelProgressDialog();
                        ToastUtils.toast(UploadDataActivity.this, msg);
                    }
                }), bean));
    }

    /**
     * Moves the order to the new status on behalf of the current user. The body carries type "2",
     * the order id from hfOrderPo, the user's id and name from CommonlyUtils, and the re-upload
     * review data from OrderUtils.setReUploadData(beans) as JSON. On success a toast is shown and
     * the screen closes.
     */
    private void requestEditOrder(String status){
        Map<String,String> map = new HashMap<>();
        map.put("type", "2");
        map.put("orderId",""+orderDetailBean.getHfOrderPo().getOrderId());
        map.put("status",status);
        map.put("fixDirectorUserId", CommonlyUtils.getUserInfo(this).getUserId());
        map.put("fixDirectorUserName", CommonlyUtils.getUserInfo(this).getName());
        map.put("dataReview",new Gson().toJson(OrderUtils.setReUploadData(beans)));

        compositeDisposable.add(HttpApi.editOrder(new MySubscriber<Object>(
                new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object model) {
                        UIUtils.cancelProgressDialog();
                        ToastUtils.toast(UploadDataActivity.this,"提交成功");
                        finish();
                    }

                    @Override
                    public void onError(String code,String msg) {
                        UIUtils.cancelProgressDialog();
                        ToastUtils.toast(UploadDataActivity.this, msg);
                    }
                }), HttpUtils.generateRequestBody(map)));
    }

    /**
     * Photos to upload; filled only by an OK result from the upload screen, so it is empty until
     * then.
     */
    List<UploadPhotoBean> beans = new ArrayList<>();
    /**
     * The last document list returned by the upload screen; passed back into the next rlUpload
     * launch so edits persist.
     */
    private List<OrderDetailBean.DocumentListBean> documentListBeans = new ArrayList<>();
    /**
     * Passes when no document both viewable and uploadable exists. Otherwise the upload screen
     * must have returned at least as many documents as need uploading. For example, 3 needed and 2
     * returned shows a toast and returns false. Only the counts are compared, not the file
     * contents.
     */
    private boolean check(){
        if (getDocumentListNeedUpload(orderDetailBean.getHfOrderPo().getStatus()).size() > 0){
            if (documentListBeans == null || documentListBeans.size() == 0 || documentListBeans.size()<getDocumentListNeedUpload(orderDetailBean.getHfOrderPo().getStatus()).size()){
                ToastUtil.toast(this,"请上传补充资料");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // Only an OK result for REQUESTCODE is taken. beans is cleared before refilling, so
         // repeated visits replace rather than accumulate, and the label becomes 已完成 whatever was
         // returned.
         if (resultCode == Activity.RESULT_OK && requestCode == REQUESTCODE){
            //上传补充资料
            beans.clear();
            beans.addAll((List<UploadPhotoBean>)data.getSerializableExtra("uploadPhoto"));
            documentListBeans = (List<OrderDetailBean.DocumentListBean>) data.getSerializableExtra("DocumentListBean");
            uploadNumber.setText("已完成");
        }
    }

    /**
     * Requests CALL_PHONE through RxPermissions. When granted, the confirmation dialog opens; when
     * refused, a toast is shown and the app's system settings page is opened so the user can
     * enable the permission.
     */
    public void requestPermiessions(String phone){
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        showCallDialog(phone);
                    } else {
                        ToastUtils.toast(this,"请打开打电话权限再使用该功能，否则无法使用");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                });
    }

    /**
     * Asks for confirmation before calling. The number is shown in red through Html.fromHtml, and
     * 0.9 is passed to customViews together with the view.
     */
    private void showCallDialog(String phone) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView phoneTV = inflate.findViewById(R.id.phone);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView dial = inflate.findViewById(R.id.dial);
        dial.setText("确定");

        phoneTV.setText(Html.fromHtml("是否确定拨打电话 <font color=\"#D71438\">" + phone + "</font>"));
        DialogUtil.customViews(this, inflate, 0.9D);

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
                // The click is ignored if the detail has gone missing; otherwise ACTION_DIAL opens
                // the dialer with the number filled in.
                if (orderDetailBean==null){
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    /**
     * 订单流程弹框
     */
    private void showOrderFlow() {
        // Shows the order log in a bottom dialog through the shared orderFolwAdapter. Each call
        // replaces its data with the current log list.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_order_detail, null);

        TextView cancel = (TextView) inflate.findViewById(R.id.cancel);
        RecyclerView orderDetailRecyclerView = (RecyclerView) inflate.findViewById(R.id.orderDetailRecyclerView);
        orderDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Without a loaded detail, the adapter keeps whatever it held before, which is empty on
        // the first open.
        if (orderDetailBean != null)
            orderFolwAdapter.setNewData(orderDetailBean.getOrderLogList());
        orderDetailRecyclerView.setAdapter(orderFolwAdapter);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });

        DialogUtil.customViewShowBottom(this, inflate);
    }

    /**
     * Opens the full-screen pager with every non-placeholder path, skipping entries marked isAdd.
     * The tapped position is passed through unchanged, and the request code and photo count are
     * not used.
     */
    @Override
    public void onEditPhotoListener(List<PhotoBean> list, int position, int requestCode, int photoNumber) {
        //查看照片
        List<String> uploadList = new ArrayList<>();
        for (PhotoBean photoBean : list) {
            if (!photoBean.isAdd()){
                uploadList.add(photoBean.getPath());
            }
        }

        ImagePagerActivity.startActivity(this,uploadList,position);

    }

    @Override
    public void onDeleteListener(int position, int index) {

    }

    /**
     * Ignores the clicked item and opens the read-only upload screen, with flag false and "71",
     * listing all submitted documents from OrderUtils.getShowDocumentListSubmit.
     */
    @Override
    public void onDownLoadListener(DownLoadBean model) {
        UploadPhotoActivity.startActivity(this,id,OrderUtils.getShowDocumentListSubmit(orderDetailBean),REQUESTCODE,false,"71");

    }

    /**
     * Builds fresh beans from operator-type-2 submissions at the given status, carrying only the
     * document name and the submission. Submissions whose URL is empty or exactly "[]" are
     * skipped. It does not check whether orderDetailBean is null.
     */
    private List<OrderDetailBean.DocumentListBean> getShowDocumentList(int status){
        List<OrderDetailBean.DocumentListBean> list = new ArrayList<>();
        for (OrderDetailBean.OrderDocumentPoListBean listBean : orderDetailBean.getOrderDocumentPoList()) {
            if (listBean.getOrderStatus() == status && listBean.getOperatorUserType() == 2){
                OrderDetailBean.DocumentListBean bean = new OrderDetailBean.DocumentListBean();
                bean.setDocumentName(listBean.getDocumentName());
                if (TextUtils.isEmpty(listBean.getDocumentUrl()) || listBean.getDocumentUrl().equals("[]")){
                    continue;
                }else {
                    bean.setPoListBean(listBean);
                }
                list.add(bean);
            }
        }
        return list;
    }


    /**
     * Same matching as the non-75 branch of getDocumentList, but a document must allow both
     * looking and uploading. Every such document is included whether or not a submission was
     * found, so the size equals the number of uploadable documents.
     */
    private List<OrderDetailBean.DocumentListBean> getDocumentListNeedUpload(int status){
        List<OrderDetailBean.DocumentListBean> list = new ArrayList<>();
        if (orderDetailBean == null){
            return list;
        }
        for (int i = 0; i < orderDetailBean.getDocumentList().size(); i++) {
            List<OrderPermissionBean> orderPermissionBeans =
                    new Gson().fromJson(orderDetailBean.getDocumentList().get(i).getRepairSpecialistPermission(), new TypeToken<List<OrderPermissionBean>>(){}.getType());
            if (orderPermissionBeans == null || orderPermissionBeans.size()<=0 || !orderPermissionBeans.get(0).isLook() || !orderPermissionBeans.get(0).isUpload()){
                continue;
            }
            OrderDetailBean.DocumentListBean documentListBean = CloneObjectUtils.cloneObject(orderDetailBean.getDocumentList().get(i));
            for (OrderDetailBean.OrderDocumentPoListBean listBean : orderDetailBean.getOrderDocumentPoList()) {
                if (documentListBean.getDocumentId() == listBean.getDocumentId() &&
                        listBean.getOrderStatus() == status && listBean.getOperatorUserType() == 2){
                    MyLog.i(status+"和"+listBean.getOrderStatus());
                    documentListBean.setPoListBean(listBean);
                    break;
                }
            }
            list.add(documentListBean);
        }
        return list;
    }

    /**
     * Counts the documents the user may look at whose attached submission is missing, has an empty
     * URL or has the URL "[]". The attachment and URL joining follow the status-75 branch of
     * getDocumentList. For example, with three viewable documents of which one has a non-empty URL
     * array, the result is 2. The list being built is never returned.
     */
    private int getDocumentListSize(int status){
        List<OrderDetailBean.DocumentListBean> list = new ArrayList<>();
        if (orderDetailBean == null){
            return 0;
        }
        int size = 0;
        for (int i = 0; i < orderDetailBean.getDocumentList().size(); i++) {
            List<OrderPermissionBean> orderPermissionBeans =
                    new Gson().fromJson(orderDetailBean.getDocumentList().get(i).getRepairSpecialistPermission(), new TypeToken<List<OrderPermissionBean>>(){}.getType());
            if (orderPermissionBeans == null || orderPermissionBeans.size()<=0 || !orderPermissionBeans.get(0).isLook()){
                continue;
            }
            OrderDetailBean.DocumentListBean documentListBean = CloneObjectUtils.cloneObject(orderDetailBean.getDocumentList().get(i));
            for (OrderDetailBean.OrderDocumentPoListBean listBean : orderDetailBean.getOrderDocumentPoList()) {
                if (documentListBean.getDocumentId() == listBean.getDocumentId() &&
                        listBean.getOrderStatus() == status && listBean.getOperatorUserType() == 2){
                    MyLog.i(status+"和"+listBean.getOrderStatus());
                    documentListBean.setPoListBean(listBean);
                    break;
                }
            }

            for (OrderDetailBean.OrderDocumentPoListBean listBean : orderDetailBean.getOrderDocumentPoList()) {
                if (documentListBean.getDocumentId() == listBean.getDocumentId() &&
                        listBean.getOperatorUserType() == 2){
                    if (documentListBean.getPoListBean() != null && !TextUtils.isEmpty(documentListBean.getPoListBean().getDocumentUrl()) && listBean != documentListBean.getPoListBean()){
                        List<String> urls = new Gson().fromJson(documentListBean.getPoListBean().getDocumentUrl(),
                                new TypeToken<List<String>>(){}.getType());
                        urls.addAll((List<String>)new Gson().fromJson(listBean.getDocumentUrl(),
                                new TypeToken<List<String>>(){}.getType()));
                        documentListBean.setPoListBean(CloneObjectUtils.cloneObject(documentListBean.getPoListBean()));
                        documentListBean.getPoListBean().setDocumentUrl(new Gson().toJson(urls));
                    }else {
                        documentListBean.setPoListBean(listBean);
                    }

                    break;
                }
            }

            // A document counts as missing when nothing is attached, its URL is empty, or its URL
            // is the empty JSON array "[]".
            if (documentListBean.getPoListBean() == null || TextUtils.isEmpty(documentListBean.getPoListBean().getDocumentUrl()) || documentListBean.getPoListBean().getDocumentUrl().equals("[]")){
                size ++ ;
            }
            list.add(documentListBean);
        }
        return size;
    }


}
