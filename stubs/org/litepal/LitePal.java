package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.DataHandler;

import java.util.List;

/**
 * A small object store on Android's SQLite (database "litepal.db"): one table per model class (named after the
 * class, lower case), an "id" INTEGER PRIMARY KEY AUTOINCREMENT column, and one column per declared field of
 * the class (String, int/Integer, long/Long, short/Short, boolean/Boolean, float/Float, double/Double).
 * Tables are created when a class is first used. Conditions are SQL where clauses with '?' placeholders
 * followed by their arguments, e.g. where("userId=?", "7").
 */
public final class LitePal {

    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    public static void initialize(Context context) {
        if (helper != null) {
            helper.close();
        }
        // Fixed name and version 1 with empty hooks; LitePal reads both from litepal.xml and
        // migrates tables on upgrade.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        List<T> list = DataHandler.query(modelClass, new String[]{"id = ?", String.valueOf(id)}, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return DataHandler.delete(modelClass, id);
    }
}
