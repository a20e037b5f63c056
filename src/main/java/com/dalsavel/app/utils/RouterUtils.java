package com.dalsavel.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalsavel.app.ui.article.ArticleDetailActivity;
import com.dalsavel.app.ui.user.home.UserHomePageActivity;

public class RouterUtils {

    /*文章详情：extra KEY_ARTICLE_ID 为 Integer*/
    public static void toArticleDetail(Activity activity, Integer articleId) {
        Intent intent = new Intent(activity, ArticleDetailActivity.class);
        // Integer matches the Serializable overload without unboxing, so the extra is an Integer
        // and a null id stays null.
        intent.putExtra(ArticleDetailActivity.KEY_ARTICLE_ID, articleId);
        activity.startActivity(intent);
    }

    /*用户主页：extra KEY_USER_ID 为 int*/
    public static void toUserHomePage(Activity activity, Integer userId) {
        Intent intent = new Intent(activity, UserHomePageActivity.class);
        // The extra is stored as a plain int, so userId must not be null.
        intent.putExtra(UserHomePageActivity.KEY_USER_ID, userId.intValue());
        activity.startActivity(intent);
    }

    /*取 Intent 中的 extra，没有时返回 null*/
    public static Object getIntentKey(Intent intent, String key) {
        // getExtras() is null when nothing was put.
        Bundle extras = intent.getExtras();
        return extras == null ? null : extras.get(key);
    }
}
