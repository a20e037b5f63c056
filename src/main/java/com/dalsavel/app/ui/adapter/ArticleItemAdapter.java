/*
 * Binds article cards with author avatar, name, title, description, word count, comment count,
 * like state and favourite state, and handles taps. A row tap opens the article detail, the avatar
 * opens the author's page, and the like and favourite areas each send a toggle request whose
 * success flips the matching flag on the item in place. Titles are shown as they are, with no
 * keyword highlighting. getContext() is cast to Activity for navigation, so the list's context
 * must be an Activity.
 */
package com.dalsavel.app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.R;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.net.Api;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.utils.RouterUtils;

import de.hdodenhof.circleimageview.CircleImageView;

// 文章项目
public class ArticleItemAdapter extends BaseQuickAdapter<Article,  BaseViewHolder>  implements LoadMoreModule, OnItemChildClickListener,OnItemClickListener {
    public ArticleItemAdapter() {
        super(R.layout.item_list_article_item);
        setEmptyView(R.layout.view_list_empty);
        setOnItemChildClickListener( this);
        // Three child ids receive taps: avatar, like area and favourite area; any other tap on the
        // row goes to onItemClick.
        addChildClickViewIds(R.id.user_avatar,R.id.ly_danz,R.id.ly_sc);
        this.setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, Article item) {
        CircleImageView imageView = holder.getView(R.id.user_avatar);
        Glide.with(getContext()).load(item.getAvatar()).into(imageView);
        TextView user_nickname = holder.getView(R.id.user_nickname);
        TextView title = holder.getView(R.id.title);
        TextView desc = holder.getView(R.id.desc);
        TextView word= holder.getView(R.id.word);
        TextView pinlun = holder.getView(R.id.pinlun);
        ImageView dianzan = holder.getView(R.id.dianzan);
        TextView tx_dianzan = holder.getView(R.id.tx_dianzan);
        TextView fav_tv = holder.getView(R.id.fav_tv);
        user_nickname.setText(item.getUsername());
        title.setText(item.getTitle());
        desc.setText(item.getDescription());
        word.setText(item.getWords()+" 字");
        // Appending "" makes the count a string, so setText shows the number rather than looking
        // it up as a resource id.
        pinlun.setText(item.getComments()+"");
        dianzan.setSelected(item.isIs_like());
        // fav_tv's selected flag tracks is_fav the same way dianzan's tracks is_like.
        fav_tv.setSelected(item.isIs_fav());
        tx_dianzan.setText(item.getLike()+"");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Article article = getData().get(position);
        if(view.getId() == R.id.user_avatar){
            RouterUtils.toUserHomePage((Activity) getContext(), article.getUid());
            return;
        }else if (view.getId() == R.id.ly_danz) {
            // Requests the opposite of the current like state, "1" to like and "0" to unlike; the
            // item is changed only after the server confirms.
            Api.dianz(article.getId(), !article.isIs_like() ? "1" : "0", new DefaultCallBack<String>(getContext()) {
                @Override
                public void onResponse(SimpleResponse<String, String> response) {
                    super.onResponse(response);
                    if (response.isSucceed()) {
                        // The delta is taken before the flag flips: not liked with 4 likes gives i
                        // = 1, then liked with 5.
                        int i = article.isIs_like() ? -1 : 1;
                        article.setIs_like(!article.isIs_like());
                        article.setLike(article.getLike() + i);
                        notifyDataSetChanged();
                    }
                }
            });
        }else if (view.getId() == R.id.ly_sc) {
            // Same pattern for favourites: "1" adds and "0" removes, and the flag flips only on
            // success; no favourite count is kept.
            Api.favSet(article.getId(), !article.isIs_fav() ? "1" : "0", new DefaultCallBack<String>(getContext()) {
                @Override
                public void onResponse(SimpleResponse<String, String> response) {
                    super.onResponse(response);
                    if (response.isSucceed()) {
                        article.setIs_fav(!article.isIs_fav());
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Positions at or beyond the data size, such as an extra load-more row, are ignored.
        if(getData().size()>position) {
            Article article = getData().get(position);
            RouterUtils.toArticleDetail((Activity) getContext(),article.getId());
        }
    }
}
