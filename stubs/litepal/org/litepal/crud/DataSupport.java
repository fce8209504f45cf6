/* Stand-in for LitePal 1.x (org.litepal): a small working replacement written from the project's calls. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A model stored in the LitePal database: one table per model class (its simple name, lower
 * case), with an "id" key and a column for each instance field. Strings, numbers, booleans and
 * dates get columns of their own type; any other field (a List&lt;String&gt;, a bean) is kept as
 * its JSON text. A model field named "id" receives the row id. Columns are added when a model
 * gains fields.
 */
public class DataSupport {
    private static final Gson GSON = new Gson();
    private static final Set<String> READY = new HashSet<>();

    private transient long baseObjId;

    /** Inserts the model, or updates its row when it was stored before; false when storing fails. */
    public synchronized boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = table(getClass(), db);
            ContentValues values = values(this);
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insertOrThrow(table, null, values);
            if (id < 0) {
                return false;
            }
            baseObjId = id;
            setIdField(this, id);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Deletes the model's row; the number of rows removed. */
    public synchronized int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        SQLiteDatabase db = LitePal.getDatabase();
        int n = db.delete(table(getClass(), db), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return n;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public long getBaseObjId() {
        return baseObjId;
    }

    /** The first stored model of the class (lowest id), or null. */
    public static synchronized <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "id ASC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** The last stored model of the class (highest id), or null. */
    public static synchronized <T> T findLast(Class<T> modelClass) {
        List<T> list = query(modelClass, "id DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** All stored models of the class, in the order they were stored. */
    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, "id ASC", null);
    }

    /**
     * Deletes the class's rows that match the conditions (a where clause with ? marks, then its
     * values), or all of them when none are given; the number removed.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = table(modelClass, db);
        if (conditions == null || conditions.length == 0) {
            return db.delete(table, null, null);
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return db.delete(table, conditions[0], args);
    }

    private static <T> List<T> query(Class<T> modelClass, String order, String limit) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = table(modelClass, db);
        List<T> out = new ArrayList<>();
        try (Cursor c = db.query(table, null, null, null, null, null, order, limit)) {
            while (c.moveToNext()) {
                out.add(read(modelClass, c));
            }
        }
        return out;
    }

    private static <T> T read(Class<T> modelClass, Cursor c) {
        try {
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = ctor.newInstance();
            long id = c.getLong(c.getColumnIndexOrThrow("id"));
            if (model instanceof DataSupport) {
                ((DataSupport) model).baseObjId = id;
            }
            setIdField(model, id);
            for (Field f : fields(modelClass)) {
                int i = c.getColumnIndex(column(f));
                if (i < 0 || c.isNull(i)) {
                    continue;
                }
                Class<?> t = f.getType();
                Object v;
                if (t == String.class) {
                    v = c.getString(i);
                } else if (t == int.class || t == Integer.class) {
                    v = c.getInt(i);
                } else if (t == long.class || t == Long.class) {
                    v = c.getLong(i);
                } else if (t == short.class || t == Short.class) {
                    v = c.getShort(i);
                } else if (t == float.class || t == Float.class) {
                    v = c.getFloat(i);
                } else if (t == double.class || t == Double.class) {
                    v = c.getDouble(i);
                } else if (t == boolean.class || t == Boolean.class) {
                    v = c.getInt(i) != 0;
                } else if (t == char.class || t == Character.class) {
                    String s = c.getString(i);
                    v = s.isEmpty() ? '\0' : s.charAt(0);
                } else if (t == Date.class) {
                    v = new Date(c.getLong(i));
                } else {
                    v = GSON.fromJson(c.getString(i), f.getGenericType());
                }
                f.set(model, v);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read a " + modelClass.getName(), e);
        }
    }

    private static ContentValues values(Object model) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object v = f.get(model);
                String col = column(f);
                if (v == null) {
                    cv.putNull(col);
                } else if (v instanceof String) {
                    cv.put(col, (String) v);
                } else if (v instanceof Integer || v instanceof Short) {
                    cv.put(col, ((Number) v).intValue());
                } else if (v instanceof Long) {
                    cv.put(col, (Long) v);
                } else if (v instanceof Float || v instanceof Double) {
                    cv.put(col, ((Number) v).doubleValue());
                } else if (v instanceof Boolean) {
                    cv.put(col, (Boolean) v ? 1 : 0);
                } else if (v instanceof Character) {
                    cv.put(col, String.valueOf(v));
                } else if (v instanceof Date) {
                    cv.put(col, ((Date) v).getTime());
                } else {
                    cv.put(col, GSON.toJson(v, f.getGenericType()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    /** The stored fields: instance fields of the model's classes below DataSupport, except "id". */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || "id".equalsIgnoreCase(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    private static String column(Field f) {
        return f.getName().toLowerCase();
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }

    private static void setIdField(Object model, long id) {
        for (Class<?> k = model.getClass(); k != null && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (!"id".equalsIgnoreCase(f.getName()) || Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    if (f.getType() == long.class || f.getType() == Long.class) {
                        f.set(model, id);
                    } else if (f.getType() == int.class || f.getType() == Integer.class) {
                        f.set(model, (int) id);
                    }
                } catch (IllegalAccessException ignored) {
                    // an id field that cannot be set keeps its value
                }
                return;
            }
        }
    }

    /** The model's table, made or widened to its current fields on first use. */
    private static String table(Class<?> modelClass, SQLiteDatabase db) {
        String table = modelClass.getSimpleName().toLowerCase();
        if (READY.contains(table)) {
            return table;
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> have = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                have.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
            }
        }
        for (Field f : fields(modelClass)) {
            String col = column(f);
            if (have.add(col)) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + col + " " + sqlType(f.getType()));
            }
        }
        READY.add(table);
        return table;
    }
}
