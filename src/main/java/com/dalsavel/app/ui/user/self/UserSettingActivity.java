package com.dalsavel.app.ui.user.self;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalsavel.app.R;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.databinding.ActivityUserSettingBinding;
import com.dalsavel.app.entity.UpdateInfo;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.ui.auth.LoginActivity;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.SelfViewModel;
import com.dalsavel.app.ui.other.WebViewExplorerActivity;
import com.dalsavel.app.ui.user.address.UserAddressActivity;
import com.dalsavel.app.utils.Utils;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 设置：推送、地址、反馈、协议与帮助页、版本检查、护眼与夜间模式、注销与退出登录。
 */
public class UserSettingActivity extends BaseActivity<ActivityUserSettingBinding> implements View.OnClickListener {

    private SelfViewModel selfViewModel;

    @Override
    protected ActivityUserSettingBinding onCreateBinding() {
        return ActivityUserSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        selfViewModel = getViewModel(SelfViewModel.class);
        selfViewModel.user.setValue(selfViewModel.getUser());
        binding.txVersion.setText("v" + AppUtils.getAppVersionName());
        binding.eyeCareSwitch.setChecked(Consts.EYE_CARE);
        binding.lightSwitch.setChecked(Consts.NIGHT_MODE);
        for (View v : new View[]{binding.setPush, binding.myAddress, binding.goFeedback, binding.goHelp, binding.goYhxx,
                binding.goYsxx, binding.about, binding.checkVersion, binding.eyeCareSwitch, binding.lightSwitch,
                binding.loginOff, binding.loginOut}) {
            v.setOnClickListener(this);
        }
        selfViewModel.user.observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                binding.loginOff.setText(user.getKill_time() > 0 ? "撤销注销" : "注销账号");
            }
        });
        selfViewModel.updateInfo.observe(this, new Observer<UpdateInfo>() {
            @Override
            public void onChanged(UpdateInfo info) {
                if (Utils.compareVersion(AppUtils.getAppVersionName(), info.getVersion()) >= 0) {
                    ToastUtils.showShort("已是最新版本");
                    return;
                }
                new SweetAlertDialog(UserSettingActivity.this, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("发现新版本 " + info.getVersion())
                        .setContentText(info.getDesc())
                        .show();
            }
        });
    }

    private void openPage(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(WebViewExplorerActivity.INTENT_KEY_TITLE, title);
        bundle.putString(WebViewExplorerActivity.INTENT_KEY_URL, url);
        startActivity(WebViewExplorerActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_push:
                startActivity(UserPushSettingActivity.class);
                break;
            case R.id.my_address:
                startActivity(UserAddressActivity.class);
                break;
            case R.id.go_feedback:
                startActivity(UserFeedbackActivity.class);
                break;
            case R.id.go_yhxx:
                openPage("作文吧用户服务协议", Repo.pageAgreement());
                break;
            case R.id.go_ysxx:
                openPage("隐私政策", Repo.pagePrivacy());
                break;
            case R.id.go_help:
                openPage("帮助", Repo.Host + "page/help");
                break;
            case R.id.about:
                openPage("关于我们", Repo.Host + "page/about");
                break;
            case R.id.check_version:
                selfViewModel.checkUpdate();
                break;
            case R.id.eye_care_switch:
                Consts.EYE_CARE = binding.eyeCareSwitch.isChecked();
                if (Consts.EYE_CARE) openEye();
                else closeEye();
                break;
            case R.id.light_switch:
                Consts.NIGHT_MODE = binding.lightSwitch.isChecked();
                AppCompatDelegate.setDefaultNightMode(Consts.NIGHT_MODE ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case R.id.login_off:
                selfViewModel.userKill(selfViewModel.user.getValue().getKill_time(), this);
                break;
            case R.id.login_out:
                Consts.Token = null;
                selfViewModel.eCache.remove("user");
                replaceActivity(LoginActivity.class);
                break;
        }
    }
}
