/*
 * Represents a user profile, for both the signed-in user and others whose page is viewed. Beyond
 * stored fields it offers two read-only helpers, getDescView and getSexStr, which turn raw fields
 * into display text without changing them. Serializable, so a whole profile can be passed between
 * screens in a Bundle. Counts are boxed Integer and may be null, while the bind and push switches
 * are primitive booleans that default to false.
 */
package com.dalsavel.app.entity;

import java.io.Serializable;

/**
 * 用户
 */
public class User implements Serializable {
    private Integer id;
    /**
     * Login token for the signed-in user; when a user is viewed from another account it may be
     * absent.
     */
    private String token;
    /** 手机号（短信 / 一键登录用户） */
    private String username;
    private String nickname;
    private String avatar;
    private String level_icon;
    /** 签名 */
    private String desc;
    /** 作文豆余额 */
    private Integer beans;
    private Integer total_likes;
    private Integer total_follow;
    private Integer total_words;
    private Integer total_article_count;
    /** 粉丝数，可能是 "1.2万" */
    private String total_fans;
    /** 年级（二级分类 id），0 = 未设置 */
    private Integer grade;
    /** 0 保密, 1 男, 2 女 */
    private Integer sex;
    private String constellation;
    private String birthday;
    private String school;
    private String school_address;
    private String alipay_name;
    private String alipay_account;
    private String background_image;
    /**
     * Account binding and push switches are primitive booleans, so any flag missing from the data
     * reads as false (unbound, push off).
     */
    private boolean is_bind_qq;
    private boolean is_bind_wx;
    private boolean is_push_like;
    private boolean is_push_comment;
    private boolean is_push_follow;
    /** 当前用户是否关注了此用户；null = 查看的是自己 */
    private Boolean is_follow;
    /** 大于 0 表示已申请注销 */
    private int kill_time;

    public User() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** 主页显示的签名，未填写时显示默认文字 */
    public String getDescView() {
        return desc == null || desc.isEmpty() ? "这个人很懒，什么都没有留下~" : desc;
    }

    public Integer getBeans() {
        return beans;
    }

    public void setBeans(Integer beans) {
        this.beans = beans;
    }

    public Integer getTotal_likes() {
        return total_likes;
    }

    public void setTotal_likes(Integer total_likes) {
        this.total_likes = total_likes;
    }

    public Integer getTotal_follow() {
        return total_follow;
    }

    public void setTotal_follow(Integer total_follow) {
        this.total_follow = total_follow;
    }

    public Integer getTotal_words() {
        return total_words;
    }

    public void setTotal_words(Integer total_words) {
        this.total_words = total_words;
    }

    public Integer getTotal_article_count() {
        return total_article_count;
    }

    public void setTotal_article_count(Integer total_article_count) {
        this.total_article_count = total_article_count;
    }

    public String getTotal_fans() {
        return total_fans;
    }

    public void setTotal_fans(String total_fans) {
        this.total_fans = total_fans;
    }

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * Maps the sex code to display text: null or 0 gives the secret label, 1 gives male, and any
     * other value gives female, so 2 and an unexpected 5 both show female.
     */
    public String getSexStr() {
        // The null test runs first so that sex == 0 unboxes only a non-null value; swapping the
        // order would throw on null.
        if (sex == null || sex == 0) {
            return "保密";
        }
        return sex == 1 ? "男" : "女";
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSchool_address() {
        return school_address;
    }

    public void setSchool_address(String school_address) {
        this.school_address = school_address;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public boolean getIs_bind_qq() {
        return is_bind_qq;
    }

    public void setIs_bind_qq(boolean is_bind_qq) {
        this.is_bind_qq = is_bind_qq;
    }

    public boolean getIs_bind_wx() {
        return is_bind_wx;
    }

    public void setIs_bind_wx(boolean is_bind_wx) {
        this.is_bind_wx = is_bind_wx;
    }

    public boolean getIs_push_like() {
        return is_push_like;
    }

    public void setIs_push_like(boolean is_push_like) {
        this.is_push_like = is_push_like;
    }

    public boolean getIs_push_comment() {
        return is_push_comment;
    }

    public void setIs_push_comment(boolean is_push_comment) {
        this.is_push_comment = is_push_comment;
    }

    public boolean getIs_push_follow() {
        return is_push_follow;
    }

    public void setIs_push_follow(boolean is_push_follow) {
        this.is_push_follow = is_push_follow;
    }

    public Boolean getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(Boolean is_follow) {
        this.is_follow = is_follow;
    }

    public int getKill_time() {
        return kill_time;
    }

    public void setKill_time(int kill_time) {
        this.kill_time = kill_time;
    }
}
