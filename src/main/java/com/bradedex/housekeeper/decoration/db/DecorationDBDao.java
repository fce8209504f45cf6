/*
 * Stores the decoration-inspection module's local data in SQLite through one shared
 * DecorationDBHelper, with insert, lookup and delete helpers for two matching table families. The
 * "in" set and the "out" set each hold home-page percentage rows, daily patrol list rows and
 * offline patrol records, and a regulation-type table and a position table are shared by both.
 * Nearly every user-specific row carries leftOrgId and userId, and every per-user query or delete
 * filters on both, so rows written under one org/user pair are only seen through that same pair.
 * Reads copy each cursor column into a bean as a string, and single-record lookups return an empty
 * bean rather than null when nothing matches. The clear methods combine whole-table wipes with the
 * per-user deletes to reset a section before new data is stored.
 */
package com.bradedex.housekeeper.decoration.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.decoration.bean.OutLineDataBean;
import com.bradedex.housekeeper.decoration.bean.PartoIndexBean;
import com.bradedex.housekeeper.decoration.bean.PartoListBean;
import com.bradedex.housekeeper.decoration.bean.RegulationsTypeBean;
import com.bradedex.housekeeper.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;

/**
 * Callers normally reach it through getInstance. Every method asks the helper for the
 * SQLiteDatabase on each call instead of keeping one in a field.
 */
public class DecorationDBDao {

    /**
     * Lazily created shared instance. It is volatile so that the double-checked locking in
     * getInstance cannot hand another thread a partly constructed object.
     */
    private volatile static DecorationDBDao decorationDBDao;
    /**
     * Static and shared by every instance. It is reassigned each time the constructor runs, so all
     * methods work through whichever helper the most recent construction fetched.
     */
    private volatile static DecorationDBHelper decorationDBHelper;

    /**
     * Public, so code can still build instances directly as well as through getInstance. Each such
     * construction fetches the helper again into the static field.
     */
    public DecorationDBDao() {
        decorationDBHelper = DecorationDBHelper.getDBSqlHelper();
    }

    /**
     * Double-checked locking. The first null test, made without the lock, keeps the common path
     * free of locking. The second test inside the lock stops two threads that both saw null from
     * each creating an instance.
     */
    public static DecorationDBDao getInstance() {
        if (decorationDBDao == null) {
            synchronized (DecorationDBDao.class) {
                if (decorationDBDao == null) {
                    decorationDBDao = new DecorationDBDao();
                }
            }
        }
        return decorationDBDao;
    }

    /**
     * Resets stored data for both sections. The regulation-type and position tables are emptied
     * for every user, while only the current user's rows in the "in" and "out" percentage tables
     * are removed. Patrol list and offline record tables are left untouched.
     */
    public void clearDbData() {
        SQLiteDatabase db = decorationDBHelper.getDb();
        // The current user's leftOrgId and userId limit the percentage deletes below to that
        // user's rows.
        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        db.execSQL("DELETE FROM " + DecorationDBHelper.TABLE_NAME_REGULATION_TYPE);
        db.execSQL("DELETE FROM " + DecorationDBHelper.TABLE_NAME_POSITION);
        deleteParIndex(userInfo.getLeftOrgId(), userInfo.getUserId());
        deleteOutParIndex(userInfo.getLeftOrgId(), userInfo.getUserId());
    }

    /**
     * Resets the "in" section. It empties the regulation-type and position tables for all users,
     * then removes only the current user's "in" percentage rows and "in" daily patrol rows. The
     * "out" tables and the offline record tables are not touched.
     */
    public void clearInpesctDbData() {
        SQLiteDatabase db = decorationDBHelper.getDb();
        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        db.execSQL("DELETE FROM " + DecorationDBHelper.TABLE_NAME_REGULATION_TYPE);
        db.execSQL("DELETE FROM " + DecorationDBHelper.TABLE_NAME_POSITION);
        deleteParIndex(userInfo.getLeftOrgId(), userInfo.getUserId());
        deleteAllParListByLeftOrgId(userInfo.getLeftOrgId(), userInfo.getUserId());
    }

    /**
     * Resets the "out" section. It empties the regulation-type table for all users, then removes
     * the current user's "out" percentage rows and "out" daily patrol rows. Unlike the other two
     * clear methods, it keeps the position table.
     */
    public void clearOutDbData() {
        SQLiteDatabase db = decorationDBHelper.getDb();
        UserInfo userInfo = CommonlyUtils.getUserInfo(MyApplication.getInstance().getApplicationContext());
        db.execSQL("DELETE FROM " + DecorationDBHelper.TABLE_NAME_REGULATION_TYPE);
        deleteOutParIndex(userInfo.getLeftOrgId(), userInfo.getUserId());
        deleteOutAllParListByLeftOrgId(userInfo.getLeftOrgId(), userInfo.getUserId());
    }

    /**
     * 增加首页数据
     */
    public void addPercentInext(PartoIndexBean partoIndexBean, String orgId, String userId) {
        // A null bean writes nothing and gives the caller no signal.
        if (partoIndexBean == null) {
            return;
        }
        // Each call appends a new row and never replaces an earlier one for the same org/user.
        // Repeated saves therefore pile up until deleteParIndex or a clear method removes them.
        SQLiteDatabase db = decorationDBHelper.getDb();
        ContentValues contentValues = new ContentValues();
        contentValues.put("todayPercent", partoIndexBean.getTodayPercent());
        contentValues.put("overPercent", partoIndexBean.getOverPercent());
        contentValues.put("outTime", partoIndexBean.getOutTime());
        contentValues.put("standBy", partoIndexBean.getStandBy());
        contentValues.put("leftOrgId", orgId);
        contentValues.put("userId", userId);
        // The row id returned by insert, -1 on failure, is not checked, so a failed insert goes
        // unnoticed by the caller.
        db.insert(DecorationDBHelper.TABLE_NAME_PERCENT, null, contentValues);
    }

