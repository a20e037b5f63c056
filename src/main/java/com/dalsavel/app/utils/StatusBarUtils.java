/*
 * Sets up drawing under the status bar and switches its icons between dark and light by editing
 * the decor view's system UI flags. Each method reads the current flags and adds or clears only
 * its own bits, so the calls can be combined in any order without undoing one another.
 */
package com.dalsavel.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/*状态栏工具：沉浸式状态栏与状态栏图标深浅*/
public class StatusBarUtils {

    /*内容绘制到透明状态栏下面*/
    public static void translucent(Activity activity) {
        translucent(activity, Color.TRANSPARENT);
    }

    /*内容绘制到状态栏下面，状态栏使用指定颜色*/
    public static void translucent(Activity activity, int statusBarColor) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and drawing the bar background are both needed for
        // setStatusBarColor to take effect; with the translucent flag set, the system draws its
        // own tint instead of the given color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets content extend under the status bar and LAYOUT_STABLE keeps the
        // insets steady; OR-ing into the current value keeps a light-status-bar bit that is
        // already set.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /*浅色状态栏：深色图标和文字*/
    public static void setStatusBarLightMode(Activity activity) {
        // The light status bar flag exists only from API 23, so on older versions this call does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /*深色状态栏：浅色图标和文字*/
    public static void setStatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Only the light bit is cleared, so the layout flags set by translucent stay in place.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
