/*
 * Plain options bag for the playback screen. It holds display toggles, the privilege-check flag,
 * default and custom button lists, and the outer callback object, all as public fields set
 * directly.
 */
package hik.business.ebg.video.playback;

import hik.business.ebg.video.bean.CustomMenu;

import java.util.List;

public class PlaybackSettings {

    public boolean showVideoTitle = true;               // 是否在视频窗口显示视频名称
    public boolean showCollectionIcon = false;          // 是否在视频左上角显示收藏状态图标
    public boolean showRecordStyleTab = true;           // 是否显示录像分类（云端/本地）

    public boolean checkResourcePrivilege = true;       // 是否检查资源权限
    public int[] defaultMenuList = null;                // 默认按钮列表
    public List<CustomMenu> customMenuList = null;      // 自定义按钮列表

    public DefaultPlaybackOuterInterface mOutInterface;
}
