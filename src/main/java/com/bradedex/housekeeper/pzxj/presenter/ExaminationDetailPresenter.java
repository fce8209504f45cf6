/*
 * Drives the assessment-detail screen. It forwards lookups for inspectors, score marks, check
 * items, requirements and single uploads to the ExaminationDetailBiz or HttpMethods, and relays
 * each result to the attached view. Submission starts at videoCompress, which splits the picked
 * media into already-uploaded ids and local files, compresses local videos, and calls uploadFiles
 * once every local file is accounted for. uploadFiles rejects files over 50 MB, uploads the rest,
 * merges new and existing file ids into the commit bean and commits. Network failures can divert
 * to a prompt that stores the submission offline as JSON. The fields files, ids, compressedCount,
 * dialog and isOffline carry one submission's state across asynchronous callbacks, and every
 * callback checks mView before touching the view.
 */
package com.bradedex.housekeeper.pzxj.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.pzxj.entity.CheckMarkEntity;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;
import com.bradedex.housekeeper.pzxj.entity.ReportHistoryCheckUserEntity;
import com.bradedex.housekeeper.pzxj.entity.RequireBean;
import com.bradedex.housekeeper.pzxj.entity.UploadFilesEntity;
import com.bradedex.housekeeper.pzxj.entity.UploadImgEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkCheckItemWorkEntity;
import com.bradedex.housekeeper.pzxj.entity.WorkInfoDetailEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportHistoryCheckUserDataBean;
import com.bradedex.housekeeper.pzxj.iview.ExaminationDetailView;
import com.bradedex.housekeeper.pzxj.net.HttpMethods;
import com.bradedex.housekeeper.pzxj.net.HttpResult;
import com.bradedex.housekeeper.pzxj.net.ProgressSubscriber;
import com.bradedex.housekeeper.pzxj.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnCommitCheckWorkRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnFileRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnWorkScaleMarksRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.WorkCheckItemWorkListener;
import com.bradedex.housekeeper.pzxj.service.ExaminationDetailBiz;
import com.bradedex.housekeeper.pzxj.service.impl.ExaminationDetailBizImpl;
import com.bradedex.housekeeper.pzxj.utils.ColumnValue;
import com.bradedex.housekeeper.pzxj.utils.ShowToast;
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

/**
 * Description : 评整休检 考核详情
 */
