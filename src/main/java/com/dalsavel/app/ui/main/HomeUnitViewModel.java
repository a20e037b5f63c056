/*
 * Loads one page of articles for categoryId and publishes it through page. pageNum advances only
 * after a successful response, so a failed request leaves the same page to be asked for on the
 * next call.
 */
package com.dalsavel.app.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

public class HomeUnitViewModel extends AppViewModel {
    /**
     * pageNum is the next page to request. categoryId stays 0 until the fragment picks a category.
     */
    public int pageNum = 1;
    public int parentCategoryId = 0;
    public int categoryId = 0;
    public MutableLiveData<Page<Article>> page = new MutableLiveData<>();


    public HomeUnitViewModel(@NonNull Application application) {
        super(application);
    }


    public void getArticleList(boolean refresh) {
        if (refresh)
            pageNum = 1;
        // paras is the inherited map, cleared so each request carries only these two parameters.
        paras.clear();
        paras.put("category_id",categoryId+"");
        paras.put("page", pageNum + "");
        KK.Get(Repo.ArticleLists, paras, new DefaultCallBack<Page<Article>>(null) {
            @Override
            public void onResponse(SimpleResponse<Page<Article>, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    page.setValue(response.succeed());
                    pageNum++;
                }
            }
        });
    }
}
