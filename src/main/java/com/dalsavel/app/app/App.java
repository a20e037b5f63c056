package com.dalsavel.app.app;

import android.app.Application;

import com.andy.library.db.SQLHelper;

public class App extends Application {
    private SQLHelper sqlHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // utilcodex（ResourceUtils、ToastUtils…）需要 Application
        com.blankj.utilcode.util.Utils.init(this);
    }

    /*频道管理（com.andy.library）用的数据库*/
    public SQLHelper getSQLHelper() {
        if (sqlHelper == null) {
            sqlHelper = new SQLHelper(this);
        }
        return sqlHelper;
    }
}
