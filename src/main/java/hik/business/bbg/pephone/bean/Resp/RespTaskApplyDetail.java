/*
 * A task picture's detail (TaskDetail) in the picture-task envelope.
 */
package hik.business.bbg.pephone.bean.Resp;

import hik.business.bbg.pephone.bean.TaskDetail;

public class RespTaskApplyDetail extends RespBase<TaskDetail> {
}
