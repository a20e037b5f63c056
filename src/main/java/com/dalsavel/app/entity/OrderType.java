package com.dalsavel.app.entity;

/**
 * 订单类型
 */
public enum OrderType {
    /** 实物 */
    SW,
    /** 虚拟（稿费兑换） */
    XN
}
