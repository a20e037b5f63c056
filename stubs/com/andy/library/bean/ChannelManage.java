package com.andy.library.bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.andy.library.ChannelBean;
import com.andy.library.db.SQLHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the channels kept in the SQLHelper database. ChannelActivity starts from the stored
 * channels when there are any, else from the list it was started with, and stores every change.
 */
public class ChannelManage {

    private final SQLHelper helper;

    private ChannelManage(SQLHelper helper) {
        this.helper = helper;
    }

    public static ChannelManage getManage(SQLHelper helper) {
        return new ChannelManage(helper);
    }

    public void deleteAllChannel() {
        helper.getWritableDatabase().delete(SQLHelper.TABLE_CHANNEL, null, null);
    }

    /** The stored channels, chosen ones first, each group in its order. */
    public List<ChannelBean> getChannels() {
        List<ChannelBean> channels = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(SQLHelper.TABLE_CHANNEL,
                new String[]{SQLHelper.NAME, SQLHelper.SELECTED}, null, null, null, null,
                SQLHelper.SELECTED + " DESC, " + SQLHelper.ORDER_ID)) {
            while (cursor.moveToNext()) {
                channels.add(new ChannelBean(cursor.getString(0), cursor.getInt(1) == 1));
            }
        }
        return channels;
    }

    /** Replaces the stored channels by these, in this order. */
    public void saveChannels(List<ChannelBean> channels) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(SQLHelper.TABLE_CHANNEL, null, null);
            for (int i = 0; i < channels.size(); i++) {
                ContentValues values = new ContentValues();
                values.put(SQLHelper.NAME, channels.get(i).getName());
                values.put(SQLHelper.SELECTED, channels.get(i).isSelect() ? 1 : 0);
                values.put(SQLHelper.ORDER_ID, i);
                db.insert(SQLHelper.TABLE_CHANNEL, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
