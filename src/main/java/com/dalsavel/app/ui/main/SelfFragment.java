/*
 * Shows the signed-in user's profile page: the avatar, counts and daily task progress, plus
 * buttons that open related screens. onCreateView wires the click handlers, then subscribes to
 * SelfViewModel's user and dailyTask LiveData. onResume asks the view model to reload both, so the
 * page refreshes each time it returns to the front. A null user sends the viewer to the login
 * screen. Most buttons open a screen through the single onClick switch; the four task buttons
 * instead post an EventBus event, and the mode button flips the global Consts.NIGHT_MODE flag.
 */
package com.dalsavel.app.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dalsavel.app.R;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.databinding.FragmentMainSelfBinding;
import com.dalsavel.app.entity.DailyTask;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.events.TaskGoToEvent;
import com.dalsavel.app.ui.article.ArticlePublishActivity;
import com.dalsavel.app.ui.auth.LoginActivity;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.ui.user.self.MyBeanActivity;
import com.dalsavel.app.ui.user.self.UserFansListActivity;
import com.dalsavel.app.ui.user.self.UserInfoEditActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleCGXActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleDzActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleSCActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleVisitActivity;
import com.dalsavel.app.ui.user.self.UserMyFollowActivity;
import com.dalsavel.app.ui.user.self.UserSetNickNameActivity;
import com.dalsavel.app.ui.user.self.UserSettingActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener, so initViewClick can register one handler for fourteen views,
 * which onClick then tells apart by view id.
 */
public class SelfFragment extends BaseFragment<FragmentMainSelfBinding> implements View.OnClickListener {
    private SelfViewModel selfViewModel;

