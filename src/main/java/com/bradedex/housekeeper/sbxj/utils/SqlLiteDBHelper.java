/*
 * Manages one SQLite database through OrmLite: it creates the patrol and task tables when the
 * database is first opened, and drops and recreates groups of tables when the stored version is
 * older than DB_VERSION. getManager lazily builds a single shared instance. Android's open-helper
 * calls onCreate or onUpgrade, and onUpgrade first reruns the create pass, then applies each
 * version-gated rebuild in ascending order. Every table operation catches SQLException and only
 * prints it, so a failing step stops the rest of its method silently and leaves the schema partly
 * changed. getDao records the most recently requested DAO in a field that close clears.
 */
package com.bradedex.housekeeper.sbxj.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.bradedex.housekeeper.patrol.db.DBPatrolCheckItemBean;
import com.bradedex.housekeeper.patrol.db.DBPatrolPointBean;
import com.bradedex.housekeeper.patrol.db.DBPointDetailBean;
import com.bradedex.housekeeper.patrol.db.DBSubmitResultBean;
import com.bradedex.housekeeper.patrol.db.DBWebViewFileBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBCheckItemBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBDeviceBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBPointBean;
import com.bradedex.housekeeper.sbxj.bean.database.DBTaskBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBCheckSubmitBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBPointSubmitBean;
import com.bradedex.housekeeper.sbxj.bean.database.submit.DBStartCheckBean;

import java.sql.SQLException;

public class SqlLiteDBHelper extends OrmLiteSqliteOpenHelper {
    private static final String databaseName = "ormlite_db";
    /**
     * Existing installs reach onUpgrade only when this number rises, and each step there is gated
     * on the old version, so a new rebuild step needs both a new gate and a higher value here.
     */
    private static final int DB_VERSION = 22;
    /**
     * Static, so the helper outlives any single Activity. The Context passed on the first
     * getManager call is the one the helper is built with; later contexts are ignored.
     */
    private static volatile SqlLiteDBHelper dbHelper;
    /**
     * Holds whichever DAO getDao returned last; nothing in this class reads it back.
     */
    private Dao dao;

    private SqlLiteDBHelper(Context context) {
        super(context, databaseName, null, DB_VERSION);
    }

    /**
     * Double-checked lazy creation. The outer null test skips locking once the helper exists. The
     * inner test, under the class lock, stops two threads that both saw null from building two
     * helpers.
     */
    public static SqlLiteDBHelper getManager(Context context) {
        if (dbHelper == null) {
            synchronized (SqlLiteDBHelper.class) {
                if (dbHelper == null)
                    dbHelper = new SqlLiteDBHelper(context);
            }
        }

        return dbHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        createPatrolTable();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Runs the create-if-missing pass first, so any table added to createPatrolTable also
        // appears on upgraded installs before the gated rebuilds below run.
        onCreate(sqLiteDatabase, connectionSource);
        // Gates are cumulative. From version 17, all four steps run. From 20, only the two
        // DBTaskBean rebuilds for <21 and <22 run. From 21, only the last one runs.
        if (oldVersion <= 17) {
            dropAndCreateTable();
        }
        if (oldVersion < 20) {
            upgradeCheckTask();
        }

        // Below version 21, both this gate and the next rebuild DBTaskBean, so that table is
        // dropped and recreated twice in one upgrade.
        if (oldVersion < 21) {
            upgradeCenter();
        }

        if (oldVersion < 22) {
            upgradeCenter();
        }
    }

    /**
     * dropTable's true flag ignores errors such as a missing table. The table is recreated empty,
     * so any stored task rows are lost.
     */
    private void upgradeCenter() {
        try {
            TableUtils.dropTable(connectionSource, DBTaskBean.class, true);
            TableUtils.createTable(connectionSource, DBTaskBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * createTableIfNotExists lets this run on every open or upgrade without failing on tables that
     * already exist. An exception on one table skips the tables listed after it.
     */
    private void createPatrolTable() {
        try {
            TableUtils.createTableIfNotExists(connectionSource, DBPatrolPointBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DBPointDetailBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DBPatrolCheckItemBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DBSubmitResultBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DBCheckItemBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DBWebViewFileBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DBTaskBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DBPointBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DBDeviceBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DBStartCheckBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DBPointSubmitBean.class);
            TableUtils.createTableIfNotExists(connectionSource, DBCheckSubmitBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the four patrol tables, ignoring errors such as a missing table, then recreates them
     * empty, discarding their rows. DBWebViewFileBean is only created here, not dropped.
     */
    private void dropAndCreateTable() {
        try {
            TableUtils.dropTable(connectionSource, DBPatrolPointBean.class, true);
            TableUtils.dropTable(connectionSource, DBPatrolCheckItemBean.class, true);
            TableUtils.dropTable(connectionSource, DBSubmitResultBean.class, true);
            TableUtils.dropTable(connectionSource, DBPointDetailBean.class, true);
            TableUtils.createTable(connectionSource, DBPatrolPointBean.class);
            TableUtils.createTable(connectionSource, DBPatrolCheckItemBean.class);
            TableUtils.createTable(connectionSource, DBSubmitResultBean.class);
            TableUtils.createTable(connectionSource, DBPointDetailBean.class);
            TableUtils.createTable(connectionSource, DBWebViewFileBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the three submit tables first, then DBPointBean and DBCheckItemBean; all five end
     * up empty. Drops ignore errors, but a failing createTable throws, and every later step is
     * skipped.
     */
    private void upgradeCheckTask() {
        try {
            TableUtils.dropTable(connectionSource, DBStartCheckBean.class, true);
            TableUtils.dropTable(connectionSource, DBPointSubmitBean.class, true);
            TableUtils.dropTable(connectionSource, DBCheckSubmitBean.class, true);
            TableUtils.createTable(connectionSource, DBStartCheckBean.class);
            TableUtils.createTable(connectionSource, DBPointSubmitBean.class);
            TableUtils.createTable(connectionSource, DBCheckSubmitBean.class);
            TableUtils.dropTable(connectionSource, DBPointBean.class, true);
            TableUtils.dropTable(connectionSource, DBCheckItemBean.class, true);
            TableUtils.createTable(connectionSource, DBPointBean.class);
            TableUtils.createTable(connectionSource, DBCheckItemBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * synchronized serialises DAO lookups on this shared helper. Each result also overwrites the
     * dao field.
     */
    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        dao = super.getDao(clazz);
        return dao;
    }

    /**
     * Returns the same OrmLite ConnectionSource that the table methods here use.
     */
    public ConnectionSource getConnectSource() {
        return getConnectionSource();
    }

    /**
     * Closes the connection through the superclass, then drops the cached DAO reference. The
     * static dbHelper is left set, so getManager keeps returning this same instance afterwards.
     */
    @Override
    public void close() {
        super.close();
        dao = null;
    }
}
