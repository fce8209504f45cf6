/*
 * Integer ids for the push-dot, window-close, screen-rotation and show-settings events; all four
 * values differ.
 */
package hik.common.isms.basic.event;

public interface EventConstant {
    /**
     * app推送
     */
    int EVENT_NOTIFICATION_DOT_CONTROL = 0X1004;
    /**
     * 平台权限控制如：关闭
     */
    int EVENT_WINDOW_CLOSE_ID = 0X1000;
    /**
     * 屏幕旋转控制
     */
    int EVENT_SCREEN_ROTATE_CONTROL = 0X1001;

    /**
     * 显示设置界面
     */
    int EVENT_SHOW_SET_ID=0X3006;


}
