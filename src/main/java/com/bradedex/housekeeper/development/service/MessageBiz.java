package com.bradedex.housekeeper.development.service;

import com.bradedex.housekeeper.development.net.listener.OnMessageNumListener;
import com.bradedex.housekeeper.development.net.listener.OnPushRecordEditListener;
import com.bradedex.housekeeper.development.net.listener.OnPushRecordListListener;
import com.bradedex.housekeeper.development.net.listener.OnPushRecordSelectByIdListener;
import com.bradedex.housekeeper.development.net.listener.OnSelectRolesListener;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Function: (消息相关业务)
 */

public interface MessageBiz {
	/**
	 *   获取消息列表
	 * @param params
	 * @param listener
	 */
	void pushRecordList(Map<String, RequestBody> params, OnPushRecordListListener listener);

	/**
	 *   修改消息
	 * @param params
	 * @param listener
	 */
	void pushRecordEdit(Map<String, RequestBody> params, OnPushRecordEditListener listener);
	/**
	 *   消息个数
	 * @param params
	 * @param listener
	 */
	void getMessageNum(Map<String, RequestBody> params, OnMessageNumListener listener);

	/**
	 *   身份管理
	 * @param params
	 * @param listener
	 */
	void getAuthority(Map<String, RequestBody> params, OnSelectRolesListener listener);

	/**
	 *   根据id查询消息详情
	 * @param params
	 * @param listener
	 */
	void pushRecordSelectById(Map<String, RequestBody> params, OnPushRecordSelectByIdListener listener);

}
