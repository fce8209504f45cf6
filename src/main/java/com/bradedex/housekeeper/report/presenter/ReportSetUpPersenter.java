/*
 * Submits a report. After the user confirms, it gathers local image, video and audio paths into a
 * work list and compresses the videos. It then rejects any file over 50 MB, uploads each file in
 * parallel, and merges the returned address;name pairs with images already online into the map's
 * "url" entry before the model submits. The fields files, urls, dialog and the two counters are
 * shared by the asynchronous callbacks. Only the callback that brings a counter up to the batch
 * size moves on to the next phase. Upload or submit failures can lead to saving the report as an
 * offline row in stored JSON, and the model's other results are relayed to the view only when one
 * is attached.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.FileUploadBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.report.contract.ReportSetupContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.ArrayFile;
import com.bradedex.housekeeper.report.model.FlowInfoBean;
import com.bradedex.housekeeper.report.model.OfflineBean;
import com.bradedex.housekeeper.report.model.OwnerBean;
import com.bradedex.housekeeper.report.model.ReportMsgBean;
import com.bradedex.housekeeper.report.model.TypeListBean;
import com.bradedex.housekeeper.report.service.impl.ReportSetupModelImpl;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.ColumnValue;
import com.bradedex.housekeeper.report.utils.FileUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.utils.JudgeFileType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import www.bradedex.com.library.widget.ProgressDialog;

public class ReportSetUpPersenter extends BasePresenter<ReportSetupContract.DataView> implements ReportSetupContract.Presenter {

    private Context context;

    /**
     * Successful uploads in the current batch; reset to 0 at each upload start and compared with
     * fileSize to detect the last one.
     */
    private int uploadedCount = 0;
    /**
     * Reset to true by checkInfo and set to false after the first upload error, so a batch shows
     * at most one error toast and one offline-save prompt even if several uploads fail.
     */
    private boolean isShowOfflineDialog = true;

    ReportSetupModelImpl reportSetupModel;
    /**
     * Batch size captured before any upload starts, so callbacks compare against a fixed number.
     */
    private int fileSize;

    /**
     * Reused for both the compression and the upload progress; each phase creates a new one and
     * its callbacks dismiss whichever is current.
     */
    private ProgressDialog dialog;
    private int compressedCount = 0;
    /**
     * Work list of local files that need uploading, cleared at each submission. An entry's
     * srcPath may be swapped for a compressed video, and a successful upload fills its HTTP
     * address and file name.
     */
    private List<ArrayFile> files=new ArrayList<>();

    /**
     * "address;name," pairs for images that already have a network URL; users strip the trailing
     * comma. Null when the submission has no media, which TextUtils.isEmpty treats as empty.
     */
    private StringBuilder urls;//资源Url(网络)

    public ReportSetUpPersenter(Context context) {
        this.context = context;
        fileSize = 0;
        reportSetupModel = new ReportSetupModelImpl(context);
    }

    /**
     * Re-arms the one-time offline prompt for this new submission before asking for confirmation.
     */
    public void checkInfo(List<LocalMedia> imgs,List<ReportMsgBean> audios,Map<String,String> map) {
        isShowOfflineDialog = true;
        showDialog(imgs,audios,map);
    }

    //提交
    public void showDialog(List<LocalMedia> imgs,List<ReportMsgBean> audios,Map<String,String> map) {
        // Only the BUTTON_NEGATIVE branch proceeds with submission; BUTTON_POSITIVE just closes
        // the dialog.
        DialogUtils.getInstance().showAlertDialogChoose(BaseActivity.activity
                , "您确定要提交此报事？", "是的，我要提交", (dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();

                            // With no images and no audio there is nothing to upload, so
                            // compression and upload are skipped.
                            if (ListUtils.isEmpty(imgs)&&ListUtils.isEmpty(audios)) {
                                files.clear();
                                urls = null;
                                submitOrder(imgs,audios,map);

                            } else {
                                videoCompress(imgs,audios,map);
                            }
                            break;

                        case DialogInterface.BUTTON_POSITIVE:
                            dialog.dismiss();
                            break;
                    }
                });
    }

    /**
     * Builds the work list and compresses videos; uploadImg runs once every entry has been
     * counted.
     */
    public void videoCompress(List<LocalMedia> imgs,List<ReportMsgBean> audios,Map<String,String> map) {
        files.clear();
        compressedCount = 0;
        urls = new StringBuilder();
        for (LocalMedia path : imgs) {
            // An image already online is not uploaded again; its URL and name go straight into
            // urls.
            if (!TextUtils.isEmpty(path.getHttpUrl())) { //优先使用网络返回url
                urls.append(path.getHttpUrl())//直接拼接网络返回的url值
                        .append(";")
                        .append(path.getHttpFileName())
                        .append(",");
            } else {
                ArrayFile arrayFile=new ArrayFile();
                // For local images the source is chosen in priority order: the compressed path,
                // then the real path, then the plain path.
                if (!TextUtils.isEmpty(path.getCompressPath())) {//如果压缩后的图片地址不为空
                    arrayFile.setSrcPath(path.getCompressPath());//直接使用压缩图片
                } else if (!TextUtils.isEmpty(path.getRealPath())) {
                    //如果本地真实地址不为空,就使用本地真实地址
                    arrayFile.setSrcPath(path.getRealPath());
                } else { //使用公共路径
                    arrayFile.setSrcPath(path.getPath());
                }
                files.add(arrayFile);
            }
        }
        // Each audio item's content is taken as its local file path.
        for (ReportMsgBean bean:audios) {
            ArrayFile arrayFile=new ArrayFile();
            arrayFile.setSrcPath(bean.getContent());
            files.add(arrayFile);
        }

        if (!ListUtils.isEmpty(files)) {
            dialog = new ProgressDialog(BaseActivity.activity, "压缩资源中");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Non-video entries are counted immediately, and videos are counted in their
            // compression callbacks; whichever increment reaches files.size() dismisses the dialog
            // and starts the upload. For example, with [image, video, image] the loop counts to 2,
            // and the video's onSuccess later makes it 3 == 3. If there are no videos, the last
            // loop iteration triggers the upload synchronously.
            for (ArrayFile arrayFile : files) {
                if (JudgeFileType.JudgeFileType(arrayFile.getSrcPath()).equals(JudgeFileType.Video)) {
                    String destPath = Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video";
                    // A random UUID file name keeps compressed outputs from overwriting each other
                    // in the shared folder.
                    String desPath = destPath + File.separator + "VID_" + UUID.randomUUID() + ".mp4";
                    File desDir = new File(destPath);
                    if (!desDir.exists()) {
                        desDir.mkdirs();
                    }

                    VideoCompress.compressVideoMedium(arrayFile.getSrcPath(), desPath, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {
                            //Start Compress
                        }

                        @Override
                        public void onSuccess() {
                            compressedCount += 1;
                            //Finish successfully
                            if (FileUtils.getFileLength(desPath)>1024) {
                                arrayFile.setSrcPath(desPath);
                            }

                            if (compressedCount == files.size()) {
                                dialog.dismiss();
                                uploadImg(imgs,audios,map);
                            }
                        }

                        @Override
                        public void onFail() {
                            //Failed
                            compressedCount += 1;

                            if (compressedCount == files.size()) {
                                dialog.dismiss();
                                uploadImg(imgs,audios,map);
                            }
                        }

                        @Override
                        public void onProgress(float percent) {
                            //Progress
                        }
                    });
                } else {
                    compressedCount += 1;

                    if (compressedCount == files.size()) {
                        dialog.dismiss();
                        uploadImg(imgs,audios,map);
                    }
                }
            }
        } else {
            // All images were already online, so uploadImg finds files empty and submits directly.
            uploadImg(imgs,audios,map);
        }
    }

    public void uploadImg(List<LocalMedia> imgs,List<ReportMsgBean> audios,Map<String,String> map) {
        for (ArrayFile path : files) {
            // 50 * 1024 * 1024 = 52,428,800. A single oversized file aborts the whole submission
            // before any upload starts, and nothing is submitted.
            if (FileUtils.getFileLength(FileUtils.getFileByPath(path.getSrcPath())) > 50 * 1024 * 1024) {
                // 大于50M
                if (JudgeFileType.JudgeFileType(path.getSrcPath()).equals(JudgeFileType.Video)
                        && path.getSrcPath().startsWith(Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video")) {
                    // An oversized compressed video is deleted from disk, and the media scanner broadcast
                    // plus the MediaStore delete by _data path drop it from the media index.
                    FileUtils.deleteFile(path.getSrcPath());
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(path.getSrcPath()).getAbsolutePath())));
                    context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{path.getSrcPath()});
                }
                showToast("无法上传大于50M的资源文件");
                if (mView != null) {
                    mView.hideLoading();
                }
                return;
            }
        }

        if (ListUtils.isEmpty(files)) {
            submitOrder(imgs,audios,map);
        } else {
            uploadedCount = 0;
            fileSize = files.size();
            dialog = new ProgressDialog(BaseActivity.activity, "上传资源中：" + uploadedCount + "/" + files.size());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // One upload per file is started at once; each listener captures its own arrayFile to
            // store the returned address and name.
            for (ArrayFile arrayFile : files) {
                MLog.e("文件大小------》" + FileUtils.getFileSize(arrayFile.getSrcPath()));

                SubscriberOnNextListener<FileUploadBean> listener = new SubscriberOnNextListener<FileUploadBean>() {
                    @Override
                    public void onNext(FileUploadBean t) {
                        uploadedCount += 1;
                        arrayFile.setHttpSrcPath(t.getAddress());
                        arrayFile.setHttpFileName(t.getFileName());
                        // Progress text uses fileSize, the batch size fixed before uploads began.
                        dialog.setNotice("上传资源中：" + uploadedCount + "/" + fileSize);

                        // Only the last success submits. Once the submit succeeds, audio sources
                        // and compressed video copies in the work list are deleted and removed
                        // from the media index, while images are kept.
                        if (uploadedCount == fileSize) {
                            dialog.dismiss();
                            submitOrder(imgs,audios,map);
                        }

                    }

                    @Override
                    public void onError(String code,String msg) {
                        dialog.dismiss();
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        if (isShowOfflineDialog) {
                            showToast(msg);
                            showOfflineDialog(imgs,audios,map);
                            isShowOfflineDialog = false;
                        }
                    }
                };
                ReportHttpMethods.getInstance().upload(new ReportProgressSubscriber<FileUploadBean>(listener,context), arrayFile.getSrcPath());
            }
        }
    }

    //提交
    private void submitOrder(List<LocalMedia> imgs,List<ReportMsgBean> audios,Map<String,String> map) {
        if (!ListUtils.isEmpty(files)) {
            StringBuffer suffix = new StringBuffer();
            for (ArrayFile arrayFile : files) {
                if (!TextUtils.isEmpty(arrayFile.getHttpSrcPath()) && !TextUtils.isEmpty(arrayFile.getHttpFileName())) {
                    suffix.append(arrayFile.getHttpSrcPath() + ";" + arrayFile.getHttpFileName() + ",");
                } else {
                    showToast("文件上传失败");
                    return;
                }
            }
            // urls is stripped only when non-empty; otherwise the comma is stripped from suffix,
            // which is non-empty here because files is non-empty and every entry added a pair.
            if (!TextUtils.isEmpty(urls)) {
                map.put("url", suffix.toString() + urls.substring(0, urls.length() - 1));
            } else
                map.put("url", suffix.toString().substring(0, suffix.toString().length() - 1));
        } else {
            // With no files and no online URLs, the map gets no "url" key at all.
            if (!TextUtils.isEmpty(urls)) {
                map.put("url", urls.substring(0, urls.length() - 1));
            }
        }

        // This loading dialog is cancelled in onSubmitSuccess or onSubmitError.
        UIUtils.showLoadingProgressDialog(BaseActivity.activity, "数据提交中...");
        reportSetupModel.submit(map, this,imgs,audios);
    }

    private void showOfflineDialog(List<LocalMedia> imgs,List<ReportMsgBean> audios,Map<String,String> map) {
        DialogUtils.getInstance().showAlertDialogChoose(BaseActivity.activity
                , "您是否要离线保存此报事？", "是的，我要保存", (dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            OfflineSave(imgs,audios,map);
                            break;

                        case DialogInterface.BUTTON_POSITIVE:
                            dialog.dismiss();
                            break;
                    }
                });
    }

    //离线保存
    private void OfflineSave(List<LocalMedia> imgs,List<ReportMsgBean> audios,Map<String,String> map) {
        OfflineBean.OfflineRowBean bean = new OfflineBean.OfflineRowBean();
        bean.sourceId = map.get("sourceId");
        bean.fitRange = map.get("fitRange");
        bean.typeId = map.get("typeId");
        bean.duty = map.get("duty");
        bean.dutyId = map.get("dutyId");
        if (!TextUtils.isEmpty(map.get("device"))) {
            bean.device = map.get("device");
            bean.deviceId = map.get("deviceId");
        }
        bean.submitUser = map.get("submitUser");
        bean.matterUser = map.get("matterUser");
        bean.userTel = map.get("userTel");
        bean.reservationTime = map.get("reservationTime");
        bean.isPush = map.get("isPush");
        bean.isPaid = map.get("isPaid");
        bean.issueNote = map.get("issueNote");
        bean.projectId = map.get("projectId");
        bean.chanId = map.get("chanId");
        bean.matterTypeLabelId = map.get("matterTypeLabelId");
        List<LocalMedia> imgSelectors = new ArrayList<>();
        // Only images without a network URL are stored as local media; online ones survive as the
        // imgUrls string with its trailing comma removed.
        for (LocalMedia path : imgs) {
            if (TextUtils.isEmpty(path.getHttpUrl())) {
                imgSelectors.add(path);
            }
        }
        bean.images = imgSelectors;

        if (!TextUtils.isEmpty(urls)) {
            bean.imgUrls = urls.substring(0, urls.length() - 1);
        }
        bean.audio=audios;
        bean.submitUserName=map.get("submitUserName");
        bean.submitUserTel=map.get("submitUserTel");
        bean.channelCode=map.get("channelCode");
        bean.houseId=map.get("houseId");
        bean.room=map.get("room");
        bean.dutyUser=map.get("dutyUser");

        // Read-modify-write of the stored offline JSON: parse it, append this row, and write the
        // whole object back. When nothing parses, a fresh object with a new list is used.
        ColumnValue value = new ColumnValue(BaseActivity.activity);
        OfflineBean offlineBean = new Gson().fromJson(value.getOffline(), OfflineBean.class);
        if (offlineBean == null) {
            offlineBean = new OfflineBean();
        }
        if (!ListUtils.isEmpty(offlineBean.list)) {
            offlineBean.list.add(bean);
        } else {
            offlineBean.list = new ArrayList<>();
            offlineBean.list.add(bean);
        }

        value.setOffline(new Gson().toJson(offlineBean));
        mView.setOfflineSuccess();
    }

    @Override
    public void onTypeListNext(List<TypeListBean.RowsBean> t) {
        if (mView != null) {
            mView.onTypeListNext(t);
        }
    }

    @Override
    public void onTypeListError(String code,String msg) {
        if (mView != null) {
            mView.onTypeListError(code,msg);
        }
    }

    @Override
    public void onGetDefaultClassNext(TypeListBean.RowsBean t) {
        if (mView != null) {
            mView.onGetDefaultClassNext(t);
        }
    }

    @Override
    public void onGetDefaultClassError(String code,String msg) {
        if (mView != null) {
            mView.onGetDefaultClassError(code,msg);
        }
    }

    @Override
    public void onSubmitSuccess(String t) {
        if (mView != null) {
            mView.onSubmitSuccess(t);
        }
        UIUtils.cancelProgressDialog();

        for (ArrayFile f : files) {
            //删除视频和音频文件
            if (JudgeFileType.JudgeFileType(f.getSrcPath()).equals(JudgeFileType.Audio)
                    || (JudgeFileType.JudgeFileType(f.getSrcPath()).equals(JudgeFileType.Video)
                    && f.getSrcPath().startsWith(Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video"))) {
                FileUtils.deleteFile(f.getSrcPath());
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(f.getSrcPath()).getAbsolutePath())));
                context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{f.getSrcPath()});
            }
        }
    }

    @Override
    public void onSubmitError(String code, String msg,List<LocalMedia> imgs,List<ReportMsgBean> audios,Map<String,String> map) {
        if (mView != null) {
            mView.onSubmitError(code,msg);
        }
        UIUtils.cancelProgressDialog();

        if (!code.equals("500")){
            showOfflineDialog(imgs,audios,map);
        }else {
            showToast(msg);
        }
    }

    /**
     * Shows loading here; onGetSrcIsMustNext and onGetSrcIsMustError hide it.
     */
    @Override
    public void srcIsMust(String fitRange, String typeId, String channelId) {
        if (mView != null) {
            mView.showLoading();
        }
        Map<String, String> p = new HashMap<>();
        p.put("channelId", channelId);
        p.put("fitRange", fitRange);
        p.put("typeId", typeId);
        reportSetupModel.getSrcIsMust(p, this);
    }

    @Override
    public void onGetSrcIsMustNext(FlowInfoBean t) {
        if (mView != null) {
            mView.onGetSrcIsMustNext(t);
            mView.hideLoading();
        }
    }

    @Override
    public void onGetSrcIsMustError(String code,String msg) {
        if (mView != null) {
            mView.onGetSrcIsMustError(code,msg);
            mView.hideLoading();
        }
    }

    @Override
    public void onGetOwnerInfoNext(OwnerBean t) {
        if (mView != null) {
            mView.onGetOwnerInfoNext(t);
            mView.hideLoading();
        }
    }

    @Override
    public void onGetOwnerInfoEror(String code,String msg) {
        if (mView != null) {
            mView.onGetOwnerInfoError(code,msg);
            mView.hideLoading();
        }
    }

    /**
     * Requests top-level business types by passing parentId "0".
     */
    public void initTypeId() {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", "0");
        reportSetupModel.getTypeList(params, this);
    }

    public void getDefultClass( String channelId) {
        Map<String, String> params = new HashMap<>();
        reportSetupModel.getDefaultClass(channelId, this);
    }

    /**
     * No request is made when no view is attached; the owner-info callbacks hide the loading view.
     */
    public void getOwnerInfo( String matterUser) {
        //显示Loading试图
        if (mView != null) {
            mView.showLoading();
            reportSetupModel.getOwnerInfo(matterUser, this);
        }
    }


}
