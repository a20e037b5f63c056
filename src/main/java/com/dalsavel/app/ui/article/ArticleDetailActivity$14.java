package com.dalsavel.app.ui.article;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.net.DefaultCallBack;

class ArticleDetailActivity$14 extends DefaultCallBack<String> {
    final ArticleDetailActivity activity;
    final Integer type;

    ArticleDetailActivity$14(ArticleDetailActivity activity, Context context, Integer type) {
        super(context);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(SimpleResponse<String, String> response) {
        super.onResponse(response);
        if (response.isSucceed()) {
            if (Integer.parseInt(response.succeed()) == 0 || Integer.parseInt(response.succeed()) == 1) {
                activity.payTips(Integer.parseInt(response.succeed()));
            } else {
                if (type == 0) {
                    ToastUtils.showShort("复制成功");
                    activity.copyContentToClipboard();
                } else {
                    activity.showEmail();
                }
            }
        }
    }
}
