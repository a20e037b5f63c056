/*
 * Renders theme cards, each with a title, an icon chosen by row position, a background chosen by
 * the theme's color and twelve keyword labels. Tapping any label opens SearchResultActivity with
 * that label's text as the search keyword, so the labels work as search shortcuts.
 */
package com.dalsavel.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;
import com.dalsavel.app.entity.Theme;
import com.dalsavel.app.ui.search.SearchResultActivity;

import java.util.List;

public class HomeThemeAdapter extends BaseQuickAdapter<Theme, BaseViewHolder> implements View.OnClickListener {

    public HomeThemeAdapter() {
        super(R.layout.item_list_theme);
        setEmptyView(R.layout.view_list_empty);
    }

    @Override
    protected void convert(BaseViewHolder holder, Theme item) {
        holder.setText(R.id.title_lbl, item.getTitle());
        holder.setBackgroundResource(R.id.icon_lv, getResource("ic_hp_theme_" + holder.getLayoutPosition()));
        // The color value becomes part of a drawable name; for example, the color "red" looks up
        // theme_red, and getIdentifier returns 0 when no such drawable exists.
        holder.setBackgroundResource(R.id.bg_v, getDrawable("theme_" + item.getColor()));
        // contents must hold at least twelve strings, one for each label from t_0 to t_11; a
        // shorter list throws IndexOutOfBoundsException here.
        List<String> contents = item.getContent();
        holder.setText(R.id.t_0, contents.get(0));
        holder.setText(R.id.t_1, contents.get(1));
        holder.setText(R.id.t_2, contents.get(2));
        holder.setText(R.id.t_3, contents.get(3));
        holder.setText(R.id.t_4, contents.get(4));
        holder.setText(R.id.t_5, contents.get(5));
        holder.setText(R.id.t_6, contents.get(6));
        holder.setText(R.id.t_7, contents.get(7));
        holder.setText(R.id.t_8, contents.get(8));
        holder.setText(R.id.t_9, contents.get(9));
        holder.setText(R.id.t_10, contents.get(10));
        holder.setText(R.id.t_11, contents.get(11));

        // Listeners are set on every bind because holders are recycled. The adapter itself is the
        // shared listener, and onClick relies on these views being TextViews.
        holder.getView(R.id.t_0).setOnClickListener(this);
        holder.getView(R.id.t_1).setOnClickListener(this);
        holder.getView(R.id.t_2).setOnClickListener(this);
        holder.getView(R.id.t_3).setOnClickListener(this);
        holder.getView(R.id.t_4).setOnClickListener(this);
        holder.getView(R.id.t_5).setOnClickListener(this);
        holder.getView(R.id.t_6).setOnClickListener(this);
        holder.getView(R.id.t_7).setOnClickListener(this);
        holder.getView(R.id.t_8).setOnClickListener(this);
        holder.getView(R.id.t_9).setOnClickListener(this);
        holder.getView(R.id.t_10).setOnClickListener(this);
        holder.getView(R.id.t_11).setOnClickListener(this);
    }

    public int getResource(String resName) {
        Context ctx = getContext();
        //尝试从mipmap下找
        int resId = ctx.getResources().getIdentifier(resName, "mipmap", ctx.getPackageName());
        return resId;
    }

    /**
     * Same lookup as getResource, but in the drawable folder; it returns 0 when the name is not
     * found.
     */
    public int getDrawable(String resName) {
        Context ctx = getContext();
        //尝试从drawable下找
        int resId = ctx.getResources().getIdentifier(resName, "drawable", ctx.getPackageName());
        return resId;
    }

    @Override
    public void onClick(View v) {
        toSearchList(((TextView) v).getText().toString());
    }

    /**
     * Starts the search screen from the adapter's context and passes the keyword under the
     * "key_word" extra.
     */
    private void toSearchList(String keyWord) {
        Intent i = new Intent(getContext(), SearchResultActivity.class);
        i.putExtra("key_word", keyWord);
        getContext().startActivity(i);
    }
}
