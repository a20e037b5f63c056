/*
 * Builds request bodies for the article endpoints and hands them to KK together with the caller's
 * callback, so results arrive only through that callback.
 */
package com.dalsavel.app.ui.article;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

import java.util.HashMap;
import java.util.Map;

public class ArticlePublishViewModel extends AppViewModel {

    public ArticlePublishViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Body shape: {"modelField":{"title","catid"},"modelFieldExt":{"content"}}, posted as JSON to
     * Repo.ContentPublish.
     */
    public void publish(String title, @NonNull String content, @NonNull String catId, @NonNull DefaultCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        HashMap<String, String> modelField = new HashMap<>();
        modelField.put("title", title);
        modelField.put("catid", catId);
        map.put("modelField", modelField);

        HashMap<String, String> modelFieldExt = new HashMap<>();
        modelFieldExt.put("content", content);
        map.put("modelFieldExt", modelFieldExt);
        KK.PostJson(Repo.ContentPublish, map, callBack);
    }

    /**
     * Same shape as publish, plus modelField.id holding the article id as a string (a null id
     * becomes "null"), posted to Repo.ContentEdit.
     */
    public void publishEdit(Long id, String catId, String title, String content, DefaultCallBack callBack) {
        Map<String, Object> map = new HashMap<>();
        HashMap<String, String> modelField = new HashMap<>();
        modelField.put("id", id + "");
        modelField.put("title", title);
        modelField.put("catid", catId);
        map.put("modelField", modelField);

        HashMap<String, String> modelFieldExt = new HashMap<>();
        modelFieldExt.put("content", content);
        map.put("modelFieldExt", modelFieldExt);
        KK.PostJson(Repo.ContentEdit, map, callBack);
    }

    public void deleteArticleById(Long id, DefaultCallBack callBack) {
        // paras is an inherited map reused across calls, so it is cleared first to keep keys from
        // an earlier request out of this one.
        paras.clear();
        paras.put("id", id + "");
        KK.Post(Repo.ContentDel, paras, callBack);
    }

    public void contentInfo(Long articleId, DefaultCallBack callBack) {
        // Cleared for the same reason, then only article_id is passed to KK.Get.
        paras.clear();
        paras.put("article_id", articleId + "");
        KK.Get(Repo.ContentInfo, paras, callBack);
    }

}
