/*
 * Base view model that reads and writes the signed-in user under the ECache key "user" and derives
 * the token and the grade from it. getToken also writes into the global Consts.Token, so calling
 * it brings that field in line with the cache. paras is a protected string map left for
 * subclasses.
 */
package com.dalsavel.app.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.dalsavel.app.config.Consts;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.utils.ECache;

import java.util.HashMap;
import java.util.Map;

public class AppViewModel extends AndroidViewModel {
    public ECache eCache;
    protected Map<String, String> paras = new HashMap<>();

    public AppViewModel(@NonNull Application application) {
        super(application);
        eCache = ECache.get(application);
    }

    /*当前登录用户，未登录为 null*/
    public User getUser() {
        return (User) eCache.getAsObject("user");
    }

    public void setUser(User user) {
        eCache.put("user", user);
    }

    /*从缓存的用户恢复 Token*/
    public String getToken() {
        User user = getUser();
        Consts.Token = user != null ? user.getToken() : null;
        return Consts.Token;
    }

    /*用户选择的年级：登录用户的 grade，否则游客选择的 selected_category*/
    public int getGrade() {
        User user = getUser();
        // A null or 0 grade counts as unset. A user with grade 0 and a cached selected_category of
        // 3 gives 3, and with neither the result is 0.
        if (user != null && user.getGrade() != null && user.getGrade() != 0) {
            return user.getGrade();
        }
        Integer selected = (Integer) eCache.getAsObject("selected_category");
        return selected != null ? selected : 0;
    }
}
