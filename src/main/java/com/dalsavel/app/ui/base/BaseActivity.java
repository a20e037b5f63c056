/*
 * Base for screens built on view binding, also adding an eye-care overlay across the window.
 * onCreate creates the binding, sets it as content, attaches the overlay, and only then calls the
 * subclass hook, so subclasses can use binding at once. The overlay colour follows the shared
 * Consts.EYE_CARE flag, set at creation and refreshed in onRestart. It also offers helpers to get
 * an activity-scoped ViewModel and to start or replace screens.
 */
package com.dalsavel.app.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.dalsavel.app.config.Consts;
import com.dalsavel.app.utils.Utils;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Public and assigned in onCreate before the subclass hook runs; it is null before that point.
     */
    public T binding;

    private FrameLayout eyeCareView;

    /**
     * Subclasses return the inflated binding here; it is called once per onCreate, before
     * setContentView.
     */
    protected abstract T onCreateBinding();

    /**
     * Subclass setup hook, run last in onCreate after binding, content and overlay are in place.
     */
    protected abstract void onCreate();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before setContentView reads its root view; reversing these lines
        // would throw NullPointerException.
        binding = onCreateBinding();
        setContentView(binding.getRoot());
        // Runs after setContentView so the overlay is added on top of the content view.
        initEye();
        onCreate();
    }

    @Override
    protected void onRestart() {
        // Re-reads EYE_CARE when returning to this screen, so a change made on another screen
        // takes effect here.
        super.onRestart();
        if (Consts.EYE_CARE) {
            openEye();
        } else {
            closeEye();
        }
    }

    protected <VM extends ViewModel> VM getViewModel(Class<VM> modelClass) {
        // Uses the application-based factory, so AndroidViewModel subclasses can be created; the
        // model is scoped to this activity and survives rotation.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(modelClass);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * Extras are optional; null leaves the intent with no extras.
     */
    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /*打开新页面并关闭当前页面*/
    public void replaceActivity(Class<?> cls) {
        replaceActivity(cls, null);
    }

    public void replaceActivity(Class<?> cls, Bundle extras) {
        // Starts the new screen before finishing this one, so the current screen closes behind it.
        startActivity(cls, extras);
        finish();
    }

    /**
     * 设置之后，UI会紧贴在系统状态栏之下，对于沉浸模式，防止Activity界面绘制到状态栏上
     */
    protected void setFitsSystemWindows(Activity activity, boolean fitsSystemWindows) {
        // Takes the first child of the system content frame; if there is no child, the call does
        // nothing.
        ViewGroup contentFrameLayout = activity.findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null) {
            parentView.setFitsSystemWindows(fitsSystemWindows);
        }
    }

    /*护眼模式：在窗口上盖一层不可触摸的滤光层*/
    private void initEye() {
        // The overlay colour is set before it is attached; touch and focus flags let taps pass
        // through to the screen below.
        eyeCareView = new FrameLayout(this);
        if (Consts.EYE_CARE) {
            openEye();
        } else {
            closeEye();
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().addContentView(eyeCareView, lp);
    }

    public void openEye() {
        // Guarded because openEye and closeEye are public and may run before initEye has created
        // the overlay.
        if (eyeCareView != null) {
            // Uses the filter colour Utils returns for argument 30.
            eyeCareView.setBackgroundColor(Utils.getFilterColor(30));
        }
    }

    public void closeEye() {
        if (eyeCareView != null) {
            // Transparent background makes the overlay invisible while it stays attached.
            eyeCareView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
