/*
 * Holds the state behind a user's profile page: the user id, the User itself and three paged lists
 * (articles, follows, favourites), each with its own page counter. Each request builds its query
 * in the shared paras map and publishes its result to a LiveData that the screens observe. A
 * counter starts at 1 and advances only after a successful response, so each call fetches the next
 * page and a failed call is retried at the same page.
 */
package com.dalsavel.app.ui.user.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.SearchUser;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

public class UserHomePageViewModel extends AppViewModel {

    /**
     * Must be set through setUserId before any request; while it is null, member_id is sent as the
     * string "null".
     */
    private Integer userId = null;

    private Integer articlePage = 1;
    private Integer flowPage = 1;
    private Integer scPage = 1;

    public MutableLiveData<Page<Article>> articles = new MutableLiveData<>();

    public MutableLiveData<Page<SearchUser>> userFlows = new MutableLiveData<>();

    public MutableLiveData<Page<Article>> userScs = new MutableLiveData<>();

    public MutableLiveData<User> user = new MutableLiveData<>();

    public UserHomePageViewModel(@NonNull Application application) {
        super(application);
    }

    public void setUserId(Integer id){
        this.userId = id;
    }


    /**
     * desc 用户主页的文章
     */
    public void listUserArticles(){
        // paras is shared by all four requests, so each one clears it first; otherwise a leftover
        // page key would also go out with getUserInfo.
        paras.clear();
        paras.put("member_id",userId+"");
        paras.put("page",articlePage+"");
        KK.Get(Repo.ArticleUser, paras, new DefaultCallBack<Page<Article>>(null) {
            @Override
            public void onResponse(SimpleResponse<Page<Article>, String> response) {
                super.onResponse(response);
                if (response.isSucceed()){
                    articles.postValue(response.succeed());
                    // The counter advances inside the callback, so two calls made before the first
                    // answer both ask for the same page.
                    articlePage++;
                }
            }
        });
    }

    /**
     * desc 用户的关注
     */
    public void listUserFlows(){
        paras.clear();
        paras.put("member_id",userId+"");
        paras.put("page",flowPage+"");
        KK.Get(Repo.FansFollow, paras, new DefaultCallBack<Page<SearchUser>>(null) {
            @Override
            public void onResponse(SimpleResponse<Page<SearchUser>, String> response) {
                super.onResponse(response);
                if (response.isSucceed()){
                    userFlows.postValue(response.succeed());
                    flowPage++;
                }
            }
        });
    }

    /**
     * desc 用户的收藏
     */
    public void listUserSc(){
        paras.clear();
        paras.put("member_id",userId+"");
        paras.put("page",scPage+"");
        KK.Get(Repo.UserFav, paras, new DefaultCallBack<Page<Article>>(null) {
            @Override
            public void onResponse(SimpleResponse<Page<Article>, String> response) {
                super.onResponse(response);
                if (response.isSucceed()){
                    userScs.postValue(response.succeed());
                    scPage++;
                }
            }
        });
    }

    public void getUserInfo(){
        paras.clear();
        paras.put("member_id",userId+"");
        KK.Get(Repo.UserInfos, paras, new DefaultCallBack<User>(null) {
            @Override
            public void onResponse(SimpleResponse<User, String> response) {
                super.onResponse(response);
                if (response.isSucceed()){
                    // Unlike the list methods, this uses setValue, which LiveData accepts only on
                    // the main thread; postValue may be called from any thread.
                    user.setValue(response.succeed());
                }
            }
        });
    }
}
