/*
 * One row in a user list, shared by search results and follow or fan lists. Which id field holds
 * the user id depends on the list the row came from, and the follow flags are filled differently
 * per list. Each field is stored and returned as given.
 */
package com.dalsavel.app.entity;

/**
 * 用户列表项（搜索结果、关注、粉丝）
 */
public class SearchUser {
    /** 用户 id（搜索结果） */
    private Integer id;
    /** 用户 id（关注 / 粉丝列表） */
    private Integer member_id;
    private String nickname;
    private String avatar;
    /**
     * A string, not a number, so it can carry text such as a shortened count and must not be
     * parsed as an integer without a check.
     */
    private String total_fans;
    /** 当前用户是否已关注；粉丝列表里可能为 null */
    private Boolean is_follow;
    /** 粉丝列表：是否已回关 */
    private Integer is_reply;

    public SearchUser() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMember_id() {
        return member_id;
    }

    public void setMember_id(Integer member_id) {
        this.member_id = member_id;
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

    public String getTotal_fans() {
        return total_fans;
    }

    public void setTotal_fans(String total_fans) {
        this.total_fans = total_fans;
    }

    public Boolean getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(Boolean is_follow) {
        this.is_follow = is_follow;
    }

    public Integer getIs_reply() {
        return is_reply;
    }

    public void setIs_reply(Integer is_reply) {
        this.is_reply = is_reply;
    }
}
