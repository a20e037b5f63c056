/*
 * Serializable home-page bean holding the current subject, the theme list, the grade list and the
 * unit list. grades and unit reuse SubjectObj, the same element type as the global Consts.units.
 */
package com.dalsavel.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据
 */
public class Home implements Serializable {
    private SubjectObj subject;
    private List<Theme> theme;
    private List<SubjectObj> grades;
    private List<SubjectObj> unit;

    public Home() {
    }

    public SubjectObj getSubject() {
        return subject;
    }

    public void setSubject(SubjectObj subject) {
        this.subject = subject;
    }

    public List<Theme> getTheme() {
        return theme;
    }

    public void setTheme(List<Theme> theme) {
        this.theme = theme;
    }

    public List<SubjectObj> getGrades() {
        return grades;
    }

    public void setGrades(List<SubjectObj> grades) {
        this.grades = grades;
    }

    public List<SubjectObj> getUnit() {
        return unit;
    }

    public void setUnit(List<SubjectObj> unit) {
        this.unit = unit;
    }
}
