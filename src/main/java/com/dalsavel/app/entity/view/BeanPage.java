/*
 * Pairs the current bean balance with one page of bean records; T is the record type.
 */
package com.dalsavel.app.entity.view;

/**
 * 作文豆明细：total 为当前余额，lists 为分页明细
 */
public class BeanPage<T> {
    private Integer total;
    private Page<T> lists;

    public BeanPage() {
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Page<T> getLists() {
        return lists;
    }

    public void setLists(Page<T> lists) {
        this.lists = lists;
    }
}
