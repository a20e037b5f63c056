/*
 * Draws the sign-in day cards, each labeled "DAY n", with a background image chosen by position
 * and a semi-transparent lock overlay over days not yet opened.
 */
package com.dalsavel.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;
import com.dalsavel.app.entity.SignItem;

public class SignAdapter extends BaseQuickAdapter<SignItem, BaseViewHolder> {

    public SignAdapter() {
        super(R.layout.item_list_sign_bg);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignItem item) {
        View lockView = holder.findView(R.id.lock_view);
        lockView.setAlpha(0.7f);
        holder.setText(R.id.item_day, "DAY " + item.getDay());
        // INVISIBLE rather than GONE keeps the overlay's space, so opened and locked cards keep
        // the same layout.
        if (item.getOpened()) {
            lockView.setVisibility(View.INVISIBLE);
        } else {
            lockView.setVisibility(View.VISIBLE);
        }
        ImageView bgImageView = holder.findView(R.id.item_bg);
        // Background names follow the row position, so the first card uses ic_sign_bg_0.
        bgImageView.setImageResource(getResource("ic_sign_bg_" + holder.getLayoutPosition()));
    }

    public int getResource(String resName) {
        Context ctx = getContext();
        //尝试从mipmap下找
        int resId = ctx.getResources().getIdentifier(resName, "mipmap", ctx.getPackageName());
        return resId;
    }
}
