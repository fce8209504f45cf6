/*
 * Defines the presenter lifecycle that BaseActivity drives: attach in onCreate, detach in
 * onDestroy, and a query for the attached state.
 */
package com.bradedex.housekeeper.sbxj.base;

public interface BaseIPresenter<V extends BaseIView> {
  /**
   * 绑定 View，在 Activity 的 onCreate() 中调用该方法
   */
  void onAttachView(V view);

  /**
   * 解绑 View，在 Activity 的 onDestroy() 中调用该方法
   */
  void onDetachView();

  /**
   * 当前View是否处于Attached状态
   *
   * @return boolean
   */
  boolean isAttachView();
}
