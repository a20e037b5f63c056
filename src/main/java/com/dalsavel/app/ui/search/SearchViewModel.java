/*
 * Supplies the search screen's data: hot words and site-hot items fetched with the inherited paras
 * map, keyword suggestions as the user types, and a search history stored in the inherited eCache
 * under "key_history_words". initHistoryWords reads the history into historyWords, and
 * removeHistoryWords clears it. addSearchWord changes the set held in historyWords and writes it
 * back to the cache without posting a new value, so the screen shows the added word on the next
 * reload.
 */
package com.dalsavel.app.ui.search;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchViewModel extends AppViewModel {

  public MutableLiveData<List<String>> hostWords = new MutableLiveData<>();
  public MutableLiveData<List<String>> searchKeyWords = new MutableLiveData<>();
  public MutableLiveData<List<String>> hotKeyWords = new MutableLiveData<>();
  public MutableLiveData<Set<String>> historyWords = new MutableLiveData<>();

  public SearchViewModel(@NonNull Application application) {
    super(application);
  }

  public void initHostWords(){
    // Sends the shared paras map as it stands; after a search it still holds that search's word.
    KK.Get(Repo.SearchHotword, paras, new DefaultCallBack<List<String>>(null) {
      @Override
      public void onResponse(SimpleResponse<List<String>, String> response) {
        super.onResponse(response);
        if(response.isSucceed()){
          hostWords.setValue(response.succeed());
        }
      }
    });
  }

  public void initSiteHot(){
    KK.Get(Repo.SearchSiteHot, paras, new DefaultCallBack<List<String>>(null) {
      @Override
      public void onResponse(SimpleResponse<List<String>, String> response) {
        super.onResponse(response);
        if(response.isSucceed()){
          hotKeyWords.setValue(response.succeed());
        }
      }
    });
  }

  public void initHistoryWords(){
    // The cached object is cast straight to a set; a missing entry gives null, which becomes an
    // empty set.
    Set<String> words = (Set<String>) eCache.getAsObject("key_history_words");
    if(words==null)words = new HashSet<>();
    historyWords.postValue(words);
  }

  public void removeHistoryWords(){
    eCache.remove("key_history_words");
    Set<String> words = new HashSet<>();
    historyWords.postValue(words);
  }

  public void addSearchWord(String word){
    // Requires historyWords to already hold a set from initHistoryWords or removeHistoryWords; a
    // word already present is not added twice.
    Set<String> words = historyWords.getValue();
    words.add(word);
    // The cache stores Serializable objects; the sets built here are HashSets, which qualify.
    eCache.put("key_history_words",(Serializable)words);
  }

  public void search(String word){
    // Clearing first leaves word as the only parameter sent.
    paras.clear();
    paras.put("word",word);
    KK.Get(Repo.SearchKeyword, paras, new DefaultCallBack<List<String>>(null) {
      @Override
      public void onResponse(SimpleResponse<List<String>, String> response) {
        super.onResponse(response);
        if(response.isSucceed()){
          // Each reply replaces the suggestion list as a whole, and the screen copies it into its
          // dropdown list.
          searchKeyWords.postValue(response.succeed());
        }

      }
    });
  }

}
