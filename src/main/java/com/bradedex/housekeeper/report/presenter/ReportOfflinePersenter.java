/*
 * Submits saved offline orders. For each order it gathers image and audio paths, compresses any
 * video, uploads every file, and then posts the order with the uploaded addresses. The work for
 * each order runs in callbacks counted with one-element arrays, so the next stage starts only when
 * the last file of that order has finished. successNum and errNum are shared by all orders of one
 * submit1 call and are reported to the view after each order post or failed upload.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.FileUploadBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.report.contract.ReportOfflineListContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.ArrayFile;
import com.bradedex.housekeeper.report.model.OfflineBean;
import com.bradedex.housekeeper.report.model.ReportMsgBean;
import com.bradedex.housekeeper.report.service.impl.ReportOfflineListModelImpl;
import com.bradedex.housekeeper.report.utils.FileUtils;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.utils.EmptyUtil;
import com.bradedex.housekeeper.utils.JudgeFileType;
import com.luck.picture.lib.entity.LocalMedia;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Presenter
 */

public class ReportOfflinePersenter extends BasePresenter<ReportOfflineListContract.DataView> implements ReportOfflineListContract.Persenter{



    /**
     * Used for the progress subscribers, the media-scan broadcasts and the MediaStore deletes.
     */
    Context context;


    ReportOfflineListModelImpl offlineListModel;

    public ReportOfflinePersenter(Context context) {
        this.context=context;
        offlineListModel=new ReportOfflineListModelImpl(context);
    }

    /**
     * Reset at the start of submit1 and updated only in submitOrder's callbacks.
     */
    private int successNum = 0;
    private int errNum = 0;


    public void submit1(final List<OfflineBean.OfflineRowBean> rows ) {
        // The counts restart so that a second batch does not add to the first.
        successNum = 0;
        errNum = 0;
        UIUtils.showLoadingProgressDialog(BaseActivity.activity, "数据提交中...", false);
        //收集每个工单的图片和音频文件
        for (OfflineBean.OfflineRowBean rowBean : rows){

            List<ArrayFile> files = new ArrayList<>();

            for (LocalMedia photo :rowBean.images){
                ArrayFile arrayFile = new ArrayFile();
                // The real path is used when it is non-empty; otherwise the media's path is used.
                if (!EmptyUtil.isEmpty(photo.getRealPath())){
                    arrayFile.setSrcPath(photo.getRealPath());
                }else{
                    arrayFile.setSrcPath(photo.getPath());
                }
                files.add(arrayFile);
            }


            for (ReportMsgBean audioBean :rowBean.audio){
                ArrayFile arrayFile = new ArrayFile();

                // The audio bean's content is taken as the file path.
                arrayFile.setSrcPath(audioBean.getContent());
                files.add(arrayFile);
            }


            // Any earlier files list on the row is replaced, so the list is rebuilt from scratch
            // on each call.
            rowBean.files = files;

        }

        for (final OfflineBean.OfflineRowBean offlineRowBean : rows){

            // Orders with no files skip compression and upload and are posted straight away.
            if (!EmptyUtil.isEmpty(offlineRowBean.files)){

                // A counter per order, held in an array so the anonymous listeners can change it;
                // when it equals the file count, every file is ready. E.g. with a photo, a video
                // and an audio file, the photo and the audio each add 1 at once, and the video's
                // compression callback adds the third, which starts the upload.
                final int[] counter = {0};
                for (final ArrayFile file : offlineRowBean.files){


                    //视频先压缩
                    if (JudgeFileType.JudgeFileType(file.getSrcPath()).equals(JudgeFileType.Video)) {

                        // Compressed copies go to a folder on external storage, which is created
                        // if missing; the random UUID keeps file names distinct across files and
                        // orders.
                        final String fileBase = Environment.getExternalStorageDirectory()+ File.separator+"houseKeeper_compress_video";
                        final String destPath = fileBase + File.separator + "VID_" + UUID.randomUUID() + ".mp4";

                        File dir = new File(fileBase);
                        if (!dir.exists()){
                            dir.mkdirs();
                        }

                        VideoCompress.compressVideoMedium(file.getSrcPath(), destPath, new VideoCompress.CompressListener() {
                            @Override
                            public void onStart() {


                            }

                            @Override
                            public void onSuccess() {
                                counter[0]++;

                                // The compressed file replaces the source only when FileUtils
                                // reports a length over 1024; otherwise the original path is
                                // uploaded.
                                if (FileUtils.getFileLength(destPath)>1024){
                                    file.setSrcPath(destPath);
                                }

                                if (counter[0] == offlineRowBean.files.size()){
                                    uploadImg(offlineRowBean);
                                }
                            }

                            @Override
                            public void onFail() {
                                // A failed compression still counts, so the order goes on with the
                                // uncompressed file instead of waiting.
                                counter[0]++;

                                if (counter[0] == offlineRowBean.files.size()){
                                    uploadImg(offlineRowBean);
                                }
                            }

                            @Override
                            public void onProgress(float percent) {

                            }
                        });

                    }else{
                        // Images and audio need no preparation and count as ready at once.
                        counter[0]++;

                        if (counter[0] == offlineRowBean.files.size()){
                            uploadImg(offlineRowBean);
                        }
                    }


                }
            }else{
                submitOrder(offlineRowBean);
            }

        }

    }


