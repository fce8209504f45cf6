/*
 * Shows a bottom dialog that lets the user pick a photo from the gallery or take one with the
 * camera, then compresses and uploads it. A button starts the helper's flow on the host activity
 * and closes the dialog. The host must forward its onActivityResult to this dialog's
 * onActivityResult so the helper can deliver the file. That file is compressed with Luban and
 * uploaded as the multipart field "file". The returned ossUrl goes to the callback listener with
 * position 0. The activity's progress dialog stays up from the moment the file arrives until the
 * upload succeeds or either step fails.
 */
package com.bradedex.housekeeper.ui.widget;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.PeopleUploadEntity;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.ui.activity.people.network.ApiManager;
import com.bradedex.housekeeper.ui.activity.people.network.ApiService;
import com.bradedex.housekeeper.ui.activity.people.network.Retrofits;
import com.zhusx.core.app._BaseDialog;
import com.zhusx.core.helper._SelectPhotoHelper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SelectPhotoDialog extends _BaseDialog
{
    private _SelectPhotoHelper helper;
    private BaseActivity activity;

    public SelectPhotoDialog(BaseActivity context)
    {
        super(context);
        activity = context;
        setContentView(R.layout.dialog_people_photo_select);
        ButterKnife.bind(this);

        _setBackgroundColor(0xffffffff);
        _setGravity(Gravity.BOTTOM);
        // Built with the host activity, which also starts the gallery and camera flows below.
        helper = new _SelectPhotoHelper(context);
    }

    @OnClick({R.id.tv_cameraPhoto, R.id.tv_selectPhoto, R.id.tv_cancel})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_selectPhoto:
                // The dialog closes at once, but the result still comes back later through
                // onActivityResult, so the host must keep forwarding results to this object after
                // dismissal.
                helper._startSelectPhoto(activity);
                dismiss();
                break;
            case R.id.tv_cameraPhoto:
                helper._startTakePhoto(activity);

                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;

        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The helper reads the request and result codes itself, and onPhoto receives the file it
        // extracts.
        helper._onActivityResult(requestCode, resultCode, data, new _SelectPhotoHelper.onDataListener()
        {
            @Override
            public void onPhoto(File file)
            {

                // The progress dialog opened here is closed on every later path: upload success,
                // upload error, or compression error.
                activity.showDialog();
                luban(file);
            }
        });
    }

    // Compresses the picture, then uploads the compressed file
    private void luban(final File file)
    {
        // launch() starts the compression, and the outcome arrives through the listener below.
        Luban.with(activity)
                .load(file)
                .setCompressListener(new OnCompressListener()
                {
                    @Override
                    public void onStart()
                    {

                    }

                    @Override
                    public void onSuccess(File file1)
                    {


                        SubscriberOnNextListener listener = new SubscriberOnNextListener<PeopleUploadEntity>()
                        {
                            @Override
                            public void onNext(PeopleUploadEntity object)
                            {
                                activity.dimissDialog();
                                // The position is always 0, and the data is the uploaded file's
                                // ossUrl string.
                                if (_callBackListener != null)
                                    _callBackListener.callBack(0, object.result.ossUrl);


                            }

                            @Override
                            public void onError(String code, String msg)
                            {
                                activity.dimissDialog();
                                // The server's error message is shown to the user as a toast.
                                activity.onShowToast(msg);
                            }
                        };


                        RequestBody uploadFileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                        // The body is the compressed file1, but the part keeps the name of the
                        // original file. For example, if IMG.jpg is picked, the upload is named
                        // IMG.jpg whatever name the compressed copy has.
                        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(), uploadFileRequestBody);
                        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).upload(fileBody), listener);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // A compression failure also closes the progress dialog and shows the
                        // exception message. No upload is attempted.
                        activity.dimissDialog();
                        activity.onShowToast(e.getMessage());
                    }
                }).launch();


    }


}
