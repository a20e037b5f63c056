package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.util.List;

/**
 * Base class of the models stored with LitePal. A model's "id" field (if it declares one) and
 * getBaseObjId() hold its row id once it is saved or loaded.
 */
public class LitePalSupport {

    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts the model, or updates its row if it was already saved or loaded. */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = DataHandler.ensureTable(db, getClass());
        if (baseObjId > 0
                && db.update(table, DataHandler.toValues(this), "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, DataHandler.toValues(this));
        if (id == -1) {
            return false;
        }
        DataHandler.assignId(this, id);
        return true;
    }

    /**
     * Updates the rows matching the conditions with this model's values; when none matches (or there are no
     * conditions), saves it as a new row.
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions.length == 0) {
            return save();
        }
        List<Long> ids = DataHandler.queryIds(getClass(), conditions);
        if (ids.isEmpty()) {
            return save();
        }
        SQLiteDatabase db = LitePal.getDatabase();
        String table = DataHandler.ensureTable(db, getClass());
        db.update(table, DataHandler.toValues(this), conditions[0], DataHandler.args(conditions));
        DataHandler.assignId(this, ids.get(0));
        return true;
    }
}
