/*
 * Shows a paged article list filtered by a two-level category, a grade and a unit inside it,
 * picked from popup lists opened by two buttons in the list header. HomeUnitViewModel holds the
 * page counter and both category ids. Every refresh, load-more or category pick calls its
 * getArticleList, and the fragment renders whatever Page it publishes. A refresh resets the
 * counter so the observer replaces the list, while load-more appends to it. The category tree
 * comes from Consts.units, and neither the defaults nor the popups touch it while it is null.
 */
package com.dalsavel.app.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.transformerstip.TransformersTip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dalsavel.app.R;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.databinding.FragmentHomeUnitBinding;
import com.dalsavel.app.entity.Article;
import com.dalsavel.app.entity.SubjectItem;
import com.dalsavel.app.entity.SubjectObj;
import com.dalsavel.app.entity.view.Page;
import com.dalsavel.app.ui.adapter.ArticleItemAdapter;
import com.dalsavel.app.ui.adapter.CategoryAdapter;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.utils.RouterUtils;
import com.dalsavel.app.widgets.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeUnitFragment extends BaseFragment<FragmentHomeUnitBinding> implements View.OnClickListener {

    private HomeUnitViewModel viewModel;
    private ArticleItemAdapter adapter;
    /**
     * The two buttons live in the header view handed to the adapter, not in the binding, so they
     * are looked up from that inflated header.
     */
    private Button gradeBtn, unitBtn;
    private View header;


    public HomeUnitFragment() {
        // Required empty public constructor
    }


    public static HomeUnitFragment newInstance(String param1, String param2) {
        return new HomeUnitFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected FragmentHomeUnitBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeUnitBinding.inflate(inflater);
    }

    @Override
    protected void onCreateView() {
        adapter=new ArticleItemAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Article m =(Article)adapter.getData().get(position);
                // The clicked article's id is all the router gets to open its detail screen.
                RouterUtils.toArticleDetail(getActivity(),m.getId());
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Passing false keeps pageNum at the value the last successful response advanced
                // it to, so the next page is requested.
                viewModel.getArticleList(false);

            }
        });
        binding.articleList.addItemDecoration(new SpacesItemDecoration(0,10,5,10));
        binding.articleList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.articleList.setAdapter(adapter);

        // The empty view is disabled until the first page arrives, so it does not show while the
        // first request is still pending.
        adapter.setEmptyView(R.layout.view_list_empty);
        adapter.setUseEmpty(false);
        viewModel = getViewModel(HomeUnitViewModel.class);
        viewModel.page.observe(this, new Observer<Page<Article>>() {
            @Override
            public void onChanged(Page<Article> p) {
                adapter.setUseEmpty(true);
                binding.swipeRefresh.setRefreshing(false);
                // The view model increments pageNum only after setValue has notified this
                // observer. A refresh is therefore seen here as 1 and replaces the data, and that
                // response moves pageNum to 2. The next load-more response is then seen as 2 and
                // appended.
                if (viewModel.pageNum == 1)
                    adapter.setNewData(p.getData());
                else
                    adapter.addData(p.getData());

                adapter.notifyDataSetChanged();
                binding.articleList.postInvalidate();


                // hasNext decides whether the adapter keeps offering load-more or shows its end
                // state.
                if (p.hasNext()) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }


            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.getArticleList(true);
            }
        });

        // The RecyclerView is passed as parent only for layout params and the view is not
        // attached, because setHeaderView attaches it.
        header=LayoutInflater.from(getContext()).inflate(R.layout.view_home_unit_header,binding.articleList,false);
        gradeBtn=header.findViewById(R.id.grade_btn);
        unitBtn=header.findViewById(R.id.unit_btn);
        gradeBtn.setOnClickListener(this);
        unitBtn.setOnClickListener(this);
        adapter.setHeaderView(header);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only on a resume while no unit is chosen and the tree is loaded, this defaults to the
        // first grade and its first unit, which expects both lists to be non-empty. Later resumes
        // keep the chosen ids. Every resume reloads page 1.
        if(viewModel.categoryId==0 && Consts.units!=null){
            viewModel.parentCategoryId=Consts.units.get(0).getId();
            viewModel.categoryId=Consts.units.get(0).getData().get(0).getId();
            gradeBtn.setText(Consts.units.get(0).getCatname());
            unitBtn.setText(Consts.units.get(0).getData().get(0).getCatname());
        }
        binding.swipeRefresh.setRefreshing(true);
        viewModel.getArticleList(true);
    }



    @Override
    public void onClick(final View v) {
        // Without the category tree there is nothing to list, so no popup opens.
        if (Consts.units == null) return;
        // Only the grade button gets a different arrow offset; any other view keeps the default.
        int arrowOffsetX = -45;
        if (v.getId() == R.id.grade_btn) {
            arrowOffsetX = -135;
        }
        new TransformersTip(v, R.layout.view_category_list) {
            @Override
            protected void initView(View view) {
                super.initView(view);
                RecyclerView categoryList = view.findViewById(R.id.category_list);
                categoryList.setLayoutManager(new GridLayoutManager(HomeUnitFragment.this.getContext(), 2));
                final CategoryAdapter adapter = new CategoryAdapter();
                List<SubjectItem> items = new ArrayList<>();
                // Each top-level entry is copied into a SubjectItem with just its id and name, in
                // Consts.units order. A click position therefore maps straight back to an index in
                // Consts.units.
                if(v.getId()==R.id.grade_btn){
                    adapter.current_category_id=viewModel.parentCategoryId;
                    for(SubjectObj ss:Consts.units){
                        SubjectItem item=new SubjectItem();
                        item.setId(ss.getId());
                        item.setCatname(ss.getCatname());
                        items.add(item);
                    }
                }else if(v.getId()==R.id.unit_btn){
                    // The unit list is the child list of whichever grade matches parentCategoryId,
                    // so it changes when the grade does.
                    adapter.current_category_id=viewModel.categoryId;
                    for(SubjectObj ss:Consts.units){
                        if(ss.getId()==viewModel.parentCategoryId){
                            items.addAll(ss.getData());
                        }
                    }
                }


                adapter.addData(items);
                categoryList.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int i) {

                        // Picking a grade also resets the unit to that grade's first child, so
                        // categoryId always belongs to the selected grade.
                        if(v.getId()==R.id.grade_btn){
                            viewModel.parentCategoryId=Consts.units.get(i).getId();
                            gradeBtn.setText(Consts.units.get(i).getCatname());
                            viewModel.categoryId=Consts.units.get(i).getData().get(0).getId();
                            unitBtn.setText(Consts.units.get(i).getData().get(0).getCatname());
                        }else if(v.getId()==R.id.unit_btn){
                            for(SubjectObj ss:Consts.units){
                                if(ss.getId()==viewModel.parentCategoryId){
                                    // Position i indexes the same child list that was shown, found
                                    // again by matching parentCategoryId.
                                    viewModel.categoryId=ss.getData().get(i).getId();
                                    unitBtn.setText(ss.getData().get(i).getCatname());
                                }
                            }
                        }
                        // Any pick reloads from page 1, then closes the popup.
                        binding.swipeRefresh.setRefreshing(true);
                        viewModel.getArticleList(true);
                        dismissTip();
                    }
                });

            }
        }.setArrowGravity(257)
                .setBgColor(Color.WHITE)
                .setShadowColor(Color.parseColor("#33000000"))
                .setArrowHeightDp(6)
                .setRadiusDp(10)
                .setArrowOffsetXDp(arrowOffsetX)
                .setArrowOffsetYDp(0)
                .setShadowSizeDp(6)
                .setTipGravity(528)
                .setTipOffsetXDp(0)
                .setTipOffsetYDp(2)
                .setBackgroundDimEnabled(true)
                .setDismissOnTouchOutside(true)
                .show();
    }
}