public class ExaminationDetailPresenter extends BasePresenter<ExaminationDetailView>
        implements OnRequestListener<ReportHistoryCheckUserEntity>,
        OnFileRequestListener<UploadImgEntity>,
        OnWorkScaleMarksRequestListener<CheckMarkEntity>,
        WorkCheckItemWorkListener<WorkCheckItemWorkEntity>,
        OnCommitCheckWorkRequestListener<Object> {
    /**
     * Performs the network calls, and every request method passes this presenter as its listener,
     * so results come back through the on* callbacks below.
     */
    private ExaminationDetailBiz requestBiz;
    private Context mContext;
    /**
     * Set for each submission in videoCompress. When true, failed uploads and commits only toast
     * instead of offering offline save, and commit success passes it to the view.
     */
    private boolean isOffline;
    /**
     * Counts local files that have finished compression or needed none; upload starts only when it
     * equals files.size().
     */
    private int compressedCount = 0;//压缩个数
    /**
     * Local files still to upload for the current submission; compression may replace an entry's
     * path with the compressed copy.
     */
    private List<ArrayFile> files = new ArrayList<>();
    /**
     * Compression progress dialog, shown only when there are local files and dismissed by
     * whichever file completes last.
     */
    private ProgressDialog dialog;
    /**
     * Comma-terminated ids of media already on the server, e.g. "7,9,"; the trailing comma is
     * stripped when the ids are written to the commit bean.
     */
    private StringBuilder ids;

    public ExaminationDetailPresenter(Context context) {
        this.mContext = context;
        requestBiz = new ExaminationDetailBizImpl(context);
    }


    /**
     * 压缩视频
     */
    public void videoCompress(List<LocalMedia> selectFiles,//media
                              CheckWorkDataBean commitDataBean,//提交参数
                              WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean,
                              String workProjectName,//工单项目名称
                              String thirdProjectId,//项目编码
                              int workProjectTaskId,//任务id
                              String categoryName,//考核名称
                              String workProjectTaskName,//考核类型
                              String score,//分数
                              String totalScore,//总分数
                              boolean isOffline) {

        // Resets all per-submission state so counts and ids from an earlier submission do not
        // carry into this one.
        this.isOffline = isOffline;
        ids = new StringBuilder();
        files.clear();
        compressedCount = 0;
        for (LocalMedia media : selectFiles) {
            // Media with a server URL is already uploaded, so only its id is kept; everything else
            // becomes a local file to upload.
            if (!TextUtils.isEmpty(media.getHttpUrl())) {
                ids.append(media.getHttpId()).append(",");
            } else {
                ArrayFile file = new ArrayFile();
                // Source path preference is the compressed path, then the real path, then the
                // plain path.
                if (!TextUtils.isEmpty(media.getCompressPath())) {//压缩后的路径
                    file.setSrcPath(media.getCompressPath());
                    MLog.e("压缩文件--》" + media.getCompressPath());
                } else {
                    if (!TextUtils.isEmpty(media.getRealPath())) {
                        file.setSrcPath(media.getRealPath());
                        MLog.e("源文件getRealPath--》" + media.getRealPath());
                    } else {
                        file.setSrcPath(media.getPath());
                        MLog.e("源文件--》" + media.getPath());
                    }
                }
                files.add(file);
            }
        }

        // With no local files there is nothing to compress, so the else branch goes straight to
        // uploadFiles and commits with the existing ids.
        if (!ListUtils.isEmpty(files)) {
            dialog = new ProgressDialog(BaseActivity.activity, "压缩资源中");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            for (ArrayFile arrayFile : files) {
                // Only videos are compressed; every other file type counts as done at once in the
                // else branch below.
                if (JudgeFileType.JudgeFileType(arrayFile.getSrcPath()).equals(JudgeFileType.Video)) {
                    //压缩视频
                    String destDir = Environment.getExternalStorageDirectory() + File.separator + "houseKeeper" + "_compress_video";
                    // A random UUID name keeps the outputs of several videos in one submission
                    // from overwriting each other in the shared directory, which onCommitWork and
                    // onCommitError delete afterwards.
                    String destPath = destDir + File.separator + "VID_" + UUID.randomUUID() + ".mp4";

                    File file = new File(destDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Compression completes asynchronously, so finished files are tracked through
                    // compressedCount rather than by loop position.
                    VideoCompress.compressVideoMedium(arrayFile.getSrcPath(), destPath, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess() {
                            MLog.e("------->成功");
                            //压缩成功
                            compressedCount++;
                            long length = FileUtils.getFileLength(destPath);
                            // An output of 1024 bytes or less is not used, so the entry keeps its
                            // source path; e.g. a 600-byte result leaves the original file to be
                            // uploaded.
                            if (length > 1024) {
                                arrayFile.setSrcPath(destPath);
                            }
                            // Only the last file to finish, counted across successes, failures and
                            // non-videos, dismisses the dialog and starts the upload.
                            if (compressedCount == files.size()) {
                                //隐藏压缩提示框
                                dialog.dismiss();
                                uploadFiles(selectFiles, commitDataBean, checkItemParamsInfoDaoListBean, workProjectName, thirdProjectId, workProjectTaskId,
                                        categoryName, workProjectTaskName, score, totalScore);
                            }
                        }

                        @Override
                        public void onFail() {
                            MLog.e("------->失败");
                            // A failed compression still counts as finished, and the entry keeps
                            // its source path, so the original video is uploaded.
                            compressedCount++;
                            if (compressedCount == files.size()) {
                                dialog.dismiss();
                                //失败之后，执行一次没有压缩的版本
                                uploadFiles(selectFiles, commitDataBean, checkItemParamsInfoDaoListBean, workProjectName, thirdProjectId, workProjectTaskId,
                                        categoryName, workProjectTaskName, score, totalScore);
                            }
                        }

                        @Override
                        public void onProgress(float percent) {

                        }
                    });
                } else {
                    // For non-video files the count advances synchronously, so if every file is a
                    // non-video the last loop iteration starts the upload; e.g. two images give
                    // counts 1 and 2, and 2 equals files.size().
                    compressedCount++;
                    if (compressedCount == files.size()) {
                        dialog.dismiss();
                        uploadFiles(selectFiles, commitDataBean, checkItemParamsInfoDaoListBean, workProjectName, thirdProjectId, workProjectTaskId,
                                categoryName, workProjectTaskName, score, totalScore);
                    }
                }
            }
        } else {
            uploadFiles(selectFiles, commitDataBean, checkItemParamsInfoDaoListBean, workProjectName, thirdProjectId, workProjectTaskId,
                    categoryName, workProjectTaskName, score, totalScore);
        }

    }

    /**
     * 压缩完成后或者不需要压缩，上传文件或者提交考核
     *
     * @param selectFiles                    media
     * @param commitDataBean                 提交参数
     * @param checkItemParamsInfoDaoListBean
     * @param workProjectName                工单项目名称
     * @param thirdProjectId                 项目编码
     * @param workProjectTaskId              任务id
     * @param categoryName                   考核名称
     * @param workProjectTaskName            考核类型
     * @param score                          分数
     * @param totalScore                     总分数
     */
    private void uploadFiles(List<LocalMedia> selectFiles,
                             CheckWorkDataBean commitDataBean,
                             WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean,
                             String workProjectName,
                             String thirdProjectId,
                             int workProjectTaskId,
                             String categoryName,
                             String workProjectTaskName,
                             String score,
                             String totalScore) {
        // Loading stays up across upload and commit; the oversize return and the error callbacks
        // hide it.
        if (mView != null) {
            mView.showLoading();
        }
        for (ArrayFile file : files) {
            MLog.e(FileUtils.getFileSize(file.getSrcPath()));
            // 52428800 bytes is 50 × 1024 × 1024, the 50M in the toast. A single oversize file
            // aborts the whole submission, so nothing is uploaded or committed.
            if (FileUtils.getFileLength(FileUtils.getFileByPath(file.getSrcPath())) > 52428800) {
                //删除原始文件
                if (JudgeFileType.JudgeFileType(file.getSrcPath()).equals(JudgeFileType.Video)) {
                    FileUtils.deleteFile(file.getSrcPath());
                    // After deleting, asks the media scanner to rescan the path and removes the
                    // MediaStore Video row whose DATA column equals that path.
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

        // No local files means every item is already on the server, so the comma-terminated ids
        // are trimmed and committed directly; e.g. "7,9," becomes "7,9".
        if (ListUtils.isEmpty(files)) {
            commitDataBean.setFilesId(ids.length() > 0 ? ids.substring(0, ids.length() - 1) : "");
            requestBiz.commitCheckWork(selectFiles, commitDataBean, checkItemParamsInfoDaoListBean, workProjectName,
                    thirdProjectId, workProjectTaskId, categoryName, workProjectTaskName, score, totalScore, this);
        } else {
            List<MultipartBody.Part> list = new ArrayList<>();
            // Each file becomes one multipart part named fileList, built through a one-part
            // MultipartBody and taken out with part(0).
            for (ArrayFile file : files) {
                File fileBody = new File(file.getSrcPath());
                RequestBody requestBody1 = parseRequestBody(fileBody);
                MultipartBody.Part body1 = new MultipartBody.Builder().setType(MultipartBody.FORM).
                        addFormDataPart("fileList", fileBody.getName(), requestBody1).build().part(0);
                list.add(body1);
            }
            SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<UploadFilesEntity>() {
                @Override
                public void onNext(UploadFilesEntity uploadFilesEntity) {
                    if (uploadFilesEntity != null && mView != null) {
                        // This local ids shadows the field, which is reached below as
                        // ExaminationDetailPresenter.this.ids.
                        StringBuffer ids = new StringBuffer();
                        for (UploadFilesEntity.ResultMapListBean data : uploadFilesEntity.resultMapList) {
                            ids.append(data.fileId);
                            ids.append(",");
                        }
                        // New upload ids come first, then the earlier ones; e.g. uploaded fileIds
                        // 12 and 13 with field ids "7,9," give "12,13,7,9".
                        if (!TextUtils.isEmpty(ExaminationDetailPresenter.this.ids)) {
                            commitDataBean.setFilesId(ids.substring(0, ids.length() - 1) + "," + ExaminationDetailPresenter.this.ids.substring(0, ExaminationDetailPresenter.this.ids.length() - 1));
                        } else {
                            commitDataBean.setFilesId(ids.substring(0, ids.length() - 1));
                        }
                        // Commit runs only after the upload succeeds, and its outcome arrives in
                        // onCommitWork or onCommitError.
                        requestBiz.commitCheckWork(selectFiles, commitDataBean, checkItemParamsInfoDaoListBean, workProjectName,
                                thirdProjectId, workProjectTaskId, categoryName, workProjectTaskName, score, totalScore, ExaminationDetailPresenter.this);
                    }
                }

                @Override
                public void onError(String code, String message) {
                    if (mView != null) {
                        mView.hideLoading();
                        // An upload failure outside offline mode offers to save the submission
                        // locally; in offline mode the server message is toasted instead.
                        if (!isOffline) {
                            showOfflineDialog(selectFiles, commitDataBean, checkItemParamsInfoDaoListBean, workProjectName,
                                    thirdProjectId, workProjectTaskId, categoryName, workProjectTaskName, score, totalScore);
                        } else {
                            mView.onShowToast(message);
                        }
                    }
                }
            };
            HttpMethods.getInstance().
                    uploadImg(new ProgressSubscriber<HttpResult<UploadFilesEntity>>(subscriberOnNextListener, mContext), list);
        }

    }

    private RequestBody parseRequestBody(File file) {
        // Every file is sent with the generic multipart/form-data media type, whatever its actual
        // type.
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    private void showOfflineDialog(List<LocalMedia> selectFiles,
                                   CheckWorkDataBean commitDataBean,
                                   WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean,
                                   String workProjectName,
                                   String thirdProjectId,
                                   int workProjectTaskId,
                                   String categoryName,
                                   String workProjectTaskName,
                                   String score,
                                   String totalScore) {

        // Nothing is saved unless the user picks the save choice in this dialog.
        DialogUtils.getInstance().showAlertDialogChoose(BaseActivity.activity, "您是否要离线保存此检查详情？", "是的，我要保存",
                (dialog, which) -> {
                    // A which of -2 saves offline and then dismisses, -1 only dismisses, and any
                    // other value does nothing.
                    switch (which) {
                        case -1:
                            dialog.dismiss();
                            break;
                        case -2:
                            //保存离线数据
                            offlineSave(selectFiles, commitDataBean, checkItemParamsInfoDaoListBean, workProjectName,
                                    thirdProjectId, workProjectTaskId, categoryName, workProjectTaskName, score, totalScore);
                            dialog.dismiss();
                            break;
                    }
                });
    }

    private void offlineSave(List<LocalMedia> selectFiles,
                             CheckWorkDataBean checkWorkDataBean,
                             WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean
                                     checkItemParamsInfoDaoListBean,
                             String workProjectName,
                             String thirdProjectId,
                             int workProjectTaskId,
                             String categoryName,
                             String workProjectTaskName,
                             String score,
                             String totalScore) {
        ColumnValue columnValue = new ColumnValue(mContext);
        // The whole offline store is one JSON string, and a null parse result is replaced by an
        // empty bean.
        PzxjOfflineBean offlineBean = new Gson().fromJson(columnValue.getOffline(), PzxjOfflineBean.class);
        if (offlineBean == null) {
            offlineBean = new PzxjOfflineBean();
        }
        //判断本地是否保存过本工单
        boolean isExited = false;
        int index = 0;
        if (!ListUtils.isEmpty(offlineBean.list)) {
            for (int i = 0; i < offlineBean.list.size(); i++) {

                PzxjOfflineBean.OfflineBean bean = offlineBean.list.get(i);
                // Entries are matched by task id and type 2, the type this method writes, so
                // repeated saves for one task collect under one entry.
                if (bean.workProjectTaskId == workProjectTaskId
                        && bean.type == 2) {
                    isExited = true;
                    index = i;
                    break;
                }
            }
        }
        if (isExited) {
            //已经存在，不需要添加
            PzxjOfflineBean.OfflineBean.TaskBean taskBean = new PzxjOfflineBean.OfflineBean.TaskBean();
            taskBean.categoryName = categoryName;
            // The commit bean is stored by reference, so setFiles also sets the selected media on
            // the caller's bean.
            taskBean.checkWorkDataBean = checkWorkDataBean;
            taskBean.checkWorkDataBean.setFiles(selectFiles);
            taskBean.thirdProjectId = thirdProjectId;
            taskBean.workProjectName = workProjectName;
            taskBean.workProjectTaskId = workProjectTaskId;
            taskBean.workProjectTaskName = workProjectTaskName;
            taskBean.score = score;
            taskBean.totalScore = totalScore;

            // For an existing entry only a new TaskBean is appended, and the entry's own fields
            // keep the values from its first save.
            offlineBean.list.get(index).taskBeans.add(taskBean);

        } else {
            //新增加
            PzxjOfflineBean.OfflineBean offlineBean1 = new PzxjOfflineBean.OfflineBean();
            offlineBean1.workProjectName = workProjectName;
            offlineBean1.thirdProjectId = thirdProjectId;
            offlineBean1.workProjectTaskId = workProjectTaskId;
            offlineBean1.workProjectTaskName = workProjectTaskName;
            offlineBean1.type = 2;
            // pollingType is read from the check-item bean only here, when a new entry is created.
            offlineBean1.pollingType = checkItemParamsInfoDaoListBean.getPollingType();

            offlineBean1.taskBeans = new ArrayList<>();
            PzxjOfflineBean.OfflineBean.TaskBean taskBean = new PzxjOfflineBean.OfflineBean.TaskBean();
            taskBean.categoryName = categoryName;
            taskBean.checkWorkDataBean = checkWorkDataBean;
            taskBean.checkWorkDataBean.setFiles(selectFiles);
            taskBean.thirdProjectId = thirdProjectId;
            taskBean.workProjectName = workProjectName;
            taskBean.workProjectTaskId = workProjectTaskId;
            taskBean.workProjectTaskName = workProjectTaskName;
            taskBean.score = score;
            taskBean.totalScore = totalScore;

            offlineBean1.taskBeans.add(taskBean);

            // A missing or empty list is replaced with a fresh one before the new entry is added.
            if (!ListUtils.isEmpty(offlineBean.list)) {
                offlineBean.list.add(offlineBean1);
            } else {
                offlineBean.list = new ArrayList<>();
                offlineBean.list.add(offlineBean1);
            }
        }


        // The whole store is serialized again, replacing the previous JSON string.
        columnValue.setOffline(new Gson().toJson(offlineBean));

        MLog.e(columnValue.getOffline());

        // The view is told about the save only if still attached, but the store is written either
        // way.
        if (mView != null) {
            mView.onShowToast("离线保存成功");
            mView.offlineSave();
        }
    }

    /**
     * 文件上传
     *
     * @param file 文件
     */
    public void uploadImg(File file) {
        // Single-file upload uses the part name file, unlike the batch upload's fileList, and is
        // skipped entirely when no view is attached.
        if (mView != null) {
            mView.showLoading();
            RequestBody requestBody = parseRequestBody(file);
            MultipartBody.Part body = new MultipartBody.Builder().setType(MultipartBody.FORM).
                    addFormDataPart("file", file.getName(), requestBody).build().part(0);
            requestBiz.uploadImg(body, this);
        }
    }


    /**
     * 检查人查询
     */
    public void reportHistoryCheckUser(ReportHistoryCheckUserDataBean bean) {
        if (mView != null) {
            requestBiz.reportHistoryCheckUser(bean, this);
        }

    }


    /**
     * 评整休检评分详情
     */
    public void workScaleMarks(int workProjectTaskId) {
        if (mView != null) {
            requestBiz.workScaleMarks(workProjectTaskId, this);
        }
    }

    /**
     * Shows loading before the request, and the result reaches the view through onWorkCheckItem.
     */
    public void workCheckItemWork(int workProjectId, int workProjectTaskId) {
        if (mView != null) {
            mView.showLoading();
            requestBiz.workCheckItemWork(workProjectId, workProjectTaskId, this);
        }
    }

    @Override
    public void onSuccess(ReportHistoryCheckUserEntity result) {
        if (mView != null) {
            mView.checkUser(result);
        }
    }


    /**
     * Shared failure callback for the Biz requests. It hides loading if a view is attached and
     * toasts the message through the context even when none is.
     */
    @Override
    public void onError(String code, String errorMsg) {
        if (mView != null) {
            mView.hideLoading();
        }
        ShowToast.showToast(mContext, errorMsg);
    }

    @Override
    public void onUploadSuccess(UploadImgEntity uploadImgEntity) {
        if (mView != null) {
            mView.uploadImg(uploadImgEntity);
        }
    }

    @Override
    public void onWorkScaleMarksSuccess(CheckMarkEntity entity) {
        if (mView != null) {
            mView.workScaleMarks(entity);
        }
    }

    @Override
    public void onWorkCheckItem(WorkCheckItemWorkEntity entity) {
        if (mView != null) {
            mView.workCheckItemWork(entity);
        }
    }

    /**
     * Commit success deletes the whole compressed-video directory before telling the view, passing
     * along whether this was an offline submission.
     */
    @Override
    public void onCommitWork(Object result) {
        if (mView != null) {
            FileUtils.deleteDir(Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video");
            mView.commitCheckWork(result, isOffline);
        }
    }

    @Override
    public void onCommitError(List<LocalMedia> selectFiles,
                              CheckWorkDataBean commitDataBean,
                              WorkInfoDetailEntity.RowsBean.TaskCheckItemParamsInfoDaoListBean checkItemParamsInfoDaoListBean,
                              String workProjectName,
                              String thirdProjectId,
                              int workProjectTaskId,
                              String categoryName,
                              String workProjectTaskName,
                              String score,
                              String totalScore,
                              String code, String message) {
        if (mView != null) {
            mView.hideLoading();
            FileUtils.deleteDir(Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video");
            // Offers offline save only for a live submission whose code is not "500"; a 500 or an
            // offline resubmission just shows the message.
            if (!isOffline && !code.equals("500")) {
                showOfflineDialog(selectFiles, commitDataBean, checkItemParamsInfoDaoListBean, workProjectName,
                        thirdProjectId, workProjectTaskId, categoryName, workProjectTaskName, score, totalScore);
            } else {
                mView.onShowToast(message);
            }
        }

    }

    /**
     * Requirements for a task go straight through HttpMethods, not the Biz.
     */
    public void getRequire(int taskId) {
        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<RequireBean>() {

            @Override
            public void onNext(RequireBean requireBean) {
                // Loading is hidden only when a non-null result arrives, and errors go to the
                // view's onError.
                if (requireBean != null && mView != null) {
                    mView.hideLoading();
                    mView.onRequireSuccess(requireBean);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (mView != null) {
                    mView.onError(code, message);
                }
            }
        };
        HttpMethods.getInstance().getRequire(new ProgressSubscriber<>(subscriberOnNextListener, mContext), taskId);
    }
}
