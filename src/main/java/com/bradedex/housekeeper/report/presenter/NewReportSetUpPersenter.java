/*
 * Drives submission of a report from a form screen: after a confirmation prompt it gathers the
 * attached media and audio into upload entries, compresses videos, checks file sizes, uploads each
 * file, then sends the form map with the joined file addresses to ReportSetupModelImpl. The files
 * list, the urls builder, the counters and the progress dialog are shared by these steps, so
 * checkInfo starts each cycle and the steps run in the order showDialog, videoCompress, uploadImg,
 * submitOrder. When an upload or the submit fails, the user may save the report offline as JSON
 * appended to the list kept by ColumnValue. The remaining methods pass model results for type
 * lists, default class, required-source flow and owner info to the attached view.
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

public class NewReportSetUpPersenter extends BasePresenter<ReportSetupContract.DataView> implements ReportSetupContract.Presenter {
    /**
     * Used to build the model, to send media scanner broadcasts, to reach the content resolver and
     * to create upload subscribers.
     */
    private Context context;
    /**
     * Number of uploads expected in the current batch; set in uploadImg and compared with
     * uploadedCount to detect the last success.
     */
    private int fileSize;
    /**
     * Reused first for the compression progress and then for the upload progress; callbacks
     * dismiss whichever instance is current when they fire.
     */
    private ProgressDialog dialog;
    /**
     * Successful uploads in the current batch; reset to 0 before each batch.
     */
    private int uploadedCount = 0;
    /**
     * Limits the offline-save prompt to one per cycle when several parallel uploads fail; only
     * checkInfo sets it back to true.
     */
    private boolean isShowOfflineDialog = true;
    /**
     * Counts files handled in the compression step, whether compressed, failed or skipped as
     * non-video, so the upload starts exactly once, when it reaches files.size().
     */
    private int compressedCount = 0;
    ReportSetupModelImpl reportSetupModel;
    /**
     * Upload entries for local files; cleared at the start of each videoCompress, and its paths
     * may be swapped to compressed copies.
     */
    private List<ArrayFile> files = new ArrayList<>();
    /**
     * Holds "address;name," pairs for media already on the server; the trailing comma is cut off
     * wherever it is used. It stays null until videoCompress runs, and TextUtils.isEmpty treats
     * that as empty.
     */
    private StringBuilder urls;

    public NewReportSetUpPersenter(Context context) {
        this.context = context;
        this.fileSize = 0;
        reportSetupModel = new ReportSetupModelImpl(context);
    }

    /**
     * 提交前弹出确认框
     *
     * @param list
     * @param audio
     * @param map
     */
    public void checkInfo(List<LocalMedia> list, List<ReportMsgBean> audio, Map<String,
            String> map) {
        // Re-arms the offline prompt so a failure in this new cycle can show it again.
        isShowOfflineDialog = true;
        showDialog(list, audio, map);
    }


    public void showDialog(List<LocalMedia> list, List<ReportMsgBean> audio, Map<String, String> map) {
        // The negative button starts the submission, while the positive button only closes the
        // prompt.
        DialogUtils.getInstance().showAlertDialogChoose(BaseActivity.activity,
                "您确定要提交此报事？",
                "是的，我要提交",
                (dialogInterface, i) -> {
                    switch (i) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialogInterface.dismiss();
                            // Any media or audio goes through compression and upload first; with
                            // neither, the form is submitted at once.
                            if (!ListUtils.isEmpty(list) || !ListUtils.isEmpty(audio)) {
                                videoCompress(list, audio, map);
                            } else {
                                files.clear();
                                urls = null;
                                submitOrder(list, audio, map);
                            }
                            break;
                        case DialogInterface.BUTTON_POSITIVE:
                            dialogInterface.dismiss();
                            break;
                    }
                });
    }

    public void videoCompress(List<LocalMedia> list, List<ReportMsgBean> audio, Map<String, String> map) {
        // Resets the shared state, so a second submission does not re-upload entries or keep old
        // addresses.
        files.clear();
        compressedCount = 0;
        urls = new StringBuilder();
        for (LocalMedia localMedia : list) {
            // Media with an http URL was uploaded before, so only its address is kept and it is
            // not uploaded again.
            if (!TextUtils.isEmpty(localMedia.getHttpUrl())) {//已提交过的资源，文件url不为空
                urls.append(localMedia.getHttpUrl() + ";" + localMedia.getHttpFileName() + ",");
            } else {
                ArrayFile file = new ArrayFile();
                // Prefers the real path and falls back to getPath when that is empty.
                if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                    file.setSrcPath(localMedia.getRealPath());
                } else {
                    file.setSrcPath(localMedia.getPath());
                }
                files.add(file);
            }
        }
        // Each audio message's content is treated as a local file path and always added for
        // upload.
        for (ReportMsgBean audioBean : audio) {
            ArrayFile file = new ArrayFile();
            file.setSrcPath(audioBean.getContent());
            files.add(file);
        }

        if (!ListUtils.isEmpty(files)) {
            dialog = new ProgressDialog(BaseActivity.activity, "压缩资源中");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // Every entry adds one to compressedCount. Whichever entry adds the last one dismisses
            // the dialog and starts the upload; for non-video files this happens inside this loop,
            // for videos inside the async callbacks.
            for (ArrayFile file : files) {
                //仅压缩视频资源
                if (JudgeFileType.JudgeFileType(file.getSrcPath()).equals(JudgeFileType.Video)) {
                    // A random UUID file name keeps parallel compressions from writing to the same
                    // output.
                    final String destPath = Environment.getExternalStorageDirectory() + File.separator +
                            "houseKeeper_compress_video" + File.separator + "VID_" + UUID.randomUUID()
                            + ".mp4";
                    File dstFile = new File(Environment.getExternalStorageDirectory() + File.separator +
                            "houseKeeper_compress_video");
                    if (!dstFile.exists()) {
                        dstFile.mkdirs();
                    }
                    // Compression runs asynchronously; the entry's path changes only in onSuccess.
                    VideoCompress.compressVideoMedium(file.getSrcPath(), destPath,
                            new VideoCompress.CompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess() {
                                    compressedCount++;
                                    // The compressed copy replaces the source only when its length
                                    // is over 1024 bytes; otherwise the original path is uploaded.
                                    long length = FileUtils.getFileLength(destPath);
                                    if (length > 1024) {
                                        file.setSrcPath(destPath);
                                    }
                                    if (compressedCount == files.size()) {
                                        dialog.dismiss();
                                        uploadImg(list, audio, map);
                                    }
                                }

                                @Override
                                public void onFail() {
                                    // A failed compression still counts, so the upload goes ahead
                                    // with the uncompressed source.
                                    compressedCount++;
                                    if (compressedCount == files.size()) {
                                        dialog.dismiss();
                                        uploadImg(list, audio, map);
                                    }
                                }

                                @Override
                                public void onProgress(float percent) {

                                }
                            });
                } else {
                    // Non-video files (images, audio) are counted at once without compression.
                    compressedCount++;
                    if (compressedCount == files.size()) {
                        dialog.dismiss();
                        uploadImg(list, audio, map);
                    }
                }
            }
        } else {
            // All media were already on the server, so the upload step goes straight to
            // submitOrder.
            uploadImg(list, audio, map);
        }
    }

    /**
     * 上传图片
     *
     * @param list
     * @param audio
     * @param map
     */
    public void uploadImg(List<LocalMedia> list, List<ReportMsgBean> audio, Map<String, String> map) {
        //校验文件大小
        for (final ArrayFile file : files) {
            // 1024 * 1024 * 50 = 52,428,800 bytes; one file over this stops the whole submission
            // before any upload starts.
            if (FileUtils.getFileLength(FileUtils.getFileByPath(file.getSrcPath())) > 1024 * 1024 * 50) {
                if (JudgeFileType.JudgeFileType(file.getSrcPath()).equals(JudgeFileType.Video)
                        && file.getSrcPath().startsWith(Environment.getExternalStorageDirectory() + File.separator +
                        "houseKeeper_compress_video")) {
                    // Only an oversized compressed video copy is deleted from storage; originals
                    // and other oversized types are left in place.
                    FileUtils.deleteFile(file.getSrcPath());
                    // Tells the media scanner about the path and removes its MediaStore row, so
                    // the gallery stops listing the deleted file.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + new File(file.getSrcPath()).getAbsolutePath())));
                    context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Video.Media.DATA + "=?", new String[]{file.getSrcPath()});
                }
                showToast("无法上传大于50M的资源文件");
                if (mView != null) {
                    mView.hideLoading();
                }
                return;
            }
        }
        if (!ListUtils.isEmpty(files)) {
            uploadedCount = 0;
            fileSize = files.size();
            // The notice starts at "0/N" and is updated on each successful upload.
            dialog = new ProgressDialog(BaseActivity.activity, "上传资源中：" + uploadedCount + "/" + files.size());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // One upload request is sent per file, all in parallel; completion is found by
            // counting, not by order.
            for (final ArrayFile file : files) {
                MLog.e("文件大小------》" + FileUtils.getFileSize(file.getSrcPath()));
                SubscriberOnNextListener<FileUploadBean> listener = new SubscriberOnNextListener<FileUploadBean>() {
                    @Override
                    public void onNext(FileUploadBean fileUploadBean) {
                        uploadedCount++;
                        // Saves the server address and name on the entry; submitOrder later
                        // requires both to be non-empty.
                        file.setHttpSrcPath(fileUploadBean.getAddress());
                        file.setHttpFileName(fileUploadBean.getFileName());
                        dialog.setNotice("上传资源中：" + uploadedCount + "/" + fileSize);
                        // Example: with 3 files, only the third success reaches 3 == fileSize and
                        // triggers the submit.
                        if (uploadedCount == fileSize) {
                            dialog.dismiss();
                            // submitOrder builds the url string from the http fields; the local
                            // files are deleted once the submit succeeds.
                            submitOrder(list, audio, map);
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Any failed upload closes the progress dialog, and the remaining uploads
                        // may still finish and update their counts.
                        dialog.dismiss();
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        // With parallel uploads several errors can arrive; only the first in a
                        // cycle shows the message and the offline prompt.
                        if (isShowOfflineDialog) {
                            showToast(message);
                            //弹出提示框
                            showOfflineDialog(list, audio, map);
                            isShowOfflineDialog = false;
                        }
                    }
                };
                // The subscriber passes the server result to the listener above.
                ReportHttpMethods.getInstance().upload(new ReportProgressSubscriber<FileUploadBean>(listener, context), file.getSrcPath());
            }
        } else {
            // No local files to upload; only earlier addresses, if any, are sent.
            submitOrder(list, audio, map);
        }
    }

    /**
     * 提交数据
     *
     * @param list
     * @param map
     */
    private void submitOrder(List<LocalMedia> list, List<ReportMsgBean> audio, Map<String, String> map) {
        // Joins uploaded entries as "address;name," and appends urls, then cuts the final comma.
        if (!ListUtils.isEmpty(files)) {
            StringBuffer buffer = new StringBuffer();
            for (ArrayFile file : files) {
                // One entry without an address or name stops the submit with a toast, so a partly
                // uploaded report is never sent.
                if (!TextUtils.isEmpty(file.getHttpSrcPath()) && !TextUtils.isEmpty(file.getHttpFileName())) {
                    buffer.append(file.getHttpSrcPath() + ";" + file.getHttpFileName() + ",");
                } else {
                    showToast("文件上传失败");
                    return;
                }
            }
            if (!TextUtils.isEmpty(urls)) {
                // Example: buffer "u1;n1," plus urls "u2;n2," gives "u1;n1,u2;n2," and then
                // "u1;n1,u2;n2" after the cut.
                map.put("url", (buffer.toString() + urls).substring(0, (buffer.toString() + urls).length() - 1));
            } else {
                map.put("url", buffer.toString().substring(0, buffer.toString().length() - 1));
            }
        } else if (!TextUtils.isEmpty(urls)) {
            // With neither files nor urls, no "url" key is put and the map is sent without it.
            map.put("url", urls.substring(0, urls.length() - 1));
        }
        // This loading dialog is cancelled in onSubmitSuccess or onSubmitError.
        UIUtils.showLoadingProgressDialog(BaseActivity.activity, "数据提交中...");
        // Passes this presenter as the callback so the result comes back through onSubmitSuccess
        // or onSubmitError, together with list, audio and map for the offline fallback.
        reportSetupModel.submit(map, this, list, audio);
    }

    /**
     * 离线保存弹窗
     *
     * @param list
     * @param audio
     * @param map
     */
    private void showOfflineDialog(List<LocalMedia> list, List<ReportMsgBean> audio, Map<String, String> map) {
        // The negative button saves offline, while the positive button only closes the prompt.
        DialogUtils.getInstance().showAlertDialogChoose(BaseActivity.activity,
                "您是否要离线保存此报事？",
                "是的，我要保存",
                (dialogInterface, i) -> {
                    switch (i) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialogInterface.dismiss();
                            //本地保存点击回调
                            OfflineSave(list, audio, map);
                            break;
                        case DialogInterface.BUTTON_POSITIVE:
                            dialogInterface.dismiss();
                            break;
                    }
                });
    }

    /**
     * 本地保存
     *
     * @param list
     * @param audio
     * @param map
     */
    private void OfflineSave(List<LocalMedia> list, List<ReportMsgBean> audio, Map<String, String> map) {
        // Copies the form fields from the submit map into a new offline row.
        OfflineBean.OfflineRowBean offlineRowBean = new OfflineBean.OfflineRowBean();
        offlineRowBean.sourceId = map.get("sourceId");
        offlineRowBean.fitRange = map.get("fitRange");
        offlineRowBean.typeId = map.get("typeId");
        offlineRowBean.duty = map.get("duty");
        offlineRowBean.dutyId = map.get("dutyId");
        // The device name and id are stored as a pair, only when a device name was given.
        if (!TextUtils.isEmpty(map.get("device"))) {
            offlineRowBean.device = map.get("device");
            offlineRowBean.deviceId = map.get("deviceId");
        }
        offlineRowBean.submitUser = map.get("submitUser");
        offlineRowBean.matterUser = map.get("matterUser");
        offlineRowBean.userTel = map.get("userTel");
        offlineRowBean.reservationTime = map.get("reservationTime");
        offlineRowBean.isPush = map.get("isPush");
        offlineRowBean.isPaid = map.get("isPaid");
        offlineRowBean.issueNote = map.get("issueNote");
        offlineRowBean.projectId = map.get("projectId");
        offlineRowBean.chanId = map.get("chanId");
        offlineRowBean.matterTypeLabelId = map.get("matterTypeLabelId");
        //本地保存筛选，需要的本地Url
        List<LocalMedia> localMediaList = new ArrayList<>();
        // Keeps only media not yet on the server; items that were already uploaded are kept
        // through imgUrls instead.
        for (LocalMedia media : list) {
            if (TextUtils.isEmpty(media.getHttpUrl())) {
                localMediaList.add(media);
            }
        }
        offlineRowBean.images = localMediaList;
        // Stores the earlier server addresses without the trailing comma.
        if (!TextUtils.isEmpty(urls)) {
            offlineRowBean.imgUrls = urls.substring(0, urls.length() - 1);
        }
        offlineRowBean.audio = audio;
        offlineRowBean.submitUserName = map.get("submitUserName");
        offlineRowBean.submitUserTel = map.get("submitUserTel");
        offlineRowBean.channelCode = map.get("channelCode");
        offlineRowBean.houseId = map.get("houseId");
        offlineRowBean.room = map.get("room");
        offlineRowBean.dutyUser = map.get("dutyUser");
        ColumnValue value = new ColumnValue(BaseActivity.activity);
        Gson gson = new Gson();
        // Reads the saved offline list; when the stored JSON yields null, a new holder is created.
        OfflineBean offlineBean = gson.fromJson(value.getOffline(), OfflineBean.class);
        if (offlineBean == null) {
            offlineBean = new OfflineBean();
        }
        // A missing or empty list is replaced by a new list before the row is appended.
        if (ListUtils.isEmpty(offlineBean.list)) {
            offlineBean.list = new ArrayList<>();
            offlineBean.list.add(offlineRowBean);
        } else {
            offlineBean.list.add(offlineRowBean);
        }
        // Writes back the whole list as JSON, so earlier offline reports are kept.
        value.setOffline(gson.toJson(offlineBean));
        mView.setOfflineSuccess();
    }

    /*-----------------------list----------------------------------*/
    @Override
    public void onTypeListNext(List<TypeListBean.RowsBean> rows) {
        // Each model callback below is passed on only while a view is attached.
        if (mView != null) {
            mView.onTypeListNext(rows);
        }
    }

    @Override
    public void onTypeListError(String code, String msg) {
        if (mView != null) {
            mView.onTypeListError(code, msg);
        }
    }

    @Override
    public void onGetDefaultClassNext(TypeListBean.RowsBean bean) {
        if (mView != null) {
            mView.onGetDefaultClassNext(bean);
        }
    }

    @Override
    public void onGetDefaultClassError(String code, String message) {
        if (mView != null) {
            mView.onGetDefaultClassError(code, message);
        }
    }

    /*-----------------------submit----------------------------------*/
    @Override
    public void onSubmitSuccess(String MatterId) {
        // The view is notified before the submit loading dialog is cancelled.
        if (mView != null) {
            mView.onSubmitSuccess(MatterId);
        }
        //去掉dialog
        UIUtils.cancelProgressDialog();
        for (ArrayFile arrayFile : files) {
            // Removes each compressed video copy and audio source after the submit succeeds, along
            // with its MediaStore entry; image files and the user's original videos are kept.
            if ((JudgeFileType.JudgeFileType(arrayFile.getSrcPath()).equals(JudgeFileType.Video)
                    && arrayFile.getSrcPath().startsWith(Environment.getExternalStorageDirectory() + File.separator +
                    "houseKeeper_compress_video")) ||
                    JudgeFileType.JudgeFileType(arrayFile.getSrcPath()).equals(JudgeFileType.Audio)) {
                FileUtils.deleteFile(arrayFile.getSrcPath());
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + new File(arrayFile.getSrcPath()).getAbsolutePath())));
                context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                        MediaStore.Files.FileColumns.DATA + "=?", new String[]{arrayFile.getSrcPath()});
            }
        }

    }

    @Override
    public void onSubmitError(String code, String message, List<LocalMedia> list,
                              List<ReportMsgBean> audio, Map<String, String> map) {
        if (mView != null) {
            mView.onSubmitError(code, message);
        }
        //去掉dialog
        UIUtils.cancelProgressDialog();
        // For any code other than "500" the user is offered offline saving; for "500" only the
        // message is shown.
        if (!code.equals("500")) {
            showOfflineDialog(list, audio, map);
        } else {
            showToast(message);
        }
    }

    /*-----------------------GetSrcIsMust----------------------------------*/
    @Override
    public void srcIsMust(String fitRange, String typeId, String channelId) {
        // Loading is shown here and hidden by onGetSrcIsMustNext or onGetSrcIsMustError.
        if (mView != null) {
            mView.showLoading();
        }
        Map<String, String> map = new HashMap<>();
        map.put("channelId", channelId);
        map.put("fitRange", fitRange);
        map.put("typeId", typeId);
        // The result comes back through onGetSrcIsMustNext or onGetSrcIsMustError on this
        // presenter.
        reportSetupModel.getSrcIsMust(map, this);
    }

    @Override
    public void onGetSrcIsMustNext(FlowInfoBean bean) {
        if (mView != null) {
            // The view gets the flow info before loading is hidden.
            mView.onGetSrcIsMustNext(bean);
            mView.hideLoading();

        }
    }

    @Override
    public void onGetSrcIsMustError(String code, String message) {
        if (mView != null) {
            // The loading shown in srcIsMust is hidden on error as well.
            mView.onGetSrcIsMustError(code, message);
            mView.hideLoading();

        }
    }

    /*-----------------------GetOwnerInfo----------------------------------*/
    @Override
    public void onGetOwnerInfoNext(OwnerBean bean) {
        if (mView != null) {
            // Ends the loading started in getOwnerInfo.
            mView.onGetOwnerInfoNext(bean);
            mView.hideLoading();

        }
    }

    @Override
    public void onGetOwnerInfoEror(String code, String message) {
        if (mView != null) {
            // Loading is hidden on the error path too, so the spinner never stays up.
            mView.onGetOwnerInfoError(code, message);
            mView.hideLoading();

        }
    }

    /**
     * 请求
     */
    public void initTypeId() {
        Map<String, String> params = new HashMap<>();
        // Requests the type list with parentId "0"; results arrive in onTypeListNext or
        // onTypeListError.
        params.put("parentId", "0");
        reportSetupModel.getTypeList(params, this);
    }

    public void getDefultClass(String typeId) {
        Map<String, String> params = new HashMap<>();
        // Only typeId is sent; the result arrives in onGetDefaultClassNext or
        // onGetDefaultClassError.
        reportSetupModel.getDefaultClass(typeId, this);
    }

    public void getOwnerInfo(String mobile) {
        // The request is made only while a view is attached, so the loading shown here always has
        // a view to hide it.
        if (mView != null) {
            mView.showLoading();
            reportSetupModel.getOwnerInfo(mobile, this);
        }
    }
}
