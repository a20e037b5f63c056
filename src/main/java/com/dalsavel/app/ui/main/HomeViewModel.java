/*
 * Builds the home screen's channel titles: two fixed entries, then every cached category name,
 * each followed by its subcategory names, while mapping each name to its id. The user's saved
 * order and deselected set are both kept in eCache, and getSelectedChannel combines them into the
 * channels to show. The class also fetches an unread message count and update info, publishing
 * each through its LiveData with postValue, which may be called off the main thread.
 */
package com.dalsavel.app.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.Category;
import com.dalsavel.app.entity.SubCategory;
import com.dalsavel.app.entity.UpdateInfo;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeViewModel extends AppViewModel {
    /**
     * Keyed by display name, so when two categories share a name, only the id put last is kept.
     */
    public Map<String, Integer> cat_name_id = new HashMap<>();
    public MutableLiveData<Integer> msgCount = new MutableLiveData<>();
    public MutableLiveData<UpdateInfo> updateInfo = new MutableLiveData<>();
    private List<String> titles = new ArrayList<>();

    public HomeViewModel(@NonNull Application application) {
        super(application);
        initTitle();

    }

    private List<String> initTitle() {
        titles.add("推荐");
        titles.add("关注");
        // With no cached category tree, only the two fixed titles exist and the map stays empty.
        List<Category> cs = (List<Category>) eCache.getAsObject("category_key");
        if (cs == null) return titles;
        for (Category c : cs) {
            titles.add(c.getCatname());
            cat_name_id.put(c.getCatname(), c.getId());
            for (SubCategory sub : c.getLists()) {
                titles.add(sub.getCatname());
                cat_name_id.put(sub.getCatname(), sub.getId());
            }
        }

        return titles;
    }

    /**
     * Starts from the saved order, or the default titles if none is saved, and drops every
     * deselected title. For example, titles [A, B, C] with deselected {B} give [A, C].
     */
    public List<String> getSelectedChannel() {
        Set<String> noSelectChannel = getNoSelectChannel();
        List<String> titles = new ArrayList<>();
        for (String title : getTitles()) {
            if (!noSelectChannel.contains(title)) {
                titles.add(title);
            }
        }
        return titles;
    }

    public void saveNoSelectedChannel(Set<String> noSelect) {
        eCache.put("no_select_channel_category", (Serializable) noSelect);
    }

    public void saveOrderTitleChannel(List<String> orders) {
        eCache.put("order_channel_category", (Serializable) orders);
    }

    public Set<String> getNoSelectChannel() {
        Set<String> data = (Set<String>) eCache.getAsObject("no_select_channel_category");
        if (data == null) {
            data = new HashSet<>();
        }
        return data;
    }

    /**
     * A saved order replaces the default list entirely, so titles added to the cache later appear
     * only after the order is saved again.
     */
    public List<String> getTitles() {
        List<String> data = (List<String>) eCache.getAsObject("order_channel_category");
        if (data == null) {
            data = this.titles;
        }
        return data;
    }

    /**
     * Returns null for the two fixed titles and for any name not in the cached tree.
     */
    public Integer getCatIdByName(String key) {
        return cat_name_id.get(key);
    }


    public void getMsgCount() {
        // With no token, no request is made and msgCount keeps its value.
        if (Consts.Token == null)
            return;
        HashMap<String, String> paras = new HashMap<String, String>();

        KK.Get(Repo.MsgCount, paras, new DefaultCallBack<String>(null) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    // The response body must be a decimal integer string, or parseInt throws.
                    msgCount.postValue(Integer.parseInt(response.succeed()));
                }
            }
        });

    }

    public void checkUpdate() {
        KK.Get(Repo.checkUpdate, new HashMap<String, String>(), new DefaultCallBack<UpdateInfo>(null) {
            @Override
            public void onResponse(SimpleResponse<UpdateInfo, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    updateInfo.postValue(response.succeed());
                }
            }
        });
    }
}
