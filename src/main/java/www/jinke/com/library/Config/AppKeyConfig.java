/*
 * The session keys the app gets from its sub-systems after login (building/housing system,
 * room inspection, patrol, quality/report system), kept in the "app_key_config" preferences so
 * every screen sends the current one. A key not received yet reads as "".
 */
package www.jinke.com.library.Config;

import android.content.Context;
import android.content.SharedPreferences;

public class AppKeyConfig {

    public static final String PREFS = "app_key_config";
    public static final String BUILDING_KEY = "buildingKey";
    public static final String INSPECTION_ROOM_KEY = "inspectionRoomKey";
    public static final String PATROL_KEY = "patrolKey";
    public static final String QUALITY_KEY = "qualityKey";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value == null ? "" : value).apply();
    }

    public static String getBuildingKey(Context context) {
        return get(context, BUILDING_KEY);
    }

    public static void putBuildingKey(Context context, String key) {
        put(context, BUILDING_KEY, key);
    }

    public static String getInspectionRoomKey(Context context) {
        return get(context, INSPECTION_ROOM_KEY);
    }

    public static void putInspectionRoomKey(Context context, String key) {
        put(context, INSPECTION_ROOM_KEY, key);
    }

    public static String getPatrolKey(Context context) {
        return get(context, PATROL_KEY);
    }

    public static void putPatrolKey(Context context, String key) {
        put(context, PATROL_KEY, key);
    }

    public static String getQualityKey(Context context) {
        return get(context, QUALITY_KEY);
    }

    public static void putQualityKey(Context context, String key) {
        put(context, QUALITY_KEY, key);
    }
}
