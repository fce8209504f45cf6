/*
 * Uploads a batch of offline quality-inspection records, and also fetches work details on request.
 * uploadReport walks each offline entry; videoCompress separates that entry's media into ids
 * already on the server and local files, and compresses the local videos; uploadFiles sends the
 * local files in one multipart request and then commits the entry with the merged file ids. Type-1
 * entries are committed through reportCommit, and every other entry is committed once per task
 * through commitCheckWork. onReportCommit, onCommitWork and the four-argument onError each mark
 * one bean as succeeded or failed and then rescan the shared list. The view gets hideLoading and
 * UploadEnd only when every bean in the list is marked.
 */
package com.bradedex.housekeeper.pzxj.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;
import com.bradedex.housekeeper.pzxj.entity.QualityInspectionTaskEntity;
import com.bradedex.housekeeper.pzxj.entity.UploadFilesEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.WorkInfoDataBean;
import com.bradedex.housekeeper.pzxj.iview.QualityInspectionTasksView;
import com.bradedex.housekeeper.pzxj.net.HttpMethods;
import com.bradedex.housekeeper.pzxj.net.HttpResult;
import com.bradedex.housekeeper.pzxj.net.ProgressSubscriber;
import com.bradedex.housekeeper.pzxj.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnOfflineRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;
import com.bradedex.housekeeper.pzxj.service.QualityInspectionTasksBiz;
import com.bradedex.housekeeper.pzxj.service.impl.QualityInspectionTasksBizImpl;
import com.bradedex.housekeeper.report.model.ArrayFile;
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

/**
 * This instance is the listener for both kinds of request, so every requestBiz call passes this
 * and its answer lands in the callbacks below.
 */
