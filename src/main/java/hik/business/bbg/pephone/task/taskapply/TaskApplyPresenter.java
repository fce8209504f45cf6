/*
 * Carries out the network work of the task-apply screen: loading a picture's detail, stepping to
 * the previous or next picture, fetching the default reformer, uploading pictures and submitting
 * the task. Every method follows the same path: it asks HiServiceManager for the pes Retrofit
 * instance, creates PesApi from it, queues one call and turns the reply into one success or
 * failure callback on the view. A body whose result is 0 is a success. A null body or any other
 * result becomes a failure carrying a string resource text, and errors reported to onError pass
 * their message straight through.
 */
package hik.business.bbg.pephone.task.taskapply;

import com.gxlog.GLog;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.BaseCallback;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.Req.ReqTaskSubmit;
import hik.business.bbg.pephone.bean.Resp.RespDefaultReformer;
import hik.business.bbg.pephone.bean.Resp.RespSwitchInfo;
import hik.business.bbg.pephone.bean.Resp.RespTaskApplyDetail;
import hik.business.bbg.pephone.bean.Resp.RespTaskSubmit;
import hik.business.bbg.pephone.bean.Resp.RespUploadImage;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds no state of its own; each callback captures its call's arguments. Several requests can
 * therefore be in flight at once, and their replies come back in whatever order the server
 * answers.
 */
public class TaskApplyPresenter extends BasePresenterImpl<TaskApplyContract.View> implements TaskApplyContract.Presenter {

    @Override
    public TaskApplyContract.View setView() {
        return new DefaultTaskApplyContractView();
    }


