/*
 * Drives the patrol record list screen. It loads pages of records and the organization root nodes
 * through the "pes" Retrofit service, and opens the detail screen that matches a tapped record.
 * Both loaders first get Retrofit asynchronously from HiServiceManager, then enqueue a PesApiV_1_1
 * call whose result goes to the view's success or fail callback. gotoDetail picks the target
 * activity from the record's patrol type, and for video tasks also from the task status and exec
 * type.
 */
package hik.business.bbg.pephone.detail.list;

import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.DetailRecordListBean;
import hik.business.bbg.pephone.bean.Res.ResList;
import hik.business.bbg.pephone.bean.RootNode;
import hik.business.bbg.pephone.bean.Req.ReqPatrolDetailList;
import hik.business.bbg.pephone.commonlib.base.BaseFragment;
import hik.business.bbg.pephone.commonlib.http.MyCallback;
import hik.business.bbg.pephone.detail.picture.list.PicturePatrolListActivity;
import hik.business.bbg.pephone.detail.picturetask.list.PictureTaskListActivity;
import hik.business.bbg.pephone.detail.videospot.VideoSpotPatrolDetailActivity;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;
import hik.business.bbg.pephone.videotask.detail.VideoTaskDetailActivity;
import hik.business.bbg.pephone.videotask.detail.VideoTaskSceneDetailActivity;

/**
 * 实现功能：巡查记录列表
 */

public class DetailListPresenter extends BasePresenterImpl<DetailListContract.View> implements DetailListContract.Presenter {

    /**
     * Creates a new DefaultDetailListContractView each time it is called.
     */
    @Override
    public DetailListContract.View setView() {
        return new DefaultDetailListContractView();
    }

    @Override
    public void gotoDetail(DetailRecordListBean bean) {
        // A null record or an empty patrol type opens nothing, so taps on incomplete rows are
        // ignored.
        if (bean == null || TextUtils.isEmpty(bean.getPatrolType())) {
            return;
        }
        // Routing uses the exact patrol type string. Video and spot patrols share one screen keyed
        // by problem UUID, and the two picture types pass the whole bean. Unknown types reach
        // default and do nothing.
        switch (bean.getPatrolType()) {
            case "videoPatrol":
            case "spotPatrol": {
                Intent intent = new Intent(getContext(), VideoSpotPatrolDetailActivity.class);
                // The launch goes through getContext(), which may not be an Activity, and Android
                // requires this flag to start an activity from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("KEY_PATROL_TYPE", bean.getPatrolType());
                intent.putExtra("KEY_PROBLEM_UUID", bean.getProblemUuid());
                getContext().startActivity(intent);
            }
            break;
            case "picturePatrol": {
                Intent intent = new Intent(getContext(),  PicturePatrolListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The whole bean travels as an extra, so DetailRecordListBean must stay
                // Serializable or Parcelable for this call to compile.
                intent.putExtra("KEY_RECORD_BEAN", bean);
                getContext().startActivity(intent);
            }
            break;
            case "pictureTaskPatrol": {
                Intent intent = new Intent(getContext(), PictureTaskListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("KEY_RECORD_BEAN", bean);

                getContext().startActivity(intent);
            }
            break;
            case "videoTaskPatrol": {
                // Only video tasks whose status is neither 未开始 nor 进行中 can be opened; those two
                // show a toast and stop. The toast needs the view to be a BaseFragment, otherwise
                // the method returns silently.
                if (bean.getTaskStatus().equals("未开始")) {
                    if (getView() instanceof BaseFragment) {
                        ((BaseFragment)getView()).toastShort("任务未开始");
                    }      return;
                } else if (bean.getTaskStatus().equals("进行中")) {
                    if (getView() instanceof BaseFragment) {
                        ((BaseFragment)getView()).toastShort("任务进行中");
                    }
                    return;
                }
                // Exec type 1 opens the scene detail, and 2 or 3 opens the task detail; any other
                // value opens nothing. Both screens get the same four extras, with the org name
                // sent under KEY_SUB_TASK_NAME.
                switch (bean.getExecType()) {
                    case 1: {
                        Intent intent = new Intent(getContext(), VideoTaskSceneDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("KEY_SUB_TASK_UUID", bean.getSubTaskUuid());
                        intent.putExtra("KEY_TASK_NAME", bean.getTaskName());
                        intent.putExtra("KEY_SUB_TASK_NAME", bean.getOrgName());
                        intent.putExtra("KEY_SCORE_MODEL", bean.getScoreModel());

                        getContext().startActivity(intent);
                    }
                    break;
                    case 3:
                    case 2: {
                        Intent intent = new Intent(getContext(), VideoTaskDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("KEY_SUB_TASK_UUID", bean.getSubTaskUuid());
                        intent.putExtra("KEY_TASK_NAME", bean.getTaskName());
                        intent.putExtra("KEY_SUB_TASK_NAME", bean.getOrgName());
                        intent.putExtra("KEY_SCORE_MODEL", bean.getScoreModel());

                        getContext().startActivity(intent);
                    }
                    break;
                    default:
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * The result is never returned; it arrives asynchronously through onGetDetailRecordListSuccess
     * or onGetDetailRecordListFail on the view.
     */
    @Override
    public void getDetailRecordList(final int pageNo, final int pageSize, final String orgUuid, String patrolType, final String orgName) {

        // A null Retrofit instance means the client could not be set up, and it is reported as a
        // failure with the http init fail string.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {

            if (retrofit != null) {
                ReqPatrolDetailList reqPatrolDetailList = new ReqPatrolDetailList();
                reqPatrolDetailList.setPageNo(pageNo);
                reqPatrolDetailList.setPageSize(pageSize);
                reqPatrolDetailList.setOrgUuid(orgUuid);
                // A null or empty patrol type is sent as "", so this field is never null in the
                // request.
                reqPatrolDetailList.setPatrolType(TextUtils.isEmpty(patrolType) ? "" : patrolType);
                reqPatrolDetailList.setOrgName(orgName);
                PesApiV_1_1 pesApi = retrofit.create(PesApiV_1_1.class);
                // On failure only the throwable's message is forwarded, and that message may be
                // null.
                pesApi.getDetailRecordList(reqPatrolDetailList).enqueue(new MyCallback<ResList<DetailRecordListBean>>() {
                    @Override
                    public void onSuccess(ResList<DetailRecordListBean> response) {
                        ((DetailListContract.View) getView()).onGetDetailRecordListSuccess(response.getList(), response.isHasNextPage());
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ((DetailListContract.View) getView()).onGetDetailRecordListFail(t.getMessage());
                    }
                });
            } else {
                (getView()).onGetDetailRecordListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void getRootNode() {
        // Passes the literal "-1" and reports the list or the error message to the view in the
        // same way as getDetailRecordList.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                PesApiV_1_1 pesApi = retrofit.create(PesApiV_1_1.class);
                pesApi.getRootNode("-1").enqueue(new MyCallback<List<RootNode>>() {
                    @Override
                    public void onSuccess(List<RootNode> response) {
                        if (response.isEmpty()) {
                            ((DetailListContract.View) getView()).onGetRootNodeFail("根节点为空");
                            return;
                        }
                        ((DetailListContract.View) getView()).onGetRootNodeSuccess(response.get(0));
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ((DetailListContract.View) getView()).onGetRootNodeFail(t.getMessage());
                    }
                });
            } else {
                (getView()).onGetRootNodeFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
