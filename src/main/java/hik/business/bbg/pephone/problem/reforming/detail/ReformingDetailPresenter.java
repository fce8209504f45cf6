/*
 * Runs the reforming screen's three network calls: load the problem detail, trigger a capture and
 * submit the reform. Each first asks HiServiceManager for the "pes" Retrofit asynchronously, then
 * enqueues a PesApi call with a CommonCallback. Results go back through the view contract, with
 * hideWait called first so the activity's wait indicator closes. Every callback checks
 * isViewAttached before touching the view, so a response arriving after the view detaches is
 * dropped.
 */
package hik.business.bbg.pephone.problem.reforming.detail;

import android.text.TextUtils;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.Req.ReqReformSubmit;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.bean.Res.ResReformCapture;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

public class ReformingDetailPresenter extends BasePresenterImpl<ReformingDetailContract.View> implements ReformingDetailContract.Presenter {

    @Override
    public ReformingDetailContract.View setView() {
        return new DefaultReformingDetailContractView();
    }

    /**
     * 获取详情（获取问题详情）
     */
    @Override
    public void getDetail(String problemUuid, String sourceType) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            // Without Retrofit the request is never sent; the view gets the init-failure string
            // instead.
            if (retrofit == null) {
                getView().hideWait();
                getView().onGetDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                return;
            }
            retrofit.create(PesApi.class).getProblemDetail(problemUuid, sourceType).enqueue(new CallBackAdapter<ProblemDetail>(this) {
                @Override
                public void onSuccess(ProblemDetail response) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideWait();
                                        getView().onGetDetailSuccess(response);
                }

                @Override
                public void onFail(ExceptionEntity exceptionEntity) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideWait();
                    getView().onGetDetailFail(exceptionEntity.getError());
                }
            });
        });
    }

    /**
     * 抓图
     * 接口参数：
     *
     * @param cameraUuid        点位
     * @param presetPointIndex   预置点序号，为空时传null
     */
    @Override
    public void capture(String cameraUuid, String presetPointIndex) {
        // An empty preset index is sent as null, so "" and null reach the API the same way.
        if (TextUtils.isEmpty(presetPointIndex)) {
            presetPointIndex = null;
        }
        final String finalPresetPointIndex = presetPointIndex;
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            // When no Retrofit is available the view gets the init-failure string.
            if (retrofit == null) {
                getView().hideWait();
                getView().onCaptureFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                return;
            }
            retrofit.create(PesApi.class).reformCapturePreset(cameraUuid, finalPresetPointIndex).enqueue(new CallBackAdapter<ResReformCapture>(this) {
                @Override
                public void onFail(ExceptionEntity exceptionEntity) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideWait();
                    getView().onCaptureFail(exceptionEntity.getError());
                }

                @Override
                public void onSuccess(ResReformCapture response) {
                    if (!isViewAttached()) {
                        return;
                    }
                    getView().hideWait();
                    // The preset point picture URL becomes the activity's captureUrl.
                    getView().onCaptureSuccess(response.getPresetPointPictureUrl());
                }

            });
        });
    }

    @Override
    public void reformSubmit(ReqReformSubmit submit) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            // A missing outer Retrofit reports onSubmitFail with the init-failure string.
            if (retrofit == null) {
                getView().hideWait();
                getView().onSubmitFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
                return;
            }
            // The request is sent through a second Retrofit lookup; when that one is null, the
            // method returns without calling the view.
            HiServiceManager.getInstance().getPesRetrofit("pes", innerRetrofit -> {
                if (innerRetrofit == null) {
                    return;
                }
                // The problem UUID travels both inside the request body and as a separate call
                // argument.
                innerRetrofit.create(PesApi.class).reform(submit, submit.getProblemUuid()).enqueue(new CallBackAdapter<Object>(this) {
                    @Override
                    public void onFail(ExceptionEntity exceptionEntity) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideWait();
                        getView().onSubmitFail(exceptionEntity.getError());
                    }

                    @Override
                    public void onSuccess(Object response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().hideWait();
                        getView().onSubmitSuccess();
                    }

                });
            });
        });

    }
}
