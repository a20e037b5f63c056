package com.dalsavel.app.ui.article;

import android.content.Context;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.databinding.ActivityArticleDetailBinding;
import com.dalsavel.app.entity.ArticleDetail;
import com.dalsavel.app.net.DefaultCallBack;

class ArticleDetailActivity$12 extends DefaultCallBack<String> {
    final ArticleDetailActivity activity;

    ArticleDetailActivity$12(ArticleDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleResponse<String, String> response) {
        super.onResponse(response);
        if (response.isSucceed()) {
            ArticleDetail value = activity.viewModel.detail.getValue();
            value.setIs_like(!((ActivityArticleDetailBinding) activity.binding).btnDianz.isSelected());
            if (((ActivityArticleDetailBinding) activity.binding).btnDianz.isSelected()) {
                value.setLike(activity.initUnLikeNum);
            } else {
                value.setLike(activity.initLikeNum);
            }
            activity.viewModel.detail.postValue(value);
        }
    }
}
