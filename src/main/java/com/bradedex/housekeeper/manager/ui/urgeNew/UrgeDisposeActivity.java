/*
 * Shows one fee-collection task and lets the user dun each listed owner by phone call or SMS, then
 * logs that attempt with the server. Opening the screen sends two presenter requests: task
 * details, which fill the header and owner list, and the dunning history, which fills the flow
 * list. Tapping an owner's urge button stores that owner, the start time and, through the dialog
 * callback, the channel (flag, actionId), number and SMS text. When the user returns from the
 * dialer or SMS app, onRestart reads the call log or SMS inbox on a background thread and posts
 * submitData to the main thread for each matching record. Every submit reply, and every restart,
 * reloads both lists.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.provider.Telephony;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.bean.TaskDataBean;
import com.bradedex.housekeeper.housemanger.bean.UrgeAddBean;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeDetailBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposeFlowBean;
import com.bradedex.housekeeper.manager.bean.UrgeDisposePersonBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeBean;
import com.bradedex.housekeeper.manager.constract.UrgeDisposeConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.UrgeDisposePresenter;
import com.bradedex.housekeeper.manager.utils.DateUtils;
import com.bradedex.housekeeper.manager.utils.FunctionDialogView;
import com.bradedex.housekeeper.manager.utils.PhoneUtils;
import com.bradedex.housekeeper.manager.utils.TextSplitUtil;
import com.bradedex.housekeeper.manager.widget.DottedLineView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * Acts as the presenter's view callback target and as the child-click listener for both lists,
 * telling the lists apart by the clicked view id.
 */
