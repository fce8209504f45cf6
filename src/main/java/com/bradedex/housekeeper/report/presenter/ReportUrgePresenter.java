/*
 * Gathers the attachments chosen for a submission, compresses any local videos, uploads each local
 * file, and then posts the form map with all file URLs joined together. videoCompress is the entry
 * point. It refills the shared files list and the urls builder, and once every file has been
 * processed it calls uploadImg. The last successful upload then calls submitOrder. Inside
 * asynchronous callbacks, processedCount and uploadedCount are compared with the list size to
 * decide when a stage is finished. The model replies through onSubmitSuccess or onSubmitError.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ess.filepicker.model.EssFile;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.report.contract.ReportUrgeContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.ArrayFile;
import com.bradedex.housekeeper.report.service.impl.ReportUrgeModelImpl;
import com.bradedex.housekeeper.report.utils.FileUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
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

public class ReportUrgePresenter extends BasePresenter<ReportUrgeContract.DataView> implements ReportUrgeContract.Presenter {

    private Context mContext;
    private ProgressDialog dialog;
    /**
     * Counts files that finished the compression stage, whether compressed, failed or skipped as
     * non-video; when it equals files.size() the upload stage starts.
     */
    private int processedCount = 0;
    /**
     * Local files still to upload. Each entry holds its source path and, after upload, the
     * returned URL. It is shared by all three stages and cleared at the start of videoCompress.
     */
    private List<ArrayFile> files = new ArrayList<>();
    /**
     * Counts successful uploads of the current batch; it is compared with fileSize, the batch size
     * captured when uploading begins.
     */
    private int uploadedCount = 0;
    private int fileSize;
    /**
     * Entries for media that are already remote, each written as "url;name,", so submitOrder trims
     * the final comma.
     */
    private StringBuilder urls;
    private ReportUrgeModelImpl mBiz;

    public ReportUrgePresenter(Context context) {
        mContext=context;
        mBiz = new ReportUrgeModelImpl(context);
    }

    /**
     * 批量视频压缩
     */
    public void videoCompress(List<LocalMedia> mSelected, List<EssFile> selectedFiles, Map<String, String> map) {
        // Resets the state of any previous run so the counters are compared against this batch
        // only.
        files.clear();
        processedCount = 0;
        urls = new StringBuilder();
        for (LocalMedia localMedia : mSelected) {
            // Media with an HTTP URL is not uploaded again and goes straight into urls; for
            // example, URL "h" and name "n" add "h;n,".
            if (!TextUtils.isEmpty(localMedia.getHttpUrl())) {
                urls.append(localMedia.getHttpUrl()).append(";").append(localMedia.getHttpFileName()).append(",");
            } else {
                ArrayFile files0 = new ArrayFile();
                // The real path is preferred when present; otherwise the plain path is queued.
                if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                    files0.setSrcPath(localMedia.getRealPath());
                } else {
                    files0.setSrcPath(localMedia.getPath());
                }
                files.add(files0);
            }
        }
        // Every picked document is treated as local and queued for upload.
        for (EssFile essFile : selectedFiles) {
            ArrayFile files0 = new ArrayFile();
            files0.setSrcPath(essFile.getAbsolutePath());
            files.add(files0);
        }

        // With nothing local there is no compression or dialog, and uploadImg goes straight to
        // submitting the remote URLs.
        if (!ListUtils.isEmpty(files)) {
            dialog = new ProgressDialog(BaseActivity.activity, "压缩资源中");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            for (ArrayFile file : files) {
                // Only videos are compressed; every other file counts as processed at once in the
                // else branch.
                if (JudgeFileType.JudgeFileType(file.getSrcPath()).equals(JudgeFileType.Video)) {
                    String folderPath = Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video";
                    // A random UUID gives each compressed output a distinct name inside the shared
                    // folder.
                    String destPath = folderPath + File.separator + "VID_" + UUID.randomUUID() + ".mp4";
                    File fileTmp = new File(folderPath);
                    if (!fileTmp.exists()) {
                        fileTmp.mkdirs();
                    }
                    // Compression is asynchronous, so its callbacks can fire after this loop ends.
                    // That is why each branch repeats the completion check. For example, with one
                    // image and two videos the image counts 1 at once, and the upload begins when
                    // the second video callback brings the count to 3.
                    VideoCompress.compressVideoMedium(file.getSrcPath(), destPath, new VideoCompress.CompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess() {
                            processedCount++;
                            // An output of 1024 bytes or less is treated as unusable and the
                            // original path is kept; a larger output replaces the path, so the
                            // compressed copy is uploaded.
                            long mLenth = FileUtils.getFileLength(destPath);
                            if (mLenth > 1024) {
                                file.setSrcPath(destPath);
                            }
                            if (processedCount == files.size()) {
                                dialog.dismiss();
                                uploadImg(mSelected, selectedFiles, map);
                            }
                        }

                        @Override
                        public void onFail() {
                            // A failed compression still counts, so the batch never stalls, and
                            // the original file is uploaded instead.
                            processedCount++;
                            if (processedCount == files.size()) {
                                dialog.dismiss();
                                uploadImg(mSelected, selectedFiles, map);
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
                        uploadImg(mSelected, selectedFiles, map);
                    }
                }
            }
        } else {
            uploadImg(mSelected, selectedFiles, map);
        }
    }

    /**
     * 批量上传资源文件
     */
    public void uploadImg(List<LocalMedia> mSelected, List<EssFile> selectedFiles, Map<String, String> map) {
        for (ArrayFile file : files) {
            // Every file is size-checked before any upload starts. One file over 50 MB (52,428,800
            // bytes) aborts the whole batch with a toast, and nothing is submitted.
            if (FileUtils.getFileLength(FileUtils.getFileByPath(file.getSrcPath())) > 50 * 1024 * 1024) {
                if (JudgeFileType.JudgeFileType(file.getSrcPath()).equals(JudgeFileType.Video) && isCompressedCopy(file.getSrcPath())) {
                    //从本地删除该视频
                    FileUtils.deleteFile(file.getSrcPath());
                    // The oversized video is deleted from disk; the media-scan broadcast and the
                    // content-resolver delete keep the media library from still listing it.
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(file.getSrcPath()).getAbsolutePath())));
                    mContext.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getSrcPath()});
                }
                showToast("无法上传大于50M的资源文件");
                if (mView!=null){
                    mView.hideLoading();
                }
                return;
            }
        }

        // With no local files the form is submitted at once, carrying only remote URLs.
        if (ListUtils.isEmpty(files)) {
            submitOrder(map);
        } else {
            uploadedCount = 0;
            // fileSize is fixed here so the callbacks compare against this batch's size.
            fileSize = files.size();
            dialog = new ProgressDialog(BaseActivity.activity, "上传资源中：" + uploadedCount + "/" + files.size());
            dialog.setCanceledOnTouchOutside(false);

            dialog.show();
            // One upload request per file, all started without waiting, so they may complete in
            // any order.
            for (ArrayFile file : files) {
                SubscriberOnNextListener onNext = new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String url) {
                        uploadedCount++;
                        // The URL is stored on the file entry itself, so submitOrder joins URLs in
                        // list order whatever order the uploads finish in.
                        file.setHttpSrcPath(url);
                        dialog.setNotice("上传资源中：" + uploadedCount + "/" + fileSize);
                        // Only the last successful upload submits. Compressed video copies are then
                        // deleted, while the list entries and their URLs stay.
                        if (uploadedCount == fileSize) {
                            dialog.dismiss();
                            submitOrder(map);
                            //上传成功后删除压缩生成的本地视频文件
                            for (ArrayFile f : files) {
                                if ((JudgeFileType.JudgeFileType(f.getSrcPath()).equals(JudgeFileType.Video)
                                        || JudgeFileType.JudgeFileType(f.getSrcPath()).equals(JudgeFileType.Audio))
                                        && isCompressedCopy(f.getSrcPath())) {
                                    //从本地删除该文件
                                    FileUtils.deleteFile(f.getSrcPath());
                                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(f.getSrcPath()).getAbsolutePath())));
                                    mContext.getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{f.getSrcPath()});
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String msg, String code) {
                        // An error closes the dialog without submitting. uploadedCount then never
                        // reaches fileSize, so this batch is never posted.
                        dialog.dismiss();
                        if (mView!=null){
                            mView.hideLoading();
                        }
                    }
                };

                Map<String, String> maps = new HashMap<>();
                maps.put("userId", MyApplication.getUserId_2());
                ReportHttpMethods.getInstance().orderUpload(new ReportProgressSubscriber<>(onNext, mContext), file.getSrcPath(), maps);
            }
        }
    }

    /**
     * 提交工单
     **/
    private void submitOrder(Map<String, String> map) {
        // Builds the "urgeFiles" value: uploaded URLs first, then the remote entries.
        if (!ListUtils.isEmpty(files)) {
            StringBuffer urls1 = new StringBuffer();
            for (ArrayFile file : files) {
                // Any entry without a returned URL aborts with a toast, and no request is sent.
                if (TextUtils.isEmpty(file.getHttpSrcPath())) {
                    showToast("文件上传失败");
                    return;
                }
                urls1.append(file.getHttpSrcPath() + ",");
            }

            if (!TextUtils.isEmpty(urls)) {
                // Each uploaded URL ends with a comma, so the remote entries follow with their
                // last comma trimmed; for example, upload "a" plus remote "h;n," gives "a,h;n".
                map.put("urgeFiles", urls1.toString() + urls.substring(0, urls.length() - 1));
            } else {
                // Only uploaded files: the trailing comma is cut, so "a,b," becomes "a,b".
                map.put("urgeFiles", urls1.toString().substring(0, urls1.toString().length() - 1));
            }
        } else {
            // With neither local nor remote files, "urgeFiles" is left out of the map.
            if (!TextUtils.isEmpty(urls)) {
                map.put("urgeFiles", urls.substring(0, urls.length() - 1));
            }
        }

        // This loading dialog is closed by whichever of onSubmitSuccess or onSubmitError the model
        // calls.
        UIUtils.showLoadingProgressDialog(BaseActivity.activity, "数据提交中...");
        mBiz.submitOrder(map, ReportUrgePresenter.this);
    }


    private boolean isCompressedCopy(String path) {
        String folderPath = Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video" + File.separator;
        return path != null && path.startsWith(folderPath);
    }

    @Override
    public void onSubmitSuccess(String data) {
        if (mView != null) {
            mView.onSubmitSuccess(data);
        }
        UIUtils.cancelProgressDialog();
    }

    @Override
    public void onSubmitError(String msg, String code) {
        if (mView != null) {
            mView.onSubmitError(msg, code);
        }
        UIUtils.cancelProgressDialog();
    }
}
