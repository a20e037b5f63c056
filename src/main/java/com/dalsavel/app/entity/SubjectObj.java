/*
 * One home-page group with an id, a name, a subtitle and its list of category items. It is
 * Serializable, so the whole group, items included, can be passed in a Bundle.
 */
package com.dalsavel.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页的专题 / 年级 / 单元分组
 */
public class SubjectObj implements Serializable {
    private Integer id;
    private String catname;
    private String subtitle;
    /**
     * Serializing the group also serializes this list; SubjectItem is Serializable, and the list's
     * runtime class must be too, as ArrayList is.
     */
    private List<SubjectItem> data;

    public SubjectObj() {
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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<SubjectItem> getData() {
        return data;
    }

    public void setData(List<SubjectItem> data) {
        this.data = data;
    }
}
