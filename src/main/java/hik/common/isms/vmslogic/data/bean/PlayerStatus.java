/*
 * Int codes for the player lifecycle, idle through stopped.
 */
package hik.common.isms.vmslogic.data.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values start at 1, so an unset int field holding 0 matches none of them.
 */
@Retention(RetentionPolicy.CLASS)
public @interface PlayerStatus {
    //闲置
    int IDLE = 1;

    //加载中
    int LOADING = 2;

    //播放中
    int PLAYING = 3;

    //播放失败
    int FAIL = 4;

    //关闭
    int STOP = 5;
}