    /**
     *
     * 上传单个工单中的所有文件
     * @param offlineRowBean
     */
    public void uploadImg(final OfflineBean.OfflineRowBean offlineRowBean) {

        // All uploads start together; this counter tracks successes only, so submitOrder runs once
        // every file of the order has an address. A single failure keeps the count below the file
        // count, and that order is then never posted.
        final int[] count = {0};

        for (final ArrayFile file : offlineRowBean.files){

            MLog.e("文件大小------》" + FileUtils.getFileSize(file.getSrcPath()));

            SubscriberOnNextListener listener=new SubscriberOnNextListener<FileUploadBean>() {
                @Override
                public void onNext(FileUploadBean uploadBean) {
                    count[0]++;

                    // The server address and file name are stored on the file so submitOrder can
                    // join them into the url parameter.
                    file.setHttpSrcPath(uploadBean.getAddress());
                    file.setHttpFileName(uploadBean.getFileName());

                    if (count[0] == offlineRowBean.files.size()){
                        submitOrder(offlineRowBean);
                    }
                }

                @Override
                public void onError(String errorCode, String msg) {

                    // A failed file removes only a compressed video copy; saved source files stay
                    // for a later submit.
                    if (isCompressedCopy(file.getSrcPath())) {

                        FileUtils.deleteFile(file.getSrcPath());

                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(file.getSrcPath()).getAbsolutePath())));
                        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{file.getSrcPath()});

                    }

