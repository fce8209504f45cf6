/*
 * Opens the detail screen that matches a problem's status and source type, and fetches the
 * problem-center list and the per-status counts from the "pes" service for the attached view. Both
 * fetches first get a Retrofit instance asynchronously from HiServiceManager, then enqueue a call
 * whose BaseCall reports back through getView(). A null Retrofit instance is reported through
 * the same view failure method as a network error, so the view has one failure path for both. A
 * list page is passed on with the server's flag for a following page.
 */
package hik.business.bbg.pephone.problem.problemlist;

import android.content.Intent;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.Problem;
import hik.business.bbg.pephone.bean.ProblemNumbers;
import hik.business.bbg.pephone.bean.Res.ResList;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;
import hik.business.bbg.pephone.problem.checking.detail.CheckingDetailActivity;
import hik.business.bbg.pephone.problem.checking.imgsdetail.ImgsCheckingDetailActivity;
import hik.business.bbg.pephone.problem.finish.detail.FinishDetailActivity;
import hik.business.bbg.pephone.problem.finish.imgsdetail.ImgsFinishDetailActivity;
import hik.business.bbg.pephone.problem.reforming.detail.ReformingDetailActivity;
import hik.business.bbg.pephone.problem.reforming.imgsdetail.ImgsReformingDetailActivity;

import retrofit2.Call;

public class ProblemListPresenter extends BasePresenterImpl<ProblemListContract.View> implements ProblemListContract.Presenter {
    @Override
    public ProblemListContract.View setView() {
        return new DefaultProblemListContractView();
    }

    @Override
    public void gotoDetail(int status, Problem problem) {

        // The outer switch picks the stage (1, 2 or 3) and the inner switch on source type picks
        // between the plain and the Imgs variant of that stage's detail activity. Any other status
        // or source type matches no case and starts nothing. For example, status 2 with
        // "spotPatrol" opens ImgsCheckingDetailActivity, while status 2 with "videoPatrol" opens
        // CheckingDetailActivity.
        switch (status) {
            case 1:
                //1 整改中
                switch (problem.getSourceType()) {
                    // Switching on a String needs a non-null source type, because a null value
                    // throws NullPointerException before any case is tried. These three source
                    // types lead to ReformingDetailActivity.
                    case "videoPatrol":
                    case "picturePatrol":
                    case "pictureTaskPatrol": {
                        Intent intent = new Intent(getContext(), ReformingDetailActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from getContext() even
                        // when that context is not an Activity, which Android otherwise rejects.
                        // Every branch below sets the same flag for the same reason.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The detail screen is identified only by string-keyed extras: the problem
                        // UUID and the source type.
                        intent.putExtra("KEY_PROBLEM_UUID", problem.getProblemUuid());
                        intent.putExtra("KEY_SOURCE_TYPE", problem.getSourceType());
                        getContext().startActivity(intent);
                        break;
                    }
                    // These two source types lead to the Imgs variant of the reforming detail
                    // screen.
                    case "spotPatrol":
                    case "videoTaskPatrol": {
                        Intent intent = new Intent(getContext(), ImgsReformingDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("KEY_PROBLEM_UUID", problem.getProblemUuid());
                        intent.putExtra("KEY_SOURCE_TYPE", problem.getSourceType());
                        getContext().startActivity(intent);
                        break;
                    }
                }
                break;
            case 2:
                //2 核查中
                switch (problem.getSourceType()) {
                    case "videoPatrol":
                    case "picturePatrol":
                    case "pictureTaskPatrol": {
                        Intent intent = new Intent(getContext(), CheckingDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("KEY_PROBLEM_UUID", problem.getProblemUuid());
                        intent.putExtra("KEY_SOUCE_TYPE", problem.getSourceType());
                        getContext().startActivity(intent);
                        break;
                    }
                    case "spotPatrol":
                    case "videoTaskPatrol": {
                        Intent intent = new Intent(getContext(), ImgsCheckingDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("KEY_PROBLEM_UUID", problem.getProblemUuid());
                        intent.putExtra("KEY_SOURCE_TYPE", problem.getSourceType());
                        getContext().startActivity(intent);
                        break;
                    }
                }
                break;
            case 3:
                //3 已完成
                switch (problem.getSourceType()) {
                    case "videoPatrol":
                    case "picturePatrol":
                    case "pictureTaskPatrol": {
                        // Completed problems from these three source types open
                        // FinishDetailActivity. "spotPatrol" and "videoTaskPatrol" open
                        // ImgsFinishDetailActivity instead.
                        Intent intent = new Intent(getContext(), FinishDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("KEY_PROBLEM_UUID", problem.getProblemUuid());
                        intent.putExtra("KEY_SOURCE_TYPE", problem.getSourceType());
                        getContext().startActivity(intent);
                        break;
                    }
                    case "spotPatrol":
                    case "videoTaskPatrol": {
                        Intent intent = new Intent(getContext(), ImgsFinishDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("KEY_PROBLEM_UUID", problem.getProblemUuid());
                        intent.putExtra("KEY_SOURCE_TYPE", problem.getSourceType());
                        getContext().startActivity(intent);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void getProblemList(int page, int pageSize, int problemStatus, String startTime, String endTime) {
        // The Retrofit instance is handed to this lambda asynchronously. The request is built only
        // after it arrives, and a null instance means the service could not be set up.
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // Page, page size, status and the time range are passed straight through to the
                // API without checks.
                retrofit.create(PesApiV_1_1.class).getProblemCenterList(
                        page, pageSize, problemStatus, startTime, endTime
                ).enqueue(new BaseCall<ResList<Problem>>() {
                    @Override
                    protected void onSuccess(Call<BaseHttpObj<ResList<Problem>>> call, BaseHttpObj<ResList<Problem>> httpObj,
                            ResList<Problem> result) {
                        // The page tells whether another page follows.
                        getView().onGetProblemList(result.getList(), result.isHasNextPage());
                    }

                    @Override
                    protected void onError(Call<BaseHttpObj<ResList<Problem>>> call, String errorMessage) {
                        getView().onGetProblemListFail(errorMessage);
                    }
                });
            } else {
                // An error text from the string resources is sent to the same failure method that
                // network errors use, so the view handles both cases one way.
                getView().onGetProblemListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }

    @Override
    public void getProblemNumbers(String startTime, String endTime) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            if (retrofit != null) {
                // The counts request is filtered only by the time range and uses no paging.
                retrofit.create(PesApiV_1_1.class).getProblemNumbers(startTime, endTime)
                        .enqueue(new BaseCall<ProblemNumbers>() {
                            @Override
                            protected void onSuccess(Call<BaseHttpObj<ProblemNumbers>> call, BaseHttpObj<ProblemNumbers> httpObj,
                                    ProblemNumbers data) {
                                getView().onGetProblemNumbers(data);
                            }

                            @Override
                            protected void onError(Call<BaseHttpObj<ProblemNumbers>> call, String message) {
                                getView().onGetProblemNumbersFail(message);
                            }
                        });
            } else {
                // The same init-failure string is used as in getProblemList, sent to the counts
                // failure method.
                getView().onGetProblemNumbersFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });

    }
}
