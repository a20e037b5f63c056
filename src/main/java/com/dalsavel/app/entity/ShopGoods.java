/*
 * Groups shop goods into a virtual list and a physical list; either list stays null if never set.
 */
package com.dalsavel.app.entity;

import java.util.List;

/**
 * 商城商品列表
 */
public class ShopGoods {
    private List<Goods> virtual;
    private List<Goods> physical;

    public ShopGoods() {
    }

    public List<Goods> getVirtual() {
        return virtual;
    }

    public void setVirtual(List<Goods> virtual) {
        this.virtual = virtual;
    }

    public List<Goods> getPhysical() {
        return physical;
    }

    public void setPhysical(List<Goods> physical) {
        this.physical = physical;
    }
}
