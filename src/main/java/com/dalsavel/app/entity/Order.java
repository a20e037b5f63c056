/*
 * Describes one exchange order: the goods title and thumbnail, the beans spent, creation and
 * payment times as text, a numeric status with a separate display string, and the recipient and
 * shipping details. The same name and phone fields serve both a postal recipient and a payout
 * account, so their meaning depends on what kind of order it is. Each field is stored and returned
 * unchanged by its accessors.
 */
package com.dalsavel.app.entity;

/**
 * 兑换订单
 */
public class Order {
    private Integer id;
    private String title;
    private String thumbnail;
    /** 花费的作文豆 */
    private Integer amount;
    private String create_time;
    /**
     * Kept as a string; an order that has not been paid may leave it null or empty, so format it
     * only after checking.
     */
    private String pay_time;
    /** 1 = 已发货（显示物流） */
    private Integer status;
    /**
     * Display text for the status, set independently of status; this class never derives one from
     * the other, so a caller changing status must also set this field if it is shown.
     */
    private String statusStr;
    /** 收货人 / 支付宝姓名 */
    private String name;
    /** 收货电话 / 支付宝账号 */
    private String phone;
    /**
     * Address and courier fields are stored whatever the status is; a caller shows them only when
     * status is 1, and both may be null on other orders.
     */
    private String address;
    private String express_company;
    private String express_number;

    public Order() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public String getExpress_number() {
        return express_number;
    }

    public void setExpress_number(String express_number) {
        this.express_number = express_number;
    }
}
