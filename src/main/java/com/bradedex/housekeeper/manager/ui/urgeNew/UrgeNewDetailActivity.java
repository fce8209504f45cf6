/*
 * Shows the detail of one urge task. The header comes from a TaskDataBean passed in the Intent;
 * the rest comes from a server request made through UrgingDetailPresenter. initView fills the
 * header, hides the main container, shows the loading state and asks the presenter for the detail
 * by task id. onUrgingDetail fills each row, hides rows whose value is empty and reveals the
 * container, while onUrgingDetailFail shows an empty state instead. The attached files are
 * collected in imgList and handed on through a sticky EventBus event when the proof row is
 * clicked.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.bean.TaskDataBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.FileBean;
import com.bradedex.housekeeper.manager.bean.FileListBean;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.UrgeBean;
import com.bradedex.housekeeper.manager.bean.UrgeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeReportBean;
import com.bradedex.housekeeper.manager.constract.UrgingDetailContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.UrgingDetailPresenter;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view side of UrgingDetailContract. Only the urging-detail callbacks do any work
 * here.
 */
public class UrgeNewDetailActivity extends BaseActivity<UrgingDetailContract.View, UrgingDetailPresenter> implements UrgingDetailContract.View{
@BindView(R.id.address)
TextView address;
@BindView(R.id.location)
TextView location;
@BindView(R.id.money)
TextView money;
@BindView(R.id.tv_status)
TextView tv_status;
@BindView(R.id.urgeTime)
TextView urgeTime;
@BindView(R.id.person)
TextView person;
@BindView(R.id.nextHint)
TextView nextHint;
@BindView(R.id.next)
TextView next;
@BindView(R.id.urgeRemindHint)
TextView urgeRemindHint;
@BindView(R.id.urgeRemind)
TextView urgeRemind;
@BindView(R.id.payHint)
TextView payHint;
@BindView(R.id.pay)
TextView pay;
@BindView(R.id.contentHint)
TextView contentHint;
@BindView(R.id.content)
TextView content;
@BindView(R.id.resultHint)
TextView resultHint;
@BindView(R.id.result)
TextView result;
@BindView(R.id.objectHint)
TextView objectHint;
@BindView(R.id.object)
TextView object;
@BindView(R.id.proveHint)
TextView proveHint;
@BindView(R.id.prove)
TextView prove;
@BindView(R.id.tv_oa_title)
TextView tvOaTitle;
@BindView(R.id.tv_oa_content)
TextView tvOaContent;
@BindView(R.id.tv_logistics_company_title)
TextView tvLogisticsCompanyTitle;
@BindView(R.id.tv_logistics_company)
TextView tvLogisticsCompany;
@BindView(R.id.tv_logistics_id)
TextView tvLogisticsId;

@BindView(R.id.view)
View view;
@BindView(R.id.view003)
View view003;
@BindView(R.id.view01)
View view01;
@BindView(R.id.view02)
View view02;
@BindView(R.id.view1)
View view1;
@BindView(R.id.view3)
View view3;
@BindView(R.id.view4)
View view4;
@BindView(R.id.view5)
View view5;
@BindView(R.id.view6)
View view6;
@BindView(R.id.view7)
View view7;
@BindView(R.id.view8)
View view8;
@BindView(R.id.view9)
View view9;
@BindView(R.id.rlInfo)
RelativeLayout rlInfo;
@BindView(R.id.rl_urgeRemind)
RelativeLayout rlUrgeRemind;
@BindView(R.id.rl_next_intend)
RelativeLayout rlNextIntend;
@BindView(R.id.rl_pay)
RelativeLayout rlPay;
@BindView(R.id.rl_result)
RelativeLayout rlResult;
@BindView(R.id.rl_object)
RelativeLayout rlObject;
@BindView(R.id.rlProve)
RelativeLayout rlProve;
@BindView(R.id.rl_container)
RelativeLayout rlContainer;
@BindView(R.id.loading)
LoadingLayout loading;
@BindView(R.id.ll_content)
LinearLayout llContent;
@BindView(R.id.ll_OA_content)
LinearLayout llOAContent;
@BindView(R.id.ll_logistics_company)
LinearLayout llLogisticsCompany;
@BindView(R.id.ll_logistics_id)
LinearLayout llLogisticsId;

/**
 * 任务数据
 */
private TaskDataBean dataBean;
/**
 * Keys for the Intent extras read in initData. Callers put the TaskDataBean under TASK_BEAN and an
 * int under the same key as TASK_ID.
 */
public static final String TASK_ID = "taskId";
public static final String TASK_BEAN = "TaskBean";

/**
 * Joins two strings with one space: regional "A" and project "B" give "A B".
 */
private String locationFormat = "%s %s";
private String save2Data = "%.2f";
private String taskId;
private boolean showFlag =false;
/**
 * Null until the detail arrives, then rebuilt on every onUrgingDetail call. onViewClicked treats
 * null and empty the same way.
 */
private ArrayList<FileBean> imgList;

@Override
public UrgingDetailPresenter initPresenter() {
        return new UrgingDetailPresenter(this);
        }

@Override
protected void initView() {
        setTitle("催费详情");
        showBackwardViewIco(R.drawable.back_image);
        // 4: loading state
        loading.setStatus(4);
        // initData must run first because it sets taskId, which handleData sends in the request.
        initData();
        handleData();
        }

private void initData() {
        Intent intent = getIntent();
        // The header lines below read dataBean directly, so the TASK_BEAN extra must be present
        // when this screen starts.
        dataBean = (TaskDataBean) intent.getSerializableExtra(TASK_BEAN);
        // A missing extra falls back to 0, so the request then carries the id "0".
        taskId =String.valueOf(intent.getIntExtra("taskId",0));
        // Stays hidden until onUrgingDetail has filled the rows, so a partly built page is never
        // shown. On failure it stays hidden for good.
        rlContainer.setVisibility(View.GONE);
        address.setText(dataBean.getHousesName());
        location.setText(String.format(locationFormat,dataBean.getRegionalOrganizationName(),dataBean.getProjectOrganizationName()));
        // The amount is appended unformatted after the label, and TextSplitUtil decides how the
        // combined text is coloured.
        money.setText(TextSplitUtil.splitTextColor("欠费金额：¥"+dataBean.getArrearsAmount()));
        }

