/*
 * One home-page theme card with a title, a colour code and a list of keywords; Serializable so it
 * can be passed in a Bundle.
 */
package com.dalsavel.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页主题卡片
 */
public class Theme implements Serializable {
    private String title;
    /** 背景色编号，对应 drawable theme_&lt;color&gt; */
    private String color;
    /** 关键字（至少 12 个） */
    private List<String> content;

    public Theme() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }
}
