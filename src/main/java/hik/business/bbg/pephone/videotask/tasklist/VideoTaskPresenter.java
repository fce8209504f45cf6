/*
 * Loads one page of video tasks for the fragment. It first obtains a Retrofit instance for the
 * "pes" service through a callback. It then turns the slash dates it receives into date-time
 * strings, sends the paged request and reports the page asked for with its rows and the has-next
 * flag, or an error text, through the view's onGetTaskListSuccess and onGetTaskListFail.
 */
package hik.business.bbg.pephone.videotask.tasklist;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.api.PesApiV_1_1;
import hik.business.bbg.pephone.bean.Res.ResList;
import hik.business.bbg.pephone.bean.VideoTaskListBean;
import hik.business.bbg.pephone.commonlib.http.BaseHttpObj;
import hik.business.bbg.pephone.commonlib.utils.StatusUtil;
import hik.business.bbg.pephone.mvp.BasePresenterImpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VideoTaskPresenter extends BasePresenterImpl<VideoTaskContract.View> implements VideoTaskContract.Presenter {


    /**
     * Parses the year/month/day slash strings that the fragment sends.
     */
    private SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
    /**
     * Despite its name, this formats a full hyphenated date with a time down to the second, which
     * is the form sent in the request.
     */
    private SimpleDateFormat yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @Override
    public VideoTaskContract.View setView() {
        return new DefaultVideoTaskContractView();
    }

    @Override
    public void getTaskList(int pageNo, int pageSize, String startTime, String endTime, String taskName, Integer queryType) {
        HiServiceManager.getInstance().getPesRetrofit("pes", retrofit -> {
            String start = startTime;
            String end = endTime;
            // When no Retrofit instance is available, no request is made and the view gets the
            // init-failure string, which also rolls back the fragment's page counter.
            if (retrofit != null) {
                try {
                    // A parsed start day has a time of 00:00:00, so the range starts at midnight.
                    // If parsing fails, the stack trace is printed and the original string is sent
                    // unchanged.
                    start = yyyy_MM_dd.format(yyyyMMdd.parse(start));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    // the end date covers the whole selected day
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(yyyyMMdd.parse(end));
                    // Because the start is midnight and the end is 23:59:59, choosing the same day
                    // for both ends still covers that whole day.
                    calendar.set(Calendar.HOUR_OF_DAY, 23);
                    calendar.set(Calendar.MINUTE, 59);
                    calendar.set(Calendar.SECOND, 59);
                    end = yyyy_MM_dd.format(calendar.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                retrofit.create(PesApiV_1_1.class).getVideoTaskList(pageNo, pageSize, "", queryType, start, end, 0).enqueue(new Callback<BaseHttpObj<ResList<VideoTaskListBean>>>() {
                    @Override
                    public void onResponse(Call<BaseHttpObj<ResList<VideoTaskListBean>>> call, Response<BaseHttpObj<ResList<VideoTaskListBean>>> response) {
                        // A 2xx reply with data is a success, and a 2xx reply without data passes
                        // on the server's message, or a StatusUtil message when there is no body.
                        // Any other status code is turned into a message by StatusUtil, and a
                        // transport failure in onFailure gives the no-network message.
                        if (response.isSuccessful()) {
                            BaseHttpObj<ResList<VideoTaskListBean>> baseRes = response.body();
                            if (baseRes != null && baseRes.getData() != null) {
                                ResList<VideoTaskListBean> basePaginRequest = baseRes.getData();
                                // isHasNext becomes the fragment's hasMore flag, which controls
                                // whether load-more stays active.
                                getView().onGetTaskListSuccess(pageNo, basePaginRequest.getList(), basePaginRequest.isHasNextPage());
                            } else {
                                getView().onGetTaskListFail(baseRes != null ? baseRes.getMsg()
                                        : StatusUtil.errorCodeConverter(response.code(), call));
                            }
                        } else {
                            getView().onGetTaskListFail(StatusUtil.errorCodeConverter(response.code(), call));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseHttpObj<ResList<VideoTaskListBean>>> call, Throwable t) {
                        getView().onGetTaskListFail(StatusUtil.noNetworkConverter());
                    }
                });
            } else {
                getView().onGetTaskListFail(getContext().getString(R.string.bbg_pephone_http_init_fail));
            }
        });
    }
}
