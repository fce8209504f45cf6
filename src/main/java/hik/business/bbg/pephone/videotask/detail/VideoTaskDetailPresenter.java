/*
 * Presenter for a video task detail screen that loads a subtask's scenes, a scene's patrol items,
 * one patrol item's detail and the subtask's detail. Each method asks HiServiceManager for the
 * "pes" Retrofit instance through a callback, builds the PesApiV_1_1 service, enqueues one request
 * and reports the outcome to the matching success or failure method of the view. The presenter
 * keeps no request state of its own and only uses the view and context from its base class, so the
 * methods can be called independently and in any order.
 */
package hik.business.bbg.pephone.videotask.detail;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.VideoSubTaskDetail;
import hik.business.bbg.pephone.bean.VideoTaskPatrolGroup;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItemDetail;
import hik.business.bbg.pephone.bean.VideoTaskScene;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

import retrofit2.Call;

public class VideoTaskDetailPresenter extends BasePresenterImpl<VideoTaskDetailContract.View> implements VideoTaskDetailContract.Presenter {

    @Override
    public VideoTaskDetailContract.View setView() {
        return new DefaultVideoTaskDetailContractView();
    }

    @Override
    public void getSceneList(String subTaskId) {
        HiServiceManager.getInstance().getPesRetrofit("pes", (retrofit) -> {
            // A null Retrofit instance means no request is sent; the view gets the init-failure
            // string instead, through the same failure method a failed request would use.
            if (retrofit != null) {
                retrofit.create(PesApiV_1_1.class).getSceneList(subTaskId).enqueue(new BaseCall<List<VideoTaskScene>>() {

                    @Override
                    protected void onSuccess(Call<BaseHttpObj<List<VideoTaskScene>>> call, BaseHttpObj<List<VideoTaskScene>> obj, List<VideoTaskScene> sceneList) {
                        // A null or zero-size list counts as failure, so onGetSceneListSuccess only
                        // ever receives a scene list with at least one entry; for example, a
                        // response with 0 scenes shows the scene-list-empty message.
                        if (sceneList != null && sceneList.size() > 0) {
                            getView().onGetSceneListSuccess(sceneList);
                        } else {
                            getView().onGetSceneListFail(getContext().getString(R.string.bbg_pephone_scene_list_empty));
                        }
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<List<VideoTaskScene>>> call, String msg) {
                        // The server's message is passed through unchanged and the numeric code is
                        // dropped, so the view cannot tell error kinds apart.
                        getView().onGetSceneListFail(msg);
                    }
                });
            } else {
                getView().onGetSceneListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }


    /**
     * 获取巡检点列表
     *
     * @param sceneId
     */
    @Override
    public void getPatrolItemList(String sceneId) {
        HiServiceManager.getInstance().getPesRetrofit("pes", (retrofit) -> {
            if (retrofit != null) {
                retrofit.create(PesApiV_1_1.class).getPatrolItemList(sceneId, null).enqueue(new BaseCall<List<VideoTaskPatrolGroup>>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<List<VideoTaskPatrolGroup>>> call, BaseHttpObj<List<VideoTaskPatrolGroup>> obj, List<VideoTaskPatrolGroup> patrolItemBeanList) {
                        // An empty list is reported through the failure path with the
                        // patrol-item-empty message.
                        if (patrolItemBeanList.isEmpty()) {
                            getView().onGetPatrolItemListFail(getContext().getString(R.string.bbg_pephone_patrol_item_list_empty));
                        } else {
                            // The view receives the inner list rather than the PatrolItemBeanList
                            // wrapper.
                            getView().onGetPatrolItemListSuccess(patrolItemBeanList);
                        }
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<List<VideoTaskPatrolGroup>>> call, String msg) {
                        getView().onGetPatrolItemListFail(msg);
                    }
                });
            } else {
                getView().onGetPatrolItemListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }


    /**
     * 获取点位详情
     *
     * @param taskId
     * @param sceneId
     * @param code
     */
    @Override
    public void getPatrolItemDetail(String taskId, String sceneId, String code) {
        HiServiceManager.getInstance().getPesRetrofit("pes", (retrofit) -> {
            if (retrofit != null) {
                // The API call takes code before sceneId, which is the reverse of this method's
                // parameter order, so the arguments must not be reordered to match the signature.
                retrofit.create(PesApiV_1_1.class).getVideoTaskPatrolItemDetail(taskId, code, sceneId).enqueue(new BaseCall<VideoTaskPatrolItemDetail>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<VideoTaskPatrolItemDetail>> call, BaseHttpObj<VideoTaskPatrolItemDetail> obj, VideoTaskPatrolItemDetail patrolItemBean) {
                        // The detail bean is forwarded without any emptiness check, unlike the two
                        // list methods.
                        getView().onGetPatrolItemDetailSuccess(patrolItemBean);
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<VideoTaskPatrolItemDetail>> call, String msg) {
                        getView().onGetPatrolItemDetailFail(msg);
                    }
                });
            } else {
                getView().onGetPatrolItemDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void getSubTaskDetail(String subTaskId) {
        HiServiceManager.getInstance().getPesRetrofit("pes", (retrofit) -> {
            if (retrofit != null) {
                retrofit.create(PesApiV_1_1.class).getVideoSubTaskDetail(subTaskId).enqueue(new BaseCall<VideoSubTaskDetail>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<VideoSubTaskDetail>> call, BaseHttpObj<VideoSubTaskDetail> obj, VideoSubTaskDetail bean) {
                        // The subtask detail is passed to the view as received, and a null or
                        // partial bean is not turned into a failure here.
                        getView().onGetSubTaskDetailSuccess(bean);
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<VideoSubTaskDetail>> call, String msg) {
                        getView().onGetSubTaskDetailFail(msg);
                    }
                });
            } else {
                getView().onGetSubTaskDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }


}
