/*
 * Collects a written reason for a VIP request on one house and submits it through a LoadData
 * request. The two-argument constructor sets up the plain upgrade form, while the three-argument
 * one switches to adjustment mode, showing a radio group for adjust or cancel and an attachment
 * row. Tapping confirm checks the input, then opens a second _AlertDialog; its OK button builds a
 * VIPInputBean and fires requestData. The success listener closes both dialogs and reports back
 * through _callBackListener. Attachments arrive through an EventBus event into fileList, and the
 * attachment row republishes that list as a sticky event when it opens the file picker.
 */
package com.bradedex.housekeeper.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleProgressListener;
import com.bradedex.housekeeper.manager.bean.FileBean;
import com.bradedex.housekeeper.manager.bean.VIPInputBean;
import com.bradedex.housekeeper.manager.bean.httpRequestBean.HttpAddUrgeBean;
import com.bradedex.housekeeper.manager.ui.urgeNew.AddFileActivity;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.zhusx.core.app._BaseDialog;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;
import com.zhusx.core.widget._AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipInputDialog extends _BaseDialog {
    @BindView(R.id.edit_message)
    EditText editMessage;

    private Context context;
    /**
     * Confirmation prompt shown by onClick; it is assigned before any request is fired, which the
     * success listeners rely on when they dismiss it.
     */
    private _AlertDialog dialog;
    private String houseCode;
    /**
     * One request object serves both modes; the only difference between them is the apply type set
     * on the bean.
     */
    private LoadData<Void> requestData;
    private LoadData<Void> requestAdjustData;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rlResource)
    RelativeLayout rlResource;
    @BindView(R.id.resource)
    public TextView resource;
    @BindView(R.id.resourceHint)
    public TextView resourceHint;
    @BindView(R.id.view)
    public View view;
    /**
     * Attachments chosen in the file picker; setFile replaces the list wholesale and the adjust
     * branch of onClick reads it.
     */
    public List<FileBean> fileList = new ArrayList<>();
    /**
     * False unless the three-argument constructor set it; it picks which branch the confirm case
     * of onClick takes.
     */
    boolean isAdjust;

    /**
     * Upgrade mode keeps the layout's own title, hint and hidden controls, and only requestData
     * gets a success listener.
     */
    public VipInputDialog(Activity context, String houseCode) {
        super(context);
        setContentView(R.layout.dialog_vip_input);
        // Must follow setContentView so the views exist when the @BindView fields are filled.
        ButterKnife.bind(this);
        this.context = context;
        this.houseCode = houseCode;
        requestData = new LoadData<>(LoadData.Api.vipApply, context);
        requestAdjustData=new LoadData<>(LoadData.Api.vipApply, context);

        // On success it shows a toast, closes this dialog and the confirmation prompt, then passes
        // code 0 and the result data to the callback.
        requestData._setOnLoadingListener(new SimpleProgressListener<Void>(context) {
            @Override
            public void __onComplete(HttpRequest request, IHttpResult<Void> result) {
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                VipInputDialog.this.dismiss();
                VipInputDialog.this.dialog.dismiss();
                _callBackListener.callBack(0, result.getData());
            }
        });
    }



    /**
     * Adjustment mode retitles the dialog, changes the hint and reveals the radio group and
     * attachment row.
     */
    public VipInputDialog(Activity context, String houseCode, boolean isAdjust) {
        super(context);
        setContentView(R.layout.dialog_vip_input);
        ButterKnife.bind(this);
        this.isAdjust = isAdjust;
        tvTitle.setText("VIP调整说明");
        editMessage.setHint("请描述VIP调整的原因或理由(必填)");
        this.context = context;
        this.houseCode = houseCode;
        radioGroup.setVisibility(View.VISIBLE);
        rlResource.setVisibility(View.VISIBLE);
        requestData = new LoadData<>(LoadData.Api.vipApply, context);
        requestData._setOnLoadingListener(new SimpleProgressListener<Void>(context) {
            @Override
            public void __onComplete(HttpRequest request, IHttpResult<Void> result) {
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                VipInputDialog.this.dismiss();
                VipInputDialog.this.dialog.dismiss();
                _callBackListener.callBack(0, result.getData());
            }
        });
        // Shows view only while the cancel option is checked, the same option for which confirm
        // demands attachments.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int i = radioGroup.getCheckedRadioButtonId();
                switch (i) {
                    case R.id.adjustVIP:
                        view.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.cancelVIP:
                        view.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread when an event is delivered; only events typed addFile are used, and
     * their payload is cast without a check to a FileBean list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFile(EventBusBean eventBusBean) {
        if ("addFile".equals(eventBusBean.getEventType())) {
            // Clearing before addAll makes a new selection replace earlier files rather than
            // append to them.
            fileList.clear();
            fileList.addAll((List<FileBean>) eventBusBean.getObject());
            resource.setText("已上传");
        }
    }


    /**
     * One handler for cancel, confirm and attachment-row taps, told apart by view id.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm,R.id.rlResource})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm: {
                if (isAdjust) {
                    // Whitespace-only text counts as empty; break leaves the outer switch without
                    // submitting anything.
                    if (TextUtils.isEmpty(editMessage.getText().toString().trim())) {
                        ToastUtil.toast(context, "VIP调整说明不能为空");
                        break;
                    }
                    final VIPInputBean vipInputBean = new VIPInputBean();
                    // Maps the checked option to apply type 2 (adjust) or 3 (cancel); cancel with
                    // no files, or no option checked, shows a toast and returns.
                    int i = radioGroup.getCheckedRadioButtonId();
                    switch (i) {
                        case R.id.adjustVIP:
                            vipInputBean.setApplyType("2");
                            break;
                        case R.id.cancelVIP:
                            if (fileList.size() == 0) {
                                ToastUtil.toast(context, "请上传相关证明");
                                return;
                            }
                            vipInputBean.setApplyType("3");
                            break;
                        default:
                            ToastUtil.toast(context, "请选择调整类型");
                            return;
                    }
                    // Nothing is sent until the user confirms here; the apply type is already
                    // fixed, and the other fields are filled when OK is pressed.
                    dialog = new _AlertDialog.Builder(v.getContext())
                            .setTitle("提示")
                            .setTitleTextColor(Color.BLACK)
                            .setMessage("确定提交VIP等级调整申请?")
                            .setMessageTextGravy(Gravity.CENTER)
                            .setOkButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The untrimmed text is sent, although only the trimmed text
                                    // was checked for emptiness.
                                    String s = editMessage.getText().toString();
                                    vipInputBean.setHousesCode(houseCode);
                                    vipInputBean.setApplyUserId(MyApplication.getUserId_2());
                                    vipInputBean.setApplyUserName(CommonlyUtils.getUserInfo(v.getContext()).getName());
                                    vipInputBean.setApplyReason(s);
                                    List<HttpAddUrgeBean.JhkAskpaymentDunFilePo> list=new ArrayList<>();
                                    // Each FileBean becomes a file record carrying its path as
                                    // content, its type and a name taken from the path.
                                    for (FileBean f : fileList) {
                                        HttpAddUrgeBean.JhkAskpaymentDunFilePo po=new HttpAddUrgeBean.JhkAskpaymentDunFilePo();
                                        po.setFileContent(f.getPath());
                                        po.setFileType(f.getType());
                                        String fileName;
                                        try {
                                            // The name is the last path segment, so a/b/c.jpg
                                            // gives c.jpg and a path without slashes is its own
                                            // name. A path made only of slashes splits to an empty
                                            // array, index -1 throws, and the catch falls back to
                                            // the whole path; a null path also lands there and
                                            // leaves the name null.
                                            String[] temp = f.getPath().split("/");
                                            fileName = temp[temp.length - 1];
                                        } catch (Exception e) {
                                            fileName = f.getPath();
                                        }
                                        po.setFileName(fileName);

                                        list.add(po);
                                    }

                                    // The file list is set only when non-empty, so an adjust
                                    // request with no files leaves that field at the bean's
                                    // default.
                                    if (list.size() > 0) {
                                        vipInputBean.setFileList(list);
                                    }
                                    requestData._refreshData(vipInputBean);
                                }
                            }).setCancelButton("取消", null).show();
                } else {
                    // Same emptiness rule as the adjust branch, with its own message.
                    if (TextUtils.isEmpty(editMessage.getText().toString().trim())) {
                        ToastUtil.toast(context, "升级VIP说明不能为空");
                        break;
                    }
                    dialog = new _AlertDialog.Builder(v.getContext())
                            .setTitle("提示")
                            .setTitleTextColor(Color.BLACK)
                            .setMessage("确定升级VIP?")
                            .setMessageTextGravy(Gravity.CENTER)
                            .setOkButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String s = editMessage.getText().toString();
                                    Map<String, String> params = new HashMap<>();
                                    VIPInputBean vipInputBean = new VIPInputBean();
                                    vipInputBean.setHousesCode(houseCode);
                                    vipInputBean.setApplyUserId(MyApplication.getUserId_2());
                                    vipInputBean.setApplyUserName(CommonlyUtils.getUserInfo(v.getContext()).getName());
                                    vipInputBean.setApplyReason(s);
                                    // Upgrade mode always sends type 1 and never attaches files.
                                    vipInputBean.setApplyType("1");
                                    requestData._refreshData(vipInputBean);
                                }
                            }).setCancelButton("取消", null).show();
                }
                break;
            }
            // Opens the file picker and posts the current fileList as a sticky event, so a
            // subscriber that registers after this call still receives the current selection.
            case R.id.rlResource:
                AddFileActivity.startActivity(context, false, "文件选择");
                EventBusBean eventBusBean = new EventBusBean("setUploadFileData", fileList);
                EventBus.getDefault().postSticky(eventBusBean);
                break;
            default:
                break;
        }
    }


}
