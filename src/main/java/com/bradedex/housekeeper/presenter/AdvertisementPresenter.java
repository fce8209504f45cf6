/*
 * Drives the login-related requests for the advertisement screen. getUserLoginDataOnNext starts a
 * chain: when online it sends userId, sessionId and appKey to platformOauth. The returned openId
 * plus the user's leftOrgId then go to getToken, and the resulting session id and staff name are
 * stored locally; offline it only shows an alert. getUserLoginData is a separate signed request
 * whose result or error message goes to the attached view. Every request signs the same sorted map
 * it sends, so the map must be complete before the call.
 */
package com.bradedex.housekeeper.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.OpenIdBean;
import com.bradedex.housekeeper.http.HttpMethods;
import com.bradedex.housekeeper.http.progress.ProgressSubscriber;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.saas.report.bean.SessionBean;
import com.bradedex.housekeeper.saas.report.util.SharedPreferencesUtils;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.AdvertisementView;

import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.db.LoginInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.NetWorksUtils;

public class AdvertisementPresenter extends BasePresenter<AdvertisementView> {
	private Context context;
	public AdvertisementPresenter(Context context) {
		this.context=context;
	}
	public void getUserLoginData(SortedMap<String, String> maps) {
		// Without an attached view the request is not sent at all, since both callbacks report to
		// it.
		if (mView == null) {
			return;
		}
		SubscriberOnNextListener<LoginInfo> subscriberOnNextListener = new SubscriberOnNextListener<LoginInfo>() {
			@Override
			public void onNext(LoginInfo loginInfo) {
				if (mView != null) {
					mView.onLoginInfo(loginInfo);
				}
			}

			@Override
			public void onError(String code, String message) {
				if (mView != null) {
					// A null error message is passed on as an empty string, so the view never
					// receives null.
					if (message == null) {
						message = "";
					}
					mView.onLoginError(message);
				}
			}
		};
		HttpMethods.getInstance().getUserLoginData(new ProgressSubscriber(subscriberOnNextListener, context),
				maps, MyApplication.createSign(maps));
	}
	/**
	 * 获取openId，再用它请求token
	 */

	public void getMapPoint(SortedMap<String, String> maps){
		SubscriberOnNextListener<OpenIdBean> subscriberOnNextListener = new SubscriberOnNextListener<OpenIdBean>() {
			@Override
			public void onNext(OpenIdBean openIdBean) {
				// A fresh map is built here rather than reusing the request map, so the token
				// request carries only openId and projectId.
				UserInfo userInfo = CommonlyUtils.getUserInfo(context);
				SortedMap<String, String> maps = new TreeMap<>();
				maps.put("openId", openIdBean.getOpenId());
				maps.put("projectId", userInfo.getLeftOrgId());
				getToken(maps);
			}
			@Override
			public void onError(String code, String message) {
				ToastUtils.showShort(message);
			}
		};

		HttpMethods.getInstance().platformOauth(new ProgressSubscriber<OpenIdBean>(subscriberOnNextListener, context),
				maps, MyApplication.createSign(maps));

	}
	/**
	 * 获取用户access信息
	 */
	public void getToken(SortedMap<String, String> maps){
		com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener<SessionBean> subscriberOnNextListener = new com.bradedex.housekeeper.saas.report.http.progress.SubscriberOnNextListener<SessionBean>() {
			@Override
			public void onNext(SessionBean sessionBean) {
				// The session id is saved as the quality key and the staff name goes to shared
				// preferences; nothing is sent to the view, so callers see the result only through
				// that stored state.
				String sessionId = sessionBean.getSessionId();
				AppKeyConfig.putQualityKey(context, sessionId);
				SharedPreferencesUtils.init(context).put("staffName",sessionBean.getStaffName());
			}
			@Override
			public void onError(String code, String message) {
				ToastUtils.showShort(message);
			}
		};
		com.bradedex.housekeeper.saas.report.http.HttpMethods.getInstance().getToken(new com.bradedex.housekeeper.saas.report.http.progress.ProgressSubscriber<SessionBean>(
						subscriberOnNextListener, context, false),
				maps, MyApplication.createSign(maps));
	}
	public void getUserLoginDataOnNext(String appKey){
		if (NetWorksUtils.isConnected(context)){
			SortedMap<String, String> maps = new TreeMap<>();
			maps.put("userId", MyApplication.getUserId_2());
			maps.put("sessionId", MyApplication.getSessionId());
			maps.put("appKey", appKey);
			getMapPoint(maps);
		}else{
			// The context must be able to show a dialog; the button only dismisses it and no retry
			// happens.
			AlertDialog.Builder alertDialog=	new AlertDialog.Builder(context)
					.setTitle("提示")
					.setMessage("网络请求失败，请检查网络再试")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			alertDialog.show();
		}
	}
}
