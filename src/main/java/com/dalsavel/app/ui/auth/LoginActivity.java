/*
 * Drives the sign-in screen, which offers four routes that all end in a LoginViewModel call: SMS
 * code, carrier one-key login through PhoneNumberAuthHelper, and QQ or WeChat authorization
 * through JShareInterface. The helper and the share SDK report back to this same activity as their
 * listener. Login results come back through the view model's user LiveData, which decides the next
 * screen. Consent to the agreements is held in the view model's loginAgree and mirrored both ways
 * into the checkbox and the one-key page's privacy state. The activity also captures an inviter
 * id, either from stored preferences or by matching clipboard text.
 */
package com.dalsavel.app.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.xuexiang.xaop.logger.XLogger;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.dalsavel.app.R;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.config.Repo;
import com.dalsavel.app.databinding.ActivityLoginBinding;
import com.dalsavel.app.entity.ThirdLoginType;
import com.dalsavel.app.net.DefaultCallBack;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.MainActivity;
import com.dalsavel.app.ui.other.WebViewExplorerActivity;
import com.dalsavel.app.utils.Utils;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

/**
 * Implements AuthListener for the QQ and WeChat results, TokenResultListener for the one-key
 * token, and View.OnClickListener for the QQ and WeChat buttons in this activity's own layout.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements AuthListener, TokenResultListener, View.OnClickListener {

    public static final String LOGIN_BACK = "login back";

    LoginViewModel loginViewModel;
    /**
     * Seconds left in the resend-code countdown; sendYzm resets it to 60 before each request, and
     * the countdown runnable reads and decrements it.
     */
    private int count = 60;
    /**
     * Created first in onCreate with this activity as its token listener, so onTokenSuccess and
     * onTokenFailed receive the results of every getLoginToken call made in oneKeyLogin.
     */
    private PhoneNumberAuthHelper phoneNumberAuthHelper;
    private SimpleTooltip simpleTooltip;

    @Override
    protected ActivityLoginBinding onCreateBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {

        phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, this);
        phoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");

        loginViewModel = getViewModel(LoginViewModel.class);
        // Highlights whichever login-mode label matches the current mode, in bold with the button
        // color, and resets the other label to the title color.
        loginViewModel.isOneKeyLogin.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    binding.switchOneLogin.setTextColor(getColor(R.color.btn_default));
                    binding.switchOneLogin.getPaint().setFakeBoldText(true);

                    binding.switchYzmLogin.setTextColor(getColor(R.color.day_night_title));
                    binding.switchYzmLogin.getPaint().setFakeBoldText(false);
                } else {
                    binding.switchOneLogin.setTextColor(getColor(R.color.day_night_title));
                    binding.switchOneLogin.getPaint().setFakeBoldText(false);

                    binding.switchYzmLogin.setTextColor(getColor(R.color.btn_default));
                    binding.switchYzmLogin.getPaint().setFakeBoldText(true);
                }
            }
        });
        // Every successful route lands here. The token is stored globally before pushBind so the
        // bind request can use it.
        loginViewModel.user.observe(this, user -> {
            Consts.Token = user.getToken();
            loginViewModel.pushBind();
            // A grade of 0, or a username that is not a mobile number (for example after a QQ or
            // WeChat login), sends the user to complete their profile. Only that intent lacks
            // CLEAR_TASK, so this screen stays in the back stack; MainActivity instead replaces
            // the whole task.
            if (loginViewModel.getUser().getGrade() == 0 || !Utils.isMobileNo(loginViewModel.getUser().getUsername())) {
                Intent intent = new Intent(LoginActivity.this, InfoPerfectActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        binding.switchYzmLogin.setOnClickListener(view -> {
            loginViewModel.isOneKeyLogin.postValue(false);
        });
        // Starts in SMS-code mode; the observer above styles the labels to match.
        loginViewModel.isOneKeyLogin.postValue(false);
        binding.btnYzmLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Consent is checked only after the keyboard is hidden, so the tip view that
                // appears for two seconds is not covered by it.
                if (!binding.checkbox.isChecked()) {
                    showTipView();
                    return;
                }
                String phone = binding.inputPhone.getText().toString();
                String yzm = binding.inputYzm.getText().toString();
                loginViewModel.login(LoginActivity.this, phone, yzm);
            }
        });
        binding.btnGetYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendYzm();
            }
        });
        binding.btnQq.setOnClickListener(this);
        binding.btnWeixin.setOnClickListener(this);
        binding.switchOneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If checkEnvAvailable returns false, only a toast is shown and the one-key page
                // is not opened.
                boolean ck = phoneNumberAuthHelper.checkEnvAvailable();
                if (!ck) {
                    ToastUtils.showLong("请开启移动网络");
                    return;
                }


                oneKeyLogin();

            }
        });
        // The QQ and WeChat buttons are hidden when the matching app package is not installed;
        // oneKeyLogin applies the same check to its own copy of these buttons.
        if (!AppUtils.isAppInstalled("com.tencent.mobileqq")) {
            binding.btnQq.setVisibility(View.GONE);
        }
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            binding.btnWeixin.setVisibility(View.GONE);
        }
        // initAgreementTips must run after loginViewModel is assigned, because it registers an
        // observer on loginAgree.
        initAgreement();
        initAgreementTips();
        initInputText();
        initBack();
        // When the environment allows it, the one-key page opens right away on entry, on top of
        // the SMS form.
        boolean checkEnvAvailable = phoneNumberAuthHelper.checkEnvAvailable();
        if (checkEnvAvailable) {
            oneKeyLogin();
        }


        // Every inviter id the view model publishes is written synchronously with commit to the
        // "data" preferences under "invitId", so a later launch can reuse it.
        loginViewModel.inviterId.observe(this, inviterId -> {
            SharedPreferences preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("invitId", inviterId);
            editor.commit();
        });
        SharedPreferences preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        String invitId = preferences.getString("invitId", "");

        // A stored id is simply posted again, which also rewrites the same value through the
        // observer above. Otherwise the clipboard is read once, 500 ms later, and handed to
        // matchInviter.
        if (!"".equals(invitId)) {
            loginViewModel.inviterId.postValue(invitId);
        } else {
            // No stored inviter yet: try to match one from the clipboard
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    String text = Utils.getClipboardContent(LoginActivity.this);
                    loginViewModel.matchInviter(LoginActivity.this, text);
                }

            }, 500);
        }


    }

    /**
     * Shows the agreement tip and hides it again after 2000 ms. Each call posts its own hide, so
     * pressing again within two seconds can make an earlier callback hide the tip sooner.
     */
    private void showTipView() {
        binding.agreeTipView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                binding.agreeTipView.setVisibility(View.INVISIBLE);
            }

        }, 2000);

    }

    /**
     * onBackPressed takes the default back behavior.
     */
    private void initBack() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.ivBack.setVisibility(View.VISIBLE);

    }

    /**
     * Both buttons start disabled. The two watchers apply the same rule, so whichever field
     * changes last decides the state: Get Code needs exactly 11 phone characters, and Login also
     * needs exactly 6 code characters.
     */
    private void initInputText() {
        binding.btnGetYzm.setEnabled(false);
        binding.btnYzmLogin.setEnabled(false);
        binding.inputPhone.setTelFilter();
        // The length filter caps the code at 6, so a length of 6 in the watchers means the field
        // is full.
        binding.inputYzm.setMaxLengthFilter(6);
        binding.inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 11) {
                    binding.btnGetYzm.setEnabled(true);
                } else {
                    binding.btnGetYzm.setEnabled(false);

                }
                // Example: an 11-digit phone with a 5-digit code keeps Login disabled; typing the
                // sixth digit fires the second watcher, which enables it.
                binding.btnYzmLogin.setEnabled(editable.toString().length() == 11 && binding.inputYzm.getText().toString().length() == 6);
            }
        });
        binding.inputYzm.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 6 && binding.inputPhone.getText().toString().length() == 11) {
                    binding.btnYzmLogin.setEnabled(true);
                } else {
                    binding.btnYzmLogin.setEnabled(false);
                }
            }
        });

    }

    /**
     * Builds one line of agreement text in which each bracketed title opens its page in
     * WebViewExplorerActivity, with a page title and URL from Repo.
     */
    private void initAgreement() {

        SpannableStringBuilder ssb = new SpannableStringBuilder("阅读并同意《用户协议》、《隐私政策》和《儿童用户隐私政策》");

        ClickableSpan spanService = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("intent key title", "作文吧用户服务协议");
                bundle.putString("intent key url", Repo.pageAgreement());
                startActivity(WebViewExplorerActivity.class, bundle);
            }
        };
        ClickableSpan spanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("intent key title", "作文吧用户隐私政策");
                bundle.putString("intent key url", Repo.pagePrivacy());
                startActivity(WebViewExplorerActivity.class, bundle);
            }
        };

        ClickableSpan spanChildren = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("intent key title", "儿童用户隐私政策");
                bundle.putString("intent key url", Repo.pageChildren());
                startActivity(WebViewExplorerActivity.class, bundle);
            }
        };

        // The offsets follow the fixed string: the 5 leading characters are plain, the first title
        // covers indices 5 to 10, the separator sits at 11, the second title covers 12 to 17, the
        // connector sits at 18, and the last title covers 19 to 28. The end index is exclusive, so
        // 29 equals the string length. Any change to the text must move these numbers.
        ssb.setSpan(spanService, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(spanPrivacy, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(spanChildren, 19, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.txAgreement.setText(ssb);


        // The color spans cover the same ranges as the click spans. Without LinkMovementMethod the
        // click spans would not receive taps.
        ssb.setSpan(new ForegroundColorSpan(getColor(R.color.btn_default)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getColor(R.color.btn_default)), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getColor(R.color.btn_default)), 19, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.txAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txAgreement.setText(ssb);

    }

    private void showAgreementTips() {
        binding.agreeTipView.setVisibility(View.VISIBLE);
    }


    /**
     * Keeps the checkbox and loginAgree in step in both directions. A true value also hides the
     * tip.
     */
    private void initAgreementTips() {
        loginViewModel.loginAgree.observe(this, aBoolean -> {
            if (aBoolean) {
                binding.agreeTipView.setVisibility(View.INVISIBLE);
                binding.checkbox.setChecked(true);
            } else {
                binding.checkbox.setChecked(false);
            }

        });
        // Checkbox changes, including those made by setChecked in the observer above, are written
        // back through setLoginAgree.
        binding.checkbox.setOnCheckedChangeListener((compoundButton, b) -> {
            loginViewModel.setLoginAgree(b);
        }

        );
        // Loads the starting consent value after both bindings exist, so the observer can push it
        // into the checkbox.
        loginViewModel.initLoginAgree();
        binding.agreeTipView.setVisibility(View.INVISIBLE);
    }


    /**
     * Requests an SMS code for the typed phone. The countdown starts only if the response reports
     * success.
     */
    private void sendYzm() {
        count = 60;
        String phone = binding.inputPhone.getText().toString();
        // Only an empty or whitespace-only phone is rejected here; the 11-character rule is
        // enforced by the button's enabled state.
        if (phone.trim().length() == 0) {
            ToastUtils.showShort("请输入手机号!");
            return;
        }

        loginViewModel.sendYZM(this, phone, new DefaultCallBack<String>(this) {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                super.onResponse(response);
                // Focus and the soft keyboard are posted to the code field's queue rather than
                // applied inside the callback.
                if (response.isSucceed()) {
                    binding.inputYzm.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.inputYzm.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                imm.showSoftInput(binding.inputYzm, InputMethodManager.SHOW_IMPLICIT);
                            }
                        }
                    });
                    // During the countdown the button is made unclickable but stays enabled, and
                    // its label shows the seconds left.
                    binding.btnGetYzm.setClickable(false);
                    binding.btnGetYzm.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Each tick runs every 1000 ms. Starting from 60, the label goes 59s
                            // down to 0s, and the next tick restores the button, so it stays
                            // locked for about 61 seconds. The runnable stops by returning without
                            // reposting itself.
                            if (count <= 0) {
                                binding.btnGetYzm.setClickable(true);
                                binding.btnGetYzm.setText("获取验证码");
                                binding.btnGetYzm.removeCallbacks(this);
                                return;
                            }
                            count--;
                            binding.btnGetYzm.setText(count + "s");
                            binding.btnGetYzm.postDelayed(this, 1000);

                        }
                    }, 1000);
                }

            }

        });
    }


    /**
     * Handles the QQ and WeChat buttons in this activity's layout. Missing consent shows the tip
     * view; otherwise the one-key page is closed before the share SDK authorizes with the platform
     * name that onComplete later compares.
     */
    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        switch (view.getId()) {
            case R.id.btn_qq:
                // getValue is unboxed directly, so loginAgree must hold a value by now, which
                // initLoginAgree is expected to provide.
                if (!loginViewModel.loginAgree.getValue()) {
                    showTipView();
                    return;
                }
                phoneNumberAuthHelper.quitLoginPage();
                JShareInterface.authorize("QQ", this);
                break;
            case R.id.btn_weixin:
                if (!loginViewModel.loginAgree.getValue()) {
                    showTipView();
                    return;
                }
                phoneNumberAuthHelper.quitLoginPage();
                JShareInterface.authorize("Wechat", this);
                break;
        }
    }

    /**
     * Same flow as onClick, but for the buttons on the one-key page's custom layout. There,
     * missing consent is reported with a toast instead of this activity's tip view.
     */
    public void onAuthPageClick(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        switch (view.getId()) {
            case R.id.btn_qq:
                if (!loginViewModel.loginAgree.getValue()) {
                    ToastUtils.showShort("请先同意用户协议");
                    return;
                }
                phoneNumberAuthHelper.quitLoginPage();
                JShareInterface.authorize("QQ", this);
                break;
            case R.id.btn_weixin:
                if (!loginViewModel.loginAgree.getValue()) {
                    ToastUtils.showShort("请先同意用户协议");
                    return;
                }
                phoneNumberAuthHelper.quitLoginPage();
                JShareInterface.authorize("Wechat", this);
                break;
        }
    }

    /**
     * Configures the carrier login page: a click listener that syncs the page's consent checkbox,
     * a custom bottom layout with QQ and WeChat buttons, and the look and agreement links. It then
     * requests the token with a 5000 timeout, and the result arrives in onTokenSuccess or
     * onTokenFailed.
     */
    private void oneKeyLogin() {

        phoneNumberAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // For code 700003 only, the isChecked flag from the JSON payload is copied into
                // loginAgree, so the checkbox on the page and this screen's checkbox agree. Other
                // codes are ignored.
                if (code.equals("700003")) {
                    JSONObject j = JSON.parseObject(jsonObj);
                    Boolean isChecked = j.getBoolean("isChecked");
                    loginViewModel.setLoginAgree(isChecked);
                }
            }
        });

        // The custom view's QQ and WeChat buttons get the same installed-app check as onCreate and
        // are routed to onAuthPageClick.
        phoneNumberAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.view_threepart_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        if (!AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                            view.findViewById(R.id.btn_qq).setVisibility(View.GONE);
                        }
                        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                            view.findViewById(R.id.btn_weixin).setVisibility(View.GONE);
                        }
                        view.findViewById(R.id.btn_qq).setOnClickListener(LoginActivity.this::onAuthPageClick);
                        view.findViewById(R.id.btn_weixin).setOnClickListener(LoginActivity.this::onAuthPageClick);
                    }
                })
                .build());

        // The page's privacy checkbox starts from the current consent value; the listener above
        // carries later changes back.
        Boolean loginAgree = loginViewModel.getLoginAgree();

        phoneNumberAuthHelper.setAuthUIConfig(
                new AuthUIConfig.
                        Builder().
                        setNavText("一键登录").
                        setNavTextColor(getColor(R.color.black)).
                        setWebNavTextColor(getColor(R.color.black)).
                        setNavReturnImgPath("ic_zuojiantou2").
                        setNavColor(getColor(R.color.white)).
                        setWebNavColor(getColor(R.color.white)).
                        setStatusBarColor(getColor(R.color.white)).
                        setLightColor(true).


// 设置logo组件的尺寸
                        setLogoWidth(80).
                        setLogoHeight(80).
                        setLogoOffsetY(25).
                        setLogoImgPath("ic_login_logo")

// 设置切换到短信登录文本控件属性
                        .setSwitchAccText("使用其他手机号注册")
                        .setSwitchAccTextColor(getColor(R.color.onekey_bg))

// 一键登录自定义按钮背景
                        .setLogBtnBackgroundPath("selecter_btn")

// 设置号码显示控件距顶部的位移。
                        .setNumFieldOffsetY(135)
// 设置一键登录控件距顶部的偏移。
                        .setLogBtnOffsetY(220)
                        .setSwitchOffsetY(285)
                        .setLogBtnHeight(40)

                        .setAppPrivacyOne("《用户协议》", Repo.pageAgreement())
                        .setAppPrivacyTwo("《隐私政策》", Repo.pagePrivacy())
                        .setAppPrivacyThree("《儿童用户隐私政策》", Repo.pageChildren())


                        .setLogBtnToastHidden(false)
                        .setSloganTextColor(Color.TRANSPARENT)
                        .setPrivacyState(loginAgree)
                        .create());

        // The listener is set, the layout registered and the UI configured before this call, so
        // the page opens with them applied.
        phoneNumberAuthHelper.getLoginToken(this, 5000);
    }

    /**
     * The platform name matches the string passed to authorize. QQ logs in with access_token
     * alone, while WeChat also passes openid.
     */
    @Override
    public void onComplete(Platform platform, int i, BaseResponseInfo data) {

        if (platform.getName().equals("QQ")) {
            String accessToken = JSONObject.parseObject(data.getOriginData()).getString("access_token");
            loginViewModel.userThirdLogin(this, ThirdLoginType.QQ, accessToken, null);
        } else if (platform.getName().equals("Wechat")) {
            JSONObject wx_data = JSONObject.parseObject(data.getOriginData());
            String access_token = wx_data.getString("access_token");
            String openid = wx_data.getString("openid");
            loginViewModel.userThirdLogin(this, ThirdLoginType.WEChAT, access_token, openid);
        }

    }

    /**
     * Errors and cancellations are ignored, so the user simply stays on this screen.
     */
    @Override
    public void onError(Platform platform, int i, int i1, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }


    /**
     * Only code 600000 continues: the loading state is hidden, the page closed, and the token
     * passed to the view model, whose user LiveData then routes the screen. Any other code is
     * dropped here.
     */
    @Override
    public void onTokenSuccess(String response) {
        TokenRet ret = TokenRet.fromJson(response);
        if ("600000".equals(ret.getCode())) {
            phoneNumberAuthHelper.hideLoginLoading();
            phoneNumberAuthHelper.quitLoginPage();
            String token = ret.getToken();

            loginViewModel.oneKeyLogin(this, token);
        }
    }

    /**
     * Failures are only logged, and the SMS form below stays usable.
     */
    @Override
    public void onTokenFailed(String response) {
        XLogger.e(response);
    }
}
