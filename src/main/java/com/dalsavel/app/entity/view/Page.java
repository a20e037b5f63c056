/*
 * Holds one page of a paged list, with totals, page size, current and last page numbers, and that
 * page's items. hasNext is the only derived value and is used to decide whether to load another
 * page.
 */
package com.dalsavel.app.entity.view;

import java.util.List;

/**
 * 分页数据 {total, per_page, current_page, last_page, data}
 */
public class Page<T> {
    private Integer total;
    private Integer per_page;
    private Integer current_page;
    private Integer last_page;
    private List<T> data;

    public Page() {
    }

    /** 是否还有下一页 */
    public boolean hasNext() {
        // Compares two boxed Integers, which unboxes them, so a null page number throws
        // NullPointerException. With current_page 2 and last_page 3 it returns true; with 3 and 3
        // it returns false.
        return current_page < last_page;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPer_page() {
        return per_page;
    }

    public void setPer_page(Integer per_page) {
        this.per_page = per_page;
    }

    public Integer getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(Integer current_page) {
        this.current_page = current_page;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
