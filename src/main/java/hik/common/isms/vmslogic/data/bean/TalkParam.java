package hik.common.isms.vmslogic.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 对讲取流参数
 */
public class TalkParam {
    @SerializedName("url")
    private String url;
    @SerializedName("token")
    private String token;

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}
