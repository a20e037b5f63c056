package org.litepal;

import org.litepal.crud.DataHandler;

import java.util.List;

/**
 * A query built by LitePal.where(conditions).
 */
public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** All the rows matching the conditions, in id order. */
    public <T> List<T> find(Class<T> modelClass) {
        return DataHandler.query(modelClass, conditions, null);
    }

    /** The first row matching the conditions, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataHandler.query(modelClass, conditions, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
