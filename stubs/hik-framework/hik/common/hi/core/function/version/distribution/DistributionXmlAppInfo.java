/*
 * Stand-in for the Hik framework's distribution-platform app record (not served): the newest
 * release of the app and the lowest version still allowed.
 */
package hik.common.hi.core.function.version.distribution;

public class DistributionXmlAppInfo {
    public int versionCode;
    public String versionName;
    public String minVersionCode;
    public String updateInfo;
    public String downloadUrl;

    @Override
    public String toString() {
        return "DistributionXmlAppInfo{versionCode=" + versionCode + ", versionName=" + versionName
                + ", minVersionCode=" + minVersionCode + "}";
    }
}
