package com.dalsavel.app.ui.article;

import android.content.Context;

import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.databinding.ActivityArticleDetailBinding;
import com.dalsavel.app.entity.ArticleDetail;
import com.dalsavel.app.net.DefaultCallBack;

class ArticleDetailActivity$13 extends DefaultCallBack<String> {
    final ArticleDetailActivity activity;

    ArticleDetailActivity$13(ArticleDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(SimpleResponse<String, String> response) {
        super.onResponse(response);
        if (response.isSucceed()) {
            ArticleDetail value = activity.viewModel.detail.getValue();
            value.setIs_follow(!((ActivityArticleDetailBinding) activity.binding).btnGz.isSelected());

            activity.viewModel.detail.postValue(value);
        }
    }
}