public class QualityInspectionTasksPresenter extends BasePresenter<QualityInspectionTasksView>
        implements OnRequestListener<QualityInspectionTaskEntity>, OnOfflineRequestListener<Boolean> {

    /**
     * Built from the context in the constructor; all commits and the work-info request go through
     * it.
     */
    private QualityInspectionTasksBiz requestBiz;

    private Context mContext;
    /**
     * Holds the batch from the latest uploadReport call. The completion callbacks read the success
     * and fail flags of its beans, so it must be set before any commit answers, and a new
     * uploadReport call replaces it.
     */
    private List<PzxjOfflineBean.OfflineBean> list;

    public QualityInspectionTasksPresenter(Context context) {
        mContext = context;
        requestBiz = new QualityInspectionTasksBizImpl(context);
    }

    // 获取工作详情
    public void getWorkInfo(WorkInfoDataBean workInfoDataBean) {
        // Sends no request when no view is attached, because both the loading indicator and the
        // result need the view; the answer arrives in onSuccess or the two-argument onError.
        if (mView != null) {
            mView.showLoading();
            requestBiz.workInfo(workInfoDataBean, this);
        }
    }

    @Override
    public void onSuccess(QualityInspectionTaskEntity qualityInspectionTaskEntity) {
        // Answers to getWorkInfo are dropped if the view has detached in the meantime.
        if (mView != null) {
            mView.getSuccess(qualityInspectionTaskEntity);
        }
    }

    @Override
    public void onError(String errorCode, String message) {
        if (mView != null) {
            mView.onError(errorCode, message);
        }
    }

    public void uploadReport(List<PzxjOfflineBean.OfflineBean> list) {
        this.list = list;
        // Loading is shown once for the whole batch. Each commit pipeline then starts without
        // waiting for the previous one: one type-1 entry plus an entry with three tasks starts
        // four pipelines.
        if (mView != null) {
            mView.showLoading();
        }
        for (PzxjOfflineBean.OfflineBean bean : list) {
            if (bean.type == 1) {
                videoCompress(bean.reportCommitDataBeans.getFiles(), bean.reportCommitDataBeans, null);
            } else {
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : bean.taskBeans) {
                    videoCompress(taskBean.checkWorkDataBean.getFiles(), null, taskBean.checkWorkDataBean);
                }
            }
        }
    }

    // 视频压缩
    public void videoCompress(List<LocalMedia> selectList, ReportCommitDataBean reportCommitDataBean, CheckWorkDataBean checkWorkDataBean) {
        List<ArrayFile> files = new ArrayList<>(); // 需要上传的本地文件
        // 使用final数组达到效果
        final int[] videoCount = {0};
        // 已有的 filesId
        StringBuilder allFilesId = new StringBuilder();
        // 将已上传的文件和本地文件分开
        files.clear();
        // Counts finished local files, videos or not; uploadFiles runs once, when this count
        // reaches files.size().
        videoCount[0] = 0;
        // Media with an http url is already uploaded, so its id and a trailing comma are appended
        // (ids 7 and 9 give "7,9,"). Other media becomes an ArrayFile that prefers the compressed
        // path, then the real path, then the plain path.
        for (LocalMedia localMedia : selectList) {
            if (!TextUtils.isEmpty(localMedia.getHttpUrl())) {
                allFilesId.append(localMedia.getHttpId()).append(",");
            } else {
                ArrayFile arrayFile = new ArrayFile();
                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    // 设置压缩后的地址
                    arrayFile.setSrcPath(localMedia.getCompressPath());
                    MLog.e("压缩文件--》" + localMedia.getCompressPath());
                } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                    arrayFile.setSrcPath(localMedia.getRealPath());
                    MLog.e("源文件getRealPath--》" + localMedia.getRealPath());
                } else {
                    arrayFile.setSrcPath(localMedia.getPath());
                    MLog.e("源文件--》" + localMedia.getPath());
                }
                files.add(arrayFile);
            }
        }

        if (!ListUtils.isEmpty(files)) {
            for (final ArrayFile file : files) {
                // Only files that JudgeFileType reports as video are compressed; other files are
                // counted at once. With a video followed by an image, the image brings the count
                // to 1, and only the video callback brings it to 2 and starts the upload.
                if (JudgeFileType.JudgeFileType(file.getSrcPath()).equals(JudgeFileType.Video)) {
                    // 获取文件目录
                    String saveDir = Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video";
                    //视频名称
                    final String destPath = saveDir + File.separator + "VID_" + UUID.randomUUID() + ".mp4";
                    // 创建目录
                    File file2 = new File(saveDir);
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }

                    // The random UUID in the output name keeps parallel compressions from writing
                    // to the same file.
                    VideoCompress.compressVideoMedium(file.getSrcPath(), destPath, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess() {
                            // The count goes up before the size check, so this file counts as
                            // finished even when its output is unusable and the original path is
                            // kept.
                            videoCount[0]++;
                            if (FileUtils.getFileLength(destPath) > 1024) { // 如果判断大于1K，说明成功
                                file.setSrcPath(destPath);
                            }
                            if (videoCount[0] == files.size()) {
                                uploadFiles(reportCommitDataBean, checkWorkDataBean, files, allFilesId); // 开始请求
                            }
                        }

                        @Override
                        public void onFail() {// 压缩失败
                            // A failed compression still counts as finished; the file keeps its
                            // source path and is uploaded uncompressed.
                            videoCount[0]++;
                            if (videoCount[0] == files.size()) {
                                uploadFiles(reportCommitDataBean, checkWorkDataBean, files, allFilesId); // 开始请求
                            }
                        }

                        @Override
                        public void onProgress(float percent) {

                        }
                    });
                } else {
                    videoCount[0]++;
                    if (videoCount[0] == files.size()) {
                        uploadFiles(reportCommitDataBean, checkWorkDataBean, files, allFilesId); // 开始请求
                    }
                }
            }
        } else { // 没有本地文件，直接提交
            // With no local files, nothing is compressed and the entry is committed straight away
            // with only the existing ids.
            uploadFiles(reportCommitDataBean, checkWorkDataBean, files, allFilesId);
        }
    }

    // 上传文件
    private void uploadFiles(ReportCommitDataBean reportCommitDataBean, CheckWorkDataBean checkWorkDataBean, List<ArrayFile> files, StringBuilder allFilesId) {
        // 判断 大于50M的文件无法上传
        for (ArrayFile arrayFile : files) {
            // The limit is 50 * 1024 * 1024 = 52,428,800 bytes, checked after compression, so a
            // video that shrank below it passes. An oversize compressed copy of a video is
            // deleted, the media scanner is told, and its MediaStore row with that path is
            // removed; the user's own video is kept. For any oversize file,
            // this entry then stops with a toast and is marked failed, and no request is sent for
            // it.
            if (FileUtils.getFileLength(FileUtils.getFileByPath(arrayFile.getSrcPath())) > 50 * 1024 * 1024) {
                if (JudgeFileType.JudgeFileType(arrayFile.getSrcPath()).equals(JudgeFileType.Video)
                        && arrayFile.getSrcPath().startsWith(Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video")) {
                    FileUtils.deleteFile(arrayFile.getSrcPath());
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + new File(arrayFile.getSrcPath()).getAbsolutePath())));
                    mContext.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Files.FileColumns.DATA + "=?",
                            new String[]{arrayFile.getSrcPath()});
                }
                showToast("无法上传大于50M的资源文件");
                onError(null, "无法上传大于50M的资源文件", reportCommitDataBean, checkWorkDataBean);
                return;
            }
        }
        // 判断 files 为空
        if (ListUtils.isEmpty(files)) {
            // 去掉末尾的逗号，没有已有文件时为空
            String filesId = allFilesId.length() > 0 ? allFilesId.substring(0, allFilesId.length() - 1) : "";
            // Here filesId holds only the existing ids with the trailing comma dropped ("7,9,"
            // gives "7,9", and an empty string when none exist). The non-null bean decides which
            // commit is sent.
            if (reportCommitDataBean != null) {
                reportCommitDataBean.setFilesId(filesId);
                requestBiz.reportCommit(reportCommitDataBean, this); // 开始请求
            } else {
                checkWorkDataBean.setFilesId(filesId);
                requestBiz.commitCheckWork(checkWorkDataBean, this); // 开始请求
            }
        } else {
            /** 批量上传 */
            List<MultipartBody.Part> parts = new ArrayList<>();
            // Each file becomes one form part named fileList with the file's own name, taken as
            // part(0) of a MultipartBody built just for that file.
            for (ArrayFile file : files) {
                File newfile = new File(file.getSrcPath());
                RequestBody requestBody = parseRequestBody(newfile);
                MultipartBody.Part part = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("fileList", newfile.getName(), requestBody)
                        .build().part(0);
                parts.add(part);
            }
            SubscriberOnNextListener listener = new SubscriberOnNextListener<UploadFilesEntity>() {
                @Override
                public void onNext(UploadFilesEntity result) {
                    // The returned ids are joined with commas, then the existing ids are appended,
                    // each with its trailing comma dropped: uploaded 12 and 13 with existing "7,"
                    // give "12,13,7". Without a result or a view no commit is sent, and the bean
                    // is marked failed so the batch can still finish.
                    if (result != null && mView != null) {
                        StringBuffer uploadedFilesId = new StringBuffer();
                        for (UploadFilesEntity.ResultMapListBean bean : result.resultMapList) {
                            uploadedFilesId.append(bean.fileId).append(",");
                        }
                        // 合并文件 id 后提交
                        if (reportCommitDataBean != null) {
                            if (!TextUtils.isEmpty(allFilesId)) {
                                reportCommitDataBean.setFilesId(uploadedFilesId.substring(0, uploadedFilesId.length() - 1) + "," + allFilesId.substring(0, allFilesId.length() - 1));
                            } else {
                                reportCommitDataBean.setFilesId(uploadedFilesId.substring(0, uploadedFilesId.length() - 1));
                            }
                            requestBiz.reportCommit(reportCommitDataBean, QualityInspectionTasksPresenter.this); // 开始请求
                        } else {
                            if (!TextUtils.isEmpty(allFilesId)) {
                                checkWorkDataBean.setFilesId(uploadedFilesId.substring(0, uploadedFilesId.length() - 1) + "," + allFilesId.substring(0, allFilesId.length() - 1));
                            } else {
                                checkWorkDataBean.setFilesId(uploadedFilesId.substring(0, uploadedFilesId.length() - 1));
                            }
                            requestBiz.commitCheckWork(checkWorkDataBean, QualityInspectionTasksPresenter.this); // 开始请求
                        }
                    } else {
                        QualityInspectionTasksPresenter.this.onError(null, null, reportCommitDataBean, checkWorkDataBean);
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    MLog.e(errorMessage);
                    // A failed upload goes to the four-argument onError, so the bean is marked
                    // failed and still counts as finished.
                    QualityInspectionTasksPresenter.this.onError(errorCode, errorMessage, reportCommitDataBean, checkWorkDataBean);
                }
            };
            // All parts go out in a single request; the ProgressSubscriber delivers the parsed
            // UploadFilesEntity to the listener above.
            HttpMethods.getInstance().uploadImg(new ProgressSubscriber<HttpResult<UploadFilesEntity>>(listener, mContext), parts);
        }
    }

    private RequestBody parseRequestBody(File newfile) {
        // Every part is declared multipart/form-data, whatever the file type.
        return RequestBody.create(MediaType.parse("multipart/form-data"), newfile);
    }

    @Override
    public void onReportCommit(Boolean uploadFilesEntity, ReportCommitDataBean reportCommitDataBean) {
        // The bean is marked before the rescan, so this entry already counts as finished. A bean
        // is finished once its success or fail flag is set. Since every commit callback rescans
        // the whole list, only the last one to return sees all beans done: with four pipelines,
        // the first three find unfinished beans and only the fourth calls UploadEnd.
        reportCommitDataBean.setUploadSuccess(true);
        boolean allUpload = true;
        for (PzxjOfflineBean.OfflineBean bean : list) {
            if (bean.type == 1) {
                if (bean.reportCommitDataBeans.isUploadSuccess() || bean.reportCommitDataBeans.isUploadFail()) {

                } else {
                    allUpload = false;
                }
            } else {
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : bean.taskBeans) {
                    if (taskBean.checkWorkDataBean.isUploadSuccess() || taskBean.checkWorkDataBean.isUploadFail()) {

                    } else {
                        allUpload = false;
                    }
                }
            }
        }
        if (allUpload) {
            if (mView != null) {
                mView.hideLoading();
                mView.UploadEnd(list);
            }
        }
    }

    @Override
    public void onCommitWork(Boolean commitWork, CheckWorkDataBean checkWorkDataBean) {
        // Same completion rule as onReportCommit, applied to a check-work commit that has just
        // succeeded.
        checkWorkDataBean.setUploadSuccess(true);
        boolean allUpload = true;
        for (PzxjOfflineBean.OfflineBean bean : list) {
            if (bean.type == 1) {
                if (bean.reportCommitDataBeans.isUploadSuccess() || bean.reportCommitDataBeans.isUploadFail()) {

                } else {
                    allUpload = false;
                }
            } else {
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : bean.taskBeans) {
                    if (taskBean.checkWorkDataBean.isUploadSuccess() || taskBean.checkWorkDataBean.isUploadFail()) {

                    } else {
                        allUpload = false;
                    }
                }
            }
        }
        if (allUpload) {
            if (mView != null) {
                mView.hideLoading();
                mView.UploadEnd(list);
            }
        }
    }

    @Override
    public void onError(String errorCode, String message, ReportCommitDataBean reportCommitDataBean, CheckWorkDataBean checkWorkDataBean) {
        // Whichever bean is non-null is marked failed. A failure counts as finished, so one bad
        // entry never holds back UploadEnd; the view gets no message per entry here, only the
        // final list with each bean's flags.
        if (reportCommitDataBean != null) {
            reportCommitDataBean.setUploadFail(true);
        } else {
            checkWorkDataBean.setUploadFail(true);
        }
        boolean allUpload = true;
        for (PzxjOfflineBean.OfflineBean bean : list) {
            if (bean.type == 1) {
                if (bean.reportCommitDataBeans.isUploadSuccess() || bean.reportCommitDataBeans.isUploadFail()) {

                } else {
                    allUpload = false;
                }
            } else {
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : bean.taskBeans) {
                    if (taskBean.checkWorkDataBean.isUploadSuccess() || taskBean.checkWorkDataBean.isUploadFail()) {

                    } else {
                        allUpload = false;
                    }
                }
            }
        }
        if (allUpload) {
            if (mView != null) {
                mView.hideLoading();
                mView.UploadEnd(list);
            }
        }
    }
}
