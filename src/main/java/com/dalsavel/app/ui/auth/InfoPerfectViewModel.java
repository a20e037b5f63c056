/*
 * Holds the grade data and network calls for InfoPerfectActivity: display names and category ids
 * in two parallel nested lists, with the current selection as indices into both. Each request
 * clears the inherited paras map, fills it and sends it through KK with the caller's callback.
 */
package com.dalsavel.app.ui.auth;

import android.app.Application;

import com.xuexiang.xaop.util.MD5Utils;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class InfoPerfectViewModel extends AppViewModel {

    /**
     * parentId indexes the outer lists, and childId the inner list at that index.
     */
    public Integer parentId = 0;
    public Integer childId = 0;


    /**
     * Display names by level; each entry lines up with the same position in childIds.
     */
    List<List<String>> childLists = Arrays.asList(
            Arrays.asList("一年级", "二年级", "三年级", "四年级", "五年级", "六年级"),
            Arrays.asList("初一", "初二", "初三"),
            Arrays.asList("高一", "高二", "高三"));

    // Category ids matching childLists entry by entry
    List<List<String>> childIds = Arrays.asList(
            Arrays.asList("9", "10", "14", "21", "22","23"),
            Arrays.asList("24", "25", "26"),
            Arrays.asList("27", "28", "29")
    );

    public InfoPerfectViewModel(Application application) {
        super(application);
    }

    public void uploadAvatar(File file, DefaultCallBack callBack) {
        KK.Upload(Repo.UserUpload, "0", file, callBack);
    }

    public void sendCode(String mobile, DefaultCallBack callBack) {
        // paras is shared by all requests, so clearing it keeps keys from an earlier call out of
        // this one.
        paras.clear();
        paras.put("event", "changemobile");
        paras.put("mobile", mobile);
        KK.Post(Repo.UserSend, paras, callBack);
    }

    /**
     * Local logout only: it clears the global token and the cached user.
     */
    public void logout() {
        Consts.Token = null;
        eCache.remove("user");
    }

    public void editInfo(String grade, String name, String phone, String code, DefaultCallBack callBack) {
        paras.clear();
        paras.put("grade", grade);
        paras.put("name", name);
        paras.put("phone", phone);
        paras.put("code", code);
        // The sign is the MD5 of phone, code, grade and name, then a fixed salt, joined in that
        // order; changing the order or the salt changes the digest.
        paras.put("sn", MD5Utils.encode(phone + code + grade + name + "YOUR_SIGN_SALT"));
        KK.Post(Repo.InfoEdit, paras, callBack);
    }

    public void getUserInfo(DefaultCallBack callBack) {
        paras.clear();
        // The member id is taken from the cached user.
        paras.put("member_id", getUser().getId() + "");
        KK.Get(Repo.UserInfo, paras, callBack);
    }

}
