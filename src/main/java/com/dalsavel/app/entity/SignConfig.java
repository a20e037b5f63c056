/*
 * Holds the sign-in background settings: a tip, and two lists read together by index, where entry
 * i of each describes background i. Nothing here checks that the lists have the same length.
 */
package com.dalsavel.app.entity;

import java.util.List;

/**
 * 打卡背景配置：configs[i] 为解锁背景 i 所需天数，status[i] 为是否已解锁
 */
public class SignConfig {
    private String tip;
    private List<Integer> configs;
    private List<Boolean> status;

    public SignConfig() {
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public List<Integer> getConfigs() {
        return configs;
    }

    public void setConfigs(List<Integer> configs) {
        this.configs = configs;
    }

    public List<Boolean> getStatus() {
        return status;
    }

    public void setStatus(List<Boolean> status) {
        this.status = status;
    }
}
