/*
 * Supplies the category list for the splash screen, taken from the eCache entry category_key or,
 * when that is missing, parsed from the bundled category.json asset and then cached.
 */
package com.dalsavel.app.ui.auth;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.entity.Category;

import java.io.Serializable;
import java.util.List;

public class SplashViewModel extends AppViewModel {
    public MutableLiveData<List<Category>> categories = new MutableLiveData<>();

    public SplashViewModel(@NonNull Application application) {

        super(application);
    }

    /**
     * Always posts a list, which drives SplashActivity's routing; for example the first launch
     * parses the asset and caches it, and later launches read the cache.
     */
    public void initData() {
        this.getToken();
        List<Category> cll = (List<Category>) eCache.getAsObject("category_key");
        if(cll==null) {
            String content = ResourceUtils.readAssets2String("category.json");
            List<Category> list = JSON.parseArray(content, Category.class);
            cll = list;
            eCache.put("category_key", (Serializable) list);
        }
        categories.postValue(cll);
    }
}