        private void handleData(){
                // The request body comes from a one-entry map {"id": taskId}. The reply returns
                // through onUrgingDetail or onUrgingDetailFail.
                Map<String ,String> map = new HashMap<>();
                map.put("id",taskId);
                loading.setStatus(4);
                presenter.getUrgeDetailBean(HttpUtils.generateRequestBody(map));
        }

@Override
protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
       // finish() closes the screen after whatever the base class does on backward.
       finish();
        }

/**
 * This and the other empty callbacks exist only to satisfy UrgingDetailContract.View and do
 * nothing on this screen.
 */
@Override
public void getUrgeDetailNext(UrgeBean result) {

        }

@Override
public void getUrgeDetailError(String error) {

        }

@Override
public void getListenReportNext(List<UrgeReportBean> result) {

        }

@Override
public void getListenReportError(String error) {

        }

@Override
public void onUrgingDetail(UrgeDetailBean bean){
        // setTextContent appends to the text already in the view, so the label from the layout
        // stays in front of the value.
        setTextContent(urgeTime,bean.getDunTime());
        setTextContent(person,bean.getDunUserName()+"    "+bean.getDunRoleName());
        tv_status.setText(bean.getDunTypeText());
        // Each optional row follows one rule: a null or empty value hides the row, otherwise the
        // value is shown. Rows are only ever hidden here, never made visible again.
        if (TextUtils.isEmpty(bean.getNextStep())){
        rlNextIntend.setVisibility(View.GONE);
        }else{
        next.setText(bean.getNextStep());
        }
        if (TextUtils.isEmpty(bean.getRemindTime())){
        rlUrgeRemind.setVisibility(View.GONE);
        }else{
        urgeRemind.setText(bean.getRemindTime());
        }
        if (TextUtils.isEmpty(bean.getPayTime())){
        rlPay.setVisibility(View.GONE);
        }else{
        pay.setText(bean.getPayTime());
        }
        if (TextUtils.isEmpty(bean.getDunContent())){
           llContent.setVisibility(View.GONE);
        }else{
        content.setText(bean.getDunContent());
        }
        if (TextUtils.isEmpty(bean.getDunResult())){
        rlResult.setVisibility(View.GONE);
        }else{
        result.setText(bean.getDunResult());
        }
        // Type codes above 3 never show the object row. For 3 or less, the row appears only when a
        // proprietor name exists, shown as name, space, phone.
        if (bean.getDunType()>3){
            rlObject.setVisibility(View.GONE);
        }else{
            if (!TextUtils.isEmpty(bean.getProprietorName())){
                object.setText(bean.getProprietorName()+" "+bean.getProprietorPhone());
            }else{
                rlObject.setVisibility(View.GONE);
            }

        }

        if (TextUtils.isEmpty(bean.getOaNum())){
            llOAContent.setVisibility(View.GONE);
        }else{
            tvOaContent.setText(bean.getOaNum());
        }
        if (TextUtils.isEmpty(bean.getExpressName())){
            llLogisticsCompany.setVisibility(View.GONE);
        }else{
            tvLogisticsCompany.setText(bean.getExpressName());
        }
        if (TextUtils.isEmpty(bean.getExpressNum())){
            llLogisticsId.setVisibility(View.GONE);
        }else{
            tvLogisticsId.setText(bean.getExpressNum());
        }
        imgList = new ArrayList<>();
        // Each FileListBean is copied into a FileBean carrying its content and type; this is the
        // form later posted on click.
        if (bean.getFileList()!=null&&bean.getFileList().size()>0){
           for (FileListBean fileBean : bean.getFileList()){
               FileBean imgData = new FileBean(fileBean.getFileContent(),fileBean.getFileType());
               imgList.add(imgData);
           }
        }
        // With no files, both the proof row and view5 are hidden.
        if (imgList.size()==0){
            rlProve.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);
        }

        rlContainer.setVisibility(View.VISIBLE);
        // 0: success state
        loading.setStatus(0);

        }

