/*
 * Wraps ORMLite DAOs obtained from SqlLiteDBHelper so callers can create tables and read or write
 * rows by entity class. Every method fetches the DAO for the given class afresh. Errors are
 * reported by printing the stack trace and returning null or nothing, so callers must read null as
 * no table, no row or a failure.
 */
package com.bradedex.housekeeper.sbxj.utils;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableUtils;
import com.bradedex.housekeeper.sbxj.bean.database.BaseDBBean;

import java.sql.SQLException;
import java.util.List;

public class DaoHelper {
    private SqlLiteDBHelper dbHelper;
    private List dataMap;
    /**
     * Holds the DAO of whichever class the last non-builder call used. Each method reassigns it
     * before use, so its earlier value is never relied on.
     */
    private Dao dao;

    public DaoHelper(Context context) {
        dbHelper = SqlLiteDBHelper.getManager(context);
    }

    /**
     * Creates the table only when it is missing, so repeated calls leave an existing table
     * untouched.
     */
    public void createTable(Class<? extends BaseDBBean> entityClass) {
        try {
            dao = dbHelper.getDao(entityClass);
            if (!dao.isTableExists()) {
                TableUtils.createTable(dao.getConnectionSource(), entityClass);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(Class<? extends BaseDBBean> entityClass, BaseDBBean entity) {
        try {
            dao = dbHelper.getDao(entityClass);
            // createOrUpdate inserts the row, or updates it when a row with the same id already
            // exists.
            dao.createOrUpdate(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public void delete(Class<? extends BaseDBBean> entityClass, BaseDBBean entity) {
        try {
            dao = dbHelper.getDao(entityClass);
            dao.delete(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void update(Class<? extends BaseDBBean> entityClass, BaseDBBean entity) {
        try {
            dao = dbHelper.getDao(entityClass);
            dao.update(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List queryAll(Class<? extends BaseDBBean> entityClass) {
        try {
            dao = dbHelper.getDao(entityClass);
            return dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null both when no row has this id and when the query fails.
     */
    public BaseDBBean queryById(Class<? extends BaseDBBean> entityClass, int id) {
        BaseDBBean daoManager = null;
        try {
            dao = dbHelper.getDao(entityClass);
            daoManager = (BaseDBBean) dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return daoManager;
    }

    /**
     * Returns null when the table does not exist or anything throws, and the exception is
     * discarded. Callers that chain where() directly rely on the table already existing.
     */
    public synchronized <T, ID> QueryBuilder<T, ID> getQueryBuilder(Class<T> tClass) {
        try {
            Dao<T, ID> _dao = (Dao<T, ID>) dbHelper.getDao(tClass);
            if (_dao != null && _dao.isTableExists()) {
                return _dao.queryBuilder();
            }
        } catch (Exception e) {
        }
        return null;
    }

    public synchronized <T, ID> DeleteBuilder<T, ID> getDeleteBuilder(Class<T> tClass) {
        try {
            Dao<T, ID> _dao = (Dao<T, ID>) dbHelper.getDao(tClass);
            if (_dao != null && _dao.isTableExists()) {
                return _dao.deleteBuilder();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 查询数据库的
     *
     * @param tClass       表字节码
     * @param preparedStmt 语句
     * @param <T>          表
     * @param <ID>         ID
     * @return 集合
     */
    public synchronized <T, ID> List<T> query(Class<T> tClass, PreparedQuery<T> preparedStmt) {
        // A null class or statement, a missing table and any exception all give null, never an
        // empty list, so callers check for null before iterating.
        if (tClass == null || preparedStmt == null) {
            return null;
        }
        try {
            Dao<T, ID> _dao = (Dao<T, ID>) dbHelper.getDao(tClass);
            if (_dao != null && _dao.isTableExists()) {
                return _dao.query(preparedStmt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询数据库的表的第一行数据
     *
     * @param tClass       表字节码
     * @param preparedStmt 语句
     * @param <T>          表
     * @return 某一行数据
     */
    public synchronized <T> T queryForFirst(Class<? extends BaseDBBean> tClass, PreparedQuery<T> preparedStmt) {
        if (tClass == null || preparedStmt == null) {
            return null;
        }
        try {
            Dao _dao = dbHelper.getDao(tClass);
            if (_dao != null && _dao.isTableExists()) {
                return (T) _dao.queryForFirst(preparedStmt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Closes the helper and drops the reference. After this, any other call on this instance
     * throws a NullPointerException, so this must be the last call.
     */
    public void recycler() {
        dbHelper.close();
        dbHelper = null;
    }
}
