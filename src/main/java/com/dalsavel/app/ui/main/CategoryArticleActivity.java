package com.dalsavel.app.ui.main;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.databinding.ActivityCategoryArticleBinding;
import com.dalsavel.app.databinding.ViewCategoryHeaderBinding;
import com.dalsavel.app.databinding.ViewCategorySubjecListBinding;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.Home;
import com.dalsavel.app.entity.SubjectObj;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.net.KK;
import com.dalsavel.app.ui.adapter.ArticleAdapter;
import com.dalsavel.app.ui.adapter.CategoryItemAdapter;
import com.dalsavel.app.ui.adapter.HomeSubjectAdapter;
import com.dalsavel.app.ui.base.BaseActivity;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类文章列表：首页的科目、“更多”和年级按钮进入；可切换子分类、按最热/最新排序。
 */
public class CategoryArticleActivity extends BaseActivity<ActivityCategoryArticleBinding> {

    private ViewCategoryHeaderBinding header;
    private final ArticleAdapter adapter = new ArticleAdapter();
    private final CategoryItemAdapter categoryAdapter = new CategoryItemAdapter();
    private int categoryId;
    private String order = "hot";
    private int page = 1;
    private Map<String, String> request;

    @Override
    protected ActivityCategoryArticleBinding onCreateBinding() {
        return ActivityCategoryArticleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        Home home = (Home) getIntent().getSerializableExtra(HomePageFragment.HOME_DATA);
        int flag = getIntent().getIntExtra(HomePageFragment.CATEGORY_FLAG, 3);
        categoryId = getIntent().getIntExtra("category_id", 0);
        SubjectObj obj = flag == 3 ? home.getSubject() : home.getGrades().get(flag);

        header = ViewCategoryHeaderBinding.inflate(getLayoutInflater());
        header.titleLbl.setText(getIntent().getStringExtra(HomePageFragment.TITLE));
        header.subtitleLbl.setText(getIntent().getStringExtra(HomePageFragment.SUBTITLE));
        header.categoryList.setLayoutManager(new GridLayoutManager(this, 6));
        header.categoryList.setAdapter(categoryAdapter);
        categoryAdapter.current_category_id = categoryId;
        categoryAdapter.setNewInstance(obj.getData());
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> a, View view, int position) {
                if (position == 5 && categoryAdapter.getSuperItemCount() > 6) {
                    showAllCategories();
                } else {
                    selectCategory(categoryAdapter.getData().get(position).getId());
                }
            }
        });
        header.btnHot.setSelected(true);
        header.btnHot.setOnClickListener(v -> sort("hot"));
        header.btnNew.setOnClickListener(v -> sort("new"));

        adapter.setHeaderView(header.getRoot());
        adapter.setHeaderWithEmptyEnable(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadArticles(false));
        binding.articleList.setLayoutManager(new LinearLayoutManager(this));
        binding.articleList.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(() -> loadArticles(true));
        loadArticles(true);
    }

    private void showAllCategories() {
        ViewCategorySubjecListBinding list = ViewCategorySubjecListBinding.inflate(getLayoutInflater());
        HomeSubjectAdapter all = new HomeSubjectAdapter();
        list.categorySubjectList.setLayoutManager(new GridLayoutManager(this, 4));
        list.categorySubjectList.setAdapter(all);
        all.setNewInstance(categoryAdapter.getData());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(list.getRoot()).show();
        all.setOnItemClickListener((a, view, position) -> {
            dialog.dismiss();
            selectCategory(all.getData().get(position).getId());
        });
    }

    private void selectCategory(int id) {
        categoryId = id;
        categoryAdapter.current_category_id = id;
        categoryAdapter.notifyDataSetChanged();
        loadArticles(true);
    }

    private void sort(String order) {
        this.order = order;
        header.btnHot.setSelected(order.equals("hot"));
        header.btnNew.setSelected(order.equals("new"));
        loadArticles(true);
    }

    private void loadArticles(boolean refresh) {
        if (refresh) page = 1;
        Map<String, String> paras = new HashMap<>();
        request = paras;
        paras.put("category_id", categoryId + "");
        paras.put("order", order);
        paras.put("page", page + "");
        KK.Get(Repo.ArticleLists, paras, new DefaultCallBack<Page<Article>>(null) {
            @Override
            public void onResponse(SimpleResponse<Page<Article>, String> response) {
                super.onResponse(response);
                // an answer to an earlier category, order or page than the last asked for is dropped
                if (paras != request) return;
                binding.swipeRefresh.setRefreshing(false);
                if (!response.isSucceed()) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                Page<Article> p = response.succeed();
                if (p.getCurrent_page() == 1) {
                    adapter.setNewInstance(p.getData());
                } else {
                    adapter.addData(p.getData());
                }
                page++;
                if (p.hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }
}
