/*
 * Stand-in for LitePal (org.litepal, not served): the database every DataSupport class lives in.
 * One SQLite file per application; a table per DataSupport class, made from its fields.
 */
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public class LitePal {

    private static Context context;
    private static Context openedFor;
    private static SQLiteOpenHelper helper;
    private static final Set<String> tables = new HashSet<>();

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    private static Context context() {
        if (context != null) {
            return context;
        }
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("LitePal has no context", e);
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        Context ctx = context();
        if (helper == null || openedFor != ctx) {
            openedFor = ctx;
            tables.clear();
            // The file name and version are fixed here, while LitePal reads them from litepal.xml
            // and upgrades tables when the version rises.
            helper = new SQLiteOpenHelper(ctx, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Makes the table (and any column the class gained) before first use. */
    public static synchronized SQLiteDatabase getDatabase(String table, Iterable<String[]> columns) {
        SQLiteDatabase db = getDatabase();
        if (tables.add(table)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> have = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (c.moveToNext()) {
                    have.add(c.getString(1).toLowerCase());
                }
            }
            // Columns are only ever added here, never dropped or retyped as LitePal's upgrade
            // does.
            for (String[] col : columns) {
                if (!have.contains(col[0].toLowerCase())) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + col[0] + " " + col[1]);
                }
            }
        }
        return db;
    }
}
