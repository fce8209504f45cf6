/*
 * Has no fields, so an instance carries only its type.
 */
package com.bradedex.housekeeper.zwmf.event;

/*
 * 刷新工单列表事件
 */
public class TaskEvent {
    public TaskEvent() {
    }

}
