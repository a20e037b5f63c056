/*
 * Shows the user's own essays and comments in two tabs and offers a publish action from the
 * toolbar. Tab titles start at zero counts and are rewritten from MyArticleTotalChangeEvent posts.
 * The activity registers on EventBus in onCreate and unregisters in onDestroy. Publishing requires
 * a nickname on the cached user; without one, a dialog leads to the nickname screen.
 */
package com.dalsavel.app.ui.user.self;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalsavel.app.R;
import com.dalsavel.app.databinding.ActivityUserMyArcticleBinding;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.events.MyArticleTotalChangeEvent;
import com.dalsavel.app.ui.article.ArticlePublishActivity;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.base.VPStateAdapter;
import com.dalsavel.app.ui.user.self.article_fragment.MyArticleFragment;
import com.dalsavel.app.ui.user.self.article_fragment.MyCommentFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMyArticleActivity extends BaseActivity<ActivityUserMyArcticleBinding> {
    private UserViewModel userViewModel;
    private VPStateAdapter pagerAdapter;
    private TabLayoutMediator mediator;
    /**
     * Initial titles, read only by the mediator when tabs are created. Later counts are written to
     * the tabs directly.
     */
    private List<String> tabs= new ArrayList<String>(){
        {
            add("作文(0)");
            add("评论(0)");
        }
    };



    @Override
    protected ActivityUserMyArcticleBinding onCreateBinding() {
        return ActivityUserMyArcticleBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void onCreate() {
        userViewModel = getViewModel(UserViewModel.class);
        EventBus.getDefault().register(this);
        pagerAdapter = new VPStateAdapter(getSupportFragmentManager(),getLifecycle());
        // Fragment order fixes the tab indices: 0 is the essay list and 1 is the comment list,
        // matching the event handler.
        pagerAdapter.addFragment(new MyArticleFragment());
        pagerAdapter.addFragment(new MyCommentFragment());
        binding.viewPager.setAdapter( pagerAdapter);
        // Attaching after setAdapter lets the mediator create one tab per page.
        mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, i) -> tab.setText(tabs.get(i)));
        mediator.attach();

        binding.toolBar.findViewById(R.id.tv_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toPublish();
            }
        });


    }

    private void toPublish() {
        // Reads the user stored under "user" in the view model's cache, not the server copy.
        User user = (User)userViewModel.eCache.getAsObject("user");
        if(StringUtils.isEmpty(user.getNickname())){
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setContentText("你还没有设置昵称")
                    .setCancelText("取消")
                    .setConfirmText("去设置")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            startActivity(UserSetNickNameActivity.class);
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }else{
            startActivity(ArticlePublishActivity.class);
        }
    }

    /**
     * Runs on the main thread because it changes tab views. A null count leaves that tab
     * unchanged, and an essay count of 3 makes the first tab "作文(3)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalCountChange(MyArticleTotalChangeEvent event){
        if(event.getArticleNum() != null){
            binding.tabLayout.getTabAt(0).setText("作文("+event.getArticleNum()+")");
        }
        if(event.getCommentNum() != null){
            binding.tabLayout.getTabAt(1).setText("评论("+event.getCommentNum()+")");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
