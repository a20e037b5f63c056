/*
 * One category item in a group, holding its id and name; Serializable so it can travel in a
 * Bundle.
 */
package com.dalsavel.app.entity;

import java.io.Serializable;

/**
 * 分组下的分类项
 */
public class SubjectItem implements Serializable {
    private Integer id;
    private String catname;

    public SubjectItem() {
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
}
