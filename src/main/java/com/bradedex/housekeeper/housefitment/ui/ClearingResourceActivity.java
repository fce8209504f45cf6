/*
 * Shows an order's settlement documents in two lists, a read-only one and an uploadable one, and
 * lets the user either accept with photos or reject with a reason. The caller passes both document
 * lists, the order id and a status through startActivityForResult, and initView reads them back
 * into two SchemeAdapter instances. The adapters report photo taps, deletions and downloads
 * through the ItemClick callbacks. Those callbacks record the target row in photoParentPosition,
 * so the later picker and upload callbacks can write new URLs into that row's JSON URL list.
 * Accepting ends in onViewClicked, which returns UploadPhotoBean records and the edited list with
 * RESULT_OK. Rejecting goes through showUnPassDialog and requestEditOrder, which posts status "92"
 * to the server and returns result code 1002.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.cjcy.utils.DownloadUtil;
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
import com.bradedex.housekeeper.housefitment.http.RxPartMapUtils;
import com.bradedex.housekeeper.housefitment.http.SubscriberOnNextListener;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housefitment.utils.OpenFileUtil;
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.pzxj.utils.GlideEngine;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

/**
 * 结算资料和验收资料新页面
 * */
public class ClearingResourceActivity extends BaseActivity implements SchemeAdapter.ItemClick, PhotoAdapter.ItemClick {

    /**
     * Read from the "status" extra in initView; it is 0 when the extra is absent.
     */
    private int status;  //保存的订单状态
    /**
     * Backs the read-only list; it is built with the final adapter flag false, while uploadAdapter
     * gets true.
     */
    private SchemeAdapter lookAdapter;
    /**
     * Backs the upload list. Its items are changed in place by the upload and delete callbacks,
     * and its getData() is what onViewClicked validates and returns.
     */
    private SchemeAdapter uploadAdapter;
    /**
     * Index of the tapped photo inside a document row, set by onEditPhotoListener and
     * onDeleteListener.
     */
    private int photoItemPosition;
    /**
     * Index of the row in uploadAdapter that the next upload result is written into.
     * onEditPhotoListener must set it before a picker opens, because the asynchronous upload
     * callbacks read it only when the response arrives.
     */
    private int photoParentPosition;
    /**
     * Order id from the "id" extra; it is sent as orderId both in the save records and in the
     * reject request.
     */
    private String id;
    /**
     * Defaults to false; it is set true when pass becomes checked and false when unpass becomes
     * checked, and it selects "101" or "92" as the order status of each save record.
     */
    private boolean orderPass;  //是否通过验收或者结算
    /**
     * Filled from the dialog's trimmed text just before requestEditOrder, which copies it into the
     * "content" parameter.
     */
    private String reason;    //拒绝结算或者验收的理由
    /**
     * Used as a result code, not a request code, when a rejection is submitted successfully.
     */
    private static final int EDITREQUESTCODE = 1002;

