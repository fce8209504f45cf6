/*
 * Loads the user's experience codes (HealthTryActivity) from the healthy server: posts the
 * filter as JSON to share/codeList and hands a successful answer (code "200") to the view.
 */
package com.bradedex.housekeeper.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.HealthyCodeListBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.view.HealthTryView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import www.jinke.com.library.Config.UrlConfig;

public class HealthTryPresenter extends BasePresenter<HealthTryView> {
	private Context context;

	public HealthTryPresenter(Context context) {
		this.context = context;
	}

	public void getCodeList(JSONObject jsonObject) {
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
		OkGo.post(UrlConfig.getHealthy() + "share/codeList").requestBody(body)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						HealthyCodeListBean bean = null;
						try {
							bean = GsonUtils.parseFromJson(s, HealthyCodeListBean.class);
						} catch (Exception ignored) {
						}
						if (mView == null) {
							return;
						}
						if (bean != null && "200".equals(bean.getCode()) && bean.getData() != null) {
							mView.getHealthyCodeList(bean);
						} else {
							mView.onError();
						}
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
						if (mView != null) {
							mView.onError();
						}
					}
				});
	}
}
