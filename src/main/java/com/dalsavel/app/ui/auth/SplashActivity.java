/*
 * Routes the app at startup. A runnable queued on the root view initializes the app's SDKs only
 * when the agreement flag is stored, then asks SplashViewModel to load categories. The categories
 * observer then picks the next screen from cached state: without an agreement entry it opens
 * UserAgreementActivity. With a stored user it opens MainActivity, first clearing the token and
 * the cached user if setprofile is "true". Otherwise it opens MainActivity only when a category
 * was already chosen, else CategorySelectActivity. OpenInstall wake-up data is requested for both
 * the launching intent and later intents.
 */
package com.dalsavel.app.ui.auth;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.dalsavel.app.config.AppInitConfig;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.databinding.ActivitySplashBinding;
import com.dalsavel.app.entity.Category;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.ui.base.BaseActivity;
import com.dalsavel.app.ui.main.MainActivity;

import java.util.List;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    private SplashViewModel splashViewModel;

    @Override
    protected ActivitySplashBinding onCreateBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate() {
        splashViewModel = getViewModel(SplashViewModel.class);

        splashViewModel.categories.observe(this, new Observer<List<Category>>() {
            @Override
            public void onChanged(List<Category> categories) {
                // The category list itself is not used; its arrival only signals that initData
                // ran.
                String agree = splashViewModel.eCache.getAsString("agreement");
                if(agree==null){
                    replaceActivity(UserAgreementActivity.class);
                    return;
                }
                User u = splashViewModel.getUser();
                if (u != null) {
                    String b = splashViewModel.eCache.getAsString("setprofile");
                    // Example: setprofile "true" clears Token, removes the "user" entry and resets
                    // the flag to "false", and the user still goes to MainActivity this time.
                    if(b!=null&&b.equals("true")){
                        Consts.Token = null;
                        splashViewModel.eCache.remove("user");
                        splashViewModel.eCache.put("setprofile","false");
                    }
                    replaceActivity(MainActivity.class);
                } else {
                    Integer category = (Integer) splashViewModel.eCache.getAsObject("selected_category");
                    if(category==null){
                        replaceActivity(CategorySelectActivity.class);
                    }else{
                        replaceActivity(MainActivity.class);
                    }
                }
            }
        });
        // Queued so it runs after onCreate returns; UserAgreementActivity runs the same init
        // sequence after consent.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                String agree = splashViewModel.eCache.getAsString("agreement");
                if(agree!=null){
                    AppInitConfig.initAOP(getApplication());
                    AppInitConfig.initNetConfig(getApplication());
                    AppInitConfig.initUI(getApplication());
                    AppInitConfig.initStaticVar(getApplication());
                    AppInitConfig.initDB(getApplication());
                    AppInitConfig.initSDK(getApplication());
                    OpenInstall.init(getApplication());
                    OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
                }
                // Runs whether or not consent exists, so the observer above fires and routes on
                // every launch.
                splashViewModel.initData();
            }
        });
    }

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

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads wake-up data again when a new intent reaches this live activity.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wakeUpAdapter = null;
    }
}
