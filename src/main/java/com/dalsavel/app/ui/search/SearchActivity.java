/*
 * Builds the search screen by binding the view model's four LiveData streams to views and sending
 * every way of picking a query into toSearchList, which records the word in history and opens
 * SearchResultActivity with it under KEY_WORD. onCreate fetches the hot-word chips and the
 * site-hot list once, while onResume reloads the history each time the screen returns. Typing
 * calls viewModel.search, and its suggestions fill the shared tips list behind the dropdown
 * adapter. Clearing the field or choosing a tip empties that list. Taps on chips reach the
 * activity's own onClick.
 */
package com.dalsavel.app.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayout;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivitySearchBinding;
import com.dalsavel.app.ui.adapter.SearchSiteHotAdapter;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.widgets.RoundDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> implements View.OnClickListener {

  public static final String KEY_WORD = "key_word";

  private SearchSiteHotAdapter siteHotAdapter;
  /**
   * Backing list of adapter: it is cleared and refilled in place and then the adapter is notified,
   * so this list object must stay the same one the adapter was built with.
   */
  private List<String> tips = new ArrayList<>();
  private SearchViewModel viewModel;
  ArrayAdapter<String> adapter;

  @Override
  protected ActivitySearchBinding onCreateBinding() {
    return ActivitySearchBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void onCreate() {
    viewModel = getViewModel(SearchViewModel.class);
    initView();
    viewModel.initHostWords();
    viewModel.initSiteHot();
  }

  private void initView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    binding.listHotTitle.setLayoutManager(layoutManager);
    siteHotAdapter = new SearchSiteHotAdapter();
    binding.listHotTitle.setAdapter(siteHotAdapter);

    viewModel.historyWords.observe(this,new Observer<Set<String>>() {
      @Override
      public void onChanged(Set<String> words) {
        // An empty set hides both the chip container and its header view together.
        if(words.size() == 0) {
          binding.layoutHistoryWord.setVisibility(View.GONE);
          binding.historyView.setVisibility(View.GONE);
        }else{
          binding.layoutHistoryWord.setVisibility(View.VISIBLE);
          binding.historyView.setVisibility(View.VISIBLE);
          // Each emission carries the whole history set, so old chips are removed before
          // rebuilding to avoid duplicates; chip order is whatever order the set iterates in.
          binding.layoutHistoryWord.removeAllViews();
          for (String item:words) {
            TextView textView=new TextView(SearchActivity.this);
            textView.setText(item);
            textView.setGravity(Gravity.CENTER);
            // Taps go to onClick at the bottom of the class, which reads the chip's text as the
            // query.
            textView.setOnClickListener(SearchActivity.this);
            textView.setPadding(20,5,20,5);
            RoundDrawable rd=new RoundDrawable();
            rd.setBgData(getResources().getColorStateList(R.color.empty_bg_color));
            rd.setCornerRadius(4);
            textView.setBackground(rd);
            binding.layoutHistoryWord.addView(textView);
            // getLayoutParams is filled only once addView has given the chip its parent's default
            // params, which is why sizing comes after addView; the cast assumes layoutHistoryWord
            // is a FlexboxLayout.
            FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
            params.width =  FlexboxLayout.LayoutParams.WRAP_CONTENT;
            params.height = SizeUtils.dp2px(30);
            params.rightMargin = SizeUtils.dp2px(10);
            params.topMargin = SizeUtils.dp2px(10);
          }
        }
      }
    });
    viewModel.hostWords.observe(this,new Observer<List<String>>() {
      @Override
      public void onChanged(List<String> words) {
        // Unlike the history observer, this one does not clear layoutHostWord first, so each
        // emission appends another set of chips.
        for (String item:words) {
          TextView textView=new TextView(SearchActivity.this);
          textView.setText(item);
          textView.setGravity(Gravity.CENTER);
          textView.setOnClickListener(SearchActivity.this);
          textView.setPadding(20,5,20,5);
          RoundDrawable rd=new RoundDrawable();
          rd.setBgData(getResources().getColorStateList(R.color.empty_bg_color));
          rd.setCornerRadius(4);
          textView.setBackground(rd);
          binding.layoutHostWord.addView(textView);
          FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) textView.getLayoutParams();
          params.width =  FlexboxLayout.LayoutParams.WRAP_CONTENT;
          params.height = SizeUtils.dp2px(30);
          params.rightMargin = SizeUtils.dp2px(10);
          params.topMargin = SizeUtils.dp2px(10);
        }
      }
    });
    viewModel.hotKeyWords.observe(this, new Observer<List<String>>() {
      @Override
      public void onChanged(List<String> words) {
        // setNewData swaps in the list that the click handler below indexes by position.
        siteHotAdapter.setNewData(words);
        siteHotAdapter.notifyDataSetChanged();
      }
    });
    viewModel.searchKeyWords.observe(this, new Observer<List<String>>() {
      @Override
      public void onChanged(List<String> words) {
        // Copies into the adapter's own list instead of replacing it, keeping the adapter bound to
        // tips.
        tips.clear();
        tips.addAll(words);
        adapter.notifyDataSetChanged();
      }
    });

    adapter=new ArrayAdapter<String>(this,android.R.layout.simple_dropdown_item_1line,tips);
    binding.tipListView.setAdapter(adapter);
    binding.tipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row layout simple_dropdown_item_1line is a TextView, so the cast holds and the row
        // text is the suggestion itself.
        String searchWord = ((TextView)view).getText().toString();
        // Emptying tips hides the dropdown before leaving for the results screen.
        tips.clear();
        adapter.notifyDataSetChanged();
        //跳转
        toSearchList(searchWord);
      }
    });
    siteHotAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // position indexes the same list given to setNewData, so the word matches the tapped row.
        String word = viewModel.hotKeyWords.getValue().get(position);
        toSearchList(word);
      }
    });
    binding.editSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        //内容不为空时搜索
        if(s.toString().trim().length() > 0){
          // Whitespace-only text counts as empty, but non-empty text is sent untrimmed, and each
          // edit starts a new suggestion request.
          viewModel.search(s.toString());
        }else{
          //清除搜索结果
          tips.clear();
          adapter.notifyDataSetChanged();
        }
      }
    });
    binding.btnSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An empty field is filtered out in toSearchList; whitespace such as "  " has length 2 and
        // is still searched.
        toSearchList(binding.editSearch.getText().toString());
      }
    });
    binding.btnDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          // History is cleared only on confirm; cancel just dismisses the dialog.
          SweetAlertDialog sad=new SweetAlertDialog(SearchActivity.this, SweetAlertDialog.WARNING_TYPE);
        sad.setContentText("是否清空历史搜索记录?")
                .setCancelText("否")
                .setConfirmText("是")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                  @Override
                  public void onClick(SweetAlertDialog sweetAlertDialog) {
                    viewModel.removeHistoryWords();
                    sweetAlertDialog.dismiss();
                  }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                  @Override
                  public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                  }
                })
              .show();
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so words added before going to the results screen appear on return.
    viewModel.initHistoryWords();
  }

  private void toSearchList(String searchWord){
    // Only a zero-length string is rejected; e.g. " " passes with length 1.
    if(searchWord.length()==0)return;
    // addSearchWord adds to the set currently held in historyWords, which initHistoryWords loads
    // in onResume.
    viewModel.addSearchWord(searchWord);
    Bundle bundle = new Bundle();
    // Stored as a CharSequence to match getCharSequenceExtra in SearchResultActivity.
    bundle.putCharSequence(KEY_WORD,searchWord);
    startActivity(SearchResultActivity.class,bundle);
  }

  @Override
  public void onClick(View v) {
    // Only the history and hot-word chips register this listener, and both are TextViews, so the
    // cast holds.
    String key = ((TextView)v).getText().toString();
    toSearchList(key);
  }
}
