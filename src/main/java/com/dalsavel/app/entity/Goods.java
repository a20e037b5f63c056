/*
 * Serializable shop item bean with id, title, bean price, image path and a virtual-or-physical
 * type.
 */
package com.dalsavel.app.entity;

import java.io.Serializable;

/**
 * 商城商品
 */
public class Goods implements Serializable {
    private Integer id;
    private String title;
    /** 价格（作文豆） */
    private Integer price;
    /** 图片，相对或绝对地址 */
    private String path;
    /** 0 虚拟, 1 实物 */
    private int type;

    public Goods() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    /**
     * A relative path needs Repo.toImageUrl to become a full address; an absolute one passes
     * through unchanged.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * type is a primitive int, so an absent value reads as 0, which the field comment maps to
     * virtual.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
