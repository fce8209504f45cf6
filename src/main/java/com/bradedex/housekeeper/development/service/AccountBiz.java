/*
 * Declares the four account requests. Each takes request bodies keyed by field name and reports to
 * its own listener type, and every listener type also has onError. That lets one object handle
 * every outcome, as ReceivingAccountPresenter does.
 */
package com.bradedex.housekeeper.development.service;

import com.bradedex.housekeeper.development.net.listener.OnAddAccountListener;
import com.bradedex.housekeeper.development.net.listener.OnAddProjectAccountListener;
import com.bradedex.housekeeper.development.net.listener.OnEditAccountListener;
import com.bradedex.housekeeper.development.net.listener.OnRequestListener;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Function: 对公账户(对公账户相关业务)
 */

public interface AccountBiz {


	void addAccount(Map<String, RequestBody> params, OnAddAccountListener listener);
	void editAccount(Map<String, RequestBody> params, OnEditAccountListener listener);
	void selectAccountByUserId(Map<String, RequestBody> params, OnRequestListener listener);
	void addProjectAccount(Map<String, RequestBody> params, OnAddProjectAccountListener listener);
}
