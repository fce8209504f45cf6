/*
 * Plain holder of real-time playback options. Public flags control the title, the collection icon
 * and privilege checks, with optional default and custom menu lists and an outer callback object.
 * The default stream type is set and read through accessors and starts as Standard.
 */
package hik.business.ebg.video.realplay;

import hik.business.ebg.video.bean.CustomMenu;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class RealplaySettings {

    /**
     * Kept only in source, so it marks which int values setDefaultStreamType expects but enforces
     * nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SupportedStreamType {
        int High = 0;
        int Standard = 1;
    }

    public boolean showVideoTitle = true;//是否显示视频标题
    public boolean showCollectionIcon = false;//是否显示视频收藏按钮
    public boolean checkResourcePrivilege = true;//是否检查当前资源的权限
    public int[] defaultMenuList = null;//默认菜单项
    public List<CustomMenu> customMenuList = null;//自定义菜单项
    public DefaultRealplayOuterInterface mOutInterface;

    private int defaultStreamType = SupportedStreamType.Standard;//默认码流版本设置，默认为标清。

    public void setDefaultStreamType(@SupportedStreamType int value) {
        defaultStreamType = value;
    }

    public int getDefaultStreamType() {
        return defaultStreamType;
    }
}
