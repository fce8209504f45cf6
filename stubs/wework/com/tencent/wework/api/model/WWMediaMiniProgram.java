/* Stand-in for the WeCom (企业微信) SDK (com.tencent.wework): a mini-program card, with the fields the project fills. */
package com.tencent.wework.api.model;

public class WWMediaMiniProgram extends BaseMessage {
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
    public String schema;
    public int miniProgramType;
    public String username;
    public String description;
    public String path;
    public byte[] hdImageData;
    public String title;

    /** A card needs the mini program's user name, a title and its thumbnail (at most 512 KB). */
    @Override
    public boolean checkArgs() {
        return username != null && username.length() > 0
                && title != null && title.length() > 0
                && hdImageData != null && hdImageData.length > 0 && hdImageData.length <= 512 * 1024;
    }
}
