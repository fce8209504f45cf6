/*
 * Keeps one SQLite file of decoration data in a directory obtained from SdCardUtil, apart from the
 * database that SQLiteOpenHelper itself manages. The constructor opens or creates that file
 * directly and runs create-if-not-exists statements for eight tables: an owner self-check group,
 * an inspector group and a shared position table. Callers reach the single instance through
 * getDBSqlHelper and the connection through getDb, which reopens it after closeDB. The helper's
 * onCreate and onUpgrade do no table work, so every schema change rests on initDBTable.
 */
package com.bradedex.housekeeper.decoration.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.utils.SdCardUtil;

import java.io.File;

public class DecorationDBHelper extends SQLiteOpenHelper {

    private static String DBName = "bghouse.db";

    /**
     * Goes only to the superclass; the file at dbPath is opened without version tracking, so
     * raising this value never reaches that file through onUpgrade.
     */
    private static final int DB_VERSION = 1;

    /**
     * Connection to the file at dbPath; the db parameters of onCreate and onUpgrade are separate
     * handles that shadow this field.
     */
    private SQLiteDatabase db;

    //业主自检0
    public static String TABLE_NAME_PERCENT = "decoration_percent";//进度百分比
    /**
     * These names are public, static and not final; initDBTable reads them at construction, so a
     * later reassignment does not rename tables that already exist.
     */
    public static String TABLE_NAME_PARTOLIST = "decoration_partolist";//对应分类
    public static String TABLE_NAME_REGULATION_TYPE = "decoration_regulation_type";//违规类型
    public static String TABLE_NAME_OUTLINE_PARTO_DATA = "decoration_outline_parto_data";//离线数据上传


    //巡检人员1
    public static String TABLE_NAME_OUT_PERCENT = "decoration_out_percent";//进度百分比
    public static String TABLE_NAME_OUT_PARTOLIST = "decoration_out_partolist";//对应分类
    public static String TABLE_NAME_OUT_OUTLINE_PARTO_DATA = "decoration_out_outline_parto_data";//离线数据上传

    /**
     * Shared by both groups; apart from its key it has only a json text column.
     */
    public static String TABLE_NAME_POSITION = "decoration_position";//位置


    /**
     * Set once in the constructor; openDB reuses it, so a reopen always reaches the same file.
     */
    private String dbPath = "";

    private static final String TAG = "DecorationDBHelper";

    /**
     * volatile, so the double-checked lock in getDBSqlHelper hands other threads a fully built
     * instance.
     */
    private static volatile DecorationDBHelper mDBSqlHelper;

    /**
     * Calls openDB first, so a connection closed by closeDB is replaced before it is handed out.
     */
    public SQLiteDatabase getDb() {
        openDB();
        return db;
    }

    /**
     * The path is the directory that SdCardUtil.createFileDir returns for the package name plus
     * "db", followed by the DBName file.
     */
    public DecorationDBHelper(Context context) {
        super(context, DBName, null, DB_VERSION);

        Log.e(TAG, "DecorationDBHelper");
        dbPath = SdCardUtil.createFileDir(context.getPackageName() + File.separator + "db")
                + File.separator + DBName;
        // Opens the file directly rather than through getWritableDatabase, so this path does not
        // trigger onCreate.
        if (db == null) {
            db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        }
        // Runs on every construction; because each statement is create-if-not-exists, rerunning is
        // harmless, but existing tables keep their old columns, so a column added here does not
        // reach an existing file.
        initDBTable(db);
    }

