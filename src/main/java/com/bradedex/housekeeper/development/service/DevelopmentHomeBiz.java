package com.bradedex.housekeeper.development.service;

import com.bradedex.housekeeper.development.net.listener.OnAddEditProjectListener;
import com.bradedex.housekeeper.development.net.listener.OnHomeTitleListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectByIdListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectParFinishListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectParListener;
import com.bradedex.housekeeper.development.net.listener.OnProjectSelectTypeListener;
import com.bradedex.housekeeper.development.net.listener.OnRequestListener;
import com.bradedex.housekeeper.development.net.listener.OnSelectProjectStateByIdListener;
import com.bradedex.housekeeper.development.net.listener.OnSubmitProjectListener;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Function: 首页(首页相关业务)
 */

public interface DevelopmentHomeBiz {
	/**
	 *   云削项目首页-获得主页头部数据
	 * @param params
	 * @param callBack
	 */
	void selectSuccessByUserId(Map<String,RequestBody> params, OnHomeTitleListener callBack);
	/**
	 *   云削项目-通过id得到详细数据
	 * @param params
	 * @param callBack
	 */
	void selectProjectById(Map<String, RequestBody> params, OnProjectByIdListener callBack);
	/**
	 *   首页列表数据
	 * @param params
	 * @param listener
	 */
	void selectProjectByPar(Map<String, RequestBody> params, OnProjectParListener listener);
	/**
	 *   首页完成列表数据
	 * @param params
	 * @param listener
	 */
	void selectFinish(Map<String, RequestBody> params, OnProjectParFinishListener listener);
	/**
	 *   开发点击提交
	 * @param params
	 * @param listener
	 */
	void submitProject(Map<String, RequestBody> params, OnSubmitProjectListener listener);
	/**
	 *   新增或编辑项目
	 * @param params
	 * @param listener
	 */
	void addEditProject(Map<String, RequestBody> params, OnAddEditProjectListener listener);
	/**
	 *   获取项目类型列表
	 * @param callBack
	 */
	void selectType(OnProjectSelectTypeListener callBack);


	/**
	 * 获取项目阶段
	 * @param params
	 * @param listener
	 */
	void selectProjectStateById(Map<String, RequestBody> params, OnSelectProjectStateByIdListener listener);

	/**
	 * 人工创建项目
	 * @param params
	 * @param listener
	 */
	void addProjectAccount(Map<String, RequestBody> params, OnRequestListener listener);
}
