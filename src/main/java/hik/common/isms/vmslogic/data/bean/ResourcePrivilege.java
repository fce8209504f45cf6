package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 资源权限：当前用户对该资源拥有的操作（preview、playback、ptz、intercom ...）
 */
public class ResourcePrivilege {
    @SerializedName("list")
    private String[] list;

    public String[] getList() {
        return list;
    }
}
