/*
 * Shared int codes for the list states (normal, refresh, load-more) and a key name for a message
 * id.
 */
package com.bradedex.housekeeper.manager.utils;

public class Constants {
    /**
     * 正常状态
     */
    public static final int STATE_NORMAL = 3;
    /**
     * 刷新
     */
    public static final int STATE_REFRESH = 2;
    /**
     * 加载更多
     */
    public static final int STATE_LOAD_MORE = 1;
    public static final String MESSAGE_ID="message_id";
}
