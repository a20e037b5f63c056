/*
 * Shows the signed-in user's profile, counters, unread-message dot and four daily tasks, and sends
 * taps to other screens. onCreateView attaches click handling first, then subscribes to three
 * LiveData values on SelfViewModel: user, msgCount and dailyTask. onResume asks the view model to
 * reload all three, so each return to this fragment refreshes the screen through those observers.
 * A null user sends the app to the login screen. A separate button flips the shared
 * Consts.NIGHT_MODE flag and applies the matching AppCompat night mode.
 */
package com.dalsavel.app.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dalsavel.app.R;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.databinding.FragmentMainUserBinding;
import com.dalsavel.app.entity.DailyTask;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.events.TaskGoToEvent;
import com.dalsavel.app.ui.auth.LoginActivity;
import com.dalsavel.app.ui.base.BaseFragment;
import com.dalsavel.app.ui.user.invit.UserInvitIndexActivity;
import com.dalsavel.app.ui.user.invit.UserInvitListActivity;
import com.dalsavel.app.ui.user.self.MyBeanActivity;
import com.dalsavel.app.ui.user.self.UserFansListActivity;
import com.dalsavel.app.ui.user.self.UserInfoEditActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleCGXActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleDzActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleSCActivity;
import com.dalsavel.app.ui.user.self.UserMyArticleVisitActivity;
import com.dalsavel.app.ui.user.self.UserMyFlagActivity;
import com.dalsavel.app.ui.user.self.UserMyFollowActivity;
import com.dalsavel.app.ui.user.self.UserSettingActivity;

import org.greenrobot.eventbus.EventBus;

public class UserCenterFragment extends BaseFragment<FragmentMainUserBinding> implements View.OnClickListener {
    /**
     * Assigned in onCreateView and used again in onResume, so onCreateView must run first; its
     * LiveData fields feed every observer below.
     */
    private SelfViewModel selfViewModel;

