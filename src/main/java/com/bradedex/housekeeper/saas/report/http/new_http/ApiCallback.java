/*
 * Adapts an RxJava Subscriber so callers only implement onSuccess and onFailure. onNext treats
 * each emitted value as a HousingResult and sends errcode 200 to onSuccess and every other code to
 * onFailure. onError turns HTTP errors and socket timeouts into a HousingResult for onFailure.
 * Completion is ignored.
 */
package com.bradedex.housekeeper.saas.report.http.new_http;

import android.text.TextUtils;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ApiCallback<M> extends Subscriber<M> {// 自定义的Subscriber派生于subscriber
	// 在这里做全局的错误处理
	// 抽象类 供调用者去实现
	public abstract void onSuccess(M model);

	public abstract void onFailure(HousingResult model);

	/**
	 * Subscring 发生错误回调
	 */
	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		HousingResult houseResult = new HousingResult();
		if (e instanceof HttpException) {
			HttpException exception = (HttpException) e;
			String msg = exception.getMessage();
			int i = exception.code();
			houseResult.setErrmsg(msg);
			houseResult.setErrcode(String.valueOf(i));
		} else if (e instanceof SocketTimeoutException) {
			houseResult.setErrmsg("连接超时");
			houseResult.setErrcode(String.valueOf(1000));
		} else {
			houseResult.setErrmsg(e.toString());
		}
		// Exception types other than these two carry their description as errmsg, so they also
		// reach onFailure.
		if (!TextUtils.isEmpty(houseResult.getErrmsg())) {
			onFailure(houseResult);
		}
	}

	/**
	 * @param m
	 *            错误码为200时调用 onSuccess() , 其他情况均作为接口错误调用 onFailure()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onNext(M m) {
		// The cast needs M to be a HousingResult at runtime; any other emitted type throws
		// ClassCastException here.
		HousingResult mm = (HousingResult) m;
		String errorCode = mm.getErrcode() + "";
		HousingResult houseResult = new HousingResult();
		// The code must parse as a decimal integer: "200" goes to onSuccess, and "401" falls to
		// the default branch.
		switch (Integer.valueOf(errorCode)) {
			case 200:
				// 调用 onSuccess(),由用户自己处理
				onSuccess(m);
				break;
			default:
				// 除了200 其他情况都算接口错误处理
				houseResult.setErrcode(errorCode);
				houseResult.setErrmsg(mm.getErrmsg());
				onFailure(houseResult);
				break;
		}
	}

	/**
	 * Subscriring 完成回调
	 */
	@Override
	public void onCompleted() {

	}
}
