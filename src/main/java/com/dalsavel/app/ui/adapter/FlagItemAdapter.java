/*
 * Binds Flag entries into rows that show an avatar, a nickname, the content text and the title
 * wrapped as "——《title》", with an empty view when the list has no data.
 */
package com.dalsavel.app.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsavel.app.R;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.entity.Flag;

import de.hdodenhof.circleimageview.CircleImageView;

public class FlagItemAdapter extends BaseQuickAdapter<Flag, BaseViewHolder> implements LoadMoreModule, OnItemChildClickListener, OnItemClickListener {

    public FlagItemAdapter() {
        super(R.layout.item_list_flag);
        setEmptyView(R.layout.view_list_empty);
    }

    @Override
    protected void convert(BaseViewHolder holder, Flag item) {
        CircleImageView userAvatar = holder.getView(R.id.user_avatar);
        String avatar = item.getAvatar();
        // An avatar that already contains an http or https address loads as is; any other value is
        // treated as a path and prefixed with Repo.Host. contains is called directly, so the
        // avatar must not be null.
        if (avatar.contains("http://") || avatar.contains("https://")) {
            Glide.with(getContext()).load(item.getAvatar()).into(userAvatar);
        } else {
            Glide.with(getContext()).load(Repo.Host + item.getAvatar()).into(userAvatar);
        }
        holder.setText(R.id.user_nickname, item.getNickname());
        holder.setText(R.id.desc, item.getContent());
        // For example, the title "Spring" shows as "——《Spring》".
        holder.setText(R.id.title, "——《" + item.getTitle() + "》");
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
