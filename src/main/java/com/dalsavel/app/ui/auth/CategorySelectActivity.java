/*
 * Builds a two-level grade chooser from the categories that CategorySelectViewModel publishes.
 * Each category becomes a header button followed by a hidden flexbox of its sub-category buttons,
 * laid out three to a row. Tapping a header opens its flexbox and closes every other one, and
 * tapping a sub-category records its id in currentSelected. On confirm, a signed-in user's choice
 * is sent as "grade" through UserViewModel; the "userInfoEdit" result then updates the local user
 * and opens MainActivity. Without a user, the id is cached under "selected_category" before
 * MainActivity opens.
 */
package com.dalsavel.app.ui.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityCategorySelectBinding;
import com.dalsavel.app.entity.Category;
import com.dalsavel.app.entity.SubCategory;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.entity.view.OptResult;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.MainActivity;
import com.dalsavel.app.ui.user.self.UserViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategorySelectActivity extends BaseActivity<ActivityCategorySelectBinding> implements View.OnClickListener {

    private CategorySelectViewModel viewModel;
    /**
     * Id of the chosen sub-category; 0 means nothing is chosen yet, and confirm refuses to
     * continue while it is 0.
     */
    private int currentSelected = 0;
    private UserViewModel userViewModel;

    @Override
    protected ActivityCategorySelectBinding onCreateBinding() {
        return ActivityCategorySelectBinding.inflate(getLayoutInflater());
    }

    // Category button id -> id of the layout holding its sub-category buttons
    Map<Integer, Integer> main_layout_id = new HashMap<Integer, Integer>();
    /**
     * Ids of every sub-category button across all categories, scanned in onClick so that only one
     * of them can be selected at a time.
     */
    List<Integer> buttonIds = new ArrayList<Integer>();
    @Override
    protected void onCreate() {
        // Button width in px: screen width minus 40px and 50dp, split three ways; e.g. 1080px at
        // 3x density gives (1080 - 40 - 150) / 3 = 296.
        int itemW = (ScreenUtils.getAppScreenWidth() - 40 - SizeUtils.dp2px(50f))/3;
        userViewModel = getViewModel(UserViewModel.class);
        viewModel = getViewModel(CategorySelectViewModel.class);
        viewModel.categories.observe(this, new Observer<List<Category>>() {
            @Override
            public void onChanged(List<Category> categories) {

                for(Category category:categories) {
                    // Inflated with a null parent, so addView creates the layout params; the
                    // LinearLayout cast below works only because listCategory hands out
                    // LinearLayout params.
                    Button button = (Button) getLayoutInflater().inflate(R.layout.item_age_category_view, null);
                    button.setText(category.getCatname());
                    button.setOnClickListener(CategorySelectActivity.this::onClick);
                    // The header's id is the category id, which onClick matches against the keys
                    // of main_layout_id.
                    button.setId(category.getId());
                    binding.listCategory.addView(button);
                    ((LinearLayout.LayoutParams) button.getLayoutParams()).topMargin = 30;
                    FlexboxLayout layout = new FlexboxLayout(CategorySelectActivity.this);

                    // Offset by 1000 so the flexbox id differs from its header's id; e.g. category
                    // 5 gives header 5 and flexbox 1005.
                    layout.setId(category.getId()+1000);
                    layout.setFlexWrap(FlexWrap.WRAP);
                    layout.setAlignItems(AlignItems.FLEX_START);
                    layout.setFlexDirection(FlexDirection.ROW);
                    layout.setJustifyContent(JustifyContent.FLEX_START);

                    binding.listCategory.addView(layout);
                    main_layout_id.put(button.getId(), layout.getId());
                    for(SubCategory subCategory: category.getLists()){
                        Button button1 = (Button) getLayoutInflater().inflate(R.layout.item_age_category_view, null);
                        button1.setText(subCategory.getCatname());
                        // The sub-category id doubles as the view id and is the value stored in
                        // currentSelected when tapped.
                        button1.setId(subCategory.getId());
                        button1.setOnClickListener(CategorySelectActivity.this::onClick);

                        buttonIds.add(button1.getId());
                        layout.addView(button1);
                        // These are FlexboxLayout params because the button was just added to the
                        // flexbox.
                        FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) button1.getLayoutParams();

                        layoutParams.width = itemW;
                        layoutParams.height = 80;
                        layoutParams.topMargin = 20;
                        layoutParams.rightMargin = 20;
                    }

                    // Hidden until its header is tapped.
                    layout.setVisibility(View.GONE);

                }
            }
        });
        // Fills the categories LiveData from the cache, which triggers the observer above.
        viewModel.setCategories();

        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentSelected == 0) {
                    ToastUtils.showShort("请选择年级");
                } else if (viewModel.getUser() != null) {
                    Map<String, String> paras = new HashMap<>();
                    paras.put("grade", "" + currentSelected);
                    userViewModel.userInfoEdit(CategorySelectActivity.this, paras);
                } else {
                    // No user: the choice is kept in the cache, where InfoPerfectActivity later
                    // reads it as its initial category.
                    viewModel.eCache.put("selected_category", currentSelected);
                    replaceActivity(MainActivity.class);
                }
            }
        });

        binding.btnGotoLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("login back", true);
                startActivity(LoginActivity.class, bundle);
            }
        });
        userViewModel.optResult.observe(this, new Observer<OptResult>() {
            @Override
            public void onChanged(OptResult result) {
                // Only the "userInfoEdit" result matters here; the cached user gets the new grade
                // locally so it matches what was just sent.
                if (result.getTag().equals("userInfoEdit")) {
                    User user = userViewModel.getUser();
                    user.setGrade(currentSelected);
                    userViewModel.setUser(user);
                    replaceActivity(MainActivity.class);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Header taps act as an accordion: the tapped header is selected and its flexbox shown,
        // while every other header is deselected and its flexbox hidden.
        if(main_layout_id.keySet().contains(view.getId())){
            for(Integer keys : main_layout_id.keySet()){
                if(keys == view.getId()){
                    findViewById(keys).setSelected(true);

                    findViewById(main_layout_id.get(keys)).setVisibility(View.VISIBLE);
                }else {
                    findViewById(keys).setSelected(false);
                    findViewById(main_layout_id.get(keys)).setVisibility(View.GONE);
                }
            }
        }else {
            // Any other tap is a sub-category: it becomes currentSelected and the only selected
            // button across all categories.
            for(Integer key: buttonIds){
                if(key == view.getId()){
                    currentSelected = key;
                    findViewById(key).setSelected(true);
                }else {
                    findViewById(key).setSelected(false);
                }
            }
        }
    }
}