    @Override
    protected FragmentMainUserBinding onCreateBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMainUserBinding.inflate(inflater);
    }

    @Override
    protected void onCreateView() {
        // Listeners are attached before any data arrives, so taps work while the screen still
        // shows layout defaults.
        initViewClick();

        selfViewModel = getViewModel(SelfViewModel.class);

        selfViewModel.user.observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // A null user is taken as signed out and starts LoginActivity; because onResume
                // reloads the user each time, this check runs again on every return.
                if (user == null) {
                    startActivity(LoginActivity.class);
                } else {
                    Glide.with(getContext()).load(user.getAvatar()).into(binding.userAvatar);
                    Glide.with(getContext()).load(user.getLevel_icon()).into(binding.levelIcon);
                    // StringUtils.isEmpty treats null and empty the same, and both show a fixed
                    // placeholder label instead of a nickname.
                    binding.nickName.setText(StringUtils.isEmpty(user.getNickname()) ? "未设置" : user.getNickname());
                    binding.txZwd.setText("作文豆:" + user.getBeans());

                    // Each counter is written as the number and a unit, a newline, then a caption;
                    // for example, total_likes 12 gives "12个" above "获赞".
                    binding.txDz.setText(user.getTotal_likes() + "个\n获赞");
                    binding.txFans.setText(user.getTotal_fans() + "个\n粉丝");
                    binding.txGz.setText(user.getTotal_follow() + "人\n关注");
                    binding.txZs.setText(user.getTotal_words() + "字\n累计创作");
                }
            }
        });

        binding.switchMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives in Consts rather than in this fragment, and it decides both the
                // mode applied here and the button label set further down.
                Consts.NIGHT_MODE = !Consts.NIGHT_MODE;
                if (Consts.NIGHT_MODE) {
                    // setDefaultNightMode applies app-wide, and AppCompat recreates started
                    // activities when the mode changes; that rebuilds this view and reruns the
                    // label code below.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
            }
        });

        selfViewModel.msgCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // INVISIBLE rather than GONE keeps the dot's space in the layout, so showing or
                // hiding it does not shift the views next to it.
                if (integer > 0) {
                    binding.hasNewMsg.setVisibility(View.VISIBLE);
                } else {
                    binding.hasNewMsg.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The label names the mode a tap switches to: with NIGHT_MODE true it offers day,
        // otherwise night. It is set only when the view is created.
        if(Consts.NIGHT_MODE){
            binding.switchMode.setText("日间");
        }else{
            binding.switchMode.setText("夜间");
        }
        initTask();
    }

    /**
     * Renders the four daily tasks (read, share, comment, like) the same way. A finished task has
     * its button disabled and relabelled. The reward is shown as "+" plus the reward, and progress
     * as current "/" total; for example, current 2 and total 3 give "2/3".
     */
    private void initTask() {
        selfViewModel.dailyTask.observe(this, new Observer<DailyTask>() {
            @Override
            public void onChanged(DailyTask dailyTask) {
                // equals compares the values of current and total, so the button is disabled only
                // when progress exactly matches the total.
                if (dailyTask.getRead().getCurrent().equals(dailyTask.getRead().getTotal())) {
                    binding.goRead.setEnabled(false);
                    binding.goRead.setText("已完成");
                }
                binding.readReward.setText("+" + dailyTask.getRead().getReward());
                binding.currentRead.setText(dailyTask.getRead().getCurrent() + "/" + dailyTask.getRead().getTotal());

                if (dailyTask.getShare().getCurrent().equals(dailyTask.getShare().getTotal())) {
                    binding.goShare.setEnabled(false);
                    binding.goShare.setText("已完成");
                }
                binding.shareReward.setText("+" + dailyTask.getShare().getReward());
                binding.currentShare.setText(dailyTask.getShare().getCurrent() + "/" + dailyTask.getShare().getTotal());

                if (dailyTask.getComment().getCurrent().equals(dailyTask.getComment().getTotal())) {
                    binding.goComment.setEnabled(false);
                    binding.goComment.setText("已完成");
                }
                binding.commentReward.setText("+" + dailyTask.getComment().getReward());
                binding.currentComment.setText(dailyTask.getComment().getCurrent() + "/" + dailyTask.getComment().getTotal());

                if (dailyTask.getLike().getCurrent().equals(dailyTask.getLike().getTotal())) {
                    binding.goLike.setEnabled(false);
                    binding.goLike.setText("已完成");
                }
                binding.likeReward.setText("+" + dailyTask.getLike().getReward());
                binding.currentLike.setText(dailyTask.getLike().getCurrent() + "/" + dailyTask.getLike().getTotal());
            }
        });
    }

    /**
     * Sends every clickable view to the single onClick below, which dispatches by view id; a view
     * added here needs a matching case there, or its tap does nothing.
     */
    private void initViewClick(){
        binding.goSetting.setOnClickListener(this);
        binding.userAvatar.setOnClickListener(this);
        binding.txZwd.setOnClickListener(this);
        binding.txFans.setOnClickListener(this);
        binding.txGz.setOnClickListener(this);
        binding.btnPublish.setOnClickListener(this);
        binding.btnMyzw.setOnClickListener(this);
        binding.btnCgx.setOnClickListener(this);
        binding.btnMyLike.setOnClickListener(this);
        binding.btnMySc.setOnClickListener(this);
        binding.btnMyLs.setOnClickListener(this);
        binding.btnMyFlag.setOnClickListener(this);
        binding.goComment.setOnClickListener(this);
        binding.goLike.setOnClickListener(this);
        binding.goRead.setOnClickListener(this);
        binding.goShare.setOnClickListener(this);
        binding.rlEdit.setOnClickListener(this);
        binding.goMsg.setOnClickListener(this);
        binding.btnMyInvit.setOnClickListener(this);
        binding.btnInvitIndex.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Runs on every resume, not only the first, so changes made on a screen opened from here,
        // such as profile edits or finished tasks, appear when the user comes back.
        super.onResume();
        selfViewModel.initUserData();
        selfViewModel.userTask();
        selfViewModel.getMsgCount();
    }

    @Override
    public void onClick(View v) {
        // Ids not listed in the switch fall through and do nothing.
        switch (v.getId()){
            // The avatar and the edit row share one case, and both open the profile editor.
            case R.id.user_avatar:
            case R.id.rl_edit:
                startActivity(UserInfoEditActivity.class);
                break;
            case R.id.tx_zwd:
                startActivity(MyBeanActivity.class);
                break;
            case R.id.tx_gz:
                startActivity(UserMyFollowActivity.class);
                break;
            case R.id.tx_fans:
                startActivity(UserFansListActivity.class);
                break;
            // The publish button opens the same MyBeanActivity as the beans label above.
            case R.id.btn_publish:
                startActivity(MyBeanActivity.class);
                break;
            case R.id.btn_myzw:
                startActivity(UserMyArticleActivity.class);
                break;
            case R.id.btn_cgx:
                startActivity(UserMyArticleCGXActivity.class);
                break;
            case R.id.btn_my_like:
                startActivity(UserMyArticleDzActivity.class);
                break;
            case R.id.btn_my_sc:
                startActivity(UserMyArticleSCActivity.class);
                break;
            case R.id.btn_my_ls:
                startActivity(UserMyArticleVisitActivity.class);
                break;
            case R.id.btn_my_flag:
                startActivity(UserMyFlagActivity.class);
                break;
            // All four task buttons post the same TaskGoToEvent on the default EventBus without
            // saying which task was tapped; the subscriber decides where to go.
            case R.id.go_comment:
            case R.id.go_like:
            case R.id.go_read:
            case R.id.go_share:
                EventBus.getDefault().post(new TaskGoToEvent());
                break;
            case R.id.go_setting:
                startActivity(UserSettingActivity.class);
                break;
            case R.id.go_msg:
                startActivity(MessageIndexActivity.class);
                break;
            case R.id.btn_my_invit:
                startActivity(UserInvitListActivity.class);
                break;
            case R.id.btn_invit_index:
                startActivity(UserInvitIndexActivity.class);
                break;
        }
    }
}
