/*
 * Shows results for the query received under KEY_WORD in a ViewPager2 with an articles page and a
 * users page, each titled from tabs by position. The query is kept in SearchResultViewModel, and
 * both the starting word and each press of the search button go through setSearchWord, which also
 * resets paging. The fragments get no word from here directly.
 */
package com.dalsavel.app.ui.search;

import android.view.View;

import com.google.android.material.tabs.TabLayoutMediator;
import com.dalsavel.app.databinding.ActivitySearchResultBinding;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.base.VPStateAdapter;
import com.dalsavel.app.ui.search.fragment.SearchArticleFragment;
import com.dalsavel.app.ui.search.fragment.SearchUserFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity<ActivitySearchResultBinding> {

  /**
   * Titles are looked up by page position, so this order must match the fragment order in
   * initFragmentView: 0 is articles and 1 is users.
   */
  private List<String> tabs=new ArrayList<String>(){
    {
      add("作文");
      add("用户");
    }
  };

  private String searchWord = "";
  private SearchResultViewModel viewModel;
  private TabLayoutMediator mediator;
  private VPStateAdapter pagerAdapter;

  @Override
  protected ActivitySearchResultBinding onCreateBinding() {
    return ActivitySearchResultBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void onCreate() {
    viewModel = getViewModel(SearchResultViewModel.class);
    // SearchActivity stores a String under this key, so the cast from CharSequence holds.
    searchWord = (String) getIntent().getCharSequenceExtra(SearchActivity.KEY_WORD);
    binding.editSearch.setText(searchWord);
    binding.back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    binding.btnSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        searchWord = binding.editSearch.getText().toString();
        viewModel.setSearchWord(searchWord);
      }
    });
    initFragmentView();
    // Set after the pager is attached, and the page counters are reset to 1.
    viewModel.setSearchWord(searchWord);
  }

  private void initFragmentView(){
    pagerAdapter=new VPStateAdapter(getSupportFragmentManager(),getLifecycle());
    pagerAdapter.addFragment(new SearchArticleFragment());
    pagerAdapter.addFragment(new SearchUserFragment());
    binding.viewPager.setAdapter(pagerAdapter);
    // Called for each tab with its position, e.g. position 1 gets the users title.
    mediator=new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
      tab.setText(tabs.get(position));
    });
    mediator.attach();
  }

}