                    if (mView != null) {
                        // The view gets the counts as they stand; this failure does not change
                        // errNum.
                        mView.uploadError(successNum, errNum);
                    }
                }
            };

            ReportHttpMethods.getInstance().upload(new ReportProgressSubscriber<FileUploadBean>(listener, context), file.getSrcPath());

        }

    }


    private boolean isCompressedCopy(String path) {
        return path != null && path.startsWith(Environment.getExternalStorageDirectory() + File.separator + "houseKeeper_compress_video" + File.separator);
    }

    @SuppressWarnings("unchecked")
    private void submitOrder(final OfflineBean.OfflineRowBean offlineRowBean) {

        final Map<String,String> params = new HashMap<>();
        // Fields are copied from the saved row as they are. Device, reservation time, duty user
        // and house are sent only when non-empty, and device and house each bring their paired
        // field.
        params.put("sourceId",offlineRowBean.sourceId);
        params.put("fitRange",offlineRowBean.fitRange);
        params.put("typeId",offlineRowBean.typeId);
        params.put("duty",offlineRowBean.duty);
        params.put("dutyId",offlineRowBean.dutyId);


        if (!TextUtils.isEmpty(offlineRowBean.device)){
            params.put("device",offlineRowBean.device);
            params.put("deviceId",offlineRowBean.deviceId);

        }


        params.put("submitUser",offlineRowBean.submitUser);
        params.put("matterUser",offlineRowBean.matterUser);
        params.put("userTel",offlineRowBean.userTel);

        if (!TextUtils.isEmpty(offlineRowBean.reservationTime)){
            params.put("reservationTime",offlineRowBean.reservationTime);

        }


        params.put("isPush",offlineRowBean.isPush);
        params.put("isPaid",offlineRowBean.isPaid);
        params.put("issueNote",offlineRowBean.issueNote);
        params.put("projectId",offlineRowBean.projectId);
        params.put("matterTypeLabelId",offlineRowBean.matterTypeLabelId);
        params.put("channelCode",offlineRowBean.channelCode);
        params.put("submitUserName",offlineRowBean.submitUserName);
        params.put("submitUserTel",offlineRowBean.submitUserTel);

        if (!TextUtils.isEmpty(offlineRowBean.dutyUser)){
            params.put("dutyUser",offlineRowBean.dutyUser);
        }


        params.put("chanId",offlineRowBean.chanId);


        if (!TextUtils.isEmpty(offlineRowBean.houseId)){
            params.put("houseId",offlineRowBean.houseId);
            params.put("room", offlineRowBean.room);
        }


        //向服务器提交工单的图片/房号等
        if (!ListUtils.isEmpty(offlineRowBean.files)) {

            StringBuffer stringBuffer = new StringBuffer();

            for (ArrayFile file : offlineRowBean.files) {

                // Every file must have an uploaded address and name; if one is missing, a toast is
                // shown and the method returns without posting, so neither counter changes.
                if (TextUtils.isEmpty(file.getHttpSrcPath()) || TextUtils.isEmpty(file.getHttpFileName())) {
                    showToast("文件上传失败");
                    return;
                }

                // Each file becomes "address;name,", so two files give "a1;n1,a2;n2,".
                stringBuffer.append(file.getHttpSrcPath() + ";" + file.getHttpFileName() + ",");


            }


            if (!TextUtils.isEmpty(stringBuffer)) {
                // The trailing comma is cut and the row's imgUrls, when not empty, are appended
                // after a comma, giving "a1;n1,a2;n2," followed by imgUrls.
                params.put("url", stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1) + (TextUtils.isEmpty(offlineRowBean.imgUrls) ? "" : "," + offlineRowBean.imgUrls));
            }else{
                params.put("url",stringBuffer.substring(0,stringBuffer.toString().length() - 1));
            }

        }else if (!TextUtils.isEmpty(offlineRowBean.imgUrls)){
            // Without local files, the row's imgUrls are sent alone when not empty.
            params.put("url",offlineRowBean.imgUrls);
        }


        SubscriberOnNextListener subscriberOnNextListener=new SubscriberOnNextListener<String>(){

            @Override
            public void onNext(String s) {
                // Once the order is filed, each audio file and each compressed video copy is
                // deleted at its current path. A media scan is then requested for that path, and
                // any matching MediaStore row is removed; an original gallery video is kept, and a
                // refused order keeps its files for a later submit.
                for (final ArrayFile file : offlineRowBean.files) {

                    if (isCompressedCopy(file.getSrcPath())
                            || JudgeFileType.JudgeFileType(file.getSrcPath()).equals(JudgeFileType.Audio)) {

                        FileUtils.deleteFile(file.getSrcPath());

                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(file.getSrcPath()).getAbsolutePath())));
                        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA + "=?", new String[]{file.getSrcPath()});

                    }

                }
                // Success passes the posted row to the view; failure passes null in its place.
                successNum++;

                if (mView != null){
                    mView.updateBtn(successNum,errNum,offlineRowBean);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {

                errNum++;
                if (mView != null){
                    mView.updateBtn(successNum,errNum,null);
                }
            }
        };
        ReportProgressSubscriber reportProgressSubscriber=new ReportProgressSubscriber(subscriberOnNextListener,context);
        ReportHttpMethods.getInstance().submitOrder(reportProgressSubscriber,params);
    }
}
