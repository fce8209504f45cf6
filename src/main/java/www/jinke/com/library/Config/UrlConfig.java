/*
 * The service base addresses as the www.jinke library's callers read them. The addresses are
 * kept in one place, www.bradedex.com.library.Config.UrlConfig (filled by its initURL from
 * URLUtil's presets, which all come from the "housekeeper.server" setting); each getter here
 * returns the same value. When nothing has called initURL yet, the first read fills the
 * addresses from preset 0, so a getter never hands out null.
 */
package www.jinke.com.library.Config;

public class UrlConfig {

    private static void ensure() {
        if (www.bradedex.com.library.Config.UrlConfig.getBuilding() == null) {
            www.bradedex.com.library.Config.UrlConfig.initURL(0,
                    www.bradedex.com.library.Config.UrlConfig.instance);
        }
    }

    public static String getBuilding() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getBuilding();
    }

    public static String getAppUrl() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getAppUrl();
    }

    public static String getTs() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getTs();
    }

    public static String getRELEASE() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getRELEASE();
    }

    public static String getManager() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getManager();
    }

    public static String getActivities_server() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getActivities_server();
    }

    public static String getCuifeileading() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getCuifeileading();
    }

    public static String getSbxjUrl() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getSbxjUrl();
    }

    public static String getSMS() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getSMS();
    }

    public static String getSmsNew() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getSmsNew();
    }

    public static String getReportUrl() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getReportUrl();
    }

    public static String getReport() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getReport();
    }

    public static String getZwmf() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getZwmf();
    }

    public static String getWeChatGetPhone() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getWeChatGetPhone();
    }

    public static String getPatrolUrl() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getPatrolUrl();
    }

    public static String getNewPatrolUrl() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getNewPatrolUrl();
    }

    public static String getLimitedTimeServiceUrl() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getLimitedTimeServiceUrl();
    }

    public static String getHealthy() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getHealthy();
    }

    public static String getExamFace() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getExamFace();
    }
    public static String getHousing() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getHousing();
    }

    public static String getCruiselch() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getCruiselch();
    }

    public static String getProperty() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getProperty();
    }

    public static String getNewSee() {
        ensure();
        return www.bradedex.com.library.Config.UrlConfig.getNewSee();
    }
}