@Override
public void onUrgingDetailFail(String error) {
        // The container stays hidden, so only this empty message is visible.
        loading.setEmptyText("未能获取到催费详情数据");
        // 1: empty state
        loading.setStatus(1);
        }

/**
 * Example: a view holding "Time:" and the value "10:00" ends up as "Time:10:00". Calling it again
 * for the same view would append a second copy.
 */
private void setTextContent(TextView textView,String value){
        textView.setText(textView.getText().toString()+value);
        }

@Override
public void onPersonNext(List<PersonBean> personBeans) {

        }

@Override
public void onPersonError(String error) {

        }

@OnClick(R.id.prove)
public void onViewClicked() {
        // imgList is null before the detail loads and empty when the detail had no files. Both
        // cases only show a toast.
        if (imgList==null||imgList.size()==0){
        ToastUtil.toast(this,"当前还没有相关证明");
        return;
        }
        // The event is posted sticky, so EventBus holds it and delivers it when the started screen
        // subscribes, even though that happens after the post.
        AddFileActivity.startActivity(this,true,"详情");
        EventBusBean data = new EventBusBean("setFileData",imgList);
        EventBus.getDefault().postSticky(data);
        }
@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @BindView field and the @OnClick handler from the content view. The fields
        // stay null until this call.
        ButterKnife.bind(this);
        }

@Override
protected int getContentViewId() {
        // Every @BindView id above must exist in this layout, or the binding fails.
        return R.layout.activity_urge_detail2;
        }
        }
