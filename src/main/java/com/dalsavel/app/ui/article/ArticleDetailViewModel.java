/*
 * Holds the state for one article's detail screen and sends its network requests through KK,
 * exposing results as LiveData that observers read. The article id must be set first, since nearly
 * every request reads it from the field. Detail, comment pages and reply pages are fetched with
 * GET and posted to their LiveData only on success. Paging counters live here and advance after
 * each successful page, so repeated calls walk forward until reset. The remaining methods build a
 * parameter map and pass the caller's callback straight through.
 */
package com.dalsavel.app.ui.article;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.xuexiang.xaop.util.MD5Utils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.app.AppViewModel;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.ArticleDetail;
import com.dalsavel.app.entity.Comment;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;

import java.util.HashMap;
import java.util.Map;

public class ArticleDetailViewModel extends AppViewModel {

    /**
     * Read by every request except articleReport and replyComment; if it is never set, string
     * concatenation sends the literal text "null" as the id.
     */
    private Integer articleId;
    public MutableLiveData<ArticleDetail> detail = new MutableLiveData<ArticleDetail>();
    public MutableLiveData<Page<Comment>> listComments = new MutableLiveData<Page<Comment>>();
    public MutableLiveData<Page<Comment>> listReplies = new MutableLiveData<Page<Comment>>();
    /**
     * Both counters are 1-based, the next page to ask for, and are not synchronized with in-flight
     * requests.
     */
    private Integer commentPage = 1;
    private Integer replyPage = 1;

    public ArticleDetailViewModel(Application application) {
        super(application);
    }

    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    @SuppressWarnings("rawtypes")
    public void getArticleDetail(Context activity) {
        // This map is the inherited paras field, not a local one, so it is cleared to drop keys
        // left by earlier use before the new id and sign are added.
        paras.clear();
        paras.put("article_id", "" + articleId);
        // request signature: MD5 over the article id wrapped in the signing salt
        paras.put("sign", MD5Utils.encode("SIGN_SALT_PLACEHOLDER#" + articleId + "#SIGN_SALT_PLACEHOLDER"));
        KK.Get(Repo.ArticleShow, paras, new DefaultCallBack<ArticleDetail>(activity) {
            @Override
            public void onResponse(SimpleResponse<ArticleDetail, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    detail.postValue(response.succeed());
                }
            }
        });
    }

    @SuppressWarnings("rawtypes")
    public void getCommentList() {
        // A local map shadows the inherited paras field here, so this request cannot disturb or be
        // disturbed by the detail request's parameters.
        Map paras = new HashMap();
        paras.put("article_id", "" + articleId);
        paras.put("page", "" + commentPage);
        KK.Get(Repo.CommentLists, paras, new DefaultCallBack<Page<Comment>>(null) {
            @Override
            public void onResponse(SimpleResponse<Page<Comment>, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    listComments.postValue(response.succeed());
                    // The page advances only on success, so a failed load leaves commentPage
                    // unchanged and the next call retries the same page; e.g. pages 1 and 2 loaded
                    // leaves it at 3.
                    commentPage++;
                }
            }
        });
    }


    public void getAllReplyList(boolean isrefresh, int commentId) {
        // A refresh restarts replies at page 1, while a plain call continues from wherever the
        // last successful load left off, even if that was for a different comment.
        if (isrefresh) {
            replyPage = 1;
        }
        Map paras = new HashMap();
        paras.put("comment_id", "" + commentId);
        paras.put("page", "" + replyPage);
        KK.Get(Repo.CommnetAllReply, paras, new DefaultCallBack<Page<Comment>>(null) {
            @Override
            public void onResponse(SimpleResponse<Page<Comment>, String> response) {
                super.onResponse(response);
                if (response.isSucceed()) {
                    // The counter goes up before the value is posted, but postValue delivers later
                    // on the main thread, so observers never see the two out of order.
                    replyPage++;
                    listReplies.postValue(response.succeed());
                }
            }
        });
    }

    /**
     * Resets both comment and reply paging, so call it before reloading comments from the first
     * page.
     */
    public void resetCommentPage() {
        commentPage = 1;
        replyPage = 1;
    }

    /**
     * Uses the articleId argument rather than the field, so a report can target any article id the
     * caller passes.
     */
    public void articleReport(String articleId, String reason, String text, DefaultCallBack defaultCallBack) {
        Map map = new HashMap();
        map.put("article_id", "" + articleId);
        map.put("type", reason);
        map.put("content", text);
        KK.Post(Repo.ArticleReport, map, defaultCallBack);
    }

    public void copyCheck(DefaultCallBack callBack) {
        Map map = new HashMap();
        map.put("id", "" + articleId);
        KK.Post(Repo.CopyCheck, map, callBack);
    }

    public void copyPay(DefaultCallBack callBack) {
        Map map = new HashMap();
        map.put("id", "" + articleId);
        KK.Post(Repo.CopyPay, map, callBack);
    }

    public void copyDown(String email, DefaultCallBack callBack) {
        Map map = new HashMap();
        map.put("id", "" + articleId);
        map.put("email", "" + email);
        KK.Post(Repo.CopyDown, map, callBack);
    }

    /**
     * Like the like, dislike, favourite and comment calls below, this POSTs article_id with the
     * caller's ope value as type and leaves all response handling to the supplied callback.
     */
    public void dianz(String ope, DefaultCallBack callBack) {
        Map paras = new HashMap();
        paras.put("article_id", "" + articleId);
        paras.put("type", ope);
        KK.Post(Repo.UserLikeSet, paras, callBack);
    }

    public void addFlag(String content, DefaultCallBack callBack) {
        Map map = new HashMap();
        map.put("id", "" + articleId);
        map.put("content", content);
        KK.Post(Repo.FlagAdd, map, callBack);
    }

    public void noLike(String ope, DefaultCallBack callBack) {
        Map paras = new HashMap();
        paras.put("article_id", "" + articleId);
        paras.put("type", ope);
        KK.Post(Repo.UserUnlikeSet, paras, callBack);
    }

    public void shouChang(String ope, DefaultCallBack callBack) {
        Map paras = new HashMap();
        paras.put("article_id", "" + articleId);
        paras.put("type", ope);
        KK.Post(Repo.FavSet, paras, callBack);
    }

    public void addComment(String comment, DefaultCallBack callBack) {
        Map paras = new HashMap();
        paras.put("article_id", "" + articleId);
        paras.put("content", comment);
        KK.Post(Repo.CommentAdd, paras, callBack);
    }

    /**
     * Keyed by comment id only; the article id field is not sent with a reply.
     */
    public void replyComment(int commentId, String content, DefaultCallBack callBack) {
        Map paras = new HashMap();
        paras.put("comment_id", "" + commentId);
        paras.put("content", content);
        KK.Post(Repo.CommentReply, paras, callBack);
    }

    /**
     * Unlike the other action methods, comment likes are sent as a GET request with a typed String
     * map.
     */
    public void commentDZ(String commentId, String ope, DefaultCallBack callBack) {
        Map<String, String> paras = new HashMap<>();
        paras.put("comment_id", commentId);
        paras.put("type", ope);
        KK.Get(Repo.CommentLike, paras, callBack);
    }


}