    /**
     * Read-only document list, backed by lookAdapter.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Upload list; initAdapter hides it, and it is shown only after pass is checked.
     */
    @BindView(R.id.uploadRecycylerView)
    RecyclerView uploadRecycylerView;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    /**
     * Checking it sets orderPass and reveals the upload list and the save button.
     */
    @BindView(R.id.pass)
    RadioButton pass;
    /**
     * Checking it hides the upload list and the save button and opens the reason dialog.
     */
    @BindView(R.id.unpass)
    RadioButton unpass;
    /**
     * Save button, hidden together with the upload list whenever unpass is checked.
     */
    @BindView(R.id.save)
    ImageView save;
    /**
     * Both lists are filled from the intent extras in initView and are null when an extra is
     * missing.
     */
    private List<OrderDetailBean.DocumentListBean> lookOrderDocumentPoList;
    private List<OrderDetailBean.DocumentListBean> uploadOrderDocumentPoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Packs the arguments as extras under the keys that initView reads back. Both lists are cast
     * to Serializable, so the caller must pass serializable list implementations such as
     * ArrayList; otherwise the cast throws ClassCastException before the activity starts.
     */
    public static void startActivityForResult(Activity activity , String id ,
                                              List<OrderDetailBean.DocumentListBean> lookOrderDocumentPoList ,
                                              List<OrderDetailBean.DocumentListBean> uploadOrderDocumentPoList ,
                                              int status, int requestCode){
        Intent intent = new Intent(activity, ClearingResourceActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("id",id);
        intent.putExtra("lookOrderDocumentPoList", (Serializable) lookOrderDocumentPoList);
        intent.putExtra("uploadOrderDocumentPoList", (Serializable) uploadOrderDocumentPoList);
        activity.startActivityForResult(intent , requestCode);
    }

    @Override
    protected void initView() {
        setTitle("结算资料");
        showBackwardViewIco(R.drawable.back_image);
        // The lists must be read before initAdapter runs, since it hands them straight to
        // setNewData.
        lookOrderDocumentPoList = (List<OrderDetailBean.DocumentListBean>) getIntent().getSerializableExtra("lookOrderDocumentPoList");
        uploadOrderDocumentPoList = (List<OrderDetailBean.DocumentListBean>) getIntent().getSerializableExtra("uploadOrderDocumentPoList");
        status = getIntent().getIntExtra("status", 0);
        id = getIntent().getStringExtra("id");
        initAdapter();
        initListener();
    }

    private void initListener() {
        // Each listener acts only on becoming checked. RadioGroup also fires the previously
        // checked button's change with false, and both listeners ignore that call.
        pass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    orderPass =true;
                    uploadRecycylerView.setVisibility(View.VISIBLE);
                    save.setVisibility(View.VISIBLE);
                }

            }
        });

        // Choosing reject hides the upload part and immediately asks for a reason; nothing is sent
        // until the dialog is confirmed.
        unpass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    orderPass =false;
                    uploadRecycylerView.setVisibility(View.GONE);
                    save.setVisibility(View.GONE);
                    // 不通过结算
                    showUnPassDialog();
                }
            }
        });
    }

    /**
     * 审核未通过的时候弹出对话框让输入理由
     */
    private void showUnPassDialog() {
        // Builds the reason dialog from dialog_reason. Cancel dismisses it and unchecks unpass,
        // which leaves neither radio button checked, so the save button stays hidden. Confirm
        // requires non-blank text.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_reason, null);
        EditText edit_message = (EditText) view.findViewById(R.id.edit_message);
        TextView maxNumber = (TextView) view.findViewById(R.id.maxNumber);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                // Unchecking fires the unpass listener with false, which it ignores, so orderPass
                // stays false.
                unpass.setChecked(false);
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty because of trim; the dialog stays open and
                // nothing is sent.
                if (TextUtils.isEmpty(edit_message.getText().toString().trim())){
                    ToastUtils.toast(ClearingResourceActivity.this , "请输入您的内容");
                }else {
                    // The progress dialog is shown before the request and is closed in either
                    // callback of requestEditOrder.
                    UIUtils.showLoadingProgressDialog(ClearingResourceActivity.this , "提交中");
                    DialogUtil.dismissDialog();
                    // This must be stored before requestEditOrder runs, since that method copies
                    // reason into the request body.
                    reason =edit_message.getText().toString().trim();
                    requestEditOrder("92");
                }
            }
        });

        // Caps the reason at 100 characters and keeps the counter in maxNumber current.
        edit_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // If pasting brings the text to, say, 130 characters, it is cut to the first 100.
                // setText then calls onTextChanged again with length 100, which takes the else
                // branch and also shows "100/100".
                if (text.length() > 100) {
                    edit_message.setText(text.substring(0, 100));
                    edit_message.requestFocus();
                    // setText resets the cursor, so it is moved back to the end of the shortened
                    // text.
                    edit_message.setSelection(edit_message.getText().length());
                    ToastUtils.toast(ClearingResourceActivity.this, "最多输入100个字!");
                    maxNumber.setText("100/100");
                } else {
                    maxNumber.setText(text.length() + "/100");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The dialog is shown only after every listener is attached to the inflated view.
        DialogUtil.customViews(this, view, 0.9, false );
    }

    private void initAdapter() {
        // Both adapters use the same item layout and differ only in the final flag: false for the
        // read-only list, true for the upload list. The activity itself is passed as both
        // ItemClick callbacks.
        lookAdapter = new SchemeAdapter(R.layout.list_item_resource, 0 , this , this ,false);
        uploadAdapter = new SchemeAdapter(R.layout.list_item_resource, 0 , this , this ,true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        uploadRecycylerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(lookAdapter);
        uploadRecycylerView.setAdapter(uploadAdapter);
        // The upload list starts hidden, and only the pass listener shows it.
        uploadRecycylerView.setVisibility(View.GONE);
        lookAdapter.setNewData(lookOrderDocumentPoList);
        uploadAdapter.setNewData(uploadOrderDocumentPoList);
    }

    @Override
    protected void onBackward(View v) {
        // Finishing without setResult gives the caller RESULT_CANCELED, so backing out returns
        // neither records nor edits.
        super.onBackward(v);
        finish();
    }

    /**
     * Layout holding both lists, the radio group and the save button bound above.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_clearing_resource;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; every request goes straight through HttpApi and is tracked in the
        // base class's compositeDisposable.
        return null;
    }

    /**
     * Validates and collects the upload rows, then hands them to the caller without any network
     * call of its own. Pass must be checked. Each row's permission JSON decides its outcome. If
     * the first permission allows upload, the row must hold at least one URL; otherwise a toast
     * names the document and the method stops without a result. If it disallows upload, a record
     * with an empty URL is added. Rows with null or empty permission JSON produce no record.
     */
    @OnClick(R.id.save)
    public void onViewClicked() {

        if (!pass.isChecked()){
            ToastUtils.toast(this, "请选择是否通过验收");
            return;
        }

        List<UploadPhotoBean> uploadPhoto = new ArrayList<>();
        for (OrderDetailBean.DocumentListBean documentListBean : uploadAdapter.getData()) {
            // Only the first entry of the decoded permission list is consulted; Gson returns null
            // for a null string, which the null checks below cover.
            List<OrderPermissionBean> permissionList = new Gson().fromJson(documentListBean.getRepairSpecialistPermission() , new TypeToken<List<OrderPermissionBean>>(){}.getType());
            if (permissionList!=null && permissionList.size()>0 &&  permissionList.get(0).isUpload()){
                if (documentListBean.getPoListBean() ==null){
                    ToastUtils.toast(this , "请上传"+documentListBean.getDocumentName() );
                    uploadPhoto.clear();
                    return;
                }else {
                    // The stored URLs are a JSON array string: ["a","b"] decodes to two entries
                    // and passes the check, while [] decodes to none and stops the save.
                    List<String> urls = new Gson().fromJson(documentListBean.getPoListBean().getDocumentUrl() , new TypeToken<List<String>>(){}.getType());
                    if (urls.size() <1){
                        ToastUtils.toast(this , "请上传"+documentListBean.getDocumentName() );
                        uploadPhoto.clear();
                        return;
                    }else {
                        UploadPhotoBean uploadPhotoBean = new UploadPhotoBean();
                        uploadPhotoBean.setOrderId(id);
                        // Every record carries operator type "2" and the logged-in user's id and
                        // name from CommonlyUtils.
                        uploadPhotoBean.setOperatorUserType("2");
                        uploadPhotoBean.setOperatorUserId(CommonlyUtils.getUserInfo(this).getUserId());
                        uploadPhotoBean.setOperatorUserName(CommonlyUtils.getUserInfo(this).getUserName());
                        // orderPass selects "101"; otherwise the status string is "92".
                        uploadPhotoBean.setOrderStatus(orderPass?"101":"92");
                        uploadPhotoBean.setDocumentName(documentListBean.getDocumentName());
                        uploadPhotoBean.setDocumentId(documentListBean.getDocumentId()+"");
                        // The JSON URL string is passed through unchanged, not the decoded list.
                        uploadPhotoBean.setDocumentUrl(documentListBean.getPoListBean().getDocumentUrl());
                        uploadPhoto.add(uploadPhotoBean);
                    }
                }
            }else if (permissionList!=null && permissionList.size()>0 && !permissionList.get(0).isUpload()){
                UploadPhotoBean uploadPhotoBean = new UploadPhotoBean();
                uploadPhotoBean.setOrderId(id);
                uploadPhotoBean.setOperatorUserType("2");
                uploadPhotoBean.setOperatorUserId(CommonlyUtils.getUserInfo(this).getUserId());
                uploadPhotoBean.setOperatorUserName(CommonlyUtils.getUserInfo(this).getUserName());
                uploadPhotoBean.setOrderStatus(orderPass?"101":"92");
                uploadPhotoBean.setDocumentName(documentListBean.getDocumentName());
                uploadPhotoBean.setDocumentId(documentListBean.getDocumentId()+"");
                // Rows this user may not upload to still produce a record, with an empty URL
                // string.
                uploadPhotoBean.setDocumentUrl("");
                uploadPhoto.add(uploadPhotoBean);
            }
        }

        Intent intent = new Intent();
        // The records go back together with the whole upload list, including rows that produced no
        // record, under RESULT_OK.
        intent.putExtra("uploadPhoto", (Serializable) uploadPhoto );
        intent.putExtra("DocumentListBean", (Serializable) uploadAdapter.getData());
        setResult(RESULT_OK , intent);
        finish();

    }

    /**
     * Called by an adapter when a photo tile is tapped. Both positions are stored first, so a
     * later upload lands in row parentPosition. A real photo opens the pager over the paths of all
     * non-add tiles; the add tile opens the picker with a quota derived from size.
     */
    @Override
    public void onEditPhotoListener(List<PhotoBean> photoBeans, int position, int parentPosition, int size) {
        this.photoItemPosition =position;
        this.photoParentPosition = parentPosition;

        if (!photoBeans.get(position).isAdd()){
            // Add tiles are left out, so the pager receives only real image paths; position is
            // passed unchanged as the start index.
            List<String> imags = new ArrayList<>();
            for (PhotoBean imag : photoBeans) {
                if (!imag.isAdd()){
                    imags.add(imag.getPath());
                }
            }
            ImagePagerActivity.startActivity(this , imags ,position);
        }else {
            // A size above 20 refuses further photos.
            if (size >20){
                ToastUtils.toast(this, "最多上传20张照片");
                return;
            }
            // The quota is 21 minus size, capped at 9 per pick. For example, size 15 gives 6, size
            // 20 gives 1, and size 5 gives 16, which is capped to 9.
            int maxCount = 21-size;
            showPhotoDialog(maxCount>9?9:maxCount);
        }
    }

    /**
     * Removes the URL at position from row parentPosition by decoding its JSON array, removing the
     * entry and encoding the list back. The row must already have a PoListBean and position must
     * lie within the decoded list, or the call throws. The whole list is redrawn afterwards.
     */
    @Override
    public void onDeleteListener(int position, int parentPosition) {
        this .photoParentPosition = parentPosition;
        this .photoItemPosition =position;
        List<String> urls =  new Gson().fromJson(uploadAdapter.getItem(parentPosition).getPoListBean().getDocumentUrl() , new TypeToken<List<String>>(){}.getType());
        urls.remove(position);
        uploadAdapter.getItem(parentPosition).getPoListBean().setDocumentUrl(new Gson().toJson(urls));
        uploadAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result under request code 909 is handled; other results go only to the
        // superclass.
        if (resultCode == RESULT_OK && requestCode== 909){
            // A null selection ends the handler before any upload.
            if ( PictureSelector.obtainMultipleResult(data) ==null){
                return;
            }
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null) {
                List<File> images =new ArrayList<>();
                for (LocalMedia media : selectList) {
                    // Uses the compressed path, whereas the forResult callbacks in showPhotoDialog
                    // prefer getAndroidQToPath.
                    images.add(new File(  media.getCompressPath() ));
                }

                uploadFileList( images );
            }
        }
    }

    /**
     * Uploads all files in one multipart request under the part name "file" and merges the
     * returned URLs into row photoParentPosition. The server answers with one comma-separated
     * string of URLs. Each URL is inserted at the front, so the new photos come before older ones,
     * in reverse order of the response.
     */
    final void uploadFileList(List<File> files) {
        // The progress dialog is shown before the empty check and is closed by either callback.
        UIUtils.showLoadingProgressDialog(this, "上传中");
        if ( files !=null && files.size()>0 ){
            compositeDisposable.add(HttpApi.uploadFileList(new MySubscriber<String>(
                    new SubscriberOnNextListener<String>() {

                        @Override
                        public void onNext(String result) {
                            UIUtils.cancelProgressDialog();
                            // If the row already has a PoListBean, the new URLs are merged into
                            // its stored JSON; otherwise a new PoListBean is created holding only
                            // the new URLs.
                            if (uploadAdapter.getItem(photoParentPosition).getPoListBean() !=null){
                                List<String> urls =  new Gson().fromJson(uploadAdapter.getItem(photoParentPosition).getPoListBean().getDocumentUrl() , new TypeToken<List<String>>(){}.getType());
                                if (!TextUtils.isEmpty(result)){
                                    // For example, stored ["a"] and result "x,y" run add(0,"x")
                                    // and then add(0,"y"), giving ["y","x","a"]. An empty result
                                    // adds nothing, but the list is still re-encoded.
                                    List<String> results =Arrays.asList(result.split(","));
                                    if (results !=null){
                                        for (String result1 : results) {
                                            urls.add(0,result1);
                                        }
                                    }
                                }
                                uploadAdapter.getItem(photoParentPosition).getPoListBean().setDocumentUrl( new Gson().toJson(urls));
                                // Only the changed row is redrawn.
                                uploadAdapter.notifyItemChanged( photoParentPosition);
                            }else {
                                OrderDetailBean.OrderDocumentPoListBean orderDocumentPoListBean = new OrderDetailBean.OrderDocumentPoListBean();
                                List<String> urls = new ArrayList<>();
                                if (!TextUtils.isEmpty(result)){
                                    List<String> results =Arrays.asList(result.split(","));
                                    if (results !=null){
                                        for (String result1 : results) {
                                            urls.add(0,result1);
                                        }
                                    }
                                }
                                orderDocumentPoListBean.setDocumentUrl( new Gson().toJson(urls));
                                // Attaching the new PoListBean is what lets onViewClicked and
                                // onDeleteListener find these URLs later.
                                uploadAdapter.getItem( photoParentPosition).setPoListBean(orderDocumentPoListBean);
                                uploadAdapter.notifyItemChanged( photoParentPosition);
                            }
                        }

                        @Override
                        public void onError(String code, String message) {
                            UIUtils.cancelProgressDialog();
                            // On failure the row is left unchanged and the server message is
                            // shown.
                            ToastUtils.toast(ClearingResourceActivity.this, message);
                        }
                    }) , RxPartMapUtils.filesToMultipartBodyParts( files,"file"))) ;
        }

    }

    /**
     * Single-file variant. It uploads one path and appends the returned URL to the end of the
     * row's list, whereas uploadFileList inserts at the front; it also shows a success toast.
     */
    private void uploadFile(String path) {
        UIUtils.showLoadingProgressDialog(this, "上传中");
        if ( !TextUtils.isEmpty(path)  ){
            compositeDisposable.add(HttpApi.uploadFile(new MySubscriber<String>(
                    new SubscriberOnNextListener<String>() {

                        @Override
                        public void onNext(String result) {
                            UIUtils.cancelProgressDialog();
                            ToastUtils.toast(ClearingResourceActivity.this, "上传成功");
                            if (uploadAdapter.getItem(photoParentPosition).getPoListBean() !=null){
                                List<String> urls =  new Gson().fromJson(uploadAdapter.getItem(photoParentPosition).getPoListBean().getDocumentUrl() , new TypeToken<List<String>>(){}.getType());
                                urls.add(result);
                                uploadAdapter.getItem(photoParentPosition).getPoListBean().setDocumentUrl( new Gson().toJson(urls));
                                uploadAdapter.notifyItemChanged( photoParentPosition);
                            }else {
                                OrderDetailBean.OrderDocumentPoListBean orderDocumentPoListBean = new OrderDetailBean.OrderDocumentPoListBean();
                                List<String> urls = new ArrayList<>();
                                urls.add(result);
                                orderDocumentPoListBean.setDocumentUrl( new Gson().toJson(urls));
                                uploadAdapter.getItem( photoParentPosition).setPoListBean(orderDocumentPoListBean);
                                uploadAdapter.notifyItemChanged( photoParentPosition);
                            }
                        }

                        @Override
                        public void onError(String code, String message) {
                         // Failure only closes the progress dialog; the row stays unchanged and no
                         // message is shown.
                         UIUtils.cancelProgressDialog();
                        }
                    }) , RxPartMapUtils.filesToMultipartBodyParts( new File(path),"file"))) ;
        }

    }

    /**
     * Asks for both storage permissions; RxPermissions emits true only when all of them are
     * granted. On success the download runs on a new thread behind a progress dialog; on refusal
     * the user is sent to this app's system settings page.
     */
    @Override
    public void onDownLoadListener(DownLoadBean downLoadBean) {
         new RxPermissions(ClearingResourceActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted ->{
            if (granted) {
                UIUtils.showLoadingProgressDialog(ClearingResourceActivity.this, "正在处理，请稍候。。。");
                Runnable downloadFile = new Runnable() {
                    @Override
                    public void run() {
                        downFile(downLoadBean.getUrl(),downLoadBean.getName());
                    }
                };
                // A plain thread runs the download, so downFile's callbacks have to switch back to
                // the UI thread themselves.
                new Thread(downloadFile).start();
            } else {
                ToastUtils.toast(ClearingResourceActivity.this, "请打开文件权限再使用该功能，否则无法使用");
                // The package Uri selects this app's details page in system settings.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
    }

    /**
     * Downloads url into a directory named after the current millisecond under "fangxiu" on
     * external storage, so each call normally gets its own folder. The file is then offered
     * through OpenFileUtil.shareFile.
     */
    final void downFile(String url, String name) {
        // The logged path is built separately, so its timestamp can differ from the one used for
        // the actual download.
        MyLog.i( Environment.getExternalStorageDirectory().getAbsolutePath()+ java.io.File.separator+"fangxiu"+java.io.File.separator+System.currentTimeMillis()+java.io.File.separator);
        DownloadUtil.get().download(url,
                Environment.getExternalStorageDirectory().getAbsolutePath()  +java.io.File.separator+"fangxiu"+java.io.File.separator+System.currentTimeMillis()+java.io.File.separator
                ,name,  new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Both callbacks post to the UI thread before touching the dialog or starting the
                // share, since they may arrive off the main thread.
                ClearingResourceActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.cancelProgressDialog();
                        OpenFileUtil.shareFile(ClearingResourceActivity.this,file.getAbsolutePath());
                    }
                });
            }
            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(Exception e) {
                ClearingResourceActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.cancelProgressDialog();
                        // The exception's localized message is appended to the failure toast.
                        ToastUtils.toast(ClearingResourceActivity.this, "下载失败"+e.getLocalizedMessage());
                    }
                });

            }
        });
    }

    // 选择相机或者相册上传照片
    private void showPhotoDialog(int maxCount) {
        // Bottom-sheet chooser offering camera or album, each behind a permission check. Both
        // routes hand the picked files to uploadFileList, so the results land in row
        // photoParentPosition. Only the album route uses maxCount.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_take_photo, null);
        TextView takePhoto = (TextView) view.findViewById(R.id.takePhoto);
        TextView takeAlbum = (TextView) view.findViewById(R.id.takeAlbum);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser is dismissed before the permission prompt appears.
                DialogUtil.dismissDialog();
                new RxPermissions(ClearingResourceActivity.this).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).subscribe(aBoolean -> {
                    if (aBoolean){
                        System.gc();
                        // Camera route: a single shot, cropped and compressed, saved as PNG;
                        // maxCount plays no part here.
                        PictureSelector.create(ClearingResourceActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(R.style.picture_default_style)
                                .maxSelectNum(1)
                                .previewImage(true)
                                .selectionMode(PictureConfig.SINGLE)
                                .isCamera(true)
                                .showCropFrame(true)
                                .showCropGrid(true)
                                .enableCrop(true)
                                .isZoomAnim(true)
                                .imageFormat(PictureMimeType.ofPNG())
                                .compress(true)
                                .minimumCompressSize(1)
                                .synOrAsy(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Each result path prefers getAndroidQToPath and falls
                                        // back to getCompressPath when that is empty; all files
                                        // are uploaded in one batch.
                                        if (result.size()>0 &&result!=null) {
                                            List<File> files = new ArrayList<>();
                                            for (LocalMedia localMedia : result) {
                                                String url ="";
                                                if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                                                    LogUtils.e( "camera  getAndroidQToPath " +localMedia.getAndroidQToPath());
                                                    url =localMedia.getAndroidQToPath();
                                                } else {
                                                    LogUtils.e( "camera  getCompressPath" +localMedia.getCompressPath());
                                                    url = localMedia.getCompressPath();
                                                }
                                                files.add(new File(url));
                                            }
                                            // 批量上传
                                            uploadFileList(files);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }else {
                        // A refusal leads to the same settings page as the download path.
                        ToastUtils.toast(ClearingResourceActivity.this, "请打开文件和拍照权限再使用该功能，否则无法使用");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
            }
        });
        takeAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
                new RxPermissions(ClearingResourceActivity.this).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(aBoolean -> {
                    if (aBoolean){
                        System.gc();
                        // Album route: multiple selection up to maxCount (for example 6 when the
                        // row reported size 15), compressed, with a camera tile inside the
                        // gallery.
                        PictureSelector.create(ClearingResourceActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .maxSelectNum(maxCount)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isPreviewImage(true)
                                .isAndroidQTransform(false)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .imageFormat(PictureMimeType.ofPNG())
                                .isCompress(true)
                                .minimumCompressSize(1)
                                .synOrAsy(false)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        if (result.size()>0 &&result!=null) {
                                            List<File> files = new ArrayList<>();
                                            for (LocalMedia localMedia : result) {
                                                String url ="";
                                                // Same path choice as the camera route; all chosen
                                                // files go up in one request.
                                                if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                                                    LogUtils.e( "camera  getAndroidQToPath " +localMedia.getAndroidQToPath());
                                                    url =localMedia.getAndroidQToPath();
                                                } else {
                                                    LogUtils.e( "camera  getCompressPath" +localMedia.getCompressPath());
                                                    url = localMedia.getCompressPath();
                                                }
                                                files.add(new File(url));
                                            }
                                            // 批量上传
                                            uploadFileList( files);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }else {
                        ToastUtils.toast(ClearingResourceActivity.this, "请打开文件和拍照权限再使用该功能，否则无法使用");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }

                });
            }
        });
        // The chooser is shown at the bottom only after all three buttons are wired.
        DialogUtil.customViewShowBottom(this, view);
    }

    /**
     * 订单编辑-通用接口
     */
    private void requestEditOrder(String status) {
        // Builds the reject request from type "2", the order id, the given status and reason as
        // content, encoded by HttpUtils.generateRequestBody. Success closes the progress dialog
        // and finishes the activity. Failure keeps the activity open with unpass still checked and
        // shows the server message.
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("orderId",id);
        params.put("status", status);
        params.put("content", reason);

        compositeDisposable.add(HttpApi.editOrder(new MySubscriber<>(
                new SubscriberOnNextListener<Object>() {

                    @Override
                    public void onNext(Object result) {
                        UIUtils.cancelProgressDialog();
                        ToastUtils.toast(ClearingResourceActivity.this, "提交成功");
                        // The caller receives EDITREQUESTCODE as its resultCode, which differs
                        // from the RESULT_OK that onViewClicked returns, and gets no data Intent.
                        setResult(EDITREQUESTCODE);
                        finish();
                    }

                    @Override
                    public void onError(String code, String message) {
                        UIUtils.cancelProgressDialog();
                        ToastUtils.toast(ClearingResourceActivity.this, message);
                    }
                }
        ), HttpUtils.generateRequestBody(params)));

    }


}
