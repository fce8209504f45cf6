/*
 * Works out the current user's role from the role-code string in the stored user info. It picks
 * one of two code tables based on MyApplication's url type (1 versus anything else).
 * getCurrentMaxRole and getCurrentMaxRoleValue check the same codes in the same priority order and
 * return the first match, as an enum or as the code itself. getCurrentRoleType folds the codes
 * into a numeric level. Matching is by substring, so the role string can hold several codes and
 * only the highest-priority one counts.
 */
package com.bradedex.housekeeper.utils;

import android.content.Context;

import com.bradedex.housekeeper.applicaption.MyApplication;

public class VipUtils {

    /**
     * Checks in a fixed order, area first and floor keeper last. A user holding both an area code
     * and a floor-keeper code therefore gets AREA_MANGER.
     */
    public static Role getCurrentMaxRole(Context context) {
        String roleCode = CommonlyUtils.getUserInfo(context).getRoleCode();
        // Only the area, regional manager and supervisor codes differ between the two tables; the
        // other three codes are shared.
        if (1 == MyApplication.getInstance().getUrlType()) {
            if (roleCode.contains("1595582888925115")) {//大区域
                return Role.AREA_MANGER;
            } else if (roleCode.contains("1589512235438538")) {//地域经理
                return Role.MANAGER;
            } else if (roleCode.contains("1434607453879")) {//负责人
                return Role.RESPONSIBLE;
            } else if (roleCode.contains("1540975704491")) {//Housekeeper（事业部管家）
                return Role.HOUSE_LEADER;
            } else if (roleCode.contains("1589512235433055")) {//主管
                return Role.LEADER;
            } else if (roleCode.contains("1525840442433")) {//楼层管家
                return Role.FLOOR_KEEPER;
            } else {
                return Role.OTHER;//其他
            }
        } else {
            if (roleCode.contains("1589767368055781")) {//大区域
                return Role.AREA_MANGER;
            } else if (roleCode.contains("1589621045156933")) {//地域经理
                return Role.MANAGER;
            } else if (roleCode.contains("1434607453879")) {//负责人
                return Role.RESPONSIBLE;
            } else if (roleCode.contains("1540975704491")) {//Housekeeper（事业部管家）
                return Role.HOUSE_LEADER;
            } else if (roleCode.contains("1589621045154522")) {//主管
                return Role.LEADER;
            } else if (roleCode.contains("1525840442433")) {//楼层管家
                return Role.FLOOR_KEEPER;
            } else {
                return Role.OTHER;//其他
            }
        }
    }

    /**
     * Must stay in step with getCurrentMaxRole: same codes in the same order. When nothing matches
     * it returns the whole role-code string instead of a single code.
     */
    public static String getCurrentMaxRoleValue(Context context) {
        String roleCode = CommonlyUtils.getUserInfo(context).getRoleCode();
        if (1 == MyApplication.getInstance().getUrlType()) {
            if (roleCode.contains("1595582888925115")) {//大区域
                return "1595582888925115";
            } else if (roleCode.contains("1589512235438538")) {//地域经理
                return "1589512235438538";
            } else if (roleCode.contains("1434607453879")) {//负责人
                return "1434607453879";
            } else if (roleCode.contains("1540975704491")) {//Housekeeper（事业部管家）
                return "1540975704491";
            } else if (roleCode.contains("1589512235433055")) {//主管
                return "1589512235433055";
            } else if (roleCode.contains("1525840442433")) {//楼层管家
                return "1525840442433";
            } else {
                return roleCode;//其他
            }
        } else {
            if (roleCode.contains("1589767368055781")) {//大区域
                return "1589767368055781";
            } else if (roleCode.contains("1589621045156933")) {//地域经理
                return "1589621045156933";
            } else if (roleCode.contains("1434607453879")) {//负责人
                return "1434607453879";
            } else if (roleCode.contains("1540975704491")) {//Housekeeper（事业部管家）
                return "1540975704491";
            } else if (roleCode.contains("1589621045154522")) {//主管
                return "1589621045154522";
            } else if (roleCode.contains("1525840442433")) {//楼层管家
                return "1525840442433";
            } else {
                return roleCode;//其他
            }
        }
    }

    /**
     * Returns 4 for an area code together with any management code, 3 for an area code alone, 2
     * for a management code, 1 for the floor-keeper code, and 0 for none. For example, a role
     * string holding the area code and the shared responsible code gives 4.
     */
    public static int getCurrentRoleType(Context context) {
        String roleCode = CommonlyUtils.getUserInfo(context).getRoleCode();
        if (1 == MyApplication.getInstance().getUrlType()) {
            // The management set is the house-leader, regional manager, supervisor and responsible
            // codes; the floor-keeper code is not part of it.
            boolean isManger = roleCode.contains("1540975704491") || roleCode.contains("1589512235438538") || roleCode.contains("1589512235433055") || roleCode.contains("1434607453879");
            if (roleCode.contains("1595582888925115") && isManger) {//大区域
                return 4;
            } else if (roleCode.contains("1595582888925115")) {//大区域
                return 3;
            } else if (isManger) {//管理角色
                return 2;
            } else if (roleCode.contains("1525840442433")) {//楼层管家
                return 1;
            }
        } else {
            boolean isManger = roleCode.contains("1540975704491") || roleCode.contains("1589621045154522") || roleCode.contains("1589621045156933") || roleCode.contains("1434607453879");

            if (roleCode.contains("1589767368055781") && isManger) {//大区域
                return 4;
            } else if (roleCode.contains("1589767368055781")) {//大区域
                return 3;
            } else if (isManger) {//管理角色
                return 2;
            } else if (roleCode.contains("1525840442433")) {//楼层管家
                return 1;
            }
        }
        return 0;
    }

    /**
     * Ignores the url type. It returns true only when the role string contains the code the other
     * methods map to FLOOR_KEEPER, which both tables share.
     */
    public static boolean isManger(Context context) {
        String roleCode = CommonlyUtils.getUserInfo(context).getRoleCode();
        return roleCode.contains("1525840442433");
    }

    /**
     * The declared order is not the priority order; priority comes from the if-chains above.
     */
    public enum Role {
        AREA_MANGER, HOUSE_LEADER, FLOOR_KEEPER, LEADER,MANAGER, RESPONSIBLE, OTHER
    }
}
