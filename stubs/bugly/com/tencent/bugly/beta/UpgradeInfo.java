/* Stand-in for Tencent Bugly's upgrade info (com.tencent.bugly.beta.UpgradeInfo): a new version's facts. */
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String title;
    public String newFeature;
    public int versionCode;
    public String versionName;
    public String apkUrl;
}
