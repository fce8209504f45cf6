/*
 * Drives the receiving-account screen. Each request method shows the view's loading state, then
 * hands the request bodies to an AccountBiz with this presenter as the callback. Each success or
 * error callback hides the loading state and forwards the outcome to the view. The presenter
 * implements all four listener interfaces, so one object receives every result, and the single
 * onError serves all of them. Both requests and callbacks check mView, so nothing is sent or
 * delivered while no view is attached.
 */
package com.bradedex.housekeeper.development.presenter;

import android.content.Context;

import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.development.entity.AccountEntity;
import com.bradedex.housekeeper.development.iview.ReceivingAccountView;
import com.bradedex.housekeeper.development.net.HttpResult;
import com.bradedex.housekeeper.development.net.listener.OnAddAccountListener;
import com.bradedex.housekeeper.development.net.listener.OnAddProjectAccountListener;
import com.bradedex.housekeeper.development.net.listener.OnEditAccountListener;
import com.bradedex.housekeeper.development.net.listener.OnRequestListener;
import com.bradedex.housekeeper.development.service.AccountBiz;
import com.bradedex.housekeeper.development.service.impl.AccountBizImpl;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Function: 对公账户(获取账户相关的Presenter)
 */

public class ReceivingAccountPresenter extends BasePresenter<ReceivingAccountView> implements OnAddProjectAccountListener<HttpResult>, OnRequestListener<HttpResult<List<AccountEntity>>>, OnAddAccountListener, OnEditAccountListener{
	/**
	 * Built once per presenter. Every request goes through it with this presenter as the listener.
	 */
	private AccountBiz accountBiz;

	/**
	 * The context is only passed on to AccountBizImpl, which gives it to each ProgressSubscriber
	 * it builds.
	 */
	public ReceivingAccountPresenter(Context context) {
		accountBiz = new AccountBizImpl(context);
	}


	@Override
	public void onError(String code, String message) {
		if (mView != null) {
			mView.hideLoading();
			mView.onError(code, message);
		}
	}

	/**
	 * With no view attached, the request is never sent at all, rather than sent and its result
	 * ignored.
	 */
	public void addAccount(Map<String, RequestBody> params){
		if (mView != null){
			mView.showLoading();
			accountBiz.addAccount(params, this);
		}
	}

	public void addProjectAccount(Map<String, RequestBody> params){
		if (mView != null){
			mView.showLoading();
			accountBiz.addProjectAccount(params, this);
		}
	}

	public void editAccount(Map<String, RequestBody> params){
		if (mView != null){
			mView.showLoading();
			accountBiz.editAccount(params, this);
		}
	}

	public void getAllAccountInfo(Map<String, RequestBody> params){
		if (mView != null){
			mView.showLoading();
			accountBiz.selectAccountByUserId(params, this);
		}
	}

	/**
	 * Receives the account list requested by getAllAccountInfo. It is the only callback here whose
	 * payload carries typed entities.
	 */
	@Override
	public void onSuccess(HttpResult<List<AccountEntity>> result) {
		if (mView != null) {
			mView.hideLoading();
			mView.getSuccess(result);
		}
	}

	@Override
	public void onAddAccountSuccess(Object result) {
		if (mView != null) {
			mView.hideLoading();
			mView.addSuccess(result);
		}
	}

	@Override
	public void onEditAccountSuccess(Object result) {
		if (mView != null){
			mView.hideLoading();
			mView.editSuccess(result);
		}
	}


	@Override
	public void onAddProjectAccountSuccess(HttpResult result) {
		if (mView != null) {
			mView.hideLoading();
			mView.addProjectAccount(result);
		}
	}
}
