/*
 * Reads, saves and deletes the current user's saved article records in the local LitePal database.
 * Queries are filtered by the signed-in user's id from getUser(), and the list query publishes its
 * result through cgxArticles for observers.
 */
package com.dalsavel.app.ui.user.self;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.entity.CGXArticle;

import java.util.List;

import org.litepal.LitePal;

public class CGXArticleViewModel extends AppViewModel {

    public CGXArticleViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<CGXArticle>> cgxArticles = new MutableLiveData<>();

    /**
     * Loads every row whose userId matches the current user. postValue lets this run off the main
     * thread; observers receive the list afterwards.
     */
    public void getCGXArticleList(){
        List<CGXArticle> cgxArticleList = LitePal
                .where("userId=?",""+ getUser().getId())
                .find(CGXArticle.class);
        cgxArticles.postValue(cgxArticleList);
    }

    public void saveOrUpdate(CGXArticle cgxArticle){
        cgxArticle.setUserId((long) getUser().getId().intValue());
        cgxArticle.saveOrUpdate("id=?",""+cgxArticle.getId());
    }

    /**
     * Matches on both article id and user id, so another user's copy of the same article is never
     * returned. LitePal's findFirst gives null when nothing matches.
     */
    public CGXArticle getByArticleId(long articleId){
        return LitePal.where("articleId=? and userId=?",""+articleId,""+getUser().getId())
                .findFirst(CGXArticle.class);
    }

    public CGXArticle getById(Long id){
        return LitePal.find(CGXArticle.class, id);
    }

    public void deleteById(Long id){
        LitePal.delete(CGXArticle.class,id);
    }


}
