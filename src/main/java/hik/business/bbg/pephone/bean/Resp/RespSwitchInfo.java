/*
 * A task picture's place among its sub-task's pictures (TaskSwitchBean) in the picture-task envelope.
 */
package hik.business.bbg.pephone.bean.Resp;

import hik.business.bbg.pephone.bean.TaskSwitchBean;

public class RespSwitchInfo extends RespBase<TaskSwitchBean> {
}
