/*
 * Fetches the people who can be chosen, filtered by a keyword, from the "pes" service. The
 * Retrofit instance arrives asynchronously. If it is null, the view gets the http-init-fail
 * message. Otherwise getAllPeopleList is enqueued, and its list or error text is passed to the
 * view's success or fail callback. Only the number of the latest request is kept; responses to
 * older requests are ignored.
 */
package hik.business.bbg.pephone.capture.handlepeople;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApi;
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.commonlib.http.BaseCall;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.util.List;

/***
 * @Description: 选中的处置人
 */
public class HandlePeoplePresenter extends BasePresenterImpl<HandlePeopleContract.View> implements HandlePeopleContract.Presenter {
    private int latestRequest;

    @Override
    public HandlePeopleContract.View setView() {
        return new DefaultHandlePeopleContractView();
    }

    /**
     * The screen calls this with an empty keyword at startup and again with the whole search text
     * after every edit. Each call starts an independent request.
     */
    @Override
    public void getHandlePeopleList(String keyword) {
        final int request = ++latestRequest;
        HiServiceManager.getInstance()
                .getPesRetrofit("pes", retrofit -> {
                    if (retrofit != null) {
                        PesApi pesApi = retrofit.create(PesApi.class);
                        retrofit2.Call<BaseHttpObj<List<People>>> call =
                                pesApi.getAllPeopleList(keyword);
                        call.enqueue(new BaseCall<List<People>>() {
                            @Override
                            protected void onSuccess(retrofit2.Call<BaseHttpObj<List<People>>> call,
                                                     BaseHttpObj<List<People>> response,
                                                     List<People> list) {
                                if (request != latestRequest) {
                                    return;
                                }
                                getView().onGetHandlePeopleSuccess(list);
                            }

                            @Override
                            protected void onError(retrofit2.Call<BaseHttpObj<List<People>>> call,
                                                   String errorDesc) {
                                if (request != latestRequest) {
                                    return;
                                }
                                getView().onGetHandlePeopleFail(errorDesc);
                            }
                        });
                    } else {
                        getView().onGetHandlePeopleFail(
                                getContext().getString(R.string.bbg_pephone_http_init_fail));
                    }
                });
    }
}
