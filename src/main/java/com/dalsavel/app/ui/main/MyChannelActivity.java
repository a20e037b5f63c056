/*
 * Wraps the library ChannelActivity with the app's status-bar styling, a portrait lock and an
 * eye-care overlay. All stored channels are deleted through ChannelManage before the library's
 * onCreate runs. The overlay is a full-window FrameLayout that takes no focus or touches. It is
 * tinted from Consts.EYE_CARE at creation and on each restart, while the status-bar style follows
 * Consts.NIGHT_MODE on each resume.
 */
package com.dalsavel.app.ui.main;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.andy.library.ChannelActivity;
import com.andy.library.bean.ChannelManage;
import com.dalsavel.app.R;
import com.dalsavel.app.app.App;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.utils.StatusBarUtils;
import com.dalsavel.app.utils.Utils;

public class MyChannelActivity extends ChannelActivity {
    private FrameLayout eyeCareView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These calls run before super.onCreate, so the window styling and orientation apply
        // before the library inflates layoutId.
        StatusBarUtils.translucent(this, Color.TRANSPARENT);
        StatusBarUtils.setStatusBarLightMode(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        ChannelManage channelManage = ChannelManage.getManage(((App) getApplication()).getSQLHelper());
        // This runs before super.onCreate, so the library starts from an empty channel table.
        channelManage.deleteAllChannel();

        super.onCreate(savedInstanceState);
        // Must come after super.onCreate has set the content view. Otherwise the content frame has
        // no child and nothing is changed.
        setFitsSystemWindows(this);
        initEye();

        findViewById(R.id.tool_bar).findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 设置之后，UI会紧贴在系统状态栏之下，对于沉浸模式，防止Activity界面绘制到状态栏上
     *
     * @param activity 当前的Activity
     */
    protected void setFitsSystemWindows(Activity activity) {
        ViewGroup contentFrameLayout = activity.findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            parentView.setFitsSystemWindows(true);
        }
    }

    @Override
    public int layoutId() {
        // This layout must contain tool_bar with an iv_back inside, because onCreate looks them up
        // and attaches a click listener directly.
        return R.layout.subscribe_activity;
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Re-applied on restart so that a change to Consts.EYE_CARE made while this activity was
        // stopped takes effect.
        if (Consts.EYE_CARE) {
            openEye();
        } else {
            closeEye();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (Consts.NIGHT_MODE) {
            StatusBarUtils.setStatusBarDarkMode(this);
        } else {
            StatusBarUtils.setStatusBarLightMode(this);
        }
    }

    private void initEye() {
        // The view is created before openEye or closeEye runs, so their null checks pass and the
        // first tint is applied.
        eyeCareView = new FrameLayout(this);
        if (Consts.EYE_CARE) {
            openEye();
        } else {
            closeEye();
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The overlay neither takes focus nor receives touches, so the channel UI beneath it stays
        // usable while it covers the whole window.
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().addContentView(eyeCareView, lp);
    }

    public void openEye() {
        if (eyeCareView != null) {
            eyeCareView.setBackgroundColor(Utils.getFilterColor(30));
        }
    }

    public void closeEye() {
        if (eyeCareView != null) {
            eyeCareView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
