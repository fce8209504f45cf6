/*
 * Uploads records saved offline, where each record carries either one report bean or several
 * check-work beans, and submits them through the business layer. uploadReport stores the batch and
 * starts one independent pipeline per bean: videoCompress picks each media file's path and
 * compresses videos, uploadFiles sends the new files as multipart parts, and the returned file ids
 * are joined with ids already on the server before the bean is committed. Each commit success or
 * failure comes back through the listener callbacks, which flag the bean and rescan the stored
 * batch. Only when every bean is flagged as succeeded or failed does the view get hideLoading and
 * UploadEnd. It also builds the options for the report-type filter popup.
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
import com.bradedex.housekeeper.pzxj.entity.UploadFilesEntity;
import com.bradedex.housekeeper.pzxj.entity.params.CheckWorkDataBean;
import com.bradedex.housekeeper.pzxj.entity.params.ReportCommitDataBean;
import com.bradedex.housekeeper.pzxj.iview.OfflineView;
import com.bradedex.housekeeper.pzxj.net.HttpMethods;
import com.bradedex.housekeeper.pzxj.net.HttpResult;
import com.bradedex.housekeeper.pzxj.net.ProgressSubscriber;
import com.bradedex.housekeeper.pzxj.net.SubscriberOnNextListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnOfflineRequestListener;
import com.bradedex.housekeeper.pzxj.service.OfflineBiz;
import com.bradedex.housekeeper.pzxj.service.impl.OfflineBizImpl;
import com.bradedex.housekeeper.report.model.ArrayFile;
import com.bradedex.housekeeper.report.model.ReportListPopBean;
import com.bradedex.housekeeper.report.ui.popup.ReportListViewPop;
import com.bradedex.housekeeper.report.utils.FileUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.view.ReportListPopView;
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

public class OfflinePresenter extends BasePresenter<OfflineView> implements OnOfflineRequestListener<Boolean> {
    /**
     * Commits go through this object with the presenter itself as the listener, so the results
     * arrive in onReportCommit, onCommitWork and onError.
     */
    private OfflineBiz requestBiz;
    private Context mContext;
    /**
     * Holds the batch from the latest uploadReport call; all three result callbacks scan it, so
     * uploadReport must set it before any commit can report back.
     */
    private List<PzxjOfflineBean.OfflineBean> list;

    public OfflinePresenter(Context context) {
        this.mContext = context;
        requestBiz = new OfflineBizImpl(mContext);
    }

    /**
     * Wraps the whole file as a multipart/form-data body, so a single file becomes a single form
     * part.
     */
    private RequestBody parseRequestBody(File file) {
        MediaType mediaType = MediaType.parse("multipart/form-data");//解析类型
        return RequestBody.create(mediaType, file);//文件和解析类型参数关联
    }

    /**
     * Shows loading once for the whole batch, then starts every bean's pipeline without waiting
     * for the previous one. A type-1 record sends its report bean; any other type sends each
     * task's check-work bean. For example, one type-1 record plus one record with two tasks starts
     * three pipelines and expects three results.
     */
    public void uploadReport(List<PzxjOfflineBean.OfflineBean> offlineBeans) {
        this.list = offlineBeans;
        if (mView != null) {
            mView.showLoading();
        }
        for (PzxjOfflineBean.OfflineBean bean : offlineBeans) {
            if (bean.type == 1) {
                videoCompress(bean.reportCommitDataBeans.getFiles(), bean.reportCommitDataBeans, null);
            } else {
                for (PzxjOfflineBean.OfflineBean.TaskBean checkWorkDataBean : bean.taskBeans) {
                    videoCompress(checkWorkDataBean.checkWorkDataBean.getFiles(), null, checkWorkDataBean.checkWorkDataBean);
                }
            }
        }
    }

    /**
     * Exactly one of the two bean arguments is non-null, and uploadFiles uses that to choose which
     * commit to send. count is a one-element array so the anonymous compression callbacks can
     * change it. fileIds collects the ids of media that is already uploaded.
     */
    public void videoCompress(List<LocalMedia> images, ReportCommitDataBean ReportCommitDataBean, CheckWorkDataBean CheckWorkDataBean) {
        final List<ArrayFile> files = new ArrayList<>();
        final int[] count = {0};
        final StringBuilder fileIds = new StringBuilder();

        files.clear();
        count[0] = 0;
        for (LocalMedia image : images) {
            // Media with a server URL is not sent again; only its id is kept, with a trailing
            // comma. For example, ids 7 and 9 give "7,9,", and the last comma is removed later.
            if (!TextUtils.isEmpty(image.getHttpUrl())) {
                fileIds.append(image.getHttpId()).append(",");
                continue;
            }
            ArrayFile file = new ArrayFile();
            // The local path is chosen in this order: compressed path first, then real path, then
            // plain path.
            if (!TextUtils.isEmpty(image.getCompressPath())) {
                file.setSrcPath(image.getCompressPath());
                MLog.e("压缩文件--》" + image.getCompressPath());
            } else if (!TextUtils.isEmpty(image.getRealPath())) {
                file.setSrcPath(image.getRealPath());
                MLog.e("源文件getRealPath--》" + image.getRealPath());
            } else {
                file.setSrcPath(image.getPath());
                MLog.e("源文件--》" + image.getPath());
            }
            files.add(file);
        }

        // Every file raises count exactly once, either at once for non-video files or in a
        // compression callback. The upload starts on whichever increment makes count equal
        // files.size(). For example, with two photos and one video, the loop brings count to 2 and
        // the video's onSuccess or onFail brings it to 3, which starts the upload.
        if (!ListUtils.isEmpty(files)) {
            for (final ArrayFile arrayFile : files) {
                if (JudgeFileType.JudgeFileType(arrayFile.getSrcPath()).equals(JudgeFileType.Video)) {
                    // Compressed videos are written under external storage, in a folder created on
                    // first use, with a UUID in the file name so that parallel compressions never
                    // share a destination.
                    String filePath = Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video"; //保存路径
                    String destPath = filePath + File.separator + "VID_" + UUID.randomUUID() + ".mp4";
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    VideoCompress.compressVideoMedium(arrayFile.getSrcPath(), destPath, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess() {
                            count[0]++;
                            long fileLength = FileUtils.getFileLength(destPath);
                            // An output of 1024 bytes or less is treated as a bad result, and the
                            // original path is kept.
                            if (fileLength > 1024) {//压缩结果过小时保留原文件
                                arrayFile.setSrcPath(destPath);
                            }
                            if (count[0] == files.size()) {
                                uploadFiles(ReportCommitDataBean, CheckWorkDataBean, files, fileIds);
                            }
                        }

                        @Override
                        public void onFail() {
                            // After a failed compression the source path is unchanged, so the
                            // original video is uploaded instead.
                            count[0]++;
                            if (count[0] == files.size()) {
                                uploadFiles(ReportCommitDataBean, CheckWorkDataBean, files, fileIds);
                            }
                        }

                        @Override
                        public void onProgress(float percent) {

                        }
                    });
                } else {
                    count[0]++;
                    if (count[0] == files.size()) {
                        uploadFiles(ReportCommitDataBean, CheckWorkDataBean, files, fileIds);
                    }
                }
            }
        } else {
            // When there are no new files, the bean is committed straight away with only the
            // existing ids.
            uploadFiles(ReportCommitDataBean, CheckWorkDataBean, files, fileIds);
        }
    }

    /**
     * The size check runs before anything is sent. One file over 50 MiB (52,428,800 bytes) stops
     * the whole bean: it is flagged failed through onError and the method returns without calling
     * the business layer.
     */
    private void uploadFiles(final ReportCommitDataBean reportCommitDataBean, final CheckWorkDataBean checkWorkDataBean, List<ArrayFile> files, final StringBuilder fileIds) {
        for (ArrayFile file : files) {
            if (FileUtils.getFileLength(FileUtils.getFileByPath(file.getSrcPath())) > 1024 * 1024 * 50) {//超过50M不能上传
                // An oversize compressed copy of a video is deleted from disk (the user's own
                // video is kept). A scan broadcast is sent and its media-store row, matched by its
                // DATA path, is removed so the gallery stops listing it.
                if (JudgeFileType.JudgeFileType(file.getSrcPath()).equals(JudgeFileType.Video)
                        && file.getSrcPath().startsWith(Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video")) {
                    FileUtils.deleteFile(file.getSrcPath());
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(file.getSrcPath()).getAbsolutePath())));//通知图库更新
                    mContext.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{file.getSrcPath()});
                }
                showToast("无法上传大于50M的资源文件");
                onError(null, "无法上传大于50M的资源文件", reportCommitDataBean, checkWorkDataBean);
                return;
            }
        }
        if (ListUtils.isEmpty(files)) {
            // Trims the trailing comma, so "7,9," becomes "7,9"; with no existing ids the value is
            // an empty string.
            String filesId = fileIds.length() > 0 ? fileIds.substring(0, fileIds.length() - 1) : "";
            if (reportCommitDataBean != null) {
                reportCommitDataBean.setFilesId(filesId);
                requestBiz.reportCommit(reportCommitDataBean, this);
            } else {
                checkWorkDataBean.setFilesId(filesId);
                requestBiz.commitCheckWork(checkWorkDataBean, this);
            }
        } else {
            // Each file becomes its own part named "fileList". A one-part form body is built and
            // part(0) is taken out of it.
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (ArrayFile file : files) {
                File f = new File(file.getSrcPath());
                RequestBody part = parseRequestBody(f);
                MultipartBody.Part build = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("fileList", f.getName(), part).build().part(0);
                parts.add(build);
            }
            SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<UploadFilesEntity>() {
                @Override
                public void onNext(UploadFilesEntity t) {
                    // The commit only happens when both the response and the view are present.
                    if (t != null && mView != null) {
                        StringBuffer stringBuffer = new StringBuffer();
                        // New server ids come first and existing ids follow, each list without its
                        // trailing comma. For example, returned ids 12 and 13 with fileIds "7,"
                        // give "12,13,7".
                        for (UploadFilesEntity.ResultMapListBean resultMapListBean : t.resultMapList) {
                            stringBuffer.append(resultMapListBean.fileId).append(",");
                        }
                        if (reportCommitDataBean != null) {
                            if (!TextUtils.isEmpty(fileIds)) {
                                reportCommitDataBean.setFilesId(stringBuffer.substring(0, stringBuffer.length() - 1) + "," + fileIds.substring(0, fileIds.length() - 1));
                            } else {
                                reportCommitDataBean.setFilesId(stringBuffer.substring(0, stringBuffer.length() - 1));
                            }
                            requestBiz.reportCommit(reportCommitDataBean, OfflinePresenter.this);
                        } else {
                            if (!TextUtils.isEmpty(fileIds)) {
                                checkWorkDataBean.setFilesId(stringBuffer.substring(0, stringBuffer.length() - 1) + "," + fileIds.substring(0, fileIds.length() - 1));
                            } else {
                                checkWorkDataBean.setFilesId(stringBuffer.substring(0, stringBuffer.length() - 1));
                            }
                            requestBiz.commitCheckWork(checkWorkDataBean, OfflinePresenter.this);
                        }
                    } else {
                        OfflinePresenter.this.onError(null, null, reportCommitDataBean, checkWorkDataBean);
                    }
                }

                @Override
                public void onError(String code, String msg) {
                    MLog.e(msg);
                    // An upload error goes through the same failure path as a failed commit, so
                    // the bean is marked failed and the batch can still finish.
                    OfflinePresenter.this.onError(code, msg, reportCommitDataBean, checkWorkDataBean);
                }
            };
            // The progress subscriber wraps the listener, and every part is sent in one request.
            HttpMethods.getInstance().uploadImg(new ProgressSubscriber<HttpResult<UploadFilesEntity>>(onNextListener, mContext), parts);
        }
    }

    @Override
    public void onReportCommit(Boolean aBoolean, ReportCommitDataBean reportCommitDataBean) {
        reportCommitDataBean.setUploadSuccess(true);
        boolean uploadEnd = true;
        for (PzxjOfflineBean.OfflineBean offlineBean : list) {
            if (offlineBean.type == 1) {
                if (offlineBean.reportCommitDataBeans.isUploadSuccess() || offlineBean.reportCommitDataBeans.isUploadFail()) {

                } else {
                    uploadEnd = false;
                }
            } else {
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                    if (taskBean.checkWorkDataBean.isUploadSuccess() || taskBean.checkWorkDataBean.isUploadFail()) {

                    } else {
                        uploadEnd = false;
                    }
                }
            }
        }
        if (uploadEnd && mView != null) {
            mView.hideLoading();
            mView.UploadEnd(list);
        }
    }

    @Override
    public void onCommitWork(Boolean aBoolean, CheckWorkDataBean checkWorkDataBean) {
        checkWorkDataBean.setUploadSuccess(true);
        boolean uploadEnd = true;
        for (PzxjOfflineBean.OfflineBean offlineBean : list) {
            if (offlineBean.type == 1) {
                if (offlineBean.reportCommitDataBeans.isUploadSuccess() || offlineBean.reportCommitDataBeans.isUploadFail()) {

                } else {
                    uploadEnd = false;
                }
            } else {
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                    if (taskBean.checkWorkDataBean.isUploadSuccess() || taskBean.checkWorkDataBean.isUploadFail()) {

                    } else {
                        uploadEnd = false;
                    }
                }
            }
        }
        if (uploadEnd && mView != null) {
            mView.hideLoading();
            mView.UploadEnd(list);
        }
    }

    @Override
    public void onError(String code, String msg, ReportCommitDataBean reportCommitDataBean, CheckWorkDataBean checkWorkDataBean) {
        if (reportCommitDataBean != null) {
            reportCommitDataBean.setUploadFail(true);
        } else {
            checkWorkDataBean.setUploadFail(true);
        }

        boolean uploadEnd = true;
        for (PzxjOfflineBean.OfflineBean offlineBean : list) {
            if (offlineBean.type == 1) {
                if (offlineBean.reportCommitDataBeans.isUploadSuccess() || offlineBean.reportCommitDataBeans.isUploadFail()) {

                } else {
                    uploadEnd = false;
                }
            } else {
                for (PzxjOfflineBean.OfflineBean.TaskBean taskBean : offlineBean.taskBeans) {
                    if (taskBean.checkWorkDataBean.isUploadSuccess() || taskBean.checkWorkDataBean.isUploadFail()) {

                    } else {
                        uploadEnd = false;
                    }
                }
            }
        }
        // For example, with three beans where two succeed and one fails in any order, the third
        // callback is the one that hides loading and hands the list to the view.
        if (uploadEnd && mView != null) {
            mView.hideLoading();
            mView.UploadEnd(list);
        }
    }

    /**
     * Offers three filter options: "all" with code "3", selected by default, then on-site
     * inspection (cloud monitoring) with "1" and quality monitoring with "0". The popup is filled
     * only when it is non-null, and the return value is always an empty string.
     */
    public String initTypePop(ReportListViewPop popView, ReportListPopView popInterface) {
        List<ReportListPopBean> list = new ArrayList<>();
        list.add(new ReportListPopBean("　全部　", "3", true));
        list.add(new ReportListPopBean("现场巡检（云监控）", "1", false));
        list.add(new ReportListPopBean("品质监控", "0", false));
        if (popView != null) {
            popView.init(list, popInterface);
        }
        return "";
    }
}
