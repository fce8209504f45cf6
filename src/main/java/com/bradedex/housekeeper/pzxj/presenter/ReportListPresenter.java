/*
 * Drives the report screen: it loads report categories, sub-categories and defaults, uploads
 * single images, and runs the report submission pipeline, passing every result back to the
 * attached view. A submission starts in videoCompress, which keeps the ids of media already on the
 * server and collects the local files. It compresses local videos into a temporary directory and,
 * once every file has been counted, hands off to uploadFiles. uploadFiles enforces a size cap,
 * uploads all local files in one multipart request, merges the returned ids with the earlier ones
 * and calls reportCommit. The fields files, ids, processedCount and isOffline are shared by these
 * steps and reset at each videoCompress call. When an upload or commit fails outside offline mode,
 * the user is offered an offline save, which appends to a JSON list kept through ColumnValue.
 */
package com.bradedex.housekeeper.pzxj.presenter;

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
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyChildEntity;
import com.bradedex.housekeeper.pzxj.entity.ReportCategroyEntity;
import com.bradedex.housekeeper.pzxj.entity.UploadFilesEntity;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.iview.ReportListView;
import com.bradedex.housekeeper.pzxj.net.HttpMethods;
import com.bradedex.housekeeper.pzxj.net.HttpResult;
import com.bradedex.housekeeper.pzxj.net.ProgressSubscriber;
import com.bradedex.housekeeper.pzxj.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnFileRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnReportCategroyRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnReportCommitRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.service.ReportClassBiz;
import com.bradedex.housekeeper.pzxj.service.impl.ReportClassBizImpl;
import com.bradedex.housekeeper.pzxj.utils.ColumnValue;
import com.bradedex.housekeeper.report.model.ArrayFile;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.FileUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.utils.JudgeFileType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import www.bradedex.com.library.widget.ProgressDialog;

public class ReportListPresenter extends BasePresenter<ReportListView> implements OnRequestListener<ReportCategroyChildEntity>, OnFileRequestListener<UploadImgEntity>, OnReportCategroyRequestListener<ReportCategroyEntity>, OnReportCommitRequestListener<Boolean> {

    /**
     * Business layer that performs the network calls; it reports back through this presenter's
     * listener methods.
     */
    private ReportClassBiz requestBiz;
    /**
     * Counts local files whose handling has finished, whether compressed, failed or skipped as
     * non-video. Upload starts when this reaches files.size().
     */
    private int processedCount = 0;
    /**
     * Local files that still need uploading. A video's source path is replaced by its compressed
     * copy when compression produces a usable file.
     */
    private List<ArrayFile> files = new ArrayList<>();
    /**
     * Server ids of media that were already uploaded, each followed by a comma (for example
     * "12,15,"). The trailing comma is cut off wherever the ids are used.
     */
    private StringBuilder ids;
    private ProgressDialog dialog;
    private Context mContext;
    /**
     * Copied from the most recent videoCompress call. When false, upload or commit failures offer
     * an offline save; when true, they only show the error text. It is also passed to the view on
     * commit.
     */
    private boolean isOffline;

    public ReportListPresenter(Context context) {
        // The context is also kept for media broadcasts, the content resolver, progress
        // subscribers and offline storage.
        this.requestBiz = new ReportClassBizImpl(context);
        this.mContext = context;
    }



