/*
 * Stand-in for LitePal's DataSupport (org.litepal.crud, not served): the base of the app's
 * database models. Saves, finds, updates and deletes rows of a table per class over SQLite; the
 * columns are the class's own fields (String, numbers, boolean), plus the id LitePal keeps.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport {

    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the object, or updates its row when it was saved before. */
    public synchronized boolean save() {
        try {
            ContentValues values = values(this, false);
            SQLiteDatabase db = db(getClass());
            if (isSaved()) {
                return db.update(table(getClass()), values, "id = ?", new String[]{"" + baseObjId}) > 0;
            }
            long id = db.insert(table(getClass()), null, values);
            if (id > 0) {
                baseObjId = id;
                Field f = idField(getClass());
                if (f != null) {
                    setNumber(f, this, id);
                }
            }
            return id > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Updates the rows matching the conditions with this object's non-default fields, else inserts it. */
    public synchronized boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        List<? extends DataSupport> found = where(conditions).find(getClass());
        if (found.isEmpty()) {
            return save();
        }
        // Each matching row is overwritten with all of this object's fields through save(), one
        // row at a time and with no transaction around the loop, unlike LitePal, which runs this
        // loop inside a single database transaction.
        for (DataSupport d : found) {
            baseObjId = d.baseObjId;
            save();
        }
        return true;
    }

    /** Writes this object's fields that differ from their defaults into row id. */
    public int update(long id) {
        return db(getClass()).update(table(getClass()), values(this, true), "id = ?", new String[]{"" + id});
    }

    /** Writes this object's fields that differ from their defaults into the matching rows. */
    public int updateAll(String... conditions) {
        return updateAll(getClass(), values(this, true), conditions);
    }

    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int n = delete(getClass(), baseObjId);
        baseObjId = 0;
        return n;
    }

    // ---- static API ----

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    public static ClusterQuery limit(int value) {
        return new ClusterQuery().limit(value);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return new ClusterQuery().find(modelClass);
        }
        StringBuilder in = new StringBuilder();
        for (long id : ids) {
            in.append(in.length() == 0 ? "" : ",").append(id);
        }
        return new ClusterQuery().where("id in (" + in + ")").find(modelClass);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return new ClusterQuery().where("id = ?", "" + id).findFirst(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new ClusterQuery().findFirst(modelClass);
    }

    public static <T> T findLast(Class<T> modelClass) {
        return new ClusterQuery().findLast(modelClass);
    }

    public static int count(Class<?> modelClass) {
        return new ClusterQuery().count(modelClass);
    }

    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(table(modelClass), "id = ?", new String[]{"" + id});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return db(modelClass).update(table(modelClass), values, clause(conditions), args(conditions));
    }

    public static <T extends DataSupport> void saveAll(java.util.Collection<T> collection) {
        for (T t : collection) {
            t.save();
        }
    }

    // ---- mapping ----

    static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Class<?> k = c; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                // Fields of any other type, such as java.util.Date or a field holding another
                // model, get no column here and are never saved or read in this stub, whereas
                // LitePal stores Date fields in a column and turns model fields into associations
                // between tables.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || sqlType(f.getType()) == null
                        || f.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    static Field idField(Class<?> c) {
        for (Class<?> k = c; k != null && k != DataSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())
                        && (f.getType() == long.class || f.getType() == int.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == byte.class || t == Byte.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return null;
    }

    static SQLiteDatabase db(Class<?> c) {
        List<String[]> cols = new ArrayList<>();
        for (Field f : fields(c)) {
            cols.add(new String[]{f.getName(), sqlType(f.getType())});
        }
        return LitePal.getDatabase(table(c), cols);
    }

    static ContentValues values(Object o, boolean changedOnly) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields(o.getClass())) {
                Object x = f.get(o);
                Class<?> t = f.getType();
                if (changedOnly && (x == null || (x instanceof Number && ((Number) x).doubleValue() == 0)
                        || Boolean.FALSE.equals(x))) {
                    continue;
                }
                String k = f.getName();
                if (x == null) {
                    v.putNull(k);
                } else if (x instanceof Boolean) {
                    v.put(k, (Boolean) x ? 1 : 0);
                } else if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
                    v.put(k, ((Number) x).doubleValue());
                } else if (x instanceof Number) {
                    v.put(k, ((Number) x).longValue());
                } else {
                    v.put(k, x.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    static <T> T read(Cursor c, Class<T> modelClass) throws Exception {
        java.lang.reflect.Constructor<T> ctor = modelClass.getDeclaredConstructor();
        ctor.setAccessible(true);
        T o = ctor.newInstance();
        long id = c.getLong(c.getColumnIndexOrThrow("id"));
        if (o instanceof DataSupport) {
            ((DataSupport) o).baseObjId = id;
        }
        Field idf = idField(modelClass);
        if (idf != null) {
            setNumber(idf, o, id);
        }
        for (Field f : fields(modelClass)) {
            int i = c.getColumnIndex(f.getName());
            if (i < 0) {
                continue;
            }
            Class<?> t = f.getType();
            if (c.isNull(i)) {
                if (!t.isPrimitive()) {
                    f.set(o, null);
                }
            } else if (t == String.class) {
                f.set(o, c.getString(i));
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(o, c.getLong(i) != 0);
            } else if (t == char.class || t == Character.class) {
                String s = c.getString(i);
                f.set(o, s.isEmpty() ? '\0' : s.charAt(0));
            } else if (t == double.class || t == Double.class) {
                f.set(o, c.getDouble(i));
            } else if (t == float.class || t == Float.class) {
                f.set(o, c.getFloat(i));
            } else {
                setNumber(f, o, c.getLong(i));
            }
        }
        return o;
    }

    private static void setNumber(Field f, Object o, long n) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) {
            f.set(o, (int) n);
        } else if (t == short.class || t == Short.class) {
            f.set(o, (short) n);
        } else if (t == byte.class || t == Byte.class) {
            f.set(o, (byte) n);
        } else {
            f.set(o, n);
        }
    }
}
