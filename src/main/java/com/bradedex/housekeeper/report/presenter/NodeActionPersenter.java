/*
 * Presenter for a node-action form that loads its action list, compresses attached videos, uploads
 * every attached file, and saves the node. Model callbacks come back through the contract methods
 * and go to the view only while mView is attached. The upload flow is videoCompress, then upload,
 * then the view's onUploadSuccess with the assembled option list. The dialog field and the
 * counters are shared between those steps and the asynchronous callbacks. save is a separate call
 * that shows a global loading dialog, which saveNext and saveError close.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.report.contract.NodeActionContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.ArrayFile;
import com.bradedex.housekeeper.report.model.ModifyReportBean;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.NodePicUploadBean;
import com.bradedex.housekeeper.report.model.NodeUploadBean;
import com.bradedex.housekeeper.report.model.ReplaceBean;
import com.bradedex.housekeeper.report.service.impl.NodeActionModelImpl;
import com.bradedex.housekeeper.report.ui.widget.NodeInputTextView;
import com.bradedex.housekeeper.report.utils.FileUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.utils.EmptyUtil;
import com.bradedex.housekeeper.utils.JudgeFileType;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import www.bradedex.com.library.widget.ProgressDialog;

public class NodeActionPersenter extends BasePresenter<NodeActionContract.DataView> implements NodeActionContract.Persenter {

    /**
     * Model that performs the requests; this presenter is passed in as its callback, so results
     * arrive in getNodeActionListNext, saveNext and the other overrides.
     */
    private NodeActionModelImpl nodeActionModel;

    private Context context;

    /**
     * Total number of files in the current upload batch; upload's onNext compares it with
     * uploadedCount to detect the last response.
     */
    private int fileSize;
    private int uploadedCount;

    /**
     * One dialog field serves two steps: it is replaced by the compression dialog in videoCompress
     * and then by the upload-progress dialog in upload. Callbacks always dismiss whichever dialog
     * is current.
     */
    private ProgressDialog dialog;

    public NodeActionPersenter(Context context) {
        this.context = context;
        nodeActionModel = new NodeActionModelImpl(context);
    }

    /**
     * No loading indicator is shown here, but both result callbacks call hideLoading.
     */
    public void getData(String nodeActionId, String versionNo) {
        nodeActionModel.getNodeActionList(nodeActionId, versionNo, MyApplication.getUserId_2(), this);
    }

    @Override
    public void getNodeActionListNext(List<NodeActionBean> listBean) {
        if (mView != null) {
            mView.hideLoading();
            mView.getNodeActionListNext(listBean);
        }
    }

    @Override
    public void getNodeActionListError(String code, String msg) {
        if (mView != null) {
            mView.hideLoading();
            mView.getNodeActionListError(code,msg);
        }
    }
    /**
     * srcListSize counts files that have finished the compression step, and allFileSize is the
     * total to reach. isShowOfflineDialog limits upload errors to one toast; it is reset to true
     * only in videoCompress.
     */
    private int srcListSize = 0;
    private int allFileSize = 0;
    private boolean isShowOfflineDialog  = true;

    public void videoCompress(final List<NodePicUploadBean> nodePicUploadBeans) {
        isShowOfflineDialog  = true;
        // The dialog is created even when no view is attached, so later dismiss calls always have
        // an object to act on; it is shown only while the view exists.
        dialog = new ProgressDialog(BaseActivity.activity,"压缩资源中");
        dialog.setCanceledOnTouchOutside(false);
        if (mView != null) {
            dialog.show();
        }
        srcListSize = 0;
        allFileSize = 0;
        // Counts every file across all beans first, so completion can be detected by comparing
        // counters. For example, beans with 2 and 3 files give allFileSize 5.
        for (NodePicUploadBean nodePicUploadBean : nodePicUploadBeans) {
            allFileSize = allFileSize + nodePicUploadBean.filePaths.size();
        }
        MLog.e(new Gson().toJson(nodePicUploadBeans));

        for (NodePicUploadBean nodePicUploadBean : nodePicUploadBeans) {
            if (!EmptyUtil.isEmpty(nodePicUploadBean.filePaths)) {
                for (final ArrayFile arrayFiles : nodePicUploadBean.filePaths) {
                    if (JudgeFileType.JudgeFileType(arrayFiles.getSrcPath()).equals(JudgeFileType.Video)) {
                        // Compressed copies go into a fixed folder on external storage, created on
                        // first use. The random UUID name keeps concurrent compressions from
                        // writing to the same file.
                        String compressDir = Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video";

                        final String destPath = compressDir + File.separator + "VID_" + UUID.randomUUID() + ".mp4";

                        File file = new File(compressDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // Compression reports through the listener. Success and failure both
                        // increment the shared counter, so every video counts exactly once and the
                        // last completion to arrive starts the upload.
                        VideoCompress.compressVideoMedium(arrayFiles.getSrcPath(), destPath, new VideoCompress.CompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess() {
                                srcListSize++;
                                // The compressed file replaces the source only if it is over 1024
                                // bytes; otherwise the original path is kept. For example, a
                                // 500-byte output leaves the original video in place.
                                if (FileUtils.getFileLength(destPath) > 1024) {
                                    arrayFiles.setSrcPath(destPath);
                                }
                                MLog.e("-success----" + srcListSize + "--- " + allFileSize);

                                if (srcListSize == allFileSize) {
                                    dialog.dismiss();
                                    upload(nodePicUploadBeans);
                                }
                            }

                            @Override
                            public void onFail() {
                                srcListSize++;
                                MLog.e("fail-----" + srcListSize + "--- " + allFileSize);
                                if (srcListSize == allFileSize) {
                                    dialog.dismiss();
                                    upload(nodePicUploadBeans);
                                }
                            }

                            @Override
                            public void onProgress(float percent) {

                            }
                        });
                    } else {
                        // Non-video files need no compression and are counted as done immediately.
                        // If every file is a non-video, upload runs synchronously within this
                        // loop.
                        srcListSize++;
                        MLog.e("-else----" + srcListSize + "--- " +allFileSize);

                        if (srcListSize == allFileSize) {
                            dialog.dismiss();
                            upload(nodePicUploadBeans);
                        }

                    }
                }
            } else {
                // A bean without files adds nothing to the count. This check lets the flow finish
                // when there are no files at all: allFileSize is 0 and upload starts here once.
                MLog.e("else1-----" + srcListSize + "--- " + allFileSize);
                if (allFileSize == 0) {
                    dialog.dismiss();
                    upload(nodePicUploadBeans);
                    return;
                }
            }
        }
    }

    /**
     * Runs in two phases: a size check that may abort the whole batch, then one request per file.
     * The final response builds the option list for the view.
     */
    public void upload(final List<NodePicUploadBean> nodePicUploadBeans) {

        for (NodePicUploadBean nodePicUploadBean : nodePicUploadBeans) {
            for (ArrayFile arrayStrings : nodePicUploadBean.filePaths) {
                // The length is taken from the current source path, which may already point to the
                // compressed copy.
                long length = FileUtils.getFileLength(FileUtils.getFileByPath(arrayStrings.getSrcPath()));
                // The limit is 50 * 1024 * 1024 = 52,428,800 bytes. One oversized file stops the
                // entire batch before any request is sent.
                if (length > 50 * 1024 * 1024) {
                    if (JudgeFileType.JudgeFileType(arrayStrings.getSrcPath()).equals(JudgeFileType.Video) && isCompressedCopy(arrayStrings.getSrcPath())) {
                        // An oversized compressed video copy is deleted from disk, and the media
                        // scanner is notified. Its MediaStore row is also removed so galleries stop
                        // listing it. Originals and non-video files that are too large are left alone.
                        FileUtils.deleteFile(arrayStrings.getSrcPath());
                        context.sendBroadcast(new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://"
                                        + new File(arrayStrings.getSrcPath()).getAbsolutePath())));
                        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", new String[]{arrayStrings.getSrcPath()});
                    }
                    showToast("无法上传大于50M的资源文件");
                    return;
                }
            }
        }

        // Counters are reset before the dialog is built, so the text starts at "0/N".
        fileSize = 0;
        uploadedCount = 0;
        for (NodePicUploadBean nodePicUploadBean : nodePicUploadBeans) {
            fileSize = fileSize + nodePicUploadBean.filePaths.size();
        }

        if (fileSize == 0) {
            List<NodeUploadBean.OptionListBean> optionList = new ArrayList<>();
            for (NodePicUploadBean nodePicUploadBean : nodePicUploadBeans) {
                NodeUploadBean.OptionListBean optionListBean = new NodeUploadBean.OptionListBean();
                optionListBean.optionId = nodePicUploadBean.optionId;
                optionListBean.isWrite = nodePicUploadBean.isWrite;
                optionListBean.isSaveToOrder = nodePicUploadBean.isSaveToOrder;
                optionListBean.actionDataPsdType = nodePicUploadBean.actionDataPsdType;
                optionListBean.content = null;
                optionList.add(optionListBean);
            }
            if (mView != null) {
                mView.onUploadSuccess(optionList);
            }
            return;
        }

        dialog = new ProgressDialog(BaseActivity.activity,"上传资源中：" + uploadedCount + "/" + fileSize);
        dialog.setCanceledOnTouchOutside(false);
        if (mView != null) {
            dialog.show();
        }

        for (NodePicUploadBean nodePicUploadBean : nodePicUploadBeans) {
            for (final ArrayFile filePath : nodePicUploadBean.filePaths) {
                Map<String, String> map = new HashMap<>();
                map.put("userId", MyApplication.getUserId_2());
                MLog.e("文件大小--》" + FileUtils.getFileSize(filePath.getSrcPath()) + "-----" + FileUtils.getFileName(filePath.getSrcPath()));
                // Each listener captures its own ArrayFile. Responses can arrive in any order, and
                // each one still stores its URL on the matching file.
                SubscriberOnNextListener<String> subscriberOnNextListener = new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        uploadedCount++;
                        dialog.setNotice("上传资源中：" + uploadedCount + "/" + fileSize);
                        filePath.setHttpSrcPath(s);
                        // Only the response that brings uploadedCount up to fileSize builds the
                        // result. After any error, the count never reaches the total, so
                        // onUploadSuccess is not called.
                        if (uploadedCount == fileSize) {
                            MLog.e(new Gson().toJson(nodePicUploadBeans));
                            dialog.dismiss();
                            List<NodeUploadBean.OptionListBean> optionList = new ArrayList<>();

                            for (NodePicUploadBean nodePicUploadBean : nodePicUploadBeans) {
                                NodeUploadBean.OptionListBean optionListBean = new NodeUploadBean.OptionListBean();

                                optionListBean.optionId = nodePicUploadBean.optionId;
                                optionListBean.isWrite = nodePicUploadBean.isWrite;
                                optionListBean.isSaveToOrder = nodePicUploadBean.isSaveToOrder;
                                optionListBean.actionDataPsdType = nodePicUploadBean.actionDataPsdType;
                                // The uploaded URLs are joined with commas and the trailing comma
                                // is cut. For example, "a" and "b" give "a,b,", which becomes
                                // "a,b". A bean with no files gets null content.
                                StringBuffer stringBuffer = new StringBuffer();
                                for (ArrayFile file : nodePicUploadBean.filePaths) {
                                    stringBuffer.append(file.getHttpSrcPath() + ",");
                                }
                                if (!EmptyUtil.isEmpty(stringBuffer.toString())) {
                                    optionListBean.content = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                                } else {
                                    optionListBean.content = null;
                                }
                                optionList.add(optionListBean);
                            }
                            if (mView != null) {
                                mView.onUploadSuccess(optionList);
                            }
                            // After reporting success, every video whose current source path is
                            // a compressed copy is deleted and dropped from the media index. The
                            // user's original video is kept.
                            for (NodePicUploadBean nodePicUploadBean : nodePicUploadBeans) {
                                for (ArrayFile arrayStrings : nodePicUploadBean.filePaths) {
                                    if (JudgeFileType.JudgeFileType(arrayStrings.getSrcPath()).equals(JudgeFileType.Video) && isCompressedCopy(arrayStrings.getSrcPath())) {
                                        FileUtils.deleteFile(arrayStrings.getSrcPath());
                                        context.sendBroadcast(new Intent(
                                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                Uri.parse("file://"
                                                        + new File(arrayStrings.getSrcPath()).getAbsolutePath())));
                                        context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.MediaColumns.DATA + "=?", new String[]{arrayStrings.getSrcPath()});
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String aCode, String aMsg) {
                        // Closes both this presenter's dialog and the global progress dialog. The
                        // flag means only the first error in a batch shows a toast.
                        dialog.dismiss();
                        UIUtils.cancelProgressDialog();
                        if(isShowOfflineDialog){
                            showToast(aMsg);
                            isShowOfflineDialog = false;
                        }
                    }
                };
                ReportProgressSubscriber<String> uploadSubscriber = new ReportProgressSubscriber<>(subscriberOnNextListener, context);
                ReportHttpMethods.getInstance().orderUpload(uploadSubscriber, filePath.getSrcPath(), map);
            }

        }

    }

    private boolean isCompressedCopy(String path) {
        String compressDir = Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video" + File.separator;
        return path != null && path.startsWith(compressDir);
    }

    @Override
    public void saveNext(ModifyReportBean modifyReportBean) {
        UIUtils.cancelProgressDialog();
        if (mView != null) {
            mView.saveNext(modifyReportBean);
        }
    }

    @Override
    public void saveError(String code, String msg) {
        UIUtils.cancelProgressDialog();
        if (mView != null) {
            mView.saveError(code,msg);
        }
    }

    @Override
    public void getReplaceNext(ReplaceBean replaceBean, NodeInputTextView ntv) {
        if (mView != null) {
            mView.hideLoading();
            mView.getReplaceNext(replaceBean, ntv);
        }
    }

    @Override
    public void getReplaceError(String code, String msg) {
        // The error toast is shown even when no view is attached; only hideLoading depends on the
        // view.
        if (mView != null) {
            mView.hideLoading();
        }
        showToast(msg);
    }
    public void save(NodeUploadBean uploadBean) {
        // Shows a non-cancellable global loading dialog; saveNext and saveError are responsible
        // for cancelling it.
        UIUtils.showLoadingProgressDialog(BaseActivity.activity,"数据提交中...", false);
        MLog.e(new Gson().toJson(uploadBean));
        nodeActionModel.saveNode(uploadBean, this);
    }

    /**
     * The request is sent only while a view is attached, so the loading shown here is always
     * matched by a callback that can hide it.
     */
    public void getReplaceData(NodeInputTextView ntv, String content) {
        if (mView != null) {
            mView.showLoading();
            nodeActionModel.getReplaceData(ntv, content, this);
        }
    }
}
