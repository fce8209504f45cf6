/*
 * Loads the user's sales records of experience codes (HealthMyAchievementActivity) from the
 * healthy server: posts the filter as JSON to share/achievementList and hands the data of a
 * successful answer (code "200") to the view.
 */
package com.bradedex.housekeeper.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.HealthMyAchievementBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.view.HealthMyAchievementView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import www.jinke.com.library.Config.UrlConfig;

public class HealthMyAchievementPresenter extends BasePresenter<HealthMyAchievementView> {
	private Context context;

	public HealthMyAchievementPresenter(Context context) {
		this.context = context;
	}

	public void getMyAchieveList(JSONObject jsonObject) {
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonObject));
		OkGo.post(UrlConfig.getHealthy() + "share/achievementList").requestBody(body)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						HealthMyAchievementBean bean = null;
						try {
							bean = GsonUtils.parseFromJson(s, HealthMyAchievementBean.class);
						} catch (Exception ignored) {
						}
						if (mView == null) {
							return;
						}
						if (bean != null && "200".equals(bean.getCode())) {
							mView.getMyAchieveList(bean.getData());
						} else {
							mView.onError(0);
						}
					}

					@Override
					public void onError(Call call, Response response, Exception e) {
						super.onError(call, response, e);
						if (mView != null) {
							mView.onError(1);
						}
					}
				});
	}
}
