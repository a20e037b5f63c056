/*
 * Carousel item for the kelin banner library. It keeps id, title, image path and target url,
 * builds its own page view, and returns the url as the entry value used on tap.
 */
package com.dalsavel.app.entity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.databinding.ItemBannerBinding;
import com.kelin.banner.BannerEntry;

/**
 * 轮播图：页面显示 image，getValue() 为点击打开的链接
 */
public class Banner implements BannerEntry<String> {
    private Integer id;
    private String title;
    private String image;
    private String url;

    public Banner() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // attachToParent is false, so the returned root is not yet inside parent.
        ItemBannerBinding binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Repo.toImageUrl expands a relative image path to Host + path. A null image throws there
        // before Glide starts. Glide is bound to the parent's context, so the load follows that
        // context's lifecycle.
        Glide.with(parent.getContext()).load(Repo.toImageUrl(image)).into(binding.imageView);
        return binding.getRoot();
    }

    @Override
    public String getValue() {
        return url;
    }
}