    /**
     * 查询首页数据
     */
    @SuppressLint("Range")
    public PartoIndexBean findParIndex(String orgId, String userId) {
        // Created before the query so the caller always gets a non-null bean. When no row matches,
        // its fields stay at the bean's defaults.
        PartoIndexBean partoIndexBean = new PartoIndexBean();
        SQLiteDatabase db = decorationDBHelper.getDb();
        Cursor cursor = null;
        try {
            // A null orgId or userId makes Android's argument binding throw
            // IllegalArgumentException. The catch below logs it, and the empty bean is returned.
            cursor = db.query(DecorationDBHelper.TABLE_NAME_PERCENT, new String[]{"todayPercent", "overPercent", "outTime", "standBy"}, "leftOrgId=? and userId=?",
                    new String[]{orgId, userId}, null, null, null);
            // Every matching row overwrites the same bean, so when one user has several saved rows
            // the result holds the last row the cursor yields. For example, rows with todayPercent
            // 40 and then 75 give 75.
            while (cursor.moveToNext()) {
                partoIndexBean.setTodayPercent(cursor.getString(cursor.getColumnIndex("todayPercent")));
                partoIndexBean.setOverPercent(cursor.getString(cursor.getColumnIndex("overPercent")));
                partoIndexBean.setOutTime(cursor.getString(cursor.getColumnIndex("outTime")));
                partoIndexBean.setStandBy(cursor.getString(cursor.getColumnIndex("standBy")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closed after the try block, so the cursor is released even when reading a row throws
        // partway through.
        if (cursor != null) {
            cursor.close();
        }
        return partoIndexBean;
    }

    /**
     * 删除首页数据
     */
    public boolean deleteParIndex(String orgId, String userId) {
        SQLiteDatabase db = decorationDBHelper.getDb();
        // Returns true only when at least one row was removed; no matching row gives false.
        return db.delete(DecorationDBHelper.TABLE_NAME_PERCENT, "leftOrgId=? and userId=?",
                new String[]{orgId, userId}) > 0;
    }

    /**
     * 添加位置信息
     */
    public void addPosition(String json) {
        // Returns early for any input StringUtils.isEmpty accepts, so no row is written for it.
        if (StringUtils.isEmpty(json)) {
            return;
        }
        SQLiteDatabase db = decorationDBHelper.getDb();
        ContentValues values = new ContentValues();
        values.put("json", json);
        // Appends rather than replaces. This class has no per-row position delete, so only
        // clearDbData or clearInpesctDbData empties the table.
        db.insert(DecorationDBHelper.TABLE_NAME_POSITION, null, values);
    }

    /**
     * 查询位置信息
     */
    @SuppressLint("Range")
    public String findPosition() {
        SQLiteDatabase db = decorationDBHelper.getDb();
        // No selection is passed, so every row in the table is read, whatever user wrote it.
        Cursor cursor = db.query(DecorationDBHelper.TABLE_NAME_POSITION, new String[]{"json"}, null, null, null, null, null);
        // Returned unchanged when the table has no rows.
        String json = "";
        // Each row overwrites json, so when several positions were appended the last row the
        // cursor yields is the one returned.
        while (cursor.moveToNext()) {
            json = cursor.getString(cursor.getColumnIndex("json"));
        }
        cursor.close();
        return json;
    }

    /**
     * 插入日巡查数据
     */
    public boolean addPartoList(PartoListBean partoListBean, String leftOrgId, String userId) {
        // Null input returns false without touching the database, the same result an SQL failure
        // gives.
        if (partoListBean == null) {
            return false;
        }
        SQLiteDatabase db = decorationDBHelper.getDb();
        try {
            // The column list and the bind array must stay in the same order and have the same
            // count, 26 each. A column added in one place but not the other shifts every later
            // value or fails the bind. String.valueOf turns each value into text, so a null getter
            // result is stored as the text null rather than SQL NULL, and it reads back as that
            // text.
            db.execSQL("INSERT INTO decoration_partolist(endTime,id," +
                    "result,applyId,recordstatus,createtime,modifytime,createuserid," +
                    "status,completeTime,planNum,projectId,pointId,planNums,personId," +
                    "projectName,personName,buildId,houseNo,modifyuserid," +
                    "houseId,buildNo,pointIdNum,leftOrgId,userId,personIds) VALUES (" +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?)",
                    new Object[]{
                            String.valueOf(partoListBean.getEndTime()),
                            String.valueOf(partoListBean.getId()),
                            String.valueOf(partoListBean.getResult()),
                            String.valueOf(partoListBean.getApplyId()),
                            String.valueOf(partoListBean.getRecordstatus()),
                            String.valueOf(partoListBean.getCreatetime()),
                            String.valueOf(partoListBean.getModifytime()),
                            String.valueOf(partoListBean.getCreateuserid()),
                            String.valueOf(partoListBean.getStatus()),
                            String.valueOf(partoListBean.getCompleteTime()),
                            String.valueOf(partoListBean.getPlanNum()),
                            String.valueOf(partoListBean.getProjectId()),
                            String.valueOf(partoListBean.getPointId()),
                            String.valueOf(partoListBean.getPlanNums()),
                            String.valueOf(partoListBean.getPersonId()),
                            String.valueOf(partoListBean.getProjectName()),
                            String.valueOf(partoListBean.getPersonName()),
                            String.valueOf(partoListBean.getBuildId()),
                            String.valueOf(partoListBean.getHouseNo()),
                            String.valueOf(partoListBean.getModifyuserid()),
                            String.valueOf(partoListBean.getHouseId()),
                            String.valueOf(partoListBean.getBuildNo()),
                            String.valueOf(partoListBean.getPointIdNum()),
                            String.valueOf(leftOrgId),
                            String.valueOf(userId),
                            String.valueOf(partoListBean.getPersonIds())});
        } catch (SQLException e) {
            // Only SQLException is caught. It is logged and reported as false, while any other
            // runtime exception reaches the caller.
            e.printStackTrace();
            return false;
        }
        // True means only that execSQL returned without throwing.
        return true;
    }

    /**
     * 删除日巡查数据
     */
    private boolean deleteAllParListByLeftOrgId(String orgId, String userId) {
        // Private; clearInpesctDbData calls it to remove all of the current org/user's "in" daily
        // patrol rows. Returns true when at least one row went.
        SQLiteDatabase db = decorationDBHelper.getDb();
        return db.delete(DecorationDBHelper.TABLE_NAME_PARTOLIST, "leftOrgId=? and userId=?", new String[]{orgId, userId}) > 0;
    }

    /**
     * Removes "in" patrol rows with this id, still limited to the given org and user, so the same
     * id stored under another user is left alone. If repeated inserts left duplicates of the id,
     * all of them are removed. Returns true when anything was deleted.
     */
    public boolean deleteParListById(String id, String leftOrgId, String userId) {
        SQLiteDatabase db = decorationDBHelper.getDb();
        return db.delete(DecorationDBHelper.TABLE_NAME_PARTOLIST, "id=? and leftOrgId=? and userId=?", new String[]{id, leftOrgId, userId}) > 0;
    }

    /**
     * 查询所有日巡查
     */
    @SuppressLint("Range")
    public List<PartoListBean> findAllParList(String orgId, String userId) {
        // The stored leftOrgId and userId are used only to filter and are not read back into the
        // beans.
        SQLiteDatabase db = decorationDBHelper.getDb();
        // Always returned non-null. It is empty when nothing matches or when the query itself
        // throws.
        List<PartoListBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(DecorationDBHelper.TABLE_NAME_PARTOLIST, new String[]{
                    "endTime", "id", "result", "applyId", "recordstatus", "createtime", "modifytime",
                    "createuserid", "status", "completeTime", "planNum", "projectId", "pointId",
                    "planNums", "personId", "projectName", "personName", "buildId", "houseNo",
                    "modifyuserid", "houseId", "buildNo", "pointIdNum", "personIds"}, "leftOrgId=? and userId=?", new String[]{orgId, userId}, null, null, null);
            // A new bean is made for each row, so every matching row, including duplicates of an
            // id from repeated inserts, appears in the list.
            while (cursor.moveToNext()) {
                PartoListBean bean = new PartoListBean();
                bean.setEndTime(cursor.getString(cursor.getColumnIndex("endTime")));
                bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                bean.setResult(cursor.getString(cursor.getColumnIndex("result")));
                bean.setApplyId(cursor.getString(cursor.getColumnIndex("applyId")));
                bean.setRecordstatus(cursor.getString(cursor.getColumnIndex("recordstatus")));
                bean.setCreatetime(cursor.getString(cursor.getColumnIndex("createtime")));
                bean.setModifytime(cursor.getString(cursor.getColumnIndex("modifytime")));
                bean.setCreateuserid(cursor.getString(cursor.getColumnIndex("createuserid")));
                bean.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                bean.setCompleteTime(cursor.getString(cursor.getColumnIndex("completeTime")));
                bean.setPlanNum(cursor.getString(cursor.getColumnIndex("planNum")));
                bean.setProjectId(cursor.getString(cursor.getColumnIndex("projectId")));
                bean.setPointId(cursor.getString(cursor.getColumnIndex("pointId")));
                bean.setPlanNums(cursor.getString(cursor.getColumnIndex("planNums")));
                bean.setPersonId(cursor.getString(cursor.getColumnIndex("personId")));
                bean.setProjectName(cursor.getString(cursor.getColumnIndex("projectName")));
                bean.setPersonName(cursor.getString(cursor.getColumnIndex("personName")));
                bean.setBuildId(cursor.getString(cursor.getColumnIndex("buildId")));
                bean.setHouseNo(cursor.getString(cursor.getColumnIndex("houseNo")));
                bean.setModifyuserid(cursor.getString(cursor.getColumnIndex("modifyuserid")));
                bean.setHouseId(cursor.getString(cursor.getColumnIndex("houseId")));
                bean.setBuildNo(cursor.getString(cursor.getColumnIndex("buildNo")));
                bean.setPointIdNum(cursor.getString(cursor.getColumnIndex("pointIdNum")));
                bean.setPersonIds(cursor.getString(cursor.getColumnIndex("personIds")));
                list.add(bean);
            }
        } catch (Exception e) {
            // A failure partway through the loop is logged, and the rows already added are still
            // returned.
            e.printStackTrace();
        }
        // Closed after the try block, so the cursor is released whether or not reading failed.
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * 根据id查询巡检详情
     */
    @SuppressLint("Range")
    public PartoListBean findParListById(String id, String leftOrgId, String userId) {
        SQLiteDatabase db = decorationDBHelper.getDb();
        // Non-null even when no row has this id; a caller has to check a field such as id to tell
        // a miss from a hit.
        PartoListBean bean = new PartoListBean();
        Cursor cursor = null;
        try {
            cursor = db.query(DecorationDBHelper.TABLE_NAME_PARTOLIST, new String[]{
                            "endTime", "id", "result", "applyId", "recordstatus", "createtime", "modifytime",
                            "createuserid", "status", "completeTime", "planNum", "projectId", "pointId",
                            "planNums", "personId", "projectName", "personName", "buildId", "houseNo",
                            "modifyuserid", "houseId", "buildNo", "pointIdNum", "personIds"}, "id=? and leftOrgId=? and userId=?",
                    new String[]{id, leftOrgId, userId},
                    null, null, null);
            // If the same id was inserted more than once for this user, each row overwrites the
            // bean in turn, leaving the last row's values.
            while (cursor.moveToNext()) {
                bean.setEndTime(cursor.getString(cursor.getColumnIndex("endTime")));
                bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                bean.setResult(cursor.getString(cursor.getColumnIndex("result")));
                bean.setApplyId(cursor.getString(cursor.getColumnIndex("applyId")));
                bean.setRecordstatus(cursor.getString(cursor.getColumnIndex("recordstatus")));
                bean.setCreatetime(cursor.getString(cursor.getColumnIndex("createtime")));
                bean.setModifytime(cursor.getString(cursor.getColumnIndex("modifytime")));
                bean.setCreateuserid(cursor.getString(cursor.getColumnIndex("createuserid")));
                bean.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                bean.setCompleteTime(cursor.getString(cursor.getColumnIndex("completeTime")));
                bean.setPlanNum(cursor.getString(cursor.getColumnIndex("planNum")));
                bean.setProjectId(cursor.getString(cursor.getColumnIndex("projectId")));
                bean.setPointId(cursor.getString(cursor.getColumnIndex("pointId")));
                bean.setPlanNums(cursor.getString(cursor.getColumnIndex("planNums")));
                bean.setPersonId(cursor.getString(cursor.getColumnIndex("personId")));
                bean.setProjectName(cursor.getString(cursor.getColumnIndex("projectName")));
                bean.setPersonName(cursor.getString(cursor.getColumnIndex("personName")));
                bean.setBuildId(cursor.getString(cursor.getColumnIndex("buildId")));
                bean.setHouseNo(cursor.getString(cursor.getColumnIndex("houseNo")));
                bean.setModifyuserid(cursor.getString(cursor.getColumnIndex("modifyuserid")));
                bean.setHouseId(cursor.getString(cursor.getColumnIndex("houseId")));
                bean.setBuildNo(cursor.getString(cursor.getColumnIndex("buildNo")));
                bean.setPointIdNum(cursor.getString(cursor.getColumnIndex("pointIdNum")));
                bean.setPersonIds(cursor.getString(cursor.getColumnIndex("personIds")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            cursor.close();
        }
        return bean;
    }

    /**
     * 增加离线巡查数据
     */
    public void addOutLineData(OutLineDataBean outLineDataBean, String leftOrgId, String userId) {
        // A null bean writes nothing.
        if (outLineDataBean == null) {
            return;
        }
        SQLiteDatabase db = decorationDBHelper.getDb();
        ContentValues values = new ContentValues();
        // Values go in through ContentValues, so a null field is stored as SQL NULL rather than as
        // the text null that the String.valueOf path in addPartoList produces.
        values.put("id", outLineDataBean.getId());
        values.put("leftOrgId", leftOrgId);
        values.put("image", outLineDataBean.getImage());
        values.put("remark", outLineDataBean.getRemark());
        values.put("vioTypeId", outLineDataBean.getVioTypeId());
        values.put("result", outLineDataBean.getResult());
        values.put("vioTypeName", outLineDataBean.getVioTypeName());
        values.put("creatTime", outLineDataBean.getCreatTime());
        values.put("subjectId", outLineDataBean.getSubjectId());
        values.put("subjectName", outLineDataBean.getSubjectName());
        values.put("applyId", outLineDataBean.getApplyId());
        values.put("houseNo", outLineDataBean.getHouseNo());
        values.put("houseId", outLineDataBean.getHouseId());
        values.put("projectId", outLineDataBean.getProjectId());
        values.put("projectName", outLineDataBean.getProjectName());
        values.put("pointId", outLineDataBean.getPointId());
        values.put("pointIdNum", outLineDataBean.getPointIdNum());
        values.put("userId", userId);
        values.put("personName", outLineDataBean.getPersonName());
        // Appends a row each call; nothing here checks whether the id already exists for this
        // user. The insert result is not checked.
        db.insert(DecorationDBHelper.TABLE_NAME_OUTLINE_PARTO_DATA, null, values);
    }

    /**
     * Removes this id's "in" offline records for the given org and user only. Returns true when at
     * least one row went.
     */
    public boolean deleteOutLineData(String id, String leftOrgId, String userId) {
        SQLiteDatabase db = decorationDBHelper.getDb();
        return db.delete(DecorationDBHelper.TABLE_NAME_OUTLINE_PARTO_DATA, "id=? and leftOrgId=? and userId=?", new String[]{id, leftOrgId, userId}) > 0;
    }

    /**
     * 根据id查询离线巡查数据
     */
    @SuppressLint("Range")
    public OutLineDataBean findOutLineDataById(String id, String leftOrgId, String userId) {
        SQLiteDatabase db = decorationDBHelper.getDb();
        // Non-null even on a miss; its fields stay at the bean's defaults when no row has this id.
        OutLineDataBean bean = new OutLineDataBean();
        Cursor cursor = null;
        try {
            // Reads the violation-type and subject columns, which exist only on the "in" offline
            // table; the "out" readers use regulationHouse and building columns instead.
            cursor = db.query(DecorationDBHelper.TABLE_NAME_OUTLINE_PARTO_DATA, new String[]{"id",
                    "image", "remark", "vioTypeId", "vioTypeName", "result", "creatTime", "subjectId",
                    "subjectName", "applyId", "houseNo", "houseId", "projectId", "projectName", "pointId",
                    "pointIdNum", "personName"}, "id =? and leftOrgId=? and userId=?", new String[]{id, leftOrgId, userId}, null, null, null);
            while (cursor.moveToNext()) {
                bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                bean.setImage(cursor.getString(cursor.getColumnIndex("image")));
                bean.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                bean.setVioTypeId(cursor.getString(cursor.getColumnIndex("vioTypeId")));
                bean.setVioTypeName(cursor.getString(cursor.getColumnIndex("vioTypeName")));
                bean.setResult(cursor.getString(cursor.getColumnIndex("result")));
                bean.setCreatTime(cursor.getString(cursor.getColumnIndex("creatTime")));
                bean.setSubjectId(cursor.getString(cursor.getColumnIndex("subjectId")));
                bean.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectName")));
                bean.setApplyId(cursor.getString(cursor.getColumnIndex("applyId")));
                bean.setHouseNo(cursor.getString(cursor.getColumnIndex("houseNo")));
                bean.setHouseId(cursor.getString(cursor.getColumnIndex("houseId")));
                bean.setProjectId(cursor.getString(cursor.getColumnIndex("projectId")));
                bean.setProjectName(cursor.getString(cursor.getColumnIndex("projectName")));
                bean.setPointId(cursor.getString(cursor.getColumnIndex("pointId")));
                bean.setPointIdNum(cursor.getString(cursor.getColumnIndex("pointIdNum")));
                bean.setPersonName(cursor.getString(cursor.getColumnIndex("personName")));
                // 0 marks a record read from the "in" offline table. The "out" offline readers set
                // 1, so callers can still tell the two sources apart after combining them.
                bean.setOutTag(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            cursor.close();
        }
        return bean;
    }

    /**
     * 查询所有离线巡查数据
     */
    @SuppressLint("Range")
    public List<OutLineDataBean> findAllOutLineData(String leftOrgId, String userId) {
        SQLiteDatabase db = decorationDBHelper.getDb();
        // Always returned non-null and empty when nothing matches or the query throws.
        List<OutLineDataBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(DecorationDBHelper.TABLE_NAME_OUTLINE_PARTO_DATA,
                    new String[]{"id", "image", "remark", "vioTypeId", "vioTypeName",
                            "result", "creatTime", "subjectId", "subjectName",
                            "applyId", "houseNo", "houseId", "projectId",
                            "projectName", "pointId", "pointIdNum", "personName"},
                    "leftOrgId=? and userId=?", new String[]{leftOrgId, userId}, null, null, null);
            // One bean per row, so every stored record for this org and user is returned, in the
            // order the cursor yields them.
            while (cursor.moveToNext()) {
                OutLineDataBean bean = new OutLineDataBean();
                bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                bean.setImage(cursor.getString(cursor.getColumnIndex("image")));
                bean.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                bean.setVioTypeId(cursor.getString(cursor.getColumnIndex("vioTypeId")));
                bean.setVioTypeName(cursor.getString(cursor.getColumnIndex("vioTypeName")));
                bean.setResult(cursor.getString(cursor.getColumnIndex("result")));
                bean.setCreatTime(cursor.getString(cursor.getColumnIndex("creatTime")));
                bean.setSubjectId(cursor.getString(cursor.getColumnIndex("subjectId")));
                bean.setSubjectName(cursor.getString(cursor.getColumnIndex("subjectName")));
                bean.setApplyId(cursor.getString(cursor.getColumnIndex("applyId")));
                bean.setHouseNo(cursor.getString(cursor.getColumnIndex("houseNo")));
                bean.setHouseId(cursor.getString(cursor.getColumnIndex("houseId")));
                bean.setProjectId(cursor.getString(cursor.getColumnIndex("projectId")));
                bean.setProjectName(cursor.getString(cursor.getColumnIndex("projectName")));
                bean.setPointId(cursor.getString(cursor.getColumnIndex("pointId")));
                bean.setPointIdNum(cursor.getString(cursor.getColumnIndex("pointIdNum")));
                bean.setPersonName(cursor.getString(cursor.getColumnIndex("personName")));
                // Every bean from this table gets tag 0, the same as findOutLineDataById.
                bean.setOutTag(0);
                list.add(bean);
            }
        } catch (Exception e) {
            // A failure partway through the loop is logged, and the records already added stay in
            // the returned list.
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on both the normal path and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 删除所有离线巡查数据
     */
    public boolean deleteAllOutLineData(String leftOrgId, String userId) {
        // Removes every "in" offline record for this org and user. None of the clear methods call
        // it, so offline records survive those resets unless this is called.
        SQLiteDatabase db = decorationDBHelper.getDb();
        return db.delete(DecorationDBHelper.TABLE_NAME_OUTLINE_PARTO_DATA, "leftOrgId=? and userId=?", new String[]{leftOrgId, userId}) > 0;
    }

    /**
     * 查询法规类型
     */
    @SuppressLint("Range")
    public List<RegulationsTypeBean> findRegulationTypes() {
        // The table has no user filter here, so every regulation type stored is returned.
        SQLiteDatabase db = decorationDBHelper.getDb();
        List<RegulationsTypeBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A column name missing from the table makes the query throw. That is caught below,
            // and an empty list comes back.
            cursor = db.query(DecorationDBHelper.TABLE_NAME_REGULATION_TYPE, new String[]{
                            "name", "id", "type", "bz", "roleId", "parentId", "code"},
                    null, null, null, null, null);
            // Each row becomes its own bean, so duplicates from repeated addRegulation calls all
            // appear in the list.
            while (cursor.moveToNext()) {
                RegulationsTypeBean bean = new RegulationsTypeBean();
                bean.setName(cursor.getString(cursor.getColumnIndex("name")));
                bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                bean.setType(cursor.getString(cursor.getColumnIndex("type")));
                bean.setBz(cursor.getString(cursor.getColumnIndex("bz")));
                bean.setRoleId(cursor.getString(cursor.getColumnIndex("roleId")));
                bean.setParentId(cursor.getString(cursor.getColumnIndex("parentId")));
                bean.setCode(cursor.getString(cursor.getColumnIndex("code")));
                list.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 插入法规类型
     */
    public void addRegulation(RegulationsTypeBean regulationsTypeBean) {
        // A null bean writes nothing.
        if (regulationsTypeBean == null) {
            return;
        }
        SQLiteDatabase db = decorationDBHelper.getDb();
        // Regulation types are stored without leftOrgId or userId, so they are shared across
        // users, and the clear methods wipe them for everyone.
        ContentValues values = new ContentValues();
        values.put("name", regulationsTypeBean.getName());
        values.put("id", regulationsTypeBean.getId());
        values.put("type", regulationsTypeBean.getType());
        values.put("bz", regulationsTypeBean.getBz());
        values.put("roleId", regulationsTypeBean.getRoleId());
        values.put("parentId", regulationsTypeBean.getParentId());
        values.put("code", regulationsTypeBean.getCode());
        // Appends a row; nothing here checks for an existing id, so clearing the table before
        // reloading is what keeps the list free of repeats.
        db.insert(DecorationDBHelper.TABLE_NAME_REGULATION_TYPE, null, values);
    }

    /**
     * 增加首页数据(out表)
     */
    public void addOutPercentInext(PartoIndexBean partoIndexBean, String orgId, String userId) {
        // Same as addPercentInext but writes to the "out" percentage table.
        if (partoIndexBean == null) {
            return;
        }
        SQLiteDatabase db = decorationDBHelper.getDb();
        // Rows accumulate per org/user until deleteOutParIndex or a clear method removes them.
        ContentValues contentValues = new ContentValues();
        contentValues.put("todayPercent", partoIndexBean.getTodayPercent());
        contentValues.put("overPercent", partoIndexBean.getOverPercent());
        contentValues.put("outTime", partoIndexBean.getOutTime());
        contentValues.put("standBy", partoIndexBean.getStandBy());
        contentValues.put("leftOrgId", orgId);
        contentValues.put("userId", userId);
        db.insert(DecorationDBHelper.TABLE_NAME_OUT_PERCENT, null, contentValues);
    }

    /**
     * 查询首页数据(out表)
     */
    public PartoIndexBean findOutParIndex(String orgId, String userId) {
        // Non-null even when nothing matches; its fields then stay at the bean's defaults.
        PartoIndexBean partoIndexBean = new PartoIndexBean();
        SQLiteDatabase db = decorationDBHelper.getDb();
        // This query is not inside a try block, so any exception from it or from reading a column
        // reaches the caller.
        Cursor cursor = db.query(DecorationDBHelper.TABLE_NAME_OUT_PERCENT, new String[]{"todayPercent", "overPercent", "outTime", "standBy"}, "leftOrgId=? and userId=?",
                new String[]{orgId, userId}, null, null, null);
        // Each matching row overwrites the same bean, so the last row the cursor yields wins.
        while (cursor.moveToNext()) {
            partoIndexBean.setTodayPercent(cursor.getString(cursor.getColumnIndex("todayPercent")));
            partoIndexBean.setOverPercent(cursor.getString(cursor.getColumnIndex("overPercent")));
            partoIndexBean.setOutTime(cursor.getString(cursor.getColumnIndex("outTime")));
            partoIndexBean.setStandBy(cursor.getString(cursor.getColumnIndex("standBy")));
        }
        // Reached only when the loop finishes without an exception.
        cursor.close();
        return partoIndexBean;
    }

    /**
     * 删除首页数据(out表)
     */
    public boolean deleteOutParIndex(String orgId, String userId) {
        // Removes this org/user's "out" percentage rows. Returns true when at least one row went.
        SQLiteDatabase db = decorationDBHelper.getDb();
        return db.delete(DecorationDBHelper.TABLE_NAME_OUT_PERCENT, "leftOrgId=? and userId=?",
                new String[]{orgId, userId}) > 0;
    }

    /**
     * 插入日巡查数据(out表), 插入后关闭数据库
     */
    public boolean addOutPartoList(PartoListBean partoListBean, String leftOrgId, String userId) {
        // Null input returns false without touching the database.
        if (partoListBean == null) {
            return false;
        }
        // The try-with-resources releases the database handle from getDb when the block exits,
        // after a failed insert as well as a successful one. The column list and bind array must
        // keep the same order and count, 28 each, including the out-only outBeforImg and
        // outBuildHouse. Values are turned to text with String.valueOf, so null becomes the text
        // null.
        try (SQLiteDatabase db = decorationDBHelper.getDb()) {
            db.execSQL("INSERT INTO " + DecorationDBHelper.TABLE_NAME_OUT_PARTOLIST
                    + "(endTime,id," +
                    "result,applyId,recordstatus,createtime,modifytime,createuserid," +
                    "status,completeTime,planNum,projectId,pointId,planNums,personId," +
                    "projectName,personName,buildId,houseNo,modifyuserid," +
                    "houseId,buildNo,pointIdNum,leftOrgId,userId," +
                    "outBeforImg,outBuildHouse,personIds) VALUES (" +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?,?,?," +
                    "?,?,?,?,?,?,?,?)",
                    new Object[]{
                            String.valueOf(partoListBean.getEndTime()),
                            String.valueOf(partoListBean.getId()),
                            String.valueOf(partoListBean.getResult()),
                            String.valueOf(partoListBean.getApplyId()),
                            String.valueOf(partoListBean.getRecordstatus()),
                            String.valueOf(partoListBean.getCreatetime()),
                            String.valueOf(partoListBean.getModifytime()),
                            String.valueOf(partoListBean.getCreateuserid()),
                            String.valueOf(partoListBean.getStatus()),
                            String.valueOf(partoListBean.getCompleteTime()),
                            String.valueOf(partoListBean.getPlanNum()),
                            String.valueOf(partoListBean.getProjectId()),
                            String.valueOf(partoListBean.getPointId()),
                            String.valueOf(partoListBean.getPlanNums()),
                            String.valueOf(partoListBean.getPersonId()),
                            String.valueOf(partoListBean.getProjectName()),
                            String.valueOf(partoListBean.getPersonName()),
                            String.valueOf(partoListBean.getBuildId()),
                            String.valueOf(partoListBean.getHouseNo()),
                            String.valueOf(partoListBean.getModifyuserid()),
                            String.valueOf(partoListBean.getHouseId()),
                            String.valueOf(partoListBean.getBuildNo()),
                            String.valueOf(partoListBean.getPointIdNum()),
                            String.valueOf(leftOrgId),
                            String.valueOf(userId),
                            String.valueOf(partoListBean.getOutBeforImg()),
                            String.valueOf(partoListBean.getOutBuildHouse()),
                            String.valueOf(partoListBean.getPersonIds())});
        } catch (SQLException e) {
            // Only SQLException is caught and turned into false; other runtime exceptions
            // propagate.
            e.printStackTrace();
            return false;
        }
        // True means only that execSQL returned without throwing.
        return true;
    }

    /**
     * 删除日巡查数据(out表)
     */
    private boolean deleteOutAllParListByLeftOrgId(String orgId, String userId) {
        // Private; clearOutDbData calls it to remove all of the current org/user's "out" daily
        // patrol rows.
        SQLiteDatabase db = decorationDBHelper.getDb();
        return db.delete(DecorationDBHelper.TABLE_NAME_OUT_PARTOLIST, "leftOrgId=? and userId=?", new String[]{orgId, userId}) > 0;
    }

    /**
     * Removes "out" patrol rows with this id for the given org and user only, including any
     * duplicates of that id. Returns true when anything was deleted.
     */
    public boolean deleteOutParListById(String id, String leftOrgId, String userId) {
        SQLiteDatabase db = decorationDBHelper.getDb();
        return db.delete(DecorationDBHelper.TABLE_NAME_OUT_PARTOLIST, "id=? and leftOrgId=? and userId=?", new String[]{id, leftOrgId, userId}) > 0;
    }

    /**
     * 查询所有日巡查(out表)
     */
    @SuppressLint("Range")
    public List<PartoListBean> findOutAllParList(String orgId, String userId) {
        // Same mapping as findAllParList, plus the two "out"-only columns outBeforImg and
        // outBuildHouse.
        SQLiteDatabase db = decorationDBHelper.getDb();
        // Non-null; it is empty on no match or on a query failure.
        List<PartoListBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(DecorationDBHelper.TABLE_NAME_OUT_PARTOLIST,
                    new String[]{"endTime", "id", "result", "applyId", "recordstatus",
                            "createtime", "modifytime", "createuserid", "status",
                            "completeTime", "planNum", "projectId", "pointId",
                            "planNums", "personId", "projectName", "personName",
                            "buildId", "houseNo", "modifyuserid", "houseId",
                            "buildNo", "pointIdNum", "personIds", "outBeforImg", "outBuildHouse"},
                    "leftOrgId=? and userId=?", new String[]{orgId, userId}, null, null, null);
            // One bean per row, so repeated inserts of an id appear as separate entries.
            while (cursor.moveToNext()) {
                PartoListBean bean = new PartoListBean();
                bean.setEndTime(cursor.getString(cursor.getColumnIndex("endTime")));
                bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                bean.setResult(cursor.getString(cursor.getColumnIndex("result")));
                bean.setApplyId(cursor.getString(cursor.getColumnIndex("applyId")));
                bean.setRecordstatus(cursor.getString(cursor.getColumnIndex("recordstatus")));
                bean.setCreatetime(cursor.getString(cursor.getColumnIndex("createtime")));
                bean.setModifytime(cursor.getString(cursor.getColumnIndex("modifytime")));
                bean.setCreateuserid(cursor.getString(cursor.getColumnIndex("createuserid")));
                bean.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                bean.setCompleteTime(cursor.getString(cursor.getColumnIndex("completeTime")));
                bean.setPlanNum(cursor.getString(cursor.getColumnIndex("planNum")));
                bean.setProjectId(cursor.getString(cursor.getColumnIndex("projectId")));
                bean.setPointId(cursor.getString(cursor.getColumnIndex("pointId")));
                bean.setPlanNums(cursor.getString(cursor.getColumnIndex("planNums")));
                bean.setPersonId(cursor.getString(cursor.getColumnIndex("personId")));
                bean.setProjectName(cursor.getString(cursor.getColumnIndex("projectName")));
                bean.setPersonName(cursor.getString(cursor.getColumnIndex("personName")));
                bean.setBuildId(cursor.getString(cursor.getColumnIndex("buildId")));
                bean.setHouseNo(cursor.getString(cursor.getColumnIndex("houseNo")));
                bean.setModifyuserid(cursor.getString(cursor.getColumnIndex("modifyuserid")));
                bean.setHouseId(cursor.getString(cursor.getColumnIndex("houseId")));
                bean.setBuildNo(cursor.getString(cursor.getColumnIndex("buildNo")));
                bean.setPointIdNum(cursor.getString(cursor.getColumnIndex("pointIdNum")));
                bean.setPersonIds(cursor.getString(cursor.getColumnIndex("personIds")));
                bean.setOutBeforImg(cursor.getString(cursor.getColumnIndex("outBeforImg")));
                bean.setOutBuildHouse(cursor.getString(cursor.getColumnIndex("outBuildHouse")));
                list.add(bean);
            }
        } catch (Exception e) {
            // A failure mid-loop is logged, and the beans collected so far are returned.
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on every path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 根据Id查询巡检详情(out表)
     */
    @SuppressLint("Range")
    public PartoListBean findOutParListById(String id, String leftOrgId, String userId) {
        SQLiteDatabase db = decorationDBHelper.getDb();
        // Non-null even on a miss; check a field such as id to tell whether a row was found.
        PartoListBean bean = new PartoListBean();
        Cursor cursor = null;
        try {
            cursor = db.query(DecorationDBHelper.TABLE_NAME_OUT_PARTOLIST,
                    new String[]{"endTime", "id", "result", "applyId", "recordstatus",
                            "createtime", "modifytime", "createuserid", "status",
                            "completeTime", "planNum", "projectId", "pointId",
                            "planNums", "personId", "projectName", "personName",
                            "buildId", "houseNo", "modifyuserid", "houseId",
                            "buildNo", "pointIdNum", "personIds", "outBeforImg", "outBuildHouse"}, "id=? and leftOrgId=? and userId=?",
                    new String[]{id, leftOrgId, userId}, null, null, null);
            // Duplicate rows for one id overwrite the bean in turn, leaving the last row's values.
            while (cursor.moveToNext()) {
                bean.setEndTime(cursor.getString(cursor.getColumnIndex("endTime")));
                bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                bean.setResult(cursor.getString(cursor.getColumnIndex("result")));
                bean.setApplyId(cursor.getString(cursor.getColumnIndex("applyId")));
                bean.setRecordstatus(cursor.getString(cursor.getColumnIndex("recordstatus")));
                bean.setCreatetime(cursor.getString(cursor.getColumnIndex("createtime")));
                bean.setModifytime(cursor.getString(cursor.getColumnIndex("modifytime")));
                bean.setCreateuserid(cursor.getString(cursor.getColumnIndex("createuserid")));
                bean.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                bean.setCompleteTime(cursor.getString(cursor.getColumnIndex("completeTime")));
                bean.setPlanNum(cursor.getString(cursor.getColumnIndex("planNum")));
                bean.setProjectId(cursor.getString(cursor.getColumnIndex("projectId")));
                bean.setPointId(cursor.getString(cursor.getColumnIndex("pointId")));
                bean.setPlanNums(cursor.getString(cursor.getColumnIndex("planNums")));
                bean.setPersonId(cursor.getString(cursor.getColumnIndex("personId")));
                bean.setProjectName(cursor.getString(cursor.getColumnIndex("projectName")));
                bean.setPersonName(cursor.getString(cursor.getColumnIndex("personName")));
                bean.setBuildId(cursor.getString(cursor.getColumnIndex("buildId")));
                bean.setHouseNo(cursor.getString(cursor.getColumnIndex("houseNo")));
                bean.setModifyuserid(cursor.getString(cursor.getColumnIndex("modifyuserid")));
                bean.setHouseId(cursor.getString(cursor.getColumnIndex("houseId")));
                bean.setBuildNo(cursor.getString(cursor.getColumnIndex("buildNo")));
                bean.setPointIdNum(cursor.getString(cursor.getColumnIndex("pointIdNum")));
                bean.setPersonIds(cursor.getString(cursor.getColumnIndex("personIds")));
                bean.setOutBeforImg(cursor.getString(cursor.getColumnIndex("outBeforImg")));
                bean.setOutBuildHouse(cursor.getString(cursor.getColumnIndex("outBuildHouse")));
            }
        } catch (Exception e) {
            // Logged only; the caller gets the bean as filled before the failure.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bean;
    }

    /**
     * 增加离线巡查数据(out表)
     */
    public void addOutOffLineData(OutLineDataBean outLineDataBean, String leftOrgId, String userId) {
        // A null bean writes nothing.
        if (outLineDataBean == null) {
            return;
        }
        SQLiteDatabase db = decorationDBHelper.getDb();
        // Unlike addOutLineData, this writes regulationHouse, buildId and buildName instead of the
        // violation-type and subject fields. A null field goes in as SQL NULL through
        // ContentValues.
        ContentValues values = new ContentValues();
        values.put("id", outLineDataBean.getId());
        values.put("leftOrgId", leftOrgId);
        values.put("image", outLineDataBean.getImage());
        values.put("remark", outLineDataBean.getRemark());
        values.put("result", outLineDataBean.getResult());
        values.put("creatTime", outLineDataBean.getCreatTime());
        values.put("applyId", outLineDataBean.getApplyId());
        values.put("houseNo", outLineDataBean.getHouseNo());
        values.put("houseId", outLineDataBean.getHouseId());
        values.put("projectId", outLineDataBean.getProjectId());
        values.put("projectName", outLineDataBean.getProjectName());
        values.put("pointId", outLineDataBean.getPointId());
        values.put("pointIdNum", outLineDataBean.getPointIdNum());
        values.put("userId", userId);
        values.put("personName", outLineDataBean.getPersonName());
        values.put("regulationHouse", outLineDataBean.getRegulationHouse());
        values.put("buildId", outLineDataBean.getBuildId());
        values.put("buildName", outLineDataBean.getBuildName());
        // Appends one row per call with no duplicate check on id; the insert result is ignored.
        db.insert(DecorationDBHelper.TABLE_NAME_OUT_OUTLINE_PARTO_DATA, null, values);
    }

    /**
     * Removes this id's "out" offline records for the given org and user only. Returns true when
     * at least one row went.
     */
    public boolean deleteOutOffLineData(String id, String leftOrgId, String userId) {
        SQLiteDatabase db = decorationDBHelper.getDb();
        return db.delete(DecorationDBHelper.TABLE_NAME_OUT_OUTLINE_PARTO_DATA, "id=? and leftOrgId=? and userId=?", new String[]{id, leftOrgId, userId}) > 0;
    }

    /**
     * 根据id查询离线巡查数据(out表)
     */
    @SuppressLint("Range")
    public OutLineDataBean findOutOffLineDataById(String id, String leftOrgId, String userId) {
        SQLiteDatabase db = decorationDBHelper.getDb();
        // Non-null on a miss; its fields and outTag stay at the bean's defaults when nothing
        // matches.
        OutLineDataBean bean = new OutLineDataBean();
        Cursor cursor = null;
        try {
            // These names must all exist in the "out" offline table. An unknown column makes the
            // query throw, which is caught below, and the empty bean is returned.
            String[] colunms = {"id", "image", "remark", "result", "creatTime", "applyId", "houseNo", "houseId", "projectId",
                    "projectName", "pointId", "pointIdNum", "personName", "regulationHouse", "buildId", "buildName"};
            cursor = db.query(DecorationDBHelper.TABLE_NAME_OUT_OUTLINE_PARTO_DATA, colunms, "id =? and leftOrgId=? and userId=?",
                    new String[]{id, leftOrgId, userId}, null, null, null);
            // Duplicate rows for one id overwrite the bean in turn, so the last row's values are
            // kept.
            while (cursor.moveToNext()) {
                bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                bean.setImage(cursor.getString(cursor.getColumnIndex("image")));
                bean.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                bean.setResult(cursor.getString(cursor.getColumnIndex("result")));
                bean.setCreatTime(cursor.getString(cursor.getColumnIndex("creatTime")));
                bean.setApplyId(cursor.getString(cursor.getColumnIndex("applyId")));
                bean.setHouseNo(cursor.getString(cursor.getColumnIndex("houseNo")));
                bean.setHouseId(cursor.getString(cursor.getColumnIndex("houseId")));
                bean.setProjectId(cursor.getString(cursor.getColumnIndex("projectId")));
                bean.setProjectName(cursor.getString(cursor.getColumnIndex("projectName")));
                bean.setPointId(cursor.getString(cursor.getColumnIndex("pointId")));
                bean.setPointIdNum(cursor.getString(cursor.getColumnIndex("pointIdNum")));
                bean.setPersonName(cursor.getString(cursor.getColumnIndex("personName")));
                bean.setRegulationHouse(cursor.getString(cursor.getColumnIndex("regulationHouse")));
                bean.setBuildId(cursor.getString(cursor.getColumnIndex("buildId")));
                bean.setBuildName(cursor.getString(cursor.getColumnIndex("buildName")));
                // 1 marks a record read from the "out" offline table, in contrast to the 0 the
                // "in" readers set.
                bean.setOutTag(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor whether or not the loop completed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return bean;
    }

    /**
     * 查询所有离线巡查数据(out表)
     */
    @SuppressLint("Range")
    public List<OutLineDataBean> findAllOutOffLineData(String orgId, String userId) {
        SQLiteDatabase db = decorationDBHelper.getDb();
        // Non-null; it is empty when nothing matches or the query fails.
        List<OutLineDataBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(DecorationDBHelper.TABLE_NAME_OUT_OUTLINE_PARTO_DATA,
                    new String[]{"id", "image", "remark",
                            "result", "creatTime", "applyId",
                            "houseNo", "houseId", "projectId",
                            "projectName", "pointId", "pointIdNum",
                            "personName", "regulationHouse", "buildId", "buildName"},
                    "leftOrgId=? and userId=?", new String[]{orgId, userId}, null, null, null);
            // A new bean per row, each tagged 1 below, in the order the cursor yields them.
            while (cursor.moveToNext()) {
                OutLineDataBean bean = new OutLineDataBean();
                bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                bean.setImage(cursor.getString(cursor.getColumnIndex("image")));
                bean.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                bean.setResult(cursor.getString(cursor.getColumnIndex("result")));
                bean.setCreatTime(cursor.getString(cursor.getColumnIndex("creatTime")));
                bean.setApplyId(cursor.getString(cursor.getColumnIndex("applyId")));
                bean.setHouseNo(cursor.getString(cursor.getColumnIndex("houseNo")));
                bean.setHouseId(cursor.getString(cursor.getColumnIndex("houseId")));
                bean.setProjectId(cursor.getString(cursor.getColumnIndex("projectId")));
                bean.setProjectName(cursor.getString(cursor.getColumnIndex("projectName")));
                bean.setPointId(cursor.getString(cursor.getColumnIndex("pointId")));
                bean.setPointIdNum(cursor.getString(cursor.getColumnIndex("pointIdNum")));
                bean.setPersonName(cursor.getString(cursor.getColumnIndex("personName")));
                bean.setRegulationHouse(cursor.getString(cursor.getColumnIndex("regulationHouse")));
                bean.setBuildId(cursor.getString(cursor.getColumnIndex("buildId")));
                bean.setBuildName(cursor.getString(cursor.getColumnIndex("buildName")));
                bean.setOutTag(1);
                list.add(bean);
            }
        } catch (Exception e) {
            // A failure partway through the loop is logged, and the records already collected are
            // returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 删除所有离线巡查数据(out表)
     */
    public boolean deleteAllOutOffLineData(String orgId, String userId) {
        // Removes every "out" offline record for this org and user. No clear method calls it, so
        // these records survive a clearOutDbData reset. Returns true when at least one row went.
        SQLiteDatabase db = decorationDBHelper.getDb();
        return db.delete(DecorationDBHelper.TABLE_NAME_OUT_OUTLINE_PARTO_DATA, "leftOrgId=? and userId=?", new String[]{orgId, userId}) > 0;
    }

}
