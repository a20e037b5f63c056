/*
 * Shows the consent screen. The tips text gets three tappable, coloured ranges that open the
 * service agreement, the privacy policy and the children's privacy policy in
 * WebViewExplorerActivity. Cancel exits the app. Confirm stores the agreement flag that
 * SplashActivity checks, runs the same SDK init sequence, and replaces this screen with
 * CategorySelectActivity.
 */
package com.dalsavel.app.ui.auth;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.dalsavel.app.R;
import com.dalsavel.app.config.AppInitConfig;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.databinding.ActivityUserAgreementBinding;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.other.WebViewExplorerActivity;
import com.dalsavel.app.utils.ECache;

public class UserAgreementActivity extends BaseActivity<ActivityUserAgreementBinding> implements View.OnClickListener {

    /**
     * The spans below use fixed character offsets into this text, so any edit to it means
     * recomputing those offsets.
     */
    String tips = "我们非常重视您的个人信息及隐私保护，为了更好的保障您的个人权益，在你使用作文吧APP服务之前，请务必认真阅读《作文吧用户服务协议》、《作文吧用户隐私政策》和《儿童用户隐私政策》的全部条款，以便您了解我们如何向您提供服务、保障你的合法权益，如何收集、使用、存储、共享你的相关个人信息，如何管理您的相关个人信息，以及我们对您提供的相关信息的保护。";


    @Override
    protected ActivityUserAgreementBinding onCreateBinding() {
        return ActivityUserAgreementBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        SpannableStringBuilder builder = new SpannableStringBuilder(tips);

        // Each span opens WebViewExplorerActivity with a title and a Repo page URL under the
        // "intent key title" and "intent key url" bundle keys.
        ClickableSpan agreementClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("intent key title", "作文吧用户服务协议");
                bundle.putString("intent key url", Repo.pageAgreement());
                startActivity(WebViewExplorerActivity.class, bundle);
            }
        };
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("intent key title", "作文吧用户隐私政策");
                bundle.putString("intent key url", Repo.pagePrivacy());
                startActivity(WebViewExplorerActivity.class, bundle);
            }
        };
        ClickableSpan childrenClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("intent key title", "儿童用户隐私政策");
                bundle.putString("intent key url", Repo.pageChildren());
                startActivity(WebViewExplorerActivity.class, bundle);
            }
        };
        // Offsets are char indices with an exclusive end; the ranges 54–65, 66–77 and 78–88 each
        // leave one character between them.
        builder.setSpan(agreementClickableSpan, 54, 65, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacyClickableSpan, 66, 77, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(childrenClickableSpan, 78, 88, SPAN_EXCLUSIVE_EXCLUSIVE);


        binding.agreementContent.setText(builder);

        // The colour spans cover the same three ranges; the builder is set again below so the
        // TextView shows them too.
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.btn_default)), 54, 65, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.btn_default)), 66, 77, SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getColor(R.color.btn_default)), 78, 88, SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.agreementContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementContent.setText(builder);

        binding.btnCancle.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle:
                // Declining exits the whole app, so the SDK initialization never runs.
                AppUtils.exitApp();
                break;
            case R.id.btn_confirm:
                ECache eCache = ECache.get(UserAgreementActivity.this);
                // Any non-null value passes SplashActivity's check, so later launches run the init
                // sequence there.
                eCache.put("agreement", "true");
                // Posted to the root view, so the replaceActivity call below executes before this
                // init sequence does.
                binding.getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        AppInitConfig.initAOP(getApplication());
                        AppInitConfig.initNetConfig(getApplication());
                        AppInitConfig.initUI(getApplication());
                        AppInitConfig.initStaticVar(getApplication());
                        AppInitConfig.initDB(getApplication());
                        AppInitConfig.initSDK(getApplication());
                        OpenInstall.init(getApplication());
                        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
                    }
                });
                replaceActivity(CategorySelectActivity.class);

                break;
        }
    }

    /**
     * Logs the wake-up payload delivered by OpenInstall.getWakeUp after consent.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
            //获取渠道数据
            String channelCode = appData.getChannel();
            //获取自定义数据
            String bindData = appData.getData();

        }
    };

}
