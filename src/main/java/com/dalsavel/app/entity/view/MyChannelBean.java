/*
 * One channel on the channel edit page: its name and whether it is selected.
 */
package com.dalsavel.app.entity.view;

/**
 * 频道编辑页返回的频道 {name, select}
 */
public class MyChannelBean {
    private String name;
    private boolean select;

    public MyChannelBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