    //解析请求参数
    private RequestBody parseRequestBody(File file) {
        // Wraps the whole file as a body typed multipart/form-data. Every upload part in this
        // class is built from it.
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    public void uploadImg(File file) {
        // With no view attached, nothing is sent, so a result never arrives without a receiver.
        // The one-part form is built only to get a single Part, which is what the biz upload
        // takes; the result comes back in onUploadSuccess or onError.
        if (mView != null) {
            mView.showLoading();
            RequestBody requestBody = parseRequestBody(file);
            MultipartBody.Part body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), requestBody)
                    .build().part(0);
            requestBiz.uploadImg(body, this);
        }
    }

    /**
     * 视频压缩
     */
    public void videoCompress(List<LocalMedia> selectFiles,
                              ReportCommitDataBean reportCommitDataBeans,
                              WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean,
                              String workProjectName, String thirdProjectId, int workProjectTaskId, String workProjectTaskName, boolean isOffline) {
        this.isOffline = isOffline;
        if (mView != null) {
            mView.showLoading();
        }
        // Clears the state left by any earlier submission, so old ids, files or counts cannot leak
        // into this one.
        ids = new StringBuilder();
        files.clear();
        processedCount = 0;
        for (LocalMedia localMedia : selectFiles) {
            //已上传的视频或图片
            if (!TextUtils.isEmpty(localMedia.getHttpUrl())) {
                ids.append(localMedia.getHttpId()).append(",");
                continue;
            }
            ArrayFile file = new ArrayFile();
            // The path is chosen in this order: the compressed path, then the real path, then the
            // plain path.
            if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                file.setSrcPath(localMedia.getCompressPath());
                MLog.e("压缩文件--》" + localMedia.getCompressPath());
            } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                file.setSrcPath(localMedia.getRealPath());
                MLog.e("源文件getRealPath--》" + localMedia.getRealPath());
            } else {
                file.setSrcPath(localMedia.getPath());
                MLog.e("源文件--》" + localMedia.getPath());
            }
            files.add(file);
        }
        // The progress dialog appears only when there are local files to handle.
        if (!ListUtils.isEmpty(files)) {
            dialog = new ProgressDialog(BaseActivity.activity, "压缩资源中");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            //本地视频压缩
            for (final ArrayFile arrayFile : files) {
                // Only videos are compressed. Other files are counted as done at once, so if none
                // of the files are videos, the last loop pass starts the upload directly.
                if (JudgeFileType.JudgeFileType(arrayFile.getSrcPath()).equals(JudgeFileType.Video)) {
                    String path = Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video";
                    // A random UUID gives each output its own file name, so several videos
                    // compressed in one submission cannot overwrite each other.
                    final String destPath = path + File.separator + "VID_" + UUID.randomUUID().toString() + ".mp4";
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    VideoCompress.compressVideoMedium(arrayFile.getSrcPath(), destPath, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess() {
                            processedCount++;
                            // The compressed copy is used only if it is over 1024 bytes. For
                            // example, a 512-byte output is ignored and the original source is
                            // uploaded.
                            if (FileUtils.getFileLength(destPath) > 1024) {
                                arrayFile.setSrcPath(destPath);
                            }
                            // With three local files, the third completion to arrive, from any
                            // branch, dismisses the dialog and starts the upload exactly once.
                            if (processedCount == files.size()) {
                                dialog.dismiss();
                                uploadFiles(selectFiles, reportCommitDataBeans,
                                       checkItemParamsInfoDaoListBean,workProjectName,thirdProjectId,workProjectTaskId,workProjectTaskName);
                            }
                        }

                        @Override
                        public void onFail() {
                            // A failed compression still counts toward the total so the upload is
                            // not blocked; that file is uploaded from its original path.
                            processedCount++;
                            if (processedCount == files.size()) {
                                dialog.dismiss();
                                uploadFiles(selectFiles, reportCommitDataBeans,
                                        checkItemParamsInfoDaoListBean,workProjectName,thirdProjectId,workProjectTaskId,workProjectTaskName);
                            }
                        }

                        @Override
                        public void onProgress(float percent) {
                        }
                    });
                } else {
                    processedCount++;
                    if (processedCount == files.size()) {
                        dialog.dismiss();
                        uploadFiles(selectFiles, reportCommitDataBeans,
                                checkItemParamsInfoDaoListBean,workProjectName,thirdProjectId,workProjectTaskId,workProjectTaskName);
                    }
                }
            }
        } else {
            // With no local files, the dialog is skipped and uploadFiles commits using only the
            // existing ids.
            uploadFiles(selectFiles, reportCommitDataBeans,
                    checkItemParamsInfoDaoListBean,workProjectName,thirdProjectId,workProjectTaskId,workProjectTaskName);
        }
    }

    /**
     * 上传压缩或源文件
     */
    private void uploadFiles(final List<LocalMedia> selectFiles, final ReportCommitDataBean reportCommitDataBeans,
                             final WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean, String workProjectName, String thirdProjectId, int workProjectTaskId, String workProjectTaskName) {
        for (ArrayFile file : files) {
            // A single file over 50 MiB (52,428,800 bytes) stops the whole submission before
            // anything is uploaded.
            if (FileUtils.getFileLength(FileUtils.getFileByPath(file.getSrcPath())) > 50 * 1024 * 1024) {
                if (JudgeFileType.JudgeFileType(file.getSrcPath()).equals(JudgeFileType.Video)
                        && file.getSrcPath().startsWith(Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video")) {
                    // For a compressed video copy, the file at that path is deleted, a media-scan
                    // broadcast is sent, and the matching MediaStore row is deleted by its data path.
                    FileUtils.deleteFile(file.getSrcPath());
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(file.getSrcPath()).getAbsolutePath())));
                    mContext.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{file.getSrcPath()});
                }
                showToast("无法上传大于50M的资源文件");
                if (mView != null) {
                    mView.hideLoading();
                }
                return;
            }
        }
        if (ListUtils.isEmpty(files)) {//没有需要上传的资源文件
            // Example: ids "12,15," becomes filesId "12,15" before the commit.
            reportCommitDataBeans.setFilesId(ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "");
            requestBiz.reportCommit(selectFiles, reportCommitDataBeans,checkItemParamsInfoDaoListBean,workProjectName,thirdProjectId,workProjectTaskId,workProjectTaskName, this);
        } else {//上传资源文件
            // Each file becomes one "fileList" part, and all parts go in a single request.
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (ArrayFile file : files) {
                File f = new File(file.getSrcPath());
                RequestBody requestBody = parseRequestBody(f);
                MultipartBody.Part body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("fileList", f.getName(), requestBody)
                        .build().part(0);
                parts.add(body);
            }
            SubscriberOnNextListener<UploadFilesEntity> subscriberOnNextListener = new SubscriberOnNextListener<UploadFilesEntity>() {
                @Override
                public void onNext(UploadFilesEntity uploadFilesEntity) {
                    // If the response is null or the view is gone, nothing is committed.
                    if (uploadFilesEntity != null && mView != null) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (UploadFilesEntity.ResultMapListBean resultMapListBean : uploadFilesEntity.resultMapList) {
                            stringBuffer.append(resultMapListBean.fileId).append(",");
                        }
                        if (!TextUtils.isEmpty(ids)) {
                            // New ids come first and existing ids follow. For example, returned
                            // ids 30 and 31 with ids "12," give "30,31,12".
                            reportCommitDataBeans.setFilesId(stringBuffer.substring(0, stringBuffer.length() - 1) + "," + ids.substring(0, ids.length() - 1));
                        } else {
                            reportCommitDataBeans.setFilesId(stringBuffer.substring(0, stringBuffer.length() - 1));
                        }
                        requestBiz.reportCommit(selectFiles, reportCommitDataBeans,checkItemParamsInfoDaoListBean,workProjectName,thirdProjectId,workProjectTaskId,workProjectTaskName, ReportListPresenter.this);
                    }
                }

                @Override
                public void onError(String code, String errorMsg) {
                    // Upload failures end here, not in this class's onError, and they follow the
                    // same offline-or-toast choice as onCommitError.
                    if (mView != null) {
                        mView.hideLoading();
                        if (!isOffline){
                            showOfflineDialog(selectFiles, reportCommitDataBeans,checkItemParamsInfoDaoListBean,workProjectName,thirdProjectId,workProjectTaskId,workProjectTaskName);
                        }else {
                            mView.onShowToast(errorMsg);
                        }
                    }
                }
            };
            HttpMethods.getInstance().uploadImg(new ProgressSubscriber<HttpResult<UploadFilesEntity>>(subscriberOnNextListener, mContext), parts);
        }
    }

    private void showOfflineDialog(final List<LocalMedia> selectFiles, final ReportCommitDataBean reportCommitDataBeans,
                                   final WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean,String workProjectName, String thirdProjectId, int workProjectTaskId, String workProjectTaskName){
        // As written, BUTTON_NEGATIVE triggers offlineSave and BUTTON_POSITIVE only closes the
        // dialog; the label on each button is set inside DialogUtils.
        DialogUtils.getInstance().showAlertDialogChoose(BaseActivity.activity, "您是否要离线保存此报事？", "是的，我要保存", (dialogInterface, whichButton) -> {
            switch (whichButton) {
                case DialogInterface.BUTTON_NEGATIVE:
                    offlineSave(selectFiles, reportCommitDataBeans, checkItemParamsInfoDaoListBean,workProjectName,thirdProjectId,workProjectTaskId,workProjectTaskName);
                    dialogInterface.dismiss();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    dialogInterface.dismiss();
                    break;
            }
        });
    }

    private void offlineSave(List<LocalMedia> selectFiles, ReportCommitDataBean reportCommitDataBeans,
                             WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean,String workProjectName, String thirdProjectId, int workProjectTaskId, String workProjectTaskName) {
        // Stores every argument the commit needs, so the report can be sent again later.
        PzxjOfflineBean.OfflineBean offlineBean = new PzxjOfflineBean.OfflineBean();
        offlineBean.workProjectTaskName=workProjectTaskName;
        offlineBean.workProjectTaskId=workProjectTaskId;
        offlineBean.reportCommitDataBeans = reportCommitDataBeans;
        // The selected media is attached to the commit bean itself. The saved record therefore
        // holds the LocalMedia paths, not the compressed copies in the temporary directory, which
        // are deleted on commit.
        offlineBean.reportCommitDataBeans.setFiles(selectFiles);
        offlineBean.workProjectName = workProjectName;
        offlineBean.thirdProjectId = thirdProjectId;
        offlineBean.type = 1;
        offlineBean.pollingType = checkItemParamsInfoDaoListBean.getPollingType();
        ColumnValue columnValue = new ColumnValue(mContext);
        // Gson returns null for missing or empty stored text, which is why a new container is
        // created in that case.
        PzxjOfflineBean pzxjOfflineBean = new Gson().fromJson(columnValue.getOffline(), PzxjOfflineBean.class);
        if (pzxjOfflineBean == null) {
            pzxjOfflineBean = new PzxjOfflineBean();
        }
        // New entries are appended, so offline reports build up across saves.
        if (!ListUtils.isEmpty(pzxjOfflineBean.list)) {
            pzxjOfflineBean.list.add(offlineBean);
        } else {
            pzxjOfflineBean.list = new ArrayList<>();
            pzxjOfflineBean.list.add(offlineBean);
        }
        // The whole list is written back as JSON each time, replacing the stored value.
        columnValue.setOffline(new Gson().toJson(pzxjOfflineBean));
        MLog.e(columnValue.getOffline());
        if (mView != null) {
            mView.onShowToast("离线保存成功");
            mView.offlineSave();
        }
    }

    public void reportClassList(String id) {
        // These three request methods follow the same pattern: show loading, call the biz with
        // this presenter as the listener, and do nothing when no view is attached.
        if (mView != null) {
            mView.showLoading();
            requestBiz.reportClassList(id, this);
        }
    }

    public void reportCategroy(int categoryId) {
        if (mView != null) {
            mView.showLoading();
            requestBiz.reportCategroy(categoryId, this);
        }
    }

    public void reportDefault(int reportCategroyId, int categoryId) {
        if (mView != null) {
            mView.showLoading();
            requestBiz.reportDefault(reportCategroyId, categoryId, this);
        }
    }


    @Override
    public void onSuccess(ReportCategroyChildEntity reportCategroyChildEntity) {
        if (mView != null) {
            mView.hideLoading();
            mView.getSuccess(reportCategroyChildEntity);
        }
    }

    @Override
    public void onUploadSuccess(UploadImgEntity uploadImgEntity) {
        if (mView != null) {
            mView.hideLoading();
            mView.uploadSuccess(uploadImgEntity);
        }
    }

    @Override
    public void onReportCategroy(ReportCategroyEntity reportCategroyEntity) {
        if (mView != null) {
            mView.hideLoading();
            mView.reportCategroy(reportCategroyEntity);
        }
    }

    @Override
    public void onReportCommit(Boolean aBoolean) {
        if (mView != null) {
            mView.hideLoading();
            // Removes the temporary compressed videos once the commit succeeds.
            FileUtils.deleteDir(Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video");
            mView.reportCommit(aBoolean,isOffline);
        }
    }

    @Override
    public void onError(String errorMsg, String code) {
        if (mView != null) {
            mView.hideLoading();
            mView.onError(errorMsg, code);
        }
    }

    @Override
    public void onReportDefault(ReportCategroyEntity reportCategroyEntity) {
        if (mView != null) {
            mView.hideLoading();
            mView.reportDefault(reportCategroyEntity);
        }
    }

    @Override
    public void onCommitError(final List<LocalMedia> selectFiles, final ReportCommitDataBean reportCommitDataBeans,
                              final WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean,String workProjectName, String thirdProjectId, int workProjectTaskId, String workProjectTaskName, String code, String errorMsg) {
        if (mView != null) {
            mView.hideLoading();
            // The temporary videos are deleted before the offline choice is offered; an offline
            // save keeps the original media paths, so it still works.
            FileUtils.deleteDir(Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video");
            if (!isOffline){
                showOfflineDialog(selectFiles, reportCommitDataBeans,checkItemParamsInfoDaoListBean,workProjectName,thirdProjectId,workProjectTaskId,workProjectTaskName);
            }else {
                mView.onShowToast(errorMsg);
            }
        }
    }
}
