/*
 * A second-level category with id, name, and two flags for grade and publishing. It is
 * Serializable, so instances can be passed whole in a Bundle or Intent extra.
 */
package com.dalsavel.app.entity;

import java.io.Serializable;

/**
 * 二级分类
 */
public class SubCategory implements Serializable {
    private Integer id;
    private String catname;
    /**
     * Both flags are primitive booleans and read as false when never set; getters are named
     * getIs_grade and getCan_publish.
     */
    private boolean is_grade;
    private boolean can_publish;

    public SubCategory() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public boolean getIs_grade() {
        return is_grade;
    }

    public void setIs_grade(boolean is_grade) {
        this.is_grade = is_grade;
    }

    public boolean getCan_publish() {
        return can_publish;
    }

    public void setCan_publish(boolean can_publish) {
        this.can_publish = can_publish;
    }
}
