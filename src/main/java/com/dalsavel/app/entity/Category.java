/*
 * Serializable top-level category bean with id, name, a grade flag and its subcategories.
 */
package com.dalsavel.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一级分类
 */
public class Category implements Serializable {
    private Integer id;
    private String catname;
    /**
     * Primitive, so it reads false when absent; the getter is getIs_grade.
     */
    private boolean is_grade;
    /**
     * A Category whose list is non-empty serializes only if SubCategory is Serializable too.
     */
    private List<SubCategory> lists;

    public Category() {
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

    public List<SubCategory> getLists() {
        return lists;
    }

    public void setLists(List<SubCategory> lists) {
        this.lists = lists;
    }
}
