/*
 * Shows the signed-in housekeeper a paged list of owner birthdays, with calling and templated SMS
 * for each owner. Pages are requested through the presenter. The first list is paged with
 * pageNumber until the server runs out of pages, and then a second list is paged with
 * pageNumberdesc and appended after it. The presenter answers through the getBirthday*Next/Error
 * callbacks, which fill the adapter and set the LoadingLayout status. The SMS flow runs in two
 * steps: a row tap stores the phone and requests templates, and the template dialog is built only
 * when the templates arrive.
 */
package com.bradedex.housekeeper.manager.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.BirthdayRemindBean;
import com.bradedex.housekeeper.manager.bean.HttpResultPageBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageModelBean;
import com.bradedex.housekeeper.manager.constract.BirthdayRemindConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.BirthdayRemindPresenter;
import com.bradedex.housekeeper.manager.utils.DialogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ToastUtils;

/**
 * @描述： 生日提醒
 */
public class BirthdayReminderActivity extends BaseActivity<BirthdayRemindConstract.View, BirthdayRemindPresenter> implements BirthdayRemindConstract.View, LoadingLayout.OnReloadListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    /**
     * Holds the rows from both lists in one sequence: first-list pages first, then second-list
     * pages appended after them.
     */
    private BaseQuickAdapter<BirthdayRemindBean, BaseViewHolder> adapter;
    /**
     * 1-based page of the first list, sent with every loadingData request; load-more increments it
     * on every scroll, even after the second list has started.
     */
    private int pageNumber = 1;
    /**
     * Page of the second list; -1 means the second list has not started yet. It is set to 1 the
     * first time the first list runs out, and load-more increments it only once it is positive.
     */
    private int pageNumberdesc = -1;
    /**
     * Rebuilt every time template data arrives; the dialog's send button reads the checked item
     * from its data.
     */
    private BaseQuickAdapter<ManagerMessageModelBean, BaseViewHolder> messageAdapter;
    /**
     * Number of the row whose SMS button was tapped last; further taps are ignored until that
     * row's templates arrive, so the template dialog sends to the row it was built for.
     */
    private String phone;
    private boolean messageModelLoading;

    @Override
    public BirthdayRemindPresenter initPresenter() {
        return new BirthdayRemindPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("生日提醒");
        showBackwardViewIco(R.drawable.back_image);
        loadLayout.setOnReloadListener(this);
        // The adapter must exist before loadingData runs, because the list callbacks call
        // setNewData or addData on it.
        setAdapter();
        initListener();
        loadingData();
    }

    private void setAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<BirthdayRemindBean, BaseViewHolder>(R.layout.list_item_birthday_reminder) {
            @Override
            protected void convert(BaseViewHolder helper, BirthdayRemindBean item) {
                TextView tv_name = helper.itemView.findViewById(R.id.name);
                TextView tv_bulid = helper.itemView.findViewById(R.id.bulid);
                TextView tv_dayHint = helper.itemView.findViewById(R.id.dayHint);
                TextView tv_day = helper.itemView.findViewById(R.id.day);
                ImageView iv_sendMessage = helper.itemView.findViewById(R.id.sendMessage);
                ImageView iv_call = helper.itemView.findViewById(R.id.call);

                tv_name.setText(item.getProprietorName());
                tv_bulid.setText(item.getProjectOrganizationName() + "   " + item.getBuidingName() + "  " + item.getHousesName());
                tv_dayHint.setText("距离他生日（" + item.getBirthday() + "）还有");
                // Example: afterDays 3 gives "3天"; 0 or a negative value shows only "天", without a
                // number.
                tv_day.setText(item.getAfterDays() >= 1 ? item.getAfterDays() + "天" : "天");

                iv_sendMessage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The number is stored here because templates arrive asynchronously, and
                        // loadingMessageModelList needs it after this handler has returned.
                        if (messageModelLoading) {
                            return;
                        }
                        messageModelLoading = true;
                        phone = item.getContactNumber();
                        showSendMessageDialog(item);

                    }
                });
                iv_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Asks for CALL_PHONE at runtime. When it is granted, a confirm dialog
                        // opens; when it is refused, a toast is shown and the app's system
                        // settings page opens so the user can grant it.
                        RxPermissions rxPermissions = new RxPermissions(BirthdayReminderActivity.this);
                        rxPermissions.request(Manifest.permission.CALL_PHONE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(@NonNull Boolean result) throws Exception {
                                        if (result) {
                                            showCallDialog(item.getContactNumber());
                                        } else {
                                            ToastUtil.toast(BirthdayReminderActivity.this, "请勾选同意拨打电话的权限");
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS); // 此为设置应用权限
                                            intent.setData(Uri.fromParts("package", BirthdayReminderActivity.this.getPackageName(), null));
                                            BirthdayReminderActivity.this.startActivity(intent);
                                        }
                                    }
                                });
                    }
                });
            }
        };
        recycler.setAdapter(adapter);
    }

    /**
     * Builds and shows the template-choice dialog for the given templates. Its send button needs
     * SEND_SMS, takes the first checked template, and opens the system SMS composer to phone with
     * that text as sms_body. If nothing is checked, it only toasts and leaves the dialog open.
     */
    private void loadingMessageModelList(List<ManagerMessageModelBean> list) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_short, null);

        TextView iv_sendMoblie = view.findViewById(R.id.sendMoblie);
        TextView iv_sendBackground = view.findViewById(R.id.sendBackground);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        iv_sendMoblie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxPermissions rxPermissions = new RxPermissions(BirthdayReminderActivity.this);
                rxPermissions.request(Manifest.permission.SEND_SMS)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean result) throws Exception {
                                if (result) {
                                    // Only the first checked template is used; the early return
                                    // skips the "choose a template" toast that follows the loop.
                                    for (ManagerMessageModelBean bean : messageAdapter.getData()) {
                                        if (bean.isIscheck()) {
                                            //调用系统发送短信接口
                                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
                                            intent.putExtra("sms_body", bean.getContent());
                                            startActivity(intent);
                                            DialogUtil.dismissDialog();
                                            return;
                                        }
                                    }
                                    ToastUtil.toast(BirthdayReminderActivity.this, "请先选择短信模板");
                                } else {
                                    DialogUtil.dismissDialog();
                                    ToastUtil.toast(BirthdayReminderActivity.this, "请勾选同意发送短信的权限");
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS); // 此为设置应用权限
                                    intent.setData(Uri.fromParts("package", BirthdayReminderActivity.this.getPackageName(), null));
                                    BirthdayReminderActivity.this.startActivity(intent);
                                }
                            }
                        });
            }
        });
        iv_sendBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
            }
        });
        // The dialog is shown before the adapter is attached; the recycler fills in once
        // setAdapter runs below.
        DialogUtil.customView(BirthdayReminderActivity.this, view);
        messageAdapter = new BaseQuickAdapter<ManagerMessageModelBean, BaseViewHolder>(R.layout.list_item_short_message_template) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerMessageModelBean item) {

                CheckBox checkBox = helper.itemView.findViewById(R.id.check_box);
                checkBox.setChecked(item.isIscheck());
                checkBox.setText("   " + item.getContent());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Makes the choice single-select: every template is unchecked, then the
                        // tapped one is checked and the whole list rebinds so each CheckBox
                        // reflects its flag.
                        for (int i = 0; i < messageAdapter.getData().size(); i++) {
                            messageAdapter.getData().get(i).setIscheck(false);
                        }
                        item.setIscheck(true);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        messageAdapter.setNewData(list);
        recyclerView.setAdapter(messageAdapter);

    }

    /**
     * Confirm dialog for a call. Dial closes the dialog and checks CALL_PHONE again before
     * starting ACTION_CALL, since that intent needs the permission; if it is missing, a toast is
     * shown and no call is made.
     */
    private void showCallDialog(String phone) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView tv_cent = view.findViewById(R.id.phone);
        TextView tv_cancel = view.findViewById(R.id.cancel);
        TextView tv_dial = view.findViewById(R.id.dial);
        tv_cent.setText("确定拨打  " + phone);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
            }
        });
        tv_dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (ActivityCompat.checkSelfPermission(BirthdayReminderActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show(BirthdayReminderActivity.this, "请到设置界面打开电话权限");
                    return;
                }
                startActivity(intent);
            }
        });
        DialogUtil.customView(this, view);

    }

    //发送短信
    private void showSendMessageDialog(BirthdayRemindBean item) {
        // Requests the SMS templates for this row's housesCode with type "2". The dialog opens
        // later, from getBirthdayMessageModelListNext.
        Map<String, String> token = new HashMap<>();
        token.put("housesCode", item.getHousesCode());
        token.put("type", "2");
        presenter.getBirthdayMessageModel(HttpUtils.generateRequestBody(token));
    }

    private void initListener() {
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once the second list has started, each load-more moves both counters. The
                // first-list request is still sent, comes back past its last page, and so forwards
                // to the second list with the new pageNumberdesc.
                if (pageNumberdesc > 0) {
                    pageNumberdesc++;
                }
                pageNumber++;
                loadingData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets both counters and empties the adapter, so the first answer is
                // page 1 of the first list again.
                pageNumber = 1;
                pageNumberdesc = -1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                loadingData();
            }
        });
    }

    /**
     * Sends one first-list request for pageNumber with page size 20, using the user id and left
     * org id of the stored user. The status is set to 4 before every request, including load-more.
     */
    private void loadingData() {
        loadLayout.setStatus(4);
        UserInfo userInfo = CommonlyUtils.getUserInfo(this);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "20");
        map.put("housekeeperUserId", userInfo.getUserId());
        map.put("projectOrganizationId", userInfo.getLeftOrgId());
        presenter.getBirthdayList(HttpUtils.generateRequestBody(map));
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_birthday_reminder;
    }

    /**
     * Handles a first-list page. A page past the end, a null list or a missing pageBean switches
     * to the second list. Otherwise page 1 replaces the adapter data and later pages are appended.
     */
    @Override
    public void getBirthdayListNext(HttpResultPageBean<BirthdayRemindBean> bean) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (bean != null && bean.getPageBean() != null) {
            Log.i("wjx", bean.getPageBean().getPageNum() + "和" + pageNumber);
            // Example: with getPages() 3, requesting pageNumber 4 makes 3 < 4 true, so the request
            // goes to the second list instead.
            if (bean.getPageBean().getPages() < pageNumber || bean.getPageBean().getList() == null) {
                // Starts the second list at page 1 only the first time; later calls reuse the
                // pageNumberdesc value that load-more has already advanced.
                if (pageNumberdesc == -1) {
                    pageNumberdesc = 1;
                }
                UserInfo userInfo = CommonlyUtils.getUserInfo(this);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("pageNumber", pageNumberdesc + "");
                map.put("pageSize", "20");
                map.put("housekeeperUserId", userInfo.getUserId());
                map.put("projectOrganizationId", userInfo.getLeftOrgId());
                presenter.getBirthdayDescList(HttpUtils.generateRequestBody(map));
            } else {
                if (pageNumber == 1) {
                    // setNewData replaces rows left over from an earlier pass, for example after
                    // onReload, which does not clear the adapter.
                    adapter.setNewData(bean.getPageBean().getList());
                } else {
                    adapter.addData(bean.getPageBean().getList());
                }
                loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
            }
        } else {
            // A null bean or a missing pageBean is treated like the end of the first list and
            // falls through to the second list.
            if (pageNumberdesc == -1) {
                pageNumberdesc = 1;
            }
            UserInfo userInfo = CommonlyUtils.getUserInfo(this);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("pageNumber", pageNumberdesc + "");
            map.put("pageSize", "20");
            map.put("housekeeperUserId", userInfo.getUserId());
            map.put("projectOrganizationId", userInfo.getLeftOrgId());
            presenter.getBirthdayDescList(HttpUtils.generateRequestBody(map));
        }

    }

    @Override
    public void getBirthdayListDescNext(HttpResultPageBean<BirthdayRemindBean> bean) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (bean != null && bean.getPageBean() != null) {
            Log.i("wjx", bean.getPageBean().getPageNum() + "和" + pageNumberdesc);
            if (bean.getPageBean().getPages() < pageNumberdesc) {
                loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);
                return;
            } else {
                adapter.addData(bean.getPageBean().getList());
            }
        }
        // Status 0 is used when any rows exist and 1 when the adapter is empty; a null bean also
        // ends here.
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 1);

    }

    @Override
    public void getBirthdayListError(String s) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtil.toast(this, s);
        loadLayout.setStatus(2);
    }

    @Override
    public void getBirthdayListDescError(String s) {
        // A failed second-list request stops the refresh indicators, shows the message and keeps
        // any rows already loaded.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        ToastUtil.toast(this, s);
        loadLayout.setStatus(adapter.getData().size() > 0 ? 0 : 2);
    }

    @Override
    public void getBirthdayMessageModelListNext(List<ManagerMessageModelBean> list) {
        messageModelLoading = false;
        loadingMessageModelList(list);
    }

    @Override
    public void onReload(View v) {
        pageNumber = 1;
        pageNumberdesc = -1;
        loadingData();
    }

    @Override
    public void getBirthdayMessageModelError(String s) {
        messageModelLoading = false;
    }
}