    /**
     * @param db The database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only logs; the tables are built by initDBTable on the dbPath connection, not in the
        // database passed here.
        Log.e(TAG, "onCreate");

    }

    /**
     * @param db         The database.
     * @param oldVersion The old database version.
     * @param newVersion The new database version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Builds eight CREATE TABLE IF NOT EXISTS statements and runs them on the given connection.
     * Every data column is text, and every table gets an autoincrement integer key. That key is
     * named id in the two percent tables and inter_id in the others, because those tables already
     * have a text column named id.
     */
    private void initDBTable(SQLiteDatabase db) {

        Log.e(TAG, "initDBTable");
        //业主自检0
        String TABLE_CREATE_PERCENT =
                "create table if not exists " +
                        TABLE_NAME_PERCENT +
                        " (id integer primary key autoincrement," +
                        "todayPercent text, " +
                        "overPercent text, " +
                        "outTime text, " +
                        "leftOrgId text, " +
                        "userId text, " +
                        "standBy text" +
                        ") ";

        // The inspector table TABLE_CREATE_OUT_PARTOLIST has these columns plus outBeforImg and
        // outBuildHouse, so code reading both tables cannot assume the same schema.
        String TABLE_CREATE_PARTOLIST =
                "create table if not exists " +
                        TABLE_NAME_PARTOLIST +
                        " (inter_id integer primary key autoincrement," +
                        "endTime text, " +
                        "id text, " +
                        "result text, " +
                        "applyId text, " +
                        "recordstatus text, " +
                        "createtime text, " +
                        "modifytime text, " +
                        "createuserid text, " +
                        "status text, " +
                        "completeTime text, " +
                        "planNum text, " +
                        "projectId text, " +
                        "pointId text, " +
                        "planNums text, " +
                        "personId text, " +
                        "projectName text, " +
                        "personName text, " +
                        "buildId text, " +
                        "houseNo text, " +
                        "modifyuserid text, " +
                        "houseId text, " +
                        "buildNo text, " +
                        "pointIdNum text, " +
                        "leftOrgId text, " +
                        "userId text, " +
                        "personIds text" +
                        ") ";

        String TABLE_CREATE_REGULATION_TYPE =
                "create table if not exists " +
                        TABLE_NAME_REGULATION_TYPE +
                        " (inter_id integer primary key autoincrement," +
                        "name text, " +
                        "id text, " +
                        "type text, " +
                        "bz text, " +
                        "roleId text, " +
                        "parentId text, " +
                        "code text" +
                        ") ";

        // Unlike the inspector outline table, this one has subjectId, subjectName, vioTypeId and
        // vioTypeName, while that one has regulationHouse, buildId and buildName.
        String TABLE_CREATE_OUTLINE_PARTO_DATA =
                "create table if not exists " +
                        TABLE_NAME_OUTLINE_PARTO_DATA +
                        " (inter_id integer primary key autoincrement," +
                        "id text, " +
                        "image text, " +
                        "remark text, " +
                        "vioTypeId text, " +
                        "result text, " +
                        "creatTime text, " +
                        "subjectId text, " +
                        "subjectName text, " +
                        "leftOrgId text, " +
                        "applyId text, " +
                        "houseNo text, " +
                        "houseId text, " +
                        "projectId text, " +
                        "projectName text, " +
                        "pointId text, " +
                        "pointIdNum text, " +
                        "userId text, " +
                        "personName text, " +
                        "vioTypeName text" +
                        ") ";

//        巡检人员1
        String TABLE_CREATE_OUT_PERCENT =
                "create table if not exists " +
                        TABLE_NAME_OUT_PERCENT +
                        " (id integer primary key autoincrement," +
                        "todayPercent text, " +
                        "overPercent text, " +
                        "outTime text, " +
                        "leftOrgId text, " +
                        "userId text, " +
                        "standBy text" +
                        ") ";

        String TABLE_CREATE_OUT_PARTOLIST =
                "create table if not exists " +
                        TABLE_NAME_OUT_PARTOLIST +
                        " (inter_id integer primary key autoincrement," +
                        "endTime text, " +
                        "id text, " +
                        "result text, " +
                        "applyId text, " +
                        "recordstatus text, " +
                        "createtime text, " +
                        "modifytime text, " +
                        "createuserid text, " +
                        "status text, " +
                        "completeTime text, " +
                        "planNum text, " +
                        "projectId text, " +
                        "pointId text, " +
                        "planNums text, " +
                        "personId text, " +
                        "projectName text, " +
                        "personName text, " +
                        "buildId text, " +
                        "houseNo text, " +
                        "modifyuserid text, " +
                        "houseId text, " +
                        "buildNo text, " +
                        "pointIdNum text, " +
                        "leftOrgId text, " +
                        "userId text, "+
                        "outBeforImg text, "+
                        "outBuildHouse text, "+
                        "personIds text" +
                        ") ";

        String TABLE_CREATE_OUT_OUTLINE_PARTO_DATA =
                "create table if not exists " +
                        TABLE_NAME_OUT_OUTLINE_PARTO_DATA +
                        " (inter_id integer primary key autoincrement," +
                        "id text, " +
                        "image text, " +
                        "remark text, " +
                        "result text, " +
                        "creatTime text, " +
                        "leftOrgId text, " +
                        "personName text, " +
                        "applyId text, " +
                        "houseNo text, " +
                        "houseId text, " +
                        "projectId text, " +
                        "projectName text, " +
                        "regulationHouse text, " +
                        "pointId text, " +
                        "buildId text, " +
                        "buildName text, " +
                        "pointIdNum text, " +
                        "userId text" +
                        ")";

        String TABLE_CREATE_POSITION =
                "create table if not exists " +
                        TABLE_NAME_POSITION +
                        " (inter_id integer primary key autoincrement," +
                        "json text" +
                        ") ";

        //业主自检0
        db.execSQL(TABLE_CREATE_PERCENT);
        db.execSQL(TABLE_CREATE_PARTOLIST);
        db.execSQL(TABLE_CREATE_REGULATION_TYPE);
        db.execSQL(TABLE_CREATE_OUTLINE_PARTO_DATA);
        db.execSQL(TABLE_CREATE_POSITION);
//        巡检人员1
        db.execSQL(TABLE_CREATE_OUT_PERCENT);
        db.execSQL(TABLE_CREATE_OUT_PARTOLIST);
        db.execSQL(TABLE_CREATE_OUT_OUTLINE_PARTO_DATA);
    }

    /**
     * The unlocked null check skips the lock once an instance exists. The second check inside the
     * lock stops two threads that both saw null from each building a helper. The application
     * context keeps the singleton from holding an Activity.
     */
    public static DecorationDBHelper getDBSqlHelper() {
        if (mDBSqlHelper == null) {
            synchronized (DecorationDBHelper.class) {
                if (mDBSqlHelper == null) {
                    mDBSqlHelper =
                            new DecorationDBHelper(MyApplication.getInstance()
                                    .getApplicationContext());
                }
            }
        }
        return mDBSqlHelper;
    }

    /**
     * Does nothing while db is null or still open; otherwise it reopens the same file through
     * dbPath.
     */
    public void openDB() {
        if ((this.db != null) && (!this.db.isOpen())) {
            this.db = SQLiteDatabase.openOrCreateDatabase(this.dbPath, null);
        }
    }

    /**
     * Closes the connection for every user of the singleton; the next getDb reopens it, but a
     * handle obtained earlier stays closed.
     */
    public void closeDB() {
        if ((this.db != null) && (this.db.isOpen())) {
            this.db.close();
        }
    }
}
