/*
 * Creates the channel table at version 1; onUpgrade drops it, losing the stored channels.
 */
package com.andy.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The channel database: table "channel" (name, selected, orderId), in the order the user arranged them.
 */
public class SQLHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "channel.db";
    public static final String TABLE_CHANNEL = "channel";
    public static final String NAME = "name";
    public static final String SELECTED = "selected";
    public static final String ORDER_ID = "orderId";

    public SQLHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CHANNEL + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + NAME + " TEXT, " + SELECTED + " INTEGER, " + ORDER_ID + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHANNEL);
        onCreate(db);
    }
}
