/*
 * Sets up the utility library and registers with the default EventBus in onCreate, handles the
 * logout event, and lazily builds one SQLHelper for callers of getSQLHelper. LoginOutEvent is
 * handled only after the registration in onCreate. Because the subscription is sticky, an event
 * posted before that registration is still delivered once it completes.
 */
package com.dalsavel.app.app;

import android.app.Application;
import android.content.Intent;

import com.andy.library.db.SQLHelper;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.events.LoginOutEvent;
import com.dalsavel.app.ui.auth.LoginActivity;
import com.dalsavel.app.utils.ECache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class App extends Application {
    private SQLHelper sqlHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // utilcodex（ResourceUtils、ToastUtils…）需要 Application
        com.blankj.utilcode.util.Utils.init(this);
        EventBus.getDefault().register(this);
    }

    /*登录失效（服务器 code -1）或切换账号：清除登录状态，打开登录页*/
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoginOut(LoginOutEvent e) {
        // The event is sticky, so it is removed first. Otherwise it would stay stored and be
        // delivered again to any subscriber that registers later.
        EventBus.getDefault().removeStickyEvent(e);
        Consts.Token = null;
        ECache.get(this).remove("user");
        Intent intent = new Intent(this, LoginActivity.class);
        // An Application context has no activity task of its own, so starting an activity from it
        // needs the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /*频道管理（com.andy.library）用的数据库*/
    public SQLHelper getSQLHelper() {
        // Built on the first call; every later call returns the same instance.
        if (sqlHelper == null) {
            sqlHelper = new SQLHelper(this);
        }
        return sqlHelper;
    }
}
