/*
 * Plain holder for one extra player button: its position, label, icon and click handler, plus a
 * flag saying whether it stays after the video source changes.
 */
package hik.business.ebg.video.bean;

import android.graphics.drawable.Drawable;
import android.view.View;

public class CustomMenu {

    /**
     * 自定按钮的顺序 0～3
     */
    public int menuIndex;
    /**
     * 自定义按钮的名称
     */
    public String menuName;
    /**
     * 自定义按钮的图标
     */
    public Drawable menuIcon;
    /**
     * 单击时的监听器
     */
    public View.OnClickListener listener;
    /**
     * 在播放时添加，切换新的视频源后，仍然可以使用
     */
    public boolean enableOnAdd = true;
}
