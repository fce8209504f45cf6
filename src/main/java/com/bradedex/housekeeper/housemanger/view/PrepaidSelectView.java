/*
 * Callbacks for prepaid selection: a discount bean, a monthly amount as a string, an activity
 * flag, a parking list, a new-mode flag and the add results.
 */
package com.bradedex.housekeeper.housemanger.view;

import com.bradedex.housekeeper.housemanger.bean.EmptyBean;
import com.bradedex.housekeeper.housemanger.bean.GetPrepaidBean;
import com.bradedex.housekeeper.housemanger.bean.ParkingBean;

import java.util.List;

/**
 * 预缴选择页面
 */

public interface PrepaidSelectView  {
    void getDiscount(GetPrepaidBean body);

    void getMonthMoney(String monthMoney);

    void getActivitiesStatus(boolean status);

    /**
     * 绑定车位
     * @param list
     */
    void bindParkingList(List<ParkingBean> list);

    /**
     * 判断是否展示新预缴模式
     * @param isOpen
     */
    void onCheckProjectIsNewsee(boolean isOpen);

    /**
     * 添加预缴成功
     * @param body
     */
    void addDGJPreSuccess(EmptyBean body);

    /**
     * Failure counterpart of addDGJPreSuccess, carrying only a message.
     */
    void addDGJPreFailed(String msg);

    /**
     * Unlike the string codes in several sibling views, this error code is an int.
     */
    void onError(int errorCode, String errorMsg);
}
