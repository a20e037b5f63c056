/*
 * Loads banners and pages of articles through KK.Get and publishes the results in two LiveData
 * fields that fragments observe. It tracks the next page number, moving it forward after each
 * successful page and resetting it on refresh; a failed page request publishes null. At
 * construction it also stores a category, taken from the user's grade, or from the cached
 * "selected_category" when there is no user.
 */
package com.dalsavel.app.ui.main.home;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.Banner;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

import java.util.List;

public class TJViewModel extends AppViewModel {
    /**
     * Next page to request; starts at 1.
     */
    private int pageNum = 1;
    public MutableLiveData<List<Banner>> banners = new MutableLiveData<>();
    public MutableLiveData<Page<Article>> page = new MutableLiveData<>();
    private int userSelectedCategory;

    public TJViewModel(Application application) {
        super(application);
        if(getUser()!=null){
            userSelectedCategory = getUser().getGrade();
        }else{
            userSelectedCategory = (Integer)eCache.getAsObject("selected_category");
        }
    }

    public void initBannerData(){
        // paras is reused by every request, so it is cleared first to drop parameters left over
        // from an earlier call.
        paras.clear();
        KK.Get(Repo.banner, paras, new DefaultCallBack<List<Banner>>(null) {
            @Override
            public void onResponse(SimpleResponse<List<Banner>, String> response) {
                super.onResponse(response);
                if(response.isSucceed()){
                    banners.setValue(response.succeed());
                }
            }
        });
    }

    public int getUserSelectedCategory() {
        return userSelectedCategory;
    }

    /**
     * For example, a refresh sets pageNum to 1 and sends page=1; on success pageNum becomes 2, so
     * the next load-more sends page=2. A failure leaves pageNum unchanged, so the same page is
     * requested again.
     */
    public void getArticleList(boolean isRefresh,int cateId) {
        if (isRefresh) {
            pageNum = 1;
        }
        paras.clear();
        paras.put("category_id", cateId + "");
        paras.put("page", pageNum + "");
        KK.Get(Repo.ArticleLists, paras, new DefaultCallBack<Page<Article>>(null) {
            @Override
            public void onResponse(SimpleResponse<Page<Article>, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    page.setValue(response.succeed());
                    pageNum++;
                } else page.setValue(null);
            }
        });
    }
}
