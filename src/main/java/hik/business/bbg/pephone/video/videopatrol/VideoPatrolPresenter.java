/*
 * Drives the server calls behind a video patrol screen: adding or removing a camera from
 * favourites, marking a camera as recently played, uploading a snapshot, and fetching the
 * community entity and root node the screen starts from. Every method first asks HiServiceManager
 * for the "pes" Retrofit asynchronously. It then builds the PesApi or PesApiV_1_1 interface inside
 * that callback and enqueues a request whose result goes back to the view through getView(). A
 * null Retrofit means no request can be made, and most methods then report the init-failure string
 * instead. Both favourite directions report through collectCallback.
 */
package hik.business.bbg.pephone.video.videopatrol;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.EntityWithPath;
import hik.business.bbg.pephone.bean.PictureBean;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.bean.Req.ReqCollect;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.commonlib.http.EmptyCall;
import hik.business.bbg.pephone.log.BizLogPresenter;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class VideoPatrolPresenter extends BasePresenterImpl<VideoPatrolContract.View>
    implements VideoPatrolContract.Presenter {

  /**
   * Returns a new DefaultVideoPatrolContractView each time it is called, as the view object for
   * the base presenter.
   */
  @Override public VideoPatrolContract.View setView() {
    return new DefaultVideoPatrolContractView();
  }

  /**
   * Reports a collect or cancel result to the view as collectSuccess or collectFail, whichever
   * direction was sent, and uploads the business log entry only once the server has confirmed
   * the request; the error text from EmptyCall is passed through unchanged.
   */
  private EmptyCall<Object> collectCallback(final String module, final String content) {
    return new EmptyCall<Object>() {
      @Override protected void onSuccess(Call<BaseHttpObj<Object>> call, BaseHttpObj<Object> response,
          Object responseData) {
        BizLogPresenter.uploadLog(module, content, "1");
        getView().collectSuccess();
      }

      @Override protected void onError(Call<BaseHttpObj<Object>> call, String errorMsg) {
        getView().collectFail(errorMsg);
      }
    };
  }

  @Override public void collect(final ReqCollect reqCollect) {
    HiServiceManager.getInstance()
        .getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
              // A type of 1 adds the camera to favourites; any other value, such as 0 or 2, takes
              // the cancel branch. In both branches a business log entry is uploaded once the
              // request has succeeded.
              if (reqCollect.getType() == 1) {
                retrofit.create(PesApi.class).collect(reqCollect.getCameraUuid())
                    .enqueue(collectCallback("收藏监控点", "收藏监控点：成功"));
              } else {
                retrofit.create(PesApi.class).collectCancel(reqCollect.getCameraUuid())
                    .enqueue(collectCallback("取消收藏监控点", "取消收藏监控点：成功"));
              }
            } else {
              // With no Retrofit no request is sent, and the view gets the localized init-failure
              // message through the same collectFail path a server error would use.
              getView().collectFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
  }

  /**
   * Tells the server that the camera was just played. Both callbacks are empty and a null Retrofit
   * is ignored, so the caller never learns whether the mark was stored.
   */
  @Override public void signRecentPlay(final String cameraUuid) {
    HiServiceManager.getInstance()
        .getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
              retrofit.create(PesApi.class)
                  .saveRecent(cameraUuid)
                  .enqueue(new BaseCall<BaseHttpObj>() {
                    @Override protected void onSuccess(Call<BaseHttpObj<BaseHttpObj>> call,
                        BaseHttpObj<BaseHttpObj> response, BaseHttpObj obj) {

                    }

                    @Override protected void onError(Call<BaseHttpObj<BaseHttpObj>> call,
                        String errorMsg) {

                    }
                  });
            }
        });
  }

  @Override public void uploadPic(final String cameraUuid, String filePath) {
    HiServiceManager.getInstance()
        .getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
              File file = new File(filePath);
              // Wraps the file at filePath as a multipart part whose form field and file name are
              // both "picture", sent as image/jpeg; OkHttp reads the file when the body is
              // written, not at this point.
              MultipartBody.Part body = MultipartBody.Part.createFormData("picture", "picture",
                  RequestBody.create(MediaType.parse("image/jpeg"), file));
              PesApi api = retrofit.create(PesApi.class);
              api.uploadPic(body).enqueue(new BaseCall<String>() {
                @Override
                protected void onSuccess(Call<BaseHttpObj<String>> call,
                    BaseHttpObj<String> response, String obj) {
                  BaseHttpObj<Object> req = new BaseHttpObj<>();
                  List<PictureBean> pictureBeans = new ArrayList<>();
                  PictureBean pictureBean = new PictureBean();
                  pictureBean.setPictureUrl(obj);
                  pictureBeans.add(pictureBean);
                  req.setData(pictureBeans);
                  // The picture update is enqueued inside the upload's success callback, so it
                  // runs only after the upload succeeded, and it reuses the same api instance;
                  // failures of either step end in empty onError bodies.
                  api.updatePic(cameraUuid, req).enqueue(new BaseCall<Object>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<Object>> call, BaseHttpObj<Object> response,
                        Object responseData) {

                    }

                    @Override protected void onError(Call<BaseHttpObj<Object>> call,
                        String errorMsg) {

                    }
                  });
                }

                @Override protected void onError(Call<BaseHttpObj<String>> call,
                    String errorMsg) {

                }
              });
            }
        });
  }

  @Override public void requestCommunity(String selectedCommunityUuid, String key) {
    HiServiceManager.getInstance()
        .getPesRetrofit("pes", retrofit -> {
            // 没有初始化PES，则不往下走了
            if (retrofit == null) {
              getView().hideWait();
              getView().obtainCommunityError(getContext().getString(R.string.bbg_pephone_http_init_fail));
              return;
            }
            retrofit.create(PesApiV_1_1.class)
                .getVideoPatrolEntityList(true, selectedCommunityUuid, key)
                .enqueue(new BaseCall<List<EntityWithPath>>() {
                  @Override
                  protected void onSuccess(Call<BaseHttpObj<List<EntityWithPath>>> call,
                      BaseHttpObj<List<EntityWithPath>> response, List<EntityWithPath> responseData) {
                    // The wait indicator is hidden on every outcome, including the null-Retrofit
                    // branch above. Only the first entity of the returned list is handed to the
                    // view, and an empty list becomes an error with a fixed message, so the view
                    // never gets a success with no entity.
                    getView().hideWait();
                    if (!responseData.isEmpty()) {
                      getView().obtainCommunitySuccess(responseData.get(0));
                    } else {
                      getView().obtainCommunityError("暂无社区");
                    }
                  }

                  @Override protected void onError(Call<BaseHttpObj<List<EntityWithPath>>> call,
                      String errorMsg) {
                    getView().hideWait();
                    getView().obtainCommunityError(errorMsg);
                  }
                });
        });
  }

  @Override public void requestRootNode() {
    // The wait indicator is shown before the asynchronous Retrofit lookup, so it is already
    // visible when the null-Retrofit or error branch hides it.
    getView().showWait("");
    HiServiceManager.getInstance()
        .getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
              retrofit.create(PesApiV_1_1.class).getRootNode("-1").enqueue(new BaseCall<List<RootNode>>() {
                @Override protected void onSuccess(Call<BaseHttpObj<List<RootNode>>> call, BaseHttpObj<List<RootNode>> response,
                    List<RootNode> responseData) {
                  // As in requestCommunity, only the first root node is passed on, and an empty
                  // list becomes obtainRootError with a fixed message.
                  if (!responseData.isEmpty()) {
                    getView().obtainRootSuccess(responseData.get(0));
                  } else {
                    getView().hideWait();
                    getView().obtainRootError("根节点为空");
                  }
                }

                @Override protected void onError(Call<BaseHttpObj<List<RootNode>>> call, String errorMsg) {
                  getView().hideWait();
                  getView().obtainRootError(errorMsg);
                }
              });
            } else {
              getView().hideWait();
              getView().obtainRootError(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
  }
}
