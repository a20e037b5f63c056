/*
 * Shows a user's profile page: a collapsing header with avatar, level icon, background, sex badge
 * and counts, a follow button, and three paged tabs. The user id comes from the KEY_USER_ID extra
 * (0 when absent) and is handed to UserHomePageViewModel before anything loads. The header is
 * drawn only from the view model's user LiveData. getUserInfo fills it at start, and a successful
 * follow toggle edits that same User and posts it back, so all redrawing happens in one observer.
 */
package com.dalsavel.app.ui.user.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityUserHomePageBinding;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.net.Api;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.base.VPStateAdapter;
import com.dalsavel.app.ui.user.home.fragment.ArticleFragment;
import com.dalsavel.app.ui.user.home.fragment.FlowFragment;
import com.dalsavel.app.ui.user.home.fragment.SCFragment;
import com.dalsavel.app.utils.StatusBarUtils;

public class UserHomePageActivity extends BaseActivity<ActivityUserHomePageBinding> {

    private UserHomePageViewModel viewModel;

    /**
     * Tab labels by position; they must stay in the same order as the fragments added in initView,
     * since tab i is labelled titles[i].
     */
    private final String[] titles = {"作品","收藏","关注"};
    private VPStateAdapter pagerAdapter;

    public static final String KEY_USER_ID = "key_user_id";
    private TabLayoutMediator mediator;

    @Override
    protected ActivityUserHomePageBinding onCreateBinding() {
        return ActivityUserHomePageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {

        setFitsSystemWindows(this, false);
        StatusBarUtils.translucent(this);
        StatusBarUtils.setStatusBarLightMode(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The expanded title is made transparent so only the collapsed toolbar shows the nickname;
        // the expanded header shows it through nickName.
        binding.collToolBar.setExpandedTitleColor(Color.TRANSPARENT );
        binding.collToolBar.setCollapsedTitleTextColor(getColor(R.color.day_night_title));
        binding.collToolBar.setCollapsedTitleGravity(Gravity.LEFT);
        binding.collToolBar.setExpandedTitleMarginStart(0);

        binding.tabLayout.setSelectedTabIndicatorHeight(0);

        viewModel = getViewModel(UserHomePageViewModel.class);
        int user_id = getIntent().getIntExtra(KEY_USER_ID, 0);

        viewModel.setUserId(user_id);

        initView();
    }

    private void initView() {

        pagerAdapter = new VPStateAdapter(getSupportFragmentManager(),getLifecycle());

        pagerAdapter.addFragment(new ArticleFragment());
        pagerAdapter.addFragment(new SCFragment());
        pagerAdapter.addFragment(new FlowFragment());

        binding.viewPager.setAdapter(pagerAdapter);

        mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(titles[position]));

        mediator.attach();

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the current User from LiveData and unboxes is_follow, so it
                // expects a loaded profile with is_follow set; the observer hides the button when
                // is_follow is null.
                User user = viewModel.user.getValue();

                // Sends 0 to unfollow when already following and 1 to follow otherwise; local
                // state changes only after the server reports success.
                Api.fanSet(user.getId()+"", user.getIs_follow()?0:1, new DefaultCallBack<String>(UserHomePageActivity.this) {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        super.onResponse(response);
                        if (response.isSucceed()){
                            user.setIs_follow(!user.getIs_follow());
                            // Counts containing "万" can't be parsed as integers, so they are left
                            // as sent. A plain count moves by one: following at "12" gives "13";
                            // unfollowing at "0" computes -1 and is clamped to "0".
                            if (!user.getTotal_fans().contains("万")){
                                Integer fans = Integer.valueOf(user.getTotal_fans());

                                if (user.getIs_follow()){
                                    user.setTotal_fans(String.valueOf(fans+1));
                                }else{
                                    user.setTotal_fans(String.valueOf(fans-1));
                                    if (fans-1<0){
                                        user.setTotal_fans(String.valueOf(0));
                                    }
                                }
                            }
                            // Posting the mutated object notifies the observer, which redraws the
                            // button label and the counts.
                            viewModel.user.postValue(user);
                        }
                    }
                });
            }
        });

        // Not cancellable, so the page stays covered until the first User arrives; the observer
        // dismisses it.
        SweetAlertDialog progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        progressDialog.setTitleText("加载中");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        viewModel.user.observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {

                binding.lyTop.setVisibility(View.VISIBLE);

                progressDialog.dismiss();
                Glide.with(UserHomePageActivity.this)
                        .load(user.getAvatar())
                        .into(binding.userAvatar);

                Glide.with(UserHomePageActivity.this)
                        .load(user.getLevel_icon())
                        .into(binding.levelIcon);

                Glide.with(UserHomePageActivity.this)
                        .load(user.getBackground_image())
                        .into(binding.userBg);

                binding.collToolBar.setTitle(user.getNickname()+"");
                binding.nickName.setText(user.getNickname()+"");
                binding.userMark.setText(user.getDescView());
                binding.txSex.setText(user.getSexStr());
                // Each sex code 0, 1 or 2 picks its own background, text colour and icon, and 0
                // clears the icon; any other value keeps the styling the view already has.
                if (user.getSex() == 0){
                    binding.txSex.setBackgroundResource(R.drawable.view_sex_bg3);
                    binding.txSex.setTextColor(getColor(R.color.sex_bm_color));
                    binding.txSex.setCompoundDrawables(null, null, null, null);
                }
                if (user.getSex() == 1){
                    binding.txSex.setBackgroundResource(R.drawable.view_sex_bg2);
                    binding.txSex.setTextColor(getColor(R.color.sex_nan_color));
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_sex_nan);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; otherwise the icon would have no size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.txSex.setCompoundDrawables(drawable, null, null, null);
                }
                if (user.getSex() == 2){
                    binding.txSex.setBackgroundResource(R.drawable.view_sex_bg);
                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_sex_nv);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    binding.txSex.setCompoundDrawables(drawable, null, null, null);
                    binding.txSex.setTextColor(getColor(R.color.sex_nv_color));
                }

                binding.txConstellation.setText(user.getConstellation());

                binding.txDz.setText(user.getTotal_likes()+"个");
                binding.txFans.setText(user.getTotal_fans()+"个");

                // A followed user has at least one fan, so a "0" count is shown as "1个" while this
                // viewer follows them.
                if (Boolean.TRUE.equals(user.getIs_follow()) && user.getTotal_fans().equals("0")){
                    binding.txFans.setText("1个");
                }

                binding.txArticle.setText(user.getTotal_article_count()+"篇");
                binding.txZs.setText(user.getTotal_words()+"字");

                // A null is_follow hides the button; otherwise the label and selected state track
                // the follow state.
                if (user.getIs_follow() == null){
                    binding.btnFlow.setVisibility(View.GONE);
                }else{
                    if (user.getIs_follow()){
                        //取消关注
                        binding.btnFlow.setText("取消关注");
                        binding.btnFlow.setSelected(true);
                    }else{
                        binding.btnFlow.setText("关注");
                        binding.btnFlow.setSelected(false);
                    }
                }
            }
        });

        viewModel.getUserInfo();

    }

}
