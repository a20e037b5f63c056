/*
 * Three static helpers that build a form of string parameters and post it through KK: like,
 * favourite and follow. Each passes the caller's callback straight on, so results arrive there and
 * nothing is kept here.
 */
package com.dalsavel.app.net;

import com.dalsavel.app.config.Repo;

import java.util.HashMap;
import java.util.Map;

/*没有 ViewModel 的列表/页面直接调用的接口*/
public class Api {

    /*文章点赞 type: "1" 点赞, "0" 取消*/
    public static void dianz(Integer articleId, String type, DefaultCallBack<?> callBack) {
        Map<String, String> paras = new HashMap<>();
        // String concatenation turns a null id into the text "null", which is then sent, because
        // KK skips only null values and not that string.
        paras.put("article_id", "" + articleId);
        paras.put("type", type);
        KK.Post(Repo.UserLikeSet, paras, callBack);
    }

    /*文章收藏 type: "1" 收藏, "0" 取消*/
    public static void favSet(Integer articleId, String type, DefaultCallBack<?> callBack) {
        Map<String, String> paras = new HashMap<>();
        paras.put("article_id", "" + articleId);
        paras.put("type", type);
        KK.Post(Repo.FavSet, paras, callBack);
    }

    /*关注用户 type: 1 关注, 0 取消关注*/
    public static void fanSet(String memberId, int type, DefaultCallBack<?> callBack) {
        Map<String, String> paras = new HashMap<>();
        paras.put("member_id", memberId);
        // The int type is converted to text, so 1 is sent as "1" and 0 as "0".
        paras.put("type", "" + type);
        KK.Post(Repo.FollowSet, paras, callBack);
    }
}
