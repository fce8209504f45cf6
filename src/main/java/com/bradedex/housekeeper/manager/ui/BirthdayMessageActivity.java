/*
 * Shows upcoming owner birthdays grouped by how many days away they are, and lets the user text or
 * call each owner. When the screen starts, the presenter loads the groups for the "id" extra, and
 * the result comes back through getBirthdayMessageListNext into the outer adapter. Each outer row
 * builds its own nested list of owners. Tapping the message button records that owner's number in
 * the shared phone field and asks the presenter for SMS templates; their arrival opens a picker
 * dialog that hands the chosen text to the messaging app. Calling and texting both check runtime
 * permission first and open the app's settings page when it is refused.
 */
package com.bradedex.housekeeper.manager.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.BirthDayMessageDetailBean;
import com.bradedex.housekeeper.manager.bean.ManagerMessageModelBean;
import com.bradedex.housekeeper.manager.constract.BirthdayMessageListConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.BirthdayMessageListPresenter;
import com.bradedex.housekeeper.manager.utils.DialogUtil;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BirthdayMessageActivity extends BaseActivity<BirthdayMessageListConstract.View, BirthdayMessageListPresenter> implements BirthdayMessageListConstract.View {


    @BindView(R.id.recyclerTitle)
    RecyclerView recyclerTitle;
    /**
     * Outer adapter with one row per BirthDayMessageDetailBean, i.e. one group per day offset;
     * getBirthdayMessageListNext fills it, so it must exist before that callback fires.
     */
    private BaseQuickAdapter<BirthDayMessageDetailBean, BaseViewHolder> TitleAdapter;
    /**
     * Replaced each time the template dialog opens; the send handler reads the checked template
     * from this adapter, not from the list passed in.
     */
    private BaseQuickAdapter<ManagerMessageModelBean, BaseViewHolder> messageModelAdapter;
    /**
     * Number of the owner whose message button was tapped last, written before the template
     * request and read when the SMS intent is built; a second tap before templates arrive
     * overwrites it.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BirthdayMessageListPresenter initPresenter() {
        return new BirthdayMessageListPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("消息详情");
        showBackwardViewIco(R.drawable.back_image);
        setAdapter();
        UIUtils.showLoadingProgressDialog(this, "加载中");
        // The id is the one stored by startActivity; a launch without that extra passes null to
        // the presenter.
        presenter.getBirthdayMessageListList(getIntent().getStringExtra("id"));
        MyApplication.getInstance().addBirthdayActivity(this);
    }

    /**
     * Helper that puts the id under the "id" key initView reads, so callers need not know the key.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, BirthdayMessageActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);

    }

    private void setAdapter() {
        recyclerTitle.setLayoutManager(new LinearLayoutManager(this));
        // Every bind of an outer row creates a fresh layout manager and inner adapter, so a
        // recycled row always shows the owners of the group it is bound to.
        TitleAdapter = new BaseQuickAdapter<BirthDayMessageDetailBean, BaseViewHolder>(R.layout.list_item_birthday_message_title) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, BirthDayMessageDetailBean item) {
                TextView day = baseViewHolder.itemView.findViewById(R.id.day);
                // An afterDay of 3 shows "3天后".
                day.setText(item.getAfterDay() + "天后");
                RecyclerView recycler = baseViewHolder.itemView.findViewById(R.id.recycler);
                recycler.setLayoutManager(new LinearLayoutManager(BirthdayMessageActivity.this));
                BaseQuickAdapter<BirthDayMessageDetailBean.ListBean,BaseViewHolder> adapter=new BaseQuickAdapter<BirthDayMessageDetailBean.ListBean, BaseViewHolder>(R.layout.list_item_birthday_reminder) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, BirthDayMessageDetailBean.ListBean item) {
                        TextView name = baseViewHolder.itemView.findViewById(R.id.name);
                        // INVISIBLE keeps view1's space in the layout, whereas GONE below removes
                        // the day views entirely.
                        baseViewHolder.itemView.findViewById(R.id.view1).setVisibility(View.INVISIBLE);
                        TextView bulid = baseViewHolder.itemView.findViewById(R.id.bulid);
                        TextView dayHint = baseViewHolder.itemView.findViewById(R.id.dayHint);
                        TextView day = baseViewHolder.itemView.findViewById(R.id.day);
                        ImageView sendMessage = baseViewHolder.itemView.findViewById(R.id.sendMessage);
                        ImageView callPhone = baseViewHolder.itemView.findViewById(R.id.call);
                        name.setText(item.getProprietorName());
                        // Parts are joined with fixed spaces; a null part appears as the text
                        // "null" through string concatenation.
                        bulid.setText(item.getProjectOrganizationName() + "   " + item.getBuidingName() + "  " + item.getHousesName());
                        // The per-owner day hint and count are hidden because the group header
                        // already shows the day offset.
                        dayHint.setVisibility(View.GONE);
                        day.setVisibility(View.GONE);
                        sendMessage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The number is saved here because the template dialog opens later
                                // from a presenter callback that has no access to this item.
                                phone = item.getContactNumber();
                                showSendMessageDialog(item);


                            }
                        });
                        callPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                call(item.getContactNumber());

                            }
                        });
                    }
                };
                adapter.setNewData(item.getList());
                recycler.setAdapter(adapter);

            }
        };
        recyclerTitle.setAdapter(TitleAdapter);
    }


    /**
     * Builds and shows the template picker dialog. messageModelAdapter is created after
     * DialogUtil.customView but before any click can reach the send handler, which depends on it.
     */
    private void loadingMessageModelList(List<ManagerMessageModelBean> list) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_choose_short, null);
        TextView sendMoblie = inflate.findViewById(R.id.sendMoblie);
        TextView sendBackground = inflate.findViewById(R.id.sendBackground);
        RecyclerView recycler = inflate.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        sendMoblie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions rxPermissions = new RxPermissions(BirthdayMessageActivity.this);
                rxPermissions.request(Manifest.permission.SEND_SMS).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Only the first checked template is sent; the row click handler keeps
                            // at most one checked. With none checked, a toast asks the user to
                            // choose and the dialog stays open.
                            for (ManagerMessageModelBean data : messageModelAdapter.getData()) {
                                if (data.isIscheck()) {
                                    // ACTION_SENDTO with an smsto: URI opens the messaging app
                                    // with the text filled in; nothing is sent until the user
                                    // confirms there.
                                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
                                    intent.putExtra("sms_body", data.getContent());
                                    startActivity(intent);
                                    DialogUtil.dismissDialog();
                                    return;
                                }
                            }
                            ToastUtil.toast(BirthdayMessageActivity.this, "请先选择短信模板");


                        } else {
                            // On denial the dialog is closed and the app's details settings page
                            // is opened so SEND_SMS can be granted by hand.
                            DialogUtil.dismissDialog();
                            ToastUtil.toast(BirthdayMessageActivity.this, "请勾选同意发送短信的权限");
                            Intent localIntent = new Intent();
                            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(localIntent);
                        }
                    }
                });
            }
        });
        sendBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only closes the dialog without sending anything.
                DialogUtil.dismissDialog();
            }
        });

        DialogUtil.customView(this, inflate);
        messageModelAdapter = new BaseQuickAdapter<ManagerMessageModelBean, BaseViewHolder>(R.layout.list_item_short_message_template) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ManagerMessageModelBean item) {
                // Checkbox state is driven entirely by the item's flag, so redrawing after a flag
                // change is what updates the display.
                CheckBox checkBox = baseViewHolder.itemView.findViewById(R.id.check_box);
                checkBox.setChecked(item.isIscheck());
                checkBox.setText("   " + item.getContent());
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single-select: every template is cleared, this one is set, and all rows
                        // are redrawn; tapping the checked row keeps it checked.
                        for (int i = 0; i < messageModelAdapter.getData().size(); i++) {
                            messageModelAdapter.getData().get(i).setIscheck(false);
                        }
                        item.setIscheck(true);
                        notifyDataSetChanged();
                    }
                });

            }
        };
        messageModelAdapter.setNewData(list);
        recycler.setAdapter(messageModelAdapter);

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // finish is called after the base handling so the back icon always closes this screen.
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_birthday_message;
    }

    /**
     * Requests CALL_PHONE and shows the confirmation dialog only when it is granted; otherwise it
     * shows a toast and opens the app's settings page.
     */
    public void call(final String phone) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    showCallDialog(phone);

                } else {
                    ToastUtil.toast(BirthdayMessageActivity.this, "请勾选同意拨打电话的权限");
                    Intent localIntent = new Intent();
                    localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(localIntent);
                }

            }
        });

    }

    /**
     * Confirmation dialog with the number shown; cancel only closes it.
     */
    private void showCallDialog(final String phone) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
        TextView phoneTextView = inflate.findViewById(R.id.phone);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView dial = inflate.findViewById(R.id.dial);
        phoneTextView.setText("确定拨打  " + phone);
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
                // ACTION_CALL places the call directly, without the dialer's own confirmation, so
                // this dialog is the user's only chance to back out.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);

            }
        });
        DialogUtil.customView(this, inflate);


    }


    /**
     * Requests templates for the owner's house with type "2"; the reply arrives in
     * getBirthdayMessageModelListNext, which opens the picker.
     */
    private void showSendMessageDialog(BirthDayMessageDetailBean.ListBean item) {
        Map<String,String> map =new HashMap<>();
        map.put("housesCode",item.getHousesCode());
        map.put("type","2");
        presenter.getBirthdayMessageModel(HttpUtils.generateRequestBody(map));


    }

    @Override
    public void getBirthdayMessageListNext(List<BirthDayMessageDetailBean> birthDayMessageDetailBeans) {
        UIUtils.cancelProgressDialog();
        TitleAdapter.setNewData(birthDayMessageDetailBeans);

    }

    @Override
    public void getBirthdayMessageListError(String msg) {
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    @Override
    public void getBirthdayMessageModelListNext(List<ManagerMessageModelBean> managerMessageModelBeans) {
        loadingMessageModelList(managerMessageModelBeans);
    }

    @Override
    public void getBirthdayMessageModelError(String msg) {
        ToastUtil.toast(this, msg);
    }
}
