/*
 * The cloud-monitoring menu's view: told when the Hik patrol module has signed in, or why not.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;

public interface MonitoringView extends BaseView {
    void initMonitoringSuccess();

    void initMonitoringFailed(String msg);
}
