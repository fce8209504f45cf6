/*
 * Offers three ways to chase a resident for payment (SMS, a chat app, a phone call) from a bottom
 * sheet, and leads each through confirmation dialogs built from shared layouts and shown with
 * DialogUtil. On the SMS path, SEND_SMS is requested and the user confirms. SmsTemplatePresenter
 * is then asked for templates for housesCode, and its answer comes back through
 * onSmsTemplateSuccess, which builds a single-choice template list and opens a chooser that hands
 * the chosen text to the system SMS app. Because that callback carries only the list, the
 * resident's number is kept in the phone field in the meantime. On the call path, CALL_PHONE is
 * requested, the user confirms, and the number is dialled. The host listener hears about each
 * confirmed call or chosen SMS, and attachView detaches this view from the presenter when it is no
 * longer needed.
 */
package com.bradedex.housekeeper.manager.utils;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.bean.ManagerUrgeMessageBean;
import com.bradedex.housekeeper.housemanger.util.DialogUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.UrgeDisposePersonBean;
import com.bradedex.housekeeper.manager.constract.SmsTemplateContract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.SmsTemplatePresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionDialogView implements SmsTemplateContract.IView {
    private FragmentActivity activity;
    private IOnSms2PhoneListener phoneListener;
    private final SmsTemplatePresenter smsTemplatePresenter;
    /**
     * Number of the resident picked on the SMS path, set when the SMS button is tapped and read
     * only when templates arrive; a later tap on another item overwrites it.
     */
    private String phone;
    /**
     * Rebuilt on every successful template load; the row and send handlers read the current list
     * through this field rather than through a captured reference.
     */
    private BaseQuickAdapter<ManagerUrgeMessageBean, BaseViewHolder> adpter;
    private String housesCode;

    /**
     * The presenter is created and attached here, so a template request can be made right away;
     * attachView undoes the attachment.
     */
    public FunctionDialogView(FragmentActivity activity, String housesCode, IOnSms2PhoneListener phoneListener) {
        this.activity = activity;
        this.housesCode = housesCode;
        this.phoneListener = phoneListener;
        smsTemplatePresenter = new SmsTemplatePresenter(activity);
        smsTemplatePresenter.attach(this);
    }

    public void showUrgeDialog(UrgeDisposePersonBean item) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_urge, null);
        TextView shorts = (TextView) inflate.findViewById(R.id.shorts);
        TextView tv_weChat = (TextView) inflate.findViewById(R.id.tv_weChat);
        TextView call = (TextView) inflate.findViewById(R.id.call);

        // Each button below dismisses this sheet before it starts a permission request or opens
        // the next dialog.
        DialogUtil.customViewShowBottom(activity, inflate);

        //短信催费
        shorts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
                // Stored now because the template callback that later opens the chooser receives
                // no item.
                phone = item.getContactNumber();
                showSendMessageDialog(item);
            }
        });

        //微信催费
        tv_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
                View inflates = LayoutInflater.from(activity).inflate(R.layout.dialog_call, null);
                TextView title = (TextView) inflates.findViewById(R.id.title);
                TextView phone = (TextView) inflates.findViewById(R.id.phone);
                TextView cancel = (TextView) inflates.findViewById(R.id.cancel);
                TextView dial = (TextView) inflates.findViewById(R.id.dial);

                title.setText("微信催费");
                dial.setText("确定");
                // The font tag shows the resident's name and number in red inside the confirmation
                // text.
                phone.setText(Html.fromHtml("确定对："
                        + "<font color=\"#D71438\">" + item.getProprietorName() + "  " + item.getContactNumber() + "</font>"
                        + "\n进行微信催费么？"));

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.dismissDialog();
                    }
                });

                dial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // An explicit component that starts the launcher activity of that package
                        // in a new task; no text is passed to it. If the package is absent,
                        // the ActivityNotFoundException is caught and only printed.
                        ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cn);
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        DialogUtil.dismissDialog();
                    }
                });
                DialogUtil.customView(activity, inflates);
            }
        });

        //电话催费
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
                call(item.getContactNumber());
            }
        });
    }

    //电话催费 dialog
    private void call(final String phone) {
        // RxPermissions emits true once CALL_PHONE is held, prompting the user if needed. On
        // false, a toast explains why and the app's settings page opens so the permission can be
        // granted by hand.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            showCall(phone);
                        } else {
                            ToastUtil.toast(activity, "请勾选同意拨打电话的权限");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Builds a "package:" URI with this app's name, which
                            // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick the app.
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    }
                });
    }

    //短信催费申请权限 dialog
    private void showSendMessageDialog(UrgeDisposePersonBean item) {
        // Same grant-or-send-to-settings pattern as call, but for SEND_SMS; only a grant leads on
        // to the confirmation dialog.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.SEND_SMS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            shorts(item);
                        } else {
                            ToastUtil.toast(activity, "请勾选同意发送短信的权限");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Confirmation step of the SMS path. Confirming shows a loading dialog and asks for templates
     * of type "1" for this housesCode; the reply arrives at onSmsTemplateSuccess or
     * onSmsTemplateFail.
     */
    private void shorts(UrgeDisposePersonBean bean) {
        View inflates = LayoutInflater.from(activity).inflate(R.layout.dialog_call, null);
        TextView title = (TextView) inflates.findViewById(R.id.title);
        TextView phone = (TextView) inflates.findViewById(R.id.phone);
        TextView cancel = (TextView) inflates.findViewById(R.id.cancel);
        TextView dial = (TextView) inflates.findViewById(R.id.dial);

        title.setText("短信催费");
        dial.setText("确定");
        phone.setText(Html.fromHtml("确定对："
                + "<font color=\"#D71438\">" + bean.getProprietorName() + "  " + bean.getContactNumber() + "</font>"
                + "\n进行短信催费么？"));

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
                UIUtils.showLoadingProgressDialog(activity, "加载中");
                Map<String, String> params = new HashMap<>();
                params.put("type", "1");
                params.put("housesCode", housesCode);
                smsTemplatePresenter.getSmsTemplateSuccess(HttpUtils.generateRequestBody(params));
            }
        });
        DialogUtil.customView(activity, inflates);
    }

    //show打电话dialog
    private void showCall(final String phones) {
        View inflate = LayoutInflater
                .from(activity)
                .inflate(R.layout.dialog_call, null);

        TextView title = (TextView) inflate.findViewById(R.id.title);
        TextView phone = (TextView) inflate.findViewById(R.id.phone);
        TextView cancel = (TextView) inflate.findViewById(R.id.cancel);
        TextView dial = (TextView) inflate.findViewById(R.id.dial);

        title.setText("电话催费");
        dial.setText("确定");
        phone.setText(Html.fromHtml("确定拨打："
                + "<font color=\"#D71438\">" + phones + "</font>"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
            }
        });

        dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is notified even when the permission check below stops the call.
                phoneListener.onCallPhone(phones);
                DialogUtil.dismissDialog();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phones));
                // ACTION_CALL needs CALL_PHONE at launch time, and the grant may have been
                // withdrawn since the request, so the dial is skipped silently without it.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                activity.startActivity(intent);
            }
        });
        DialogUtil.customView(activity, inflate);
    }

    private void loadingMessageModelList(List<ManagerUrgeMessageBean> smsTemplateList) {
        // Rows bind their checkbox to isIscheck. Tapping a row clears every flag, sets its own,
        // and rebinds all rows, so at most one template is ticked after any tap. For example, with
        // three templates, tapping the second gives false, true, false.
        adpter = new BaseQuickAdapter<ManagerUrgeMessageBean, BaseViewHolder>(R.layout.list_item_short_message_template) {
            @Override
            protected void convert(BaseViewHolder holder, ManagerUrgeMessageBean item) {
                CheckBox checkBox = holder.itemView.findViewById(R.id.check_box);
                checkBox.setChecked(item.isIscheck());
                checkBox.setText("  " + item.getContent());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < adpter.getData().size(); i++) {
                            adpter.getData().get(i).setIscheck(false);
                        }
                        item.setIscheck(true);
                        notifyDataSetChanged();
                    }
                });
            }
        };
        adpter.setNewData(smsTemplateList);

        // Uses the number stored when the SMS button was tapped, because this method is reached
        // from the presenter callback.
        showSendMessageDialogs(phone);
    }

    private void showSendMessageDialogs(final String phone) {
        View inflate = LayoutInflater
                .from(activity)
                .inflate(R.layout.dialog_choose_short, null);
        TextView sendMoblie = (TextView) inflate.findViewById(R.id.sendMoblie);
        TextView sendBackground = (TextView) inflate.findViewById(R.id.sendBackground);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler);
        recyclerView.setAdapter(adpter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        sendMoblie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the first ticked template and stops. If nothing is ticked, the loop
                // finishes and the toast asks the user to choose one first.
                for (ManagerUrgeMessageBean average : adpter.getData()) {
                    if (average.isIscheck()) {
                        // ACTION_SENDTO with an smsto: URI opens the SMS app addressed to the
                        // resident with the body prefilled; this code does not send the message
                        // itself.
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("smsto:" + phone));
                        intent.putExtra("sms_body", average.getContent());
                        activity.startActivity(intent);

                        // The host hears about the send only after the SMS app has been started,
                        // and the chooser closes.
                        phoneListener.onSendSms(phone, average.getContent());
                        DialogUtil.dismissDialog();
                        return;
                    }
                }
                ToastUtil.toast(activity, "请先选择短信模板");
            }
        });

        // This button only closes the chooser; nothing is sent and the listener is not called.
        sendBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.dismissDialog();
            }
        });

        DialogUtil.customView(activity, inflate);
    }

    @Override
    public void onSmsTemplateSuccess(List<ManagerUrgeMessageBean> managerUrgeMessageBeans) {
        // Closes the loading dialog opened when the SMS confirmation was accepted, before the
        // chooser appears.
        UIUtils.cancelProgressDialog();
        loadingMessageModelList(managerUrgeMessageBeans);
    }

    @Override
    public void onSmsTemplateFail(String msg) {
        // Shows the presenter's message as given.
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(activity, msg);
    }


    /**
     * Detaches this view from the presenter; call it when the owning screen goes away.
     */
    public void attachView() {
        smsTemplatePresenter.dettach();
    }

    /**
     * Implemented by the host to learn which number was called, or which number and text were
     * handed to the SMS app.
     */
    public interface IOnSms2PhoneListener {
        void onCallPhone(String phone);

        void onSendSms(String phone, String message);
    }
}
