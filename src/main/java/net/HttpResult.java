/*
 * Response envelope that Gson fills for every ApiService call; the code and the message each
 * accept either of two JSON key names.
 */
package net;

import com.google.gson.annotations.SerializedName;

public class HttpResult<T> {

    @SerializedName(value = "errcode", alternate = {"code"})
    public int errcode;
    @SerializedName(value = "errmsg", alternate = {"msg"})
    public String errmsg;
    public T data;
    public PageInfo pageInfo;
    /**
     * Only errcode 200 counts as success.
     */
    public boolean isSuccess(){
        return errcode == 200;
    }

    public class PageInfo{
        public int page;
        public int size;
        public int total;
    }
}