    @Override
    protected FragmentMainSelfBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainSelfBinding.inflate(inflater);
    }

    @Override
    protected void onCreateView() {
        initViewClick();
        selfViewModel = getViewModel(SelfViewModel.class);
        // The observer is bound to the fragment's lifecycle and runs on each value set or posted;
        // because initUserData sets the cached user and then may post a server copy, it can run
        // twice per resume.
        selfViewModel.user.observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // A null user means the cache held none, so the login screen opens and no view is
                // filled.
                if (user == null) {
                    startActivity(LoginActivity.class);
                    return;
                }
                Glide.with(getContext()).load(user.getAvatar()).into(binding.userAvatar);
                Glide.with(getContext()).load(user.getLevel_icon()).into(binding.levelIcon);
                // An empty nickname shows a fixed placeholder text instead of a blank field; an
                // empty description shows an empty string.
                binding.nickName.setText(StringUtils.isEmpty(user.getNickname()) ? "未设置" : user.getNickname());
                binding.userId.setText("用户ID:" + user.getId());
                binding.userInfo.setText(StringUtils.isEmpty(user.getDesc()) ? "" : user.getDesc());
                // Each counter is the number, a line break, then a label, so 25 likes renders
                // "25个" over "点赞" on two lines.
                binding.txZwd.setText(user.getBeans() + "\n作文豆");
                binding.txDz.setText(user.getTotal_likes() + "个\n点赞");
                binding.txFans.setText(user.getTotal_fans() + "个\n粉丝");
                binding.txGz.setText(user.getTotal_follow() + "人\n关注");
                binding.txZs.setText(user.getTotal_words() + "字\n累计创作");
            }
        });
        binding.goEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UserInfoEditActivity.class);
            }
        });
        binding.switchMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the branch, so the branch applies the new state:
                // false becomes true and MODE_NIGHT_YES is set for the whole app through
                // AppCompatDelegate.
                Consts.NIGHT_MODE = !Consts.NIGHT_MODE;
                if (Consts.NIGHT_MODE)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                else
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        });
        // initTask must run after getViewModel, because it observes selfViewModel.dailyTask.
        initTask();
    }

    private void initTask() {
        selfViewModel.dailyTask.observe(this, new Observer<DailyTask>() {
            @Override
            public void onChanged(DailyTask dailyTask) {
                // A task's go button is disabled once current equals total, compared with equals:
                // read 3/3 disables goRead. This observer never re-enables it.
                if (dailyTask.getRead().getCurrent().equals(dailyTask.getRead().getTotal()))
                    binding.goRead.setEnabled(false);
                // The reward is shown with a leading plus, so a reward of 10 reads "+10".
                binding.readReward.setText("+" + dailyTask.getRead().getReward());
                binding.currentRead.setText(dailyTask.getRead().getCurrent() + "/" + dailyTask.getRead().getTotal());
                if (dailyTask.getShare().getCurrent().equals(dailyTask.getShare().getTotal()))
                    binding.goShare.setEnabled(false);
                binding.shareReward.setText("+" + dailyTask.getShare().getReward());
                binding.currentShare.setText(dailyTask.getShare().getCurrent() + "/" + dailyTask.getShare().getTotal());

                if (dailyTask.getComment().getCurrent().equals(dailyTask.getComment().getTotal()))
                    binding.goComment.setEnabled(false);
                binding.commentReward.setText("+" + dailyTask.getComment().getReward());
                binding.currentComment.setText(dailyTask.getComment().getCurrent() + "/" + dailyTask.getComment().getTotal());

                if (dailyTask.getLike().getCurrent().equals(dailyTask.getLike().getTotal()))
                    binding.goLike.setEnabled(false);
                binding.likeReward.setText("+" + dailyTask.getLike().getReward());
                binding.currentLike.setText(dailyTask.getLike().getCurrent() + "/" + dailyTask.getLike().getTotal());


            }
        });
    }

    /**
     * All these views share this fragment's onClick, which picks the action by view id.
     */
    private void initViewClick() {
        binding.goSetting.setOnClickListener(this);
        binding.txZwd.setOnClickListener(this);
        binding.txFans.setOnClickListener(this);
        binding.txGz.setOnClickListener(this);
        binding.btnPublish.setOnClickListener(this);
        binding.btnMyzw.setOnClickListener(this);
        binding.btnCgx.setOnClickListener(this);
        binding.btnMyLike.setOnClickListener(this);
        binding.btnMySc.setOnClickListener(this);
        binding.btnMyLs.setOnClickListener(this);
        binding.goComment.setOnClickListener(this);
        binding.goLike.setOnClickListener(this);
        binding.goRead.setOnClickListener(this);
        binding.goShare.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both reloads run on every resume, so changes made in screens opened from this page, such
        // as the info or nickname editors, show up on return.
        selfViewModel.initUserData();
        selfViewModel.userTask();
    }

    @Override
    public void onClick(View v) {
        // Ids without a case fall through and do nothing.
        switch (v.getId()) {
            case R.id.go_setting:
                startActivity(UserSettingActivity.class);
                break;
            case R.id.btn_my_ls:
                startActivity(UserMyArticleVisitActivity.class);
                break;
            case R.id.btn_my_like:
                startActivity(UserMyArticleDzActivity.class);
                break;
            case R.id.btn_my_sc:
                startActivity(UserMyArticleSCActivity.class);
                break;
            case R.id.btn_cgx:
                startActivity(UserMyArticleCGXActivity.class);
                break;
            case R.id.btn_myzw:
                startActivity(UserMyArticleActivity.class);
                break;
            case R.id.btn_publish:
                // Reads the nickname from the user the LiveData currently holds. When it is empty,
                // a warning dialog offers the nickname screen, and the return keeps the publish
                // screen from opening.
                if (StringUtils.isEmpty(selfViewModel.user.getValue().getNickname())) {
                    new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                            .setContentText("你还没有设置昵称")
                            .setCancelText("取消")
                            .setConfirmText("去设置")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    startActivity(UserSetNickNameActivity.class);
                                }
                            }).show();
                    return;
                }
                startActivity(ArticlePublishActivity.class);
                break;
            case R.id.tx_gz:
                startActivity(UserMyFollowActivity.class);
                break;
            case R.id.tx_fans:
                startActivity(UserFansListActivity.class);
                break;
            case R.id.tx_zwd:
                startActivity(MyBeanActivity.class);
                break;
            // The four task buttons share one action: a TaskGoToEvent posted on the default
            // EventBus for whichever subscriber handles it.
            case R.id.go_read:
            case R.id.go_share:
            case R.id.go_like:
            case R.id.go_comment:
                EventBus.getDefault().post(new TaskGoToEvent());
                break;
        }
    }
}
