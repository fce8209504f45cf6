/*
 * Requests for the health-code screen. getParentByProjectId fetches project info through a signed
 * request, and createCode posts a JSON body with OkGo to the healthy service's share/createCode
 * address and parses the reply into MakeHealthyCodeBean. Results go to the view, and any failure
 * calls its onError with no detail.
 */
package com.bradedex.housekeeper.presenter;

import android.content.Context;
import android.util.Log;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.MakeHealthyCodeBean;
import com.bradedex.housekeeper.bean.ProjectInfoBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.view.HealthMakeCodeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.SortedMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import www.jinke.com.library.Config.UrlConfig;

public class HealthMakeCodePresenter extends BasePresenter<HealthMakeCodeView> {
	private Context context;
	public HealthMakeCodePresenter(Context context){
		this.context=context;
	}
	public void getParentByProjectId(SortedMap<String, String> maps ){
		SubscriberOnNextListener<ProjectInfoBean> subscriberOnNextListener = new SubscriberOnNextListener<ProjectInfoBean>() {
			@Override
			public void onNext(ProjectInfoBean projectInfoBean) {
               mView.getProjectInfo(projectInfoBean);
			}

			@Override
			public void onError(String code, String message) {
				mView.onError();
			}
		};


		HttpMethods.getInstance().getParentByProjectId(
				new ProgressSubscriber<ProjectInfoBean>(subscriberOnNextListener, context),
				maps, MyApplication.createSign(maps));
	}
	public void createCode(JSONObject jsonObject){
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		// String.valueOf sends the object's JSON text; a null object would send the text "null".
		RequestBody body = RequestBody.create(JSON, String.valueOf(jsonObject));
		OkGo.post(UrlConfig.getHealthy() + "share/createCode").requestBody(body)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						// A reply that fails to parse is reported through onError, the same as a
						// network failure.
						try {
							MakeHealthyCodeBean jsonRootBean = GsonUtils.parseFromJson(s,MakeHealthyCodeBean.class);
							// The view is checked in each callback because the reply arrives
							// asynchronously and the view may have detached by then.
							if (mView != null) {
								mView.createCode(jsonRootBean);
							}
						}  catch (Exception e) {
							if (mView != null) {
								mView.onError();
							}
						}
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						// The base class handler runs first. Then the response code and message,
						// or the exception when there is no response, are logged before the view
						// is told.
						super.onError(call, response, e);
						if (mView != null) {
							// response is null when the request fails before any reply arrives
							Log.d("okgo", "onError: " + (response != null ? response.code() + "----" + response.message() : String.valueOf(e)));
							mView.onError();
						}
					}
				});

	}
}
