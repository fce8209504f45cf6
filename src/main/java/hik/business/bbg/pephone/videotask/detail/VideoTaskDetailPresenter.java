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
import hik.business.bbg.pephone.bean.PatrolItemBean;
import hik.business.bbg.pephone.bean.PatrolItemBeanList;
import hik.business.bbg.pephone.bean.SceneList;
import hik.business.bbg.pephone.bean.SubTaskDetailBean;
import hik.business.bbg.pephone.http.HiPesCallback;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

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
                retrofit.create(PesApiV_1_1.class).getSceneList(subTaskId).enqueue(new HiPesCallback<SceneList>() {

                    @Override
                    public void onSuccess(SceneList sceneList) {
                        // A null or zero-size list counts as failure, so onGetSceneListSucc only
                        // ever receives a scene list with at least one entry; for example, a
                        // response with 0 scenes shows the scene-list-empty message.
                        if (null != sceneList.getList() && sceneList.getList().size() > 0) {
                            getView().onGetSceneListSucc(sceneList);
                        } else {
                            getView().onGetSceneListFail(getContext().getString(R.string.bbg_pephone_scene_list_empty));
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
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
                retrofit.create(PesApiV_1_1.class).getPatrolItemList(sceneId, null).enqueue(new HiPesCallback<PatrolItemBeanList>() {
                    @Override
                    public void onSuccess(PatrolItemBeanList patrolItemBeanList) {
                        // An empty list is reported through the failure path with the
                        // patrol-item-empty message.
                        if (patrolItemBeanList.getList().isEmpty()) {
                            getView().onGetPatrolItemListFail(getContext().getString(R.string.bbg_pephone_patrol_item_list_empty));
                        } else {
                            // The view receives the inner list rather than the PatrolItemBeanList
                            // wrapper.
                            getView().onGetPatrolItemListSucc(patrolItemBeanList.getList());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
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
                retrofit.create(PesApiV_1_1.class).getVideoTaskPatrolItemDetail(taskId, code, sceneId).enqueue(new HiPesCallback<PatrolItemBean>() {
                    @Override
                    public void onSuccess(PatrolItemBean patrolItemBean) {
                        // The detail bean is forwarded without any emptiness check, unlike the two
                        // list methods.
                        getView().onGetPatrolItemDetailSucc(patrolItemBean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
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
                retrofit.create(PesApiV_1_1.class).getVideoSubTaskDetail(subTaskId).enqueue(new HiPesCallback<SubTaskDetailBean>() {
                    @Override
                    public void onSuccess(SubTaskDetailBean bean) {
                        // The subtask detail is passed to the view as received, and a null or
                        // partial bean is not turned into a failure here.
                        getView().onGetSubTaskDetailSucc(bean);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        getView().onGetSubTaskDetailFail(msg);
                    }
                });
            } else {
                getView().onGetSubTaskDetailFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }


}