public class UrgeDisposeActivity extends BaseActivity<UrgeDisposeConstract.View, UrgeDisposePresenter> implements UrgeDisposeConstract.View,
        BaseQuickAdapter.OnItemChildClickListener {
    public static final String TASK_ID = "taskId";
    public static final String IS_HANDLE = "isHandle";
    public static final String TASK_BEAN = "TaskBean";
    /**
     * Dun type sent to the server: 1 after the SMS choice, 3 after the call choice; only the
     * dialog callbacks set it.
     */
    int actionId;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.address)
    TextView address;
    // 位置
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recyclerViewName)
    RecyclerView recyclerViewName;
    @BindView(R.id.recyclerViewDetail)
    RecyclerView recyclerViewDetail;
    @BindView(R.id.addUrgeImg)
    ImageView addUrgeImg;
    private int pageSize = 10;
    private int pageNumber = 1;
    private LinearLayoutManager layoutManager;
    private BaseQuickAdapter<UrgeDisposePersonBean, BaseViewHolder> baseQuickAdapter;
    private BaseQuickAdapter<UrgeDisposeFlowBean, BaseViewHolder> flowAdapter;
    private String taskId;
    private boolean isHandle;
    // 地址格式化
    private String locationFormat = "%s %s";
    // 经办人格式化
    private String handlePersonFormat = "%s %s";
    private TaskDataBean bean;
    /**
     * Pending-action marker: 256 means a call was chosen, 257 an SMS, 0 nothing pending; onRestart
     * branches on it and the log readers reset it to 0.
     */
    private int flag = 0;
    /**
     * Set when a refused read opened the settings page for the pending action; a second refusal,
     * on the return from that page, then drops the action instead of opening the page again.
     */
    private boolean toSettings;
    /**
     * Time the urge button was tapped, in the "yyyy-MM-dd HH:mm:ss" pattern; it is both the lower
     * bound of the log search and the dun time sent to the server.
     */
    private String startTime;
    /**
     * Time onRestart saw the pending action, the upper bound of the log search.
     */
    private String endTime;
    private SimpleDateFormat format;
    /**
     * Posts work from the log-reading threads back to the main thread, where submitData and the
     * presenter run.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    // 小数
    private String save2Data = "%.2f";
    /**
     * Owner whose urge button was tapped last; submitData takes the house code, owner code and
     * name from it.
     */
    private UrgeDisposePersonBean quickAdapterItem;
    /**
     * Number picked in the dialog; call-log and SMS rows match only when their number, with spaces
     * removed, equals it exactly.
     */
    private String phone;
    /**
     * SMS text picked in the dialog and sent as dun content; the call choice clears it.
     */
    private String content;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_urge_dispose;
    }

    @Override
    public UrgeDisposePresenter initPresenter() {
        return new UrgeDisposePresenter(this);
    }

    /**
     * The date format must exist before anything can tap urge, and initData must build the
     * adapters before initListener attaches to them and before handleData results arrive.
     */
    @Override
    protected void initView() {
        showBackwardViewIco(R.drawable.back_image);
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        initData();
        initListener();
        // 发送网络处理数据
        handleData();
    }

    /**
     * Reads the task id and the handle mode from the intent; handle mode defaults to false, which
     * picks the details title and, later, hides the add button.
     */
    private void initData() {
        Intent intent = getIntent();
        taskId = intent.getStringExtra(TASK_ID);
        isHandle = intent.getBooleanExtra(IS_HANDLE, false);
        if (isHandle) {
            setTitle("催费任务处理");
        } else {
            setTitle("催费任务详情");
        }
        // Each RecyclerView needs its own LayoutManager, so a fresh one is made for the second
        // list; the field keeps only the last one.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewDetail.setLayoutManager(layoutManager);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewName.setLayoutManager(layoutManager);
        // Binds one dunning record per row; the detail link is registered as a child click so
        // onItemChildClick can open that record.
        flowAdapter = new BaseQuickAdapter<UrgeDisposeFlowBean, BaseViewHolder>(R.layout.list_item_urge_detail_flow) {
            @Override
            protected void convert(BaseViewHolder helper, UrgeDisposeFlowBean item) {
                helper.addOnClickListener(R.id.tv_detail);
                TextView time = helper.getView(R.id.time);
                TextView type = helper.getView(R.id.type);
                TextView person = helper.getView(R.id.person);
                TextView money = helper.getView(R.id.money);
                TextView content = helper.getView(R.id.content);
                DottedLineView process_line = helper.getView(R.id.process_line);
                RelativeLayout rl_right_container = helper.getView(R.id.rl_right_container);
                try {
                    time.setText(item.getDunTime());
                    type.setText(item.getDunTypeText());
                    person.setText("催费人：" + item.getDunUserName());
                    // The amount string is parsed and shown with two decimals, e.g. "120.5"
                    // becomes "120.50"; a value that won't parse throws into the catch below and
                    // the rest of the row stays unset.
                    money.setText(TextSplitUtil.splitTextColor("催费金额：¥" + String.format(save2Data, Double.valueOf(item.getArrearsAmount()))));
                    // The result text wins over the content text; the line is hidden only when
                    // both are empty.
                    if (TextUtils.isEmpty(item.getDunResult()) && TextUtils.isEmpty(item.getDunContent())) {
                        content.setVisibility(View.GONE);
                    } else {
                        content.setVisibility(View.VISIBLE);
                        content.setText(TextUtils.isEmpty(item.getDunResult()) ? item.getDunContent() : item.getDunResult());
                    }
                // 最后一项不显示流程线
                    process_line.setEnableFlowLine(true);
                    // The line is re-enabled first because rows are recycled; with 3 records only
                    // position 2 gets no line.
                    if (helper.getLayoutPosition() == flowAdapter.getData().size() - 1) {
                        process_line.setEnableFlowLine(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Binds one owner per row with name and number, an empty number shown as blank, and
        // registers the urge button as a child click.
        baseQuickAdapter = new BaseQuickAdapter<UrgeDisposePersonBean, BaseViewHolder>(R.layout.item_urge_dispose) {
            @Override
            protected void convert(BaseViewHolder helper, UrgeDisposePersonBean item) {
                helper.addOnClickListener(R.id.urge);
                TextView tv_user_name = helper.getView(R.id.tv_user_name);
                TextView tv_user_tel = helper.getView(R.id.tv_user_tel);
                TextView urge = helper.getView(R.id.urge);
                tv_user_name.setText(item.getProprietorName());
                tv_user_tel.setText(TextUtils.isEmpty(item.getContactNumber()) ? "" : item.getContactNumber());
            }
        };
        recyclerViewName.setAdapter(baseQuickAdapter);
        recyclerViewDetail.setAdapter(flowAdapter);
    }

    private void initListener() {
        flowAdapter.setOnItemChildClickListener(this);
        baseQuickAdapter.setOnItemChildClickListener(this);
    }

    /**
     * The detail request keys the task id as "id" and the flow request as "taskId"; both replies
     * come back through onReminderList and onUrgeDisposeFlow.
     */
    private void handleData() {
        // 查询详情
        // 首先获取参数
        Map<String, String> map = new HashMap<>();
        map.put("id", taskId);
        presenter.getReminderList(HttpUtils.generateRequestBody(map));
        // 流程
        map = new HashMap<>();
        map.put("taskId", taskId);
        presenter.getUrgeDisposeFlow(HttpUtils.generateRequestBody(map));
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * An empty or null reply leaves the rows already shown in place.
     */
    @Override
    public void onUrgeDisposeFlow(List<UrgeDisposeFlowBean> datas) {
        if (datas != null && datas.size() > 0) {
            flowAdapter.setNewData(datas);
        }
    }

    @Override
    public void onUrgeDisposeFlowFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both the success and the error reply reload the screen, so the flow list shows whatever the
     * server now holds.
     */
    @Override
    public void submitNext() {
        Log.i("===>", flag == 256 ? "电话催费成功" : "短信催费成功");
        handleData();
    }

    @Override
    public void submitError(String msg) {
        Log.i("===>", flag == 256 ? "电话催费失败" + msg : "短信催费失败" + msg);
        handleData();
    }

    /**
     * Copies the reply into a TaskDataBean, which is later passed on to the add and detail screens
     * and read by submitData for task id, node id, amount and arrears start.
     */
    @Override
    public void onReminderList(UrgeDisposeDetailBean bean) {
        this.bean = new TaskDataBean();
        this.bean.setId(bean.getId());
        this.bean.setHousesName(bean.getHousesName());
        this.bean.setTaskStateText(bean.getTaskStateText());
        this.bean.setRegionalOrganizationName(bean.getRegionalOrganizationName());
        this.bean.setProjectOrganizationName(bean.getProjectOrganizationName());
        this.bean.setArrearsAmount(String.valueOf(bean.getArrearsAmount()));
        this.bean.setProprietorContactNumber(bean.getProprietorContactNumber());
        this.bean.setProcessLeftTime(bean.getProcessLeftTime());
        this.bean.setHousesCode(bean.getHousesCode());
        this.bean.setNodeId(bean.getNodeId());
        this.bean.setArrearsStartTime(bean.getArrearsStartTime());
        this.bean.setArrearTime(String.valueOf(bean.getArrearTime()));
        address.setText(this.bean.getHousesName());
        // Joins region and project with a space, e.g. region "North" and project "Block 3" give
        // "North Block 3".
        location.setText(String.format(locationFormat, this.bean.getRegionalOrganizationName(),
                this.bean.getProjectOrganizationName()));
        money.setText(TextSplitUtil.splitTextColor("欠费金额：¥" + this.bean.getArrearsAmount()));
        // Adding a record by hand is offered only in handle mode.
        addUrgeImg.setVisibility(isHandle ? View.VISIBLE : View.GONE);
        List<UrgeDisposePersonBean> proprietorList = bean.getProprietorList();
        // An empty owner list keeps the rows from an earlier load.
        if (proprietorList != null && proprietorList.size() > 0) {
            baseQuickAdapter.setNewData(proprietorList);
        }
    }

    @Override
    public void onReminderListFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.addUrgeImg)
    @Override
    public void onClick(View v) {
        // 添加催费记录
        UrgeNewAddActivity.startActivity(this, new UrgeAddBean(bean), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1001 and RESULT_OK closes this screen, passing OK back
        // to its own caller.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Tells the two lists apart by the clicked view id, since one listener serves both adapters.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_detail:
                UrgeDisposeFlowBean item = flowAdapter.getItem(position);
                Intent intent = new Intent(this, UrgeNewDetail2Activity.class);
                // The detail screen gets the whole task plus the selected record's id under
                // TASK_ID.
                intent.putExtra(TASK_BEAN, bean);
                intent.putExtra(TASK_ID, item.getId());
                startActivity(intent);
                break;
            case R.id.urge:
                // 催费
                startTime = format.format(new Date());
                quickAdapterItem = (UrgeDisposePersonBean) baseQuickAdapter.getItem(position);
                // The callbacks only record the choice; the actual reading and submit wait for
                // onRestart, which runs when the user returns from the app the choice opened.
                FunctionDialogView dialogView = new FunctionDialogView(this, bean.getHousesCode(), new FunctionDialogView.IOnSms2PhoneListener() {
                    @Override
                    public void onSendSms(String phone, String content) {
                        // 短信催费
                        actionId = 1;
                        flag = 257;
                        UrgeDisposeActivity.this.phone = phone;
                        UrgeDisposeActivity.this.content = content;
                    }

                    @Override
                    public void onCallPhone(String phone) {
                        // 电话催费
                        actionId = 3;
                        flag = 256;
                        UrgeDisposeActivity.this.phone = phone;
                        UrgeDisposeActivity.this.content = null;
                    }
                });
                dialogView.showUrgeDialog(quickAdapterItem);
                break;
        }
    }

    /**
     * Runs each time the user comes back to this screen; with a pending call or SMS it closes the
     * time window and starts that log check, then reloads both lists in any case.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // 记录
        if (flag == 256) {
            // 获取电话记录
            endTime = format.format(new Date());
            getPhone();

        } else if (flag == 257) {
            endTime = format.format(new Date());
            getShort();
        }
        // 刷新数据
        handleData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The dun type comes from the actionId field set by the dialog; number and content are the
     * ones stored from the dialog, and the dun time is the urge tap time.
     */
    private void submitData(int actionId) {
        HttpAddUrgeBean addUrgeBean = new HttpAddUrgeBean();
        addUrgeBean.setTaskId(bean.getId());
        addUrgeBean.setHouseCode(quickAdapterItem.getHousesCode());
        addUrgeBean.setNodeId(bean.getNodeId());
        addUrgeBean.setDunType(this.actionId);
        addUrgeBean.setDunUserId(CommonlyUtils.getUserInfo(this).getUserId());
        addUrgeBean.setDunUserName(CommonlyUtils.getUserInfo(this).getName());
        addUrgeBean.setProprietorCode(quickAdapterItem.getProprietorCode());
        addUrgeBean.setProprietorName(quickAdapterItem.getProprietorName());
        addUrgeBean.setProprietorPhone(phone);
        addUrgeBean.setArrearsAmount(bean.getArrearsAmount());
        addUrgeBean.setArrearsStartTime(bean.getArrearsStartTime());
        addUrgeBean.setDunTime(startTime);
        addUrgeBean.setDunContent(content);
        presenter.submit(addUrgeBean);
    }

    /**
     * Asks for call-log permission; when granted the query runs on a new thread, otherwise the
     * user is sent to this app's settings page.
     */
    public void getPhone() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_CALL_LOG)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {//同意
                            toSettings = false;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // 获取记录
                                    getPhones();
                                }
                            }).start();
                        } else {//拒绝 跳转到应用设置
                            ToastUtil.toast(UrgeDisposeActivity.this, "请勾选同意读取通讯录的权限");
                            if (toSettings) {
                                toSettings = false;
                                flag = 0;
                                return;
                            }
                            toSettings = true;
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Scans the call log between the tap and the return and submits a call record for every row
     * whose number equals the chosen one, so two calls to it submit twice.
     */
    private void getPhones() {
        try {
            // No urge tap has happened yet, so there is no window to search.
            if (startTime == null) {
                return;
            }
            // Builds the selection "date>S and date<E", with S and E from DateUtils.StringToLong
            // on the two stored times; both bounds are exclusive.
            String string = "date>" + DateUtils.StringToLong(startTime) + " and date<" + DateUtils.StringToLong(endTime);
            Log.i("wjx", "电话" + string);
            Cursor cursor = getContentResolver().query(
                    CallLog.Calls.CONTENT_URI,
                    new String[]{
                            CallLog.Calls.NUMBER,
                            CallLog.Calls.DATE,
                            CallLog.Calls.DURATION
                    },
                    string,
                    null,
                    CallLog.Calls.DEFAULT_SORT_ORDER);
            Log.i("wjx", "电话记录");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        String number = cursor.getString(0);
                        // Numbers stored with spaces, e.g. "138 0000 0000", are compared without
                        // them.
                        number = number.replace(" ", "");
                        if (phone.equals(number)) {
                            String dateTime = PhoneUtils.formatDate(cursor.getLong(1));
                            long duration = cursor.getLong(2);
                            if (!TextUtils.isEmpty(dateTime)) {
                                // Only rows whose date formats to a non-empty string are
                                // submitted, and the submit hops to the main thread.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        submitData(3);
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("wjx", e.getLocalizedMessage() + "..........错误");
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Log.i("wjx", e.getLocalizedMessage());
        }
        // Clears the pending action so a later restart does not search again.
        flag = 0;
    }

    /**
     * Asks for phone state, SMS and contacts permissions together; the callback gets true only
     * when all are granted.
     */
    public void getShort() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {//同意
                            toSettings = false;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // 获取记录
                                    getShorts();
                                }
                            }).start();
                        } else {//拒绝 跳转到应用设置
                            ToastUtil.toast(UrgeDisposeActivity.this, "请勾选同意读取短信的权限");
                            if (toSettings) {
                                toSettings = false;
                                flag = 0;
                                return;
                            }
                            toSettings = true;
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Scans sent and received SMS in the same window and submits an SMS record for each one to the
     * chosen number whose opening text matches.
     */
    private void getShorts() {
        if (startTime == null) {
            return;
        }
        // Same exclusive window as the call search, over the SMS provider's date column.
        String string = "date>" + DateUtils.StringToLong(startTime) + " and date<" + DateUtils.StringToLong(endTime);
        Log.i("wjx", "短信" + string);
        Cursor cursor = getContentResolver().query(
                Telephony.Sms.CONTENT_URI,
                new String[]{
                        Telephony.Sms.ADDRESS,
                        Telephony.Sms.BODY,
                        Telephony.Sms.STATUS},
                string,
                null,
                Telephony.Sms.DEFAULT_SORT_ORDER);
        Log.i("wjx", "短信记录");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String address = cursor.getString(0);
                    address = address.replace(" ", "");
                    Log.i("wjx", phone + "短信记录" + address);
                    if (address.equals(phone)) {
                        String content = cursor.getString(1);
                        // Keeps the first 5 characters, e.g. "Please pay your fee" becomes
                        // "Pleas"; the row matches when the dialog's text contains that prefix.
                        if (content.length() > 5) {
                            content = content.substring(0, 5);
                        }
                        Log.i("wjx", UrgeDisposeActivity.this.content + "短信记录" + content);
                        if (UrgeDisposeActivity.this.content.contains(content)) {
                            getPerson(address);
                            PhoneUtils.getMessageStatus(cursor.getInt(2));
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    submitData(1);
                                }
                            });
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("wjx", "获取短信失败");
            } finally {
                cursor.close();
            }
            // The pending action is cleared only when the query returned a cursor.
            flag = 0;
        }
    }

    /**
     * 根据入参手机号码获取联系人
     */
    private String getPerson(String phone) {
        String name = null;
        try {
            ContentResolver cr = getContentResolver();
            String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
            // Looks the number up through the contacts phone filter; no match or a failure leaves
            // the name null.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, phone);
            Cursor cursor = cr.query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    // Only the first matching contact's display name is returned.
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        name = cursor.getString(0);
                    }
                } catch (Exception e) {
                    Log.i("wjx", "获取手机号失败");
                    e.printStackTrace();
                } finally {
                    Log.i("wjx", "获取手机号失败1");
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }


}
