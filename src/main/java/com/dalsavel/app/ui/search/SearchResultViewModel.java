/*
 * Keeps the active query and runs paged article and user searches against it, each with its own
 * page counter. setSearchWord publishes the word and resets both counters to 1. Each search sends
 * the current word and page and, on success, posts the page and advances its counter. A reply
 * whose word no longer matches the current query is dropped, so a late answer to an old query
 * cannot overwrite newer results or move the counter.
 */
package com.dalsavel.app.ui.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.SearchUser;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

import java.util.HashMap;
import java.util.Map;

public class SearchResultViewModel extends AppViewModel {

  public MutableLiveData<Page<Article>> articles = new MutableLiveData<>();
  public MutableLiveData<Page<SearchUser>> searchUsers = new MutableLiveData<>();
  public MutableLiveData<String> searchWord = new MutableLiveData<>();

  /**
   * One map shared by both searches; each call overwrites word and page before posting it.
   */
  private Map<String,String> searchParams = new HashMap<>();
  private int articlePage = 1;
  private int userPage = 1;

  public SearchResultViewModel(@NonNull Application application) {
    super(application);
  }

  public void setSearchWord(String word){
    // postValue delivers on the main thread later, while the counters reset right away.
    searchWord.postValue(word);
    articlePage = 1;
    userPage = 1;
  }

  public void searchArticles(){
    // Captured at request time so the reply can be compared with the query current when it
    // arrives.
    String word = searchWord.getValue();
    searchParams.put("word",word);
    // Page goes as a decimal string, e.g. 1 becomes "1".
    searchParams.put("page",articlePage +"");
    KK.Post(Repo.SearchArticle, searchParams, new DefaultCallBack<Page<Article>>(null) {
      @Override
      public void onResponse(SimpleResponse<Page<Article>, String> response) {
        super.onResponse(response);
        if(response.isSucceed() && word.equals(searchWord.getValue())){
          articles.postValue(response.succeed());
          // Advances only on an accepted reply, e.g. after page 1 succeeds the next call asks for
          // page 2.
          articlePage++;
        }
      }
    });
  }

  public void searchUsers(){
    String word = searchWord.getValue();
    searchParams.put("word",word);
    searchParams.put("page",userPage +"");
    KK.Post(Repo.SearchUser, searchParams, new DefaultCallBack<Page<SearchUser>>(null) {
      @Override
      public void onResponse(SimpleResponse<Page<SearchUser>, String> response) {
        super.onResponse(response);
        if(response.isSucceed() && word.equals(searchWord.getValue())){
          searchUsers.postValue(response.succeed());
          userPage++;
        }
      }
    });
  }
}
