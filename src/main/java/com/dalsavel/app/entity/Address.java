/*
 * Serializable shipping-address bean with id, recipient name, phone, region prefix and detail.
 * Serializable lets it travel in an Intent or Bundle.
 */
package com.dalsavel.app.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class Address implements Serializable {
    /**
     * Integer rather than int, so the id is null until it is set.
     */
    private Integer id;
    private String name;
    private String phone;
    /** 省 市 区 */
    private String prefix;
    private String detail;

    public Address() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
