/*
 * Fetches the category list with a GET and, on success, stores it in eCache under "category_key".
 * Nothing is posted to an observer, so readers must go through the cache.
 */
package com.dalsavel.app.ui.main;

import android.app.Application;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.Category;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

import java.io.Serializable;
import java.util.List;

public class MainViewModel extends AppViewModel {
    public MainViewModel(Application application) {
        super(application);
    }

    public void refreshCategory() {
        // paras is inherited shared state; clearing it keeps parameters left by an earlier request
        // out of this one.
        paras.clear();
        KK.Get(Repo.CategoryLists, paras, new DefaultCallBack<List<Category>>(null) {
            @Override
            public void onResponse(SimpleResponse<List<Category>, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    // The cast relies on the parsed list implementing Serializable; a failed
                    // response leaves any earlier cached value in place.
                    eCache.put("category_key", (Serializable) response.succeed());
                }
            }
        });
    }
}
