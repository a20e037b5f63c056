/*
 * One row in the shop list for a multi-type adapter, with a type code and an untyped item.
 */
package com.dalsavel.app.entity.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 商城列表项：itemType 0 = 分组标题（item 为 String），1 = 商品（item 为 Goods）
 */
public class Product implements MultiItemEntity {
    private final int itemType;
    private final Object item;

    public Product(int itemType, Object item) {
        this.itemType = itemType;
        this.item = item;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns Object, so the caller casts it according to getItemType; a wrong cast throws
     * ClassCastException.
     */
    public Object getItem() {
        return item;
    }
}
