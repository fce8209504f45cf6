/*
 * Holds the app's service base addresses as static strings that are filled in one pass from a
 * preset map and then read anywhere through static getters. initURL must run first: it keeps the
 * given Context in instance, asks URLUtil for the map matching a numeric type, and copies each
 * recognised key into its field. Until that call every getter returns null. All state is
 * class-wide and shared by every caller. The setters can overwrite single addresses afterwards,
 * until a later initURL call replaces any key its map contains.
 */
package www.bradedex.com.library.Config;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Every member is static and no constructor is declared, so instances would carry no state of
 * their own; callers use the class name directly.
 */
public class UrlConfig {
    /**
     * Each address field starts null and is assigned only by initURL or by its setter, so code
     * that reads one before initialisation sees null. Each field is filled from the map key of the
     * same name, except sbxjUrl, which is filled from the key "SbxjUrl".
     */
    private static String energyConsume;
    private static String ammeter;
    private static String ts;
    private static String housefix;
    private static String examUrl;
    private static String report_img;
    private static String report;
    private static String shop;
    private static String limitedTimeServiceUrl;
    private static String manager;
    private static String peopleCare;
    private static String pzxj;
    private static String cjcy;
    private static String healthy;
    private static String property;
    private static String handoverRoomUrl;
    private static String reportUrl;
    private static String patrolUrl;
    private static String newPatrolUrl;
    private static String equipmentUrl;
    private static String appUrl;
    private static String building;
    private static String Cruiselch;
    private static String RELEASE;
    private static String SMS;
    private static String smsNew;
    private static String activities_server;
    private static String development;
    private static String environment;
    private static String free;
    private static String fuwu;
    private static String sbxjUrl;
    private static String weChatGetPhone;
    private static String faceDoor;
    private static String storage;
    private static String jiefang;
    private static String jiefangH5;
    private static String led;
    private static String newSee;
    private static String examFace;
    private static String decoration;
    private static String decorationWeb;
    private static String housing;
    private static String fitment;
    private static String statistics;
    private static String addRecordPay;
    private static String directPay;
    private static String emergency;
    private static String emergencyjk;
    private static String jzxj;


    /**
     * Public and reassigned on every initURL call, so after initialisation it holds the Context
     * passed to the most recent call; before that it is null.
     */
    public static Context instance;

    /**
     * These two are filled by initURL exactly like the fields declared above instance.
     */
    private static String zwmf;
    private static String cuifeileading;

