/*
 * Lists the callbacks every view offers its presenter: show or hide loading, and a no-network
 * notice.
 */
package com.bradedex.housekeeper.sbxj.base;

public interface BaseIView {
  /**
   * 显示loading框
   */
  void showLoading();


  /**
   * 关闭loading框
   */
  void hideLoading();

  /**
   * 设置 HTTP 无网络
   */
  void onNoNetwork();
}