    @Override
    public void getTaskDetail(String id) {
        // If no Retrofit instance is delivered, the view is told the connection could not be
        // initialised, so it is not left waiting for a reply that will never come.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (null != retrofit) {
                PesApi taskApplyApi = retrofit.create(PesApi.class);
                taskApplyApi.getSubTaskPicDetail(id).enqueue(new BaseCallback<RespTaskApplyDetail>() {
                    @Override
                    public void onSuccess(Call<RespTaskApplyDetail> call, Response<RespTaskApplyDetail> response) {
                        if (null != response.body()) {
                            // A non-zero result reports the initialisation-failure text, whereas a
                            // null body reports the parse-failure text.
                            if (response.body().getResult() == 0) {
                                ((TaskApplyContract.View) getView()).onGetDetailSuccess(response.body().getDetail());
                            } else {
                                ((TaskApplyContract.View) getView()).onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                            }
                        } else {
                            ((TaskApplyContract.View) getView()).onGetDetailFail(getContext().getString(R.string.bbg_pephone_data_parse_fail));
                        }

                    }

                    @Override
                    public void onError(Call<RespTaskApplyDetail> call, String message) {
                        ((TaskApplyContract.View) getView()).onGetDetailFail(message);
                    }
                });
            } else {
                ((TaskApplyContract.View) getView()).onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    /**
     * 获取上一张/下一张图片Uuid
     *
     * @param id  上一张/下一张图片Uuid
     * @param sub 当前图片Uuid
     */
    @Override
    public void getPreOrNextDetail(String id, String sub) {
        // Uses the same detail endpoint as getTaskDetail but hands sub back with the detail, so
        // the view learns which picture was current when the request was made.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (null != retrofit) {
                PesApi taskApplyApi = retrofit.create(PesApi.class);
                taskApplyApi.getSubTaskPicDetail(id).enqueue(new BaseCallback<RespTaskApplyDetail>() {
                    @Override
                    public void onSuccess(Call<RespTaskApplyDetail> call, Response<RespTaskApplyDetail> response) {
                        if (null != response.body()) {
                            if (response.body().getResult() == 0) {
                                ((TaskApplyContract.View) getView()).onGetPreOrNextDetailSuccess(response.body().getDetail(), sub);
                            } else {
                                ((TaskApplyContract.View) getView()).onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                            }
                        } else {
                            ((TaskApplyContract.View) getView()).onGetDetailFail(getContext().getString(R.string.bbg_pephone_data_parse_fail));
                        }

                    }

                    @Override
                    public void onError(Call<RespTaskApplyDetail> call, String message) {
                        ((TaskApplyContract.View) getView()).onGetDetailFail(message);
                    }
                });
            } else {
                ((TaskApplyContract.View) getView()).onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void getDefaultReformer(String taskId) {
        // A non-zero result is reported with the parse-failure text, unlike getTaskDetail, which
        // uses the initialisation-failure text in the same case.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (null != retrofit) {
                PesApi taskApplyApi = retrofit.create(PesApi.class);
                taskApplyApi.getTaskDefaultReformer(taskId).enqueue(new BaseCallback<RespDefaultReformer>() {
                    @Override
                    public void onSuccess(Call<RespDefaultReformer> call, Response<RespDefaultReformer> response) {
                        if (null != response.body()) {
                            if (response.body().getResult() == 0) {
                                ((TaskApplyContract.View) getView()).onGetDefaultReformerSuccess(response.body()
                                        .getReformer());
                            } else {
                                ((TaskApplyContract.View) getView()).onGetDefaultReformerFail(getContext()
                                        .getString(R.string.bbg_pephone_data_parse_fail));
                            }
                        } else {
                            ((TaskApplyContract.View) getView()).onGetDefaultReformerFail(getContext()
                                    .getString(R.string.bbg_pephone_data_parse_fail));
                        }

                    }

                    @Override
                    public void onError(Call<RespDefaultReformer> call, String message) {
                        ((TaskApplyContract.View) getView()).onGetDefaultReformerFail(message);
                    }
                });
            } else {
                ((TaskApplyContract.View) getView()).onGetDefaultReformerFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void applyPatrolTask(ReqTaskSubmit submit) {
        // Only the no-Retrofit branch calls hideWait before reporting the failure; the network
        // paths pass the outcome to onApplySuccess or onUploadFail without calling hideWait here.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (null != retrofit) {
                PesApi taskApplyApi = retrofit.create(PesApi.class);
                // The submit object is sent as given, and this method does not check it, so any
                // validation has to happen before the call.
                taskApplyApi.submitTask(submit).enqueue(new BaseCallback<RespTaskSubmit>() {
                    @Override
                    public void onSuccess(Call<RespTaskSubmit> call, Response<RespTaskSubmit> response) {
                        if (null != response.body()) {
                            if (response.body().getResult() == 0) {
                                ((TaskApplyContract.View) getView()).onApplySuccess(submit);
                            } else {
                                ((TaskApplyContract.View) getView()).onUploadFail(getContext().getString(R.string.bbg_pephone_data_parse_fail));
                            }
                        } else {
                            ((TaskApplyContract.View) getView()).onUploadFail(getContext().getString(R.string.bbg_pephone_data_parse_fail));
                        }
                    }

                    @Override
                    public void onError(Call<RespTaskSubmit> call, String message) {
                        ((TaskApplyContract.View) getView()).onUploadFail(message);
                    }
                });
            } else {
                ((TaskApplyContract.View) getView()).hideWait();
                ((TaskApplyContract.View) getView()).onUploadFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    /**
     * Each call uploads one file and reports once, so several pictures need one call each, told
     * apart by their index.
     */
    @Override
    public void uploadImage(String path, int index) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (null != retrofit) {
                // file.length() returns 0 for a path that does not exist, so a logged size of 0
                // points to a bad path before the upload is sent.
                File file = new File(path);
                GLog.i("uploadImage", "size= " + file.length());
                // Sends the whole file as a multipart part whose field name and file name are both
                // picture, declared as image/jpeg whatever the file's actual format.
                MultipartBody.Part fileData = MultipartBody.Part.createFormData("picture", "picture", RequestBody.create
                        (MediaType.parse("image/jpeg"), file));
                PesApi taskApplyApi = retrofit.create(PesApi.class);
                taskApplyApi.uploadTaskPic(fileData).enqueue(new BaseCallback<RespUploadImage>() {
                    @Override
                    public void onSuccess(Call<RespUploadImage> call, Response<RespUploadImage> response) {
                        if (null != response.body()) {
                            if (response.body().getResult() == 0) {
                                ((TaskApplyContract.View) getView()).onUploadSuccess(response.body().getUuid(), index);

                            } else {
                                ((TaskApplyContract.View) getView()).onUploadFail("[" + index + "]" + getContext().getString(R.string
                                        .bbg_pephone_data_parse_fail));
                            }
                        } else {
                            ((TaskApplyContract.View) getView()).onUploadFail("[" + index + "]" + getContext().getString(R.string
                                    .bbg_pephone_data_parse_fail));
                        }
                    }

                    @Override
                    public void onError(Call<RespUploadImage> call, String message) {
                        ((TaskApplyContract.View) getView()).onUploadFail("[" + index + "]" + message);
                    }
                });
            } else {
                ((TaskApplyContract.View) getView()).hideWait();
                ((TaskApplyContract.View) getView()).onUploadFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void switchTask(int type, String subTaskId, String imageId) {
        // Every failure path uses onSwitchFail, and only the missing-Retrofit path hides the wait
        // indicator first.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (null != retrofit) {
                PesApi taskApplyApi = retrofit.create(PesApi.class);
                taskApplyApi.switchTaskImageDetailNew(type, subTaskId, imageId).enqueue(new BaseCallback<RespSwitchInfo>() {
                    @Override
                    public void onSuccess(Call<RespSwitchInfo> call, Response<RespSwitchInfo> response) {
                        // All three checks must pass, so a reply with result 0 but no detail is
                        // still reported as a parse failure.
                        if (null != response.body() && null != response.body().getDetail() && response.body().getResult() == 0) {
                            ((TaskApplyContract.View) getView()).onSwitchSuccess(response.body().getDetail());
                        } else {
                            ((TaskApplyContract.View) getView()).onSwitchFail(getContext().getString(R.string
                                    .bbg_pephone_data_parse_fail));
                        }

                    }

                    @Override
                    public void onError(Call<RespSwitchInfo> call, String message) {
                        ((TaskApplyContract.View) getView()).onSwitchFail(message);
                    }
                });
            } else {
                ((TaskApplyContract.View) getView()).hideWait();
                ((TaskApplyContract.View) getView()).onSwitchFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }


}
