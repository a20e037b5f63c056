package com.andy.library;

import java.io.Serializable;

/**
 * A channel and whether it is among the user's chosen channels. As JSON: {"name":..., "select":...}.
 */
public class ChannelBean implements Serializable {

    private final String name;
    private boolean select;

    public ChannelBean(String name, boolean isSelect) {
        this.name = name;
        this.select = isSelect;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
