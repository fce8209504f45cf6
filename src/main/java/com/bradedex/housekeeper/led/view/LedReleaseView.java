/*
 * Callbacks delivering the LED device list and the publish result as a PushBean, with separate
 * error hooks for loading and for a failed submit carrying a message.
 */
package com.bradedex.housekeeper.led.view;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.led.bean.ChooseLedBean;
import com.bradedex.housekeeper.led.bean.PushBean;

import java.util.List;

public interface LedReleaseView extends BaseView {

    void getLedDeviceNext(List<ChooseLedBean> list);

    void publishLedMessageNext(PushBean pushBean);

    void onError();

    void onSubmitError(String message);
}