    /**
     * Picks a preset map by type and copies its values into the fields. Types 0 to 6 each select
     * one URLUtil map; any other value keeps the empty HashMap, so no address changes and only
     * instance is updated. Fields whose keys are missing from the chosen map keep their earlier
     * values, so calling again with another preset does not clear addresses the new map lacks.
     * Example: calling with type 1 and then type 9 leaves every address as the type 1 map set it.
     */
    public static void initURL(int type, Context context) {
        instance = context;
        // The empty default is what turns an unknown type into a no-op instead of a
        // NullPointerException at the entrySet call below.
        Map<String, String> url = new HashMap<>();
        switch (type) {
            case 0:
                // Each case replaces the empty map with the one URLUtil returns, and its break
                // stops fall-through, without which a later case would replace the map again.
                url = URLUtil.getNativeURL();
                break;
            case 1:
                url = URLUtil.getDebugURL();
                break;
            case 2:
                url = URLUtil.getRegularURL1();
                break;
            case 3:
                url = URLUtil.getRegularURL2();
                break;
            case 4:
                url = URLUtil.getHuMei();
                break;
            case 5:
                url = URLUtil.getNewService();
                break;
            case 6:
                url = URLUtil.getPreURL();
                break;

        }
        // The raw Iterator yields plain Objects, which is why the next line needs an unchecked
        // cast to Map.Entry.
        Iterator urls = url.entrySet().iterator();
        while (urls.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) urls.next();
            // Key matching is exact and case-sensitive: a key with no case here is silently
            // skipped, and a null key would throw NullPointerException because a switch on a
            // String dereferences it.
            switch (entry.getKey()) {
                case "activities_server":
                    activities_server = entry.getValue();
                    // this key also overwrites appUrl
                    appUrl = entry.getValue();
                    break;
                case "ts":
                    ts = entry.getValue();
                    break;
                case "equipmentUrl":
                    equipmentUrl = entry.getValue();
                    break;
                case "patrolUrl":
                    patrolUrl = entry.getValue();
                    break;
                case "reportUrl":
                    reportUrl = entry.getValue();
                    break;
                case "handoverRoomUrl":
                    handoverRoomUrl = entry.getValue();
                    break;
                case "housing":
                    housing = entry.getValue();
                    break;
                // When a map holds both appUrl and activities_server, whichever entry the map's
                // iterator yields last decides appUrl, since both cases write it; for a HashMap
                // that order is not the insertion order.
                case "appUrl":
                    appUrl = entry.getValue();
                    break;
                case "Cruiselch":
                    Cruiselch = entry.getValue();
                    break;
                case "building":
                    building = entry.getValue();
                    break;
                case "property":
                    property = entry.getValue();
                    break;
                case "SMS":
                    SMS = entry.getValue();
                    break;
                case "smsNew":
                    smsNew = entry.getValue();
                    break;
                case "RELEASE":
                    RELEASE = entry.getValue();
                    break;
                case "healthy":
                    healthy = entry.getValue();
                    break;
                case "pzxj":
                    pzxj = entry.getValue();
                    break;
                case "cjcy":
                    cjcy = entry.getValue();
                    break;
                case "peopleCare":
                    peopleCare = entry.getValue();
                    break;
                case "manager":
                    manager = entry.getValue();
                    break;
                case "limitedTimeServiceUrl":
                    limitedTimeServiceUrl = entry.getValue();
                    break;
                case "report":
                    report = entry.getValue();
                    break;
                case "report_img":
                    report_img = entry.getValue();
                    break;
                case "examUrl":
                    examUrl = entry.getValue();
                    break;
                case "development":
                    development = entry.getValue();
                    break;
                case "environment":
                    environment = entry.getValue();
                    break;
                case "free":
                    free = entry.getValue();
                    break;
                case "shop":
                    shop = entry.getValue();
                    break;
                case "housefix":
                    housefix = entry.getValue();
                    break;
                case "ammeter":
                    ammeter = entry.getValue();
                    break;
                // The key starts with a capital S while the field does not, so a map entry spelled
                // "sbxjUrl" falls through unmatched and leaves the field unchanged.
                case "SbxjUrl":
                    sbxjUrl = entry.getValue();
                    break;
                case "fuwu":
                    fuwu = entry.getValue();
                    break;
                case "newPatrolUrl":
                    newPatrolUrl = entry.getValue();
                    break;
                case "weChatGetPhone":
                    weChatGetPhone = entry.getValue();
                    break;
                case "energyConsume":
                    energyConsume = entry.getValue();
                    break;
                case "faceDoor":
                    faceDoor = entry.getValue();
                    break;
                case "storage":
                    storage = entry.getValue();
                    break;
                case "jiefang":
                    jiefang = entry.getValue();
                    break;
                case "jiefangH5":
                    jiefangH5 = entry.getValue();
                    break;
                case "newSee":
                    newSee = entry.getValue();
                    break;
                case "examFace":
                    examFace = entry.getValue();
                    break;
                case "decoration":
                    decoration = entry.getValue();
                    break;
                case "emergencyjk":
                    emergencyjk = entry.getValue();
                    break;
                case "decorationWeb":
                    decorationWeb = entry.getValue();
                    break;
                case "fitment":
                    fitment = entry.getValue();
                    break;
                case "statistics":
                    statistics = entry.getValue();
                    break;
                case "directPay":
                    directPay = entry.getValue();
                    break;
                case "emergency":
                    emergency = entry.getValue();
                    break;
                case "addRecordPay":
                    addRecordPay = entry.getValue();
                    break;
                case "led":
                    led = entry.getValue();
                    break;
                case "jzxj":
                    jzxj = entry.getValue();
                    break;
                case "zwmf":
                    zwmf = entry.getValue();
                    break;
                case "cuifeileading":
                    cuifeileading = entry.getValue();
                    break;
            }
        }

    }

    /**
     * Fields with only a getter, such as zwmf, jzxj and jiefangH5, change only through initURL.
     */
    public static String getZwmf() {
        return zwmf;
    }

    public static String getJzxj() {
        return jzxj;
    }

    public static String getJiefangH5() {
        return jiefangH5;
    }

    public static String getDecorationWeb() {
        return decorationWeb;
    }

    public static String getFitment() {
        return fitment;
    }

    public static String getStatistics() {
        return statistics;
    }

    public static String getAddRecordPay() {
        return addRecordPay;
    }

    public static String getDirectPay() {
        return directPay;
    }

    public static String getEmergencyjk() {
        return emergencyjk;
    }

    public static String getDecoration() {
        return decoration;
    }

    /**
     * Right after initURL this matches appUrl whenever the last write to appUrl came from this
     * key; setAppUrl later changes appUrl without touching this field.
     */
    public static String getActivities_server() {
        return activities_server;
    }


    public static String getExamFace() {
        return examFace;
    }

    public static String getJiefang() {
        return jiefang;
    }

    public static String getLed() {
        return led;
    }

    /**
     * Setters replace one address for all callers at once, and the value lasts until a later
     * initURL whose map contains the same key overwrites it; passing null makes the matching
     * getter return null.
     */
    public static void setLed(String led) {
        UrlConfig.led = led;
    }

    public static String getStorage() {
        return storage;
    }

    public static String getFaceDoor() {
        return faceDoor;
    }

    public static String getWeChatGetPhone() {
        return weChatGetPhone;
    }

    public static String getSbxjUrl() {
        return sbxjUrl;
    }

    /**
     * A value stored here is replaced by initURL only when its map contains "SbxjUrl", not
     * "sbxjUrl".
     */
    public static void setSbxjUrl(String sbxjUrl) {
        UrlConfig.sbxjUrl = sbxjUrl;
    }

    public static String getFuwu() {
        return fuwu;
    }

    public static void setFuwu(String fuwu) {
        UrlConfig.fuwu = fuwu;
    }

    public static String getNewPatrolUrl() {
        return newPatrolUrl;
    }

    public static void setNewPatrolUrl(String newPatrolUrl) {
        UrlConfig.newPatrolUrl = newPatrolUrl;
    }

    public static String getFree() {
        return free;
    }

    public static void setFree(String free) {
        UrlConfig.free = free;
    }

    public static String getEnvironment() {
        return environment;
    }

    public static void setEnvironment(String environment) {
        UrlConfig.environment = environment;
    }

    public static String getDevelopment() {
        return development;
    }

    public static void setDevelopment(String development) {
        UrlConfig.development = development;
    }

    public static String getBuilding() {
        return building;
    }

    /**
     * SMS and RELEASE have no setters, so they follow only the preset map chosen in initURL.
     */
    public static String getSMS() {
        return SMS;
    }

    public static String getRELEASE() {
        return RELEASE;
    }

    public static void setBuilding(String building) {
        UrlConfig.building = building;
    }

    public static String getCruiselch() {
        return Cruiselch;
    }

    /**
     * The parameter differs from the field only in letter case, so the field can be assigned
     * without the class prefix the other setters use.
     */
    public static void setCruiselch(String cruiselch) {
        Cruiselch = cruiselch;
    }

    public static String getAppUrl() {
        return appUrl;
    }

    /**
     * initURL writes this field from both the appUrl and the activities_server keys, so a later
     * initURL call can replace a value set here through either key.
     */
    public static void setAppUrl(String appUrl) {
        UrlConfig.appUrl = appUrl;
    }

    public static String getEquipmentUrl() {
        return equipmentUrl;
    }

    public static void setEquipmentUrl(String equipmentUrl) {
        UrlConfig.equipmentUrl = equipmentUrl;
    }

    public static String getPatrolUrl() {
        return patrolUrl;
    }

    /**
     * The setter sits before its getter here, unlike its neighbours; the order of these static
     * members has no effect.
     */
    public static void setHousing(String housing) {
        UrlConfig.housing = housing;
    }

    public static String getHousing() {
        return housing;
    }

    public static void setPatrolUrl(String patrolUrl) {
        UrlConfig.patrolUrl = patrolUrl;
    }

    public static String getReportUrl() {
        return reportUrl;
    }

    public static void setReportUrl(String reportUrl) {
        UrlConfig.reportUrl = reportUrl;
    }

    public static String getHandoverRoomUrl() {
        return handoverRoomUrl;
    }

    public static void setHandoverRoomUrl(String handoverRoomUrl) {
        UrlConfig.handoverRoomUrl = handoverRoomUrl;
    }

    public static String getProperty() {
        return property;
    }

    public static void setProperty(String property) {
        UrlConfig.property = property;
    }

    public static String getHealthy() {
        return healthy;
    }

    public static void setHealthy(String healthy) {
        UrlConfig.healthy = healthy;
    }

    public static String getCjcy() {
        return cjcy;
    }

    public static void setCjcy(String cjcy) {
        UrlConfig.cjcy = cjcy;
    }

    public static String getPzxj() {
        return pzxj;
    }

    public static void setPzxj(String pzxj) {
        UrlConfig.pzxj = pzxj;
    }

    public static String getPeopleCare() {
        return peopleCare;
    }

    public static void setPeopleCare(String peopleCare) {
        UrlConfig.peopleCare = peopleCare;
    }

    public static String getManager() {
        return manager;
    }

    public static void setManager(String manager) {
        UrlConfig.manager = manager;
    }

    public static String getLimitedTimeServiceUrl() {
        return limitedTimeServiceUrl;
    }

    public static void setLimitedTimeServiceUrl(String limitedTimeServiceUrl) {
        UrlConfig.limitedTimeServiceUrl = limitedTimeServiceUrl;
    }

    public static String getShop() {
        return shop;
    }

    public static void setShop(String shop) {
        UrlConfig.shop = shop;
    }

    public static String getReport() {
        return report;
    }

    public static void setReport(String report) {
        UrlConfig.report = report;
    }

    public static String getReport_img() {
        return report_img;
    }

    public static void setReport_img(String report_img) {
        UrlConfig.report_img = report_img;
    }

    public static String getExamUrl() {
        return examUrl;
    }

    public static void setExamUrl(String examUrl) {
        UrlConfig.examUrl = examUrl;
    }

    public static String getHousefix() {
        return housefix;
    }

    public static void setHousefix(String housefix) {
        UrlConfig.housefix = housefix;
    }

    public static String getTs() {
        return ts;
    }

    public static void setTs(String ts) {
        UrlConfig.ts = ts;
    }

    public static String getAmmeter() {
        return ammeter;
    }

    public static void setAmmeter(String ammeter) {
        UrlConfig.ammeter = ammeter;
    }

    public static String getEnergyConsume() {
        return energyConsume;
    }

    public static void setEnergyConsume(String energyConsume) {
        UrlConfig.energyConsume = energyConsume;
    }

    /**
     * newSee has no setter; after initURL it stays whatever the chosen map gave it, or null if
     * that map lacks the key.
     */
    public static String getNewSee() {
        return newSee;
    }

    public static String getEmergency() {
        return emergency;
    }

    public static void setEmergency(String emergency) {
        UrlConfig.emergency = emergency;
    }

    public static String getSmsNew() {
        return smsNew;
    }

    public static void setSmsNew(String smsNew) {
        UrlConfig.smsNew = smsNew;
    }

    public static String getCuifeileading() {
        return cuifeileading;
    }

    /**
     * As with the other setters, this changes the shared value seen by every caller of
     * getCuifeileading without updating any other field.
     */
    public static void setCuifeileading(String cuifeileading) {
        UrlConfig.cuifeileading = cuifeileading;
    }
}
